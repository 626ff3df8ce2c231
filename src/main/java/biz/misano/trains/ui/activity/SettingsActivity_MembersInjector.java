package biz.misano.trains.ui.activity;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class SettingsActivity_MembersInjector {
  /**
   * Assigns the given analytics directly to the activity's analytics field, replacing any previous
   * value.
   */
  public static void injectFirebaseAnalytics(SettingsActivity instance, FirebaseAnalytics analytics)  {
      instance. analytics = analytics;
    }
  }
