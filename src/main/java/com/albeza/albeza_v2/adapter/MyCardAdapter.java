/*
 * Binds each saved card of the user to a row. The row shows bank name, account name and number as
 * one label, a selection mark, and a bank icon that is loaded from a URL or falls back to a
 * bundled drawable.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import core.ext.app.image.ImageLoader;

import com.albeza.albeza_v2.bean.MyCardInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MyCardAdapter extends SuperAdapter<MyCardInfo.DataBean> {
    public MyCardAdapter(Context context, List<MyCardInfo.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, MyCardInfo.DataBean item) {
        // The label joins the bank name with the account details in brackets, for example
        // "Bank(Name 6222)".
        holder.setText(R.id.tv_account_info, item.getBank_name() + "(" + item.getAccount_name() + " " + item.getAccount_no() + ")");
        // Unselected rows use GONE rather than INVISIBLE, so the mark takes no space.
        holder.setVisibility(R.id.iv_select, item.isSelected() ? View.VISIBLE : View.GONE);
        //显示银行图标
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_bank_icon);
        String iconUrl = item.getIconUrl();
        // With a null or empty URL, no image load starts and the icon view shows the default bank icon.
        if(!TextUtils.isEmpty(iconUrl)){
        // default_bank_icon is passed for both drawable arguments of the load call.
        ImageLoader.loadImage(iconUrl, imageView, R.drawable.default_bank_icon, R.drawable.default_bank_icon);
        } else {
            imageView.setImageResource(R.drawable.default_bank_icon);
        }
    }
}
