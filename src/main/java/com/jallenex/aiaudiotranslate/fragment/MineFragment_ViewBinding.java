/*
 * Binds views in a MineFragment layout to the fragment's fields, routes clicks on nine of those
 * views to the fragment's single onClick, and undoes both in unbind. The constructor looks up each
 * view by id in source and casts it where a field receives it. It also keeps each clickable view
 * in a private field so unbind can detach that view's listener later. unbind may run only once
 * after construction: target is cleared first, so a second call throws IllegalStateException.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private MineFragment target;

    private View layoutOutView;

    private View layoutDeleteView;

    private View btnBuyView;

    private View wxKefuView;

    private View layoutTaskView;

    /**
     * This view and the next three have no field in the fragment, so these private fields are the
     * only way unbind can reach them to remove their listeners.
     */
    private View registerView;

    private View loginView;

    private View aboutView;

    private View feedbackView;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent from source or the view is not of the
        // given class; the description string names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.uc_img_head, "field 'imgHead'", RadiusImageView.class);
        target.txtNickname = Utils.findRequiredViewAsType(source, R.id.uc_txt_nickname, "field 'txtNickname'", TextView.class);
        target.txtUserID = Utils.findRequiredViewAsType(source, R.id.uc_txt_userid, "field 'txtUserID'", TextView.class);
        target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.uc_layout_btn, "field 'layoutBtn'", LinearLayout.class);
        // A view that is both a field and a click target is first looked up untyped, so the same
        // instance can be cast into the field, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.mine_list_logout, "field 'layoutOut' and method 'onClick'");
        target.layoutOut = Utils.castView(view, R.id.mine_list_logout, "field 'layoutOut'", RelativeLayout.class);
        layoutOutView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run its posted
        // re-enable, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click arrives at the same onClick, which must tell the views apart
                // by p0's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_list_delete, "field 'layoutDelete' and method 'onClick'");
        target.layoutDelete = Utils.castView(view, R.id.mine_list_delete, "field 'layoutDelete'", RelativeLayout.class);
        layoutDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.mine_tv_version, "field 'mVersionTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_btn_buy, "field 'btnBuy' and method 'onClick'");
        target.btnBuy = Utils.castView(view, R.id.mine_btn_buy, "field 'btnBuy'", Button.class);
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.mine_user_type, "field 'tvUserType'", TextView.class);
        target.tvUserValidPeriod = Utils.findRequiredViewAsType(source, R.id.mine_user_validPeriod, "field 'tvUserValidPeriod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_list_wx_kefu, "field 'wxKefu' and method 'onClick'");
        target.wxKefu = Utils.castView(view, R.id.mine_list_wx_kefu, "field 'wxKefu'", RelativeLayout.class);
        wxKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtProgress = Utils.findRequiredViewAsType(source, R.id.task_video_progress, "field 'txtProgress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_layout_task, "field 'layoutTask' and method 'onClick'");
        target.layoutTask = Utils.castView(view, R.id.mine_layout_task, "field 'layoutTask'", LinearLayout.class);
        layoutTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgVip = Utils.findRequiredViewAsType(source, R.id.mine_img_vip, "field 'imgVip'", ImageView.class);
        // Only the click is bound for this id, so the description mentions the method alone.
        view = Utils.findRequiredView(source, R.id.uc_btn_regin, "method 'onClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uc_btn_login, "method 'onClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_list_about, "method 'onClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_list_feedback, "method 'onClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before any clearing, so a repeated unbind
        // fails at the check instead of clearing twice.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to views of a hierarchy that is being
        // torn down, while the fragment object itself may live on.
        target.mRefreshLayout = null;
        target.imgHead = null;
        target.txtNickname = null;
        target.txtUserID = null;
        target.layoutBtn = null;
        target.layoutOut = null;
        target.layoutDelete = null;
        target.mVersionTextView = null;
        target.btnBuy = null;
        target.tvUserType = null;
        target.tvUserValidPeriod = null;
        target.wxKefu = null;
        target.txtProgress = null;
        target.layoutTask = null;
        target.imgVip = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listener captures target and would otherwise keep the view tied to the fragment.
        layoutOutView.setOnClickListener(null);
        layoutOutView = null;
        layoutDeleteView.setOnClickListener(null);
        layoutDeleteView = null;
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        wxKefuView.setOnClickListener(null);
        wxKefuView = null;
        layoutTaskView.setOnClickListener(null);
        layoutTaskView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
