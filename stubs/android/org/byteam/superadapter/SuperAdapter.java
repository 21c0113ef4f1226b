/*
 * Stand-in for SuperAdapter 3.x (org.byteam.superadapter.SuperAdapter), which no registry here
 * serves: one adapter for both RecyclerView and ListView that holds a list of items, inflates
 * the given item layout and hands each item to onBind, with item clicks and one footer view.
 */
package org.byteam.superadapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> implements ListAdapter {

    private static final int TYPE_FOOTER = -0x100;

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private final int mLayoutResId;
    private final List<T> mData;
    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    private View mFooter;
    private OnItemClickListener mOnItemClickListener;

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutResId = layoutResId;
        mData = items == null ? new ArrayList<>() : items;
        // A ListView listens through DataSetObservers: forward every RecyclerView notification.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mDataSetObservable.notifyChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mDataSetObservable.notifyChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mDataSetObservable.notifyChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mDataSetObservable.notifyChanged();
            }
        });
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void replaceAll(List<T> items) {
        if (items != mData) {
            mData.clear();
            if (items != null) {
                mData.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Only a footer is kept here, and a second call replaces the first one. The library also has
     * header views.
     */
    public void addFooterView(View footer) {
        mFooter = footer;
        notifyDataSetChanged();
    }

    public boolean removeFooterView() {
        boolean had = mFooter != null;
        mFooter = null;
        notifyDataSetChanged();
        return had;
    }

    // ---- RecyclerView ----

    @Override
    public int getItemCount() {
        return mData.size() + (mFooter != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item row gets view type 0 here, so only the one layout given to the constructor is
        // used. The library also has a constructor that takes an IMulItemViewType for several item
        // layouts.
        return mFooter != null && position == mData.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            if (mFooter.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFooter.getParent()).removeView(mFooter);
            }
            return new SuperViewHolder(mFooter);
        }
        return new SuperViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_FOOTER) {
            return;
        }
        bindItem(holder, viewType, position);
    }

    private void bindItem(final SuperViewHolder holder, final int viewType, final int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition() >= 0 ? holder.getAdapterPosition() : position;
                mOnItemClickListener.onItemClick(v, viewType, p);
            });
        }
        onBind(holder, viewType, position, mData.get(position));
    }

    // ---- ListView ----

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuperViewHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof SuperViewHolder)) {
            convertView = mLayoutInflater.inflate(mLayoutResId, parent, false);
            holder = new SuperViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        bindItem(holder, 0, position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return mData.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }
}
