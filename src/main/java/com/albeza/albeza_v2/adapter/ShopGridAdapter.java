/*
 * Shows shop entries in a grid with an icon, a name and an optional "new" badge. It also offers
 * lookup and in-place replacement of entries, matched by equals.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import common.ui.list.adapter.BaseListAdapter;
import common.ui.list.adapter.ListViewHolder;

import com.albeza.albeza_v2.model.ShopInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.utils.ListUtils;

public class ShopGridAdapter extends BaseListAdapter<ShopInfo> {

    public ShopGridAdapter(Context context) {
        super(context);
    }

    public boolean containsItem(ShopInfo shopInfo) {
        // Returns false for null input or empty data.
        if (shopInfo == null || ListUtils.isEmpty(getData())) {
            return false;
        }
        return getData().contains(shopInfo);
    }

    @Override
    public void bindView(ListViewHolder holder, ShopInfo model) {
        ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
        // A non-empty image URL is loaded with Glide; otherwise the local resource from getImg is
        // used.
        if (!TextUtils.isEmpty(model.getImgUrl())) {
            Glide.with(context)
                    .load(model.getImgUrl()).into(iv_icon);
        } else {
            holder.setImageResource(R.id.iv_icon, model.getImg());
        }
        holder.setText(R.id.tv_name, model.getName());
        // Both branches set visibility because views are recycled, so setting only one would leave
        // a stale badge.
        if (model.isShowNew()) {
            holder.getView(R.id.iv_new).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_new).setVisibility(View.GONE);
        }
    }

    /**
     * Puts the new object at the index of the equal one, so order is kept, and ignores entries not
     * found. Nothing is notified, so the grid shows the change only after the next refresh.
     */
    public void replaceItem(ShopInfo item) {
        if (containsItem(item)) {
            int index = getData().indexOf(item);
            getData().remove(index);
            getData().add(index, item);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_girdview;
    }
}
