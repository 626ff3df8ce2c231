package app.ui.base;

import app.train.mvp.presenter.Presenter;
import app.core.callback.ResultMarker;
import d.b_2;

public final class PresenterInjector<P extends Presenter<? super V>, V extends ResultMarker> implements b_2<PresenterPreferenceFragment<P, V>>
  {
  /**
   * Assigns the given presenter directly to the preference fragment's presenter field, overwriting
   * earlier values.
   */
  public static <P extends Presenter<? super V>, V extends ResultMarker> void inject(PresenterPreferenceFragment<P, V> instance, P presenter)  {
    instance.presenter = presenter;
  }
}
