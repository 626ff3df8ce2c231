package app.analytics;

import app.transit.trains.domain.Search;
import app.transit.trains.domain.impl.SearchImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchBindingProvider implements Factory<Search> {
  @Override
  public Search get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the same SearchImpl typed as Search; a null input fails here with NullPointerException
   * rather than later.
   */
  public static Search provideSearch(SearchImpl search) {
    return Preconditions.checkNotNull(BindingsModule.bindSearch(search), "Cannot return null from a non-@Nullable @Provides method");
  }
}
