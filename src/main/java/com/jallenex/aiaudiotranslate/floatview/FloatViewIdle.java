package com.jallenex.aiaudiotranslate.floatview;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.jallenex.aiaudiotranslate.databinding.LayoutFloatviewIconBinding;

/**
 * The idle floating icon. Dragged, it turns into a magnifier; dropped, the text under it is
 * translated into the result bubble. A tap opens the full-screen translation view.
 */
public class FloatViewIdle implements View.OnTouchListener {
    /**
     * The floating switch of the floating-translator tab: the icon shows while it is on.
     */
    public static boolean IS_START_FROM_FLOAT_VIEW_IDLE = false;
    /**
     * Set when the app was opened from the floating view's go-home button.
     */
    public static boolean IS_GOHOME_FROM_FLOAT_VIEW_IDLE = false;

    private final FloatViewManager manager;
    private final LayoutFloatviewIconBinding binding;
    private final int touchSlop;
    private float downX, downY;
    private int startX, startY;
    private boolean dragging;

    FloatViewIdle(LayoutInflater inflater, FloatViewManager manager) {
        this.manager = manager;
        binding = LayoutFloatviewIconBinding.inflate(inflater);
        binding.getRoot().setOnTouchListener(this);
        touchSlop = ViewConfiguration.get(inflater.getContext()).getScaledTouchSlop();
    }

    public View getView() {
        return binding.getRoot();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = manager.getIconX();
                startY = manager.getIconY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.framelayoutMagnifier.setVisibility(View.VISIBLE);
                    manager.hideResult();
                }
                if (dragging) {
                    manager.moveIcon(startX + (int) dx, startY + (int) dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    binding.framelayoutMagnifier.setVisibility(View.GONE);
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    manager.translateAt((int) event.getRawX(), (int) event.getRawY());
                } else {
                    manager.showTranslationFullScreen();
                }
                break;
        }
        return true;
    }
}
