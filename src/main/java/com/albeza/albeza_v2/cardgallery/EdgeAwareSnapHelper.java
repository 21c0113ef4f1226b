/*
 * Snap helper whose snapping can be switched off: while the public atEdge flag is true, it reports
 * a zero snap distance so the list stays where it stopped.
 */
package com.albeza.albeza_v2.cardgallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * 边界卡片无阻力滑动：
 * atEdge为true时不计算吸附滚动距离，防止阻力阻拦滑动。
 */

public class EdgeAwareSnapHelper extends LinearSnapHelper {

    public boolean atEdge=false;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // {0,0} means no extra x or y scroll; otherwise LinearSnapHelper's distance for centring
        // the target view is used.
        if(atEdge)
            return new int[]{0,0};
        else
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
