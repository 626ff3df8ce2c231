/*
 * Exposes LocalDataModule's FavoritesDbHelper only through the static provideLocalData, since
 * get() always throws. A null from the module turns into NullPointerException.
 */
package app.analytics;

import android.content.Context;

import biz.misano.trains.data.local.FavoritesDbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDataProvider implements Factory<FavoritesDbHelper> {
  @Override
  public FavoritesDbHelper get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  public static FavoritesDbHelper provideLocalData(Context application) {
    return Preconditions.checkNotNull(LocalDataModule.provideLocalData(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
