/*
 * Draws a clip's whole waveform as one vertical peak line per pixel column. The parts outside the
 * selection are dimmed, the two selection bounds are green and the play position is red. The
 * setters store new data or fractions and invalidate. onDraw recomputes the per-column peaks only
 * when the width differs from the cached array, and onMeasure lets the width grow past the parent
 * when the scroll view leaves it unspecified.
 */
package com.jallenex.aiaudiotranslate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Waveform of the clip editor: one peak line per pixel column of the whole clip, the parts outside
 * the selection shaded, the selection bounds and the play position marked. Positions are fractions
 * (0..1) of the clip. Inside the horizontal scroll view its width is its minimum width.
 */
public class WaveShapeView extends View {

    private final Paint paint = new Paint();
    private byte[] data;
    /**
     * Per-column cache, 0..1. The empty array resets it, since its length only equals a width of
     * zero.
     */
    private float[] peaks = new float[0];
    private float start = 0f;
    private float end = 1f;
    private float position = 0f;

    public WaveShapeView(Context context) {
        this(context, null);
    }

    public WaveShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The clip's samples: mono little-endian 16-bit PCM, without the WAV header. */
    public void setWaveData(byte[] pcm) {
        data = pcm;
        // Forces onDraw to rebuild the peaks from the new samples.
        peaks = new float[0];
        invalidate();
    }

    public void setSelection(float start, float end) {
        this.start = start;
        this.end = end;
        invalidate();
    }

    public void setPlayPosition(float position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A HorizontalScrollView measures its child as UNSPECIFIED; the width is then the larger
        // of the minimum width and the spec size, so the waveform can be wider than the screen.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            int width = Math.max(getSuggestedMinimumWidth(), MeasureSpec.getSize(widthMeasureSpec));
            setMeasuredDimension(width, getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float mid = getHeight() / 2f;
        if (peaks.length != width) {
            peaks = new float[width];
            int samples = data == null ? 0 : data.length / 2;
            for (int x = 0; x < width && samples > 0; x++) {
                // Long arithmetic, because x * samples can pass the int range for long clips.
                // Width 1000 over 44100 samples gives 44.1 samples a column; column 0 covers
                // samples 0 to 43.
                int from = (int) ((long) x * samples / width);
                // At least one sample a column, so columns still get a value when there are fewer
                // samples than pixels.
                int to = Math.max(from + 1, (int) ((long) (x + 1) * samples / width));
                int peak = 0;
                for (int s = from; s < to && s < samples; s++) {
                    // Low byte masked, high byte shifted with its sign, giving a signed 16-bit
                    // sample.
                    int value = (short) ((data[2 * s] & 0xff) | (data[2 * s + 1] << 8));
                    peak = Math.max(peak, Math.abs(value));
                }
                // Divided by 32768 so even -32768 maps to exactly 1.
                peaks[x] = peak / 32768f;
            }
        }
        paint.setColor(0xFF2F80ED);
        for (int x = 0; x < width; x++) {
            // At least 1 pixel each way, so silence still shows a line.
            float h = Math.max(1f, peaks[x] * mid);
            canvas.drawLine(x, mid - h, x, mid + h, paint);
        }
        paint.setColor(0x66000000);
        // Dims from the left edge to the start and from the end to the right edge.
        canvas.drawRect(0, 0, start * width, getHeight(), paint);
        canvas.drawRect(end * width, 0, width, getHeight(), paint);
        paint.setColor(0xFF27AE60);
        // Each bound is a 2-pixel bar centered on its fraction of the width.
        canvas.drawRect(start * width - 1, 0, start * width + 1, getHeight(), paint);
        canvas.drawRect(end * width - 1, 0, end * width + 1, getHeight(), paint);
        paint.setColor(0xFFEB5757);
        canvas.drawRect(position * width - 1, 0, position * width + 1, getHeight(), paint);
    }
}
