/*
 * Static helper that assigns a Dagger DispatchingAndroidInjector for support fragments directly to
 * the childFragmentInjector field of an InjectingPreferenceFragment in the same package.
 */
package app.ui.base;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class FragmentInjector {

  public static void injectChildFragmentInjector(InjectingPreferenceFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance. childFragmentInjector = childFragmentInjector;
  }
}
