/*
 * Member injector for TrainDetailsActivity, whose nested Builder is the factory that creates its
 * injector.
 */
package app.analytics;

import biz.misano.trains.ui.activity.TrainDetailsActivity;

import dagger.android.AndroidInjector;

public interface TrainDetailsActivitySubcomponent extends AndroidInjector<TrainDetailsActivity> {
    interface Builder extends AndroidInjector.Factory<TrainDetailsActivity> {
    }
}
