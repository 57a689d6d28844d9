/*
 * Shows a column with one centred button that asks for a rating and review; a tap closes the sheet
 * and then opens a store page through Playstore.
 */
package com.eltelin.wallpaper.ui.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.eltelin.feature.playstore.Playstore

/**
 * Holds the button content as a RowScope lambda, since Button lays its content out in a Row; as a
 * top-level value it is built once and reused.
 */
val ReviewSheetLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Give Rating & Review")
}

/**
 * Asks for a rating: the button dismisses the sheet first, then opens the app's store page.
 */
@Composable
fun ReviewSheet(onDismissRequest: () -> Unit) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The package name is a fixed literal, whereas MainSheet takes its store id from the
        // loaded config. The button keeps a fixed 200 dp width inside the centred column.
        Button(onClick = {
            onDismissRequest()
            Playstore.openApp(context, "com.example.wallpaper")
        }, modifier = Modifier.width(200.dp), content = ReviewSheetLabel)
    }
}
