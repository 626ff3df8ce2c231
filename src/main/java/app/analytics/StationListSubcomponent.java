package app.analytics;

import app.transit.trains.ui.fragment.StationListFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for StationListFragment; Builder is the factory that creates it.
 */
public interface StationListSubcomponent extends AndroidInjector<StationListFragment> {
    interface Builder extends AndroidInjector.Factory<StationListFragment> {
    }
}
