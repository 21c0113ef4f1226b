/*
 * Custom-styled dialog for entering a share-profit value with at most two decimals. The type
 * starts as "代理成本" and is returned by getSelectedType. Confirm checks that the value is present,
 * hides the keyboard and calls the listener, which reads getValue, and the dialog stays open. The
 * close icon hides the keyboard and dismisses the dialog.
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

public class ShareProfitSettingDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
{
    private Context context;
    private EditText shareEdit;
    private Button confirmButton;
    private ImageView cancelImage;

    private ShareProfitConfirmListener listener;

    /**
     * The non-empty default lets confirm's type check pass without any selection.
     */
    private String selectedType = "代理成本";

    public ShareProfitSettingDialog(Context context)
    {
        super(context, R.style.dialog_custom_style);
        this.context = context;
    }

    private void initView()
    {
        setContentView(R.layout.dialog_shareprofit_setting);
        shareEdit = findViewById(R.id.et_shareprofit_dialog);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelImage = findViewById(R.id.iv_cancle);
        confirmButton.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
        // The eight-character limit counts the decimal point.
        shareEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        shareEdit.addTextChangedListener(new TextWatcher()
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
                // The trim works as in the profit dialog. For example, "0.129" has its dot at
                // index 1 and 5-1-1=3 decimals, so the character at index 4 is removed, leaving
                // "0.12".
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
        return shareEdit.getText().toString().trim();
    }

    public String getSelectedType()
    {
        return selectedType;
    }

    public void setOnConfirmListener(ShareProfitConfirmListener listener)
    {
        this.listener = listener;
    }

    /**
     * Only "代理成本" is recognised, and any other string leaves the type unchanged. No view is
     * touched here, so this can be called before onCreate.
     */
    public void selectType(String profitType)
    {
        switch (profitType)
        {
            case "代理成本":
                selectedType = "代理成本";
                break;
        }
    }

    /**
     * Maps radio button ids to the same type labels that getSelectedType returns.
     */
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
                // With the default type set, in practice only an empty or whitespace-only value
                // triggers the toast.
                if(TextUtils.isEmpty(selectedType) || TextUtils.isEmpty(shareEdit.getText().toString().trim()))
                {
                    Toast.makeText(context,"请完成填写",Toast.LENGTH_SHORT).show();
                    return;
                }
                KeyboardUtils.hideSoftInput(context, shareEdit);
                // The dialog is not dismissed here, so the listener handles closing it.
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

    public interface ShareProfitConfirmListener
    {
        void onConfirm();
    }

}
