/*
 * Builds the app's menu sheet: a header with the icon, the app name and a build line, then tiles
 * for multi-download help, the store, and the privacy and disclaimer pages. The config is read
 * from the shared view model into local state. The header and three of the tiles read that state
 * when drawn or clicked, so they see null fields until the load finishes. Every tile closes the
 * sheet through onDismissRequest before doing its own action.
 */
package com.eltelin.wallpaper.ui.sheet

import android.net.Uri
import android.widget.Toast

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.eltelin.feature.playstore.Playstore
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.screen.compose.Screen
import com.eltelin.wallpaper.ui.component.ListTile
import com.share.data.ConfigData

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MainSheet(navHostController: NavHostController, onDismissRequest: () -> Unit) {
    val context = LocalContext.current
    val shareVM = hiltViewModel<ShareViewModel>()
    // Held in remember so the loaded config survives recomposition; it starts as null, and the
    // wildcard type lets any ConfigData payload be stored.
    val config = remember { mutableStateOf<ConfigData<*>?>(null) }

    // Keyed on context, so the load runs once when the sheet enters composition and again only if
    // the context changes.
    LaunchedEffect(context) {
        config.value = shareVM.getCacheConfig()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .systemBarsPadding()
    ) {
        Row(modifier = Modifier.padding(bottom = 16.dp)) {
            GlideImage(
                model = R.drawable.icon,
                contentDescription = "icon",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .height(64.dp)
                    .width(64.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
            ) {
                Text(
                    text = context.getString(R.string.app_name),
                    fontWeight = FontWeight.Bold
                )
                // The suffix is the configured main channel with its common indent trimmed. While
                // config is still null, the string template prints the word null, so the line
                // shows the fixed build label followed by -null.
                Text(
                    text = "2.0.5(85)-${config.value?.ads?.config?.mainChannel?.trimIndent()}",
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Others",
                modifier = Modifier.padding(horizontal = 16.dp),
                fontWeight = FontWeight.SemiBold
            )
            // Only closes the sheet and shows a toast telling how to enter the mode; it starts no
            // download itself.
            ListTile(
                text = "Download Multiple Images",
                onClick = {
                    onDismissRequest()
                    Toast.makeText(
                        context,
                        "Hold Image Grid for Multiple Download Mode",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
            // The store id is read at click time, so a click before the config has loaded passes
            // null.
            ListTile(
                text = "More Apps",
                onClick = {
                    onDismissRequest()
                    Playstore.openStore(context, config.value?.core?.storeId)
                }
            )
            // These tiles open the config's page in the web screen.
            ListTile(
                text = "Privacy And Policy",
                onClick = {
                    onDismissRequest()
                    navHostController.navigate(Screen.Web.route + "?title=Privacy And Policy&url=" + Uri.encode(config.value?.core?.privacyAndPolicy))
                }
            )
            // The url goes through Uri.encode so that characters such as & or ? inside it stay
            // part of the url query value instead of splitting the route's arguments; the title is
            // appended as is.
            ListTile(
                text = "Disclaimer",
                onClick = {
                    onDismissRequest()
                    navHostController.navigate(Screen.Web.route + "?title=Disclaimer&url=" + Uri.encode(config.value?.core?.disclaimer))
                }
            )
        }
    }
}
