/*
 * Lists lower-level agents page by page in a ListView with pull-to-refresh and load-more. Each
 * page is requested from GetAgentLowerLevelAllListPresenter through onIntQuad, with the page
 * number and the current filters. Results come back in showAgentLowerLevelList, which replaces the
 * list on page 1, appends on later pages and posts the total as "count_all" on AppBus. pageNo and
 * pendingPage together decide which page the next load-more asks for. A ParamsEvent replaces the
 * filters and reloads from page 1, and tapping a row opens AgentDetailInfoAct for that agent.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.albeza.albeza_v2.adapter.AgentLevelAdapter;
import com.albeza.albeza_v2.bean.AgentLoeerLeveLInfo;
import com.albeza.albeza_v2.bindcard.AgentLowerLevelView;
import com.albeza.albeza_v2.bindcard.GetAgentLowerLevelAllListPresenter;
import com.albeza.albeza_v2.mvp.ui.act.home.AgentDetailInfoAct;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.base.view._tab.listener.AddAgentLowerEvent;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.EventData;
import com.albeza.rxhttp.base.view._tab.listener.ParamsEvent;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequiresPresenter(presenter = GetAgentLowerLevelAllListPresenter.class)
public class AllAgentInfoFragment extends BaseFragment<GetAgentLowerLevelAllListPresenter> implements AgentLowerLevelView {
    @BindView(R.id.lv_agentlist)
    ListView lv_agentlist;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AgentLevelAdapter adapter;
    private View noDataView;
    /**
     * Example: page 2 comes back empty, so this becomes 2 and the next load-more asks for page 2
     * again instead of 3; the first non-empty reply sets it back to -1.
     */
    private int pendingPage = -1;//空结果后要重新加载的页，-1 表示没有
    private int pageNo = 1;//当前页
    private String agentNo = "";//代理商编号
    private String createDateBegin = "";//开始日期
    private String createDateEnd = "";//结束日期
    /**
     * The four filters start as no agent, no date range and status "1", and go unchanged with
     * every page request.
     */
    private String lowerStatus = "1";//下级代理商状态

    public static AllAgentInfoFragment newInstance() {
        AllAgentInfoFragment fragment = new AllAgentInfoFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentinfolist;
    }

    @Override
    protected void initData() {
        // One footer view is reused for every empty result; it is inflated without a parent
        // because the ListView attaches it as a footer.
        noDataView = LayoutInflater.from(context).inflate(R.layout.layout_nodata, null);
        adapter = new AgentLevelAdapter(context);
        lv_agentlist.setAdapter(adapter);

        lv_agentlist.setOnItemClickListener((adapterView, view, i, l) -> onItemClick(adapterView, view, i, l));
        setupListeners();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request empties the list while it loads; the page-1 reply
                // then fills it through setList.
                pageNo = 1;
                adapter.clear();
                getPresenter().onIntQuad(AllAgentInfoFragment.this,pageNo, agentNo, createDateBegin, createDateEnd,lowerStatus);
                // The indicator closes after a fixed 1000 ms, not when the reply arrives.
                refreshlayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (pendingPage == -1) {
                    pageNo++;
                } else {
                    pageNo = pendingPage;
                }
                getPresenter().onIntQuad(AllAgentInfoFragment.this,pageNo, agentNo, createDateBegin, createDateEnd,lowerStatus);
                refreshLayout.finishLoadMore(1000);
            }
        });
        // Starts the first load through onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showAgentLowerLevelList(AgentLoeerLeveLInfo data) {
        // A non-null reply whose list is empty counts as no data, the same as a null reply.
        if (null != data && !data.getData().isEmpty()) {
            List<AgentLoeerLeveLInfo.DataBean> data1 = data.getData();
            pendingPage = -1;
            lv_agentlist.removeFooterView(noDataView);
            if (pageNo == 1) {
                // Only page 1 posts the count, so later pages do not overwrite the total.
                postCountEvent(data.getCount() + "");
                adapter.setList(data1);
            } else {
                adapter.addList(data1);
            }

        } else {
            // Remembering this page lets the next load-more retry it; a second empty reply keeps
            // the same number.
            pendingPage = pageNo;
            if (pageNo == 1) {
                postCountEvent("0");
            }
            // Removing first keeps the footer from being added twice when several empty replies
            // come in a row.
            lv_agentlist.removeFooterView(noDataView);
            lv_agentlist.addFooterView(noDataView);
        }
    }

    private void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The item comes from the AdapterView's adapter rather than the field. Once a footer is
        // added the ListView wraps the list, and tapping the footer gives a null item, which the
        // next line ignores.
        AgentLoeerLeveLInfo.DataBean model = (AgentLoeerLeveLInfo.DataBean) adapter.getAdapter().getItem(position);
        if (model == null) return;
        String agentNo = model.getAgentNo();
        Bundle bundle = new Bundle();
        bundle.putString("agentNo", agentNo);
        openActivityWithBundle(AgentDetailInfoAct.class, bundle);
    }

    private void postCountEvent(String total) {
        // An empty total is not posted, so listeners keep the last count they received.
        if(TextUtils.isEmpty(total)) return;
        EventData eventData = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("count_all", total);
        eventData.setDataMap(map);
        AppBus.getInstance().post(eventData);
    }

    @com.squareup.otto.Subscribe
    public void onAddAgentLowerEvent(AddAgentLowerEvent eventData) {
        if (null == eventData) return;
        // A newly added lower agent triggers a reload from page 1 through onRefresh.
        refreshLayout.autoRefresh();
    }

    @com.squareup.otto.Subscribe
    public void onParamsEvent(ParamsEvent paramsEvent) {
        // An empty parameter map leaves the filters and the list as they are.
        if (paramsEvent != null && !paramsEvent.getParams().isEmpty()) {
            Map<String, String> map = paramsEvent.getParams();
            // A key missing from the map sets its filter to null, and that null is sent with later
            // requests.
            agentNo = map.get("agentNo");
            createDateBegin = map.get("createDateBegin");
            createDateEnd = map.get("createDateEnd");
            lowerStatus = map.get("lowerStatus");
            refreshLayout.autoRefresh();
        }
    }

    private void setupListeners() {
        go_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lv_agentlist.smoothScrollToPosition(0);
            }
        });
        lv_agentlist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
                // The jump-to-top button shows only while the first row is scrolled off the top.
                if (firstVisibleItem == 0) {
                    go_up.setVisibility(View.GONE);
                } else {
                    go_up.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
