/*
 * Displays a web page inside a Compose scaffold under a top app bar whose back button pops the
 * navigation stack. The WebView is built in the AndroidView factory. Its client records, each time
 * a page starts loading, whether the WebView has history to go back to. That flag enables a
 * BackHandler, which steps the WebView back instead of leaving the screen.
 */
package com.eltelin.wallpaper.screen.compose.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.activity.compose.BackHandler
import androidx.navigation.NavHostController

/**
 * Shows [url] in a WebView under a top bar titled [title]; system back navigates
 * the WebView history while it can go back.
 */
@Suppress("ObjectLiteralToLambda")
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebScreen(
    navHostController: NavHostController,
    title: String,
    url: String
) {
    // Held in Compose state so that a change recomposes BackHandler. It starts false, so system
    // back leaves the screen until a loaded page has history behind it.
    var backEnabled: Boolean by remember { mutableStateOf(false) }
    // This is a plain local that is not remembered. It is re-created as null on each
    // recomposition, and the factory or the update callback then sets it again.
    var webView: WebView? = null
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = title, fontSize = 16.sp)
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            navHostController.popBackStack()
                        }
                    ) {
                        ComposableSingletons.backIcon()
                    }
                }
            )
        }
    ) { innerPadding ->
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(
                            view: WebView,
                            url: String?,
                            favicon: Bitmap?
                        ) {
                            // canGoBack is read when each page starts. For example, after one link
                            // is followed from the first page it becomes true, so the next back
                            // press returns to the first page.
                            backEnabled = view.canGoBack()
                        }
                    }
                    settings.javaScriptEnabled = true
                    loadUrl(url)
                    webView = this
                }
            },
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            update = { webView = it }
        )
    }
    // Back presses are intercepted only while enabled. Otherwise they fall through to the
    // navigation host's default handling.
    BackHandler(backEnabled) {
        webView?.goBack()
    }
}
