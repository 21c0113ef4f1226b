/*
 * A ViewPager that sets its height to that of its tallest child rather than following the parent's
 * height spec. It reports the heights it finds while measuring to an optional ViewHeightListener.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
* 类名称：CustomViewPager
* 类描述：自定义的ViewPager，在里面添加一个自己自定义的监听事件
* 功能详细描述：getViewHeight(int)，主要是用于获取ViewPager中View的 高度
*/
public class CustomViewPager extends ViewPager {
	public interface ViewHeightListener {
		void getViewHeight(int height);
	}

	ViewHeightListener heightListener;

	public CustomViewPager(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Each child is measured with an unspecified height to get its natural size; the
			// listener hears every new maximum, so children of 100, 80 and 150 px report 100 and
			// then 150.
			child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int h = child.getMeasuredHeight();
			if (h > height) {
				height = h;
				if (heightListener != null) {
					heightListener.getViewHeight(h);
				}
			}
		}

		// The tallest height becomes an exact spec; with no children it is 0.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setIGetViewHeight(ViewHeightListener heightListener) {
		this.heightListener = heightListener;
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
