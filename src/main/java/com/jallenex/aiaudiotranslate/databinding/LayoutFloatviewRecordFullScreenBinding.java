/*
 * Wraps the full-screen record float view: inflate loads
 * R.layout.layout_floatview_record_full_screen and passes the new root to bind. bind looks up
 * eleven child views by id and keeps them in public final fields beside the LinearLayout root.
 * bind can also be called directly on a view inflated elsewhere, as long as that view is a
 * LinearLayout that contains every required id. Callers then reach children through the fields
 * instead of repeating findViewById, and getRoot returns the view to add to a window or parent.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.floatview.RotateView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class LayoutFloatviewRecordFullScreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLeft;

  @NonNull
  public final Button btRight;

  @NonNull
  public final ImageView imgvMicIcon;

  @NonNull
  public final ImageView imgvVolumeInCall;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutContentOrVolume;

  @NonNull
  public final RelativeLayout layoutVolume;

  /**
   * Typed as the app's RotateView, so a view of another class under this id makes bind throw
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final RotateView rotateview;

  @NonNull
  public final LinearLayout seperateLine1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; every lookup and null check has already run in bind.
   */
  private LayoutFloatviewRecordFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull Button btLeft, @NonNull Button btRight, @NonNull ImageView imgvMicIcon,
      @NonNull ImageView imgvVolumeInCall, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutContentOrVolume, @NonNull RelativeLayout layoutVolume,
      @NonNull RotateView rotateview, @NonNull LinearLayout seperateLine1,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.imgvMicIcon = imgvMicIcon;
    this.imgvVolumeInCall = imgvVolumeInCall;
    this.layoutContent = layoutContent;
    this.layoutContentOrVolume = layoutContentOrVolume;
    this.layoutVolume = layoutVolume;
    this.rotateview = rotateview;
    this.seperateLine1 = seperateLine1;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatviewRecordFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatviewRecordFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs; parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_floatview_record_full_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent id. For example, if bt_left exists but
   * bt_right does not, missingId ends as "btRight" and the message reads "Missing required view
   * with ID: btRight". The name reported is the field name, not the resource id.
   */
  @NonNull
  public static LayoutFloatviewRecordFullScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "btLeft";
      // findViewById searches rootView itself and all its descendants and returns the first match,
      // so an id repeated in the layout binds to whichever view that search reaches first.
      Button btLeft = rootView.findViewById(R.id.bt_left);
      if (btLeft == null) {
        break missingId;
      }

      missingId = "btRight";
      Button btRight = rootView.findViewById(R.id.bt_right);
      if (btRight == null) {
        break missingId;
      }

      missingId = "imgvMicIcon";
      ImageView imgvMicIcon = rootView.findViewById(R.id.imgv_mic_icon);
      if (imgvMicIcon == null) {
        break missingId;
      }

      missingId = "imgvVolumeInCall";
      ImageView imgvVolumeInCall = rootView.findViewById(R.id.imgv_volume_in_call);
      if (imgvVolumeInCall == null) {
        break missingId;
      }

      missingId = "layoutContent";
      LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "layoutContentOrVolume";
      RelativeLayout layoutContentOrVolume = rootView.findViewById(R.id.layout_content_or_volume);
      if (layoutContentOrVolume == null) {
        break missingId;
      }

      missingId = "layoutVolume";
      RelativeLayout layoutVolume = rootView.findViewById(R.id.layout_volume);
      if (layoutVolume == null) {
        break missingId;
      }

      missingId = "rotateview";
      RotateView rotateview = rootView.findViewById(R.id.rotateview);
      if (rotateview == null) {
        break missingId;
      }

      missingId = "seperateLine1";
      LinearLayout seperateLine1 = rootView.findViewById(R.id.seperate_line1);
      if (seperateLine1 == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new LayoutFloatviewRecordFullScreenBinding((LinearLayout) rootView, btLeft, btRight,
          imgvMicIcon, imgvVolumeInCall, layoutContent, layoutContentOrVolume, layoutVolume,
          rotateview, seperateLine1, tvContent, tvTitle);
    }
    // Reached only through a break, so missingId holds the name of the view that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
