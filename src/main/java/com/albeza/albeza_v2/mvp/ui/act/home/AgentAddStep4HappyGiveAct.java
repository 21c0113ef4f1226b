package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.NewHappyGiveSetPriceAdapter;
import com.albeza.albeza_v2.bean.AddAgentInfo;
import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2.bindcard.AddAgentLowerLevelPresenter;
import com.albeza.albeza_v2.bindcard.AddAgentLowerLevelView;
import com.albeza.albeza_v2.bindcard.GetAgentDetailPresenter;
import com.albeza.albeza_v2.bindcard.GetAgentDetailView;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.base.view._tab.listener.AddAgentLowerEvent;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.listener.SingleClickListener;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加下级 - 设置欢乐送
 */
@RequiresPresenter(presenter = {GetAgentDetailPresenter.class, AddAgentLowerLevelPresenter.class})
public class AgentAddStep4HappyGiveAct extends BaseMvpActivity implements GetAgentDetailView, AddAgentLowerLevelView, View.OnClickListener, NewHappyGiveSetPriceAdapter.NewHappyGivePriceClickListener {

    // Both presenters come from the list in @RequiresPresenter. happyGivePresenter loads the
    // superior agent's detail and agentPresenter submits the new agent.
    @BindPresenter
    GetAgentDetailPresenter happyGivePresenter;
    @BindPresenter
    AddAgentLowerLevelPresenter agentPresenter;

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.iv_step3_line)
    ImageView iv_step3_line;
    @BindView(R.id.ctl_step3)
    ConstraintLayout ctl_step3;
    @BindView(R.id.listView)
    CommonLinerRecyclerView listView;
    @BindView(R.id.btn_next)
    Button btn_next;
    private AddAgentInfo addAgentInfo = null;
    private NewHappyGiveSetPriceAdapter happyGiveAdapter;
    // Adapter index of the row last sent to the settings screen, header rows included.
    // onActivityResult writes the result back at this index, so the list must not be rebuilt while
    // that screen is open.
    private int selectedPosition;

    private boolean noEditTipEnabled=false; //是否显示没有编辑提示

    @Override
    protected int getContentView() {
        return R.layout.activity_add_new_agent_step4_happygive;
    }

    private List<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean> happyGiveList;

    // Rebuilds the list as one header row per teamId followed by that team's items. Each item's
    // actCount becomes the number of items sharing its groupNo.
    @Override
    public void showAgentDetail(SuperAgentDetailInfo.DataBean dataBean) {
        if (null == dataBean) {
            return;
        }
        happyGiveList = dataBean.getNewHappyGiveParent();
        if (!ListUtils.isEmpty(happyGiveList)) {

            Map<String, List<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean>> dataMap = new HashMap<>();
            Map<String, List<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean>> groupNoTypeMap = new HashMap<>();


            for (SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean beanItem : dataBean.getNewHappyGiveParent()) {
                //设置父级参数
                beanItem.setParentValue();

                //获取同类型(对应一个type相同)个数(主要用于返现)
                if (TextUtils.isEmpty(beanItem.getGroupNo())) {
                    // Items without a groupNo count as a single activity. Grouped items get their
                    // real count in the pass after regrouping.
                    beanItem.setActCount(1);
                } else {
                    if(!groupNoTypeMap.containsKey(beanItem.getGroupNo())){
                        List<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean> typeBeanList = new ArrayList<>();
                        typeBeanList.add(beanItem);
                        groupNoTypeMap.put(beanItem.getGroupNo(), typeBeanList);
                    }else{
                        groupNoTypeMap.get(beanItem.getGroupNo()).add(beanItem);
                    }
                }


                //根据team_id分组
                if (!dataMap.containsKey(beanItem.getTeamId())) {
                    List<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean> list = new ArrayList<>();

                    // The first item of a team adds a header row (viewType 0) carrying only the
                    // team name. Every real item is viewType 1.
                    SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean headParentInfo = new SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean();
                    headParentInfo.setHeaderTitle(beanItem.getTeamName());
                    headParentInfo.setViewType(0);
                    list.add(headParentInfo);

                    beanItem.setViewType(1);
                    list.add(beanItem);
                    dataMap.put(beanItem.getTeamId(), list);
                } else {
                    beanItem.setViewType(1);
                    dataMap.get(beanItem.getTeamId()).add(beanItem);
                }
            }
            // The same list object is emptied and refilled from dataMap, so from here on it holds
            // header rows as well as items.
            happyGiveList.clear();
            for (List<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean> value : dataMap.values()) {
                happyGiveList.addAll(value);
            }

            //循环groupNoTypeMap
            for(String groupNo:groupNoTypeMap.keySet()){
                // Every item in a group gets the group size. For example, three items with groupNo
                // "A" each get actCount 3.
                for(SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean beanItem:happyGiveList){
                    if (TextUtils.equals(groupNo, beanItem.getGroupNo())) {
                        beanItem.setActCount(groupNoTypeMap.get(groupNo).size());
                    }
                }
            }


            happyGiveAdapter.setItems(happyGiveList);
        }
    }


    @Override
    protected void eventOnClick() {
        btn_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        addAgentInfo = AddAgentInfo.getInstance();

        //是否展示结算账户
        if (addAgentInfo.isShowSettle()) {
            iv_step3_line.setVisibility(View.VISIBLE);
            ctl_step3.setVisibility(View.VISIBLE);
        }

        //新欢乐送对应的适配器
        happyGiveAdapter = new NewHappyGiveSetPriceAdapter(mContext, this);
        listView.setAdapter(happyGiveAdapter);

        // A list already held by AddAgentInfo is reused, so coming back to this step keeps earlier
        // edits. Only when that list is empty is the superior agent's detail requested; it arrives
        // in showAgentDetail.
        if (!ListUtils.isEmpty(addAgentInfo.getNewHappyGive())) {
            happyGiveAdapter.setItems(addAgentInfo.getNewHappyGive());
        } else {
            //查询上级代理商详情
            happyGivePresenter.onClose(this);
        }
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
    }

    @Override
    public void onSetPriceClick(int position, SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean bean) {
        // Only checked activities can be priced.
        if (bean.isChecked()) {
            selectedPosition = position;
            bundle = new Bundle();
            bundle.putSerializable("Serializable_obj", bean);
            // Status "1" with more than one activity in the group opens the cash-back form
            // (request 100). Everything else opens the full activity form (request 101).
            if (TextUtils.equals("1", bean.getActivityValueSameStatus()) && bean.getActCount() > 1) {
                bundle.putString("intent_flag", "cash_back");
                goActivityForResult(AddAgentHappyGiveSettingAct.class, bundle, 100);
            } else {
                bundle.putString("intent_flag", "activity");
                goActivityForResult(AddAgentHappyGiveSettingAct.class, bundle, 101);
            }
        } else {
            showError("请先勾选活动");
        }
    }

    @Override
    public void onFooterClick(int position, SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean bean) {
        // The footer only needs some activity checked anywhere in the list, not necessarily in the
        // footer's own team.
        boolean hasSelect = false;
        for (SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean beanselected : happyGiveAdapter.getDataList()) {
            if (beanselected.isChecked()) {
                hasSelect = true;
                break;
            }
        }
        if (hasSelect) {
            selectedPosition = position;
            bundle = new Bundle();
            bundle.putSerializable("Serializable_obj", bean);
            bundle.putString("intent_flag", "reward_deduce");
            goActivityForResult(AddAgentHappyGiveSettingAct.class, bundle, 102);
        } else {
            showError("请先勾选活动");
        }
    }

    // The returned message is always shown. Code 200 clears the shared add-agent state, posts
    // AddAgentLowerEvent and closes. Any other code stores bpErrorMap in the shared state.
    @Override
    public void showAddAgentResult(ErrorTipMsgTotal result) {

        if (null == result) {
            return;
        }
        showError(result.getMessage());
        if (result.getCode() == 200) {
            AddAgentInfo.getInstance().clear();
            AppBus.getInstance().post(new AddAgentLowerEvent());
            StringUtils.finishAllActivity();
            finish();
        } else {
            AddAgentInfo.getInstance().setBpErrorMap(result.getBpErrorMap());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is applied whenever data is present; resultCode is not checked.
        if (data == null) {
            return;
        }
        SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean newHappyGiveParentBean = (SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean) data.getSerializableExtra("Serializable_obj");
        switch (requestCode) {
            case 100: // 现金返现活动
                // The cash-back form returns only the transaction amount, cash back and tax rate.
                // They are copied into the existing row, which is then marked edited.
                SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean bean=happyGiveAdapter.getDataList().get(selectedPosition);
                bean.setTransAmount(newHappyGiveParentBean.getTransAmount());
                bean.setCashBackAmount(newHappyGiveParentBean.getCashBackAmount());
                bean.setTaxRate(newHappyGiveParentBean.getTaxRate());
                bean.setEdited(true);
                break;
            case 101: // 普通活动
                // The whole row is replaced by the returned object, so its checked and edited
                // flags come from that object.
                happyGiveAdapter.getDataList().set(selectedPosition, newHappyGiveParentBean);
                break;
            case 102: // 一次性奖励和内扣
                // Reward and deduction values go to every row with the same teamId and groupNo,
                // not just the selected one.
                for (SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean bean1 : happyGiveAdapter.getDataList()) {
                    //同一team_id和groupNo
                    if(TextUtils.equals(newHappyGiveParentBean.getTeamId(),bean1.getTeamId())&&TextUtils.equals(newHappyGiveParentBean.getGroupNo(),bean1.getGroupNo())){
                        bean1.setRewardRate(newHappyGiveParentBean.getRewardRate());
                        bean1.setOneRewardAmount(newHappyGiveParentBean.getOneRewardAmount());
                        bean1.setTwoRewardAmount(newHappyGiveParentBean.getTwoRewardAmount());
                        bean1.setThreeRewardAmount(newHappyGiveParentBean.getThreeRewardAmount());
                        bean1.setFourRewardAmount(newHappyGiveParentBean.getFourRewardAmount());
                        bean1.setDeductionAmount(newHappyGiveParentBean.getDeductionAmount());
                    }
                }
                break;
            default:
                break;
        }
        happyGiveAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The no-edit prompt is on by default. Ticking its checkbox stores false under
                // "showActNoEdit", and later submits then skip the prompt.
                noEditTipEnabled=PrefsManager.getBoolean("showActNoEdit",true);
                boolean hasNoEdit=false;
                // A single row that is checked but never edited is enough to take the prompt path.
                for(SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean items:happyGiveAdapter.getDataList()){
                    if(items.isChecked()&&!items.isEdited()){
                        hasNoEdit=true;
                        break;
                    }
                }

                if (hasNoEdit) {
                    if(noEditTipEnabled){
                        showNoEditDialog(new SingleClickListener() {
                            @Override
                            protected void onSingleClick(View view) {
                                submitHappyGive(true);
                            }
                        });
                    }else{
                        submitHappyGive(true);
                    }
                } else{
                    submitHappyGive(false);
                }
                break;
            default:
                break;
        }
    }

    // With onlySelected, checked rows that were never edited are unchecked before the list is
    // stored and submitted.
    private void submitHappyGive(boolean onlySelected){
        if(onlySelected){
            for(SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean items:happyGiveAdapter.getDataList()){
                if(items.isChecked()&&!items.isEdited()){
                    items.setChecked(false);
                }
            }
            happyGiveAdapter.notifyDataSetChanged();
        }
        //接收需要传递的值
        addAgentInfo.setNewHappyGive(happyGiveAdapter.getDataList());
        AddAgentInfo.getInstance().setNewHappyGive(happyGiveAdapter.getDataList());
        //提交信息
        agentPresenter.onAgentInfo(this, addAgentInfo);
    }

    //未编辑弹框提示
    private SpannedTextDialog noEditDialog;
    private void showNoEditDialog(final View.OnClickListener listener){
        // The dialog is built once and reused, so the listener bound here is the one from the
        // first call.
        if(null==noEditDialog){
            noEditDialog=SpannedTextDialog.with(mContext);
            noEditDialog.setLayout(R.layout.dialog_updatesettlement_layout)
                    .setOnInitListener(view -> bindNoEditDialog(listener, view));
        }
        noEditDialog.show();
    }

    private void bindNoEditDialog(final View.OnClickListener listener,final View contentView){
        final TextView cancel, content;
        final CheckBox cb_noTips;

        TextView submit;
        content = contentView.findViewById(R.id.content);
        cb_noTips = contentView.findViewById(R.id.cb_noagent);
        cancel = contentView.findViewById(R.id.cancel);
        submit = contentView.findViewById(R.id.submit);

        // The checkbox starts unticked each time the view is bound.
        cb_noTips.setChecked(false);
        content.setText(mContext.getString(R.string.actitity_no_edited));

        cb_noTips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissNoEditDialog(v);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitNoEdit(cb_noTips, listener, v);
            }
        });
    }

    private void dismissNoEditDialog(View v){
        noEditDialog.dismiss();
    }

    private void onSubmitNoEdit(CheckBox cb_noTips,final View.OnClickListener listener,View v){
        // Ticking the box turns the prompt off for all later submits.
        if(cb_noTips.isChecked()){
            PrefsManager.putBoolean("showActNoEdit",false);
        }
        // The submit action runs before the dialog closes.
        listener.onClick(v);
        noEditDialog.dismiss();
    }

}
