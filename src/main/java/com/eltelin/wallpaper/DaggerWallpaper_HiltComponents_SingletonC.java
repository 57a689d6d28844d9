package com.eltelin.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.r0_2;

import b9.g_2;

import com.google.android.gms.internal.ads.oo;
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

import d9.f_2;
import d9.h_2;
import d9.o_2;
import d9.p_2;

import fd.z_2;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import wb.b_2;
import wb.c_2;
import wb.d_2;
import wb.e_2;

import wc.c0_2;

import xb.i_2;

import zd.t0_2;

public final class DaggerWallpaper_HiltComponents_SingletonC {
    private DaggerWallpaper_HiltComponents_SingletonC() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private yb.a_2 applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(yb.a_2 applicationContextModule) {
            this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
            return this;
        }

        public Wallpaper_HiltComponents.SingletonC build() {
            // build() fails through c0_2.x if applicationContextModule(...) was never called;
            // there is no default for it.
            c0_2.x(yb.a_2.class, applicationContextModule);
            return new SingletonCImpl(applicationContextModule);
        }

        @Deprecated
        public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(vb.a_2 hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
            // The method always throws, so calling it aborts building the component.
            throw null;
        }

        /**
         * Kept for its signature only: the module is checked for null and then dropped, since its
         * providers are reached through static factory methods.
         */
        @Deprecated
        public Builder localDataModule(LocalDataModule localDataModule) {
            Objects.requireNonNull(localDataModule);
            return this;
        }

