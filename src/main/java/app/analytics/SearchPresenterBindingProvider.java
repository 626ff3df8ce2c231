package app.analytics;

import app.presenter.contract.SearchPresenter;
import app.presenter.impl.RoutePresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPresenterBindingProvider implements Factory<SearchPresenter> {
  @Override
  public SearchPresenter get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the RoutePresenterImpl straight through as SearchPresenter; checkNotNull turns a null
   * argument into NullPointerException.
   */
  public static SearchPresenter provideSearchPresenter(RoutePresenterImpl searchPresenter) {
    return Preconditions.checkNotNull(BindingsModule.bindSearchPresenter(searchPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
