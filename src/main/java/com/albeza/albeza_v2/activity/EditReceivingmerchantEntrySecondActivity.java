/*
 * Builds a screen of five option rows in code, alternating between two row layouts, plus an entry
 * button, and both tap handlers only show a toast.
 */
package com.albeza.albeza_v2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_kqb.R;

public class EditReceivingmerchantEntrySecondActivity extends ABBaseActivity implements View.OnClickListener{
	
	private LinearLayout contentLayout;
	
	private Button intoEntryButton;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_edit_receivingmerchant_entry_second;
	}

	@Override
	protected void eventOnClick() {
		// Clearing first stops repeated calls from stacking extra rows.
		contentLayout.removeAllViews();
		// Even indexes 0, 2 and 4 use item_option1 with a tappable tip tagged by its index; odd
		// indexes 1 and 3 use item_option2 with no listener.
		for (int i = 0; i < 5; i++) {
			if (i % 2 == 0) {
				View childView = View.inflate(activity, R.layout.item_option1,
						null);
				TextView selectTip = (TextView) childView
						.findViewById(R.id.tv_selectTip);
				selectTip.setTag(i);
				selectTip.setOnClickListener(this);
				contentLayout.addView(childView);
			} else {
				View childView = View.inflate(activity, R.layout.item_option2,
						null);
				contentLayout.addView(childView);
			}
		}
	}

	@Override
	protected void initViews() {
		contentLayout = getViewById(R.id.layout_content);
		intoEntryButton = getViewById(R.id.btn_into_entry);
		intoEntryButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_selectTip:
			if (v.getTag() != null) {
				// The tag is the row index set while building rows, so taps show 0, 2 or 4.
				showToast(v.getTag()+"");
			}
			break;

		case R.id.btn_into_entry:// 立即进件
			showToast("立即进件");
			break;
		}
	}

}
