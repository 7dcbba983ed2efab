/*
 * Shows the user agreement or the privacy policy as static text under a matching title; the
 * KEY_IS_PRIVACY argument selects the privacy policy.
 */
package com.jallenex.aiaudiotranslate.fragment.other;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.databinding.FragmentServiceProtocolBinding;
import com.xuexiang.xpage.annotation.Page;

/**
 * The user agreement or the privacy policy (argument KEY_IS_PRIVACY).
 */
@Page
public class ServiceProtocolFragment extends BaseFragment {
    public static final String KEY_IS_PRIVACY = "key_is_privacy";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_protocol;
    }

    @Override
    public String getPageTitle() {
        return getString(isPrivacy() ? R.string.lbl_privacy_policy : R.string.lbl_user_agreement);
    }

    @Override
    protected void initViews() {
        FragmentServiceProtocolBinding.bind(getRootView()).tvProtocolText
                .setText(isPrivacy() ? R.string.protocol_privacy_text : R.string.protocol_user_text);
    }

    private boolean isPrivacy() {
        // No arguments, or no key, both give false, so the page falls back to the user agreement.
        return getArguments() != null && getArguments().getBoolean(KEY_IS_PRIVACY);
    }
}
