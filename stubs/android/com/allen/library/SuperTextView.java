/*
 * Stand-in for SuperTextView 2.x (com.allen.library.SuperTextView, lygttpod), which no
 * registry here serves: a row with a left, a center and a right column of three texts each
 * (top, middle, bottom), a left and a right icon, a divider line, and click listeners for the
 * whole row and for the left, center and right texts. Only the members the app calls, and the
 * text attributes its layouts give (declared in the app's res/values/supertextview.xml).
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_kqb.R;

public class SuperTextView extends LinearLayout {

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnLeftTvClickListener {
        void onClickListener();
    }

    public interface OnCenterTvClickListener {
        void onClickListener();
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    private static final int DIVIDER_TOP = 1;
    private static final int DIVIDER_BOTTOM = 2;

    private final ImageView leftIconView;
    private final ImageView rightIconView;
    private final TextView leftTopTextView, leftTextView, leftBottomTextView;
    private final TextView centerTopTextView, centerTextView, centerBottomTextView;
    private final TextView rightTopTextView, rightTextView, rightBottomTextView;
    private final Paint dividerPaint = new Paint();
    private int dividerLineType = DIVIDER_BOTTOM;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setWillNotDraw(false);
        dividerPaint.setColor(0xFFE1E1E1);
        dividerPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density * 0.5f));

        leftIconView = icon(context);
        addView(leftIconView);
        LinearLayout left = column(context, Gravity.START | Gravity.CENTER_VERTICAL);
        leftTopTextView = text(context, left, false);
        leftTextView = text(context, left, true);
        leftBottomTextView = text(context, left, false);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout center = column(context, Gravity.CENTER);
        centerTopTextView = text(context, center, false);
        centerTextView = text(context, center, true);
        centerBottomTextView = text(context, center, false);
        addView(center, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout right = column(context, Gravity.END | Gravity.CENTER_VERTICAL);
        rightTopTextView = text(context, right, false);
        rightTextView = text(context, right, true);
        rightBottomTextView = text(context, right, false);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightIconView = icon(context);
        addView(rightIconView);

        // Only the nine text-string attributes are read here. Text colors, sizes, icons, the
        // divider type and the other attributes the library reads from layout XML are ignored, so
        // views inflated with them keep this stub's defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        setText(leftTopTextView, a.getString(R.styleable.SuperTextView_sLeftTopTextString));
        setText(leftTextView, a.getString(R.styleable.SuperTextView_sLeftTextString));
        setText(leftBottomTextView, a.getString(R.styleable.SuperTextView_sLeftBottomTextString));
        setText(centerTopTextView, a.getString(R.styleable.SuperTextView_sCenterTopTextString));
        setText(centerTextView, a.getString(R.styleable.SuperTextView_sCenterTextString));
        setText(centerBottomTextView, a.getString(R.styleable.SuperTextView_sCenterBottomTextString));
        setText(rightTopTextView, a.getString(R.styleable.SuperTextView_sRightTopTextString));
        setText(rightTextView, a.getString(R.styleable.SuperTextView_sRightTextString));
        setText(rightBottomTextView, a.getString(R.styleable.SuperTextView_sRightBottomTextString));
        a.recycle();
    }

    private static ImageView icon(Context context) {
        ImageView view = new ImageView(context);
        view.setVisibility(GONE);
        return view;
    }

    private static LinearLayout column(Context context, int gravity) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(gravity);
        return column;
    }

    private static TextView text(Context context, LinearLayout column, boolean middle) {
        TextView view = new TextView(context);
        if (!middle) {
            view.setVisibility(GONE);
        }
        column.addView(view);
        return view;
    }

    private SuperTextView setText(TextView view, CharSequence text) {
        view.setText(text);
        if (view != leftTextView && view != centerTextView && view != rightTextView) {
            view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
        return this;
    }

    public SuperTextView setLeftTopString(CharSequence string) {
        return setText(leftTopTextView, string);
    }

    public SuperTextView setLeftString(CharSequence string) {
        return setText(leftTextView, string);
    }

    public SuperTextView setLeftBottomString(CharSequence string) {
        return setText(leftBottomTextView, string);
    }

    public SuperTextView setCenterTopString(CharSequence string) {
        return setText(centerTopTextView, string);
    }

    public SuperTextView setCenterString(CharSequence string) {
        return setText(centerTextView, string);
    }

    public SuperTextView setRightTopString(CharSequence string) {
        return setText(rightTopTextView, string);
    }

    public SuperTextView setRightString(CharSequence string) {
        return setText(rightTextView, string);
    }

    public SuperTextView setRightBottomString(CharSequence string) {
        return setText(rightBottomTextView, string);
    }

    public String getRightString() {
        return rightTextView.getText().toString();
    }

    public TextView getLeftTopTextView() {
        return leftTopTextView;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getLeftBottomTextView() {
        return leftBottomTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTopTextView() {
        return rightTopTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public SuperTextView setLeftTextColor(int color) {
        leftTextView.setTextColor(color);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        centerTextView.setTextColor(color);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        rightTextView.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftTopTextIsBold(boolean isBold) {
        leftTopTextView.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    public SuperTextView setLeftTextIsBold(boolean isBold) {
        leftTextView.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    public SuperTextView setLeftTvDrawableRight(Drawable drawable) {
        return drawableRight(leftTextView, drawable);
    }

    public SuperTextView setCenterTvDrawableRight(Drawable drawable) {
        return drawableRight(centerTextView, drawable);
    }

    private SuperTextView drawableRight(TextView view, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] current = view.getCompoundDrawables();
        view.setCompoundDrawables(current[0], current[1], drawable, current[3]);
        return this;
    }

    public SuperTextView setLeftIcon(Drawable drawable) {
        leftIconView.setImageDrawable(drawable);
        leftIconView.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setRightIcon(Drawable drawable) {
        rightIconView.setImageDrawable(drawable);
        rightIconView.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    /** 0 none, 1 top, 2 bottom, 3 both. */
    public SuperTextView setDividerLineType(int dividerLineType) {
        this.dividerLineType = dividerLineType;
        invalidate();
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : (View v) -> listener.onClickListener(this));
        return this;
    }

    public SuperTextView setLeftTvClickListener(final OnLeftTvClickListener listener) {
        leftTextView.setOnClickListener(listener == null ? null : (View v) -> listener.onClickListener());
        return this;
    }

    public SuperTextView setCenterTvClickListener(final OnCenterTvClickListener listener) {
        centerTextView.setOnClickListener(listener == null ? null : (View v) -> listener.onClickListener());
        return this;
    }

    public SuperTextView setRightTvClickListener(final OnRightTvClickListener listener) {
        rightTextView.setOnClickListener(listener == null ? null : (View v) -> listener.onClickListener());
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = dividerPaint.getStrokeWidth() / 2;
        if ((dividerLineType & DIVIDER_TOP) != 0) {
            canvas.drawLine(0, half, getWidth(), half, dividerPaint);
        }
        if ((dividerLineType & DIVIDER_BOTTOM) != 0) {
            canvas.drawLine(0, getHeight() - half, getWidth(), getHeight() - half, dividerPaint);
        }
    }
}
