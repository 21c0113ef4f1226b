/*
 * Shows a paged message list with pull-to-refresh and load-more, filled by a gRPC notice query. A
 * refresh resets to page 1 and NewsListTask replaces the adapter's rows; load-more advances
 * pageNum only while totalCount says more items remain and appends the result. Each response puts
 * pinned top items before regular items, and items whose isHistory is "false" are inserted into
 * NewsDao. Opening an item passes its link to WebViewActivity, deletes it from NewsDao and stores
 * a flag in ShareDataStore keyed by user id and news id.
 */
package com.albeza.albeza_v2.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import app.rpc.CommonProto;
import app.rpc.NoticeApiGrpc;
import app.rpc.NoticeProto;

import com.albeza.albeza_v2.util.LogUtils;

import butterknife.BindView;

import com.albeza.albeza_v2.adapter.NewsCenterAdapter;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.GrpcChannelTask;
import com.albeza.albeza_v2.util.NewsDao;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 消息中心
 */
public class NewsCenterActivity extends BaseMvpActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    /**
     * Both fields are bound by the view binding class and looked up again in initView.
     */
    @BindView(R.id.lv_content)
    ListView lv_content;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private NewsCenterAdapter adapter;
    private List<Map<String, String>> newsList = new ArrayList<Map<String, String>>();

    /**
     * Updated on every scroll to the index just past the last visible row.
     */
    private int lastVisibleIndex;
    /**
     * 当前页
     */
    private int pageNum = 1;
    /**
     * Together with pageNum and totalCount it decides whether load-more fetches another page.
     */
    private int pageSize = 10;
    /**
     * True when a result should replace the rows (refresh), false when it should be appended
     * (load-more) and pageNum rolled back on failure.
     */
    private boolean isFirstPage = true;
    /**
     * The server total plus the number of top items in the latest response.
     */
    private int totalCount;
    private static final String TOP = "top";

    @Override
    protected int getContentView() {
        return R.layout.activity_news_center;
    }

    @Override
    protected void initView() {
        lv_content = findViewById(R.id.lv_content);
        adapter = new NewsCenterAdapter(mContext);
        lv_content.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the next result replace the whole list.
                pageNum = 1;
                isFirstPage = true;
                new NewsListTask().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // More items exist while the total exceeds what the loaded pages cover; with
                // totalCount 25 and page size 10, page 2 covers 20 so page 3 loads, then 30 covers
                // 25 and load-more stops.
                if (totalCount > pageNum * pageSize) {
                    pageNum++;

                    isFirstPage = false;
                    new NewsListTask().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId);
                } else {
                    if (totalCount == 0) {
                        showError("暂无数据.");
                    } else {
                        showError("已经是最后一页了");
                    }
                    // No task runs on this branch, so the load-more animation is ended here.
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
        // Fires onRefresh, so the first page loads as soon as the screen opens.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void eventOnClick() {
        lv_content.setOnItemClickListener(this);
        lv_content.setOnScrollListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rows are redrawn on any return, whatever the request or result code.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "消息详情");
        bundle.putString("intent_flag", "news_center");
        bundle.putString("link", (String) ((Map) adapter.getList().get(position)).get("link"));
        // The body goes through PrefsManager under "news_content" rather than in the bundle.
        PrefsManager.putString("news_content", adapter.getItem(position).get("news_content"));
        goActivity(WebViewActivity.class, bundle);

        // Deletes the item from NewsDao, then stores true under userId_newsId; for example user U1
        // and news 42 give the key U1_42.
        NewsDao.deleteNews(adapter.getItem(position).get("user_id"), adapter.getItem(position).get("news_id"));
        ShareDataStore.putValue(String.format("%s_%s", adapter.getItem(position).get("user_id"), adapter.getItem(position).get("news_id")), true);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
    }

    /**
     * Runs the notice query through GrpcChannelTask: processChannel makes the call on a channel
     * and deliverResult receives its return. pageNum and pageSize are read when the call runs, so
     * they must be updated before execute.
     */
    private class NewsListTask extends GrpcChannelTask<NoticeProto.NoticeInfoResponse> {

        @Override
        protected NoticeProto.NoticeInfoResponse processChannel(ManagedChannel channel) {
            // The blocking notice call gets a 30-second deadline.
            NoticeApiGrpc.NoticeApiBlockingStub stub = NoticeApiGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS);
            NoticeProto.NoticeInfoRequest request = new NoticeProto.NoticeInfoRequest();
            // The request carries the stored user's agent, institution, user number and level plus
            // the team id from AppConfig.
            request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();//代理商编号
            request.oneAgentNo = UserInfo.getUserInfo2SP().getOneAgentNo();//机构号
            request.userNo = UserInfo.getUserInfo2SP().getUserNo();
            request.pageNo = pageNum;//当前页
            request.pageSize = pageSize;//每页数量
            request.teamId = AppConfig.getInstance().getTeamId();//团队id
            request.agentLevel = UserInfo.getUserInfo2SP().getAgentLevel();//机构层级
            return stub.getNoticeInfo(request);
        }

        @Override
        protected void deliverResult(NoticeProto.NoticeInfoResponse result) {
            // Both animations are stopped because the same task serves refresh and load-more.
            refreshLayout.finishRefresh(1000);
            refreshLayout.finishLoadMore(1000);
            if (result == null) {
                // Undoes the page step taken in onLoadMore so the next load-more asks for the same
                // page again.
                if (!isFirstPage) {
                    pageNum--;
                }
                return;
            }
            CommonProto.ResultStatus resultStatus = result.resultStatus;
            if (!resultStatus.enabled) {
                if (!isFirstPage) {
                    pageNum--;
                }
                showError(resultStatus.name);
                return;
            }
            // Cleared so it holds only this response's items before going to the adapter.
            newsList.clear();

            NoticeProto.NoticeItem[] noticeItems = result.noticeList;
            NoticeProto.NoticeItem[] topItems = result.topNoticeList;
            // For example a total of 30 with 2 top items gives 32, which onLoadMore then compares
            // against the covered count.
            totalCount = result.totalCount;
            if ((topItems != null) && topItems.length > 0) {
                totalCount += topItems.length;
                for (int i = 0; i < topItems.length; i++) {
                    // isHistory is compared as text; only the exact string false records the item
                    // in NewsDao.
                    if ("false".equals(topItems[i].isHistory)) {
                        ContentValues newsValues = new ContentValues();
                        newsValues.put("user_id", UserInfo.getUserInfo2SP().getUserNo());//用户id
                        newsValues.put("news_id", topItems[i].id);//消息id
                        LogUtils.d("news_id = " + topItems[i].id);
                        NewsDao.insertNews(newsValues);
                    }

                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("user_id", UserInfo.getUserInfo2SP().getUserNo());//用户id
                    map.put("news_id", topItems[i].id);
                    Log.d("TID", "updateUI: " + topItems[i].id);
                    map.put("news_title", topItems[i].title);

                    map.put("news_content", topItems[i].content);
                    map.put("link", topItems[i].link);
                    map.put("create_time", topItems[i].createTime);
                    map.put("message_img", topItems[i].messageImg);
                    map.put("is_history", topItems[i].isHistory);
                    // Top items are marked Y and listed first; regular items below are marked N.
                    map.put("top", "Y");
                    newsList.add(map);
                }
            }

            if ((noticeItems != null) && noticeItems.length > 0) {
                for (int i = 0; i < noticeItems.length; i++) {
                    if ("false".equals(noticeItems[i].isHistory)) {
                        ContentValues newsValues = new ContentValues();
                        newsValues.put("user_id", UserInfo.getUserInfo2SP().getUserNo());//用户id
                        newsValues.put("news_id", noticeItems[i].id);//消息id
                        LogUtils.d("news_id = " + noticeItems[i].id);
                        NewsDao.insertNews(newsValues);
                    }

                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("user_id", UserInfo.getUserInfo2SP().getUserNo());//用户id
                    map.put("news_id", noticeItems[i].id);
                    map.put("news_title", noticeItems[i].title);
                    map.put("news_content", noticeItems[i].content);
                    map.put("link", noticeItems[i].link);
                    map.put("create_time", noticeItems[i].createTime);
                    map.put("message_img", noticeItems[i].messageImg);
                    map.put("is_history", noticeItems[i].isHistory);
                    map.put("top", "N");
                    newsList.add(map);
                }
            }

            // A refresh replaces the rows, a later page appends them.
            if (isFirstPage) {
                adapter.setList(newsList);
            } else {
                adapter.addList(newsList);
            }
        }
    }
}
