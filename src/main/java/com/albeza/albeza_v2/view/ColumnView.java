/*
 * Inflates a layout holding a money label, a time label and a column image into this LinearLayout,
 * then lets callers set both texts and size the column image from a data value.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_kqb.R;

public class ColumnView extends LinearLayout {
	private View rootView;

	private TextView tv_money;

	private TextView tv_time;

	private ImageView iv_column;

	public ColumnView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflating with this view as root attaches the layout's children here, so rootView is
		// this view and initViews finds the three children in it.
		rootView = LinearLayout.inflate(context, R.layout.column_view, this);

		initViews();
	}

	private void initViews() {
		tv_money = (TextView) rootView.findViewById(R.id.tv_money);
		tv_time = (TextView) rootView.findViewById(R.id.tv_time);
		iv_column = (ImageView) rootView.findViewById(R.id.iv_column);
	}

	/**
	 * A value of zero or less removes the column from layout (GONE); a positive value such as 120
	 * becomes the image height in pixels and makes it visible again, undoing any earlier hide.
	 */
	public void setColumnHeight(int dataHeight) {
		if (dataHeight <= 0) {
			iv_column.setVisibility(View.GONE);
		} else {
			ViewGroup.LayoutParams params = iv_column.getLayoutParams();
			params.height = dataHeight;
			iv_column.setLayoutParams(params);
			iv_column.setVisibility(View.VISIBLE);
		}
	}

	public void setTv_money(CharSequence money) {
		tv_money.setText(money);
	}

	public void setTv_time(CharSequence time) {
		tv_time.setText(time);
	}
}
