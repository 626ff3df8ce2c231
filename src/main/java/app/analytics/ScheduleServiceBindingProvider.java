package app.analytics;

import app.presenter.contract.DatePresenter;
import app.presenter.impl.DatePresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleServiceBindingProvider implements Factory<DatePresenter> {
  @Override
  public DatePresenter get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the DatePresenterImpl straight through as DatePresenter; checkNotNull turns a null
   * argument into NullPointerException.
   */
  public static DatePresenter provideDatePresenter(DatePresenterImpl datePresenter) {
    return Preconditions.checkNotNull(BindingsModule.bindDatePresenter(datePresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
