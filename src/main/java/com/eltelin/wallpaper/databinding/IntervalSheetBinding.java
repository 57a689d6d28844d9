/*
 * Gives typed access to the interval sheet layout: a ConstraintLayout root with five TextViews
 * whose ids read 15 seconds, 1 hour, 30 minutes, daily and dark mode. inflate builds
 * R.layout.interval_sheet and passes the root to bind. bind finds the five views in a fixed order
 * and either returns a fully filled binding or throws. The binding holds view references only and
 * keeps no other state.
 */
package com.eltelin.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltelin.wallpaper.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntervalSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv15Seconds;

  @NonNull
  public final TextView tv1Hour;

  @NonNull
  public final TextView tv30Minutes;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvDarkMode;

  private IntervalSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv15Seconds, @NonNull TextView tv1Hour, @NonNull TextView tv30Minutes,
      @NonNull TextView tvDaily, @NonNull TextView tvDarkMode) {
    this.rootView = rootView;
    this.tv15Seconds = tv15Seconds;
    this.tv1Hour = tv1Hour;
    this.tv30Minutes = tv30Minutes;
    this.tvDaily = tvDaily;
    this.tvDarkMode = tvDarkMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntervalSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; a caller that needs the view in a container adds
    // getRoot to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntervalSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only once, through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.interval_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntervalSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // A miss at any step jumps past the return to the throw below, with id set to that step's
    // view. For example, a layout without tv_daily reports tv_daily even if tv_dark_mode is also
    // missing.
    missingId: {
      id = R.id.tv_15_seconds;
      TextView tv15Seconds = ViewBindings.findChildViewById(rootView, id);
      if (tv15Seconds == null) {
        break missingId;
      }

      id = R.id.tv_1_hour;
      TextView tv1Hour = ViewBindings.findChildViewById(rootView, id);
      if (tv1Hour == null) {
        break missingId;
      }

      id = R.id.tv_30_minutes;
      TextView tv30Minutes = ViewBindings.findChildViewById(rootView, id);
      if (tv30Minutes == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      TextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_dark_mode;
      TextView tvDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkMode == null) {
        break missingId;
      }

      return new IntervalSheetBinding((ConstraintLayout) rootView, tv15Seconds, tv1Hour,
          tv30Minutes, tvDaily, tvDarkMode);
    }
    // The numeric id is resolved to its resource name for the message. The failure surfaces as a
    // NullPointerException, so handlers catching other exception types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
