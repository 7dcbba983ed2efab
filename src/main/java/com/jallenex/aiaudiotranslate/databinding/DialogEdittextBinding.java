/*
 * Wraps the dialog_edittext layout: an EditText, copy and OK buttons, head and foot
 * RelativeLayouts, and a plain View, all exposed as final fields. inflate builds the tree and
 * passes its root to bind. bind resolves each child by ID in a fixed order and either returns a
 * complete binding or throws, naming the first view it could not find. getRoot returns the same
 * view that was given to bind.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class DialogEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText clipEtResult;

  @NonNull
  public final Button voicetotextDialogBtnCopy;

  @NonNull
  public final Button voicetotextDialogBtnOk;

  @NonNull
  public final RelativeLayout voicetotextDialogEdittextFoot;

  @NonNull
  public final RelativeLayout voicetotextDialogEdittextHead;

  @NonNull
  public final View voicetotextDialogEdittextLine;

  /**
   * Only bind calls this, after every argument has been found, so no field is ever null.
   */
  private DialogEdittextBinding(@NonNull RelativeLayout rootView, @NonNull EditText clipEtResult,
      @NonNull Button voicetotextDialogBtnCopy, @NonNull Button voicetotextDialogBtnOk,
      @NonNull RelativeLayout voicetotextDialogEdittextFoot,
      @NonNull RelativeLayout voicetotextDialogEdittextHead, @NonNull View voicetotextDialogEdittextLine) {
    this.rootView = rootView;
    this.clipEtResult = clipEtResult;
    this.voicetotextDialogBtnCopy = voicetotextDialogBtnCopy;
    this.voicetotextDialogBtnOk = voicetotextDialogBtnOk;
    this.voicetotextDialogEdittextFoot = voicetotextDialogEdittextFoot;
    this.voicetotextDialogEdittextHead = voicetotextDialogEdittextHead;
    this.voicetotextDialogEdittextLine = voicetotextDialogEdittextLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root equal to the
    // layout's own root, rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup sets missingId before breaking out, so the throw below always has a name
    // to report.
    missingId: {
      id = R.id.clip_et_result;
      // findViewById is generic, so if this ID belonged to a view that is not an EditText, the
      // assignment would throw ClassCastException rather than return null.
      EditText clipEtResult = rootView.findViewById(id);
      if (clipEtResult == null) {
        missingId = "clipEtResult";
        break missingId;
      }

      id = R.id.voicetotext_dialog_btn_copy;
      Button voicetotextDialogBtnCopy = rootView.findViewById(id);
      if (voicetotextDialogBtnCopy == null) {
        missingId = "voicetotextDialogBtnCopy";
        break missingId;
      }

      id = R.id.voicetotext_dialog_btn_ok;
      Button voicetotextDialogBtnOk = rootView.findViewById(id);
      if (voicetotextDialogBtnOk == null) {
        missingId = "voicetotextDialogBtnOk";
        break missingId;
      }

      id = R.id.voicetotext_dialog_edittext_foot;
      RelativeLayout voicetotextDialogEdittextFoot = rootView.findViewById(id);
      if (voicetotextDialogEdittextFoot == null) {
        missingId = "voicetotextDialogEdittextFoot";
        break missingId;
      }

      id = R.id.voicetotext_dialog_edittext_head;
      RelativeLayout voicetotextDialogEdittextHead = rootView.findViewById(id);
      if (voicetotextDialogEdittextHead == null) {
        missingId = "voicetotextDialogEdittextHead";
        break missingId;
      }

      id = R.id.voicetotext_dialog_edittext_line;
      // Declared as plain View, so any view type with this ID is accepted.
      View voicetotextDialogEdittextLine = rootView.findViewById(id);
      if (voicetotextDialogEdittextLine == null) {
        missingId = "voicetotextDialogEdittextLine";
        break missingId;
      }

      // The cast requires that the view passed to bind is a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new DialogEdittextBinding((RelativeLayout) rootView, clipEtResult,
          voicetotextDialogBtnCopy, voicetotextDialogBtnOk, voicetotextDialogEdittextFoot,
          voicetotextDialogEdittextHead, voicetotextDialogEdittextLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
