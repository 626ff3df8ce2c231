package biz.misano.trains

import android.app.AlertDialog
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.support.design.widget.NavigationView
import android.support.v7.preference.PreferenceFragmentCompat
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.search.ui.SettingsFragment
import biz.misano.trains.ui.activity.MainActivity
import biz.misano.trains.ui.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun screen(activity: SettingsActivity) =
            activity.supportFragmentManager.findFragmentById(R.id.content_frame) as SettingsFragment

    private fun click(fragment: PreferenceFragmentCompat, title: String) {
        val list = fragment.listView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 5000)
        (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(android.R.id.title)?.text == title }.performClick()
        idleUntil { true }
    }

    private fun title(activity: SettingsActivity) = activity.findViewById<Toolbar>(R.id.toolbar).title

    @Test
    fun settingsRootSubScreenAndDialogs() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val root = screen(activity)
        assertEquals("Settings", title(activity))
        assertNotNull(root.findPreference("show_late_trains"))

        click(root, "Notifications")
        assertEquals("Notifications", title(activity))
        assertNotNull(screen(activity).findPreference("notifications_news"))
        assertNull(screen(activity).findPreference("show_late_trains"))
        activity.onBackPressed()
        idleUntil { true }
        assertEquals(root, screen(activity))
        assertEquals("Settings", title(activity))

        click(root, "Changelog")
        val changelog = ShadowDialog.getLatestDialog()
        assertTrue(changelog.isShowing)
        val text = changelog.findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(text.startsWith("Trains v3.0.224\n\n3.0.224\n\u2022 Scoreboard of the main stations"))
        assertTrue(text.endsWith("3.0.100\n\u2022 Search of trains between two stations"))

        click(root, "Open source licenses")
        val licences = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(licences.isShowing)
        val html = shadowOf(shadowOf(licences).view as WebView).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("RxJava") && html.contains("Dagger"))
    }

    @Test
    fun reportABugStartsAnEmail() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.findViewById<NavigationView>(R.id.navigation).menu
        menu.performIdentifierAction(R.id.menu_item_bugs, 0)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("message/rfc822", send.type)
        assertEquals(listOf("feedback@mail.example"), send.getStringArrayExtra(Intent.EXTRA_EMAIL).toList())
        assertEquals("Trains: bug report", send.getStringExtra(Intent.EXTRA_SUBJECT))

        val mail = ComponentName("mail", "mail.Compose")
        shadowOf(activity.packageManager).addActivityIfNotPresent(mail)
        shadowOf(activity.packageManager).addIntentFilterForActivity(mail,
                IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        menu.performIdentifierAction(R.id.menu_item_bugs, 0)
        val sendTo = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sendTo.action)
        assertEquals("mailto", sendTo.data!!.scheme)
        assertTrue(sendTo.data.toString().startsWith("mailto:feedback%40mail.example?subject=Trains%3A%20bug%20report&body="))
    }
}
