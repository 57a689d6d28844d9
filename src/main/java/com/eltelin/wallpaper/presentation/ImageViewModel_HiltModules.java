/*
 * Groups the Hilt modules for ImageViewModel: BindsModule maps the view model to the ViewModel
 * type, and KeyModule returns its fully qualified class name as the string key.
 */
package com.eltelin.wallpaper.presentation;

import androidx.lifecycle.ViewModel;

public final class ImageViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(ImageViewModel imageViewModel);

        private BindsModule() {
        }
    }

    private ImageViewModel_HiltModules() {
    }

    public static final class KeyModule {
        public static String provide() {
            return "com.eltelin.wallpaper.presentation.ImageViewModel";
        }

        private KeyModule() {
        }
    }
}
