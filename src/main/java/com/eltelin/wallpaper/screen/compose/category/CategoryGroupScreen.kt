/*
 * Renders a screen of category groups from a ViewState. It shows nothing unless the state is
 * Success, and a centered "No Categories" text when the list is empty. Otherwise the pinned group
 * fills a header at the back of a Box, and a scrolling column drawn over it lists every group.
 * Taps on the header or on a row pass a CategoryType1 to onClick.
 */
package com.eltelin.wallpaper.screen.compose.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.eltelin.wallpaper.domain.entity.CategoryType1
import com.eltelin.wallpaper.domain.entity.CategoryType2
import com.eltelin.wallpaper.ui.component.CategoryGroupHeader
import com.eltelin.wallpaper.ui.component.CategoryHorizontal
import com.share.foundation.base.ViewState

@Composable
fun CategoryGroupScreen(
    categories: ViewState<List<CategoryType2>>,
    onClick: (CategoryType1) -> Unit
) {
    // Any other state falls through with no else branch, so loading and failure states draw an
    // empty composition.
    if (categories is ViewState.Success) {
        if (categories.data.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "No Categories")
            }
        } else {
            // first throws NoSuchElementException if no group is pinned, so a non-empty list needs
            // at least one pinned entry. Keyed on categories.data, so the header follows the data
            // when it changes.
            val pinned = remember(categories.data) {
                mutableStateOf(categories.data.first {
                    it.pinned
                })
            }
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                CategoryGroupHeader(
                    modifier = Modifier
                        .clickable {
                            // The header forwards the first category of the pinned group, so that
                            // group's categories list must be non-empty or first() throws when the
                            // header is tapped.
                            onClick(pinned.value.categories.first())
                        },
                    featured = pinned.value.categories.first(),
                    groupName = pinned.value.groupName
                )
                val scrollState = rememberScrollState()
                // The Column is declared after the header inside the same Box, so it draws on top.
                // Its 160dp top spacer lets the header show until the user scrolls the sheet up
                // over it.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .verticalScroll(scrollState)
                ) {
                    // Rounded top edge of the sheet that scrolls over the header
                    Box(
                        modifier = Modifier
                            .padding(top = 160.dp)
                            .fillMaxWidth()
                            .height(20.dp)
                            .clip(RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                            .background(
                                MaterialTheme.colorScheme.background,
                                RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                            )
                            .padding(16.dp)
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .background(MaterialTheme.colorScheme.background)
                    ) {
                        // Sorting on a Boolean in descending order puts pinned groups first, and
                        // the stable sort keeps the rest in place. For example, [A, B pinned, C]
                        // becomes [B, A, C].
                        categories.data.sortedByDescending {
                            it.pinned
                        }.mapIndexed { index, item ->
                            val isLast = categories.data.lastIndex.minus(index).equals(0)
                            // Each row passes the category it reports straight through to the
                            // screen's onClick.
                            CategoryHorizontal(
                                index = index,
                                isLast = isLast,
                                item = item,
                                onClick = {
                                    onClick(it)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
