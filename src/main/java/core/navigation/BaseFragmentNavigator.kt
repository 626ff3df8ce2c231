package core.navigation

import android.content.Intent
import android.support.v4.app.Fragment

/**
 * Base for navigators owned by a fragment. Activities are started through the fragment, so
 * results come back to the fragment's onActivityResult.
 */
open class BaseFragmentNavigator(private val fragment: Fragment) {

    fun startActivityForResult(intent: Intent, requestCode: Int) {
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Needs the fragment attached: the intent is built from its context.
     */
    fun createIntent(cls: Class<*>): Intent = Intent(fragment.requireContext(), cls)
}
