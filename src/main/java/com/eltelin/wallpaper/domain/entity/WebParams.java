/*
 * Carries a title and a URL as an immutable pair that Android can pass through a Parcel.
 * writeToParcel writes the two strings, and the nested Creator reads them back in the same order
 * to rebuild an equal object.
 */
package com.eltelin.wallpaper.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class WebParams implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<WebParams> CREATOR = new Creator();
    private final String title;
    private final String url;

    public static final class Creator implements Parcelable.Creator<WebParams> {
        @Override
        public final WebParams createFromParcel(Parcel parcel) {
            // Reads the title first and the URL second, matching writeToParcel; swapping either
            // order would exchange the two fields on the receiving side.
            return new WebParams(parcel.readString(), parcel.readString());
        }

        @Override
        public final WebParams[] newArray(int size) {
            return new WebParams[size];
        }
    }

    public WebParams(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }
}
