/*
 * Edits one cost and one share amount per service row for an agent and writes every change
 * straight back into dataList. A row not yet edited shows its own cost and share, or the parent's
 * values where its own are null, and binding copies that choice into the model. Once the text
 * changes, the watchers store the typed value and mark the row edited; from then on an empty field
 * stays null. fillDefaultValues applies the same fallback to a whole list. setErrorTips and
 * clearErrors maintain a per-id message map that each bind shows under its row.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.bean.ErrorTipMsg;
import com.albeza.albeza_v2.utils2.AmountInputFilter;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.SuperLabelEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettlementAdapter extends AgentShareHolder<AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean> {

	/**
	 * Error messages keyed by row id. A bind shows the message for its own model.getId(), or hides
	 * the tip view when there is none.
	 */
	Map<String, ErrorTipMsg> errorTips = new HashMap<>();

	public SettlementAdapter(Context context) {
		super(context);
	}

	/**
	 * Redraws only when there were tips to clear.
	 */
	public void clearErrors() {
		if (null != errorTips && !errorTips.isEmpty()) {
			errorTips.clear();

			notifyDataSetChanged();
		}
	}

	@Override
	public void convert(final ViewHolderWrapper holder, final AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean model) {
		SuperTextView sp_service_name = (SuperTextView) holder.getView(R.id.stv_ServiceName);
		sp_service_name.setLeftString("服务名称：" + model.getServiceName());

		// An isPriceUpdate of 1 disables the cost field and gives it the view_color background.
		// Any other value enables it with a white background. Both branches are needed because row
		// views are recycled.
		int is_price_update = model.getIsPriceUpdate();
		int cash_out_status = model.getCashOutStatus();

		SuperLabelEditText slet_primecost_amount = (SuperLabelEditText) holder.getView(R.id.slet_primecost_amount);
		SuperLabelEditText slet_share = (SuperLabelEditText) holder.getView(R.id.slet_percentage);

		final EditText et_primecost_amount = slet_primecost_amount.getEditText();
		final EditText et_percentage = slet_share.getEditText();

		// Input type and AmountInputFilter are set again on every bind, since the views may come
		// from another row.
		et_primecost_amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType
				.TYPE_NUMBER_FLAG_DECIMAL);
		et_percentage.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		et_primecost_amount.setFilters(new InputFilter[]{new AmountInputFilter()});
		et_percentage.setFilters(new InputFilter[]{new AmountInputFilter()});

		et_primecost_amount.clearFocus();
		et_percentage.clearFocus();

		// Drop the watchers attached when this row view was bound before
		if (et_primecost_amount.getTag() instanceof TextWatcher) {
			et_primecost_amount.removeTextChangedListener((TextWatcher) et_primecost_amount.getTag());
		}
		if (et_percentage.getTag() instanceof TextWatcher) {
			et_percentage.removeTextChangedListener((TextWatcher) et_percentage.getTag());
		}
		if (is_price_update == 1) {
			et_primecost_amount.setEnabled(false);
			slet_primecost_amount.setBackgroundColor(context.getResources().getColor(R.color.view_color));
		} else {
			et_primecost_amount.setEnabled(true);
			slet_primecost_amount.setBackgroundColor(context.getResources().getColor(R.color.white));
		}

		// The old watchers were removed above, and the new ones are added only after both setText
		// calls. Because of that order, filling the fields here does not trigger afterTextChanged
		// and does not mark the row edited.
		boolean aBoolean = model.isEdit();
		// The model is read through holder.getPosition() in dataList. For an unedited row with a
		// null cost, the parent's cost is used. For example, with a parent cost of 0.50 the field
		// shows 0.50 as formatted by MoneyUtils, and the row's cost is set to 0.50. An edited row
		// with a null cost shows an empty field.
		BigDecimal cost = dataList.get(holder.getPosition()).getCost();
		if (aBoolean) {
			et_primecost_amount.setText(cost == null ? "" : MoneyUtils.formatAmount(cost));
			dataList.get(holder.getPosition()).setCost(cost);
		} else {
			et_primecost_amount.setText(cost != null ? MoneyUtils.formatAmount(cost) : MoneyUtils.formatAmount(dataList.get
					(holder.getPosition()).getParentValue().getCost()));
			dataList.get(holder.getPosition()).setCost(cost != null ? cost : dataList.get(holder.getPosition()).getParentValue()
					.getCost());
		}

		// Unit label: a cashOutStatus of 1 shows "元", and any other value shows "%".
		slet_primecost_amount.setRightText(cash_out_status == 1 ? "元" : "%");

		// Share follows the same edited/parent rule as cost above.
		BigDecimal share = dataList.get(holder.getPosition()).getShare();
		if (aBoolean) {
			et_percentage.setText(share == null ? "" : MoneyUtils.formatAmount(share));
			dataList.get(holder.getPosition()).setShare(share);
		} else {
			et_percentage.setText(share != null ? MoneyUtils.formatAmount(share) : MoneyUtils.formatAmount(dataList.get(holder.getPosition()).getParentValue().getShare()));
			dataList.get(holder.getPosition()).setShare(share != null ? share : dataList.get(holder.getPosition()).getParentValue().getShare());
		}

		// Each watcher is stored in its EditText's tag so the next bind of this view can find and
		// remove it.
		CostTextWatcher costTextWatcher = new CostTextWatcher(holder);
		ShareTextWatcher shareTextWatcher = new ShareTextWatcher(holder);
		et_primecost_amount.addTextChangedListener(costTextWatcher);
		et_primecost_amount
				.setTag(costTextWatcher);
		et_percentage.addTextChangedListener(shareTextWatcher);
		et_percentage
				.setTag(shareTextWatcher);

		TextView tv_tips = (TextView) holder.getView(R.id.tv_tips);

		String id = model.getId();
		if (errorTips.containsKey(id)) {
			ErrorTipMsg errorTipMsg = errorTips.get(id);
			tv_tips.setVisibility(View.VISIBLE);
			tv_tips.setText(errorTipMsg.getMsg());
		} else {
			tv_tips.setVisibility(View.GONE);
			tv_tips.setText("");
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_list_settlement;
	}

	/**
	 * Stores the typed cost into whatever row the holder shows at the moment of the change. The
	 * text is passed through MoneyUtils.cleanAmount and parsed as a BigDecimal; an empty field
	 * stores null. Either way the row is marked edited, so later binds and fillDefaultValues stop
	 * filling it from the parent.
	 */
	class CostTextWatcher extends SimpleTextWatcher {
		final ViewHolderWrapper holder;

		CostTextWatcher(final ViewHolderWrapper holder) {
			this.holder = holder;
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (TextUtils.isEmpty(s)) {
				dataList.get(holder.getPosition()).setCost(null);
				dataList.get(holder.getPosition()).setEdit(true);
			} else {
				dataList.get(holder.getPosition()).setCost(new BigDecimal(MoneyUtils.cleanAmount(String.valueOf(s))));
				dataList.get(holder.getPosition()).setEdit(true);
			}
		}
	}

	/**
	 * Same as CostTextWatcher, but for the share field.
	 */
	class ShareTextWatcher extends SimpleTextWatcher {
		final ViewHolderWrapper holder;

		ShareTextWatcher(final ViewHolderWrapper holder) {
			this.holder = holder;
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (TextUtils.isEmpty(s)) {
				dataList.get(holder.getPosition()).setShare(null);
				dataList.get(holder.getPosition()).setEdit(true);
			} else {
				dataList.get(holder.getPosition()).setShare(new BigDecimal(MoneyUtils.cleanAmount(String.valueOf(s))));
				dataList.get(holder.getPosition()).setEdit(true);
			}
		}
	}

	/**
	 * Gives empty beforeTextChanged and onTextChanged, so the two watchers above only override
	 * afterTextChanged.
	 */
	public abstract class SimpleTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}
	}

	/**
	 * Returns a new list holding the same bean objects, so the beans in agentShareAll are changed
	 * too. Each unedited bean gets its parent's cost or share wherever its own is null; edited
	 * beans keep their values, including null. For example, an unedited bean with cost null, share
	 * 2 and parent cost 1 ends with cost 1 and share 2.
	 */
	public List<AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean> fillDefaultValues(List<AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean> agentShareAll) {
		List<AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean> agentShareList = new ArrayList<>(agentShareAll);
		for (int i = 0; i < agentShareList.size(); i++) {
			AgentDetailEditInfo2.DataBean.BpListBean.AgentShareBean shareBean = agentShareList.get(i);

			boolean aBoolean = shareBean.isEdit();
			BigDecimal cost = shareBean.getCost();
			BigDecimal share = shareBean.getShare();

			if (aBoolean) {
				shareBean.setCost(cost);
				shareBean.setShare(share);
			} else {
				cost = cost != null ? cost : shareBean.getParentValue().getCost();//取成本
				shareBean.setCost(cost);
				share = share != null ? share : shareBean.getParentValue().getShare();//取分润
				shareBean.setShare(share);
			}

			agentShareList.set(i, shareBean);
		}

		return agentShareList;
	}

	/**
	 * Replaces all tips with the entries of bpErrorMap and redraws every row. bpErrorMap must not
	 * be null, since HashMap.putAll throws on null.
	 */
	public void setErrorTips(Map<String, ErrorTipMsg> bpErrorMap) {
		if (null != errorTips) {
			errorTips.clear();
			errorTips.putAll(bpErrorMap);

			notifyDataSetChanged();
		}
	}
}
