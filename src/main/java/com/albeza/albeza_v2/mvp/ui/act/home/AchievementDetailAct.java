/*
 * Shows an agent's achievement data in two tabs, a day fragment and a month fragment, and lets the
 * user change which agent and which query scope they show. Both fragments are built with the
 * agentNo and queryScope held when getFragmentList runs. Later changes from the title popup, the
 * agent list result or the reset link reach them as a QueryAgentScopeEvent posted on AppBus, and
 * the fragments are not recreated. agentNo defaults to the logged-in user's number. Whenever it
 * differs, a banner and tv_reset are shown so the user can go back to their own data.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import common.base.lib.util.DensityUtil;

import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.mvp.ui.fragment.home.DayAchievementDimensionFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.home.MonthAchievementDimensionFragment;
import com.albeza.albeza_v2.utils2.FilterPopupHelper;
import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2.view.RollTextView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.view._tab.AbstractCommonTabLayout;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.QueryAgentScopeEvent;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;

public class AchievementDetailAct extends AbstractCommonTabLayout {

    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_select_msg)
    RollTextView tv_select_msg;
    @BindView(R.id.ll_tv_select_msg)
    LinearLayout ll_tv_select_msg;
    @BindView(R.id.drop_down_view)
    DropDownView dropDownView;
    /**
     * Tab labels in tab order; getFragmentList sizes its list from this array and adds the day and
     * month fragments in the same order.
     */
    private String[] titles = {"日维度", "月维度"};
    private ArrayList<Fragment> fragmentList;

    /**
     * Key of the selected scope, sent with every event; it stays "ALL" unless the bundle or the
     * popup sets another key.
     */
    private String queryScope = "ALL";
    View headerView;
    TitleBar titleBar;
    private String agentNo = UserInfo.getUserInfo2SP().getAgentNo();

    @Override
    protected int getContentView() {
        return R.layout.activity_achievement_detail;
    }

    @Override
    protected void initView() {
        // The title bar lives inside the inflated header, so titleBar is set only once this method
        // has run, and eventOnClick relies on that.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.view_my_drop_down_header, null, false);
        titleBar = headerView.findViewById(R.id.title_bar);
        setWhiteTitleBar(titleBar);
        titleBar.setRightResource(R.drawable.icon_selectoption);
        dropDownView.setHeaderView(headerView);
        // Bundle values override the field defaults; a missing agentNo falls back to the current
        // user's number, which keeps the banner hidden.
        if (bundle != null) {
            queryScope = bundle.getString("queryScope", "ALL");
            agentNo = bundle.getString("agentNo", UserInfo.getUserInfo2SP().getAgentNo());
            String agentName = bundle.getString("agentName");
            String queryScopeName = bundle.getString("queryScopeName", "全部明细");
            titleBar.setTiteTextView(queryScopeName);
            // Another agent is being viewed: show the banner, naming the agent by name or, when
            // the name is empty, by number.
            if (!TextUtils.equals(agentNo, UserInfo.getUserInfo2SP().getAgentNo())) {
                ll_tv_select_msg.setVisibility(View.VISIBLE);
                tv_select_msg.setVisibility(View.VISIBLE);
                tv_reset.setVisibility(View.VISIBLE);
                tv_select_msg.setText(String.format("当前展示“%s”的数据",
                        TextUtils.isEmpty(agentName) ? agentNo : agentName));
            }
        }

    }

    @Override
    protected void eventOnClick() {
        // Puts a down arrow to the right of the title text, 10dp from it, and makes the title open
        // the scope popup.
        Drawable drawable = getResources().getDrawable(R.drawable.nav_down_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBar.getTv_title().setCompoundDrawablePadding(DensityUtil.dp2px(10.0F));
        titleBar.getTv_title().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        titleBar.getTv_title().setOnClickListener(view -> showOptionPopup(view));
        tv_reset.setOnClickListener(v -> onResetClick(v));
        // Opens the agent picker with request code 100, the same code onActivityResult checks.
        titleBar.setRightOnClickListener(v -> openAgentList(v));
    }

    private void showOptionPopup(View view) {
        // The popup is anchored to the title, gets the current queryScope and the label "明细", and
        // returns the chosen option through onOptionSelected.
        FilterPopupHelper.showFilterPopup(mContext, titleBar.getTv_title(), dropDownView, queryScope, "明细",
                (index, selectedOption) -> onOptionSelected(index, selectedOption));
    }

    private void onOptionSelected(int index, OptionTypeInfo selectedOption) {
        // The option's key becomes the query value and its value the title text; the event keeps
        // the current agentNo.
        queryScope = selectedOption.getKey();
        String displayValue = selectedOption.getValue();
        titleBar.setTiteTextView(displayValue);
        AppBus.getInstance().post(new QueryAgentScopeEvent(agentNo, queryScope));
    }

    private void onResetClick(View v) {
        resetQuery();
    }
    private void openAgentList(View view) {
        goActivityForResult(ListAgentInfoAct.class, 100);
    }

    /**
     * Hides the banner, restores the logged-in agent while keeping the chosen scope, then posts
     * the event so the fragments reload.
     */
    private void resetQuery() {
        ll_tv_select_msg.setVisibility(View.GONE);
        tv_select_msg.setVisibility(View.GONE);
        tv_reset.setVisibility(View.GONE);
        tv_select_msg.setText("");
        agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        AppBus.getInstance().post(new QueryAgentScopeEvent(agentNo, queryScope));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewpager;
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int[] getIconSelectIds() {
        // One zero icon id per tab, matching the two titles; the unselected icons below follow the
        // same rule.
        return new int[2];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[2];
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // The fragments receive the agentNo and queryScope current at this moment, so bundle
        // values count only if initView has already run.
        fragmentList = new ArrayList<Fragment>(titles.length);
        fragmentList.add(DayAchievementDimensionFragment.newInstance(agentNo, queryScope));
        fragmentList.add(MonthAchievementDimensionFragment.newInstance(agentNo, queryScope));
        return fragmentList;
    }

    @Override
    protected void getCurrentTab(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without an intent there is no agent to read, so the screen stays as it is.
        if (data == null) {
            return;
        }
        // Shows the same banner initView does, then posts the picked agent with the current scope
        // so both fragments reload.
        if (requestCode == 100) {
            ll_tv_select_msg.setVisibility(View.VISIBLE);
            agentNo = data.getStringExtra("agentNo");
            String agentName = data.getStringExtra("agentName");
            tv_select_msg.setVisibility(View.VISIBLE);
            tv_reset.setVisibility(View.VISIBLE);
            tv_select_msg.setText(String.format("当前展示“%s”的数据", TextUtils.isEmpty(agentName) ? agentNo : agentName));
            AppBus.getInstance().post(new QueryAgentScopeEvent(agentNo, queryScope));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
