/*
 * Builds a new FavoritesDbHelper from the given Context on each call.
 */
package app.analytics;

import android.content.Context;

import biz.misano.trains.data.local.FavoritesDbHelper;

public abstract class LocalDataModule {
    static FavoritesDbHelper provideLocalData(Context application) {
        return new FavoritesDbHelper(application);
    }
}
