package app.analytics;

import app.transit.trains.domain.ScoreboardService;
import app.transit.trains.domain.impl.ScoreboardServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreboardServiceBindingProvider implements Factory<ScoreboardService> {
  @Override
  public ScoreboardService get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the ScoreboardServiceImpl straight through as ScoreboardService; checkNotNull turns a
   * null argument into a NullPointerException.
   */
  public static ScoreboardService provideScoreboardService(ScoreboardServiceImpl scoreboardService) {
    return Preconditions.checkNotNull(BindingsModule.bindScoreboardService(scoreboardService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
