/*
 * Gives typed access to the activity_music layout: a RelativeLayout root with four Buttons, the
 * etContent EditText and three TextViews. An instance is only made by bind, which inflate reaches
 * after building the tree. So all eight fields hold views found under the root and never change.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvInputText;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvVolume;

  /**
   * Arguments arrive in the same order bind looks them up, each already checked for null.
   */
  private ActivityMusicBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull Button btnStart, @NonNull Button btnStop,
      @NonNull EditText etContent, @NonNull TextView tvInputText, @NonNull TextView tvResult,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.etContent = etContent;
    this.tvInputText = tvInputText;
    this.tvResult = tvResult;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind sees just this layout's root. When attachToParent
    // is true the root is added to parent explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // Every required view must exist; the first missing one is reported by field name.
    String id;
    // Each check leaves the block at the first absent view. For instance, a layout without
    // tv_result gets past six lookups and then throws "Missing required view with ID: tvResult".
    // The message uses the field name, so tv_inputText is reported as tvInputText.
    missingId: {
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        id = "btnCancel";
        break missingId;
      }

      Button btnSend = rootView.findViewById(R.id.btn_send);
      if (btnSend == null) {
        id = "btnSend";
        break missingId;
      }

      Button btnStart = rootView.findViewById(R.id.btn_start);
      if (btnStart == null) {
        id = "btnStart";
        break missingId;
      }

      Button btnStop = rootView.findViewById(R.id.btn_stop);
      if (btnStop == null) {
        id = "btnStop";
        break missingId;
      }

      EditText etContent = rootView.findViewById(R.id.et_content);
      if (etContent == null) {
        id = "etContent";
        break missingId;
      }

      TextView tvInputText = rootView.findViewById(R.id.tv_inputText);
      if (tvInputText == null) {
        id = "tvInputText";
        break missingId;
      }

      TextView tvResult = rootView.findViewById(R.id.tv_result);
      if (tvResult == null) {
        id = "tvResult";
        break missingId;
      }

      TextView tvVolume = rootView.findViewById(R.id.tv_volume);
      if (tvVolume == null) {
        id = "tvVolume";
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new ActivityMusicBinding((RelativeLayout) rootView, btnCancel, btnSend, btnStart,
          btnStop, etContent, tvInputText, tvResult, tvVolume);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
