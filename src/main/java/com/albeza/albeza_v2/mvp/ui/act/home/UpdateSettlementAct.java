package com.albeza.albeza_v2.mvp.ui.act.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.adapter.SettlementAdapter;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.bean.ErrorTipMsg;
import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.albeza_v2.bindcard.CheckbpServiceEditPresenter;
import com.albeza.albeza_v2.bindcard.CheckbpServiceEditView;
import com.albeza.albeza_v2.utils2.SelectionCache;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.TitleBar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Edits the share rows of the one business whose allowIndividualApply is "1", then sends the whole
 * business list through the presenter. After a successful save the list is cached under
 * settlementKey, so reopening the page shows the edited values.
 */
@RequiresPresenter(presenter = CheckbpServiceEditPresenter.class)
public class UpdateSettlementAct extends BaseMvpActivity<CheckbpServiceEditPresenter> implements View.OnClickListener, CheckbpServiceEditView {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.btn_cancle_confirm)
    Button btn_cancle_confirm;
    @BindView(R.id.btn_ok_confirm)
    Button btn_ok_confirm;
    private SettlementAdapter adapter;
    String settlementKey;
    String agentNo;
    private List<AgentDetailEditInfo2.DataBean.BpListBean> bpList = new ArrayList<>();  //当前被修改的业务列表，可能多个业务
    private List<AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean> agentShareList = new ArrayList<>();  //当前可修改的业务分润范围，只能一个业务
    private final Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

    @Override
    protected int getContentView() {
        return R.layout.activity_updatesettlementlist;
    }

    /**
     * Cached error tips are removed by share id so that loadBpList does not show them again on the
     * next open.
     */
    private void clearShareCache() {
        adapter.clearErrors();

        List<AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean> shareBeans = adapter.getShareBeans();

        for (int i = 0; i < shareBeans.size(); i++) {
            AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean agentShareBean = shareBeans.get(i);
            String shareKey = agentShareBean.getId();
            SelectionCache.getInstance().removeBpError(shareKey);
        }
    }

    /**
     * Returns the first cached business with allowIndividualApply "1", or null if there is none.
     * Call only when getBpListMap() contains settlementKey, otherwise listBeans is null.
     */
    private AgentDetailEditInfo2.DataBean.BpListBean findIndividualApplyBean() {
        List<AgentDetailEditInfo2.DataBean.BpListBean> listBeans = SelectionCache.getInstance().getBpListMap().get(settlementKey);

        for (int i = 0; i < listBeans.size(); i++) {
            AgentDetailEditInfo2.DataBean.BpListBean listBean = listBeans.get(i);

            if (TextUtils.equals(listBean.getAllowIndividualApply(), "1")) {
                return listBean;
            }
        }

        return null;
    }

    /**
     * save current AgentShare Status
     */
    private void saveSettlement() {
        // The adapter rows are written into the first business marked "1", and the whole bpList is
        // sent, not only that business. Nothing is sent when the adapter has no rows.
        if (adapter == null) {
            return;
        }

        List<AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean> list = adapter.getShareBeans();

        if (list.size() > 0) {
            for (int i = 0; i < bpList.size(); i++) {
                AgentDetailEditInfo2.DataBean.BpListBean bean = bpList.get(i);

                if (bean.getAllowIndividualApply().equals("1")) { //当前被修改业务
                    bean.setAgentShare(list);
                    bpList.set(i, bean);
                    break;
                }
            }

            getPresenter().onPairError(this, agentNo, gson.toJson(bpList));
        }
    }

    private void showNoAgentDialog() {

        final SpannedTextDialog dialog = SpannedTextDialog.create(mContext);
        dialog.setCustomLayout(R.layout.dialog_updatesettlement_layout)
                .setViewListener(new SpannedTextDialog.ViewCreatedListener() {
                    @Override
                    public void onViewCreated(View view) {
                        CheckBox cb_noagent = (CheckBox) view.findViewById(R.id.cb_noagent);
                        TextView cancel = (TextView) view.findViewById(R.id.cancel);
                        TextView submit = (TextView) view.findViewById(R.id.submit);

                        cb_noagent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PrefsManager.putInt("noshow", cb_noagent.isChecked() ? 1 : 0);

                                saveSettlement();

                                dialog.dismiss();
                            }
                        });
                    }
                }).show();
    }

    @Override
    protected void eventOnClick() {
        btn_cancle_confirm.setOnClickListener(this);
        btn_ok_confirm.setOnClickListener(this);
    }

    @Override
    protected void initView() {

        // Falls back to the default title when the extra is absent.
        String title = bundle.getString("settlement_title", "设置结算价");
        agentNo = bundle.getString("agentNo", "");

        title_bar.setTiteTextView(title);
        setWhiteTitleBar(title_bar);

        loadBpList();
    }

    private void loadBpList() {
        // settlementKey is the entry in SelectionCache that holds this page's list from an earlier
        // successful save. It is empty when the extra is missing.
        settlementKey = bundle.getString("key_updatesettlement", "");
        String bps = bundle.getString("settlement_AgentShareBeanXList", "");

        // settlement_AgentShareBeanXList must hold a JSON array of BpListBean, because bpList is
        // replaced by the parsed result.
        bpList = gson.fromJson(bps, new TypeToken<List<AgentDetailEditInfo2.DataBean.BpListBean>>() {
        }.getType());

        //已有缓存时，用缓存中可编辑的业务替换列表中的同一业务
        if (SelectionCache.getInstance().getBpListMap().containsKey(settlementKey)) {
            // Requires the cached list to contain a business marked "1", since the key is built
            // from the returned bean.
            AgentDetailEditInfo2.DataBean.BpListBean individualApplyBean = findIndividualApplyBean();
            // The key identifies the same business in both lists. For example, teamId 12, groupNo
            // 3 and bpId 45 give "12-3-45".
            String key = String.format("%s-%s-%s", individualApplyBean.getTeamId(), individualApplyBean.getGroupNo(),
                    individualApplyBean.getBpId());

            for (int i = 0; i < bpList.size(); i++) {
                AgentDetailEditInfo2.DataBean.BpListBean bean = bpList.get(i);
                String newKey = String.format("%s-%s-%s", bean.getTeamId(), bean.getGroupNo(), bean.getBpId());
                if (TextUtils.equals(newKey, key)) {
                    bpList.set(i, individualApplyBean);
                    break;
                }
            }
        }

        //acquire AgentShareBeanX from bpList
        for (int i = 0; i < bpList.size(); i++) {
            AgentDetailEditInfo2.DataBean.BpListBean bean = bpList.get(i);

            if (bean.getAllowIndividualApply().equals("1")) { //允许单独修改的业务
                List<AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean> agentShareBeans = bean.getAgentShare();

                // Rows that come from a cached save are all marked editable.
                if (SelectionCache.getInstance().getBpListMap().containsKey(settlementKey)) {
                    for (int j = 0; j < agentShareBeans.size(); j++) {
                        AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean agentShareBean = agentShareBeans.get(j);
                        agentShareBean.setEdit(true);
                        agentShareBeans.set(j, agentShareBean);
                    }
                }

                // Only the first business marked "1" contributes rows, because the loop breaks
                // after it.
                agentShareList.addAll(agentShareBeans);
                break;
            }
        }

        adapter = new SettlementAdapter(mContext);
        List<AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean> items = adapter.fillDefaultValues(agentShareList);
        adapter.setItems(items);

        // Errors left in the cache by an earlier failed save are shown again until a successful
        // save clears them.
        Map<String, ErrorTipMsg> bpErrorMap = SelectionCache.getInstance().getBpErrorMap();

        if (bpErrorMap != null && !bpErrorMap.isEmpty()) {
            adapter.setErrorTips(bpErrorMap);
        }

        lv_list.setAdapter(adapter);
    }

    private void showBpErrors(Map<String, ErrorTipMsg> errorTipMsgs) {
        adapter.setErrorTips(errorTipMsgs);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle_confirm:
                finish();
                break;
            case R.id.btn_ok_confirm:
                // adapter is null until loadBpList has run.
                if (adapter == null) {
                    return;
                }

                List<AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean> list = adapter.getShareBeans();

                // Validation stops at the first bad row. Cost and share must be non-null, and
                // their formatted text must have 1 to 3 digits, a dot, then 1 or 2 digits. For
                // example, "999.99" passes and "1000.00" fails.
                for (int i = 0; i < list.size(); i++) {
                    AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean agentShareBean = list.get(i);
                    BigDecimal cost = agentShareBean.getCost();
                    BigDecimal share = agentShareBean.getShare();

                    if (cost == null || share == null) {
                        showError("分润参数设置有误,请重新输入");
                        return;
                    }

                    if (!RegexUtils.matches(MoneyUtils.formatMoney(cost), "\\d{1,3}\\.\\d{1,2}")) {
                        showError("代理商成本输入格式不对，最多小数点前3位小数点后2位");
                        return;
                    }

                    if (!RegexUtils.matches(MoneyUtils.formatMoney(share), "\\d{1,3}\\.\\d{1,2}")) {
                        showError("分润百分比输入格式不对，最多小数点前3位小数点后2位");
                        return;
                    }
                }

                saveSettlement();

                break;
        }
    }

    /**
     * A null result is ignored. Code 200 is treated as success, and any other code shows the
     * message and per-row errors.
     */
    @Override
    public void showCheckbpServiceEditResult(ErrorTipMsgTotal result) {
        if (result == null) {
            return;
        }

        if (result.getCode() == 200) {
            clearShareCache();

            showError(result.getMessage());

            // Every business, not only the edited one, is marked edit before caching.
            for (int i = 0; i < bpList.size(); i++) {
                AgentDetailEditInfo2.DataBean.BpListBean bean = bpList.get(i);
                bean.setEdit(true);
                bpList.set(i, bean);
            }

            // The same list instance is stored under settlementKey. loadBpList then takes the
            // cached path on the next open.
            SelectionCache.getInstance().getBpListMap().put(settlementKey, bpList);
            finish(); //保存成功后关闭页面
        } else {
            showError(result.getMessage());
            showBpErrors(result.getBpErrorMap());
        }
    }
}
