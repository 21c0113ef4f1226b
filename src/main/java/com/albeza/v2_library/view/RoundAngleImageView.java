/*
 * Draws an ImageView with its four corners cut away into rounded transparency. Each draw renders
 * the normal view into an offscreen ARGB bitmap, erases a corner region at each of the four
 * corners with a DST_OUT paint, then copies the bitmap onto the real canvas. Corner radii come
 * from XML dimensions or, without attributes, from 5 scaled by screen density, and initAttributes
 * sets them and both paints once per construction.
 */
package com.albeza.v2_library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.albeza.albeza_v2_kqb.R;

/**
 * 圆角ImageView
 */
public class RoundAngleImageView extends ImageView{
    /**
     * Corner radius in pixels along x; 5 is scaled by density only when no attributes are given.
     */
    private int roundAngleWidth= 5;
    private int roundAngleHeight = 5;
    private Paint cornerPaint;
    private Paint bitmapPaint;

    public RoundAngleImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Closes the region between the corner point and a quarter arc; with radius 10 it runs from
     * (0,10) to (0,0) to (10,0), then arcs on the 0..20 oval from the top point back to the left
     * point.
     */
    private void drawTopLeftCorner(Canvas canvas){
        Path path = new Path();
        path.moveTo(0, roundAngleHeight);
        path.lineTo(0, 0);
        path.lineTo(roundAngleWidth, 0);
        RectF oval = new RectF(0, 0, roundAngleWidth * 2, roundAngleHeight * 2);
        path.arcTo(oval, -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas){
        Path path = new Path();
        path.moveTo(getWidth(), roundAngleHeight);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - roundAngleWidth, 0);
        RectF oval = new RectF(getWidth() - roundAngleWidth * 2, 0, getWidth(), 0 + roundAngleHeight * 2);
        path.arcTo(oval, -90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomLeftCorner(Canvas canvas){
        Path path = new Path();
        path.moveTo(0, getHeight() - roundAngleHeight);
        path.lineTo(0, getHeight());
        path.lineTo(roundAngleWidth, getHeight());
        RectF oval = new RectF(0, getHeight() - roundAngleHeight * 2, 0 + roundAngleWidth * 2, getHeight());
        path.arcTo(oval, 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas){
        Path path = new Path();
        path.moveTo(getWidth() - roundAngleWidth, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - roundAngleHeight);
        RectF oval = new RectF(getWidth() - roundAngleWidth * 2, getHeight() - roundAngleHeight * 2, getWidth(), getHeight());
        path.arcTo(oval, 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void initAttributes(Context context, AttributeSet attrs){
        if(attrs != null){
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            // With attributes, the default 5 is used as raw pixels and is not scaled by density.
            roundAngleWidth = a.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundAngleWidth, roundAngleWidth);
            roundAngleHeight = a.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundAngleHeight, roundAngleHeight);
        }else{
            float density = context.getResources().getDisplayMetrics().density;
            // Example: density 3 turns the default 5 into 15-pixel radii.
            roundAngleWidth = (int)(roundAngleWidth * density);
            roundAngleHeight = (int)(roundAngleHeight * density);
        }
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT clears destination pixels wherever the corner path is drawn, leaving them
        // transparent.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // Bitmap.createBitmap throws for a zero width or height, so nothing is drawn before the
        // view has a size.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // Drawing into an offscreen bitmap first limits the erase to the view's own pixels, not
        // whatever lies behind it on the real canvas.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        super.draw(c);
        drawTopLeftCorner(c);
        drawTopRightCorner(c);
        drawBottomLeftCorner(c);
        drawBottomRightCorner(c);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // Freed right after it has been copied, so each draw allocates a new bitmap.
        bitmap.recycle();
    }
}
