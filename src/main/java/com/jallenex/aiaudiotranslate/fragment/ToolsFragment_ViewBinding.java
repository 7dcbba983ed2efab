/*
 * Binds a ToolsFragment to its inflated layout: the constructor looks up one required LinearLayout
 * field and the required clickable views, and wraps each click in a debouncing listener; unbind
 * releases them. The constructor runs once per binding, and unbind may run only once after it.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;

/**
 * Connects the fragment's field and its nine click targets. Every click goes to onClick, which
 * dispatches by view id.
 */
public class ToolsFragment_ViewBinding implements Unbinder {
    /**
     * Each id's index here is also its slot in clickViews, so unbind can clear the listener by
     * index; adding an id here is enough to bind and release it.
     */
    private static final int[] CLICK_IDS = {R.id.index_tool_btn_realtime, R.id.index_tool_btn_textfloat,
            R.id.index_tool_btn_videotext, R.id.index_tool_btn_pictotext, R.id.index_tool_btn_tanslation,
            R.id.index_tool_btn_textvoice, R.id.index_tool_btn_record, R.id.index_tool_btn_import, R.id.index_tv_recharge};

    private ToolsFragment target;

    private final View[] clickViews = new View[CLICK_IDS.length];

    public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
        this.target = target;

        target.layoutPictotext = Utils.findRequiredViewAsType(source, R.id.tool_layout_pictotext, "field 'layoutPictotext'", LinearLayout.class);
        for (int i = 0; i < CLICK_IDS.length; i++) {
            View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
            clickViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Target is read and then nulled, so a second unbind throws instead of touching views that
        // were already released.
        ToolsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutPictotext = null;

        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
