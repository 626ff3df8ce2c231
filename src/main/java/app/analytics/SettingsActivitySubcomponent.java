/*
 * Member injector for SettingsActivity, whose nested Builder is the factory that creates the
 * injector.
 */
package app.analytics;

import biz.misano.trains.ui.activity.SettingsActivity;

import dagger.android.AndroidInjector;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    interface Builder extends AndroidInjector.Factory<SettingsActivity> {
    }
}
