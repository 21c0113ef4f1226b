/*
 * Shows banner notices as ViewPager pages, each an image loaded with Glide and sized to the screen
 * width. Tapping an image opens its link in WebViewActivity, but only for an http or https
 * address. setBannerMsgs replaces the adapter's own list and forces every page to be rebuilt.
 */
package com.albeza.albeza_v2.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2_kqb.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private List<NoticeInfo.DataBean> banners;
    private Context context;

    public BannerPagerAdapter(Context context) {
        this.context = context;
        banners = new ArrayList<>();
    }

    /**
     * A null list makes addAll throw; the elements are copied into this adapter's list, so later
     * changes to the caller's list itself are not seen.
     */
    public void setBannerMsgs(List<NoticeInfo.DataBean> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged, so
        // new banners appear even at positions that already had a page.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so an identity check
        // is enough to match a page to its view.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_public_image_viewpager, container, false);
        ImageView imageView = view.findViewById(R.id.iv_sale_adv);
        adjustImageHeight(imageView);
        String imgUrl = banners.get(position).getMessage_img();
        String msgUrl = banners.get(position).getLink();
        String title = banners.get(position).getTitle();
        Glide.with(context).load(imgUrl).into(imageView);
        // The link and title are captured per page when it is built.
        imageView.setOnClickListener(v -> openLink(msgUrl, title, v));
        container.addView(view);
        return view;
    }

    private void openLink(String msgUrl, String title, View view) {
        // An empty or non-network link makes the tap do nothing.
        if (!TextUtils.isEmpty(msgUrl) && URLUtil.isNetworkUrl(msgUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("canps_query", msgUrl);
            bundle.putString("intent_flag", "canps_query");
            ActivityNavigator.startActivity(context, WebViewActivity.class, bundle, 0);
        }

    }

    /**
     * 调整图片高度
     * 图片原本比例为425/375，现高度要得手机宽度比例
     */
    private void adjustImageHeight(ImageView view) {
        // The context must be an Activity, because the cast below needs its window manager to read
        // the screen width.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = screenWidth;
        BigDecimal bigDecimal = new BigDecimal(425);
        // 425/375 rounds to 1.13 at two decimals, so on a 1080-pixel-wide screen the height is
        // (int)(1.13 * 1080) = 1220.
        double value = bigDecimal.divide(new BigDecimal(375), 2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        params.height = (int) (value * screenWidth);
        view.setLayoutParams(params);
    }
}
