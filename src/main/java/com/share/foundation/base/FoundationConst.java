/*
 * Holds a singleton and a constant key name for default view parameters.
 */
package com.share.foundation.base;

public final class FoundationConst {
    public static final FoundationConst INSTANCE = new FoundationConst();
    private FoundationConst() {}

    public static final String DEFAULT_VIEW_PARAMS = "view-params_default";
}
