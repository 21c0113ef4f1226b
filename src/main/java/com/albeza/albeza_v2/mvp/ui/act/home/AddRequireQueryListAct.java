/*
 * Shows a paged list of merchant records for the logged-in agent and lets a separate filter screen
 * narrow it. Every request goes through presenter.onIntMapString with pageNo, pageSize and the
 * shared queryParams map. Responses arrive in showMerchantInfoList, which replaces the list on
 * page 1 and appends on later pages. The filter screen is opened with request code 105, and its
 * choices are passed back through the preference key "addrequirefilter"; onActivityResult reads
 * that key into queryParams, while reset and onDestroy remove it. Each change of filter goes back
 * to page 1 and calls autoRefresh to reload.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.activity.DataDetailsActivity;
import com.albeza.albeza_v2.adapter.MerchantRequestQueryAdapter;
import com.albeza.albeza_v2.bean.AddRequireQueryFilterOption;
import com.albeza.albeza_v2.bean.MerchantInfoListRsBean;
import com.albeza.albeza_v2.merchant.presenter.MerchantInfoListPresenter;
import com.albeza.albeza_v2.merchant.presenter.MerchantInfoListView;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.view.StatusView;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.adapter.PrimitiveTypeAdapterFactory;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.LinkedHashMap;
import java.util.List;

@RequiresPresenter(presenter = MerchantInfoListPresenter.class)
public class AddRequireQueryListAct extends BaseMvpActivity implements MerchantInfoListView, View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_addrequest_total)
    TextView tvAddrequestTotal;
    @BindView(R.id.tv_addrequestquery_msg)
    TextView tvAddrequestqueryMsg;
    @BindView(R.id.tv_addrequestquery_reset)
    TextView tvAddrequestqueryReset;
    @BindView(R.id.lv_addquired_contentlist)
    ListView lvAddquiredContentlist;
    @BindView(R.id.refreshLayout_addquired)
    SmartRefreshLayout refreshLayoutAddquired;

    /**
     * Keeps insertion order. It is cleared and refilled either by initDefaultParams or from the
     * filter result, and is passed unchanged to every page request.
     */
    private LinkedHashMap<String, String> queryParams = new LinkedHashMap<>(); //请求参数
    private int pageNo = 1; // 页码
    private int pageSize = 10; // 每页条数
    /**
     * Holds the page number whose response came back empty, or -1 when the last response had rows,
     * so load-more retries that page instead of skipping past it.
     */
    private int pendingPage = -1; //当前无数据页

    private String include_son = ""; // 是否查询所有下级
    private String merchant_name = ""; // 商户名称
    private String merchant_status = ""; // 审核状态
    private String create_start_date = ""; // 创建开始日期
    private String create_end_date = ""; // 创建结束日期
    private String bp_id = ""; // 所属业务员
    private String pos_type = ""; // 设备类型
    private String agent_no = "";   // 代理商ID，默认为当前代理商

    @BindPresenter
    MerchantInfoListPresenter presenter;

    private StatusLayoutManager statusView;
    private MerchantRequestQueryAdapter adapter;

    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new PrimitiveTypeAdapterFactory<>()).create();

    @Override
    protected void initView() {
        setWhiteTitleBar(titleBar);

        statusView = StatusView.initStatusView(lvAddquiredContentlist, "进件查询数据不存在");

        initDefaultParams();
    }

    /**
     * Returns true when the stored filter differs from the defaults in any of these ways: an agent
     * number other than the logged-in agent's, include_son set to anything but empty or "1", or
     * any other field non-empty. For example, a filter with the user's own agent number,
     * include_son "1" and every other field empty returns false, so it is treated as no filter.
     */
    private boolean hasActiveFilter(AddRequireQueryFilterOption filter) {
        if (!UserInfo.getUserInfo2SP().getAgentNo().equals(filter.getAgent_no()))
            return true;
        if (!TextUtils.isEmpty(filter.getInclude_son()) && !"1".equals(filter.getInclude_son()))
            return true;
        if (!TextUtils.isEmpty(filter.getMerchant_name()))
            return true;
        if (!TextUtils.isEmpty(filter.getMerchant_status()))
            return true;
        if (!TextUtils.isEmpty(filter.getCreate_start_date()))
            return true;
        if (!TextUtils.isEmpty(filter.getCreate_end_date()))
            return true;
        if (!TextUtils.isEmpty(filter.getBp_id()))
            return true;
        if (!TextUtils.isEmpty(filter.getPos_type()))
            return true;
        return false;
    }

    /**
     * Puts the logged-in agent's number plus an empty string under each other filter key, so every
     * request carries the same set of keys even when nothing is filtered.
     */
    private void initDefaultParams(){
        queryParams.put("agent_no", UserInfo.getUserInfo2SP().getAgentNo()); //代理商编号
        queryParams.put("include_son",""); //是否查询所有下级
        queryParams.put("merchant_name",""); //商户名称
        queryParams.put("merchant_status",""); //审核状态
        queryParams.put("create_start_date",""); //创建开始日期
        queryParams.put("create_end_date",""); //创建结束日期
        queryParams.put("bp_id",""); //所属业务员
        queryParams.put("pos_type",""); //设备类型
    }

    /**
     * Pull-to-refresh always restarts at page 1, while load-more either moves to the next page or
     * repeats the page that came back empty. Both close their indicator after 1000 ms, whenever
     * the response arrives. The autoRefresh call at the end triggers the first page load.
     */
    private void setupRefresh() {
        refreshLayoutAddquired.setEnableRefresh(true);
        refreshLayoutAddquired.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.onIntMapString(AddRequireQueryListAct.this, pageNo, pageSize, queryParams);
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: pages 1 and 2 loaded and page 3 returned nothing, so pendingPage is 3
                // and the next load-more asks for page 3 again instead of page 4.
                if (pendingPage == -1) {
                    pageNo ++;
                } else {
                    pageNo = pendingPage;
                }
                presenter.onIntMapString(AddRequireQueryListAct.this, pageNo, pageSize, queryParams);
                refreshLayoutAddquired.finishLoadMore(1000);
            }
        });
        refreshLayoutAddquired.autoRefresh();
    }

    // 是否已应用筛选条件
    private boolean filterApplied = false;

    /**
     * Clearing filterApplied means a later empty first page no longer empties the adapter, and
     * removing the stored key keeps the old filter from being read back.
     */
    private void resetFilter() {
        tvAddrequestqueryMsg.setVisibility(View.GONE);
        tvAddrequestqueryReset.setVisibility(View.GONE);
        queryParams.clear();
        PrefsManager.remove("addrequirefilter");
        initDefaultParams();
        pageNo = 1;
        filterApplied = false;
        refreshLayoutAddquired.autoRefresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        adapter = new MerchantRequestQueryAdapter(mContext);
        lvAddquiredContentlist.setAdapter(adapter);
        setupRefresh();

        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // 105 is the request code that onActivityResult matches to read the filter back.
                goActivityForResult(AddRequireQueryFilterAct.class, 105);
            }
        });
        tvAddrequestqueryReset.setOnClickListener(this);
        lvAddquiredContentlist.setOnItemClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_addrequestquery_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the filter screen closes without a result Intent, the current query stays as it is.
        if (data == null)
            return;
        switch (requestCode) {
            case 105:
                // The choices are read from preferences, not from the Intent. An empty stored
                // value makes Gson return null, which ends the handling here.
                String json = PrefsManager.getString("addrequirefilter", "");
                AddRequireQueryFilterOption filter = gson.fromJson(json, AddRequireQueryFilterOption.class);
                if (filter == null)
                    return;

                if (hasActiveFilter(filter)) {
                    tvAddrequestqueryMsg.setVisibility(View.VISIBLE);
                    tvAddrequestqueryReset.setVisibility(View.VISIBLE);
                    queryParams.clear();
                    // Round-tripping the bean through JSON turns its fields into key/value pairs
                    // named after the JSON keys. Gson leaves out null fields by default, so those
                    // keys are absent from the new map.
                    String json1 = gson.toJson(filter);
                    queryParams.putAll(gson.fromJson(json1, LinkedHashMap.class));
                    pageNo = 1;
                    filterApplied = true;
                    refreshLayoutAddquired.autoRefresh();
                } else {
                    // A filter equal to the defaults is handled like a reset: default parameters
                    // are restored and the stored filter is removed.
                    tvAddrequestqueryMsg.setVisibility(View.GONE);
                    tvAddrequestqueryReset.setVisibility(View.GONE);
                    queryParams.clear();
                    initDefaultParams();
                    PrefsManager.remove("addrequirefilter");
                    pageNo = 1;
                    refreshLayoutAddquired.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addrequestquery_reset:
                resetFilter();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the stored filter here means the next time this screen opens it starts
        // unfiltered.
        PrefsManager.remove("addrequirefilter");
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each value is turned into text by concatenation with an empty string, and a null serial
        // number is sent as a single space.
        MerchantInfoListRsBean.DataBean bean = (MerchantInfoListRsBean.DataBean) parent.getAdapter().getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("bp_id", bean.getBp_id()+"");
        bundle.putString("mer_no", bean.getMerchant_no());
        bundle.putString("mer_phone", bean.getMobilephone()+"");
        bundle.putString("sno", bean.getSn() != null ? bean.getSn()+"" : " ");
        ActivityNavigator.startActivity(this, DataDetailsActivity.class, bundle, 0);
    }

    @Override
    public void showMerchantInfoList(MerchantInfoListRsBean data) {
        // The total is updated only for page 1, so loading later pages leaves it as it is.
        if (pageNo == 1 && data != null) {
            int count = data.getCount();
            tvAddrequestTotal.setText(String.format("总计: %s 户", count));
        }

        // An empty response records its page in pendingPage for a retry. On page 1 it also shows
        // the empty layout, and it clears the old rows only while a filter is applied.
        if (data == null || ListUtils.isEmpty(data.getData())) {
            pendingPage = pageNo;
            if (pageNo == 1) {
                if (filterApplied) {
                    adapter.clearData();
                }
                statusView.showEmptyLayout();
            }
        } else {
            List<MerchantInfoListRsBean.DataBean> mList= data.getData();
            statusView.showSuccessLayout();
            pendingPage = -1;
            // Page 1 replaces the adapter's rows and later pages append to them, so a refresh
            // never doubles the list.
            if (pageNo == 1) {
                adapter.setData(mList);
            }else {
                adapter.addData(mList);
            }
        }


    }
}
