/*
 * Records signatures by building the current finger stroke in a Path and, when the finger lifts,
 * drawing that stroke into an off-screen bitmap the size of the pad. onDraw paints the bitmap
 * first and the live path on top, so a stroke is visible while it is being drawn. cleanSignStatus
 * and a change of background colour wipe the bitmap and reset the counter that isSignOk checks.
 */
package com.albeza.albeza_v2.mvp.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * A signature pad of a fixed size: finger strokes are drawn in black on the background colour.
 * intNum counts the points drawn since the last cleanSignStatus(); a signature is taken as made
 * once a stroke has been drawn.
 */
public class ElectronWriteNameView extends View {

    /** Told when a stroke starts. */
    public interface MoreActionListener {
        /**
         * Called on each ACTION_DOWN, before any point of that stroke is counted.
         */
        void downCallBack();
    }

    /**
     * Public and writable from outside. It counts ACTION_MOVE events, not strokes, so a single
     * drag of 30 move events leaves it at 30.
     */
    public int intNum;
    private final int padWidth;
    private final int padHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Bitmap bitmap;
    private final Canvas canvas;
    private int backgroundColor = Color.WHITE;
    private MoreActionListener moreActionListener;

    public ElectronWriteNameView(Context context, int width, int height) {
        super(context);
        this.padWidth = width;
        this.padHeight = height;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Math.max(1, ...) keeps createBitmap from throwing on a zero or negative size; for
        // example, a width of 0 with a height of 200 gives a 1x200 bitmap while the view still
        // measures 0 wide.
        bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
    }

    /**
     * Changing the colour also erases any drawing, because cleanSignStatus refills the bitmap with
     * the new colour.
     */
    public void setDrawBackgroundColor(int color) {
        this.backgroundColor = color;
        cleanSignStatus();
    }

    public void setMoreActionListener(MoreActionListener listener) {
        this.moreActionListener = listener;
    }

    /** Clears the pad. */
    public void cleanSignStatus() {
        path.reset();
        // Refills the whole bitmap with the current background colour, removing every finished
        // stroke.
        bitmap.eraseColor(backgroundColor);
        intNum = 0;
        invalidate();
    }

    public boolean isSignOk() {
        return intNum > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs, so the pad is always the size given to the
        // constructor.
        setMeasuredDimension(padWidth, padHeight);
    }

    @Override
    protected void onDraw(Canvas c) {
        c.drawBitmap(bitmap, 0, 0, null);
        c.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starts a new subpath where the finger touched; the path is empty here because
                // ACTION_UP reset it.
                path.moveTo(event.getX(), event.getY());
                if (moreActionListener != null) moreActionListener.downCallBack();
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                // Only moves are counted, so a tap made of down and up draws nothing and leaves
                // isSignOk false.
                intNum++;
                break;
            case MotionEvent.ACTION_UP:
                // The finished stroke is committed to the bitmap before the path is reset, so it
                // stays visible and the path does not keep growing across strokes.
                canvas.drawPath(path, paint);
                path.reset();
                break;
        }
        invalidate();
        // Returning true keeps the move and up events of this gesture coming to this view.
        return true;
    }
}
