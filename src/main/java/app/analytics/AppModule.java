/*
 * Maps a TrainsApp to its application context, the Context that AppContextProvider supplies.
 */
package app.analytics;

import android.content.Context;

import biz.misano.trains.config.TrainsApp;

public abstract class AppModule {

    static Context provideContext(TrainsApp app) {
        return app.getApplicationContext();
    }

}
