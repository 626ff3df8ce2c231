/*
 * Member injector for ScoreboardFragment, whose nested Builder is the factory that creates it.
 */
package app.analytics;

import app.search.ui.ScoreboardFragment;

import dagger.android.AndroidInjector;

public interface FareSubcomponent extends AndroidInjector<ScoreboardFragment> {
    interface Builder extends AndroidInjector.Factory<ScoreboardFragment> {
    }
}
