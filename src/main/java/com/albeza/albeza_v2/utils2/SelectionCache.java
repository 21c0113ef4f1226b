/*
 * Keeps one process-wide store of an agent's editable settlement-price, HappyBack and NewHappyGive
 * data, plus their error maps. The three fragments expose their adapters through static fields.
 * Each query reads that adapter's selection map, or an empty map when the field is null, and
 * combines it with the stored beans. The getEditable methods return beans marked for editing that
 * are either under review (lockStatus 1) or selected. hasUnsubmittedEdits checks the selections
 * for pending work, and clearAll resets both the stored data and the selections.
 */
package com.albeza.albeza_v2.utils2;

import com.albeza.albeza_v2.adapter.HappyBackSettingAdapter;
import com.albeza.albeza_v2.adapter.NewHappyGiveAdapter;
import com.albeza.albeza_v2.adapter.SettlementPriceAdapter2;
import com.albeza.albeza_v2.bean.ActivityErrorBeanInfo;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.bean.ErrorTipMsg;
import com.albeza.albeza_v2.mvp.ui.fragment.home.HappyBackFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.home.NewHappyGiveFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.home.SettlementPriceFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: 选择缓存
 **/
public class SelectionCache implements Serializable {
    /**
     * Lazy holder idiom: INSTANCE is built when SingletonHolder is first loaded by this call, and
     * class initialization runs once, so every call returns the same object.
     */
    public static SelectionCache getInstance() {
        return SelectionCache.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final SelectionCache INSTANCE = new SelectionCache();
    }

    private SelectionCache() {

    }

    /**
     * Set by callers, and reset by clearAll to an empty string rather than null.
     */
    private String agentNo;

    /**
     * Replaces the whole map; clearErrors and removeBpError skip a null map.
     */
    public void setActivityErrorMap(Map<String, ActivityErrorBeanInfo> activityErrorMap) {
        this.activityErrorMap = activityErrorMap;
    }

    public void setBpErrorMap(Map<String, ErrorTipMsg> bpErrorMap) {
        this.bpErrorMap = bpErrorMap;
    }

    /**
     * Returns the field's map itself, so changes made through it show up here.
     */
    public Map<String, ErrorTipMsg> getBpErrorMap() {
        return bpErrorMap;
    }

    public Map<String, ActivityErrorBeanInfo> getActivityErrorMap() {
        return activityErrorMap;
    }

    /**
     * 结算价
     */
    private LinkedHashMap<String, List<AgentDetailEditInfo2.DataBean.BpListBean>> bpListMap = new LinkedHashMap<>();
    /**
     * clearAll leaves the error maps alone; only clearErrors empties them.
     */
    private Map<String, ErrorTipMsg> bpErrorMap = new LinkedHashMap<>();
    /**
     * 欢乐返：缺省做成LinkedHashMap
     */
    private LinkedHashMap<String, AgentDetailEditInfo2.DataBean.HappyBackBean> happyBackMap = new LinkedHashMap<>();
    /**
     * 新欢乐送：缺省做成LinkedHashMap
     */
    private LinkedHashMap<String, AgentDetailEditInfo2.DataBean.NewHappyGiveBean> newHappyGiveMap = new LinkedHashMap<>();
    private Map<String, ActivityErrorBeanInfo> activityErrorMap = new LinkedHashMap<>();


    /**
     * Empties the three data maps, then clears whatever selection maps the three adapters hand
     * back. Later hasUnsubmittedEdits and getEditable calls therefore find no selections through
     * them. With a null adapter field, an empty throwaway map is cleared instead.
     */
    public void clearAll() {
        this.agentNo = "";
        if (bpListMap != null) {
            bpListMap.clear();
        }
        if (happyBackMap != null) {
            happyBackMap.clear();
        }
        if (newHappyGiveMap != null) {
            newHappyGiveMap.clear();
        }
        HappyBackSettingAdapter parentAdapter = HappyBackFragment.parentAdapter;
        NewHappyGiveAdapter parentAdapter2 = NewHappyGiveFragment.activityAdapterHolder;
        SettlementPriceAdapter2 parentAdapter3 = SettlementPriceFragment.parentPriceAdapterHolder;
        Map<String, AgentDetailEditInfo2.DataBean.BpListBean> selectedMap3 = parentAdapter3 == null ? new HashMap<>() : parentAdapter3.getSelectedBeans();
        Map<String, AgentDetailEditInfo2.DataBean.HappyBackBean> selectedMap2 = parentAdapter == null ? new HashMap<>() : parentAdapter.getSelectedMap();
        Map<String, AgentDetailEditInfo2.DataBean.NewHappyGiveBean> selectedMap = parentAdapter2 == null ? new HashMap<>() : parentAdapter2.getSelectedItems();
        selectedMap3.clear();
        selectedMap2.clear();
        selectedMap.clear();
    }

