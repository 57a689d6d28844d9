/*
 * Provides a singleton whose default_ builds a new insertion-ordered map of the app's id, version
 * name and version code, plus a fixed view entry of json.
 */
package com.share.api.data.remote.tracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Tracker {
    public static final Tracker INSTANCE = new Tracker();

    public final Map<String, String> default_(String applicationId, String versionName, int versionCode) {
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Map<String, String> map = new LinkedHashMap<>();
        map.put("origin", applicationId);
        map.put("version_name", versionName);
        // Every value is a String, so a version code of 42 is stored as "42".
        map.put("version_code", String.valueOf(versionCode));
        map.put("view", "json");
        return map;
    }

    private Tracker() {}
}
