/*
 * Binds LoginFragment's widgets by id and connects its click handling. The constructor finds each
 * required view, stores it in the fragment's fields, and sends clicks from six views to
 * onViewClicked through DebouncingOnClickListener, which ignores clicks that come in quick
 * succession. unbind undoes this once: it clears the fields and listeners, and throws
 * IllegalStateException if called again.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a second call.
     */
    private LoginFragment target;

    /**
     * Each clickable view is kept so unbind can detach its listener; the protocol texts and the
     * Google button have no fragment field and are kept only here.
     */
    private View viewBtnLogin;
    private View viewBtnGetVerifyCode;
    private View viewBtnLoginFacebook;
    private View viewTvUserProtocol;
    private View viewTvPrivacyProtocol;
    private View viewBtnLoginGoogle;


    public LoginFragment_ViewBinding(LoginFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from the
        // layout or the view has another type. The quoted text only names the field in that
        // message.
        target.cbProtocol = Utils.findRequiredViewAsType(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        // The description names both the field and onViewClicked because this view is stored on
        // the fragment and also gets a click listener.
        View viewLogin = Utils.findRequiredView(view, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(viewLogin, R.id.btn_login, "field 'btnLogin'", RoundButton.class);
        viewBtnLogin = viewLogin;
        // Every listener forwards the clicked view, so onViewClicked tells the buttons apart by
        // view id.
        viewLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View viewGetVerifyCode = Utils.findRequiredView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
        target.btnGetVerifyCode = Utils.castView(viewGetVerifyCode, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", RoundButton.class);
        viewBtnGetVerifyCode = viewGetVerifyCode;
        viewGetVerifyCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.etEmail = Utils.findRequiredViewAsType(view, R.id.et_email_address, "field 'etEmail'", MaterialEditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(view, R.id.et_verify_code, "field 'etVerifyCode'", MaterialEditText.class);
        View viewFacebook = Utils.findRequiredView(view, R.id.btn_login_facebook, "field 'btnFacebook' and method 'onViewClicked'");
        target.btnFacebook = Utils.castView(viewFacebook, R.id.btn_login_facebook, "field 'btnFacebook'", ImageView.class);
        viewBtnLoginFacebook = viewFacebook;
        viewFacebook.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Only a listener is attached here, with no fragment field; the same holds for the privacy
        // text and the Google button below.
        viewTvUserProtocol = Utils.findRequiredView(view, R.id.tv_user_protocol, "method 'onViewClicked'");
        viewTvUserProtocol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        viewTvPrivacyProtocol = Utils.findRequiredView(view, R.id.tv_privacy_protocol, "method 'onViewClicked'");
        viewTvPrivacyProtocol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        viewBtnLoginGoogle = Utils.findRequiredView(view, R.id.btn_login_google, "method 'onViewClicked'");
        viewBtnLoginGoogle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A second call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the fragment no longer holds views after its view is destroyed.
        target.cbProtocol = null;
        target.btnLogin = null;
        target.btnGetVerifyCode = null;
        target.etEmail = null;
        target.etVerifyCode = null;
        target.btnFacebook = null;

        // Detaching listeners drops the anonymous listeners' hold on the fragment, and each view
        // reference is then cleared.
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewBtnGetVerifyCode.setOnClickListener(null);
        viewBtnGetVerifyCode = null;
        viewBtnLoginFacebook.setOnClickListener(null);
        viewBtnLoginFacebook = null;
        viewTvUserProtocol.setOnClickListener(null);
        viewTvUserProtocol = null;
        viewTvPrivacyProtocol.setOnClickListener(null);
        viewTvPrivacyProtocol = null;
        viewBtnLoginGoogle.setOnClickListener(null);
        viewBtnLoginGoogle = null;
    }
}
