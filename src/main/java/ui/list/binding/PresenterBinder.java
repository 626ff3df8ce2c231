/*
 * Static helper that assigns a presenter directly to the presenter field of a BaseFragment with
 * matching type parameters.
 */
package ui.list.binding;

import core.presenter.Presenter;

public final class PresenterBinder<P extends Presenter<? super V>, V> {
  public static <P extends Presenter<? super V>, V> void injectPresenter(BaseFragment<P, V> instance, P presenter)  {
    instance. presenter = presenter;
  }
}
