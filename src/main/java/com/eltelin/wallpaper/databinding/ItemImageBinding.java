/*
 * Binds an image item layout: a FrameLayout root containing a FrameLayout with id checked and two
 * ImageViews, iv_image and placeholder. inflate builds R.layout.item_image and hands the root to
 * bind. bind finds the three children in that order, so a binding exists only when all three are
 * present.
 */
package com.eltelin.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltelin.wallpaper.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout checked;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView placeholder;

  private ItemImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout checked,
      @NonNull ImageView ivImage, @NonNull ImageView placeholder) {
    this.rootView = rootView;
    this.checked = checked;
    this.ivImage = ivImage;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from the container
    // while adding is left to the caller or to addView below. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // The first view not found ends the block.
    missingId: {
      // checked is looked up first, so a layout missing it reports checked whether or not the two
      // image views exist.
      id = R.id.checked;
      FrameLayout checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, the type getRoot returns; a different root type throws
      // ClassCastException.
      return new ItemImageBinding((FrameLayout) rootView, checked, ivImage, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
