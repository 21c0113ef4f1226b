package com.albeza.albeza_v2.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.listener.SingleClickListener;

import java.util.List;

/**
 * Rows of type 0 use the header layout and are not bound here. Other rows are activity entries
 * grouped by group number. A divider goes before the first row of a new group, and a footer can go
 * after a group's last row.
 */
public class AddAgentHappyGiveAdapter extends BaseRecyclerAdapter<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean> {
	private HappyGiveActionListener listener;


	public AddAgentHappyGiveAdapter(@NonNull Context context, HappyGiveActionListener listener) {
		super(context);
		this.listener = listener;
	}


	public interface HappyGiveActionListener {
		void onSetPriceClick(int adapterPos, SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean happyGiveParentBean);

		void onFooterClick(int adapterPos, SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean happyGiveParentBean);
	}

	public List<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean> getItems() {
		return mDatas;
	}

	@Override
	public int getViewType2(int position) {
		// The bean carries its own view type, so convert and getItemLayoutId both follow
		// getViewType().
		return getItem(position).getViewType();
	}


	@Override
	public void bindItem(BaseViewHolder holder, SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean happyGiveParentBean, int adapterPos, int viewType) {
		switch (viewType) {
			case 0:

				break;
			case 1:
				holder.setText2(R.id.tv_agentBPName, happyGiveParentBean.getActivityTypeName());
				// The divider is shown (0 = VISIBLE) only when the previous row is a child of a
				// different group. A row right after a header never gets one (8 = GONE).
				SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean oldHappyGiveParentBean = getItem(adapterPos - 1);
				if (oldHappyGiveParentBean != null && !TextUtils.equals(happyGiveParentBean.getGroupNo(), oldHappyGiveParentBean.getGroupNo())
						&& oldHappyGiveParentBean.getViewType() != 0) {
					holder.setVisibility2(R.id.view_line, 0);
				} else {
					holder.setVisibility2(R.id.view_line, 8);
				}

				boolean showFooter = false;
				holder.setVisibility2(R.id.tv_set_price, 0);
				holder.setVisibility2(R.id.iv_more, 0);
				// The "设置返现" label needs both actCount > 1 and activityValueSameStatus "1". Every
				// other case gets "设置活动".
				if (happyGiveParentBean.getActCount() > 1) {
					holder.setText2(R.id.tv_set_price, TextUtils.equals("1", happyGiveParentBean.getActivityValueSameStatus())
							? "设置返现" : "设置活动");
				} else {
					holder.setText2(R.id.tv_set_price, "设置活动");
				}
				// A row ends its group when the next row has a different group number. For the
				// last row in the list, the row counts only if actCount > 1.
				if (adapterPos < mDatas.size() - 1) {
					SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean happyGiveNextBean = getItem(adapterPos + 1);
					if (!(TextUtils.equals(happyGiveParentBean.getGroupNo(), happyGiveNextBean.getGroupNo()))) {
						showFooter = true;
					}
				} else {
					if (happyGiveParentBean.getActCount() > 1) {
						showFooter = true;
					}
				}
				// The footer appears only on a group's last row, and only when status is "1" and
				// actCount > 1.
				if (showFooter && TextUtils.equals("1", happyGiveParentBean.getActivityValueSameStatus()) && happyGiveParentBean.getActCount() > 1) {
					holder.setVisibility2(R.id.ctl_footer, 0);
					holder.setOnClickListener2(R.id.ctl_footer, new SingleClickListener() {
						@Override
						protected void onSingleClick(View v) {
							listener.onFooterClick(adapterPos, happyGiveParentBean);
						}
					});
				} else {
					holder.setVisibility2(R.id.ctl_footer, 8);
				}

				holder.setOnClickListener2(R.id.tv_set_price, new SingleClickListener() {
					@Override
					protected void onSingleClick(View v) {
						listener.onSetPriceClick(adapterPos, happyGiveParentBean);
					}
				});

				holder.setOnClickListener2(R.id.iv_more, new SingleClickListener() {
					@Override
					protected void onSingleClick(View v) {
						listener.onSetPriceClick(adapterPos, happyGiveParentBean);
					}
				});

				TextView textView = holder.getView(R.id.checkbox);
				// The drawable is reset from the bean on every bind because holders are reused
				// across rows.
				textView.setBackgroundDrawable(happyGiveParentBean.isChecked() ? context.getResources().getDrawable(R.drawable.et_check) : context.getResources().getDrawable(R.drawable.et_nocheck));
				textView.setOnClickListener(view -> onCheckClick(happyGiveParentBean, textView, view));

				// Tapping the name toggles the row exactly like tapping the checkbox.
				holder.setOnClickListener2(R.id.tv_agentBPName, new SingleClickListener() {
					@Override
					protected void onSingleClick(View v) {
						happyGiveParentBean.setChecked(!happyGiveParentBean.isChecked());
						if (happyGiveParentBean.isChecked()) {
							textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.et_check));
						} else {
							textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.et_nocheck));
						}
						notifyDataSetChanged();
					}
				});

				break;
		}
	}

	/**
	 * This flips the bean's checked flag and updates this row's drawable at once. It then rebinds
	 * the whole list.
	 */
	private void onCheckClick(SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean happyGiveParentBean, TextView textView, View v) {
		happyGiveParentBean.setChecked(!happyGiveParentBean.isChecked());
		if (happyGiveParentBean.isChecked()) {
			textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.et_check));
		} else {
			textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.et_nocheck));
		}
		notifyDataSetChanged();
	}


	/**
	 * Only type 0 gets the header layout. Type 1 and any other value fall through to the child
	 * layout.
	 */
	@Override
	public int getLayoutId(int viewType) {
		switch (viewType) {
			case 0:
				return R.layout.item_add_agent_set_price_header;
		}

		return R.layout.item_add_agent_set_price_child;
	}

}
