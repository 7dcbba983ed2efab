package com.jallenex.aiaudiotranslate.fragment.other;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.xuexiang.xpage.annotation.Page;

/**
 * Help page of the floating translator: how to drag the icon onto text.
 */
@Page
public class DragGuideFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drag_guide;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.lbl_how_to_use_it);
    }

    @Override
    protected void initViews() {
    }
}
