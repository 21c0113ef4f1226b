/*
 * A selectable row that shows a title on the left and a mark image on the right. A click toggles
 * the mark and the isSelected flag together, and setIsSelected sets both directly. While canChoose
 * is false, neither the click nor setIsSelected changes anything. The title and type id are stored
 * so callers can read back which entry a row stands for.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_kqb.R;

/**
 * 类名称：CustomChooseView
 * 类描述：自定义view点击后改变内部的图片的显示与否
 */
public class CustomChooseView extends LinearLayout {
	private Context context;
	// 控件左边的标题
	private TextView titleView;
	// 控件右边的图片
	private ImageView rightIcon;
	// 记录图片的当前状态，true是显示状态，false是未显示状态
	private boolean isSelected = false;
	// 左边标题内容
	private String leftTitle;
	// 这是类别的id
	private String typeId;

	public boolean getIsSelected() {
		return isSelected;
	}

	public String getLeftTitle() {
		return leftTitle;
	}

	public String getTypeId() {
		return typeId;
	}

	// 设置是否可以被选中
	private boolean canChoose = true;

	/**
	 * Turning this off freezes the current selection as it is; an already visible mark stays
	 * shown.
	 */
	public void setCanChoose(boolean cantChoose) {
		this.canChoose = cantChoose;
	}

	/**
	 * Ignored entirely while canChoose is false, so the flag and the icon always change together.
	 */
	public void setIsSelected(boolean isSelected) {
		if (canChoose) {
			this.isSelected = isSelected;
			if (isSelected) {
				rightIcon.setVisibility(View.VISIBLE);
			} else {
				rightIcon.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 改变对应的左侧参数值title
	 */
	public void setTitle(String title) {
		leftTitle = title;
		titleView.setText(title);
	}

	public void setTypeId(String id) {
		this.typeId = id;
	}

	public CustomChooseView(Context context) {
		this(context, null);
	}

	/**
	 * clickListener is a field initializer, which runs right after super(), so it is already set
	 * when it is registered below; the listener covers the whole row, not just the icon.
	 */
	public CustomChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater factory = LayoutInflater.from(context);
		View view = factory.inflate(R.layout.custom_choose_view, this, true);
		titleView = (TextView) view.findViewById(R.id.tv_left_title);
		rightIcon = (ImageView) view.findViewById(R.id.iv_right);

		this.setOnClickListener(clickListener);
	}

	public CustomChooseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.custom_choose_view, this, true);
		titleView = (TextView) view.findViewById(R.id.tv_left_title);
		rightIcon = (ImageView) view.findViewById(R.id.iv_right);
		this.setOnClickListener(clickListener);
	}

	/**
	 * Sets the icon from the old flag value first and then inverts the flag, so a selected row
	 * becomes unselected and the other way round.
	 */
	private OnClickListener clickListener = new OnClickListener() {
		public void onClick(View v) {
			if (canChoose) {
				if (isSelected) {
					rightIcon.setVisibility(View.GONE);
				} else {
					rightIcon.setVisibility(View.VISIBLE);
				}
				isSelected = !isSelected;
			}

		}
	};
}
