/*
 * Feeds a ViewPager of banner images. Each page inflates sale_viewpager_item2, loads the banner's
 * attachment image center-cropped with Glide, and opens the banner link in WebViewActivity when
 * tapped. setBanners replaces the whole list and notifies the pager. Pages are the inflated views
 * themselves, which isViewFromObject matches by identity.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销广告ViewPagerAdapter
 */
public class BannerPagerAdapter2 extends PagerAdapter {
    private Context                       context;
    private List<BannerInfo.DataBean> banners;

    public BannerPagerAdapter2(Context context) {
        this.context = context;
        banners = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until setBanners runs again.
     */
    public void setBanners(List<BannerInfo.DataBean> bannerMsgs) {
        banners.clear();
        banners.addAll(bannerMsgs);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view added in instantiateItem, so removing it from the container
        // is all the cleanup needed.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.sale_viewpager_item2, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_sale_adv);
        final String url = banners.get(position).getBanner_attachment();
        Glide.with(context).load(url).centerCrop().into(imageView);
        // The click looks up the banner at this position when it is tapped, not when the page was
        // built.
        imageView.setOnClickListener(v -> openBannerLink(position,v));
        container.addView(view);
        return view;
    }

    /**
     * Only a non-empty http or https link opens; any other link makes the tap do nothing. The
     * banner name becomes the page title, and the link is passed under the canps_query key.
     */
    private void openBannerLink(final int position,View v) {
        String url = banners.get(position).getBanner_link();
        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", banners.get(position).getBanner_name());
            bundle.putString("canps_query", url);
            bundle.putString("intent_flag", "canps_query");
            ActivityNavigator.startActivity(context, WebViewActivity.class, bundle,
                    -1);
        }
    }

}
