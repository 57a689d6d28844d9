/*
 * Shows a list of categories as a three-column grid of tappable image tiles, each with its name
 * over the image. The screen draws something only when the state is a success. An empty list gets
 * a centred "No Categories" message. Tapping a tile's image passes that category to the caller's
 * onClick.
 */
package com.eltelin.wallpaper.screen.compose.category

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eltelin.wallpaper.domain.entity.CategoryType1
import com.share.foundation.base.ViewState

/**
 * Opts into the experimental foundation API because the staggered grid uses it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CategoryDefaultScreen(
    categories: ViewState<List<CategoryType1>>,
    onClick: (CategoryType1) -> Unit
) {
    // Any state other than Success, such as loading or error, falls to the empty else branch, so
    // nothing is drawn for it.
    when (categories) {
        is ViewState.Success -> {
            val categoryList = categories.data
            // The empty-list check comes first, so the grid is only built when there is at least
            // one item.
            if(categoryList.isEmpty()){
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "No Categories")
                }
            }else {
                // Every tile has the same fixed 180.dp height, so the staggered grid lays out even
                // rows. With 10 categories and 3 columns, that gives rows of 3, 3, 3 and 1.
                LazyVerticalStaggeredGrid(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = 8.dp,
                        top = 8.dp,
                        end = 8.dp,
                        bottom = 8.dp
                    ),
                    columns = StaggeredGridCells.Fixed(3),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalItemSpacing = 8.dp
                ) {
                    // Items are read by index i. Each tile looks up categoryList[i] for the image,
                    // the click target and the label.
                    items(categoryList.size) { i ->
                        val height = 180.dp
                        // TopCenter alignment puts the name label at the top middle of the image,
                        // with the label's own 8.dp top padding below the tile's edge.
                        Box(
                            modifier = Modifier,
                            contentAlignment = Alignment.TopCenter
                        ) {
                            // Clip comes before clickable, so the tap area and its feedback follow
                            // the 8.dp rounded corners. The image value also serves as the content
                            // description.
                            GenericImage(
                                data = categoryList[i].image,
                                contentDescription = categoryList[i].image,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable { onClick(categoryList[i]) }
                                    .fillMaxWidth()
                                    .height(height),
                                contentScale = ContentScale.Crop
                            )

                            // Name label drawn over the image
                            Box(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(
                                        color = Color(0, 0, 0, 80),
                                        shape = RoundedCornerShape(8.dp)
                                    )
                                    .padding(horizontal = 12.dp, vertical = 8.dp)
                            ) {
                                // The label sits on black at alpha 80 of 255, about 31% opaque, so
                                // the white 12.sp text stays readable over any image.
                                Text(
                                    text = categoryList[i].name,
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
        else -> {}
    }
}
