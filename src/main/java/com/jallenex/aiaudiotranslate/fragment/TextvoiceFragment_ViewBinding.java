/*
 * Wires TextvoiceFragment to its layout: twelve views are looked up by id in source and assigned
 * to target fields. Four of them (people, start, over, start2) also send their clicks to
 * onViewClicked. Only those four are kept in fields here, because unbind must remove their
 * listeners; the other eight are only assigned to target. unbind runs once: it nulls target, the
 * twelve fields and the four listeners, and a second call throws.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.AudioView;

public class TextvoiceFragment_ViewBinding implements Unbinder {
    private TextvoiceFragment target;

    /**
     * Held only so unbind can detach the click listener; the other three View fields play the same
     * role.
     */
    private View btnPeopleView;
    private View btnStartView;
    private View btnOverView;
    private View btnStart2View;

    public TextvoiceFragment_ViewBinding(final TextvoiceFragment target, View source) {
        this.target = target;

        View view;
        // Required lookup: a missing id or a view of another type fails at construction, naming
        // the field in the message.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.textvoice_iv_head, "field 'imgHead'", ImageView.class);
        // The view is looked up once as a plain View, cast for the target field and kept uncast
        // for listener removal.
        view = Utils.findRequiredView(source, R.id.textvoice_btn_people, "field 'btnPeople' and method 'onViewClicked'");
        target.btnPeople = Utils.castView(view, R.id.textvoice_btn_people, "field 'btnPeople'", Button.class);
        btnPeopleView = view;
        // Debouncing listener, so a rapid repeat tap is dropped before it reaches onViewClicked;
        // every clickable view here uses the same pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a click listener; its clicks are not routed to onViewClicked by this
        // binding.
        target.btnPeopleMood = Utils.findRequiredViewAsType(source, R.id.textvoice_btn_peoplemood, "field 'btnPeopleMood'", Button.class);
        target.audioView = Utils.findRequiredViewAsType(source, R.id.textvoice_audioView, "field 'audioView'", AudioView.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.textvoice_tv_currenttime, "field 'tvCurrentTime'", TextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.textvoice_et_result, "field 'txtContent'", EditText.class);
        target.txtCharCount = Utils.findRequiredViewAsType(source, R.id.textvoice_et_char_count, "field 'txtCharCount'", TextView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.textvoice_layout_root, "field 'layoutRoot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_textvoice_start, "field 'btnStart' and method 'onViewClicked'");
        target.btnStart = Utils.castView(view, R.id.btn_textvoice_start, "field 'btnStart'", Button.class);
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like btnPeopleMood, btnDoing is assigned only and has no click routing here.
        target.btnDoing = Utils.findRequiredViewAsType(source, R.id.btn_textvoice_doing, "field 'btnDoing'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_textvoice_over, "field 'btnOver' and method 'onViewClicked'");
        target.btnOver = Utils.castView(view, R.id.btn_textvoice_over, "field 'btnOver'", Button.class);
        btnOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_textvoice_start2, "field 'btnStart2' and method 'onViewClicked'");
        target.btnStart2 = Utils.castView(view, R.id.btn_textvoice_start2, "field 'btnStart2'", Button.class);
        btnStart2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy lets target be cleared first, so a repeated unbind stops at the null check.
        TextvoiceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgHead = null;
        target.btnPeople = null;
        target.btnPeopleMood = null;
        target.audioView = null;
        target.tvCurrentTime = null;
        target.txtContent = null;
        target.txtCharCount = null;
        target.layoutRoot = null;
        target.btnStart = null;
        target.btnDoing = null;
        target.btnOver = null;
        target.btnStart2 = null;

        // Listeners go before the views are dropped, so no button keeps calling into the fragment
        // after unbinding.
        btnPeopleView.setOnClickListener(null);
        btnPeopleView = null;
        btnStartView.setOnClickListener(null);
        btnStartView = null;
        btnOverView.setOnClickListener(null);
        btnOverView = null;
        btnStart2View.setOnClickListener(null);
        btnStart2View = null;
    }
}