        @Deprecated
        public Builder networkModule(NetworkModule networkModule) {
            Objects.requireNonNull(networkModule);
            return this;
        }
    }

    /**
     * Root component. Holds one provider field for each singleton-scoped binding, and every child
     * component reaches those bindings through its reference to this.
     */
    public static final class SingletonCImpl extends Wallpaper_HiltComponents.SingletonC {
        private final SingletonCImpl singletonCImpl = this;

        private final yb.a_2 applicationContextModule;

        private bc.a_2 provideHttpClientProvider;

        private bc.a_2 provideConverterFactoryProvider;

        private bc.a_2 provideRetrofitProvider;

        private bc.a_2 provideBloggerServiceProvider;

        private bc.a_2 provideCacheProvider;

        private bc.a_2 provideDatabaseProvider;

        private bc.a_2 provideFavoriteDaoProvider;

        private bc.a_2 provideRawConfigJsonProvider;

        private SingletonCImpl(yb.a_2 applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            initialize(applicationContextModuleParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final yb.a_2 applicationContextModuleParam) {
            // Every singleton binding is wrapped by ac.a_2.a and handed out through that wrapper.
            // The ids must match the cases in SwitchingProvider.get; a wrong id gives the wrong
            // type and fails only at the cast.
            this.provideHttpClientProvider = ac.a_2.a(new SwitchingProvider<z_2>(singletonCImpl, 2));
            this.provideConverterFactoryProvider = ac.a_2.a(new SwitchingProvider<ae.a_2>(singletonCImpl, 3));
            // The Retrofit provider pulls the HTTP client and converter through their own fields,
            // so those fields have to be set before anyone calls get() on this one.
            this.provideRetrofitProvider = ac.a_2.a(new SwitchingProvider<t0_2>(singletonCImpl, 1));
            this.provideBloggerServiceProvider = ac.a_2.a(new SwitchingProvider<BloggerService>(singletonCImpl, 0));
            this.provideCacheProvider = ac.a_2.a(new SwitchingProvider<CacheContract>(singletonCImpl, 4));
            // The database gets its own provider because the DAO (id 5) reads it through
            // provideDatabaseProvider rather than building one itself.
            this.provideDatabaseProvider = ac.a_2.a(new SwitchingProvider<AppDatabases>(singletonCImpl, 6));
            this.provideFavoriteDaoProvider = ac.a_2.a(new SwitchingProvider<FavoriteDao>(singletonCImpl, 5));
            this.provideRawConfigJsonProvider = ac.a_2.a(new SwitchingProvider<ConfigJson>(singletonCImpl, 7));
        }

        @Override
        public void injectWallpaper(Wallpaper wallpaper) {
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns the fixed set p_2.l; nothing is added to it here.
            return p_2.l;
        }

        @Override
        public b_2 retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        @Override
        public d_2 serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl);
        }

        /**
         * Maps one integer id to one binding, so only a single provider class is needed for all
         * the singleton bindings. An unknown id fails with an AssertionError.
         */
        public static final class SwitchingProvider<T> implements bc.a_2 {
            private final SingletonCImpl singletonCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.share.api.data.remote.service.BloggerService
                    // Depends on the Retrofit instance from id 1, so the service comes from the
                    // single wrapped Retrofit provider.
                    return (T) NetworkModule_ProvideBloggerServiceFactory.provideBloggerService((t0_2) singletonCImpl.provideRetrofitProvider.get());

                    case 1: // zd.t0_2
                    return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit((z_2) singletonCImpl.provideHttpClientProvider.get(), (ae.a_2) singletonCImpl.provideConverterFactoryProvider.get());

                    case 2: // fd.z_2
                    return (T) NetworkModule_ProvideHttpClientFactory.provideHttpClient();

                    case 3: // ae.a_2
                    return (T) NetworkModule_ProvideConverterFactoryFactory.provideConverterFactory();

                    case 4: { // com.share.cache.CacheContract
                    // Context comes from the application context module passed to the builder and
                    // is checked by c0_2.G before it is used.
                    Context context = singletonCImpl.applicationContextModule.a;
                    c0_2.G(context);
                    return (T) LocalDataModule_ProvideCacheFactory.provideCache(context);
                    }

                    case 5: // com.eltelin.wallpaper.data.local.dao.FavoriteDao
                    return (T) LocalDataModule_ProvideFavoriteDaoFactory.provideFavoriteDao((AppDatabases) singletonCImpl.provideDatabaseProvider.get());

                    case 6: { // com.eltelin.wallpaper.data.local.AppDatabases
                    Context context = singletonCImpl.applicationContextModule.a;
                    c0_2.G(context);
                    return (T) LocalDataModule_ProvideDatabaseFactory.provideDatabase(context);
                    }

                    case 7: { // com.eltelin.wallpaper.data.raw.ConfigJson
                    Context context = singletonCImpl.applicationContextModule.a;
                    c0_2.G(context);
                    return (T) LocalDataModule_ProvideRawConfigJsonFactory.provideRawConfigJson(context);
                    }

                    default:
                    // This is reached only if initialize hands out an id that has no case here.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * A new ActivityRetainedCImpl comes from each build(), so each one gets its own repository
     * instances.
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
            // Fails through c0_2.x if activity(...) was not called first; the same check guards
            // the other builders below.
            c0_2.x(Activity.class, activity);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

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
            c0_2.x(View.class, view);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    public static final class ViewModelCBuilder implements Wallpaper_HiltComponents.ViewModelC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private r0_2 savedStateHandle;

        private tb.b_2 viewModelLifecycle;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(r0_2 handle) {
            this.savedStateHandle = Objects.requireNonNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(tb.b_2 viewModelLifecycle) {
            this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
            return this;
        }

        @Override
        public Wallpaper_HiltComponents.ViewModelC build() {
            // Both the saved-state handle and the lifecycle must be set before build(). The
            // lifecycle is passed on but is not used by any binding shown here.
            c0_2.x(r0_2.class, savedStateHandle);
            c0_2.x(tb.b_2.class, viewModelLifecycle);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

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
            c0_2.x(View.class, view);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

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
            c0_2.x(Fragment.class, fragment);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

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
     * One instance per view model creation. Its providers build view models from repositories
     * scoped to the enclosing retained component.
     */
    public static final class ViewModelCImpl extends Wallpaper_HiltComponents.ViewModelC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl = this;

        private bc.a_2 imageViewModelProvider;

        private bc.a_2 shareViewModelProvider;

        private ViewModelCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, r0_2 savedStateHandleParam,
                tb.b_2 viewModelLifecycleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final r0_2 savedStateHandleParam,
                final tb.b_2 viewModelLifecycleParam) {
            // Left unscoped on purpose, unlike the singleton and retained providers: a view model
            // is created once per request through the factory.
            this.imageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.shareViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);

        }

        /**
         * Builds the map from view model class name to its provider each time it is called. The
         * providers are unscoped, so every get() makes a new view model.
         */
        @Override
        public Map<String, bc.a_2> getHiltViewModelMap() {
            bc.a_2 imageViewModelProvider = this.imageViewModelProvider;
            bc.a_2 shareViewModelProvider = this.shareViewModelProvider;
            j8.d_2.n("com.eltelin.wallpaper.presentation.ImageViewModel", imageViewModelProvider);
            j8.d_2.n("com.eltelin.wallpaper.presentation.ShareViewModel", shareViewModelProvider);
            Object[] entries = {"com.eltelin.wallpaper.presentation.ImageViewModel", imageViewModelProvider,
                    "com.eltelin.wallpaper.presentation.ShareViewModel", shareViewModelProvider};
            // Two keys and two values go in, so the open-addressing table below is sized for
            // exactly two entries; the three branches differ only in slot width (byte, short or
            // int).
            g_2.j(2, 2);
            // Open-addressing hash table over the key/value array; the slot width depends on the table size
            int tableSize = h_2.q(2);
            int mask = tableSize - 1;
            f_2 duplicate = null;
            Object table;
            if (tableSize <= 128) {
                byte[] byteTable = new byte[tableSize];
                table = byteTable;
                // Fill with -1 so an empty slot reads back as 255 once masked with 0xff; a real
                // slot holds an even key index into entries (0 or 2 here), which never collides
                // with 255.
                Arrays.fill(byteTable, (byte) -1);
                int entry = 0;
                int kept = 0;
                while (entry < 2) {
                    int keyIndex = entry * 2;
                    int outIndex = kept * 2;
                    Object key = entries[keyIndex];
                    Objects.requireNonNull(key);
                    // Keys sit at even indexes and values at odd ones, so XOR with 1 turns a key
                    // index into the index of its value.
                    Object value = entries[1 ^ keyIndex];
                    Objects.requireNonNull(value);
                    // The spread hash is masked on each probe pass, so slot++ wraps around the
                    // table instead of running off the end.
                    int slot = com.bumptech.glide.d_2.P(key.hashCode());
                    while (true) {
                        slot &= mask;
                        int existing = byteTable[slot] & 0xff;
                        if (existing == 255) {
                            byteTable[slot] = (byte) outIndex;
                            // Once a duplicate has been folded in, kept trails entry, so the later
                            // pairs are shifted down to keep the entries array packed with no
                            // gaps.
                            if (kept < entry) {
                                entries[outIndex] = key;
                                entries[outIndex ^ 1] = value;
                            }
                            kept++;
                        } else {
                            // A different key in the slot is a collision: step to the next slot.
                            // Only an equal key counts as a duplicate.
                            if (!key.equals(entries[existing])) {
                                slot++;
                                continue;
                            }
                            int valueIndex = existing ^ 1;
                            Object oldValue = entries[valueIndex];
                            Objects.requireNonNull(oldValue);
                            // A repeated key keeps the later value, and the clash is recorded so
                            // the map can be rejected once the build finishes.
                            duplicate = new f_2(key, value, oldValue);
                            entries[valueIndex] = value;
                        }
                        entry++;
                        break;
                    }
                }
                // A count below 2 means some key came twice; the table is wrapped together with
                // the count and the clash, and that wrapper is later turned into an exception.
                if (kept != 2) {
                    table = new Object[]{table, kept, duplicate};
                }
            } else if (tableSize <= 32768) {
                short[] shortTable = new short[tableSize];
                table = shortTable;
                Arrays.fill(shortTable, (short) -1);
                int entry = 0;
                int kept = 0;
                while (entry < 2) {
                    int keyIndex = entry * 2;
                    int outIndex = kept * 2;
                    Object key = entries[keyIndex];
                    Objects.requireNonNull(key);
                    Object value = entries[keyIndex ^ 1];
                    Objects.requireNonNull(value);
                    int slot = com.bumptech.glide.d_2.P(key.hashCode());
                    while (true) {
                        slot &= mask;
                        // Masking with 0xffff reads a -1 fill as 65535, the marker for an empty
                        // slot in a short table.
                        int existing = shortTable[slot] & 0xffff;
                        if (existing == 65535) {
                            shortTable[slot] = (short) outIndex;
                            if (kept < entry) {
                                entries[outIndex] = key;
                                entries[outIndex ^ 1] = value;
                            }
                            kept++;
                        } else {
                            if (!key.equals(entries[existing])) {
                                slot++;
                                continue;
                            }
                            int valueIndex = existing ^ 1;
                            Object oldValue = entries[valueIndex];
                            Objects.requireNonNull(oldValue);
                            duplicate = new f_2(key, value, oldValue);
                            entries[valueIndex] = value;
                        }
                        entry++;
                        break;
                    }
                }
                if (kept != 2) {
                    table = new Object[]{table, kept, duplicate};
                }
            } else {
                int[] intTable = new int[tableSize];
                table = intTable;
                Arrays.fill(intTable, -1);
                int entry = 0;
                int kept = 0;
                while (entry < 2) {
                    int keyIndex = entry * 2;
                    int outIndex = kept * 2;
                    Object key = entries[keyIndex];
                    Objects.requireNonNull(key);
                    Object value = entries[keyIndex ^ 1];
                    Objects.requireNonNull(value);
                    int slot = com.bumptech.glide.d_2.P(key.hashCode());
                    while (true) {
                        slot &= mask;
                        int existing = intTable[slot];
                        // The int table holds indexes unmasked, so -1 itself marks an empty slot.
                        if (existing == -1) {
                            intTable[slot] = outIndex;
                            if (kept < entry) {
                                entries[outIndex] = key;
                                entries[outIndex ^ 1] = value;
                            }
                            kept++;
                        } else {
                            if (!key.equals(entries[existing])) {
                                slot++;
                                continue;
                            }
                            int valueIndex = existing ^ 1;
                            Object oldValue = entries[valueIndex];
                            Objects.requireNonNull(oldValue);
                            duplicate = new f_2(key, value, oldValue);
                            entries[valueIndex] = value;
                        }
                        entry++;
                        break;
                    }
                }
                if (kept != 2) {
                    table = new Object[]{table, kept, duplicate};
                }
            }
            // Only a bare slot array means every key was unique; the map built here is backed
            // directly by the packed entries array.
            if (!(table instanceof Object[])) {
                return new o_2(2, table, entries);
            }
            f_2 duplicateEntry = (f_2) ((Object[]) table)[2];
            Object duplicateKey = duplicateEntry.a;
            String keyText = String.valueOf(duplicateKey);
            String valueText = String.valueOf(duplicateEntry.b);
            String otherKeyText = String.valueOf(duplicateKey);
            String otherValueText = String.valueOf(duplicateEntry.c);
            // The 39 covers the fixed text of the message: "Multiple entries with same key: " is
            // 32 characters, two "=" add 2 and " and " adds 5, giving 39.
            int capacity = keyText.length() + 39 + valueText.length() + otherKeyText.length() + otherValueText.length();
            String message = oo.y(new StringBuilder(capacity).append("Multiple entries with same key: ").append(keyText)
                    .append("=").append(valueText), " and ", otherKeyText, "=", otherValueText);
            // Both view model keys are fixed string literals, so this is reached only if the two
            // names are ever made the same.
            throw new IllegalArgumentException(message);

        }

        public static final class SwitchingProvider<T> implements bc.a_2 {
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
                    // The repositories come from the activity-retained scope, so view models under
                    // the same retained component share the same repo instances.
                    ImageRepo imageRepo = (ImageRepo) activityRetainedCImpl.imageRepoImplProvider.get();
                    FavoriteRepo favoriteRepo = (FavoriteRepo) activityRetainedCImpl.favoriteRepoImplProvider.get();
                    ConfigRepo configRepo = (ConfigRepo) activityRetainedCImpl.configRepoImplProvider.get();
                    // The application is derived from the stored context and checked by c0_2.G
                    // before the view model is built.
                    Application application = j8.d_2.J(singletonCImpl.applicationContextModule.a);
                    c0_2.G(application);
                    return (T) new ImageViewModel(imageRepo, favoriteRepo, configRepo, application);
                    }

                    case 1: { // com.eltelin.wallpaper.presentation.ShareViewModel
                    ConfigRepo configRepo = (ConfigRepo) activityRetainedCImpl.configRepoImplProvider.get();
                    CategoryRepo categoryRepo = (CategoryRepo) activityRetainedCImpl.categoryRepoImplProvider.get();
                    ScreenDataRepo screenDataRepo = (ScreenDataRepo) activityRetainedCImpl.screenDataRepoImplProvider.get();
                    Application application = j8.d_2.J(singletonCImpl.applicationContextModule.a);
                    c0_2.G(application);
                    return (T) new ShareViewModel(configRepo, categoryRepo, screenDataRepo, application);
                    }

                    default:
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Lives across configuration changes of one activity. The repository providers here are
     * scoped, so each repo is created at most once per instance.
     */
    public static final class ActivityRetainedCImpl extends Wallpaper_HiltComponents.ActivityRetainedC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        private bc.a_2 provideActivityRetainedLifecycleProvider;

        private bc.a_2 imageRepoImplProvider;

        private bc.a_2 favoriteRepoImplProvider;

        private bc.a_2 configRepoImplProvider;

        private bc.a_2 categoryRepoImplProvider;

        private bc.a_2 screenDataRepoImplProvider;

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;

            initialize();

        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Id 0 is the retained lifecycle object handed out by getActivityRetainedLifecycle;
            // ids 1 to 5 are the repositories.
            this.provideActivityRetainedLifecycleProvider = ac.a_2.a(new SwitchingProvider<tb.a_2>(singletonCImpl, activityRetainedCImpl, 0));
            this.imageRepoImplProvider = ac.a_2.a(new SwitchingProvider<ImageRepo>(singletonCImpl, activityRetainedCImpl, 1));
            this.favoriteRepoImplProvider = ac.a_2.a(new SwitchingProvider<FavoriteRepo>(singletonCImpl, activityRetainedCImpl, 2));
            this.configRepoImplProvider = ac.a_2.a(new SwitchingProvider<ConfigRepo>(singletonCImpl, activityRetainedCImpl, 3));
            this.categoryRepoImplProvider = ac.a_2.a(new SwitchingProvider<CategoryRepo>(singletonCImpl, activityRetainedCImpl, 4));
            this.screenDataRepoImplProvider = ac.a_2.a(new SwitchingProvider<ScreenDataRepo>(singletonCImpl, activityRetainedCImpl, 5));
        }

        @Override
        public wb.a_2 activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public tb.a_2 getActivityRetainedLifecycle() {
            return (tb.a_2) provideActivityRetainedLifecycleProvider.get();
        }

        public static final class SwitchingProvider<T> implements bc.a_2 {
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
                switch (id) {
                    case 0: // xb.i_2
                    return (T) new i_2();

                    case 1: // com.eltelin.wallpaper.data.repository.ImageRepo
                    // Repositories take their network and cache dependencies from the singleton
                    // providers, so every retained scope shares one BloggerService and one cache.
                    return (T) new ImageRepoImpl((BloggerService) singletonCImpl.provideBloggerServiceProvider.get(), (CacheContract) singletonCImpl.provideCacheProvider.get());

                    case 2: // com.eltelin.wallpaper.data.repository.FavoriteRepo
                    return (T) new FavoriteRepoImpl((FavoriteDao) singletonCImpl.provideFavoriteDaoProvider.get());

                    case 3: { // com.eltelin.wallpaper.data.repository.ConfigRepo
                    Context context = singletonCImpl.applicationContextModule.a;
                    c0_2.G(context);
                    // The config repo is the only repo here that needs the raw config JSON and the
                    // context, besides the service and cache.
                    return (T) new ConfigRepoImpl(context, (BloggerService) singletonCImpl.provideBloggerServiceProvider.get(), (CacheContract) singletonCImpl.provideCacheProvider.get(), (ConfigJson) singletonCImpl.provideRawConfigJsonProvider.get());
                    }

                    case 4: // com.eltelin.wallpaper.data.repository.CategoryRepo
                    return (T) new CategoryRepoImpl((BloggerService) singletonCImpl.provideBloggerServiceProvider.get(), (CacheContract) singletonCImpl.provideCacheProvider.get());

                    case 5: // com.eltelin.wallpaper.data.repository.ScreenDataRepo
                    return (T) new ScreenDataRepoImpl((CacheContract) singletonCImpl.provideCacheProvider.get());

                    default:
                    throw new AssertionError(id);
                }
            }
        }
    }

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
            c0_2.x(Service.class, service);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * Has no per-activity bindings. The empty inject methods mean these activities need no members
     * injected by this component.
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

        @Override
        public xb.b_2 getHiltInternalFactoryFactory() {
            // Each call builds a new factory wrapper around the key set and a fresh view model
            // component builder.
            return new xb.b_2(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public Set<String> getViewModelKeys() {
            // Must list the same class names as the keys in getHiltViewModelMap; a name that is
            // not in both cannot be created through the factory.
            return h_2.t(2, ImageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShareViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        }

        @Override
        public wb.f_2 getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public c_2 fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public e_2 viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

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

    public static final class ServiceCImpl extends Wallpaper_HiltComponents.ServiceC {
        private final SingletonCImpl singletonCImpl;

        private final ServiceCImpl serviceCImpl = this;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;


        }
    }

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

        @Override
        public xb.b_2 getHiltInternalFactoryFactory() {
            // Fragments share the activity's view model factory, so their view models come from
            // the same retained repos.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public wb.g_2 viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }
    }
}
