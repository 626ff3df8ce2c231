/*
 * Supplies builders for RoutesDialogFragment: each get() returns a new ActivitySubcomponentBuilder
 * tied to the stored component.
 */
package app.inject;

import app.analytics.SearchSubcomponent;
import javax.inject.Provider;

class ReceiverSubcomponentFactory implements Provider<SearchSubcomponent.Builder> {
    final DaggerAppComponent appComponent;

    ReceiverSubcomponentFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public SearchSubcomponent.Builder get() {
        return appComponent.new ActivitySubcomponentBuilder();
    }
}
