/*
 * Shows the lines recognized in a picture in an editable text field, each followed by its
 * translation when there is one. A copy button puts the current text on the clipboard, and an OK
 * button closes the popup.
 */
package com.jallenex.aiaudiotranslate.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.dao.PictureToTextModel;
import com.jallenex.aiaudiotranslate.databinding.DialogEdittextBinding;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.List;

/**
 * 识别结果: each line found in the picture with its translation below it, editable, and copied as a whole.
 */
public class ScanTextResultPopupWindow extends PopupWindow {

    public ScanTextResultPopupWindow(final Activity activity, List<PictureToTextModel> list) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final DialogEdittextBinding binding = DialogEdittextBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Each model becomes a block: its text, then its translation on the next line when not
        // empty. Blocks are separated by a blank line, e.g. ("Hello","你好"),("Bye","") gives
        // "Hello\n你好\n\nBye".
        StringBuilder text = new StringBuilder();
        for (PictureToTextModel model : list) {
            text.append(text.length() == 0 ? "" : "\n\n").append(model.getTxt());
            if (!StringUtils.isEmpty(model.getTranlateTxt())) {
                text.append("\n").append(model.getTranlateTxt());
            }
        }
        binding.clipEtResult.setText(text);
        binding.voicetotextDialogBtnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies what the field holds now, including the user's edits, not the text built
                // above.
                String value = binding.clipEtResult.getText().toString();
                // Text that is empty or only whitespace gets an error toast and is not copied.
                if (value.trim().isEmpty()) {
                    XToastUtils.error(activity.getString(R.string.edit_copy_no_content));
                    return;
                }
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", value));
                XToastUtils.success(activity.getString(R.string.edit_copy_success));
            }
        });
        binding.voicetotextDialogBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
