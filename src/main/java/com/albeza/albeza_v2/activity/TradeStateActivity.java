/*
 * Offers a fixed list of trade states and returns the one the user taps to the caller. Each option
 * row is tagged with its index, and returnResult uses a row's position to pick the matching code
 * from statusCodes, so the rows must stay in label order. Because the confirm button is hidden, a
 * tap on a row both selects it and ends the screen.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

/**
 * 交易状态选择界面
 */
public class TradeStateActivity extends ABBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private LinearLayout optionsLayout;
    private String[] labels = {"已成功", "已失败", "初始化", "已冲正", "已撤销", "已退款", "超额", "已结算", "已完成", "关闭"};
    //与labels一一对应的交易状态码
    private String[] statusCodes = {"SUCCESS", "FAILED", "INIT", "REVERSED", "REVOKED", "REFUND", "OVERLIMIT", "SETTLE", "COMPLETE", "CLOSED"};

    Intent resultIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_state;
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        // The confirm button is hidden and row taps return straight away, so returnResult normally
        // runs from onClick.
        titleBar.setShowRight(View.GONE);
        titleBar.setRightTextView("确定");
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        optionsLayout = (LinearLayout) getViewById(R.id.layout_content);
        for (int i = 0; i < labels.length; i++) {
            CustomChooseView ccv = new CustomChooseView(activity);
            ccv.setTitle(labels[i]);
            ccv.setTag(i);
            ccv.setOnClickListener(this);
            optionsLayout.addView(ccv);
        }
    }

    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                returnResult();
            }
        });
    }

    private void returnResult() {
        resultIntent = new Intent();
        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            CustomChooseView ccv = (CustomChooseView) optionsLayout.getChildAt(i);
            if (ccv.getIsSelected()) {
                // Only the selected row writes extras; with none selected, the caller gets a null
                // status id and label.
                resultIntent.putExtra("trade_state", ccv.getLeftTitle());
                resultIntent.putExtra("trade_status_id", statusCodes[i]);
            }
        }
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Every row gets an index tag in initViews, so a tapped row is marked before the result is
        // built.
        if (v.getTag()!=null){
            selectOption((Integer) v.getTag());
        }
        returnResult();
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
