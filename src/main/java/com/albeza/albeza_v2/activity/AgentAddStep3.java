/*
 * Lets the user pick business products for a new agent: it loads the agent's product list over
 * gRPC, shows it as a checkable list, and passes the picked items to the next step. The adapter's
 * checked map, keyed by bpId, is the one record of selection. Item taps edit that map under group
 * rules, and the next button turns its keys back into full AgentProfitInfo objects from
 * profitInfoList. The chosen items are stored in ShareDataStore under "agent_add_list", where
 * AgentAddStep4 reads them, and this screen joins the StringUtils activity stack so the final
 * submit can close it.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import app.rpc.MerchantSearchMessages;

import app.rpc.MerchantSearchServiceGrpc;

import com.albeza.albeza_v2.adapter.AgentProfitAdapter;
import com.albeza.albeza_v2.model.AgentProfitInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Description: 新增代理商-选择业务产品
 */
public class AgentAddStep3 extends ABBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView listView;
    private Button nextButton;
    private AgentProfitAdapter profitAdapter;

    /**
     * 从服务端获取到的原始数据
     */
    private List<AgentProfitInfo> profitInfoList;

    /**
     * True when at least one bpId key is in the adapter's checked map. Unchecking removes the
     * entry rather than setting it to false, so the map's size alone reflects the selection.
     */
    public boolean hasSelectedItems() {
        return !profitAdapter.getCheckedMap().isEmpty() && profitAdapter.getCheckedMap().size() > 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_add_step_3;
    }

    @Override
    protected void eventOnClick() {
        listView.setOnItemClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /**
     * Rebuilt on each next-button tap; it holds the AgentProfitInfo objects whose bpId is a key in
     * the checked map.
     */
    private List<AgentProfitInfo> selectedProfitList;//已选中的数据

    @Override
    public void onClick(View view) {
        if (hasSelectedItems()) {//有选中的数据
            // Only the keys are used; every value is true because unchecking removes the entry.
            Set<Map.Entry<String, Boolean>> sets = profitAdapter.getCheckedMap().entrySet();
            selectedProfitList = new ArrayList<>();
            for(Map.Entry<String, Boolean> entry : sets){
                String key = entry.getKey();
                // Each checked key is matched against every loaded item, so the result follows the
                // map's iteration order, and an item whose bpId appears twice in the list is added
                // twice.
                for (int i=0; i<profitInfoList.size(); i++) {
                    AgentProfitInfo temp = profitInfoList.get(i);
                    String bpId = temp.getBpId();
                    if (key.equals(bpId)) {
                        Log.i("AgentAddStep3", "onClick: " + temp.toString());
                        selectedProfitList.add(temp);
                    }
                }
            }
            // Hands the selection to AgentAddStep4, which reads and removes this same key in its
            // initViews.
            ShareDataStore.saveList(selectedProfitList, "agent_add_list");
            // Registers this screen so that StringUtils.finishAllActivity, called by AgentAddStep4
            // after a successful submit, also closes it.
            StringUtils.addActivity(this);
            goActivity(AgentAddStep4.class);
            selectedProfitList.clear();
        } else {
            showToast("请勾选业务产品");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item's apply flag is flipped, but selection itself lives in the checked map, which
        // the rest of this method edits.
        AgentProfitInfo temp = (AgentProfitInfo) adapterView.getAdapter().getItem(position);
        temp.setApply(!temp.isApply());
        String allow = temp.getAllowIndividualApply();//是否允许个人申请
        String groupNo = temp.getGroupNo();
        // Grouped items follow two rules tied to allowIndividualApply: a "0" item pulls in its
        // group's "1" items, and unchecking a "1" item drops the group's "0" items. Example: group
        // G holds A (allow "0") and B (allow "1"). Tapping A checks A and B; tapping B then
        // removes B and, since B is now absent, A as well.
        if (!TextUtils.isEmpty(groupNo)) {//是分组
            String key = temp.getBpId();
            if (profitAdapter.getCheckedMap().containsKey(key)) {
                profitAdapter.getCheckedMap().remove(key);
            } else {
                profitAdapter.getCheckedMap().put(temp.getBpId(), true);
            }
            // This branch runs on both check and uncheck of the tapped item, so the group's "1"
            // items are added either way.
            if (TextUtils.equals(allow, "0")) {//不允许单独申请，同组允许单独申请的项都选上
                for (int index=0; index<profitInfoList.size(); index++) {
                    AgentProfitInfo info = profitInfoList.get(index);
                    if (TextUtils.equals(info.getGroupNo(), groupNo) && TextUtils.equals(info.getAllowIndividualApply(), "1")) {
                        if (!profitAdapter.getCheckedMap().containsKey(info.getBpId())) {//当前没有选择该项
                            profitAdapter.getCheckedMap().put(info.getBpId(), true);
                        }
                    }
                }
            } else {//取消选中时，同组不允许单独申请的项也取消选中
                for (int index=0; index<profitInfoList.size(); index++) {
                    AgentProfitInfo info = profitInfoList.get(index);
                    if (TextUtils.equals(info.getGroupNo(), groupNo) && TextUtils.equals(info.getAllowIndividualApply(), "0")) {
                        // This tests the tapped item, not the loop item, so the group's "0" items
                        // are dropped only when the tap just unchecked it.
                        if (!profitAdapter.getCheckedMap().containsKey(temp.getBpId())) {
                            if (profitAdapter.getCheckedMap().containsKey(info.getBpId())) {//已选中的，取消选中状态
                                profitAdapter.getCheckedMap().remove(info.getBpId());
                            }
                        }
                    }
                }
            }
        } else {//不是分组
            // Ungrouped items toggle alone, with no effect on other rows.
            if (!profitAdapter.getCheckedMap().containsKey(temp.getBpId())) {
                profitAdapter.getCheckedMap().put(temp.getBpId(), true);
            } else {
                profitAdapter.getCheckedMap().remove(temp.getBpId());
            }
        }
        profitAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        listView = (ListView) getViewById(R.id.lv_add_agent);
        nextButton = (Button) getViewById(R.id.btn_next);
        profitAdapter = new AgentProfitAdapter(this);
        loadData(0);
    }

    @Override
    protected void loadData(int requestCode) {
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId, requestCode, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int requestCode) {
                        // The blocking stub waits for the reply, bounded by a 30 second deadline;
                        // the request carries only the logged-in agent's number from stored user
                        // info.
                        MerchantSearchServiceGrpc.MerchantSearchBlockingStub stub =
                                MerchantSearchServiceGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS);
                        MerchantSearchMessages.BpIdRequest request = new MerchantSearchMessages.BpIdRequest();
                        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        return stub.getBpId(request);
                    }

                    @Override
                    public void onResult(Object result, int requestCode) {
                        dismissProgress();
                        // A null result ends silently after hiding the progress, with no message
                        // to the user.
                        if (result == null) return;
                        MerchantSearchMessages.BpIdResponse response = (MerchantSearchMessages.BpIdResponse) result;
                        // A server-reported failure shows its message and leaves any earlier list
                        // in place.
                        if (!response.success) {
                            showToast(response.message);
                            return;
                        }
                        // Each BpInfo is copied field by field into a fresh AgentProfitInfo; a
                        // reload replaces the list rather than appending to it.
                        profitInfoList = new ArrayList<> ();
                        for (int i=0; i<response.items.length; i++) {
                            AgentProfitInfo temp = new AgentProfitInfo();
                            MerchantSearchMessages.BpInfo item = response.items[i];
                            temp.setBpName(item.bpName);
                            temp.setBpId(item.bpId);
                            temp.setRemark(item.remark);
                            temp.setBpType(item.bpType);
                            temp.setAllowIndividualApply(item.allowIndividualApply);
                            temp.setGroupNo(item.groupNo);
                            profitInfoList.add(temp);
                        }
                        profitAdapter.setDataList(profitInfoList);
                        // Because the adapter is attached only here, item taps, which index
                        // profitInfoList, become possible only after that list is filled.
                        listView.setAdapter(profitAdapter);
                    }
                });
    }
}
