/*
 * Lists lower-level agents returned by GetAgentLowerLevelToBeSetListPresenter through onInt, paged
 * like the all-agents list. The user can open an agent's details, or ignore the agent after
 * confirming in a dialog. The ignore goes through SetAgentToBeSetIgnorePresenter, and its result
 * removes the row and lowers totalCount. The total is written to PrefsManager from page-1 results
 * and posted as "count_dsz" on AppBus. pageNo, pendingPage and loadingMore together decide which
 * page the next load-more asks for, including after an error.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.albeza.albeza_v2.adapter.BeltSettingAdapter;
import com.albeza.albeza_v2.bean.BeltSettingInfo;
import com.albeza.albeza_v2.bindcard.BeltSettingView;
import com.albeza.albeza_v2.bindcard.GetAgentLowerLevelToBeSetListPresenter;
import com.albeza.albeza_v2.bindcard.SetAgentToBeSetIgnorePresenter;
import com.albeza.albeza_v2.bindcard.SetAgentToBeSetIgnoreView;
import com.albeza.albeza_v2.mvp.ui.act.home.AgentDetailInfoAct;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.base.view._tab.listener.AddAgentLowerEvent;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.EventData;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequiresPresenter(presenter = {GetAgentLowerLevelToBeSetListPresenter.class,
        SetAgentToBeSetIgnorePresenter.class})
public class BeltSettingsFragment extends BaseFragment implements BeltSettingView,SetAgentToBeSetIgnoreView {
    @BindView(R.id.lv_agentlist)
    ListView lv_agentlist;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindPresenter
    GetAgentLowerLevelToBeSetListPresenter beltPresenter;
    private View noDataView;
    private BeltSettingAdapter adapter;
    private int pendingPage = -1;//空结果后要重新加载的页，-1 表示没有
    private int pageNo = 1;//当前页
    private boolean loadingMore;//上拉加载的请求尚未返回

    @BindPresenter
    SetAgentToBeSetIgnorePresenter ignorePresenter;

    public static BeltSettingsFragment newInstance() {
        BeltSettingsFragment fragment = new BeltSettingsFragment();
        return fragment;
    }

    // Total from the last page-1 reply, lowered by one for each ignored agent; PrefsManager only
    // gets the page-1 value.
    int totalCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentinfolist;
    }

    @Override
    public void onResume() {
        // initData starts no load, so this call loads page 1, both on the first resume and on
        // every return to the fragment.
        refreshLayout.autoRefresh();
        super.onResume();
    }

    @Override
    protected void initData() {
        noDataView = LayoutInflater.from(context).inflate(R.layout.layout_nodata, null);
        setupListeners();
        adapter = new BeltSettingAdapter(context);
        adapter.setOnItemClickListener(new BeltSettingAdapter.OnBeltItemClickListener() {
            @Override
            public void onSettlementClick(View view, int position, BeltSettingInfo.DataBean model) {
                String agentNo = model.getAgentNo();
                Bundle bundle = new Bundle();
                bundle.putString("agentNo", agentNo);
                openActivityWithBundle(AgentDetailInfoAct.class, bundle);
            }

            @Override
            public void onIgnoreClick(View view, int position, BeltSettingInfo.DataBean model) {
                String agentNo = model.getAgentNo();
                // Only the position and the agent number go to the dialog; the row is removed
                // later, when the ignore result arrives.
                showIgnoreDialog(position,agentNo);
            }
        });
        lv_agentlist.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                // A refresh clears the rows and restarts at page 1; pendingPage stays as it is
                // until the reply sets it.
                adapter.clear();
                beltPresenter.onInt(BeltSettingsFragment.this,pageNo);
                refreshlayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (pendingPage == -1) {
                    pageNo++;
                } else {
                    pageNo = pendingPage;
                }
                // Set before the request, so that showError knows a page request is still pending.
                loadingMore = true;
                beltPresenter.onInt(BeltSettingsFragment.this,pageNo);
                // The indicator closes after a fixed 1000 ms, not when the reply arrives.
                refreshLayout.finishLoadMore(1000);
            }
        });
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
                // The jump-to-top button shows only while the first row is off the top.
                if (firstVisibleItem == 0){
                    go_up.setVisibility(View.GONE);
                }else {
                    go_up.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showBeltSettingList(BeltSettingInfo data) {
        // Any list reply ends the pending load-more, whether or not it carries rows.
        loadingMore = false;
        if (null != data && !data.getData().isEmpty()) {
            List<BeltSettingInfo.DataBean> data1 = data.getData();
            pendingPage = -1;
            lv_agentlist.removeFooterView(noDataView);
            if (pageNo == 1) {
                totalCount = data.getCount();
                // Only page 1 stores and posts the total; later pages just append.
                PrefsManager.putInt("key_old_tobesetlistsize_simple",totalCount);
                postDszCount(totalCount+"");
                adapter.setList(data1);
            } else {
                adapter.addList(data1);
            }

        } else {
            // Example: an empty page 3 sets pendingPage to 3, so the next load-more asks for page
            // 3 again.
            pendingPage = pageNo;
            if(pageNo == 1){
                PrefsManager.putInt("key_old_tobesetlistsize_simple",0);
                postDszCount("0");
            }
            // Removing before adding leaves a single footer after repeated empty replies.
            lv_agentlist.removeFooterView(noDataView);
            lv_agentlist.addFooterView(noDataView);
        }
    }
    private void showIgnoreDialog(int position,String agentNo) {

        SpannedTextDialog.create(context)
                .setTitleVisible(false)
                .setContent(getString(R.string.ignoretip))
                .setListener(new SpannedTextDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick(View view) {
                        // The position captured when the dialog opened goes to the presenter and
                        // comes back in showSetToBeSetIgnoreResult, which removes that row.
                        ignorePresenter.onStringInt(BeltSettingsFragment.this,agentNo,position);
                    }

                    @Override
                    public void onNegativeClick(View view) {

                    }
                })
                .show();
    }


    @Override
    public void showError(String msg) {
        // A failed later page is requested again on the next load-more. Errors of the ignore
        // request come here too, so only a pending load-more steps the page back.
        if (loadingMore && pageNo > 1) {
            // Example: pageNo is 2, load-more raises it to 3 and the request fails; it drops back
            // to 2, so the next load-more asks for 3 again.
            pageNo--;
        }
        loadingMore = false;
        super.showError(msg);
    }

    @Override
    public void showSetToBeSetIgnoreResult(int position, String msg) {
        // This calls super.showError, not this class's override, so showing the result message
        // does not touch pageNo or loadingMore.
        super.showError(msg);
        adapter.removeItem(position);
        // The count is lowered and reposted here without a new request; the value in PrefsManager
        // stays at the page-1 figure.
        totalCount--;
        postDszCount(totalCount+"");
    }

    @com.squareup.otto.Subscribe
    public void onAddAgentLowerEvent(AddAgentLowerEvent eventData) {
        if (null == eventData) return;
        // A newly added lower agent reloads page 1 through onRefresh.
        refreshLayout.autoRefresh();
    }

    private void postDszCount(String total) {
        EventData eventData = new EventData();
        Map<String, String> map = new HashMap<>();
        // Listeners read the total under "count_dsz"; every call posts, because the value is
        // always built from an int.
        map.put("count_dsz", total);
        eventData.setDataMap(map);
        AppBus.getInstance().post(eventData);
    }
}
