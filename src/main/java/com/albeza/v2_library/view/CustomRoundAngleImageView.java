/*
 * Draws an image clipped to a rounded rectangle whose four corners can each have their own radius.
 * The constructors read the radii from layout attributes through initAttrs, onLayout caches the
 * view's size, and onDraw builds the clip path from that size and the four corner radii before the
 * image view draws. The setters only store values and do not request a redraw, so a new radius
 * shows at the next draw pass.
 */
package com.albeza.v2_library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.albeza.albeza_v2_kqb.R;

public class CustomRoundAngleImageView extends AppCompatImageView {
    private float viewWidth;
    private float viewHeight;
    private int radius;//圆角半径
    private int defaultRadius = 0;
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;

    public int getLeftBottomRadius() {
        return leftBottomRadius;
    }

    public int getLeftTopRadius() {
        return leftTopRadius;
    }

    public int getRadius() {
        return radius;
    }

    public int getRightBottomRadius() {
        return rightBottomRadius;
    }

    public int getRightTopRadius() {
        return rightTopRadius;
    }

    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
    }

    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRightBottomRadius(int rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
    }

    public void setRightTopRadius(int rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
    }

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        initAttrs(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // 设置ImageView为软件渲染模式绘制
        if (Build.VERSION.SDK_INT < 18) {
            // Canvases with hardware acceleration do not support clipPath below API 18, so older
            // devices draw this view in software for the clip in onDraw to take effect.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        radius = typeArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_radius_custom, defaultRadius);
        leftTopRadius = typeArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_top_radius, defaultRadius);
        rightTopRadius = typeArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_top_radius, defaultRadius);
        rightBottomRadius = typeArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_bottom_radius, defaultRadius);
        leftBottomRadius = typeArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_bottom_radius, defaultRadius);
        // A corner attribute that is left out or set to zero takes the general radius. For
        // example, radius 8px with only left_top_radius 4px gives corners of 4, 8, 8 and 8. A
        // corner therefore cannot be made square by giving it 0 while the general radius is
        // non-zero.
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }
        typeArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping only happens when the larger left radius and the larger right radius together
        // fit in the width, and the larger top and bottom radii fit in the height. For example, a
        // width of 100 with a left radius of 60 and a right radius of 50 needs 110, so the image
        // is drawn unclipped with square corners.
        int maxTopRadius = Math.max(leftTopRadius, rightTopRadius);
        int maxBottomRadius = Math.max(leftBottomRadius, rightBottomRadius);
        int maxLeftRadius = Math.max(leftTopRadius, leftBottomRadius);
        int maxRightRadius = Math.max(rightTopRadius, rightBottomRadius);

        int maxHorizontalRadius = maxLeftRadius + maxRightRadius;
        int maxVerticalRadius = maxTopRadius + maxBottomRadius;

        if (viewWidth >= maxHorizontalRadius && viewHeight > maxVerticalRadius) {
            // The path runs clockwise from the end of the top-left corner. Each corner is a
            // quadratic curve whose control point is the view's own corner, so the corners are
            // curved but are not exact circular arcs.
            Path path = new Path();
            path.moveTo(leftTopRadius, 0);
            path.lineTo(viewWidth - rightTopRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, rightTopRadius);
            path.lineTo(viewWidth, viewHeight - rightBottomRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
            path.lineTo(leftBottomRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is cached as floats for onDraw, and both values stay 0 until the first layout.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
