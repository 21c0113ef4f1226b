/*
 * Shows a touchable three-by-three grid on which the user draws a gesture by dragging across
 * points, and each touched point joins the pattern once, in touch order. onTouchEvent builds the
 * pattern list, onDraw renders that list in the current display mode, and on finger up the
 * listener receives a copy. The host responds through setPattern, clearPatternDelayed and
 * cancelClearPattern. A delayed clear resets the grid and reports onPatternCleared, and a new
 * touch cancels any clear that is still pending.
 */
package com.albeza.albeza_v2.LockPattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.albeza.albeza_v2.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码九宫格: 按下后划过的点连成手势, 抬起时交给监听
 */
public class LockPatternView extends View {

    public interface OnPatternListener {
        /** 手势被清除 */
        void onPatternCleared();

        /** 手势画完(抬起手指) */
        void onPatternDetected(List<Cell> pattern);
    }

    public enum DisplayMode {
        DEFAULT, ERROR
    }

    /**
     * 九宫格中的一个点; 每个位置只有一个实例, 所以两个手势可直接用 equals 比较
     */
    public static class Cell {
        /**
         * Filled once in the static block. Cell.of hands out these shared instances, and a row or
         * column outside 0..2 throws ArrayIndexOutOfBoundsException.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        /** 0..8, 从左上角按行数 */
        public int getIndex() {
            // For example, row 2, column 1 gives 2*3+1 = 7.
            return row * 3 + column;
        }
    }

    private static final int COLOR_NORMAL = Color.parseColor("#A5A5A5");
    private static final int COLOR_SELECTED = Color.parseColor("#3A8CFF");
    private static final int COLOR_ERROR = Color.parseColor("#F4333C");

    /**
     * The ordered cells of the current gesture, with no duplicates because addCell checks first.
     * onDraw reads this list, and a copy goes to the listener.
     */
    private final List<Cell> pattern = new ArrayList<>();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener onPatternListener;
    private DisplayMode displayMode = DisplayMode.DEFAULT;
    private boolean tactileFeedbackEnabled;
    /**
     * True from finger down until up or cancel. Only then does onDraw add the trailing line to
     * touchX, touchY.
     */
    private boolean drawing;
    private float touchX, touchY;

    /**
     * Posted by clearPatternDelayed. Unlike the private clearPattern, it also tells the listener
     * that the pattern was cleared.
     */
    private final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
            if (onPatternListener != null) {
                onPatternListener.onPatternCleared();
            }
        }
    };

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setStrokeWidth(2 * density);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        onPatternListener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    /**
     * DEFAULT 清空当前手势; ERROR 把当前手势显示为错误
     */
    public void setPattern(DisplayMode mode) {
        displayMode = mode;
        // ERROR keeps the cells, so the same gesture is redrawn in the error color.
        if (mode == DisplayMode.DEFAULT) {
            pattern.clear();
        }
        invalidate();
    }

    public void clearPatternDelayed(long delay) {
        // Removing first keeps at most one clear pending, so the latest delay wins.
        removeCallbacks(clearPatternRunnable);
        postDelayed(clearPatternRunnable, delay);
    }

    public void cancelClearPattern() {
        removeCallbacks(clearPatternRunnable);
    }

    private void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.DEFAULT;
        invalidate();
    }

    private float cellWidth() {
        // Cell sizes come from the area inside the padding. For example, width 300 with no padding
        // gives cellWidth 100, centerX(2) = 250 and, for a square view, radius 30.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + (column + 0.5f) * cellWidth();
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * cellHeight();
    }

    private float radius() {
        return Math.min(cellWidth(), cellHeight()) * 0.3f;
    }

    private Cell hitCell(float x, float y) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Scans in row-major order, and the first cell whose center
                // CommonUtils.isWithinRadius accepts within radius() wins. A point between circles
                // hits nothing.
                if (CommonUtils.isWithinRadius(x, y, radius(), centerX(j), centerY(i), 0)) {
                    return Cell.of(i, j);
                }
            }
        }
        return null;
    }

    private void addCell(float x, float y) {
        Cell cell = hitCell(x, y);
        // Points off every circle, or on a cell already in the pattern, are ignored, so haptic
        // feedback fires only when a new cell is added.
        if (cell != null && !pattern.contains(cell)) {
            pattern.add(cell);
            if (tactileFeedbackEnabled) {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves events unconsumed while the view is disabled.
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pending clear is cancelled first, so a clear left over from an earlier error
                // cannot wipe the gesture just started. clearPattern also returns the view to
                // DEFAULT mode.
                cancelClearPattern();
                clearPattern();
                drawing = true;
                addCell(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Batched historical samples are checked first, in order, so a quick swipe across
                // a cell between two move events still adds that cell.
                for (int h = 0; h < event.getHistorySize(); h++) {
                    addCell(event.getHistoricalX(h), event.getHistoricalY(h));
                }
                addCell(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                addCell(touchX, touchY);
                if (!pattern.isEmpty() && onPatternListener != null) {
                    // The listener gets a copy, so later clearing of this view's list leaves the
                    // listener's list unchanged. A gesture that touched no cell is not reported.
                    onPatternListener.onPatternDetected(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                if (onPatternListener != null) {
                    onPatternListener.onPatternCleared();
                }
                break;
        }
        invalidate();
        // Consuming the down event keeps the move and up events of the same gesture coming to this
        // view.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Makes the view a square of the smaller measured side. When one side measured zero, the
        // larger side is used, so 1080x0 becomes 1080x1080.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The display mode picks one color for both the connecting lines and the selected circles.
        int activeColor = displayMode == DisplayMode.ERROR ? COLOR_ERROR : COLOR_SELECTED;
        float r = radius();
        linePaint.setColor(activeColor);
        for (int k = 1; k < pattern.size(); k++) {
            Cell a = pattern.get(k - 1);
            Cell b = pattern.get(k);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), linePaint);
        }
        if (drawing && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            // The rubber-band segment from the last added cell to the finger, drawn only
            // mid-gesture.
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, linePaint);
        }
        // Circles are drawn after the lines, so rings and inner dots sit on top of them. Each
        // selected cell also gets a filled dot one third of the ring radius.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                boolean selected = pattern.contains(Cell.of(i, j));
                circlePaint.setColor(selected ? activeColor : COLOR_NORMAL);
                circlePaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(centerX(j), centerY(i), r, circlePaint);
                if (selected) {
                    circlePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(centerX(j), centerY(i), r / 3, circlePaint);
                }
            }
        }
    }
}
