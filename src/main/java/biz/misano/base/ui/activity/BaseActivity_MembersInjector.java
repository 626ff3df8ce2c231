package biz.misano.base.ui.activity;

import core.presenter.Presenter;

public final class BaseActivity_MembersInjector {
  /**
   * Assigns the given presenter directly to the activity's presenter field, replacing any previous
   * value.
   */
  public static <P extends Presenter<? super V>, V> void injectPresenter(AbstractActivity<P, V> instance, P presenter)  {
      instance. presenter = presenter;
    }
  }
