/*
 * Member injector for ScheduleFragment, whose nested Builder is the factory that creates it.
 */
package app.analytics;

import app.search.ui.ScheduleFragment;

import dagger.android.AndroidInjector;

public interface TimetableSubcomponent extends AndroidInjector<ScheduleFragment> {
    interface Builder extends AndroidInjector.Factory<ScheduleFragment> {
    }
}
