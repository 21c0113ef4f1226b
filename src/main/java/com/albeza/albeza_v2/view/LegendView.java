package com.albeza.albeza_v2.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_kqb.R;

/**
 * One row of a pie chart's legend: a swatch in the slice's colour, the slice's name, and its value
 * (a count or an amount, already formatted by the caller).
 */
public class LegendView extends LinearLayout {

	private View v_color;

	private TextView tv_title;

	private TextView tv_value;

	public LegendView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding / 2, padding, padding / 2);
		LinearLayout.inflate(context, R.layout.legend_view, this);
		v_color = findViewById(R.id.v_legend_color);
		tv_title = (TextView) findViewById(R.id.tv_legend_title);
		tv_value = (TextView) findViewById(R.id.tv_legend_value);
	}

	public void setColor(int color) {
		v_color.setBackgroundColor(color);
	}

	public void setTitle(CharSequence title) {
		tv_title.setText(title);
	}

	public void setValue(CharSequence value) {
		tv_value.setText(value);
	}

	/** The value column, for a row whose value is an amount or a count of trades. */
	public void setAmountText(CharSequence text) {
		setValue(text);
	}
}
