package com.eltelin.wallpaper.screen.activity.favorite;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.share.foundation.base.BaseActivity;

import mc.c_2;

import u4.a_2;

import zb.b_2;

/**
 * Hilt base for FavoriteActivity: builds its component lazily and injects once the context is
 * available.
 */
public abstract class Hilt_FavoriteActivity<VB extends a_2>
        extends BaseActivity<VB>
        implements b_2 {

    private volatile dagger.hilt.android.internal.managers.b_2 componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards against injecting twice if the context listener fires more than once.
     */
    private boolean injected = false;

    public Hilt_FavoriteActivity(c_2 bindingFactory) {
        super(bindingFactory);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for the context-available callback, because the component cannot be
        // built before then.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    public b_2 componentManager() {
        return getOrCreateComponentManager();
    }

    public dagger.hilt.android.internal.managers.b_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.b_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e9.a_2.p(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.b_2 getOrCreateComponentManager() {
        // Double-checked creation; volatile on the field makes the unlocked first read see a fully
        // built manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a call made again during injection does not inject a second
            // time.
            injected = true;
            ((FavoriteActivity_GeneratedInjector) generatedComponent())
                    .injectFavoriteActivity((FavoriteActivity) this);
        }
    }
}
