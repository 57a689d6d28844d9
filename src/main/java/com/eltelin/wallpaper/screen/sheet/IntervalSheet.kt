/*
 * Shows a bottom sheet for choosing one of five IntervalType values. Tapping an option passes its
 * value to the handler registered through onSelectInterval and then dismisses the sheet. The
 * handler runs before the dismiss call. The container background is cleared on show, the same way
 * it is in DetailSheet.
 */
package com.eltelin.wallpaper.screen.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.eltelin.wallpaper.databinding.IntervalSheetBinding
import com.eltelin.wallpaper.domain.enums.IntervalType
import com.share.foundation.base.BaseSheet
import com.google.android.material.R

class IntervalSheet: BaseSheet<IntervalSheetBinding>(IntervalSheetBinding::inflate) {
    /**
     * This can only be set through onSelectInterval. Its default is a no-op, so a tap with no
     * handler registered just closes the sheet.
     */
    private var onSelect: (IntervalType) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val modal: Dialog = super.onCreateDialog(savedInstanceState)
        modal.apply {
            // Make the bottom sheet container transparent once the dialog is shown
            setOnShowListener {
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
        }
        return modal
    }

    /**
     * The handler is read when a click happens, not when the listener is attached. Calling this
     * again replaces it for every later tap.
     */
    fun onSelectInterval(onSelect: (IntervalType) -> Unit) {
        this.onSelect = onSelect
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If safeBinding is null, none of the five listeners are attached.
        safeBinding?.tvDarkMode?.setOnClickListener {
            onSelect.invoke(IntervalType.DARK_MODE)
            dialog?.dismiss()
        }

        safeBinding?.tvDaily?.setOnClickListener {
            onSelect.invoke(IntervalType.DAILY)
            dialog?.dismiss()
        }

        safeBinding?.tv30Minutes?.setOnClickListener {
            onSelect.invoke(IntervalType.MINUTES_30)
            dialog?.dismiss()
        }

        safeBinding?.tv1Hour?.setOnClickListener {
            onSelect.invoke(IntervalType.HOUR_1)
            dialog?.dismiss()
        }

        // Each view maps to one fixed enum value. For example, tv15Seconds passes SECONDS_15.
        safeBinding?.tv15Seconds?.setOnClickListener {
            onSelect.invoke(IntervalType.SECONDS_15)
            dialog?.dismiss()
        }
    }
}
