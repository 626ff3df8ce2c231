package app.analytics;

import app.transit.trains.domain.Train;
import app.transit.trains.domain.impl.TrainImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainBindingProvider implements Factory<Train> {
  @Override
  public Train get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the same TrainImpl typed as Train; a null input fails here with NullPointerException.
   */
  public static Train provideTrain(TrainImpl train) {
    return Preconditions.checkNotNull(BindingsModule.bindTrain(train), "Cannot return null from a non-@Nullable @Provides method");
  }
}
