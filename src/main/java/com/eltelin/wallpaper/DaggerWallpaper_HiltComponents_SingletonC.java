/*
 * Builds the app's dependency graph as a tree of Hilt components. The root singleton component is
 * made from an ApplicationContextModule, and an activity-retained component sits beneath it, with
 * activity, fragment, view, view-model and service components further down. Each child receives
 * references to its ancestors through its builder and reads their provider fields directly when it
 * needs a parent's object. Network, cache, database, DAO and config JSON objects are cached once
 * in the root, repositories are cached per activity-retained component, and view models are built
 * anew on each request. Every provider is a SwitchingProvider picked by an integer id, and
 * wrapping it in DoubleCheck makes it return one instance per component.
 */
package com.eltelin.wallpaper;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.eltelin.wallpaper.data.local.AppDatabases;
import com.eltelin.wallpaper.data.local.dao.FavoriteDao;
import com.eltelin.wallpaper.data.raw.ConfigJson;
import com.eltelin.wallpaper.data.repository.CategoryRepo;
import com.eltelin.wallpaper.data.repository.CategoryRepoImpl;
import com.eltelin.wallpaper.data.repository.ConfigRepo;
import com.eltelin.wallpaper.data.repository.ConfigRepoImpl;
import com.eltelin.wallpaper.data.repository.FavoriteRepo;
import com.eltelin.wallpaper.data.repository.FavoriteRepoImpl;
import com.eltelin.wallpaper.data.repository.ImageRepo;
import com.eltelin.wallpaper.data.repository.ImageRepoImpl;
import com.eltelin.wallpaper.data.repository.ScreenDataRepo;
import com.eltelin.wallpaper.data.repository.ScreenDataRepoImpl;
import com.eltelin.wallpaper.di.LocalDataModule;
import com.eltelin.wallpaper.di.LocalDataModule_ProvideCacheFactory;
import com.eltelin.wallpaper.di.LocalDataModule_ProvideDatabaseFactory;
import com.eltelin.wallpaper.di.LocalDataModule_ProvideFavoriteDaoFactory;
import com.eltelin.wallpaper.di.LocalDataModule_ProvideRawConfigJsonFactory;
import com.eltelin.wallpaper.di.NetworkModule;
import com.eltelin.wallpaper.di.NetworkModule_ProvideBloggerServiceFactory;
import com.eltelin.wallpaper.di.NetworkModule_ProvideConverterFactoryFactory;
import com.eltelin.wallpaper.di.NetworkModule_ProvideHttpClientFactory;
import com.eltelin.wallpaper.di.NetworkModule_ProvideRetrofitFactory;
import com.eltelin.wallpaper.presentation.ImageViewModel;
import com.eltelin.wallpaper.presentation.ImageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltelin.wallpaper.presentation.ShareViewModel;
import com.eltelin.wallpaper.presentation.ShareViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltelin.wallpaper.screen.activity.category.CategoryActivity;
import com.eltelin.wallpaper.screen.activity.collection.CollectionActivity;
import com.eltelin.wallpaper.screen.activity.detail.DetailActivity;
import com.eltelin.wallpaper.screen.activity.favorite.FavoriteActivity;
import com.eltelin.wallpaper.screen.activity.home.HomeActivity;
import com.eltelin.wallpaper.screen.activity.splash.LogoActivity;
import com.share.api.data.remote.service.BloggerService;
import com.share.cache.CacheContract;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Only entry point is the static builder(); the private constructor keeps the outer class from
 * being instantiated, so it serves purely as a namespace for the nested builders and components.
 */
public final class DaggerWallpaper_HiltComponents_SingletonC {
    private DaggerWallpaper_HiltComponents_SingletonC() {
    }

