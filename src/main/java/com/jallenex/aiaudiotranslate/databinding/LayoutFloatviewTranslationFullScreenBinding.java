/*
 * Holds the views of the full-screen translation float layout. inflate loads
 * R.layout.layout_floatview_translation_full_screen and passes the root to bind, which resolves
 * nine children by id: copy and language buttons for each side, a loading image, a close image, a
 * content container and two EditText fields. It returns them with the LinearLayout root. bind
 * fails on the first id it cannot find, so an instance only ever exists with all nine references
 * set. getRoot supplies the view to attach.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

/**
 * Built only by bind through the private constructor, so no field is ever null on a live instance.
 */
public final class LayoutFloatviewTranslationFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCopyTranslationFrom;

  @NonNull
  public final ImageButton btnCopyTranslationTo;

  @NonNull
  public final Button btnTranslationFrom;

  @NonNull
  public final Button btnTranslationTo;

  @NonNull
  public final ImageView floatLoading;

  @NonNull
  public final ImageView imgTranslationClose;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * The two text fields are EditText, so their contents can change through user input as well as
   * from code.
   */
  @NonNull
  public final EditText textTranslationFrom;

  @NonNull
  public final EditText textTranslationTo;

  private LayoutFloatviewTranslationFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCopyTranslationFrom, @NonNull ImageButton btnCopyTranslationTo,
      @NonNull Button btnTranslationFrom, @NonNull Button btnTranslationTo,
      @NonNull ImageView floatLoading, @NonNull ImageView imgTranslationClose,
      @NonNull LinearLayout layoutContent, @NonNull EditText textTranslationFrom,
      @NonNull EditText textTranslationTo) {
    this.rootView = rootView;
    this.btnCopyTranslationFrom = btnCopyTranslationFrom;
    this.btnCopyTranslationTo = btnCopyTranslationTo;
    this.btnTranslationFrom = btnTranslationFrom;
    this.btnTranslationTo = btnTranslationTo;
    this.floatLoading = floatLoading;
    this.imgTranslationClose = imgTranslationClose;
    this.layoutContent = layoutContent;
    this.textTranslationFrom = textTranslationFrom;
    this.textTranslationTo = textTranslationTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatviewTranslationFullScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root gets no parent LayoutParams, so whoever adds it must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatviewTranslationFullScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return this layout's root instead of parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.layout_floatview_translation_full_screen, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field order and the first null wins. If both btn_translation_to and
   * text_translation_to are missing, the message names only "btnTranslationTo", because the later
   * lookup never runs.
   */
  @NonNull
  public static LayoutFloatviewTranslationFullScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "btnCopyTranslationFrom";
      // Searches rootView and its whole subtree; a repeated id resolves to the first view that
      // search finds.
      ImageButton btnCopyTranslationFrom = rootView.findViewById(R.id.btn_copy_translation_from);
      if (btnCopyTranslationFrom == null) {
        break missingId;
      }

      missingId = "btnCopyTranslationTo";
      ImageButton btnCopyTranslationTo = rootView.findViewById(R.id.btn_copy_translation_to);
      if (btnCopyTranslationTo == null) {
        break missingId;
      }

      missingId = "btnTranslationFrom";
      Button btnTranslationFrom = rootView.findViewById(R.id.btn_translation_from);
      if (btnTranslationFrom == null) {
        break missingId;
      }

      missingId = "btnTranslationTo";
      Button btnTranslationTo = rootView.findViewById(R.id.btn_translation_to);
      if (btnTranslationTo == null) {
        break missingId;
      }

      missingId = "floatLoading";
      ImageView floatLoading = rootView.findViewById(R.id.float_loading);
      if (floatLoading == null) {
        break missingId;
      }

      missingId = "imgTranslationClose";
      ImageView imgTranslationClose = rootView.findViewById(R.id.img_translation_close);
      if (imgTranslationClose == null) {
        break missingId;
      }

      missingId = "layoutContent";
      LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "textTranslationFrom";
      EditText textTranslationFrom = rootView.findViewById(R.id.text_translation_from);
      if (textTranslationFrom == null) {
        break missingId;
      }

      missingId = "textTranslationTo";
      EditText textTranslationTo = rootView.findViewById(R.id.text_translation_to);
      if (textTranslationTo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new LayoutFloatviewTranslationFullScreenBinding((LinearLayout) rootView,
          btnCopyTranslationFrom, btnCopyTranslationTo, btnTranslationFrom, btnTranslationTo,
          floatLoading, imgTranslationClose, layoutContent, textTranslationFrom, textTranslationTo);
    }
    // Only a break reaches here, so missingId always names the failed field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
