/*
 * Lists bank cards for picking one, using a layout id chosen by the caller. Each row shows the
 * bank and account text, a selection mark shown only when the item's isSelected is true, and the
 * bank icon.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.MyCardInfo;
import com.albeza.albeza_v2_kqb.R;
import core.ext.app.image.ImageLoader;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BankCardSelectAdapter extends SuperAdapter<MyCardInfo.DataBean> {
    public BankCardSelectAdapter(Context context, List<MyCardInfo.DataBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MyCardInfo.DataBean item) {
        // The row text is built as bank(name number). For example, bank "Bank", name "Name" and
        // number "1234" give "Bank(Name 1234)".
        holder.setText(R.id.tv_account_info, item.getBank_name() + "(" + item.getAccount_name() + " " + item.getAccount_no() + ")");
        // GONE rather than INVISIBLE, so unselected rows leave no space for the mark.
        holder.setVisibility(R.id.iv_select, item.isSelected() ? View.VISIBLE : View.GONE);
        ImageView ivIcon = (ImageView) holder.findViewById(R.id.iv_bank_icon);
        // With an empty or null icon URL nothing is loaded, so the icon view shows the default
        // bank icon.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            // The default bank icon is passed for both drawable arguments of the loader.
            ImageLoader.loadImage(item.getIconUrl(), ivIcon, R.drawable.default_bank_icon, R.drawable.default_bank_icon);
        } else {
            ivIcon.setImageResource(R.drawable.default_bank_icon);
        }
    }
}
