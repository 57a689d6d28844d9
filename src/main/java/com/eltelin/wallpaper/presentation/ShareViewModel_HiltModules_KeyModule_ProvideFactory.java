/*
 * Exposes ShareViewModel's class-name key from KeyModule as a Provider. create always hands out
 * the one instance held by InstanceHolder. get delegates to the static provide, which passes the
 * key through Preconditions so a null value is rejected.
 */
package com.eltelin.wallpaper.presentation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, which happens on the first call to create.
         */
        private static final ShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static ShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ShareViewModel_HiltModules.KeyModule.provide());
    }

    @Override
    public String get() {
        return provide();
    }
}