    /**
     * Returns a fresh Builder on each call; builders share no state, so two calls can produce two
     * independent singleton components with separate caches.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the one module the root component needs; the other three setters only null-check
     * their argument and then drop it, so passing them changes nothing.
     */
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        /**
         * requireNonNull throws NullPointerException at once on null, so build() can only see
         * either an unset field or a real module.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
            return this;
        }

        public Wallpaper_HiltComponents.SingletonC build() {
            // build() fails through checkBuilderRequirement if applicationContextModule(...) was
            // never called; there is no default for it.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }

        /**
         * Checks the argument for null and returns without storing it; the component never reads
         * this module afterwards.
         */
        @Deprecated
        public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
            Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
            return this;
        }

        /**
         * The instance is checked and discarded; LocalDataModule bindings are reached through the
         * static LocalDataModule_*Factory calls in SwitchingProvider.get, so the argument has no
         * effect on what gets built.
         */
        @Deprecated
        public Builder localDataModule(LocalDataModule localDataModule) {
            Objects.requireNonNull(localDataModule);
            return this;
        }

        /**
         * Same as localDataModule: the argument is only null-checked, and network objects come
         * from the static NetworkModule_*Factory calls.
         */
        @Deprecated
        public Builder networkModule(NetworkModule networkModule) {
            Objects.requireNonNull(networkModule);
            return this;
        }
    }

    /**
     * Root component: holds the application context module and eight scoped providers, and hands
     * out retained and service builders that carry a reference back to this instance.
     */
    public static final class SingletonCImpl extends Wallpaper_HiltComponents.SingletonC {
        /**
         * Self-reference passed to each SwitchingProvider and child builder so they can read this
         * component's provider fields and module.
         */
        private final SingletonCImpl singletonCImpl = this;

        private final ApplicationContextModule applicationContextModule;

        /**
         * These provider fields are raw-typed and assigned once in initialize; every reader casts
         * the result of get(), e.g. (Retrofit) provideRetrofitProvider.get() or (CacheContract)
         * provideCacheProvider.get().
         */
        private Provider provideHttpClientProvider;

        private Provider provideConverterFactoryProvider;

        private Provider provideRetrofitProvider;

        private Provider provideBloggerServiceProvider;

        private Provider provideCacheProvider;

        private Provider provideDatabaseProvider;

        private Provider provideFavoriteDaoProvider;

        private Provider provideRawConfigJsonProvider;

        /**
         * The module is stored before initialize runs; the providers read it only inside get(),
         * which cannot be called before the constructor returns.
         */
        private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            initialize(applicationContextModuleParam);

        }

        /**
         * Runs once, from the constructor; the order of assignments need not follow dependency
         * order, because a SwitchingProvider reads sibling fields only inside get(), by which time
         * all eight fields are set.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ApplicationContextModule applicationContextModuleParam) {
            // Every singleton binding is wrapped by DoubleCheck.provider and handed out through
            // that wrapper. The ids must match the cases in SwitchingProvider.get; a wrong id gives
            // the wrong type and fails only at the cast.
            this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
            this.provideConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonCImpl, 3));
            // Retrofit (id 1) depends on ids 2 and 3, and BloggerService (id 0) depends on id 1;
            // the first provideBloggerServiceProvider.get() runs case 0, which calls the Retrofit
            // provider, which builds the HTTP client and converter once, and each result then
            // stays cached in its own DoubleCheck.
            this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 1));
            this.provideBloggerServiceProvider = DoubleCheck.provider(new SwitchingProvider<BloggerService>(singletonCImpl, 0));
            this.provideCacheProvider = DoubleCheck.provider(new SwitchingProvider<CacheContract>(singletonCImpl, 4));
            // AppDatabases (id 6) feeds FavoriteDao (id 5); both are wrapped, so every DAO request
            // after the first reuses the same database object.
            this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabases>(singletonCImpl, 6));
            this.provideFavoriteDaoProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteDao>(singletonCImpl, 5));
            this.provideRawConfigJsonProvider = DoubleCheck.provider(new SwitchingProvider<ConfigJson>(singletonCImpl, 7));
        }

        /**
         * Empty body: this component sets no fields on the Wallpaper instance.
         */
        @Override
        public void injectWallpaper(Wallpaper wallpaper) {
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns a fixed empty set; nothing is added to it here.
            return Collections.<Boolean>emptySet();
        }

        /**
         * A new builder is returned on each call, and its build() creates a new
         * ActivityRetainedCImpl, so each retained scope gets its own repository caches on top of
         * the shared singletons.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * Service components take only this root as parent; they hold no activity-level state.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl);
        }

        /**
         * One class serves all eight root bindings and chooses the factory by id; it caches
         * nothing itself, so the one-instance guarantee comes only from the DoubleCheck wrapper
         * added in initialize, and an unwrapped instance would build a new object on each get().
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Inputs are pulled through the component's wrapped provider fields rather than by
                // calling sibling factories, so objects such as Retrofit or the database are
                // created once even when several bindings need them.
                switch (id) {
                    case 0: // com.share.api.data.remote.service.BloggerService
                    return (T) NetworkModule_ProvideBloggerServiceFactory.provideBloggerService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

                    case 1: // retrofit2.Retrofit
                    return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit((OkHttpClient) singletonCImpl.provideHttpClientProvider.get(), (GsonConverterFactory) singletonCImpl.provideConverterFactoryProvider.get());

                    case 2: // okhttp3.OkHttpClient
                    // The HTTP client and the converter factory take no inputs, so they are the
                    // leaves of the network chain.
                    return (T) NetworkModule_ProvideHttpClientFactory.provideHttpClient();

                    case 3: // retrofit2.converter.gson.GsonConverterFactory
                    return (T) NetworkModule_ProvideConverterFactoryFactory.provideConverterFactory();

                    case 4: // com.share.cache.CacheContract
                    // Context comes from the application context module passed to the builder.
                    return (T) LocalDataModule_ProvideCacheFactory.provideCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 5: // com.eltelin.wallpaper.data.local.dao.FavoriteDao
                    return (T) LocalDataModule_ProvideFavoriteDaoFactory.provideFavoriteDao((AppDatabases) singletonCImpl.provideDatabaseProvider.get());

                    case 6: // com.eltelin.wallpaper.data.local.AppDatabases
                    // The database, cache and config JSON all receive the same application Context
                    // taken from the module given to the builder.
                    return (T) LocalDataModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 7: // com.eltelin.wallpaper.data.raw.ConfigJson
                    return (T) LocalDataModule_ProvideRawConfigJsonFactory.provideRawConfigJson(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    default:
                    // Any id outside 0 to 7 throws an AssertionError that carries the bad id.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Needs nothing beyond the root reference, so build() has no requirement check and always
     * returns a new retained component.
     */
    public static final class ActivityRetainedCBuilder implements Wallpaper_HiltComponents.ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public Wallpaper_HiltComponents.ActivityRetainedC build() {
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }

    /**
     * Keeps both ancestors so the activity component and everything under it can reach the root
     * and retained providers.
     */
    public static final class ActivityCBuilder implements Wallpaper_HiltComponents.ActivityC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Activity activity;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Objects.requireNonNull(activity);
            return this;
        }

        @Override
        public Wallpaper_HiltComponents.ActivityC build() {
            // Fails through checkBuilderRequirement if activity(...) was not called first; the
            // same check guards the other builders below.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // The Activity is passed on, but the ActivityCImpl constructor does not keep it.
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Keeps all three ancestors; the only required input is the View, checked in build().
     */
    public static final class ViewCBuilder implements Wallpaper_HiltComponents.ViewC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Objects.requireNonNull(view);
            return this;
        }

        @Override
        public Wallpaper_HiltComponents.ViewC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            // The view is handed to ViewCImpl, whose constructor does not keep it.
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Needs two inputs; build() checks SavedStateHandle before ViewModelLifecycle, so when both
     * are missing the failure names SavedStateHandle.
     */
    public static final class ViewModelCBuilder implements Wallpaper_HiltComponents.ViewModelC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Objects.requireNonNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
            return this;
        }

        /**
         * Both checks must pass before ViewModelCImpl is created; the component inherits the
         * retained parent it was built with, which decides which repository instances its view
         * models get.
         */
        @Override
        public Wallpaper_HiltComponents.ViewModelC build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Has the longest ancestor chain here, from root through activity to fragment, and requires
     * only the View.
     */
    public static final class ViewWithFragmentCBuilder implements Wallpaper_HiltComponents.ViewWithFragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Objects.requireNonNull(view);
            return this;
        }

        @Override
        public Wallpaper_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Built by an activity component; the Fragment must be set before build() or the requirement
     * check fails.
     */
    public static final class FragmentCBuilder implements Wallpaper_HiltComponents.FragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Objects.requireNonNull(fragment);
            return this;
        }

        @Override
        public Wallpaper_HiltComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Keeps its ancestors but offers no bindings of its own; the View passed in is dropped after
     * construction.
     */
    public static final class ViewCImpl extends Wallpaper_HiltComponents.ViewC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final ViewCImpl viewCImpl = this;

        private ViewCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }
    }

    /**
     * One instance per view model component; holds two unscoped view model providers and exposes
     * them by class name.
     */
    public static final class ViewModelCImpl extends Wallpaper_HiltComponents.ViewModelC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl = this;

        private Provider imageViewModelProvider;

        private Provider shareViewModelProvider;

        private ViewModelCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

            // The saved state handle and lifecycle reach initialize but neither provider uses
            // them, since neither view model constructor takes them.
            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                final ViewModelLifecycle viewModelLifecycleParam) {
            // These providers are not wrapped in DoubleCheck, so each get() builds a new view
            // model, while the repositories passed in come from the retained component's cached
            // providers.
            this.imageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.shareViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);

        }

        /**
         * Builds a new two-entry map on each call, keyed by fully qualified class name, e.g. the
         * ImageViewModel name maps to imageViewModelProvider.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2).put("com.eltelin.wallpaper.presentation.ImageViewModel", imageViewModelProvider)
                    .put("com.eltelin.wallpaper.presentation.ShareViewModel", shareViewModelProvider).build();
        }

        /**
         * Picks the view model by id: 0 builds ImageViewModel, 1 builds ShareViewModel; any other
         * id throws.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: { // com.eltelin.wallpaper.presentation.ImageViewModel
                    // ConfigRepo here is the same object that case 1 passes to ShareViewModel
                    // within one retained component, because both read the DoubleCheck-wrapped
                    // configRepoImplProvider.
                    ImageRepo imageRepo = (ImageRepo) activityRetainedCImpl.imageRepoImplProvider.get();
                    FavoriteRepo favoriteRepo = (FavoriteRepo) activityRetainedCImpl.favoriteRepoImplProvider.get();
                    ConfigRepo configRepo = (ConfigRepo) activityRetainedCImpl.configRepoImplProvider.get();
                    // The view model gets the Application from the module, while the root bindings
                    // get the application Context.
                    return (T) new ImageViewModel(imageRepo, favoriteRepo, configRepo, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
                    }

                    case 1: { // com.eltelin.wallpaper.presentation.ShareViewModel
                    ConfigRepo configRepo = (ConfigRepo) activityRetainedCImpl.configRepoImplProvider.get();
                    CategoryRepo categoryRepo = (CategoryRepo) activityRetainedCImpl.categoryRepoImplProvider.get();
                    ScreenDataRepo screenDataRepo = (ScreenDataRepo) activityRetainedCImpl.screenDataRepoImplProvider.get();
                    return (T) new ShareViewModel(configRepo, categoryRepo, screenDataRepo, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
                    }

                    default:
                    // An id other than 0 or 1 throws an AssertionError carrying that id.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Each instance caches one retained lifecycle and five repositories; the repositories are
     * built from the root's shared singletons, so only the repository objects differ between
     * retained components.
     */
    public static final class ActivityRetainedCImpl extends Wallpaper_HiltComponents.ActivityRetainedC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        private Provider provideActivityRetainedLifecycleProvider;

        private Provider imageRepoImplProvider;

        private Provider favoriteRepoImplProvider;

        private Provider configRepoImplProvider;

        private Provider categoryRepoImplProvider;

        private Provider screenDataRepoImplProvider;

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;

            initialize();

        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // The retained lifecycle is wrapped like the repositories, so
            // getActivityRetainedLifecycle returns the same RetainedLifecycleImpl for the life of
            // this component.
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
            this.imageRepoImplProvider = DoubleCheck.provider(new SwitchingProvider<ImageRepo>(singletonCImpl, activityRetainedCImpl, 1));
            this.favoriteRepoImplProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteRepo>(singletonCImpl, activityRetainedCImpl, 2));
            this.configRepoImplProvider = DoubleCheck.provider(new SwitchingProvider<ConfigRepo>(singletonCImpl, activityRetainedCImpl, 3));
            this.categoryRepoImplProvider = DoubleCheck.provider(new SwitchingProvider<CategoryRepo>(singletonCImpl, activityRetainedCImpl, 4));
            this.screenDataRepoImplProvider = DoubleCheck.provider(new SwitchingProvider<ScreenDataRepo>(singletonCImpl, activityRetainedCImpl, 5));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * The first call creates the RetainedLifecycleImpl through case 0; later calls return that
         * cached object.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Resolves the retained bindings by id and reaches the root's providers for their inputs;
         * like the root version it caches nothing itself.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Repository inputs come from root providers, so ImageRepoImpl, ConfigRepoImpl and
                // CategoryRepoImpl share one BloggerService and one CacheContract, even across
                // different retained components.
                switch (id) {
                    case 0: // dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
                    return (T) new RetainedLifecycleImpl();

                    case 1: // com.eltelin.wallpaper.data.repository.ImageRepo
                    return (T) new ImageRepoImpl((BloggerService) singletonCImpl.provideBloggerServiceProvider.get(), (CacheContract) singletonCImpl.provideCacheProvider.get());

                    case 2: // com.eltelin.wallpaper.data.repository.FavoriteRepo
                    return (T) new FavoriteRepoImpl((FavoriteDao) singletonCImpl.provideFavoriteDaoProvider.get());

                    case 3: // com.eltelin.wallpaper.data.repository.ConfigRepo
                    // ConfigRepoImpl takes four inputs; if no repository has yet asked for
                    // BloggerService, this call also builds the HTTP client, converter and
                    // Retrofit through the root chain.
                    return (T) new ConfigRepoImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (BloggerService) singletonCImpl.provideBloggerServiceProvider.get(), (CacheContract) singletonCImpl.provideCacheProvider.get(), (ConfigJson) singletonCImpl.provideRawConfigJsonProvider.get());

                    case 4: // com.eltelin.wallpaper.data.repository.CategoryRepo
                    return (T) new CategoryRepoImpl((BloggerService) singletonCImpl.provideBloggerServiceProvider.get(), (CacheContract) singletonCImpl.provideCacheProvider.get());

                    case 5: // com.eltelin.wallpaper.data.repository.ScreenDataRepo
                    // ScreenDataRepoImpl needs only the shared cache, so creating it does not
                    // touch the network chain.
                    return (T) new ScreenDataRepoImpl((CacheContract) singletonCImpl.provideCacheProvider.get());

                    default:
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Its only parent is the root, so services can reach singletons but not retained or activity
     * objects.
     */
    public static final class ServiceCBuilder implements Wallpaper_HiltComponents.ServiceC.Builder {
        private final SingletonCImpl singletonCImpl;

        private Service service;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Objects.requireNonNull(service);
            return this;
        }

        @Override
        public Wallpaper_HiltComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            // The Service is passed on, but the ServiceCImpl constructor does not keep it.
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * Serves an activity: creates view model builders bound to its retained parent and fragment
     * and view builders bound to itself.
     */
    public static final class ActivityCImpl extends Wallpaper_HiltComponents.ActivityC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl = this;

        private ActivityCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        /**
         * Each call builds a new factory from the two view model keys and a new ViewModelCBuilder
         * tied to this activity's retained parent, so view models made through it share that
         * parent's repositories.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        /**
         * Builds a new two-element set of view model keys on each call, one key from each view
         * model's key factory.
         */
        @Override
        public Set<String> getViewModelKeys() {
            return SetBuilder.<String>newSetBuilder(2).add(ImageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ShareViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * This and the six inject methods after it have empty bodies, so the component injects no
         * fields into any of these seven activities.
         */
        @Override
        public void injectHomeActivity(HomeActivity homeActivity) {
        }

        @Override
        public void injectLogoActivity(LogoActivity logoActivity) {
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
        }

        @Override
        public void injectCollectionActivity(CollectionActivity collectionActivity) {
        }

        @Override
        public void injectCategoryActivity(CategoryActivity categoryActivity) {
        }

        @Override
        public void injectFavoriteActivity(FavoriteActivity favoriteActivity) {
        }

        @Override
        public void injectDetailActivity(DetailActivity detailActivity) {
        }
    }

    /**
     * Keeps its four ancestors but offers no bindings; the View is dropped after construction.
     */
    public static final class ViewWithFragmentCImpl extends Wallpaper_HiltComponents.ViewWithFragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;


        }
    }

    /**
     * Keeps only the root reference and offers no bindings; the Service passed in is not stored.
     */
    public static final class ServiceCImpl extends Wallpaper_HiltComponents.ServiceC {
        private final SingletonCImpl singletonCImpl;

        private final ServiceCImpl serviceCImpl = this;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;


        }
    }

    /**
     * Child of an activity component; it offers view model creation by delegating to that activity
     * component and hands out view-with-fragment builders.
     */
    public static final class FragmentCImpl extends Wallpaper_HiltComponents.FragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }

        /**
         * Delegates to the host activity's component, so a fragment gets the same keys and a view
         * model builder tied to the same retained component as its activity.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Returns a new builder on each call, carrying this fragment component together with
            // its three ancestors.
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }
    }
}
