/*
 * Lets the user pick a merchant status and returns it as a label and a code. The four options are
 * CustomChooseViews, each tagged with its index into stateTitles. With singleChoice on, the "all"
 * row is hidden, and one tap selects that option and returns at once through confirmSelection.
 * confirmSelection reports either isAll or the selected title with a code from "1" to "4". It then
 * sets RESULT_OK and finishes.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class MerchantStateActivity extends ABBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private RelativeLayout allLayout;
    private ImageView allIcon;
    private CustomChooseView[] chooseViews;
    /**
     * Order must match chooseViewIds and the switch in confirmSelection: index 0 maps to code "1",
     * through index 3 to "4".
     */
    private String[] stateTitles = {"待一审", "待平台审核", "审核失败", "正常"};
    private int[] chooseViewIds = {R.id.choose_view_1, R.id.choose_view_2,R.id.choose_view_3,R.id.choose_view_4};
    /**
     * When true, the "all" row is hidden and selectOnly keeps exactly one option selected.
     */
    private boolean singleChoice = true;
    private boolean allSelected = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_state;
    }

    @Override
    protected void initViews() {
        titleBar = getViewById(R.id.title_bar);
        // The confirm button is hidden; an option tap returns the result instead, though its
        // listener is still set in eventOnClick.
        titleBar.setShowRight(View.GONE);
        titleBar.setRightTextView("确定");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        allLayout = (RelativeLayout) getViewById(R.id.layout_all);
        allIcon = (ImageView) getViewById(R.id.iv_all);
        chooseViews = new CustomChooseView[stateTitles.length];
        for (int i = 0; i < stateTitles.length; i++) {
            chooseViews[i] = (CustomChooseView) getViewById(chooseViewIds[i]);
            chooseViews[i].setTitle(stateTitles[i]);
            chooseViews[i].setTag(i);
            chooseViews[i].setOnClickListener(this);
        }
        if(singleChoice){
            allLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void eventOnClick() {
        allLayout.setOnClickListener(this);
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                confirmSelection();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.layout_all){
            toggleAll();
        }else{
            // Only option views carry an index tag. confirmSelection runs even for an untagged
            // view and returns whatever is selected at that moment.
            if(v.getTag()!=null){
                selectOnly((int) v.getTag());
            }
            confirmSelection();
        }
    }

    Intent resultIntent;

    private void confirmSelection() {
        resultIntent = new Intent();
        if (allSelected) {
            resultIntent.putExtra("isAll", allSelected);
        } else {
            // Joins the titles of all selected options; with single choice this is one title or an
            // empty string.
            String state = "";
            for (CustomChooseView v : chooseViews) {
                if (v.getIsSelected()) {
                    state+=v.getLeftTitle();
                }
            }
            resultIntent.putExtra("state", state);

            String code="";
            // A string matching no title, such as none selected or several joined together, leaves
            // code empty.
            switch (state) {
                case "待一审":
                    code = "1";
                    break;
                case "待平台审核":
                    code = "2";
                    break;
                case "审核失败":
                    code = "3";
                    break;
                case "正常":
                    code = "4";
                    break;
            }
            resultIntent.putExtra("stateCode", code);
        }
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void toggleAll(){
        // Turning "all" on clears every option; turning it off leaves the options cleared rather
        // than restoring them.
        allSelected = !allSelected;
        if(allSelected){
            allIcon.setVisibility(View.VISIBLE);
            for (CustomChooseView v : chooseViews) {
                v.setIsSelected(false);
            }
        }else{
            allIcon.setVisibility(View.GONE);
        }

    }
    /**
     * Example for index 2: option 2 becomes selected and options 0, 1 and 3 are cleared. Nothing
     * changes when singleChoice is false.
     */
    private void selectOnly(int index) {
        if (singleChoice) {
            for (int i = 0; i < chooseViews.length; i++) {
                CustomChooseView view = chooseViews[i];
                if (i == index) {
                    view.setIsSelected(true);
                } else {
                    view.setIsSelected(false);
                }
            }
        }
    }
}
