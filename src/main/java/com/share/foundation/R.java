package com.share.foundation;

public final class R {
    private R() {}
}
