/*
 * Shows the entries of one system-dictionary key as a tappable list and returns the tapped entry
 * to the calling activity. initViews reads the key, a flag and the title from the launch extras.
 * eventOnClick then starts loadData, whose success callback adds one CustomChooseView per returned
 * note. A tap makes that view the only selected one through selectChooseView, and submitData puts
 * its title and body into the result Intent and finishes.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.rpc.SurveyOrderInfoProto;

import com.albeza.albeza_v2.remote.SysConfigQuery;
import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 从系统字典中选择一项并回传结果
 */
public class DallotSelectViewActivity extends ABBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private LinearLayout contentLayout;
    /**
     * Not used for the query; it is only echoed back under the result extra "select_title".
     */
    private String flag;
    private List<String> items;
    /**
     * Sent as sysKey of the dictionary query. It is empty when the extra is absent, and stays null
     * when there are no extras at all.
     */
    private String selectKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dallot_selectview;
    }

    @Override
    protected void eventOnClick() {
        // Relies on initViews having already read selectKey from the extras.
        loadData(0);
    }


    @Override
    protected void initViews() {
        items = new ArrayList<>();
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        contentLayout = (LinearLayout) getViewById(R.id.layout_content);
        if (extras != null) {
            flag = extras.getString("intent_flag");
            selectKey = extras.getString("select_key", "");
            titleBar.setTiteTextView(extras.getString("select_title", "选择"));
        }

    }

    @Override
    protected void loadData(int taskId) {
        showProgress();
        SysConfigQuery
                .newBuilder()
                .setSysKey(selectKey)
                .setResultCallBack(new SysConfigQuery.Callback() {
                    @Override
                    public void onError(Object tag, String errorMsg) {
                        dismissProgress();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(Object tag, List<SurveyOrderInfoProto.Note> sysDictLists) {
                        dismissProgress();
                        // Views are appended to whatever contentLayout already holds. The plain
                        // tag stores the note's index, and the tag_dallot tag stores the note body
                        // as the value to return. With three notes, the views carry tags 0, 1 and
                        // 2.
                        for (int i = 0; i < sysDictLists.size(); i++) {
                            String leftTitle = sysDictLists.get(i).title;
                            String title = sysDictLists.get(i).body;
                            CustomChooseView customChooseView = new CustomChooseView(activity);
                            customChooseView.setTitle(leftTitle);
                            customChooseView.setTag(i);
                            customChooseView.setTag(R.id.tag_dallot, title);
                            customChooseView.setOnClickListener(DallotSelectViewActivity.this);

                            contentLayout.addView(customChooseView);
                        }

                    }
                })
                .build()
                .execute();
    }

    @Override
    public void onClick(View v) {
        // A view without a plain tag still submits and finishes, returning whichever view was
        // already selected.
        if (v.getTag() != null) {
            int i = (int) v.getTag();
            selectChooseView(i);
        }
        submitData();

    }

    /**
     * 回传选中的数据
     */
    private void submitData() {
        Intent intent = new Intent();
        // If no view is selected, the Intent carries no extras but is still returned with
        // RESULT_OK.
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            CustomChooseView mCustomChooseView = (CustomChooseView) contentLayout.getChildAt(i);
            if (mCustomChooseView.getIsSelected()) {
                intent.putExtra("select_title", flag);
                intent.putExtra("sys_Name", mCustomChooseView.getLeftTitle());
                intent.putExtra("sys_Value", (String) mCustomChooseView.getTag(R.id.tag_dallot));
            }
        }
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * 选中item
     *
     * @param position
     */
    private void selectChooseView(int position) {
        // The tag index is matched against child position, so this relies on contentLayout holding
        // only the dictionary views in load order. Tapping tag 1 of three selects child 1 and
        // clears children 0 and 2.
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            CustomChooseView mCustomChooseView = (CustomChooseView) contentLayout.getChildAt(i);
            if (i == position) {
                mCustomChooseView.setIsSelected(true);
            } else {
                mCustomChooseView.setIsSelected(false);
            }

        }
    }


}
