/*
 * Builds a labelled input row: a label on the left, an EditText, and a right icon that can act as
 * a clear button, all inflated from one layout and configured from LabelEditText XML attributes.
 * The three-argument constructor reads every attribute into fields, inflates the layout and finds
 * the child views, and only then calls applyAttributes, which pushes those fields onto the views.
 * When an icon resource is given, setupListeners swaps the icon's click handler for one that
 * empties the text and then forwards to onClick. It also ties the icon's visibility to focus and
 * text changes. Callers hear about icon taps through OnRightClickListener, and the public setters
 * change the child views directly after construction.
 */
package com.albeza.v2_library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.albeza.albeza_v2_kqb.R;
import common.base.lib.util.DensityUtil;
import com.blankj.utilcode.util.SpanUtils;

/**
 * Describe: 自定义左边提示文字和右边可清除的EditText
 */
public class LabelEditTextCleared extends RelativeLayout implements View.OnClickListener {
    private String hintText;
    private TextView labelView;
    private RelativeLayout editBgLayout;
    private EditText editText;
    private Context context;
    ImageView rightIcon;
    private String labelText;
    private String rightBtnText;
    private String digits;
    /**
     * Sets only the icon's starting visibility; once setupListeners runs, focus and text changes
     * show or hide it.
     */
    private boolean showRightBtn;
    /**
     * Boxed value, always set from isEdit (default true) by the constructor before applyAttributes
     * unboxes it.
     */
    private Boolean editable;
    private Boolean numberMode;
    /**
     * Zero means no length filter is installed; any other value becomes a single LengthFilter.
     */
    private int maxLength;
    private int hintTextColor;
    private int labelTextColor;
    /**
     * Drawable resource for the right icon, or -1 when iconRightTag is absent; only a value other
     * than -1 turns on the clear-button behaviour.
     */
    private int rightIconTag;
    /**
     * True left-aligns the input text; false right-aligns it.
     */
    private boolean toLeftGravity;

    /**
     * edittext 左侧内边距
     */
    private int rightTextPadding;

    /**
     * Receives taps on the right icon through onClick; may stay null, in which case taps are
     * ignored.
     */
    private OnRightClickListener rightClickListener;
    public interface OnRightClickListener{
        public void onRightClick(View view);
    }

    /**
     * Delegates with no attributes, so every field takes the default given to the TypedArray
     * getters.
     */
    public LabelEditTextCleared(Context context) {
        this(context, null);
    }

