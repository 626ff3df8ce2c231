package app.ui.base;

import android.support.v4.app.Fragment;

import d.b_2;
import dagger.android.DispatchingAndroidInjector;

public final class FragmentInjector implements b_2<InjectingPreferenceFragment> {

  /**
   * Stores the child fragment injector straight into the field, replacing any previous one.
   */
  public static void inject(InjectingPreferenceFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance. childFragmentInjector = childFragmentInjector;
  }
}
