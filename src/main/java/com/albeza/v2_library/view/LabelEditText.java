/*
 * Builds a labelled input row with a label on the left, an edit field and an optional right-hand
 * button. The constructor reads layout attributes into fields, inflates the row into this view and
 * calls applyAttributes once to apply them to the child views. Later setters act on the child
 * views directly. Clicks on the right button come back through onClick and go to an
 * OnRightClickListener if one was set.
 */
package com.albeza.v2_library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.albeza.albeza_v2_kqb.R;
import com.blankj.utilcode.util.SpanUtils;

/**
 * 带标签的输入框
 */
public class LabelEditText extends RelativeLayout implements View.OnClickListener {

    private String labelText;
    private String rightBtnText;

    private TextView labelView;
    private EditText editText;
    private TextView rightBtnView;
    private Context context;
    private String hintText;
    private String digits;

    private Boolean isEdit;
    private boolean showRightBtn;

    private OnRightClickListener rightClickListener;
    private int hintTextColor;
    private int labelTextColor;
    private boolean toLeftGravity;
    private int maxLength;
    private Boolean isNumber;
    private RelativeLayout editBgLayout;
    private int rightTextPadding;

    /**
     * Callback for taps on the right-hand button, which is the only view wired to this class's
     * onClick.
     */
    public interface OnRightClickListener {
        void onRightClick(View v);
    }

    public LabelEditText(Context context) {
        this(context, null);
    }

