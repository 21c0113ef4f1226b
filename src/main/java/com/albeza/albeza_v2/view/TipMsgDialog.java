/*
 * Dialog that shows a message with a confirm button and a close icon. The message is stored, and
 * initView reads it from both showMessage and onCreate, so the text is applied whichever runs
 * first. Confirm runs the listener, if one is set, and then dismisses. Close only hides the
 * keyboard and dismisses.
 */
package com.albeza.albeza_v2.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import common.base.lib.util.KeyboardUtils;

import com.albeza.albeza_v2_kqb.R;

public class TipMsgDialog extends Dialog implements View.OnClickListener
{
    private Context context;
    private Button confirmButton;
    private TextView tipTextView;
    private ImageView cancelImage;

    private String message;

    private TipConfirmListener listener;

    public TipMsgDialog(Context context)
    {
        super(context, R.style.dialog_custom_style);
        this.context = context;
    }

    private void initView()
    {
        setContentView(R.layout.dialog_tip_msg);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelImage = findViewById(R.id.iv_cancle);
        tipTextView = findViewById(R.id.tv_tipmsg);
        // Before any showMessage call the message is null, which a TextView shows as empty text.
        tipTextView.setText(message);
        confirmButton.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
    }

    public void setOnConfirmListener(TipConfirmListener listener)
    {
        this.listener = listener;
    }

    /**
     * Each call sets the content view again with the new text and re-binds the click listeners. A
     * later onCreate rebuilds it once more with the same stored message.
     */
    public void showMessage(String message)
    {
        this.message = message;
        initView();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_confirm:
                if(listener!=null)
                {
                    listener.onConfirm();
                }
                // The dialog is dismissed whether or not a listener is set, and always after the
                // listener has run.
                super.dismiss();
                break;

            case R.id.iv_cancle:
                KeyboardUtils.hideSoftInput(context);
                super.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView();
    }

    public interface TipConfirmListener
    {
        void onConfirm();
    }
}
