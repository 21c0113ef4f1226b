/*
 * RecyclerView whose flings are capped at 8000 per axis; all three constructors just pass through
 * to RecyclerView.
 */
package com.albeza.albeza_v2.cardgallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 限制滑动速度
 *
 */
public class SpeedRecyclerView extends RecyclerView {

    private static final float SCALE_FACTOR = 0.5f;
    private static final int MAX_FLING_VELOCITY = 8000;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    /**
     * Limits the magnitude to 8000 in either direction: 12000 becomes 8000 and -9000 becomes
     * -8000. A velocity of 0 falls to the else branch and stays 0.
     */
    private int clampVelocity(int velocity) {
        if(velocity > 0){
            return Math.min(velocity, MAX_FLING_VELOCITY);
        }else{
            return Math.max(velocity, -MAX_FLING_VELOCITY);
        }
    }

    /**
     * Both axes are clamped before they reach super.fling.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Returns RecyclerView's own result, so callers still learn whether a fling started.
        boolean fling = super.fling(clampVelocity(velocityX), clampVelocity(velocityY));
        return fling;
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
