package com.eltelin.wallpaper.data.raw;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltelin.wallpaper.R;
import com.eltelin.wallpaper.data.remote.response.WallpaperConfigData;
import com.eltelin.wallpaper.domain.entity.WallpaperData;
import com.share.api.data.remote.response.ConfigResponse;
import com.share.data.ConfigData;

import coroutines.ResumableContinuation;

import intrinsics.ContinuationIntrinsics;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import kotlin.coroutines.Continuation;

import support.CoreUtils;

public final class ConfigJson {

    public static final int $stable = 8;

    private final Context context;

    public ConfigJson(Context context) {
        this.context = context;
    }

    public Object getConfig(Continuation<? super ConfigData<WallpaperData>> continuation) {
        // Suspends the caller until resumeWith is called; getResult returns the value directly if
        // resumed before it, otherwise the suspended marker.
        ResumableContinuation cancellable = new ResumableContinuation(1, ContinuationIntrinsics.intercepted(continuation));
        cancellable.initCancellability();
        try {
            // Reads the bundled raw configuration resource; any failure to open or parse it lands
            // in the catch and resumes the caller with a failure.
            BufferedReader rd = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.configuration)));
            // Builds the generic type ConfigResponse<WallpaperConfigData> so Gson can deserialize
            // the type argument, which erasure would otherwise lose.
            Type type = TypeToken.getParameterized(ConfigResponse.class, WallpaperConfigData.class).getType();
            ConfigResponse<WallpaperConfigData> config = new Gson().fromJson(rd, type);
            // A null result from Gson (empty input) throws here and is reported as a failure.
            cancellable.resumeWith(config.toConfig(WallpaperData.class));
        } catch (Exception e) {
            cancellable.resumeWith(CoreUtils.createFailure(e));
        }
        return cancellable.getResult();
    }

}
