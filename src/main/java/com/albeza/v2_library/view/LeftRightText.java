/*
 * Shows a row with a left text and a right text, plus an optional second text beside the right
 * one, all inflated from one layout and styled from LeftRightText XML attributes. The constructor
 * reads text, colors, size, typeface styles, gravity, single-line mode and an optional right icon
 * into fields. It then inflates the layout, finds the three text views and calls applyStyle to
 * push the fields onto them. After construction the public setters and getters act directly on
 * those views, and the color setters take resource ids that they resolve through getResources.
 */
package com.albeza.v2_library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.albeza.albeza_v2_kqb.R;
import common.base.lib.util.DensityUtil;

public class LeftRightText extends RelativeLayout {
    private String leftText;
    private int backgroundColor;
    private String rightText;
    private boolean toRight;
    private int leftTextColor;
    private int rightTextColor;
    private float rightTextSize;
    private boolean singleLine = false;
    /**
     * Right text size used when right_text_size is absent; setTextSize treats it as scaled pixels.
     */
    private final float defaultTextSize = 15f;

    private TextView leftTextView, rightTextView, rightLeftTextView;
    private View rootView;

    /**
     * The color is a resource id resolved here, not a color value.
     */
    public void setRightTextWithColor(CharSequence text, int color){
        rightTextView.setText(text);
        rightTextView.setTextColor(getResources().getColor(color));
    }

    public String getLeftText() {
        return leftTextView.getText().toString();
    }

    public TextView getRTextView() {
        return rightTextView;
    }

    /**
     * Trimmed, unlike getRightText, which returns the text as shown; getRTextView and
     * getRighTextView both return this same view.
     */
    public String getRighText() {
        return rightTextView.getText().toString().trim();
    }
    public TextView getRighTextView() {
        return rightTextView;
    }

    public String getRightText() {
        return rightTextView.getText().toString();
    }

    public void setLeftText(CharSequence leftString) {
        this.leftTextView.setText(leftString);
    }

    public void setLeftTextColor(int id) {
        leftTextView.setTextColor(getResources().getColor(id));
    }

    /**
     * style is a Typeface style constant such as Typeface.BOLD, turned into the default typeface
     * with that style.
     */
    public void setLeftTextStyle(int style) {
        if (leftTextView != null){
            leftTextView.setTypeface(Typeface.defaultFromStyle(style));
        }
    }

    /**
     * The first call shows the view and it stays visible; this class has no setter that hides it
     * again.
     */
    public void setRightLeftText(String text) {
        if (rightLeftTextView != null){
            rightLeftTextView.setVisibility(View.VISIBLE);
            rightLeftTextView.setText(text);
        }
    }

    public void setRightText(CharSequence rightString) {
        // Null and empty input both set the text to "".
        if (!TextUtils.isEmpty(rightString)){
            this.rightTextView.setText(rightString);
        }else{
            this.rightTextView.setText("");
        }
    }

    public void setRightTextClick(@Nullable View.OnClickListener listener){
        if (rightTextView != null){
            rightTextView.setOnClickListener(listener);
        }
    }

    public void setRightTextColor(int id) {
        rightTextView.setTextColor(getResources().getColor(id));
    }

    /**
     * Plain setTextSize, so size is in scaled pixels.
     */
    public void setRightTextSize(int size) {
        if (rightTextView != null){
            rightTextView.setTextSize(size);
        }
    }

    public void setRightTextStyle(int style) {
        if (rightTextView != null){
            rightTextView.setTypeface(Typeface.defaultFromStyle(style));
        }
    }



    public LeftRightText(Context context) {
        this(context, null);
    }

    public LeftRightText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.LeftRightText);
        this.leftText = ta.getString(R.styleable.LeftRightText_left_Text);
        this.rightText = ta.getString(R.styleable.LeftRightText_right_Text);
        this.rightTextSize = ta.getFloat(R.styleable.LeftRightText_right_text_size, defaultTextSize);
        this.rightTextColor = ta.getColor(R.styleable.LeftRightText_lrtRightColor, getResources().getColor(R.color.lrt_grey));
        this.leftTextColor = ta.getColor(R.styleable.LeftRightText_lrtLeftColor, getResources().getColor(R.color.lrt_textColor));
        this.rightTextColor = ta.getColor(R.styleable.LeftRightText_lrtRightColor, getResources().getColor(R.color.right_text_color));
        this.leftTextColor = ta.getColor(R.styleable.LeftRightText_lrtLeftColor, getResources().getColor(R.color.left_text_color));
        this.backgroundColor = ta.getColor(R.styleable.LeftRightText_background_Color, getResources().getColor(R.color.white));
        // The right text aligns right unless to_right is false.
        this.toRight = ta.getBoolean(R.styleable.LeftRightText_to_right, true);
        this.singleLine = ta.getBoolean(R.styleable.LeftRightText_singleLine, false);
        // -1 means no icon; only a real resource id loads a drawable.
        iconResId = ta.getResourceId(R.styleable.LeftRightText_iconRightText, -1);
        if (iconResId != -1){
            rightIcon = context.getResources().getDrawable(iconResId);
        }
        // 0 is Typeface.NORMAL, used for both texts when the style attributes are absent.
        leftTextStyle = ta.getInt(R.styleable.LeftRightText_leftTextStyle, 0);
        rightTextStyle = ta.getInt(R.styleable.LeftRightText_rightTextStyle, 0);
        // Inflation comes after every attribute read so that applyStyle sees the final values.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_left_right_text, this, true);
        leftTextView =  rootView.findViewById(R.id.tv_left);
        rightTextView =  rootView.findViewById(R.id.tv_right);
        rightLeftTextView =  rootView.findViewById(R.id.tv_right_left);

        applyStyle();
        ta.recycle();
    }

    /**
     * Declared without initializers, so the values assigned in the constructor are kept.
     */
    private int leftTextStyle, rightTextStyle;

    private int iconResId;
    private Drawable rightIcon;

    private void applyStyle() {
        if (leftTextView != null){
            leftTextView.setText(leftText);
            leftTextView.setTypeface(Typeface.defaultFromStyle(leftTextStyle));
        }
        if (rightTextView != null){
            rightTextView.setText(rightText);
            rightTextView.setTypeface(Typeface.defaultFromStyle(rightTextStyle));
        }
        if (rightIcon != null){
            // Bounds come from the drawable's minimum size; the icon sits right of the right text
            // with 10dp padding.
            rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
            rightTextView.setCompoundDrawablePadding(DensityUtil.dp2px(10));
            rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);
        }
        leftTextView.setTextColor(leftTextColor);
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setTextSize(rightTextSize);
        rootView.setBackgroundColor(backgroundColor);
        rightTextView.setSingleLine(singleLine);

        // When toRight is false the gravity is set to NO_GRAVITY rather than to left.
        rightTextView.setGravity(toRight ? Gravity.RIGHT : Gravity.NO_GRAVITY);
    }
}
