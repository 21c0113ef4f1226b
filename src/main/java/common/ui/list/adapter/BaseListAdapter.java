/*
 * Adapts a list of items to a ListView or GridView. getView inflates the subclass layout once per
 * recycled row, keeps a ListViewHolder in the row's tag, and calls bindView with that position's
 * item. Setters copy the given items into a new list and appenders add to the current one, each
 * followed by notifyDataSetChanged.
 */
package common.ui.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 通用适配器: 子类给出条目布局 {@link #getLayoutId()} 并在 {@link #bindView} 中绑定数据
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Context context;
    private List<T> data = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract void bindView(ListViewHolder holder, T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        // A recycled row keeps its holder in the tag, so inflation and view lookups happen once
        // per row view rather than on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            holder = new ListViewHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        // The position is set before bindView, so listeners created there can read
        // holder.getPosition().
        holder.setPosition(position);
        bindView(holder, getItem(position));
        return convertView;
    }

    public List<T> getData() {
        // Returns the live list, not a copy; changes made through it show only after
        // notifyDataSetChanged.
        return data;
    }

    public List<T> getItems() {
        return data;
    }

    public List<T> getList() {
        return data;
    }

    /** 替换全部数据并刷新 */
    public void setItems(List<T> items) {
        // A fresh copy keeps later changes to the caller's list out of the adapter; a null
        // argument leaves it empty.
        data = new ArrayList<>();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> items) {
        setItems(items);
    }

    public void setList(List<T> items) {
        setItems(items);
    }

    public void setDataList(List<T> items) {
        setItems(items);
    }

    /** 追加数据并刷新 */
    public void addItems(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        data.add(item);
        notifyDataSetChanged();
    }
}
