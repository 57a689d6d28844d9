/*
 * Converts an Image into a FavoriteModel ready to insert.
 */
package com.eltelin.wallpaper.data.local.model;

import com.eltelin.feature.wallpaper.Image;

public final class FavoriteModelKt {
    public static final FavoriteModel toFavoriteModel(Image image) {
        // Id 0 makes the insert assign a fresh row id.
        return new FavoriteModel(0, image.getId(), image.getImg(), image.getV(), image.getH(), image.getW(), image.getSmall(), image.getMedium(), image.getHd(), image.getFullHD(), image.getOriginal());
    }
}
