/*
 * Shows the account page: avatar, nickname, ID, VIP badge, reward-video progress, and a menu of
 * account actions. Every resume and every pull-to-refresh calls reload, which asks ApiService for
 * the base config and then fills either the logged-in view or the logged-out view, depending on
 * whether a user comes back. For a Facebook account with a live token, the avatar URL is fetched
 * from the Graph API and loaded with Glide at the size set in initViews. Menu clicks all go
 * through one onClick, which opens login, recharge, feedback or about pages, plays a reward video,
 * confirms logout, copies a support contact, or shows a delete tip.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.adcontrol.TaskUtils;
import com.jallenex.aiaudiotranslate.adcontrol.google.RewardVideoAd;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.core.http.HttpCallBack;
import com.jallenex.aiaudiotranslate.fragment.other.AboutFragment;
import com.jallenex.aiaudiotranslate.fragment.other.FeedbackFragment;
import com.jallenex.aiaudiotranslate.utils.SPUtils;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.app.AppUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Marked as a page for the XPage framework; the BindView fields are filled from fragment_mine once
 * the view is bound.
 */
@Page
public class MineFragment extends BaseFragment {

    private final static String TAG = MineFragment.class.getSimpleName();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.uc_img_head)
    RadiusImageView imgHead;
    @BindView(R.id.mine_img_vip)
    ImageView imgVip;
    @BindView(R.id.uc_layout_btn)
    LinearLayout layoutBtn;
    @BindView(R.id.mine_btn_buy)
    Button btnBuy;
    @BindView(R.id.uc_txt_nickname)
    TextView txtNickname;
    @BindView(R.id.uc_txt_userid)
    TextView txtUserID;
    @BindView(R.id.mine_user_type)
    TextView tvUserType;
    @BindView(R.id.mine_user_validPeriod)
    TextView tvUserValidPeriod;
    /**
     * Shows how many reward videos were watched today against the daily limit, refreshed on every
     * reload.
     */
    @BindView(R.id.task_video_progress)
    TextView txtProgress;
    @BindView(R.id.mine_tv_version)
    TextView mVersionTextView;
    @BindView(R.id.mine_list_wx_kefu)
    RelativeLayout wxKefu;
    @BindView(R.id.mine_list_logout)
    RelativeLayout layoutOut;
    @BindView(R.id.mine_list_delete)
    RelativeLayout layoutDelete;
    /**
     * The reward-video task row; initViews hides it when the reward option is off.
     */
    @BindView(R.id.mine_layout_task)
    LinearLayout layoutTask;

    /**
     * 图片的大小
     */
    private int size = 0;

    /**
     * Set by each successful reload from getVipIsValid() == 1; here it only controls the VIP
     * badge.
     */
    private boolean isvip = false;

    /**
     * Ignores the title and listener it is given: the bar has an empty title, and back pops to the
     * page named MainFragment.
     */
    @Override
    protected TitleBar initTitle(String title, View.OnClickListener listener) {
        TitleBar titleBar = super.initTitle("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popToBack("MainFragment",null);
            }
        });
        titleBar.setTitle("");
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
    @Override
    protected void initViews() {

        // Pixel size used as both width and height for every avatar load below, so it must be set
        // before reload runs.
        size =  Utils.dip2px(64);

        if(!Constants.csjRewardOpen){
            layoutTask.setVisibility(View.GONE);
        }else{
            layoutTask.setVisibility(View.VISIBLE);
        }

        // A version name such as 1.2.0 is shown as V1.2.0.
        mVersionTextView.setText(String.format("V%s", AppUtils.getAppVersionName()));

        // finishRefresh runs as soon as reload returns, not when its callback arrives; the loading
        // indicator shown by reload covers the wait.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
                refreshLayout.finishRefresh();
            }
        });

        // Starts loading a reward video now, so that showAd from the task row can have one ready.
        RewardVideoAd.getInstance().loadAd(false);
    }
    /**
     * Called from onResume and after a successful logout.
     */
    private void initUser() {
        reload();
    }

    private void reload() {
        // The matching hideLoaing at the end of the callback runs on every path, including a
        // failed request and a swallowed exception.
        showLoaing("");
        // Puts today's count and Constants.taskTimes into the string resource, then strips every
        // square bracket; a formatted text like "[2]/[5]" would show as "2/5".
        String progressText = String.format(getResources().getString(R.string.task_user_video_daytime),
                String.valueOf(TaskUtils.getTaskInfo()),String.valueOf(Constants.taskTimes));
        progressText = progressText.replaceAll("\\[", "").replaceAll("\\]", "");
        txtProgress.setText(progressText);
        // On what == 1, a non-null user fills the logged-in view and a null user fills the
        // logged-out view; any other value leaves the views as they were.
        ApiService.getBaseConfig(0, 0, new ApiService.HttpUserCallback() {
            @Override
            public void onCallback(int what, UserInfo user) {
                if (what == 1) {
                    // Swallows any exception while filling views, such as getResources on a
                    // fragment that is no longer attached, so the loading indicator is still
                    // hidden.
                    try {
                        if (user != null) {
                            isvip = user.getVipIsValid() == 1;
                            imgVip.setVisibility(isvip ? View.VISIBLE : View.GONE);
                            btnBuy.setText(getResources().getString(R.string.mine_ad_gettime));
                            tvUserType.setText("" + user.getVipMM());
                            tvUserValidPeriod.setText(getResources().getString(R.string.recharge_valid));
                            boolean isThirdLogin = false;
                            // A null avatar throws here and is caught, which counts as not a
                            // Facebook login.
                            try {
                                isThirdLogin = user.getAvatar().equals("facebook");
                            } catch (Exception e) {
                            }
                            if (isThirdLogin) {
                                AccessToken token = AccessToken.getCurrentAccessToken();
                                boolean isLoggedIn = (token != null && !token.isExpired());
                                // With no token or an expired token, nothing is loaded and the
                                // avatar keeps whatever it last showed.
                                if (isLoggedIn) {
                                    getFacebookUserPictureAsync(token.getUserId(), new LoginFragment.FaceUserImgCallBack() {
                                        @Override
                                        public void onCompleted(String imageUrl) {
                                            // Memory and disk caching are off, so each reload
                                            // fetches the picture again. A failed lookup passes an
                                            // empty URL here. A page left meanwhile loads nothing.
                                            if (getContext() == null) {
                                                return;
                                            }
                                            Glide.with(getContext())
                                                    .load(imageUrl)
                                                    .apply(new RequestOptions()
                                                            .dontAnimate()
                                                            .skipMemoryCache(true)
                                                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                                                    .placeholder(R.drawable.ic_textvoice_headphoto)
                                                    .error(R.drawable.ic_textvoice_headphoto)
                                                    .override(size,size)
                                                    .into(imgHead);
                                        }
                                    });
                                }
                            } else {
                                // Accounts that are not Facebook logins always get the default
                                // head image, at the same override size.
                                Glide.with(getContext())
                                        .load(R.drawable.ic_textvoice_headphoto)
                                        .override(size,size)
                                        .into(imgHead);

                            }
                            txtNickname.setVisibility(View.VISIBLE);
                            layoutOut.setVisibility(View.VISIBLE);
                            layoutDelete.setVisibility(View.VISIBLE);
                            txtUserID.setVisibility(View.VISIBLE);
                            // Falls back to the email when the nickname is null or empty.
                            txtNickname.setText(!StringUtils.isEmpty(user.getNickName()) ? user.getNickName() : user.getEmail());
                            txtUserID.setText("ID:" + user.getId());
                            layoutBtn.setVisibility(View.GONE);
                        } else {
                            // Logged-out view: unlogged head image, hidden identity rows and
                            // account actions, and the login/register buttons shown.
                            Glide.with(getContext())
                                    .load(R.drawable.ic_unlogin_head)
                                    .override(size,size)
                                    .into(imgHead);
                            txtNickname.setVisibility(View.GONE);
                            txtNickname.setText("");
                            txtUserID.setVisibility(View.GONE);
                            txtUserID.setText("");
                            layoutOut.setVisibility(View.GONE);
                            layoutDelete.setVisibility(View.GONE);
                            layoutBtn.setVisibility(View.VISIBLE);
                            tvUserValidPeriod.setText("");
                            tvUserType.setText(getResources().getString(R.string.mine_user_type_nologin));
                            imgVip.setVisibility(View.GONE);
                            btnBuy.setText(getResources().getString(R.string.mine_ad_gettime));
                        }
                    } catch (Exception e) {
                    }
                }
                hideLoaing();
            }
        });
    }

    /**
     * Does nothing, and never calls back, when userId is null or empty. Asks for the user's
     * picture with redirect=false, so the Graph API answers with JSON holding data.url instead of
     * the image itself, sized 500 by 500.
     */
    private void getFacebookUserPictureAsync(String userId, LoginFragment.FaceUserImgCallBack callBack) {
        if (userId != null && userId.length() != 0) {
            Bundle parameter = new Bundle();
            parameter.putBoolean("redirect", false);
            parameter.putString("height", "500");
            parameter.putString("type", "normal");
            parameter.putString("width", "500");
            GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "/" + userId + "/picture", parameter, HttpMethod.GET, new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse graphResponse) {
                    // Stays empty on a null response, an API error, a missing JSON body or a
                    // missing data.url, so the callback always gets a string.
                    String headurl = "";
                    if (graphResponse != null) {
                        FacebookRequestError error = graphResponse.getError();
                        if (error == null) {
                            JSONObject object = graphResponse.getJSONObject();
                            if (object != null) {
                                Logger.iTag(TAG, "facebook直接返回的头像信息是" + object.toString());
                                try {
                                    JSONObject data = object.getJSONObject("data");
                                    headurl = data.getString("url");
                                    Logger.iTag(TAG, "用户头像获取完毕 avatarUrl:" + headurl);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    callBack.onCompleted(headurl);
                }
            });

            // If executeAsync throws at once, the callback still runs, with an empty URL.
            try {
                request.executeAsync();
            } catch (Exception e) {
                callBack.onCompleted("");
            }
        }
    }

    /**
     * Sends the logout request through the shared ApiService map format. On success it clears the
     * in-memory user and the stored SP_KEY_USER entry, then reloads into the logged-out view; on
     * failure it shows msg.obj as an error toast.
     */
    private void logout() {
        showLoaing("");
        Map<String, Object> parms = new HashMap<String, Object>();
        parms.put("loading", 1);
        parms.put("isApp", true);
        parms.put("url", "/api/user/logout");
        parms.put("method", "get");
        ApiService.request(parms, new HttpCallBack() {
            @Override
            public void onResult(Message msg) {
                if (msg.what == 1) {
                    Constants.loginUser = null;
                    SPUtils.remove(AudioToolApp.getInstance(), "SP_KEY_USER");
                    // initUser calls showLoaing again before the hideLoaing below runs.
                    initUser();
                } else {
                    XToastUtils.error(String.valueOf(msg.obj));
                }
                hideLoaing();
            }
        });
    }

    /**
     * Nine ids share this handler, which picks the action from the clicked view's id.
     */
    @OnClick({R.id.uc_btn_regin, R.id.uc_btn_login, R.id.mine_btn_buy, R.id.mine_list_feedback, R.id.mine_list_about, R.id.mine_list_logout, R.id.mine_list_wx_kefu,R.id.mine_list_delete,R.id.mine_layout_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uc_btn_regin:
            case R.id.uc_btn_login:
                openLogin();
                break;
            case R.id.mine_btn_buy:
                openRecharge();
                break;
                // The task needs a logged-in user; once today's count reaches Constants.taskTimes,
                // for example 5 of 5, only a toast is shown and no video plays.
                case R.id.mine_layout_task:
                    if(Constants.loginUser==null){
                        openLogin();
                    }else{
                        if(TaskUtils.getTaskInfo()>= Constants.taskTimes){
                            showToastLong(getString(R.string.task_user_times_over));
                        } else {
                            RewardVideoAd.getInstance().showAd();
                        }
                    }
                    break;
            case R.id.mine_list_feedback:
                openNewPage(FeedbackFragment.class);
                break;
            case R.id.mine_list_about:
                openNewPage(AboutFragment.class);
                break;
            case R.id.mine_list_logout:
                // Logout runs only from the confirm button; both buttons dismiss the dialog first.
                DialogLoader.getInstance().showConfirmDialog(
                        getContext(),
                        getResources().getString(R.string.dialog_confirm_logout),
                        getResources().getString(R.string.dialog_confirm_yes),
                        new  DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                logout();
                            }
                        },
                        getResources().getString(R.string.dialog_confirm_no),
                        new  DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
                break;
            case R.id.mine_list_wx_kefu:
                // Copies the support contact to the clipboard as plain text labelled "Label", then
                // confirms with a success toast.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", "support@contact.example");
                cm.setPrimaryClip(mClipData);
                XToastUtils.success(getString(R.string.mine_copy_wxkefu));
                break;
            case R.id.mine_list_delete:
                // Only shows a tip dialog; no request is sent from here.
                DialogLoader.getInstance().showTipDialog(
                        getContext(),
                        getString(R.string.dialog_alert_title),
                        getString(R.string.mine_detete_tips),
                        getString(R.string.dialog_alert_yes)
                );
                break;

        }
    }

    /**
     * Reloading on every resume means the page is up to date after returning from login, recharge
     * or a watched video.
     */
    @Override
    public void onResume() {
        super.onResume();
        initUser();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
