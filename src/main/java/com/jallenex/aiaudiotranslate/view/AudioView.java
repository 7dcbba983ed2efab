package com.jallenex.aiaudiotranslate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sound visualiser of the record, real-time, file-to-text and text-to-voice pages. Each buffer
 * handed to {@link #setWaveData(byte[])} (16-bit PCM, or Visualizer FFT bytes) is cut into bars;
 * the upper half is drawn in the up style, the lower half mirrored in the down style.
 */
public class AudioView extends View {

    public enum ShowStyle {
        /** Filled bars. */
        STYLE_ALL,
        /** Nothing on this half. */
        STYLE_NOTHING,
        /** A line through the bar tops. */
        STYLE_WAVE,
        /** Outlined bars. */
        STYLE_HOLLOW_LUMP;

        public static ShowStyle getStyle(String name) {
            return valueOf(name);
        }
    }

    private static final int LUMP_COUNT = 48;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float[] levels = new float[LUMP_COUNT];
    private ShowStyle upStyle = ShowStyle.STYLE_ALL;
    private ShowStyle downStyle = ShowStyle.STYLE_WAVE;

    public AudioView(Context context) {
        this(context, null);
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setStyle(ShowStyle upStyle, ShowStyle downStyle) {
        this.upStyle = upStyle;
        this.downStyle = downStyle;
        invalidate();
    }

    public ShowStyle getDownStyle() {
        return downStyle;
    }

    /**
     * Takes the next buffer (little-endian 16-bit samples); null clears the view. May be called
     * from the recording thread.
     */
    public void setWaveData(byte[] data) {
        int samples = data == null ? 0 : data.length / 2;
        synchronized (levels) {
            for (int i = 0; i < LUMP_COUNT; i++) {
                int from = i * samples / LUMP_COUNT;
                int to = Math.max(from + 1, (i + 1) * samples / LUMP_COUNT);
                int peak = 0;
                for (int s = from; s < to && s < samples; s++) {
                    int value = (short) ((data[2 * s] & 0xff) | (data[2 * s + 1] << 8));
                    peak = Math.max(peak, Math.abs(value));
                }
                levels[i] = (float) Math.sqrt(peak / 32768f);
            }
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        synchronized (levels) {
            drawHalf(canvas, upStyle, mid, -1, 0xFF2F80ED);
            drawHalf(canvas, downStyle, mid, 1, 0x992F80ED);
        }
    }

    private void drawHalf(Canvas canvas, ShowStyle style, float mid, int direction, int color) {
        if (style == null || style == ShowStyle.STYLE_NOTHING) {
            return;
        }
        float step = getWidth() / (float) LUMP_COUNT;
        float gap = step / 4;
        paint.setColor(color);
        paint.setStyle(style == ShowStyle.STYLE_ALL ? Paint.Style.FILL : Paint.Style.STROKE);
        path.reset();
        for (int i = 0; i < LUMP_COUNT; i++) {
            float edge = mid + direction * Math.max(paint.getStrokeWidth(), levels[i] * mid);
            if (style == ShowStyle.STYLE_WAVE) {
                if (i == 0) {
                    path.moveTo(step / 2, edge);
                } else {
                    path.lineTo(i * step + step / 2, edge);
                }
            } else {
                canvas.drawRect(i * step + gap, Math.min(mid, edge), (i + 1) * step - gap, Math.max(mid, edge), paint);
            }
        }
        if (style == ShowStyle.STYLE_WAVE) {
            canvas.drawPath(path, paint);
        }
    }
}
