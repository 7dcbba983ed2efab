/*
 * Wraps a Dialog around the mini loading layout, whose message can be changed while it shows, and
 * optionally routes the back key to a fragment's listener.
 */
package com.jallenex.aiaudiotranslate.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import com.jallenex.aiaudiotranslate.databinding.CsDialogLoadingMiniBinding;
import com.jallenex.aiaudiotranslate.inter.FragmentBackListener;

/**
 * Small loading dialog: a spinner with a message.
 */
public class CsMinLoadingDialog extends Dialog {
    private final CsDialogLoadingMiniBinding binding;
    private FragmentBackListener fragmentBackListener;

    public CsMinLoadingDialog(Context context) {
        super(context);
        // Inflated in the constructor, so updateMessage works before show().
        binding = CsDialogLoadingMiniBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void updateMessage(int resId) {
        binding.tvTipMessage.setText(resId);
    }

    public void updateMessage(String message) {
        binding.tvTipMessage.setText(message);
    }

    public void setFragmentBackListener(FragmentBackListener listener) {
        this.fragmentBackListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is routed, and only when a listener is set. The listener's result
        // decides whether the key is consumed; other keys, or no listener, fall through to the
        // default handling, which cancels the dialog on back.
        if (fragmentBackListener != null && keyCode == KeyEvent.KEYCODE_BACK) {
            return fragmentBackListener.onBack(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
