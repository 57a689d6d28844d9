/*
 * Draws a rounded dialog body with the app icon, an update title and message, and a button that
 * sends the user to a Play Store page through Playstore.openApp. On first composition it reads the
 * cached config from the shared view model into local state. The button's label comes from the
 * stored lambda in ComposableSingletonsUpdateAppDialog.
 */
package com.eltelin.wallpaper.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.eltelin.feature.playstore.Playstore
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.share.data.ConfigData

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun UpdateAppDialog() {
    val context = LocalContext.current
    val vmShare = hiltViewModel<ShareViewModel>()
    // The value is null until the effect below finishes, and remember keeps it across
    // recompositions.
    var config by remember { mutableStateOf<ConfigData<*>?>(null) }
    // Loads the cached config when the dialog is first shown
    LaunchedEffect(context) {
        // Setting this state recomposes the dialog. The effect runs again only if the context key
        // changes, and it is cancelled when the dialog leaves composition.
        config = vmShare.getCacheConfig()
    }

    // The Int overload of RoundedCornerShape takes a percentage, so each corner radius is 8
    // percent of the surface's shorter side.
    Surface(modifier = Modifier.clip(RoundedCornerShape(8))) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(modifier = Modifier.padding(bottom = 16.dp)) {
                // The icon is a fixed 64 by 64 dp square. Crop fills that square, and the rounded
                // clip matches the outer surface.
                GlideImage(
                    model = R.drawable.icon,
                    contentDescription = "icon",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .height(64.dp)
                        .width(64.dp)
                        .clip(RoundedCornerShape(8)),
                    contentScale = ContentScale.Crop
                )

                // In a Row, fillMaxWidth here takes only the width left after the icon and its end
                // padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = "Update Available", fontWeight = FontWeight.Bold)

                    Text(text = "Update for the new version to get better performance of the apps.")
                }
            }

            // The package name is a literal, so this button opens that exact listing whatever the
            // app's own package is.
            Button(onClick = {
                Playstore.openApp(context, "com.example.wallpaper")
            }, modifier = Modifier.width(200.dp), content = ComposableSingletonsUpdateAppDialog.updateNowLabel)
        }
    }
}
