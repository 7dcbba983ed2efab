/*
 * Holds typed references to layout dailog_power2: a LinearLayout root with two Buttons and two
 * TextViews. inflate creates the tree, adds it to a parent only on request, and passes it to bind,
 * which must find all four ids before building the object. The ids and field names match those
 * used by the class bound to dailog_power, but each class inflates only its own layout.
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

public final class DailogPower2Binding implements ViewBinding {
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
   * Private, so bind is the only way in. Every field is set once here from views bind has already
   * checked for null.
   */
  private DailogPower2Binding(@NonNull LinearLayout rootView, @NonNull Button powerBtnAgree,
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
  public static DailogPower2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPower2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root rather than the parent,
    // while still using the parent for the root's layout params.
    View root = inflater.inflate(R.layout.dailog_power2, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPower2Binding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.power_btn_agree;
      missingId = "powerBtnAgree";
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

      return new DailogPower2Binding((LinearLayout) rootView, powerBtnAgree, powerBtnDisagree,
          powerTextHead, powerTextInfo);
    }
    // Example: if power_btn_agree and power_btn_disagree are found but power_text_head is not, the
    // message ends with "powerTextHead" and power_text_info is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
