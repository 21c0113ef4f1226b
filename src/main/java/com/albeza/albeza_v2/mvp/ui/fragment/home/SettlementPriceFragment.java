/*
 * Shows either the agent's own settlement price groups (index 0, with detail views only) or the
 * parent's price groups (any other index), whose items can be ticked and opened to set or change a
 * price. Both lists are built from the record passed to newInstance and redrawn when a non-null
 * AgentDetailEvent arrives, with the event's own index picking the list. Ticks are kept in the
 * static adapter's selected map under teamId-groupNo-bpId keys. onEditPrice keeps ticks consistent
 * within a group through updateSelection, then mirrors the resulting edit list into
 * SelectionCache's bp map, keyed by the item at the head of that list. UpdateSettlementAct
 * receives the chosen items as Gson JSON.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import com.albeza.albeza_v2.adapter.SettlementPriceAdapter;
import com.albeza.albeza_v2.adapter.SettlementPriceAdapter2;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.bean.BPListBeanGroup2;
import com.albeza.albeza_v2.bean.SuperAgentDetailEditInfo2;
import com.albeza.albeza_v2.utils2.SelectionCache;
import com.albeza.albeza_v2.mvp.ui.act.home.SettlementDetailsAct;
import com.albeza.albeza_v2.mvp.ui.act.home.UpdateSettlementAct;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.base.view._tab.listener.AgentDetailEvent;
import com.albeza.rxhttp.utils.ListUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SettlementPriceFragment extends BaseFragment {


    /**
     * Static, so it is shared by every instance of this fragment; showParentPriceList replaces it
     * on each call, and every callback below checks ticks through it.
     */
    public static SettlementPriceAdapter2 parentPriceAdapterHolder;
    SuperAgentDetailEditInfo2 dataBean;
    SettlementPriceAdapter priceAdapter;
    @BindView(R.id.lv_list)
    ListView lv_list;
    Gson gson = new Gson();

    /**
     * Stores the index and the record in the arguments bundle; initData reads both back, and the
     * record must be Serializable.
     */
    public static SettlementPriceFragment newInstance(int index, SuperAgentDetailEditInfo2 dataBean) {
        SettlementPriceFragment fragment = new SettlementPriceFragment();
        Bundle bundle = new Bundle();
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
            showPriceList(dataBean);
        } else {
            showParentPriceList(dataBean);
        }
    }

    /**
     * Unlike initData, the list is chosen by the event's index rather than by the arguments, and
     * it is redrawn from the record saved by initData.
     */
    @Subscribe
    public void onAgentDetailEvent(AgentDetailEvent data) {
        if (data != null) {
            int index = data.getIndex();
            data.getMark();
            if (index == 0) {
                showPriceList(dataBean);
            } else {
                showParentPriceList(dataBean);
            }
        }
    }

    /**
     * Builds a new adapter on every call; both of its callbacks act only when the mark is "结算价详情".
     */
    private void showPriceList(SuperAgentDetailEditInfo2 dataBean) {
        List<BPListBeanGroup2> bpListBeanGroups = dataBean.getBpListBeanGroups();
        priceAdapter = new SettlementPriceAdapter(context);
        //点击详情 使用列表
        priceAdapter.setResultCallback(new SettlementPriceAdapter.SettlementResultCallback() {


            @Override
            public void onGroupDetailClick(String mark, List<AgentDetailEditInfo2.DataBean.BpListDetailBean> bpListBeanListSub) {
                if (TextUtils.equals("结算价详情", mark)) {
                    ArrayList<AgentDetailEditInfo2.DataBean.BpListDetailBean.AgentShareBeanX> objects = new ArrayList<>();
                    // Takes the agent shares of the first item that allows individual change ("1")
                    // and has a non-null share list, then stops. If no item qualifies, an empty
                    // list is still sent to the details screen.
                    for (int i = 0; i < bpListBeanListSub.size(); i++) {
                        AgentDetailEditInfo2.DataBean.BpListDetailBean bpListBeanSub = bpListBeanListSub.get(i);
                        if (bpListBeanSub.getAllowIndividualApply().equals("1")) {//允许单独修改
                            List<AgentDetailEditInfo2.DataBean.BpListDetailBean.AgentShareBeanX> agentShare = bpListBeanSub.getAgentShare();
                            if (agentShare != null) {
                                objects.addAll(agentShare);
                                break;
                            }
                        }
                    }
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("agentShareList",objects);
                    openActivityWithBundle(SettlementDetailsAct.class,bundle);
                }
            }

            @Override
            public void onItemDetailClick(String mark, AgentDetailEditInfo2.DataBean.BpListDetailBean response) {
                String key_saveParam = response.getBpId() + "";
                if (TextUtils.equals("结算价详情", mark)) {
                    List<AgentDetailEditInfo2.DataBean.BpListDetailBean.AgentShareBeanX> agentShareBeanList = response.getAgentShare();
                    Bundle bundle=new Bundle();
                    // The cast means the share list must be a Serializable list type at run time,
                    // or it throws ClassCastException.
                    bundle.putSerializable("agentShareList",(Serializable)agentShareBeanList);
                    openActivityWithBundle(SettlementDetailsAct.class,bundle);
                }
            }

        });
        priceAdapter.setDataList(bpListBeanGroups);
        lv_list.setAdapter(priceAdapter);
    }

    /**
     * Replaces the static holder with a new adapter built over the parent groups; ticks on the old
     * adapter object are not carried over by this code.
     */
    private void showParentPriceList(SuperAgentDetailEditInfo2 dataBean) {
        List<BPListBeanGroup2> bpListParentBeanGroups = dataBean.getBpListParentBeanGroups();
        parentPriceAdapterHolder = new SettlementPriceAdapter2(context);
        parentPriceAdapterHolder.setCallback(new SettlementPriceAdapter2.PriceCallback() {
            @Override
            public void onSetPrice(String mark, AgentDetailEditInfo2.DataBean.BpListBean response) {
                // Starts empty; openUpdateSettlement appends response, so one item is sent as a
                // one-element JSON array.
                ArrayList<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeanList = new ArrayList<>();
                String teamId = response.getTeamId();
                String groupNo = response.getGroupNo();
                String bpId = response.getBpId() + "";
                // Example: teamId "7", groupNo "G1" and bpId 3 give "7-G1-3", the same format
                // updateSelection uses for the selected map.
                String key_saveParam = String.format("%s-%s-%s", teamId, groupNo, bpId);
                if (TextUtils.equals("设置结算价", mark) || TextUtils.equals("修改结算价", mark)) {
                    int lockStatus = response.getLockStatus();
                    // A locked item (lockStatus 1) opens directly; an unlocked item must be ticked
                    // first, otherwise the error names the item's agent and nothing opens.
                    if (lockStatus == 1) {
                        // response is passed twice: once for its group number in the screen key,
                        // and once as the item appended to the list.
                        openUpdateSettlement(mark, response, bpListBeanList, response, teamId, bpId, dataBean);
                    } else {
                        if (!parentPriceAdapterHolder.getSelectedBeans().containsKey(key_saveParam)) {
                            showError("请勾选" + response.getAgentShowName());
                            return;
                        }
                        openUpdateSettlement(mark, response, bpListBeanList, response, teamId, bpId, dataBean);
                    }
                }
            }

            @Override
            public void onBatchSetPrice(String mark, List<AgentDetailEditInfo2.DataBean.BpListBean> parentBpListBeanList) {
                if (TextUtils.equals("设置结算价", mark) || TextUtils.equals("修改结算价", mark)) {
                    Gson gson = new Gson();
                    List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeanListAll = new ArrayList<>();
                    for (int i = 0; i < parentBpListBeanList.size(); i++) {
                        AgentDetailEditInfo2.DataBean.BpListBean parentBpListBean = parentBpListBeanList.get(i);
                        String teamId = parentBpListBean.getTeamId();
                        String groupNo = parentBpListBean.getGroupNo();
                        String bpId = parentBpListBean.getBpId() + "";
                        String key_saveParam = String.format("%s-%s-%s", teamId, groupNo, bpId);
                        int lockStatus = parentBpListBean.getLockStatus();
                        // Keeps every item that is ticked or locked, in the adapter's order; these
                        // kept items are what gets sent as JSON.
                        if (parentPriceAdapterHolder.getSelectedBeans().containsKey(key_saveParam) || lockStatus == 1) {
                            bpListBeanListAll.add(parentBpListBean);
                        }
                    }
                    // With nothing ticked or locked, an error is shown and no screen opens.
                    if (bpListBeanListAll.isEmpty()) {
                        showError("请勾选相关的业务产品");
                        return;
                    } else {
                        // Starts from a blank bean, which is replaced by the first kept item
                        // allowing individual change; if no kept item allows it, the key below is
                        // built from the blank bean's getters.
                        AgentDetailEditInfo2.DataBean.BpListBean bpListBean = new AgentDetailEditInfo2.DataBean.BpListBean();
                        for (int i = 0; i < bpListBeanListAll.size(); i++) {
                            AgentDetailEditInfo2.DataBean.BpListBean bpListBeanSub = bpListBeanListAll.get(i);
                            String allowIndividualApply = bpListBeanSub.getAllowIndividualApply();
                            if (allowIndividualApply.equals("1")) {
                                bpListBean = bpListBeanSub;//允许单独修改
                                break;
                            }
                        }
                        Bundle bundle = new Bundle();
                        String agentNo = dataBean.getAgentInfo().getAgentNo();
                        bundle.putString("agentNo", agentNo);
                        bundle.putString("settlement_title", mark);
                        String json = gson.toJson(bpListBeanListAll);
                        bundle.putString("settlement_AgentShareBeanXList", json);
                        // The key names only the item picked above, while the JSON carries every
                        // kept item.
                        bundle.putString("key_updatesettlement", String.format("%s-%s-%s", bpListBean.getTeamId(), bpListBean.getGroupNo(), bpListBean.getBpId()));
                        openActivityWithBundle(UpdateSettlementAct.class, bundle);
                    }
                }
            }

            /**
             * 1.判断当前是否勾选过当前允许单独修改列表
             * 2.判断当前 是否允许单独修改
             * @param response
             * @param parentBpListBean
             */
            @Override
            public void onEditPrice(AgentDetailEditInfo2.DataBean.BpListBean response, List<AgentDetailEditInfo2.DataBean.BpListBean> parentBpListBean) {

                // Handles a tick toggle on one item, then updates the cached edit list by case: a
                // ticked shared item ("0") rebuilds and stores the list, an unticked shared item
                // is removed from the stored list, and an unticked individual item ("1") drops the
                // list stored under its own key. A ticked individual item changes no cache here.
                String allowIndividualApply = response.getAllowIndividualApply();
                String teamId = response.getTeamId();
                String groupNo = response.getGroupNo();
                String bpId = response.getBpId() + "";
                String key_saveParam = String.format("%s-%s-%s", teamId, groupNo, bpId);
                // The toggle runs first, so every check below sees the selection as it is after
                // this click.
                updateSelection(response, parentBpListBean, allowIndividualApply, groupNo, key_saveParam);
                if (TextUtils.equals(allowIndividualApply, "0") && parentPriceAdapterHolder.getSelectedBeans().containsKey(key_saveParam)) {
                    if (ListUtils.isEmpty(parentBpListBean)) {
                        return;
                    }
                    // Holds only locked items; ticked unlocked items wait in the temporary list so
                    // they can be appended after all locked ones.
                    List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeanList = new ArrayList<>(parentBpListBean.size());
                    //存放临时集合
                    ArrayList<AgentDetailEditInfo2.DataBean.BpListBean> iterator = new ArrayList<>();
                    for (int i = 0; i < parentBpListBean.size(); i++) {
                        AgentDetailEditInfo2.DataBean.BpListBean parentBpListBeanSub = parentBpListBean.get(i);
                        String key_saveParamSub = String.format("%s-%s-%s", parentBpListBeanSub.getTeamId(), parentBpListBeanSub.getGroupNo(), parentBpListBeanSub.getBpId() + "");
                        String allowIndividualApplySub = parentBpListBeanSub.getAllowIndividualApply();
                        int lockStatus = parentBpListBeanSub.getLockStatus();
                        // Each locked individual item is inserted at index 0, so when there are
                        // several, the last one found heads the list. Example: A (1, locked), B
                        // (0, locked), C (ticked, unlocked), D (1, locked) give D, A, B and then
                        // C.
                        if (TextUtils.equals(allowIndividualApplySub, "1") && lockStatus == 1) {//允许单独修改 并且已经生效的 ，放置在第一位
                            // setEdit changes the beans in the caller's list itself, since the
                            // same objects are added here.
                            parentBpListBeanSub.setEdit(true);
                            bpListBeanList.add(0, parentBpListBeanSub);
                        } else {
                            if (TextUtils.equals(allowIndividualApplySub, "0") && lockStatus == 1) {
                                parentBpListBeanSub.setEdit(true);
                                bpListBeanList.add(parentBpListBeanSub);
                            } else if (parentPriceAdapterHolder.getSelectedBeans().containsKey(key_saveParamSub)) {
                                parentBpListBeanSub.setEdit(true);
                                iterator.add(parentBpListBeanSub);
                            }

                        }

                    }
                    // If no item is locked, nothing is cached, even when ticked items exist.
                    if (ListUtils.isEmpty(bpListBeanList)) {
                        return;
                    }
                    bpListBeanList.addAll(iterator);
                    // The head item's teamId-groupNo-bpId key becomes the cache key, which is the
                    // key findIndividualKey later looks for.
                    AgentDetailEditInfo2.DataBean.BpListBean bpListBean = bpListBeanList.get(0);
                    String key_saveParamSub = String.format("%s-%s-%s", bpListBean.getTeamId(), bpListBean.getGroupNo(), bpListBean.getBpId() + "");
                    // When a non-empty list is already cached, the cached individual item with the
                    // head's key replaces the new head, so values stored there earlier are kept;
                    // if the head is a shared item, findIndividualBean finds nothing and the new
                    // list is stored as built.
                    if (SelectionCache.getInstance().getBpListMap().containsKey(key_saveParamSub)) {//排查展示最新的
                        List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeans_Old = SelectionCache.getInstance().getBpListMap().get(key_saveParamSub);
                        if (ListUtils.isEmpty(bpListBeans_Old)) {
                            SelectionCache.getInstance().getBpListMap().put(key_saveParamSub, bpListBeanList);
                        } else {
                            AgentDetailEditInfo2.DataBean.BpListBean bpListBeanNew = findIndividualBean(key_saveParamSub, bpListBeans_Old);
                            if (bpListBeanNew != null) {
                                bpListBeanList.remove(0);
                                bpListBeanList.add(0, bpListBeanNew);
                                SelectionCache.getInstance().getBpListMap().put(key_saveParamSub, bpListBeanList);
                            } else {
                                SelectionCache.getInstance().getBpListMap().put(key_saveParamSub, bpListBeanList);
                            }
                        }
                    } else {
                        SelectionCache.getInstance().getBpListMap().put(key_saveParamSub, bpListBeanList);
                    }

                } else if (TextUtils.equals(allowIndividualApply, "0") && !parentPriceAdapterHolder.getSelectedBeans().containsKey(key_saveParam)) {//此时要修改列表为非单独结算
                    if (ListUtils.isEmpty(parentBpListBean)) {
                        return;
                    }
                    String key_saveParamIndividual = findIndividualKey(parentBpListBean);
                    List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeans = SelectionCache.getInstance().getBpListMap().get(key_saveParamIndividual);
                    if (ListUtils.isEmpty(bpListBeans)) {
                        return;
                    }
                    Iterator<AgentDetailEditInfo2.DataBean.BpListBean> iterator = bpListBeans.iterator();
                    while (iterator.hasNext()) {
                        AgentDetailEditInfo2.DataBean.BpListBean bpListBean = iterator.next();
                        String key_saveParamSub = String.format("%s-%s-%s", bpListBean.getTeamId(), bpListBean.getGroupNo(), bpListBean.getBpId() + "");
                        if (TextUtils.equals(key_saveParamSub, key_saveParam)) {
                            iterator.remove();
                            break;
                        }
                    }
                    // Writes back the same list object that the iterator already changed in place.
                    SelectionCache.getInstance().getBpListMap().put(key_saveParamIndividual, bpListBeans);
                } else if (TextUtils.equals(allowIndividualApply, "1") && !parentPriceAdapterHolder.getSelectedBeans().containsKey(key_saveParam) && SelectionCache.getInstance().getBpListMap().containsKey(key_saveParam)) {//此时要修改列表为单独结算
                    SelectionCache.getInstance().getBpListMap().remove(key_saveParam);
                }

            }
        });
        parentPriceAdapterHolder.setDataList(bpListParentBeanGroups);
        lv_list.setAdapter(parentPriceAdapterHolder);
    }


    /**
     * 切换当前项的勾选状态，并同步同组内其它项的勾选
     *
     * @param response              当前点击item data
     * @param parentBpListBean      勾選list
     */
    private void updateSelection(AgentDetailEditInfo2.DataBean.BpListBean response, List<AgentDetailEditInfo2.DataBean.BpListBean> parentBpListBean, String allowIndividualApply, String groupNo, String key_saveParamCurrrent) {
        // With an empty group number, only this item is toggled and no other item's tick changes.
        if (TextUtils.isEmpty(groupNo)) {
            if (!parentPriceAdapterHolder.getSelectedBeans().containsKey(key_saveParamCurrrent)) {
                parentPriceAdapterHolder.getSelectedBeans().put(key_saveParamCurrrent, response);
            } else {
                parentPriceAdapterHolder.getSelectedBeans().remove(key_saveParamCurrrent);
            }
        } else {
            if (parentPriceAdapterHolder.getSelectedBeans().containsKey(key_saveParamCurrrent)) {
                parentPriceAdapterHolder.getSelectedBeans().remove(key_saveParamCurrrent);
            } else {
                parentPriceAdapterHolder.getSelectedBeans().put(key_saveParamCurrrent, response);
            }
            //此处是单独修改勾选
            if (TextUtils.equals(allowIndividualApply, "0")) {
                // Shared item clicked: ticks the first unticked individual item ("1") in the same
                // group, at most one, whether the click ticked or unticked the current item.
                // Example: group G1 with shared S and individuals I1 and I2, none ticked; clicking
                // S ticks S and then I1.
                for (int i = 0; i < parentBpListBean.size(); i++) {
                    AgentDetailEditInfo2.DataBean.BpListBean bpListBeanSub = parentBpListBean.get(i);
                    String allowIndividualApplySub = bpListBeanSub.getAllowIndividualApply();
                    String teamId = bpListBeanSub.getTeamId();
                    String groupNoSub = bpListBeanSub.getGroupNo();
                    String bpId = bpListBeanSub.getBpId() + "";
                    String key_saveParam = String.format("%s-%s-%s", teamId, groupNoSub, bpId);
                    if (TextUtils.equals(groupNoSub, groupNo) && TextUtils.equals(allowIndividualApplySub, "1") && !parentPriceAdapterHolder.getSelectedBeans().containsKey(key_saveParam)) {//允许单独修改
                        parentPriceAdapterHolder.getSelectedBeans().put(key_saveParam, bpListBeanSub);
                        break;
                    }
                }
            } else {
                //此处是单独修改取消勾选 取消勾选组内其它单独修改
                for (int i = 0; i < parentBpListBean.size(); i++) {
                    // Reached when the clicked item is not shared ("0"): unticks every ticked
                    // shared item in the same group. Continuing the example, clicking I1 unticks
                    // I1 and then S.
                    AgentDetailEditInfo2.DataBean.BpListBean bpListBeanSub = parentBpListBean.get(i);
                    String allowIndividualApplySub = bpListBeanSub.getAllowIndividualApply();
                    String teamId = bpListBeanSub.getTeamId();
                    String groupNoSub = bpListBeanSub.getGroupNo();
                    String key_saveParam = String.format("%s-%s-%s", teamId, groupNoSub, bpListBeanSub.getBpId() + "");
                    if (TextUtils.equals(groupNoSub, groupNo) && TextUtils.equals(allowIndividualApplySub, "0") && parentPriceAdapterHolder.getSelectedBeans().containsKey(key_saveParam)) {
                        parentPriceAdapterHolder.getSelectedBeans().remove(key_saveParam);
                    }
                }
            }

        }
        // Redraws the parent list for every branch, so the changed ticks are shown.
        parentPriceAdapterHolder.notifyDataSetChanged();
    }


    /**
     * Returns the first bean whose key equals the given key and which allows individual change
     * ("1"), or null if none does.
     */
    private AgentDetailEditInfo2.DataBean.BpListBean findIndividualBean(String key_saveParamSub, List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeans_Cur) {
        for (int i = 0; i < bpListBeans_Cur.size(); i++) {
            AgentDetailEditInfo2.DataBean.BpListBean bpListBean = bpListBeans_Cur.get(i);
            String allowIndividualApply = bpListBean.getAllowIndividualApply();
            // "%s" formats bpId the same way appending "" does, so this key matches keys built
            // elsewhere with getBpId() + "".
            String key_saveParamSub_Cur = String.format("%s-%s-%s", bpListBean.getTeamId(), bpListBean.getGroupNo(), bpListBean.getBpId());
            if (TextUtils.equals(key_saveParamSub_Cur, key_saveParamSub) && TextUtils.equals(allowIndividualApply, "1")) {
                return bpListBean;
            }

        }
        return null;
    }

    /**
     * Returns the key the edit list is cached under: the last locked item allowing individual
     * change, else the first locked shared item, when a list is cached under that key; otherwise
     * the first item allowing individual change (the batch key), or null if there is none.
     */
    private String findIndividualKey(List<AgentDetailEditInfo2.DataBean.BpListBean> parentBpListBean) {
        // 当前不允许修改 此时要修改列表
        String headKey = null;
        String sharedKey = null;
        String firstKey = null;
        for (int i = 0; i < parentBpListBean.size(); i++) {
            AgentDetailEditInfo2.DataBean.BpListBean bpListBean = parentBpListBean.get(i);
            String key_saveParam = String.format("%s-%s-%s", bpListBean.getTeamId(), bpListBean.getGroupNo(), bpListBean.getBpId() + "");
            String allowIndividualApply = bpListBean.getAllowIndividualApply();
            int lockStatus = bpListBean.getLockStatus();
            if (firstKey == null && TextUtils.equals(allowIndividualApply, "1")) {
                firstKey = key_saveParam;
            }
            // headKey is overwritten on each match, while sharedKey keeps only the first locked
            // shared item; this matches onEditPrice, where the last locked individual item found
            // ends up at index 0, and otherwise the first locked shared item does.
            if (TextUtils.equals(allowIndividualApply, "1") && lockStatus == 1) {
                headKey = key_saveParam;
            } else if (sharedKey == null && TextUtils.equals(allowIndividualApply, "0") && lockStatus == 1) {
                sharedKey = key_saveParam;
            }
        }

        // Example: S (0, locked) then I2 (1, unlocked) give headKey null, sharedKey S and firstKey
        // I2, so S's key is returned if a list is cached under it, and I2's key otherwise.
        String lockedKey = headKey != null ? headKey : sharedKey;
        return SelectionCache.getInstance().getBpListMap().containsKey(lockedKey) ? lockedKey : firstKey;
    }


    /**
     * Appends response1 to the given list, serializes the list with the field Gson and keys the
     * screen by teamId-groupNo-bpId, taking the group number from response; onSetPrice passes the
     * same bean as both response and response1, with an empty list. dataBean.getAgentInfo() must
     * be non-null.
     */
    private void openUpdateSettlement(String mark, AgentDetailEditInfo2.DataBean.BpListBean response, List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeanList, AgentDetailEditInfo2.DataBean.BpListBean response1, String teamId, String bpId, SuperAgentDetailEditInfo2 dataBean) {
        Bundle bundle = new Bundle();
        String agentNo = dataBean.getAgentInfo().getAgentNo();
        bundle.putString("agentNo", agentNo);
        bundle.putString("settlement_title", mark);
        bpListBeanList.add(response1);
        String json = gson.toJson(bpListBeanList);
        bundle.putString("settlement_AgentShareBeanXList", json);
        bundle.putString("key_updatesettlement", String.format("%s-%s-%s", teamId, response.getGroupNo(), bpId));
        openActivityWithBundle(UpdateSettlementAct.class, bundle);
    }

    /**
     * Uses the same layout as NewHappyGiveFragment, which must provide lv_list for the view
     * binding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_settlementpricelist;
    }
}
