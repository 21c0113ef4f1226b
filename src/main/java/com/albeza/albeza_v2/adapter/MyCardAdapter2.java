/*
 * Binds a bank card list. Each row shows the bank name, the account name with its number in
 * brackets, a default-card marker, and an unbind button. The icon and background load from URLs
 * through ImageLoader, with default drawables as fallback. Both buttons forward the bound card to
 * the CardActionListener passed to the constructor.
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

public class MyCardAdapter2 extends SuperAdapter<MyCardInfo.DataBean> {

    // 卡片操作回调
    public interface CardActionListener {
        /**
         * Each callback receives the data item bound to the row whose button was tapped.
         */
        void onDefaultClick(MyCardInfo.DataBean card);
        void onUnbindClick(MyCardInfo.DataBean card);
    }

    /**
     * This listener is called without a null check from both click handlers, so it must be
     * non-null before a row's button is tapped.
     */
    private CardActionListener listener;

    public MyCardAdapter2(Context mContext, List<MyCardInfo.DataBean> data, int layoutId, CardActionListener listener) {
        super(mContext, data, layoutId);
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int layoutPosition, MyCardInfo.DataBean item) {
        holder.setText(R.id.tv_bank_name, item.getBank_name());
        holder.setText(R.id.tv_accountInfo, item.getAccount_name() + "(" + item.getAccount_no() + ")");
        // Status "1" shows the card_sel image. Any other status shows card_tick.
        holder.setImageResource(R.id.btn_default, TextUtils.equals("1", item.getStatus()) ? R.drawable.card_sel : R.drawable.card_tick);
        // An id of "-1" hides the unbind button. Every other id shows it again, which resets
        // recycled rows.
        holder.setVisibility(R.id.btn_unbind, TextUtils.equals("-1", item.getId()) ? View.GONE : View.VISIBLE);

        ImageView ivIcon = (ImageView) holder.findViewById(R.id.iv_bank_icon);
        // With an empty URL, load is not called, and the ImageView is reset to the default
        // drawable so a recycled holder does not keep the previous card's icon.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            ImageLoader.loadImage(item.getIconUrl(), ivIcon, R.drawable.default_bank_icon, R.drawable.default_bank_icon);
        } else {
            ivIcon.setImageResource(R.drawable.default_bank_icon);
        }

        ImageView ivBg = (ImageView) holder.findViewById(R.id.iv_bank_bg);
        // The background follows the same rule as the icon: load when the URL has text, otherwise
        // reset to the default drawable.
        if (!TextUtils.isEmpty(item.getBgUrl())) {
            ImageLoader.loadImage(item.getBgUrl(), ivBg, R.drawable.default_bank_bg, R.drawable.default_bank_bg);
        } else {
            ivBg.setImageResource(R.drawable.default_bank_bg);
        }

        // 处理点击事件（通过接口回调）
        holder.setOnClickListener(R.id.btn_default, v -> {
            listener.onDefaultClick(item);
        });
        // Both click listeners are replaced on every bind, so each lambda captures the card
        // currently bound to this holder.
        holder.setOnClickListener(R.id.btn_unbind, v -> {
            listener.onUnbindClick(item);
        });
    }
}
