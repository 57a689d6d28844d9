/*
 * Builds ImageViewModel instances for Hilt. The factory keeps one Provider for each constructor
 * dependency, and each get call pulls a value from all four and passes them to newInstance. create
 * and the constructor only store the Providers. newInstance can also be called directly when the
 * dependencies are already at hand.
 */
package com.eltelin.wallpaper.presentation;

import android.app.Application;

import javax.inject.Provider;

import com.eltelin.wallpaper.data.repository.ConfigRepo;
import com.eltelin.wallpaper.data.repository.FavoriteRepo;
import com.eltelin.wallpaper.data.repository.ImageRepo;

public final class ImageViewModel_Factory implements Provider {
    private final Provider applicationProvider;
    private final Provider configRepoProvider;
    private final Provider favoriteRepoProvider;
    private final Provider imageRepoProvider;

    /**
     * Takes the image, favorite and config repo Providers, then the Application Provider; create
     * forwards its arguments in this same order, so callers must match it.
     */
    public ImageViewModel_Factory(Provider imageRepoProvider, Provider favoriteRepoProvider, Provider configRepoProvider, Provider applicationProvider) {
        this.imageRepoProvider = imageRepoProvider;
        this.favoriteRepoProvider = favoriteRepoProvider;
        this.configRepoProvider = configRepoProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ImageViewModel_Factory create(Provider imageRepoProvider, Provider favoriteRepoProvider, Provider configRepoProvider, Provider applicationProvider) {
        return new ImageViewModel_Factory(imageRepoProvider, favoriteRepoProvider, configRepoProvider, applicationProvider);
    }

    public static ImageViewModel newInstance(ImageRepo imageRepo, FavoriteRepo favoriteRepo, ConfigRepo configRepo, Application application) {
        return new ImageViewModel(imageRepo, favoriteRepo, configRepo, application);
    }

    @Override
    public ImageViewModel get() {
        // Casts each untyped Provider result to the matching repo or Application type, so a
        // Provider holding another type fails here with ClassCastException.
        return newInstance((ImageRepo) this.imageRepoProvider.get(), (FavoriteRepo) this.favoriteRepoProvider.get(), (ConfigRepo) this.configRepoProvider.get(), (Application) this.applicationProvider.get());
    }
}
