/*
 * Hosts the Compose walkthrough, and when its completion callback runs, opens the home screen and
 * closes the welcome flow.
 */
package com.eltelin.wallpaper.screen.activity.welcome

import android.content.Intent
import com.eltelin.feature.welcome.screen.WalkthroughScreen
import com.eltelin.wallpaper.databinding.ActivityWelcomeBinding
import com.eltelin.wallpaper.screen.activity.home.HomeActivity
import com.share.foundation.base.BaseActivity

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(ActivityWelcomeBinding::inflate) {

    override fun setObserve() {}

    override fun setActivity() {
        safeBinding?.apply {
            compose.setContent {
                WalkthroughScreen {
                    startActivity(Intent(this@WelcomeActivity, HomeActivity::class.java))
                    // Finishes this activity and those below it in the task with the same
                    // affinity, so pressing back from home cannot return here.
                    finishAffinity()
                }
            }
        }
    }

    override fun fetch() {}
}
