package com.albeza.albeza_v2.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide layer over the whole window: the background colour covers the screen except a circle of
 * the given radius around the target view, and the custom guide view stands on the given side of
 * the target, moved by the offset. Built with {@link Builder}; show() lays it over the activity,
 * hide() takes it away.
 */
public class GuideView extends FrameLayout {

    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /** Called when the layer is touched; with onClickExit the layer hides first. */
    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private final Activity activity;
    private View targetView;
    private View customGuideView;
    private int radius;
    private int bgColor = 0xcc000000;
    private Direction direction = Direction.BOTTOM;
    private boolean onClickExit;
    private int offsetX;
    private int offsetY;
    private OnClickCallback onClickCallback;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] targetLocation = new int[2];

    private GuideView(Context context) {
        super(context);
        activity = (Activity) context;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(v -> {
            if (onClickExit) {
                hide();
            }
            if (onClickCallback != null) {
                onClickCallback.onClickedGuideView();
            }
        });
    }

    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() == null) {
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        placeGuideView();
        setVisibility(VISIBLE);
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void placeGuideView() {
        if (customGuideView == null || targetView == null) {
            return;
        }
        targetView.getLocationInWindow(targetLocation);
        removeView(customGuideView);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int left = targetLocation[0];
        int top = targetLocation[1];
        customGuideView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        switch (direction) {
            case TOP:
                top -= customGuideView.getMeasuredHeight();
                break;
            case BOTTOM:
                top += targetView.getHeight();
                break;
            case LEFT:
                left -= customGuideView.getMeasuredWidth();
                break;
            case RIGHT:
                left += targetView.getWidth();
                break;
        }
        params.leftMargin = Math.max(0, left + offsetX);
        params.topMargin = Math.max(0, top + offsetY);
        addView(customGuideView, params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        if (targetView != null && radius > 0) {
            targetView.getLocationInWindow(targetLocation);
            canvas.drawCircle(targetLocation[0] + targetView.getWidth() / 2f,
                    targetLocation[1] + targetView.getHeight() / 2f, radius, clearPaint);
        }
        super.onDraw(canvas);
    }

    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public Builder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public Builder setBgColor(int color) {
            guideView.bgColor = color == 0 ? Color.TRANSPARENT : color;
            return this;
        }

        public Builder setDirection(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setOnClickExit(boolean onClickExit) {
            guideView.onClickExit = onClickExit;
            return this;
        }

        public Builder setOffset(int x, int y) {
            guideView.offsetX = x;
            guideView.offsetY = y;
            return this;
        }

        public Builder setOnClickListener(OnClickCallback callback) {
            guideView.onClickCallback = callback;
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
