/*
 * Binds the activity_voice_to_text_dailog layout: a FrameLayout root holding an EditText, copy and
 * OK buttons, head, main and foot RelativeLayouts, a plain line View and a loading LinearLayout.
 * inflate builds the tree and hands it to bind. bind resolves the eight children in declaration
 * order and stops at the first missing ID, throwing a NullPointerException with that field's name.
 * Only a fully resolved tree reaches the private constructor, so the public fields are never null.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class ActivityVoiceToTextDailogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Declared as plain View, so any view class under this ID satisfies the binding, but callers get
   * no type-specific methods.
   */
  @NonNull
  public final View voicetotextDialogEdittextLine;

  @NonNull
  public final RelativeLayout voicetotextDialogEdittextMain;

  @NonNull
  public final LinearLayout voicetotextDialogLayoutLoading;

  private ActivityVoiceToTextDailogBinding(@NonNull FrameLayout rootView,
      @NonNull EditText clipEtResult, @NonNull Button voicetotextDialogBtnCopy,
      @NonNull Button voicetotextDialogBtnOk,
      @NonNull RelativeLayout voicetotextDialogEdittextFoot,
      @NonNull RelativeLayout voicetotextDialogEdittextHead,
      @NonNull View voicetotextDialogEdittextLine,
      @NonNull RelativeLayout voicetotextDialogEdittextMain,
      @NonNull LinearLayout voicetotextDialogLayoutLoading) {
    this.rootView = rootView;
    this.clipEtResult = clipEtResult;
    this.voicetotextDialogBtnCopy = voicetotextDialogBtnCopy;
    this.voicetotextDialogBtnOk = voicetotextDialogBtnOk;
    this.voicetotextDialogEdittextFoot = voicetotextDialogEdittextFoot;
    this.voicetotextDialogEdittextHead = voicetotextDialogEdittextHead;
    this.voicetotextDialogEdittextLine = voicetotextDialogEdittextLine;
    this.voicetotextDialogEdittextMain = voicetotextDialogEdittextMain;
    this.voicetotextDialogLayoutLoading = voicetotextDialogLayoutLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceToTextDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceToTextDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens separately below, so a true flag needs
    // a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_voice_to_text_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceToTextDailogBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // Example: with every view present except voicetotext_dialog_layout_loading, seven lookups
    // succeed, the eighth sets missingId to "voicetotextDialogLayoutLoading", and the break leads
    // to the throw.
    missingId: {
      missingId = "clipEtResult";
      EditText clipEtResult = rootView.findViewById(R.id.clip_et_result);
      if (clipEtResult == null) {
        break missingId;
      }

      missingId = "voicetotextDialogBtnCopy";
      Button voicetotextDialogBtnCopy = rootView.findViewById(R.id.voicetotext_dialog_btn_copy);
      if (voicetotextDialogBtnCopy == null) {
        break missingId;
      }

      missingId = "voicetotextDialogBtnOk";
      Button voicetotextDialogBtnOk = rootView.findViewById(R.id.voicetotext_dialog_btn_ok);
      if (voicetotextDialogBtnOk == null) {
        break missingId;
      }

      missingId = "voicetotextDialogEdittextFoot";
      RelativeLayout voicetotextDialogEdittextFoot = rootView.findViewById(R.id.voicetotext_dialog_edittext_foot);
      if (voicetotextDialogEdittextFoot == null) {
        break missingId;
      }

      missingId = "voicetotextDialogEdittextHead";
      RelativeLayout voicetotextDialogEdittextHead = rootView.findViewById(R.id.voicetotext_dialog_edittext_head);
      if (voicetotextDialogEdittextHead == null) {
        break missingId;
      }

      missingId = "voicetotextDialogEdittextLine";
      // This lookup assigns to View, so it cannot fail a type check. The typed lookups above throw
      // ClassCastException if the layout declares a different class under their IDs.
      View voicetotextDialogEdittextLine = rootView.findViewById(R.id.voicetotext_dialog_edittext_line);
      if (voicetotextDialogEdittextLine == null) {
        break missingId;
      }

      missingId = "voicetotextDialogEdittextMain";
      RelativeLayout voicetotextDialogEdittextMain = rootView.findViewById(R.id.voicetotext_dialog_edittext_main);
      if (voicetotextDialogEdittextMain == null) {
        break missingId;
      }

      missingId = "voicetotextDialogLayoutLoading";
      LinearLayout voicetotextDialogLayoutLoading = rootView.findViewById(R.id.voicetotext_dialog_layout_loading);
      if (voicetotextDialogLayoutLoading == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ActivityVoiceToTextDailogBinding((FrameLayout) rootView, clipEtResult,
          voicetotextDialogBtnCopy, voicetotextDialogBtnOk, voicetotextDialogEdittextFoot,
          voicetotextDialogEdittextHead, voicetotextDialogEdittextLine,
          voicetotextDialogEdittextMain, voicetotextDialogLayoutLoading);
    }
    // Reached only through a break, so missingId names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
