/*
 * A merchant picker that searches by keyword and hands the chosen merchant back to the screen that
 * opened it. Submitting a non-empty query clears the list and passes the text to the presenter,
 * whose answer comes back through showWildcardMerList to fill the adapter or show the empty
 * layout. Tapping a row puts the merchant number and display name in the result intent and
 * finishes the activity. eventOnClick registers its listener on the adapter created in initView,
 * so initView must run first.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.MerFilterAdapter;
import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.albeza_v2.mvp.contract.actdata.WildcardMerListPresenter;
import com.albeza.albeza_v2.mvp.contract.actdata.WildcardMerListView;
import com.albeza.albeza_v2.mvp.ui.view.StatusView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.lang.reflect.Field;
import java.util.List;

@RequiresPresenter(presenter = WildcardMerListPresenter.class)
public class ListMerchantInfoAct extends BaseMvpActivity implements WildcardMerListView {
    /**
     * Wraps lv_content so it can switch between the empty-result layout and the list. It is
     * created in initView and must exist before the first search result arrives.
     */
    private StatusLayoutManager statusView;
    @BindPresenter
    private WildcardMerListPresenter presenter;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.sv_searchview)
    SearchView sv_searchview;//搜索框
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_content)
    CommonLinerRecyclerView lv_content;
    private MerFilterAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_list_agent_info_new;
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
        title_bar.setTiteTextView("选择商户");
        // The status manager's empty layout carries the "merchant not found" message, which
        // showWildcardMerList shows for a null or empty result.
        statusView = StatusView.initStatusView(lv_content, "商户不存在，请检查输入是否有误");
        adapter = new MerFilterAdapter(mContext);
        lv_content.setAdapter(adapter);
        setupSearchView();
    }

    /**
     * 设置搜索框的一些属性
     */
    private void setupSearchView() {
        //修改默认属性
        sv_searchview.setQueryHint("请搜索商户名称/编号");
        //设置是否显示搜索图标
        sv_searchview.setIconifiedByDefault(false);
        //设置搜索键为搜索
        sv_searchview.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //默认显示搜索框，而不是图标
        sv_searchview.setIconified(false);
        //修改输入框的hint字体颜色与文本框的文字颜色
        EditText searchText = (EditText) sv_searchview.findViewById(R.id.search_src_text);
        searchText.setHintTextColor(ContextCompat.getColor(this, R.color.unify_text_color6));
        searchText.setTextColor(ContextCompat.getColor(this, R.color.unify_text_color4));
        //设置搜索事件
        sv_searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A blank submit only shows an error and leaves the current list as it is.
                if (TextUtils.isEmpty(query)) {
                    showError("请输入关键字查找");
                } else {
                    // Old rows are cleared before the request, so a search that finds nothing
                    // never leaves earlier results on screen.
                    adapter.clear();
                    presenter.onStringSkip(ListMerchantInfoAct.this, query);
                    // Focus is taken off the search field after a search has been sent.
                    sv_searchview.clearFocus();
                }
                // Returning true tells SearchView the submit has been handled, so its own default
                // submit action is skipped.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to SearchView's default handling, so no search
                // runs until the query is submitted.
                return false;
            }
        });

        //去除搜索框背景色
        hideSearchPlate(sv_searchview);
    }

    /**
     * 去掉输入框背景色
     */
    private void hideSearchPlate(SearchView searchView) {
        //搜索框输入部分
        Field field = null;
        try {
            // Looks up the private mSearchPlate field on the view's runtime class. If the field is
            // missing or cannot be read, the exception is printed and the plate keeps its
            // background.
            field = searchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View mView = (View) field.get(searchView);
            mView.setBackgroundColor(Color.TRANSPARENT);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showWildcardMerList(List<MerFilterInfo.DataBean> list) {
        // On an empty result the adapter is not cleared here. It is already empty because
        // onQueryTextSubmit cleared it before the request.
        if (list == null || list.isEmpty()) {
            statusView.showEmptyLayout();
        } else {
            statusView.showSuccessLayout();
            // Clearing before setItems makes each result replace the previous one instead of
            // adding to it.
            adapter.clear();
            adapter.setItems(list);
        }
    }

    @Override
    protected void eventOnClick() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MerFilterInfo.DataBean>() {
            @Override
            public void onItemClick(View view, MerFilterInfo.DataBean data, int position) {
                String merchantNo = data.getMerchant_no();
                String merchantName = data.getMerchant_name();
                Intent intent = new Intent();
                intent.putExtra("merchant_no", merchantNo);
                // An empty name falls back to the number. For example, merchant_no "M001" with
                // merchant_name "" returns merName "M001".
                intent.putExtra("merName", TextUtils.isEmpty(merchantName) ? merchantNo : merchantName);
                // The caller reads "merchant_no" and "merName" from this intent when the result
                // code is RESULT_OK.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, MerFilterInfo.DataBean data, int position) {

            }
        });
        // Pull-to-refresh and load-more are both turned off, so the list changes only through a
        // search.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }
}
