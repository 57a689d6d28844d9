/*
 * Lays out one category group as a three-column grid of tappable image tiles, headed by the group
 * name for every group except the first. The categories are split into rows of three. A short last
 * row is padded with invisible cells of the same width, so that SpaceEvenly spreads its tiles like
 * the full rows above. Tapping a tile passes its CategoryType1 to the caller's onClick.
 */
package com.eltelin.wallpaper.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.domain.entity.CategoryType1
import com.eltelin.wallpaper.domain.entity.CategoryType2
import com.eltelin.wallpaper.presentation.ShareViewModel

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CategoryHorizontal(
    index: Int,
    isLast: Boolean,
    item: CategoryType2,
    onClick: (CategoryType1) -> Unit
) {
    val model: ShareViewModel = hiltViewModel()
    Column(
        modifier = Modifier
            .padding(
                bottom = if (isLast) {
                    // Only the last group gets this extra bottom space; every other group adds
                    // none.
                    72.dp
                } else {
                    0.dp
                }
            )
            .fillMaxWidth()
    ) {
        // The first group (index 0) is drawn without a name header.
        if (index != 0) {
            Text(
                text = item.groupName,
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 16.dp
                    ),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
        }
        // With seven categories, 7 % 3 = 1, so placeholderCount is 3 - 1 = 2. When the count is an
        // exact multiple of three, it comes out as 3, but the last-row check below keeps those
        // cells from being drawn.
        val columns = 3
        val categories = item.categories
        // Empty cells needed to fill up the last, incomplete row
        val placeholderCount = columns - (categories.size % columns)
        // chunked yields rows of at most three items; rowIndex lets the loop recognise the final,
        // possibly short, row.
        categories.chunked(columns).forEachIndexed { rowIndex, chunk ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                chunk.forEachIndexed { _, it ->
                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable {
                                // The whole tile column is the click target, so tapping either the
                                // image or the name reports the same category.
                                onClick.invoke(it)
                            }
                    ) {
                        // Loads the category image cropped into a 100dp square with rounded
                        // corners, showing the rounded background drawable until the load
                        // finishes.
                        GlideImage(
                            model = it.image,
                            contentDescription = it.imagesUrl,
                            modifier = Modifier
                                .padding(vertical = 12.dp)
                                .clip(shape = RoundedCornerShape(8.dp))
                                .height(100.dp)
                                .width(100.dp),
                            contentScale = ContentScale.Crop
                        ) { requestBuilder ->
                            requestBuilder.placeholder(R.drawable.background_rounded)
                        }
                        // The name is held to the image's 100dp width so that it centers beneath
                        // it.
                        Text(
                            modifier = Modifier
                                .width(100.dp),
                            text = it.name,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // For seven categories there are three rows, so rowIndex 2 is last, and 7 % 3 != 0
                // adds two empty cells; six categories add none.
                if (rowIndex == categories.chunked(columns).size - 1 && categories.size % columns != 0) {
                    repeat(placeholderCount) {
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                        ) {
                            // The spacer copies the image's 100dp size and 12dp vertical padding,
                            // so an empty cell takes the same width as a real tile.
                            Spacer(
                                modifier = Modifier
                                    .padding(vertical = 12.dp)
                                    .height(100.dp)
                                    .width(100.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
