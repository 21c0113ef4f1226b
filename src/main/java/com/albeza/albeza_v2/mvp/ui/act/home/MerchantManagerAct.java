/*
 * Shows a paged list of merchants with pull-to-refresh and load-more, filtered by the criteria in
 * queryParams. queryParams is passed to presenter.onIntMapLoad on every load, and results come
 * back through showMerchantManager or showError. Popups on the title bar and on the header row
 * change queryScope, searchType or sortType, write them into the map and call autoRefresh, which
 * restarts at page 1. Criteria from the filter page travel through the PrefsManager key
 * "merchantQueryCri", which is removed on reset and in onDestroy. setupFilterListeners uses
 * filterTag, so initView must have inflated the header before eventOnClick runs.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.MerchantChildrenAdapter;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2.bean.MerchantQueryFilterOption;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.merchant.presenter.MerchantManagerPresenter;
import com.albeza.albeza_v2.merchant.presenter.MerchantManagerView;
import com.albeza.albeza_v2.mvp.ui.act.data.MerchantSummaryAct;
import com.albeza.albeza_v2.mvp.ui.view.StatusView;
import com.albeza.albeza_v2.util.DropDownPopups;
import com.albeza.albeza_v2.util.PrefsManager;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.adapter.PrimitiveTypeAdapterFactory;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.LinkedHashMap;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

@RequiresPresenter(presenter = MerchantManagerPresenter.class)
public class MerchantManagerAct extends BaseMvpActivity implements View.OnClickListener, MerchantManagerView {
    /**
     * Shared by every instance. It turns filter options to JSON and back so that their fields can
     * be merged into queryParams as keys.
     */
    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new PrimitiveTypeAdapterFactory<>()).create();
    private StatusLayoutManager statusHelper;
    private MerchantChildrenAdapter adapter;
    @BindPresenter
    MerchantManagerPresenter presenter;
    @BindView (R.id.title_bar)
    TitleBar title_bar;
    @BindView (R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView (R.id.lv_merchantRecord)
    CommonLinerRecyclerView lv_merchantRecord;
    @BindView (R.id.stv_totalView_tag)
    SuperTextView stv_totalView_tag;
    @BindView (R.id.go_up)
    FloatingActionButton go_up;
    @BindView (R.id.drop_down_view)
    DropDownView dropDownView;

    SuperTextView filterTag;
    View headerView;
    /**
     * The page most recently requested, starting at 1. refresh resets it, load-more advances it,
     * and showError steps it back after a failed load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pendingPage;
    /**
     * -1 means the last page had data, so load-more advances to the next page. Otherwise it holds
     * the page that came back empty, and load-more asks for that same page again instead of
     * skipping past it.
     */
    private int resumePage = -1;
    /**
     * The full set of query arguments sent with each load. Insertion order is kept, and later puts
     * with the same key overwrite earlier values.
     */
    private LinkedHashMap<String, String> queryParams = new LinkedHashMap<>();
    private String queryScope = "ALL";
    private String searchType = "ALL";
    private String sortType = "DEFAULT_ORDER";

    @Override
    protected int getContentView() {
        return R.layout.activity_merchant_manager;
    }

    private void initRefresh() {
        initRecyclerListeners();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the old rows before page 1 arrives, so an empty result shows the empty
                // layout rather than stale items.
                adapter.clear();
                pageNum = 1;
                presenter.onIntMapLoad(MerchantManagerAct.this, pageNum, pageSize, queryParams);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: page 3 returns no rows, so resumePage becomes 3. The next load-more
                // sets pageNum back to 3 instead of moving on to 4.
                if (resumePage == -1) {
                    pageNum++;
                } else {
                    pageNum = resumePage;
                }
                presenter.onIntMapLoad(MerchantManagerAct.this, pageNum, pageSize, queryParams);
            }
        });
        refreshLayout.autoRefresh();
    }

    private void initTitleBar() {
        setWhiteTitleBar(title_bar);
        title_bar.setShowRight(0);
        title_bar.setRightResource(R.drawable.screen_black);
        title_bar.setTitleIconClickListener(R.drawable.nav_down_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title_bar.setTitleIcon(R.drawable.nav_up_black);
                // The arrow points up while the scope popup is open and is set back to down only
                // when an option is chosen.
                DropDownPopups.showActivityMerchantTypePopup(mContext, title_bar.getTv_title(), queryScope, new DropDownPopups.OptionCallback() {
                    @Override
                    public void onOptionSelected(int position, OptionTypeInfo dataInfo) {
                        title_bar.setTitleIcon(R.drawable.nav_down_black);
                        queryScope = dataInfo.getKey();
                        String value = dataInfo.getValue();
                        title_bar.setTiteTextView(value);
                        // Only the scope key is updated. Other keys, including those from an
                        // applied filter, stay in the map for the reload.
                        queryParams.put("queryScope", queryScope);
                        refreshLayout.autoRefresh();
                    }
                });
            }
        });
        title_bar.setRightOnClickListener(this::openFilterPage);
    }

    private void setupFilterListeners() {
        filterTag.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                DropDownPopups.showSearchTypePopup(mContext, filterTag, dropDownView, searchType, new DropDownPopups.OptionCallback() {
                    @Override
                    public void onOptionSelected(int position, OptionTypeInfo dataInfo) {
                        searchType = dataInfo.getKey();
                        // The quality search always uses this month's trade volume, highest first,
                        // so the sort key and its label are forced together with the search type.
                        if (TextUtils.equals("QUALITY", searchType)) {
                            sortType = "CUR_MONTH_TRANS_DESC";
                            filterTag.setCenterString("本月交易量从高到低");
                            queryParams.put("sortType", sortType);
                        }
                        String value = dataInfo.getValue();
                        filterTag.setLeftString(value);
                        queryParams.put("searchType", searchType);
                        refreshLayout.autoRefresh();
                    }
                });
            }
        });
        filterTag.setCenterTvClickListener(new SuperTextView.OnCenterTvClickListener() {
            @Override
            public void onClickListener() {
                // Under the quality search the sort is fixed, so the sort popup is not shown.
                if (TextUtils.equals("QUALITY", searchType)) {
                    showError("优质商户项暂不支持选择");
                    return;
                }
                DropDownPopups.showSortTypePopup(mContext, filterTag, dropDownView, sortType, new DropDownPopups.OptionCallback() {
                    @Override
                    public void onOptionSelected(int position, OptionTypeInfo dataInfo) {
                        sortType = dataInfo.getKey();
                        String value = dataInfo.getValue();
                        filterTag.setCenterString(value);
                        queryParams.put("sortType", sortType);
                        refreshLayout.autoRefresh();
                    }
                });
            }
        });
        filterTag.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                // Closes any open popup before leaving. The summary screen receives only the
                // current scope.
                dropDownView.collapseDropDown();
                Bundle bundle = new Bundle();
                bundle.putString("queryScope", queryScope);
                goActivity(MerchantSummaryAct.class, bundle);
            }
        });
        stv_totalView_tag.setCenterTvClickListener(new SuperTextView.OnCenterTvClickListener() {
            @Override
            public void onClickListener() {
                // The reset tap clears the filter-page criteria and their notice, then reloads
                // from page 1.
                showFilterTag(false);
                resetQuery();
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * The map is rebuilt from the current scope, search type and sort only, so the reset keeps
     * those three choices, including a searchType of "QUERY" set by a filter.
     */
    private void resetQuery() {
        queryParams.clear();
        putQueryParams();
        PrefsManager.remove("merchantQueryCri");
    }

    private void putQueryParams() {
        queryParams.put("queryScope", queryScope);
        queryParams.put("searchType", searchType);
        queryParams.put("sortType", sortType);
    }

    private void openFilterPage(View view) {
        // Request code 100 is the one that onActivityResult checks.
        goActivityForResult(MerchantQueryFilterAct.class, 100);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showMerchantManager(MerchantManagerInfo info) {
        finishRefreshAndLoad();
        // A null response counts as zero merchants. The count is still shown before the empty
        // check returns.
        int count = info == null ? 0 : info.getCount();
        stv_totalView_tag.setLeftString(String.format("总计 %s 户", count));
        // An empty page switches to the empty layout only when it is page 1. For a later page the
        // rows already shown stay, and only resumePage records the page.
        if (info == null || ListUtils.isEmpty(info.getData())) {
            resumePage = pageNum;
            if (resumePage == 1) {
                go_up.setVisibility(View.GONE);
                statusHelper.showEmptyLayout();
            }
            return;
        }
        List<MerchantManagerInfo.DataBean> data = info.getData();
        statusHelper.showSuccessLayout();
        // The adapter receives the sort in effect at the time of this response before any rows are
        // bound.
        adapter.setSortType(sortType);
        resumePage = -1;
        // Page 1 replaces all rows and sets the adapter again. Later pages append to the rows
        // already shown.
        if (pageNum == 1) {
            adapter.replaceAll(data);
            lv_merchantRecord.setAdapter(adapter);
        } else {
            adapter.addAll(data);
        }
    }

    private void finishRefreshAndLoad() {
        // Only the animation that is running is ended, after a 1000 ms delay, so both success and
        // error paths can call this safely.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(1000);
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore(1000);
        }
    }

    @Override
    protected void eventOnClick() {
        initRefresh();
        setupFilterListeners();
        // The adapter starts with no rows. Page data arrives later through showMerchantManager.
        adapter = new MerchantChildrenAdapter(mContext, null, R.layout.item_merchantmanager);
        adapter.setSortType(sortType);
        lv_merchantRecord.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // The merchant number of the tapped row is the only value passed to the detail
                // screen.
                String merchantNo = adapter.getItem(position).getMerchantNo();
                Bundle bundle = new Bundle();
                bundle.putString("merchantNo", merchantNo);
                goActivity(MenchantDetailedAct.class, bundle);
            }
        });
    }

    @Override
    protected void initView() {
        initTitleBar();
        // The header row is inflated here rather than bound, so filterTag is set only once this
        // method has run.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.view_my_drop_down_header2, null, false);
        filterTag = (SuperTextView) headerView.findViewById(R.id.stv_filter_tag);
        dropDownView.setHeaderView(headerView);

        Drawable emptyDrawable = getResources().getDrawable(R.drawable.icon_empty);
        statusHelper = StatusView.initStatusView(lv_merchantRecord, emptyDrawable, "暂时没有商户");
        // Default scope, search type and sort go in first, so values from an incoming filter
        // option overwrite them.
        putQueryParams();
        if (null != bundle) {
            MerchantQueryFilterOption option = (MerchantQueryFilterOption)bundle.getSerializable("MerchantQueryFilterOption");
            queryScope = option.getQueryScope();
            title_bar.setTiteTextView(option.getQueryScopeName());
            // Default Gson leaves out null fields when writing JSON, so fields the option does not
            // set keep their defaults in queryParams. The same JSON is stored so that the reset
            // and onDestroy can clear it.
            String json = gson.toJson(option);
            PrefsManager.putString("merchantQueryCri", json);
            LinkedHashMap queryMap = gson.fromJson(json, LinkedHashMap.class);
            queryParams.putAll(queryMap);
            showFilterTag(true);
        }
    }

    private void showFilterTag(boolean isVisisbility) {
        if (isVisisbility) {
            // The notice ends with a blue "重置" part. The whole center text of stv_totalView_tag
            // acts as the reset button.
            SpannableStringBuilder spannableString = new SpanUtils()
                    .append("已根据筛选条件展示列表内容 ")
                    .setForegroundColor(getResources().getColor(R.color.gray_text_color_646464))
                    .setFontSize(12, true)
                    .append(" 重置")
                    .setForegroundColor(getResources().getColor(R.color.color_007CDF))
                    .setFontSize(12, true)
                    .create();
            stv_totalView_tag.setCenterString(spannableString);
        } else {
            stv_totalView_tag.setCenterString("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Drops any stored filter criteria so that a later instance of this screen starts without
        // them.
        PrefsManager.remove("merchantQueryCri");
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
        // A failed later page is requested again on the next load-more.
        if (refreshLayout.isLoading() && pageNum > 1) {
            // Example: load-more moved pageNum from 2 to 3 and the request failed, so pageNum
            // returns to 2 and the next load-more asks for page 3 again.
            pageNum--;
        }
        super.showError(msg);
        finishRefreshAndLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled filter page without an Intent changes nothing.
        if (data == null) {
            return;
        }
        if(requestCode == 100) {
            // Gson returns null for an empty string, so a missing key ends at the null check
            // below.
            String merchantQueryCri = PrefsManager.getString("merchantQueryCri", "");
            MerchantQueryFilterOption option = gson.fromJson(merchantQueryCri, MerchantQueryFilterOption.class);
            if (option == null) {
                return;
            }
            searchType = "QUERY";
            // The option's scope and sort are overwritten with this screen's current ones, and the
            // search type becomes "QUERY", so merging the option does not change those three keys
            // to other values.
            option.setQueryScope(queryScope);
            option.setSearchType(searchType);
            option.setSortType(sortType);
            filterTag.setLeftString("全部");
            String json = gson.toJson(option);
            LinkedHashMap queryMap = gson.fromJson(json, LinkedHashMap.class);
            // The map is not cleared first, so keys from an earlier filter that this JSON leaves
            // out stay until a reset.
            queryParams.putAll(queryMap);
            showFilterTag(true);
            // Refreshes after a 500 ms delay, which restarts paging at page 1 with the merged
            // criteria.
            refreshLayout.autoRefresh(500);
        }
    }
    private void initRecyclerListeners() {
        go_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_merchantRecord.scrollToPosition(0);
            }
        });

        lv_merchantRecord.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int itemIndex = linearLayoutManager.findFirstVisibleItemPosition();
                    // Going up, the button appears only past the second row. Going down or
                    // sideways, it appears as soon as the first row is off screen. Example: with
                    // first visible index 1, scrolling up hides it and scrolling down shows it.
                    if (dy < 0) {
                        if (go_up != null) {
                            go_up.setVisibility(itemIndex > 1 ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        if (go_up != null) {
                            go_up.setVisibility(itemIndex != 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            }
        });
    }
}
