package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import base.app.data.local.db.agent.AgentInfo;
import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2_kqb.R;

import java.util.ArrayList;
import java.util.List;

public class AgentQueryHistoryAdapter extends AgentShareHolder<AgentInfo> implements Filterable {
	/**
	 * Snapshot of the full list, taken on the first filter run and reused by every later run.
	 */
	private List<AgentInfo> originalItems;

	public AgentQueryHistoryAdapter(Context context) {
		super(context);
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// Filter runs this step off the UI thread, and publishResults on it.
				FilterResults results = new FilterResults();
				List<AgentInfo> filterList = new ArrayList<>();
				if (originalItems == null) {
					originalItems = new ArrayList<>(dataList);
				}
				// An empty constraint restores the whole snapshot.
				if (TextUtils.isEmpty(constraint)) {
					results.count = originalItems.size();
					results.values = originalItems;
				} else {
					// Only the constraint is lowercased. Keywords are compared as stored and must
					// be non-null.
					constraint = constraint.toString().toLowerCase();
					for (int i = 0; i < originalItems.size(); i++) {
						String input = originalItems.get(i).keyword;
						if (input.contains(constraint)) {
							filterList.add(originalItems.get(i));
						}
					}
					results.count = filterList.size();
					results.values = filterList;
				}
				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Replaces the shown list with the filtered one. The snapshot itself stays
				// unchanged.
				dataList = (List<AgentInfo>) results.values;
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public void convert(ViewHolderWrapper holder, AgentInfo model) {
		holder.setText(R.id.tv_query_history_item, model.keyword);
	}

	@Override
	public int getLayoutId() {
		return R.layout.agent_query_history_item;
	}
}
