package com.eltelin.feature.playstore;

public final class R {
    private R() {
    }
}
