package core.navigation

import android.content.Intent
import android.support.annotation.IdRes
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

/**
 * Base for navigators owned by an activity. The activity is only kept here and touched when a
 * method is called, so a navigator may be built in the activity's field initialiser.
 */
open class BaseActivityNavigator(private val activity: AppCompatActivity) {

    fun replaceFragment(@IdRes containerId: Int, fragment: Fragment) {
        replaceFragment(containerId, fragment, false, false)
    }

    /**
     * Replaces whatever the container shows. With addToBackStack, Back returns to the previous
     * fragment; with animate, the swap fades.
     */
    fun replaceFragment(@IdRes containerId: Int, fragment: Fragment, addToBackStack: Boolean, animate: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out)
        }
        transaction.replace(containerId, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    fun startActivity(intent: Intent) {
        activity.startActivity(intent)
    }

    fun createIntent(cls: Class<*>): Intent = Intent(activity, cls)

    fun getString(@StringRes resId: Int): String = activity.getString(resId)
}
