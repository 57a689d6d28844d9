package com.eltelin.wallpaper.presentation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Stateless provider of the ImageViewModel key, shared as one instance.
 */
public final class ImageViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * Holder class defers creating the singleton until first use, with class init making it
     * thread-safe.
     */
    public static final class InstanceHolder {
        private static final ImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageViewModel_HiltModules_KeyModule_ProvideFactory();

        public static ImageViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static ImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    public static String provide() {
        String provide = ImageViewModel_HiltModules.KeyModule.provide();
        // Fails immediately if the key module ever returns null instead of passing null on.
        Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }
}
