package ui.list.binding;

import app.train.mvp.presenter.Presenter;
import app.core.callback.ResultMarker;
import d.b_2;

public final class PresenterBinder<P extends Presenter<? super V>, V extends ResultMarker> implements b_2<BaseFragment<P, V>> {
  /**
   * Assigns the presenter straight to the fragment's field, replacing any earlier one.
   */
  public static <P extends Presenter<? super V>, V extends ResultMarker> void inject(BaseFragment<P, V> instance, P presenter)  {
    instance. presenter = presenter;
  }
}
