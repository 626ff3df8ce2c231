package app.analytics;

import app.transit.trains.domain.SearchService;
import app.transit.trains.domain.impl.SearchServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchServiceBindingProvider implements Factory<SearchService> {
  @Override
  public SearchService get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the SearchServiceImpl straight through as SearchService; checkNotNull turns a null
   * argument into NullPointerException.
   */
  public static SearchService provideSearchService(SearchServiceImpl searchService) {
    return Preconditions.checkNotNull(BindingsModule.bindSearchService(searchService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
