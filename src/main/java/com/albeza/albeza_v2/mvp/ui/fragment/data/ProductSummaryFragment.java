/*
 * Shows a merchant summary for one query scope: a total count row and a grouped list filled by
 * ProductGroupAdapter. The scope starts from the fragment arguments. Each load calls
 * presenter.onStringDismiss with the current scope, either from a pull-to-refresh or from a
 * QueryAgentScopeEvent on the Otto bus, and results come back through showMerchantSummary. The
 * scope is kept in queryScope and copied into the adapter whenever it changes. Tapping the total
 * row opens MerchantManagerAct filtered by that same scope.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.ProductGroupAdapter;
import com.albeza.albeza_v2.bean.MerchantQueryFilterOption;
import com.albeza.albeza_v2.bean.MerchantSummaryInfo;
import com.albeza.albeza_v2.mvp.contract.actdata.MerchantSummaryPresenter;
import com.albeza.albeza_v2.mvp.contract.actdata.MerchantSummaryView;
import com.albeza.albeza_v2.mvp.ui.act.home.MerchantManagerAct;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.base.view._tab.listener.QueryAgentScopeEvent;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

@RequiresPresenter(presenter = MerchantSummaryPresenter.class)
public class ProductSummaryFragment extends BaseFragment  implements MerchantSummaryView,View.OnClickListener{

    private ProductGroupAdapter adapter;

    @BindPresenter
    MerchantSummaryPresenter presenter;
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    @BindView(R.id.tv_total_agent)
    TextView tv_total_agent;
    @BindView(R.id.listView)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;

    /**
     * Current scope code. It is set from the arguments in initData, replaced by onQueryScopeEvent,
     * and read by every load and by onClick.
     */
    private String queryScope;

    /**
     * Stores attr under the "queryScope" key, which initData reads back; a null attr there falls
     * back to "ALL", the same as an absent key.
     */
    public static ProductSummaryFragment newInstance(String attr) {
        Bundle args = new Bundle();
        args.putString("queryScope", attr);
        ProductSummaryFragment fragment = new ProductSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshData(RefreshLayout refreshLayout) {
        presenter.onStringDismiss(getActivity(),queryScope);
        // The refresh indicator closes after a fixed 1000 ms, whether or not the presenter has
        // answered by then.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    protected void initData() {
        queryScope = arguments.getString("queryScope", "ALL");
        FontUtil.applyBoldFontFromAsset(tv_total_agent,"fonts/DIN.ttf");
        ll_total.setVisibility(View.VISIBLE);
        go_up.setVisibility(View.GONE);
        adapter = new ProductGroupAdapter(context);
        adapter.setQueryScope(queryScope);
        listView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        // showMerchantSummary replaces the whole summary at once, so there is no paging to load
        // more of.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshData(refreshlayout));
        // initData starts no request itself; the first load runs through this call, which waits
        // 1000 ms, fires onRefresh and so reaches refreshData.
        refreshLayout.autoRefresh(1000);
        ll_total.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_summary;
    }

    @Override
    public void showMerchantSummary(MerchantSummaryInfo.DataBean bean) {
        // A null result leaves the previous total and list on screen.
        if(bean == null) return;
        tv_total_agent.setText(bean.getMerchantTotal());
        adapter.setTeamList(bean.getTeamList());

    }

    @com.squareup.otto.Subscribe
    public void onQueryScopeEvent(QueryAgentScopeEvent data) {
        if(data == null) return;
        // A scope change reloads straight through the presenter, without the pull-to-refresh
        // indicator; the adapter is updated first so it holds the same scope as the request.
        queryScope = data.getQueryScope();
        adapter.setQueryScope(queryScope);
        presenter.onStringDismiss(getActivity(),queryScope);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_total:
                Intent intent = new Intent(context, MerchantManagerAct.class);
                MerchantQueryFilterOption option = new MerchantQueryFilterOption();
                // Each of the three known scope codes gets its own display name; any other code
                // leaves the name unset, while setQueryScope below still passes the code on.
                if(queryScope.equals("ALL")){
                    option.setQueryScopeName("全部商户");
                }else if(queryScope.equals("OFFICAL")){
                    option.setQueryScopeName("直营商户");
                }else if(queryScope.equals("CHILDREN")){
                    option.setQueryScopeName("下级商户");
                }
                option.setQueryScope(queryScope);
                option.setSearchType("QUERY");
                // With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing
                // MerchantManagerAct in the task are closed instead of another copy being stacked
                // on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                // The option travels as a Serializable under the "MerchantQueryFilterOption" key,
                // so the receiving activity has to read it by that key.
                bundle.putSerializable("MerchantQueryFilterOption", option);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
