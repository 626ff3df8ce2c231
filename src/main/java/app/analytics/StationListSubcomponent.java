package app.analytics;

import app.search.ui.FavoritesFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for FavoritesFragment; Builder is the factory that creates it.
 */
public interface StationListSubcomponent extends AndroidInjector<FavoritesFragment> {
    interface Builder extends AndroidInjector.Factory<FavoritesFragment> {
    }
}
