/*
 * Binds editable settlement rows, each with a cost field and a share field for one service. Edits
 * are written back into dataList by TextWatchers, which look up the row by holder position when
 * the text changes. On each bind, the old watcher kept in the view's tag is removed, the text is
 * set, and only then is a new watcher added and tagged. Error tips live in a map keyed by row id:
 * setErrorTips replaces the map's contents and clearErrorTips empties it, and both rebind the
 * list.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.ErrorTipMsg;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2.utils2.AmountInputFilter;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.SuperLabelEditText;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class SettlementAdapter2 extends AgentShareHolder<SuperAgentDetailInfo.DataBean.BpListParentBean.AgentShareBean> {

    //保存错误内容
    Map<String, ErrorTipMsg> errorTips = new HashMap<>();

    public SettlementAdapter2(Context context) {
        super(context);
    }

    /**
     * 清空错误提示并刷新
     */
    public void clearErrorTips() {
        // The list is refreshed only when there was something to clear, so an empty map causes no
        // rebind.
        if (!errorTips.isEmpty()) {
            errorTips.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void convert(ViewHolderWrapper holder, SuperAgentDetailInfo.DataBean.BpListParentBean.AgentShareBean model) {
        //服务名称
        SuperTextView superTextView = (SuperTextView) holder.getView(R.id.stv_ServiceName);
        superTextView.setLeftString(String.format("服务名称：%s", model.getServiceName()));
        //是否是成本价,若是，则禁用
        int isPriceUpdate = model.getIsPriceUpdate();
        //0:分润率；1:结算价
        int cashOutStatus = model.getCashOutStatus();

        SuperLabelEditText setCost = (SuperLabelEditText) holder.getView(R.id.slet_primecost_amount);
        SuperLabelEditText setShare = (SuperLabelEditText) holder.getView(R.id.slet_percentage);
        EditText cost = setCost.getEditText();
        EditText share = setShare.getEditText();

        // Both fields get a decimal numeric keyboard. setFilters replaces any existing filters
        // with a single AmountInputFilter.
        cost.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        share.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        cost.setFilters(new InputFilter[]{new AmountInputFilter()});
        share.setFilters(new InputFilter[]{new AmountInputFilter()});

        cost.clearFocus();
        share.clearFocus();

        if (cost.getTag() instanceof TextWatcher) {
            //不断复用，造成之前设置的监听影响到其他的item
            cost.removeTextChangedListener((TextWatcher) cost.getTag());
        }

        if (share.getTag() instanceof TextWatcher) {
            //不断复用，造成之前设置的监听影响到其他的item
            share.removeTextChangedListener((TextWatcher) share.getTag());
        }

        // A value of 1 locks the cost field and greys its background. Otherwise both are restored,
        // because a recycled holder may have been locked earlier.
        if (isPriceUpdate == 1) {
            cost.setEnabled(false);
            setCost.setBackgroundColor(context.getResources().getColor(R.color.view_color));
        } else {
            cost.setEnabled(true);
            setCost.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // Values are read from dataList at the holder's position, not from the model argument. A
        // null cost defaults to 0 and is written back, so later reads and the watcher start from a
        // value.
        BigDecimal agentCost = dataList.get(holder.getPosition()).getCost();
        if (agentCost == null) {
            agentCost = new BigDecimal(0);
            dataList.get(holder.getPosition()).setCost(agentCost);
        }
        cost.setText(MoneyUtils.formatDecimal(agentCost));

        // A cashOutStatus of 1 labels the cost in 元. Any other value labels it as a percentage.
        setCost.setRightText(cashOutStatus == 1 ? "元" : "%");
        BigDecimal bigShare = dataList.get(holder.getPosition()).getShare();
        // A null share defaults to 100 and is stored back into the row.
        if (bigShare == null) {
            bigShare = new BigDecimal(100);
            dataList.get(holder.getPosition()).setShare(bigShare);
        }
        share.setText(MoneyUtils.formatDecimal(bigShare));
        // The position is read when the text changes, not at bind time. Empty text stores
        // BigDecimal(normalizeAmount(null)), and the BigDecimal constructor throws
        // NumberFormatException if the resulting string is not numeric.
        BaseTextWatcher costWather = new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dataList.get(holder.getPosition()).setCost(new BigDecimal(MoneyUtils.normalizeAmount(null)));
                } else {
                    dataList.get(holder.getPosition()).setCost(new BigDecimal(MoneyUtils.normalizeAmount(String.valueOf(s))));
                }
            }
        };
        BaseTextWatcher shareWather = new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dataList.get(holder.getPosition()).setShare(new BigDecimal(MoneyUtils.normalizeAmount(null)));
                } else {
                    // Share text is converted with formatAmount, while cost text above uses
                    // normalizeAmount. Either way the result must parse as a BigDecimal.
                    dataList.get(holder.getPosition()).setShare(new BigDecimal(MoneyUtils.formatAmount(String.valueOf(s))));
                }
            }
        };
        // The watchers are attached after setText, so filling the fields does not fire them. They
        // are stored in the tags so the next bind of this holder can remove them.
        cost.addTextChangedListener(costWather);
        cost.setTag(costWather);
        share.addTextChangedListener(shareWather);
        share.setTag(shareWather);
        TextView tvTips = (TextView) holder.getView(R.id.tv_tips);
        String id = model.getId();
        // A row shows its tip only when its id is in the map. Otherwise the tip is hidden and its
        // text cleared, so a recycled row does not show another row's error.
        if(errorTips.containsKey(id)){
            ErrorTipMsg errorTipMsg = errorTips.get(id);
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(errorTipMsg.getMsg());
        }else{
            tvTips.setVisibility(View.GONE);
            tvTips.setText("");
        }

    }

    /**
     * The map's contents are replaced, not merged, and every row is rebound so tips appear or
     * disappear together.
     */
    public void setErrorTips(Map<String, ErrorTipMsg> bpErrorMap) {
        //每次重新设置，把之前的清空
        errorTips.clear();
        errorTips.putAll(bpErrorMap);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_settlement;
    }

    /**
     * beforeTextChanged/onTextChanged 为空实现的 TextWatcher 基类，
     * 子类只需实现 afterTextChanged
     */
    public abstract class BaseTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
