package app.ui.base;

import app.train.mvp.presenter.Presenter;
import app.core.callback.ResultMarker;
import d.b_2;

public final class ViewInjector<P extends Presenter<? super V>, V extends ResultMarker> implements b_2<PresenterFragment<P, V>> {
  /**
   * Assigns the given presenter directly to the fragment's presenter field, replacing any previous
   * value.
   */
  public static <P extends Presenter<? super V>, V extends ResultMarker> void inject(PresenterFragment<P, V> instance, P presenter)  {
      instance. presenter = presenter;
    }
  }
