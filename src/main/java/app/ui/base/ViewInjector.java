/*
 * Static helper that assigns a presenter directly to the presenter field of a PresenterFragment
 * with matching type parameters.
 */
package app.ui.base;

import core.presenter.Presenter;

public final class ViewInjector<P extends Presenter<? super V>, V> {
  public static <P extends Presenter<? super V>, V> void injectPresenter(PresenterFragment<P, V> instance, P presenter)  {
      instance. presenter = presenter;
    }
  }
