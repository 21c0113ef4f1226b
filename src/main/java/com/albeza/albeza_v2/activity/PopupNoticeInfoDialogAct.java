/*
 * Shows notices one at a time in a centred dialog window. The notices arrive as a serialized list
 * under "dataSerializable". currentIndex walks the list: "next" steps forward and swaps in the
 * "知道了" button at the last notice. "Skip all" stores true under "<userNo>_<ntId>" in
 * ShareDataStore for every notice and deletes each from NewsDao. "More" does that for the current
 * notice only and opens WebViewActivity. Both "skip all" and "know" close the dialog with result
 * code 103.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.base.lib.util.KeyboardUtils;

import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.NewsDao;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

public class PopupNoticeInfoDialogAct extends ABBaseActivity implements View.OnClickListener{
	private List<NoticeInfo.DataBean> notices;
	private TextView titleText;
	private TextView contentText;// 消息内容块
	private TextView contentMoreView;// 查看更多
	private TextView skipAllView;// 忽略全部
	private TextView nextView;// 下一条
	private TextView knowView;// 知道了
	private LinearLayout buttonLayout;

	private int currentIndex = 0;// 当前条索引
	private int noticeCount = 0;// 消息总数

	@Override
	protected int getLayoutId() {
		Window dialogWindow = getWindow();
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		// The width is three quarters of the screen after integer division: a 1080-pixel screen
		// gives 270 * 3 = 810. The height wraps the content.
		int deviceWidth = KeyboardUtils.getScreenWidth(activity) / 4;
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = deviceWidth*3;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;

		dialogWindow.setAttributes(lp);
		return R.layout.activity_popup_notice_info_dialog;
	}

	@Override
	protected void initViews() {
		// The list must hold at least one notice, because index 0 is shown right away.
		notices = (List<NoticeInfo.DataBean>) getIntent().getSerializableExtra("dataSerializable");

		titleText = (TextView) getViewById(R.id.tv_title);
		contentText = (TextView) getViewById(R.id.tv_content);
		contentMoreView = (TextView) getViewById(R.id.tv_content_more);
		skipAllView = (TextView) getViewById(R.id.tv_skipall);
		nextView = (TextView) getViewById(R.id.tv_next);
		knowView = (TextView) getViewById(R.id.tv_know);
		buttonLayout = (LinearLayout) getViewById(R.id.ll_buttlinear01);

		noticeCount = notices.size();// 消息总数
		// With several notices, the button row shows "下一条" with a "(1/n)" counter. A single notice
		// shows only the know button.
		if (noticeCount > 1) {
			buttonLayout.setVisibility(View.VISIBLE);
			knowView.setVisibility(View.GONE);
			String temp = "<font color=\"#1d1e21\">下一条</font><font color=\"#999999\">("+ 1 + "/" + noticeCount + ")</font>";
			nextView.setText(Html.fromHtml(temp));// 下一条
		} else {
			buttonLayout.setVisibility(View.GONE);
			knowView.setVisibility(View.VISIBLE);// 知道了
		}
		NoticeInfo.DataBean itemInfo = notices.get(0);// 当前消息源
		titleText.setText(itemInfo.getTitle());
		String tempStr = itemInfo.getContent();
		// Tags are stripped, then all whitespace is removed. &nbsp; is turned into a space last,
		// so those spaces survive: "<p>a b&nbsp;c</p>" becomes "ab c". Text longer than 150
		// characters is cut to 150 plus "...".
		tempStr = tempStr.replaceAll("<[^<>]*?>", "");
		tempStr = tempStr.replaceAll("</[^<>]*?>", "");
		tempStr = tempStr.replaceAll("\\s+", "");
		tempStr = tempStr.replaceAll("&nbsp;"," ");
		if (tempStr.length() > 150){
			tempStr = tempStr.substring(0,150) + "...";
		}
		contentText.setText(tempStr);// 消息内容
	}

	@Override
	protected void eventOnClick() {
		skipAllView.setOnClickListener(this);
		nextView.setOnClickListener(this);
		knowView.setOnClickListener(this);
		contentMoreView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_skipall:// 忽略全部
				// Covers every notice in the list, not only the ones viewed, using the current
				// user's number for both the key and the deletion.
				for (int index = 0; index < noticeCount; index++) {
					NoticeInfo.DataBean temp = notices.get(index);
					String ntId = temp.getNt_id();// 消息的唯一标识
					String userNo = String.format("%s_%s", UserInfo.getUserInfo2SP().getUserNo(), ntId);
					ShareDataStore.putValue(userNo, true);
					NewsDao.deleteNews(UserInfo.getUserInfo2SP().getUserNo(), ntId);
				}
				SystemClock.sleep(200) ;
				setResult(103);
				finish();
				break;
			case R.id.tv_next:// 下一条
				// Trace with 3 notices: the first tap moves to index 1 and shows "(2/3)". The
				// second tap reaches 2, where 3 - 2 > 1 fails, so the index stays at 2 and the row
				// gives way to the know button. With 2 notices, the first tap goes straight to
				// that branch.
				++currentIndex;
				if (currentIndex <= noticeCount) {
					if (noticeCount - currentIndex > 1) {
						String temp = "<font color=\"#1d1e21\">下一条</font><font color=\"#999999\">("+ (currentIndex + 1) + "/" + noticeCount + ")</font>";
						nextView.setText(Html.fromHtml(temp));// 下一条
					} else {
						currentIndex = noticeCount - 1;
						buttonLayout.setVisibility(View.GONE);
						knowView.setVisibility(View.VISIBLE);// 知道了
					}

					NoticeInfo.DataBean itemInfo = notices.get(currentIndex);// 当前消息源
					titleText.setText(itemInfo.getTitle());
					// Same cleanup and 150-character cut as in initViews, applied to the newly
					// shown notice.
					String tempStr = itemInfo.getContent();
					tempStr = tempStr.replaceAll("<[^<>]*?>", "");
					tempStr = tempStr.replaceAll("</[^<>]*?>", "");
					tempStr = tempStr.replaceAll("\\s+", "");
					tempStr = tempStr.replaceAll("&nbsp;"," ");
					if (tempStr.length() > 150){
						tempStr = tempStr.substring(0,150) + "...";
					}
					contentText.setText(tempStr);// 消息内容
				}
				break;
			case R.id.tv_know:
				setResult(103);
				finish();
				break;
			case R.id.tv_content_more:// 查看更多
				// Marks only the current notice read and opens the web view. The full content
				// travels through PrefsManager "news_content", not the bundle, and the dialog
				// stays open.
				if (currentIndex < noticeCount) {
					NoticeInfo.DataBean itemInfo = notices.get(currentIndex);// 当前消息源
					String ntId = itemInfo.getNt_id();// 消息的唯一标识
					String userNo = String.format("%s_%s", UserInfo.getUserInfo2SP().getUserNo(), ntId);
					ShareDataStore.putValue(userNo, true);
					NewsDao.deleteNews(UserInfo.getUserInfo2SP().getUserNo(), ntId);

					// 跳转到内容详情页面
					String url = itemInfo.getLink();
					String content = itemInfo.getContent();

					Bundle bundle = new Bundle();
					bundle.putString("title", "消息详情");
					bundle.putString("intent_flag", "news_center");
					bundle.putString("link", url);
					PrefsManager.putString("news_content", content);
					goActivity(WebViewActivity.class, bundle);
				}
				break;
		}
	}
}
