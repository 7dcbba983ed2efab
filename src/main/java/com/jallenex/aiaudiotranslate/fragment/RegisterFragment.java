/*
 * Runs user registration by email. initViews leaves the page unless the stored privacy flag is 1,
 * and mirrors the protocol checkbox into that flag. The register button handler checks the input
 * in order (agreement, email format, both passwords present, passwords equal) and only then calls
 * register, which posts the email and password through ApiService and acts on the callback
 * message. A loading indicator is shown for the request and hidden on the reply and on resume,
 * pause and destroy.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.core.http.HttpCallBack;
import com.jallenex.aiaudiotranslate.utils.SettingUtils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户注册
 */
@Page
public class RegisterFragment extends BaseFragment {
    private static final String TAG = RegisterFragment.class.getSimpleName();

    @BindView(R.id.register_input_email)
    EditText txtEmail;
    @BindView(R.id.register_input_pwd)
    EditText txtPwd;
    @BindView(R.id.register_input_pwd_again)
    EditText txtPwdAgain;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;

    @Override
    protected TitleBar initTitle(String txt, View.OnClickListener listener) {
        // An empty title goes to the base and is set empty again, so the bar shows no title
        // whatever txt holds.
        TitleBar titleBar = super.initTitle("", listener);
        titleBar.setTitle("");
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initViews() {
        // The flag is 1 only after agreement; any other value, such as 2 from an unchecked box,
        // sends the user back.
        if (SettingUtils.isAgreePrivacy() != 1) {
            popToBack();
            return;
        }

        cbProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked stores 1, unchecked stores 2.
            SettingUtils.setIsAgreePrivacy(isChecked?1:2);
        });
    }

    /**
     * 提交隐私协议
     */
    private void handleSubmitPrivacy() {
        SettingUtils.setIsAgreePrivacy(1);
        ViewUtils.setChecked(cbProtocol, true);
    }

    /**
     * 用户注册
     */
    private void register(){
        // Shown before the request is built; each callback path below hides it again.
        showLoaing("");
        Map<String, Object> postData = new HashMap<>();
        // The map tells ApiService how to make the call: the app flag, endpoint path, JSON body
        // and HTTP method.
        postData.put("isApp", true);
        postData.put("url", "/api/user/registerByMail");
        try {
            JSONObject object = new JSONObject();
            object.put("email", txtEmail.getText().toString());
            object.put("password", txtPwd.getText().toString());
            postData.put("data", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postData.put("method", "post");

        ApiService.request(postData, new HttpCallBack() {
            @Override
            public void onResult(Message msg) {
                Logger.iTag(TAG, String.valueOf(msg.obj));
                // A what of 1 marks a server reply; only the literal text success counts as a
                // registration, and any other reply text is shown as the reason. Any other what
                // value is shown as an error.
                hideLoaing();
                if (msg.what == 1) {
                    String result = msg.obj.toString();
                    if (result.equals("success")) {
                        //注册成功
                        showToastLong(R.string.register_ok_tips);
                        openLogin();
                    } else {
                        showToastLong(result);
                    }
                } else {
                    XToastUtils.error(String.valueOf(msg.obj));
                }
            }
        });
    }

    @OnClick({R.id.btn_register})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // Each check stops at its first failure with one toast, so the user sees one
                // problem at a time.
                if(!cbProtocol.isChecked()) {
                    XToastUtils.toast(getResources().getString(R.string.action_unagree_protocol));
                    return;
                }
                String email = txtEmail.getText().toString();
                Pattern pattern =Pattern.compile(getResources().getString(R.string.regex_email_address));
                // Static Pattern.matches compiles the regex string again and requires the whole
                // email to match, not just part of it.
                boolean isEmail = pattern.matches(pattern.pattern(), email);
                if(!isEmail) {
                    showToastLong(R.string.findpwd_error_email);
                    return;
                }

                String newpwd = txtPwd.getText().toString();
                String confirmpwd = txtPwdAgain.getText().toString();

                if (StringUtils.isEmpty(newpwd)) {
                    showToastLong(R.string.findpwd_error_newpwd);
                    return;
                }
                if (StringUtils.isEmpty(confirmpwd)) {
                    showToastLong(R.string.findpwd_error_confirmpwd);
                    return;
                }

                // Exact, case-sensitive comparison in which whitespace counts.
                if (!newpwd.equals(confirmpwd)) {
                    showToastLong(R.string.findpwd_error_equals);
                    return;
                }

                //注册用户
                register();

                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideLoaing();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoaing();
    }

    @Override
    public void onDestroy() {
        hideLoaing();
        super.onDestroy();
    }
}
