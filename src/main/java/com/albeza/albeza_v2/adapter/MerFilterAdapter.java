/*
 * Lists the merchants that belong to an agent in a recycler list with a single view type, each row
 * showing only the merchant name.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.albeza_v2_kqb.R;

/**
 * 二级 代理商所属商户 adapter
 */

public class MerFilterAdapter extends BaseRecyclerAdapter<MerFilterInfo.DataBean> {

    public MerFilterAdapter(@androidx.annotation.NonNull Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(BaseViewHolder holder, MerFilterInfo.DataBean item, int position, int viewType) {
        // The merchant name is written into the view with id tv_agentName inside the merchant row
        // layout.
        holder.setText2(R.id.tv_agentName, item.getMerchant_name());
    }

    @Override
    public int getLayoutId(int ViewType) {
        return R.layout.item_list_merchant;
    }

    @Override
    public int getViewType2(int position) {
        // View type 0 is returned for every position, so all rows share one layout.
        return 0;
    }
}
