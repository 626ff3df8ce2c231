/*
 * Swaps the main screens into the activity's content frame and starts outside activities for
 * settings and feedback mail, using helpers inherited from BaseActivityNavigator. Feedback goes
 * through createEmailIntent, which prefers a direct mailto intent and falls back to a mail chooser
 * when no app takes mailto.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import android.support.v7.app.AppCompatActivity
import app.search.ui.FavoritesFragment
import app.search.ui.ScoreboardFragment
import app.search.ui.SearchFragment
import core.navigation.BaseActivityNavigator
import biz.misano.trains.R
import biz.misano.trains.ui.activity.SettingsActivity

class ActivityNavigator(private var activity: AppCompatActivity) : BaseActivityNavigator(activity), MainNavigator {

    /**
     * Uses the two-argument replaceFragment and leaves the other options to the base class
     * defaults, unlike the menu targets below, which pass false for both.
     */
    fun showHome() {
        replaceFragment(R.id.content_frame, SearchFragment.newInstance(null, null))
    }

    override fun sendFeedbackEmail() {
        startActivity(createEmailIntent(
                "feedback@mail.example",
                getString(R.string.email_subject),
                getString(R.string.email_body)
        ))
    }

    override fun showFavorites() {
        replaceFragment(R.id.content_frame, FavoritesFragment.newInstance(), false, false)
    }

    override fun showSchedules() {
        replaceFragment(R.id.content_frame, ScoreboardFragment.newInstance(), false, false)
    }

    override fun showSearch() {
        replaceFragment(R.id.content_frame, SearchFragment.newInstance(null, null), false, false)
    }

    override fun openSettings() {
        startActivity(createIntent(SettingsActivity::class.java))
    }

    private fun createEmailIntent(address: String, subject: String, body: String): Intent {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // Each part is Uri.encode'd so spaces, ampersands or question marks in the subject or body
        // cannot break the mailto query.
        emailIntent.data = Uri.parse("mailto:" + Uri.encode(address) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body))

        // An empty list means no installed activity handles the mailto intent, so the fallback
        // below is used.
        if (activity.packageManager.queryIntentActivities(emailIntent, 0).isNotEmpty()) {
            return emailIntent
        } else {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "message/rfc822"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(address))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, body)

            // The chooser offers every app that accepts the RFC 822 message type, with the
            // address, subject and body passed as extras.
            return Intent.createChooser(intent, getString(R.string.action_send_email))
        }
    }

}
