/*
 * Binds one activity row per item with its name and activation amount, and forwards taps on the
 * settings text to an optional SettingClickListener.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.ui.list.adapter.BaseListAdapter;
import common.ui.list.adapter.ListViewHolder;

import com.albeza.albeza_v2.model.NewHappyJoyInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;

/**
 * 快乐积分系统列表
 */
public class NewHappyJoyAdapter extends BaseListAdapter<NewHappyJoyInfo> {
    private SettingClickListener settingListener;

    public NewHappyJoyAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_newhappysetting;
    }

    @Override
    public void bindView(final ListViewHolder holder, final NewHappyJoyInfo model) {
        // A null item leaves the recycled row showing its previous content.
        if (model == null) {
            return;
        }

        holder.setText(R.id.tv_newhappytitle, model.getActivityTypeName());
        // The amount goes through MoneyUtils.formatAmount before it is placed in the text.
        holder.setText(R.id.tv_activated_amount, String.format("激活金额：%s元", MoneyUtils.formatAmount(model.getTransAmount())));
        final TextView tv = (TextView) holder.getView(R.id.tv_activated_setting);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingListener != null) {
                    // The position is read from the holder at click time, so it reflects where the
                    // row is then, not where it was when bound.
                    settingListener.onSettingClick(v, model, holder.getPosition());
                }
            }
        });
    }

    /**
     * Null is allowed, and taps are then ignored.
     */
    public void setSettingListener(SettingClickListener listener) {
        this.settingListener = listener;
    }

    public interface SettingClickListener {
        void onSettingClick(View v, NewHappyJoyInfo item, int position);
    }

}
