/*
 * Binds layout dailog_vipad, whose FrameLayout root holds a Button, a RadioGroup, a TextView, two
 * LinearLayouts and two RadioButtons, all exposed as public final fields. inflate builds the tree
 * and optionally adds it to a parent before calling bind. bind resolves the seven ids in a fixed
 * order and returns an instance only when every one is present.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class DailogVipadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buyBtnPay;

  @NonNull
  public final RadioGroup buyRgPayways;

  @NonNull
  public final TextView dailogVipadClose;

  /**
   * Both the field and its id keep the spelling pay_layou_ali; refer to them exactly as written.
   */
  @NonNull
  public final LinearLayout payLayouAli;

  @NonNull
  public final LinearLayout payLayoutWx;

  @NonNull
  public final RadioButton payRbAli;

  @NonNull
  public final RadioButton payRbWx;

  /**
   * Private, with parameters in the same order bind checks the ids. A new view must be added to
   * the fields, this list and bind together.
   */
  private DailogVipadBinding(@NonNull FrameLayout rootView, @NonNull Button buyBtnPay,
      @NonNull RadioGroup buyRgPayways, @NonNull TextView dailogVipadClose,
      @NonNull LinearLayout payLayouAli, @NonNull LinearLayout payLayoutWx,
      @NonNull RadioButton payRbAli, @NonNull RadioButton payRbWx) {
    this.rootView = rootView;
    this.buyBtnPay = buyBtnPay;
    this.buyRgPayways = buyRgPayways;
    this.dailogVipadClose = dailogVipadClose;
    this.payLayouAli = payLayouAli;
    this.payLayoutWx = payLayoutWx;
    this.payRbAli = payRbAli;
    this.payRbWx = payRbWx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogVipadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogVipadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent; the parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.dailog_vipad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogVipadBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.buy_btn_pay;
      missingId = "buyBtnPay";
      Button buyBtnPay = rootView.findViewById(id);
      if (buyBtnPay == null) {
        break missingId;
      }

      id = R.id.buy_rg_payways;
      missingId = "buyRgPayways";
      RadioGroup buyRgPayways = rootView.findViewById(id);
      if (buyRgPayways == null) {
        break missingId;
      }

      id = R.id.dailog_vipad_close;
      missingId = "dailogVipadClose";
      TextView dailogVipadClose = rootView.findViewById(id);
      if (dailogVipadClose == null) {
        break missingId;
      }

      id = R.id.pay_layou_ali;
      missingId = "payLayouAli";
      LinearLayout payLayouAli = rootView.findViewById(id);
      if (payLayouAli == null) {
        break missingId;
      }

      id = R.id.pay_layout_wx;
      missingId = "payLayoutWx";
      LinearLayout payLayoutWx = rootView.findViewById(id);
      if (payLayoutWx == null) {
        break missingId;
      }

      // bind checks only that each view exists and has the expected class. It does not check that
      // pay_rb_ali or pay_rb_wx sit inside buy_rg_payways.
      id = R.id.pay_rb_ali;
      missingId = "payRbAli";
      RadioButton payRbAli = rootView.findViewById(id);
      if (payRbAli == null) {
        break missingId;
      }

      id = R.id.pay_rb_wx;
      missingId = "payRbWx";
      RadioButton payRbWx = rootView.findViewById(id);
      if (payRbWx == null) {
        break missingId;
      }

      // Reached only when all seven views are found. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new DailogVipadBinding((FrameLayout) rootView, buyBtnPay, buyRgPayways,
          dailogVipadClose, payLayouAli, payLayoutWx, payRbAli, payRbWx);
    }
    // Example: if only pay_rb_wx is absent, the six earlier lookups pass and the message ends with
    // "payRbWx".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
