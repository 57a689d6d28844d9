package com.share.ads;

public final class R {
    private R() {}

    public static final class id extends com.eltelin.wallpaper.aaptr.R.id {}

    public static final class layout extends com.eltelin.wallpaper.aaptr.R.layout {}
}
