/*
 * Manages the agent's register whitelist: it lists entries, adds an ID card and deletes a tapped
 * entry, each through its own presenter. The agent number is read from stored user info at every
 * request, and the search text comes from the ID card field after trimming. Results rebuild two
 * parallel lists, the records and the adapter's display strings, so that a row's position finds
 * its record. The add and delete success callbacks show the response text and then query again, so
 * the list reflects the server after each change.
 */
package com.albeza.albeza_v2.mvp.ui.act.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.albeza.albeza_v2.bean.RegisterWhiteBeanInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.presenter.registerwhite.AddRegisterWhitePresenter;
import com.albeza.albeza_v2.presenter.registerwhite.AddRegisterWhiteView;
import com.albeza.albeza_v2.presenter.registerwhite.DelRegisterWhitePresenter;
import com.albeza.albeza_v2.presenter.registerwhite.DelRegisterWhiteView;
import com.albeza.albeza_v2.presenter.registerwhite.GetRegisterWhitePresenter;
import com.albeza.albeza_v2.presenter.registerwhite.RegisterWhiteView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import lib.common.base.dialog.DialogFactory;

/**
 * 注册白名单: the ID cards under the agent that may register. Query by ID card (empty: all),
 * add an ID card, tap a row to delete it.
 */
@RequiresPresenter(presenter = {GetRegisterWhitePresenter.class, AddRegisterWhitePresenter.class, DelRegisterWhitePresenter.class})
public class RegisterWhiteListManagerAct extends BaseMvpActivity<GetRegisterWhitePresenter> implements View.OnClickListener,
        RegisterWhiteView, AddRegisterWhiteView, DelRegisterWhiteView {

    // Filled through @BindPresenter rather than constructed here, while the query presenter comes
    // from getPresenter(); all three are listed in @RequiresPresenter.
    @BindPresenter
    AddRegisterWhitePresenter addPresenter;
    @BindPresenter
    DelRegisterWhitePresenter delPresenter;

    private TitleBar titleBar;
    private EditText idCardEdit;
    private Button queryButton;
    private Button addButton;
    private ListView whiteListView;
    // Kept in the same order as the adapter's strings, so index i in both describes one record;
    // the row click depends on this to find the id to delete.
    private final List<RegisterWhiteBeanInfo> whiteList = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_register_white_list_manager;
    }

    @Override
    protected void initView() {
        titleBar = getViewById(R.id.title_bar);
        setWhiteTitleBar(titleBar);
        idCardEdit = getViewById(R.id.et_idCardNo);
        queryButton = getViewById(R.id.btn_query);
        addButton = getViewById(R.id.btn_add);
        whiteListView = getViewById(R.id.lv_register_white);
        // The adapter starts empty and is filled only by showRegisterWhite; adding to it or
        // clearing it updates the ListView.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        whiteListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The first load sends whatever the ID card field holds at that moment.
        query();
    }

    @Override
    protected void eventOnClick() {
        queryButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        whiteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes whiteList directly, which is valid because the adapter rows
                // were added in the same order as the records.
                final RegisterWhiteBeanInfo item = whiteList.get(position);
                DialogFactory.createConfirmDialog(mContext, "", "删除白名单 " + item.getIdCardNo() + " ?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion goes by the record id rather than the ID card text, and it is
                        // sent only after the dialog is confirmed.
                        delPresenter.onPairSubmit(RegisterWhiteListManagerAct.this, UserInfo.getUserInfo2SP().getAgentNo(), item.getId());
                    }
                }).show();
            }
        });
    }

    private void query() {
        // Trimming means input such as "  123 " is sent as "123", and a field holding only spaces
        // is sent as an empty string.
        getPresenter().onPairQuery(this, UserInfo.getUserInfo2SP().getAgentNo(), idCardEdit.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        // Only the query and add buttons are handled; clicks from any other view fall through and
        // do nothing.
        switch (v.getId()) {
            case R.id.btn_query:
                query();
                break;
            case R.id.btn_add:
                // The list is not changed here; it is refreshed by the query run in
                // onAddRegisterWhiteSuccess.
                addPresenter.onPairLoad(this, UserInfo.getUserInfo2SP().getAgentNo(), idCardEdit.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showRegisterWhite(List<RegisterWhiteBeanInfo> registerWhites) {
        // Both lists are cleared before the null check, so a null result leaves an empty list
        // instead of stale rows.
        whiteList.clear();
        adapter.clear();
        if (registerWhites == null) return;
        whiteList.addAll(registerWhites);
        for (RegisterWhiteBeanInfo info : registerWhites) {
            // The row text is the ID card number, followed by two spaces and the create time only
            // when that is non-empty. With an empty time the row shows just the number.
            adapter.add(info.getIdCardNo() + (TextUtils.isEmpty(info.getCreateTime()) ? "" : "  " + info.getCreateTime()));
        }
    }

    @Override
    public void onAddRegisterWhiteSuccess(String response) {
        // showError is used here to display the response text, even though the operation
        // succeeded.
        showError(response);
        // The field is cleared before query(), so the query that follows sends an empty string
        // rather than the ID card that was just added.
        idCardEdit.setText("");
        query();
    }

    @Override
    public void onDeleteRegisterWhiteSuccess(String response) {
        showError(response);
        // The field is not cleared here, so the refreshed list keeps whatever filter text is in
        // the box.
        query();
    }
}
