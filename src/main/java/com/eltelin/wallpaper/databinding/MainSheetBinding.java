/*
 * Gives typed access to the main sheet layout: a ConstraintLayout root holding four CardViews, one
 * ImageView and eight TextViews. inflate builds R.layout.main_sheet and delegates to bind, which
 * looks all thirteen views up one by one in a fixed order. It returns a binding only when every
 * one is found. The first missing view stops the search and causes a NullPointerException carrying
 * that view's resource name, so later views are never searched. The binding keeps only these
 * references.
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

import com.eltelin.wallpaper.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four card fields come from ids cardView through cardView4, are all required, and are
   * searched before any other view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAppDetail;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvDownloadMultiple;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvMoreApp;

  @NonNull
  public final TextView tvPrivacyAndPolicy;

  @NonNull
  public final TextView tvRating;

  /**
   * Takes the root and all thirteen views in the same order that bind looks them up. Only bind
   * calls it, so every argument has already been checked as non-null.
   */
  private MainSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull CardView cardView3, @NonNull CardView cardView4,
      @NonNull ImageView ivImage, @NonNull TextView tvAppDetail, @NonNull TextView tvAppName,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvDownloadMultiple,
      @NonNull TextView tvFavorite, @NonNull TextView tvMoreApp,
      @NonNull TextView tvPrivacyAndPolicy, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.ivImage = ivImage;
    this.tvAppDetail = tvAppDetail;
    this.tvAppName = tvAppName;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDownloadMultiple = tvDownloadMultiple;
    this.tvFavorite = tvFavorite;
    this.tvMoreApp = tvMoreApp;
    this.tvPrivacyAndPolicy = tvPrivacyAndPolicy;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // The labeled block lets any of the thirteen checks jump straight to the throw, with id set to
    // the view that failed. For example, if cardView3 and tv_rating are both missing, the search
    // stops at cardView3 and tv_rating is never looked up.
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

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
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

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_download_multiple;
      TextView tvDownloadMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMultiple == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_more_app;
      TextView tvMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApp == null) {
        break missingId;
      }

      id = R.id.tv_privacy_and_policy;
      TextView tvPrivacyAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAndPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new MainSheetBinding((ConstraintLayout) rootView, cardView, cardView2, cardView3,
          cardView4, ivImage, tvAppDetail, tvAppName, tvDisclaimer, tvDownloadMultiple, tvFavorite,
          tvMoreApp, tvPrivacyAndPolicy, tvRating);
    }
    // getResourceName maps the numeric id to its full resource name, in the form package:id/entry,
    // which the message appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
