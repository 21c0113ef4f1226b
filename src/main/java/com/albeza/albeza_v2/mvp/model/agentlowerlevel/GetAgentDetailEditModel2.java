/*
 * Fetches the editable detail of one agent and regroups it for display. pick posts to
 * agentLowerLevel/getAgentDetailEdit with the agent number as the path segment and parses the
 * reply into AgentDetailEditInfo2.DataBean. On success, deliverDetailEdit sends each of the bean's
 * six row lists through a matching grouping helper. It then packs the unchanged agent info and the
 * six grouped lists into one SuperAgentDetailEditInfo2 for the callback. Every helper builds the
 * same two-level index: rows by team, then within a team by group number, or by a per-row fallback
 * key when the group number is empty. Errors reach the same callback's onError.
 */
package com.albeza.albeza_v2.mvp.model.agentlowerlevel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.bean.BPListBeanGroup2;
import com.albeza.albeza_v2.bean.HappyBackBeanGroup2;
import com.albeza.albeza_v2.bean.NewHappyGiveGroup2;
import com.albeza.albeza_v2.bean.SuperAgentDetailEditInfo2;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.albeza_v2.utils2.GroupByUtil;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.albeza.rxhttp.utils.ListUtils;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class GetAgentDetailEditModel2 extends BaseModel implements ApiService.PickText<SuperAgentDetailEditInfo2> {

    /**
     * Sent with every onSuccess and onError call this model makes.
     */
    static final String TAG = GetAgentDetailEditModel2.class.getSimpleName();

    public GetAgentDetailEditModel2(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * Success step of pick. Each list arrives in a detail variant and a parent variant, and the
     * two go through separate helpers into separate setters of SuperAgentDetailEditInfo2, so
     * swapping a pair would mix the two kinds. A list that ListUtils.isEmpty reports as empty
     * becomes an empty, non-null group list, so every field of the result is still set.
     */
    private void deliverDetailEdit(SimpleCallback<SuperAgentDetailEditInfo2> resultCallBack,
                                   AgentDetailEditInfo2.DataBean dataBean) throws Exception {
        AgentDetailEditInfo2.DataBean.AgentInfoBean agentInfo = dataBean.getAgentInfo();
        List<AgentDetailEditInfo2.DataBean.BpListBean> bpList = dataBean.getBpList();
        List<AgentDetailEditInfo2.DataBean.BpListDetailBean> bpListDetail = dataBean.getBpListDetail();

        List<AgentDetailEditInfo2.DataBean.HappyBackBean> happyBack = dataBean.getHappyBack();
        List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean> happyBackDetail = dataBean.getHappyBackDetail();

        List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean> newHappyGive = dataBean.getNewHappyGive();
        List<AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean> newHappyGiveDetail = dataBean.getNewHappyGiveDetail();

        List<BPListBeanGroup2> bPListBeanGroup2s = groupBpListDetails(bpListDetail);
        List<BPListBeanGroup2> bPListParentBeanGroup2s = groupBpList(bpList);
        List<HappyBackBeanGroup2> happyBackBeanGroup2s = groupHappyBackDetail(happyBackDetail);
        List<HappyBackBeanGroup2> happyBackListParentBeanGroup2s = groupHappyBack(happyBack);

        List<NewHappyGiveGroup2> newHappyGiveGroup2List = groupNewHappyGiveDetail(newHappyGiveDetail);
        List<NewHappyGiveGroup2> newHappyGiveParentGroup2List = groupNewHappyGive(newHappyGive);

        // Agent info is passed through as received; only the six lists are regrouped.
        SuperAgentDetailEditInfo2 data = new SuperAgentDetailEditInfo2();
        data.setAgentInfo(agentInfo);
        data.setBpListBeanGroups(bPListBeanGroup2s);
        data.setBpListParentBeanGroups(bPListParentBeanGroup2s);
        data.setHappyBackListBeanGroups(happyBackBeanGroup2s);
        data.setHappyBackListParentBeanGroups(happyBackListParentBeanGroup2s);
        data.setNewHappyGiveListGroups(newHappyGiveGroup2List);
        data.setNewHappyGiveParentListGroups(newHappyGiveParentGroup2List);

        resultCallBack.onSuccess(TAG, data);
    }

    /**
     * Builds one BPListBeanGroup2 per team from the detail rows. Rows are split by teamId, then
     * each team's rows by groupNo, or by bpId as text when groupNo is empty. Example: rows (team
     * T, groupNo "", bpId 7), (T, "G1", 8) and (T, "G1", 9) give one group for T whose inner map
     * holds "7" with the first row and "G1" with the other two. The inner maps are stored through
     * setStringListMap.
     */
    private List<BPListBeanGroup2> groupBpListDetails(List<AgentDetailEditInfo2.DataBean.BpListDetailBean> bpList) {
        if (ListUtils.isEmpty(bpList)) {
            return new ArrayList<>();
        }

        // Here getTeamId is used as the key directly, while the happy-back and happy-give helpers
        // append "" to it before grouping.
        Map<String, List<AgentDetailEditInfo2.DataBean.BpListDetailBean>> newTeamList = GroupByUtil.groupByList(bpList, bean -> bean.getTeamId());
        // A LinkedHashMap keeps teams in the order newTeamList yields them, and that order carries
        // into the returned list.
        Map<String, Map<String, List<AgentDetailEditInfo2.DataBean.BpListDetailBean>>> newMapList = new LinkedHashMap<>(); // key 是teamId
        for (Map.Entry<String, List<AgentDetailEditInfo2.DataBean.BpListDetailBean>> entry : newTeamList.entrySet()) {
            Map<String, List<AgentDetailEditInfo2.DataBean.BpListDetailBean>> stringListMap = GroupByUtil.groupByList(entry.getValue(),
                    bean -> {
                        String groupNo = bean.getGroupNo();
                        int bpId = bean.getBpId();
                        // bpId 12 with an empty groupNo gives key "12"; a row whose non-empty
                        // groupNo is the same text would join that inner group.
                        return TextUtils.isEmpty(groupNo) ? bpId + "" : groupNo;
                    });
            // Team keys are already strings, so toString leaves them unchanged.
            newMapList.put(entry.getKey().toString(), stringListMap);
        }

        List<BPListBeanGroup2> bPListBeanGroup2s = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<AgentDetailEditInfo2.DataBean.BpListDetailBean>>> mapEntry : newMapList.entrySet()) {
            BPListBeanGroup2 bPListBeanGroup2 = new BPListBeanGroup2();
            String teamId = mapEntry.getKey().toString();
            Map<String, List<AgentDetailEditInfo2.DataBean.BpListDetailBean>> bpLists = mapEntry.getValue();
            bPListBeanGroup2.setTeamId(teamId);
            // The team name comes from the first row of the first inner group only; names on other
            // rows of the team are not read. The empty check yields "" instead of calling get(0)
            // when a team has no inner groups.
            String teamName = bpLists.isEmpty() ? "" : ListUtils.getFirstValue(bpLists).get(0).getTeamName();
            bPListBeanGroup2.setTeamName(teamName);
            bPListBeanGroup2.setStringListMap(bpLists);
            bPListBeanGroup2s.add(bPListBeanGroup2);
        }
        return bPListBeanGroup2s;
    }

    /**
     * Same two-level grouping and keys as groupBpListDetails, applied to the parent bpList rows;
     * the inner maps are stored through setStringListParentMap instead.
     */
    private List<BPListBeanGroup2> groupBpList(List<AgentDetailEditInfo2.DataBean.BpListBean> bpList) {
        if (ListUtils.isEmpty(bpList)) {
            return new ArrayList<>();
        }

        Map<String, List<AgentDetailEditInfo2.DataBean.BpListBean>> newTeamList = GroupByUtil.groupByList(bpList, bean -> bean.getTeamId());
        Map<String, Map<String, List<AgentDetailEditInfo2.DataBean.BpListBean>>> newMapList = new LinkedHashMap<>(); // key 是teamId
        for (Map.Entry<String, List<AgentDetailEditInfo2.DataBean.BpListBean>> entry : newTeamList.entrySet()) {
            Map<String, List<AgentDetailEditInfo2.DataBean.BpListBean>> stringListMap = GroupByUtil.groupByList(entry.getValue(),
                    bean -> {
                        String groupNo = bean.getGroupNo();
                        int bpId = bean.getBpId();
                        return TextUtils.isEmpty(groupNo) ? bpId + "" : groupNo;
                    });
            newMapList.put(entry.getKey().toString(), stringListMap);
        }

        List<BPListBeanGroup2> bPListBeanGroup2s = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<AgentDetailEditInfo2.DataBean.BpListBean>>> mapEntry : newMapList.entrySet()) {
            BPListBeanGroup2 bPListBeanGroup2 = new BPListBeanGroup2();
            String teamId = mapEntry.getKey().toString();
            Map<String, List<AgentDetailEditInfo2.DataBean.BpListBean>> bpLists = mapEntry.getValue();
            bPListBeanGroup2.setTeamId(teamId);
            String teamName = bpLists.isEmpty() ? "" : ListUtils.getFirstValue(bpLists).get(0).getTeamName();
            bPListBeanGroup2.setTeamName(teamName);
            bPListBeanGroup2.setStringListParentMap(bpLists);
            bPListBeanGroup2s.add(bPListBeanGroup2);
        }
        return bPListBeanGroup2s;
    }

    /**
     * Groups the parent happy-back rows. The team key is teamId joined to "", and the inner key is
     * groupNo, or activityTypeNo when groupNo is empty. Example: rows (team 3, groupNo "",
     * activityTypeNo "A1") and (team 3, groupNo "", activityTypeNo "A2") give one group with
     * teamId "3" and inner keys "A1" and "A2". Inner maps go into setStringListParentMap.
     */
    private List<HappyBackBeanGroup2> groupHappyBack(List<AgentDetailEditInfo2.DataBean.HappyBackBean> bpList) {
        if (ListUtils.isEmpty(bpList)) {
            return new ArrayList<>();
        }

        Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackBean>> newTeamList = GroupByUtil.groupByList(bpList, bean -> bean.getTeamId() + "");
        Map<String, Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackBean>>> newMapList = new LinkedHashMap<>(); // key 是teamId
        for (Map.Entry<String, List<AgentDetailEditInfo2.DataBean.HappyBackBean>> entry : newTeamList.entrySet()) {
            Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackBean>> stringListMap = GroupByUtil.groupByList(entry.getValue(),
                    bean -> {
                        String groupNo = bean.getGroupNo();
                        String activityTypeNo = bean.getActivityTypeNo();
                        // Rows with an empty groupNo and the same activityTypeNo fall into one
                        // inner group.
                        return TextUtils.isEmpty(groupNo) ? activityTypeNo : groupNo;
                    });
            newMapList.put(entry.getKey().toString(), stringListMap);
        }

        List<HappyBackBeanGroup2> happyBackBeanGroup2s = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackBean>>> mapEntry : newMapList.entrySet()) {
            HappyBackBeanGroup2 happyBackBeanGroup2 = new HappyBackBeanGroup2();

            String teamId = mapEntry.getKey().toString();
            Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackBean>> bpLists = mapEntry.getValue();
            happyBackBeanGroup2.setTeamId(teamId);
            String teamName = bpLists.isEmpty() ? "" : ListUtils.getFirstValue(bpLists).get(0).getTeamName();
            happyBackBeanGroup2.setTeamName(teamName);
            happyBackBeanGroup2.setStringListParentMap(bpLists);

            happyBackBeanGroup2s.add(happyBackBeanGroup2);
        }

        return happyBackBeanGroup2s;
    }

    /**
     * Same keys as groupHappyBack, applied to the happy-back detail rows, with the inner maps
     * stored through setStringListMap.
     */
    private List<HappyBackBeanGroup2> groupHappyBackDetail(List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean> bpList) {
        if (ListUtils.isEmpty(bpList)) {
            return new ArrayList<>();
        }

        Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean>> newTeamList = GroupByUtil.groupByList(bpList, bean -> bean.getTeamId() + "");
        Map<String, Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean>>> newMapList = new LinkedHashMap<>(); // key 是teamId
        for (Map.Entry<String, List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean>> entry : newTeamList.entrySet()) {
            Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean>> stringListMap = GroupByUtil.groupByList(entry.getValue()
                    , bean -> {
                        String groupNo = bean.getGroupNo();
                        String activityTypeNo = bean.getActivityTypeNo();
                        return TextUtils.isEmpty(groupNo) ? activityTypeNo : groupNo;
                    });
            newMapList.put(entry.getKey().toString(), stringListMap);
        }

        List<HappyBackBeanGroup2> happyBackBeanGroup2s = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean>>> mapEntry : newMapList.entrySet()) {
            HappyBackBeanGroup2 happyBackBeanGroup2 = new HappyBackBeanGroup2();

            String teamId = mapEntry.getKey().toString();
            Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean>> bpLists = mapEntry.getValue();
            happyBackBeanGroup2.setTeamId(teamId);
            String teamName = bpLists.isEmpty() ? "" : ListUtils.getFirstValue(bpLists).get(0).getTeamName();
            happyBackBeanGroup2.setTeamName(teamName);
            happyBackBeanGroup2.setStringListMap(bpLists);

            happyBackBeanGroup2s.add(happyBackBeanGroup2);
        }
        return happyBackBeanGroup2s;
    }

    /**
     * Groups new-happy-give detail rows the way groupHappyBack does: teamId joined to "" for the
     * team, then groupNo or activityTypeNo. Inner maps are stored through setStringListMap on
     * NewHappyGiveGroup2.
     */
    private List<NewHappyGiveGroup2> groupNewHappyGiveDetail(List<AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean> bpList) {
        if (ListUtils.isEmpty(bpList)) {
            return new ArrayList<>();
        }
        Map<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean>> teamMap = GroupByUtil.groupByList(bpList, bean -> bean.getTeamId() + "");
        Map<String, Map<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean>>> newTeamMap = new LinkedHashMap<>();
        for (Map.Entry<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean>> entry : teamMap.entrySet()) {
            Map<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean>> stringListMap = GroupByUtil.groupByList(entry.getValue(),
                    bean -> {
                        String groupNo = bean.getGroupNo();
                        String activityTypeNo = bean.getActivityTypeNo();
                        return TextUtils.isEmpty(groupNo) ? activityTypeNo : groupNo;
                    });
            newTeamMap.put(entry.getKey().toString(), stringListMap);
        }

        List<NewHappyGiveGroup2> newHappyGiveGroup2s = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean>>> mapEntry : newTeamMap.entrySet()) {
            NewHappyGiveGroup2 newHappyGiveGroup2 = new NewHappyGiveGroup2();
            String teamId = mapEntry.getKey().toString();
            Map<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean>> bpLists = mapEntry.getValue();
            newHappyGiveGroup2.setTeamId(teamId);
            // As in the other helpers, only the first row of the first inner group supplies the
            // team name.
            String teamName = bpLists.isEmpty() ? "" : ListUtils.getFirstValue(bpLists).get(0).getTeamName();
            newHappyGiveGroup2.setTeamName(teamName);
            newHappyGiveGroup2.setStringListMap(bpLists);
            newHappyGiveGroup2s.add(newHappyGiveGroup2);
        }

        return newHappyGiveGroup2s;
    }

    /**
     * Parent counterpart of groupNewHappyGiveDetail with the same keys; the inner maps are stored
     * through setStringListParentMap.
     */
    private List<NewHappyGiveGroup2> groupNewHappyGive(List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean> bpList) {
        if (ListUtils.isEmpty(bpList)) {
            return new ArrayList<>();
        }

        Map<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean>> teamMap = GroupByUtil.groupByList(bpList, bean -> bean.getTeamId() + "");
        Map<String, Map<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean>>> newTeamMap = new LinkedHashMap<>();
        for (Map.Entry<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean>> entry : teamMap.entrySet()) {
            // The anonymous KeyExtractor applies the same rule as the lambdas in the other
            // helpers; its type arguments put the key type before the row type.
            Map<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean>> stringListMap = GroupByUtil.groupByList(entry.getValue(),
                    new GroupByUtil.KeyExtractor<String, AgentDetailEditInfo2.DataBean.NewHappyGiveBean>() {

                        @Override
                        public String extractKey(AgentDetailEditInfo2.DataBean.NewHappyGiveBean row) {
                            String groupNo = row.getGroupNo();
                            String activityTypeNo = row.getActivityTypeNo();
                            return TextUtils.isEmpty(groupNo) ? activityTypeNo : groupNo;
                        }
                    });
            newTeamMap.put(entry.getKey().toString(), stringListMap);
        }

        List<NewHappyGiveGroup2> newHappyGiveGroup2List = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean>>> mapEntry : newTeamMap.entrySet()) {
            NewHappyGiveGroup2 newHappyGiveGroup2 = new NewHappyGiveGroup2();
            String teamId = mapEntry.getKey().toString();
            Map<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean>> bpLists = mapEntry.getValue();
            newHappyGiveGroup2.setTeamId(teamId);
            String teamName = bpLists.isEmpty() ? "" : ListUtils.getFirstValue(bpLists).get(0).getTeamName();
            newHappyGiveGroup2.setTeamName(teamName);
            newHappyGiveGroup2.setStringListParentMap(bpLists);

            newHappyGiveGroup2List.add(newHappyGiveGroup2);
        }
        return newHappyGiveGroup2List;
    }

    /**
     * A null callback throws IllegalStateException before any request is built. agentNo fills the
     * %s of the path, so "A100" posts to agentLowerLevel/getAgentDetailEdit/A100. The subscription
     * is scoped through RxLife with this model as the scope. The OnError cast gives the error
     * lambda its type, so it receives an ErrorInfo whose getErrorMsg text is forwarded with TAG.
     */
    @Override
    public void pick(@NonNull String agentNo, SimpleCallback<SuperAgentDetailEditInfo2> resultCallBack) {
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        RxHttp.postJson("agentLowerLevel/getAgentDetailEdit/%s", agentNo)
                .asResultCallBack(AgentDetailEditInfo2.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(dataBean -> deliverDetailEdit(resultCallBack, dataBean),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg()));
    }
}
