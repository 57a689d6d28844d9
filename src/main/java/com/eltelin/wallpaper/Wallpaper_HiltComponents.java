/*
 * Declares the app's component hierarchy as abstract classes with builder interfaces. SingletonC
 * is the root, and each level hands out builders for the level below. The singleton gives retained
 * and service builders, the retained component gives the activity builder, the activity component
 * gives fragment, view and view model builders, and the fragment component gives the
 * view-with-fragment builder. A child component is therefore reached only by asking its parent for
 * a builder, filling in the bound instance, and calling build.
 */
package com.eltelin.wallpaper;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.eltelin.wallpaper.screen.activity.category.CategoryActivity_GeneratedInjector;
import com.eltelin.wallpaper.screen.activity.collection.CollectionActivity_GeneratedInjector;
import com.eltelin.wallpaper.screen.activity.detail.DetailActivity_GeneratedInjector;
import com.eltelin.wallpaper.screen.activity.favorite.FavoriteActivity_GeneratedInjector;
import com.eltelin.wallpaper.screen.activity.home.HomeActivity_GeneratedInjector;
import com.eltelin.wallpaper.screen.activity.splash.LogoActivity_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class Wallpaper_HiltComponents {

    /**
     * These seven interfaces each bind one component's own Builder to the library's generic
     * builder type, so code that asks for the generic builder receives this app's builder.
     */
    public interface ActivityCBuilderModule {
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    public interface ActivityRetainedCBuilderModule {
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    public interface FragmentCBuilderModule {
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    public interface ServiceCBuilderModule {
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    public interface ViewCBuilderModule {
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    public interface ViewModelCBuilderModule {
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    public interface ViewWithFragmentCBuilderModule {
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Pure holder of nested types; the private constructor blocks instances.
     */
    private Wallpaper_HiltComponents() {
    }

    /**
     * Root, application-wide component. Its injector interface makes the cast in
     * Hilt_Wallpaper.hiltInternalInject valid, and its retained and service builders start every
     * lower branch.
     */
    public static abstract class SingletonC implements Wallpaper_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
        /**
         * Read through the fragment context fix entry point to decide whether that fix is turned
         * off.
         */
        public abstract Set<Boolean> getDisableFragmentGetContextFix();

        @Override
        public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

        public abstract ServiceComponentBuilder serviceComponentBuilder();
    }

    /**
     * Sits between singleton and activity and lasts across configuration changes of one activity.
     * Its lifecycle getter and activity builder are what the activity component manager reaches
     * through the entry point interfaces.
     */
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Override
        public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

        @Override
        public abstract ActivityComponentBuilder activityComponentBuilder();

        public interface Builder extends ActivityRetainedComponentBuilder {
            @Override
            ActivityRetainedComponent build();
        }
    }

    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

        /**
         * Each build takes the SavedStateHandle and ViewModelLifecycle of one view model, so state
         * is scoped per view model instance.
         */
        public interface Builder extends ViewModelComponentBuilder {
            @Override
            ViewModelComponent build();

            @Override
            ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

            @Override
            ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
        }

        /**
         * String-keyed providers that HiltViewModelFactory looks up to create a requested view
         * model.
         */
        @Override
        public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();
    }

    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
        /**
         * service binds the one Service instance that this component serves.
         */
        public interface Builder extends ServiceComponentBuilder {
            ServiceComponent build();

            ServiceComponentBuilder service(Service service);
        }
    }

    /**
     * One component type implements all seven activity injector interfaces, so the same ActivityC
     * can inject MainActivity and each screen activity. Hilt_MainActivity's cast of
     * generatedComponent() depends on this.
     */
    public static abstract class ActivityC implements MainActivity_GeneratedInjector, CategoryActivity_GeneratedInjector, CollectionActivity_GeneratedInjector, DetailActivity_GeneratedInjector, FavoriteActivity_GeneratedInjector, HomeActivity_GeneratedInjector, LogoActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        public abstract FragmentComponentBuilder fragmentComponentBuilder();

        /**
         * Supplies the factory that DefaultViewModelFactories.getActivityFactory uses to wrap the
         * activity's default factory.
         */
        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        @Override
        public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

        /**
         * Keys of the view models this graph can build, letting the wrapped factory decide whether
         * to handle a requested class or defer to the default one.
         */
        @Override
        public abstract Set<String> getViewModelKeys();

        public abstract ViewComponentBuilder viewComponentBuilder();

        public interface Builder extends ActivityComponentBuilder {
            /**
             * Binds the Activity instance for this component; build then yields the component that
             * injects it.
             */
            @Override
            ActivityComponentBuilder activity(Activity activity);

            @Override
            ActivityComponent build();
        }
    }

    /**
     * Component for views attached directly to an activity; its builder comes from
     * ActivityC.viewComponentBuilder.
     */
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {
        public interface Builder extends ViewComponentBuilder {
            ViewComponent build();

            ViewComponentBuilder view(View view);
        }
    }

    public static abstract class FragmentC implements FragmentComponent, GeneratedComponent {
        /**
         * Fragments get their own factory source, so fragment view models can be built from this
         * graph like activity ones.
         */
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

        public interface Builder extends FragmentComponentBuilder {
            FragmentComponent build();

            FragmentComponentBuilder fragment(Fragment fragment);
        }
    }

    /**
     * Component for views hosted inside a fragment, built from FragmentC rather than from the
     * activity, so its bindings can reach the fragment.
     */
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        public interface Builder extends ViewWithFragmentComponentBuilder {
            ViewWithFragmentComponent build();

            ViewWithFragmentComponentBuilder view(View view);
        }
    }
}
