/*
 * Provides the Firebase Analytics instance for a given Android context by calling
 * FirebaseAnalytics.getInstance.
 */
package app.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseProvider {

  fun getFirebaseAnalytics(ctx: Context): FirebaseAnalytics {
    return FirebaseAnalytics.getInstance(ctx)
  }
}
