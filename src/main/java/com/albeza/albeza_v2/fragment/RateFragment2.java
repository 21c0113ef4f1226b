/*
 * Lists the merchant's rate entries, read from the hosting DataDetailsActivity, in a ListView.
 * onCreateView inflates the layout, binds the list, runs an empty listener hook and then fills the
 * list.
 */
package com.albeza.albeza_v2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.rpc.MerchantProto;

import com.albeza.albeza_v2.activity.DataDetailsActivity;
import com.albeza.albeza_v2.adapter.RateAdapter;
import com.albeza.albeza_v2_kqb.R;

/**
 * 费率信息
 */
public class RateFragment2 extends BaseFragment {

    private View rootView;
    private ListView listView;
    private MerchantProto.RateInfo2[] rates;
    private RateAdapter rateAdapter;

    private static RateFragment2 instance;

    private void initListeners(){
    }

    private void fillData(){
        rates = ((DataDetailsActivity)getActivity()).getRates();
        rateAdapter = new RateAdapter(getActivity());
        // With null rates the adapter is created but never attached, so the list stays empty.
        if (null != rates) {
            rateAdapter.setRates(rates);
            listView.setAdapter(rateAdapter);
        }
    }

    private void findViews() {
        listView = (ListView) rootView.findViewById(R.id.lv_intoQuery_rate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false so that the fragment framework attaches the view itself.
        rootView = inflater.inflate(R.layout.fragment_rate, container,
                false);
        findViews();
        initListeners();
        fillData();
        return rootView;
    }

}
