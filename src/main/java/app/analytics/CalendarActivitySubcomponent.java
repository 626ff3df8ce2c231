/*
 * Member injector for CalendarActivity, whose nested Builder is the factory that creates the
 * injector.
 */
package app.analytics;

import biz.misano.trains.ui.activity.CalendarActivity;

import dagger.android.AndroidInjector;

public interface CalendarActivitySubcomponent extends AndroidInjector<CalendarActivity> {
    interface Builder extends AndroidInjector.Factory<CalendarActivity> {
    }
}
