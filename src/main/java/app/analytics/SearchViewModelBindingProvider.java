package app.analytics;

import app.transit.trains.domain.SearchViewModel;
import app.transit.trains.domain.impl.SearchViewModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewModelBindingProvider implements Factory<SearchViewModel> {
  @Override
  public SearchViewModel get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the SearchViewModelImpl straight through as SearchViewModel; checkNotNull turns a null
   * argument into NullPointerException.
   */
  public static SearchViewModel provideSearchViewModel(SearchViewModelImpl searchViewModel) {
    return Preconditions.checkNotNull(BindingsModule.bindSearchViewModel(searchViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
