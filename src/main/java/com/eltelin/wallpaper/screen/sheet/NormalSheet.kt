/*
 * Shows a one-button message bottom sheet. The host calls set and may change actionText and
 * actionClick before the view is created. onViewCreated then copies these values into the layout
 * and expands the sheet. The button runs actionClick with the dialog, or dismisses the dialog when
 * no action was given.
 */
package com.eltelin.wallpaper.screen.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltelin.wallpaper.databinding.NormalSheetBinding
import com.share.foundation.base.BaseSheet
import com.google.android.material.R

@Suppress("DEPRECATION")
class NormalSheet : BaseSheet<NormalSheetBinding>(NormalSheetBinding::inflate) {

    /**
     * A null title or message leaves whatever text the layout already holds.
     */
    private var title: String? = null
    private var message: String? = null

    var actionText = "close"

    var actionClick: ((dialog: Dialog?) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // open the sheet fully expanded
        (dialog as BottomSheetDialog?)?.apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        title?.let { safeBinding?.tvTitle?.text = it }
        message?.let { safeBinding?.tvMessage?.text = it }
        safeBinding?.tvClose?.text = actionText
        safeBinding?.tvClose?.setOnClickListener {
            // The dismiss branch runs only when actionClick is null, because invoking the lambda
            // returns Unit, which is never null.
            actionClick?.let { it(dialog) } ?: dialog?.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    /**
     * Only stores the values, so calling this after the view exists does not update the shown
     * text. An omitted argument resets its field to null.
     */
    fun set(title: String? = null, message: String? = null) {
        this.title = title
        this.message = message
    }

}
