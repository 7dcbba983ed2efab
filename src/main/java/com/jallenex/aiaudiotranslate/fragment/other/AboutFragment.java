/*
 * About page registered with the page framework: it shows the app version and routes its three
 * rows to the two agreement pages and the feedback page.
 */
package com.jallenex.aiaudiotranslate.fragment.other;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.databinding.FragmentAboutBinding;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xutil.app.AppUtils;

/**
 * About the app: version, agreements, feedback.
 */
@Page
public class AboutFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.lbl_about);
    }

    @Override
    protected void initViews() {
        FragmentAboutBinding binding = FragmentAboutBinding.bind(getRootView());
        // The version name gets a V prefix, e.g. a version name of 2.1.0 shows as V2.1.0.
        binding.tvVersion.setText(String.format("V%s", AppUtils.getAppVersionName()));
        binding.aboutProtocolUser.setOnClickListener(v -> Utils.gotoProtocol(this, false, true));
        binding.aboutProtocolPrivacy.setOnClickListener(v -> Utils.gotoProtocol(this, true, true));
        // Feedback opens as a new page on top of this one.
        binding.aboutFeedback.setOnClickListener(v -> openNewPage(FeedbackFragment.class));
    }
}
