/*
 * Mutable row of the favorites table: a database id, the image's obj_id and img strings,
 * orientation, height, width and five boolean flags. toEntity turns a row into an Image, and
 * FavoriteModelKt builds a row from an Image.
 */
package com.eltelin.wallpaper.data.local.model;

import com.eltelin.feature.wallpaper.Image;

public final class FavoriteModel {
    /**
     * Row key. 0 means not yet stored: the insert binds it through nullif, so SQLite assigns the
     * next id.
     */
    private long id;
    private int height;
    private String img;
    private boolean isVertical;
    private String obj_id;
    private int width;
    private boolean x1200;
    private boolean x236;
    private boolean x564;
    private boolean x736;
    /**
     * Stored in the xOriginals column. The DAO pairs the two names by hand in its SQL and cursor
     * lookups, so renaming either side means changing both.
     */
    private boolean xOriginal;

    /**
     * Argument order follows the table's column order. The DAO passes cursor values in exactly
     * this order, so swapping two same-typed parameters would silently swap their data.
     */
    public FavoriteModel(long id, String obj_id, String img, boolean isVertical, int height, int width, boolean x236, boolean x564, boolean x736, boolean x1200, boolean xOriginal) {
        this.id = id;
        this.obj_id = obj_id;
        this.img = img;
        this.isVertical = isVertical;
        this.height = height;
        this.width = width;
        this.x236 = x236;
        this.x564 = x564;
        this.x736 = x736;
        this.x1200 = x1200;
        this.xOriginal = xOriginal;
    }

    public final int getHeight() {
        return this.height;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getObj_id() {
        return this.obj_id;
    }

    public final int getWidth() {
        return this.width;
    }

    public final boolean getX1200() {
        return this.x1200;
    }

    public final boolean getX236() {
        return this.x236;
    }

    public final boolean getX564() {
        return this.x564;
    }

    public final boolean getX736() {
        return this.x736;
    }

    public final boolean getXOriginal() {
        return this.xOriginal;
    }

    public final boolean isVertical() {
        return this.isVertical;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public final void setVertical(boolean isVertical) {
        this.isVertical = isVertical;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setX1200(boolean x1200) {
        this.x1200 = x1200;
    }

    public final void setX236(boolean x236) {
        this.x236 = x236;
    }

    public final void setX564(boolean x564) {
        this.x564 = x564;
    }

    public final void setX736(boolean x736) {
        this.x736 = x736;
    }

    public final void setXOriginal(boolean xOriginal) {
        this.xOriginal = xOriginal;
    }

    /**
     * Drops the database id. Image receives obj_id, img, orientation, height, width and the five
     * flags in that order.
     */
    public final Image toEntity() {
        return new Image(this.obj_id, this.img, this.isVertical, this.height, this.width, this.x236, this.x564, this.x736, this.x1200, this.xOriginal);
    }
}
