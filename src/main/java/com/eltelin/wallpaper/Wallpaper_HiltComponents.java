package com.eltelin.wallpaper;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.eltelin.wallpaper.screen.activity.category.CategoryActivity_GeneratedInjector;
import com.eltelin.wallpaper.screen.activity.collection.CollectionActivity_GeneratedInjector;
import com.eltelin.wallpaper.screen.activity.detail.DetailActivity_GeneratedInjector;
import com.eltelin.wallpaper.screen.activity.favorite.FavoriteActivity_GeneratedInjector;
import com.eltelin.wallpaper.screen.activity.home.HomeActivity_GeneratedInjector;
import com.eltelin.wallpaper.screen.activity.splash.LogoActivity_GeneratedInjector;

import java.util.Map;
import java.util.Set;

import ub.c_2;
import ub.d_2;
import ub.e_2;
import ub.f_2;
import ub.g_2;

import xb.b_2;
import xb.h_2;

/**
 * Declares the Hilt component hierarchy: singleton, then activity-retained, then activity, then
 * fragment, then view-with-fragment, with the view, ViewModel and service components beside them.
 */
public final class Wallpaper_HiltComponents {

    /**
     * Each nested builder module binds a concrete component builder to the interface the managers
     * request, so lookups by interface reach this app's components.
     */
    public interface ActivityCBuilderModule {
        wb.a_2 bind(ActivityC.Builder builder);
    }

    public interface ActivityRetainedCBuilderModule {
        wb.b_2 bind(ActivityRetainedC.Builder builder);
    }

    public interface FragmentCBuilderModule {
        wb.c_2 bind(FragmentC.Builder builder);
    }

    public interface ServiceCBuilderModule {
        wb.d_2 bind(ServiceC.Builder builder);
    }

    public interface ViewCBuilderModule {
        wb.e_2 bind(ViewC.Builder builder);
    }

    public interface ViewModelCBuilderModule {
        wb.f_2 bind(ViewModelC.Builder builder);
    }

    public interface ViewWithFragmentCBuilderModule {
        wb.g_2 bind(ViewWithFragmentC.Builder builder);
    }

    private Wallpaper_HiltComponents() {
    }

    /**
     * Root component. It implements Wallpaper_GeneratedInjector, which is the cast Hilt_Wallpaper
     * relies on.
     */
    public static abstract class SingletonC implements Wallpaper_GeneratedInjector, dagger.hilt.android.internal.managers.d_2, zb.a_2 {
        public abstract Set getDisableFragmentGetContextFix();

        @Override
        public abstract wb.b_2 retainedComponentBuilder();

        public abstract wb.d_2 serviceComponentBuilder();
    }

    /**
     * Outlives configuration changes and creates the activity components.
     */
    public static abstract class ActivityRetainedC implements ub.b_2, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, zb.a_2 {
        @Override
        public abstract tb.a_2 getActivityRetainedLifecycle();

        @Override
        public abstract wb.a_2 activityComponentBuilder();

        public interface Builder extends wb.b_2 {
            @Override
            ub.b_2 build();
        }
    }

    /**
     * Built per ViewModel from its SavedStateHandle and lifecycle, and supplies the map of Hilt
     * ViewModels.
     */
    public static abstract class ViewModelC implements f_2, xb.f_2, zb.a_2 {

        public interface Builder extends wb.f_2 {
            @Override
            f_2 build();

            @Override
            wb.f_2 savedStateHandle(SavedStateHandle savedStateHandle);

            @Override
            wb.f_2 viewModelLifecycle(tb.b_2 viewModelLifecycle);
        }

        @Override
        public abstract Map getHiltViewModelMap();
    }

    public static abstract class ServiceC implements d_2, zb.a_2 {
        public interface Builder extends wb.d_2 {
            d_2 build();

            wb.d_2 service(Service service);
        }
    }

    /**
     * A single activity component serves every activity, so every activity injector listed here
     * must be implemented by it. A new injected activity needs its injector added to this list, or
     * the casts in its Hilt base class fail at run time.
     */
    public static abstract class ActivityC implements MainActivity_GeneratedInjector, CategoryActivity_GeneratedInjector, CollectionActivity_GeneratedInjector, DetailActivity_GeneratedInjector, FavoriteActivity_GeneratedInjector, HomeActivity_GeneratedInjector, LogoActivity_GeneratedInjector, ub.a_2, xb.a_2, h_2, zb.a_2 {
        public abstract wb.c_2 fragmentComponentBuilder();

        @Override
        public abstract b_2 getHiltInternalFactoryFactory();

        @Override
        public abstract wb.f_2 getViewModelComponentBuilder();

        @Override
        public abstract Set getViewModelKeys();

        public abstract wb.e_2 viewComponentBuilder();

        public interface Builder extends wb.a_2 {
            /**
             * The builder must receive the activity before build is called.
             */
            @Override
            wb.a_2 activity(Activity activity);

            @Override
            ub.a_2 build();
        }
    }

    public static abstract class ViewC implements e_2, zb.a_2 {
        public interface Builder extends wb.e_2 {
            e_2 build();

            wb.e_2 view(View view);
        }
    }

    /**
     * Child of the activity component. The fragment must be supplied to its builder before build.
     */
    public static abstract class FragmentC implements c_2, zb.a_2 {
        public abstract b_2 getHiltInternalFactoryFactory();

        public abstract wb.g_2 viewWithFragmentComponentBuilder();

        public interface Builder extends wb.c_2 {
            c_2 build();

            wb.c_2 fragment(Fragment fragment);
        }
    }

    /**
     * Child of the fragment component for views created inside a fragment.
     */
    public static abstract class ViewWithFragmentC implements g_2, zb.a_2 {
        public interface Builder extends wb.g_2 {
            g_2 build();

            wb.g_2 view(View view);
        }
    }
}
