package app.inject;

import app.analytics.RouteSubcomponent;
import javax.inject.Provider;

/**
 * Each get() returns a new builder tied to appComponent. That builder creates the PlacesFragment
 * subcomponent.
 */
class ContentProviderSubcomponentFactory implements Provider<RouteSubcomponent.Builder> {
    final DaggerAppComponent appComponent;

    ContentProviderSubcomponentFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public RouteSubcomponent.Builder get() {
        return appComponent.new FragmentSubcomponentBuilder();
    }
}
