package app.analytics;

import app.transit.trains.ui.fragment.RouteFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for RouteFragment; Builder is the factory that creates it.
 */
public interface RouteSubcomponent extends AndroidInjector<RouteFragment> {
    interface Builder extends AndroidInjector.Factory<RouteFragment> {
    }
}
