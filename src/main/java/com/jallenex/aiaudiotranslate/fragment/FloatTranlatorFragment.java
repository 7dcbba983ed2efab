/*
 * Drives the floating-translator screen: it shows the source and target languages and lets the
 * user swap or pick them. A switch turns the floating translator on or off, and a banner ad sits
 * on the page. Language choices are read from and written back to AppDevice as pairs, with element
 * 0 the language code and element 1 the display name. The switch writes the static flag
 * FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE, which is shared with the float views. onResume
 * checks that flag again against whether the accessibility service is really on. Turning the
 * switch on with the service off first asks for float permission, then sends the user to
 * accessibility settings or a guide. The isAccessibility field lets onResume turn the switch on
 * once the user comes back with the service enabled.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.animation.Animator;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.TranslateAccessibilityService;
import com.jallenex.aiaudiotranslate.adcontrol.google.ExpressAd;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.core.OpenAccessibilitySettingHelper;
import com.jallenex.aiaudiotranslate.core.http.AppDevice;
import com.jallenex.aiaudiotranslate.dao.TxtLanguage;
import com.jallenex.aiaudiotranslate.floatview.FloatViewIdle;
import com.jallenex.aiaudiotranslate.floatview.FloatViewManager;
import com.jallenex.aiaudiotranslate.fragment.other.DragGuideFragment;
import com.jallenex.aiaudiotranslate.inter.PermissionListener;
import com.jallenex.aiaudiotranslate.utils.Permission;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.jallenex.aiaudiotranslate.view.LanguagePopupWindow;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xutil.common.logger.Logger;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

@Page
public class FloatTranlatorFragment extends BaseFragment {
    private final static String TAG = FloatTranlatorFragment.class.getSimpleName();
    @BindView(R.id.txt_float_view_from)
    TextView txtFrom;
    @BindView(R.id.txt_float_view_to)
    TextView txtTo;
    @BindView(R.id.txt_float_sb_state)
    SwitchButton sbState;
    @BindView(R.id.img_dragguidetranslation_tips1)
    ImageView imgDragGuide;
    @BindView(R.id.layout_float_view_help)
    LinearLayout layoutHelp;
    @BindView(R.id.layout_float_view_ad)
    LinearLayout layoutAd;
    @BindView(R.id.google_bannerad_view)
    AdView googleBannerAd;

    private LanguagePopupWindow mPop;
    /**
     * Set by check() when the accessibility service is found off. Cleared by the next onResume, so
     * it lasts for just one return from the settings screen.
     */
    private boolean isAccessibility = false;
    private boolean isOpenGudleAmin = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_float_tranlator;
    }

    @Override
    protected TitleBar initTitle(String title, View.OnClickListener onReturnListener) {
        return null;
    }

    @Override
    protected void initViews() {
        // With no network the language labels are not filled in, so they keep whatever text the
        // layout gives them. The drag-guide image and the ad listener are set up either way.
        if (!Utils.isNetworkConnected(getContext())) {
            XToastUtils.toast(getResources().getString(R.string.public_network_connect_tip));
        } else {
            txtFrom.setText(AppDevice.getTanslanguageFrom()[1]);
            txtTo.setText(AppDevice.getTanslanguageTo()[1]);
        }
        // RESOURCE disk caching keeps the decoded, transformed image rather than the raw bytes.
        // The drag-guide animation therefore doesn't have to be decoded again on later visits.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).load(R.drawable.drag_translate_text).apply(requestOptions).into(imgDragGuide);

        // The listener only logs each ad lifecycle event. Nothing on screen changes when an ad
        // loads or fails.
        googleBannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("广告结束", "---------------------------");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("请求失败", loadAdError.toString());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e("开始打开广告，屏幕被覆盖", "---------------------------");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("广告完成已加载", "---------------------------");
            }
        });
    }

    /**
     * Shows a guide sheet over a transparent background that slides in from the bottom and out the
     * same way. Its next button dismisses the sheet and opens the accessibility settings page. Its
     * close button only dismisses it.
     */
    protected void openAccessibilityGuide() {
        AnyLayer.with(getContext())
                .contentView(R.layout.dialog_accessibility_guide_xiaomi)
                .backgroundColorRes(R.color.colorTransparent)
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
                        TextView title = anyLayer.getView(R.id.tv_dialog_permission_title);
                        TextView description = anyLayer.getView(R.id.tv_dialog_permission_description);
                        TextView nextButton = anyLayer.getView(R.id.tv_dialog_permission_next);
                        nextButton.setText(getString(R.string.power_to_authorize));
                        title.setText(R.string.power_accessibility);
                        description.setText(getString(R.string.power_accessibility_desc));
                    }
                })
                .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        OpenAccessibilitySettingHelper.jumpToSettingPage(getContext());
                    }
                }, R.id.tv_dialog_permission_next)
                .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                }, R.id.tv_dialog_permission_close)
                .show();
    }

    /**
     * Does nothing when the accessibility service is already on. Otherwise it sets
     * isAccessibility, shows a toast, and picks a guide based on the device.
     */
    private void check() {
        if (!OpenAccessibilitySettingHelper.isAccessibilitySettingsOn(getContext(), TranslateAccessibilityService.class.getName())) {

            isAccessibility = true;

            XToastUtils.toast(getString(R.string.power_accessibility_close));

            String brand = android.os.Build.BRAND;
            String model = android.os.Build.MODEL;
            // sdk stays 0 unless the release string passes Utils.isNumber. For example, a release
            // of "10" parses to 10.0 and then to the int 10. A string that fails the check leaves
            // 0, so the Redmi branch can then be taken only through the HarmonyOS test.
            int sdk = 0;
            if (Utils.isNumber(android.os.Build.VERSION.RELEASE)) {
                sdk = Double.valueOf(android.os.Build.VERSION.RELEASE).intValue();
            }
            // On Redmi devices with a release of 10 or more, or on HarmonyOS, only the Xiaomi
            // float guide is shown. Every other device is sent to the settings page with the
            // generic float guide on top.
            if ((brand.toLowerCase().equals("redmi") && sdk >= 10) || Utils.isHarmonyOS()) {
                FloatViewManager.getInstance(getContext()).getFloatGuideViewXiaomi();
            } else {
                OpenAccessibilitySettingHelper.jumpToSettingPage(getContext());
                FloatViewManager.getInstance(getContext()).getFloatGuideView();
            }
        }
    }

    /**
     * Float permission is requested before anything else. check() runs only after it is granted; a
     * refusal only shows a message.
     */
    private void showFloat() {
        Permission.requestFloat(getContext(), new PermissionListener() {
            @Override
            public void onCallback(boolean granted) {
                if (!granted) {
                    XToastUtils.info(getResources().getString(R.string.main_refuse_permissions));
                } else {
                    check();
                }
            }
        });
    }

    @OnClick({R.id.index_btn_uc,
            R.id.layout_float_view_help,
            R.id.txt_float_view_from,
            R.id.txt_float_view_to,
            R.id.btn_translation_reversal,
            R.id.index_tv_recharge, R.id.layout_float_sb_state})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.index_btn_uc:
                openNewPage(MineFragment.class);
                break;
            case R.id.index_tv_recharge:
                openRecharge();
                break;
            case R.id.btn_translation_reversal:
                // Swaps the two pairs in both the labels and AppDevice. For example, from (en,
                // English) and to (fr, French) become from (fr, French) and to (en, English). Both
                // arrays are read before either setter runs, so the second setter does not see the
                // first one's write.
                String[] tanslanguageFrom = AppDevice.getTanslanguageFrom();
                String[] tanslanguageTo = AppDevice.getTanslanguageTo();
                txtFrom.setText(tanslanguageTo[1]);
                txtTo.setText(tanslanguageFrom[1]);
                AppDevice.setTanslanguageFrom(tanslanguageTo[0], tanslanguageTo[1]);
                AppDevice.setTanslanguageTo(tanslanguageFrom[0], tanslanguageFrom[1]);
                break;
            case R.id.layout_float_view_help:
                openNewPage(DragGuideFragment.class);
                break;
            case R.id.txt_float_view_from:
                // The popup gets the current source code, element 0. On a pick it saves the chosen
                // language and name, updates the label, and drops the mPop reference.
                String[] from = AppDevice.getTanslanguageFrom();
                mPop = new LanguagePopupWindow(this.getContext(), from[0]);
                mPop.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mPop.setLanguageSelectCallback(new LanguagePopupWindow.LanguageSelectCallback() {
                    @Override
                    public void onCallback(TxtLanguage txtLanguage) {
                        String language = txtLanguage.getLanguage();
                        String name = txtLanguage.getName();
                        AppDevice.setTanslanguageFrom(language, name);
                        txtFrom.setText(name);
                        mPop = null;
                    }
                });
                break;
            case R.id.txt_float_view_to:
                // Works like the source picker, but reads and writes the target pair and the
                // target label.
                String[] to = AppDevice.getTanslanguageTo();
                mPop = new LanguagePopupWindow(this.getContext(), to[0]);
                mPop.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mPop.setLanguageSelectCallback(new LanguagePopupWindow.LanguageSelectCallback() {
                    @Override
                    public void onCallback(TxtLanguage txtLanguage) {
                        String language = txtLanguage.getLanguage();
                        String name = txtLanguage.getName();
                        AppDevice.setTanslanguageTo(language, name);
                        txtTo.setText(name);
                        mPop = null;
                    }
                });
                break;
            case R.id.layout_float_sb_state:
                // With the service on, each click flips the shared start flag and the switch
                // together, and also clears the go-home flag. With the service off, the switch is
                // left alone and the permission and settings flow starts instead.
                if (OpenAccessibilitySettingHelper.isAccessibilitySettingsOn(getContext(), TranslateAccessibilityService.class.getName())) {
                    FloatViewIdle.IS_GOHOME_FROM_FLOAT_VIEW_IDLE = false;
                    if (FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE) {
                        FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE = false;
                        sbState.setChecked(false);
                    } else {
                        FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE = true;
                        sbState.setChecked(true);
                    }
                } else {
                    showFloat();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The switch is turned on only when the service is on and the user either wanted it on
        // (the shared flag) or just came back from the settings flow (isAccessibility). For
        // example, enabling the service in settings and pressing back turns the switch on.
        // Returning with it still off forces both the flag and the switch off.
        if ((FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE || isAccessibility) && OpenAccessibilitySettingHelper.isAccessibilitySettingsOn(getContext(), TranslateAccessibilityService.class.getName())) {
            FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE = true;
            sbState.setChecked(true);
        } else {
            FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE = false;
            sbState.setChecked(false);
        }
        if (isAccessibility) {
            isAccessibility = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.iTag(TAG, "===================onPause==================");
    }

    /**
     * Holds the ad created by loadAd. closeAd destroys it and sets the field to null, so calling
     * closeAd again, or before any loadAd, does nothing.
     */
    private ExpressAd expressAd;//请求广告

    public void loadAd() {
        expressAd = new ExpressAd(getActivity(), googleBannerAd);
    }

    public void closeAd() {
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
