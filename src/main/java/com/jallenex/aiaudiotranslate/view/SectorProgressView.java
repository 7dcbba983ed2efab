/*
 * Draws a pie chart of a percentage, a pale full disc with a solid wedge over it, centered in the
 * largest square that fits the view.
 */
package com.jallenex.aiaudiotranslate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pie progress of a list row's playback: a light disc with a sector for the played percent.
 */
public class SectorProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public SectorProgressView(Context context) {
        this(context, null);
    }

    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Played part in percent, 0 to 100. */
    public void setProgress(int progress) {
        // Clamped, so -5 draws 0 and 150 draws 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The side of the square is the smaller dimension; the left and top offsets center it
        // along the longer one.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        paint.setColor(0x332F80ED);
        canvas.drawOval(left, top, left + size, top + size, paint);
        paint.setColor(0xFF2F80ED);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise 3.6 degrees per percent, so 25
        // gives 90 degrees, a quarter. useCenter true fills a wedge, not just an arc.
        canvas.drawArc(left, top, left + size, top + size, -90, progress * 3.6f, true, paint);
    }
}
