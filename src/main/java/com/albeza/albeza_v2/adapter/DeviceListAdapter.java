/*
 * Renders device rows in one of two modes chosen at construction. With isAll set, each row gets an
 * action button for issuing or recycling the device, and taps are reported through actionListener.
 * Otherwise each row gets a tick image whose state lives in checkedMap, keyed by adapter position,
 * and each tick tap reports the number of ticked rows to selectListener. getSelectedSns,
 * getSelectedCount and selectAll read or rebuild the same map and use its keys as indexes into
 * dataList. Their results therefore hold only while the list order matches the positions that were
 * ticked.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.activity.DeviceListActivity;
import com.albeza.albeza_v2.model.DeviceInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.HashMap;
import java.util.Map;

public class DeviceListAdapter extends AgentShareHolder<DeviceInfo> {

    private boolean isAll = true;
    /**
     * Keys are row positions. Unticking removes the key, while selectAll(false) stores false for
     * every index, so both a missing key and a false value mean unticked.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();//check map
    private DeviceListActivity.SelectListener actionListener;
    private SelectCountListener selectListener;

    public DeviceListAdapter(Context context, boolean isAll) {
        super(context);
        this.isAll = isAll;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_device_list;
    }

    @Override
    public void convert(final ViewHolderWrapper holder, final DeviceInfo model) {
        final Button actionButton = (Button) holder.getView(R.id.btn_may);
        if (isAll) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(DeviceListAdapter.this.context, "position = " + holder.getPosition(), Toast.LENGTH_SHORT).show();
                }
            });

            holder.getView(R.id.iv_select).setVisibility(View.GONE);
            // An actionType of -1 means neither issue nor recycle is allowed, and the button is
            // hidden. 0 means issue and 1 means recycle. Issue wins when both flags are "true".
            int actionType = -1;
            if ("true".equals(model.getCanIssue())) {
                holder.setText(R.id.btn_may, "机具下发");
                actionType = 0;
            } else if ("true".equals(model.getCanRecycle())) {
                holder.setText(R.id.btn_may, "机具回收");
                actionType = 1;
            } else {
                holder.getView(R.id.btn_may).setVisibility(View.GONE);
            }

            // A final copy is needed for the anonymous listener below. That listener passes the
            // SN, the action code, the constant 1 and isAll to actionListener.
            final int actionype = actionType;
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionListener != null)
                        actionListener.onSelect(model.getSN(), actionype, 1, isAll);
                }
            });
        } else {
            holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
            final ImageView imageView = (ImageView) holder.getView(R.id.iv_select);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read from the holder at tap time, not at bind time, so a
                    // recycled view acts on the row it currently shows.
                    if (checkedMap.containsKey(holder.getPosition())) {
                        Boolean checked = checkedMap.get(holder.getPosition());
                        // Unticking stores false and then removes the key, so an unticked row
                        // leaves no entry. Both a missing key and a false value lead to ticking.
                        if (checked != null && checked == true) {
                            checkedMap.put(holder.getPosition(), false);
                            checkedMap.remove(holder.getPosition());
                            imageView.setImageResource(R.drawable.icon_no_tick);
                        } else {
                            checkedMap.put(holder.getPosition(), true);
                            imageView.setImageResource(R.drawable.icon_tick);
                        }
                    } else {
                        checkedMap.put(holder.getPosition(), true);
                        Log.d("device", " add: " + holder.getPosition());
                        imageView.setImageResource(R.drawable.icon_tick);
                    }
                    // The count is recomputed from every true value on each tap. For example,
                    // ticks at positions 0 and 3 report 2.
                    if (selectListener != null) {
                        int counts = 0;
                        for (Boolean b : checkedMap.values()) {
                            if (b != null && b == true) counts++;
                        }
                        selectListener.onCountChanged(counts);
                    }
                }
            });

            // Each bind restores the tick from the map, so a recycled view does not keep another
            // row's image.
            Boolean checked = checkedMap.get(holder.getPosition());
            if (checked != null && checked == true) {
                imageView.setImageResource(R.drawable.icon_tick);
            } else {
                imageView.setImageResource(R.drawable.icon_no_tick);
            }
        }
        // State "1" is drawn green and "已使用" red. Any other state uses the default right-text
        // colour.
        if ("1".equals(model.getState())) {
            //已分配
            holder.setRightText(R.id.lrv_device_state, model.getState()).setRightTextColor(R.color.green);
        } else {
            if ("已使用".equals(model.getState())) {
                //已使用
                holder.setRightText(R.id.lrv_device_state, model.getState()).setRightTextColor(R.color.red);
            } else {
                holder.setRightText(R.id.lrv_device_state, model.getState()).setRightTextColor(R.color.right_text_color);
            }
        }
        holder.setRightText(R.id.lrv_device_sn, model.getSN());
        holder.setRightText(R.id.lrv_terminal, model.getTerminal());
        holder.setRightText(R.id.lrv_merchant_name, model.getMerchantName());
        holder.setRightText(R.id.lrv_agent_name, model.getAgentName());
        // This runs after the colour branch above, so this label is the one shown: "已分配" only when
        // state equals "1", otherwise "可分配". The colour above follows the same state code.
        holder.setRightText(R.id.lrv_device_state, TextUtils.equals(model.getState(), "1") ? "已分配" : "可分配");
        holder.setRightText(R.id.lrv_activity_type, model.getActivityName());
    }

    /**
     * Joins the SN of each ticked position with commas and drops the trailing comma. For example,
     * ticks at 0 and 2 give "SN0,SN2". HashMap iteration does not follow position order. Returns
     * null when nothing is ticked, and also when the buffer holds only a lone comma from a single
     * empty SN.
     */
    public String getSelectedSns() {
        StringBuffer selectedBuf = new StringBuffer();
        for (Map.Entry<Integer, Boolean> entry : checkedMap.entrySet()) {
            System.out.println("Key: " + entry.getKey() + " Value: "
                    + entry.getValue());
            if (entry.getValue()) {
                selectedBuf.append(dataList.get(entry.getKey()).getSN());
                selectedBuf.append(",");
            }
        }
        if (selectedBuf.length() > 1) {
            selectedBuf.deleteCharAt(selectedBuf.length() - 1);
            return selectedBuf.toString();
        }
        return null;
    }

    /**
     * Counts only true values, so the false entries left by selectAll(false) add nothing.
     */
    public int getSelectedCount() {
        int selectedCount = 0;
        for (Map.Entry<Integer, Boolean> entry : checkedMap.entrySet()) {
            if (entry.getValue())
                selectedCount++;
        }
        return selectedCount;
    }

    public DeviceInfo getDevice(int position) {
        return dataList.get(position);
    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Rebuilds the map with one entry per row, all set to selected, then redraws so every tick
     * updates. onCountChanged is not called here.
     */
    public void selectAll(boolean selected) {
        checkedMap.clear();
        for (int i = 0; i < getDataList().size(); i++) {
            checkedMap.put(i, selected);
        }
        notifyDataSetChanged();
    }

    public void setActionListener(DeviceListActivity.SelectListener listener) {
        this.actionListener = listener;
    }

    public void setSelectListener(SelectCountListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives the number of ticked rows after each tick tap.
     */
    public interface SelectCountListener {
        void onCountChanged(int count);
    }


}
