/*
 * Lets the user edit two profit-share values per product row, keeping the edits in the list passed
 * to the constructor. That constructor first copies each item's origin values into its editable
 * fields. convert fills the product, card type, trading-day type and unit labels, then rebinds
 * both EditTexts from dataList at the holder's position. It swaps in fresh watchers that write
 * each change back to that position. The TextWatcher subclasses share BaseShareWatcher, and
 * selectedPosition is written and read only by the two private bind helpers.
 */
package com.albeza.albeza_v2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2_kqb.R;

import app.rpc.MerchantSearchMessages.ProfitShareItem;

import java.util.List;

public class AgentAddProfitAdapter extends AgentShareHolder<ProfitShareItem> {
    /**
     * -1 means no row is recorded; otherwise it holds the position whose EditText was last
     * touched, so that row can take focus again when rebound.
     */
    private int selectedPosition = -1;// 选中的位置
    /**
     * convert and the watchers read and write this list, and only the list-taking constructor sets
     * it.
     */
    List<ProfitShareItem> dataList;

    public AgentAddProfitAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_agent_add_profit_listview2;
    }

    public AgentAddProfitAdapter(Context context, List<ProfitShareItem> l) {
        super(context);
        this.dataList = l;
        syncShareData(dataList);
    }

    /**
     * 把原有的分润数据复制到输入框使用的分润数据
     */
    private void syncShareData(List<ProfitShareItem> l) {
        // For each item, the origin values overwrite whatever shareData and shareData2 held, so
        // the boxes start from the saved values; item and l.get(i) are the same object.
        for (int i = 0; i < l.size(); i++) {
            ProfitShareItem item = l.get(i);
            String profit1 = item.originShareData;
            l.get(i).shareData=profit1;
            String profit2=item.originShareData2;
            l.get(i).shareData2=profit2;
        }
    }


    @Override
    public void convert(final ViewHolderWrapper holder, ProfitShareItem model) {
        if (model == null) {
            return;
        }
        //*************************************分润START******************************************
        LinearLayout id_ll_dlscb = (LinearLayout) holder.getView(R.id.ll_dlscb);
        holder.setText(R.id.tv_pbName,model.pbName);    //产品名称

        holder.setText(R.id.tv_serviceType,model.serviceType);   //服务类型
        // Codes other than "0", "1" and "2" leave the card-type label empty.
        String cardType=model.cardType;               //卡类型 0-不限，1-信用卡，2-储蓄卡
        if(cardType.equals("0")){
            holder.setText(R.id.tv_cardType,"不限");
        }else if(cardType.equals("1")){
            holder.setText(R.id.tv_cardType,"信用卡");
        }else if(cardType.equals("2")){
            holder.setText(R.id.tv_cardType,"储蓄卡");
        }else{
            holder.setText(R.id.tv_cardType,"");
        }

        String holidaysMark=model.holidaysMark;  //交易日类型 0-不限、1-工作日、2-节假日
        // "0" shows 不限, "1" and "2" map to 工作日 and 节假日, and any other code clears the label.
        if(!holidaysMark.equals("0")){
            if(holidaysMark.equals("1")){
                holder.setText(R.id.tv_holidaysMark,"工作日");
            }else if(holidaysMark.equals("2")){
                holder.setText(R.id.tv_holidaysMark,"节假日");
            }else{
                holder.setText(R.id.tv_holidaysMark,"");
            }

        }else {
            holder.setText(R.id.tv_holidaysMark,"不限");
        }

        String unitCode=model.unitCode;
        // Only unit codes 10000 and 10001 are shown in 元; every other code is shown as a
        // percentage.
        if(unitCode.equals("10000") || unitCode.equals("10001")){
            holder.setText(R.id.tv_mark,"元");
        }else{
            holder.setText(R.id.tv_mark,"%");
        }
        
        // 分润输入框
        final EditText et_shareData = (EditText) holder.getView(R.id.et_shareData);
        final EditText et_shareData2 = (EditText) holder.getView(R.id.et_shareData2);
        et_shareData.clearFocus();
        et_shareData2.clearFocus();
        // setFilters replaces earlier filters, so each box holds at most 8 characters however
        // often it is rebound.
        et_shareData.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
        et_shareData2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});

        //先移除之前添加的监听 再添加
        if(et_shareData.getTag() instanceof  TextWatcher){
            // The tag holds the watcher added on the previous bind, and it is removed before
            // setText below. Otherwise watchers pile up on a reused EditText, and the programmatic
            // text change would also run the old ones.
            et_shareData.removeTextChangedListener((TextWatcher) et_shareData.getTag());
        }
        if(et_shareData2.getTag() instanceof  TextWatcher){
            et_shareData2.removeTextChangedListener((TextWatcher) et_shareData2.getTag());
        }
        // Only "1" disables the first box and greys the row; any other value, including null,
        // enables it on a white background, as TextUtils.equals accepts null.
        if (TextUtils.equals(model.lockFlag,"1")){ //为1时不可编辑
            et_shareData.setEnabled(false);
            id_ll_dlscb.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
        }else {
            et_shareData.setEnabled(true);
            id_ll_dlscb.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // Values come from dataList at the holder's position rather than from model; a null or
        // empty share value shows as an empty box.
        et_shareData.setText(TextUtils.isEmpty(dataList.get(holder.getPosition()).shareData) ? "" : dataList.get(holder.getPosition()).shareData);
        et_shareData2.setText(TextUtils.isEmpty(dataList.get(holder.getPosition()).shareData2) ? "" : dataList.get(holder.getPosition()).shareData2);
        //填入监听 监听分润的改变
        PrimaryShareWatcher primaryShareWatcher = new PrimaryShareWatcher(holder);
        SecondaryShareWatcher secondaryShareWatcher = new SecondaryShareWatcher(holder);
        // The watchers are added after setText, so filling the box here does not fire them;
        // tagging each one lets the next bind find it and remove it.
        et_shareData.addTextChangedListener( primaryShareWatcher );
        et_shareData.setTag(primaryShareWatcher);

        et_shareData2.addTextChangedListener( secondaryShareWatcher );
        et_shareData2.setTag(secondaryShareWatcher);
        //*************************************分润END********************************************
    }



    /**
     * et_shareData 分润改变 监听
     */
    class PrimaryShareWatcher extends  BaseShareWatcher{
        /**
         * The holder is kept rather than a fixed position, so each edit is stored at the position
         * the holder reports when the text changes.
         */
        final ViewHolderWrapper holder;

        PrimaryShareWatcher(ViewHolderWrapper holder) {
            this.holder=holder;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the box stores null, not an empty string, which convert then shows as an
            // empty box.
            if(TextUtils.isEmpty(s)){
                dataList.get(holder.getPosition()).shareData=null;
            }else {
                dataList.get(holder.getPosition()).shareData=String.valueOf(s);
            }

        }
    }


    /**
     * et_shareData2 分润改变 监听
     */
    class SecondaryShareWatcher extends  BaseShareWatcher{
        final ViewHolderWrapper holder;

        SecondaryShareWatcher(ViewHolderWrapper holder) {
            this.holder=holder;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule as the primary watcher, applied to shareData2.
            if(TextUtils.isEmpty(s)){
                dataList.get(holder.getPosition()).shareData2=null;
            }else {
                dataList.get(holder.getPosition()).shareData2=String.valueOf(s);
            }
        }
    }



    /**
     * TextWatcher的适配器
     */
    public abstract class BaseShareWatcher implements TextWatcher{

        /**
         * No-op bodies for the two unused callbacks, so the share watchers only implement
         * afterTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }






        /**
         * The touch listener records which row was tapped, and the tag holds the row position as
         * an Integer that afterTextChanged reads back. The text is set after the listener is
         * added, so filling the box also runs it once.
         */
        @SuppressLint("ClickableViewAccessibility")
    private void bindPrimaryShareEdit(final ViewHolderWrapper holder, final EditText editText){
            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
            editText.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            selectedPosition = holder.getPosition();
                            break;
                    }
                    // Returning false leaves the touch to the EditText, so focus and cursor
                    // handling still happen.
                    return false;
                }
            });

            editText.setTag(holder.getPosition());
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 得到当前EditText所在的位置
                    int position = (int) editText.getTag();
                    // The position comes from the tag, so the value is stored at the position
                    // saved when this helper ran.
                    String mContent = s.toString();
                    // 如果用户输入小数点
                    int dotPos = mContent.indexOf(".");
                    // A leading dot (dotPos 0) is not trimmed. For "12.345", dotPos is 2 and 6-2-1
                    // = 3 > 2, so delete(5, 6) drops the "5" and leaves "12.34".
                    if (dotPos > 0) {
                        // Only one character past two decimals is removed per call. The edit to s
                        // fires afterTextChanged again, which trims any further excess.
                        if ((mContent.length() - dotPos - 1) > 2) {
                            // 小数点后超过两位时 删除多出的一位
                            s.delete(dotPos + 3, dotPos + 4);
                        }
                    }

                    dataList.get(position).shareData = s.toString().trim();
                }
            });
            editText.clearFocus();

            // Only the row that was last touched asks for focus; every other row stays cleared.
            if (selectedPosition != -1 && selectedPosition == holder.getPosition()) {
                editText.requestFocus();
            }

            if (dataList.get(holder.getPosition()).shareData != null) {
                editText.setText(dataList.get(holder.getPosition()).shareData);
            } else {
                editText.setText("");
            }
        }

        /**
         * Follows bindPrimaryShareEdit step for step: the same length filter, touch tracking,
         * position tag, decimal trimming and initial text.
         */
        @SuppressLint("ClickableViewAccessibility")
    private void bindSecondaryShareEdit(final ViewHolderWrapper holder, final EditText editText){
            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
            editText.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            selectedPosition = holder.getPosition();
                            break;
                    }
                    return false;
                }
            });

            editText.setTag(holder.getPosition());
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 得到当前EditText所在的位置
                    int position = (int) editText.getTag();
                    String mContent = s.toString();
                    // 如果用户输入小数点
                    int dotPos = mContent.indexOf(".");
                    // Same trimming, e.g. "0.129" has dotPos 1 and 5-1-1 = 3 > 2, so delete(4, 5)
                    // leaves "0.12".
                    if (dotPos > 0) {
                        if ((mContent.length() - dotPos - 1) > 2) {
                            // 小数点后超过两位时 删除多出的一位
                            s.delete(dotPos + 3, dotPos + 4);
                        }
                    }

                    dataList.get(position).shareData = s.toString().trim();
                }
            });
            editText.clearFocus();

            if (selectedPosition != -1 && selectedPosition == holder.getPosition()) {
                editText.requestFocus();
            }

            if (dataList.get(holder.getPosition()).shareData != null) {
                editText.setText(dataList.get(holder.getPosition()).shareData);
            } else {
                editText.setText("");
            }
        }

}
