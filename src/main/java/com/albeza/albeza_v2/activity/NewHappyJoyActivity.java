package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.rpc.Messages;

import com.albeza.albeza_v2.adapter.NewHappyJoyAdapter;
import com.albeza.albeza_v2.model.HappyReturnInfo;
import com.albeza.albeza_v2.model.NewHappyJoyInfo;
import com.albeza.albeza_v2.model.ShareDataBeanInfo;
import com.albeza.albeza_v2.remote.AccountInfoSubmitter;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHappyJoyActivity extends ABBaseActivity {
    private TitleBar titleBar;
    private Button submitButton;
    private ListView listView;
    private View footerView;
    private String[] bpIdList;
    private NewHappyJoyAdapter adapter;
    private List<HappyReturnInfo> happyReturnList = new ArrayList<>();
    private List<NewHappyJoyInfo> newHappyJoyList = new ArrayList<>();
    private List<ShareDataBeanInfo> shareDataList = new ArrayList<>();
    /**
     * Keyed by activity type number, with one configured entry per type; a newer result for a type
     * replaces the older one.
     */
    private Map<String, NewHappyJoyInfo> selectedInfos = new HashMap<>();

    /**
     * 初始化标题栏
     */
    private void initStatusBar() {
        // Translucent status bars need API 19 or later.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.white));

        titleBar = getViewById(R.id.title_bar);
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.color_000000);
        titleBar.setShowRight(View.GONE);
    }

    /**
     * 提交信息到服务器
     */
    private void submitInfos(List<NewHappyJoyInfo> happyJoyInfoArrayList) {
        showProgress();
        // Sends the three lists and the bpId array taken from the extras, together with the
        // entries the user configured.
        AccountInfoSubmitter.builder().setTag("AddAgentInfoBuilder")
                .setBpIds(bpIdList)
                .setShareDataList(shareDataList)
                .setHappyBackData(happyReturnList)
                .setHappyJoyData(happyJoyInfoArrayList)
                .setCallBack(new AccountInfoSubmitter.ResultCallBack() {
                    @Override
                    public void onSuccess(Object tag, Messages.Wrapper response) {
                        dismissProgress();
                        // The server message is shown on both success and failure whenever it is
                        // non-empty.
                        if (!TextUtils.isEmpty(response.attributes.name)) {
                            showToast(response.attributes.name);
                        }
                        // Only a successful status clears the stored "agentAddInfo" data and
                        // closes the screens; on failure the user stays here and can submit again.
                        if (!response.attributes.enabled) {
                            return;
                        }
                        StringUtils.addActivity(NewHappyJoyActivity.this);
                        ShareDataStore.remove("agentAddInfo");
                        StringUtils.finishAllActivity();
                        finish();
                    }

                    @Override
                    public void onError(Object tag, String err) {
                        showToast("" + err);
                        dismissProgress();
                    }
                })
                .submit()
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_happy_joy;
    }

    @Override
    protected void initViews() {
        // Registered so this screen is among those StringUtils.finishAllActivity acts on after a
        // successful submit.
        StringUtils.addActivity(this);
        footerView = LayoutInflater.from(activity).inflate(R.layout.layout_nodata, null);
        listView = getViewById(R.id.lv_newhappyjoy);
        submitButton = getViewById(R.id.btn_save_submit);

        // These replace the initial empty lists; a missing extra leaves the field null. The
        // adapter shows newHappyJoyList as received.
        happyReturnList = (List<HappyReturnInfo>) extras.getSerializable("happybackdata_list");
        newHappyJoyList = (List<NewHappyJoyInfo>) extras.getSerializable("newhappyjoydata_list");
        shareDataList = (List<ShareDataBeanInfo>) extras.getSerializable("sharedata_list");
        bpIdList = extras.getStringArray("bpid_list");
        this.adapter = new NewHappyJoyAdapter(activity);
        adapter.setList(newHappyJoyList);
        listView.setAdapter(adapter);
        listView.addFooterView(footerView);
    }

    @Override
    protected void eventOnClick() {
        /**
         * 在适配器中设置 设置收益 or 设置手续费的点击事件
         */
        adapter.setOnSettingClickListener(new NewHappyJoyAdapter.SettingClickListener() {
            @Override
            public void onSettingClick(View view, NewHappyJoyInfo model, int position) {
                Bundle bundle = new Bundle();
                // If this type was already configured, the earlier settings are passed as
                // "echoNewHappyJoyInfo" so the settings screen can show them again.
                if (selectedInfos.containsKey(model.getActivityTypeNo())) {
                    bundle.putSerializable("echoNewHappyJoyInfo", selectedInfos.get(model.getActivityTypeNo()));
                }
                bundle.putSerializable("NewHappyJoyInfo", model);
                /**
                 * 打开新页面设置参数,并回传给当前页面
                 */
                goActivityForResult(SettingNewHappyJoyActivity.class, bundle, 102);
            }
        });
        /**
         * 保存并提交数据
         */
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<NewHappyJoyInfo> infos = adapter.getList();
                int size = infos.size();
                // An empty list does nothing, not even a toast.
                if (size == 0)
                    return;
                for (int i = 0; i < size; i++) {
                    NewHappyJoyInfo info = infos.get(i);
                    // Every listed type must be configured first; the toast names the first one
                    // that is not.
                    if (!selectedInfos.containsKey(info.getActivityTypeNo())) {
                        showToast("请设置" + info.getActivityTypeName());
                        return;
                    }
                }
                // Also requires no extra keys. For example, 2 listed types with 3 stored entries
                // submits nothing and shows no message.
                if (selectedInfos.size() == size) {
                    List<NewHappyJoyInfo> list = new ArrayList<>();
                    // HashMap order, so the submitted list need not follow the order on screen.
                    for (Map.Entry<String, NewHappyJoyInfo> entry : selectedInfos.entrySet()) {
                        list.add(entry.getValue());
                    }
                    submitInfos(list);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. With RESULT_OK, the data and its extras are assumed
        // present.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            /**
             * 获取打开页面回传的参数
             */
            case 102:
                NewHappyJoyInfo info = (NewHappyJoyInfo) data.getExtras().getSerializable("Key_NewHappyJoyInfo");
                if (info == null)
                    return;
                // Both branches leave exactly the latest result stored for that type.
                if (selectedInfos.containsKey(info.getActivityTypeNo())) {
                    selectedInfos.remove(info.getActivityTypeNo());
                    selectedInfos.put(info.getActivityTypeNo(), info);
                } else {
                    selectedInfos.put(info.getActivityTypeNo(), info);
                }
                break;
        }
    }
}
