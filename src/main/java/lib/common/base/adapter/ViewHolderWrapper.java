/*
 * Holds one inflated row of AgentShareHolder and finds child views by id, caching each found view
 * in a SparseArray. Its setters cast the view to the expected text, image, LeftRightText or
 * HorizontalItemView type and set content on it. Most return the holder for chaining, while the
 * LeftRightText setters return that view so callers can change it further.
 */
package lib.common.base.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LeftRightText;
import com.bumptech.glide.Glide;

/**
 * {@link AgentShareHolder} 的条目视图持有者, 缓存按 id 查找的子视图
 */
public class ViewHolderWrapper {

    private final Context context;
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();
    private int position;

    public ViewHolderWrapper(Context context, View convertView) {
        this.context = context;
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Package-private; the adapter sets it on every bind.
     */
    void setPosition(int position) {
        this.position = position;
    }

    public ViewHolderWrapper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolderWrapper setSpannableText(int viewId, SpannableString text) {
        // A SpannableString is a CharSequence, so its spans reach the TextView unchanged through
        // setText.
        return setText(viewId, text);
    }

    /** 左右文本控件设右侧文本颜色, color 为颜色资源; 其他文本控件设文字颜色, color 为颜色值 */
    public ViewHolderWrapper setTextColor(int viewId, int color) {
        View view = getView(viewId);
        // The same color argument goes to either branch: setRightTextColor on a LeftRightText, or
        // setTextColor on any other view cast to TextView.
        if (view instanceof LeftRightText) {
            ((LeftRightText) view).setRightTextColor(color);
        } else {
            ((TextView) view).setTextColor(color);
        }
        return this;
    }

    /** @param colorRes 颜色资源 */
    public ViewHolderWrapper setTextWithColor(int viewId, String text, int colorRes) {
        setText(viewId, text);
        // The resource is resolved to a colour value before it is passed on to setTextColor.
        return setTextColor(viewId, context.getResources().getColor(colorRes));
    }

    /** 左右文本控件的右侧文本 */
    public LeftRightText setLeftRightText(int viewId, String text) {
        LeftRightText view = getView(viewId);
        view.setRightText(text);
        return view;
    }

    public LeftRightText setRightText(int viewId, String text) {
        // Like setLabelValue below, this only sets the right-hand text through setLeftRightText
        // and leaves the label as it was.
        return setLeftRightText(viewId, text);
    }

    public LeftRightText setLabelValue(int viewId, String text) {
        return setLeftRightText(viewId, text);
    }

    public LeftRightText setLabelContent(int viewId, String label, String content) {
        LeftRightText view = getView(viewId);
        view.setLeftText(label);
        view.setRightText(content);
        return view;
    }

    public ViewHolderWrapper setHorizontalText(int viewId, String text) {
        HorizontalItemView view = getView(viewId);
        view.setRightText(text);
        return this;
    }

    /** @param color 颜色值 */
    public ViewHolderWrapper setHorizontalTextColor(int viewId, int color) {
        HorizontalItemView view = getView(viewId);
        view.setRightTextColor(color);
        return this;
    }

    public ViewHolderWrapper setEditText(int viewId, String text, boolean enable) {
        EditText view = getView(viewId);
        view.setText(text);
        // With enable false, the field stays showing the bound text but cannot be edited.
        view.setEnabled(enable);
        return this;
    }

    public ViewHolderWrapper setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolderWrapper setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolderWrapper setImageUri(int viewId, Uri uri) {
        ImageView view = getView(viewId);
        view.setImageURI(uri);
        return this;
    }

    /** 网络图片或本地路径 */
    public ViewHolderWrapper setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // Glide is given the holder's context rather than the view, so the request follows that
        // context's lifecycle.
        Glide.with(context).load(url).into(view);
        return this;
    }

    public ViewHolderWrapper setImageUrl(int viewId, String url, int defaultRes) {
        ImageView view = getView(viewId);
        // The same drawable shows while loading and when the load fails.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(view);
        return this;
    }

    public ViewHolderWrapper setImageUrlOrDefault(int viewId, String url, int defaultRes) {
        // Same as setImageUrl with a default drawable; setImage below forwards to the form without
        // one.
        return setImageUrl(viewId, url, defaultRes);
    }

    public ViewHolderWrapper setImage(int viewId, String image) {
        return setImageUrl(viewId, image);
    }
}
