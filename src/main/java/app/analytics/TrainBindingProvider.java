package app.analytics;

import app.presenter.contract.Train;
import app.presenter.impl.ScheduleSearchPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainBindingProvider implements Factory<Train> {
  @Override
  public Train get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the same ScheduleSearchPresenterImpl typed as Train; a null input fails here with NullPointerException.
   */
  public static Train provideTrain(ScheduleSearchPresenterImpl train) {
    return Preconditions.checkNotNull(BindingsModule.bindTrain(train), "Cannot return null from a non-@Nullable @Provides method");
  }
}
