/*
 * Pages banners from BannerInfo.DataBean items for a ViewPager, loading each banner_attachment
 * center-cropped with Glide and opening WebViewActivity on tap when banner_link is a network URL.
 * The page view itself is the key object, so isViewFromObject compares by identity and destroyItem
 * removes that view. setItems replaces the list before notifying the pager.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2_kqb.R;
import common.base.lib.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 *  使用glide加载
 */
public class SaleAdvAdapter2 extends PagerAdapter{

    private List<BannerInfo.DataBean> items;
    private Context context;

    public SaleAdvAdapter2(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.sale_viewpager_item2,container,false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_sale_adv);
        String imgurl = items.get(position).getBanner_attachment();
        Glide.with(context).load(imgurl).centerCrop().into(imageView);
        // The lambda keeps only the position. openBannerLink reads the item at tap time.
        imageView.setOnClickListener(view2 -> openBannerLink(position,view2));
        container.addView(view);
        return view;
    }

    private void openBannerLink(int position, View view) {
        String link =items.get(position).getBanner_link();
        // Empty or non-http(s) links are ignored. Otherwise the banner name becomes the page
        // title, and the link is passed under canps_query, with intent_flag set to that same key.
        if(!TextUtils.isEmpty(link) && URLUtil.isNetworkUrl(link)){
            Bundle bundle = new Bundle();
            bundle.putString("title",items.get(position).getBanner_name());
            bundle.putString("canps_query",link);
            bundle.putString("intent_flag","canps_query");
            ActivityNavigator.startActivity(context,WebViewActivity.class,bundle,-1);
        }
    }

    /**
     * Copies the new items into the adapter's own list, so later additions or removals in the
     * caller's list do not reach the pager.
     */
    public void setItems(List<BannerInfo.DataBean> newItems){
        this.items.clear();
        this.items.addAll(newItems);
        this.notifyDataSetChanged();
    }
}
