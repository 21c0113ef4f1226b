/*
 * Binds each agent-profit row with a product label, a profit type and value chosen in a dialog,
 * and an editable profit field whose text is written straight back into profitList. A tap on the
 * card goes to ProfitClickListener, which opens the settings dialog. Its confirm handler,
 * ProfitDialogListener, then updates the model, the row views and profitList. Row positions index
 * profitList, so it must hold the displayed items in the same order. The last tapped row is
 * remembered across rebinds, so a recycled EditText can take focus back.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import common.ui.list.adapter.BaseListAdapter;
import common.ui.list.adapter.ListViewHolder;

import com.albeza.albeza_v2.model.AgentProfitInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

public class AgentProfitAdapter2 extends BaseListAdapter<AgentProfitInfo> {
    List<AgentProfitInfo> profitList;
    /**
     * Position of the row whose EditText was last tapped; -1 means none, so no field asks for
     * focus on bind.
     */
    private int focusedPosition = -1;

    public AgentProfitAdapter2(Context ctx, List<AgentProfitInfo> profitList) {
        super(ctx);
        this.profitList = profitList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_agent_add_profit_listview;
    }

    @Override
    public void bindView(final ListViewHolder holder, final AgentProfitInfo model) {
        holder.setLabel(R.id.lrt_add_profit_product,model.getBpName());
        if(!TextUtils.isEmpty(model.getProfitType())&&!TextUtils.isEmpty(model.getPercent())){
            holder.setText(R.id.tv_profit_type,model.getProfitType());
            // Only these three types set the value text, and any other non-empty type leaves
            // tv_profit_percent as it was. "固定金额" shows the raw value, while the other two add a
            // percent sign, e.g. "5" becomes "5%".
            switch (model.getProfitType()){
                case "固定金额":
                    holder.setTextAndColor(R.id.tv_profit_percent,model.getPercent(),R.color.btn_blue);
                    break;
                case "代理成本":
                case "收益比率":
                    holder.setTextAndColor(R.id.tv_profit_percent,model.getPercent()+"%",R.color.btn_blue);
                    break;
            }

        }else{
            holder.setTextAndColor(R.id.tv_profit_type,"", R.color.label_edittext_textColor);
            holder.setTextAndColor(R.id.tv_profit_percent,"设置",  R.color.label_edittext_textColor);
        }

        holder.setOnClickListener(R.id.layout_card_profit, new ProfitClickListener(this, model, holder));
        final EditText e = (EditText) holder.getView(R.id.let_tx_profit);

        // 设置有效位数
        InputFilter[] filters = {new InputFilter.LengthFilter(8)};
        // Caps the field at 8 characters, the dot included.
        e.setFilters(filters);
        //  点击获取焦点坐标
        e.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //	点击获得焦点
                    focusedPosition = holder.getPosition();
                }
                // Returning false lets the EditText still handle the touch itself, so it gains
                // focus and a cursor.
                return false;
            }
        });
        //将position保存起来
        e.setTag(holder.getPosition());
        // The watcher reads the row position from the plain tag when the text changes, so it
        // writes to the row this view is bound to at that moment.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int pos = (Integer) e.getTag();
                String value = s.toString();
                // Keeps at most two digits after the dot. For "12.345" the dot is at 2 and 6 - 2 -
                // 1 = 3 digits follow, so index 5 is deleted, giving "12.34". The delete fires
                // this watcher again, and each re-entry removes one more digit until two remain.
                int index = value.indexOf(".");
                // 小数点后最多保留两位
                if (index > 0 && value.length() - index - 1 > 2) {
                    s.delete(index + 3, index + 4);
                }
                profitList.get(pos).setProfit(s.toString().trim());

            }
        };
        // A recycled EditText still carries the watcher from its previous bind. It is removed
        // first so the setText below doesn't write into the earlier row.
        TextWatcher oldWatcher = (TextWatcher) e.getTag(R.id.let_tx_profit);
        if (oldWatcher != null) {
            e.removeTextChangedListener(oldWatcher);
        }
        e.addTextChangedListener(watcher);
        e.setTag(R.id.let_tx_profit, watcher);
        // Focus is cleared on every bind and given back only to the row recorded in
        // focusedPosition.
        e.clearFocus();

        //  获得焦点
        if (focusedPosition != -1 && focusedPosition == holder.getPosition()) {
            //通过这个对象让这个edittext得到焦点
            e.requestFocus();
        }
        //数据回填
        if(profitList.get(holder.getPosition()).getProfit()!= null){
            // This goes through the new watcher, which stores the same trimmed text back into
            // profitList; a null profit shows an empty field.
            e.setText(profitList.get(holder.getPosition()).getProfit());
        }else{
            e.setText("");
        }
    }

}
