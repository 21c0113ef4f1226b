/*
 * Shows summary data in two tabs, day and month; each tab is a fragment created with the teamId
 * and agentNo values that are current when getFragmentList runs. The user can narrow the data by
 * team through a drop-down on the title, or by agent through a picker screen opened with request
 * code 100. After that, each team choice, each agent returned in onActivityResult and each reset
 * updates teamId or agentNo and posts a QueryAgentScopeEvent with both values to AppBus. initView
 * reads the starting team, agent, title and tab flag from the bundle, and initData chooses the
 * starting tab from that flag.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import common.base.lib.util.DensityUtil;

import com.albeza.albeza_v2.adapter.DataPopupAdapter;
import com.albeza.albeza_v2.bean.TeamListInfo;
import com.albeza.albeza_v2.model.DataInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.contract2.TeamListPresenter;
import com.albeza.albeza_v2.mvp.contract2.TeamListView;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.mvp.ui.fragment.home.DayThreeDatasDetailFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.home.MonthThreeDatasDetailFragment;
import com.albeza.albeza_v2.util.DropDownPopups;
import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2.view.RollTextView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.view._tab.AbstractCommonTabLayout;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.QueryAgentScopeEvent;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据汇总（日-月）
 **/
@RequiresPresenter(presenter = TeamListPresenter.class)
public class ThreeDatasDetailAct extends AbstractCommonTabLayout implements TeamListView {

