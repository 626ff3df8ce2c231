/*
 * Supplies builders for RouteListFragment: each get() returns a new ReceiverSubcomponentBuilder
 * tied to the stored component.
 */
package app.inject;

import app.analytics.ResultSubcomponent;
import javax.inject.Provider;

class ServiceSubcomponentFactory implements Provider<ResultSubcomponent.Builder> {
    final DaggerAppComponent appComponent;

    ServiceSubcomponentFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ResultSubcomponent.Builder get() {
        return appComponent.new ReceiverSubcomponentBuilder();
    }
}
