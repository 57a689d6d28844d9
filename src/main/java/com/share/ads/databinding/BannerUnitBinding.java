/*
 * Binds the banner_unit layout: inflate builds the view tree, optionally adds it to a parent, and
 * passes the root to bind, which finds the required relative_banner child or throws a
 * NullPointerException naming the missing ID.
 */
package com.share.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.share.ads.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BannerUnitBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RelativeLayout relativeBanner;

    private BannerUnitBinding(FrameLayout rootView, RelativeLayout relativeBanner) {
        this.rootView = rootView;
        this.relativeBanner = relativeBanner;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BannerUnitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BannerUnitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is used here only for layout parameters and the root is added by hand afterwards,
        // so parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.banner_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BannerUnitBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.relative_banner;
            RelativeLayout relativeBanner = ViewBindings.findChildViewById(rootView, id);
            if (relativeBanner != null) {
                // The cast assumes the layout's root view is a FrameLayout.
                return new BannerUnitBinding((FrameLayout) rootView, relativeBanner);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
