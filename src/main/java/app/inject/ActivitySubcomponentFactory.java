/*
 * Supplies builders for ScheduleFragment: each get() returns a new ServiceSubcomponentBuilder
 * bound to the component given at construction.
 */
package app.inject;

import app.analytics.TimetableSubcomponent;
import javax.inject.Provider;

class ActivitySubcomponentFactory implements Provider<TimetableSubcomponent.Builder> {
    final DaggerAppComponent appComponent;

    ActivitySubcomponentFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public TimetableSubcomponent.Builder get() {
        return appComponent.new ServiceSubcomponentBuilder();
    }
}
