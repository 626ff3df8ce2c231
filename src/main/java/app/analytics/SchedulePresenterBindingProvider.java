package app.analytics;

import app.presenter.contract.SchedulePresenter;
import app.presenter.impl.AboutPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulePresenterBindingProvider implements Factory<SchedulePresenter> {
  @Override
  public SchedulePresenter get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the AboutPresenterImpl straight through as SchedulePresenter; checkNotNull turns a
   * null argument into a NullPointerException.
   */
  public static SchedulePresenter provideSchedulePresenter(AboutPresenterImpl schedulePresenter) {
    return Preconditions.checkNotNull(BindingsModule.bindSchedulePresenter(schedulePresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
