/*
 * Pages through notices in a pager, each page showing an image loaded from the notice's image URL
 * and opening the notice's link in the web view screen when tapped. Each image is sized to the
 * screen width at a fixed height ratio. The inflated page layout is itself the key object returned
 * from instantiateItem, which is why isViewFromObject compares by identity and destroyItem removes
 * that object from the container. The list starts empty and changes only through setNotices.
 */
package com.albeza.albeza_v2.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2_kqb.R;
import common.base.lib.util.ActivityNavigator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HomeMsgAdapter extends PagerAdapter {

    private Context context;
    /**
     * Owned list that setNotices clears and refills; it is never replaced, so the caller's list is
     * not held.
     */
    private List<NoticeInfo.DataBean> notices;

    public HomeMsgAdapter(Context context){
        this.context = context;
        notices = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = LayoutInflater.from(context).inflate(R.layout.item_public_image_viewpager, container, false);
        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.iv_sale_adv);

        adjustImageHeight(imageView);
        final String imageUrl = notices.get(position).getMessage_img();
        final String linkUrl = notices.get(position).getLink();
        final String title = notices.get(position).getTitle();
        Glide.with(context).load(imageUrl).into(imageView);
        // The link and title are captured when the page is created, not read again at tap time.
        imageView.setOnClickListener(v -> openLink(linkUrl, title, v));
        container.addView(imageLayout);
        return imageLayout;
    }

    private void openLink(String linkUrl, String title, View v) {
        // Only non-empty http or https links open a screen; taps on pages without one do nothing.
        if (!TextUtils.isEmpty(linkUrl) && URLUtil.isNetworkUrl(linkUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("canps_query", linkUrl);
            bundle.putString("intent_flag", "canps_query");
            ActivityNavigator.startActivity(context, WebViewActivity.class, bundle, 0);
        }
    }

    public void setNotices(List<NoticeInfo.DataBean> notices) {
        this.notices.clear();
        this.notices.addAll(notices);
        notifyDataSetChanged();
    }

    /**
     * 根据手机宽度按固定比例重新设置图片宽高
     */
    private void adjustImageHeight(ImageView imageView) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = width;
        // 425/375 rounded half-up to two places gives 1.13, so a 1080-pixel width yields a height
        // of 1220 after the int cast truncates 1220.4.
        BigDecimal radio = new BigDecimal(425).divide(new BigDecimal(375),2,BigDecimal.ROUND_HALF_UP);
        params.height = (int)(radio.doubleValue() * width);
        imageView.setLayoutParams(params);
    }
}
