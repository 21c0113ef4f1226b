/*
 * Offers a choice of yes, no or all for including subordinates, and returns it as the "tag" extra
 * when the title-bar confirm is pressed. The all toggle and the option rows share the allSelected
 * flag: while all is on, every row is cleared and locked, and the result is "全部" whatever the rows
 * show. Rows are single-choice and are tagged with their index when they are built in initData.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class TrueFalseActivity extends ABBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private LinearLayout optionsLayout;
    private Intent resultIntent;

    private RelativeLayout allLayout;
    private ImageView allCheckImage;

    /**
     * While true, the confirm result is always "全部" and the rows cannot be chosen.
     */
    private boolean allSelected = false;

    private String intentFlag;

    @Override
    protected int getLayoutId() {
        // This reuses the device-type layout, which provides the all row, its check image and the
        // options container.
        return R.layout.activity_device_type;
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("确定");
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        optionsLayout = (LinearLayout) getViewById(R.id.layout_content);
        allLayout = (RelativeLayout) getViewById(R.id.layout_all);
        allCheckImage = (ImageView) getViewById(R.id.iv_all);
        if (extras != null) {
            intentFlag = extras.getString("intent_flag");
        }
        // The title is set after the layout is loaded, replacing whatever the shared layout shows.
        titleBar.setTiteTextView("包含下级");
        initData();
    }

    private void initData() {
        String[] lables = {"是", "否"};
        for (int i = 0; i < lables.length; i++) {
            CustomChooseView ccv = new CustomChooseView(activity);
            ccv.setTitle(lables[i]);
            ccv.setTag(i);
            ccv.setOnClickListener(this);
            optionsLayout.addView(ccv);
        }
    }

    @Override
    protected void eventOnClick() {
        allLayout.setOnClickListener(this);
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                resultIntent = new Intent();
                // If all is off and no row is selected, the returned Intent has no "tag" extra.
                if (allSelected) {
                    resultIntent.putExtra("tag", "全部");
                } else {
                    for (int i = 0; i < optionsLayout.getChildCount(); i++) {
                        CustomChooseView ccv = (CustomChooseView) optionsLayout.getChildAt(i);
                        if (ccv.getIsSelected()) {
                            resultIntent.putExtra("tag", ccv.getLeftTitle());
                        }
                    }
                }
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_all:
                toggleAll();
                break;
            default:
                // Only the option rows carry index tags, so clicks from views without a tag are
                // ignored.
                if (v.getTag() == null) {
                    return;
                }
                selectOption((Integer) v.getTag());
                break;
        }
    }

    private void toggleAll() {
        // Turning all on deselects and locks every row, and turning it off unlocks them without
        // restoring an earlier choice.
        allSelected = !allSelected;
        if (allSelected) {
            allCheckImage.setVisibility(View.VISIBLE);
            for (int i = 0; i < optionsLayout.getChildCount(); i++) {
                CustomChooseView ccv = (CustomChooseView) optionsLayout.getChildAt(i);
                ccv.setIsSelected(false);
                ccv.setCanChoose(false);
            }
        } else {
            allCheckImage.setVisibility(View.GONE);
            for (int i = 0; i < optionsLayout.getChildCount(); i++) {
                CustomChooseView ccv = (CustomChooseView) optionsLayout.getChildAt(i);
                ccv.setCanChoose(true);
            }
        }
    }

    private void selectOption(int index) {
        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            CustomChooseView ccv = (CustomChooseView) optionsLayout.getChildAt(i);
            if (i == index) {
                ccv.setIsSelected(true);
            } else {
                ccv.setIsSelected(false);
            }
        }
    }
}
