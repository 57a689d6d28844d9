package com.eltelin.feature.wallpaper;

public final class R {
    private R() {
    }
}
