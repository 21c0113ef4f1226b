/*
 * Lists serial numbers alongside their failure results in a recycler list, with one view type and
 * one layout for every row.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2_kqb.R;

public class RecoveryResultAdapter extends BaseRecyclerAdapter<DevicesManageInfo.DataBean.SnArrayBean> {

    public RecoveryResultAdapter(@androidx.annotation.NonNull Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(BaseViewHolder holder, DevicesManageInfo.DataBean.SnArrayBean item, int position, int viewType) {
        // Each row shows the serial number and its failure text from the same bean.
        holder.setText2(R.id.tv_sn, item.getSn());
        holder.setText2(R.id.tv_fail_result, item.getFail_result());
    }

    @Override
    public int getLayoutId(int ViewType) {
        return R.layout.item_recovery_result_listview;
    }

    @Override
    public int getViewType2(int position) {
        return 0;
    }
}
