/*
 * Exposes KeyModule's class-name key as a Provider. create returns one shared instance held in
 * InstanceHolder. get and the static provide both return the key after Preconditions rejects a
 * null value.
 */
package com.eltelin.wallpaper.presentation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * The holder class is loaded only on first use of create, so the single instance is built
         * lazily and once.
         */
        private static final ImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static ImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ImageViewModel_HiltModules.KeyModule.provide());
    }

    @Override
    public String get() {
        return provide();
    }
}
