/*
 * Floating ad image that adds itself to the WindowManager as its own overlay window as soon as it
 * is constructed. Touches drag it, a tap opens the stored URL in WebViewActivity, and a release
 * snaps it to the nearer side edge. Its position is kept in the static ScreenSize x and y, so a
 * new instance starts where the last one was left. The built-in close button hides it for good,
 * while setCloseClickListener replaces that behaviour.
 */
package com.albeza.albeza_v2.mvp.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.albeza.common.utils.ScreenSize;

import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.listener.SingleClickListener;

import java.lang.reflect.Field;

/**
 * 可拖动的悬浮广告视图
 */
public class CustomerView extends LinearLayout {

    public  Context mContext;

    /**
     * The same params object given to addView; updateViewPosition changes its x and y and applies
     * it again.
     */
    private WindowManager.LayoutParams mParams;
    private WindowManager windowManager;


    public View viewLayout;

    public ImageView image_red,image_close;

    private String suspendUrl = "";

    /**
     * Static, so every instance shares the size read from the most recently inflated layout.
     */
    public static int viewWidth,viewHeight;

    //记录手指按下时在屏幕上的横坐标的值
    private float xDownInScreen;
    //记录手指按下时在屏幕上的纵坐标的值
    private float yDownInScreen;
    //记录手指按下时在小悬浮窗的View上的横坐标的值
    private float xInView;
    //记录手指按下时在小悬浮窗的View上的纵坐标的值
    private float yInView;
    //与屏幕一样宽的宽高
    private float xScreen;
    //手机顶部状态栏高度
    private static int statusBarHeight;

    private CloseClickListener closeClickListener;

    /**
     * Set only by the default close handler; once true, showView never makes the view visible
     * again.
     */
    private boolean closeView = false;


    public CustomerView(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    /**
     * 获取状态栏高度。
     * @return 返回状态栏高度的像素值。
     */
    private int getStatusBarHeight() {
        // The height is cached in a static field and looked up only while it is 0. If the
        // reflection on the internal dimen class fails, it stays 0, is retried on the next call,
        // and touch y values are not corrected.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }


    private void initView(){
        windowManager= (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(mContext).inflate(R.layout.customer_view_red, this);

        // The display width, used later as the snap threshold and as the right edge.
        xScreen=windowManager.getDefaultDisplay().getWidth();
        viewLayout= findViewById(R.id.custom_red_layout);

        image_red= (ImageView) viewLayout.findViewById(R.id.image_red);
        image_close = (ImageView) viewLayout.findViewById(R.id.image_close);

        // Default close behaviour; a call to setCloseClickListener replaces this listener.
        image_close.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                viewLayout.setVisibility(View.GONE);

                closeView = true;
            }
        });

        // 获取宽和高
        viewWidth =viewLayout.getLayoutParams().width;
        // Sizes come from the inflated layout's own params and are used below as the window size.
        viewHeight =viewLayout.getLayoutParams().height;

        // 第一次赋值
        if(ScreenSize.y==-1){
            // A value of -1 marks the position as unset, so the first window starts at the right
            // edge, two thirds down the screen; for example, a 1920 px high display gives y 1280.
            ScreenSize.y= windowManager.getDefaultDisplay().getHeight()*2/3;
            ScreenSize.x=windowManager.getDefaultDisplay().getWidth();
        }

        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // These flags keep the overlay from taking key focus and let touches outside it pass to
        // the windows beneath.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Top-left gravity makes x and y plain offsets from the screen's top-left corner.
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        mLayoutParams.width = viewWidth;
        mLayoutParams.height = viewHeight;
        mLayoutParams.x = (int) ScreenSize.x;
        mLayoutParams.y = (int) ScreenSize.y;
        // Stored before addView so updateViewPosition always has params to change.
        setParams(mLayoutParams);
        // The window stays on screen until removeViewImmediate is called.
        windowManager.addView(this, mLayoutParams);
    }
    /**
     * 拖拽跟随手指动画
     */
    public void updateViewPosition(){
        WindowManager.LayoutParams mParams = this.mParams;
        // Subtracting the grab offset keeps the touched point under the finger; a raw x of 500
        // touched 40 px into the view gives a window x of 460.
        mParams.x = (int) (ScreenSize.x - xInView);
        mParams.y = (int) (ScreenSize.y - yInView);
        windowManager.updateViewLayout(this, mParams);
    }

    public void removeViewImmediate(){
        if(windowManager!=null){
            windowManager.removeViewImmediate(this);
        }
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.mParams = params;
    }

    public void setSuspendUrl(String url){
        this.suspendUrl = url;
    }

    public String getSuspendUrl(){
        return suspendUrl;
    }

    public void showView(boolean show) {
        if (viewLayout != null) {
            // A user close overrides show, so showView(true) after a close still hides the view.
            viewLayout.setVisibility((show && !closeView) ? VISIBLE : GONE);

        }
    }

    public void setSuspendImgUrl(String url){

        if(image_red!=null){
            Glide.with(mContext)
                    .load(url)
                    .into(image_red);
        }
    }

    /**
     * With a listener set, a close only notifies it, and the view is neither hidden nor marked
     * closed. Passing null hides the view but leaves closeView false, so showView(true) can bring
     * it back.
     */
    public void setCloseClickListener(final CloseClickListener closeClickListener){
        this.closeClickListener = closeClickListener;
        if(image_close != null){
            image_close.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    if(closeClickListener!=null){
                        closeClickListener.onClose();
                    }else{
                        viewLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action is not masked, so multi-pointer actions fall through to default.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:

                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                // The status bar height is taken off the raw y so stored y values are measured
                // from below the status bar.
                yDownInScreen = event.getRawY() - getStatusBarHeight();
                ScreenSize.x = event.getRawX();
                ScreenSize.y = event.getRawY() - getStatusBarHeight();

                break;
            case MotionEvent.ACTION_MOVE:

                ScreenSize.x = event.getRawX();
                ScreenSize.y = event.getRawY() - getStatusBarHeight();

                // 手指移动的时候更新小悬浮窗的位置
                updateViewPosition();
                break;
            case MotionEvent.ACTION_UP:

                // The release counts as a tap when the finger moved under 8 px on both axes; down
                // at (100, 300) and up at (105, 303) is a tap.
                if (Math.abs(xDownInScreen - ScreenSize.x) < 8 && Math.abs(yDownInScreen - ScreenSize.y) < 8) {
                    if(!TextUtils.isEmpty(getSuspendUrl())){
                        Bundle bundle=new Bundle();
                        bundle.putString("intent_flag","canps_query");
                        bundle.putString("title","");
                        bundle.putString("canps_query",getSuspendUrl());
                        Intent intent=new Intent(mContext,WebViewActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
                // Snaps to the nearer edge by the finger's x; on a 1080 px wide screen, a release
                // at 600 sets x to 1080, and updateViewPosition then subtracts the grab offset.
                if (ScreenSize.x > xScreen / 2) {
                    ScreenSize.x = xScreen;
                } else {
                    ScreenSize.x = 0;
                }
                updateViewPosition();
                break;
            default:
                break;
        }
        // Every touch is consumed, so nothing under the view receives it.
        return true;
    }

    /**点击关闭*/
    public interface CloseClickListener{
        void onClose();
    }

}
