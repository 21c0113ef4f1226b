/*
 * Renders merchant onboarding entries: merchant name, creation time, a colored audit status label,
 * and the reviewer opinion in an EditText that is shown only when an opinion exists. The status
 * text is picked by index from the verify_status string array. A touch listener on the opinion
 * field lets it scroll inside an outer scrolling parent: the parent is asked not to intercept
 * touches while the text can scroll, and the request is released on ACTION_UP.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2_kqb.R;

import app.rpc.MerchantProto.MerchantEntryInfo;

/**
 * Description:代理商查询收款商户 收款商户进件接口
 */

public class ReceivingEntryAdapter extends AgentShareHolder<MerchantEntryInfo> {

    public ReceivingEntryAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolderWrapper viewHolder, MerchantEntryInfo itemData) {
        viewHolder.setText(R.id.tv_merchant_nameValue, itemData.merchant_name);
        viewHolder.setText(R.id.tv_entry_dateValue, itemData.create_time);
        // Index mapping: status 2 uses entry 1, status 1 uses entry 0, and anything else, null
        // included, uses entry 2, so the array needs at least three entries.
        String[] verify_status = context.getResources().getStringArray(R.array.verify_status);
        String status = itemData.audit_status;
        if (TextUtils.equals(status,"2")){
            viewHolder.setTextWithColor(R.id.tv_verify_statusValue,verify_status[1],R.color.color_31CEB2);
        }else if (TextUtils.equals(status,"1")) {
            viewHolder.setTextWithColor(R.id.tv_verify_statusValue,verify_status[0],R.color.color_F2A139);
        }else {
            viewHolder.setTextWithColor(R.id.tv_verify_statusValue,verify_status[2],R.color.unify_red_normal);
        }
        LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.linearLayout);
        final  EditText editText = (EditText) viewHolder.getView(R.id.et_verify_suggestionValue);
        // An empty or null opinion hides the whole block.
        if (TextUtils.isEmpty(itemData.examination_opinions)) {
            linearLayout.setVisibility(View.GONE);
        }else{
            linearLayout.setVisibility(View.VISIBLE);
            editText.setText(itemData.examination_opinions);
        }
        // Caps input at 100 characters; the filter is set again on every bind.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_verify_suggestionValue) {
                    // The field claims the gesture from its parent only while its text has room to
                    // scroll; otherwise the parent scrolls as usual.
                    if (canScroll(editText)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves the EditText's own touch handling in effect.
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_receivingmerchant_entry;
    }

    /**
     * ScrollView嵌套EditText，实现EditText的上下滑动
     */
    private boolean canScroll(EditText editText) {
        // 滚动的距离
        int scrollY = editText.getScrollY();
        // 内容超出编辑框的高度
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // scrollRange is the laid-out text height minus the visible content height. When the text
        // is shorter, the range is negative, and with scrollY 0 the final test also returns false.
        if (scrollRange==0){
            return false;
        }
        // True when scrolled down from the top or not yet at the bottom; for example, range 200
        // and scrollY 0 give 0 < 199, which is true, while range 1 and scrollY 0 give false.
        return scrollY > 0 || scrollY < scrollRange - 1;
    }
}
