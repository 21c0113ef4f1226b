/*
 * Click listener that passes a click to onSingleClick only when more than timeInterval
 * milliseconds have passed since the last click it passed on.
 */
package com.albeza.rxhttp.listener;

import android.view.View;

//事件消费wrap
public abstract class SingleClickListener implements View.OnClickListener {

    private long timeInterval = 1000; //事件最小间隔
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The comparison is strictly greater. With the default 1000 ms, clicks at t, t+500 and
        // t+1001 pass the first and third; dropped clicks do not restart the wait. lastClickTime
        // starts at 0, so the first click passes.
        if ((currentTime - lastClickTime) > timeInterval) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    protected abstract void onSingleClick(View v);

    public SingleClickListener() {

    }

    public SingleClickListener(long timeInterval) {
        this.timeInterval = timeInterval;
    }
}
