/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more, filtered
 * by card, settle status and date range chosen on WithdrawRecordScreenAct. initData first gets the
 * bank list, from the ShareDataStore cache under "bankInfoList" or else through bankPresenter, and
 * only then calls loadRecords, so each returned record can be given a bank logo by matching bank
 * codes. page, nextPage and the filter fields are shared state. onRefresh and onActivityResult
 * reset page to 1, onLoadMore moves it forward, and showWithdrawRecords clears the adapter only
 * when page is 1.
 */
package com.albeza.albeza_v2.mvp.ui.act.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.WithdrawRecordAdapter;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.bean.WithdrawRecordInfo;
import com.albeza.albeza_v2.withdraw.mvp.BankInfoListPresenter;
import com.albeza.albeza_v2.withdraw.mvp.BankInfoListView;
import com.albeza.albeza_v2.withdraw.mvp.WithdrawRecordListPresenter;
import com.albeza.albeza_v2.withdraw.mvp.WithdrawRecordListView;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequiresPresenter(presenter = WithdrawRecordListPresenter.class)
public class WithdrawRecordAct
        extends BaseMvpActivity implements WithdrawRecordListView, BankInfoListView {
    @BindPresenter
    WithdrawRecordListPresenter presenter;
    @BindPresenter
    BankInfoListPresenter bankPresenter;

    @BindView(R.id.titelBar)
    TitleBar titleBar;
    @BindView(R.id.listView)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private WithdrawRecordAdapter adapter;
    /**
     * Backing list handed to the adapter in initData; rows reach it only through adapter.addAll
     * and adapter.clear.
     */
    private List<WithdrawRecordInfo.DataBean.ListBean> records = new ArrayList();
    /**
     * Reused for every request; loadRecords overwrites the same four keys each time, so no value
     * from an earlier filter survives.
     */
    private Map<String,Object> queryParams = new HashMap<>();
    private View emptyView;

    private List<BankInfo.DataBean.BankInfoListBean> bankList;

    /**
     * An empty string means "no filter" for that field; values are replaced from the filter
     * screen's result in onActivityResult.
     */
    private String cardId = "", settleStatus = "", createTimeStart = "", createTimeEnd = "";

    /**
     * nextPage is -1 after a page that returned rows; otherwise it holds the page that came back
     * empty, so the next load-more asks for that page again. Example: page 3 returns nothing, so
     * nextPage = 3 and the next pull requests page 3 instead of 4.
     */
    private int nextPage = -1, page = 1, pageSize = 10;

    /**
     * 筛选结果由此activity返回
     */
    private void openScreen(View view){
        // Reuses the extras from the last filter result so the screen can restore the previous
        // choices; the first time, an empty Bundle is sent.
        if (bundle == null){
            bundle = new Bundle();
        }
        // Request code 100; the chosen filters come back through onActivityResult.
        goActivityForResult(WithdrawRecordScreenAct.class,bundle,100);
    }

    /**
     * 给list添加银行图标
     */
    private List<WithdrawRecordInfo.DataBean.ListBean> attachBankIcons(List<WithdrawRecordInfo.DataBean.ListBean> datas){
        // For each record, every bank is scanned and the logo of a bank with the same bank code is
        // attached; if several banks match, the last one wins.
        for (WithdrawRecordInfo.DataBean.ListBean data : datas) {
            for (BankInfo.DataBean.BankInfoListBean b : bankList) {
                if (TextUtils.equals(data.getBank_code(),b.getBankCode())){
                    data.setIconUrl(b.getLogo());
                }
            }
        }
        return datas;
    }

    private void loadRecords(){
        queryParams.put("cardId", cardId);
        queryParams.put("settleStatus",settleStatus);
        // Widens the chosen days to whole days: the start date gets " 00:00:00" and the end date "
        // 23:59:59", so the end day is included. An empty date stays empty.
        queryParams.put("createTimeStart", TextUtils.isEmpty(createTimeStart) ? "" : createTimeStart + " 00:00:00");
        queryParams.put("createTimeEnd", !TextUtils.isEmpty(createTimeEnd) ?  createTimeEnd + " 23:59:59" : "");
        // Paging values travel as separate arguments, and queryParams carries only the filters.
        presenter.onIntMap(this, page, pageSize, queryParams);
    }

    //-------------------------------------- mvp view implements --------------------------------//

    @Override
    public void showWithdrawRecords(WithdrawRecordInfo.DataBean data) {
        // A null or empty page records itself in nextPage so load-more retries it. On page 1 the
        // list is also cleared, so rows from a previous filter don't stay on screen.
        if (data == null || ListUtils.isEmpty(data.getList())){
            nextPage = page;
            if (page == 1){
                adapter.clear();
            }
            return;
        }
        nextPage = -1;
        // Page 1 replaces the list and later pages append to it.
        if (page == 1){
            adapter.clear();
        }
        adapter.addAll(attachBankIcons(data.getList()));
    }

    @Override
    public void showBankInfoList(List<BankInfo.DataBean.BankInfoListBean> datas) {
        // An empty bank response does not call loadRecords here; hideBankInfoLoading also calls
        // loadRecords, so records are still requested.
        if (ListUtils.isEmpty(datas)){
            return;
        }
        bankList = datas;
        // Caches the list so later openings of either screen skip the bank request.
        ShareDataStore.saveList(datas,"bankInfoList");
        loadRecords();
    }

    @Override
    public void hideBankInfoLoading() {
        loadRecords();
    }

    //-------------------------------------- mvp view implements --------------------------------//


    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(titleBar);
        titleBar.setRightTextColor(R.color.gray_txt_color_1);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_nodata,null);
    }

    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(v -> {
            openScreen(v);
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes showWithdrawRecords clear the old rows before adding
                // new ones.
                page = 1;
                loadRecords();
                // The refresh spinner is closed after a 1000 ms delay, independent of when the
                // response arrives.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves forward only when the last page had data; otherwise it retries the page
                // stored in nextPage.
                if (nextPage == -1) {
                    page = page + 1;
                } else {
                    page = nextPage; //重新加载失败那一页数据
                }
                loadRecords();
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void initData() {
        adapter = new WithdrawRecordAdapter(this, records, R.layout.item_withdraw_record_listivew);
        listView.setAdapter(adapter);
        // Reads the cached bank list first; the network request runs only when the cache is empty.
        bankList = ShareDataStore.getList("bankInfoList");
        if(ListUtils.isEmpty(bankList)){
            bankPresenter.onSimple(this);
        }else{
            loadRecords();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning without a result intent leaves the current filters and list as they are.
        if (data == null){
            return;
        }
        // Keeps the returned extras so the next openScreen passes them back and the filter screen
        // can restore them.
        bundle = data.getExtras();
        cardId = bundle.getString("cardId", "");
        // A status of 0 means "any" and becomes an empty string; 1 to 3 are sent as their decimal
        // text.
        settleStatus = bundle.getInt("settleStatus",0) == 0 ? "" : String.valueOf(bundle.getInt("settleStatus",0));
        createTimeStart = bundle.getString("createTimeStart", "");
        createTimeEnd = bundle.getString("createTimeEnd", "");
        // New filters always start from the first page.
        page = 1;
        loadRecords();
    }


}
