/*
 * Draws a 200 dp header band for a category group, filled with one colour sampled from the
 * featured item's image. The band holds that image as a 100 dp rounded thumbnail beside two
 * translucent labels for the group name and featured name. DarkGray shows first; then a keyed
 * effect fetches the colour off the main thread through getDominantColorOf, which shrinks the
 * bitmap to one pixel and returns it as a Compose Color, or null when no bitmap comes back. A
 * non-null result written into the remembered state triggers the repaint.
 */
package com.eltelin.wallpaper.ui.component

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.eltelin.feature.wallpaper.WallpaperUtils
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.domain.entity.CategoryType1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CategoryGroupHeader(
    modifier: Modifier = Modifier,
    featured: CategoryType1,
    groupName: String
) {
    // The context is read here because LocalContext can only be read during composition, not
    // inside the effect's coroutine.
    val context = LocalContext.current
    // DarkGray stands until the dominant colour arrives, and the header repaints when the value is
    // set.
    val backgroundColor = remember { mutableStateOf(Color.DarkGray) }
    LaunchedEffect(featured) {
        // The fetch runs in the effect's own scope: when featured changes or the effect leaves,
        // withContext drops the older fetch's colour, so it can't overwrite the newer one.
        val color = withContext(Dispatchers.IO) { getDominantColorOf(context, featured.image) }
        // A null colour is ignored, so a failed fetch keeps whatever is shown; since the state is
        // not keyed on featured, that can be the previous item's colour rather than DarkGray.
        if (color != null) {
            backgroundColor.value = color
        }
    }

    // The outer box fills the parent and centres the band, and the caller's modifier reaches only
    // the 200 dp band, not this container.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Latar dengan warna dominan gambar featured
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(backgroundColor.value)
                .height(200.dp),
            contentAlignment = Alignment.Center
        ) {
            // The two paddings stack: the top inset becomes 16 + 16 = 32 dp and the other sides
            // get 16 dp, leaving 200 - 32 - 16 = 152 dp of height for the 100 dp thumbnail.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxSize()
                    .padding(16.dp)
            ) {
                // Glide shows the placeholder drawable while it loads; this request is separate
                // from the bitmap fetch used for the colour, so the two finish independently.
                GlideImage(
                    model = featured.image,
                    contentDescription = featured.imagesUrl,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .width(100.dp)
                        .height(100.dp),
                    contentScale = ContentScale.Crop,
                    requestBuilderTransform = {
                        it.placeholder(R.drawable.background_rounded)
                    }
                )
                // Color(0, 0, 0, 80) is black at alpha 80 of 255, about 31 % opacity, which keeps
                // the white text readable over any sampled colour.
                Column {
                    // Judul group kategori
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .background(Color(0, 0, 0, 80), RoundedCornerShape(8.dp))
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            text = groupName,
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    // Nama featured di bawah nama group
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp)
                            .background(Color(0, 0, 0, 80), RoundedCornerShape(8.dp))
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            text = featured.name,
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

// Warna dominan diambil dari bitmap yang diperkecil menjadi 1x1 piksel
suspend fun getDominantColorOf(context: Context, image: String): Color? {
    val bitmap = WallpaperUtils.getBitmapFromUrl(context, image)
    return if (bitmap != null) {
        // Scaling to 1 x 1 with filtering on collapses the image into a single pixel whose colour
        // stands for the whole picture.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 1, 1, true)
        // The pixel is copied out as a packed ARGB Int before the scaled bitmap is recycled, and
        // Color(Int) unpacks it, alpha included.
        val pixel = scaledBitmap.getPixel(0, 0)
        scaledBitmap.recycle()
        Color(pixel)
    } else {
        // Null tells the caller to keep its current colour.
        null
    }
}
