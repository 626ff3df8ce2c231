/*
 * Member injector for SettingsFragment, whose nested Builder is the factory that creates it.
 */
package app.analytics;

import app.search.ui.SettingsFragment;

import dagger.android.AndroidInjector;

public interface DetailsSubcomponent extends AndroidInjector<SettingsFragment> {
    interface Builder extends AndroidInjector.Factory<SettingsFragment> {
    }
}