    public LabelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText);
        digits = typeArray.getString(R.styleable.LabelEditText_digits);
        labelText = typeArray.getString(R.styleable.LabelEditText_labelText);
        hintText = typeArray.getString(R.styleable.LabelEditText_hintText);
        rightBtnText = typeArray.getString(R.styleable.LabelEditText_rightBtnText);

        isEdit = typeArray.getBoolean(R.styleable.LabelEditText_isEdit, true);
        isNumber = typeArray.getBoolean(R.styleable.LabelEditText_isNumber, false);
        showRightBtn = typeArray.getBoolean(R.styleable.LabelEditText_showRightBtn, false);
        // A value of 0 means no length limit, so no filter is installed.
        maxLength = typeArray.getInt(R.styleable.LabelEditText_maxLength, 0);

        hintTextColor = typeArray.getColor(R.styleable.LabelEditText_hintTextColor,
                getResources().getColor(R.color.unify_text_color5));
        labelTextColor = typeArray.getColor(R.styleable.LabelEditText_labelTextColor,
                getResources().getColor(R.color.unify_txt_color_gray));

        toLeftGravity = typeArray.getBoolean(R.styleable.LabelEditText_toLeftGravity, false);
        // This is read as a plain integer, not a dimension, and is used as a pixel value for the
        // field's left padding.
        rightTextPadding = typeArray.getInteger(R.styleable.LabelEditText_rightTextPadding, 0);

        View view = LayoutInflater.from(context).inflate(R.layout.view_label_edittext, this, true);
        labelView = (TextView) view.findViewById(R.id.tv_let_label);
        editText = (EditText) view.findViewById(R.id.et_input);
        rightBtnView = (TextView) view.findViewById(R.id.tv_let_right);
        editBgLayout = view.findViewById(R.id.rl_label_editbg);
        applyAttributes();
        typeArray.recycle();
    }


    /**
     * 更改View的属性
     */
    private void applyAttributes() {
        // isEdit false disables the field and removes its focusability. setEnableEdit later
        // toggles both.
        editText.setEnabled(isEdit);
        editText.setFocusableInTouchMode(isEdit);
        editText.setFocusable(isEdit);
        // The button is hidden by default; showRightBtn must be true in the layout, or
        // setRightBtnVisible must be called.
        rightBtnView.setVisibility(showRightBtn ? VISIBLE : GONE);
        if (labelText != null) {
            // A label such as "*Phone" shows the star in red and the rest in the label color.
            if (labelText.startsWith("*") && labelText.indexOf("*") == 0) {//以*号开头 设置成红色显示
                SpannableStringBuilder spannableString = new SpanUtils().append("*").setForegroundColor(getResources().getColor(R.color.red_f4333c)).append(labelText.substring(1)).create();
                labelView.setText(spannableString);
            } else {
                labelView.setText(labelText);
            }
        }
        if (rightBtnText != null) {
            rightBtnView.setText(rightBtnText);
        }
        if (editText != null) {
            editText.setHint(hintText);
        }
        // The hint and label colors always have a value, either from XML or the default resource color.
        editText.setHintTextColor(hintTextColor);
        labelView.setTextColor(labelTextColor);
        if (toLeftGravity) {
            editText.setGravity(Gravity.LEFT);//所有文字居左对齐
        } else {
            editText.setGravity(Gravity.RIGHT);//所有文字居右对齐
        }

        // Only the left padding is set here, and the top, right and bottom padding become 0,
        // replacing whatever the field had before.
        editText.setPadding(rightTextPadding, 0, 0, 0);
        // The steps below run in a fixed order: number input type, then length filter, then
        // allowed characters. setDigits installs a key listener, which also sets the field's input
        // type, so digits from the layout take precedence over isNumber.
        if (isNumber) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (0 != maxLength) {
            // For example, a maxLength of 11 stops input after 11 characters.
            setFilter(maxLength);
        }

        if (!TextUtils.isEmpty(digits)) {
            setDigits(digits);
        }
        rightBtnView.setOnClickListener(this);

    }

    public boolean requestEditFocus() {
        return editText.requestFocus();
    }

    public void setRightBtnVisible(boolean visible) {
        rightBtnView.setVisibility(visible ? VISIBLE : GONE);
    }

    public String getEditContent() {
        return editText.getText().toString().trim();
    }

    public EditText getEditText() {
        return editText;
    }

    public String getLabel() {
        return labelView.getText().toString();
    }

    public TextView getLabelView() {
        return labelView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_let_right) {
            if (rightClickListener != null) {
                rightClickListener.onRightClick(view);
            }
        }
    }

    /**
     * 设置允许输入的字符
     */
    public void setDigits(String chars) {
        // Only the characters in the given string are accepted. Any earlier key listener,
        // including one installed by setInputType, is replaced.
        editText.setKeyListener(DigitsKeyListener.getInstance(chars));
    }

    public void setEditContent(String content) {
        editText.setText(content);
    }

    /**
     * 设置编辑框内容监听器
     */
    public void setEditListener(TextWatcher listener) {
        // Each call adds another watcher, and the earlier ones stay attached.
        editText.addTextChangedListener(listener);
    }

    /**
     * 设置edittext的字体颜色
     */
    public void setEditTextColor(int colorRes) {
        // Takes a color resource id, whereas setHintTextColor below takes a color value.
        editText.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * 设置edittext的背景颜色
     */
    public void setEditbgColor(@ColorRes int colorRes) {
        editBgLayout.setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * 设置是否允许编辑
     */
    public void setEnableEdit(boolean enable) {
        editText.setEnabled(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setFocusable(enable);
    }

    /**
     * 设置EditText的 过滤长度
     */
    public void setFilter(int num) {
        // Replaces every existing input filter on the field with a single length filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
    }

    public void setHintTextColor(int hintTextColor) {
        this.editText.setHintTextColor(hintTextColor);
    }

    /**
     * 输入类型
     */
    public void setInputType(int typeVal) {
        // Only three values are handled, and any other value leaves the field unchanged.
        // TYPE_CLASS_TEXT does not set the input type directly. Instead it installs a key listener
        // that accepts only the digits 0 to 9 and the letters X and x, while reporting a text
        // input type.
        switch (typeVal) {
            case InputType.TYPE_CLASS_TEXT:
                editText.setKeyListener(new NumberKeyListener() {
                    @Override
                    protected char[] getAcceptedChars() {
                        char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9',
                                '0', 'X', 'x'};
                        return numberChars;
                    }

                    @Override
                    public int getInputType() {
                        return InputType.TYPE_CLASS_TEXT;
                    }
                });

                break;
            // The password variation is set together with the text class.
            case InputType.TYPE_TEXT_VARIATION_PASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case InputType.TYPE_NUMBER_FLAG_DECIMAL:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
    }

    public void setLabel(String content) {
        labelView.setText(content);
    }

    /**
     * 设置label的字体颜色
     */
    public void setLabelTextColor(int colorRes) {
        labelView.setTextColor(getResources().getColor(colorRes));
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        this.rightClickListener = listener;
    }

    public void setRightBackDrawable(Drawable right_back_drawable) {
        if (null != editText) {
            // Sets the background of the edit field, not of the right button.
            editText.setBackgroundDrawable(right_back_drawable);
        }
    }

    /**
     * 设置右侧btn的文字
     */
    public void setRightBtnText(String text) {
        rightBtnView.setText(text);
    }

}
