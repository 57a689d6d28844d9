/*
 * Declares the single method a component uses to inject a LogoActivity.
 */
package com.eltelin.wallpaper.screen.activity.splash;

public interface LogoActivity_GeneratedInjector {
   void injectLogoActivity(LogoActivity activity);
}
