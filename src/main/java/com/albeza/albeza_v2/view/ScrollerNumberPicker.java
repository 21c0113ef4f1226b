/*
 * Drag wheel that draws a list of strings five rows tall, with the selected one centred between
 * two lines and drawn larger and darker. A touch drag adds to offset, and each time offset passes
 * half a row, selected moves by one and onItemSelecting is reported. Lifting the finger drops the
 * leftover offset and reports onItemCheck. setData and setDefault reset the offset and redraw, and
 * selected stays a valid index whenever the list is not empty.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 上下拖动选择一项, 选中项显示在中间
 */
public class ScrollerNumberPicker extends View {

    public interface OnSelectListener {
        /** 停止滚动后选中 */
        void onItemCheck(int id, String text);

        /** 滚动中经过 */
        void onItemSelecting(int id, String text);
    }

    /**
     * Rows shown at once; the view height is split into this many equal rows.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener onSelectListener;
    /**
     * Index of the centred item; 0 when the list is empty.
     */
    private int selected;
    /** 拖动中相对选中项的偏移(像素) */
    private float offset;
    /**
     * Y of the previous touch event, so each move adds only the distance since that event.
     */
    private float lastY;

    public ScrollerNumberPicker(Context context) {
        this(context, null);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(15 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(17 * density);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    public void setData(List<String> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void setDefault(int index) {
        if (data.isEmpty()) {
            selected = 0;
        } else {
            // Clamped into range: with 10 items, 12 gives 9 and -3 gives 0.
            selected = Math.max(0, Math.min(index, data.size() - 1));
        }
        offset = 0;
        invalidate();
    }

    public int getListSize() {
        return data.size();
    }

    /** 选中项的序号 */
    public int getSelected() {
        return selected;
    }

    /** 选中项的文字, 没有数据时为 "" */
    public String getSelectedText() {
        return data.isEmpty() ? "" : data.get(selected);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private float itemHeight() {
        // Before layout the height is 0, so the row height falls back to 2.5 times the selected
        // text size, the same figure onMeasure uses.
        return getHeight() > 0 ? (float) getHeight() / VISIBLE_ITEMS : selectedPaint.getTextSize() * 2.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is five rows of that size: at density 2 the text is 34 px, a row 85 px
        // and the view 425 px; resolveSize then keeps it within the parent's limit.
        int height = (int) (selectedPaint.getTextSize() * 2.5f * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // The two lines frame the centre row, half a row above and below the middle.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        for (int i = 0; i < data.size(); i++) {
            // Items are placed relative to the selected one, which sits at the centre when offset
            // is 0; item i is (i - selected) rows away, shifted by the drag.
            float y = centerY + (i - selected) * itemHeight + offset;
            // Items lying more than a row beyond the top or bottom edge are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Whichever item lies within half a row of the centre gets the larger, darker paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? selectedPaint : textPaint;
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down just enough to centre the glyphs vertically on y.
            canvas.drawText(data.get(i), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag; returning true keeps the
                // rest of the gesture coming to this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example with 50 px rows: a 30 px drag down makes offset 30, past the half row of
                // 25, so the item above becomes selected and offset drops to -20, leaving the
                // drawn positions where they were. At the first or last item the loops stop and
                // offset keeps growing, so the list follows the finger until release.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Whole items passed while dragging move the selection.
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                    notifySelecting();
                }
                // The same stepping in the other direction, for a drag upward.
                while (offset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                    notifySelecting();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover offset is dropped, so the selected item snaps to the centre before
                // onItemCheck reports it.
                offset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.onItemCheck(selected, getSelectedText());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void notifySelecting() {
        if (onSelectListener != null) {
            onSelectListener.onItemSelecting(selected, getSelectedText());
        }
    }
}
