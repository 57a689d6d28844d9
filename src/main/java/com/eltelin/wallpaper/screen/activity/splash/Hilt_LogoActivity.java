/*
 * Hilt base for LogoActivity that lazily builds an ActivityComponentManager and uses its component
 * to inject the activity. The constructor registers a context-available listener, so inject runs
 * once the activity has a context, and the injected flag makes later calls no-ops. The default
 * ViewModel factory is wrapped so Hilt can supply ViewModels to this activity.
 */
package com.eltelin.wallpaper.screen.activity.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.share.foundation.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_LogoActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;

   public Hilt_LogoActivity(Function1 bindingInflater) {
      super(bindingInflater);
      this.componentManagerLock = new Object();
      this.injected = false;
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_LogoActivity.this.inject();
         }
      });
   }

   public GeneratedComponentManager componentManager() {
      return this.getActivityComponentManager();
   }

   @Override
   public final Object generatedComponent() {
      return this.getActivityComponentManager().generatedComponent();
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * Double-checked locking: the volatile field lets later calls skip the lock, and the inner
    * check stops two threads from each creating a manager.
    */
   public final ActivityComponentManager getActivityComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * The casts require the component to implement LogoActivity_GeneratedInjector and this instance
    * to be a LogoActivity.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((LogoActivity_GeneratedInjector)this.generatedComponent()).injectLogoActivity((LogoActivity)this);
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
