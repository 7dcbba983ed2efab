// Stand-in for XUI's MiniLoadingDialog (library not served): a dialog with a spinner and a message line.
package com.xuexiang.xui.widget.progress.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MiniLoadingDialog extends Dialog implements IMessageLoader {
    private final TextView messageView;

    public MiniLoadingDialog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new MiniLoadingView(context));
        messageView = new TextView(context);
        layout.addView(messageView);
        setContentView(layout);
        updateMessage(message);
    }

    @Override
    public void updateMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
