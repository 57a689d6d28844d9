/*
 * Reports the pager's page count as the number of images it was given.
 */
package com.eltelin.wallpaper.screen.compose.detail

import com.eltelin.feature.wallpaper.Image

internal class DetailCompactPageCount(
	private val items: List<Image>
) : () -> Int {
	override fun invoke(): Int {
		return items.size
	}
}
