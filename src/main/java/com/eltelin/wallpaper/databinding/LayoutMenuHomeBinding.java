/*
 * Binds the home menu layout: a LinearLayout root holding five ImageViews with ids category,
 * download, favorite, home and more. inflate builds R.layout.layout_menu_home and always goes
 * through bind, which searches the five ids in that order and builds the binding only when all are
 * present. Any holder returned therefore has five non-null views and a root that getRoot returns
 * unchanged. A missing view ends in a NullPointerException naming it.
 */
package com.eltelin.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltelin.wallpaper.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMenuHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView category;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView more;

  private LayoutMenuHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView category,
      @NonNull ImageView download, @NonNull ImageView favorite, @NonNull ImageView home,
      @NonNull ImageView more) {
    this.rootView = rootView;
    this.category = category;
    this.download = download;
    this.favorite = favorite;
    this.home = home;
    this.more = more;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. The actual attaching is done by addView
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_menu_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // Each step overwrites id before its lookup, so after a break id holds the first missing view.
    // For example, a layout lacking favorite and home reports favorite, and home is never
    // searched.
    missingId: {
      id = R.id.category;
      ImageView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new LayoutMenuHomeBinding((LinearLayout) rootView, category, download, favorite, home,
          more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
