/*
 * Member injector for SearchFragment, whose nested Builder is the factory that creates it.
 */
package app.analytics;

import app.search.ui.SearchFragment;

import dagger.android.AndroidInjector;

public interface PlatformSubcomponent extends AndroidInjector<SearchFragment> {
    interface Builder extends AndroidInjector.Factory<SearchFragment> {
    }
}
