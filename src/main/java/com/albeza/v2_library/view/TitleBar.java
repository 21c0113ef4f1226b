/*
 * A title bar that inflates a layout with a back text on the left, a title in the middle and two
 * texts on the right, and configures them from the TitleBar styleable. The constructor copies the
 * attributes into fields and loads the drawables, inflates the layout and finds the child views,
 * then applyState pushes the fields into those views and registers this class as click listener of
 * the left and both right views. onClick dispatches by view id to the listener set through the
 * matching setter; with no left listener set, a left tap finishes the hosting activity.
 */
package com.albeza.v2_library.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_kqb.R;
import common.base.lib.util.ActivityNavigator;
import common.base.lib.util.DensityUtil;

public class TitleBar extends RelativeLayout implements View.OnClickListener {
	private TextView leftView;
	private RelativeLayout rl_TitleBg;
	private TextView titleView;
	private TextView rightView;
	private TextView rightSecondView;
	private OnRightCenterClickListener rightCenterClickListener;

	private String leftTitle, centreTitle, rightTitle, rightSecondTitle;
	private boolean showRight, showLeft, showRightSecond;
	private float titleTextSize;
	private int titleTextColor;
	private Drawable leftDrawable, rightDrawable, rightSecondDrawable;
	private int bgColor;
	private Context context;

	public TitleBar(Context context) {
		this(context, null);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
		centreTitle = typedArray.getString(R.styleable.TitleBar_centreTitle);
		leftTitle = typedArray.getString(R.styleable.TitleBar_leftTitle);
		rightTitle = typedArray.getString(R.styleable.TitleBar_rightTitle);
		rightSecondTitle = typedArray.getString(R.styleable.TitleBar_rightSecondTitle);
		showRight = typedArray.getBoolean(R.styleable.TitleBar_showRight, false);
		showLeft = typedArray.getBoolean(R.styleable.TitleBar_showLeft, true);
		showRightSecond = typedArray.getBoolean(R.styleable.TitleBar_showRightSecond, false);
		// The default of 15 dp is converted to pixels here, and applyState sets it with
		// COMPLEX_UNIT_PX so it is not scaled a second time.
		titleTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_titleTextSize, DensityUtil.dp2px(15.0F));
		// -1 means no title colour was given; applyState then keeps the layout's colour.
		titleTextColor = typedArray.getColor(R.styleable.TitleBar_titleTextColor, - 1);
		bgColor = typedArray.getColor(R.styleable.TitleBar_bgColor, this.context.getResources().getColor(
				R.color.titlebar_bg_color));
		// The left drawable falls back to a default back drawable, so leftDrawable is not null
		// after this.
		int leftResId = typedArray.getResourceId(R.styleable.TitleBar_leftDrawable,
				R.drawable.lib_view_back_select_bg);
		leftDrawable = context.getResources().getDrawable(leftResId);
		// -1 marks a missing right drawable; it is loaded only when the attribute gives a
		// resource.
		int rightResId = typedArray.getResourceId(R.styleable.TitleBar_rightDrawable, -1);
		if (rightResId != -1) {
			rightDrawable = context.getResources().getDrawable(rightResId);
		}

		int rightSecondResId = typedArray.getResourceId(R.styleable.TitleBar_rightSecondDrawble, -1);
		if (rightSecondResId != -1) {
			rightSecondDrawable = context.getResources().getDrawable(rightSecondResId);
		}
		View view = LayoutInflater.from(context).inflate(R.layout.view_titlebar, this, true);

