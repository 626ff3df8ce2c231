package biz.misano.trains.data.local;

public final class TrainsProvider_MembersInjector {
  /**
   * Assigns the given helper directly to the provider's dbHelper field, replacing any previous
   * value.
   */
  public static void injectFavoritesDbHelper(TrainsProvider instance, FavoritesDbHelper helper)  {
      instance. dbHelper = helper;
    }
  }
