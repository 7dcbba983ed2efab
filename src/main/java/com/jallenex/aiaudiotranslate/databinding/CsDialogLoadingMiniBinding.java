/*
 * Gives typed access to layout cs_dialog_loading_mini: a LinearLayout root holding a LinearLayout,
 * a MiniLoadingView and a TextView. inflate builds the tree and optionally attaches it, then calls
 * bind. bind looks up the three ids in order and returns an instance only when all three exist.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public final class CsDialogLoadingMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final MiniLoadingView miniLoadingView;

  @NonNull
  public final TextView tvTipMessage;

  private CsDialogLoadingMiniBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView, @NonNull MiniLoadingView miniLoadingView,
      @NonNull TextView tvTipMessage) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.miniLoadingView = miniLoadingView;
    this.tvTipMessage = tvTipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsDialogLoadingMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes in the layout file are dropped. The caller must supply params when adding the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsDialogLoadingMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_dialog_loading_mini, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsDialogLoadingMiniBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.dialog_view;
      missingId = "dialogView";
      LinearLayout dialogView = rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.mini_loading_view;
      missingId = "miniLoadingView";
      // MiniLoadingView is a library type. A view under this id of any other class fails the
      // assignment with ClassCastException rather than returning null.
      MiniLoadingView miniLoadingView = rootView.findViewById(id);
      if (miniLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_tip_message;
      missingId = "tvTipMessage";
      TextView tvTipMessage = rootView.findViewById(id);
      if (tvTipMessage == null) {
        break missingId;
      }

      // Reached only after all three views are found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new CsDialogLoadingMiniBinding((LinearLayout) rootView, dialogView, miniLoadingView,
          tvTipMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
