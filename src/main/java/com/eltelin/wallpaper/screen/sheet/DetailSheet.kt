/*
 * Shows a bottom sheet with three wallpaper actions. Each tap closes the dialog and then runs the
 * callback the host assigned to the matching property. The click listeners are attached in
 * onViewCreated, once the binding is available. onCreateDialog makes the bottom sheet container
 * transparent when the dialog appears, so only the inflated layout's background is visible.
 */
package com.eltelin.wallpaper.screen.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.eltelin.wallpaper.databinding.DetailSheetBinding
import com.share.foundation.base.BaseSheet
import com.google.android.material.R

class DetailSheet: BaseSheet<DetailSheetBinding>(DetailSheetBinding::inflate) {
    /**
     * The host assigns these as plain properties. Because each one defaults to an empty lambda, an
     * action left unset only closes the sheet.
     */
    var onClickSetWallpaper: () -> Unit = {}
    var onClickAddToLiveWallpaper: () -> Unit = {}
    var onClickViewLiveWallpaper: () -> Unit = {}

    /**
     * The dismiss call comes before the callback. If safeBinding is null, no listener is attached
     * and taps do nothing.
     */
    private fun setEvent() {
        safeBinding?.tvAddToLive?.setOnClickListener {
            dialog?.dismiss()
            onClickAddToLiveWallpaper.invoke()
        }

        safeBinding?.tvSetWallpaper?.setOnClickListener {
            dialog?.dismiss()
            onClickSetWallpaper.invoke()
        }

        safeBinding?.tvViewLive?.setOnClickListener {
            dialog?.dismiss()
            onClickViewLiveWallpaper.invoke()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val modal: Dialog = super.onCreateDialog(savedInstanceState)
        modal.apply {
            // Make the bottom sheet container transparent once the dialog is shown
            setOnShowListener {
                // R is the Material library's R, so this looks up Material's bottom sheet
                // container. The cast assumes that container is a FrameLayout.
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
        }
        return modal
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setEvent()
    }
}
