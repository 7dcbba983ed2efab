/*
 * Binds the password-recovery fragment's views and clicks, in the form Butter Knife generates: the
 * constructor finds each required view under the given root and stores it in a field of the
 * fragment. It also routes clicks on the verify-code and update buttons to the fragment's
 * onViewClicked. unbind later clears those fields and listeners, so the fragment holds no views
 * once its layout is gone.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.PasswordEditText;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class FindPasswordFragment_ViewBinding implements Unbinder {
    private FindPasswordFragment target;

    private View btnGetVerifyCodeView;

    private View btnUpdatePwdView;

    /**
     * Butter Knife's required-view lookups throw if an id is missing from the layout. A layout
     * change therefore fails here, when the binding is made, and not later on a null field.
     */
    public FindPasswordFragment_ViewBinding(final FindPasswordFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
        target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", RoundButton.class);
        btnGetVerifyCodeView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one is
        // handled. One quick double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", MaterialEditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", MaterialEditText.class);
        target.txtNewPwd = Utils.findRequiredViewAsType(source, R.id.input_new_pwd, "field 'txtNewPwd'", PasswordEditText.class);
        target.txtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.input_confirm_pwd, "field 'txtConfirmPwd'", PasswordEditText.class);
        // The update button has no field in the fragment. The view is kept only in
        // btnUpdatePwdView, so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_updatepwd, "method 'onViewClicked'");
        btnUpdatePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindPasswordFragment target = this.target;
        // Nulling target first makes a second unbind call throw, rather than silently clearing
        // views that may belong to a newer binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGetVerifyCode = null;
        target.etEmailAddress = null;
        target.etVerifyCode = null;
        target.txtNewPwd = null;
        target.txtConfirmPwd = null;

        btnGetVerifyCodeView.setOnClickListener(null);
        btnGetVerifyCodeView = null;
        btnUpdatePwdView.setOnClickListener(null);
        btnUpdatePwdView = null;
    }
}
