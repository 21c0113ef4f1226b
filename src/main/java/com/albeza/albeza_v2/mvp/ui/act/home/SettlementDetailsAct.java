/*
 * Shows a read-only list of agent share entries. initData takes the serializable list passed in
 * the launch bundle under "agentShareList", gives it to a SettlementDetailAdapter and attaches
 * that adapter to the bound ListView, while initView only styles the title bar. The click hooks
 * are empty, so the screen has no interactions of its own.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.albeza.albeza_v2.adapter.SettlementDetailAdapter;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.TitleBar;

import java.util.List;

public class SettlementDetailsAct extends BaseMvpActivity implements View.OnClickListener {


    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.lv_list)
    ListView lv_list;

    SettlementDetailAdapter adapter;
    @Override
    public void onClick(View v) {

    }


    @Override
    protected void initData() {
        List agentShareList = (List) bundle.getSerializable("agentShareList");
        adapter = new SettlementDetailAdapter(mContext);
        adapter.setDatas(agentShareList);
        lv_list.setAdapter(adapter);
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_settlement_details;
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
    }



}
