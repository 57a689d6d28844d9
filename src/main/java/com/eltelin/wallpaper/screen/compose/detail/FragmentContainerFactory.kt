/*
 * Creates a FragmentContainerView with a given id, shaped as a view factory that takes a Context.
 */
package com.eltelin.wallpaper.screen.compose.detail

import android.content.Context
import androidx.fragment.app.FragmentContainerView

class FragmentContainerFactory(private val containerId: Int) : (Context) -> FragmentContainerView {
    override fun invoke(context: Context): FragmentContainerView {
        return FragmentContainerView(context).apply {
            // A fragment transaction finds the container by this id.
            id = containerId
        }
    }
}
