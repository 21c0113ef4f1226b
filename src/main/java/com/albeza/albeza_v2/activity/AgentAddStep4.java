/*
 * Final step of adding an agent: it sets profit-share values for the products chosen in
 * AgentAddStep3, then either moves on to a cashback activity setup screen or submits everything.
 * initViews reads the chosen items from ShareDataStore, turns them into the bpIds array, and
 * starts three independent loads: profit rules for the list, happy-back activities and new
 * happy-joy activities. The two activity loads set flags and switch the button text to "next". The
 * tap handler validates the rows, builds shareDataList and uses those flags to pick the route. A
 * successful submit closes every activity on the StringUtils stack.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import app.rpc.Messages;
import app.rpc.MerchantSearchMessages.ProfitShareItem;

import com.albeza.albeza_v2.adapter.AgentAddProfitAdapter;
import com.albeza.albeza_v2.remote.AccountInfoSubmitter;
import com.albeza.albeza_v2.remote.AgentFlagQuery;
import com.albeza.albeza_v2.remote.AgentListRequest;
import com.albeza.albeza_v2.remote.BpIdListQuery;
import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.model.AgentProfitInfo;
import com.albeza.albeza_v2.model.HappyReturnInfo;
import com.albeza.albeza_v2.model.NewHappyJoyInfo;
import com.albeza.albeza_v2.model.ShareDataBeanInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgentAddStep4 extends ABBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private ListView listView;
    private Button nextButton;
    private AgentAddProfitAdapter shareProfitAdapter;
    private List<AgentProfitInfo> profitInfoList;//原始数据
    /**
     * Parallel to profitInfoList by index; sent to the rules query, passed on to the next screen,
     * and submitted.
     */
    private String[] bpIds;
    private AgentAddInfo agentAddInfo;
    /**
     * Built on each button tap from the adapter rows; null until the first tap.
     */
    private List<ShareDataBeanInfo> shareDataList;
    private final int requestCode = 1001;
    private final String tag = AgentAddStep4.class.getSimpleName();
    /**
     * Both lists start empty, so the bundle and the submit always get a list even when a load
     * fails or has not returned.
     */
    private List<HappyReturnInfo> happyBackList = new ArrayList<>();
    private List<NewHappyJoyInfo> newHappyJoyList = new ArrayList<>();
    /**
     * Only the load callbacks write these flags, so the route chosen on a tap depends on which
     * loads have returned by then.
     */
    private boolean happyBackLoaded = false;//加载欢乐返活动成功标记
    private boolean newHappyJoyLoaded = false;//加载新欢乐返活动成功标记

    @Override
    protected int getLayoutId() {
        // Uses the same layout resource as AgentAddStep3.
        return R.layout.activity_agent_add_step_3;
    }

    @Override
    protected void eventOnClick() {
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Before the rules load the adapter is null, so the list is empty, validation passes and
        // an empty shareDataList is built.
        List<ProfitShareItem> datalist = shareProfitAdapter != null
                ? shareProfitAdapter.getDataList() : new ArrayList<ProfitShareItem>();//分润设置list
        for(ProfitShareItem profitItem:datalist){
            // Stops at the first row whose cost value is blank and names its product; the second
            // value, shareData2, is not checked.
            if(TextUtils.isEmpty(profitItem.shareData)){
                showToast("请完成 "+ profitItem.bpName +" 的分润设置填写");
                return;
            }
        }
        shareDataList = new ArrayList<>(datalist.size());
        for (int i=0; i<datalist.size(); i++) {
            ProfitShareItem item = datalist.get(i);
            ShareDataBeanInfo info = new ShareDataBeanInfo();
            info.setCardType(item.cardType);
            info.setHolidaysMark(item.holidaysMark);
            // Profit type is fixed at "5" for every row; shareData becomes the cost and shareData2
            // the share percent.
            info.setProfitType("5");
            info.setServiceId(item.serviceId);
            info.setShareProfitPercent(item.shareData2);
            info.setServiceType(item.serviceType);
            info.setCost(item.shareData);
            info.setBpName(item.bpName);
            info.setServiceTypeName(item.serviceTypeName);
            shareDataList.add(info);
        }
        //添加欢乐返
        if (happyBackLoaded) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("happybackdata_list", (Serializable) happyBackList);
            bundle.putSerializable("newhappyjoydata_list", (Serializable) newHappyJoyList);
            bundle.putSerializable("sharedata_list", (Serializable) shareDataList);
            bundle.putStringArray("bpid_list", bpIds);
            goActivity(HappyReturnSettingAct.class, bundle);
        } else if (newHappyJoyLoaded){//添加新欢乐返活动
            Bundle bundle = new Bundle();
            bundle.putSerializable("happybackdata_list", (Serializable) happyBackList);
            bundle.putSerializable("newhappyjoydata_list", (Serializable) newHappyJoyList);
            bundle.putSerializable("sharedata_list", (Serializable) shareDataList);
            bundle.putStringArray("bpid_list", bpIds);
            goActivity(NewHappyJoyActivity.class,bundle);
        } else {//直接提交资料
            // With neither activity list loaded, the profit settings are submitted here straight
            // away.
            loadData(0);
        }
    }

    @Override
    protected void initViews() {
        // Pushed onto the StringUtils stack so that finishAllActivity after the submit closes it.
        StringUtils.addActivity(this);
        titleBar = (TitleBar) getViewById(R.id.titleBar);
        titleBar.setTiteTextView("新增代理商(分润设置)");
        listView = (ListView) getViewById(R.id.lv_add_agent);
        listView.setDividerHeight(30);
        listView.setItemsCanFocus(true);
        listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        listView.requestFocus();
        nextButton = (Button) getViewById(R.id.btn_next);
        // The label starts as finish, meaning direct submit; either activity load switches it to
        // next.
        nextButton.setText(getResources().getText(R.string.str_finish));
        profitInfoList = ShareDataStore.getList("agent_add_list");
        // Clears the shared entry right after reading it.
        ShareDataStore.removeList(profitInfoList.size(), "agent_add_list");
        // With nothing selected, no rules load and bpIds stays null; the two activity loads still
        // run.
        if (null != profitInfoList && profitInfoList.size() > 0) {
            bpIds = new String[profitInfoList.size()];
            for (int i=0; i<profitInfoList.size(); i++) {
                AgentProfitInfo temp = profitInfoList.get(i);
                bpIds[i] = temp.getBpId();
            }
            loadShareProfitRules();
        }
        loadHappyBackData();
        loadNewHappyJoyData();
    }

    /**
     * 加载相关服务产品的费率、分润等相关信息
     */
    private void loadShareProfitRules() {
        showProgress();
        BpIdListQuery bpIdQuery = new BpIdListQuery(bpIds, UserInfo.getUserInfo2SP().getAgentNo());
        bpIdQuery.setCallBack(new BpIdListQuery.BpIdListCallBack() {
            @Override
            public void onError(String msg) {
                dismissProgress();
                showToast(msg);
            }

            @Override
            public void onSuccess(List<ProfitShareItem> infoList) {
                dismissProgress();
                // The adapter is created only here, after the rules arrive; on error it stays
                // null. The same list goes to both the constructor and setList.
                shareProfitAdapter = new AgentAddProfitAdapter(activity,infoList);
                shareProfitAdapter.setList(infoList);
                listView.setAdapter(shareProfitAdapter);
            }
        });
        bpIdQuery.query();
    }

    private void loadHappyBackData(){
        String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        // Failure only clears the flag and leaves happyBackList as it was.
        AgentListRequest.builder().setAgentNo(agentNo).setResultCallback(new AgentListRequest.AgentListCallback() {
            @Override
            public void onFailure(Object response, boolean flag) {
                happyBackLoaded = false;
            }

            @Override
            public void onSuccess(Object response, List<Messages.Section> sections) {
                happyBackLoaded = true;
                nextButton.setText(getString(R.string.str_next));
                // Replaced, not appended, so a repeat load does not duplicate entries.
                happyBackList = new ArrayList<>(sections.size());
                for (Messages.Section section : sections) {
                    HappyReturnInfo info = new HappyReturnInfo();
                    info.setActivityCode(section.note);
                    info.setActivityTypeName(section.body);
                    info.setActivityTypeNo(section.heading);
                    info.setTransAmount(section.caption);
                    happyBackList.add(info);
                }
            }
        }).build().query();
    }

    private void loadNewHappyJoyData(){
        String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        // Same pattern as the happy-back load, with a wider field mapping from each Details record
        // into a NewHappyJoyInfo.
        AgentFlagQuery.builder().setAgentNo(agentNo).setTag("SelectNewHappyBackBuilder").setCallback(new AgentFlagQuery.AgentFlagCallback() {
            @Override
            public void onFailure(Object response, boolean flag) {
                newHappyJoyLoaded = false;
            }

            @Override
            public void onSuccess(Object response, List<Messages.Details> result) {
                newHappyJoyLoaded = true;
                nextButton.setText(getString(R.string.str_next));
                newHappyJoyList = new ArrayList<>(result.size());
                for (Messages.Details details : result) {
                    NewHappyJoyInfo info = new NewHappyJoyInfo();
                    info.setActivityTypeNo(details.fullName);
                    info.setActivityTypeName(details.firstName);
                    info.setActivityCode(details.middleName);
                    info.setTransAmount(details.lastName);
                    info.setCashBackAmount(details.prefix);
                    info.setTaxRate(details.suffix);
                    info.setRepeatRegisterAmount(details.nickname);
                    info.setRepeatRegisterRatio(details.birthPlace);
                    info.setOneRewardAmount(details.birthDate);
                    info.setTwoRewardAmount(details.gender);
                    info.setThreeRewardAmount(details.nationality);
                    info.setFourRewardAmount(details.occupation);
                    info.setOneRepeatRewardAmount(details.employer);
                    info.setTwoRepeatRewardAmount(details.department);
                    info.setThreeRepeatRewardAmount(details.jobTitle);
                    info.setFourRepeatRewardAmount(details.hobby);
                    info.setDeductionAmount(details.website);
                    info.setRepeatDeductionAmount(details.secondaryPhone);
                    info.setRewardRate(details.fax);
                    newHappyJoyList.add(info);
                }
            }
        }).build().execute();
    }

    @Override
    protected void loadData(int requestCode) {
        showProgress();
        // Submits the same lists that are passed to the activity screens; happyBackList and
        // newHappyJoyList are sent as they stand, which is empty unless they loaded.
        AccountInfoSubmitter.builder().setTag(1001).
                setBpIds(bpIds).setShareDataList(shareDataList).setHappyBackData(happyBackList).setHappyJoyData(newHappyJoyList).setCallBack(new AccountInfoSubmitter.ResultCallBack() {
            @Override
            public void onError(Object response, String msg) {
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of passing null.
                showToast(""+msg);
                dismissProgress();
            }

            @Override
            public void onSuccess(Object response, Messages.Wrapper result) {
                dismissProgress();
                // The server text is shown whenever present; only the enabled flag decides whether
                // the flow closes.
                if (!TextUtils.isEmpty(result.attributes.name)){
                    showToast(result.attributes.name);
                }
                if (result.attributes.enabled) {
                    // Clears the stored agentAddInfo entry, then closes every activity on the
                    // StringUtils stack, including AgentAddStep3, and finally this one.
                    StringUtils.addActivity(AgentAddStep4.this);
                    ShareDataStore.remove("agentAddInfo");
                    StringUtils.finishAllActivity();
                    finish();
                }
            }
        }).build().submit();
    }
}
