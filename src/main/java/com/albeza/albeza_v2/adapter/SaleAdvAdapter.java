/*
 * Pages a banner carousel for a ViewPager from IdCardMessages.PersonInfo2 items. Each page
 * inflates sale_viewpager_item and loads stringField1 into its image with Picasso. On tap it opens
 * WebViewActivity with stringField4 as the link and stringField5 as the title. setItems replaces
 * the list, and because every page reports POSITION_NONE, the pager discards and rebuilds all
 * pages.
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

import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2_kqb.R;
import common.base.lib.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import app.rpc.IdCardMessages;

public class SaleAdvAdapter extends PagerAdapter{

    private List<IdCardMessages.PersonInfo2> items;
    private Context context;

    public SaleAdvAdapter(Context context) {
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
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page, so
        // replaced items never leave old images on screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.sale_viewpager_item,container,false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_sale_adv);
        String imgurl = items.get(position).stringField1;
        com.squareup.picasso.Picasso.with(context).load(imgurl).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again by position at tap time. A link that is empty or not
                // http or https does nothing.
                String link =items.get(position).stringField4;
                if(!TextUtils.isEmpty(link) && URLUtil.isNetworkUrl(link)){
                    Bundle bundle = new Bundle();
                    bundle.putString("title",items.get(position).stringField5);
                    bundle.putString("canps_query",link);
                    bundle.putString("intent_flag","canps_query");
                    ActivityNavigator.startActivity(context,WebViewActivity.class,bundle,-1);
                }
            }
        });
        // The view is added to the container here and the same view is returned as the page key,
        // which isViewFromObject then matches by identity.
        container.addView(view);
        return view;
    }

    public void setItems(List<IdCardMessages.PersonInfo2> newItems){
        this.items.clear();
        this.items.addAll(newItems);
        this.notifyDataSetChanged();
    }
}
