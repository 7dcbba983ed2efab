/*
 * Collects the views of the full-screen translation float layout stored in
 * R.layout.layout_floatview_translation_full_screen_new. inflate creates the hierarchy and hands
 * its root to bind, which resolves fourteen children by id, including close and home actions, copy
 * buttons, language labels, a swap image, two EditText fields and a character-count label. These
 * are stored with the LinearLayout root in public final fields. The private constructor runs only
 * after every lookup has succeeded, and getRoot returns the view to attach.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

/**
 * Any instance comes from bind, so all fourteen child fields are non-null.
 */
public final class LayoutFloatviewTranslationFullScreenNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActionClose;

  @NonNull
  public final Button btnActionGotoHome;

  /**
   * This copy control is an ImageButton, while the bottom copy control below is a plain Button;
   * code must treat them through their own types.
   */
  @NonNull
  public final ImageButton btnCopyTranslationTo;

  @NonNull
  public final Button btnCopyTranslationToBottom;

  /**
   * Typed as TextView despite the btn prefix. A Button in the layout would still bind, since
   * Button extends TextView, but only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView btnTranslationFrom;

  /**
   * Typed as ImageView, so an ImageButton under this id also binds, because ImageButton extends
   * ImageView.
   */
  @NonNull
  public final ImageView btnTranslationReversal;

  @NonNull
  public final TextView btnTranslationTo;

  @NonNull
  public final ImageView floatLoading;

  @NonNull
  public final ImageView imgFloatActionClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFloatActionClose;

  @NonNull
  public final EditText textTranslationFrom;

  @NonNull
  public final EditText textTranslationTo;

  /**
   * Holds the character-count label; bind requires it like every other child.
   */
  @NonNull
  public final TextView textvoiceEtCharCount;

  private LayoutFloatviewTranslationFullScreenNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActionClose, @NonNull Button btnActionGotoHome,
      @NonNull ImageButton btnCopyTranslationTo, @NonNull Button btnCopyTranslationToBottom,
      @NonNull TextView btnTranslationFrom, @NonNull ImageView btnTranslationReversal,
      @NonNull TextView btnTranslationTo, @NonNull ImageView floatLoading,
      @NonNull ImageView imgFloatActionClose, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutFloatActionClose, @NonNull EditText textTranslationFrom,
      @NonNull EditText textTranslationTo, @NonNull TextView textvoiceEtCharCount) {
    this.rootView = rootView;
    this.btnActionClose = btnActionClose;
    this.btnActionGotoHome = btnActionGotoHome;
    this.btnCopyTranslationTo = btnCopyTranslationTo;
    this.btnCopyTranslationToBottom = btnCopyTranslationToBottom;
    this.btnTranslationFrom = btnTranslationFrom;
    this.btnTranslationReversal = btnTranslationReversal;
    this.btnTranslationTo = btnTranslationTo;
    this.floatLoading = floatLoading;
    this.imgFloatActionClose = imgFloatActionClose;
    this.layoutContent = layoutContent;
    this.layoutFloatActionClose = layoutFloatActionClose;
    this.textTranslationFrom = textTranslationFrom;
    this.textTranslationTo = textTranslationTo;
    this.textvoiceEtCharCount = textvoiceEtCharCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatviewTranslationFullScreenNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes produce no LayoutParams and the
    // caller must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatviewTranslationFullScreenNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root; with true it would return parent, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_floatview_translation_full_screen_new, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fourteen lookups in field order and stops at the first null. For example, if only
   * textvoice_et_char_count is absent, the thirteen earlier lookups succeed and the message reads
   * "Missing required view with ID: textvoiceEtCharCount". The name is the field name, not the
   * resource id.
   */
  @NonNull
  public static LayoutFloatviewTranslationFullScreenNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "btnActionClose";
      // findViewById checks rootView itself and then its descendants, so a duplicated id binds to
      // the first match.
      Button btnActionClose = rootView.findViewById(R.id.btn_action_close);
      if (btnActionClose == null) {
        break missingId;
      }

      missingId = "btnActionGotoHome";
      Button btnActionGotoHome = rootView.findViewById(R.id.btn_action_goto_home);
      if (btnActionGotoHome == null) {
        break missingId;
      }

      missingId = "btnCopyTranslationTo";
      ImageButton btnCopyTranslationTo = rootView.findViewById(R.id.btn_copy_translation_to);
      if (btnCopyTranslationTo == null) {
        break missingId;
      }

      missingId = "btnCopyTranslationToBottom";
      Button btnCopyTranslationToBottom = rootView.findViewById(R.id.btn_copy_translation_to_bottom);
      if (btnCopyTranslationToBottom == null) {
        break missingId;
      }

      missingId = "btnTranslationFrom";
      // The lookup is cast to TextView, so any view under this id that is not a TextView throws
      // ClassCastException rather than being reported as missing.
      TextView btnTranslationFrom = rootView.findViewById(R.id.btn_translation_from);
      if (btnTranslationFrom == null) {
        break missingId;
      }

      missingId = "btnTranslationReversal";
      ImageView btnTranslationReversal = rootView.findViewById(R.id.btn_translation_reversal);
      if (btnTranslationReversal == null) {
        break missingId;
      }

      missingId = "btnTranslationTo";
      TextView btnTranslationTo = rootView.findViewById(R.id.btn_translation_to);
      if (btnTranslationTo == null) {
        break missingId;
      }

      missingId = "floatLoading";
      ImageView floatLoading = rootView.findViewById(R.id.float_loading);
      if (floatLoading == null) {
        break missingId;
      }

      missingId = "imgFloatActionClose";
      ImageView imgFloatActionClose = rootView.findViewById(R.id.img_float_action_close);
      if (imgFloatActionClose == null) {
        break missingId;
      }

      missingId = "layoutContent";
      LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "layoutFloatActionClose";
      LinearLayout layoutFloatActionClose = rootView.findViewById(R.id.layout_float_action_close);
      if (layoutFloatActionClose == null) {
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

      missingId = "textvoiceEtCharCount";
      TextView textvoiceEtCharCount = rootView.findViewById(R.id.textvoice_et_char_count);
      if (textvoiceEtCharCount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though every child was
      // found.
      return new LayoutFloatviewTranslationFullScreenNewBinding((LinearLayout) rootView, btnActionClose,
          btnActionGotoHome, btnCopyTranslationTo, btnCopyTranslationToBottom, btnTranslationFrom,
          btnTranslationReversal, btnTranslationTo, floatLoading, imgFloatActionClose, layoutContent,
          layoutFloatActionClose, textTranslationFrom, textTranslationTo, textvoiceEtCharCount);
    }
    // Reached only by a break, so missingId names the first field whose view was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
