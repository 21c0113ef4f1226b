/*
 * Binds one notice per row of a SuperAdapter list: the title turns gray once a per-user read flag
 * is set in PrefsManager, a left thumbnail appears only for a network image URL, and a pin icon
 * shows for notices whose strong value is 1. Each branch sets both states, so a recycled row never
 * keeps the look of the notice it showed before.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.utils.HttpManager;
import com.albeza.v2_library.view.RoundAngleImageView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 系统信息新适配器
 */
public class NewMsgAdapter extends SuperAdapter<NoticeInfo.DataBean> {
    private static final String TOP = "top";

    public NewMsgAdapter(Context context, List<NoticeInfo.DataBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, NoticeInfo.DataBean bean) {
        if (bean == null) {
            return;
        }

        //消息已读未读设置
        String money = bean.getNt_id();
        // The read flag is keyed by user id and nt_id joined with an underscore, so user 42 and
        // notice 7 use key 42_7. A missing key counts as unread, and read state is kept separately
        // for each user on the device.
        Boolean isRead = PrefsManager.getBoolean(String.format("%s_%s", HttpManager.getInstance().getUserId(), money), false);
        if (isRead) {
            holder.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.gray_txt_color_3));
        } else {
            holder.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.gray_txt_color_1));
        }

        //消息图片设置
        String messageImg = bean.getMessage_img();
        RoundAngleImageView imageView = (RoundAngleImageView) holder.findViewById(R.id.iv_left);
        // Only http or https URLs are loaded. An empty or local value hides the thumbnail instead
        // of being handed to Glide.
        if (TextUtils.isEmpty(messageImg) || !URLUtil.isNetworkUrl(messageImg)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(messageImg).into(imageView);
        }

        //消息标题、时间设置
        String title = bean.getTitle();
        String issuedTime = bean.getIssued_time();
        holder.setText(R.id.tv_content, title);
        holder.setText(R.id.tv_time, issuedTime);

        //是否置顶设置
        int strong = bean.getStrong();
        ImageView pinIcon = (ImageView) holder.findViewById(R.id.zd);
        if (strong == 1){
            pinIcon.setVisibility(View.VISIBLE);
        }else {
            pinIcon.setVisibility(View.GONE);
        }
    }

}
