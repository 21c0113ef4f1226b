/*
 * Lists bank names for selection and filters them by a typed substring. addBanks fills bankList,
 * the full list that filtering always reads from. The filter builds the matching subset on a
 * worker thread in performFiltering, and publishResults hands that subset to setData and redraws.
 * Because bankList itself is never replaced, each new query starts again from every bank that was
 * added, not from the last result.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.ArrayList;
import java.util.List;

public class BankSelectAdapter extends AgentShareHolder<BankInfo> implements Filterable {
    /**
     * The full source list. It is only appended to, and the visible rows are whatever the last
     * filter run passed to setData.
     */
    List<BankInfo> bankList = new ArrayList<>();
    public BankSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolderWrapper holder, BankInfo branchRes) {
        // Each row shows only the bank name in tv_select_branch.
        holder.setText(R.id.tv_select_branch, branchRes.getBank_name());
    }

    @Override
    public Filter getFilter() {
        Filter branchFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<BankInfo> branchResultList = new ArrayList<>();
                // An empty or null query copies every bank, so clearing the search text restores
                // the full list.
                if(TextUtils.isEmpty(constraint)) {
                    branchResultList.addAll(bankList);
                } else {
                    for (BankInfo branchRes :bankList){
                        // The match is a case-sensitive substring test on the bank name, so "Bank"
                        // matches "China Bank" but "bank" does not.
                        if(branchRes.getBank_name().contains(constraint.toString())) {
                            branchResultList.add(branchRes);
                        }
                    }
                }
                filterResults.values = branchResultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the UI thread with the list built in performFiltering.
                setData((List<BankInfo>) results.values);
                notifyDataSetChanged();
            }
        };
        return branchFilter;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_select_branch_listview;
    }

    /**
     * Entries are appended with no duplicate check, so adding the same list twice shows each bank
     * twice.
     */
    public void addBanks(List<BankInfo> dataList ) {
        bankList.addAll(dataList);
    }
}
