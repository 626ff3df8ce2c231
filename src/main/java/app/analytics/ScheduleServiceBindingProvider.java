package app.analytics;

import app.transit.trains.domain.ScheduleService;
import app.transit.trains.domain.impl.ScheduleServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleServiceBindingProvider implements Factory<ScheduleService> {
  @Override
  public ScheduleService get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the ScheduleServiceImpl straight through as ScheduleService; checkNotNull turns a null
   * argument into NullPointerException.
   */
  public static ScheduleService provideScheduleService(ScheduleServiceImpl scheduleService) {
    return Preconditions.checkNotNull(BindingsModule.bindScheduleService(scheduleService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
