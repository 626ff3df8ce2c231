/*
 * Supplies builders for SearchFragment: each get() returns a new SettingsSubcomponentBuilder tied
 * to the stored component.
 */
package app.inject;

import app.analytics.PlatformSubcomponent;
import javax.inject.Provider;

class FragmentSubcomponentFactory implements Provider<PlatformSubcomponent.Builder> {
    final DaggerAppComponent appComponent;

    FragmentSubcomponentFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public PlatformSubcomponent.Builder get() {
        return appComponent.new SettingsSubcomponentBuilder();
    }
}
