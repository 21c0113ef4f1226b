/*
 * Lets an edit field scroll its own text while it sits inside a scrolling parent. onMeasure works
 * out whether the text is taller than the field. While it can scroll, onTouchEvent asks the parent
 * not to intercept touches. onScrollChanged hands the gesture back once the text reaches its top
 * or bottom, and dispatchTouchEvent then cancels the rest of that gesture until the next finger
 * down.
 */
package com.albeza.v2_library.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带有ScrollView的EditText，用来进行解决滑动冲突
 */
public class EditTextWithScrollView extends AppCompatEditText {
    private int scrollRange;// edittext中文本行数的高度减去edittext的高度  正常在0-这个值之间
    private boolean canScroll;
    /**
     * Set when the text scrolls to either end, and cleared on each ACTION_DOWN.
     */
    private boolean scrolledToEdge = false;

    public EditTextWithScrollView(Context context) {
        super(context);
        init();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    private boolean isScrollable() {
        //计算edittext中文本行数的高度（有可能输入的文字超出了edittext的高度）减去edittext的高度
        int scrollY = getScrollY();
        //注意此处，getLayout方法，一直为null，要使用onMeasure方法中获取
        Layout layout = getLayout();
        // Example: a text layout of 500px in a 300px view with 20px top and bottom padding gives
        // 500 - 260 = 240. A negative range, where the text is shorter than the field, also
        // returns false below, because a scrollY of 0 fails both tests.
        scrollRange = (layout.getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom()));
        if (scrollRange == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollRange - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            scrolledToEdge = false;
        }
        if (scrolledToEdge) {
            // Once an edge has been reached, later events of the same gesture reach the field as
            // cancels, so the parent keeps scrolling without the field reacting.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    //onMeasure的方法，在不定高度的控件指定高度大小的时候，会调用。
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        canScroll = isScrollable();
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        if (vert == scrollRange || vert == 0) {
            //允许父容器拦截touch事件。
            getParent().requestDisallowInterceptTouchEvent(false);
            scrolledToEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean value = super.onTouchEvent(event);
        if (canScroll) {//当前界面可以滚动
            if (!scrolledToEdge) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {//当前界面不能滚动
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return value;
    }
}
