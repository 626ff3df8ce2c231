package app.analytics;

import app.presenter.contract.SettingsPresenter;
import app.presenter.impl.RoutesPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JourneyBindingProvider implements Factory<SettingsPresenter> {
  @Override
  public SettingsPresenter get() {
    // Instances are provided through the static method only
    throw new UnsupportedOperationException();
  }

  /**
   * Hands back the given RoutesPresenterImpl unchanged; a null argument makes checkNotNull throw
   * NullPointerException with the message below.
   */
  public static SettingsPresenter provideSettingsPresenter(RoutesPresenterImpl settingsPresenter) {
    return Preconditions.checkNotNull(BindingsModule.bindSettingsPresenter(settingsPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
