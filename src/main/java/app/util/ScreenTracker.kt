package app.util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports screen views through the FirebaseAnalytics instance each screen gets injected.
 */
object ScreenTracker {

    /**
     * Creates the shared FirebaseAnalytics instance up front, before the first screen reports.
     */
    fun init(context: Context) {
        FirebaseAnalytics.getInstance(context)
    }

    fun trackScreen(analytics: FirebaseAnalytics, name: String) {
        val params = Bundle()
        params.putString("screen_name", name)
        analytics.logEvent("screen_view", params)
    }
}
