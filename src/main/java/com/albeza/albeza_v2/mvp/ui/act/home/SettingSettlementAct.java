/*
 * Lets the user edit the cost and share of the agent share rows of one entry from a list passed in
 * the starting bundle, then sends the whole list as JSON to the presenter for a server check.
 * initView reads the title from the bundle, and initData picks the entry, loads its rows into the
 * adapter and shows stored error tips. On confirm, every row's cost and share must be non-null and
 * fit the digit pattern. The edited rows then replace the chosen entry's shares and the list is
 * serialized. The result callback returns the rows to the caller on code 200; otherwise it shows
 * the message and error tips and merges them into SelectionCache.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.adapter.SettlementAdapter2;
import com.albeza.albeza_v2.bean.AddAgentInfo;
import com.albeza.albeza_v2.bean.ErrorTipMsg;
import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2.bindcard.CheckbpServicePresenter;
import com.albeza.albeza_v2.bindcard.CheckbpServiceView;
import com.albeza.albeza_v2.utils2.SelectionCache;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *@explain:设置结算价
 */
@RequiresPresenter(presenter = CheckbpServicePresenter.class)
public class SettingSettlementAct extends BaseMvpActivity<CheckbpServicePresenter> implements View.OnClickListener, CheckbpServiceView {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.btn_cancle_confirm)
    Button btn_cancle_confirm;
    @BindView(R.id.btn_ok_confirm)
    Button btn_ok_confirm;
    /**
     * Holds the editable rows; null until initData, which onClick checks before reading it.
     */
    private SettlementAdapter2 adapter;

    /**
     * With HTML escaping off, characters such as < > = & ' in strings go out literally rather than
     * as unicode escapes.
     */
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Per-key error tips; first taken from AddAgentInfo, then replaced by the tips of each failed
     * check.
     */
    private Map<String, ErrorTipMsg> bpErrorMap = new HashMap<>();//服务器返回的错误信息
    /**
     * Full list from the bundle; only the entry at currentIndex is changed before sending.
     */
    private List<SuperAgentDetailInfo.DataBean.BpListParentBean> bpList = new ArrayList<>();//修改后总的集合返回给服务器
    private List<SuperAgentDetailInfo.DataBean.BpListParentBean.AgentShareBean> agentShareList = new ArrayList<>();
    /**
     * Stays 0 when no entry has allowIndividualApply equal to "1".
     */
    private int currentIndex = 0;//默认取到是集合中的第一个
    private String agentNo = "";
    @Override
    protected int getContentView() {
        return R.layout.activity_updatesettlementlist;
    }

    @Override
    protected void eventOnClick() {
        btn_cancle_confirm.setOnClickListener(this);
        btn_ok_confirm.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Falls back to the default title when the bundle lacks the key.
        String settlement_title = bundle.getString("settlement_title","设置结算价");
        agentNo = bundle.getString("agentNo","");
        title_bar.setTiteTextView(settlement_title);
        setWhiteTitleBar(title_bar);
    }

    @Override
    protected void initData() {
        // The caller must put a List of BpListParentBean under "list"; if it is absent, bpList is
        // null and size() below throws.
        bpList = (List<SuperAgentDetailInfo.DataBean.BpListParentBean>) bundle.getSerializable("list");
        // The loop does not break, so the last matching entry wins: if entries 0 and 2 both have
        // "1", currentIndex ends as 2 with entry 2's shares. If none match, the adapter gets the
        // empty initial list.
        for (int i = 0; i < bpList.size(); i++) {
            String allowIndividualApply = bpList.get(i).getAllowIndividualApply();
            if(TextUtils.equals("1",allowIndividualApply)){//取允许单独申请的那一项
                agentShareList = bpList.get(i).getAgentShare();
                currentIndex = i;
            }
        }
        // Tips from an earlier attempt are only passed to the adapter when the map is non-null and
        // non-empty.
        bpErrorMap = AddAgentInfo.getInstance().getBpErrorMap();
        adapter = new SettlementAdapter2(mContext);
        adapter.setDataList(agentShareList);
        if (bpErrorMap!=null&&bpErrorMap.size()>0){
            adapter.setErrorTips(bpErrorMap);
        }
        lv_list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancle_confirm:
                finish();
                break;
            case R.id.btn_ok_confirm://保存
                // Guards a click that arrives before initData has built the adapter.
                if(adapter == null){
                    return;
                }
                List<SuperAgentDetailInfo.DataBean.BpListParentBean.AgentShareBean> keyAgentShareList = adapter.getDataList();//需要修改的分润参数
                // Stops at the first bad row, so only one error message is shown per click.
                for (SuperAgentDetailInfo.DataBean.BpListParentBean.AgentShareBean agentShareBean : keyAgentShareList) {
                    BigDecimal cost = agentShareBean.getCost();
                    BigDecimal share = agentShareBean.getShare();
                    if(cost == null || share == null){
                        showError("分润参数设置有误,请重新输入");
                        return;
                    }
                    // Values are formatted to strings before the pattern check, so the check
                    // applies to MoneyUtils' text form.
                    String costStr = MoneyUtils.bigDecimalToString(cost);
                    String shareStr = MoneyUtils.bigDecimalToString(share);
                    // The pattern needs 1 to 3 digits, a dot and 1 to 2 digits, as in 12.5 or
                    // 100.00; text without a dot, such as 12, cannot match.
                    if(!RegexUtils.matches(costStr, "\\d{1,3}\\.\\d{1,2}")){//数字前3位数字后两位
                        showError("代理商成本输入格式不对，最多小数点前3位小数点后2位");
                        return;
                    }
                    if(!RegexUtils.matches(shareStr, "\\d{1,3}\\.\\d{1,2}")){
                        showError("分润百分比输入格式不对，最多小数点前3位小数点后2位");
                        return;
                    }
                }
                submitAgentShare();
                break;
        }
    }

    private void submitAgentShare() {
        // An empty row list returns without sending anything.
        List<SuperAgentDetailInfo.DataBean.BpListParentBean.AgentShareBean> keyAgentShareList = adapter.getDataList();//需要修改的分润参数
        if (ListUtils.isEmpty(keyAgentShareList)) return;
        // Only the chosen entry's shares are replaced; every other entry is sent as received.
        bpList.get(currentIndex).setAgentShare(keyAgentShareList);
        // The presenter reports back through showCheckbpServiceResult.
        getPresenter().onStringClose(this, gson.toJson(bpList));
    }

    private void cacheErrorMap(Map<String, ErrorTipMsg> errorMap) {
        // The adapter shows the new tips, and putAll into the SelectionCache map overwrites keys
        // already present while keeping the rest.
        adapter.setErrorTips(errorMap);
        SelectionCache.getInstance().getBpErrorMap().putAll(errorMap);
    }


    @Override
    public void showCheckbpServiceResult(ErrorTipMsgTotal errorTipMsg) {
        // A null result is ignored and the screen stays open.
        if(errorTipMsg == null) return;
        // Code 200 counts as success: the edited rows go back to the caller as the "list" extra
        // with RESULT_OK. Any other code keeps the screen open with the server's tips.
        if (errorTipMsg.getCode() == 200){
            Intent intent = new Intent();
            List<SuperAgentDetailInfo.DataBean.BpListParentBean.AgentShareBean> list = adapter.getDataList();
            intent.putExtra("list",(Serializable) list);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            showError(errorTipMsg.getMessage());
            Map<String, ErrorTipMsg> bpErrorMap = errorTipMsg.getBpErrorMap();
            this.bpErrorMap = bpErrorMap;
            cacheErrorMap(this.bpErrorMap);
        }
    }
}
