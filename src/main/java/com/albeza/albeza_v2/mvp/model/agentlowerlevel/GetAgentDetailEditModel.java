/*
 * Fetches an agent's editable detail record from the agentLowerLevel/getAgentDetailEdit endpoint,
 * reshapes it and hands it to a callback. pick puts the caller's params into the request path,
 * asks for the response parsed as AgentDetailEditInfo.DataBean, and sends each result to
 * notifyDetailEditInfo and each failure to notifyError. notifyDetailEditInfo takes six bean lists
 * from the data (bp, happy back and new happy give, each with a parent variant). It runs every
 * list through a helper that groups beans by team and then by group number, and five of them also
 * through a flat lookup map. The groups, the maps and the agent info are packed into one
 * SuperAgentDetailEditInfo and passed to onSuccess. Every collection is built fresh for each
 * response, and no state is kept between calls.
 */
package com.albeza.albeza_v2.mvp.model.agentlowerlevel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AgentDetailEditInfo;
import com.albeza.albeza_v2.bean.BPListBeanGroup;
import com.albeza.albeza_v2.bean.HappyBackBeanGroup;
import com.albeza.albeza_v2.bean.NewHappyGiveGroup;
import com.albeza.albeza_v2.bean.SuperAgentDetailEditInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rxhttp.wrapper.param.RxHttp;

/**
 * Implements ApiService.PickText typed on SuperAgentDetailEditInfo, so callers of pick get the
 * reshaped result rather than the raw DataBean. Apart from the constructor, pick is the only
 * public method; every other member is a private helper or the package-level notifyError.
 */
public class GetAgentDetailEditModel extends BaseModel implements ApiService.PickText<SuperAgentDetailEditInfo> {
    /**
     * Passed as the first argument of every onSuccess and onError call this class makes, so a
     * callback shared by several models can see which one answered.
     */
    static final String TAG = GetAgentDetailEditModel.class.getSimpleName();

