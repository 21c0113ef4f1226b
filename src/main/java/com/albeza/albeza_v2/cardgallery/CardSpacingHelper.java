/*
 * Sizes and spaces carousel items. setItemWidth makes each item the parent width minus twice
 * (pagePadding + showLeftCardWidth) dp. applyItemSpacing gives every item that padding on both
 * sides, plus an extra outer margin on the first and last items.
 */
package com.albeza.albeza_v2.cardgallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.base.lib.util.DensityUtil;

public class CardSpacingHelper {

    private int pagePadding = 5;//卡片的padding, 卡片间的距离等于2倍的pagePadding
    private int showLeftCardWidth = 15;//左边卡片显示的宽度


    private void applyMargins(View view, int l, int t, int r, int b) {
        // Requires MarginLayoutParams; any other layout params type throws ClassCastException
        // here.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Compares first because setLayoutParams requests a new layout, so unchanged margins cost
        // no extra layout pass.
        if (lp.leftMargin != l || lp.topMargin != t || lp.rightMargin != r || lp.bottomMargin != b) {
            lp.setMargins(l, t, r, b);
            view.setLayoutParams(lp);
        }
    }

    public void applyItemSpacing(View child,final int i,int itemCount){
        int p = DensityUtil.dp2px(child.getContext(),pagePadding);
        child.setPadding(p,0,p,0);

        int l=0,r=0;
        // At density 3 with the defaults, p is 15 px and the first item's left margin is 45 + 15 =
        // 60 px. With itemCount 1, the single item gets both margins.
        if(i==0){
            //第一个
            l = DensityUtil.dp2px(child.getContext(),showLeftCardWidth)+p;
        }
        if(i==itemCount-1){
            //最后一个
            r = p+DensityUtil.dp2px(child.getContext(),showLeftCardWidth);
        }
        applyMargins(child,l,0,r,0);
    }

    public void setItemWidth(ViewGroup parent, View child){
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();
        layoutParams.width = parent.getWidth() - DensityUtil.dp2px(child.getContext(),(pagePadding+showLeftCardWidth)*2);
        child.setLayoutParams(layoutParams);
    }

    /**
     * set all pages (ex: padding, page margin, etc...) margin + padding
     */
    public void setPagePadding(int pagePx) {
        // The stored value goes through dp2px, so it is treated as dp.
        pagePadding = pagePx;
    }


    /**
     * 左边或者右边卡片露出的宽度
     */
    public void setShowLeftCardWidth(int showLeftCardWidth) {
        this.showLeftCardWidth = showLeftCardWidth;
    }

}
