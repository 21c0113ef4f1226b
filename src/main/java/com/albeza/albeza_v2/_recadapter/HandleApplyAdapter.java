/*
 * Binds terminal apply records into rows showing apply time, agent name and number, device name, a
 * handling-state caption and a handle button. The button appears only when the record needs an
 * operation. Clicking it opens HandleApplyForActivity with the record's identifiers and flags in a
 * Bundle.
 */
package com.albeza.albeza_v2._recadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import app.rpc.SuperPushMessages;

import com.albeza.albeza_v2.activity.HandleApplyForActivity;
import com.albeza.albeza_v2_kqb.R;

public class HandleApplyAdapter extends BaseRecyclerAdapter<SuperPushMessages.TerminalApplyRecord> {
    public HandleApplyAdapter(@NonNull Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType2(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int ViewType) {
        return R.layout.item_applyforinfo;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, final SuperPushMessages.TerminalApplyRecord item, int position, int viewType) {
        if (item == null) {
            return;
        }
        holder.setRightTextView(R.id.lrv_applyTime, item.applyTime);
        holder.setRightTextView(R.id.lrv_agentName, item.agentName);
        holder.setRightTextView(R.id.lrv_agentNo, item.agentNo);
        holder.setRightTextView(R.id.lrv_deviceName, item.deviceName);
        final Button button = (Button) holder.getView(R.id.btn_handle);
        final String status = item.status;
        final String needOperation = item.needOperation;
        // status and needOperation must be non-null, or equals throws. "0", "2" and "1" each set
        // the caption, and any other status sets none.
        if (status.equals("0")) {                  //待直属处理
            holder.setText2(R.id.tv_handleState, "待直属处理");
        } else if (status.equals("2")) {            //待一级处理
            holder.setText2(R.id.tv_handleState, "待一级处理");
        } else if (status.equals("1")) {
            holder.setText2(R.id.tv_handleState, "已处理");
        }

        // Only the exact string Y shows the button; any other value hides it.
        if (needOperation.equals("Y")) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
        final String recordId = item.recordId;
        // A new listener replaces the previous one on each bind, so a recycled button opens the
        // record that is currently bound to it.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HandleApplyForActivity.class);
                Bundle bundle = new Bundle();
                // The merchantNo entry carries item.agentNo. agentNoParent and agentNoOne are read
                // from item at click time, and the other values are fixed at bind time.
                bundle.putString("record_id", recordId);
                bundle.putString("needOperation", needOperation);
                bundle.putString("agent_no_parent", item.agentNoParent);
                bundle.putString("agentNoOne", item.agentNoOne);
                bundle.putString("merchantNo", item.agentNo);
                bundle.putString("status", status);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

}
