package com.share.foundation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet that owns a view binding that exists only between onCreateView and onDestroyView.
 */
public abstract class BaseSheet<VB extends ViewBinding> extends BottomSheetDialogFragment {
    private VB safeBinding;
    private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate;

    public BaseSheet(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super();
        // A null inflate fails here at construction rather than later in onCreateView.
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        this.inflate = inflate;
    }

    /**
     * Null before onCreateView and after onDestroyView. Callers outside that window must check for
     * null.
     */
    public final VB getSafeBinding() {
        return safeBinding;
    }

    /**
     * attachToParent is false because the fragment attaches the returned view itself. Passing true
     * would attach it to the container twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflate function receives the inflater and container and must return a VB.
        safeBinding = inflate.invoke(inflater, container, false);
        return safeBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // super runs first, so the view is torn down while the binding can still be reached.
        super.onDestroyView();
        // Dropped so the destroyed view tree is not held past onDestroyView.
        safeBinding = null;
    }
}
