/*
 * Gives activities a shared lifecycle around a view binding supplied as an inflate function. On
 * create it inflates the binding from the activity's layout inflater, sets its root as the content
 * view, then calls setActivity, setObserve and fetch in that order, so subclasses can rely on the
 * binding existing in all three. The binding is cleared on destroy, after which getBinding throws.
 * When fullscreen is true, each regain of window focus reapplies flags that hide the system bars.
 */
package com.share.foundation.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB safeBinding;
    private boolean fullscreen;
    private final Function1<? super LayoutInflater, ? extends VB> inflate;
    /**
     * --------------------------- ========================
     * <p>
     * Getters & Setters
     * <p>
     * --------------------------- ========================
     **/
    public final VB getBinding() {
        // Throws NullPointerException before onCreate or after onDestroy, when safeBinding is
        // null; getSafeBinding returns the raw nullable value instead.
        return Objects.requireNonNull(safeBinding);
    }

    public boolean getFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public final VB getSafeBinding() {
        return safeBinding;
    }

    public final void setSafeBinding(VB safeBinding) {
        this.safeBinding = safeBinding;
    }
    /**
     * --------------------------- ========================
     * <p>
     * Lifecycles
     * <p>
     * --------------------------- ========================
     **/

    public BaseActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
        super();
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        this.inflate = inflate;
    }

    @Override
    @SuppressLint(value = "MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and the three subclass hooks below, which
        // reach views through it.
        safeBinding = inflate.invoke(getLayoutInflater());
        setContentView(safeBinding != null ? safeBinding.getRoot() : null);
        setActivity();
        setObserve();
        fetch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference makes any later getBinding call fail fast instead of touching
        // views of a destroyed activity.
        safeBinding = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied on every focus gain rather than once, so the bars are hidden again each time the
        // window loses and regains focus.
        if (hasFocus && getFullscreen()) hideSystemUI();
    }

    public abstract void setActivity();

    public abstract void setObserve();

    public abstract void fetch();

    private void hideSystemUI() {
        // Immersive mode: hide the bars over a stable full-screen layout
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |  // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN         // hide status bar
        );
    }

    private void showSystemUI() {
        // Show the bars again while keeping the full-screen layout
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    public final <VP> VP getViewParams() {
        // A direct call always ends in the throw below and never returns a value.
        getIntent();
        // The reified params type can only be resolved at an inline call site
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
