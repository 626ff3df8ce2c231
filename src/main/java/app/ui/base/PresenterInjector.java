/*
 * Static helper that assigns a presenter directly to the presenter field of a
 * PresenterPreferenceFragment whose view type matches the presenter.
 */
package app.ui.base;

import core.presenter.Presenter;

public final class PresenterInjector<P extends Presenter<? super V>, V>
  {
  public static <P extends Presenter<? super V>, V> void injectPresenter(PresenterPreferenceFragment<P, V> instance, P presenter)  {
    instance.presenter = presenter;
  }
}
