/*
 * Shows news entries held as string maps, with keys read directly by name. A title is drawn in
 * gray_txt_color_1 when NewsDao reports it unread for the entry's user and news ids, and in
 * gray_txt_color_3 otherwise. The left image appears only when an image URL is present, and the
 * pin icon only when the "top" value is "Y".
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;
import com.albeza.albeza_v2.util.LogUtils;

import com.albeza.albeza_v2.util.NewsDao;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.RoundAngleImageView;

import java.util.Map;

public class NewsCenterAdapter extends AgentShareHolder<Map<String, String>> {
	private static final String TOP_FLAG_KEY="top";


	public NewsCenterAdapter(Context context) {
		super(context);
	}


	@Override
	public int getLayoutId() {
		return R.layout.item_news_center_list;
	}



	@Override
	public void convert(ViewHolderWrapper holder, Map<String, String> model) {
		// The read state is checked per user and news id pair, so the same news item can be unread
		// for one user and read for another.
		String userId= model.get("user_id");
		String newsId=model.get("news_id");
		if(NewsDao.isUnread(userId,newsId)){
			LogUtils.debug("TAG", "未读 ："+model.get("news_title"));
			holder.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.gray_txt_color_1));
		}else{
			LogUtils.debug("TAG", "已读 ："+model.get("news_title"));
			holder.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.gray_txt_color_3));
		}

		String message_img=model.get("message_img");
		RoundAngleImageView iv_Left=holder.getView(R.id.iv_left);
		// A null or empty image value hides the image view entirely instead of leaving an empty
		// slot.
		if(TextUtils.isEmpty(message_img)){
			iv_Left.setVisibility(View.GONE);
		}else{
			iv_Left.setVisibility(View.VISIBLE);
			holder.setImageUrl(R.id.iv_left, model.get("message_img"));
		}

		holder.setText(R.id.tv_content,model.get("news_title"));
		holder.setText(R.id.tv_time,model.get("create_time"));
		String showTop=model.get(TOP_FLAG_KEY);
		ImageView iv_top=holder.getView(R.id.zd);
		// Only the exact value "Y" shows the pin; null or any other value hides it.
		if(TextUtils.equals(showTop, "Y")){
			iv_top.setVisibility(View.VISIBLE);
		}else{
			iv_top.setVisibility(View.GONE);
		}
	}

}
