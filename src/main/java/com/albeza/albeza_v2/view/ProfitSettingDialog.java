/*
 * Dialog for choosing one of three profit types with a radio group and entering a value with at
 * most two decimals. The views are created in onCreate, so selectType needs the dialog to have
 * been shown first. Confirm checks that a type and a value are present, hides the keyboard and
 * calls the listener, which reads getValue and getSelectedType. Confirm does not dismiss the
 * dialog; only the close icon does.
 */
package com.albeza.albeza_v2.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import common.base.lib.util.KeyboardUtils;

import com.albeza.albeza_v2_kqb.R;

public class ProfitSettingDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
{
    private Context context;
    private RadioGroup typeGroup;
    private EditText valueEdit;
    private Button confirmButton;
    private ImageView cancelImage;

    private ProfitConfirmListener listener;

    /**
     * Written only by onCheckedChanged, so it stays null until a radio button is checked.
     */
    private String selectedType;

    public ProfitSettingDialog(Context context)
    {
        super(context);
        this.context = context;
    }

    private void initView()
    {
        setContentView(R.layout.dialog_profit_setting);
        typeGroup = findViewById(R.id.rgp_profit_dialog);
        valueEdit = findViewById(R.id.et_profit_dialog);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelImage = findViewById(R.id.iv_cancle);
        typeGroup.setOnCheckedChangeListener(this);
        confirmButton.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
        // The checked-change listener is registered first, so this click on the first child runs
        // onCheckedChanged and makes "固定金额" the default type.
        typeGroup.getChildAt(0).performClick();
        // The eight-character limit counts the decimal point.
        valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        valueEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // 最多保留两位小数
                String string = s.toString();
                // Nothing is trimmed when there is no dot or the dot is the first character. For
                // example, "12.345" has its dot at index 2 and 6-2-1=3 digits after it, so the
                // character at index 5 is deleted, leaving "12.34". Editing s runs this watcher
                // again, so longer pasted tails are trimmed one character at a time.
                int index = string.indexOf(".");
                if (index<=0){
                    return;
                }
                if (string.length()-index-1>2){
                    s.delete(index+3,index+4);
                }
            }
        });
    }

    public String getValue()
    {
        return valueEdit.getText().toString().trim();
    }

    public String getSelectedType()
    {
        return selectedType;
    }

    public void setOnConfirmListener(ProfitConfirmListener listener)
    {
        this.listener = listener;
    }

    /**
     * Clicking the matching radio button lets onCheckedChanged set the type. A string not in the
     * list leaves the current selection as it is.
     */
    public void selectType(String profitType)
    {
        switch (profitType)
        {
            case "固定金额":
                typeGroup.getChildAt(0).performClick();
                break;
            case "收益比率":
                typeGroup.getChildAt(1).performClick();
                break;
            case "代理成本":
                typeGroup.getChildAt(2).performClick();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (checkedId)
        {
            case R.id.rbtn_fixed_amount:
                selectedType = "固定金额";
                break;

            case R.id.rbtn_earning_ratio:
                selectedType = "收益比率";
                break;

            case R.id.rbtn_agency_cost:
                selectedType = "代理成本";
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_confirm:
                // The type is not empty after the default click in initView, so in practice this
                // check catches an empty or whitespace-only value.
                if(TextUtils.isEmpty(selectedType) || TextUtils.isEmpty(valueEdit.getText().toString().trim()))
                {
                    Toast.makeText(context,"请完成填写",Toast.LENGTH_SHORT).show();
                    return;
                }
                KeyboardUtils.hideSoftInput(context, valueEdit);
                // The dialog is left open, so the listener decides whether to dismiss it.
                listener.onConfirm();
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

    public interface ProfitConfirmListener
    {
        void onConfirm();
    }
}
