/*
 * Order query screen that toggles between a filter form and a result list in one layout. The title
 * bar's right label doubles as state: while the form is shown it reads "重置" and clears the two
 * time fields, and while results are shown it reads "查询" and returns to the form. Confirming hides
 * the form, shows the results and copies the chosen times into fields; the radio group keeps the
 * chosen status in status. The list is filled with five identical OrderResult entries when events
 * are wired.
 */
package com.albeza.albeza_v2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.albeza.albeza_v2.adapter.OrderResultAdapter;
import com.albeza.albeza_v2.model.OrderResult;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单查询页面
 */
public class OrderQueryActivity extends ABBaseActivity implements TitleBar.OnRightClickListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

	private TitleBar titleBar;
	private RadioGroup statusGroup;
	private Button confirmButton;
	private TextView startTimeText;
	private TextView endTimeText;
	private LinearLayout queryLayout; 				//查询条件
	private LinearLayout resultLayout; 				//查询结果
	private ListView resultList;					//查询结果视图
	private String startTime;
	private String endTime;
	private String status;
	private String rightText;
	private OrderResultAdapter adapter;
	private List<OrderResult> results;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_query;
	}

	@Override
	protected void initViews() {
		titleBar = (TitleBar) getViewById(R.id.tb_order_query);
		statusGroup = (RadioGroup) getViewById(R.id.rg_order_status);
		confirmButton = (Button) getViewById(R.id.btn_order_confirm);
		startTimeText = (TextView) getViewById(R.id.tv_order_start_time);
		endTimeText = (TextView) getViewById(R.id.tv_order_end_time);
		queryLayout = (LinearLayout) getViewById(R.id.ll_order_query);
		resultLayout = (LinearLayout) getViewById(R.id.layout_result);
		resultList = (ListView) getViewById(R.id.lv_order_result);
	}

	@Override
	protected void eventOnClick() {
		titleBar.setRightTextView("重置");
		titleBar.setRightTextColor(R.color.unify_grounding_white);
		titleBar.setShowRight(View.VISIBLE);
		titleBar.setRightOnClickListener(this);

		statusGroup.setOnCheckedChangeListener(this);
		// Clicking the first radio fires onCheckedChanged because the listener is already set, so
		// status has a value before any confirm; these two lines must stay in this order.
		statusGroup.getChildAt(0).performClick();
		confirmButton.setOnClickListener(this);
		// Both time fields get pickers from DateUtil with the same mode argument.
		DateUtil.bindTimePicker(this, startTimeText, 0);
		DateUtil.bindTimePicker(this, endTimeText, 0);

		adapter = new OrderResultAdapter(this);
		results = new ArrayList<>();
		for (int i=0; i<5; i++) {
			OrderResult result = new OrderResult("张三","超级刷","待进件");
			results.add(result);
		}
		adapter.setResults(results);
		resultList.setAdapter(adapter);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only these two ids change status; any other id leaves the previous value.
		switch (checkedId) {
		case R.id.rbtn_order_into:
			status = "待进件";
			break;

		case R.id.rbtn_order_complete:
			status = "完成";
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_order_confirm:
			queryLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.VISIBLE);
			// Switching the label to "查询" makes the next right tap go back to the form.
			titleBar.setRightTextView("查询");
			titleBar.setRightTextColor(R.color.unify_grounding_white);
			startTime = startTimeText.getText().toString();
			endTime = endTimeText.getText().toString();
			break;
		}
	}

	@Override
	public void onRightClick(View view) {
		// The current label decides the action; the two checks never both match, since only one
		// label is set at a time.
		rightText = titleBar.getRightText();
		if ("重置".equals(rightText)) {
			startTimeText.setText("");
			endTimeText.setText("");
		}
		if ("查询".equals(rightText)) {
			queryLayout.setVisibility(View.VISIBLE);
			resultLayout.setVisibility(View.GONE);
			titleBar.setRightTextView("重置");
			titleBar.setRightTextColor(R.color.unify_grounding_white);
		}

	}

}
