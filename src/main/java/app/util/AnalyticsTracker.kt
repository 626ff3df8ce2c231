package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.annotation.StringRes
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * App-wide analytics reporter. init must run first (TrainsApp does it): it keeps the application
 * context, which resolves the string resources of events and gives the FirebaseAnalytics instance.
 */
@SuppressLint("StaticFieldLeak")
object AnalyticsTracker {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Reported as a screen view whose screen class is the activity name.
     */
    fun trackActivity(name: String) {
        val params = Bundle()
        params.putString("screen_class", name)
        analytics().logEvent("screen_view", params)
    }

    /**
     * The category string is the event name and the action string its "action" parameter, e.g.
     * "ui_action" with action "drawer_search". A label, when given, goes in "label".
     */
    fun trackEvent(@StringRes categoryRes: Int, @StringRes actionRes: Int, label: String? = null) {
        val params = Bundle()
        params.putString("action", context.getString(actionRes))
        if (label != null) {
            params.putString("label", label)
        }
        analytics().logEvent(context.getString(categoryRes), params)
    }

    fun trackScreen(name: String) {
        val params = Bundle()
        params.putString("screen_name", name)
        analytics().logEvent("screen_view", params)
    }

    private fun analytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
