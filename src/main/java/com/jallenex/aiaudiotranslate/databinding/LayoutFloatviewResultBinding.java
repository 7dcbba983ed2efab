/*
 * Binds the floating translation-result layout: inflate loads R.layout.layout_floatview_result and
 * hands its root to bind. bind finds a FrameLayout container, a loading ImageView and an
 * AutoFitTextView by id and stores them with the FrameLayout root. Any instance holds non-null
 * references to all three children, and getRoot gives the view to place on screen.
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
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class LayoutFloatviewResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout floatLayoutTranslationResult;

  @NonNull
  public final ImageView floatLoading;

  @NonNull
  public final AutoFitTextView floatTxtTranslationResult;

  private LayoutFloatviewResultBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout floatLayoutTranslationResult, @NonNull ImageView floatLoading,
      @NonNull AutoFitTextView floatTxtTranslationResult) {
    this.rootView = rootView;
    this.floatLayoutTranslationResult = floatLayoutTranslationResult;
    this.floatLoading = floatLoading;
    this.floatTxtTranslationResult = floatTxtTranslationResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatviewResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatviewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which bind requires; parent only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.layout_floatview_result, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three ids in field order; if float_loading is absent, the exception names
   * "floatLoading" and float_txt_translation_result is never looked up.
   */
  @NonNull
  public static LayoutFloatviewResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "floatLayoutTranslationResult";
      FrameLayout floatLayoutTranslationResult = rootView.findViewById(R.id.float_layout_translation_result);
      if (floatLayoutTranslationResult == null) {
        break missingId;
      }

      missingId = "floatLoading";
      ImageView floatLoading = rootView.findViewById(R.id.float_loading);
      if (floatLoading == null) {
        break missingId;
      }

      missingId = "floatTxtTranslationResult";
      // The declared type casts the result to the XUI AutoFitTextView, so a plain TextView under
      // this id throws ClassCastException rather than being reported as missing.
      AutoFitTextView floatTxtTranslationResult = rootView.findViewById(R.id.float_txt_translation_result);
      if (floatTxtTranslationResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutFloatviewResultBinding((FrameLayout) rootView, floatLayoutTranslationResult,
          floatLoading, floatTxtTranslationResult);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
