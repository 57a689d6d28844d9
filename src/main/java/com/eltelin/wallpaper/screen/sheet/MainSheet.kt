/*
 * Shows a bottom-sheet menu whose rows pass each click back to the host through callback
 * properties. The host must set config, showFavorite and the listeners before the view is created,
 * because onViewCreated reads them only once. At that point it loads the icon, expands the sheet,
 * writes the detail text and wires the rows in setEvent. Each callback receives the current
 * dialog, so the host decides whether to dismiss it. onCreateDialog clears the sheet container's
 * background each time the dialog is shown.
 */
package com.eltelin.wallpaper.screen.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltelin.wallpaper.databinding.MainSheetBinding
import com.eltelin.wallpaper.domain.entity.WallpaperData
import com.share.data.ConfigData
import com.share.foundation.base.BaseSheet
import com.google.android.material.R
import crypto.deCrypt

class MainSheet : BaseSheet<MainSheetBinding>(MainSheetBinding::inflate) {

    /**
     * Read only in onViewCreated. If this or any nested value is null, the detail text ends with
     * the literal word null.
     */
    var config: ConfigData<WallpaperData>? = null
    var onClickMultipleDownloadListener: (dialog: Dialog?) -> Unit = {}
    var onClickFavoriteListener: (dialog: Dialog?) -> Unit = {}
    var onClickMoreAppListener: (dialog: Dialog?) -> Unit = {}
    var onClickPrivacyAndPolicyListener: (dialog: Dialog?) -> Unit = {}
    var onClickDisclaimerListener: (dialog: Dialog?) -> Unit = {}
    var onClickRatingListener: (dialog: Dialog?) -> Unit = {}
    /**
     * Applied once in setEvent. Changing it after the view exists neither hides nor shows the
     * favorite row.
     */
    var showFavorite: Boolean = true

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // context is null once the fragment is detached, and then the icon load is skipped.
        context?.let { context ->
            safeBinding?.ivImage?.let { image ->
                Glide.with(context)
                    .load(com.eltelin.wallpaper.R.drawable.icon)
                    .into(image)
            }
        }
        // open the sheet fully expanded
        (dialog as BottomSheetDialog?)?.apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // A Kotlin string template renders a null c as the text null, so the detail line is still
        // written when the channel is missing.
        val c = config?.ads?.config?.mainChannel?.deCrypt()
        safeBinding?.tvAppDetail?.text = "2.0.5 (85.$c"
        setEvent()
    }

    private fun setEvent() {
        safeBinding?.tvDownloadMultiple?.setOnClickListener {
            // dialog can be null here, and the listener receives it unchanged.
            onClickMultipleDownloadListener.invoke(dialog)
        }
        safeBinding?.tvFavorite?.setOnClickListener {
            onClickFavoriteListener.invoke(dialog)
        }
        safeBinding?.tvMoreApp?.setOnClickListener {
            onClickMoreAppListener.invoke(dialog)
        }
        safeBinding?.tvPrivacyAndPolicy?.setOnClickListener {
            onClickPrivacyAndPolicyListener.invoke(dialog)
        }
        safeBinding?.tvDisclaimer?.setOnClickListener {
            onClickDisclaimerListener.invoke(dialog)
        }

        safeBinding?.tvRating?.setOnClickListener {
            onClickRatingListener.invoke(dialog)
        }

        // A false value uses GONE rather than INVISIBLE, so the hidden favorite row takes no
        // space.
        safeBinding?.tvFavorite?.visibility = if (showFavorite) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                // Runs on every show. If the Material container is not found, its background stays
                // unchanged.
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

}
