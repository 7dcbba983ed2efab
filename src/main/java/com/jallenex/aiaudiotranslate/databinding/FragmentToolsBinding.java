/*
 * Binds the fragment_tools layout. bind looks up ten child views under a LinearLayout root (mostly
 * buttons, plus a FrameLayout and a FitButtonView) and passes them to the private constructor.
 * Both inflate overloads create the view tree and then call bind. A binding either holds every
 * view, non-null and fixed for its lifetime, or is never created, because the first failed lookup
 * throws.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.FitButtonView;

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button indexToolBtnImport;

  @NonNull
  public final Button indexToolBtnPictotext;

  @NonNull
  public final Button indexToolBtnRealtime;

  /**
   * Declared as a FrameLayout among buttons. Its type has to match the layout's element, since a
   * mismatch surfaces as ClassCastException at the assignment in bind.
   */
  @NonNull
  public final FrameLayout indexToolBtnRecord;

  @NonNull
  public final Button indexToolBtnTanslation;

  @NonNull
  public final Button indexToolBtnTextfloat;

  @NonNull
  public final Button indexToolBtnTextvoice;

  @NonNull
  public final Button indexToolBtnVideotext;

  /**
   * Same type-match rule as indexToolBtnRecord: the layout element must be a FitButtonView or a
   * subclass.
   */
  @NonNull
  public final FitButtonView indexTvRecharge;

  @NonNull
  public final LinearLayout toolLayoutPictotext;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private FragmentToolsBinding(@NonNull LinearLayout rootView, @NonNull Button indexToolBtnImport,
      @NonNull Button indexToolBtnPictotext, @NonNull Button indexToolBtnRealtime,
      @NonNull FrameLayout indexToolBtnRecord, @NonNull Button indexToolBtnTanslation,
      @NonNull Button indexToolBtnTextfloat, @NonNull Button indexToolBtnTextvoice,
      @NonNull Button indexToolBtnVideotext, @NonNull FitButtonView indexTvRecharge,
      @NonNull LinearLayout toolLayoutPictotext) {
    this.rootView = rootView;
    this.indexToolBtnImport = indexToolBtnImport;
    this.indexToolBtnPictotext = indexToolBtnPictotext;
    this.indexToolBtnRealtime = indexToolBtnRealtime;
    this.indexToolBtnRecord = indexToolBtnRecord;
    this.indexToolBtnTanslation = indexToolBtnTanslation;
    this.indexToolBtnTextfloat = indexToolBtnTextfloat;
    this.indexToolBtnTextvoice = indexToolBtnTextvoice;
    this.indexToolBtnVideotext = indexToolBtnVideotext;
    this.indexTvRecharge = indexTvRecharge;
    this.toolLayoutPictotext = toolLayoutPictotext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied and the view
   * starts detached.
   */
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, is returned and
    // passed to bind, while the parent still supplies layout params. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; any other view type fails the final cast
   * even if all ten ids resolve.
   */
  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String missingId;
    // Each break jumps past the return to the throw, so missingId always names the first view that
    // was not found.
    missingId: {
      missingId = "indexToolBtnImport";
      Button indexToolBtnImport = rootView.findViewById(R.id.index_tool_btn_import);
      if (indexToolBtnImport == null) {
        break missingId;
      }

      missingId = "indexToolBtnPictotext";
      Button indexToolBtnPictotext = rootView.findViewById(R.id.index_tool_btn_pictotext);
      if (indexToolBtnPictotext == null) {
        break missingId;
      }

      missingId = "indexToolBtnRealtime";
      Button indexToolBtnRealtime = rootView.findViewById(R.id.index_tool_btn_realtime);
      if (indexToolBtnRealtime == null) {
        break missingId;
      }

      missingId = "indexToolBtnRecord";
      FrameLayout indexToolBtnRecord = rootView.findViewById(R.id.index_tool_btn_record);
      if (indexToolBtnRecord == null) {
        break missingId;
      }

      // The string keeps the field's spelling, so a failure here reports "indexToolBtnTanslation";
      // the matching layout id is index_tool_btn_tanslation.
      missingId = "indexToolBtnTanslation";
      Button indexToolBtnTanslation = rootView.findViewById(R.id.index_tool_btn_tanslation);
      if (indexToolBtnTanslation == null) {
        break missingId;
      }

      missingId = "indexToolBtnTextfloat";
      Button indexToolBtnTextfloat = rootView.findViewById(R.id.index_tool_btn_textfloat);
      if (indexToolBtnTextfloat == null) {
        break missingId;
      }

      missingId = "indexToolBtnTextvoice";
      Button indexToolBtnTextvoice = rootView.findViewById(R.id.index_tool_btn_textvoice);
      if (indexToolBtnTextvoice == null) {
        break missingId;
      }

      missingId = "indexToolBtnVideotext";
      Button indexToolBtnVideotext = rootView.findViewById(R.id.index_tool_btn_videotext);
      if (indexToolBtnVideotext == null) {
        break missingId;
      }

      missingId = "indexTvRecharge";
      FitButtonView indexTvRecharge = rootView.findViewById(R.id.index_tv_recharge);
      if (indexTvRecharge == null) {
        break missingId;
      }

      missingId = "toolLayoutPictotext";
      LinearLayout toolLayoutPictotext = rootView.findViewById(R.id.tool_layout_pictotext);
      if (toolLayoutPictotext == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new FragmentToolsBinding((LinearLayout) rootView, indexToolBtnImport,
          indexToolBtnPictotext, indexToolBtnRealtime, indexToolBtnRecord, indexToolBtnTanslation,
          indexToolBtnTextfloat, indexToolBtnTextvoice, indexToolBtnVideotext, indexTvRecharge,
          toolLayoutPictotext);
    }
    // Example: a layout without tool_layout_pictotext passes nine checks and then throws with a
    // message ending in "toolLayoutPictotext".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
