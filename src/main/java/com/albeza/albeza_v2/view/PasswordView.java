/*
 * Six-digit numeric entry field that hides the editor's own text and background and draws its own
 * boxes, one per digit, with a dot in each box already filled. Typing passes through the text
 * watcher, which redraws and then reports each change, and a full six digits, to the
 * PasswordListener. The keyboard's done key reports the current digits and whether all six are
 * there. onDraw reads the text through getPassword, so the dots follow the text.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 六位数字密码输入框: 每位画一个格子, 已输入的位显示圆点
 */
public class PasswordView extends AppCompatEditText {

    public interface PasswordListener {
        /** 输入内容变化 */
        void onPasswordChange(String changeText);

        /** 输满六位 */
        void onPasswordComplete();

        /** 按下键盘的完成键 */
        void onPasswordInput(String password, boolean isComplete);
    }

    private static final int PASSWORD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.BLACK);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps input at PASSWORD_LENGTH, so the text can reach six characters
        // but never pass it; the completion check in afterTextChanged relies on that cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and background leave only what onDraw paints visible.
        setTextColor(Color.TRANSPARENT);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws on every change, before the listener check, so the dots update even when
                // no listener is set.
                invalidate();
                if (passwordListener == null) {
                    return;
                }
                passwordListener.onPasswordChange(s.toString());
                // Fires whenever a change leaves exactly six digits, for example on typing the
                // sixth digit.
                if (s.length() == PASSWORD_LENGTH) {
                    passwordListener.onPasswordComplete();
                }
            }
        });
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (passwordListener != null) {
                    passwordListener.onPasswordInput(getPassword(), getPassword().length() == PASSWORD_LENGTH);
                }
                // Returning false lets the editor also run its default handling of the done
                // action.
                return false;
            }
        });
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public String getPassword() {
        return getText() == null ? "" : getText().toString();
    }

    /**
     * super.onDraw is not called, so the editor draws none of its own text; the boxes and dots are
     * the whole picture.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Each box is a sixth of the width: in a 600 by 80 px view, cell is 100, and the boxes
        // span 0 to 100, 100 to 200 and so on.
        float cell = (float) getWidth() / PASSWORD_LENGTH;
        float height = getHeight();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            canvas.drawRect(i * cell, 0, (i + 1) * cell, height, borderPaint);
        }
        // The dot radius is an eighth of the smaller side: min(100, 80) / 8 = 10 px, and dot i is
        // centred at x = i * 100 + 50.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < getPassword().length(); i++) {
            canvas.drawCircle(i * cell + cell / 2, height / 2, radius, dotPaint);
        }
    }
}
