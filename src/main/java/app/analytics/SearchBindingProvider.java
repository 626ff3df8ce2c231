package app.analytics;

import app.presenter.contract.TrainPresenter;
import app.presenter.impl.SearchPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchBindingProvider implements Factory<TrainPresenter> {
  @Override
  public TrainPresenter get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the same SearchPresenterImpl typed as TrainPresenter; a null input fails here with NullPointerException
   * rather than later.
   */
  public static TrainPresenter provideTrainPresenter(SearchPresenterImpl trainPresenter) {
    return Preconditions.checkNotNull(BindingsModule.bindTrainPresenter(trainPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
