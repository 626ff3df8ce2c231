/*
 * Supplies builders for SettingsFragment: each get() returns a new TrainsAppSubcomponentBuilder,
 * which creates the SettingsFragment injector on the stored component.
 */
package app.inject;

import app.analytics.DetailsSubcomponent;
import javax.inject.Provider;

class TrainDetailsSubcomponentFactory implements Provider<DetailsSubcomponent.Builder> {
    final DaggerAppComponent appComponent;

    TrainDetailsSubcomponentFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public DetailsSubcomponent.Builder get() {
        return appComponent.new TrainsAppSubcomponentBuilder();
    }
}
