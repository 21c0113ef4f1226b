/*
 * A banner carousel: a CustomViewPager for the pages plus a RadioGroup of indicator dots, kept in
 * step in both directions. setAdapter builds one dot per page, binds the adapter and starts a
 * background thread that advances the page every five seconds through a Handler; setDatas later
 * replaces the banners and the dots. The thread is stopped on detach and restarted on attach once
 * an adapter exists. Heights measured by the pager are passed on to an optional
 * DisplayHeightListener.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.rpc.IdCardMessages;
import com.albeza.albeza_v2.adapter.SaleBannerPagerAdapter;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

/**
 * 类名称：CustomDisplayView
 * 类描述：自定义的广告页面的ViewPager
 */
public class CustomDisplayView extends RelativeLayout {

	private View rootView;
	private CustomViewPager viewPager;
	private RadioGroup radioGroup;
	private int pageCount;
	private SaleBannerPagerAdapter adapter;

	public interface DisplayHeightListener {
		void getHeight(int height);
	}

	private DisplayHeightListener heightListener;
	private Thread autoScrollThread;

	public CustomDisplayView(Context context) {
		super(context);
		initView(context);
	}

	private void bindListeners() {
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			// Relies on dot i being child i of the group; checking it fires the group listener,
			// which requests the same page again.
			public void onPageSelected(int arg0) {
				RadioButton btn = (RadioButton) radioGroup.getChildAt(arg0);
				btn.setChecked(true);
			}
		});
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// setAdapter and setDatas give each dot its page index as its id, which is what
				// lets a checked id be used directly as a page number.
				viewPager.setCurrentItem(checkedId);
			}
		});
	}

	private void initView(Context context) {
		rootView = View.inflate(getContext(), R.layout.sale_viewpager, this);
		viewPager = (CustomViewPager) rootView.findViewById(R.id.display_viewpager);
		radioGroup = (RadioGroup) rootView.findViewById(R.id.vp_radiogroup);

		bindListeners();
	}

	// 每5秒自动切换到下一页，到最后一页后回到第一页
	private void startAutoScroll() {
		// Bound to the calling thread's looper, so the pager is changed on that thread, not on the
		// background thread that sends the messages.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Integer i = (Integer) msg.obj;
				viewPager.setCurrentItem(i);
			}
		};

		// Stopping any previous thread first keeps at most one scrolling thread per view.
		stopAutoScroll();
		autoScrollThread = new Thread(new Runnable() {
			@Override
			public void run() {
				int i = 0;
				while (true) {
					Message msg = Message.obtain();
					// Posts the current index and then advances it, wrapping at pageCount: with 3
					// pages the sequence is 0, 1, 2, 0 and so on. Because pageCount is read on
					// every pass, a new count set by setDatas applies at the next wrap check.
					msg.obj = i++;
					if (i >= pageCount) {
						i = 0;
					}
					handler.sendMessage(msg);

					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						// An interrupt from stopAutoScroll surfaces at this sleep and ends the
						// thread.
						return;
					}
				}
			}
		});
		autoScrollThread.start();
	}

	private void stopAutoScroll() {
		if (autoScrollThread != null) {
			autoScrollThread.interrupt();
			autoScrollThread = null;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resumes scrolling after a detach and re-attach, but only once setAdapter has run and no
		// thread is running.
		if (adapter != null && autoScrollThread == null) {
			startAutoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopAutoScroll();
		super.onDetachedFromWindow();
	}

	public CustomViewPager getDisPager() {
		return viewPager;
	}

	/**
	 * Must run before setDatas, which calls into the stored adapter.
	 */
	public void setAdapter(SaleBannerPagerAdapter adapter) {
		this.adapter = adapter;
		pageCount = adapter.getCount();
		for (int i = 0; i < pageCount; i++) {
			RadioButton rb = new RadioButton(getContext());
			rb.setButtonDrawable(R.drawable.radio_selector);
			rb.setId(i);
			rb.setPadding(3, 0, 3, 0);
			radioGroup.addView(rb);
		}
		radioGroup.check(0);
		viewPager.setAdapter(this.adapter);
		viewPager.setIGetViewHeight(new CustomViewPager.ViewHeightListener() {
			@Override
			public void getViewHeight(int height) {
				if (heightListener != null) {
					heightListener.getHeight(height);
				}
			}
		});
		startAutoScroll();
	}

	/**
	 * Rebuilds the dots from the banner list before handing the list to the adapter, then re-reads
	 * the page count that the running thread wraps at.
	 */
	public void setDatas(List<IdCardMessages.PersonInfo2> banners) {
		radioGroup.removeAllViews();
		for (int i = 0; i < banners.size(); i++) {
			RadioButton rb = new RadioButton(getContext());
			rb.setButtonDrawable(R.drawable.radio_selector);
			rb.setId(i);
			rb.setPadding(3, 0, 3, 0);
			radioGroup.addView(rb);
		}
		radioGroup.clearCheck();
		radioGroup.check(0);
		adapter.setBanners(banners);
		pageCount = adapter.getCount();
	}

	public void setOnGetViewHeightListener(DisplayHeightListener heightListener) {
		this.heightListener = heightListener;
	}
}
