/*
 * Wraps the detail sheet layout: a ConstraintLayout root holding a CardView and three TextViews.
 * inflate builds R.layout.detail_sheet and delegates to bind, which looks the four children up in
 * field order and returns a binding only when all are found. A holder of such a binding can use
 * every field without null checks. Callers that already have the inflated root call bind on it
 * directly.
 */
package com.eltelin.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltelin.wallpaper.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView tvAddToLive;

  @NonNull
  public final TextView tvSetWallpaper;

  @NonNull
  public final TextView tvViewLive;

  private DetailSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView3,
      @NonNull TextView tvAddToLive, @NonNull TextView tvSetWallpaper, @NonNull TextView tvViewLive) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.tvAddToLive = tvAddToLive;
    this.tvSetWallpaper = tvSetWallpaper;
    this.tvViewLive = tvViewLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent only supplies layout params. The optional addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id at the first missing view.
    // For example, if tv_set_wallpaper and tv_view_live are both absent, tv_set_wallpaper is the
    // one reported.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.tv_add_to_live;
      TextView tvAddToLive = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToLive == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      TextView tvSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_view_live;
      TextView tvViewLive = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLive == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new DetailSheetBinding((ConstraintLayout) rootView, cardView3, tvAddToLive,
          tvSetWallpaper, tvViewLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
