/*
 * Root component type: it injects TrainsApp, and its Builder is seeded with that app.
 */
package app.inject;

import biz.misano.trains.config.TrainsApp;
import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<TrainsApp> {

    abstract class Builder extends AndroidInjector.Builder<TrainsApp> {
    }
}
