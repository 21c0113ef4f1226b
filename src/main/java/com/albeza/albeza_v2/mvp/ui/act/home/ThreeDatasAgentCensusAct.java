/*
 * Shows a list of per-agent achievement rows, with a team filter in a drop-down header and a sort
 * picker. initView inflates the header that holds the title bar, wraps the list in a status
 * layout, reads data_scope_tag and time_unit from the bundle and attaches the list adapter.
 * initData wires the title drop-down and makes the first request through
 * agentPresenter.onSixStringNotify, passing agentNo, teamId, timeUnit, dataScopeTag and sortType.
 * Choosing a team or a sort option changes one of these fields and sends the same request again.
 * The presenters deliver team options through showTeamList and result rows through
 * showAgentCensus.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.AchievementDetailAdapter2;
import com.albeza.albeza_v2.adapter.DataPopupAdapter;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.bean.TeamListInfo;
import com.albeza.albeza_v2.model.DataInfo;
import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2.mvp.contract2.ThreeDatasAgentCensusPresenter;
import com.albeza.albeza_v2.mvp.contract2.ThreeDatasAgentCensusView;
import com.albeza.albeza_v2.mvp.contract2.TeamListPresenter;
import com.albeza.albeza_v2.mvp.contract2.TeamListView;
import com.albeza.albeza_v2.mvp.ui.view.StatusView;
import com.albeza.albeza_v2.util.DropDownPopups;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2.view.DataPickerPopup;
import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.listener.SingleClickListener;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(presenter = {TeamListPresenter.class, ThreeDatasAgentCensusPresenter.class})
public class ThreeDatasAgentCensusAct extends BaseMvpActivity implements TeamListView, ThreeDatasAgentCensusView, View.OnClickListener {

    @BindView(R.id.drop_down_view)
    DropDownView dropDownView;
    @BindView(R.id.stv_sort)
    SuperTextView stv_sort;
    @BindView(R.id.stv_date)
    SuperTextView stv_date;
    @BindView(R.id.listView)
    CommonLinerRecyclerView listView;
    // Not view-bound: initView takes it from the inflated header, so it is null until initView has
    // run.
    TitleBar titleBar;
    View headerView;
    @BindPresenter
    TeamListPresenter presenter;
    @BindPresenter
    ThreeDatasAgentCensusPresenter agentPresenter;
    // Wraps listView and switches between its empty and success layouts in showAgentCensus.
    private StatusLayoutManager statusView;

    // Created on the first tap of the sort label and then reused, so the sort arrays are read only
    // once.
    private DataPickerPopup sortPopup;

    // Team options shared with the drop-down adapter; showTeamList rebuilds the list, and the
    // item-click handler updates the checked flags in place.
    private List<DataInfo> dataInfos = new ArrayList<>();
    private DataPopupAdapter dataPopupAdapter;
    private AchievementDetailAdapter2 achievementAdapter;

    // 入参
    private String agentNo = "";
    // An empty teamId means no team filter; the "全部" option carries an empty id, so choosing it
    // restores this value.
    private String teamId = "";
    // timeUnit and dataScopeTag come from the bundle in initView and stay empty when there is no
    // bundle.
    private String timeUnit = "";
    private String dataScopeTag = "";
    // 排序类型
    private String sortType = "0";

    // Stores the chosen sort value, shows its name on the label and reloads with the current team
    // and scope.
    private void onSortSelected(SelectItem selectItem) {
        sortType = selectItem.getValue();
        stv_sort.setLeftString(selectItem.getName());
        agentPresenter.onSixStringNotify(this, agentNo, teamId, timeUnit, dataScopeTag, sortType);
    }

    @Override
    public void showAgentCensus(List<AchievementDetailInfo.DataBean> dataBeans) {
        // A null or empty result shows the empty layout but leaves the old rows in the adapter.
        if (ListUtils.isEmpty(dataBeans)) {
            statusView.showEmptyLayout();
        } else {
            statusView.showSuccessLayout();
            achievementAdapter.setItems(dataBeans);
        }
    }

    @Override
    public void showTeamList(List<TeamListInfo.DataBean> dataBeans) {
        // An empty team list leaves the popup options as they were.
        if (ListUtils.isEmpty(dataBeans)) {

        } else {
            // The popup adapter is created on the first non-empty result, so it does not exist
            // before that.
            if (null == dataPopupAdapter) {
                dataPopupAdapter = new DataPopupAdapter(mContext);
            }
            // Clearing first keeps repeated results from adding duplicates; "全部" goes first and
            // starts checked.
            dataInfos.clear();
            DataInfo dataInfo = new DataInfo("全部", "", true);
            dataInfos.add(dataInfo);
            // For example, teams A and B give three options: 全部 (checked, id ""), A (id of A) and
            // B (id of B).
            for (int i = 0; i < dataBeans.size(); i++) {
                TeamListInfo.DataBean bean = dataBeans.get(i);
                DataInfo data = new DataInfo(bean.getTeamName(), bean.getTeamId(), false);
                dataInfos.add(data);
            }
            dataPopupAdapter.setDataList(dataInfos);
        }
    }

    @Override
    protected void eventOnClick() {
        stv_sort.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Tapping the title icon turns the arrow up and opens the team list; both dismissing the
        // list and choosing an item turn it back down.
        titleBar.setTitleIconClickListener(R.drawable.nav_down_black, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        titleBar.setTitleIcon(R.drawable.nav_up_black);
                        DropDownPopups.showDropDownList(mContext, titleBar, dataPopupAdapter, new DropDownPopups.PopupItemCallback() {
                            @Override
                            public void onDismiss() {
                                titleBar.setTitleIcon(R.drawable.nav_down_black);
                            }

                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                titleBar.setTitleIcon(R.drawable.nav_down_black);

                                // The chosen option's id becomes the team filter used by every
                                // later request, including sort changes.
                                DataInfo dataInfo = (DataInfo) adapterView.getAdapter().getItem(i);
                                String dataName = dataInfo.getDataName();
                                teamId = dataInfo.getItemId();
                                // Choosing "全部" shows the page title "代理商汇总" instead of the
                                // option's name.
                                titleBar.setTiteTextView(TextUtils.equals("全部", dataName) ? "代理商汇总" : dataName);
                                // Check marks are matched by name, so every option with the chosen
                                // name is marked checked.
                                for (DataInfo info : dataInfos) {
                                    info.setChecked(dataInfo.getDataName().equals(info.getDataName()));
                                }
                                dataPopupAdapter.setDataList(dataInfos);

                                // Reloads with the new teamId and keeps the current sort type.
                                agentPresenter.onSixStringNotify(ThreeDatasAgentCensusAct.this, agentNo, teamId, timeUnit, dataScopeTag, sortType);
                            }
                        });
                    }
                }
        );
        presenter.onError(this);
        // The first load uses sortType "0" and an empty teamId, together with the scope read from
        // the bundle.
        agentPresenter.onSixStringNotify(this, agentNo, teamId, timeUnit, dataScopeTag, sortType);
    }

    @Override
    protected void initView() {
        // The header is inflated without a parent and handed to the DropDownView; titleBar has to
        // be looked up inside it because it is not part of the content view.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.view_my_drop_down_header, null, false);
        titleBar = headerView.findViewById(R.id.title_bar);

        statusView = StatusView.initStatusView(listView, "暂无代理商汇总数据");

        setWhiteTitleBar(titleBar);
        titleBar.setTiteTextView("代理商汇总");
        dropDownView.setHeaderView(headerView);

        // dataScopeTag is both sent to the presenter and shown as the date label's text.
        if (null != bundle) {
            dataScopeTag = bundle.getString("data_scope_tag");
            timeUnit = bundle.getString("time_unit");
            stv_date.setLeftString(dataScopeTag);
        }

        FontUtil.applyFontFromAsset(stv_date.getLeftTextView(), "fonts/DIN.ttf");

        achievementAdapter = new AchievementDetailAdapter2(mContext);
        listView.setAdapter(achievementAdapter);
    }

    @Override
    public void onClick(View v) {
        // stv_sort is the only view that has this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.stv_sort:
                if (sortPopup == null) {
                    // Builds the sort options by index: name i from threeDatasSortTypeName is
                    // paired with value i from threeDatasSortType, so the names array must have at
                    // least as many entries as the values array.
                    List sortList = new ArrayList<>();
                    // This local array hides the sortType field, which changes only when an option
                    // is selected.
                    String[] sortType = getResources().getStringArray(R.array.threeDatasSortType);
                    String[] sortTypeName = getResources().getStringArray(R.array.threeDatasSortTypeName);
                    for (int i = 0; i < sortType.length; i++) {
                        sortList.add(new SelectItem(sortTypeName[i], sortType[i]));
                    }
                    sortPopup = new DataPickerPopup(mContext, sortList);
                    sortPopup.setOnItemSelectListener(selectItem -> {
                        onSortSelected(selectItem);
                    });
                }
                // Opens the picker at the bottom of the window that holds stv_date.
                sortPopup.showAtLocation(stv_date, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_three_datas_agent_census;
    }
}
