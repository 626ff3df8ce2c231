package app.analytics;

import app.search.ui.PlacesFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for PlacesFragment; Builder is the factory that creates it.
 */
public interface RouteSubcomponent extends AndroidInjector<PlacesFragment> {
    interface Builder extends AndroidInjector.Factory<PlacesFragment> {
    }
}
