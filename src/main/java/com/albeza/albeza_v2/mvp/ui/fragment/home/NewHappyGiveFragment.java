/*
 * Shows one of two activity lists for an agent record, picked by the index argument from
 * newInstance: index 0 shows the record's groups with a details link, and any other index shows
 * the parent groups, whose items can be ticked and then edited. Both lists are built from the same
 * stored record in initData, and rebuilt from it when a non-null AgentDetailEvent reaches the Otto
 * @Subscribe handler. Ticked items live in the static adapter's selected map under a
 * teamId-groupNo-activityTypeNo key. Unticking an item also removes that key from the shared
 * SelectionCache map.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import com.albeza.albeza_v2.adapter.HappyGiveAdapter;
import com.albeza.albeza_v2.adapter.NewHappyGiveAdapter;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.bean.NewHappyGiveGroup2;
import com.albeza.albeza_v2.bean.SuperAgentDetailEditInfo2;
import com.albeza.albeza_v2.utils2.SelectionCache;
import com.albeza.albeza_v2.mvp.ui.act.home.NewHappyGiveActivityAct;
import com.albeza.albeza_v2.mvp.ui.act.home.NewHappyGiveDetailsAct;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.base.view._tab.listener.AgentDetailEvent;
import com.google.gson.Gson;

import java.util.List;

public class NewHappyGiveFragment extends BaseFragment {
    /**
     * Static, so it is shared by every instance of this fragment; each call to showParentGroupList
     * replaces it with a new adapter, and the callbacks below read ticks through it.
     */
    public static NewHappyGiveAdapter activityAdapterHolder;
    SuperAgentDetailEditInfo2 dataBean;
    HappyGiveAdapter groupAdapter;
    Gson gson = new Gson();
    @BindView(R.id.lv_list)
    ListView lv_list;

    /**
     * Stores the index and the record in the arguments bundle, which initData and
     * onAgentDetailEvent read back; the record must be Serializable for putSerializable to accept
     * it.
     */
    public static NewHappyGiveFragment newInstance(int index, SuperAgentDetailEditInfo2 dataBean) {
        NewHappyGiveFragment fragment = new NewHappyGiveFragment();
        Bundle bundle = new Bundle();
        // The int is boxed to an Integer here, and getInt in initData reads it back as an int.
        bundle.putSerializable("index_adapter", index);
        bundle.putSerializable("ser_obj_superagentdetaileditinfo", dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        int index = bundle.getInt("index_adapter");
        dataBean = (SuperAgentDetailEditInfo2) bundle.getSerializable("ser_obj_superagentdetaileditinfo");
        if (index == 0) {
            showGroupList(dataBean);
        } else {
            showParentGroupList(dataBean);
        }
    }

    /**
     * Redraws from the record saved by initData, not from anything in the event, and takes the
     * index from the fragment's own arguments.
     */
    @Subscribe
    public void onAgentDetailEvent(AgentDetailEvent data) {
        if (data != null) {
            int index = getArguments().getInt("index_adapter");
            data.getMark();
            if (index == 0) {
                showGroupList(dataBean);
            } else {
                showParentGroupList(dataBean);
            }
        }
    }

    /**
     * A new adapter and callback are made on every call, so a redraw does not reuse the earlier
     * adapter object.
     */
    private void showGroupList(SuperAgentDetailEditInfo2 dataBean) {
        List<NewHappyGiveGroup2> newHappyGiveListGroups = dataBean.getNewHappyGiveListGroups();
        groupAdapter = new HappyGiveAdapter(context);
        groupAdapter.setCallback(new HappyGiveAdapter.DetailClickCallback() {
            @Override
            public void onDetailClick(String rightString, AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean response) {
                // Only the "活动详情" action opens the details screen, with the clicked bean passed as
                // a Serializable; other action strings do nothing.
                if (TextUtils.equals("活动详情", rightString)) {
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("ser_obj_NewHappyGiveDetailBean",response);
                    openActivityWithBundle(NewHappyGiveDetailsAct.class,bundle);
                }
            }
        });
        groupAdapter.setDataList(newHappyGiveListGroups);
        lv_list.setAdapter(groupAdapter);
    }

    private void showParentGroupList(SuperAgentDetailEditInfo2 dataBean) {
        List<NewHappyGiveGroup2> newHappyGiveParentListGroups = dataBean.getNewHappyGiveParentListGroups();
        activityAdapterHolder = new NewHappyGiveAdapter(context);
        activityAdapterHolder.setResultCallback(new NewHappyGiveAdapter.NewHappyGiveListener() {
            @Override
            public void onItemSettingClick(AgentDetailEditInfo2.DataBean.NewHappyGiveBean response) {
                int teamId = response.getTeamId();
                String groupNo = response.getGroupNo();
                String activityTypeNo = response.getActivityTypeNo();
                // Example: teamId 7, groupNo "G1" and activityTypeNo "A2" give "7-G1-A2";
                // onItemValueChanged and openNewHappyGiveActivity build the same format, so their
                // keys match this one.
                String key = String.format("%s-%s-%s", teamId, groupNo, activityTypeNo);
                // Toggles the tick: a missing key is added with this item, and a present key is
                // removed.
                if (!activityAdapterHolder.getSelectedItems().containsKey(key)) {
                    activityAdapterHolder.getSelectedItems().put(key, response);
                } else {
                    activityAdapterHolder.getSelectedItems().remove(key);
                }
                activityAdapterHolder.notifyDataSetChanged();
                //这里主要是处理同一个跳转 取消时一些验证
                if (!activityAdapterHolder.getSelectedItems().containsKey(key)) {
                    // Reached only after an untick, so the item's entry in the shared
                    // SelectionCache map is dropped along with the tick.
                    if (SelectionCache.getInstance().getNewHappyGiveMap().containsKey(key)) {
                        SelectionCache.getInstance().getNewHappyGiveMap().remove(key);
                    }
                }
            }

            @Override
            public void onItemValueChanged(String rightString, AgentDetailEditInfo2.DataBean.NewHappyGiveBean response) {
                int teamId = response.getTeamId();
                String groupNo = response.getGroupNo();
                String activityTypeNo = response.getActivityTypeNo();
                String key = String.format("%s-%s-%s", teamId, groupNo, activityTypeNo);
                int lockStatus = response.getLockStatus();
                // A locked item (lockStatus 1) opens the editor directly; an unlocked item must be
                // ticked first, otherwise an error is shown and the method returns without opening
                // anything.
                if (TextUtils.equals("修改活动", rightString) || TextUtils.equals("设置活动", rightString)) {
                    if (lockStatus == 1) {
                        openNewHappyGiveActivity(rightString, response, teamId, groupNo, activityTypeNo, dataBean);
                    } else {
                        if (!activityAdapterHolder.getSelectedItems().containsKey(key)) {
                            showError("请先勾选活动");
                            return;
                        }
                        openNewHappyGiveActivity(rightString, response, teamId, groupNo, activityTypeNo, dataBean);
                    }
                }

            }

        });
        activityAdapterHolder.setDataList(newHappyGiveParentListGroups);
        lv_list.setAdapter(activityAdapterHolder);
    }

    /**
     * Passes the agent number, the action title, the item as Gson JSON and its
     * teamId-groupNo-activityTypeNo key to the activity screen; dataBean.getAgentInfo() must be
     * non-null here.
     */
    private void openNewHappyGiveActivity(String rightString, AgentDetailEditInfo2.DataBean.NewHappyGiveBean response, int teamId, String groupNo, String activityTypeNo, SuperAgentDetailEditInfo2 dataBean) {
        Bundle bundle = new Bundle();
        String agentNo = dataBean.getAgentInfo().getAgentNo();
        bundle.putString("agentNo", agentNo);
        bundle.putString("settlement_title", rightString);
        String json = gson.toJson(response);
        bundle.putString("NewHappyGive", json);
        bundle.putString("key_newhappygiveactivity", String.format("%s-%s-%s", teamId, groupNo, activityTypeNo));
        openActivityWithBundle(NewHappyGiveActivityAct.class, bundle);
    }


    /**
     * Uses the same layout as SettlementPriceFragment, so the layout must provide lv_list for the
     * view binding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_settlementpricelist;
    }
}
