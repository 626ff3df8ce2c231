/*
 * Supplies builders for CalendarActivity: each get() creates a new
 * CalendarActivitySubcomponentBuilder as an inner object of appComponent, so a null component
 * fails at get().
 */
package app.inject;

import app.analytics.CalendarActivitySubcomponent;
import javax.inject.Provider;

class CalendarActivitySubcomponentFactory implements Provider<CalendarActivitySubcomponent.Builder> {
    final DaggerAppComponent appComponent;

    CalendarActivitySubcomponentFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public CalendarActivitySubcomponent.Builder get() {
        return appComponent.new CalendarActivitySubcomponentBuilder();
    }
}
