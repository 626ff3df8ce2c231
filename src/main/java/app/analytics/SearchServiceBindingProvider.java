package app.analytics;

import app.presenter.contract.PlainPresenter;
import app.presenter.impl.PlainPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchServiceBindingProvider implements Factory<PlainPresenter> {
  @Override
  public PlainPresenter get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the PlainPresenterImpl straight through as PlainPresenter; checkNotNull turns a null
   * argument into NullPointerException.
   */
  public static PlainPresenter providePlainPresenter(PlainPresenterImpl plainPresenter) {
    return Preconditions.checkNotNull(BindingsModule.bindPlainPresenter(plainPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
