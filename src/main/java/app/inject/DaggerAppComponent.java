/*
 * Builds the app's dependency graph in the shape dagger.android expects. The static builder()
 * returns a Builder that is seeded with the TrainsApp, and build() calls initialize, which creates
 * the thirteen subcomponent builder providers and the cached Context and FirebaseAnalytics
 * providers. inject(TrainsApp) gives the application six DispatchingAndroidInjectors, each built
 * over a class-to-builder map that injectorFactories assembles afresh. When the framework later
 * injects a registered class, the dispatcher gets a new builder for that class, creates an inner
 * injector and calls inject. That call sets child fragment dispatchers, a newly built presenter
 * and shared FirebaseAnalytics, or, for TrainsProvider, a favorites database helper.
 */
package app.inject;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import app.analytics.AppContextProvider;
import app.analytics.CalendarActivitySubcomponent;
import app.analytics.DetailsSubcomponent;
import app.analytics.FareSubcomponent;
import app.analytics.FirebaseAnalyticsProvider;
import app.analytics.FirebaseProvider;
import app.analytics.JourneyBindingProvider;
import app.analytics.JourneyPlannerBindingProvider;
import app.analytics.LocalDataProvider;
import app.analytics.MainActivitySubcomponent;
import app.analytics.PlatformSubcomponent;
import app.analytics.ResultSubcomponent;
import app.analytics.RouteSubcomponent;
import app.analytics.SchedulePresenterBindingProvider;
import app.analytics.ScheduleServiceBindingProvider;
import app.analytics.ScoreboardPresenterBindingProvider;
import app.analytics.ScoreboardServiceBindingProvider;
import app.analytics.SearchBindingProvider;
import app.analytics.SearchPresenterBindingProvider;
import app.analytics.SearchServiceBindingProvider;
import app.analytics.SearchSubcomponent;
import app.analytics.SearchViewModelBindingProvider;
import app.analytics.SettingsActivitySubcomponent;
import app.analytics.StationListSubcomponent;
import app.analytics.TimetableSubcomponent;
import app.analytics.TrainBindingProvider;
import app.analytics.TrainDetailsActivitySubcomponent;
import app.analytics.TrainsProviderSubcomponent;
import app.presenter.contract.AboutPresenter;
import app.presenter.contract.DatePresenter;
import app.presenter.contract.PlainPresenter;
import app.presenter.contract.SchedulePresenter;
import app.presenter.contract.ScoreboardPresenter;
import app.presenter.contract.SearchPresenter;
import app.presenter.contract.SettingsPresenter;
import app.presenter.contract.StationPresenter;
import app.presenter.contract.TimetablePresenter;
import app.presenter.contract.Train;
import app.presenter.contract.TrainPresenter;
import app.presenter.impl.AboutPresenterImpl;
import app.presenter.impl.DatePresenterImpl;
import app.presenter.impl.ExpressionPresenterImpl;
import app.presenter.impl.FavoritesPresenterImpl;
import app.presenter.impl.PlainPresenterImpl;
import app.presenter.impl.RoutePresenterImpl;
import app.presenter.impl.RoutesPresenterImpl;
import app.presenter.impl.ScheduleSearchPresenterImpl;
import app.presenter.impl.SearchPresenterImpl;
import app.presenter.impl.StationPresenterImpl;
import app.presenter.impl.TimetablePresenterImpl;
import app.routes.RoutesDialogFragment;
import app.routes.RoutesDialogFragment_MembersInjector;
import app.search.ui.FavoritesFragment;
import app.search.ui.PlacesFragment;
import app.search.ui.PlacesFragment_MembersInjector;
import app.search.ui.RouteListFragment;
import app.search.ui.RouteListFragment_MembersInjector;
import app.search.ui.ScheduleFragment;
import app.search.ui.ScheduleFragment_MembersInjector;
import app.search.ui.ScoreboardFragment;
import app.search.ui.ScoreboardFragment_MembersInjector;
import app.search.ui.SearchFragment;
import app.search.ui.SearchFragment_MembersInjector;
import app.search.ui.SettingsFragment;
import app.search.ui.SettingsFragment_MembersInjector;
import app.ui.base.FragmentInjector;
import app.ui.base.PresenterInjector;
import app.ui.base.ViewInjector;
import biz.misano.base.ui.activity.BaseActivity_MembersInjector;
import biz.misano.trains.config.TrainsApp;
import biz.misano.trains.data.local.TrainsProvider;
import biz.misano.trains.data.local.TrainsProvider_MembersInjector;
import biz.misano.trains.ui.activity.CalendarActivity;
import biz.misano.trains.ui.activity.CalendarActivity_MembersInjector;
import biz.misano.trains.ui.activity.MainActivity;
import biz.misano.trains.ui.activity.MainActivity_MembersInjector;
import biz.misano.trains.ui.activity.SettingsActivity;
import biz.misano.trains.ui.activity.SettingsActivity_MembersInjector;
import biz.misano.trains.ui.activity.TrainDetailsActivity;
import biz.misano.trains.ui.activity.TrainDetailsActivity_MembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import ui.list.binding.PresenterBinder;

