/*
 * Binds the activity_category layout. It inflates or takes an existing view tree, looks up four
 * required children by ID (a FragmentContainerView, a ComposeView, a RecyclerView and a TextView),
 * and keeps them in final fields beside the LinearLayout root. Both inflate() overloads end in
 * bind(), the only place children are looked up, so every field of a built binding is non-null.
 */
package com.eltelin.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltelin.wallpaper.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCategoryBinding implements ViewBinding {

    /**
     * bind() casts the given view to LinearLayout, so the layout's root must be one, or a
     * ClassCastException follows.
     */
    private final LinearLayout rootView;

    public final FragmentContainerView bannerAds;

    public final ComposeView composeBottom;

    public final RecyclerView recyclerview;

    public final TextView tvEmpty;

    private ActivityCategoryBinding(LinearLayout rootView, FragmentContainerView bannerAds,
            ComposeView composeBottom, RecyclerView recyclerview, TextView tvEmpty) {
        this.rootView = rootView;
        this.bannerAds = bannerAds;
        this.composeBottom = composeBottom;
        this.recyclerview = recyclerview;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCategoryBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build LayoutParams from, so layout_*
        // attributes on the root are not applied here.
        return inflate(inflater, null, false);
    }

    public static ActivityCategoryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. Passing parent only lets it create matching
        // LayoutParams, and attaching by hand below ensures the inflated root, not the parent,
        // reaches bind().
        View root = inflater.inflate(R.layout.activity_category, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCategoryBinding bind(View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id still holding the ID just tried, which
        // skips the return below.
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
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }
            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }
            return new ActivityCategoryBinding((LinearLayout) rootView, bannerAds, composeBottom,
                    recyclerview, tvEmpty);
        }
        // Example: if banner_ads is found but compose_bottom is not, id holds R.id.compose_bottom
        // here, and the message ends with that ID's full package:id/compose_bottom name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
