package com.albeza.albeza_v2.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.listener.SingleClickListener;

import java.util.List;

/**
 * Business-product rows grouped by team and group number. Checking or unchecking one row can
 * change other rows in the same team and group (see toggleChecked).
 */
public class AddAgentPriceAdapter extends BaseRecyclerAdapter<SuperAgentDetailInfo.DataBean.BpListParentBean> {
	private PriceActionListener listener;


	public AddAgentPriceAdapter(@NonNull Context context, PriceActionListener listener) {
		super(context);
		this.listener = listener;
	}


	public interface PriceActionListener {
		void onSetPriceClick(int adapterPos, SuperAgentDetailInfo.DataBean.BpListParentBean bpListParentBean);
	}

	public List<SuperAgentDetailInfo.DataBean.BpListParentBean> getItems() {
		return mDatas;
	}

	@Override
	public int getViewType2(int position) {
		return getItem(position).getViewType();
	}


	@Override
	public void bindItem(BaseViewHolder holder, SuperAgentDetailInfo.DataBean.BpListParentBean bpListParentBean, int adapterPos, int viewType) {
		switch (viewType) {
			case 0:
				SuperTextView stvAgentShowName = holder.getView(R.id.stv_agentShowName);
				// Header rows bind only the bean's header title.
				stvAgentShowName.setLeftString(bpListParentBean.getHeaderTitle());
				break;
			case 1:
				holder.setText2(R.id.tv_agentBPName, bpListParentBean.getAgentShowName());
				SuperAgentDetailInfo.DataBean.BpListParentBean oldBpListParentBean = getItem(adapterPos - 1);
				if (oldBpListParentBean != null && !TextUtils.equals(bpListParentBean.getGroupNo(), oldBpListParentBean.getGroupNo())
						&& oldBpListParentBean.getViewType() != 0) {
					holder.setVisibility2(R.id.view_line, 0);
				} else {
					holder.setVisibility2(R.id.view_line, 8);
				}
				// Rows with no group number always offer set-price. Grouped rows offer it only
				// when allowIndividualApply is "1".
				if (TextUtils.isEmpty(bpListParentBean.getGroupNo())) {
					holder.setVisibility2(R.id.tv_set_price, 0);
					holder.setVisibility2(R.id.iv_more, 0);
				} else {
					holder.setVisibility2(R.id.tv_set_price, TextUtils.equals("1", bpListParentBean.getAllowIndividualApply()) ? 0 : 8);
					holder.setVisibility2(R.id.iv_more, TextUtils.equals("1", bpListParentBean.getAllowIndividualApply()) ? 0 : 8);
				}
				holder.setOnClickListener2(R.id.tv_set_price, new SingleClickListener() {
					@Override
					protected void onSingleClick(View v) {
						listener.onSetPriceClick(adapterPos, bpListParentBean);
					}
				});

				holder.setOnClickListener2(R.id.iv_more, new SingleClickListener() {
					@Override
					protected void onSingleClick(View v) {
						listener.onSetPriceClick(adapterPos, bpListParentBean);
					}
				});

				TextView textView = holder.getView(R.id.checkbox);
				textView.setBackgroundDrawable(bpListParentBean.isChecked() ? context.getResources().getDrawable(R.drawable.et_check) : context.getResources().getDrawable(R.drawable.et_nocheck));
				textView.setOnClickListener(view -> onCheckClick(bpListParentBean, textView, view));

				holder.setOnClickListener2(R.id.tv_agentBPName, new SingleClickListener() {
					@Override
					protected void onSingleClick(View v) {
						toggleChecked(bpListParentBean, textView);
					}
				});
				break;
		}
	}

	private void onCheckClick(SuperAgentDetailInfo.DataBean.BpListParentBean bpListParentBean, TextView tv_check, View v) {
		toggleChecked(bpListParentBean, tv_check);
	}

	/**
	 * The bean's flag is flipped first, so the rules below see the new state.
	 */
	private void toggleChecked(SuperAgentDetailInfo.DataBean.BpListParentBean bpListParentBean, TextView tv_check) {
		bpListParentBean.setChecked(!bpListParentBean.isChecked());
		// Unchecking an individually applicable row with actCount > 1 also unchecks every other
		// checked row that has the same team id and group number but a different bp id.
		if (TextUtils.equals("1", bpListParentBean.getAllowIndividualApply()) && !bpListParentBean.isChecked() && bpListParentBean.getActCount() > 1) {
			for (SuperAgentDetailInfo.DataBean.BpListParentBean bpParentBean : mDatas) {
				if (TextUtils.equals(bpListParentBean.getTeamId(), bpParentBean.getTeamId())
						&& TextUtils.equals(bpListParentBean.getGroupNo(), bpParentBean.getGroupNo())
						&& !TextUtils.equals(bpListParentBean.getBpId(), bpParentBean.getBpId())
						&& bpParentBean.isChecked()) {
					bpParentBean.setChecked(false);
				}
			}

		}
		if (bpListParentBean.isChecked()) {
			tv_check.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.et_check));
		} else {
			tv_check.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.et_nocheck));
		}
		// Checking a row that is not individually applicable also checks every unchecked,
		// individually applicable row in the same team and group. The tapped row itself never
		// matches the "1" test.
		if (bpListParentBean.isChecked() && !TextUtils.equals("1", bpListParentBean.getAllowIndividualApply())) {
			for (SuperAgentDetailInfo.DataBean.BpListParentBean bpParentBean : mDatas) {
				if (TextUtils.equals(bpParentBean.getTeamId(), bpListParentBean.getTeamId())
						&& TextUtils.equals(bpParentBean.getGroupNo(), bpListParentBean.getGroupNo())
						&& TextUtils.equals("1", bpParentBean.getAllowIndividualApply())
						&& !bpParentBean.isChecked()) {
					bpParentBean.setChecked(bpListParentBean.isChecked());
				}
			}

		}
		// Other rows' flags may have changed, and tv_check covers only the tapped row, so the
		// whole list is rebound.
		notifyDataSetChanged();
	}


	@Override
	public int getLayoutId(int viewType) {
		switch (viewType) {
			case 0:
				return R.layout.item_add_agent_set_price_header;
		}

		return R.layout.item_add_agent_set_price_child;
	}

}
