/*
 * Declares which presenter implementation stands behind each presenter contract: every method
 * takes one concrete class and returns it unchanged as its interface type. The matching binding
 * provider classes call these methods and wrap the result in a null check, so a mapping changed
 * here is what they hand out.
 */
package app.analytics;

import app.presenter.contract.TimetablePresenter;
import app.presenter.contract.SchedulePresenter;
import app.presenter.contract.DatePresenter;
import app.presenter.contract.ScoreboardPresenter;
import app.presenter.contract.AboutPresenter;
import app.presenter.contract.TrainPresenter;
import app.presenter.contract.SearchPresenter;
import app.presenter.contract.PlainPresenter;
import app.presenter.contract.StationPresenter;
import app.presenter.contract.SettingsPresenter;
import app.presenter.contract.Train;
import app.presenter.impl.TimetablePresenterImpl;
import app.presenter.impl.AboutPresenterImpl;
import app.presenter.impl.DatePresenterImpl;
import app.presenter.impl.ExpressionPresenterImpl;
import app.presenter.impl.FavoritesPresenterImpl;
import app.presenter.impl.SearchPresenterImpl;
import app.presenter.impl.RoutePresenterImpl;
import app.presenter.impl.PlainPresenterImpl;
import app.presenter.impl.StationPresenterImpl;
import app.presenter.impl.RoutesPresenterImpl;
import app.presenter.impl.ScheduleSearchPresenterImpl;

public abstract class BindingsModule {

    /**
     * ScheduleSearchPresenterImpl is the class that backs Train, and TrainBindingProvider wraps
     * this method.
     */
    static Train bindTrain(ScheduleSearchPresenterImpl train) {
        return train;
    }

    /**
     * Implementation and contract names do not line up: AboutPresenterImpl serves
     * SchedulePresenter and FavoritesPresenterImpl serves AboutPresenter. Read this table, not the
     * names, to find the class behind an interface.
     */
    static SchedulePresenter bindSchedulePresenter(AboutPresenterImpl schedulePresenter) {
        return schedulePresenter;
    }

    /**
     * RoutesPresenterImpl serves SettingsPresenter and is reached through JourneyBindingProvider.
     */
    static SettingsPresenter bindSettingsPresenter(RoutesPresenterImpl settingsPresenter) {
        return settingsPresenter;
    }

    static ScoreboardPresenter bindScoreboardPresenter(ExpressionPresenterImpl scoreboardPresenter) {
        return scoreboardPresenter;
    }

    /**
     * RoutePresenterImpl serves SearchPresenter, while SearchPresenterImpl serves TrainPresenter
     * below, so the two Search names point at different classes.
     */
    static SearchPresenter bindSearchPresenter(RoutePresenterImpl searchPresenter) {
        return searchPresenter;
    }

    static TrainPresenter bindTrainPresenter(SearchPresenterImpl trainPresenter) {
        return trainPresenter;
    }

    static TimetablePresenter bindTimetablePresenter(TimetablePresenterImpl timetablePresenter) {
        return timetablePresenter;
    }

    static DatePresenter bindDatePresenter(DatePresenterImpl datePresenter) {
        return datePresenter;
    }

    static AboutPresenter bindAboutPresenter(FavoritesPresenterImpl aboutPresenter) {
        return aboutPresenter;
    }

    static StationPresenter bindStationPresenter(StationPresenterImpl stationPresenter) {
        return stationPresenter;
    }

    static PlainPresenter bindPlainPresenter(PlainPresenterImpl plainPresenter) {
        return plainPresenter;
    }

}
