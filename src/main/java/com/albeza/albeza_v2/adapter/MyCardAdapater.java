/*
 * Lists the user's bound bank cards, showing bank name, holder with account number, a default-card
 * marker, and icon and background images. Taps on the default and unbind buttons go to the
 * listener given at construction. The adapter keeps no card state of its own and hands the row's
 * item to that listener, which must not be null once a button is tapped.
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

public class MyCardAdapater extends SuperAdapter<MyCardInfo.DataBean> {

    private OnCardActionListener listener;

    /**
     * Each callback receives the card item bound to the row when its click listener was last set.
     */
    public interface OnCardActionListener {

        void onUnbind(MyCardInfo.DataBean dataBean);

        void onSetDefault(MyCardInfo.DataBean dataBean);
    }

    public MyCardAdapater(Context context, List<MyCardInfo.DataBean> items, int layoutResId, OnCardActionListener listener) {
        super(context, items, layoutResId);
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int position, int viewType, MyCardInfo.DataBean dataBean) {
        holder.setText(R.id.tv_bank_name, dataBean.getBank_name());
        holder.setText(R.id.tv_accountInfo, dataBean.getAccount_name() + "(" + dataBean.getAccount_no() + ")");
        // Status "1" marks the default card with the selected image; any other value, null
        // included, shows the tick image.
        holder.setImageResource(R.id.btn_default, TextUtils.equals("1", dataBean.getStatus()) ? R.drawable.card_sel : R.drawable.card_tick);
        holder.setVisibility(R.id.btn_unbind, TextUtils.equals("-1", dataBean.getId()) ? View.GONE : View.VISIBLE); // id 为 -1 的卡片不显示解绑
        ImageView ivBankIcon = (ImageView) holder.findViewById(R.id.iv_bank_icon);
        // Empty icon or background URLs skip loading and show the default image instead.
        if (!TextUtils.isEmpty(dataBean.getIconUrl())){
            ImageLoader.loadImage(dataBean.getIconUrl(), ivBankIcon, R.drawable.default_bank_icon, R.drawable.default_bank_icon);
        } else {
            ivBankIcon.setImageResource(R.drawable.default_bank_icon);
        }
        ImageView ivBankBg = (ImageView) holder.findViewById(R.id.iv_bank_bg);
        if (!TextUtils.isEmpty(dataBean.getBgUrl())){
            ImageLoader.loadImage(dataBean.getBgUrl(), ivBankBg, R.drawable.default_bank_bg, R.drawable.default_bank_bg);
        } else {
            ivBankBg.setImageResource(R.drawable.default_bank_bg);
        }

        // Click listeners are reset on each bind so a recycled row reports its current card, not
        // the one it showed before.
        holder.setOnClickListener(R.id.btn_default, v -> onDefaultClicked(dataBean, v));
        holder.setOnClickListener(R.id.btn_unbind, v -> onUnbindClicked(dataBean, v));
    }

    /**
     * 设置默认
     */

    private void onDefaultClicked(MyCardInfo.DataBean dataBean, View v) {
        // Forwards without checking the card's status, so tapping the card that is already default
        // still calls onSetDefault.
        listener.onSetDefault(dataBean);
    }

    /**
     * 解绑
     */

    private void onUnbindClicked(MyCardInfo.DataBean dataBean, View v) {
        listener.onUnbind(dataBean);
    }
}
