package app.analytics;

import app.transit.trains.domain.ScoreboardPresenter;
import app.transit.trains.domain.impl.ScoreboardPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreboardPresenterBindingProvider implements Factory<ScoreboardPresenter> {
  @Override
  public ScoreboardPresenter get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the ScoreboardPresenterImpl straight through as ScoreboardPresenter; checkNotNull turns
   * a null argument into a NullPointerException.
   */
  public static ScoreboardPresenter provideScoreboardPresenter(ScoreboardPresenterImpl scoreboardPresenter) {
    return Preconditions.checkNotNull(BindingsModule.bindScoreboardPresenter(scoreboardPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
