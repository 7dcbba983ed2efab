/*
 * Holds typed references to the image view and the four text views of the
 * dialog_accessibility_guide_xiaomi layout, so callers use fields instead of repeated ID lookups.
 * Either inflate overload builds the view tree from that layout and hands its root to bind. bind
 * finds each view by ID and stops at the first one that is absent. The object keeps no other
 * state, and its fields are fixed once bind returns.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class DialogAccessibilityGuideXiaomiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFloatGuid;

  @NonNull
  public final TextView tvDialogPermissionClose;

  @NonNull
  public final TextView tvDialogPermissionDescription;

  @NonNull
  public final TextView tvDialogPermissionNext;

  @NonNull
  public final TextView tvDialogPermissionTitle;

  /**
   * Private so that bind is the only way to create an instance, which means every reference stored
   * here has already passed a null check.
   */
  private DialogAccessibilityGuideXiaomiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFloatGuid, @NonNull TextView tvDialogPermissionClose,
      @NonNull TextView tvDialogPermissionDescription, @NonNull TextView tvDialogPermissionNext,
      @NonNull TextView tvDialogPermissionTitle) {
    this.rootView = rootView;
    this.imgFloatGuid = imgFloatGuid;
    this.tvDialogPermissionClose = tvDialogPermissionClose;
    this.tvDialogPermissionDescription = tvDialogPermissionDescription;
    this.tvDialogPermissionNext = tvDialogPermissionNext;
    this.tvDialogPermissionTitle = tvDialogPermissionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccessibilityGuideXiaomiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false, so parent only supplies layout parameters for
   * the root, and the root is added by hand afterwards; attachToParent true therefore needs a
   * non-null parent.
   */
  @NonNull
  public static DialogAccessibilityGuideXiaomiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_accessibility_guide_xiaomi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccessibilityGuideXiaomiBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The lookups run in the order below, and the first one that returns null records its field
    // name and jumps out of the block, so only that view is named even if later ones are missing
    // too.
    missingId: {
      id = R.id.img_float_guid;
      ImageView imgFloatGuid = rootView.findViewById(id);
      if (imgFloatGuid == null) {
        missingId = "imgFloatGuid";
        break missingId;
      }

      id = R.id.tv_dialog_permission_close;
      TextView tvDialogPermissionClose = rootView.findViewById(id);
      if (tvDialogPermissionClose == null) {
        missingId = "tvDialogPermissionClose";
        break missingId;
      }

      id = R.id.tv_dialog_permission_description;
      TextView tvDialogPermissionDescription = rootView.findViewById(id);
      if (tvDialogPermissionDescription == null) {
        missingId = "tvDialogPermissionDescription";
        break missingId;
      }

      id = R.id.tv_dialog_permission_next;
      TextView tvDialogPermissionNext = rootView.findViewById(id);
      if (tvDialogPermissionNext == null) {
        missingId = "tvDialogPermissionNext";
        break missingId;
      }

      id = R.id.tv_dialog_permission_title;
      TextView tvDialogPermissionTitle = rootView.findViewById(id);
      if (tvDialogPermissionTitle == null) {
        missingId = "tvDialogPermissionTitle";
        break missingId;
      }

      return new DialogAccessibilityGuideXiaomiBinding((RelativeLayout) rootView, imgFloatGuid,
          tvDialogPermissionClose, tvDialogPermissionDescription, tvDialogPermissionNext,
          tvDialogPermissionTitle);
    }
    // Reached only through a break; if tv_dialog_permission_close is absent, the message ends with
    // tvDialogPermissionClose and the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
