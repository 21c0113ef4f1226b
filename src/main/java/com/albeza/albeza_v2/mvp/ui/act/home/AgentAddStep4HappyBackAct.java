/*
 * Lets the user choose HappyBack activities and set their cash-back values and reward or deduction
 * rules, then either opens AgentAddStep4HappyGiveAct or submits the agent. Like AgentAddStep3Act,
 * it reads and writes the AddAgentInfo singleton: a saved HappyBack list is shown as is, otherwise
 * showAgentDetail groups the received activities under team headers. Item and footer taps open
 * AddAgentHappyBackSettingAct with request code 100, 101 or 102. onActivityResult applies the
 * answer to the item at selectedPosition or to its whole team and group. On Next, checked
 * activities without a price can be unchecked after a confirmation dialog, which a preference in
 * PrefsManager can switch off.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.HappyBackSetPriceAdapter;
import com.albeza.albeza_v2.bean.AddAgentInfo;
import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2.bindcard.CheckbpServicePresenter;
import com.albeza.albeza_v2.bindcard.GetAgentDetailPresenter;
import com.albeza.albeza_v2.bindcard.GetAgentDetailView;
import com.albeza.albeza_v2.bindcard.AddAgentLowerLevelPresenter;
import com.albeza.albeza_v2.bindcard.AddAgentLowerLevelView;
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

@RequiresPresenter(presenter = {
        GetAgentDetailPresenter.class,
        CheckbpServicePresenter.class,
        AddAgentLowerLevelPresenter.class})
public class AgentAddStep4HappyBackAct extends BaseMvpActivity implements GetAgentDetailView, AddAgentLowerLevelView, View.OnClickListener, HappyBackSetPriceAdapter.HappyBackPriceClickListener {
    @BindPresenter
    GetAgentDetailPresenter presenter;
    @BindPresenter
    AddAgentLowerLevelPresenter submitPresenter;

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.iv_step3_line)
    ImageView iv_step3_line;
    @BindView(R.id.ctl_step4)
    ConstraintLayout ctl_step4;
    @BindView(R.id.listView)
    CommonLinerRecyclerView listView;
    @BindView(R.id.btn_next)
    Button btn_next;

    private HappyBackSetPriceAdapter adapter;
    private List<SuperAgentDetailInfo.DataBean.HappyBackParentBean> parentList;
    //回传信息
    private AddAgentInfo addAgentInfo = null;
    // Position of the item last sent to AddAgentHappyBackSettingAct; onActivityResult uses it for
    // request codes 100 and 101.
    private int selectedPosition;
    // Built on first use and then reused, so it keeps the listener from that first call.
    private SpannedTextDialog dialog;
    // Reloaded from the 'showActNoEdit' preference on every Next click; the initial true is only a
    // default.
    private boolean showNoEditHint = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_new_agent_step4_happyback;
    }

    @Override
    protected void eventOnClick() {
        btn_next.setOnClickListener(this);
    }

    // Reads addAgentInfo, which only initView assigns, so initView must already have run.
    @Override
    protected void initData() {
        adapter = new HappyBackSetPriceAdapter(mContext, this);
        listView.setAdapter(adapter);
        //已保存过活动数据则直接展示
        if (!ListUtils.isEmpty(addAgentInfo.getHappyBack())) {
            adapter.setItems(addAgentInfo.getHappyBack());
        } else {
            //获取某级代理业务产品信息
            presenter.onClose(this);
        }
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
        //接受第一页面填写的信息
        addAgentInfo = AddAgentInfo.getInstance();
        // With no HappyGive step after this one, Next submits directly, so the button is
        // relabelled.
        if (!addAgentInfo.isShowHappyGive()) {
            btn_next.setText("提交");
        }
    }

    // Uses the same team-header grouping and per-group counting as AgentAddStep3Act. For example,
    // A(T1, G), B(T2, G) and C(T1, no group) become [T1 header, A, C, T2 header, B] in HashMap
    // order, with A and B at actCount 2.
    @Override
    public void showAgentDetail(SuperAgentDetailInfo.DataBean detail) {
        if (detail == null) return;
        parentList = detail.getHappyBackParent();
        if (!ListUtils.isEmpty(parentList)) {
            //如需进行团队分组处理 这里可以通过Map进行处理
            Map<String, List<SuperAgentDetailInfo.DataBean.HappyBackParentBean>> map = new HashMap<>();
            //以活动分组机构数
            Map<String, List<SuperAgentDetailInfo.DataBean.HappyBackParentBean>> groupMap = new HashMap<>();
            for (SuperAgentDetailInfo.DataBean.HappyBackParentBean bean : detail.getHappyBackParent()) {
                // Runs on every received bean before grouping; the header beans created below
                // never receive it.
                bean.setParentValue();
                if (TextUtils.isEmpty(bean.getGroupNo())) {
                    bean.setActCount(1);
                } else {
                    if (!groupMap.containsKey(bean.getGroupNo())) {
                        List<SuperAgentDetailInfo.DataBean.HappyBackParentBean> list = new ArrayList<>();
                        list.add(bean);
                        groupMap.put(bean.getGroupNo(), list);
                    } else {
                        groupMap.get(bean.getGroupNo()).add(bean);
                    }
                }
                //以teamId为key,teamName为标题
                if (!map.containsKey(bean.getTeamId())) {
                    //创建并命名标题
                    List<SuperAgentDetailInfo.DataBean.HappyBackParentBean> list = new ArrayList<>();
                    SuperAgentDetailInfo.DataBean.HappyBackParentBean bpListBean = new SuperAgentDetailInfo.DataBean.HappyBackParentBean();
                    bpListBean.setHeaderTitle(bean.getTeamName());
                    bpListBean.setViewType(0);
                    list.add(bpListBean);
                    bean.setViewType(1);
                    list.add(bean);
                    map.put(bean.getTeamId(), list);
                } else {
                    //如果key中已存在数据，则进行非标题赋值
                    bean.setViewType(1);
                    map.get(bean.getTeamId()).add(bean);
                }
            }
            // The received list was fully walked above, so it can be emptied and refilled from the
            // per-team lists.
            parentList.clear();
            for (List<SuperAgentDetailInfo.DataBean.HappyBackParentBean> value : map.values()) {
                parentList.addAll(value);
            }
            for (String groupNo : groupMap.keySet()) {
                for (SuperAgentDetailInfo.DataBean.HappyBackParentBean bean : parentList) {
                    if (TextUtils.equals(groupNo, bean.getGroupNo())) {
                        bean.setActCount(groupMap.get(groupNo).size());
                    }
                }
            }
            adapter.setItems(parentList);
        }
    }

    @Override
    public void showAddAgentResult(ErrorTipMsgTotal errorTipMsg) {
        if (errorTipMsg == null) return;
        showError(errorTipMsg.getMessage());
        if (errorTipMsg.getCode() == 200) {
            AddAgentInfo.getInstance().clear();
            AppBus.getInstance().post(new AddAgentLowerEvent());
            StringUtils.finishAllActivity();
            finish();
        } else {
            //为某一条数据设置错误信息
            AddAgentInfo.getInstance().setBpErrorMap(errorTipMsg.getBpErrorMap());
        }
    }

    // The returned 'Serializable_obj' is applied according to the request code; any other code
    // only refreshes the list, and a null data returns early.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) return;
        SuperAgentDetailInfo.DataBean.HappyBackParentBean contentBean = (SuperAgentDetailInfo.DataBean.HappyBackParentBean) data.getSerializableExtra("Serializable_obj");
        SuperAgentDetailInfo.DataBean.HappyBackParentBean bean;
        switch (requestCode) {
            // Cash_back mode copies just the transaction amount, cash-back amount and tax rate
            // onto the selected item and marks it edited; its other fields stay as they were.
            case 100:
                bean = adapter.getItem(selectedPosition);
                bean.setTransAmount(contentBean.getTransAmount());
                bean.setCashBackAmount(contentBean.getCashBackAmount());
                bean.setTaxRate(contentBean.getTaxRate());
                bean.setEdited(true);
                break;
            // Activity mode replaces the selected entry with the returned object itself; no edited
            // flag is set here.
            case 101:
                adapter.getDataList().set(selectedPosition, contentBean);
                break;
            case 102:
                //同一团队同一分组的活动统一设置奖励扣减
                for (SuperAgentDetailInfo.DataBean.HappyBackParentBean beans : adapter.getDataList()) {
                    // Both teamId and groupNo must match, and TextUtils.equals treats two nulls as
                    // equal, so ungrouped items of one team are updated together.
                    if (TextUtils.equals(contentBean.getTeamId(), beans.getTeamId()) && TextUtils.equals(contentBean.getGroupNo(), beans.getGroupNo())) {
                        beans.setRewardRate(contentBean.getRewardRate());
                        beans.setFullPrizeAmount(contentBean.getFullPrizeAmount());
                        beans.setNotFullDeductAmount(contentBean.getNotFullDeductAmount());
                    }
                }
                break;
        }
        adapter.notifyDataSetChanged();
    }

    // Unlike AgentAddStep3Act, nothing here requires a checked activity. With no
    // checked-but-unedited activity, submitAgent(false) proceeds and leaves check states alone.
    // Otherwise the dialog asks for confirmation first, unless the preference has turned it off,
    // in which case those activities are unchecked right away.
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                showNoEditHint = PrefsManager.getBoolean("showActNoEdit", true);
                boolean isCheck = false;
                for (SuperAgentDetailInfo.DataBean.HappyBackParentBean bean : adapter.getDataList()) {
                    if (bean.isChecked() && !bean.isEdited()) {
                        isCheck = true;
                        break;
                    }
                }
                if (!isCheck) {
                    submitAgent(false);
                    return;
                }
                if (showNoEditHint) {
                    showNoEditDialog(new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View view) {
                            submitAgent(true);
                        }
                    });
                } else {
                    submitAgent(true);
                }
                break;
        }
    }

    // Only checked items open settings. Status '1' together with actCount above 1 selects
    // cash_back mode (request 100); everything else selects activity mode (request 101). For
    // example, actCount 3 with status '1' gives 100, and actCount 1 with status '1' gives 101.
    @Override
    public void onSetPriceClick(int position, SuperAgentDetailInfo.DataBean.HappyBackParentBean item) {
        if (!item.isChecked()) {
            showError("请先勾选活动");
            return;
        }
        selectedPosition = position;
        bundle = new Bundle();
        bundle.putSerializable("Serializable_obj", item);
        if (TextUtils.equals("1", item.getActivityValueSameStatus()) && item.getActCount() > 1) {
            bundle.putString("intent_flag", "cash_back");
            goActivityForResult(AddAgentHappyBackSettingAct.class, bundle, 100);
        } else {
            bundle.putString("intent_flag", "activity");
            goActivityForResult(AddAgentHappyBackSettingAct.class, bundle, 101);
        }
    }

    // Requires only that some activity in the list is checked, not this footer's own item. The
    // item is sent with request 102, and its result is spread across the item's team and group.
    @Override
    public void onFooterClick(int position, SuperAgentDetailInfo.DataBean.HappyBackParentBean item) {
        boolean isCheck = false;
        for (SuperAgentDetailInfo.DataBean.HappyBackParentBean bean : adapter.getDataList()) {
            if (bean.isChecked()) {
                isCheck = true;
                break;
            }
        }
        if (!isCheck) {
            showError("请先勾选活动");
            return;
        }
        selectedPosition = position;
        bundle = new Bundle();
        bundle.putSerializable("Serializable_obj", item);
        bundle.putString("intent_flag", "reward_deduce");
        goActivityForResult(AddAgentHappyBackSettingAct.class, bundle, 102);
    }

    // Because the view listener is set only when the dialog is created, every later call still
    // runs the listener captured the first time.
    private void showNoEditDialog(final View.OnClickListener listener) {
        if (dialog == null) {
            dialog = SpannedTextDialog.create(mContext);
            dialog.setCustomLayout(R.layout.dialog_updatesettlement_layout)
                    .setViewListener(v -> bindDialogView(listener, v));
        }
        dialog.show();
    }

    // The checkbox is reset to unchecked on each bind. Its change listener does nothing, and its
    // state is read only when submit is pressed.
    private void bindDialogView(final View.OnClickListener listener, View view) {
        TextView content = (TextView) view.findViewById(R.id.content);
        CheckBox cb_noagent = (CheckBox) view.findViewById(R.id.cb_noagent);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView submit = (TextView) view.findViewById(R.id.submit);
        cb_noagent.setChecked(false);
        content.setText(mContext.getString(R.string.actitity_no_edited));
        cb_noagent.setOnCheckedChangeListener((v, b) -> {
        });
        cancel.setOnClickListener(v -> onCancelClick(v));
        submit.setOnClickListener(v -> onConfirmNoEdit(cb_noagent, listener, v));
    }

    // A ticked checkbox stores false under 'showActNoEdit', so later Next clicks skip the dialog.
    // The submit listener runs before the dialog closes.
    private void onConfirmNoEdit(CheckBox cb_noagent, View.OnClickListener listener, View view) {
        //存入偏好设置中
        if (cb_noagent.isChecked()) {
            PrefsManager.putBoolean("showActNoEdit", false);
        }
        listener.onClick(view);
        dialog.dismiss();
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    // With hasCheckedNoEdit true, checked activities that never got a price are unchecked rather
    // than sent. For example, [checked+edited, checked+unedited] leaves only the first checked.
    // The list is then saved to AddAgentInfo and either passed to HappyGive or submitted.
    private void submitAgent(boolean hasCheckedNoEdit) {
        if (hasCheckedNoEdit) {
            for (SuperAgentDetailInfo.DataBean.HappyBackParentBean bean : adapter.getDataList()) {
                if (bean.isChecked() && !bean.isEdited()) {
                    bean.setChecked(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
        //设置数据
        addAgentInfo.setHappyBack(adapter.getDataList());
        AddAgentInfo.getInstance().setHappyBack(adapter.getDataList());
        //向下一步传递
        if (addAgentInfo.isShowHappyGive()) {
            // Registers this screen so that the finishAllActivity call after a successful submit
            // covers it as well.
            StringUtils.addActivity(this);
            goActivity(AgentAddStep4HappyGiveAct.class);
        } else {
            submitPresenter.onAgentInfo(this, addAgentInfo);
        }
    }
}
