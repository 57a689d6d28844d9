/*
 * Holds typed references to the views of the rating_sheet layout: three cards, an image and three
 * text views. inflate builds the tree from that layout and hands the root to bind. bind resolves
 * each child by id, then returns a binding whose fields are all non-null. If any lookup fails,
 * bind throws before any instance is created, so callers never see a partly bound sheet. getRoot
 * gives the container to show or attach.
 */
package com.eltelin.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltelin.wallpaper.R;

public final class RatingSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAppDetail;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvRating;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument was found in the same view tree.
   */
  private RatingSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull CardView cardView4, @NonNull ImageView ivImage,
      @NonNull TextView tvAppDetail, @NonNull TextView tvAppName, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView4 = cardView4;
    this.ivImage = ivImage;
    this.tvAppDetail = tvAppDetail;
    this.tvAppName = tvAppName;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent only shapes the layout params, and the
    // returned view stays the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.rating_sheet, parent, false);
    // Attaching through addView requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and each one sets id before searching. A break therefore leaves
    // id naming the first view that is absent; for example, if only tv_rating is missing, the
    // other six lookups pass and id holds tv_rating.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_app_detail;
      TextView tvAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDetail == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new RatingSheetBinding((ConstraintLayout) rootView, cardView, cardView2, cardView4,
          ivImage, tvAppDetail, tvAppName, tvRating);
    }
    // The numeric id is turned into its resource name so the exception names the view rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
