/*
 * Binds the dialog_permission_runtime_before layout, exposing its image view and four text views
 * as fields. Callers either inflate the layout through one of the two inflate methods, or pass an
 * existing root view to bind. Both paths end in bind, which checks every expected child by ID
 * before building the object, so a binding either holds all five views or is never created.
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

public final class DialogPermissionRuntimeBeforeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogPermission;

  @NonNull
  public final TextView tvDialogPermissionClose;

  @NonNull
  public final TextView tvDialogPermissionDescription;

  @NonNull
  public final TextView tvDialogPermissionNext;

  @NonNull
  public final TextView tvDialogPermissionTitle;

  /**
   * Private, so every instance comes from bind with all views already confirmed present.
   */
  private DialogPermissionRuntimeBeforeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogPermission, @NonNull TextView tvDialogPermissionClose,
      @NonNull TextView tvDialogPermissionDescription, @NonNull TextView tvDialogPermissionNext,
      @NonNull TextView tvDialogPermissionTitle) {
    this.rootView = rootView;
    this.ivDialogPermission = ivDialogPermission;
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
  public static DialogPermissionRuntimeBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionRuntimeBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes can be resolved against it; attachment
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_runtime_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRuntimeBeforeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block turns each missing view into a break, so the code after the block runs
    // only on failure and the return inside runs only on success.
    missingId: {
      id = R.id.iv_dialog_permission;
      ImageView ivDialogPermission = rootView.findViewById(id);
      if (ivDialogPermission == null) {
        missingId = "ivDialogPermission";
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

      // Casts the root to RelativeLayout, so bind works only on a view whose root has that type.
      return new DialogPermissionRuntimeBeforeBinding((RelativeLayout) rootView, ivDialogPermission,
          tvDialogPermissionClose, tvDialogPermissionDescription, tvDialogPermissionNext,
          tvDialogPermissionTitle);
    }
    // Reports just the first missing view; if iv_dialog_permission is absent, the message names
    // ivDialogPermission and the text views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
