/*
 * Supplies builders for ScoreboardFragment: each get() returns a new
 * TrainDetailsSubcomponentBuilder tied to the stored component.
 */
package app.inject;

import app.analytics.FareSubcomponent;
import javax.inject.Provider;

class MainActivityInjectorFactory implements Provider<FareSubcomponent.Builder> {
    final DaggerAppComponent appComponent;

    MainActivityInjectorFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public FareSubcomponent.Builder get() {
        return appComponent.new TrainDetailsSubcomponentBuilder();
    }
}
