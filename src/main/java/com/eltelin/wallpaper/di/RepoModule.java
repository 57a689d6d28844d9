package com.eltelin.wallpaper.di;

import com.eltelin.wallpaper.data.repository.CategoryRepo;
import com.eltelin.wallpaper.data.repository.CategoryRepoImpl;
import com.eltelin.wallpaper.data.repository.ConfigRepo;
import com.eltelin.wallpaper.data.repository.ConfigRepoImpl;
import com.eltelin.wallpaper.data.repository.FavoriteRepo;
import com.eltelin.wallpaper.data.repository.FavoriteRepoImpl;
import com.eltelin.wallpaper.data.repository.ImageRepo;
import com.eltelin.wallpaper.data.repository.ImageRepoImpl;
import com.eltelin.wallpaper.data.repository.ScreenDataRepo;
import com.eltelin.wallpaper.data.repository.ScreenDataRepoImpl;

/**
 * Maps each repository interface to its implementation. Every abstract method takes an
 * implementation type and returns the interface it stands for, and Dagger reads these signatures
 * as bindings. With no bodies, a binding only works if the implementation can itself be built by
 * the injector.
 */
public abstract class RepoModule {
   public abstract CategoryRepo bindCategoryRepo(CategoryRepoImpl categoryRepoImpl);

   public abstract ConfigRepo bindConfigRepo(ConfigRepoImpl configRepoImpl);

   public abstract ScreenDataRepo bindScreenData(ScreenDataRepoImpl screenDataRepoImpl);

   public abstract ImageRepo bindImageRepo(ImageRepoImpl imageRepoImpl);

   public abstract FavoriteRepo bindFavoriteRepo(FavoriteRepoImpl favoriteRepoImpl);
}
