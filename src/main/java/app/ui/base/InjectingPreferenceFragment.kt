/*
 * Gives a preference screen Dagger member injection: onAttach injects this fragment before the
 * superclass attach runs, and the injected dispatching injector is then handed to any child
 * fragment that asks for one.
 */
package app.ui.base

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v7.preference.PreferenceFragmentCompat
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class InjectingPreferenceFragment : PreferenceFragmentCompat(), HasSupportFragmentInjector {
    @Inject
    internal lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return childFragmentInjector
    }

    override fun onAttach(context: Context?) {
        // Injection comes before super.onAttach so the injected fields are already set when the
        // rest of the lifecycle runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    open fun clearViews() {}

    /**
     * Subclasses release their own view references in clearViews, which runs only after the
     * superclass has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
