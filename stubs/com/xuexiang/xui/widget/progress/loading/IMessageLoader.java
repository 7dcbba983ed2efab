// Stand-in for XUI's IMessageLoader (library not served): a loading indicator with a message.
package com.xuexiang.xui.widget.progress.loading;

public interface IMessageLoader {
    void updateMessage(String message);

    void show();

    void dismiss();
}