    /**
     * 应用控件属性
     */
    private void applyAttributes() {
        // Enabled state and both focusable flags follow one value, so a read-only field neither
        // accepts input nor takes focus.
        editText.setEnabled(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setFocusable(editable);
        rightIcon.setVisibility(showRightBtn ? View.VISIBLE : View.GONE);
        if (rightIconTag!=-1){
            rightIcon.setImageResource(rightIconTag);
            // Replaces the click listener set in the constructor, so the icon then clears the text
            // before forwarding to onClick; without a tag the icon keeps the plain forwarding
            // listener.
            setupListeners();
        }
        if (labelText != null) {
            // 以"*"开头的标签，将"*"标红
            if (labelText.startsWith("*") && labelText.indexOf("*") == 0) {
                // Example: "*Name" shows a red "*" followed by plain "Name"; labels without a
                // leading star are set as given.
                SpannableStringBuilder builder = new SpanUtils().append("*").setForegroundColor(getResources().getColor(R.color.red_f4333c))
                        .append(labelText.substring(1)).create();
                labelView.setText(builder);
            }else{
                labelView.setText(labelText);
            }
        }
        if (editText != null) {
            editText.setHint(hintText);
        }
        // The hint and label colors always have a value, either from XML or the default resource color.
        editText.setHintTextColor(hintTextColor);
        labelView.setTextColor(labelTextColor);
        if (toLeftGravity){
            editText.setGravity(Gravity.LEFT);
        }else{
            editText.setGravity(Gravity.RIGHT);
        }
        // rightTextPadding is read with getInteger, so it is raw pixels, not a dimension, and it
        // sets only the left padding; the other three paddings become zero.
        editText.setPadding(rightTextPadding, 0, 0, 0);
        // Only switches to a number keyboard; when false the layout's input type is left alone.
        if (numberMode) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (maxLength != 0) {
            setFilter(maxLength);
        }
        if ( !TextUtils.isEmpty(digits)) {
			// Runs after the number mode above, so a digits key listener then decides which
			// characters are accepted.
			setDigits(digits);
		}
    }


    /**
     * 为控件设置各项缺省的监听器
     */
    public void setupListeners() {
        // 为EditText设置当获得焦点的时候出现可清除的按钮
        if (editText != null) {
            // The icon shows only while focused with non-blank text; because of trim, text of only
            // spaces keeps it hidden on focus.
            editText.setOnFocusChangeListener(new OnFocusChangeListener() {

                public void onFocusChange(View v, boolean hasFocus) {
                    // 判断获得焦点，并且当前editText中有内容的时候，显示删除按钮
                    if (hasFocus
                            && !TextUtils.isEmpty(editText.getText().toString()
                            .trim())) {
                        rightIcon.setVisibility(View.VISIBLE);
                    } else {
                        rightIcon.setVisibility(View.GONE);
                    }

                }
            });
            // 当EditText内容变化时,动态显示和隐藏清空按钮
            editText.addTextChangedListener(new ClearButtonWatcher());
        }

        // 当点击清空按钮时,清空内容
        if (rightIcon != null) {
            rightIcon.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    // Setting empty text also fires ClearButtonWatcher, which hides the icon.
                    editText.setText("");
                    // Forwarded so OnRightClickListener still hears the tap after the text is
                    // cleared.
                    LabelEditTextCleared.this.onClick(view);
                }
            });
        }
    }

    /**
     * 为TextView设置右侧图标
     *
     * @param textView
     * @param resId
     */
    public void setRightDrawable(TextView textView, int resId) {
        // Bounds use the drawable's minimum size; the drawable is placed right of the given
        // TextView with 5dp padding.
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        textView.setCompoundDrawablePadding(DensityUtil.dp2px(5));
    }

    /**
     * 给编辑框设置焦点
     */
    public boolean requestEditFocus() {
        // Returns false when the field cannot take focus, for example after setEnableEdit(false).
        return editText.requestFocus();
    }

    /**
     * 设置右侧图标是否可见
     */
    public void setRightIconVisible(boolean visible) {
        rightIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 获取内容
     *
     * @return
     */
    public String getEditContent() {
        // Trimmed, so "  abc " returns "abc" and input of only spaces returns an empty string.
        return editText.getText().toString().trim();
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * 获取label内容
     *
     * @return
     */
    public String getLabel() {
        // Returns the text as shown, including a leading "*" if the label had one.
        return labelView.getText().toString();
    }

    public TextView getLabelView() {
        return labelView;
    }

    @Override
    public void onClick(View v) {
        // Only taps on the icon view reach the listener; any other view passed in is ignored.
        if (v.getId() == R.id.tv_let_right){
            if (null != rightClickListener) {
                rightClickListener.onRightClick(v);
            }
        }
    }

    public void setDigits(String digits) {
        // Replaces the current key listener, so it overrides the listener from
        // setInputType(TYPE_CLASS_TEXT), and the reverse holds too.
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setEditContent(String content) {
        // Also triggers ClearButtonWatcher, so non-empty content shows the icon once listeners are
        // set up.
        editText.setText(content);
    }

    /**
     * 设置editText文字监听
     * @param listener
     */
    public void setEditListener(TextWatcher listener) {
        // Adds rather than replaces, so repeated calls stack watchers that all run on each edit.
        editText.addTextChangedListener(listener);
    }

    /**
     * 设置editText文字颜色
     * @param id
     */
    public void setEditTextColor(int id) {
        // Takes a color resource id, unlike setHintTextColor, which takes a resolved color value.
        editText.setTextColor(getResources().getColor(id));
    }

    public void setEditbgColor(@ColorRes int id){
        editBgLayout.setBackgroundColor(getResources().getColor(id));
    }

    /**
     * Toggles enabled and focusability together.
     */
    public void setEnableEdit(boolean editable) {
        editText.setEnabled(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setFocusable(editable);
    }

    public void setFilter(int maxLength) {
        // Replaces all existing input filters with one length limit.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }


    /**
     * 设置控件提示信息hinttext
     *
     * @param hintText
     */
    public void setHintText(String hintText) {
        editText.setHint(hintText);
    }

    /**
     * 提示hint颜色
     *
     * @param hintTextColor
     */
    public void setHintTextColor(int hintTextColor) {
        editText.setHintTextColor(hintTextColor);
    }

    /**
     * 改变键盘
     * @param inputType
     */
    public void setInputType(int inputType) {
        // Only three constants are handled; any other value leaves the field unchanged.
        switch (inputType){
            case InputType.TYPE_CLASS_TEXT:
                // Keeps a text input type but accepts only digits and X or x; other typed
                // characters are dropped by the listener.
                editText.setKeyListener(new NumberKeyListener() {
                    @Override
                    protected char[] getAcceptedChars() {
                        return new char[]{
                                '1', '2', '3', '4', '5', '6', '7', '8', '9', '0','X','x'
                        };
                    }

                    @Override
                    public int getInputType() {
                        return InputType.TYPE_CLASS_TEXT;
                    }
                });
                break;

            case InputType.TYPE_TEXT_VARIATION_PASSWORD:
                //密码
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case InputType.TYPE_NUMBER_FLAG_DECIMAL:
                //带小数点的数字
                editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL| InputType.TYPE_CLASS_NUMBER);
                break;
         }
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    /**
     * 设置Label字体颜色
     * @param color
     */
    public void setLabelTextColor(int color) {
        // Resolves a color resource id here; a raw color value would be looked up as an id.
        labelView.setTextColor(getResources().getColor(color));
    }

    public void setOnRightClickListener(OnRightClickListener listener){
        this.rightClickListener = listener;
    }

    /**
     * 设置 右边的背景图
     * @param drawable
     */
    public void setRightBackDrawable(Drawable drawable){
        if (editText != null){
            // Sets the EditText's own background, not the editBgLayout behind the row.
            editText.setBackgroundDrawable(drawable);
        }
    }

    public LabelEditTextCleared(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelEditTextCleared(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Attributes are read before inflating so applyAttributes can use them; the array is
        // recycled only after that call.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText);
        digits =  a.getString(R.styleable.LabelEditText_digits);
        labelText = a.getString(R.styleable.LabelEditText_labelText);
        hintText = a.getString(R.styleable.LabelEditText_hintText);
        rightBtnText = a.getString(R.styleable.LabelEditText_rightBtnText);
        editable = a.getBoolean(R.styleable.LabelEditText_isEdit, true);
        numberMode = a.getBoolean(R.styleable.LabelEditText_isNumber, false);
        showRightBtn = a.getBoolean(R.styleable.LabelEditText_showRightBtn, false);
        maxLength = a.getInt(R.styleable.LabelEditText_maxLength, 0);
        hintTextColor = a.getColor(R.styleable.LabelEditText_hintTextColor, getResources().getColor(R.color.label_edittext_righttext_color));
        labelTextColor = a.getColor(R.styleable.LabelEditText_labelTextColor, getResources().getColor(R.color.unify_txt_color_gray));
        toLeftGravity = a.getBoolean(R.styleable.LabelEditText_toLeftGravity, false);
        rightTextPadding = a.getInteger(R.styleable.LabelEditText_rightTextPadding, 0);
        rightIconTag = a.getResourceId(R.styleable.LabelEditText_iconRightTag, -1);
        // Attached to this view, so the returned root is this layout and the children are looked
        // up from it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_label_edittext2, this, true);
        labelView = (TextView) view.findViewById(R.id.tv_let_label);
        editText = (EditText) view.findViewById(R.id.et_input);
        rightIcon = view.findViewById(R.id.tv_let_right);
        editBgLayout = (RelativeLayout) view.findViewById(R.id.rl_label_editbg);
        // This default handler only forwards to onClick; applyAttributes may replace it.
        rightIcon.setOnClickListener(this);
        // Must follow the findViewById calls, since it writes to every child view.
        applyAttributes();
        a.recycle();
    }

    class ClearButtonWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            // Unlike the focus listener this neither trims nor checks focus, so spaces alone show
            // the icon.
            if (!TextUtils.isEmpty(editable)) {
                rightIcon.setVisibility(View.VISIBLE);
            } else {
                rightIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty before and on methods, so subclasses only need afterTextChanged.
     */
    public abstract class SimpleTextWatcher implements TextWatcher {

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }
}
