/*
 * Base class for the app's pages, adding a title bar, rewarded-video handling, page navigation,
 * login and recharge dialogs, and thread-aware loading, toast and tip helpers. initPage adds the
 * title bar, runs the subclass's initViews and initListeners, then gives the shared rewarded-video
 * instance a listener. On each valid close, that listener updates a per-day view count kept as
 * JSON in shared preferences and asks the server for a reward. The recharge dialogs read that same
 * count against Constants.taskTimes before they show an ad, with a loading dialog that the ad's
 * onComplete hides. Loading, toast and tip helpers check that the activity is present and not
 * finishing, and post their work to the UI thread when called from another thread.
 */
package com.jallenex.aiaudiotranslate.core;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.activity.RechargeActivity;
import com.jallenex.aiaudiotranslate.activity.RechargeCombosActivity;
import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.adcontrol.TaskUtils;
import com.jallenex.aiaudiotranslate.adcontrol.google.RewardVideoAd;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.dao.TaskTimes;
import com.jallenex.aiaudiotranslate.fragment.LoginFragment;
import com.jallenex.aiaudiotranslate.inter.FragmentBackListener;
import com.jallenex.aiaudiotranslate.utils.SPUtils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.jallenex.aiaudiotranslate.view.CsMinLoadingDialog;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xpage.utils.Utils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.progress.loading.IMessageLoader;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;
import com.xuexiang.xutil.net.JsonUtil;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.litepal.LitePal;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

/**
 * Pages extend this class and get its helpers. The fields mLoading, mLoadingFragmentBackListener
 * and mIMessageLoader hold per-page UI state, and only the UI thread reads or writes them through
 * the loading helpers.
 */
public abstract class BaseFragment extends XPageFragment {
    private static final String TAG = "BaseFragment";

