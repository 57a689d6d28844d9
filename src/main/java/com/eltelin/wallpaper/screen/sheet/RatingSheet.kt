/*
 * A bottom-sheet dialog that shows the app icon and a tappable rating text. onCreateDialog clears
 * the container's background once the dialog is shown, and onViewCreated loads the icon, opens the
 * sheet fully expanded and wires the tap. A tap closes the sheet and passes a fixed package name
 * to Playstore.openApp.
 */
package com.eltelin.wallpaper.screen.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltelin.feature.playstore.Playstore
import com.eltelin.wallpaper.databinding.RatingSheetBinding
import com.share.foundation.base.BaseSheet
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RatingSheet : BaseSheet<RatingSheetBinding>(RatingSheetBinding::inflate) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The lookup runs in the show listener, after the dialog content exists. The cast assumes
        // the container is a FrameLayout.
        dialog.setOnShowListener {
            // Let the sheet's own layout background show instead of the default container one
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            safeBinding?.ivImage?.let { imageView ->
                Glide.with(it)
                    .load(com.eltelin.wallpaper.R.drawable.icon)
                    .into(imageView)
            }
        }

        dialog?.apply {
            // The cast relies on BaseSheet's dialog being a BottomSheetDialog. Setting it expanded
            // skips the partly collapsed state.
            val bottomSheet = this as BottomSheetDialog
            bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        safeBinding?.tvRating?.setOnClickListener {
            onRatingClicked(it)
        }
    }

    private fun onRatingClicked(it: View) {
        // The sheet closes first. Then the clicked view's context and the fixed package name go to
        // Playstore.
        dismiss()
        Playstore.openApp(it.context, "com.example.wallpaperapp")
    }
}
