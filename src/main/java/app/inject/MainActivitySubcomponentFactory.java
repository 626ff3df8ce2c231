/*
 * Supplies builders for MainActivity: each get() returns a new MainActivitySubcomponentBuilder
 * created as an inner object of the stored component.
 */
package app.inject;

import app.analytics.MainActivitySubcomponent;
import javax.inject.Provider;

class MainActivitySubcomponentFactory implements Provider<MainActivitySubcomponent.Builder> {
    final DaggerAppComponent appComponent;

    MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public MainActivitySubcomponent.Builder get() {
        return appComponent.new MainActivitySubcomponentBuilder();
    }
}
