package com.eltelin.wallpaper.utils

import android.graphics.Bitmap
import android.graphics.Matrix

object ImageLoader {
    /**
     * Scales the bitmap to width x height and centres it: with fitInside the whole bitmap shows
     * inside that area, otherwise it covers the area and the overflow is cut off.
     * Null while the area is not known yet (a size of 0).
     */
    fun calculateMatrixScaleToFit(bitmap: Bitmap, width: Int, height: Int, fitInside: Boolean): Matrix? {
        // This guard also keeps the division by the bitmap size below away from zero.
        if (width <= 0 || height <= 0 || bitmap.width <= 0 || bitmap.height <= 0) return null
        val scaleX = width.toFloat() / bitmap.width
        val scaleY = height.toFloat() / bitmap.height
        // Example: a 100x50 bitmap in a 200x200 area gives scaleX 2 and scaleY 4. fitInside picks
        // 2 (200x100), and cover picks 4 (400x200).
        val scale = if (fitInside) minOf(scaleX, scaleY) else maxOf(scaleX, scaleY)
        return Matrix().apply {
            setScale(scale, scale)
            // Continuing the example, fitInside shifts y by (200-100)/2 = 50. Cover shifts x by
            // (200-400)/2 = -100, cutting 100 px off each side.
            postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        }
    }
}
