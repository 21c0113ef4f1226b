package com.albeza.albeza_v2.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 带下拉内容的头部: 头部常显, 展开时在其下方显示内容和半透明遮罩, 点遮罩收起
 */
public class DropDownView extends LinearLayout {

    public interface DropDownListener {
        void onExpandDropDown();

        void onCollapseDropDown();
    }

    private final FrameLayout headerContainer;
    private final FrameLayout expandedContainer;
    private DropDownListener dropDownListener;
    private boolean expanded;

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerContainer = new FrameLayout(context);
        expandedContainer = new FrameLayout(context);
        expandedContainer.setBackgroundColor(Color.parseColor("#80000000"));
        expandedContainer.setVisibility(GONE);
        expandedContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseDropDown();
            }
        });
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(expandedContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        headerContainer.removeAllViews();
        // A header inflated without a parent has no layout params: it takes its own height.
        headerContainer.addView(headerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setExpandedView(View expandedView) {
        expandedContainer.removeAllViews();
        expandedContainer.addView(expandedView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Clicks on the content itself do not reach the dimmed background.
        expandedView.setClickable(true);
    }

    public void setDropDownListener(DropDownListener dropDownListener) {
        this.dropDownListener = dropDownListener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expandDropDown() {
        if (expanded) {
            return;
        }
        expanded = true;
        expandedContainer.setVisibility(VISIBLE);
        if (dropDownListener != null) {
            dropDownListener.onExpandDropDown();
        }
    }

    public void collapseDropDown() {
        if (!expanded) {
            return;
        }
        expanded = false;
        expandedContainer.setVisibility(GONE);
        if (dropDownListener != null) {
            dropDownListener.onCollapseDropDown();
        }
    }
}
