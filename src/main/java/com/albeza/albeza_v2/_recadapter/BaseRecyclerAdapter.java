/*
 * Generic RecyclerView adapter that keeps rows in a mutable list and leaves the layout, view type
 * and binding of each row to subclasses. RecyclerView calls getItemViewType, which forwards to
 * getViewType2. onCreateViewHolder then inflates getLayoutId for that type and stores the type in
 * the holder. onBindViewHolder passes the row's item and that stored type to bindItem and attaches
 * the click handlers. The add, remove, clear and set methods each change the list and send a
 * notify call, so rows should be changed only through them.
 */
package com.albeza.albeza_v2._recadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2_kqb.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Starts empty and non-null; getItemCount still counts a null list as zero rows.
     */
    protected List<T> items = new ArrayList<T>();
    protected Context context;
    private LayoutInflater inflater;
    private OnItemClickListener<T> itemClickListener;

    public BaseRecyclerAdapter(@NonNull Context mContext) {
        this.context = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }


    /**
     * item点击事件
     * @param holder
     * @param item
     */
    private void setItemClickListeners(final BaseViewHolder holder, final T item) {
        // Handlers are attached only if a listener is set at bind time, so a listener set later
        // reaches a row only when it is bound again. If the listener is later set to null, the old
        // handlers stay in place, but the inner null checks make them do nothing.
        if (itemClickListener != null) {
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, because
                    // item-level inserts and removals shift rows without rebinding them. The item
                    // is the one captured when the row was bound.
                    int position = holder.getLayoutPosition();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder.getItemView(), item, position);
                    }
                }
            });
            holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    if (itemClickListener != null) {
                        itemClickListener.onItemLongClick(holder.getItemView(), item, position);
                    }
                    // Returning true consumes the long press, so the plain click handler does not
                    // also fire.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 在第一条位置新增
     * @param item item
     */
    public void addItemFirst(T item) {
        items.add(0, item);
        notifyItemInserted(0);
    }

    /**
     * 在第一条位置新增List集合
     * @param subDatas subDatas
     */
    public void addAllFirst(List<T> subDatas) {
        if (subDatas != null) {
            items.addAll(0, subDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * 在最后一条位置新增
     * @param item item
     */
    public void addItem(T item) {
        items.add(item);
        // The new item's index is size minus one after the add; for example, with 4 rows it lands
        // at index 4 and the list grows to 5.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * 在最后一条位置新增List集合
     * @param subDatas subDatas
     */
    public void addAll(List<T> subDatas) {
        // A null list is ignored rather than treated as empty; the full refresh rebinds every
        // visible row.
        if (subDatas != null) {
            items.addAll(subDatas);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取item数据
     * @param position position
     * @return T
     */
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * item类型
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        return getViewType2(position);
    }

    public abstract int getViewType2(int position);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // viewType comes from the holder, where it was fixed at creation, not from a fresh
        // getViewType2 call.
        bindItem(holder, getItem(position), position, holder.getViewType());
        setItemClickListeners(holder, getItem(position));
    }

    /**
     * 绑定数据
     * @param holder holder
     * @param item   item
     * @param position 位置
     * @param viewType ViewType
     */
    public abstract void bindItem(BaseViewHolder holder, T item, int position, int viewType);

    /**
     * 布局
     * @param ViewType ViewType
     * @return 返回layout
     */
    @LayoutRes
    public abstract int getLayoutId(int ViewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is still passed so the root's layout params resolve.
        View itemView = inflater.inflate(getLayoutId(viewType), parent, false);

        //设置选中背景图片
        Drawable drawable =  ContextCompat.getDrawable(context, R.drawable.recycler_item_selector);
        // Replaces any background set on the layout's root view with the shared selector drawable.
        itemView.setBackgroundDrawable(drawable);
        BaseViewHolder viewHolder = new BaseViewHolder(context, itemView, viewType);
        return viewHolder;
    }

    /**
     * 删除指定item
     * @param position position
     */
    public void removeItem(int position) {
        // Throws IndexOutOfBoundsException for an out-of-range position; later rows shift up by
        // one.
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 设置list数据
     * @param datas datas
     */
    public void setItems(List<T> datas) {
        // A null argument keeps the current rows instead of clearing them.
        if (datas != null) {
            items.clear();
            items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置item的点击监听
     * @param listener listener
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    /**
     * Both callbacks receive the row view, the item bound to it and its layout position at the
     * time of the event.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);

        void onItemLongClick(View itemView, T item, int position);
    }



}
