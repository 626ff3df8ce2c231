/*
 * Supplies builders for TrainDetailsActivity: each get() creates a new
 * TrainDetailsActivitySubcomponentBuilder as an inner object of appComponent, so a null component
 * fails at get().
 */
package app.inject;

import app.analytics.TrainDetailsActivitySubcomponent;
import javax.inject.Provider;

class TrainDetailsActivitySubcomponentFactory implements Provider<TrainDetailsActivitySubcomponent.Builder> {
    final DaggerAppComponent appComponent;

    TrainDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public TrainDetailsActivitySubcomponent.Builder get() {
        return appComponent.new TrainDetailsActivitySubcomponentBuilder();
    }
}
