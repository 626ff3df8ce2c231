package app.analytics;

import app.presenter.contract.StationPresenter;
import app.presenter.impl.StationPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewModelBindingProvider implements Factory<StationPresenter> {
  @Override
  public StationPresenter get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the StationPresenterImpl straight through as StationPresenter; checkNotNull turns a null
   * argument into NullPointerException.
   */
  public static StationPresenter provideStationPresenter(StationPresenterImpl stationPresenter) {
    return Preconditions.checkNotNull(BindingsModule.bindStationPresenter(stationPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
