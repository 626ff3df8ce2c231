package biz.misano.trains.ui.activity;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class MainActivity_MembersInjector {
  /**
   * Assigns the given analytics directly to the activity's analytics field, replacing any previous
   * value.
   */
  public static void injectFirebaseAnalytics(MainActivity instance, FirebaseAnalytics analytics)  {
      instance. analytics = analytics;
    }
  }
