package app.search.ui;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class SearchFragment_MembersInjector {
  /**
   * Assigns the given analytics directly to the fragment's analytics field, replacing any previous
   * value.
   */
  public static void injectFirebaseAnalytics(SearchFragment instance, FirebaseAnalytics analytics)  {
      instance. analytics = analytics;
    }
  }
