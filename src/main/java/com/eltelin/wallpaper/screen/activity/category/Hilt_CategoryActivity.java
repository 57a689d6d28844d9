/*
 * Base class that connects Hilt injection to CategoryActivity. The constructor registers a
 * listener that calls inject when the activity's context becomes available. inject gets the
 * component from a lazily built ActivityComponentManager and hands it this activity once.
 * getDefaultViewModelProviderFactory wraps the parent's factory so view models can receive
 * injected dependencies.
 */
package com.eltelin.wallpaper.screen.activity.category;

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

public abstract class Hilt_CategoryActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Set on the first inject call, so later calls, from the listener or elsewhere, inject nothing
     * again.
     */
    private boolean injected;

    public Hilt_CategoryActivity(Function1 bindingInflater) {
        super(bindingInflater);
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered during construction so the listener is in place before the framework delivers
        // the context.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CategoryActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public GeneratedComponentManager<Object> componentManager() {
        return componentManagerInternal();
    }

    // Creates the component manager lazily with double-checked locking.
    public final ActivityComponentManager componentManagerInternal() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook. componentManagerInternal calls it at most once and keeps the manager it
     * returns.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag is set before injecting, so a reentrant call does nothing. The cast requires
        // that this object be a CategoryActivity and the component implement
        // CategoryActivity_GeneratedInjector, or it throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((CategoryActivity_GeneratedInjector) generatedComponent()).injectCategoryActivity((CategoryActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the parent's default factory to Hilt's activity factory, which falls back to it
        // for view models Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
