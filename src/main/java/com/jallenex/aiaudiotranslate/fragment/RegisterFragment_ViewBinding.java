/*
 * Binds RegisterFragment's three input fields and protocol checkbox by id and sends debounced
 * clicks on the register button to onViewClicked; unbind, allowed once, nulls those fields and
 * detaches the button listener.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View btnRegisterView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.register_input_email, "field 'txtEmail'", EditText.class);
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.register_input_pwd, "field 'txtPwd'", EditText.class);
    target.txtPwdAgain = Utils.findRequiredViewAsType(source, R.id.register_input_pwd_again, "field 'txtPwdAgain'", EditText.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    // The register button is held only here, not in the fragment, so that unbind can remove its
    // listener; a missing id still makes binding fail.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // This.target is cleared just below, so any second unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmail = null;
    target.txtPwd = null;
    target.txtPwdAgain = null;
    target.cbProtocol = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
