package app.inject;

import app.analytics.StationListSubcomponent;
import javax.inject.Provider;

/**
 * Each get() returns a new builder tied to appComponent. That builder creates the
 * FavoritesFragment subcomponent.
 */
class CalendarSubcomponentFactory implements Provider<StationListSubcomponent.Builder> {
    final DaggerAppComponent appComponent;

    CalendarSubcomponentFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public StationListSubcomponent.Builder get() {
        return appComponent.new TrainsProviderSubcomponentBuilderImpl();
    }
}
