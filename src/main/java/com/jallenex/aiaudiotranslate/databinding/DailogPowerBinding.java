/*
 * Holds typed references to layout dailog_power: a LinearLayout root with two Buttons and two
 * TextViews. inflate builds the tree, attaches it to a parent if asked, and passes it to bind.
 * bind checks the four ids in a fixed order and builds the object only when every one is found.
 * The class bound to dailog_power2 uses the same ids and field names against its own layout.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class DailogPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button powerBtnAgree;

  @NonNull
  public final Button powerBtnDisagree;

  @NonNull
  public final TextView powerTextHead;

  @NonNull
  public final TextView powerTextInfo;

  /**
   * Private, so instances come only from bind, and each field refers to a view already found in
   * the tree.
   */
  private DailogPowerBinding(@NonNull LinearLayout rootView, @NonNull Button powerBtnAgree,
      @NonNull Button powerBtnDisagree, @NonNull TextView powerTextHead,
      @NonNull TextView powerTextInfo) {
    this.rootView = rootView;
    this.powerBtnAgree = powerBtnAgree;
    this.powerBtnDisagree = powerBtnDisagree;
    this.powerTextHead = powerTextHead;
    this.powerTextInfo = powerTextInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and its layout_ attributes from the
    // layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dailog_power, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPowerBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.power_btn_agree;
      missingId = "powerBtnAgree";
      // If the view under power_btn_agree exists but is not a Button, this assignment throws
      // ClassCastException instead of reaching the null check.
      Button powerBtnAgree = rootView.findViewById(id);
      if (powerBtnAgree == null) {
        break missingId;
      }

      id = R.id.power_btn_disagree;
      missingId = "powerBtnDisagree";
      Button powerBtnDisagree = rootView.findViewById(id);
      if (powerBtnDisagree == null) {
        break missingId;
      }

      id = R.id.power_text_head;
      missingId = "powerTextHead";
      TextView powerTextHead = rootView.findViewById(id);
      if (powerTextHead == null) {
        break missingId;
      }

      id = R.id.power_text_info;
      missingId = "powerTextInfo";
      TextView powerTextInfo = rootView.findViewById(id);
      if (powerTextInfo == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root of any other type throws
      // ClassCastException.
      return new DailogPowerBinding((LinearLayout) rootView, powerBtnAgree, powerBtnDisagree,
          powerTextHead, powerTextInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
