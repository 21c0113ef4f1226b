/*
 * Shows one of two lists for an agent record in a ListView, picked by an index argument. Index 0
 * gives a check list whose action opens a details screen. Any other index gives an editable list,
 * where activities are ticked and then opened for setting. newInstance packs the index and the
 * record into the arguments, and initData unpacks them, keeps the record and binds the list. An
 * event on the Otto bus rebuilds a list from the kept record, and the editable list's selections
 * are kept in step with the shared SelectionCache.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import com.albeza.albeza_v2.adapter.HappyBackCheckAdapter;
import com.albeza.albeza_v2.adapter.HappyBackSettingAdapter;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.bean.HappyBackBeanGroup2;
import com.albeza.albeza_v2.bean.SuperAgentDetailEditInfo2;
import com.albeza.albeza_v2.utils2.SelectionCache;
import com.albeza.albeza_v2.mvp.ui.act.home.HappyBackActivitySettingAct;
import com.albeza.albeza_v2.mvp.ui.act.home.HappyBackDetailsAct;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.base.view._tab.listener.AgentDetailEvent;
import com.google.gson.Gson;

import java.util.List;

public class HappyBackFragment extends BaseFragment {

    /**
     * HappyBackFragment_ViewBinding fills this field from R.id.lv_list.
     */
    @BindView(R.id.lv_list)
    ListView lv_list;
    HappyBackCheckAdapter detailAdapter;
    /**
     * This is static so code outside this instance can reach the current parent adapter, and the
     * latest bindParentList call overwrites it. boundParentAdapter records the adapter this
     * instance created, so onDestroy clears only its own.
     */
    public static HappyBackSettingAdapter parentAdapter;
    private HappyBackSettingAdapter boundParentAdapter;
    /**
     * Kept from initData so onAgentDetailEvent can rebuild a list. It is null until initData runs.
     */
    SuperAgentDetailEditInfo2 superAgentData;

    Gson gson = new Gson();

    /**
     * The index is stored boxed through putSerializable, and getInt in initData still reads it
     * because the Bundle holds an Integer under that key. Any value other than 0 selects the
     * parent list.
     */
    public static HappyBackFragment newInstance(int index, SuperAgentDetailEditInfo2 dataBean) {
        HappyBackFragment fragment = new HappyBackFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("index_adapter", index);
        bundle.putSerializable("ser_obj_superagentdetaileditinfo", dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settlementpricelist;
    }

    /**
     * Sends the bean as a JSON string, plus the same team-group-type key the selection map uses.
     * For example, team 12, group G1 and type A3 give 12-G1-A3. The agent number is read from
     * dataBean's agent info without a null check.
     */
    private void openActivitySetting(String rightString, AgentDetailEditInfo2.DataBean.HappyBackBean response, String activityTypeNo, SuperAgentDetailEditInfo2 dataBean) {
        Bundle bundle = new Bundle();
        bundle.putString("agentNo", dataBean.getAgentInfo().getAgentNo());
        bundle.putString("settlement_title", rightString);
        bundle.putString("HappyBackBean", gson.toJson(response));
        bundle.putString("key_happybackactivity", String.format("%s-%s-%s", response.getTeamId(), response.getGroupNo(), activityTypeNo));
        openActivityWithBundle(HappyBackActivitySettingAct.class, bundle);
    }

    /**
     * Each call creates a new adapter and callback, so a rebind from an event replaces the old
     * adapter rather than updating it.
     */
    private void bindDetailList(SuperAgentDetailEditInfo2 dataBean) {
        List<HappyBackBeanGroup2> happyBackListBeanGroups = dataBean.getHappyBackListBeanGroups();
        detailAdapter = new HappyBackCheckAdapter(context);
        detailAdapter.setCallback(new HappyBackCheckAdapter.OnCheckedCallback() {
            @Override
            public void onActionClick(String rightString, AgentDetailEditInfo2.DataBean.HappyBackDetailBean response) {
                // Only the activity-details label is handled here; other labels do nothing. The
                // two switch values go into the bundle as ints, alongside the whole bean.
                if (TextUtils.equals("活动详情", rightString)) {
                    response.getActivityTypeNo();
                    int fullswitch = response.getFullPrizeSwitch();
                    int notfull_switch = response.getNotFullDeductSwitch();
                    Bundle bundle = new Bundle();
                    bundle.putInt("fullPrizeSwitch", fullswitch);
                    bundle.putInt("notFullDeductSwitch", notfull_switch);
                    bundle.putSerializable("ser_obj_HappyBackBean", response);
                    openActivityWithBundle(HappyBackDetailsAct.class, bundle);
                }
            }
        });
        detailAdapter.setData(happyBackListBeanGroups);
        lv_list.setAdapter(detailAdapter);
    }

    /**
     * Each call builds a new adapter, stores it in the static field and records it as this
     * instance's own, then attaches it to lv_list.
     */
    private void bindParentList(SuperAgentDetailEditInfo2 dataBean) {
        List<HappyBackBeanGroup2> happyBackListParentBeanGroups = dataBean.getHappyBackListParentBeanGroups();
        parentAdapter = new HappyBackSettingAdapter(context);
        boundParentAdapter = parentAdapter;
        parentAdapter.setListener(new HappyBackSettingAdapter.OnActivityActionListener() {
            @Override
            public void onEditClick(AgentDetailEditInfo2.DataBean.HappyBackBean bean) {
                int teamId = bean.getTeamId();
                String groupNo = bean.getGroupNo();
                String activityTypeNo = bean.getActivityTypeNo();
                // The key joins team id, group number and activity type with dashes. For example,
                // 5, G2 and T1 give 5-G2-T1, so beans with equal values share one selection entry.
                String key = String.format("%s-%s-%s", teamId, groupNo, activityTypeNo);
                // Toggle the selection of this activity
                if (!parentAdapter.getSelectedMap().containsKey(key))
                    parentAdapter.getSelectedMap().put(key, bean);
                else parentAdapter.getSelectedMap().remove(key);
                // The list is refreshed first so the tick change shows. Then, if this click
                // unticked the key, the entry is removed from SelectionCache so the shared cache
                // does not keep an activity that is no longer ticked.
                parentAdapter.notifyDataSetChanged();
                if (!parentAdapter.getSelectedMap().containsKey(key) && SelectionCache.getInstance().getHappyBackMap().containsKey(key))
                    SelectionCache.getInstance().getHappyBackMap().remove(key);
            }

            @Override
            public void onSettingClick(String rightString, AgentDetailEditInfo2.DataBean.HappyBackBean response) {
                int teamId = response.getTeamId();
                String groupNo = response.getGroupNo();
                String activityTypeNo = response.getActivityTypeNo();
                String key = String.format("%s-%s-%s", teamId, groupNo, activityTypeNo);
                int lockStatus = response.getLockStatus();
                // Only the two labels for changing or setting an activity act here. When
                // lockStatus is 1 the setting screen opens at once. Any other status requires the
                // activity to be ticked first, otherwise an error message is shown instead.
                if (TextUtils.equals("修改活动", rightString) || TextUtils.equals("设置活动", rightString)) {
                    if (lockStatus == 1) {
                        openActivitySetting(rightString, response, activityTypeNo, dataBean);
                    } else {
                        if (!parentAdapter.getSelectedMap().containsKey(key)) {
                            showError("请先勾选活动");
                        } else {
                            openActivitySetting(rightString, response, activityTypeNo, dataBean);
                        }
                    }
                }
            }
        });
        parentAdapter.setData(happyBackListParentBeanGroups);
        lv_list.setAdapter(parentAdapter);
    }

    @Override
    protected void initData() {
        // This needs the arguments written by newInstance, because getArguments is used without a
        // null check.
        Bundle bundle = getArguments();
        int index = bundle.getInt("index_adapter");
        SuperAgentDetailEditInfo2 dataBean = (SuperAgentDetailEditInfo2) bundle.getSerializable("ser_obj_superagentdetaileditinfo");
        this.superAgentData = dataBean;
        if (index == 0) {
            bindDetailList(dataBean);
        } else {
            bindParentList(dataBean);
        }
    }

    @Override
    public void onDestroy() {
        // The static adapter is cleared only if it is still the one this instance bound, so
        // destroying an older fragment does not wipe an adapter set by a newer one.
        if (parentAdapter == boundParentAdapter) parentAdapter = null;
        super.onDestroy();
    }

    /**
     * Otto calls this when an AgentDetailEvent is posted to a bus this fragment is registered
     * with. The event's index, not the original argument, picks the list to rebuild, so the shown
     * list can switch. It uses the superAgentData saved by initData.
     */
    @Subscribe
    public void onAgentDetailEvent(AgentDetailEvent data) {
        if (data != null) {
            int index = data.getIndex();
            data.getMark();
            if (index == 0) {
                bindDetailList(superAgentData);
            } else {
                bindParentList(superAgentData);
            }
        }
    }
}
