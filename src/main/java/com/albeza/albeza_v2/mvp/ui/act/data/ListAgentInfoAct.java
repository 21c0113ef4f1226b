/*
 * Lists agents page by page with search, and returns the tapped agent to the caller as an activity
 * result. The intent_flag extra picks the source: "three_datas" queries
 * ThreeDatasListAgentPresenter without an agent type, and any other value queries
 * ListAgentPresenter with the agentType extra. Refresh, load-more and search all set pageNo and
 * call that same source. showAgentList then uses pageNo and nextPage to decide whether rows are
 * replaced or appended and which page the next load-more asks for. The first page is loaded by
 * autoRefresh in eventOnClick.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.AgentInfoAdapter;
import com.albeza.albeza_v2.bean.ListAgentInfo;
import com.albeza.albeza_v2.mvp.contract.actdata.ListAgentPresenter;
import com.albeza.albeza_v2.mvp.contract.actdata.ListAgentView;
import com.albeza.albeza_v2.mvp.contract2.ThreeDatasListAgentPresenter;
import com.albeza.albeza_v2.mvp.contract2.ThreeDatasListAgentView;
import com.albeza.albeza_v2.mvp.ui.view.StatusView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 代理商列表
 */
@RequiresPresenter(presenter = {ListAgentPresenter.class, ThreeDatasListAgentPresenter.class})
public class ListAgentInfoAct extends BaseMvpActivity implements ListAgentView, ThreeDatasListAgentView {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.sv_searchview)
    SearchView sv_searchview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_content)
    CommonLinerRecyclerView lv_content;

    @BindPresenter
    ListAgentPresenter presenter;
    @BindPresenter
    ThreeDatasListAgentPresenter agentInfoPresenter;

    private StatusLayoutManager statusView;
    // Page of the latest request; 1 means the list is replaced rather than extended.
    private int pageNo = 1;
    private int pageSize = 10;
    // -1 means the last page returned rows, so load-more moves on; otherwise it holds a page that
    // came back empty, and load-more asks for that page again.
    private int nextPage = -1;
    private int pageCount;
    // Sent only to ListAgentPresenter; stays "3" unless the agentType extra replaces it.
    private String agentType = "3";
    private AgentInfoAdapter adapter;
    // Empty means no filter; set on submit and cleared when the query text is emptied.
    private String searchKeyword = "";
    private String intentFlag = "";//入口标识

    @Override
    protected int getContentView() {
        return R.layout.activity_list_agent_info_new;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing extras keep the field defaults.
            intentFlag = extras.getString("intent_flag", "");
            agentType = extras.getString("agentType", "3");
        }

        // The status layout wraps the list and shows this message when the first page is empty.
        statusView = StatusView.initStatusView(lv_content, "代理商不存在，请检查输入是否有误");
        adapter = new AgentInfoAdapter(mContext);
        initSearchView();
    }


    @Override
    protected void eventOnClick() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ListAgentInfo.DataBean>() {
            @Override
            public void onItemClick(View view, ListAgentInfo.DataBean item, int position) {
                // Returns agentNo, agentNode and a display name, which is the name when it is
                // non-empty and otherwise the agent number. For example, an agent with an empty
                // name returns its agentNo as agentName, and a name of 全部 goes through the else
                // branch and is returned unchanged.
                String agentNo = item.getAgentNo();
                String agentNode = item.getAgentNode();
                String agentName = item.getAgentName();
                Intent intent = new Intent();
                intent.putExtra("agentNo",agentNo);
                intent.putExtra("agentNode", agentNode);
                if(TextUtils.isEmpty(agentName) || !TextUtils.equals("全部",agentName)) {
                    intent.putExtra("agentName", !TextUtils.isEmpty(agentName)?agentName:agentNo);
                } else {
                    intent.putExtra("agentName", agentName);
                }
                // A caller such as DataTrendActivity reads agentNo and agentName from this intent.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, ListAgentInfo.DataBean item, int position) {

            }
        });
        refreshLayout.setEnableRefresh(true);
        //刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so showAgentList replaces the rows.
                pageNo = 1;
                if (TextUtils.equals(intentFlag, "three_datas")) {
                    agentInfoPresenter.onIntString(ListAgentInfoAct.this, pageNo, pageSize, searchKeyword);
                } else {
                    presenter.onIntPairString(ListAgentInfoAct.this, pageNo, pageSize, searchKeyword, agentType);
                }
                // Ends the refresh animation after 1000 ms, whatever the request's outcome.
                refreshLayout.finishRefresh(1000);
            }

            //加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // After a page with rows this moves on one page; after an empty one it retries the
                // page held in nextPage. If page 3 came back empty, the next load-more asks for
                // page 3 again.
                if (nextPage == -1) {
                    pageNo = pageNo + 1;
                } else {
                    pageNo = nextPage;
                }
                if (TextUtils.equals(intentFlag, "three_datas")) {
                    agentInfoPresenter.onIntString(ListAgentInfoAct.this, pageNo, pageSize, searchKeyword);
                } else {
                    presenter.onIntPairString(ListAgentInfoAct.this, pageNo, pageSize, searchKeyword, agentType);
                }
                refreshLayout.finishLoadMore(1000);
            }
        });
        // Fires onRefresh after 500 ms, which performs the first page-1 load.
        refreshLayout.autoRefresh(500);
        lv_content.setAdapter(adapter);
    }

    private void initSearchView() {
        sv_searchview.setQueryHint("搜索代理商名称/编号/手机号码");
        sv_searchview.setIconifiedByDefault(false);
        sv_searchview.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        sv_searchview.setIconified(false);
        //拿到输入框
        EditText et_search = sv_searchview.findViewById(R.id.search_src_text);
        et_search.setHintTextColor(ContextCompat.getColor(this, R.color.gray_text_color_9B9B9B));//设置提示文字颜色
        et_search.setTextColor(ContextCompat.getColor(this, R.color.gray_txt_color_1));//设置输入颜色
        et_search.setTextSize(14);//设置输入框字体大小

        sv_searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty submit shows the hint text as an error and sends no request.
                if (TextUtils.isEmpty(query)) {
                    showError("搜索代理商名称/编号/手机号码");
                } else {
                    searchKeyword = query;
                    pageNo = 1;
                    if (TextUtils.equals(intentFlag, "three_datas")) {
                        agentInfoPresenter.onIntString(ListAgentInfoAct.this, pageNo, pageSize, searchKeyword);
                    } else {
                        presenter.onIntPairString(ListAgentInfoAct.this, pageNo, pageSize, searchKeyword, agentType);
                    }
                    // Dropping focus hides the keyboard once the search is sent.
                    sv_searchview.clearFocus();
                }
                // true marks the submit as handled, so SearchView does not run its own default
                // search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text resets the keyword and reloads the unfiltered first page
                // through the refresh path.
                if (TextUtils.isEmpty(newText)) {
                    searchKeyword = "";
                    refreshLayout.autoRefresh();
                }
                return false;
            }
        });
        hideSearchPlate(sv_searchview);
    }

    // 通过反射去掉搜索框的下划线背景
    private void hideSearchPlate(SearchView searchView) {
        try {
            // mSearchPlate is looked up on the SearchView's own class. If the field is absent or
            // not accessible, the exception is printed and the plate keeps its background.
            Field field = searchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View view = (View) field.get(searchView);
            view.setBackgroundColor(Color.TRANSPARENT);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAgentList(List<ListAgentInfo.DataBean> list) {
        // Empty result: this page is kept in nextPage so the next load-more retries it. The empty
        // layout appears only for page 1, so rows already shown stay visible.
        if (list == null || list.isEmpty()) {
            nextPage = pageNo;
            if (pageNo == 1) {
                statusView.showEmptyLayout();
            } else {
                statusView.showSuccessLayout();
            }
        } else {
            // Rows arrived: nextPage is cleared, then page 1 replaces the list and later pages
            // append to it.
            statusView.showSuccessLayout();
            nextPage = -1;
            if (pageNo == 1) {
                adapter.setItems(list);
            } else {
                adapter.addAll(list);
            }
        }

    }
}