/**
 * Final, with a private constructor, so instances come only from builder(); every provider field
 * below is assigned once, in initialize.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Like every provideX method in this class, this is unscoped: each call wraps a new
     * RoutePresenterImpl through the module method, so each SearchFragment injection receives its
     * own SearchPresenter.
     */
    private SearchPresenter provideSearchPresenter() {
        return SearchPresenterBindingProvider.provideSearchPresenter(new RoutePresenterImpl());
    }

    /**
     * Consumed only by SettingsActivity's injector; the AboutPresenter it returns is built from a
     * new FavoritesPresenterImpl on each call.
     */
    private AboutPresenter provideSettingsActivityPresenter() {
        return ScoreboardServiceBindingProvider.provideAboutPresenter(new FavoritesPresenterImpl());
    }

    /**
     * Bound through JourneyBindingProvider.provideSettingsPresenter. The module's name does not
     * follow the presenter's name, so look there when changing this binding.
     */
    private SettingsPresenter provideSettingsPresenter() {
        // Only SettingsFragment receives this, and it is stored through PresenterInjector rather
        // than ViewInjector.
        return JourneyBindingProvider.provideSettingsPresenter(new RoutesPresenterImpl());
    }

    /**
     * Bound through SearchBindingProvider.provideTrainPresenter. In this component only
     * TrainDetailsActivity receives it.
     */
    private TrainPresenter provideTrainDetailsPresenter() {
        return SearchBindingProvider.provideTrainPresenter(new SearchPresenterImpl());
    }

    // Maps each injectable class to the provider of its subcomponent builder.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // Rebuilt on every call, so each dispatcher below gets its own map with the same thirteen
        // entries; the argument is the expected entry count. Each value is cast to raw Provider
        // because Java generics are invariant: a Provider<MainActivitySubcomponent.Builder> is not
        // a Provider<AndroidInjector.Factory<?>>. Since one map serves all dispatchers, a class is
        // found through whichever dispatcher the framework asks. A class with no entry here has no
        // factory in any dispatcher, so adding one means an entry, a field, a factory class and a
        // line in initialize.
        return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(13)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
                .put(CalendarActivity.class, (Provider) calendarActivitySubcomponentBuilderProvider)
                .put(TrainDetailsActivity.class, (Provider) trainDetailsActivitySubcomponentBuilderProvider)
                .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider)
                .put(SearchFragment.class, (Provider) platformSubcomponentBuilderProvider)
                .put(ScheduleFragment.class, (Provider) timetableSubcomponentBuilderProvider)
                .put(RouteListFragment.class, (Provider) resultSubcomponentBuilderProvider)
                .put(RoutesDialogFragment.class, (Provider) searchSubcomponentBuilderProvider)
                .put(PlacesFragment.class, (Provider) routeSubcomponentBuilderProvider)
                .put(ScoreboardFragment.class, (Provider) fareSubcomponentBuilderProvider)
                .put(FavoritesFragment.class, (Provider) stationListSubcomponentBuilderProvider)
                .put(SettingsFragment.class, (Provider) detailsSubcomponentBuilderProvider)
                .put(TrainsProvider.class, (Provider) trainsProviderSubcomponentBuilderProvider)
                .build();
    }
    /**
     * Each holds a factory whose get() returns a new builder bound to this component. Field names
     * follow the subcomponent types, not the injected class: platform serves SearchFragment,
     * timetable ScheduleFragment, result RouteListFragment, search RoutesDialogFragment, route
     * PlacesFragment, fare ScoreboardFragment, stationList FavoritesFragment and details
     * SettingsFragment.
     */
    private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<CalendarActivitySubcomponent.Builder> calendarActivitySubcomponentBuilderProvider;
    private Provider<TrainDetailsActivitySubcomponent.Builder> trainDetailsActivitySubcomponentBuilderProvider;
    private Provider<SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;
    private Provider<PlatformSubcomponent.Builder> platformSubcomponentBuilderProvider;
    private Provider<TimetableSubcomponent.Builder> timetableSubcomponentBuilderProvider;
    private Provider<ResultSubcomponent.Builder> resultSubcomponentBuilderProvider;
    private Provider<SearchSubcomponent.Builder> searchSubcomponentBuilderProvider;
    private Provider<RouteSubcomponent.Builder> routeSubcomponentBuilderProvider;
    private Provider<FareSubcomponent.Builder> fareSubcomponentBuilderProvider;
    private Provider<StationListSubcomponent.Builder> stationListSubcomponentBuilderProvider;
    private Provider<DetailsSubcomponent.Builder> detailsSubcomponentBuilderProvider;
    private Provider<TrainsProviderSubcomponent.Builder> trainsProviderSubcomponentBuilderProvider;

    /**
     * Collects the one required input, the TrainsApp; AndroidInjector.Builder.create(app) calls
     * seedInstance and then build, so callers normally use that single call.
     */
    private static final class Builder extends AppComponent.Builder {
        /**
         * Stays null until seedInstance runs; build refuses to proceed while it is null.
         */
        private TrainsApp trainsApp;

        @Override
        public void seedInstance(TrainsApp instance) {
            // A null app is rejected here with a NullPointerException, before any provider is
            // wired to it.
            this.trainsApp = Preconditions.checkNotNull(instance);
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException if seedInstance was never called, so no component can
            // exist without its app.
            Preconditions.checkBuilderRequirement(trainsApp, TrainsApp.class);
            // A new FirebaseProvider is made per build and is used only to create the
            // FirebaseAnalytics provider in initialize.
            return new DaggerAppComponent(
                    new FirebaseProvider(), trainsApp);
        }
    }

    /**
     * Wired in initialize in this order because each wraps the one before: the app instance, the
     * Context derived from it, then FirebaseAnalytics derived from that Context.
     */
    private Provider<TrainsApp> trainsAppProvider;
    /**
     * DoubleCheck-wrapped, so the Context is computed on the first get() and then reused by the
     * analytics provider and by every favoritesDbHelper call.
     */
    private Provider<Context> contextProvider;
    /**
     * Also DoubleCheck-wrapped: every activity and fragment that receives FirebaseAnalytics shares
     * one instance per component, created on first use.
     */
    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    /**
     * Not cached: each TrainsProvider injection runs LocalDataProvider.provideLocalData again;
     * only the Context passed in is shared.
     */
    private biz.misano.trains.data.local.FavoritesDbHelper favoritesDbHelper() {
        return LocalDataProvider.provideLocalData(contextProvider.get());
    }

    /**
     * Reached only from Builder.build, which has already checked that the app is set.
     */
    private DaggerAppComponent(FirebaseProvider firebaseProvider, TrainsApp trainsAppParam) {

        initialize(firebaseProvider, trainsAppParam);
    }

    /**
     * Each call builds a new DispatchingAndroidInjector over a freshly assembled class map; the
     * string-keyed map is empty, so only the class-keyed entries take part in lookups.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactories(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Same construction as activityInjector; only the type parameter differs, which selects the
     * framework type the dispatcher is declared for.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactories(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactories(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactories(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Fully qualified because android.app.Fragment is already imported as Fragment; this is the
     * support library type. It is called on every activity and fragment injection, so each of
     * those receives a new dispatcher.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactories(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactories(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Used only by CalendarActivity's injector.
     */
    private DatePresenter provideCalendarPresenter() {
        return ScheduleServiceBindingProvider.provideDatePresenter(new DatePresenterImpl());
    }

    /**
     * Used only by FavoritesFragment's injector.
     */
    private PlainPresenter provideStationListPresenter() {
        return SearchServiceBindingProvider.providePlainPresenter(new PlainPresenterImpl());
    }

    /**
     * Used only by MainActivity's injector.
     */
    private TimetablePresenter provideMainPresenter() {
        return JourneyPlannerBindingProvider.provideTimetablePresenter(new TimetablePresenterImpl());
    }

    /**
     * Used only by PlacesFragment's injector.
     */
    private StationPresenter provideRoutePresenter() {
        return SearchViewModelBindingProvider.provideStationPresenter(new StationPresenterImpl());
    }

    /**
     * Used by both RouteListFragment and RoutesDialogFragment, but each injection receives its own
     * new ScheduleSearchPresenterImpl.
     */
    private Train provideTrain() {
        return TrainBindingProvider.provideTrain(new ScheduleSearchPresenterImpl());
    }

    private SchedulePresenter provideSchedulePresenter() {
        // Used only by ScheduleFragment's injector; the SchedulePresenter it returns wraps a new
        // AboutPresenterImpl.
        return SchedulePresenterBindingProvider.provideSchedulePresenter(new AboutPresenterImpl());
    }

    private ScoreboardPresenter provideScoreboardPresenter() {
        // Used only by ScoreboardFragment's injector.
        return ScoreboardPresenterBindingProvider.provideScoreboardPresenter(new ExpressionPresenterImpl());
    }

    /**
     * Each call returns a new, empty Builder, which must be seeded with the app before build.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The builders are package-private inner classes so the factory classes in this package can
     * create them with appComponent.new. Each one rejects a null instance and returns a new
     * injector; the dispatcher then calls inject(instance) on that injector, so no injector keeps
     * the instance from create.
     */
    final class TrainsProviderSubcomponentBuilder implements TrainsProviderSubcomponent.Builder {
        @Override
        public TrainsProviderSubcomponent create(TrainsProvider instance) {
            Preconditions.checkNotNull(instance);
            return new TrainsProviderInjector(instance);
        }
    }

    /**
     * Builds the FavoritesFragment subcomponent.
     */
    final class TrainsProviderSubcomponentBuilderImpl implements StationListSubcomponent.Builder {
        /**
         * Reached through CalendarSubcomponentFactory.
         */
        @Override
        public StationListSubcomponent create(FavoritesFragment instance) {
            Preconditions.checkNotNull(instance);
            return new TrainsProviderSubcomponentInjector(instance);
        }
    }

    /**
     * Creates the SettingsFragment injector, a TrainsAppInjectorImpl; reached through
     * TrainDetailsSubcomponentFactory.
     */
    final class TrainsAppSubcomponentBuilder implements DetailsSubcomponent.Builder {
        @Override
        public DetailsSubcomponent create(SettingsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new TrainsAppInjectorImpl(instance);
        }
    }

    /**
     * Creates the ScoreboardFragment injector, a TrainDetailsInjectorImpl; reached through
     * MainActivityInjectorFactory.
     */
    final class TrainDetailsSubcomponentBuilder implements FareSubcomponent.Builder {
        @Override
        public FareSubcomponent create(ScoreboardFragment instance) {
            Preconditions.checkNotNull(instance);
            return new TrainDetailsInjectorImpl(instance);
        }
    }

    /**
     * Builds the PlacesFragment subcomponent.
     */
    final class FragmentSubcomponentBuilder implements RouteSubcomponent.Builder {
        /**
         * Reached through ContentProviderSubcomponentFactory.
         */
        @Override
        public RouteSubcomponent create(PlacesFragment instance) {
            Preconditions.checkNotNull(instance);
            return new FragmentInjectorImpl(instance);
        }
    }

    /**
     * Creates the RoutesDialogFragment injector, an ActivityInjectorImpl; reached through
     * ReceiverSubcomponentFactory.
     */
    final class ActivitySubcomponentBuilder implements SearchSubcomponent.Builder {
        @Override
        public SearchSubcomponent create(RoutesDialogFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ActivityInjectorImpl(instance);
        }
    }

    /**
     * Creates the RouteListFragment injector, a ReceiverInjectorImpl; reached through
     * ServiceSubcomponentFactory.
     */
    final class ReceiverSubcomponentBuilder implements ResultSubcomponent.Builder {
        @Override
        public ResultSubcomponent create(RouteListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ReceiverInjectorImpl(instance);
        }
    }

    /**
     * Creates the ScheduleFragment injector, a ServiceInjectorImpl; reached through
     * ActivitySubcomponentFactory.
     */
    final class ServiceSubcomponentBuilder implements TimetableSubcomponent.Builder {
        @Override
        public TimetableSubcomponent create(ScheduleFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ServiceInjectorImpl(instance);
        }
    }

    /**
     * Creates the SearchFragment injector, a SettingsInjectorImpl; reached through
     * FragmentSubcomponentFactory.
     */
    final class SettingsSubcomponentBuilder implements PlatformSubcomponent.Builder {
        @Override
        public PlatformSubcomponent create(SearchFragment instance) {
            Preconditions.checkNotNull(instance);
            return new SettingsInjectorImpl(instance);
        }
    }

    /**
     * Creates the SettingsActivity injector; reached through SettingsActivitySubcomponentFactory.
     */
    final class SettingsActivitySubcomponentBuilder implements SettingsActivitySubcomponent.Builder {
        @Override
        public SettingsActivitySubcomponent create(SettingsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new SettingsActivityInjectorImpl(instance);
        }
    }

    /**
     * Creates the TrainDetailsActivity injector; reached through
     * TrainDetailsActivitySubcomponentFactory.
     */
    final class TrainDetailsActivitySubcomponentBuilder implements TrainDetailsActivitySubcomponent.Builder {
        @Override
        public TrainDetailsActivitySubcomponent create(TrainDetailsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new TrainDetailsActivityInjectorImpl(instance);
        }
    }

    /**
     * Creates the CalendarActivity injector; reached through CalendarActivitySubcomponentFactory.
     */
    final class CalendarActivitySubcomponentBuilder implements CalendarActivitySubcomponent.Builder {
        @Override
        public CalendarActivitySubcomponent create(CalendarActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CalendarActivityInjectorImpl(instance);
        }
    }

    /**
     * Creates the MainActivity injector; reached through MainActivitySubcomponentFactory.
     */
    final class MainActivitySubcomponentBuilder implements MainActivitySubcomponent.Builder {
        @Override
        public MainActivitySubcomponent create(MainActivity instance) {
            Preconditions.checkNotNull(instance);
            return new MainActivityInjectorImpl(instance);
        }
    }

    /**
     * Order matters only among the last three assignments: contextProvider reads trainsAppProvider
     * and firebaseAnalyticsProvider reads contextProvider, so moving either above its source would
     * capture null. The thirteen factories only store this and call back into the component when a
     * builder is requested, so their order is free.
     */
    private void initialize(FirebaseProvider firebaseProviderParam, TrainsApp trainsAppParam) {

        this.mainActivitySubcomponentBuilderProvider = new MainActivitySubcomponentFactory(this);
        this.calendarActivitySubcomponentBuilderProvider = new CalendarActivitySubcomponentFactory(this);
        this.trainDetailsActivitySubcomponentBuilderProvider = new TrainDetailsActivitySubcomponentFactory(this);
        this.settingsActivitySubcomponentBuilderProvider = new SettingsActivitySubcomponentFactory(this);
        // Factory class names do not match the fields they fill; this pairing, not the names,
        // decides which builder each class in injectorFactories receives.
        this.platformSubcomponentBuilderProvider = new FragmentSubcomponentFactory(this);
        this.timetableSubcomponentBuilderProvider = new ActivitySubcomponentFactory(this);
        this.resultSubcomponentBuilderProvider = new ServiceSubcomponentFactory(this);
        this.searchSubcomponentBuilderProvider = new ReceiverSubcomponentFactory(this);
        this.routeSubcomponentBuilderProvider = new ContentProviderSubcomponentFactory(this);
        this.fareSubcomponentBuilderProvider = new MainActivityInjectorFactory(this);
        this.stationListSubcomponentBuilderProvider = new CalendarSubcomponentFactory(this);
        this.detailsSubcomponentBuilderProvider = new TrainDetailsSubcomponentFactory(this);
        this.trainsProviderSubcomponentBuilderProvider = new TrainsProviderSubcomponentFactory(this);
        // InstanceFactory returns this same app object on every get().
        this.trainsAppProvider = InstanceFactory.create(trainsAppParam);
        this.contextProvider = DoubleCheck.provider(AppContextProvider.create(trainsAppProvider));
        this.firebaseAnalyticsProvider =
                DoubleCheck.provider(FirebaseAnalyticsProvider.create(firebaseProviderParam, contextProvider));
    }

    /**
     * Reached through AndroidInjector once the component is built; it fills the application's
     * injector fields so the framework can later inject activities, fragments, services, receivers
     * and content providers.
     */
    @Override
    public void inject(TrainsApp trainsapp) {
        injectTrainsApp(trainsapp);
    }

    private TrainsApp injectTrainsApp(TrainsApp instance) {
        // Each setter receives its own newly built dispatcher, all backed by maps with identical
        // entries.
        DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
        // Marks the application as injected once the five framework dispatchers are set; the
        // support fragment dispatcher is set after it.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        // Fully qualified because dagger.android.DaggerApplication_MembersInjector is already
        // imported under the same simple name.
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
        return instance;
    }

    /**
     * Every activity injector follows one order: support and framework fragment dispatchers, then
     * a new presenter through BaseActivity_MembersInjector, then the shared FirebaseAnalytics. The
     * constructor argument is ignored.
     */
    private final class MainActivityInjectorImpl implements MainActivitySubcomponent {
        private MainActivityInjectorImpl(MainActivity instance) {
        }

        @Override
        public void inject(MainActivity instance) {
            injectMainActivity(instance);
        }

        private MainActivity injectMainActivity(MainActivity instance) {
            // A new dispatcher is built for each injection, so no two activity instances share
            // these objects.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
            // Each inject() call creates a new TimetablePresenterImpl, so a recreated activity
            // receives a different presenter.
            BaseActivity_MembersInjector.injectPresenter(instance, provideMainPresenter());
            MainActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
            return instance;
        }
    }

    /**
     * Receives a DatePresenter built from a new DatePresenterImpl.
     */
    private final class CalendarActivityInjectorImpl implements CalendarActivitySubcomponent {
        private CalendarActivityInjectorImpl(CalendarActivity instance) {
        }

        @Override
        public void inject(CalendarActivity instance) {
            injectCalendarActivity(instance);
        }

        private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
            BaseActivity_MembersInjector.injectPresenter(instance, provideCalendarPresenter());
            CalendarActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
            return instance;
        }
    }

    /**
     * Receives a TrainPresenter built from a new SearchPresenterImpl.
     */
    private final class TrainDetailsActivityInjectorImpl implements TrainDetailsActivitySubcomponent {
        private TrainDetailsActivityInjectorImpl(TrainDetailsActivity instance) {
        }

        @Override
        public void inject(TrainDetailsActivity instance) {
            injectTrainDetailsActivity(instance);
        }

        private TrainDetailsActivity injectTrainDetailsActivity(TrainDetailsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
            BaseActivity_MembersInjector.injectPresenter(instance, provideTrainDetailsPresenter());
            TrainDetailsActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
            return instance;
        }
    }

    private final class SettingsActivityInjectorImpl implements SettingsActivitySubcomponent {
        private SettingsActivityInjectorImpl(SettingsActivity instance) {
        }

        @Override
        public void inject(SettingsActivity instance) {
            injectSettingsActivity(instance);
        }

        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
            BaseActivity_MembersInjector.injectPresenter(instance, provideSettingsActivityPresenter());
            SettingsActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
            return instance;
        }
    }

    /**
     * Each fragment injector sets the child-fragment injector, a new presenter and, except for
     * FavoritesFragment, the shared FirebaseAnalytics. The constructor argument is unused.
     */
    private final class SettingsInjectorImpl implements PlatformSubcomponent {
        private SettingsInjectorImpl(SearchFragment instance) {
        }

        @Override
        public void inject(SearchFragment instance) {
            injectSearchFragment(instance);
        }

        private SearchFragment injectSearchFragment(SearchFragment instance) {
            // Fragments get only the support fragment dispatcher for their children, not the
            // framework one that activities also receive.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
            ViewInjector.injectPresenter(instance, provideSearchPresenter());
            SearchFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
            return instance;
        }
    }

    /**
     * Receives a SchedulePresenter built from a new AboutPresenterImpl.
     */
    private final class ServiceInjectorImpl implements TimetableSubcomponent {
        private ServiceInjectorImpl(ScheduleFragment instance) {
        }

        @Override
        public void inject(ScheduleFragment instance) {
            injectScheduleFragment(instance);
        }

        private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
            ViewInjector.injectPresenter(instance, provideSchedulePresenter());
            ScheduleFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
            return instance;
        }
    }

    /**
     * Receives a Train from its own provideTrain call.
     */
    private final class ReceiverInjectorImpl implements ResultSubcomponent {
        private ReceiverInjectorImpl(RouteListFragment instance) {
        }

        @Override
        public void inject(RouteListFragment instance) {
            injectRouteListFragment(instance);
        }

        private RouteListFragment injectRouteListFragment(RouteListFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
            ViewInjector.injectPresenter(instance, provideTrain());
            RouteListFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
            return instance;
        }
    }

    private final class ActivityInjectorImpl implements SearchSubcomponent {
        private ActivityInjectorImpl(RoutesDialogFragment instance) {
        }

        @Override
        public void inject(RoutesDialogFragment instance) {
            injectRoutesDialogFragment(instance);
        }

        private RoutesDialogFragment injectRoutesDialogFragment(RoutesDialogFragment instance) {
            // A dialog fragment: its child dispatcher is set through
            // DaggerAppCompatDialogFragment_MembersInjector and its presenter through
            // PresenterBinder, not the DaggerFragment and ViewInjector pair.
            DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
            PresenterBinder.injectPresenter(instance, provideTrain());
            RoutesDialogFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
            return instance;
        }
    }

    /**
     * Receives a StationPresenter built from a new StationPresenterImpl.
     */
    private final class FragmentInjectorImpl implements RouteSubcomponent {
        private FragmentInjectorImpl(PlacesFragment instance) {
        }

        @Override
        public void inject(PlacesFragment instance) {
            injectPlacesFragment(instance);
        }

        private PlacesFragment injectPlacesFragment(PlacesFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
            ViewInjector.injectPresenter(instance, provideRoutePresenter());
            PlacesFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
            return instance;
        }
    }

    /**
     * Receives a ScoreboardPresenter built from a new ExpressionPresenterImpl.
     */
    private final class TrainDetailsInjectorImpl implements FareSubcomponent {
        private TrainDetailsInjectorImpl(ScoreboardFragment instance) {
        }

        @Override
        public void inject(ScoreboardFragment instance) {
            injectScoreboardFragment(instance);
        }

        private ScoreboardFragment injectScoreboardFragment(ScoreboardFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
            ViewInjector.injectPresenter(instance, provideScoreboardPresenter());
            ScoreboardFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
            return instance;
        }
    }

    private final class TrainsAppInjectorImpl implements DetailsSubcomponent {
        private TrainsAppInjectorImpl(SettingsFragment instance) {
        }

        @Override
        public void inject(SettingsFragment instance) {
            injectSettingsFragment(instance);
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            // SettingsFragment's child dispatcher and presenter go through FragmentInjector and
            // PresenterInjector, not the DaggerFragment and ViewInjector pair that most other
            // fragments use.
            FragmentInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
            PresenterInjector.injectPresenter(instance, provideSettingsPresenter());
            SettingsFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
            return instance;
        }
    }

    private final class TrainsProviderSubcomponentInjector implements StationListSubcomponent {
        private TrainsProviderSubcomponentInjector(FavoritesFragment instance) {
        }

        @Override
        public void inject(FavoritesFragment instance) {
            injectFavoritesFragment(instance);
        }

        private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
            ViewInjector.injectPresenter(instance, provideStationListPresenter());
            return instance;
        }
    }

    /**
     * The one injector that sets no presenter or analytics: TrainsProvider receives only a
     * favorites database helper, obtained per injection from favoritesDbHelper.
     */
    private final class TrainsProviderInjector implements TrainsProviderSubcomponent {
        private TrainsProviderInjector(TrainsProvider instance) {
        }

        @Override
        public void inject(TrainsProvider instance) {
            injectTrainsProvider(instance);
        }

        private TrainsProvider injectTrainsProvider(TrainsProvider instance) {
            TrainsProvider_MembersInjector.injectFavoritesDbHelper(instance, favoritesDbHelper());
            return instance;
        }
    }
}
