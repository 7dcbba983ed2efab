/*
 * Binds the layout_floatview_guide layout: a ConstraintLayout root with a Lottie animation view
 * and two TextViews. inflate produces the view tree and passes it to bind, which resolves the
 * three children by id. The resulting binding holds final, non-null references, and a failed
 * lookup throws instead of returning.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.aiaudiotranslate.R;

public final class LayoutFloatviewGuideBinding implements ViewBinding {
  /**
   * Stays private behind getRoot; the cast in bind fixes its type, so this layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Lottie library's LottieAnimationView. The layout element must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieAccessibility;

  @NonNull
  public final TextView tvAccessibilityHead;

  @NonNull
  public final TextView tvDialogPermissionNext;

  private LayoutFloatviewGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAccessibility, @NonNull TextView tvAccessibilityHead,
      @NonNull TextView tvDialogPermissionNext) {
    this.rootView = rootView;
    this.lottieAccessibility = lottieAccessibility;
    this.tvAccessibilityHead = tvAccessibilityHead;
    this.tvDialogPermissionNext = tvDialogPermissionNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatviewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatviewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ConstraintLayout itself is returned for bind. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_floatview_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatviewGuideBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String missingId;
    // Lookups run in field order. For example, without tv_accessibility_head the block exits after
    // the Lottie view is found, and the exception names "tvAccessibilityHead".
    missingId: {
      missingId = "lottieAccessibility";
      LottieAnimationView lottieAccessibility = rootView.findViewById(R.id.lottie_accessibility);
      if (lottieAccessibility == null) {
        break missingId;
      }

      missingId = "tvAccessibilityHead";
      TextView tvAccessibilityHead = rootView.findViewById(R.id.tv_accessibility_head);
      if (tvAccessibilityHead == null) {
        break missingId;
      }

      missingId = "tvDialogPermissionNext";
      TextView tvDialogPermissionNext = rootView.findViewById(R.id.tv_dialog_permission_next);
      if (tvDialogPermissionNext == null) {
        break missingId;
      }

      return new LayoutFloatviewGuideBinding((ConstraintLayout) rootView, lottieAccessibility,
          tvAccessibilityHead, tvDialogPermissionNext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