    /**
     * The lifecycle owner goes straight to BaseModel. pick later hands this model to
     * RxLife.asOnMain as the scope of its request.
     */
    public GetAgentDetailEditModel(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    /**
     * Success consumer of pick's request, which RxLife delivers on the main thread. Preconditions:
     * data must be non-null, and so must the five lists passed to the map helpers, because those
     * helpers call size() without a check. The six grouping helpers accept null and return an
     * empty list for null or empty input. All twelve values are computed before the result object
     * is created, so if a helper throws, onSuccess is never reached for that response.
     */
    private void notifyDetailEditInfo(BaseCallbacks.SimpleCallback<SuperAgentDetailEditInfo> resultCallBack, AgentDetailEditInfo.DataBean data) throws Exception {
        AgentDetailEditInfo.DataBean.AgentInfoBean agentInfo = data.getAgentInfo();
        List<AgentDetailEditInfo.DataBean.BpListBean> bpList = data.getBpList();
        List<AgentDetailEditInfo.DataBean.BpListParentBean> bpListParent = data.getBpListParent();
        List<AgentDetailEditInfo.DataBean.HappyBackBean> happyBack = data.getHappyBack();
        List<AgentDetailEditInfo.DataBean.HappyBackParentBean> happyBackParent = data.getHappyBackParent();
        List<AgentDetailEditInfo.DataBean.NewHappyGiveBean> newHappyGive = data.getNewHappyGive();
        List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean> newHappyGiveParent = data.getNewHappyGiveParent();

        // The same bpList feeds both the team grouping and a flat map keyed by bp id text. Both
        // hold references to the same bean objects, so a bean changed through one view shows the
        // change in the other.
        List<BPListBeanGroup> bpListBeanGroups = groupBpListBeans(bpList);
        Map<String, AgentDetailEditInfo.DataBean.BpListBean> mapBpListBean = mapBpListBeansByBpId(bpList);

        // The parent bp list is only grouped. No id map is built for it, so the result carries no
        // lookup map for parent bp beans.
        List<BPListBeanGroup> bpListParentBeanGroups = groupBpListParentBeans(bpListParent);
        List<HappyBackBeanGroup> happyBackListBeanGroups = groupHappyBackBeans(happyBack);
        // Keyed by activity type number. When two beans share one, the bean later in the list
        // replaces the earlier, for example types 7, 7 keep only the second bean.
        Map<String, AgentDetailEditInfo.DataBean.HappyBackBean> mapHappyBackBeanMap = mapHappyBackBeansByActivityType(happyBack);
        Map<String, AgentDetailEditInfo.DataBean.HappyBackParentBean> mapHappyBackParentBeanMap = mapHappyBackParentBeansByActivityType(happyBackParent);
        List<HappyBackBeanGroup> happyBackListParentBeanGroups = groupHappyBackParentBeans(happyBackParent);
        List<NewHappyGiveGroup> newHappyGiveListGroups = groupNewHappyGiveBeans(newHappyGive);
        Map<String, AgentDetailEditInfo.DataBean.NewHappyGiveBean> mapNewHappyGiveBeanMap = mapNewHappyGiveBeansByActivityType(newHappyGive);
        Map<String, AgentDetailEditInfo.DataBean.NewHappyGiveParentBean> mapNewHappyGiveParentBeanBeanMap = mapNewHappyGiveParentBeansByActivityType(newHappyGiveParent);
        List<NewHappyGiveGroup> newHappyGiveParentListGroups = groupNewHappyGiveParentBeans(newHappyGiveParent);

        // One setter call per computed value: the agent info, six group lists and five maps. The
        // order of the setter calls below does not matter, because each value is already complete.
        SuperAgentDetailEditInfo info = new SuperAgentDetailEditInfo();
        info.setAgentInfo(agentInfo);
        info.setBpListBeanGroups(bpListBeanGroups);
        info.setMapBpListBean(mapBpListBean);

        info.setMapHappyBackBeanMap(mapHappyBackBeanMap);
        info.setMapHappyBackParentBeanMap(mapHappyBackParentBeanMap);
        info.setMapNewHappyGiveBeanMap(mapNewHappyGiveBeanMap);
        info.setMapNewHappyGiveParentBeanBeanMap(mapNewHappyGiveParentBeanBeanMap);

        info.setBpListParentBeanGroups(bpListParentBeanGroups);
        info.setHappyBackListBeanGroups(happyBackListBeanGroups);
        info.setHappyBackListParentBeanGroups(happyBackListParentBeanGroups);
        info.setNewHappyGiveListGroups(newHappyGiveListGroups);
        info.setNewHappyGiveParentListGroups(newHappyGiveParentListGroups);

        // TAG goes first so a shared callback can tell which model produced this result.
        resultCallBack.onSuccess(TAG, info);
    }

    /**
     * Static and reads no instance state. Only the message text from getErrorMsg() is forwarded to
     * onError, tagged with TAG.
     */
    static void notifyError(BaseCallbacks.SimpleCallback<SuperAgentDetailEditInfo> resultCallBack, ErrorInfo errorInfo) throws Exception {
        resultCallBack.onError(TAG, errorInfo.getErrorMsg());
    }

    // Groups beans by team id, then by group number; beans without a group number are keyed by their bp id.
    private List<BPListBeanGroup> groupBpListBeans(List<AgentDetailEditInfo.DataBean.BpListBean> bpList) {
        // Works in two phases: first a nested map of team id to key to bean list, then one
        // BPListBeanGroup per team. A null or empty input skips both phases and returns a new
        // empty list, never null.
        List<BPListBeanGroup> bpListBeanGroups;
        if (bpList != null && !bpList.isEmpty()) {
            Map<String, Map<String, List<AgentDetailEditInfo.DataBean.BpListBean>>> mapGroupByTeamId = new HashMap<>();

            // Each bean takes a turn as the reference, and the inner loop rescans the whole list
            // for beans of the same team. The work therefore grows with the square of the size:
            // 100 beans mean 10,000 inner iterations.
            for (int i = 0; i < bpList.size(); i++) {
                // A fresh map per reference bean. It is merged into the team's stored map below,
                // so the first reference of a team supplies the map object that later passes add
                // into.
                Map<String, List<AgentDetailEditInfo.DataBean.BpListBean>> mapGroupByGroupNo = new HashMap<>();
                List<AgentDetailEditInfo.DataBean.BpListBean> bpListGroupByNos = new ArrayList<>();
                AgentDetailEditInfo.DataBean.BpListBean bpListBeanRef = bpList.get(i);
                String teamIdRef = bpListBeanRef.getTeamId();
                String groupNoRef = bpListBeanRef.getGroupNo();
                for (int j = 0; j < bpList.size(); j++) {
                    AgentDetailEditInfo.DataBean.BpListBean bpListBean = bpList.get(j);
                    String teamId = bpListBean.getTeamId();
                    String groupNo = bpListBean.getGroupNo();
                    int bpId = bpListBean.getBpId();
                    // TextUtils.equals compares by content and accepts null on either side, so two
                    // null team ids count as equal.
                    if (TextUtils.equals(teamIdRef, teamId)) {
                        // TextUtils.isEmpty treats both null and "" as no group number. Such a
                        // bean is put under its bp id on every pass of its team, not only when it
                        // is the reference, so every pass rebuilds the same ungrouped keys.
                        if (TextUtils.isEmpty(groupNo)) {
                            List<AgentDetailEditInfo.DataBean.BpListBean> bpListTemps = new ArrayList<>();
                            bpListTemps.add(bpListBean);
                            // Ungrouped keys share one key space with group numbers. Two ungrouped
                            // beans of one team with the same bp id collide, and the later one in
                            // the list wins; a group number equal to a bp id text collides the
                            // same way.
                            mapGroupByGroupNo.put(bpId + "", bpListTemps);
                        } else {
                            // A grouped bean joins only when the reference has the same non-empty
                            // group number. A pass whose reference is ungrouped therefore collects
                            // no grouped beans at all.
                            if (!TextUtils.isEmpty(groupNoRef) && TextUtils.equals(groupNoRef, groupNo)) {
                                bpListGroupByNos.add(bpListBean);
                            }
                        }
                    }
                }

                // Non-empty only when the reference has a group number. The list then holds the
                // reference itself plus every same-team bean with that number, in input order, so
                // each group list has at least one bean.
                if (bpListGroupByNos.size() > 0) {
                    mapGroupByGroupNo.put(groupNoRef, bpListGroupByNos);
                }
                // Each outer pass merges its map into the map already stored for its team, so the
                // team keeps every ungrouped bean and every group. Example: A(team T, group G1),
                // B(T, G1), C(T, no group, bp id 3), D(T, G2) ends as {"G1": [A, B], "3": [C],
                // "G2": [D]}.
                if (mapGroupByTeamId.containsKey(teamIdRef)) {
                    mapGroupByTeamId.get(teamIdRef).putAll(mapGroupByGroupNo);
                } else {
                    mapGroupByTeamId.put(teamIdRef, mapGroupByGroupNo);
                }
            }

            // Second phase. HashMap iteration order applies, so neither the team order of the
            // returned list nor the key order inside each group follows the input order.
            bpListBeanGroups = new ArrayList<>();
            Set<Map.Entry<String, Map<String, List<AgentDetailEditInfo.DataBean.BpListBean>>>> entries = mapGroupByTeamId.entrySet();
            for (Map.Entry<String, Map<String, List<AgentDetailEditInfo.DataBean.BpListBean>>> entry : entries) {
                BPListBeanGroup bpListBeanGroup = new BPListBeanGroup();
                String teamId = entry.getKey().toString();
                Map<String, List<AgentDetailEditInfo.DataBean.BpListBean>> bp_map = entry.getValue();
                List<String> groups = new ArrayList<>();
                List<AgentDetailEditInfo.DataBean.BpListBean> tempBPListBeans = new ArrayList<>();

                Set<Map.Entry<String, List<AgentDetailEditInfo.DataBean.BpListBean>>> entrySet1 = bp_map.entrySet();
                // groups collects every key of the team map, so it mixes real group numbers with
                // the bp id text of ungrouped beans. tempBPListBeans ends as the list under
                // whichever key was visited last.
                for (Map.Entry<String, List<AgentDetailEditInfo.DataBean.BpListBean>> entry1 : entrySet1) {
                    String groupNo = entry1.getKey().toString();
                    List<AgentDetailEditInfo.DataBean.BpListBean> value = entry1.getValue();
                    tempBPListBeans = value;
                    groups.add(groupNo);
                }

                bpListBeanGroup.setTeamId(teamId);
                // Each team map holds at least one non-empty list, because every reference bean
                // lands either under its own bp id or in its own group list. The name therefore
                // always comes from a bean of that team, and the empty string is returned only for
                // the initial empty list.
                bpListBeanGroup.setTeamName(tempBPListBeans.isEmpty() ? "" : tempBPListBeans.get(0).getTeamName());
                bpListBeanGroup.setGroupNo(groups);
                // The nested map is stored as is, so the group object and the map share the same
                // lists and bean objects.
                bpListBeanGroup.setStringListMap(bp_map);
                bpListBeanGroups.add(bpListBeanGroup);
            }
        } else {
            // Callers get an empty list rather than null and can iterate the result without a
            // check.
            bpListBeanGroups = new ArrayList<>();
        }
        return bpListBeanGroups;
    }

    /**
     * Uses the same grouping rules as groupBpListBeans, applied to parent beans. Ungrouped beans
     * are keyed by bp id, every group of each team is kept, and the map is stored through the
     * parent setter.
     */
    private List<BPListBeanGroup> groupBpListParentBeans(List<AgentDetailEditInfo.DataBean.BpListParentBean> bpList) {
        // The same two-phase algorithm as groupBpListBeans, applied to BpListParentBean. A change
        // to the grouping rules in one method has to be repeated in the other for the own and
        // parent views to stay consistent.
        List<BPListBeanGroup> bpListBeanGroups;
        if (bpList != null && !bpList.isEmpty()) {
            Map<String, Map<String, List<AgentDetailEditInfo.DataBean.BpListParentBean>>> mapGroupByTeamId = new HashMap<>();

            for (int i = 0; i < bpList.size(); i++) {
                Map<String, List<AgentDetailEditInfo.DataBean.BpListParentBean>> mapGroupByGroupNo = new HashMap<>();
                List<AgentDetailEditInfo.DataBean.BpListParentBean> bpListGroupByNos = new ArrayList<>();
                AgentDetailEditInfo.DataBean.BpListParentBean bpListBeanRef = bpList.get(i);
                String teamIdRef = bpListBeanRef.getTeamId();
                String groupNoRef = bpListBeanRef.getGroupNo();
                for (int j = 0; j < bpList.size(); j++) {
                    AgentDetailEditInfo.DataBean.BpListParentBean bpListBean = bpList.get(j);
                    String teamId = bpListBean.getTeamId();
                    String groupNo = bpListBean.getGroupNo();
                    // The int bp id becomes the ungrouped key through string concatenation, for
                    // example 12 becomes "12", exactly as for the agent's own bp beans.
                    int bpId = bpListBean.getBpId();
                    if (TextUtils.equals(teamIdRef, teamId)) {
                        if (TextUtils.isEmpty(groupNo)) {
                            List<AgentDetailEditInfo.DataBean.BpListParentBean> bpListTemps = new ArrayList<>();
                            bpListTemps.add(bpListBean);
                            mapGroupByGroupNo.put(bpId + "", bpListTemps);
                        } else {
                            // As in groupBpListBeans, an ungrouped reference collects nothing
                            // here, which keeps an empty group number from ever becoming a key.
                            if (!TextUtils.isEmpty(groupNoRef) && TextUtils.equals(groupNoRef, groupNo)) {
                                bpListGroupByNos.add(bpListBean);
                            }
                        }
                    }
                }

                if (bpListGroupByNos.size() > 0) {
                    mapGroupByGroupNo.put(groupNoRef, bpListGroupByNos);
                }
                // Merges into the team's map from earlier passes, so every group is kept.
                if (mapGroupByTeamId.containsKey(teamIdRef)) {
                    mapGroupByTeamId.get(teamIdRef).putAll(mapGroupByGroupNo);
                } else {
                    mapGroupByTeamId.put(teamIdRef, mapGroupByGroupNo);
                }
            }

            // Iteration follows HashMap order, so the teams in the returned list are not in input
            // order.
            bpListBeanGroups = new ArrayList<>();
            Set<Map.Entry<String, Map<String, List<AgentDetailEditInfo.DataBean.BpListParentBean>>>> entries = mapGroupByTeamId.entrySet();
            for (Map.Entry<String, Map<String, List<AgentDetailEditInfo.DataBean.BpListParentBean>>> entry : entries) {
                BPListBeanGroup bpListBeanGroup = new BPListBeanGroup();
                String teamId = entry.getKey().toString();
                Map<String, List<AgentDetailEditInfo.DataBean.BpListParentBean>> bp_map = entry.getValue();
                List<String> groups = new ArrayList<>();
                List<AgentDetailEditInfo.DataBean.BpListParentBean> tempBPListBeans = new ArrayList<>();

                Set<Map.Entry<String, List<AgentDetailEditInfo.DataBean.BpListParentBean>>> entrySet1 = bp_map.entrySet();
                for (Map.Entry<String, List<AgentDetailEditInfo.DataBean.BpListParentBean>> entry1 : entrySet1) {
                    String groupNo = entry1.getKey().toString();
                    List<AgentDetailEditInfo.DataBean.BpListParentBean> value = entry1.getValue();
                    tempBPListBeans = value;
                    groups.add(groupNo);
                }

                bpListBeanGroup.setTeamId(teamId);
                // Every list in the team map has at least one bean, so the name comes from
                // whichever list was visited last.
                bpListBeanGroup.setTeamName(tempBPListBeans.isEmpty() ? "" : tempBPListBeans.get(0).getTeamName());
                bpListBeanGroup.setGroupNo(groups);
                // The map goes through setStringListParentMap rather than setStringListMap,
                // because its values are lists of parent beans.
                bpListBeanGroup.setStringListParentMap(bp_map);
                bpListBeanGroups.add(bpListBeanGroup);
            }
        } else {
            bpListBeanGroups = new ArrayList<>();
        }
        return bpListBeanGroups;
    }

    // Groups beans by team id, then by group number; beans without a group number are keyed by their activity type.
    private List<HappyBackBeanGroup> groupHappyBackBeans(List<AgentDetailEditInfo.DataBean.HappyBackBean> bpList) {
        // A null or empty list yields a new empty list. Otherwise teams are built with the same
        // two phases used for bp beans.
        List<HappyBackBeanGroup> happyBackBeanGroups;
        if (bpList != null && !bpList.isEmpty()) {
            Map<String, Map<String, List<AgentDetailEditInfo.DataBean.HappyBackBean>>> mapGroupByTeamId = new HashMap<>();

            for (int i = 0; i < bpList.size(); i++) {
                Map<String, List<AgentDetailEditInfo.DataBean.HappyBackBean>> mapGroupByGroupNo = new HashMap<>();
                List<AgentDetailEditInfo.DataBean.HappyBackBean> bpListGroupByNos = new ArrayList<>();
                AgentDetailEditInfo.DataBean.HappyBackBean happyBackBean = bpList.get(i);
                // The team id is turned into text by concatenating an empty string, so both sides
                // of the TextUtils.equals check below are strings, whatever type getTeamId
                // returns.
                String teamIdRef = happyBackBean.getTeamId() + "";
                String groupNoRef = happyBackBean.getGroupNo();
                for (int j = 0; j < bpList.size(); j++) {
                    AgentDetailEditInfo.DataBean.HappyBackBean happyBackBean1 = bpList.get(j);
                    String teamId = happyBackBean1.getTeamId() + "";
                    String groupNo = happyBackBean1.getGroupNo();
                    String activityTypeNo = happyBackBean1.getActivityTypeNo();
                    if (TextUtils.equals(teamIdRef, teamId)) {
                        if (TextUtils.isEmpty(groupNo)) {
                            List<AgentDetailEditInfo.DataBean.HappyBackBean> bpListTemps = new ArrayList<>();
                            bpListTemps.add(happyBackBean1);
                            // An ungrouped bean goes under its activity type number. Two ungrouped
                            // beans of one team with the same activity type collide, and the later
                            // one in the list wins; an activity type number equal to a group
                            // number in the same team collides the same way.
                            mapGroupByGroupNo.put(activityTypeNo, bpListTemps);
                        } else {
                            // A grouped bean is collected only on passes whose reference shares
                            // its non-empty group number.
                            if (!TextUtils.isEmpty(groupNoRef) && TextUtils.equals(groupNoRef, groupNo)) {
                                bpListGroupByNos.add(happyBackBean1);
                            }
                        }
                    }
                }

                if (bpListGroupByNos.size() > 0) {
                    // Within one pass this put comes after the ungrouped puts, so on a key
                    // collision the group list replaces an ungrouped entry in this pass's map.
                    mapGroupByGroupNo.put(groupNoRef, bpListGroupByNos);
                }
                // As with the bp lists, this merges into the team's earlier map, so every group of
                // the team survives.
                if (mapGroupByTeamId.containsKey(teamIdRef)) {
                    mapGroupByTeamId.get(teamIdRef).putAll(mapGroupByGroupNo);
                } else {
                    mapGroupByTeamId.put(teamIdRef, mapGroupByGroupNo);
                }
            }

            // Builds one HappyBackBeanGroup per team key, in HashMap order.
            happyBackBeanGroups = new ArrayList<>();
            Set<Map.Entry<String, Map<String, List<AgentDetailEditInfo.DataBean.HappyBackBean>>>> entries = mapGroupByTeamId.entrySet();
            for (Map.Entry<String, Map<String, List<AgentDetailEditInfo.DataBean.HappyBackBean>>> entry : entries) {
                HappyBackBeanGroup happyBackBeanGroup = new HappyBackBeanGroup();
                String teamId = entry.getKey().toString();
                Map<String, List<AgentDetailEditInfo.DataBean.HappyBackBean>> bp_map = entry.getValue();
                List<String> groups = new ArrayList<>();
                List<AgentDetailEditInfo.DataBean.HappyBackBean> tempBPListBeans = new ArrayList<>();

                Set<Map.Entry<String, List<AgentDetailEditInfo.DataBean.HappyBackBean>>> entrySet1 = bp_map.entrySet();
                for (Map.Entry<String, List<AgentDetailEditInfo.DataBean.HappyBackBean>> entry1 : entrySet1) {
                    String groupNo = entry1.getKey().toString();
                    List<AgentDetailEditInfo.DataBean.HappyBackBean> value = entry1.getValue();
                    tempBPListBeans = value;
                    // The keys listed as groups include the activity type numbers of ungrouped
                    // beans as well as the real group numbers.
                    groups.add(groupNo);
                }

                happyBackBeanGroup.setTeamId(teamId);
                // The team name is read from the first bean of the last list visited; every list
                // is non-empty, so a bean of this team supplies it.
                happyBackBeanGroup.setTeamName(tempBPListBeans.isEmpty() ? "" : tempBPListBeans.get(0).getTeamName());
                happyBackBeanGroup.setGroupNo(groups);
                // Stores the shared nested map itself, so its lists and beans are the same objects
                // the flat activity type map in notifyDetailEditInfo points to.
                happyBackBeanGroup.setStringListMap(bp_map);
                happyBackBeanGroups.add(happyBackBeanGroup);
            }
        } else {
            happyBackBeanGroups = new ArrayList<>();
        }
        return happyBackBeanGroups;
    }

    /**
     * Follows groupHappyBackBeans for parent beans: ungrouped beans are keyed by activity type
     * number, and every group of the team is kept. The map is stored through the
     * parent setter.
     */
    private List<HappyBackBeanGroup> groupHappyBackParentBeans(List<AgentDetailEditInfo.DataBean.HappyBackParentBean> bpList) {
        // Parent variant of the happy back grouping, with the same key rules and the same
        // empty-list result for null or empty input.
        List<HappyBackBeanGroup> happyBackBeanGroups;
        if (bpList != null && !bpList.isEmpty()) {
            Map<String, Map<String, List<AgentDetailEditInfo.DataBean.HappyBackParentBean>>> mapGroupByTeamId = new HashMap<>();

            for (int i = 0; i < bpList.size(); i++) {
                Map<String, List<AgentDetailEditInfo.DataBean.HappyBackParentBean>> mapGroupByGroupNo = new HashMap<>();
                List<AgentDetailEditInfo.DataBean.HappyBackParentBean> bpListGroupByNos = new ArrayList<>();
                AgentDetailEditInfo.DataBean.HappyBackParentBean happyBackParentBean = bpList.get(i);
                // Same text conversion of the team id as in groupHappyBackBeans, so team ids
                // compare as strings.
                String teamIdRef = happyBackParentBean.getTeamId() + "";
                String groupNoRef = happyBackParentBean.getGroupNo();
                for (int j = 0; j < bpList.size(); j++) {
                    AgentDetailEditInfo.DataBean.HappyBackParentBean happyBackParentBean1 = bpList.get(j);
                    String teamId = happyBackParentBean1.getTeamId() + "";
                    String groupNo = happyBackParentBean1.getGroupNo();
                    String activityTypeNo = happyBackParentBean1.getActivityTypeNo();
                    if (TextUtils.equals(teamIdRef, teamId)) {
                        if (TextUtils.isEmpty(groupNo)) {
                            List<AgentDetailEditInfo.DataBean.HappyBackParentBean> bpListTemps = new ArrayList<>();
                            bpListTemps.add(happyBackParentBean1);
                            // Ungrouped parent beans are keyed by activity type number; a
                            // duplicate type within one team keeps only the later bean.
                            mapGroupByGroupNo.put(activityTypeNo, bpListTemps);
                        } else {
                            if (!TextUtils.isEmpty(groupNoRef) && TextUtils.equals(groupNoRef, groupNo)) {
                                bpListGroupByNos.add(happyBackParentBean1);
                            }
                        }
                    }
                }

                if (bpListGroupByNos.size() > 0) {
                    // Added only when the reference had a group number, so each group list holds
                    // at least the reference bean.
                    mapGroupByGroupNo.put(groupNoRef, bpListGroupByNos);
                }
                // Merges into any map stored for this team by an earlier pass.
                if (mapGroupByTeamId.containsKey(teamIdRef)) {
                    mapGroupByTeamId.get(teamIdRef).putAll(mapGroupByGroupNo);
                } else {
                    mapGroupByTeamId.put(teamIdRef, mapGroupByGroupNo);
                }
            }

            // Second phase, iterating teams in HashMap order.
            happyBackBeanGroups = new ArrayList<>();
            Set<Map.Entry<String, Map<String, List<AgentDetailEditInfo.DataBean.HappyBackParentBean>>>> entries = mapGroupByTeamId.entrySet();
            for (Map.Entry<String, Map<String, List<AgentDetailEditInfo.DataBean.HappyBackParentBean>>> entry : entries) {
                HappyBackBeanGroup happyBackBeanGroup = new HappyBackBeanGroup();
                String teamId = entry.getKey().toString();
                Map<String, List<AgentDetailEditInfo.DataBean.HappyBackParentBean>> bp_map = entry.getValue();
                List<String> groups = new ArrayList<>();
                List<AgentDetailEditInfo.DataBean.HappyBackParentBean> tempBPListBeans = new ArrayList<>();

                Set<Map.Entry<String, List<AgentDetailEditInfo.DataBean.HappyBackParentBean>>> entrySet1 = bp_map.entrySet();
                for (Map.Entry<String, List<AgentDetailEditInfo.DataBean.HappyBackParentBean>> entry1 : entrySet1) {
                    String groupNo = entry1.getKey().toString();
                    List<AgentDetailEditInfo.DataBean.HappyBackParentBean> value = entry1.getValue();
                    tempBPListBeans = value;
                    groups.add(groupNo);
                }

                happyBackBeanGroup.setTeamId(teamId);
                // The last list visited supplies the team name; each list holds at least one bean.
                happyBackBeanGroup.setTeamName(tempBPListBeans.isEmpty() ? "" : tempBPListBeans.get(0).getTeamName());
                happyBackBeanGroup.setGroupNo(groups);
                // Parent maps go through setStringListParentMap to match their value type.
                happyBackBeanGroup.setStringListParentMap(bp_map);
                happyBackBeanGroups.add(happyBackBeanGroup);
            }
        } else {
            happyBackBeanGroups = new ArrayList<>();
        }
        return happyBackBeanGroups;
    }

    /**
     * Keys are the bp id as text, for example 42 becomes "42". Duplicate ids keep the later bean.
     * bpList must be non-null, since size() is called on it directly; an empty list yields an
     * empty map.
     */
    private Map<String, AgentDetailEditInfo.DataBean.BpListBean> mapBpListBeansByBpId(List<AgentDetailEditInfo.DataBean.BpListBean> bpList) {
        Map<String, AgentDetailEditInfo.DataBean.BpListBean> bpListBeanMap = new HashMap<>();
        for (int i = 0; i < bpList.size(); i++) {
            AgentDetailEditInfo.DataBean.BpListBean bpListBean = bpList.get(i);
            bpListBeanMap.put(bpListBean.getBpId() + "", bpListBean);
        }
        return bpListBeanMap;
    }

    /**
     * Keys are activity type numbers taken as they are, without conversion. A repeated number
     * keeps the bean later in the list, and the list must be non-null.
     */
    private Map<String, AgentDetailEditInfo.DataBean.HappyBackBean> mapHappyBackBeansByActivityType(List<AgentDetailEditInfo.DataBean.HappyBackBean> bpList) {
        Map<String, AgentDetailEditInfo.DataBean.HappyBackBean> happyBackBeanMap = new HashMap<>();
        for (int i = 0; i < bpList.size(); i++) {
            AgentDetailEditInfo.DataBean.HappyBackBean happyBackBean = bpList.get(i);
            happyBackBeanMap.put(happyBackBean.getActivityTypeNo(), happyBackBean);
        }
        return happyBackBeanMap;
    }

    /**
     * Same scheme as the happy back map, applied to parent beans: the later bean wins on a
     * repeated activity type number. A non-null list is required.
     */
    private Map<String, AgentDetailEditInfo.DataBean.HappyBackParentBean> mapHappyBackParentBeansByActivityType(List<AgentDetailEditInfo.DataBean.HappyBackParentBean> happyBackParent) {
        Map<String, AgentDetailEditInfo.DataBean.HappyBackParentBean> happyBackBeanMap = new HashMap<>();
        for (int i = 0; i < happyBackParent.size(); i++) {
            AgentDetailEditInfo.DataBean.HappyBackParentBean happyBackParentBean = happyBackParent.get(i);
            happyBackBeanMap.put(happyBackParentBean.getActivityTypeNo(), happyBackParentBean);
        }
        return happyBackBeanMap;
    }

    /**
     * Maps each new happy give bean by activity type number, letting the later bean replace the
     * earlier on duplicates. The list must be non-null; an empty list gives an empty map.
     */
    private Map<String, AgentDetailEditInfo.DataBean.NewHappyGiveBean> mapNewHappyGiveBeansByActivityType(List<AgentDetailEditInfo.DataBean.NewHappyGiveBean> newHappyGiveBeanList) {
        Map<String, AgentDetailEditInfo.DataBean.NewHappyGiveBean> newHappyGiveBeanMap = new HashMap<>();
        for (int i = 0; i < newHappyGiveBeanList.size(); i++) {
            AgentDetailEditInfo.DataBean.NewHappyGiveBean newHappyGiveBean = newHappyGiveBeanList.get(i);
            newHappyGiveBeanMap.put(newHappyGiveBean.getActivityTypeNo(), newHappyGiveBean);
        }
        return newHappyGiveBeanMap;
    }

    /**
     * Parent new happy give beans keyed by activity type number, with the same duplicate and
     * non-null rules as the other map helpers.
     */
    private Map<String, AgentDetailEditInfo.DataBean.NewHappyGiveParentBean> mapNewHappyGiveParentBeansByActivityType(List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean> newHappyGiveParent) {
        Map<String, AgentDetailEditInfo.DataBean.NewHappyGiveParentBean> newHappyGiveBeanMap = new HashMap<>();
        for (int i = 0; i < newHappyGiveParent.size(); i++) {
            AgentDetailEditInfo.DataBean.NewHappyGiveParentBean newHappyGiveParentBean = newHappyGiveParent.get(i);
            newHappyGiveBeanMap.put(newHappyGiveParentBean.getActivityTypeNo(), newHappyGiveParentBean);
        }
        return newHappyGiveBeanMap;
    }

    /**
     * Same scheme as groupHappyBackBeans. Ungrouped beans are keyed by activity type number, and
     * each team keeps all of its groups.
     */
    private List<NewHappyGiveGroup> groupNewHappyGiveBeans(List<AgentDetailEditInfo.DataBean.NewHappyGiveBean> bpList) {
        // For null or empty input the method returns a new empty list, and the result is never
        // null.
        List<NewHappyGiveGroup> happyBackBeanGroups;
        if (bpList != null && !bpList.isEmpty()) {
            Map<String, Map<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveBean>>> mapGroupByTeamId = new HashMap<>();

            for (int i = 0; i < bpList.size(); i++) {
                Map<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveBean>> mapGroupByGroupNo = new HashMap<>();
                List<AgentDetailEditInfo.DataBean.NewHappyGiveBean> bpListGroupByNos = new ArrayList<>();
                AgentDetailEditInfo.DataBean.NewHappyGiveBean happyBackBean = bpList.get(i);
                // The team id becomes text through concatenation, so team comparison is by string
                // content.
                String teamIdRef = happyBackBean.getTeamId() + "";
                String groupNoRef = happyBackBean.getGroupNo();
                for (int j = 0; j < bpList.size(); j++) {
                    AgentDetailEditInfo.DataBean.NewHappyGiveBean happyBackBean1 = bpList.get(j);
                    String teamId = happyBackBean1.getTeamId() + "";
                    String groupNo = happyBackBean1.getGroupNo();
                    String activityTypeNo = happyBackBean1.getActivityTypeNo();
                    if (TextUtils.equals(teamIdRef, teamId)) {
                        if (TextUtils.isEmpty(groupNo)) {
                            List<AgentDetailEditInfo.DataBean.NewHappyGiveBean> bpListTemps = new ArrayList<>();
                            bpListTemps.add(happyBackBean1);
                            // The activity type key can collide with a group number or with
                            // another ungrouped bean's type in the same team; the value put last
                            // into the map is kept.
                            mapGroupByGroupNo.put(activityTypeNo, bpListTemps);
                        } else {
                            // Grouped beans are gathered only while the reference carries the same
                            // non-empty group number.
                            if (!TextUtils.isEmpty(groupNoRef) && TextUtils.equals(groupNoRef, groupNo)) {
                                bpListGroupByNos.add(happyBackBean1);
                            }
                        }
                    }
                }

                if (bpListGroupByNos.size() > 0) {
                    // Each list added here holds the reference bean and every other same-team bean
                    // with its group number, in input order.
                    mapGroupByGroupNo.put(groupNoRef, bpListGroupByNos);
                }
                // Merges into the team's map from earlier passes.
                if (mapGroupByTeamId.containsKey(teamIdRef)) {
                    mapGroupByTeamId.get(teamIdRef).putAll(mapGroupByGroupNo);
                } else {
                    mapGroupByTeamId.put(teamIdRef, mapGroupByGroupNo);
                }
            }

            // Per-team objects are created in HashMap order, not input order.
            happyBackBeanGroups = new ArrayList<>();
            Set<Map.Entry<String, Map<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveBean>>>> entries = mapGroupByTeamId.entrySet();
            for (Map.Entry<String, Map<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveBean>>> entry : entries) {
                NewHappyGiveGroup happyBackBeanGroup = new NewHappyGiveGroup();
                String teamId = entry.getKey().toString();
                Map<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveBean>> bp_map = entry.getValue();
                List<String> groups = new ArrayList<>();
                List<AgentDetailEditInfo.DataBean.NewHappyGiveBean> tempBPListBeans = new ArrayList<>();

                Set<Map.Entry<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveBean>>> entrySet1 = bp_map.entrySet();
                for (Map.Entry<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveBean>> entry1 : entrySet1) {
                    String groupNo = entry1.getKey().toString();
                    List<AgentDetailEditInfo.DataBean.NewHappyGiveBean> value = entry1.getValue();
                    tempBPListBeans = value;
                    // groups mixes real group numbers with the activity type numbers of ungrouped
                    // beans.
                    groups.add(groupNo);
                }

                happyBackBeanGroup.setTeamId(teamId);
                // Team name from the first bean of the last list visited, which is never empty for
                // a team present in the map.
                happyBackBeanGroup.setTeamName(tempBPListBeans.isEmpty() ? "" : tempBPListBeans.get(0).getTeamName());
                happyBackBeanGroup.setGroupNo(groups);
                // The nested map is stored by reference, so its lists are shared with the group
                // object.
                happyBackBeanGroup.setStringListMap(bp_map);
                happyBackBeanGroups.add(happyBackBeanGroup);
            }
        } else {
            happyBackBeanGroups = new ArrayList<>();
        }
        return happyBackBeanGroups;
    }

    /**
     * Parent variant of groupNewHappyGiveBeans. Beans are grouped by team id text and then by
     * group number, ungrouped beans are keyed by activity type number, and a null or empty list
     * gives a new empty list. The nested map is stored through setStringListParentMap.
     */
    private List<NewHappyGiveGroup> groupNewHappyGiveParentBeans(List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean> bpList) {
        List<NewHappyGiveGroup> happyBackBeanGroups;
        if (bpList != null && !bpList.isEmpty()) {
            Map<String, Map<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean>>> mapGroupByTeamId = new HashMap<>();

            for (int i = 0; i < bpList.size(); i++) {
                Map<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean>> mapGroupByGroupNo = new HashMap<>();
                List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean> bpListGroupByNos = new ArrayList<>();
                AgentDetailEditInfo.DataBean.NewHappyGiveParentBean happyBackBean = bpList.get(i);
                // Team id converted to text by string concatenation before comparison.
                String teamIdRef = happyBackBean.getTeamId() + "";
                String groupNoRef = happyBackBean.getGroupNo();
                for (int j = 0; j < bpList.size(); j++) {
                    AgentDetailEditInfo.DataBean.NewHappyGiveParentBean happyBackBean1 = bpList.get(j);
                    String teamId = happyBackBean1.getTeamId() + "";
                    String groupNo = happyBackBean1.getGroupNo();
                    String activityTypeNo = happyBackBean1.getActivityTypeNo();
                    if (TextUtils.equals(teamIdRef, teamId)) {
                        if (TextUtils.isEmpty(groupNo)) {
                            List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean> bpListTemps = new ArrayList<>();
                            bpListTemps.add(happyBackBean1);
                            // A repeated activity type among the team's ungrouped beans keeps only
                            // the later bean.
                            mapGroupByGroupNo.put(activityTypeNo, bpListTemps);
                        } else {
                            if (!TextUtils.isEmpty(groupNoRef) && TextUtils.equals(groupNoRef, groupNo)) {
                                bpListGroupByNos.add(happyBackBean1);
                            }
                        }
                    }
                }

                if (bpListGroupByNos.size() > 0) {
                    // Reached only when the reference had a group number, so the key here is never
                    // empty.
                    mapGroupByGroupNo.put(groupNoRef, bpListGroupByNos);
                }
                // Merges into the team's map from earlier passes, so every group is kept.
                if (mapGroupByTeamId.containsKey(teamIdRef)) {
                    mapGroupByTeamId.get(teamIdRef).putAll(mapGroupByGroupNo);
                } else {
                    mapGroupByTeamId.put(teamIdRef, mapGroupByGroupNo);
                }
            }

            // Teams are emitted in HashMap order.
            happyBackBeanGroups = new ArrayList<>();
            Set<Map.Entry<String, Map<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean>>>> entries = mapGroupByTeamId.entrySet();
            for (Map.Entry<String, Map<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean>>> entry : entries) {
                NewHappyGiveGroup happyBackBeanGroup = new NewHappyGiveGroup();
                String teamId = entry.getKey().toString();
                Map<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean>> bp_map = entry.getValue();
                List<String> groups = new ArrayList<>();
                List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean> tempBPListBeans = new ArrayList<>();

                Set<Map.Entry<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean>>> entrySet1 = bp_map.entrySet();
                for (Map.Entry<String, List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean>> entry1 : entrySet1) {
                    String groupNo = entry1.getKey().toString();
                    List<AgentDetailEditInfo.DataBean.NewHappyGiveParentBean> value = entry1.getValue();
                    tempBPListBeans = value;
                    groups.add(groupNo);
                }

                happyBackBeanGroup.setTeamId(teamId);
                // Every list in the team map holds at least one bean, so the name comes from a
                // bean of this team.
                happyBackBeanGroup.setTeamName(tempBPListBeans.isEmpty() ? "" : tempBPListBeans.get(0).getTeamName());
                happyBackBeanGroup.setGroupNo(groups);
                happyBackBeanGroup.setStringListParentMap(bp_map);
                happyBackBeanGroups.add(happyBackBeanGroup);
            }
        } else {
            happyBackBeanGroups = new ArrayList<>();
        }
        return happyBackBeanGroups;
    }

    /**
     * Fails fast on a null callback before any request is sent. Otherwise it posts JSON to the
     * endpoint with params formatted into the %s of the path, asks for the response parsed as
     * DataBean, and binds the subscription to this model through RxLife.asOnMain, which delivers
     * both consumers on the main thread. A result goes to notifyDetailEditInfo and an error to
     * notifyError, each with the same callback.
     */
    @Override
    public void pick(@NonNull String params, BaseCallbacks.SimpleCallback<SuperAgentDetailEditInfo> resultCallBack) {
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // RxHttp formats the extra argument into the URL, so params becomes a path segment rather
        // than part of the JSON body; for example "15" gives
        // agentLowerLevel/getAgentDetailEdit/15.
        RxHttp.postJson("agentLowerLevel/getAgentDetailEdit/%s", params)
                .asResultCallBack(AgentDetailEditInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> notifyDetailEditInfo(resultCallBack, data), (OnError) errorInfo -> notifyError(resultCallBack, errorInfo));
    }
}
