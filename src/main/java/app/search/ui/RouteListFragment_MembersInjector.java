package app.search.ui;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class RouteListFragment_MembersInjector {
  /**
   * Assigns the given analytics directly to the fragment's analytics field, replacing any previous
   * value.
   */
  public static void injectFirebaseAnalytics(RouteListFragment instance, FirebaseAnalytics analytics)  {
      instance. analytics = analytics;
    }
  }
