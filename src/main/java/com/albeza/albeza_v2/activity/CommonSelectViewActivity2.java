/*
 * Shows a choice list whose entries come from a remote call, and returns the tapped entry to the
 * caller. initViews reads select_key. A value of "1" loads the top-level items as name/code pairs;
 * any other value loads only the child items of the entry whose code equals select_key_value. The
 * onSuccess callback fills titles and values, and addOptions turns each pair into a
 * CustomChooseView row. A tap marks that row selected before returnResult sends back sys_Name and
 * sys_Value and finishes.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.rpc.MerchantProto;

import com.albeza.albeza_v2.remote.RecordListTask;
import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 *      1（select_key == "1"） 从接口中获取一级列表数据
 *      2（其他） 根据select_key_value 从接口中获取对应的二级列表数据
 * @Description:通用选择列表
 */
public class CommonSelectViewActivity2 extends ABBaseActivity implements View.OnClickListener {
	private TitleBar titleBar; //标题
	private LinearLayout contentLayout;

	// key
	private List<String> titles ;
	private List<String> values ;

	/**
	 * Parent code whose children are listed in the second mode; it stays empty in the first mode.
	 */
	private String selectedValue = "";
	private final int firstMode = 1;
	private final int secondMode = 2;

	private void returnResult(){
		Intent intent = new Intent();

		CustomChooseView v;
		for(int i=0; i< contentLayout.getChildCount(); i++){
			 v = (CustomChooseView) contentLayout.getChildAt(i);
			 if(v.getIsSelected()){
				 intent.putExtra("sys_Name", v.getLeftTitle());
				 intent.putExtra("sys_Value", (String)v.getTag(R.id.tag_select));
			 }
		}

		setResult(RESULT_OK, intent);
		finish();
	}

	private void selectItem(int pos){
		CustomChooseView v;
		for(int i=0; i< contentLayout.getChildCount(); i++){
			v = (CustomChooseView) contentLayout.getChildAt(i);
			if(i==pos){
				v.setIsSelected(true);
			}else{
				v.setIsSelected(false);
			}
		}
	}

	private void addOptions() {
		String name;
		String value;
		int size = titles.size();
		for (int i = 0; i < size; i++) {
			name = titles.get(i);
			value = values.get(i);
			CustomChooseView v = new CustomChooseView(activity);
			v.setTitle(name);
			// The plain tag is the row index that onClick hands to selectItem; tag_select carries
			// the code read back by returnResult.
			v.setTag(i);
			v.setTag(R.id.tag_select, value);
			v.setOnClickListener(this);
			contentLayout.addView(v);
		}
	}

	@Override
	protected void eventOnClick() {
	}

	@Override
	public void onClick(View v) {
		if(v.getTag() != null){
			selectItem((Integer)v.getTag());
		}
		returnResult();
	}

	@Override
	protected void initViews() {
		titles = new ArrayList<>();
		values = new ArrayList<>();
		titles.clear();
		values.clear();
		titleBar = (TitleBar) getViewById(R.id.title_bar);
		titleBar.setTiteTextView("选择");
		contentLayout = (LinearLayout)getViewById(R.id.layout_content);

		if (extras != null) {
			// A missing key defaults to empty, which falls into the second mode. With no extras at
			// all, nothing is loaded and the list stays empty.
			String selectType = extras.getString("select_key", "");
			if (TextUtils.equals(selectType, "1")) {
				loadData(firstMode);
			} else {
				selectedValue = extras.getString("select_key_value", "");
				loadData(secondMode);
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_dallot_selectview;
	}

	@Override
	protected void loadData(final int taskId) {
		// Both callbacks dismiss the progress indicator. On error, no rows are added.
		showProgress();
		RecordListTask.builder()
				.setTag("AcqMerMccBuilder")
				.setCallBack(new RecordListTask.ResultCallBack() {
					@Override
					public void onError(Object tag, String result) {
						dismissProgress();
						showToast(result);
					}
					@Override
					public void onSuccess(Object tag, List<MerchantProto.MccItem> mccItems) {
						dismissProgress();
						for (int i = 0; i < mccItems.size(); i++) {
							MerchantProto.MccItem mccItem = mccItems.get(i);
							String mccCode = mccItem.code; // value
							String mccName = mccItem.name;
							if (taskId == firstMode) {
								titles.add(mccName);
								values.add(mccCode);
							} else if (TextUtils.equals(mccCode, selectedValue)) {
								// 只展开选中项的二级数据
								MerchantProto.MccItem[] fs = mccItem.items;
								// For example, with select_key_value "A" only the children of the
								// item coded "A" become rows. The break stops after the first
								// match, and if no code matches, the lists stay empty.
								for (int j = 0; j < fs.length; j++) {
									MerchantProto.MccItem f = fs[j];
									titles.add(f.name);
									values.add(f.code);
								}
								break;
							}
						}
						// Runs once per successful load, after the lists are complete, and even
						// when they are empty.
						addOptions();
					}
				})
				.build()
				.execute();
	}

}
