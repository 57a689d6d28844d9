/*
 * Builds a swipeable walkthrough from a list of WelcomeData fetched through CacheImpl under the
 * Walkthrough.cacheWelcomeData key, one pager page per item. A BottomSection below the pager gets
 * the item count and current page, and its button either moves the pager forward one page or, when
 * it reports the last page, hands control back through onClick. The preview renders the flow
 * through Walkthrough.Screen with a fresh nav controller.
 */
package com.eltelin.feature.welcome.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

import com.eltelin.feature.welcome.section.BottomSection
import com.share.cache.CacheImpl
import com.share.data.WelcomeData

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WalkthroughScreen(onClick: () -> Unit) {

    var context = LocalContext.current
    val cacheImpl = CacheImpl(context)
    // The list is fetched in the composable body, so each recomposition of WalkthroughScreen reads
    // it again through a newly built CacheImpl.
    val listData = cacheImpl.getList<WelcomeData>(Walkthrough.cacheWelcomeData, WelcomeData::class.java)

    // The page count lambda reads listData.size, so a list of 3 items yields pages 0, 1 and 2, and
    // every page index used below stays within the list.
    val pagerState = rememberPagerState(pageCount = { listData.size })

    val scope = rememberCoroutineScope()

    Column(Modifier.fillMaxSize()) {
        HorizontalPager(state = pagerState) { page ->
            // Pages without an image center their text vertically
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = if (listData[page].image == null) Arrangement.Center else Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image is drawn only when present, fitted into a 400dp width with 72dp above
                // it, and the page title doubles as its content description.
                listData[page].image?.let { image ->
                    ZImage(
                        source = image, contentDescription = listData[page].text, Modifier
                            .width(400.dp)
                            .wrapContentHeight()
                            .padding(top = 72.dp),
                        contentScale = ContentScale.Fit
                    )
                }
                Text(
                    text = listData[page].text.toString(), style = MaterialTheme.typography.titleLarge, modifier = Modifier
                        .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                        .fillMaxWidth(), textAlign = TextAlign.Center
                )
                Text(
                    text = listData[page].message.toString(), style = MaterialTheme.typography.bodyLarge, modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(), textAlign = TextAlign.Center
                )
            }
        }
        // BottomSection decides whether the current page is the last one and passes that flag to
        // this callback.
        BottomSection(
            size = listData.size, index = pagerState.currentPage, onButtonClick = { isLastPager ->
                if (isLastPager) {
                    onClick()
                } else {
                    // scrollToPage suspends, so it runs in the composition's coroutine scope; it
                    // jumps without animation, for example from page 1 straight to page 2.
                    scope.launch {
                        pagerState.scrollToPage(pagerState.currentPage + 1)
                    }
                }
            })
    }

}

@Preview(showBackground = true)
@Composable
fun WalkthroughScreenPreview() {

    val navController = rememberNavController()

    Surface {
        // The preview passes an empty string as the second argument of Walkthrough.Screen.
        Walkthrough.Screen(navController, "")
    }
}
