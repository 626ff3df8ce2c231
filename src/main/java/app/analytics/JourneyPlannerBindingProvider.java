package app.analytics;

import app.presenter.contract.TimetablePresenter;
import app.presenter.impl.TimetablePresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JourneyPlannerBindingProvider implements Factory<TimetablePresenter> {
  @Override
  public TimetablePresenter get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the TimetablePresenterImpl straight through as TimetablePresenter; checkNotNull turns a null
   * argument into NullPointerException.
   */
  public static TimetablePresenter provideTimetablePresenter(TimetablePresenterImpl timetablePresenter) {
    return Preconditions.checkNotNull(BindingsModule.bindTimetablePresenter(timetablePresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
