/*
 * Lets the user pick business products and set a settlement price for each checked one, then opens
 * AgentAddStep4HappyBackAct or AgentAddStep4HappyGiveAct, or submits the agent through
 * AddAgentLowerLevelPresenter. Shared state lives in the AddAgentInfo singleton: initView reads
 * it, and onClick writes the product list back into it. If the singleton already holds a product
 * list, that list is shown; otherwise showAgentDetail receives the products and regroups them
 * under team headers. onPriceClick and onActivityResult edit one item, or its whole group, through
 * selectedPosition, and showAddAgentResult handles the outcome of a submit.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.GroupPriceAdapter;
import com.albeza.albeza_v2.bean.AddAgentInfo;
import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2.bindcard.CheckbpServicePresenter;
import com.albeza.albeza_v2.bindcard.GetAgentDetailPresenter;
import com.albeza.albeza_v2.bindcard.GetAgentDetailView;
import com.albeza.albeza_v2.bindcard.AddAgentLowerLevelPresenter;
import com.albeza.albeza_v2.bindcard.AddAgentLowerLevelView;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.base.view._tab.listener.AddAgentLowerEvent;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequiresPresenter(presenter = {
        GetAgentDetailPresenter.class,
        CheckbpServicePresenter.class,
        AddAgentLowerLevelPresenter.class})
public class AgentAddStep3Act extends BaseMvpActivity implements GetAgentDetailView, GroupPriceAdapter.GroupPriceClickListener, AddAgentLowerLevelView, View.OnClickListener {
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

    private GroupPriceAdapter adapter;
    // Holds the grouped list after showAgentDetail. onPriceClick later clears it and refills it
    // with the items sent to SettingSettlementAct.
    private List<SuperAgentDetailInfo.DataBean.BpListParentBean> parentList = new ArrayList<>();
    //回传信息
    private AddAgentInfo addAgentInfo = null;
    // Adapter position of the item whose price screen was opened last; onActivityResult writes the
    // returned prices to this position, so the list order must not change while that screen is
    // open.
    private int selectedPosition;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_new_agent_step3;
    }

    @Override
    protected void eventOnClick() {
        btn_next.setOnClickListener(this);
    }

    // Reads addAgentInfo, which only initView assigns, so initView must already have run.
    @Override
    protected void initData() {
        // The step-4 indicator and its line appear only when a HappyBack or HappyGive step
        // follows.
        if (addAgentInfo.isShowHappyBack() || addAgentInfo.isShowHappyGive()) {
            ctl_step4.setVisibility(View.VISIBLE);
            iv_step3_line.setVisibility(View.VISIBLE);
        }
        adapter = new GroupPriceAdapter(mContext, this);
        listView.setAdapter(adapter);
        //已保存过业务产品则直接展示
        if (!ListUtils.isEmpty(addAgentInfo.getBpList())) {
            adapter.setItems(addAgentInfo.getBpList());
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
        if (!addAgentInfo.isShowHappyBack() && !addAgentInfo.isShowHappyGive()) {
            btn_next.setText("提交");
        }
    }

    // Groups products by teamId, placing a header bean before each team, and counts products per
    // group number across all teams. For example, A(team T1, group G), B(team T2, group G) and
    // C(team T1, no group) become [T1 header, A, C, T2 header, B], with A and B at actCount 2 and
    // C at 1.
    @Override
    public void showAgentDetail(SuperAgentDetailInfo.DataBean detail) {
        if (detail == null) return;
        parentList = detail.getBpListParent();
        if (!ListUtils.isEmpty(parentList)) {
            //如需进行团队分组处理 这里可以通过Map进行处理
            Map<String, List<SuperAgentDetailInfo.DataBean.BpListParentBean>> map = new HashMap<>();
            //以活动分组机构数
            Map<String, List<SuperAgentDetailInfo.DataBean.BpListParentBean>> groupMap = new HashMap<>();
            for (SuperAgentDetailInfo.DataBean.BpListParentBean bean : detail.getBpListParent()) {
                // Ungrouped products count as one activity; grouped ones only get their count in
                // the final loop.
                if (TextUtils.isEmpty(bean.getGroupNo())) {
                    bean.setActCount(1);
                } else {
                    if (!groupMap.containsKey(bean.getGroupNo())) {
                        List<SuperAgentDetailInfo.DataBean.BpListParentBean> list = new ArrayList<>();
                        list.add(bean);
                        groupMap.put(bean.getGroupNo(), list);
                    } else {
                        groupMap.get(bean.getGroupNo()).add(bean);
                    }
                }
                // The first bean of a team also creates a header bean (view type 0) that carries
                // only the team name; every product bean is view type 1.
                if (!map.containsKey(bean.getTeamId())) {
                    //创建并命名标题
                    List<SuperAgentDetailInfo.DataBean.BpListParentBean> list = new ArrayList<>();
                    SuperAgentDetailInfo.DataBean.BpListParentBean bpListBean = new SuperAgentDetailInfo.DataBean.BpListParentBean();
                    //设置标题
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
            // The detail's own list has already been walked, so emptying it loses nothing; the
            // beans survive in the per-team lists of map.
            parentList.clear();
            // Teams come out in HashMap iteration order, which need not match the order received;
            // within a team the original order is kept.
            for (List<SuperAgentDetailInfo.DataBean.BpListParentBean> value : map.values()) {
                parentList.addAll(value);
            }
            for (String groupNo : groupMap.keySet()) {
                for (SuperAgentDetailInfo.DataBean.BpListParentBean bean : parentList) {
                    if (TextUtils.equals(groupNo, bean.getGroupNo())) {
                        bean.setActCount(groupMap.get(groupNo).size());
                    }
                }
            }
            adapter.setItems(parentList);
        }
    }

    // The message is shown for every result. Code 200 clears the singleton, posts
    // AddAgentLowerEvent and closes the registered screens and this one; any other code stores the
    // per-product error map on the singleton.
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

    // Ignores requestCode and resultCode and acts only on non-null data. The 'list' extra becomes
    // the agent share of the selected item. When the group holds more than one activity, other
    // items with the same group number and a different bpId are also marked edited, because
    // onPriceClick sent the whole group.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) return;
        List agentShareList = (List) data.getSerializableExtra("list");
        //修改对应数据然后再次刷新适配器 重新设置 即可实现更新
        SuperAgentDetailInfo.DataBean.BpListParentBean beanParent = adapter.getItems().get(selectedPosition);
        beanParent.setAgentShare(agentShareList);
        beanParent.setEdited(true);
        //过滤再次遍历相同数据 设置已设置标志位
        if (beanParent.getActCount() > 1) {
            for (SuperAgentDetailInfo.DataBean.BpListParentBean bean : adapter.getItems()) {
                String groupNo = bean.getGroupNo();
                if (TextUtils.equals(beanParent.getGroupNo(),groupNo)&& !TextUtils.equals(beanParent.getBpId(), bean.getBpId()))
                    bean.setEdited(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    // Validation runs before anything is saved. Any checked product without a price stops the
    // step, and so does a list with nothing checked. For example, [checked+edited, unchecked]
    // passes, while [checked+unedited] fails.
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                boolean isCheck = false;
                for (SuperAgentDetailInfo.DataBean.BpListParentBean bean : adapter.getItems()) {
                    if (bean.isChecked()) isCheck = true;
                    if (bean.isChecked() && !bean.isEdited()) {
                        showError("请为已勾选的业务产品设置结算价");
                        return;
                    }
                }
                if (!isCheck) {
                    showError("请选择业务产品");
                    return;
                }
                addAgentInfo = AddAgentInfo.getInstance();
                //更新数据后重新装载
                addAgentInfo.setBpList(adapter.getItems());
                AddAgentInfo.getInstance().setBpList(adapter.getItems());
                //调用下一步
                if (addAgentInfo.isShowHappyBack()) {
                    StringUtils.addActivity(this);
                    goActivity(AgentAddStep4HappyBackAct.class);
                } else if (addAgentInfo.isShowHappyGive()) {
                    StringUtils.addActivity(this);
                    goActivity(AgentAddStep4HappyGiveAct.class);
                } else {
                    submitPresenter.onAgentInfo(this, addAgentInfo);
                }
                break;
        }
    }

    // Only checked products can be priced. SettingSettlementAct receives the agent number and,
    // under request code 100, either the tapped item alone or, when actCount is above 1, every
    // item that shares its group number.
    @Override
    public void onPriceClick(int position, SuperAgentDetailInfo.DataBean.BpListParentBean item) {
        if (!item.isChecked()) {
            showError("请勾选业务产品");
            return;
        }
        selectedPosition = position;
        bundle = new Bundle();
        bundle.putString("agentNo", item.getAgentNo());
        // parentList is reused as the payload, so its earlier grouped contents are dropped here.
        parentList.clear();
        if (item.getActCount() > 1) {
            for (SuperAgentDetailInfo.DataBean.BpListParentBean bean : adapter.getItems()) {
                String groupNo = bean.getGroupNo();
                if (TextUtils.equals(item.getGroupNo(), groupNo)) {
                    parentList.add(bean);
                }
            }
        } else {
            parentList.add(item);
        }
        bundle.putSerializable("list", (Serializable) parentList);
        goActivityForResult(SettingSettlementAct.class, bundle, 100);
    }
}
