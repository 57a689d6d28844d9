/*
 * Application base that owns the root component manager and injects the Wallpaper application
 * during onCreate.
 */
package com.eltelin.wallpaper;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_Wallpaper extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    /**
     * The supplier runs when the manager first needs the component, building the singleton
     * component with an ApplicationContextModule wrapping this application.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerWallpaper_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_Wallpaper.this)).build();
        }
    });

    public GeneratedComponentManager<Object> componentManager() {
        return applicationComponentManager();
    }

    public final ApplicationComponentManager applicationComponentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return applicationComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set when the
        // subclass's onCreate continues after its super call.
        hiltInternalInject();
        super.onCreate();
    }

    public void hiltInternalInject() {
        if (this.injected) {
            return;
        }
        // Cast works because SingletonC implements Wallpaper_GeneratedInjector.
        this.injected = true;
        ((Wallpaper_GeneratedInjector) generatedComponent()).injectWallpaper((Wallpaper) this);
    }
}
