/*
 * Supplies builders for the TrainsProvider content provider: each get() returns a new
 * TrainsProviderSubcomponentBuilder bound to the stored component.
 */
package app.inject;

import app.analytics.TrainsProviderSubcomponent;
import javax.inject.Provider;

class TrainsProviderSubcomponentFactory
        implements Provider<TrainsProviderSubcomponent.Builder> {
    final DaggerAppComponent appComponent;

    TrainsProviderSubcomponentFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public TrainsProviderSubcomponent.Builder get() {
        return appComponent.new TrainsProviderSubcomponentBuilder();
    }
}