    public void clearErrors() {
        if (bpErrorMap != null) {
            bpErrorMap.clear();
        }
        if (activityErrorMap != null) {
            activityErrorMap.clear();
        }
    }

    /**
     * 是否有数据
     */
    public boolean hasData() {
        // Only the three data maps count; agentNo and the error maps play no part. Returns false
        // only when all three are null or empty.
        if (bpListMap == null || bpListMap.isEmpty()) {
            if (happyBackMap == null || happyBackMap.isEmpty()) {
                if (newHappyGiveMap == null || newHappyGiveMap.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    public LinkedHashMap<String, List<AgentDetailEditInfo2.DataBean.BpListBean>> getBpListMap() {
        return bpListMap;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    /**
     * Walks every list in bpListMap in insertion order. It keeps a bean only if isEdit is true and
     * either lockStatus is 1 or the bean's key is in the settlement adapter's selection.
     */
    public List<AgentDetailEditInfo2.DataBean.BpListBean> getEditableBpList() {
        List<AgentDetailEditInfo2.DataBean.BpListBean> result = new ArrayList<>();
        Map<String, AgentDetailEditInfo2.DataBean.BpListBean> selectedBeans;
        SettlementPriceAdapter2 parentAdapterHolder = SettlementPriceFragment.parentPriceAdapterHolder;
        selectedBeans = parentAdapterHolder == null ? new HashMap<>() : parentAdapterHolder.getSelectedBeans();

        Iterator<Map.Entry<String, List<AgentDetailEditInfo2.DataBean.BpListBean>>> it = bpListMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<AgentDetailEditInfo2.DataBean.BpListBean>> entry = it.next();
            entry.getKey().toString();

            for (AgentDetailEditInfo2.DataBean.BpListBean bean : entry.getValue()) {
                int lockStatus = bean.getLockStatus();
                // The key is teamId, groupNo and bpId joined by hyphens. For example, team 5,
                // group G1, bp 7 gives "5-G1-7", which must match the adapter's selection keys
                // exactly.
                String key = String.format("%s-%s-%s", bean.getTeamId(), bean.getGroupNo(), bean.getBpId());
                boolean edit = bean.isEdit();
                // Beans under review are kept without being selected; the others need a selection
                // entry, and both paths still require isEdit.
                if (lockStatus == 1) {
                    // 审核中
                    if (edit) {
                        result.add(bean);
                    }
                } else {
                    if (selectedBeans.containsKey(key)) {
                        if (edit) {
                            result.add(bean);
                        }
                    }
                }
            }
        }
        return result;
    }

    public LinkedHashMap<String, AgentDetailEditInfo2.DataBean.HappyBackBean> getHappyBackMap() {
        return happyBackMap;
    }

    /**
     * Same rule as getEditableBpList, applied to the single bean in each HappyBack entry, but the
     * key ends with activityTypeNo instead of bpId.
     */
    public List<AgentDetailEditInfo2.DataBean.HappyBackBean> getEditableHappyBackList() {
        List<AgentDetailEditInfo2.DataBean.HappyBackBean> result = new ArrayList<>();
        HappyBackSettingAdapter parentAdapter = HappyBackFragment.parentAdapter;
        Map<String, AgentDetailEditInfo2.DataBean.HappyBackBean> selectedMap2 = parentAdapter == null ? new HashMap<>() : parentAdapter.getSelectedMap();

        Iterator<Map.Entry<String, AgentDetailEditInfo2.DataBean.HappyBackBean>> it = happyBackMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, AgentDetailEditInfo2.DataBean.HappyBackBean> entry = it.next();
            entry.getKey().toString();
            AgentDetailEditInfo2.DataBean.HappyBackBean bean = entry.getValue();
            int lockStatus = bean.getLockStatus();
            String key2 = String.format("%s-%s-%s", bean.getTeamId() + "", bean.getGroupNo(), bean.getActivityTypeNo());
            if (lockStatus == 1) {
                // 审核中
                if (bean.isEdit()) {
                    result.add(bean);
                }
            } else {
                if (selectedMap2.containsKey(key2)) {
                    if (bean.isEdit()) {
                        result.add(bean);
                    }
                }
            }
        }
        return result;
    }

    public LinkedHashMap<String, AgentDetailEditInfo2.DataBean.NewHappyGiveBean> getNewHappyGiveMap() {
        return newHappyGiveMap;
    }

    /**
     * Same filtering again for NewHappyGive beans, matched against that adapter's selected items.
     */
    public List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean> getEditableNewHappyGiveList() {
        List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean> result = new ArrayList<>();
        NewHappyGiveAdapter parentAdapter2 = NewHappyGiveFragment.activityAdapterHolder;
        Map<String, AgentDetailEditInfo2.DataBean.NewHappyGiveBean> selectedMap = parentAdapter2 == null ? new HashMap<>() : parentAdapter2.getSelectedItems();

        Iterator<Map.Entry<String, AgentDetailEditInfo2.DataBean.NewHappyGiveBean>> it = newHappyGiveMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, AgentDetailEditInfo2.DataBean.NewHappyGiveBean> entry = it.next();
            entry.getKey().toString();
            AgentDetailEditInfo2.DataBean.NewHappyGiveBean bean = entry.getValue();
            int lockStatus = bean.getLockStatus();
            String key2 = String.format("%s-%s-%s", bean.getTeamId() + "", bean.getGroupNo(), bean.getActivityTypeNo());
            if (lockStatus == 1) {
                // 审核中
                if (bean.isEdit()) {
                    result.add(bean);
                }
            } else {
                if (selectedMap.containsKey(key2)) {
                    if (bean.isEdit()) {
                        result.add(bean);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Does nothing when the map is null, empty or lacks the key.
     */
    public void removeBpError(String key) {
        if (bpErrorMap != null && !bpErrorMap.isEmpty()) {
            if (bpErrorMap.containsKey(key)) {
                bpErrorMap.remove(key);
            }
        }
    }

    /*
     * 是否有未提交的编辑记录
     * */
    public boolean hasUnsubmittedEdits() {
        // 结算价适配器
        SettlementPriceAdapter2 parentPriceAdapter = SettlementPriceFragment.parentPriceAdapterHolder;
        Map<String, AgentDetailEditInfo2.DataBean.BpListBean> editedMap3 = parentPriceAdapter == null ? new HashMap<>() : parentPriceAdapter.getSelectedBeans();
        // Works on a copy, so the removals below leave the adapter's selection untouched.
        Map<String, AgentDetailEditInfo2.DataBean.BpListBean> needSubmitMap = new HashMap<>(editedMap3);
        //  欢乐返适配器
        HappyBackSettingAdapter parentAdapter = HappyBackFragment.parentAdapter;
        Map<String, AgentDetailEditInfo2.DataBean.HappyBackBean> editedMap2 = parentAdapter == null ? new HashMap<>() : parentAdapter.getSelectedMap();
        // 新欢乐送适配器
        NewHappyGiveAdapter parentNHGAdapter = NewHappyGiveFragment.activityAdapterHolder;
        Map<String, AgentDetailEditInfo2.DataBean.NewHappyGiveBean> editedMap1 = parentNHGAdapter == null ? new HashMap<>() : parentNHGAdapter.getSelectedItems();

        for (Map.Entry<String, AgentDetailEditInfo2.DataBean.BpListBean> entry: editedMap3.entrySet()) {
            String key = entry.getKey();
            AgentDetailEditInfo2.DataBean.BpListBean bean = entry.getValue();
            bean.getAllowIndividualApply();
            int lockStatus = bean.getLockStatus();
            boolean edit = bean.isEdit();
            // Selected prices that are under review or already marked for editing are dropped from
            // the copy; whatever remains counts as pending.
            if (lockStatus == 1 || edit) {
                if (needSubmitMap.containsKey(key)) {
                    needSubmitMap.remove(key);
                }
            }
        }

        // True if any settlement selection is left, or if either the HappyBack or the NewHappyGive
        // selection is non-empty, whatever their edit flags. Example: one selected price with
        // lockStatus 0 and isEdit false stays in the copy, so the result is true.
        return !(needSubmitMap.isEmpty() && (editedMap2 == null || editedMap2.isEmpty()) && (editedMap1 == null || editedMap1.isEmpty()));
    }
}
