/*
 * Popup window whose content, size, animation, outside-touch handling and background dimming are
 * set on a Builder and applied in create. Dimming works on the host activity's window: each show
 * sets that window's alpha to the chosen backgroundAlpha, and dismiss puts it back to 1. It takes
 * effect only when the context given to the Builder is an Activity.
 */
package com.albeza.albeza_v2.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗, 由 {@link Builder} 设定内容、大小、动画和背景变暗程度
 */
public class CommonPopupWindow extends PopupWindow {

    public interface LayoutCallback {
        /** 由布局资源创建内容后调用 */
        void onViewCreated(View view, int layoutResId);
    }

    private final Context context;
    /**
     * Copied from the Builder in create; 1 leaves the window undimmed.
     */
    private float backgroundAlpha = 1f;

    private CommonPopupWindow(Context context) {
        this.context = context;
    }

    private void setWindowAlpha(float alpha) {
        // A context that is not an Activity has no window here to dim, so dimming is skipped.
        if (!(context instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The window is dimmed before the popup appears, in both show methods.
        setWindowAlpha(backgroundAlpha);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(backgroundAlpha);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restored after the popup is gone, whatever alpha was used when it showed.
        setWindowAlpha(1f);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 marks no animation chosen, so create keeps the popup's default.
         */
        private int animationStyle = -1;
        private boolean outsideTouchable = true;
        private float backgroundAlpha = 1f;
        private LayoutCallback layoutCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setLayoutRes(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /** @param alpha 弹出时窗口背景的透明度, 1 为不变暗 */
        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public Builder setLayoutCallback(LayoutCallback layoutCallback) {
            this.layoutCallback = layoutCallback;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popup = new CommonPopupWindow(context);
            View content = view;
            // A view set with setView wins over a layout resource; with neither set, the content
            // is null.
            if (content == null && layoutResId != 0) {
                content = LayoutInflater.from(context).inflate(layoutResId, null);
            }
            popup.setContentView(content);
            popup.setWidth(width);
            popup.setHeight(height);
            if (animationStyle != -1) {
                popup.setAnimationStyle(animationStyle);
            }
            // A transparent background drawable is set so the popup reacts to touches outside it.
            popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popup.setOutsideTouchable(outsideTouchable);
            // Focus follows the outside-touch setting, so the one flag turns both on or off.
            popup.setFocusable(outsideTouchable);
            popup.backgroundAlpha = backgroundAlpha;
            // The callback runs only for content inflated here from layoutResId, not for a view
            // passed in through setView.
            if (layoutCallback != null && view == null && content != null) {
                layoutCallback.onViewCreated(content, layoutResId);
            }
            return popup;
        }
    }
}
