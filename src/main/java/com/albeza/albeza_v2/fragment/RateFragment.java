/*
 * Shows limit entries taken from the host DataDetailsActivity as a list. onCreateView inflates the
 * layout, binds the ListView and then calls loadRates, which reads the array from the activity and
 * attaches an adapter only when the array is non-null.
 */
package com.albeza.albeza_v2.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.rpc.MerchantProto;

import com.albeza.albeza_v2.activity.DataDetailsActivity;
import com.albeza.albeza_v2.adapter.QueryLimitAdapter;
import com.albeza.albeza_v2_kqb.R;

import java.util.Arrays;

public class RateFragment extends BaseFragment {
    private static RateFragment sInstance;
    private View rootView;
    private ListView rateList;
    private QueryLimitAdapter rateAdapter;
    private MerchantProto.QueryLimitInfo[] rateItems;


    /**
     * The cast below requires getActivity() to give a DataDetailsActivity; any other result throws
     * ClassCastException.
     */
    private void loadRates() {
        Log.d("ching", "LimitFragment");
        DataDetailsActivity DataDetailsActivity = ((DataDetailsActivity) getActivity());
        rateItems = DataDetailsActivity.getQuotas();
        rateAdapter = new QueryLimitAdapter(getActivity());
        // When the activity has no quotas the list gets no adapter and stays empty.
        if (rateItems != null) {
            rateAdapter.setItems(Arrays.asList(rateItems));
            rateList.setAdapter(rateAdapter);
        }
    }

    private void bindViews() {
        rateList = (ListView) rootView.findViewById(R.id.lv_intoQuery_rate);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rate, container, false);
        bindViews();
        initListeners();
        // Must follow bindViews, because loadRates uses rateList.
        loadRates();
        return rootView;
    }

    private void initListeners() {
    }
}
