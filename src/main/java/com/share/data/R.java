package com.share.data;

public final class R {
    private R() {}
}
