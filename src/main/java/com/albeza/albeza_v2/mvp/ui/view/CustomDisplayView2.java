/*
 * Banner carousel made of an inflated pager and a radio group of indicator dots. The two listeners
 * keep them in step: a page change checks the dot at that index, and a checked dot moves the pager
 * to the page matching its id. setAdapter builds the dots and starts a background thread that,
 * every 5 seconds, hands the next page index to a Handler on the creating thread. Attaching to a
 * window restarts that loop and detaching stops it.
 */
package com.albeza.albeza_v2.mvp.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.adapter.BannerPagerAdapter2;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.view.CustomViewPager;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

public class CustomDisplayView2 extends RelativeLayout {
	private View view;
	private CustomViewPager disPager;
    private RadioGroup vpRadioGroup;
    private BannerPagerAdapter2 adapter;
	private int countPager;
    private onGetViewHeightListener listener;
	private Thread switchThread;
	private Handler switchHandler;

	public CustomDisplayView2(Context context) {
		super(context);
        InitView(context);
	}

	private void InitListener() {
        disPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Dots are added in page order, so the child index equals the page position.
				RadioButton v = (RadioButton) vpRadioGroup.getChildAt(position);
				v.setChecked(true);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
        vpRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// This works only because each dot's id is set to its loop index when the dots are
				// built.
				disPager.setCurrentItem(checkedId);
            }
		});
	}

	private void InitView(Context context) {
        // Passing this as root attaches the layout's views directly into this RelativeLayout.
        view = View.inflate(getContext(), R.layout.sale_viewpager2, this);
        disPager = view.findViewById(R.id.display_viewpager);
        vpRadioGroup = (RadioGroup) view.findViewById(R.id.vp_radiogroup);
        InitListener();
	}

    /**
	 * 自动切换
	 */
	@SuppressLint("HandlerLeak")
	private void SwitchViewPager() {
		// Stops any earlier loop first so only one thread ever posts page changes.
		stopSwitchViewPager();
		// The Handler binds to the calling thread's looper, so handleMessage and the ViewPager
		// update run there rather than on the worker.
		final android.os.Handler handler = new android.os.Handler() {
			@Override
			public void handleMessage(Message msg) {
				Integer position = (Integer) msg.obj;
				disPager.setCurrentItem(position);
			}
		};
		switchHandler = handler;
		switchThread = new Thread(new Runnable() {

			@Override
			public void run() {
				// The index is sent first and then advanced, wrapping at countPager; with 3 pages
				// the posts are 0, 1, 2, 0 and so on. The first post is sent at once, and
				// countPager is reread on every pass.
				int cur = 0;
				while (!Thread.currentThread().isInterrupted()) {
					Message msg = Message.obtain();
					msg.obj = cur;
					cur++;
					if (cur >= countPager) {
						cur = 0;
					}
					handler.sendMessage(msg);
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						// An interrupt during sleep clears the flag and throws, so this return
						// ends the loop; the while test covers interrupts arriving between sleeps.
						return;
					}
				}
			}
		});
		switchThread.start();
	}

	private void stopSwitchViewPager() {
		if (switchThread != null) {
			switchThread.interrupt();
			switchThread = null;
		}
		if (switchHandler != null) {
			// Dropping queued messages keeps an already-posted page switch from firing after the
			// loop stops.
			switchHandler.removeCallbacksAndMessages(null);
			switchHandler = null;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only when setAdapter has run and no loop exists, for example when the view is
		// attached again after a detach.
		if (adapter != null && switchThread == null) {
			SwitchViewPager();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stopped before super so no page switch is delivered to a detached view.
		stopSwitchViewPager();
		super.onDetachedFromWindow();
	}

    public CustomViewPager getDisPager() {
        return disPager;
    }

    /**
     * Must be called before setDatas, which uses the adapter stored here. Each call appends
     * buttons without clearing the group and restarts the auto-switch loop.
     */
    public void setAdapter(BannerPagerAdapter2 adapter) {
		this.adapter = adapter;
		countPager = adapter.getCount();
		for (int i = 0; i < countPager; i++) {
			RadioButton rb = new RadioButton(getContext());
			rb.setButtonDrawable(R.drawable.radio_selector);
			rb.setId(i);
			rb.setPadding(3, 0, 3, 0);
			vpRadioGroup.addView(rb);
		}
		vpRadioGroup.check(0);
		disPager.setAdapter(adapter);
		// Relays height reports from the pager to the outside listener, if one is set.
		disPager.setIGetViewHeight(new CustomViewPager.ViewHeightListener() {
            @Override
            public void getViewHeight(int viewHeight) {
                if (listener != null) {
                    listener.getHeight(viewHeight);
                }
            }
        });
		SwitchViewPager();
	}
    public void setDatas(List<BannerInfo.DataBean> bannerMsgs) {
        // Rebuilds the dots for the new list; unlike setAdapter, it does not restart the
        // auto-switch loop.
        vpRadioGroup.removeAllViews();
        for (int i = 0; i < bannerMsgs.size(); i++) {
            RadioButton rb = new RadioButton(getContext());
            rb.setButtonDrawable(R.drawable.radio_selector);
            rb.setId(i);
            rb.setPadding(3, 0, 3, 0);
            vpRadioGroup.addView(rb);
        }
        // RadioGroup keeps its checked id after its children are removed, so clearing it first
        // lets check(0) take effect on the new first dot.
        vpRadioGroup.clearCheck();
        vpRadioGroup.check(0);
        adapter.setBanners(bannerMsgs);
        // The loop reads this updated count on its next pass.
        countPager = adapter.getCount();

    }
    public interface  onGetViewHeightListener {
       void getHeight(int height);
    }
    public void setOnGetViewHeightListener(onGetViewHeightListener listener) {
        this.listener = listener;
    }
}
