/*
 * Extends HorizontalScrollView so that each change of scroll position is passed, with this view
 * and the old and new offsets, to one optional listener.
 */
package com.jallenex.aiaudiotranslate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view of the clip editor's waveform that reports each scroll to a listener.
 */
public class CsScrollView extends HorizontalScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(CsScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener;

    public CsScrollView(Context context) {
        super(context);
    }

    public CsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // super runs first so the view's own scroll handling is done before the listener is told.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
