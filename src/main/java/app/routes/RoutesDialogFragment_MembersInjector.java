package app.routes;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class RoutesDialogFragment_MembersInjector {
  /**
   * Assigns the given analytics directly to the dialog fragment's analytics field, replacing any
   * previous value.
   */
  public static void injectFirebaseAnalytics(RoutesDialogFragment instance, FirebaseAnalytics analytics)  {
      instance. analytics = analytics;
    }
  }
