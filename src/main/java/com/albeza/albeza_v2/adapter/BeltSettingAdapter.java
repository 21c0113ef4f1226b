/*
 * Binds agent entries to list rows with name, phone, creation date and a status label derived from
 * a status code, plus two action buttons. Taps on either button are forwarded, with the row
 * position and its item, to the single OnBeltItemClickListener set through setOnItemClickListener.
 * Without a listener the taps do nothing. removeItem lets the caller drop a row by position and
 * refresh the list, for example after one of those actions is handled.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.BeltSettingInfo;
import com.albeza.albeza_v2_kqb.R;

public class BeltSettingAdapter extends AgentShareHolder<BeltSettingInfo.DataBean> {

    /**
     * Only one listener is held; a later setOnItemClickListener call replaces it, and null turns
     * both callbacks off.
     */
    private BeltSettingAdapter.OnBeltItemClickListener listener;

    public BeltSettingAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolderWrapper viewHolder, BeltSettingInfo.DataBean itemData) {

        SuperTextView stv_agentName = (SuperTextView) viewHolder.getView(R.id.stv_agentName);
        SuperTextView stv_agentPhone = (SuperTextView) viewHolder.getView(R.id.stv_agentPhone);
        SuperTextView stv_agentdate = (SuperTextView) viewHolder.getView(R.id.stv_agentdate);
        SuperTextView stv_agentstatus = (SuperTextView) viewHolder.getView(R.id.stv_agentstatus);
        TextView tv_ignore = (TextView) viewHolder.getView(R.id.tv_ignore);
        TextView tv_settlement = (TextView) viewHolder.getView(R.id.tv_settlement);

        stv_agentName.setCenterString(itemData.getAgentName());
        stv_agentPhone.setCenterString(itemData.getMobilephone());
        stv_agentdate.setCenterString(itemData.getCreateDate());
        // equals is called on the status itself, so a non-null status is expected here; codes 1
        // and 2 map to fixed labels, and any other value shows a dash.
        String status = itemData.getStatus();
        if (status.equals("1")){
            stv_agentstatus.setCenterString("未完成认证及初始结算价修改");
        } else if (status.equals("2")){
            stv_agentstatus.setCenterString("初始结算价未修改");
        } else {
            stv_agentstatus.setCenterString("---");
        }

        // Listeners are reattached on every bind so a recycled row reports the item it currently
        // shows, and the position is read from the holder at tap time rather than captured here.
        tv_ignore.setOnClickListener((View v) -> onIgnoreClick(viewHolder,itemData,v));
        tv_settlement.setOnClickListener((View v) -> onSettlementClick(viewHolder,itemData,v));
    }

    private void onIgnoreClick(ViewHolderWrapper viewHolderWrapper, BeltSettingInfo.DataBean itemData, View v) {
        if (listener != null) {
            listener.onIgnoreClick(v, viewHolderWrapper.getPosition(), itemData);
        }
    }

    private void onSettlementClick(ViewHolderWrapper viewHolderWrapper, BeltSettingInfo.DataBean itemData, View v) {
        if (listener != null) {
            listener.onSettlementClick(v, viewHolderWrapper.getPosition(), itemData);
        }
    }

    /**
     * 移除item
     */
    public void removeItem(int position) {
        // Accepts 0 through getCount() - 1 and silently ignores anything else; for example, with
        // getCount() of 3, position 3 does nothing.
        if (position >= 0 && position <= getCount() - 1) {
            getData().remove(position);
            // A full refresh after removal makes every visible row rebind and pick up its shifted
            // position.
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(BeltSettingAdapter.OnBeltItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_beltsettings;
    }

    /**
     * Callback contract: position is the holder position at tap time, and bean is the item bound
     * to that row by convert.
     */
    public interface OnBeltItemClickListener {
        void onSettlementClick(View v, int position, BeltSettingInfo.DataBean bean);
        void onIgnoreClick(View v, int position, BeltSettingInfo.DataBean bean);
    }
}