    /**
     * Banner text naming the agent whose data is shown; it is filled only when that agent is not
     * the logged-in one.
     */
    @BindView(R.id.tv_select_msg)
    RollTextView tv_select_msg;
    @BindView(R.id.ll_tv_select_msg)
    LinearLayout ll_tv_select_msg;
    /**
     * Shown only after an agent is picked; tapping it calls resetQuery.
     */
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.drop_down_view)
    DropDownView dropDownView;
    /**
     * Taken from the inflated header in initView, not bound from the content view.
     */
    TitleBar titleBar;
    View headerView;

    private ArrayList<Fragment> fragments;
    /**
     * Two tab titles; getFragmentList adds the day and month fragments in the same order.
     */
    private String[] tabTitles = new String[]{"日维度", "月维度"};

    private DataPopupAdapter dataInfoAdapter;

    private List<DataInfo> dataInfos = new ArrayList<>();

    /**
     * Read from the bundle; "day" selects tab 0 and any other value, including null when there is
     * no bundle, selects tab 1.
     */
    private String intentFlag;
    private String teamId = "";//团队编号
    /**
     * Defaults to the logged-in agent's number from stored user info, read when the activity
     * object is created.
     */
    private String agentNo = UserInfo.getUserInfo2SP().getAgentNo();//用户编号
    /**
     * Shown as the footer of the team drop-down list.
     */
    private static final String scopeNote = "注：筛选不对代理商生效";//注释标签

    @BindPresenter
    TeamListPresenter presenter;


    /**
     * Opens the team list under the title with the note as its footer; choosing a team changes
     * teamId and posts it together with the current agentNo.
     */
    private void showTeamDropDown(View view) {
        titleBar.setTitleIcon(R.drawable.nav_up_black);
        DropDownPopups.showDropDownListWithFooter(mContext, titleBar, dataInfoAdapter, scopeNote, new DropDownPopups.PopupItemCallback() {
            @Override
            public void onDismiss() {
                titleBar.setTitleIcon(R.drawable.nav_down_black);
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                titleBar.setTitleIcon(R.drawable.nav_down_black);

                DataInfo dataInfo = (DataInfo) adapterView.getAdapter().getItem(i);
                String dataName = dataInfo.getDataName();
                teamId = dataInfo.getItemId();
                // Choosing "全部" shows the title "数据汇总".
                titleBar.setTiteTextView(TextUtils.equals("全部", dataName) ? "数据汇总" : dataName);
                for (DataInfo info : dataInfos) {
                    info.setChecked(dataInfo.getDataName().equals(info.getDataName()));
                }
                dataInfoAdapter.setDataList(dataInfos);
                // The tab fragments are not recreated here; the new team and the current agent are
                // sent only through this event.
                AppBus.getInstance().post(new QueryAgentScopeEvent(agentNo).setTeamId(teamId));
            }
        });
    }

    /**
     * 点击重置查询
     *
     * @param view
     */
    private void onResetClick(View view) {
        resetQuery();
    }

    /**
     * 点击跳转到选择代理商页面
     *
     * @param view
     */
    private void onSelectAgentClick(View view) {
        // Replaces the bundle field that initView read from, so later reads of bundle see only
        // intent_flag.
        bundle = new Bundle();
        bundle.putString("intent_flag", "three_datas");
        // Request code 100 is the case handled in onActivityResult.
        goActivityForResult(ListAgentInfoAct.class, bundle, 100);
    }

    /**
     * Hides the banner and the reset label, restores the logged-in agent, clears the team and
     * posts both values; the title text and the team check marks are not changed.
     */
    private void resetQuery() {
        ll_tv_select_msg.setVisibility(View.GONE);
        tv_select_msg.setVisibility(View.GONE);
        tv_reset.setVisibility(View.GONE);
        tv_select_msg.setText("");
        agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        teamId = "";
        QueryAgentScopeEvent event = new QueryAgentScopeEvent(agentNo);
        event.setTeamId(teamId);
        AppBus.getInstance().post(event);
    }

    @Override
    public void showTeamList(List<TeamListInfo.DataBean> dataBeans) {
        // An empty team list leaves the drop-down options unchanged.
        if (ListUtils.isEmpty(dataBeans)) {
        } else {
            if (null == dataInfoAdapter) {
                dataInfoAdapter = new DataPopupAdapter(mContext);
            }
            dataInfos.clear();
            DataInfo dataInfo = new DataInfo("全部", "", true);
            dataInfos.add(dataInfo);
            for (int i = 0; i < dataBeans.size(); i++) {
                TeamListInfo.DataBean bean = dataBeans.get(i);
                DataInfo data = new DataInfo(bean.getTeamName(), bean.getTeamId(), false);
                dataInfos.add(data);
            }
            dataInfoAdapter.setDataList(dataInfos);
        }
    }

    @Override
    protected void eventOnClick() {
        // Puts a down arrow 10dp to the right of the title text and makes the title open the team
        // list.
        Drawable drawable = getResources().getDrawable(R.drawable.nav_down_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBar.getTv_title().setCompoundDrawablePadding(DensityUtil.dp2px(10.0F));
        titleBar.getTv_title().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        titleBar.getTv_title().setOnClickListener(this::showTeamDropDown);
        tv_reset.setOnClickListener(this::onResetClick);
        titleBar.setRightOnClickListener(this::onSelectAgentClick);
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // The capacity comes from the title count; the two fragments below must match the two
        // titles.
        fragments = new ArrayList(tabTitles.length);
        fragments.add(DayThreeDatasDetailFragment.newInstance(teamId, agentNo));
        fragments.add(MonthThreeDatasDetailFragment.newInstance(teamId, agentNo));
        return fragments;
    }

    @Override
    protected String[] getTitles() {
        return tabTitles;
    }

    @Override
    protected int[] getIconUnselectIds() {
        // Two zero ids, one for each tab title.
        return new int[2];
    }

    @Override
    protected int[] getIconSelectIds() {
        return new int[2];
    }

    /**
     * Switching tabs needs no handling here.
     */
    @Override
    protected void getCurrentTab(int position) {
    }

    @Override
    protected void initData() {
        // Only an exact "day" selects the day tab; the bundle default is "day", but with no bundle
        // intentFlag is null and the month tab is chosen.
        if (TextUtils.equals(intentFlag, "day")) {
            setSelectDefaultIndex(0);
        } else {
            setSelectDefaultIndex(1);
        }
    }

    @Override
    protected void initView() {
        headerView = LayoutInflater.from(mContext).inflate(R.layout.view_my_drop_down_header, null, false);
        titleBar = headerView.findViewById(R.id.title_bar);
        setWhiteTitleBar(titleBar);

        titleBar.setRightResource(R.drawable.icon_selectoption);
        dropDownView.setHeaderView(headerView);

        if (null != bundle) {
            //团队编号
            teamId = bundle.getString("team_id", "");
            //用户编号
            String agentNoStr = bundle.getString("agentNo", UserInfo.getUserInfo2SP().getAgentNo());
            agentNo = agentNoStr;
            //用户名称
            String agentName = bundle.getString("agentName");
            //团队名称
            String tabName = bundle.getString("team_name", "全部明细");
            // A missing or empty team_name shows "全部明细".
            titleBar.setTiteTextView(!TextUtils.isEmpty(tabName) ? tabName : "全部明细");
            // The banner appears only for a non-empty agent that differs from the logged-in one;
            // when agentName is empty, the agent number is shown in its place.
            if (!TextUtils.isEmpty(agentNo) && !TextUtils.equals(agentNo, UserInfo.getUserInfo2SP().getAgentNo())) {
                ll_tv_select_msg.setVisibility(View.VISIBLE);
                tv_select_msg.setText(String.format("当前展示“%s”的数据", TextUtils.isEmpty(agentName) ? agentNo : agentName));
            }

            // Read here, after the title is set, and used by initData to pick the starting tab.
            intentFlag = bundle.getString("intent_flag", "day");
        }

        presenter.onError(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data intent is ignored; resultCode is not checked.
        if (null == data) {
            return;
        }
        switch (requestCode) {
            case 100: {

                // The banner and the reset label are shown for any returned agent, but the text
                // changes only when that agent differs from the logged-in one, so otherwise the
                // previous text stays.
                ll_tv_select_msg.setVisibility(View.VISIBLE);
                agentNo = data.getStringExtra("agentNo");
                String agentName = data.getStringExtra("agentName");
                tv_select_msg.setVisibility(View.VISIBLE);
                tv_reset.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(agentNo) && !TextUtils.equals(agentNo, UserInfo.getUserInfo2SP().getAgentNo())) {
                    ll_tv_select_msg.setVisibility(View.VISIBLE);
                    tv_select_msg.setText(String.format("当前展示“%s”的数据", TextUtils.isEmpty(agentName) ? agentNo : agentName));
                }
                // Sends the picked agent with the current teamId, so a team filter chosen earlier
                // is kept.
                AppBus.getInstance().post(new QueryAgentScopeEvent(agentNo).setTeamId(teamId));
            }
            break;
        }
    }

    @Override
    protected int getCommonTabLayout() {
        // Ids of the tab strip and the pager in activity_datas_detail, used by the base tab
        // layout.
        return R.id.tab_layout;
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewpager;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_datas_detail;
    }
}
