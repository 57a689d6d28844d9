// Stand-in for the Unity Ads SDK (no registry serves it): only the members the app calls.
package com.unity3d.services.banners;

/**
 * No errorCode field, unlike the SDK's BannerErrorInfo.
 */
public class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
