package com.share.api;

public final class R {
    private R() {}
}
