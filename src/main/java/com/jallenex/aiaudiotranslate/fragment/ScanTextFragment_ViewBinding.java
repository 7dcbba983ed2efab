/*
 * Connects ScanTextFragment to its layout: the constructor looks up the frame and the two buttons
 * in source, stores them on target and sends both buttons' clicks to onViewClicked. The two button
 * views are also kept here so unbind can detach their listeners. unbind works only once; a second
 * call throws.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;

public class ScanTextFragment_ViewBinding implements Unbinder {
    private ScanTextFragment target;

    private View btnCopyView;
    private View btnTranlateView;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is absent, so a layout without
     * these views fails here, naming the field in the message.
     */
    public ScanTextFragment_ViewBinding(final ScanTextFragment target, View source) {
        this.target = target;

        View view;
        target.frameMain = Utils.findRequiredViewAsType(source, R.id.scan_framen_main, "field 'frameMain'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.scan_btn_copy, "field 'btnCopy' and method 'onViewClicked'");
        target.btnCopy = Utils.castView(view, R.id.scan_btn_copy, "field 'btnCopy'", Button.class);
        btnCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_btn_tranlate, "field 'btnTranlate' and method 'onViewClicked'");
        target.btnTranlate = Utils.castView(view, R.id.scan_btn_tranlate, "field 'btnTranlate'", Button.class);
        btnTranlateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before anything else, so a repeated call stops at the null check
        // instead of touching released views.
        ScanTextFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.frameMain = null;
        target.btnCopy = null;
        target.btnTranlate = null;

        // Removing the listeners stops the buttons from calling into the fragment after its views
        // are released.
        btnCopyView.setOnClickListener(null);
        btnCopyView = null;
        btnTranlateView.setOnClickListener(null);
        btnTranlateView = null;
    }
}
