/*
 * Preference screen that shows either the root settings XML or a nested screen named by the
 * "xmlName" argument, and sets the activity toolbar title to match. newInstance stores that name
 * in the arguments. onCreatePreferences turns it into an XML resource id, and onResume derives the
 * toolbar title from the same name. A tapped nested PreferenceScreen is passed to SettingsActivity
 * by its key. The changelog and license entries open dialogs through onPreferenceClick, once
 * bindPreference has registered this fragment as their listener in onViewCreated.
 */
package app.search.ui

import android.os.Bundle
import android.support.v7.preference.Preference
import android.support.v7.preference.PreferenceScreen
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import app.data.cursor.ResourceLookup
import app.presenter.contract.SettingsPresenter
import app.ui.base.PresenterPreferenceFragment
import app.util.AnalyticsTracker
import app.util.ScreenTracker
import biz.misano.base.ui.widget.ChangelogDialog
import biz.misano.trains.R
import biz.misano.trains.ui.activity.SettingsActivity
import com.google.firebase.analytics.FirebaseAnalytics
import de.psdev.licensesdialog.LicensesDialog
import javax.inject.Inject

class SettingsFragment : PresenterPreferenceFragment<SettingsPresenter,Any>(), Preference.OnPreferenceClickListener {

    /**
     * Read in onCreatePreferences for screen tracking; as a lateinit it must be injected before
     * then, or the access throws.
     */
    @Inject lateinit var analytics: FirebaseAnalytics

    private fun updateToolbarTitle() {
        // This root title is kept when the argument is missing or empty, or when no matching
        // string resource exists.
        var title = getString(R.string.activity_title_settings)
        val arguments = arguments

        if (arguments != null && arguments.containsKey(XML_NAME)) {
            val xmlName = arguments.getString(XML_NAME)

            if (!TextUtils.isEmpty(xmlName)) {
                // a sub screen "settings_x" takes its title from the string resource "settings_screen_x"
                val identifier = activity!!.resources.getIdentifier(xmlName!!.replace("settings_", "settings_screen_"), "string", activity!!.packageName)

                // getIdentifier returns 0 when no such string exists, so the default title stays.
                if (identifier != 0) {
                    title = getString(identifier)
                }
            }
        }

        // The toolbar is looked up in the hosting activity's layout; if no view has that id, the
        // title is left unchanged.
        val toolbar = activity!!.findViewById<Toolbar>(R.id.toolbar)
        if (toolbar !== null) {
            toolbar.title = title
        }
    }


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        ScreenTracker.trackScreen(analytics,"SettingsFragment")

        // Starts with the root settings XML; a non-empty xmlName is resolved through
        // ResourceLookup as an xml resource instead, and the !! throws if the fragment has no
        // context yet.
        var id = R.xml.settings
        val arguments = arguments

        if (arguments != null && arguments.containsKey(XML_NAME) && !TextUtils.isEmpty(arguments.getString(XML_NAME))) {
            id = context?.let { ResourceLookup.getResourceId(it, ResourceLookup.ResourceType.xml, arguments.getString(XML_NAME) ?: "") }!!
        }

        addPreferencesFromResource(id)
    }

    /**
     * Requires a SettingsActivity host, or the cast throws; it never opens the nested screen
     * itself and always reports the click as unhandled.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference is PreferenceScreen) {
            val activity = activity as SettingsActivity
            activity.onSearchQuery(preference.key)
        }

        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs after the activity has set its own title, and again when Back shows this screen.
        updateToolbarTitle()
    }

    /**
     * Home, the toolbar's up arrow, acts as Back; every other item is only logged, and all items
     * still reach the superclass handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> activity!!.onBackPressed()
            else -> Log.e("SettingsFragment", "Wrong element choosen: " + item.itemId)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findPreference returns null for keys missing from the loaded XML, so on sub screens
        // without these entries nothing is bound.
        bindPreference("show_late_trains")
        bindPreference("settings_changelog")
        bindPreference("settings_license")
    }

    /**
     * Returns true for the two dialog entries; any other key, such as show_late_trains, goes to
     * the superclass onPreferenceTreeClick, bypassing this class's override.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val key = preference.key

        when (key) {
            "settings_changelog" -> {
                AnalyticsTracker.trackEvent(R.string.analytics_category_tracker, R.string.analytics_action_changelog)
                val changeLogDialog = ChangelogDialog.Builder(context!!, R.xml.changelog)
                changeLogDialog.setTitle(R.string.change_log_prefix)
                changeLogDialog.setHeader(getString(R.string.app_name) + " v3.0.224")
                changeLogDialog.build().show()
            }

            "settings_license" -> {
                AnalyticsTracker.trackEvent(R.string.analytics_category_tracker, R.string.analytics_action_license)
                val licenseDialog = LicensesDialog.Builder(context!!)
                licenseDialog.setNotices(R.raw.open_source_license)
                licenseDialog.setIncludeOwnLicense(true)
                licenseDialog.build().show()
            }
            else -> return super.onPreferenceTreeClick(preference)
        }
        return true
    }

    private fun bindPreference(key: String) {
        val pref = findPreference(key)
        pref?.setOnPreferenceClickListener(this)
    }

    companion object {
        private const val XML_NAME = "xmlName"
        /**
         * A null or empty xmlName selects the root screen, since both readers of the argument
         * check it for emptiness.
         */
        fun newInstance(xmlName: String?): SettingsFragment {
            AnalyticsTracker.trackScreen("SettingsFragment")

            val bundle = Bundle()
            bundle.putString(XML_NAME, xmlName)

            val settingsFragment = SettingsFragment()
            settingsFragment.arguments = bundle
            return settingsFragment
        }
    }
}
