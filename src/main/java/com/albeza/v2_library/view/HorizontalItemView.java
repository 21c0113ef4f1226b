/*
 * Builds a settings-style row from layout attributes, with a left label, right value text and left
 * and right icons. The constructor reads the attributes into fields, inflates the row layout into
 * this view, looks up the child views and calls refreshViews once to push the fields onto them.
 * After construction the public setters change the child views directly without updating the
 * fields, and refreshViews is not run again.
 */
package com.albeza.v2_library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_kqb.R;
import com.blankj.utilcode.util.SpanUtils;

public class HorizontalItemView extends RelativeLayout implements View.OnClickListener {
    private String leftText;
    private String rightText;
    private String hintText;
    private TextView iconRightView;
    private TextView iconLeftView;
    private Drawable iconRight;
    private Drawable iconLeft;
    private TextView rightTextView;
    private RedTipTextView leftTextView;

    private int hintTextColor;
    private int leftTextColor;
    private int rightTextColor;

    private boolean showLeftDraw;
    private boolean showRightDraw;
    private boolean showLeftText;
    private boolean showRightText;
    private Context context;
    private View contentView;
    private LinearLayout rootLayout;

    public HorizontalItemView(Context context) {
        this(context, null);
    }

    public HorizontalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalItemView);
        leftText = typeArray.getString(R.styleable.HorizontalItemView_leftText);
        rightText = typeArray.getString(R.styleable.HorizontalItemView_rightText);
        hintText = typeArray.getString(R.styleable.HorizontalItemView_hivHintText);

        // All four parts are shown unless their attribute is set to false.
        showLeftDraw = typeArray.getBoolean(R.styleable.HorizontalItemView_showLeftDraw, true);
        showRightDraw = typeArray.getBoolean(R.styleable.HorizontalItemView_showRightDraw, true);
        showLeftText = typeArray.getBoolean(R.styleable.HorizontalItemView_showLeftText, true);
        showRightText = typeArray.getBoolean(R.styleable.HorizontalItemView_showRightText, true);

        leftTextColor = typeArray.getColor(R.styleable.HorizontalItemView_leftTextColor,
                getResources().getColor(R.color.unify_txt_color_gray));
        rightTextColor = typeArray.getColor(R.styleable.HorizontalItemView_rightTextColor,
                getResources().getColor(R.color.unify_txt_color_black));
        hintTextColor = typeArray.getColor(R.styleable.HorizontalItemView_hivHintTextColor,
                getResources().getColor(R.color.unify_text_color5));


        // The right icon falls back to the moreback drawable when no attribute is given. The left
        // icon uses -1 as a "not set" marker and then stays null, so only the right icon always
        // has a drawable.
        int defaultIconId = R.drawable.moreback;
        int iconRightID = typeArray.getResourceId(R.styleable.HorizontalItemView_iconRight, defaultIconId);
        iconRight = context.getResources().getDrawable(iconRightID);

        int iconLeftID = typeArray.getResourceId(R.styleable.HorizontalItemView_iconLeft, -1);
        if (iconLeftID != -1) {
            iconLeft = context.getResources().getDrawable(iconLeftID);
        }

        // With attachToRoot set to true, the inflater returns this view itself, so the lookups
        // below search the inflated children that were added to it.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_horizontal_itemview, this, true);
        leftTextView = (RedTipTextView) contentView.findViewById(R.id.tv_hiv_leftText);
        rightTextView = (TextView) contentView.findViewById(R.id.tv_hiv_rightText);
        iconLeftView = (TextView) contentView.findViewById(R.id.tv_hiv_iconLeft);
        iconRightView = (TextView) contentView.findViewById(R.id.tv_hiv_iconRight);
        rootLayout = contentView.findViewById(R.id.rl_itemview);

        refreshViews();

        typeArray.recycle();
    }

    /**
     * 刷新View
     */
    private void refreshViews() {
        if (showLeftText) {
            leftTextView.setVisibility(VISIBLE);
        } else {
            leftTextView.setVisibility(GONE);
        }

        if (showRightText) {
            rightTextView.setVisibility(VISIBLE);
        } else {
            rightTextView.setVisibility(GONE);
        }

        if (showLeftDraw) {
            iconLeftView.setVisibility(VISIBLE);
        } else {
            iconLeftView.setVisibility(GONE);
        }

        if (showRightDraw) {
            iconRightView.setVisibility(VISIBLE);
        } else {
            iconRightView.setVisibility(GONE);
        }

        if (leftText != null) {
            // A label such as "*Name" is shown with the star in red and the rest in the normal
            // left text color. Any other label is set as it is.
            if (leftText.startsWith("*") && leftText.indexOf("*") == 0) {//以*号开头 设置成红色显示
                SpannableStringBuilder spannableString = new SpanUtils().append("*").setForegroundColor(getResources().getColor(R.color.red_f4333c)).append(leftText.substring(1)).create();
                leftTextView.setText(spannableString);
            } else {
                leftTextView.setText(leftText);
            }
        }
        if (iconRight != null) {
            // setCompoundDrawables draws a drawable within its own bounds, so the bounds are first
            // set to the drawable's minimum size. Otherwise the drawable keeps whatever bounds it
            // already had.
            iconRight.setBounds(0, 0, iconRight.getMinimumWidth(), iconRight.getMinimumHeight());
            iconRightView.setCompoundDrawables(null, null, iconRight, null);
        }
        if (iconLeft != null) {
            iconLeft.setBounds(0, 0, iconLeft.getMinimumWidth(), iconLeft.getMinimumHeight());
            iconLeftView.setCompoundDrawables(iconLeft, null, null, null);
        }
        if (rightText != null) {
            rightTextView.setText(rightText);
        }
        if (hintText != null) {
            rightTextView.setHint(hintText);
        }
        
        // The colors always have a value, either from XML or the default resource color.
        rightTextView.setTextColor(rightTextColor);
        leftTextView.setTextColor(leftTextColor);
        rightTextView.setHintTextColor(hintTextColor);

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 设置条目是否可用: 不可用时不响应点击, 右边图标隐藏
     */
    public void setItemEnabled(boolean enabled) {
        // Disabling also hides the right icon. Enabling shows it again even when showRightDraw was
        // false in the layout.
        setEnabled(enabled);
        setClickable(enabled);
        setRightIconVisible(enabled);
    }

    /**
     * 设置右边图标的可见性
     */
    public void setRightIconVisible(boolean visible) {
        iconRightView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTextVisibility(int v) {
        if (rightTextView != null) {
            rightTextView.setVisibility(v);
        }
    }

    /**
     * 返回右边的内容
     */
    public String getRightText() {
        // Returns the displayed text with surrounding whitespace removed, so a value made only of
        // spaces reads as empty.
        return rightTextView.getText().toString().trim();
    }

    public TextView getRightTv() {
        return rightTextView;
    }

    public void setLeftText(String str) {
        leftTextView.setText(str);
    }

    /**
     * This changes the visibility of the whole left text view and takes View.VISIBLE,
     * View.INVISIBLE or View.GONE.
     */
    public void setLeftTextRedTip(int visible) {
        if (leftTextView != null) {
            leftTextView.setVisibility(visible);
        }
    }

    public void setRightBackgroundResource(int resid) {
        rightTextView.setBackgroundResource(resid);
    }

    /**
     * The drawable goes on the left side of the right text view and is sized to its minimum width
     * and height, as in refreshViews.
     */
    public void setRightResource(int drawableRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTextView.setCompoundDrawables(drawable, null, null, null);
    }

    public void setRightText(String text) {
        if (rightTextView != null) {
            rightTextView.setText(text);
        }
    }

    /**
     * 设置右边文本的颜色
     *
     * @param color
     */
    public void setRightTextColor(int color) {
        if (rightTextView != null) {
            rightTextView.setTextColor(color);
        }
    }

    /**
     * The argument is a color resource id that is resolved here, unlike setRightTextColor, which
     * takes a color value.
     */
    public void setRootBackColor(int color) {
        if (rootLayout != null) {
            rootLayout.setBackgroundColor(getResources().getColor(color));
        }
    }

}
