/*
 * Routes a view click to one of three static handlers picked by kind, passing along the stored
 * target and payload. Kind 0 goes to the collection adapter's delete handler and kind 1 to the
 * pager adapter's item handler. Every other kind goes to the staggered image adapter's item
 * handler.
 */
package com.eltelin.wallpaper.screen.activity.collection.adapter;

import android.view.View;

import com.eltelin.wallpaper.screen.activity.detail.adapter.PagerImageAdapter;
import com.eltelin.wallpaper.screen.activity.home.adapter.StaggeredImageAdapter;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The target argument comes before kind, which differs from the field order. Each case casts
     * target and payload to fixed types, so a mismatched pair throws ClassCastException when the
     * view is clicked.
     */
    public ClickDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                StaggeredCollectionAdapter.VH.handleDeleteClick((StaggeredCollectionAdapter.VH) target, (StaggeredCollectionAdapter) payload, view);
                return;
            case 1:
                PagerImageAdapter.handleItemClick((PagerImageAdapter) target, (PagerImageAdapter.VH) payload, view);
                return;
            default:
                StaggeredImageAdapter.onItemClick((StaggeredImageAdapter) target, (StaggeredImageAdapter.VH) payload, view);
                return;
        }

    }
}
