/*
 * Builds ShareViewModel instances for Hilt from four Providers: config, category and screen-data
 * repos, plus the Application. Each get call takes a value from every Provider and passes them to
 * newInstance, in the same order as the ShareViewModel constructor. create just wraps the
 * constructor, and newInstance builds a view model from dependencies the caller already holds.
 */
package com.eltelin.wallpaper.presentation;

import android.app.Application;

import javax.inject.Provider;

import com.eltelin.wallpaper.data.repository.CategoryRepo;
import com.eltelin.wallpaper.data.repository.ConfigRepo;
import com.eltelin.wallpaper.data.repository.ScreenDataRepo;

public final class ShareViewModel_Factory implements Provider {
    private final Provider applicationProvider;
    private final Provider repoCategoryProvider;
    private final Provider repoConfigProvider;
    private final Provider repoScreenDataProvider;

    /**
     * Takes the config repo Provider, then category, then screen data, then Application; create
     * forwards its arguments in this same order, so callers must match it.
     */
    public ShareViewModel_Factory(Provider repoConfigProvider, Provider repoCategoryProvider, Provider repoScreenDataProvider, Provider applicationProvider) {
        this.repoConfigProvider = repoConfigProvider;
        this.repoCategoryProvider = repoCategoryProvider;
        this.repoScreenDataProvider = repoScreenDataProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ShareViewModel_Factory create(Provider repoConfigProvider, Provider repoCategoryProvider, Provider repoScreenDataProvider, Provider applicationProvider) {
        return new ShareViewModel_Factory(repoConfigProvider, repoCategoryProvider, repoScreenDataProvider, applicationProvider);
    }

    public static ShareViewModel newInstance(ConfigRepo configRepo, CategoryRepo categoryRepo, ScreenDataRepo screenDataRepo, Application application) {
        return new ShareViewModel(configRepo, categoryRepo, screenDataRepo, application);
    }

    @Override
    public ShareViewModel get() {
        // Each untyped Provider result is cast to its expected type, so a Provider that yields a
        // different type fails here with ClassCastException.
        return newInstance((ConfigRepo) this.repoConfigProvider.get(), (CategoryRepo) this.repoCategoryProvider.get(), (ScreenDataRepo) this.repoScreenDataProvider.get(), (Application) this.applicationProvider.get());
    }
}
