/*
 * Binds the floating-translator fragment's views and click handlers in the form Butter Knife
 * generates. The constructor looks up every required view under the root. It fills the fragment's
 * view fields and sends clicks from seven views to the fragment's single onClick, which tells them
 * apart by view id. Each clickable view is also kept here so that unbind can remove its listener
 * after the fragment's fields are cleared.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public class FloatTranlatorFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null during unbind. That is how a second unbind call is detected.
     */
    private FloatTranlatorFragment target;

    /**
     * These seven fields exist only so unbind can remove click listeners. Several of these views,
     * such as the user-center, recharge, reversal and switch-row views, have no field in the
     * fragment.
     */
    private View ucView;

    private View reversalView;

    private View txtFromView;

    private View txtToView;

    private View layoutHelpView;

    private View rechargeView;

    private View layoutSbStateView;

    /**
     * Required lookups throw at bind time when an id is missing from the layout, which keeps the
     * fragment's fields from being null afterwards.
     */
    public FloatTranlatorFragment_ViewBinding(final FloatTranlatorFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.txt_float_view_from, "field 'txtFrom' and method 'onClick'");
        target.txtFrom = Utils.castView(view, R.id.txt_float_view_from, "field 'txtFrom'", TextView.class);
        txtFromView = view;
        // DebouncingOnClickListener lets one click through at a time across these listeners, so
        // two quick taps do not open two pages or two popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_float_view_to, "field 'txtTo' and method 'onClick'");
        target.txtTo = Utils.castView(view, R.id.txt_float_view_to, "field 'txtTo'", TextView.class);
        txtToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The switch widget itself only gets a field and no listener. Toggling goes through the
        // clicks on the layout_float_sb_state row bound below.
        target.sbState = Utils.findRequiredViewAsType(source, R.id.txt_float_sb_state, "field 'sbState'", SwitchButton.class);
        target.imgDragGuide = Utils.findRequiredViewAsType(source, R.id.img_dragguidetranslation_tips1, "field 'imgDragGuide'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_float_view_help, "field 'layoutHelp' and method 'onClick'");
        target.layoutHelp = Utils.castView(view, R.id.layout_float_view_help, "field 'layoutHelp'", LinearLayout.class);
        layoutHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_float_view_ad, "field 'layoutAd'", LinearLayout.class);
        // The ad view is bound only as a field. Its ad listener is set by the fragment's
        // initViews.
        target.googleBannerAd = Utils.findRequiredViewAsType(source, R.id.google_bannerad_view, "field 'googleBannerAd'", AdView.class);
        view = Utils.findRequiredView(source, R.id.index_btn_uc, "method 'onClick'");
        ucView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.index_tv_recharge, "method 'onClick'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_translation_reversal, "method 'onClick'");
        reversalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_float_sb_state, "method 'onClick'");
        layoutSbStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FloatTranlatorFragment target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtFrom = null;
        target.txtTo = null;
        target.sbState = null;
        target.imgDragGuide = null;
        target.layoutHelp = null;
        target.layoutAd = null;
        target.googleBannerAd = null;

        // Removing each listener drops the anonymous class's reference to the fragment, so views
        // that outlive the binding do not keep calling onClick.
        txtFromView.setOnClickListener(null);
        txtFromView = null;
        txtToView.setOnClickListener(null);
        txtToView = null;
        layoutHelpView.setOnClickListener(null);
        layoutHelpView = null;
        ucView.setOnClickListener(null);
        ucView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        reversalView.setOnClickListener(null);
        reversalView = null;
        layoutSbStateView.setOnClickListener(null);
        layoutSbStateView = null;
    }
}
