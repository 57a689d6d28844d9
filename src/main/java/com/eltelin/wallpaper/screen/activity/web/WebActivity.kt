/*
 * Shows a web page full screen, with its title and URL read from a WebParams parcelable in the
 * launching intent, and a toolbar whose up arrow closes the screen.
 */
package com.eltelin.wallpaper.screen.activity.web

import android.view.MenuItem
import com.eltelin.wallpaper.databinding.ActivityWebBinding
import com.eltelin.wallpaper.domain.entity.WebParams
import com.share.foundation.base.BaseActivity
import com.share.foundation.base.FoundationConst
import com.share.foundation.ext.getParcelableCompat

class WebActivity : BaseActivity<ActivityWebBinding>(ActivityWebBinding::inflate) {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity, but the event still goes on to the superclass.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun setObserve() {}

    override fun setActivity() {
        // The toolbar must become the action bar before the up arrow can be enabled on it.
        setSupportActionBar(safeBinding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val viewParams = intent.getParcelableCompat(FoundationConst.DEFAULT_VIEW_PARAMS, WebParams::class.java)
        setFullscreen(true)
        // Without the extra, nothing loads and the title stays unchanged.
        viewParams?.let {
            title = it.title
            safeBinding?.apply {
                webview.loadUrl(it.url)
            }
        }
    }

    override fun fetch() {}
}
