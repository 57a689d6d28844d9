/*
 * Adds Hilt field injection and Hilt-aware ViewModel creation to a BaseActivity whose binding
 * comes from the given factory. The constructor registers a listener that calls inject when the
 * activity receives its context. inject asks generatedComponent for the component and casts it to
 * DetailActivity_GeneratedInjector, which then fills this activity's fields. The component manager
 * behind generatedComponent is created lazily on first use and then kept. Both casts in inject
 * expect this object to be a DetailActivity, so only DetailActivity may extend this class.
 */
package com.eltelin.wallpaper.screen.activity.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.share.foundation.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_DetailActivity<VB extends ViewBinding>
        extends BaseActivity<VB>
        implements GeneratedComponentManagerHolder {

    /**
     * volatile makes a manager set inside the lock visible to threads that read it without taking
     * the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_DetailActivity(Function1 bindingFactory) {
        super(bindingFactory);
        // Injection has to wait until the context exists, because the component manager needs it.
        // For that reason the constructor only registers a listener here.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    public GeneratedComponentManager<Object> componentManager() {
        return getOrCreateComponentManager();
    }

    /**
     * Called once, from getOrCreateComponentManager, and a subclass may override it to supply a
     * different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModelProvider can build Hilt ViewModels, and falls
        // back to the superclass factory for all others.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The null check is repeated inside the lock so that two threads that both saw
                // null do not create two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so any repeated call returns without injecting a
            // second time.
            injected = true;
            ((DetailActivity_GeneratedInjector) generatedComponent())
                    .injectDetailActivity((DetailActivity) this);
        }
    }
}
