/*
 * Adapts a list to a ListView. getView inflates the subclass layout once per recycled row, stores
 * a ViewHolderWrapper in the row's tag, and hands it with the item to convert. The other setters,
 * appenders and clear methods forward to setList, addList and clear, each of which ends with
 * notifyDataSetChanged.
 */
package lib.common.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 通用适配器: 子类给出条目布局 {@link #getLayoutId()} 并在 {@link #convert} 中绑定数据
 */
public abstract class AgentShareHolder<T> extends BaseAdapter {

    protected Context context;
    /**
     * Both context fields hold the same object passed to the constructor.
     */
    protected Context mContext;
    protected List<T> dataList = new ArrayList<>();

    public AgentShareHolder(Context context) {
        this.context = context;
        this.mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void convert(ViewHolderWrapper holder, T item);

    @Override
    public int getCount() {
        // A null or empty list reports zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderWrapper holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            holder = new ViewHolderWrapper(context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderWrapper) convertView.getTag();
        }
        // The position is set before convert, so listeners created there can read it from the
        // holder.
        holder.setPosition(position);
        convert(holder, getItem(position));
        return convertView;
    }

    /** 替换全部数据并刷新 */
    public void setList(List<T> list) {
        // Copying into a new list keeps the caller's list separate from the adapter; a null
        // argument leaves it empty.
        dataList = new ArrayList<>();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> list) {
        setList(list);
    }

    public void setDataList(List<T> list) {
        setList(list);
    }

    public void setDatas(List<T> list) {
        setList(list);
    }

    public void setItems(List<T> list) {
        setList(list);
    }

    public void setResults(List<T> list) {
        setList(list);
    }

    public void replaceAll(List<T> list) {
        setList(list);
    }

    /** 追加数据并刷新 */
    public void addList(List<T> list) {
        // Appends to the current list in place; a null argument adds nothing but still triggers a
        // redraw.
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        addList(list);
    }

    public void addDataList(List<T> list) {
        addList(list);
    }

    public void addDatas(List<T> list) {
        addList(list);
    }

    public void addAll(List<T> list) {
        addList(list);
    }

    public void clear() {
        // Clears in place, so a list obtained earlier from getList empties too.
        dataList.clear();
        notifyDataSetChanged();
    }

    public void clearList() {
        clear();
    }

    public void clearData() {
        clear();
    }

    public List<T> getList() {
        // Returns the adapter's own list, not a copy; edits made through it show after
        // notifyDataSetChanged.
        return dataList;
    }

    public List<T> getData() {
        return dataList;
    }

    public List<T> getDataList() {
        return dataList;
    }
}
