package app.analytics;

import app.transit.trains.domain.JourneyPlanner;
import app.transit.trains.domain.impl.JourneyPlannerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JourneyPlannerBindingProvider implements Factory<JourneyPlanner> {
  @Override
  public JourneyPlanner get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the JourneyPlannerImpl straight through as JourneyPlanner; checkNotNull turns a null
   * argument into NullPointerException.
   */
  public static JourneyPlanner provideJourneyPlanner(JourneyPlannerImpl journeyPlanner) {
    return Preconditions.checkNotNull(BindingsModule.bindJourneyPlanner(journeyPlanner), "Cannot return null from a non-@Nullable @Provides method");
  }
}
