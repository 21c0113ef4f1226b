/*
 * Feeds a ViewPager of marketing banners built from PersonInfo2 records. stringField1 is the image
 * URL loaded with Picasso, stringField4 is the link opened in WebViewActivity on tap, and
 * stringField5 is that page's title. setBanners replaces the list. getItemPosition returns
 * POSITION_NONE, so after each change the pager rebuilds every page instead of reusing pages bound
 * to old data.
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

import app.rpc.IdCardMessages;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2_kqb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销广告ViewPagerAdapter
 */
public class SaleBannerPagerAdapter extends PagerAdapter {
    private Context                       context;
    private List<IdCardMessages.PersonInfo2> banners;

    public SaleBannerPagerAdapter(Context context) {
        this.context = context;
        banners = new ArrayList<>();
    }

    /**
     * Copies the given entries into the adapter's own list; the caller's list object is not kept.
     */
    public void setBanners(List<IdCardMessages.PersonInfo2> bannerMsgs) {
        banners.clear();
        banners.addAll(bannerMsgs);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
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
        View      view      = LayoutInflater.from(context).inflate(R.layout.sale_viewpager_item, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_sale_adv);
        final String url = banners.get(position).stringField1;
        com.squareup.picasso.Picasso.with(context).load(url).into(imageView);

        // The link is read when tapped. Only a non-empty http or https link opens; anything else
        // is ignored.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = banners.get(position).stringField4;
                if (!TextUtils.isEmpty(link) && URLUtil.isNetworkUrl(link)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", banners.get(position).stringField5);
                    bundle.putString("canps_query", link);
                    bundle.putString("intent_flag", "canps_query");
                    ActivityNavigator.startActivity(context, WebViewActivity.class, bundle, -1);
                }
            }
        });
        container.addView(view);
        return view;
    }

}
