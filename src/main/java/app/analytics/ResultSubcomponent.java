/*
 * Member injector for RouteListFragment, whose nested Builder is the factory that creates it.
 */
package app.analytics;

import app.search.ui.RouteListFragment;

import dagger.android.AndroidInjector;

public interface ResultSubcomponent extends AndroidInjector<RouteListFragment> {
    interface Builder extends AndroidInjector.Factory<RouteListFragment> {
    }
}
