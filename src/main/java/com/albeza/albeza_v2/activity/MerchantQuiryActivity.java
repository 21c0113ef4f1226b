/*
 * Shows a list of preset merchant search types fetched through ListFetcher and starts a merchant
 * query from a tapped type. initViews attaches the adapter before initData fetches, so the success
 * callback can fill it. The progress indicator stays up until either callback runs. A tapped row
 * yields a MerchantQueryCri that holds only the type code and the logged-in user's agent, with
 * every other filter empty. It is opened in QueryResultActivity with the same extras
 * MerchantQueryActivity uses, and the title button opens that full filter screen instead.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.rpc.MerchantSearchProto;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.adapter.MerchantListAdapter;
import com.albeza.albeza_v2.model.MerchantQueryCri;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.remote.ListFetcher;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MerchantQuiryActivity extends ABBaseActivity {

    private ListView listView;
    private TitleBar titleBar;
    private List<MerchantSearchProto.SearchType> searchTypes = new ArrayList<>();
    private MerchantListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_quiry;
    }

    @Override
    protected void initViews() {
        listView = getViewById(R.id.lv_merchant);
        titleBar = getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("筛选");
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        adapter = new MerchantListAdapter(this);
        listView.setAdapter(adapter);
        // Loading starts here, after the adapter is already set on the list.
        initData();
    }

    private void initData() {
        showProgress();
        ListFetcher fetcher = new ListFetcher();
        fetcher.setCallBack(new ListFetcher.ListCallBack() {
            @Override
            public void onError(String msg) {
                dismissProgress();
                showToast(msg);
            }

            @Override
            public void onSuccess(List<MerchantSearchProto.SearchType> searchTypeInfos) {
                dismissProgress();
                adapter.setData(searchTypeInfos);
            }
        });
        fetcher.load();
    }

    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                ActivityNavigator.startActivity(activity, MerchantQueryActivity.class, null, 0);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on MerchantListAdapter returning SearchType objects from
                // getItem.
                MerchantSearchProto.SearchType info = (MerchantSearchProto.SearchType) parent.getAdapter().getItem(position);
                String merchantType = info.code;
                MerchantQueryCri cri = new MerchantQueryCri();
                cri.setMerchantsearchtype(merchantType);
                cri.setAgentName(UserInfo.getUserInfo2SP().getAgentName());
                cri.setAgentNode(UserInfo.getUserInfo2SP().getAgentNode());
                // Every other filter is set to an empty string, the same value
                // MerchantQueryActivity sends for a row left at "全部".
                cri.setDeviceName("");
                cri.setNoOpenDevice("");
                cri.setTradeStartTime("");
                cri.setTradeEndTime("");
                cri.setTradeMinMoney("");
                cri.setTradeMaxMoney("");
                cri.setPhone("");
                cri.setIntoStartTime("");
                cri.setIntoEndTime("");
                cri.setTradeStartTime("");
                cri.setTradeEndTime("");
                cri.setTradeMinCount("");
                cri.setTradeMaxCount("");
                cri.setMerchantArea("");
                cri.setProvince("");
                cri.setCity("");
                cri.setDistrict("");
                cri.setMerchantStatus("");
                Bundle extras = new Bundle();
                extras.putString("intent_flag", "merchant_query");
                extras.putSerializable("merchant_query_cri", cri);
                goActivity(QueryResultActivity.class, extras);
            }
        });
    }
}