    @Override
    protected void initPage() {
        // The title bar is built before initViews, so subclasses can find it in the root view, and
        // onConfigurationChanged later expects it as the root's first child.
        initTitle("", null);
        initViews();
        initListeners();
        // Hands this page's activity and listener to the shared ad instance. The close callback
        // below works on preferences and the server, and touches the UI only through the toast and
        // loading helpers.
        RewardVideoAd.getInstance().init(getActivity(), new RewardVideoAd.RewardVideoADListener() {
            @Override
            public void onClose(int position, boolean isValid, boolean isReward) {
                // Only a valid close updates the daily view tally and sends the reward request; an
                // invalid close does nothing.
                if (isValid) {
                    // The tally is a TaskTimes serialized with Gson under this key. An empty
                    // string means nothing has been recorded yet, and the else branch creates the
                    // first record.
                    String userTaskTimes = SPUtils.get(AudioToolApp.getInstance(), "SP_KEY_USER_TASK_TIMES", "").toString();
                    if (!TextUtils.isEmpty(userTaskTimes)) {
                        TaskTimes times = new Gson().fromJson(userTaskTimes, TaskTimes.class);

                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                        try {
                            Date olddate = df.parse(times.getDay());
                            Date nowDate = new Date();
                            // Milliseconds between now and midnight of the stored day, divided by
                            // 86,400,000 and truncated. For example, stored day 00:00 and now 30
                            // hours later gives 1, so the count restarts at 1 with today's date.
                            // Now 20 hours later gives 0, so the count is incremented.
                            int daysOfTwo = (int) ((nowDate.getTime() - olddate.getTime()) / (24 * 60 * 60 * 1000));
                            // Any gap of a day or more, however large, resets the tally to 1,
                            // because this view is the first of a new day.
                            if (daysOfTwo >= 1){
                                times.setDay(df.format(nowDate));
                                times.setTimes(1);
                                SPUtils.put(AudioToolApp.getInstance(), "SP_KEY_USER_TASK_TIMES", times);
                            }else {
                                times.setTimes(times.getTimes() + 1);
                                SPUtils.put(AudioToolApp.getInstance(), "SP_KEY_USER_TASK_TIMES", times);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }else {
                        // First valid view with no stored record, so the count starts at 1 for
                        // today's date.
                        TaskTimes times = new TaskTimes();
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                        times.setTimes(1);
                        times.setDay(df.format(new Date()));
                        SPUtils.put(AudioToolApp.getInstance(), "SP_KEY_USER_TASK_TIMES", times);
                    }
                    // Reports the view to the server. The callback receives a result code, the
                    // number of times rewarded and the updated user info.
                    ApiService.taskReward(20, isValid ? "over" : "playing", new ApiService.HttpRewardCallback() {
                        @Override
                        public void onCallback(int code, int rewardTimes, UserInfo userInfo) {
                            // The toast shows only for code 1 with a positive reward count, which
                            // fills the resource's format placeholder. For example, rewardTimes 3
                            // is passed as "3".
                            if (code == 1) {
                                if (rewardTimes > 0) {
                                    // getResources needs the fragment to be attached. The server
                                    // reply can arrive after the page has gone, so any exception
                                    // here is caught and printed rather than crashing.
                                    try {
                                        showToastLong(String.format(getResources().getString(R.string.task_playend_tips), String.valueOf(rewardTimes)));
                                    } catch (Exception ex) {
                                        try {
                                            ex.printStackTrace();
                                        } catch (Exception ex1) {
                                            Log.e(TAG, ex1.toString());
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onComplete() {
                // Hides the loading dialog that the recharge dialogs show just before calling
                // showAd.
                hideLoaing();
            }
        });
    }

    /**
     * A null or empty title falls back to getPageTitle, and a null listener makes the left button
     * pop this page. The bar is returned so subclasses can adjust it further.
     */
    protected TitleBar initTitle(String title, View.OnClickListener listener) {
        if (StringUtils.isEmpty(title)) {
            title = getPageTitle();
        }
        TitleBar titleBar;
        if (listener != null) {
            titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), title, listener);
        } else {
            titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), title, v -> popToBack());
        }
        titleBar.setLeftTextPadding(8,0);
        // Gives every page's title bar the same page background colour.
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorpagebg));

        return titleBar;
    }

    /**
     * Created lazily and cached, so one mini loading dialog is reused for the life of this
     * fragment.
     */
    private IMessageLoader mIMessageLoader;

    /**
     * The first call creates the dialog with its default text, and later calls return the same
     * instance unchanged.
     */
    public IMessageLoader getMessageLoader() {
        if (mIMessageLoader == null) {
            mIMessageLoader = WidgetUtils.getMiniLoadingDialog(getContext());
        }
        return mIMessageLoader;
    }

    /**
     * On the first call the dialog is created with msg; on later calls the cached dialog keeps its
     * identity and only its text is replaced.
     */
    public IMessageLoader getMessageLoader(String msg) {
        if (mIMessageLoader == null) {
            mIMessageLoader = WidgetUtils.getMiniLoadingDialog(getContext(), msg);
        } else {
            mIMessageLoader.updateMessage(msg);
        }
        return mIMessageLoader;
    }

    /**
     * 旋转或配置发生改变
     *
     * @param newConfig 配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the title bar after a configuration change so it picks up resources for the new
        // configuration.
        super.onConfigurationChanged(newConfig);
        ViewGroup rootLayout = (ViewGroup) getRootView();
        View childAt = rootLayout.getChildAt(0);
        // This is done only when the first child is a TitleBar. The replacement uses getPageTitle
        // and the default pop-back action, so a custom title or listener passed to initTitle
        // earlier is not carried over.
        if (childAt instanceof TitleBar) {
            rootLayout.removeViewAt(0);
            initTitle("", null);
        }
    }
    /**
     * Empty default, so subclasses override it only when they have listeners to wire.
     */
    @Override
    protected void initListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Dismisses the loading dialog when the page pauses and drops the reference, so the next
        // showLoaing builds a new one instead of reusing a dialog whose window was removed.
        if (mLoading != null) {
            mLoading.dismiss();
            mLoading = null;
        }
        super.onPause();
    }

    /**
     * Deletes recording files on disk that no Audio row refers to, on a new background thread so
     * the database queries and file I/O stay off the UI thread. The context is read on the calling
     * thread before the thread starts.
     */
    protected void clearInvalidAudio() {
        Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // From Android Q on, recordings are looked up in the app's own external documents
                // directory; before Q, in the shared external storage root. Both use the same
                // "Record/jallenex" subfolder.
                String savePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? String.format(Locale.getDefault(), "%s/Record/jallenex/", context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()) :
                        String.format(Locale.getDefault(), "%s/Record/jallenex/", Environment.getExternalStorageDirectory().getAbsolutePath());
                File filedir = new File(savePath);
                // listFiles returns null when the folder does not exist or cannot be read, and in
                // that case nothing is deleted.
                File[] list = filedir.listFiles();
                if (list != null && list.length > 0) {
                    for (int i = 0; i < list.length; i++) {
                        try {
                            File fileTemp = list[i];
                            // Subdirectories are skipped, so only files directly inside the folder
                            // are checked.
                            if (!fileTemp.isDirectory()) {
                                // A file is deleted only when no Audio row has a FilePath equal to
                                // its absolute path. For example, if the folder holds a.m4a and
                                // b.m4a and the table lists only a.m4a's path, only b.m4a is
                                // removed.
                                if (fileTemp.isFile() && LitePal.where("FilePath= ? ", fileTemp.getAbsolutePath()).count(Audio.class) == 0) {
                                    fileTemp.delete();
                                }
                            }
                        } catch (Exception ex) {
                            // A failure on one file is logged, and the loop goes on to the next
                            // file.
                            Logger.eTag(TAG, ex);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Opens the page in a new host activity, with the library's default animation and back-stack
     * setting.
     */
    public <T extends XPageFragment> Fragment openNewPage(Class<T> pageClazz) {
        return new PageOption<>(pageClazz)
                .setNewActivity(true)
                .open(this);
    }

    /**
     * Looks the page up by its registered name and opens it in a new activity with a slide
     * animation.
     */
    public <T extends XPageFragment> Fragment openNewPage(String pageName) {
        return new PageOption<>(pageName)
                .setAnim(CoreAnim.slide)
                .setNewActivity(true)
                .open(this);
    }

    /**
     * openLogin uses this overload with false, so the login page is not added to the back stack.
     */
    public <T extends XPageFragment> Fragment openNewPage(Class<T> pageClazz, boolean addToBackStack) {
        return new PageOption<>(pageClazz)
                .setAnim(CoreAnim.slide)
                .setNewActivity(true).setAddToBackStack(addToBackStack)
                .open(this);
    }

    /**
     * Opens the page inside the given activity class instead of the library's default container.
     */
    public <T extends XPageFragment> Fragment openNewPage(Class<T> pageClazz, Class<? extends XPageActivity> activityClazz) {
        return new PageOption<>(pageClazz)
                .setNewActivity(true)
                .setContainActivityClazz(activityClazz)
                .open(this);
    }

    /**
     * Opens the page in a new activity with one argument, whose bundle type is chosen by openPage.
     */
    public <T extends XPageFragment> Fragment openNewPage(Class<T> pageClazz, String key, Object value) {
        PageOption pageOption = new PageOption<>(pageClazz).setNewActivity(true);
        return openPage(pageOption, key, value);
    }

    /**
     * Chooses a typed putter from the value's runtime class. The boxed primitives and String are
     * checked before Parcelable and Serializable, because Integer, Long, String and the others are
     * also Serializable and would otherwise be stored that way. Any other object is stored as a
     * JSON string, which the opened page has to read back with deserializeObject and the matching
     * type.
     */
    public Fragment openPage(PageOption pageOption, String key, Object value) {
        if (value instanceof Integer) {
            pageOption.putInt(key, ((Integer) value));
        } else if (value instanceof Float) {
            pageOption.putFloat(key, ((Float) value));
        } else if (value instanceof String) {
            pageOption.putString(key, ((String) value));
        } else if (value instanceof Boolean) {
            pageOption.putBoolean(key, ((Boolean) value));
        } else if (value instanceof Long) {
            pageOption.putLong(key, ((Long) value));
        } else if (value instanceof Double) {
            pageOption.putDouble(key, ((Double) value));
        } else if (value instanceof Parcelable) {
            pageOption.putParcelable(key, ((Parcelable) value));
        } else if (value instanceof Serializable) {
            pageOption.putSerializable(key, ((Serializable) value));
        } else {
            pageOption.putString(key, serializeObject(value));
        }
        return pageOption.open(this);
    }

    /**
     * Opens in the current activity, since setNewActivity is not called, with a string argument
     * and an explicit back-stack choice.
     */
    public <T extends XPageFragment> Fragment openPage(Class<T> pageClazz, boolean addToBackStack, String key, String value) {
        PageOption<T> pageOption = new PageOption<>(pageClazz).setAddToBackStack(addToBackStack).putString(key, value);
        return pageOption.open(this);
    }

    /**
     * Same as the overload below with addToBackStack set to true.
     */
    public <T extends XPageFragment> Fragment openPage(Class<T> pageClazz, String key, Object value) {
        return openPage(pageClazz, true, key, value);
    }

    public <T extends XPageFragment> Fragment openPage(Class<T> pageClazz, boolean addToBackStack, String key, Object value) {
        PageOption pageOption = new PageOption<>(pageClazz).setAddToBackStack(addToBackStack);
        return openPage(pageOption, key, value);
    }

    /**
     * Opens in the current activity with a string argument and the library's default back-stack
     * setting.
     */
    public <T extends XPageFragment> Fragment openPage(Class<T> pageClazz, String key, String value) {
        return new PageOption<>(pageClazz)
                .putString(key, value)
                .open(this);
    }

    /**
     * Sets a request code so this fragment can receive the opened page's result, and the argument
     * is typed by openPage.
     */
    public <T extends XPageFragment> Fragment openPageForResult(Class<T> pageClazz, String key, Object value, int requestCode) {
        PageOption<T> pageOption = new PageOption<T>(pageClazz).setRequestCode(requestCode);
        return openPage(pageOption, key, value);
    }

    public <T extends XPageFragment> Fragment openPageForResult(Class<T> pageClazz, String key, String value, int requestCode) {
        return new PageOption<>(pageClazz)
                .setRequestCode(requestCode)
                .putString(key, value)
                .open(this);
    }

    /**
     * Result-returning open with no arguments.
     */
    public <T extends XPageFragment> Fragment openPageForResult(Class<T> pageClazz, int requestCode) {
        return new PageOption<>(pageClazz)
                .setRequestCode(requestCode)
                .open(this);
    }

    /**
     * Pairs with deserializeObject; both use the same JSON utility so an object passed by openPage
     * can be rebuilt.
     */
    public String serializeObject(Object object) {
        return JsonUtil.toJson(object);
    }

    /**
     * The type parameter lets the caller rebuild generic types such as lists, which a plain Class
     * cannot describe.
     */
    public <T> T deserializeObject(String jsonString, Type type) {
        return JsonUtil.fromJson(jsonString, type);
    }

    @Override
    protected void hideCurrentPageSoftInput() {
        // A detached fragment has no activity, so there is no focus to clear.
        if (getActivity() == null) {
            return;
        }
        Utils.hideSoftInputClearFocus(getActivity().getCurrentFocus());
    }

    /**
     * Shows the recharge or watch-ad sheet for logged-in users, and opens the login page
     * otherwise. The ad is preloaded first so it can be ready when the user picks the video
     * option. The sheet slides up from the bottom and cannot be closed by touching outside or
     * pressing back.
     */
    protected void openRechargeAds() {
        if (Constants.loginUser == null) {
            openLogin();
        } else {
            RewardVideoAd.getInstance().loadAd(false);
            AnyLayer.with(getContext())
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
                            LinearLayout layout_video_recharge = anyLayer.getView(R.id.layout_dailog_recharge_task);
                            TextView tv_video_recharge_title = anyLayer.getView(R.id.tv_dailog_recharge_title_coin);
                            AutoFitTextView tv_describe = anyLayer.getView(R.id.tv_dailog_recharge_describe);
                            // With the reward flag off, the video row and its title are hidden and
                            // the description shows the coin-recharge text alone.
                            if (!Constants.csjRewardOpen) {
                                tv_video_recharge_title.setVisibility(View.GONE);
                                layout_video_recharge.setVisibility(View.GONE);
                                tv_describe.setText(getString(R.string.dailog_recharge_title_coin));
                            } else {
                                String play_failed_tips_item_three = getString(R.string.play_failed_tips_item_three);
                                // Drops everything up to and including the first '.'. For example,
                                // "3. Watch a video" becomes " Watch a video". If there is no '.',
                                // indexOf gives -1, the index becomes 0, and the whole string is
                                // kept.
                                int play_failed_tips_item_three_index = play_failed_tips_item_three.indexOf(".") + 1;
                                play_failed_tips_item_three = play_failed_tips_item_three.substring(play_failed_tips_item_three_index);
                                tv_describe.setText(getString(R.string.mine_ad_gettime) + "/" + play_failed_tips_item_three);

                                tv_video_recharge_title.setVisibility(View.VISIBLE);
                                layout_video_recharge.setVisibility(View.VISIBLE);
                                TextView task_video_progress = anyLayer.getView(R.id.task_video_progress);
                                // Fills today's view count and the daily limit into the progress
                                // text, then strips any '[' and ']' from the formatted result.
                                task_video_progress.setText(String.format(getResources().getString(R.string.task_user_video_daytime), String.valueOf(TaskUtils.getTaskInfo()), String.valueOf(Constants.taskTimes)).replaceAll("\\[", "").replaceAll("\\]", ""));
                            }
                        }
                    })
                    .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View target) {
                            // Closes the sheet first, then goes to the recharge screen.
                            // openRecharge checks login again, but it is already known to be set
                            // here.
                            anyLayer.dismiss();
                            openRecharge();
                        }
                    }, R.id.btn_dailog_recharge_buy)
                    .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View target) {
                            // When today's count has reached Constants.taskTimes, a toast is shown
                            // and the sheet stays open. Otherwise the sheet closes and the loading
                            // dialog shows, and the listener's onComplete from initPage hides it
                            // again.
                            if (TaskUtils.getTaskInfo() >= Constants.taskTimes) {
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
                        public void onClick(AnyLayer anyLayer, View target) {
                            anyLayer.dismiss();
                        }
                    }, R.id.img_dialog_close)
                    .show();
        }
    }

    /**
     * Shows a payment-error sheet with a help link, a support contact, the daily ad progress and a
     * watch-ad option. It has the same login gate, ad preload and non-cancelable bottom animation
     * as openRechargeAds.
     */
    protected void openRechargeError() {
        if (Constants.loginUser == null) {
            openLogin();
        } else {
            RewardVideoAd.getInstance().loadAd(false);
            AnyLayer.with(getContext())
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
                            TextView tv_dailog_recharge_error_email = anyLayer.getView(R.id.tv_dailog_recharge_error_email);
                            TextView task_video_progress = anyLayer.getView(R.id.task_video_progress);

                            task_video_progress.setText(String.format(getResources().getString(R.string.task_user_video_daytime), String.valueOf(TaskUtils.getTaskInfo()), String.valueOf(Constants.taskTimes)).replaceAll("\\[", "").replaceAll("\\]", ""));
                            // The support contact is shown after a localized label and a colon;
                            // the same contact is copied by the email click handler below.
                            tv_dailog_recharge_error_email.setText(getResources().getString(R.string.play_failed_tips_item_two_o) + ":" + "support@mail.example");
                        }
                    })
                    .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View target) {
                            // Opens the payment help page through ACTION_VIEW, so the system picks
                            // an app that can show it.
                            Uri uri = Uri.parse("https://support.google.com/googlepay/gethelp");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }, R.id.tv_dailog_recharge_error_url)
                    .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View target) {
                            // Copies the support contact as plain text to the system clipboard and
                            // confirms with a success toast.
                            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setPrimaryClip(ClipData.newPlainText("Label", "support@mail.example"));
                            XToastUtils.success(getString(R.string.mine_copy_wxkefu));
                        }
                    }, R.id.tv_dailog_recharge_error_email)
                    .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View target) {
                            // Same daily-limit check as in openRechargeAds: at the limit, show a
                            // toast; below it, close the sheet, show loading and play the ad.
                            if (TaskUtils.getTaskInfo() >= Constants.taskTimes) {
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
                        public void onClick(AnyLayer anyLayer, View target) {
                            anyLayer.dismiss();
                        }
                    }, R.id.img_dialog_close)
                    .show();
        }
    }

    /**
     * Login opens in a new activity without being added to the back stack.
     */
    protected void openLogin() {
        openNewPage(LoginFragment.class, false);
    }

    /**
     * Recharge is reachable only when logged in; otherwise the user is sent to the login page.
     */
    protected void openRecharge() {
        if (Constants.loginUser == null) {
            openLogin();
            return;
        }
        startActivity(new Intent(getActivity(), RechargeActivity.class));
    }

    /**
     * @param type 1 打开套餐充值页，2 打开普通充值页
     */
    protected void openRecharge(int type) {
        if (Constants.loginUser == null) {
            openLogin();
            return;
        }
        if (type == 1) {
            startActivity(new Intent(getActivity(), RechargeCombosActivity.class));
        } else if (type == 2) {
            startActivity(new Intent(getActivity(), RechargeActivity.class));
        }
    }

    /**
     * The one loading dialog for this page, or null when none is shown. showLoaing creates it, and
     * hideLoaing and onPause dismiss it and set it back to null.
     */
    private CsMinLoadingDialog mLoading;
    /**
     * Kept separately so that every new loading dialog gets the same back listener, even one
     * created after the listener was set.
     */
    private FragmentBackListener mLoadingFragmentBackListener;

    /**
     * Does nothing when there is no activity, the activity is finishing, or a dialog already
     * exists, so a repeated call does not change the message of a dialog already showing.
     */
    protected void showLoaing(String message) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        if (mLoading == null) {
            // On the main thread the dialog is built at once, but only while the fragment is
            // attached, since it needs a context.
            if (isMainLooper()) {
                if (isAdded()) {
                    try {
                        mLoading = new CsMinLoadingDialog(getContext());
                        mLoading.setFragmentBackListener(mLoadingFragmentBackListener);
                        if (StringUtils.isEmpty(message)) {
                            // An empty or null message falls back to the default loading text
                            // resource.
                            mLoading.updateMessage(R.string.public_text_loading);
                        } else {
                            mLoading.updateMessage(message);
                        }
                        mLoading.show();
                    } catch (Exception e) {
                        // If building or showing fails, hideLoaing clears any partly created
                        // dialog so a later call can try again.
                        hideLoaing();
                    }
                }
            } else {
                // Off the main thread, the dialog is created on the UI thread instead. isAdded and
                // mLoading are checked again there, because the fragment may have detached, or
                // another call built the dialog, before the runnable runs.
                XUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded() && mLoading == null) {
                            try {
                                mLoading = new CsMinLoadingDialog(getContext());
                                mLoading.setFragmentBackListener(mLoadingFragmentBackListener);
                                if (StringUtils.isEmpty(message)) {
                                    mLoading.updateMessage(R.string.public_text_loading);
                                } else {
                                    mLoading.updateMessage(message);
                                }
                                mLoading.show();
                            } catch (Exception e) {
                                hideLoaing();
                            }
                        }
                    }
                });
            }
        }
    }

    protected void showLoaing(String message, boolean cancelable) {
        showLoaing(message);
        // Off the main thread the dialog is built by a posted runnable, so the setting is posted
        // after it. mLoading stays null when no dialog was built.
        Runnable setCancelable = new Runnable() {
            @Override
            public void run() {
                if (mLoading != null) {
                    mLoading.setCancelable(cancelable);
                    mLoading.setCanceledOnTouchOutside(cancelable);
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
     * Stores the listener for dialogs created later and also attaches it to the dialog currently
     * showing, if there is one.
     */
    protected void setLoadingFragmentBackListener(FragmentBackListener loadingFragmentBackListener) {
        mLoadingFragmentBackListener = loadingFragmentBackListener;
        if (mLoading != null) {
            mLoading.setFragmentBackListener(mLoadingFragmentBackListener);
        }
    }

    /**
     * Dismisses the loading dialog on the UI thread, posting the work when called from another
     * thread. It does nothing if the activity is gone or finishing.
     */
    protected void hideLoaing() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        if (isMainLooper()) {
            if (mLoading != null) {
                // The back listener is detached before dismissing, so a dialog that has been let
                // go no longer calls back into this page.
                mLoading.setFragmentBackListener(null);
                if (isAdded()) {
                    try {
                        // Dismiss runs only while the fragment is attached, and errors from it are
                        // ignored. The field is cleared either way, so the next showLoaing creates
                        // a new dialog.
                        mLoading.dismiss();
                    } catch (Exception e) {
                    }
                }
                mLoading = null;
            }
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLoading != null) {
                        mLoading.setFragmentBackListener(null);
                        if (isAdded()) {
                            try {
                                mLoading.dismiss();
                            } catch (Exception e) {
                            }
                        }
                        mLoading = null;
                    }
                }
            });

        }
    }

    /**
     * Pushes any locally saved reduction to the server, or otherwise just fetches the base config,
     * then reports the user's current value to the callback, or 0 when no user info came back. A
     * non-numeric stored value counts as 0. For example, stored "15" calls updateVipmm(15) and
     * clears the local value on code 1, while stored "abc" goes to getBaseConfig.
     */
    protected void synchronizeVipmm(ApiService.UserCallback callback) {
        String localReduceVipmm = SPUtils.get(AudioToolApp.getInstance(), "SP_KEY_USER_REDUCEVIPMM", 0).toString();
        if (!com.jallenex.aiaudiotranslate.utils.Utils.isNumeric(localReduceVipmm))
            localReduceVipmm = "0";
        int reduceVipmm = Integer.valueOf(localReduceVipmm);
        if (reduceVipmm > 0)
            ApiService.updateVipmm(reduceVipmm, new ApiService.HttpUserCallback() {
                @Override
                public void onCallback(int code, UserInfo userInfo) {
                    if (code == 1) {
                        // The local reduction is cleared only after the server accepts it with
                        // code 1, so a failed update leaves it to be sent again on the next call.
                        ApiService.clearReduceVipmm(0);
                    }
                    if (callback != null)
                        callback.onCallback((userInfo != null) ? userInfo.getVipMM() : 0);
                }
            });
        else
            ApiService.getBaseConfig(2, 0, new ApiService.HttpUserCallback() {
                @Override
                public void onCallback(int code, UserInfo userInfo) {
                    if (callback != null)
                        callback.onCallback((userInfo != null) ? userInfo.getVipMM() : 0);
                }
            });
    }

    /**
     * myLooper is null on a thread that has no looper, so such threads also count as off the main
     * thread.
     */
    protected boolean isMainLooper() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Returns quietly when the activity is gone or finishing. On the main thread the toast shows
     * only while attached; from other threads it is posted, and isAdded is checked again when it
     * runs.
     */
    protected void showToastShort(final String message) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        if (isMainLooper()) {
            if (isAdded())
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded())
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Long-duration version of showToastShort, with the same activity checks, thread hop and
     * isAdded recheck.
     */
    protected void showToastLong(final String message) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        if (isMainLooper()) {
            if (isAdded())
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded())
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Same as the String version, but the argument is a string resource ID.
     */
    protected void showToastShort(final int message) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        if (isMainLooper()) {
            if (isAdded())
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded())
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Long-duration toast for a string resource ID, with the same checks as the other toast
     * helpers.
     */
    protected void showToastLong(final int message) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        if (isMainLooper()) {
            if (isAdded())
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded())
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Shows a one-button tip dialog with the tip icon, the alert title and a yes button, either
     * directly or posted to the UI thread. A null listener is allowed.
     */
    protected void showTipDialog(final String tip, DialogInterface.OnClickListener listener) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        if (isMainLooper()) {
            if (isAdded())
                DialogLoader.getInstance().showTipDialog(getContext(), R.drawable.icon_tip, getResources().getString(R.string.dialog_alert_title), tip, getResources().getString(R.string.dialog_alert_yes), listener);
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded())
                        DialogLoader.getInstance().showTipDialog(getContext(), R.drawable.icon_tip, getResources().getString(R.string.dialog_alert_title), tip, getResources().getString(R.string.dialog_alert_yes), listener);
                }
            });
        }
    }

    /**
     * Resolves the resource ID to text before the activity checks in the String overload run.
     */
    protected void showTipDialog(int tip, DialogInterface.OnClickListener listener) {
        showTipDialog(getResources().getString(tip), listener);
    }


    /**
     * Tip dialog with no click listener.
     */
    protected void showTipDialog(String tip) {
        showTipDialog(tip, null);
    }

    /**
     * Resource-ID tip dialog with no click listener.
     */
    protected void showTipDialog(int tip) {
        showTipDialog(getResources().getString(tip), null);
    }
}
