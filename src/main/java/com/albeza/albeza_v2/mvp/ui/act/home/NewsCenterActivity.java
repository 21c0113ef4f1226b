/*
 * Lists notices page by page with pull-to-refresh and load-more, delegating fetches to
 * NoticeListPresenter and receiving results through showNotices or showError. pageNo, nextPage and
 * totalCount are shared between those callbacks and the refresh listener. Refresh and the initial
 * autoRefresh request page 1, load-more advances the page only while totalCount says more rows
 * exist, and an empty page is remembered so it is requested again. Tapping a notice records it as
 * read in preferences and opens the web view, and coming back from it reloads the first page.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.adapter.NoticeAdapter;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.presenter.notice.NoticeListPresenter;
import com.albeza.albeza_v2.presenter.notice.NoticeListView;
import com.albeza.albeza_v2.mvp.ui.view.StatusView;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.utils.HttpManager;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.List;

@RequiresPresenter(presenter = NoticeListPresenter.class)
public class NewsCenterActivity extends BaseMvpActivity implements NoticeListView,
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lv_content)
    ListView lv_content;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private NoticeAdapter adapter;

    /**
     * The 1-based page last requested; showNotices reads it when results arrive to choose between
     * replacing and appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * -1 after a non-empty page; otherwise the page number that came back empty, which the next
     * load-more requests again instead of advancing.
     */
    private int nextPage = -1;
    private boolean isRefresh = true;//true 下来刷新 false上来加载
    private int lastVisibleItem;//最后一个可见条目的位置
    private int totalCount;//总条目

    /**
     * 切换空数据/内容显示的View
     */
    private StatusLayoutManager statusView;
    private final static String TOP_TAG = "top";   //置顶标识

    @BindPresenter
    NoticeListPresenter presenter;

    @Override
    public void showNotices(List<NoticeInfo.DataBean> data, int totalCount) {
        // Stored before the empty check so load-more can compare against the server's total even
        // when this page had no rows.
        this.totalCount = totalCount;
        if (data == null || data.isEmpty()) {//数据为空
            nextPage = pageNo;
            if ((pageNo == 1)) {//第一页无数据时显示空视图
                statusView.showEmptyLayout();
            } else {
                // Later empty pages keep the existing rows and only add a footer.
                StatusView.addFooterView(adapter);
            }
            return;
        }
        statusView.showSuccessLayout();
        nextPage = -1;
        if (pageNo == 1) {
            // Page 1 replaces every row and reattaches the adapter; later pages append.
            adapter.replaceAll(data);
            lv_content.setAdapter(adapter);
        } else {
            adapter.addAll(data);
        }
    }

    @Override
    public void showError(String msg) {
        // A failed later page is requested again on the next load-more.
        if (pageNo > 1) {
            // Example: page 3 fails, pageNo drops back to 2, and the next load-more advances it to
            // 3 again.
            pageNo--;
        }
        super.showError(msg);
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(titleBar);
        lv_content = (ListView) findViewById(R.id.lv_content);
        // Starts with no data; rows arrive through showNotices.
        adapter = new NoticeAdapter(mContext, null, R.layout.item_news_center_list);
        lv_content.setAdapter(adapter);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                presenter.onIntValues(NewsCenterActivity.this, 0, pageNo, pageSize);
                // Closes the header after a fixed 1000 ms delay, whenever or whether the response
                // arrives.
                refreshlayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example with 25 notices: at pageNo 2, 25 > 20, so page 3 is loaded; at pageNo 3,
                // 25 > 30 fails and the last-page message shows.
                if (totalCount > pageNo * pageSize) {//还有下一页可刷新
                    if (nextPage == -1) {   //上次加载成功，加载下一页
                        pageNo++;
                    } else {
                        pageNo = nextPage;
                    }
                    isRefresh = false;
                    presenter.onIntValues(NewsCenterActivity.this, 0, pageNo, pageSize);
                    refreshlayout.finishLoadMore(1000);
                } else {
                    if (totalCount == 0) {
                        // Calls the base showError directly, bypassing this class's override, so
                        // pageNo is not decremented for these messages.
                        NewsCenterActivity.super.showError("暂无数据.");
                    } else {
                        NewsCenterActivity.super.showError("已经是最后一页了");
                    }
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });

        // Triggers onRefresh, so the first page loads as soon as the screen opens.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        //---------------显示空数据-----------
        statusView = StatusView.initStatusView(lv_content, getResources().getString(R.string.str_nomsgdata));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_news_center;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从详情返回后重新加载第一页
        pageNo = 1;
        // Runs for every result code and does not check the request code.
        presenter.onIntValues(this, 0, pageNo, pageSize);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void eventOnClick() {
        lv_content.setOnItemClickListener(this);
        lv_content.setOnScrollListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NoticeInfo.DataBean data = adapter.getItem(position);
        if (data == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "消息详情");
        bundle.putString("intent_flag", "news_center");
        bundle.putString("link", data.getLink());
        // The notice body goes through preferences under a fixed key, while only the link travels
        // in the bundle.
        PrefsManager.putString("news_content", data.getContent());
        String nt_id = data.getNt_id();
        // The read flag is keyed by user id and notice id joined with an underscore, so user u1
        // and notice n9 give u1_n9.
        PrefsManager.putBoolean(String.format("%s_%s", HttpManager.getInstance().getUserId(), nt_id), true);
        goActivityForResult(WebViewActivity.class, bundle, 101);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // One past the last visible position: first item 5 with 4 visible gives 9, while the last
        // visible index is 8.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
    }
}
