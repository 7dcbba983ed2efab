/*
 * Runs a login screen that signs a user in by email and verification code, or through Facebook or
 * Google, and only once the privacy checkbox is ticked. Clicks arrive in onViewClicked, which
 * routes them to getVerifyCode, loginRegByEmail, the Facebook token flow or the Google sign-in
 * intent. Facebook and Google results come back through onActivityResult and their callbacks. Both
 * then post the account id and name to the same /api/user/loginByWxInfo endpoint. Each successful
 * server reply is copied field by field into a UserInfo, which is saved under SP_KEY_USER and set
 * as Constants.loginUser while holding ApiService.lockuser. MineFragment is then opened.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.core.http.HttpCallBack;
import com.jallenex.aiaudiotranslate.utils.SPUtils;
import com.jallenex.aiaudiotranslate.utils.SettingUtils;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 登录界面
 */
@Page
public class LoginFragment extends BaseFragment {
    private static final String TAG = "LoginFragment";
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.btn_login)
    RoundButton btnLogin;
    @BindView(R.id.btn_get_verify_code)
    RoundButton btnGetVerifyCode;
    @BindView(R.id.et_email_address)
    MaterialEditText etEmail;
    @BindView(R.id.et_verify_code)
    MaterialEditText etVerifyCode;
    @BindView(R.id.btn_login_facebook)
    ImageView btnFacebook;
    /**
     * Created only when Constants.isOpenFacebook is set, so it stays null otherwise;
     * onActivityResult forwards every non-Google result to it.
     */
    private CallbackManager callbackManager;
    /**
     * Set up in initViews and recycled in onDestroyView; it stays null if initViews returned early
     * for lack of privacy consent.
     */
    private CountDownButtonHelper mCountDownHelper;
    /**
     * onActivityResult compares against this value to tell the Google sign-in result apart from
     * results meant for the Facebook callback manager.
     */
    private static final int GoogleRequestLoginCode = 90010;
    /**
     * Both this and googleSignInClient are built in initViews, so googleLogin depends on initViews
     * having got past the privacy check.
     */
    GoogleSignInOptions gso;
    GoogleSignInClient googleSignInClient;


    @Override
    protected TitleBar initTitle(String titlestr,View.OnClickListener listener) {
        // The titlestr argument is ignored and an empty title is passed up, then set empty again,
        // so the bar shows no text whatever the caller asks for.
        TitleBar titleBar=super.initTitle("",listener);
        titleBar.setTitle("");
        return titleBar;
    }

    @Override
    protected void initViews() {
        // The stored flag is 1 for agreed and 2 for refused, as the checkbox listener below
        // writes. Any other value leaves the screen before the helpers below are created.
        if (SettingUtils.isAgreePrivacy() != 1) {//未同意隐私协议则返回
            popToBack();
            return;
        }
        // Ties a 60-second countdown to the verify-code button; getVerifyCode starts it only after
        // the server confirms the mail was sent.
        mCountDownHelper = new CountDownButtonHelper(btnGetVerifyCode,60);
        // Unticking the box writes 2, which revokes the saved agreement itself. The next initViews
        // call will then pop this screen straight away.
        cbProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> SettingUtils.setIsAgreePrivacy(isChecked ? 1 : 2));

        //在构建申请登录时的选项(GoogleSignInOptions.Builder) 可以调用 requestId 与 requestEmail 用于请求用户ID 与 邮箱地址
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        //使用GoogleSignIn.getClient()并与GoogleSignInOptions（也就是gso） 获取 GoogleSignInClient
        googleSignInClient = GoogleSignIn.getClient(getContext(), gso);

        // Callback registration
        if(Constants.isOpenFacebook) {
            btnFacebook.setVisibility(View.VISIBLE);
            callbackManager = CallbackManager.Factory.create();
            // Registered on the shared LoginManager, so the result of logInWithReadPermissions
            // reaches these methods only after onActivityResult hands it to callbackManager.
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            Logger.iTag(TAG,"onSuccess");
                            // The login result itself is not read; facebookLogin takes the current
                            // Profile and AccessToken, which the SDK has updated by this point.
                            facebookLogin();
                        }

                        @Override
                        public void onCancel() {
                            Logger.iTag(TAG,"onCancel");
                        }

                        @Override
                        public void onError(FacebookException e) {
                            // Errors and cancels are only logged; the user sees no message and
                            // stays on this screen.
                            Logger.iTag(TAG,e.toString());
                        }
                    });
        }else{
            // With Facebook turned off the button is hidden, and onViewClicked also returns early
            // for it as a second guard.
            btnFacebook.setVisibility(View.GONE);
        }
    }

    /**
     * 发送验证码到邮箱
     */
    private void getVerifyCode(String email) {
        // The loading indicator stays up until the reply arrives, and it is hidden on both
        // branches below.
        showLoaing("");
        Map<String,Object> params = new HashMap<>();
        params.put("isApp",true);
        String url="/api/user/sendEmailVerify?email="+Uri.encode(email);
        params.put("url", url);
        params.put("method","get");
        ApiService.request(params, new HttpCallBack() {
            @Override
            public void onResult(Message msg) {
                String msgResult=String.valueOf(msg.obj);
                // Success is judged by the reply text containing a fixed server message, not by
                // msg.what. Any other text, failures included, is shown as the error toast.
                if (msgResult.indexOf("邮箱验证码已发送")>=0) {
                    // The countdown starts only on a confirmed send, so the button stays usable
                    // after a failed request.
                    mCountDownHelper.start();
                    XToastUtils.success(AudioToolApp.getInstance().getString(R.string.action_send_verify_code));
                } else {
                    XToastUtils.error(msgResult);
                }
                hideLoaing();
            }
        });
    }

    /**使用邮箱登录*/
    private void loginRegByEmail(String email,String verifyCode) {
        // Posts the email as JSON with the verification code in the password field; the request
        // map says post and isApp so ApiService builds it that way.
        showLoaing("");
        Map<String,Object> params = new HashMap<>();
        params.put("isApp",true);
        params.put("url","/api/user/loginByMail");
        try {
            JSONObject data = new JSONObject();
            data.put("email", email);
            data.put("password", verifyCode);
            params.put("data",data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("method","post");

        ApiService.request(params, new HttpCallBack() {
            @Override
            public void onResult(Message msg) {
                hideLoaing();
                // A what of 1 means success, and obj then holds the user JSON object; on any other
                // value obj is turned into text and shown as the error.
                if (msg.what == 1) {
                    JSONObject jd = (JSONObject) msg.obj;
                    try {
                        UserInfo user = new UserInfo();
                        user.setIsLogin(1);
                        // getString and getInt throw JSONException when a key is missing, and the
                        // catch below then toasts the message and returns before anything is saved
                        // or opened.
                        user.setVipTime(jd.getString("vipTime"));
                        user.setVipIsValid(jd.getInt("vipIsValid"));
                        user.setSessionid(jd.getString("sessionid"));
                        user.setId(jd.getInt("id"));
                        user.setAppId(jd.getInt("appId"));
                        user.setMobile(jd.getString("mobile"));
                        user.setEmail(jd.getString("email"));
                        user.setNickName(jd.getString("nickName"));
                        user.setIntro(jd.getString("intro"));

                        String points = jd.getString("points");
                        // A JSON null read through getString comes back as the text "null", so
                        // both it and empty text give 0 points. For example "120" gives 120 and
                        // "null" gives 0.
                        if (!StringUtils.isEmpty(points) && !points.equals("null")) {
                            user.setCoinAmount(Integer.valueOf(points));
                        } else {
                            user.setCoinAmount(0);
                        }

                        String vipMmVal = jd.getString("vipMm");
                        if (!StringUtils.isEmpty(vipMmVal) && !vipMmVal.equals("null")) {
                            user.setVipMM(Integer.valueOf(jd.getString("vipMm")));
                        } else {
                            user.setVipMM(0);
                        }

                        // The same vipTime text fills the short, full and plain VIP time fields.
                        user.setShortVipTime(jd.getString("vipTime"));
                        user.setFullVipTime(jd.getString("vipTime"));
                        user.setAvatar(jd.getString("avatarUrl"));
                        // Saving to preferences and setting Constants.loginUser both happen under
                        // ApiService.lockuser. Other code holding that lock therefore never sees
                        // one updated without the other.
                        synchronized (ApiService.lockuser) {
                            SPUtils.put(AudioToolApp.getInstance(),"SP_KEY_USER", user);
                            Constants.loginUser=user;
                        }
                    } catch (JSONException e) {
                        Logger.eTag(TAG,e);
                        XToastUtils.error(e.getMessage());
                        return;
                    }
                    // Navigation happens only after every field has parsed and the user has been
                    // stored.
                    openPage(MineFragment.class,false);
                    Logger.iTag(TAG,"登陆成功！");
                } else {
                    XToastUtils.error(String.valueOf(msg.obj));
                }
            }
        });
    }

    /**
     * Called from every onResume, so coming back to this screen while a user is logged in leaves
     * it at once through the two popToBack calls.
     */
    private void onLoginSuccess() {
        if (Constants.loginUser != null) {
            popToBack("MineFragment", null);
            popToBack();
        }
    }

    ///facebook登录业务处理
    private void facebookLogin() {
        // With no current profile the method does nothing at all: no request, no loading indicator
        // and no message.
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            try {
                showLoaing(getString(R.string.public_text_loading));
                Map<String,Object> params = new HashMap<>();
                params.put("url","/api/user/loginByWxInfo");
                JSONObject data = new JSONObject();
                // The Facebook user id fills both unionid and openid, the same way the Google path
                // uses the Google account id, so the server gets one id shape for both.
                data.put("unionid", AccessToken.getCurrentAccessToken().getUserId());
                data.put("openid", AccessToken.getCurrentAccessToken().getUserId());
                data.put("nickName", profile.getName());
                data.put("sex", 0);
                // The literal "facebook" marks the sign-in source here, and the same text is
                // stored as the user's avatar below.
                data.put("avatar", "facebook");
                data.put("city", "");
                data.put("province", "");
                data.put("country", "");
                params.put("data",data);
                // Unlike the email requests, the map has no method or isApp entries.
                ApiService.request(params, new HttpCallBack() {
                    @Override
                    public void onResult(Message msg) {
                        hideLoaing();
                        if (msg.what == 1) {
                            JSONObject jd = (JSONObject) msg.obj;
                            try {
                                UserInfo user = new UserInfo();
                                user.setIsLogin(1);
                                user.setVipTime(jd.getString("vipTime"));
                                user.setVipIsValid(jd.getInt("vipIsValid"));
                                user.setSessionid(jd.getString("sessionid"));
                                user.setId(jd.getInt("id"));
                                user.setAppId(jd.getInt("appId"));
                                user.setMobile(jd.getString("mobile"));
                                user.setEmail(jd.getString("email"));
                                user.setNickName(jd.getString("nickName"));
                                user.setIntro(jd.getString("intro"));

                                // The avatar is set from the sign-in source rather than from the
                                // reply's avatarUrl, which the email path uses.
                                user.setAvatar("facebook");
                                String points = jd.getString("points");
                                if (!StringUtils.isEmpty(points) && !points.equals("null")) {
                                    user.setCoinAmount(Integer.valueOf(points));
                                } else {
                                    user.setCoinAmount(0);
                                }

                                String vipMmVal = jd.getString("vipMm");
                                if (!StringUtils.isEmpty(vipMmVal) && !vipMmVal.equals("null")) {
                                    user.setVipMM(Integer.valueOf(jd.getString("vipMm")));
                                } else {
                                    user.setVipMM(0);
                                }

                                user.setShortVipTime(jd.getString("vipTime"));
                                user.setFullVipTime(jd.getString("vipTime"));
                                synchronized (ApiService.lockuser) {
                                    SPUtils.put(AudioToolApp.getInstance(),"SP_KEY_USER", user);
                                    Constants.loginUser=user;
                                }

                                // Sits inside the try, so if any reply field is missing the empty
                                // catch drops it: nothing is stored, the page is not opened, and
                                // the success line is still logged.
                                openPage(MineFragment.class,false);
                            } catch (JSONException e) {

                            }
                            Logger.iTag("WXEntryActivity","登陆成功！");
                        } else {
                            XToastUtils.error(String.valueOf(msg.obj));
                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getFacebookToken() {
        boolean isLoggedIn = false;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Counts as logged in only when a token exists and has not expired; a missing or expired
        // token starts a fresh login instead.
        isLoggedIn = accessToken != null && !accessToken.isExpired();
        if(!isLoggedIn) {
            // Opens the Facebook login UI with only the public_profile permission. Its result
            // flows through onActivityResult into callbackManager and then to the registered
            // callback's onSuccess.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
        }else{
            // With a valid token already present, the server login runs at once without showing
            // the Facebook UI.
            facebookLogin();
        }
    }

    private void googleLogin() {
        Intent intent = googleSignInClient.getSignInIntent();
        // GoogleRequestLoginCode is what lets onActivityResult send the returned intent to
        // handleGoogleResult.
        startActivityForResult(intent, GoogleRequestLoginCode);
        // The indicator shown here is hidden by handleGoogleResult, and also by onPause and
        // onResume, which run around the sign-in activity.
        showLoaing("");
    }

    // 处理 Google 登录返回的结果
    private void handleGoogleResult(GoogleSignInResult result) {
        // Hidden first so that a failed or cancelled sign-in, where nothing else happens, does not
        // leave the spinner showing.
        hideLoaing();
        try {
            if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                Log.e("LoginFragment", account.getEmail()+"\n"+account.getId()+"\n"+account.getAccount().name+"\n"+account.getDisplayName()+"\n"+account.getGivenName()+"\n");
                try {
                    // The nickname falls back from display name to given name to email. For
                    // example, an empty display name with given name Ann gives Ann, and with both
                    // empty the email is used.
                    String nickname = account.getDisplayName();
                    if (StringUtils.isEmpty(nickname)) {
                        nickname = account.getGivenName();
                    }
                    if (StringUtils.isEmpty(nickname)) {
                        nickname = account.getEmail();
                    }
                    // A second loading indicator covers the server round trip; the reply callback
                    // hides it.
                    showLoaing(getString(R.string.public_text_loading));
                    Map<String,Object> params = new HashMap<>();
                    params.put("url","/api/user/loginByWxInfo");

                    JSONObject data = new JSONObject();
                    // The Google account id fills both unionid and openid, and avatar is set to
                    // the literal "google".
                    data.put("unionid", account.getId());
                    data.put("openid", account.getId());
                    data.put("nickName", nickname);
                    data.put("sex", 0);
                    data.put("avatar", "google");
                    data.put("city", "");
                    data.put("province", "");
                    data.put("country", "");
                    params.put("data",data);
                    ApiService.request(params, new HttpCallBack() {
                        @Override
                        public void onResult(Message msg) {
                            hideLoaing();
                            if (msg.what == 1) {
                                JSONObject jd = (JSONObject) msg.obj;
                                try {
                                    UserInfo user = new UserInfo();
                                    user.setIsLogin(1);
                                    user.setVipTime(jd.getString("vipTime"));
                                    user.setVipIsValid(jd.getInt("vipIsValid"));
                                    user.setSessionid(jd.getString("sessionid"));
                                    user.setId(jd.getInt("id"));
                                    user.setAppId(jd.getInt("appId"));
                                    user.setMobile(jd.getString("mobile"));
                                    user.setEmail(jd.getString("email"));
                                    user.setNickName(jd.getString("nickName"));
                                    user.setIntro(jd.getString("intro"));

                                    // Stored with the literal "google" as avatar, so the source
                                    // can be told apart from Facebook and email users.
                                    user.setAvatar("google");
                                    String points = jd.getString("points");
                                    if (!StringUtils.isEmpty(points) && !points.equals("null")) {
                                        user.setCoinAmount(Integer.valueOf(points));
                                    } else {
                                        user.setCoinAmount(0);
                                    }

                                    String vipMmVal = jd.getString("vipMm");
                                    if (!StringUtils.isEmpty(vipMmVal) && !vipMmVal.equals("null")) {
                                        user.setVipMM(Integer.valueOf(jd.getString("vipMm")));
                                    } else {
                                        user.setVipMM(0);
                                    }

                                    user.setShortVipTime(jd.getString("vipTime"));
                                    user.setFullVipTime(jd.getString("vipTime"));
                                    synchronized (ApiService.lockuser) {
                                        SPUtils.put(AudioToolApp.getInstance(),"SP_KEY_USER", user);
                                        Constants.loginUser=user;
                                    }

                                    // As in the Facebook path, this runs only when every reply
                                    // field has parsed; a parse failure is dropped by the empty
                                    // catch.
                                    openPage(MineFragment.class,false);
                                } catch (JSONException e) {

                                }
                                Logger.iTag("WXEntryActivity","登陆成功！");
                            } else {
                                XToastUtils.error(String.valueOf(msg.obj));
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("account", "si异常:\n");
        }

    }
    @Override
    public void onDestroyView() {
        // Null when initViews popped back before creating the helper.
        if (mCountDownHelper != null) {
            // Stops the running countdown so it no longer updates a button whose view is gone.
            mCountDownHelper.recycle();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        Logger.iTag(TAG,"=================onResume==================");
        super.onResume();
        // A user already logged in, for example by another screen, makes this screen close itself
        // every time it returns to the foreground.
        onLoginSuccess();
        // Clears any indicator left from a sign-in flow that moved to another activity and came
        // back.
        hideLoaing();
    }

    @Override
    public void onPause() {
        Logger.iTag(TAG,"=================onPause==================");
        super.onPause();
        hideLoaing();
    }

    @Override
    public void onDestroy() {
        Logger.iTag(TAG,"=================onDestroy==================");
        // Hides the indicator before the base class tears down, so a pending request's dialog is
        // not left showing.
        hideLoaing();
        super.onDestroy();
    }

    /**
     * 处理提交同意的隐私协议事件
     */
    private void handleSubmitPrivacy() {
        // Saves consent as 1 and ticks the checkbox so the stored value and the box match.
        SettingUtils.setIsAgreePrivacy(1);
        ViewUtils.setChecked(cbProtocol, true);
    }

    @SingleClick
    @OnClick({R.id.btn_get_verify_code, R.id.btn_login, R.id.tv_user_protocol, R.id.tv_privacy_protocol,R.id.btn_login_facebook,R.id.btn_login_google})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                // Sending a code needs only a valid email, not the privacy checkbox. Login below
                // needs the checkbox and both fields to pass validation.
                if (etEmail.validate()) {
                    getVerifyCode(etEmail.getEditValue());
                }
                break;
            case R.id.btn_login:
                if (!cbProtocol.isChecked()) {
                    XToastUtils.toast(getResources().getString(R.string.action_unagree_protocol));
                    return;
                }
                if (etEmail.validate() && etVerifyCode.validate()) {
                    loginRegByEmail(etEmail.getEditValue(), etVerifyCode.getEditValue());
                }
                break;
            case R.id.tv_user_protocol:
                // The two protocol links call the same helper and differ only in the pair of flags
                // passed.
                Utils.gotoProtocol(this, false, true);
                break;
            case R.id.tv_privacy_protocol:
                Utils.gotoProtocol(this, true, false);
                break;
            case R.id.btn_login_facebook:
                if (!cbProtocol.isChecked()) {
                    XToastUtils.toast(getResources().getString(R.string.action_unagree_protocol));
                    return;
                }
                 // Guards the case where Facebook is turned off even though the button was hidden
                 // in initViews.
                 if(!Constants.isOpenFacebook)
                     return;
                    // Refreshes the token first, and either outcome calls getFacebookToken. That
                    // method then decides from the current token whether to show the Facebook UI
                    // or log in directly.
                    AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
                        @Override
                        public void OnTokenRefreshed(AccessToken accessToken) {
                            getFacebookToken();
                        }
                        @Override
                        public void OnTokenRefreshFailed(FacebookException error) {
                            // Token could not be refreshed
                            getFacebookToken();
                        }
                    });
                break;
            case R.id.btn_login_google:
                // Google sign-in, like email and Facebook login, is refused until the privacy box
                // is ticked.
                if (!cbProtocol.isChecked()) {
                    XToastUtils.toast(getResources().getString(R.string.action_unagree_protocol));
                    return;
                }
                googleLogin();
                break;
            default:
                break;

        }
    }
    /**
     * Single-method callback that receives a file path; the javadoc below describes it as the step
     * after the user's avatar has been fetched.
     */
    public interface FaceUserImgCallBack {
        /**
         * 成功拿到用户头像后的回调
         */
        void onCompleted(String filepath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Google results are matched by request code and parsed here. All other codes go to the
        // Facebook callback manager.
        if (requestCode == GoogleRequestLoginCode) {
            // 从返回的Intent中取出GoogleSignInResult数据
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // 处理返回的数据
            handleGoogleResult(result);
        }else {
            // super.onActivityResult is reached only when the Facebook callback manager exists, so
            // with Facebook turned off other results stop here.
            if(callbackManager!=null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 布局的资源id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        // Inflated layout; it must contain every id that LoginFragment_ViewBinding looks up, or
        // binding throws.
        return R.layout.fragment_login;
    }
}
