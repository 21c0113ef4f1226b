/*
 * Collects one file for each required document before the applicant moves on. The document list is
 * read from ShareDataStore, sorted by numeric item id and shown in a grid. Tapping a cell opens
 * ChooseImageActivity with the cell's position as the request code, and onActivityResult uses that
 * code to store the returned file path on the same entry. The next button saves the list back,
 * marks the step done in QueryStatusCache and opens BasicDataActivity. The shared isShow flag is
 * set on each cell tap and cleared in onDestroy.
 */
package com.albeza.albeza_v2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.adapter.PaperFileAdapter2;
import com.albeza.albeza_v2.model.PaperFile;
import com.albeza.albeza_v2.util.QueryStatusCache;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2.view.ScrollGridView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 补充/完善资料页
 */
public class PapersActivity extends ABBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TitleBar.OnLeftClickListener {

	private ScrollGridView gridView;
	private Button nextButton;
	private List<PaperFile> papers = new ArrayList<>();
	private PaperFileAdapter2 adapter;
	private PaperFile currentPaper;
	private String filePath;
	private TitleBar titleBar;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_complete_papers;
	}

	@Override
	protected void initViews() {
		gridView = (ScrollGridView) getViewById(R.id.gv_papers);
		nextButton = (Button) getViewById(R.id.btn_papers_next);
		titleBar = (TitleBar) getViewById(R.id.tb_paper);
	}

	@Override
	protected void eventOnClick() {
		titleBar.setLeftOnClickListener(this);
		adapter = new PaperFileAdapter2(this);
		//从共享首选项中读取资料列表
		papers = ShareDataStore.getList("PaperFile");
		//对集合按照分类ID进行排序
		Collections.sort(papers, new Comparator<PaperFile>() {
			@Override
			public int compare(PaperFile lhs, PaperFile rhs) {
				// Ids are compared as integers, so "10" sorts after "9" rather than before it as
				// plain strings would; a non-numeric id throws.
				return Integer.valueOf(lhs.getItemId()).compareTo(Integer.valueOf(rhs.getItemId()));
			}
		});

		adapter.setData(papers);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		nextButton.setOnClickListener(this);
	}

	/**
	 * 保存上传的资料文件
	 */
	public void savePapers() {
		long time1 = System.currentTimeMillis();
		Intent intent = new Intent();
		// The first entry without a file stops the save and names the missing document; nothing is
		// stored in that case.
		for (int i = 0; i < papers.size(); i++) {
			String filePath = papers.get(i).getFilePath();
			String tipName = papers.get(i).getTipName();
			if (filePath == null) {
				showToast("请上传" + tipName + " 的证件资料");
				setResult(RESULT_OK, intent);
				return;
			}
		}
		long time2 = System.currentTimeMillis();
		// Integer division reports whole seconds, e.g. 1500 ms logs 1.
		Log.d("paper", "图片耗时1:" + (time2 - time1) / 1000 + "秒");
		//缓存到共享首选项
		ShareDataStore.saveList(papers, "PaperFile");
		//记录完善资料状态
		QueryStatusCache.getInstance().setPaper("已完成");
		//跳转到基本资料页
		ActivityNavigator.startActivity(this, BasicDataActivity.class, null, 0);
		// Finishing here takes this screen off the back stack once BasicDataActivity has started.
		finish();
		long time3 = System.currentTimeMillis();
		Log.d("paper", "图片耗时2:" + (time3 - time1) / 1000 + "秒");
	}

	/** gridView成员的点击事件监听实现 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) { //参数position是指选中的item项的下标
		ShareDataStore.putValue("isShow", true);
		//根据点击的position位置，获取到gridView绑定的数据集合中该位置处的数据项
		currentPaper = papers.get(position);
		Bundle bundle = new Bundle();
		bundle.putInt("num", position);
		bundle.putString("photo",currentPaper.getPhoto());
		bundle.putString("tipName",currentPaper.getTipName());
		bundle.putString("remark",currentPaper.getRemark());
		bundle.putString("filePath",currentPaper.getFilePath());
		bundle.putString("itemId",currentPaper.getItemId());
		// The position doubles as the request code, which onActivityResult maps back to the list
		// entry.
		goActivityForResult(ChooseImageActivity.class, bundle, position);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_papers_next:
			savePapers();
			break;
		}
	}

	/** gridView被点击后返回到本页面的方法的处理实现 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (resultCode) {
		case Activity.RESULT_OK:
			break;
		default:
			return;
		}
		// The grid is refreshed even when no path came back.
		if (data != null) {
			filePath = data.getStringExtra("filePath");//从传回来的数据中取出filePath路径
			if (filePath != null) {
				currentPaper = papers.get(requestCode);//根据第一个参数int，获取到点击的那个条目
				currentPaper.setFilePath(filePath);//设置该条目的filePath为受传值
			}
			adapter.notifyDataSetChanged();//通知gridView更新数据
		}
	}

	@Override
	protected void onDestroy() {
		ShareDataStore.putValue("isShow", false);
		super.onDestroy();

	}

	@Override
	public void onLeftClick(View view) {
		finish();
	}

	/**
	 * 监听返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
