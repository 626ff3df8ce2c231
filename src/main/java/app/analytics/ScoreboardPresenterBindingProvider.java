package app.analytics;

import app.presenter.contract.ScoreboardPresenter;
import app.presenter.impl.ExpressionPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreboardPresenterBindingProvider implements Factory<ScoreboardPresenter> {
  @Override
  public ScoreboardPresenter get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the ExpressionPresenterImpl straight through as ScoreboardPresenter; checkNotNull turns
   * a null argument into a NullPointerException.
   */
  public static ScoreboardPresenter provideScoreboardPresenter(ExpressionPresenterImpl scoreboardPresenter) {
    return Preconditions.checkNotNull(BindingsModule.bindScoreboardPresenter(scoreboardPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
