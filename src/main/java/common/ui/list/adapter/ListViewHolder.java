/*
 * Holds one inflated row of BaseListAdapter and looks up its child views by id, caching each found
 * view in a SparseArray so repeated binds of a recycled row skip findViewById. Its setters cast
 * the found view to the expected type and return the holder for chaining.
 */
package common.ui.list.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.v2_library.view.LeftRightText;

/**
 * {@link BaseListAdapter} 的条目视图持有者
 */
public class ListViewHolder {

    private final Context context;
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();
    private int position;

    public ListViewHolder(Context context, View convertView) {
        this.context = context;
        this.convertView = convertView;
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
     * Package-private, so only the adapter in this package sets it, on every bind.
     */
    void setPosition(int position) {
        this.position = position;
    }

    public ListViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** @param colorRes 颜色资源 */
    public ListViewHolder setTextAndColor(int viewId, CharSequence text, int colorRes) {
        setText(viewId, text);
        return setTextColor(viewId, colorRes);
    }

    /** 左右文本控件设右侧文本颜色, 其他文本控件设文字颜色; colorRes 为颜色资源 */
    public ListViewHolder setTextColor(int viewId, int colorRes) {
        // The runtime type picks the call: a LeftRightText receives colorRes as given, and any
        // other view is cast to TextView and gets the colour resolved from that resource.
        View view = getView(viewId);
        if (view instanceof LeftRightText) {
            ((LeftRightText) view).setRightTextColor(colorRes);
        } else {
            ((TextView) view).setTextColor(context.getResources().getColor(colorRes));
        }
        return this;
    }

    /** 左右文本控件的左侧标签 */
    public ListViewHolder setLabel(int viewId, String label) {
        LeftRightText view = getView(viewId);
        view.setLeftText(label);
        return this;
    }

    /** 左右文本控件的右侧内容 */
    public ListViewHolder setValue(int viewId, String value) {
        LeftRightText view = getView(viewId);
        view.setRightText(value);
        return this;
    }

    public ListViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ListViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
