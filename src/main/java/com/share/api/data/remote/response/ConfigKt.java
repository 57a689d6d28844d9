/*
 * Converts objects to and from JSON with a fresh Gson instance on every call; toJSON asserts the
 * produced string is non-null, while toObject returns whatever Gson yields for the given class.
 */
package com.share.api.data.remote.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public final class ConfigKt {
    /**
     * --------------------------- ========================
     * <p>
     * Single Extension converters.
     * <p>
     * --------------------------- ========================
     **/
    static final <TR> String toJSON(TR tr) {
        Gson gson = new Gson();
        String json = gson.toJson(tr);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }

    static final <T> T toObject(String string, Class<T> tClass) {
        Gson gson = new Gson();
        return gson.fromJson(string, tClass);
    }
}
