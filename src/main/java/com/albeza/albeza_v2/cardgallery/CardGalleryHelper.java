/*
 * Drives a horizontal card carousel on a RecyclerView. attachToRecyclerView registers a scroll
 * listener, posts a layout step that measures the card width once the view has a size, and
 * attaches an EdgeAwareSnapHelper. The listener keeps a running scrollOffset from each dx and
 * derives the current card from it in whole pageWidth steps. It then rescales the current card and
 * its two neighbours vertically by how far the offset has moved from that card. When scrolling
 * stops at offset 0 or at the last card, it sets the snap helper's atEdge flag so no snap
 * correction is applied.
 */
package com.albeza.albeza_v2.cardgallery;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.DensityUtil;

/**
 * 功能描述：卡片样式
 */
public class CardGalleryHelper {

    private RecyclerView recyclerView;
    /**
     * With 0, neighbouring cards shrink to almost no height while a card sits at rest; 1 keeps
     * every card full height.
     */
    private float minScale=0f;//卡片最小的缩放
    private int recyclerWidth;
    private int cardWidth;
    /**
     * Running sum of every horizontal dx the listener sees, in pixels; only initLayout resets it.
     */
    private int scrollOffset;
    /**
     * This value and showLeftCardWidth are dp values converted with dp2px. They must match
     * CardSpacingHelper's values so that pageWidth equals the item width it sets.
     */
    private int pagePadding = 5;//卡片的padding, 卡片间的距离等于2倍的pagePadding
    private int showLeftCardWidth = 15;//左边卡片显示的宽度
    private int currentItemPos;//当前滚动到的卡片的位置
    private Context context;
    private EdgeAwareSnapHelper snapHelper = new EdgeAwareSnapHelper();
    /**
     * Pixel distance between the starts of adjacent cards; it is 0 until the posted layout step
     * runs.
     */
    private int pageWidth;

    /**
     * 根据当前偏移量获取当前的position
     */
    private void updateCurrentItemPos(){
        // Skips until pageWidth is known, which avoids dividing by zero. With pageWidth 300 and
        // currentItemPos 0, an offset of 290 is under one page and leaves the position alone. An
        // offset of 310 gives 310 / 300 = 1, as integer division drops the remainder.
        if(pageWidth<=0)
            return;
        int tempPos = currentItemPos;
        boolean changed = Math.abs(scrollOffset - tempPos * pageWidth) >= pageWidth;
        if (changed) {
            currentItemPos = scrollOffset / pageWidth;
            LogUtils.log(String.format("=======onCurrentItemPos Changed======= tempPos=%s, mCurrentItemPos=%s", tempPos, currentItemPos));
        } else {
            return;
        }
    }

    /**
     * 目的位置的偏移量
     */
    private int distanceToPos(int targetPos) {
        return pageWidth * targetPos;
    }

    /**
     * 初始化
     */
    private void initLayout() {
        // Posted because the RecyclerView's width is still 0 before it has been laid out.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerWidth = recyclerView.getWidth();
                //卡片宽度为容器宽度减去两边的预留宽度
                cardWidth = recyclerWidth - DensityUtil.dp2px(context,(pagePadding+showLeftCardWidth)*2);
                // With a 1080 px wide list at density 3, the default (5 + 15) × 2 = 40 dp is 120
                // px, so cardWidth and pageWidth are 960 px.
                pageWidth = cardWidth;
                recyclerView.scrollToPosition(currentItemPos);
                // Resets the running offset to where the requested card starts, so later dx sums
                // are measured from there.
                scrollOffset = distanceToPos(currentItemPos);
                updateCardScales();

            }
        });
    }

    /**
     * 更新卡片缩放比例
     */
    private void updateCardScales() {

        // With pageWidth 300, minScale 0.8 and the offset 150 px past the current card, scale is
        // 0.5. Neighbours become 0.8 + 0.5 × 0.2 = 0.9 and the current card 1 − 0.2 × 0.5 = 0.9,
        // so both meet halfway.
        double offsetX = Math.abs(scrollOffset - currentItemPos * pageWidth);
        float scale = (float) Math.max(1.0 * offsetX / (double) pageWidth, 0.0001);//scale must >0
        // findViewByPosition returns null for cards that are not laid out, hence the null checks;
        // the bounds checks skip neighbours before the first and after the last item.
        View leftView=null,rightView=null;
        if(currentItemPos>0)
            leftView = recyclerView.getLayoutManager().findViewByPosition(currentItemPos - 1);
        View currentView = recyclerView.getLayoutManager().findViewByPosition(currentItemPos);
        if(currentItemPos<recyclerView.getAdapter().getItemCount()-1)
            rightView = recyclerView.getLayoutManager().findViewByPosition(currentItemPos + 1);
        if (leftView != null) {
            leftView.setScaleY(minScale +scale*(1-minScale));
        }
        if(currentView != null){
            currentView.setScaleY(1+(minScale-1)*scale);
        }
        if(rightView != null) {
            rightView.setScaleY(minScale+scale*(1-minScale));
        }
    }

    public void attachToRecyclerView(final RecyclerView recyclerView){
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView listenedView, int newState) {
                super.onScrollStateChanged(listenedView, newState);
                // Checked only when the list is idle; any drag or settle clears the flag so normal
                // snapping resumes.
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    //在边界处
                    snapHelper.atEdge = scrollOffset == 0 || scrollOffset == distanceToPos(recyclerView.getAdapter().getItemCount() - 1);
                }else{
                    snapHelper.atEdge = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView listenedView, int dx, int dy) {
                super.onScrolled(listenedView, dx, dy);
                // Scrolls that carry dx 0, such as vertical-only ones, change nothing here.
                if (dx == 0) {
                    return;
                }
                scrollOffset += dx;
                updateCurrentItemPos();
                updateCardScales();
            }
        });

        // The layout step is only posted here, so currentItemPos, pagePadding and
        // showLeftCardWidth set before its runnable executes are still used.
        initLayout();

        snapHelper.attachToRecyclerView(this.recyclerView);
    }



    public int getCurrentItemPos() {
        return currentItemPos;
    }

    /**
     * Only stores the value; once the layout step has run, changing it neither scrolls the list
     * nor resets scrollOffset.
     */
    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    public void setPagePadding(int pagePadding) {
        this.pagePadding = pagePadding;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setShowLeftCardWidth(int showLeftCardWidth) {
        this.showLeftCardWidth = showLeftCardWidth;
    }
}
