/*
 * Binds the activity_detail layout to a FrameLayout root and three required children: a
 * FragmentContainerView, a ComposeView and a ViewPager2. Both inflate() overloads inflate the
 * layout, optionally add it to a parent, and pass it to bind(), which looks each child up by ID.
 * Only when all three are found does the private constructor build the binding, so its fields are
 * never null.
 */
package com.eltelin.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.eltelin.wallpaper.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDetailBinding implements ViewBinding {

    /**
     * bind() casts the given view to FrameLayout, so the layout's top element must be a
     * FrameLayout.
     */
    private final FrameLayout rootView;

    public final FragmentContainerView bannerAds;

    public final ComposeView composeBottom;

    public final ViewPager2 viewpager2;

    private ActivityDetailBinding(FrameLayout rootView, FragmentContainerView bannerAds,
            ComposeView composeBottom, ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.bannerAds = bannerAds;
        this.composeBottom = composeBottom;
        this.viewpager2 = viewpager2;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have no ViewGroup to form LayoutParams
        // from and are ignored at this point.
        return inflate(inflater, null, false);
    }

    public static ActivityDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is always false here so the inflater returns the inflated root, not the parent.
        // The optional attach follows as a separate step.
        View root = inflater.inflate(R.layout.activity_detail, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException on this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDetailBinding bind(View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Each missing child breaks out of this labelled block, skipping the return, with id left
        // at the ID that failed.
        missingId: {
            id = R.id.banner_ads;
            FragmentContainerView bannerAds = ViewBindings.findChildViewById(rootView, id);
            if (bannerAds == null) {
                break missingId;
            }
            id = R.id.compose_bottom;
            ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
            if (composeBottom == null) {
                break missingId;
            }
            id = R.id.viewpager2;
            ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewpager2 == null) {
                break missingId;
            }
            return new ActivityDetailBinding((FrameLayout) rootView, bannerAds, composeBottom,
                    viewpager2);
        }
        // Example: if viewpager2 alone is missing, the first two lookups succeed, id ends as
        // R.id.viewpager2, and the message names it in package:id/viewpager2 form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
