/*
 * Groups the Hilt modules for ShareViewModel: BindsModule maps the view model to the ViewModel
 * type, and KeyModule returns its fully qualified class name as the string key.
 */
package com.eltelin.wallpaper.presentation;

import androidx.lifecycle.ViewModel;

public final class ShareViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(ShareViewModel shareViewModel);

        private BindsModule() {
        }
    }

    private ShareViewModel_HiltModules() {
    }

    public static final class KeyModule {
        public static String provide() {
            return "com.eltelin.wallpaper.presentation.ShareViewModel";
        }

        private KeyModule() {
        }
    }
}
