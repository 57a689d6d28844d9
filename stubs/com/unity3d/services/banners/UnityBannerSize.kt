// Stand-in for the Unity Ads SDK (no registry serves it): only the members the app calls.
// Kotlin, so that `UnityBannerSize.standard` reads as a property, as the app writes it.
package com.unity3d.services.banners

/**
 * Width and height are dropped here; the SDK's class keeps them.
 */
class UnityBannerSize(width: Int, height: Int) {
    companion object {
        @JvmStatic
        val standard: UnityBannerSize
            get() = UnityBannerSize(320, 50)
    }
}
