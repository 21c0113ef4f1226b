/*
 * Collects cash-back settings per award as one step of an agent setup flow. initData takes three
 * lists and a bp_id array from the extras, shows the award list through the adapter and labels the
 * button next or finish, depending on whether the new-user list has entries. On confirm, each
 * award row must have four values filled. Then it either submits everything through
 * AccountInfoSubmitter or forwards the same four extras, with the edited award list, to
 * NewHappyJoyActivity. A successful submit clears the cached "agentAddInfo" entry and closes the
 * registered screens.
 */
package com.albeza.albeza_v2.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import app.rpc.Messages;

import com.albeza.albeza_v2.adapter.HappyReturnAdapter;
import com.albeza.albeza_v2.model.HappyReturnInfo;
import com.albeza.albeza_v2.model.NewHappyJoyInfo;
import com.albeza.albeza_v2.model.ShareDataBeanInfo;
import com.albeza.albeza_v2.remote.AccountInfoSubmitter;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 返现设置界面
 */
public class HappyReturnSettingAct extends ABBaseActivity {
    /**
     * Passed to loadData as the task id and becomes the submitter's tag; nothing here reads it
     * back.
     */
    private final int finishRequestCode = 1001;
    private ListView listView;
    private HappyReturnAdapter adapter;
    private Button confirmButton;

    /**
     * These empty initial lists are replaced in initData by whatever the extras hold.
     */
    private List<HappyReturnInfo> happyReturnList = new ArrayList<>();// 每个激活有奖项数据
    private List<NewHappyJoyInfo> newHappyJoyList = new ArrayList<>();// 新欢朝有礼数据
    private List<ShareDataBeanInfo> shareDataList = new ArrayList<>();// 分享有礼数据
    private String[] bpIds; // bp_id 列表

    @Override
    protected int getLayoutId() {
        return R.layout.activity_happy_return;
    }

    @Override
    protected void initViews() {
        // Pairs with StringUtils.finishAllActivity in the success path of loadData.
        StringUtils.addActivity(HappyReturnSettingAct.this);
        adapter = new HappyReturnAdapter(this);
        listView = (ListView) getViewById(R.id.listView);
        confirmButton = (Button) getViewById(R.id.btn_confirm);
        initData();
    }

    /**
     * 接受上一级传过来的数据
     */
    @SuppressWarnings("unchecked")
    private void initData() {
        happyReturnList = (List<HappyReturnInfo>) extras.getSerializable("happybackdata_list");
        newHappyJoyList = (List<NewHappyJoyInfo>) extras.getSerializable("newhappyjoydata_list");
        shareDataList = (List<ShareDataBeanInfo>) extras.getSerializable("sharedata_list");
        bpIds = extras.getStringArray("bpid_list");

        // The rows edit the list the adapter holds; the click handler and loadData both read the
        // values back through adapter.getList().
        adapter.setList(happyReturnList);
        listView.setAdapter(adapter);

        // The button label is the only record of which branch confirm takes, because the click
        // handler compares it with str_finish.
        if (!newHappyJoyList.isEmpty()) {
            confirmButton.setText(getString(R.string.str_next));
        } else {
            confirmButton.setText(getResources().getText(R.string.str_finish));
        }
    }

    @Override
    protected void eventOnClick() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<HappyReturnInfo> data = adapter.getList();
                // Rows are checked in list order and fields in a fixed order: amount, percentage,
                // repeat amount, repeat ratio. The first empty one stops the tap with a toast
                // naming its award, so each tap gives at most one message.
                for (HappyReturnInfo info : data) {
                    String topAwardName = info.getActivityTypeName(); // 奖项名称
                    String topReturnValue = info.getCashBackAmount(); // 下发返现金额设置
                    String retainCommValue = info.getTaxRate(); // 固定返现百分比设置
                    String repeatRegAmountValue = info.getRepeatRegisterAmount();// 重复注册金额设置
                    String repeatRegRatioValue = info.getRepeatRegisterRatio();// 重复注册比例设置
                    // 所有设置不能为空
                    if (TextUtils.isEmpty(topReturnValue)) {
                        showToast("请完成 " + topAwardName + " 下发返现金额设置填写");
                        return;
                    } else if (TextUtils.isEmpty(retainCommValue)) {
                        showToast("请完成 " + topAwardName + " 固定返现百分比设置填写");
                        return;
                    } else if (TextUtils.isEmpty(repeatRegAmountValue)) {
                        showToast("请完成 " + topAwardName + " 重复注册返现金额设置填写");
                        return;
                    } else if (TextUtils.isEmpty(repeatRegRatioValue)) {
                        showToast("请完成 " + topAwardName + " 重复注册返现比例设置填写");
                        return;
                    }
                }
                // 如果按钮显示"完成"则直接提交，否则传递参数到下一页
                if (TextUtils.equals(getResources().getText(R.string.str_finish), confirmButton.getText().toString().trim())) {
                    loadData(finishRequestCode);
                } else {
                    Bundle bundle = new Bundle();
                    // Uses the same extra keys initData reads, so the next page receives the same
                    // payload, with only the award list carrying the user's edits.
                    bundle.putSerializable("happybackdata_list", (Serializable) data);
                    bundle.putSerializable("newhappyjoydata_list",
                            (Serializable) newHappyJoyList);
                    bundle.putSerializable("sharedata_list", (Serializable) shareDataList);
                    bundle.putStringArray("bpid_list", bpIds);
                    goActivity(NewHappyJoyActivity.class, bundle);
                }
            }
        });
        // 监听滚动事件，隐藏软件盘
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当主页面的listview滚动，隐藏软件盘
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
    }

    @Override
    protected void loadData(final int taskId) {
        showProgress();
        // Reads the rows again from the adapter, which is the same list the click handler
        // validated.
        final List<HappyReturnInfo> data = adapter.getList(); // 获取listview输入框的信息
        AccountInfoSubmitter.builder().setTag(taskId).setBpIds(bpIds)
                .setShareDataList(shareDataList).setHappyBackData(data).setHappyJoyData(newHappyJoyList)
                .setCallBack(new AccountInfoSubmitter.ResultCallBack() {
                    @Override
                    public void onError(Object tag, String errorDesc) {
                        // On error the screen stays open with the message so the user can retry.
                        showToast("" + errorDesc);
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(Object tag, Messages.Wrapper responseInfo) {
                        dismissProgress();
                        // The message in attributes.name is shown whether or not the enabled flag
                        // is set.
                        if (!TextUtils.isEmpty(responseInfo.attributes.name)) {
                            showToast(responseInfo.attributes.name);
                        }
                        // When attributes.enabled is false, the screen stays open after the
                        // message, and the cache and the registered screens are left untouched.
                        if (!responseInfo.attributes.enabled) {
                            return;
                        }
                        // Cleared only after an enabled response, just before all registered
                        // screens are closed.
                        ShareDataStore.remove("agentAddInfo");// 清空缓存
                        StringUtils.finishAllActivity();
                        finish();
                    }
                }).build().submit();
    }
}
