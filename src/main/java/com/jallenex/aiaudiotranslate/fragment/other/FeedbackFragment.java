/*
 * Feedback page: on submit it checks the typed text, then passes the text and the entered phone
 * number to a mail app the user picks, and closes itself; the app itself sends nothing.
 */
package com.jallenex.aiaudiotranslate.fragment.other;

import android.content.Intent;
import android.net.Uri;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.databinding.FragmentFeedbackBinding;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xutil.common.StringUtils;

/**
 * Feedback, written to the support address by mail (the backend has no feedback service).
 */
@Page
public class FeedbackFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.lbl_feedback);
    }

    @Override
    protected void initViews() {
        FragmentFeedbackBinding binding = FragmentFeedbackBinding.bind(getRootView());
        binding.feedbackSubmit.setOnClickListener(v -> {
            String content = binding.feedbackEtContent.getContentText();
            // Empty text shows an error toast and keeps the page open; a phone number alone does
            // not count as content.
            if (StringUtils.isEmpty(content)) {
                XToastUtils.error(R.string.lbl_tell_us_what_went_wrong);
                return;
            }
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@contact.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.lbl_feedback));
            // The body is the text, a newline, then the phone field, which may be empty.
            intent.putExtra(Intent.EXTRA_TEXT, content + "\n" + binding.etPhoneNumber.getText());
            startActivity(Intent.createChooser(intent, getString(R.string.lbl_feedback)));
            // The page is popped as soon as the chooser starts, whether or not the mail is sent.
            popToBack();
        });
    }
}
