/*
 * Supplies builders for SettingsActivity: each get() creates a new
 * SettingsActivitySubcomponentBuilder as an inner object of appComponent, so a null component
 * fails at get().
 */
package app.inject;

import app.analytics.SettingsActivitySubcomponent;
import javax.inject.Provider;

class SettingsActivitySubcomponentFactory implements Provider<SettingsActivitySubcomponent.Builder> {
    final DaggerAppComponent appComponent;

    SettingsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public SettingsActivitySubcomponent.Builder get() {
        return appComponent.new SettingsActivitySubcomponentBuilder();
    }
}
