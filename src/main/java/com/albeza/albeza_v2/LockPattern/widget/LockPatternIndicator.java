/*
 * Draws a small three-by-three dot grid that marks which cells a gesture passed through, a
 * miniature of a LockPatternView pattern. setIndicator and resetIndicator replace the marked set
 * and request a redraw, and onDraw colors each of the nine dots from that set.
 */
package com.albeza.albeza_v2.LockPattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势指示: 小九宫格, 标出第一次画下的手势经过的点
 */
public class LockPatternIndicator extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#A5A5A5");
    private static final int COLOR_SELECTED = Color.parseColor("#3A8CFF");

    /**
     * Holds cell indexes 0..8 from Cell.getIndex. Order and duplicates make no difference, because
     * drawing only asks whether an index is contained.
     */
    private final List<Integer> selectedIndexes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LockPatternIndicator(Context context) {
        this(context, null);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // One density-independent pixel, which is the outline width of unselected dots.
        paint.setStrokeWidth(density);
    }

    public void setIndicator(List<LockPatternView.Cell> pattern) {
        selectedIndexes.clear();
        for (LockPatternView.Cell cell : pattern) {
            selectedIndexes.add(cell.getIndex());
        }
        invalidate();
    }

    public void resetIndicator() {
        selectedIndexes.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is a 40dp square. resolveSize keeps it under an AT_MOST spec and
        // gives way to an EXACTLY spec.
        int size = (int) (40 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dots fit the largest centered square. For example, a 120x150 view gives side 120,
        // cell 40 and top offset 15, so index 5 (row 1, column 2) is centered at (100, 75) with
        // radius 10.
        float side = Math.min(getWidth(), getHeight());
        float cell = side / 3f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        for (int index = 0; index < 9; index++) {
            boolean selected = selectedIndexes.contains(index);
            paint.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            paint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(left + (index % 3 + 0.5f) * cell, top + (index / 3 + 0.5f) * cell, cell / 4, paint);
        }
    }
}
