/*
 * Shows a tappable list built from two parallel string arrays passed in the launch extras, and
 * returns the tapped entry to the caller. initViews copies the arrays into titles and values.
 * eventOnClick turns each pair into a CustomChooseView row. onClick marks the tapped row selected,
 * then returnResult reads it back and finishes.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonSelectViewActivity extends ABBaseActivity implements View.OnClickListener {
	private TitleBar titleBar; //标题
	private LinearLayout contentLayout;

	// key
	private List<String> titles ;
	/**
	 * Parallel to titles: entry i is the value returned when row i is tapped, so this list needs
	 * at least as many entries as titles.
	 */
	private List<String> values ;
	
	private void returnResult(){
		Intent intent = new Intent();
		
		CustomChooseView v;
		for(int i=0; i< contentLayout.getChildCount(); i++){
			 v = (CustomChooseView) contentLayout.getChildAt(i);
			 // After a tap, selectItem leaves only the tapped row selected, so one name/value pair
			 // is written. With no selected row, the result carries no extras.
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
	
	@Override
	protected void eventOnClick() {
		String name;
		String value;
		int size = titles.size();
		for (int i = 0; i < size; i++) {
			name = titles.get(i);
			value = values.get(i);
			// Reads the lists filled in initViews, so it must run after it. The plain tag holds
			// the row index for onClick, and tag_select holds the value for returnResult.
			CustomChooseView v = new CustomChooseView(activity);
			v.setTitle(name);
			v.setTag(i);
			v.setTag(R.id.tag_select, value);
			v.setOnClickListener(this);

			contentLayout.addView(v);

		}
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
			String[] titlesAll = extras.getStringArray("select_key");
			titles.addAll(Arrays.asList(titlesAll));

			String[] valuesAll = extras.getStringArray("select_key_value");
			values.addAll(Arrays.asList(valuesAll));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_dallot_selectview;
	}

	@Override
	protected void loadData(int taskId) {

	}

}
