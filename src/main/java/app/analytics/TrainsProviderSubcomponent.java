/*
 * Member injector for the TrainsProvider class, whose nested Builder is the factory that creates
 * it.
 */
package app.analytics;

import biz.misano.trains.data.local.TrainsProvider;

import dagger.android.AndroidInjector;

public interface TrainsProviderSubcomponent extends AndroidInjector<TrainsProvider> {
    interface Builder extends AndroidInjector.Factory<TrainsProvider> {
    }
}
