package app.analytics;

import app.presenter.contract.AboutPresenter;
import app.presenter.impl.FavoritesPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreboardServiceBindingProvider implements Factory<AboutPresenter> {
  @Override
  public AboutPresenter get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the FavoritesPresenterImpl straight through as AboutPresenter; checkNotNull turns a
   * null argument into a NullPointerException.
   */
  public static AboutPresenter provideAboutPresenter(FavoritesPresenterImpl aboutPresenter) {
    return Preconditions.checkNotNull(BindingsModule.bindAboutPresenter(aboutPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
