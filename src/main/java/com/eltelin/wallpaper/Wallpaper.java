/*
 * Application that, after super.onCreate injects it, turns ad debugging off, records version code
 * 85, then creates the open-app ad unit.
 */
package com.eltelin.wallpaper;

import com.share.ads.AdConst;
import com.share.ads.unit.OpenAppUnit;

public final class Wallpaper extends Hilt_Wallpaper {
    private OpenAppUnit openAppUnit;

    @Override
    public void onCreate() {
        super.onCreate();
        AdConst.INSTANCE.setIS_DEBUG(false);
        AdConst.INSTANCE.setAPP_VERSION_COMPILE(BuildConfig.VERSION_CODE);
        // Created last so it receives the debug flag just set.
        this.openAppUnit = new OpenAppUnit(this, AdConst.INSTANCE.getIS_DEBUG());
    }
}
