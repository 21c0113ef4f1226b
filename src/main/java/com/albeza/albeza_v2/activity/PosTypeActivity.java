/*
 * Shows the POS types returned by the server as a list of choice rows and hands the chosen type
 * back to the calling screen as an activity result. initViews starts QueryTypesTask, whose
 * deliverResult stores the response array in types and builds one CustomChooseView per entry,
 * tagged with its index. Tapping a row marks it through selectIndex and then calls submitSelection
 * straight away, which reads the selected rows, fills the result Intent and finishes. The row
 * order in contentLayout matches the order of types, and the multi-select branch of
 * submitSelection relies on that when it reads types[i].
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.rpc.PosNameApiGrpc;
import app.rpc.PosNameMessages;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.GrpcChannelTask;
import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;

/**
 * POS类型选择页
 */

public class PosTypeActivity extends ABBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private LinearLayout contentLayout;//选项主布局
    private RelativeLayout allLayout;//全部选项父布局
    private ImageView allImage;//全部选项选中标识
    private Intent resultIntent;
    private PosNameMessages.PosType[] types;//POS类型列表
    private final int defaultValue = 0;
    private final int altValue = 1;
    /**
     * With singleMode true, initViews hides the "all" row and each row tap ends the screen with a
     * single choice; the multi-select path and toggleAll only matter when this is false.
     */
    private boolean singleMode = true;//单选模式
    private boolean allSelected = false;

    /**
     * Collects ids as "id1,id2," in submitSelection; the trailing comma is cut off when the extra
     * is written.
     */
    private StringBuffer selectedIds = new StringBuffer("");//已选择POS类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_type;
    }

    @Override
    protected void eventOnClick() {
        allLayout.setOnClickListener(this);
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                submitSelection();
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
                // Rows get their index as an Integer tag in initData; a view without a tag is not
                // marked but still submits.
                if (v.getTag() != null) {//选择POS类型
                    selectIndex((int) v.getTag());
                }
                // Submitting right after marking means one tap returns the result, with no
                // separate confirm step in single mode.
                submitSelection();
                break;
        }
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setShowRight(View.GONE);
        titleBar.setRightTextView("确定");
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        contentLayout = (LinearLayout) getViewById(R.id.layout_content);
        allLayout = (RelativeLayout) getViewById(R.id.layout_all);
        allImage = (ImageView) getViewById(R.id.iv_all);
        if (singleMode) {
            allLayout.setVisibility(View.GONE);
        }
        // loadData ignores its task id and always runs the same query.
        loadData(0);
    }

    @Override
    protected void loadData(int taskId) {
        showProgress();
        new QueryTypesTask().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId);
    }

    /**
     * 设置全部选项选中样式
     */
    private void toggleAll() {
        // Choosing "all" clears and locks every row so the result carries only isAll; turning it
        // off unlocks the rows but leaves them unselected.
        allSelected = !allSelected;
        if (allSelected) {
            allImage.setVisibility(View.VISIBLE);
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                CustomChooseView child = (CustomChooseView) contentLayout.getChildAt(i);
                child.setIsSelected(false);
                child.setCanChoose(false);
            }
        } else {
            allImage.setVisibility(View.GONE);
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                CustomChooseView child = (CustomChooseView) contentLayout.getChildAt(i);
                child.setCanChoose(true);
            }
        }
    }

    /**
     * 提交表单
     */
    private void submitSelection() {
        resultIntent = new Intent();
        // selectIndex leaves at most one row selected, so at most one pair of extras is written;
        // with nothing selected, RESULT_OK is still returned with no extras.
        if (singleMode) {
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                CustomChooseView child = (CustomChooseView) contentLayout.getChildAt(i);
                if (child.getIsSelected()) {
                    resultIntent.putExtra("device_type", child.getLeftTitle());
                    resultIntent.putExtra("hp_id", child.getTypeId());
                }
            }
        } else {
            if (allSelected) {
                resultIntent.putExtra("isAll", allSelected);
            } else {
                StringBuffer selectedStr = new StringBuffer();
                for (int i = 0; i < contentLayout.getChildCount(); i++) {
                    CustomChooseView child = (CustomChooseView) contentLayout.getChildAt(i);
                    if (child.getIsSelected()) {
                        // Example: rows "A" and "C" selected give "A,C," here, and the substring
                        // below trims it to "A,C".
                        selectedStr.append(child.getLeftTitle() + ",");
                        // Indexes types by row position, which holds because initData adds rows in
                        // array order.
                        selectedIds.append(types[i].typeId + ",");
                    }
                }
                // With nothing selected the builder is empty, so the extra is skipped rather than
                // sent as an empty string.
                if (selectedStr.length() > 1) {
                    resultIntent.putExtra("device_type", selectedStr.substring(0, selectedStr.length() - 1));
                }
                if (selectedIds.length() > 1) {
                    resultIntent.putExtra("device_ids", selectedIds.substring(0, selectedIds.length() - 1));
                }
            }
        }
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * 标记选中项
     */
    private void selectIndex(int index) {
        // Does nothing when singleMode is false.
        if (singleMode) {
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                CustomChooseView child = (CustomChooseView) contentLayout.getChildAt(i);
                if (i == index) {
                    child.setIsSelected(true);
                } else {
                    child.setIsSelected(false);
                }
            }
        }
    }

    /**
     * 初始化POS类型数据
     */
    private void initData() {
        // Each row keeps its type title and id, and its tag is the array index that onClick passes
        // to selectIndex.
        List<PosNameMessages.PosType> posTypes = Arrays.asList(types);
        for (int i = 0; i < posTypes.size(); i++) {
            CustomChooseView singleChooseView = new CustomChooseView(activity);
            singleChooseView.setTitle(posTypes.get(i).title);
            singleChooseView.setTypeId(posTypes.get(i).typeId);
            singleChooseView.setTag(i);
            singleChooseView.setOnClickListener(this);
            contentLayout.addView(singleChooseView);
        }
    }

    /**
     * 获取POS类型任务类
     */
    private class QueryTypesTask extends GrpcChannelTask<PosNameMessages.GetHardProductResponse> {

        @Override
        protected PosNameMessages.GetHardProductResponse processChannel(ManagedChannel channel) {
            PosNameApiGrpc.PosNameBlockingStub posNameStub = PosNameApiGrpc.newBlockingStub(channel);//创建POS类型存根
            PosNameMessages.GetHardProductRequest posName = new PosNameMessages.GetHardProductRequest();
            // The request carries the agent number from the stored user info; the blocking stub
            // waits for the reply.
            posName.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
            return posNameStub.getHardProduct(posName);
        }

        @Override
        protected void deliverResult(PosNameMessages.GetHardProductResponse result) {
            dismissProgress();
            if (null == result) {
                showToast("查询失败");
            } else {
                // A status code equal to the string "false" means the server refused the query;
                // its message is appended to the toast and no rows are built.
                if ("false".equals(result.status.code)) {
                    showToast("查询失败" + result.status.message);
                } else {
                    types = result.types;
                    initData();
                }
            }
        }
    }
}
