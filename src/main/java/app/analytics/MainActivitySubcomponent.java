/*
 * Member injector for MainActivity, whose nested Builder is the factory that creates it.
 */
package app.analytics;

import biz.misano.trains.ui.activity.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    interface Builder extends AndroidInjector.Factory<MainActivity> {
    }
}