		leftView = (TextView) view.findViewById(R.id.tv_back);
		rl_TitleBg = (RelativeLayout) view.findViewById(R.id.rl_title_bg);
		titleView = (TextView) view.findViewById(R.id.tv_title);
		rightView = (TextView) view.findViewById(R.id.tv_right);
		rightSecondView = (TextView) view.findViewById(R.id.tv_rightCenterTitle);
		// Must run after the finds, since applyState writes to each child view.
		applyState();
		typedArray.recycle();
	}

	private void applyState() {
		this.leftView.setVisibility(showLeft ? VISIBLE : GONE);
		if (leftTitle != null) {
			this.leftView.setText(leftTitle);
		} else {
			// Without a leftTitle attribute the left view shows a fixed fallback text.
			this.leftView.setText("返回");
		}
		if (null != leftDrawable) {
			// setCompoundDrawables draws with the drawable's bounds, so they are set to its
			// minimum size first.
			leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
			this.leftView.setCompoundDrawables(leftDrawable, null, null, null);
		}
		if (centreTitle != null) {
			this.titleView.setText(centreTitle);
		}
		if (titleTextColor != -1) {
			this.titleView.setTextColor(titleTextColor);
		}
		// bgColor always has a value, either from XML or the default resource color.
		this.rl_TitleBg.setBackgroundColor(bgColor);
		this.rightView.setVisibility(showRight ? VISIBLE : GONE);
		if (rightTitle != null) {
			this.rightView.setText(rightTitle);
		}
		// An empty rightSecondTitle is ignored here too, while rightTitle above is applied unless
		// it is null.
		if (!TextUtils.isEmpty(rightSecondTitle)) {
			this.rightSecondView.setText(rightSecondTitle);
		}
		if (null != rightDrawable) {
			rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
			this.rightView.setCompoundDrawables(rightDrawable, null, null, null);
		}
		this.rightSecondView.setVisibility(showRightSecond?VISIBLE:GONE);
		if (null != rightSecondDrawable) {
			rightSecondDrawable.setBounds(0, 0, rightSecondDrawable.getMinimumWidth(), rightSecondDrawable.getMinimumHeight());
			// The second right drawable sits at the end of its text, while the first right
			// drawable sits at the start of its text.
			this.rightSecondView.setCompoundDrawables(null, null, rightSecondDrawable, null);
		}
		// titleTextSize is already in pixels, so the pixel unit avoids scaling it again.
		this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
		this.leftView.setOnClickListener(this);
		this.rightView.setOnClickListener(this);
		this.rightSecondView.setOnClickListener(this);
	}

	/**
	 * 给标题设置点击图标和点击事件
	 *
	 * @param reourceId      图标资源
	 * @param listener 点击事件
	 */
	public void setTitleIconClickListener(int reourceId, final OnClickListener listener) {
		// Puts the icon to the right of the title with 10 px padding and forwards each title tap
		// to listener, which must therefore not be null.
		Drawable drawable = context.getResources().getDrawable(reourceId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		titleView.setCompoundDrawables(null, null, drawable, null);
		titleView.setCompoundDrawablePadding(10);
		titleView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
			}
		});
	}

	public String getRightSecondText() {
		return rightSecondView.getText().toString();
	}

	/**
	 * 获取右边控件的文本
	 */
	public String getRightText() {
		return rightView.getText().toString();
	}

	/**
	 * 获取右边的控件
	 */
	public TextView getRightTextView() {
		return rightView;
	}

	/**
	 * 获取右边第二个控件
	 */
	public TextView getTv_rightSecond() {
		return rightSecondView;
	}

	/**
	 * 获取TitleBar中title
	 */
	public TextView getTv_title() {
		return titleView;
	}

	@Override
	public void onClick(View v) {
		// Dispatches by child view id; the title view is not handled here, since its clicks go to
		// setTitleIconClickListener.
		if (v.getId() == R.id.tv_back) {
			if (leftClickListener == null) {
				// With no left listener the default action finishes the host, which requires this
				// view's context to be an Activity for the cast to succeed.
				ActivityNavigator.finishActivity((Activity) context);
			} else {
				leftClickListener.onLeftClick(v);
			}

		} else if (v.getId() == R.id.tv_right) {
			if (rightClickListener != null) {
				rightClickListener.onRightClick(v);
			}

		} else if (v.getId() == R.id.tv_rightCenterTitle) {
			if (rightCenterClickListener != null) {
				rightCenterClickListener.onRightCenterClick(v);
			}

		}
	}

	/**
	 * 设置左边控件点击事件
	 */
	public void setLeftOnClickListener(OnLeftClickListener onClickListener) {
		// A listener replaces the default finish action; passing null restores it.
		this.leftClickListener = onClickListener;
	}

	/**
	 * 设置左边控件显示的文本
	 */
	public void setLeftTextView(CharSequence text) {
		this.leftView.setText(text);
	}

	/**
	 * 设置右边控件的背景资源
	 */
	public void setRightBackgroundResource(int resid) {
		this.rightView.setBackgroundResource(resid);
	}

	/**
	 * 设置右边控件的点击事件
	 */
	public void setRightOnClickListener(OnRightClickListener rightOnClickListener) {
		this.rightClickListener = rightOnClickListener;
	}

	/**
	 * 设置右边控件的图片资源
	 */
	public void setRightResource(int resid) {
		Drawable drawable = context.getResources().getDrawable(resid);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		// The icon is placed after the text, whereas the XML rightDrawable sits before it, and
		// this call replaces that drawable.
		rightView.setCompoundDrawables(null, null, drawable, null);
	}


	/**
	 * 设置右边第二个控件的点击事件
	 */
	public void setRightSecondOnClickListener(OnRightCenterClickListener rightOnClickListener) {
		// Receives taps on the second right view; until one is set, those taps do nothing.
		this.rightCenterClickListener = rightOnClickListener;
	}

	/*
	 * 设置右边第二个控件的文字颜色
	 */
	public void setRightSecondTextColor(int color) {
		// Takes a colour resource id and resolves it.
		this.rightSecondView.setTextColor(getResources().getColor(color));
	}

	/*
	 * 设置右边第二个控件的文字
	 */
	public void setRightSecondTextView(CharSequence text) {
		this.rightSecondView.setText(text);
	}

	/**
	 * 设置右边控件的显示的字体颜色
	 */
	public void setRightTextColor(int resid) {
		this.rightView.setTextColor(getResources().getColor(resid));
	}

	/**
	 * 设置右边控件显示的文本
	 */
	public void setRightTextView(CharSequence text) {
		this.rightView.setText(text);
	}

	/**
	 * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
	 */
	public void setShowLeft(int show) {
		this.leftView.setVisibility(show);
	}

	public void setShowRight(int show) {
		this.rightView.setVisibility(show);
	}

	public void setShowRightSecond(int show) {
		this.rightSecondView.setVisibility(show);
	}

	/**
	 * 设置标题控件显示的文字
	 */
	public void setTiteTextView(CharSequence text) {
		this.titleView.setText(text);
	}

	/**
	 * 设置标题控件字体颜色
	 */
	public void setTiteTextViewColor(int color) {
		// Takes a colour resource id, not a colour value.
		this.titleView.setTextColor(getResources().getColor(color));
	}

	public void setTitleBg(int color) {
		// Takes a colour resource id; the background is changed only when the background layout
		// was found.
		if (rl_TitleBg != null)
			this.rl_TitleBg.setBackgroundColor(getResources().getColor(color));
	}

	/**
	 * 为标题设置图标
	 */
	public void setTitleIcon(int resourId) {
		// Same icon placement as setTitleIconClickListener, without attaching a click action.
		Drawable drawable = context.getResources().getDrawable(resourId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		titleView.setCompoundDrawables(null, null, drawable, null);
		titleView.setCompoundDrawablePadding(10);
	}


	/**
	 * 设置标题头
	 */

	public void setTitleText(String text) {
		// Null or empty text is ignored and the previous title stays, unlike setTiteTextView,
		// which sets any text.
		if (TextUtils.isEmpty(text)) {
			return;
		}
		this.titleView.setText(text);
	}

	/**
	 * Both stay null until set, and onClick checks them before calling.
	 */
	private OnLeftClickListener leftClickListener;
	private OnRightClickListener rightClickListener;

	public interface OnRightClickListener {
		void onRightClick(View v);
	}

	public interface OnRightCenterClickListener {
		void onRightCenterClick(View v);
	}

	public interface OnLeftClickListener {
		void onLeftClick(View v);
	}

}
