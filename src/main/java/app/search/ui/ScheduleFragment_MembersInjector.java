package app.search.ui;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ScheduleFragment_MembersInjector {
  /**
   * Assigns the given analytics directly to the fragment's analytics field, replacing any previous
   * value.
   */
  public static void injectFirebaseAnalytics(ScheduleFragment instance, FirebaseAnalytics analytics)  {
      instance. analytics = analytics;
    }
  }
