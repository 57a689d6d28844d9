package com.eltelin.feature.welcome;

public final class R {
    private R() {
    }
}
