/*
 * Serves as the shared base for the app's activities. It wraps the context for ViewPump, binds
 * ButterKnife views in onCreate and unbinds them in onRelease, and offers helpers for XPage
 * navigation, status-bar icon colour, toasts, tip dialogs and a single loading dialog. Most UI
 * helpers check whether they run on the main looper and otherwise post the same work to the UI
 * thread, so background callers can use them. The loading dialog is the one piece of shared UI
 * state: showLoaing creates it into mLoading, and hideLoaing dismisses and clears it. The recharge
 * layers need a logged-in user and route to the login page otherwise; both can start a rewarded
 * video after checking the daily task count.
 */
package com.jallenex.aiaudiotranslate.core;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.activity.RechargeActivity;
import com.jallenex.aiaudiotranslate.adcontrol.TaskUtils;
import com.jallenex.aiaudiotranslate.adcontrol.google.RewardVideoAd;
import com.jallenex.aiaudiotranslate.fragment.LoginFragment;
import com.jallenex.aiaudiotranslate.inter.FragmentBackListener;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.jallenex.aiaudiotranslate.view.CsMinLoadingDialog;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;
import com.xuexiang.xutil.net.JsonUtil;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.Serializable;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class BaseActivity extends XPageActivity {
    /**
     * View的注解
     */
    Unbinder mUnbinder;

    /**
     * 处理返回事件的回调监听器
     */
    private FragmentBackListener fragmentBackListener;

    /**
     * 加载对话框
     */
    private CsMinLoadingDialog mLoading;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before any view is inflated, makes view inflation for
        // this activity and its subclasses pass through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and the returned Unbinder is kept so that onRelease
        // can drop the bindings; onRelease relies on this line having run.
        mUnbinder = ButterKnife.bind(this);
        // Makes the status bar translucent, so window content is laid out beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 修改状态栏图标颜色
     *
     * @param isBlack true：图标变成黑色。 false : 图标变成白色
     */
    public void changStatusIconCollor(boolean isBlack) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so on older versions this method
        // does nothing. The flag is toggled on top of the current visibility bits instead of
        // replacing them, so other system UI flags already set on the decor view are kept. For
        // example, if fullscreen was set, asking for black icons keeps fullscreen and only adds
        // the light-status-bar bit.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (isBlack) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }


    /**
     * 打开一个新的页面
     *
     * @param clazz
     * @param addToBackStack
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> T openPage(@NonNull Class<T> clazz, boolean addToBackStack) {
        // Opens the page in this activity; the fragment returned by XPage's openPage is cast
        // unchecked to the requested type.
        return (T) openPage(new CoreSwitchBean(clazz).setAddToBackStack(addToBackStack));
    }

    /**
     * 打开新的页面(新的Activity中)
     *
     * @param clazz
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> T openNewPage(@NonNull Class<T> clazz) {
        // Only the new-activity flag is set, so the back stack choice is left to CoreSwitchBean's
        // default.
        return (T) openPage(new CoreSwitchBean(clazz).setNewActivity(true));
    }


    /**
     * 打开新的页面(新的Activity中)
     *
     * @param clazz
     * @param addToBackStack
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> T openNewPage(@NonNull Class<T> clazz, boolean addToBackStack) {
        return (T) openPage(new CoreSwitchBean(clazz).setAddToBackStack(addToBackStack).setNewActivity(true));
    }

    /**
     * 携带额外参数打开新的页面
     *
     * @param option PageOption
     * @param key    参数键
     * @param value  参数值
     * @return Fragment实例
     */
    public Fragment openPage(PageOption option, String key, Object value) {
        // The order of these checks matters. Integer, Float, String, Boolean, Long and Double are
        // all Serializable, and a Parcelable class may also be Serializable, so testing them first
        // keeps each value in its typed slot. For example, 5 goes through putInt and a
        // java.util.ArrayList through putSerializable. An object implementing neither interface
        // becomes a JSON string stored with putString under the same key, so the receiving page
        // must read it as a string and parse it.
        if (value instanceof Integer) {
            option.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            option.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            option.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            option.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            option.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            option.putDouble(key, (Double) value);
        } else if (value instanceof Parcelable) {
            option.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            option.putSerializable(key, (Serializable) value);
        } else {
            option.putString(key, serializeObject(value));
        }
        // The argument is written into the option before open, so the page created here receives
        // it.
        return option.open(this);
    }

    /**
     * 携带额外参数打开新的页面(新的Activity中)
     *
     * @param clazz 页面
     * @param key   参数键
     * @param value 参数值
     * @return Fragment实例
     */
    public <T extends XPageFragment> Fragment openNewPage(@NonNull Class<T> clazz, String key, Object value) {
        PageOption option = new PageOption(clazz);
        // Only one key/value pair can be passed this way; the value goes through the same type
        // dispatch as openPage(PageOption, key, value).
        option.setNewActivity(true);
        return openPage(option, key, value);
    }

    /**
     * 打开页面
     *
     * @param fragmentClass fragment class
     */
    public <T extends XPageFragment> T switchPage(@NonNull Class<T> fragmentClass) {
        // Shows the page in the current activity without adding a back stack entry.
        return openPage(fragmentClass, false);
    }

    /**
     * 序列化对象,转化为json字符串,便于序列化数据
     *
     * @param object
     * @return
     */
    public String serializeObject(Object object) {
        // Used as the fallback for arguments that are none of the boxed primitives checked,
        // String, Parcelable or Serializable.
        return JsonUtil.toJson(object);
    }


    /**
     * 设置FragmentBackListener对象
     *
     * @param fragmentBackListener
     */
    public void setFragmentBackListener(FragmentBackListener fragmentBackListener) {
        // Passing null restores the default key handling in onKeyDown.
        this.fragmentBackListener = fragmentBackListener;
    }


    @Override
    protected void onRelease() {
        // Unbinds the views bound in onCreate before the parent releases the page.
        mUnbinder.unbind();
        super.onRelease();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press is logged, not only back.
        Logger.iTag("ActionBar", "OnKey事件");
        // While a listener is set, it receives every key code, not just back, and its return value
        // is returned as is. super.onKeyDown is not called in that case, so default key handling
        // happens only when no listener is set.
        if (fragmentBackListener != null) {
            return fragmentBackListener.onBack(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 子类实现,用来初始化状态栏样式,子类重构
     */
    protected void initStatusBarStyle() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //登录
    protected void openLogin() {
        // The login page opens in a new activity without a back stack entry.
        openNewPage(LoginFragment.class, false);
    }

    //充值会员
    protected void openRecharge() {
        // Recharging needs a logged-in user. While Constants.loginUser is null, the login page
        // opens instead and the recharge screen is not started.
        if (Constants.loginUser == null) {
            openLogin();
        } else {
            Intent intent = new Intent(this, RechargeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 显示加载對話框
     */
    protected void showLoaing(String strLoadInfo) {
        // Only one loading dialog exists at a time: while mLoading is set, further calls do
        // nothing and the message is not updated. Off the main thread mLoading is only assigned
        // later on the UI thread, so the posted runnable checks it again there.
        if (mLoading == null) {
            // On the main thread the dialog is built and shown directly. An empty or null message
            // falls back to the default loading text resource.
            if (isMainLooper()) {
                try {
                    mLoading = new CsMinLoadingDialog(this);
                    if (StringUtils.isEmpty(strLoadInfo)) {
                        mLoading.updateMessage(R.string.public_text_loading);
                    } else {
                        mLoading.updateMessage(strLoadInfo);
                    }
                    mLoading.show();
                } catch (Exception e) {
                    // If construction or show throws, hideLoaing clears mLoading, so a later call
                    // can try again.
                    hideLoaing();
                }
            } else {
                XUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoading != null) {
                            return;
                        }
                        try {
                            // BaseActivity.this is needed because this refers to the Runnable
                            // here.
                            mLoading = new CsMinLoadingDialog(BaseActivity.this);
                            if (StringUtils.isEmpty(strLoadInfo)) {
                                mLoading.updateMessage(R.string.public_text_loading);
                            } else {
                                mLoading.updateMessage(strLoadInfo);
                            }
                            mLoading.show();
                        } catch (Exception e) {
                            hideLoaing();
                        }
                    }
                });
            }
        }
    }

    /**
     * 显示加载對話框
     */
    protected void showLoaing(String strLoadInfo, boolean canCancel) {
        // Creates the dialog only if none exists. If one is already showing, only its cancel
        // settings change below and its message stays as it was.
        showLoaing(strLoadInfo);
        // Off the main thread the dialog is built by a posted runnable, so the setting is posted
        // after it. mLoading stays null when building the dialog failed.
        Runnable setCancelable = new Runnable() {
            @Override
            public void run() {
                if (mLoading != null) {
                    // Back-key cancelling and outside-touch cancelling are both set from the same
                    // flag.
                    mLoading.setCancelable(canCancel);
                    mLoading.setCanceledOnTouchOutside(canCancel);
                }
            }
        };
        if (isMainLooper()) {
            setCancelable.run();
        } else {
            XUtil.runOnUiThread(setCancelable);
        }
    }

    /**
     * 隐藏加载對話框
     */
    protected void hideLoaing() {
        // Both branches do the same work. Off the main thread it is posted, so dismiss and the
        // reset of mLoading run on the UI thread, where showLoaing also assigns it.
        if (isMainLooper()) {
            if (mLoading != null) {
                mLoading.setFragmentBackListener(null);
                try {
                    // Any exception from dismiss is ignored, so mLoading is still reset to null
                    // and a later showLoaing can create a fresh dialog.
                    mLoading.dismiss();
                } catch (Exception e) {
                }
                mLoading = null;
            }
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLoading != null) {
                        mLoading.setFragmentBackListener(null);
                        try {
                            mLoading.dismiss();
                        } catch (Exception e) {
                        }
                        mLoading = null;
                    }
                }
            });
        }
    }
    //判断现在是否为主线程
    protected boolean isMainLooper(){
        // True only when the calling thread's looper is the main looper. A worker thread without a
        // looper gets null from myLooper, so it returns false.
        return Looper.getMainLooper() == Looper.myLooper();

    }

    /**
     * 显示Toast
     */
    protected void showToastShort(String strTips) {
        // Toast.makeText runs on the UI thread; from other threads the same call is posted there.
        if (isMainLooper()) {
            Toast.makeText(BaseActivity.this, strTips, Toast.LENGTH_SHORT).show();
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseActivity.this, strTips, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 显示Toast
     */
    protected void showToastLong(String strTips) {
        if (isMainLooper()) {
            Toast.makeText(BaseActivity.this, strTips, Toast.LENGTH_LONG).show();
        } else {

            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseActivity.this, strTips, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * 显示Toast
     */
    protected void showToastShort(int resStr) {

        // Takes a string resource id; the int overloads let Toast.makeText resolve the text
        // instead of resolving it here.
        if (isMainLooper()) {
            Toast.makeText(BaseActivity.this, resStr, Toast.LENGTH_SHORT).show();
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseActivity.this, resStr, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * 显示Toast
     */
    protected void showToastLong(int resStr) {
        if (isMainLooper()) {
            Toast.makeText(BaseActivity.this, resStr, Toast.LENGTH_LONG).show();
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseActivity.this, resStr, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * 显示tips提示框
     */
    protected void showTipDialog(String strTips, DialogInterface.OnClickListener listener) {
        if (isMainLooper()) {
            // The tip dialog has a fixed icon, title and confirm button; only the message and the
            // click listener vary.
            DialogLoader.getInstance().showTipDialog(this,
                    R.drawable.icon_tip,
                    getResources().getString(R.string.dialog_alert_title),
                    strTips,
                    getResources().getString(R.string.dialog_alert_yes),
                    listener);
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogLoader.getInstance().showTipDialog(BaseActivity.this,
                            R.drawable.icon_tip,
                            getResources().getString(R.string.dialog_alert_title),
                            strTips,
                            getResources().getString(R.string.dialog_alert_yes),
                            listener);
                }
            });
        }
    }

    /**
     * 显示tips提示框
     */
    protected void showTipDialog(int resTips, DialogInterface.OnClickListener listener) {
        // Resolves the resource on the calling thread, then follows the same main-thread check as
        // the string version.
        showTipDialog(getResources().getString(resTips), listener);
    }

    /**
     * 显示tips提示框
     */
    protected void showTipDialog(String strTips) {
        // With a null listener, nothing in this class reacts to the confirm button.
        showTipDialog(strTips, null);
    }

    /**
     * 显示tips提示框
     */
    protected void showTipDialog(int resTips) {
        showTipDialog(getResources().getString(resTips), null);
    }

    //弹出会员购买框
    protected void openRechargeAds() {
        // Like openRecharge, this needs a logged-in user; without one, only the login page opens.
        if (Constants.loginUser == null) {
            openLogin();
        } else {
            // The rewarded ad starts loading before the layer is shown, so it may be ready if the
            // user taps the video task.
            RewardVideoAd.getInstance().loadAd(false);//prelode
            // The layer closes only through its buttons, because touching outside and the back key
            // are both turned off.
            AnyLayer.with(BaseActivity.this)
                    .contentView(R.layout.layout_login_or_recharge)
                    .backgroundColorRes(R.color.colorTransparent)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .contentAnim(new AnyLayer.IAnim() {
                        @Override
                        public Animator inAnim(View target) {
                            return AnimHelper.createBottomInAnim(target);
                        }

                        @Override
                        public Animator outAnim(View target) {
                            return AnimHelper.createBottomOutAnim(target);
                        }
                    })
                    .bindData(new AnyLayer.IDataBinder() {
                        @Override
                        public void bind(AnyLayer anyLayer) {
                            LinearLayout task = anyLayer.getView(R.id.layout_dailog_recharge_task);
                            TextView coin = anyLayer.getView(R.id.tv_dailog_recharge_title_coin);
                            AutoFitTextView subTitle = anyLayer.getView(R.id.tv_dailog_recharge_describe);
                            // When Constants.csjRewardOpen is false, the coin title and the video
                            // task row are hidden (GONE) and a plain subtitle is shown, so the
                            // task click handler below can't be reached.
                            if (!Constants.csjRewardOpen) {
                                coin.setVisibility(View.GONE);
                                task.setVisibility(View.GONE);
                                subTitle.setText(getString(R.string.dailog_recharge_title_coin));
                            } else {
                                // The subtitle keeps the text after the first dot of a string
                                // resource; for a resource reading "3.abc" this keeps "abc". With
                                // no dot, indexOf gives -1 and substring(0) keeps the whole
                                // string.
                                String timstr = getString(R.string.play_failed_tips_item_three);
                                int pos = timstr.indexOf(".");
                                timstr = timstr.substring(pos + 1);
                                subTitle.setText(getString(R.string.mine_ad_gettime) + "/" + timstr);
                                coin .setVisibility(View.VISIBLE);
                                task.setVisibility(View.VISIBLE);
                                TextView tips = anyLayer.getView(R.id.task_video_progress);
                                // The value from TaskUtils.getTaskInfo is compared with
                                // Constants.taskTimes on click, so it acts as a used count against
                                // that limit. Both are formatted into the progress text, for
                                // example 2 and 5, and square brackets are then stripped from the
                                // result.
                                int taskRewardTime = TaskUtils.getTaskInfo();
                                tips.setText(String.format(getResources().getString(R.string.task_user_video_daytime), String.valueOf(taskRewardTime), String.valueOf(Constants.taskTimes)).replaceAll("\\[", "").replaceAll("\\]", ""));
                            }
                        }
                    })
                    .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            anyLayer.dismiss();
                            // The layer is dismissed before openRecharge, which opens either the
                            // recharge screen or the login page.
                            openRecharge();
                        }
                    }, R.id.btn_dailog_recharge_buy)
                    .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            // The count is read again on click rather than reused from bind, so it
                            // reflects rewards earned since the layer was shown. At or above the
                            // limit, for example 5 of 5, only a toast appears and no ad plays.
                            // Below it, the loading dialog shows the default text (the message is
                            // empty) and then showAd is called.
                            int taskRewardTime = TaskUtils.getTaskInfo();
                            if (taskRewardTime >= Constants.taskTimes) {
                                showToastLong(getString(R.string.task_user_times_over));
                            } else {
                                anyLayer.dismiss();
                                showLoaing("");
                                RewardVideoAd.getInstance().showAd();
                            }

                        }
                    }, R.id.layout_dailog_recharge_task)
                    .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            anyLayer.dismiss();
                        }
                    }, R.id.img_dialog_close)
                    .show();
        }
    }

    //打开在线充值的错误提示
    protected void openRechargeError() {
        if (Constants.loginUser == null) {
            openLogin();
        } else {
            // Shows an error layer for a failed online recharge, with the same login requirement,
            // ad preload and lock on outside touch and the back key as openRechargeAds.
            RewardVideoAd.getInstance().loadAd(false);//prelode
            AnyLayer.with(BaseActivity.this)
                    .contentView(R.layout.layout_recharge_error_tip)
                    .backgroundColorRes(R.color.colorTransparent)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .contentAnim(new AnyLayer.IAnim() {
                        @Override
                        public Animator inAnim(View target) {
                            return AnimHelper.createBottomInAnim(target);
                        }

                        @Override
                        public Animator outAnim(View target) {
                            return AnimHelper.createBottomOutAnim(target);
                        }
                    })
                    .bindData(new AnyLayer.IDataBinder() {
                        @Override
                        public void bind(AnyLayer anyLayer) {
                            TextView emailText = anyLayer.getView(R.id.tv_dailog_recharge_error_email);
                            TextView tips = anyLayer.getView(R.id.task_video_progress);
                            int taskRewardTime = TaskUtils.getTaskInfo();
                            // The progress text is built the same way as in openRechargeAds, from
                            // the used count and Constants.taskTimes, with brackets stripped.
                            tips.setText(String.format(getResources().getString(R.string.task_user_video_daytime), String.valueOf(taskRewardTime), String.valueOf(Constants.taskTimes)).replaceAll("\\[", "").replaceAll("\\]", ""));
                            // The email line joins a string resource with a fixed address, the
                            // same one the email click copies.
                            emailText.setText(getResources().getString(R.string.play_failed_tips_item_two_o) + ":help@mail.example");
                        }
                    })
                    .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            // Opens an external help page through an ACTION_VIEW intent, handled
                            // by whichever app resolves the link.
                            Uri uri = Uri.parse("https://support.google.com/googlepay/gethelp");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }, R.id.tv_dailog_recharge_error_url)
                    .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            // Copies the fixed support address to the clipboard as plain text,
                            // then confirms with a success toast.
                            ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            String email = "help@mail.example";
                            clip.setPrimaryClip(ClipData.newPlainText("Label", email));
                            XToastUtils.success(getString(R.string.mine_copy_wxkefu));
                        }
                    }, R.id.tv_dailog_recharge_error_email)
                    .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            // Same limit check as in openRechargeAds. In this layer the task row
                            // is bound without checking Constants.csjRewardOpen.
                            int taskRewardTime = TaskUtils.getTaskInfo();
                            if (taskRewardTime >= Constants.taskTimes) {
                                showToastLong(getString(R.string.task_user_times_over));
                            } else {
                                anyLayer.dismiss();
                                showLoaing("");
                                RewardVideoAd.getInstance().showAd();
                            }

                        }
                    }, R.id.layout_dailog_recharge_task)
                    .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            // The close button only dismisses the layer, without starting anything
                            // else.
                            anyLayer.dismiss();
                        }
                    }, R.id.img_dialog_close)
                    .show();
        }
    }


}
