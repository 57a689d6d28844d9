package com.share.cache;

public final class R {
    private R() {}
}
