/*
 * Member injector for RoutesDialogFragment, whose nested Builder is the factory that creates it.
 */
package app.analytics;

import app.routes.RoutesDialogFragment;

import dagger.android.AndroidInjector;

public interface SearchSubcomponent extends AndroidInjector<RoutesDialogFragment> {
    interface Builder extends AndroidInjector.Factory<RoutesDialogFragment> {
    }
}
