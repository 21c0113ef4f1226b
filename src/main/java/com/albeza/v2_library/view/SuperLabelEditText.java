/*
 * A form row that inflates a label, an input field and a trailing unit text and configures them
 * from XML attributes of the LabelEditText styleable. The constructor copies each attribute into a
 * field, inflates the layout into this LinearLayout, finds the three child views and only then
 * calls applyAttributes, which needs those views. After construction the public setters act on the
 * child views directly and do not update the fields read from XML.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.albeza.albeza_v2_kqb.R;
import com.blankj.utilcode.util.SpanUtils;

public class SuperLabelEditText extends LinearLayout {

    private EditText editText;
    private TextView labelView, rightTextView;
    private String labelText, hintText, rightBtnText,digits;
    private Boolean isEdit,isNumber;
    /**
     * hintTextColor uses -1 to mean no colour was given, and maxLength uses 0 to mean no length
     * limit; applyAttributes checks for these sentinels.
     */
    private int labelTextColor, hintTextColor, rightTextPadding, maxLength;
    private boolean showRightBtn, toLeftGravity;
    private Context context;

    public SuperLabelEditText(Context context) {
        this(context, null);
    }

    public SuperLabelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperLabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The values are copied into fields before recycle is called at the end, so the array is
        // not needed after applyAttributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText);

        digits = typedArray.getString(R.styleable.LabelEditText_digits);
        labelText = typedArray.getString(R.styleable.LabelEditText_labelText);
        hintText = typedArray.getString(R.styleable.LabelEditText_hintText);
        rightBtnText = typedArray.getString(R.styleable.LabelEditText_rightBtnText);
        isEdit = typedArray.getBoolean(R.styleable.LabelEditText_isEdit, true);
        isNumber = typedArray.getBoolean(R.styleable.LabelEditText_isNumber, false);
        showRightBtn = typedArray.getBoolean(R.styleable.LabelEditText_showRightBtn, true);
        // Defaults: maxLength 0 installs no filter, hint colour -1 keeps the layout's hint colour,
        // and the label colour falls back to a resource colour.
        maxLength = typedArray.getInt(R.styleable.LabelEditText_maxLength, 0);
        hintTextColor = typedArray.getColor(R.styleable.LabelEditText_hintTextColor, -1);
        labelTextColor = typedArray.getColor(R.styleable.LabelEditText_labelTextColor, getResources().getColor(R.color.unify_text_color4));
        toLeftGravity = typedArray.getBoolean(R.styleable.LabelEditText_toLeftGravity, false);
        rightTextPadding = typedArray.getInteger(R.styleable.LabelEditText_rightTextPadding, 0);
        // With attachToRoot true the layout is added to this view and inflate returns this, so the
        // finds below search this row.
        View view = LayoutInflater.from(context).inflate(R.layout.view_super_label_edittext, this, true);
        labelView = (TextView) view.findViewById(R.id.tv_title);
        editText = (EditText) view.findViewById(R.id.et_content);
        rightTextView = (TextView) view.findViewById(R.id.tv_unit);
        // Must run after the three finds, since applyAttributes writes to the child views.
        applyAttributes();
        typedArray.recycle();
    }

    private void applyAttributes() {
        // Editability, touch focus and focus are switched together, so a read-only field can
        // neither be typed into nor take focus.
        this.editText.setEnabled(isEdit);
        this.editText.setFocusableInTouchMode(isEdit);
        this.editText.setFocusable(isEdit);
        this.rightTextView.setVisibility(showRightBtn?VISIBLE:GONE);
        if (labelText != null) {
            // A label starting with an asterisk is shown as a red asterisk followed by the rest,
            // e.g. "*Name" becomes a red * plus "Name", built as spanned text by SpanUtils.
            if (labelText.startsWith("*")&&labelText.indexOf("*")==0) {
                SpannableStringBuilder labelStr = new SpanUtils().append("*").setForegroundColor(getResources().getColor(R.color.red_f4333c)).append(labelText.substring(1)).create();
                this.labelView.setText(labelStr);
            } else {
                this.labelView.setText(labelText);
            }
        }
        if (rightBtnText != null) {
            this.rightTextView.setText(rightBtnText);
        }
        if (this.editText != null) {
            // A missing hintText attribute passes null, leaving no hint.
            this.editText.setHint(hintText);
        }

        if (hintTextColor != -1) {
            this.editText.setHintTextColor(hintTextColor);
        }
        // The label color always has a value, either from XML or the default resource color.
        this.labelView.setTextColor(labelTextColor);
        // Input text is right-aligned unless toLeftGravity is set; it is vertically centred either
        // way.
        if (this.toLeftGravity) {
            this.editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            this.editText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        // The number input type is applied before digits, so when both attributes are given the
        // digits key listener set last is the one left on the field.
        if (this.isNumber) {
            this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (this.maxLength != 0) {
            setFilter(maxLength);
        }
        if(!TextUtils.isEmpty(digits)){
            setDigits(digits);
        }
    }

    /**
     * 获取焦点
     *
     * @return true 获取成功;false 获取失败
     */
    public boolean requestEditFocus() {
        // Returns the result of requestFocus, which is false when the field is not focusable, for
        // example when isEdit was false or setEnableEdit(false) was called.
        return editText.requestFocus();
    }

    /**
     * 设置单位是否显示
     *
     * @param isVisible true 显示 false 不显示
     */
    public void setRightVisible(boolean isVisible) {
        rightTextView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 获取用户输入
     *
     * @return 用户输入
     */
    public String getEditContent() {
        // Leading and trailing whitespace is removed, so input of only spaces comes back as an
        // empty string.
        return editText.getText().toString().trim();
    }

    /**
     * 获取输入框
     *
     * @return 输入框
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * 获取输入中的标题
     *
     * @return 标题
     */
    public String getLabel() {
        // Returns the shown label text; a label set from XML with a leading asterisk still
        // includes the asterisk character.
        return labelView.getText().toString();
    }

    /**
     * 获取标题
     *
     */
    public TextView getLabelView() {return labelView;}

    /**
     * 设置editText只能输入 digits字符串中的东西
     *
     * @param digits 能输入的字符串
     */
    public void setDigits(String digits) {
        // Replaces any key listener set earlier, including the one installed by setInputType(1).
        this.editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /**
     * EditText中的文字
     */
    public void setEditContent(String content) {
        // Sets the field text, which also notifies any watchers added through setEditListener.
        this.editText.setText(content);
    }

    /**
     * 设置监听输入
     *
     * @param listener 监听
     */
    public void setEditListener(TextWatcher listener) {
        // Each call adds another watcher; earlier watchers stay registered and all of them are
        // notified.
        this.editText.addTextChangedListener(listener);
    }


    /**
     * Set edittext color
     *
     * @param editTextColorId
     */
    public void setEditTextColor(int editTextColorId) {
        // Takes a colour resource id and resolves it, unlike setHintTextColor, which takes a
        // colour value.
        this.editText.setTextColor(this.getResources().getColor(
                editTextColorId));
    }

    /**
     * set the content background color
     *
     * @param editbgColorID
     */
    public void setEditbgColor(@ColorRes int editbgColorID) {
        this.editText.setBackgroundColor(this.getResources().getColor(
                editbgColorID));
    }

    /**
     * set the content whether to can edit
     *
     * @param enableEdit
     */
    public void setEnableEdit(boolean enableEdit) {
        // The enabled state and the focusability change together.
        this.editText.setEnabled(enableEdit);
        this.editText.setFocusableInTouchMode(enableEdit);
        this.editText.setFocusable(enableEdit);
    }

    /**
     * 最大可输入字符数
     * @param length the max length
     */
    public void setFilter(int length) {
        // Replaces all current input filters with this single length filter.
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * hint text color
     *
     * @param hintTextColor
     */
    public void setHintTextColor(int hintTextColor) {
        // Takes a colour value directly, not a resource id.
        this.editText.setHintTextColor(hintTextColor);
    }

    /**
     * 设置输入类型
     * @param inputType  <ul>
     *                   <li>{1}:数字和x
     *                   <li>{128}:密码
     *                   <li>{8192}:小数
     *                   </ul>
     */
    public void setInputType(int inputType) {
        // Codes are matched literally; 128 and 8192 equal InputType.TYPE_TEXT_VARIATION_PASSWORD
        // and TYPE_NUMBER_FLAG_DECIMAL, and any other value leaves the field unchanged.
        switch (inputType) {
            case 128:
                this.editText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 8192:
                this.editText.setInputType(
                        InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType
                                .TYPE_CLASS_NUMBER);
                break;
            case 1:
                // Code 1 restricts typing to digits and X or x while reporting a text input type,
                // so the soft keyboard offers letters and the letter X can be entered.
                this.editText.setKeyListener(new NumberKeyListener() {
                    @Override
                    protected char[] getAcceptedChars() {
                        char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X','x'};
                        return numberChars;
                    }

                    @Override
                    public int getInputType() {
                        return android.text.InputType.TYPE_CLASS_TEXT;
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * set the title content
     *
     * @param title
     */
    public void setLabel(String title) {
        // Sets plain text; unlike the XML label, a leading asterisk is not coloured.
        this.labelView.setText(title);
    }

    /**
     * set the title text color
     *
     * @param labelColorId
     */
    public void setLabelTextColor(int labelColorId) {
        this.labelView.setTextColor(this.getResources().getColor(
                labelColorId));
    }

    /**
     * set the edit text background
     *
     * @param right
     */
    public void setRightBackDrawable(Drawable right) {
        if (this.editText != null) {
            // Replaces the input field's own background with the given drawable.
            this.editText.setBackgroundDrawable(right);
        }
    }

    /**
     * set the right text
     *
     * @param right
     */
    public void setRightText(String right) {
        // Changes only the text; the view's visibility is controlled separately by
        // setRightVisible.
        this.rightTextView.setText(right);
    }

}
