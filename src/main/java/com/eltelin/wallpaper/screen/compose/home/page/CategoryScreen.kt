/*
 * Shows the wallpaper categories held by ShareViewModel and picks a flat or grouped layout from
 * the element type of a successful result. The first overload handles clicks: it stores the chosen
 * category in ShareViewModel under the image route, then navigates to that route. The second
 * overload asks for categories once when it enters composition and renders whatever ViewState the
 * LiveData last emitted. A loading state shows a placeholder grid only while its flag is set, and
 * an error state shows its message.
 */
package com.eltelin.wallpaper.screen.compose.home.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.eltelin.wallpaper.domain.entity.CategoryType1
import com.eltelin.wallpaper.domain.entity.CategoryType2
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.screen.compose.Screen
import com.eltelin.wallpaper.screen.compose.category.CategoryDefaultScreen
import com.eltelin.wallpaper.screen.compose.category.CategoryGroupScreen
import com.eltelin.wallpaper.ui.component.LoadingStaggered
import com.share.foundation.base.ViewState

@Composable
fun CategoryScreen(
    parentNavHost: NavHostController,
) {
    val shareViewModel: ShareViewModel = hiltViewModel()

    // setData runs before navigate, so the chosen category is already stored when the image route
    // opens.
    CategoryScreen(
        onClick = {
            shareViewModel.setData(Screen.Image.route, it)
            parentNavHost.navigate(route = Screen.Image.route)
        }
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
fun CategoryScreen(
    onClick: (CategoryType1) -> Unit
) {
    val shareViewModel: ShareViewModel = hiltViewModel()

    val categories by shareViewModel.lCategories.observeAsState()

    // The Unit key starts the fetch only when this composable enters composition; recompositions
    // caused by new states do not request again.
    LaunchedEffect(Unit) {
        shareViewModel.getCategories()
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Copying the delegated state into a local val lets the is-checks smart cast it in each
        // branch.
        when (val data = categories) {
            is ViewState.Success -> {
                // The type of the first item decides which layout is shown
                when ((data as ViewState.Success<List<*>>).data.firstOrNull()) {
                    is CategoryType1 -> {
                        CategoryDefaultScreen(
                            data as ViewState.Success<List<CategoryType1>>,
                            { onClick(it) }
                        )
                    }

                    is CategoryType2 -> {
                        CategoryGroupScreen(
                            data as ViewState.Success<List<CategoryType2>>,
                            { onClick(it) }
                        )
                    }

                    else -> {

                    }
                }
            }

            is ViewState.Loading -> {
                // A Loading state whose flag is false draws nothing.
                if (data.isLoading) {
                    LoadingStaggered(10)
                }
            }

            is ViewState.Error -> {
                // A throwable with no message prints as "Error : null", since a string template
                // renders null that way.
                Text(
                    text = "Error : ${data.throwable.message}",
                    modifier = Modifier.fillMaxSize(),
                    textAlign = TextAlign.Center
                )
            }

            else -> {}
        }
    }
}
