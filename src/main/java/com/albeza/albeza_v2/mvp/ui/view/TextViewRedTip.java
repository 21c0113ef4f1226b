/*
 * TextView that draws a tips drawable just past the end of its first line's text, centred on that
 * line, on top of the normal text drawing.
 */
package com.albeza.albeza_v2.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.albeza.albeza_v2_kqb.R;

public class TextViewRedTip extends AppCompatTextView {


    public TextViewRedTip(Context context) {
        super(context);
    }

    public TextViewRedTip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewRedTip(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawable is loaded on every draw.
        Drawable rightDrawable = getContext().getResources().getDrawable(R.drawable.tips);
        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
        int drawablewidth=rightDrawable.getIntrinsicWidth();
        int draablehight=rightDrawable.getIntrinsicHeight();
        float textWidth = getPaint().measureText(getText().toString());
        // The text width is capped at the view width; 300 px of text in a 200 px view gives 200.
        if (textWidth < getMeasuredWidth()) {
        } else {
            textWidth = getMeasuredWidth();
        }
        // Half the height left over after the first line; a 60 px view whose line runs from 0 to
        // 40 gives 10.
        int textHeight = (getHeight() + getLayout().getLineTop(0) - getLayout().getLineBottom(0)) / 2;
        canvas.save();
        // x adds a gap of half the drawable's width after the text, and y places the drawable's
        // centre on the first line's vertical centre.
        canvas.translate(getScrollX() + getLayout().getParagraphLeft(0) + textWidth + drawablewidth / 2, getScrollY() + getCompoundPaddingTop()+ textHeight - draablehight / 2);
        rightDrawable.draw(canvas);
        canvas.restore();
    }
}
