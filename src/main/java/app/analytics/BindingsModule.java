package app.analytics;

import app.transit.trains.domain.JourneyPlanner;
import app.transit.trains.domain.SchedulePresenter;
import app.transit.trains.domain.ScheduleService;
import app.transit.trains.domain.ScoreboardPresenter;
import app.transit.trains.domain.ScoreboardService;
import app.transit.trains.domain.Search;
import app.transit.trains.domain.SearchPresenter;
import app.transit.trains.domain.SearchService;
import app.transit.trains.domain.SearchViewModel;
import app.transit.trains.domain.SettingsPresenter;
import app.transit.trains.domain.Train;
import app.transit.trains.domain.impl.JourneyPlannerImpl;
import app.transit.trains.domain.impl.SchedulePresenterImpl;
import app.transit.trains.domain.impl.ScheduleServiceImpl;
import app.transit.trains.domain.impl.ScoreboardPresenterImpl;
import app.transit.trains.domain.impl.ScoreboardServiceImpl;
import app.transit.trains.domain.impl.SearchImpl;
import app.transit.trains.domain.impl.SearchPresenterImpl;
import app.transit.trains.domain.impl.SearchServiceImpl;
import app.transit.trains.domain.impl.SearchViewModelImpl;
import app.transit.trains.domain.impl.SettingsPresenterImpl;
import app.transit.trains.domain.impl.TrainImpl;

/**
 * Each method returns its argument unchanged, only typed as the interface; no instance is created
 * or wrapped here. The binding providers wrap these calls in checkNotNull, so a null argument
 * surfaces as NullPointerException there.
 */
public abstract class BindingsModule {

    static Train bindTrain(TrainImpl train) {
        return train;
    }

    static SchedulePresenter bindSchedulePresenter(SchedulePresenterImpl schedulePresenter) {
        return schedulePresenter;
    }

    static SettingsPresenter bindSettingsPresenter(SettingsPresenterImpl settingsPresenter) {
        return settingsPresenter;
    }

    static ScoreboardPresenter bindScoreboardPresenter(ScoreboardPresenterImpl scoreboardPresenter) {
        return scoreboardPresenter;
    }

    static SearchPresenter bindSearchPresenter(SearchPresenterImpl searchPresenter) {
        return searchPresenter;
    }

    static Search bindSearch(SearchImpl search) {
        return search;
    }

    static JourneyPlanner bindJourneyPlanner(JourneyPlannerImpl journeyPlanner) {
        return journeyPlanner;
    }

    static ScheduleService bindScheduleService(ScheduleServiceImpl scheduleService) {
        return scheduleService;
    }

    static ScoreboardService bindScoreboardService(ScoreboardServiceImpl scoreboardService) {
        return scoreboardService;
    }

    /**
     * The Impl object itself is handed out, so any state it holds is shared with every holder of
     * that reference.
     */
    static SearchViewModel bindSearchViewModel(SearchViewModelImpl searchViewModel) {
        return searchViewModel;
    }

    static SearchService bindSearchService(SearchServiceImpl searchService) {
        return searchService;
    }

}
