/*
 * Row holder that finds child views by id once, caches them, and offers chainable setters for
 * text, colour, images, fonts, clicks and visibility. Each setter looks its view up through
 * getView and casts it to the type it needs, so the id must point at a view of that type. The view
 * type given at construction is kept for the adapter's bind step.
 */
package com.albeza.albeza_v2._recadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import core.ext.app.image.ImageLoader;

import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LeftRightText;

public final class BaseViewHolder extends RecyclerView.ViewHolder {
    private final View itemView;
    /**
     * Cache of child views keyed by id, filled lazily by getView and kept for the life of the
     * holder.
     */
    private final SparseArray<View> views;
    private final Context context;
    private final int viewType;

    /**
     * Constructor for holders that need no view type; getViewType then returns 0.
     */
    public BaseViewHolder(@NonNull Context context, @LayoutRes View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        this.viewType = 0;
        this.views = new SparseArray();
    }

    public BaseViewHolder(@NonNull Context context, @LayoutRes View itemView, int viewType) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        this.viewType = viewType;
        this.views = new SparseArray();
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // On a miss, getView searches the row's view tree and stores the result, so later lookups
        // of the same id skip findViewById. An id that is not found stores null and is searched
        // again the next time.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the result takes whatever type the caller assigns it to, and a mismatch
        // throws ClassCastException at that assignment.
        return (T) view;
    }

    public int getViewType() {
        return viewType;
    }

    public BaseViewHolder setImageBitmap2(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }
    public BaseViewHolder setRightTextHorizontal(int viewId, String text) {
        HorizontalItemView horizontalItemView = getView(viewId);
        horizontalItemView.setRightText(text);
        return this;
    }
    /**
     * Makes the same call as setRightTextHorizontal.
     */
    public BaseViewHolder setRightTextHorizontalAlt(int viewId, String text) {
        HorizontalItemView horizontalItemView = getView(viewId);
        horizontalItemView.setRightText(text);
        return this;
    }
    public BaseViewHolder setRightTextColorHorizontal(int viewId, int color) {
        HorizontalItemView horizontalItemView = getView(viewId);
        horizontalItemView.setRightTextColor(color);
        return this;
    }

    public BaseViewHolder setLeftAndRightTextHorizontal(int viewId, String leftText, String rightText) {
        HorizontalItemView horizontalItemView = getView(viewId);
        horizontalItemView.setLeftText(leftText);
        horizontalItemView.setRightText(rightText);
        return this;
    }

    //加载网络图片
    public BaseViewHolder loadImage(int viewId, String imageUrl) {
        ImageView imageView = getView(viewId);
        ImageLoader.loadImage(imageUrl, imageView);
        return this;
    }
    //加载网络图片
    public BaseViewHolder loadImageWithDefault(int viewId, String imageUrl, int defRes) {
        ImageView imageView = getView(viewId);
        // defRes is passed as both of the two extra ImageLoader arguments.
        ImageLoader.loadImage(imageUrl, imageView, defRes, defRes);
        return this;
    }

    public BaseViewHolder setImageResource2(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setLeftText2(int viewId, String text) {
        LeftRightText lrv = getView(viewId);
        lrv.setLeftText(text);
        return this;
    }

    public BaseViewHolder setLeftAndRightText(int viewId, String leftText, String rightText) {
        LeftRightText lrv = getView(viewId);
        lrv.setLeftText(leftText);
        lrv.setRightText(rightText);
        return this;
    }

    /**
     * Unlike the other setters, this returns the LeftRightText view, not the holder, so a chain
     * cannot continue with holder methods after it.
     */
    public LeftRightText setRightTextView(int viewId, String text) {
        LeftRightText lrv = getView(viewId);
        lrv.setRightText(text);
        return lrv;
    }
    public BaseViewHolder setRightTextColorView(int viewId,int color){
        LeftRightText lrv = getView(viewId);
        lrv.setRightTextColor(color);
        return this;
    }

    public BaseViewHolder setTextResource(@IdRes int viewId, @StringRes int resId) {
        TextView tv = getView(viewId);
        tv.setText(resId);
        return this;
    }

    public BaseViewHolder setText2(@IdRes int viewId, @Nullable CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 设置文字颜色
     * @param viewId
     * @param text
     * @param colorID
     * @return
     */
    public BaseViewHolder setTextAndColor(@IdRes int viewId, @Nullable CharSequence text, @ColorRes int colorID) {
        TextView tv = getView(viewId);
        // The colour resource is resolved through the holder's context, and the colour is applied
        // before the text is set.
        tv.setTextColor(context.getResources().getColor(colorID));
        tv.setText(text);
        return this;
    }

    /**
     * 设置字体颜色
     * @param viewId
     * @param colorId
     * @return
     */
    public BaseViewHolder setTextColorResource(@IdRes int viewId, @ColorRes int colorId) {
        TextView tv = getView(viewId);
        tv.setTextColor(context.getResources().getColor(colorId));
        return this;
    }
    public BaseViewHolder setFontType(int viewId,String fontType) {
        // The view type is inferred from the FontUtil parameter that getView's generic result is
        // passed to, so the id must name a view of that type.
        FontUtil.applyFontFromAsset(getView(viewId), fontType);
        return this;
    }
    public BaseViewHolder setFontTypeAndStyle(int viewId, String fontType, int typefaceStyle) {
        FontUtil.applyFontFromAssetWithStyle(getView(viewId),fontType,typefaceStyle);
        return this;
    }
    public BaseViewHolder setCustomFont(int viewId,String fontType) {
        // 应用字体和粗体
        FontUtil.applyBoldFontFromAsset(getView(viewId), fontType);
        return this;
    }
    /**
     * Replaces any click listener the view already has; because holders are reused, set it on each
     * bind when it depends on the item.
     */
    public BaseViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * visibility takes the View constants VISIBLE, INVISIBLE or GONE.
     */
    public BaseViewHolder setVisibility2(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }
}
