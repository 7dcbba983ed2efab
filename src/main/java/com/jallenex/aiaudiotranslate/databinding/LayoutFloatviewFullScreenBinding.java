/*
 * Binds the layout_floatview_full_screen layout, a FrameLayout root with an ImageView and a nested
 * FrameLayout. bind finds both children by id and builds the binding, and the inflate overloads
 * create the tree before calling bind. A missing child stops creation with a NullPointerException,
 * and a root of another type with a ClassCastException.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class LayoutFloatviewFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView floatScanLoading;

  @NonNull
  public final FrameLayout layoutFullscreenContent;

  private LayoutFloatviewFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView floatScanLoading, @NonNull FrameLayout layoutFullscreenContent) {
    this.rootView = rootView;
    this.floatScanLoading = floatScanLoading;
    this.layoutFullscreenContent = layoutFullscreenContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params from the XML are not applied and the view
   * stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutFloatviewFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatviewFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the FrameLayout root as the value handed to bind.
    // Attaching, if asked for, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_floatview_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatviewFullScreenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String missingId;
    // The two checks run in order; if float_scan_loading is absent, the message names
    // "floatScanLoading" and layout_fullscreen_content is never looked up.
    missingId: {
      missingId = "floatScanLoading";
      ImageView floatScanLoading = rootView.findViewById(R.id.float_scan_loading);
      if (floatScanLoading == null) {
        break missingId;
      }

      missingId = "layoutFullscreenContent";
      FrameLayout layoutFullscreenContent = rootView.findViewById(R.id.layout_fullscreen_content);
      if (layoutFullscreenContent == null) {
        break missingId;
      }

      return new LayoutFloatviewFullScreenBinding((FrameLayout) rootView, floatScanLoading,
          layoutFullscreenContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
