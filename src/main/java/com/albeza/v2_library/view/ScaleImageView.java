/*
 * An ImageView that draws its drawable through its own matrix and lets the user pan with one
 * finger and pinch to zoom. onMeasure fits the drawable inside the view, centres it and records
 * the fitted content size. The touch listener and the inner scale listener then post translations
 * and scales onto the shared imageMatrix, and both finish with fixTranslation so the content stays
 * within the allowed range. currentZoom tracks the zoom relative to the fitted size and is held
 * between minZoom and maxZoom, and a release close to the press point counts as a click.
 */
package com.albeza.v2_library.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context) {
        super(context);
        init(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Size of the drawable after the fit done in onMeasure, at zoom 1; multiplied by currentZoom
     * it gives the on-screen content size that every clamp and drag check uses.
     */
    protected float contentWidth, contentHeight;
    /**
     * viewWidth and viewHeight come from the measure specs in onMeasure and stay 0 until the first
     * measure pass.
     */
    int viewWidth, viewHeight, lastWidth, lastHeight;
    Matrix imageMatrix;

    // Scale mode
    static final int MODE_NONE = 0;
    static final int MODE_DRAG = 1;
    static final int MODE_ZOOM = 2;
    static final int MODE_EXTRA = 3;
    /**
     * Only ACTION_MOVE looks at mode: panning happens just in MODE_DRAG, and a pinch start
     * switches it to MODE_ZOOM so finger movement during a pinch does not also drag the image.
     */
    int mode = MODE_NONE;

    /**
     * lastPoint is the previous move position and gives per-event drag deltas; downPoint keeps the
     * press position for the tap check on release.
     */
    PointF lastPoint = new PointF();
    PointF downPoint = new PointF();
    float minZoom = 1;
    float maxZoom = 10;
    float currentZoom = 1f;
    ScaleGestureDetector scaleDetector;
    Context context;
    /**
     * Reused nine-element buffer for reading the matrix in fixTranslation, so no array is
     * allocated per touch event.
     */
    float[] matrixValues;

    @TargetApi(Build.VERSION_CODES.FROYO)
    private void init(Context context) {
        super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        imageMatrix = new Matrix();
        matrixValues = new float[9];
        // MATRIX scale type makes the ImageView draw with imageMatrix instead of applying its own
        // scaling, so the posted scales and translations take effect.
        setImageMatrix(imageMatrix);
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each event goes to the scale detector first, so a pinch can switch mode to
                // MODE_ZOOM before the switch below checks it.
                scaleDetector.onTouchEvent(event);
                PointF curr = new PointF(event.getX(), event.getY());

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastPoint.set(curr);
                        downPoint.set(lastPoint);
                        mode = MODE_DRAG;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == MODE_DRAG) {
                            float deltaX = curr.x - lastPoint.x;
                            float deltaY = curr.y - lastPoint.y;
                            // On an axis where the zoomed content fits inside the view,
                            // getFixDragDistance returns 0, so the image only pans along axes
                            // where it overflows.
                            float fixTransX = getFixDragDistance(deltaX, viewWidth, contentWidth
                                    * currentZoom);
                            float fixTransY = getFixDragDistance(deltaY, viewHeight, contentHeight
                                    * currentZoom);
                            imageMatrix.postTranslate(fixTransX, fixTransY);
                            // The drag may carry an edge past the view border; fixTranslation
                            // pulls it back before lastPoint advances.
                            fixTranslation();
                            lastPoint.set(curr.x, curr.y);
                        }

                        break;

                    case MotionEvent.ACTION_UP:
                        mode = MODE_NONE;
                        // A release within 3 pixels of the press on both axes counts as a tap:
                        // press at (100,100), release at (102,101) gives diffs 2 and 1 and calls
                        // performClick.
                        int xDiff = (int) Math.abs(curr.x - downPoint.x);
                        int yDiff = (int) Math.abs(curr.y - downPoint.y);
                        if (xDiff < 3 && yDiff < 3)
                            performClick();
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        mode = MODE_NONE;
                        break;
                }

                // The changed matrix is set again after every event and the view is redrawn;
                // returning true consumes each event so the whole gesture keeps arriving here.
                setImageMatrix(imageMatrix);
                invalidate();
                return true;
            }
        });
    }

    /**
     * Keeps the image inside the view bounds after a translation or scale.
     */
    void fixTranslation() {
        // Reads the current translation so it can be compared with the allowed range for the
        // current zoom.
        imageMatrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixTranslation(transX, viewWidth, contentWidth * currentZoom);
        float fixTransY = getFixTranslation(transY, viewHeight, contentHeight * currentZoom);

        if (fixTransX != 0 || fixTransY != 0)
            imageMatrix.postTranslate(fixTransX, fixTransY);
    }

    /**
     * Returns the offset that moves a translation back into range. Content smaller than the view
     * must stay fully inside (0 to viewSize - contentSize); larger content must cover the view
     * (viewSize - contentSize to 0). Example: view 500, content 800 gives range -300..0, so a
     * translation of 50 returns -50 and -350 returns 50.
     */
    float getFixTranslation(float delta, float viewSize, float contentSize) {
        float maxTrans;
        float minTrans;

        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (delta < minTrans)
            return -delta + minTrans;
        if (delta > maxTrans)
            return -delta + maxTrans;
        return 0;
    }

    /**
     * Drag deltas pass through only when the content is larger than the view on that axis.
     */
    float getFixDragDistance(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize)
            return 0;

        return delta;

    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = MODE_ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Applies the detector's incremental factor to the running zoom; if the result leaves
            // the range, the factor is recomputed from the clamped value. Example: zoom 9 times
            // 1.5 gives 13.5, clamped to 10, so the factor becomes 10/9 and the matrix scale stays
            // in step with currentZoom.
            float scaleFactor = detector.getScaleFactor();
            float origScale = currentZoom;
            currentZoom *= scaleFactor;

            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                scaleFactor = maxZoom / origScale;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                scaleFactor = minZoom / origScale;
            }

            // While the zoomed content still fits the view on either axis, scaling is centred on
            // the view so the image stays centred; once it overflows both axes it scales around
            // the fingers' focus point.
            if (contentWidth * currentZoom <= viewWidth
                    || contentHeight * currentZoom <= viewHeight)
                imageMatrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);
            else
                imageMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(),
                        detector.getFocusY());

            // Scaling about a point shifts the content, so the edges are clamped again afterwards.
            fixTranslation();
            return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come straight from the measure specs, not from the dimensions super.onMeasure
        // settled on.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Refitting and clamping are skipped entirely while either size is 0.
        if (!(lastHeight == viewWidth && lastHeight == viewHeight)
                && viewWidth != 0 && viewHeight != 0) {
            lastHeight = viewHeight;
            lastWidth = viewWidth;

            // The fit is recomputed only while the image is unzoomed, so a later measure pass
            // keeps the user's zoom; the clamp below runs either way.
            if (currentZoom == 1) {
                Drawable drawable = getDrawable();

                // Without a drawable or with a zero intrinsic size there is nothing to fit;
                // returning here also skips fixTranslation.
                if (drawable == null || drawable.getIntrinsicWidth() == 0
                        || drawable.getIntrinsicHeight() == 0)
                    return;
                int bmWidth = drawable.getIntrinsicWidth();
                int bmHeight = drawable.getIntrinsicHeight();

                // Fit-centre: the smaller ratio keeps the whole drawable visible. Example: view
                // 1080x1920 and bitmap 2000x1000 give ratios 0.54 and 1.92, so scale 0.54, image
                // 1080x540, top = (1920 - 540) / 2 = 690 and left = 0.
                float scaleX = (float) viewWidth / bmWidth;
                float scaleY = (float) viewHeight / bmHeight;
                float scale = Math.min(scaleX, scaleY);
                imageMatrix.setScale(scale, scale);

                float redundantYSpace = (float) viewHeight - (scale * bmHeight);
                float redundantXSpace = (float) viewWidth - (scale * bmWidth);
                float top = redundantYSpace / (float) 2;
                float left = redundantXSpace / (float) 2;
                imageMatrix.postTranslate(left, top);
                // Subtracting both margins leaves the scaled drawable size, 1080x540 in the
                // example above.
                contentWidth = viewWidth - left * 2;
                contentHeight = viewHeight - top * 2;

                setImageMatrix(imageMatrix);
            }

            fixTranslation();
        }
    }

    /**
     * The new limit takes effect on the next pinch; a currentZoom already above it is not reduced
     * here.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

}
