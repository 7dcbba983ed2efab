/*
 * Binds the layout_floatview_icon layout: a LinearLayout root containing a FrameLayout, four
 * ImageViews and an inner LinearLayout. Both inflate overloads create the tree and then call bind.
 * bind looks up the six children by id in field order, builds the binding only when all are found,
 * and otherwise throws, naming the first one absent. Fields are final and public, so callers read
 * views directly but cannot replace them.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class LayoutFloatviewIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayoutMagnifier;

  @NonNull
  public final ImageView imgvIconCenter;

  @NonNull
  public final ImageView imgvIconLeft;

  @NonNull
  public final ImageView imgvIconMagnifier;

  @NonNull
  public final ImageView imgvIconMagnifier2;

  /**
   * A field separate from the root. findViewById also matches the view it is called on, so this
   * resolves whether layout_content sits on the root or on a descendant.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Private; reached only from bind, after every view argument has been checked for null.
   */
  private LayoutFloatviewIconBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutMagnifier, @NonNull ImageView imgvIconCenter,
      @NonNull ImageView imgvIconLeft, @NonNull ImageView imgvIconMagnifier,
      @NonNull ImageView imgvIconMagnifier2, @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.framelayoutMagnifier = framelayoutMagnifier;
    this.imgvIconCenter = imgvIconCenter;
    this.imgvIconLeft = imgvIconLeft;
    this.imgvIconMagnifier = imgvIconMagnifier;
    this.imgvIconMagnifier2 = imgvIconMagnifier2;
    this.layoutContent = layoutContent;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attachment; the root's layout params from
   * the XML are then not applied.
   */
  @NonNull
  public static LayoutFloatviewIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatviewIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but never attached here, so bind receives the
    // inflated LinearLayout rather than the parent. addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_floatview_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatviewIconBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String missingId;
    // Example: if only imgv_icon_magnifier2 is missing, four lookups succeed and missingId holds
    // "imgvIconMagnifier2" at the break. The exception message then ends with that field name.
    missingId: {
      missingId = "framelayoutMagnifier";
      FrameLayout framelayoutMagnifier = rootView.findViewById(R.id.framelayout_magnifier);
      if (framelayoutMagnifier == null) {
        break missingId;
      }

      missingId = "imgvIconCenter";
      ImageView imgvIconCenter = rootView.findViewById(R.id.imgv_icon_center);
      if (imgvIconCenter == null) {
        break missingId;
      }

      missingId = "imgvIconLeft";
      ImageView imgvIconLeft = rootView.findViewById(R.id.imgv_icon_left);
      if (imgvIconLeft == null) {
        break missingId;
      }

      missingId = "imgvIconMagnifier";
      ImageView imgvIconMagnifier = rootView.findViewById(R.id.imgv_icon_magnifier);
      if (imgvIconMagnifier == null) {
        break missingId;
      }

      missingId = "imgvIconMagnifier2";
      ImageView imgvIconMagnifier2 = rootView.findViewById(R.id.imgv_icon_magnifier2);
      if (imgvIconMagnifier2 == null) {
        break missingId;
      }

      missingId = "layoutContent";
      LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; reached only after all six lookups
      // succeed.
      return new LayoutFloatviewIconBinding((LinearLayout) rootView, framelayoutMagnifier,
          imgvIconCenter, imgvIconLeft, imgvIconMagnifier, imgvIconMagnifier2, layoutContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
