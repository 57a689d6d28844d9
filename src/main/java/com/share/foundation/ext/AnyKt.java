package com.share.foundation.ext;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.Gson;

public final class AnyKt {
    /**
     * JSON Object Conversions
     */
    public static final String toJSON(Object object) {
        // Throws on a null receiver before any conversion.
        Intrinsics.checkNotNullParameter(object, "<this>");
        Gson gson = new Gson();
        String json = gson.toJson(object);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }

    /**
     * Always returns null: the exception thrown for the unresolved type is caught below.
     */
    public static final <T> T toObject(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");

        try {
            new Gson();
            // The reified target type can only be resolved at an inline call site
            Intrinsics.throwUndefinedForReified();
            throw null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Always throws, and unlike toObject the error is not caught.
     */
    public static final <T> List<T> toCollection(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // The reified element type can only be resolved at an inline call site
        Intrinsics.throwUndefinedForReified();
        throw null;
    }

}
