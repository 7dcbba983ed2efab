/*
 * Shows a drawable through a single image matrix. fit() resets that matrix so the picture is
 * fitted and centred, and records the fitted scale as the zoom base. A pinch scales the matrix
 * about the fingers' focus, and a one-finger drag translates it. After each change, apply()
 * corrects the translation so the picture stays over the view. Resizing the view or setting a new
 * drawable runs fit() again, which drops any zoom and pan.
 */
package com.jallenex.aiaudiotranslate.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture view: the picture fits the view, two fingers zoom it (1x to 5x), one finger moves it.
 */
public class ZoomImageView extends AppCompatImageView {
    /**
     * fit() overwrites this matrix and the gestures change it, and each of them pushes it with
     * setImageMatrix.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /** The matrix scale at which the picture fits the view. */
    private float fitScale = 1;
    private float lastX;
    private float lastY;

    public ZoomImageView(Context context) {
        super(context);
        // Only the MATRIX scale type makes the view draw through setImageMatrix, so the transform
        // depends on this setting.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the target zoom to 1 to 5 times fitted, then divides by the current zoom
                // to get the step. At zoom 4 with a factor of 1.5, the target 6 clamps to 5, so
                // the step is 5/4 = 1.25.
                float scale = Math.max(1f, Math.min(5f, getScale() * detector.getScaleFactor())) / getScale();
                matrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    /** Scale 1 is the picture fitted and centred in the view. */
    private void fit() {
        Drawable d = getDrawable();
        // Before layout the width is 0. A drawable without an intrinsic size reports -1. In either
        // case the matrix and fitScale keep their old values.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        // CENTER scales uniformly by the smaller ratio and centres the result. A 2000x1000 picture
        // in a 1000x1000 view gets scale 0.5 and becomes 1000x500, offset 250 down.
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        fitScale = values()[Matrix.MSCALE_X];
        setImageMatrix(matrix);
    }

    private float[] values() {
        float[] v = new float[9];
        matrix.getValues(v);
        return v;
    }

    private float getScale() {
        // Scaling is always uniform, so X alone is the zoom. A matrix scale of 1.0 with fitScale
        // 0.5 gives zoom 2.
        return values()[Matrix.MSCALE_X] / fitScale;
    }

    /** Keeps the picture over the view: no empty border where it is larger than the view, centred where smaller. */
    private void apply() {
        Drawable d = getDrawable();
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        // Larger side case for a view 1000 wide: edges at 100 and 2100 give -100 + 0 = -100, which
        // closes the left gap. Edges at -1500 and 500 give 0 + 500, which pulls the right edge to
        // 1000.
        float dx = rect.width() <= getWidth() ? getWidth() / 2f - rect.centerX()
                : Math.min(0, -rect.left) + Math.max(0, getWidth() - rect.right);
        float dy = rect.height() <= getHeight() ? getHeight() / 2f - rect.centerY()
                : Math.min(0, -rect.top) + Math.max(0, getHeight() - rect.bottom);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        // The detector sees each event first, so isInProgress reflects the current pinch before
        // the drag test.
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() == 1 && event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            apply();
        }
        // The position is stored on every event, including the touch-down, so the first move's
        // delta is measured from where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        // Claiming the stream is what keeps the move events coming.
        return true;
    }
}
