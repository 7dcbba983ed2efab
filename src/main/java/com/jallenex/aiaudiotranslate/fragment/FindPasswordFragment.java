/*
 * Handles a password reset by email code. The verify-code button calls getVerifyCode, which sends
 * a GET with the encoded email; if the reply text contains the server's confirmation phrase, a
 * 60-second countdown starts on the button. The update button checks the email, the code and the
 * two matching passwords, then updatePwd posts them. On success it builds a UserInfo from the
 * reply, stores it in shared preferences and Constants.loginUser under ApiService.lockuser, and
 * opens MineFragment. A loading indicator is shown before each request and hidden in callbacks and
 * lifecycle methods.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.net.Uri;
import android.os.Message;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.core.http.HttpCallBack;
import com.jallenex.aiaudiotranslate.utils.SPUtils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.PasswordEditText;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Page
public class FindPasswordFragment extends BaseFragment {
    private static final String TAG = FindPasswordFragment.class.getSimpleName();
    @BindView(R.id.btn_get_verify_code)
    RoundButton btnGetVerifyCode;
    @BindView(R.id.input_new_pwd)
    PasswordEditText txtNewPwd;
    @BindView(R.id.et_email_address)
    MaterialEditText etEmailAddress;
    @BindView(R.id.et_verify_code)
    MaterialEditText etVerifyCode;
    @BindView(R.id.input_confirm_pwd)
    PasswordEditText txtConfirmPwd;

    /**
     * Created in initViews for the verify-code button and recycled in onDestroyView.
     */
    private CountDownButtonHelper mCountDownHelper;


    @Override
    protected TitleBar initTitle(String title, View.OnClickListener listener) {
        // The title is blanked both when it is passed to the base method and again on the returned
        // bar.
        TitleBar bar = super.initTitle("", listener);
        bar.setTitle("");
        return bar;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_password;
    }

    @Override
    protected void initViews() {
        // The countdown is set up for 60 seconds, but it only starts once the server confirms a
        // code was sent.
        mCountDownHelper = new CountDownButtonHelper(btnGetVerifyCode, 60);
    }

    private void getVerifyCode(String email){
        showLoaing("");
        // ApiService reads the request from this map: isApp, a relative url, the method and, for
        // posts, a data body.
        Map<String, Object> params = new HashMap<>();
        params.put("isApp", true);
        params.put("url", "/api/user/sendEmailVerify?email="+Uri.encode(email));
        params.put("method", "get");

        ApiService.request(params, new HttpCallBack() {
            @Override
            public void onResult(Message msg) {
                // Success is judged by a substring match on the reply text, not by msg.what. Any
                // other text is shown to the user as the error message.
                String strMsg = String.valueOf(msg.obj);
                if(strMsg.indexOf("邮箱验证码已发送") >= 0){
                    mCountDownHelper.start();
                    showToastLong(R.string.action_send_verify_code);
                }else{
                    showToastLong(strMsg);
                }

                hideLoaing();
            }
        });
    }

    private void updatePwd(){
        showLoaing("");
        Map<String, Object> params = new HashMap<>();
        params.put("isApp", true);
        params.put("url", "/api/user/updatePasswordByEmailVerify");
        try {
            JSONObject json = new JSONObject();
            json.put("email", etEmailAddress.getText().toString());
            json.put("verifyCode", etVerifyCode.getText().toString());
            // The confirmation field is sent; onViewClicked only calls this method after checking
            // that it equals the new password.
            json.put("newPassword", txtConfirmPwd.getText().toString());

            params.put("data", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("method", "post");

        ApiService.request(params, new HttpCallBack() {
            @Override
            public void onResult(Message msg) {
                hideLoaing();
                // When what is 1, obj holds the user JSON; otherwise obj holds error text to
                // display.
                if(msg.what ==1){
                    JSONObject json = (JSONObject) msg.obj;
                    try{
                        UserInfo user = new UserInfo();
                        user.setIsLogin(1);
                        user.setVipTime(json.getString("vipTime"));
                        user.setVipIsValid(json.getInt("vipIsValid"));

                        user.setSessionid(json.getString("sessionid"));
                        user.setId(json.getInt("id"));
                        user.setAppId(json.getInt("appId"));
                        user.setMobile(json.getString("mobile"));
                        user.setEmail(json.getString("email"));
                        user.setNickName(json.getString("nickName"));
                        user.setIntro(json.getString("intro"));


                        // points and vipMm can arrive as empty or as the literal text "null", and
                        // both map to 0; for example "null" gives 0 and "120" gives 120.
                        String strPoints = json.getString("points");
                        int iPoints = (StringUtils.isEmpty(strPoints) || "null".equals(strPoints)) ?
                                0 : Integer.valueOf(strPoints);
                        user.setCoinAmount(iPoints);

                        String strVipMm = json.getString("vipMm");
                        int iVipMm= (StringUtils.isEmpty(strVipMm) || "null".equals(strVipMm)) ?
                                0 : Integer.valueOf(strVipMm);
                        user.setVipMM(iVipMm);
                        // The same vipTime string fills vipTime, shortVipTime and fullVipTime.
                        user.setShortVipTime(json.getString("vipTime"));
                        user.setFullVipTime(json.getString("vipTime"));

                        user.setAvatar(json.getString("avatarUrl"));

                        // Saving and publishing under ApiService.lockuser lets other code using
                        // that lock see the stored user and the in-memory user change together.
                        synchronized (ApiService.lockuser){
                            SPUtils.put(AudioToolApp.getInstance(), "SP_KEY_USER", user);
                            Constants.loginUser = user;
                        }
                    }
                    catch (JSONException e){
                        // The save comes last in the try block, so a parse failure stores nothing;
                        // the method returns before opening the page.
                        Logger.eTag(TAG, e);
                        XToastUtils.error(e.getMessage());
                        return;
                    }
                    //返回到登录后的页面
                    openPage(MineFragment.class, false);
                    Logger.iTag(TAG, "登陆成功！");
                }else{
                    XToastUtils.error(String.valueOf(msg.obj));
                }
            }
        });
    }
    @OnClick({R.id.btn_get_verify_code, R.id.btn_updatepwd})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                // Requesting a code needs only a valid email. This branch shows no toast of its
                // own, unlike the update branch.
                if(!etEmailAddress.validate()) {
                    return;
                }
                getVerifyCode(etEmailAddress.getEditValue());

                break;
            case R.id.btn_updatepwd:
                //更新密码
                if(!etEmailAddress.validate()) {
                    showToastLong(R.string.findpwd_error_email);
                    return;
                }

                // Checks run in order: email, code, non-empty new password, non-empty
                // confirmation, then equality. The first failure shows its message and stops.
                if(!etVerifyCode.validate()) {
                    showToastLong(R.string.findpwd_error_verifty);
                    return;
                }

                String newPwd = txtNewPwd.getText().toString();
                String confirmPwd = txtConfirmPwd.getText().toString();

                if(StringUtils.isEmpty(newPwd)){
                    showToastLong(R.string.findpwd_error_newpwd);
                    return;
                }
                if(StringUtils.isEmpty(confirmPwd)){
                    showToastLong(R.string.findpwd_error_confirmpwd);
                    return;
                }
                if(!newPwd.equals(confirmPwd)){
                    showToastLong(R.string.findpwd_error_equals);
                    return;
                }
                updatePwd();

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (mCountDownHelper != null) {
            // The countdown is released before the base class tears down the view.
            mCountDownHelper.recycle();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading indicator is hidden on resume, on pause and on destroy, so it does not stay
        // up if no callback hid it.
        hideLoaing();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoaing();
    }

    @Override
    public void onDestroy(){
        hideLoaing();
        super.onDestroy();
    }

}
