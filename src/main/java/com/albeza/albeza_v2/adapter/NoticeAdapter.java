/*
 * Binds notice rows from NoticeInfo.DataBean items. The read state comes from a boolean preference
 * keyed by the current user id and the notice id, and it picks the title colour. The left image is
 * loaded with Glide only for network URLs, and the pin icon follows the notice's strong value.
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

public class NoticeAdapter extends SuperAdapter<NoticeInfo.DataBean> {
	private static final String TOP_FLAG_KEY="top";

    public NoticeAdapter(Context context, List<NoticeInfo.DataBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }


	@Override
	public void onBind(SuperViewHolder recHolder, int itemtype, int position, final NoticeInfo.DataBean mNoctice) {
		// A null notice leaves the row as it was bound before.
		if (mNoctice == null){
			return;
		}
		String userId= HttpManager.getInstance().getUserId();
		String noticeId=mNoctice.getNt_id();

		// The key joins user and notice ids, e.g. user "u1" and notice "n9" give "u1_n9". A
		// missing preference defaults to false, so the notice counts as unread.
		String status = String.format("%s_%s",userId,noticeId);
		boolean hasRead = PrefsManager.getBoolean(status, false);
		// Read notices use gray_txt_color_3 and unread ones gray_txt_color_1, the same pairing as
		// the news list.
		if(hasRead){
			recHolder.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.gray_txt_color_3));
		}else{
			recHolder.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.gray_txt_color_1));
		}

		String message_img=mNoctice.getMessage_img();
		RoundAngleImageView iv_Left=recHolder.findViewById(R.id.iv_left);
		// Only http or https URLs, as URLUtil.isNetworkUrl checks, are loaded; anything else hides
		// the image.
		if(!TextUtils.isEmpty(message_img) &&URLUtil.isNetworkUrl(message_img)){
			iv_Left.setVisibility(View.VISIBLE);
			Glide.with(getContext()).load(message_img).into(iv_Left);
		}else{
			iv_Left.setVisibility(View.GONE);
		}
		String content=mNoctice.getTitle();
		String time=mNoctice.getIssued_time();
		recHolder.setText(R.id.tv_content,content);
		recHolder.setText(R.id.tv_time,time);

		int strong=mNoctice.getStrong();
		ImageView topImage=recHolder.findViewById(R.id.zd);
		// Only a strong value of exactly 1 shows the pin icon.
		if(strong==1){
			topImage.setVisibility(View.VISIBLE);
		}else {
			topImage.setVisibility(View.GONE);
		}
	}




}
