/*
 * Feeds a ListView with MCC type entries that callers append through addMccTypes. Each row shows
 * one line of text whose format depends on the isMerType flag given at construction: the name
 * alone, or the value followed by three spaces and the name. Row views are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.albeza.albeza_v2.model.MccType;
import com.albeza.albeza_v2_kqb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MccTypeAdapter extends BaseAdapter {

    private Context context;
    private boolean enabled = true;
    HashMap<String, Boolean> checkedMap = new HashMap<String, Boolean>();
    private List<MccType> mccTypes= new ArrayList<MccType>();
    /**
     * Shared across getView calls, so it holds only the text of the row bound most recently.
     */
    private String currentText;
    private Boolean isMerType = true;
    private MccType selected = null;

    public MccTypeAdapter(Context context, boolean isMerType) {
        this.context = context;
        this.isMerType = isMerType;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each entry twice.
     */
    public void addMccTypes(List<MccType> mccTypes) {
        this.mccTypes.addAll(mccTypes);
        this.notifyDataSetChanged();
    }

    public MccType getSelected() {
        return selected;
    }

    @Override
    public int getCount() {
        return mccTypes.size();
    }

    @Override
    public Object getItem(int i) {
        return mccTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself, so ids follow the slot rather than the entry.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A non-null convertView was inflated by this method earlier and already carries its
        // ViewHolder in the tag.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflating with attachToRoot false takes layout params from the parent and leaves
            // attaching the row to the ListView.
            view = LayoutInflater.from(context).inflate(R.layout.item_simple_list, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) view.findViewById(R.id.tv_simple_list);
            view.setTag(viewHolder);
        }
        if (isMerType == true) {
            currentText = mccTypes.get(i).getSysName();
        } else {
            // For example, value 100 and name A give "100   A".
            currentText = mccTypes.get(i).getSysValue() + "   " + mccTypes.get(i).getSysName();
        }
        // A null text skips setText and leaves the view's current text in place.
        if (currentText != null) {
            viewHolder.nameView.setText(currentText);
        }
        return view;
    }

    class ViewHolder {
        public TextView nameView;
        public RadioButton radioButton;
    }
}
