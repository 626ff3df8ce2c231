/*
 * Shows the settings list in the content frame, either unfiltered with a null key or for one key;
 * the keyed form passes true for both replaceFragment flags.
 */
package app.navigation

import android.support.v7.app.AppCompatActivity
import app.search.ui.SettingsFragment
import core.navigation.BaseActivityNavigator
import biz.misano.trains.R

class ListNavigator(activity: AppCompatActivity) : BaseActivityNavigator(activity) {

    fun showList() {
        replaceFragment(R.id.content_frame, SettingsFragment.newInstance(null))
    }

    fun showListForKey(key: String) {
        replaceFragment(R.id.content_frame, SettingsFragment.newInstance(key), true, true)
    }
}
