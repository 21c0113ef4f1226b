/*
 * Lists merchants taking part in activities, narrowed by a query scope and by advanced conditions.
 * The filter state lives in one ActMerDetailsFilterInfo, and fillRequestParams turns it into the
 * shared requestParams map. Each refresh, scope change or reset sends that map through the
 * presenter, which answers in showActMerDetails. The launching bundle supplies the starting
 * filter, and its scope and sub type are kept as the values a reset puts back. The advanced filter
 * screen returns a new filter object in onActivityResult, and result rows are flattened so each
 * merchant is followed by its activity volume entries.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.ActMerDetailsAdapter;
import com.albeza.albeza_v2.bean.ActMerDetailsFilterInfo;
import com.albeza.albeza_v2.bean.ActMerDetailsInfo;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.contract.actdata.ActMerDetailsPresenter;
import com.albeza.albeza_v2.mvp.contract.actdata.ActMerDetailsView;
import com.albeza.albeza_v2.mvp.ui.act.home.MenchantDetailedAct;
import com.albeza.albeza_v2.mvp.ui.view.StatusView;
import com.albeza.albeza_v2.utils2.FilterPopupHelper;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2.view.WebDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动商户页面
 **/
@RequiresPresenter(presenter = ActMerDetailsPresenter.class)
public class ActMerDetailsActivity extends BaseMvpActivity implements ActMerDetailsView, View.OnClickListener, ActMerDetailsAdapter.MerActDetailListener {
    /**
     * Supplied by the presenter annotation, not by the view binding; every data request goes
     * through onMapSwitch on it.
     */
    @BindPresenter
    ActMerDetailsPresenter presenter;

    @BindView(R.id.drop_down_view)
    DropDownView dropDownView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout; // 刷新布局
    @BindView(R.id.ll_current_agent)
    RelativeLayout ll_current_agent;  // 代理商信息布局
    @BindView(R.id.tv_count)
    TextView tv_count;                // 总计数量
    @BindView(R.id.ll_selected)
    LinearLayout ll_selected;         // 条件布局
    @BindView(R.id.tv_agentName)
    TextView tv_agentName;            // 筛选条件提示
    @BindView(R.id.tv_reset)
    TextView tv_reset;                // 重置筛选条件
    @BindView(R.id.lv_content)
    CommonLinerRecyclerView lv_content;   // 活动商户数据列表
    @BindView(R.id.go_up)
    FloatingActionButton go_up;           // 回到顶部
    @BindView(R.id.ll_bottom_tips)
    LinearLayout ll_bottom_tips;          // 底部功能提示布局
    @BindView(R.id.btn_iKnow)
    Button btn_iKnow;                     // 知道了按钮
    /**
     * Not bound by id: it lives in the inflated drop-down header and is looked up in initView.
     */
    TitleBar titleBar;
    View headerView;

    /**
     * Sent with each request; showActMerDetails treats page 1 as a fresh list, and
     * onActivityResult sets it back to 1.
     */
    private int pageNo = 1;           // 请求页数
    private int pageSize = 10;        // 请求页长
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusView;            // 状态视图
    private String titleText = "全部活动商户";        // 标题文本
    /**
     * Values taken from the launch filter, with queryScope also updated by the scope popup; a
     * reset copies the scope and sub type back into the filter after clearing it.
     */
    private String queryScope;        // 默认查询范围
    private String agentNo;           // 默认代理商编号
    private String agentName;         // 默认代理商名称
    private String subType;           // 默认划拨类型
    private String subTypeName;       // 默认划拨类型名称
    private WebDialog tipsDialog;     // tips提示

    /**
     * Rebuilt by fillRequestParams and sent unchanged by every presenter call, so a refresh sends
     * whatever was last built.
     */
    private Map<String, Object> requestParams = new HashMap<>();
    private ActMerDetailsFilterInfo filterInfo;    // 筛选条件
    private ActMerDetailsAdapter adapter;          // 活动商户适配器
    /**
     * Flat rows for the adapter: type 1 for a merchant, type 2 for one of its activity volume
     * entries.
     */
    private List<ActMerDetailsInfo.DataBean.MerActDetail> merActDetails = new ArrayList<>();
    private boolean showTips=true;                   // 是否显示底部提示
    @Override
    protected void initView() {
        // The title bar comes from this header, so the header must be inflated and handed to the
        // drop-down view before the title can be set.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.view_my_drop_down_header, null, false);
        titleBar = headerView.findViewById(R.id.title_bar);
        setWhiteTitleBar(titleBar);
        dropDownView.setHeaderView(headerView);
        statusView = StatusView.initStatusView(lv_content, "暂时没有活动商户");
        // Default filter for a launch without extras; it is replaced below when a bundle is
        // present.
        filterInfo = new ActMerDetailsFilterInfo(); // 初始化筛选条件
        ll_current_agent.setVisibility(View.VISIBLE);
        tv_count.setVisibility(View.VISIBLE);
        tv_agentName.setText("已根据筛选条件展示");
        showTips = PrefsManager.getBoolean("showActStatus_"+UserInfo.getUserInfo2SP().getPhone(), true);
        ll_bottom_tips.setVisibility(showTips ? View.VISIBLE : View.GONE);

        if (bundle != null) {
            filterInfo = (ActMerDetailsFilterInfo) bundle.getSerializable("Serializable_obj");
            queryScope = filterInfo.getQueryScope();
            agentNo = filterInfo.getAgentNo();
            agentName = filterInfo.getAgentName();
            subType = filterInfo.getSubType();
            subTypeName = filterInfo.getSubTypeName();
            // Runs right after subType was copied from the same filter, so here only the other
            // conditions decide whether the bar shows.
            updateSelectedVisibility();
        }
        // An unknown scope leaves titleText at its current value.
        switch (filterInfo.getQueryScope()) {
            case "ALL":
                titleText = "全部活动商户";
                break;
            case "OFFICAL":
                titleText = "直属活动商户";
                break;
            case "CHILDREN":
                titleText = "下级活动商户";
                break;
            default:
                break;
        }
        titleBar.setTiteTextView(titleText);
        // Built before autoRefresh because the refresh listener sends requestParams as they stand.
        fillRequestParams(filterInfo);

        // Registered before autoRefresh so the triggered refresh reaches onRefresh and issues the
        // first request.
        refreshLayout.setOnRefreshListener(l -> onRefresh(l));
        refreshLayout.autoRefresh();
        initListeners();
    }

    @Override
    protected void initData() {
        tv_agentName.setText("已根据筛选条件展示");
        adapter = new ActMerDetailsAdapter(this);
        lv_content.setAdapter(adapter);
        // The adapter calls back into onMerchantClick and onRuleClick.
        adapter.setListener(this);
    }

    @Override
    protected void eventOnClick() {
        Drawable drawable = getResources().getDrawable(R.drawable.nav_down_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBar.getTv_title().setCompoundDrawablePadding(common.base.lib.util.DensityUtil.dp2px(10.0F));
        titleBar.getTv_title().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // Tapping the title opens the query-scope popup; the down arrow drawn beside the title
        // marks it as a drop-down.
        titleBar.getTv_title().setOnClickListener(v -> showOptionPopup(v));
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightResource(R.drawable.icon_selectoption);
        // The right icon opens the advanced filter screen.
        titleBar.setRightOnClickListener(v -> openFilterScreen(v));
        tv_reset.setOnClickListener(this);
        btn_iKnow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                ll_selected.setVisibility(View.GONE);
                // After reset(), the current scope and the launch sub type are written back, so
                // both survive whatever reset clears.
                filterInfo.reset();
                // 根据之前的查询范围 更新标题和请求参数
                filterInfo.setQueryScope(queryScope);
                titleBar.setTiteTextView(titleText);
                filterInfo.setSubType(subType);
                filterInfo.setSubTypeName(subTypeName);
                // 重新填充请求参数
                fillRequestParams(filterInfo);
                // Sent straight through the presenter rather than through autoRefresh, so no
                // refresh animation plays, and pageNo is left as it is.
                presenter.onMapSwitch(this, requestParams);
                break;
            case R.id.btn_iKnow:
                // 不再显示底部功能提示布局
                ll_bottom_tips.setVisibility(View.GONE);
                // Stored per user, so the tips stay hidden on later visits.
                PrefsManager.putBoolean("showActStatus_"+UserInfo.getUserInfo2SP().getPhone(),false);
                break;
        }
    }

    @Override
    public void showActMerDetails(ActMerDetailsInfo detailsInfo) {
        // A null response and an empty first page both show the empty layout with a total of zero.
        if (detailsInfo == null) {
            tv_count.setText("总计：0");
            statusView.showEmptyLayout();
            return;
        }
        // Page 1 replaces the list: old rows are dropped and the list scrolls back to the top
        // before the new rows go in.
        if(pageNo == 1) {
            if(ListUtils.isEmpty(detailsInfo.getData())) {
                tv_count.setText("总计：0");
                statusView.showEmptyLayout();
                return;
            }
            tv_count.setText("总计："+ detailsInfo.getCount());
            merActDetails.clear();
            adapter.clear();
            lv_content.smoothScrollToPosition(0);
        }
        statusView.showSuccessLayout();
        // The adapter gets the filter's activityData with each response.
        adapter.setActivityData(filterInfo.getActivityData());
        // Each merchant adds one type-1 row followed by its entries as type-2 rows: merchant A
        // with three entries and merchant B with none give five rows, A, its three entries, then
        // B.
        for(ActMerDetailsInfo.DataBean bean : detailsInfo.getData()) {
            //构建商户数据
            merActDetails.add(new ActMerDetailsInfo.DataBean.MerActDetail(bean, 1));
            if(!ListUtils.isEmpty(bean.getMerActDetail())) {
                //构建活动交易量数据
                for(ActMerDetailsInfo.DataBean.MerActDetail detail : bean.getMerActDetail()) {
                    merActDetails.add(new ActMerDetailsInfo.DataBean.MerActDetail(detail, 2));
                }
            }
        }
        adapter.addAll(merActDetails);
    }


    /********************************************查询范围筛选************************************************/
    /**
     * 展示筛选popup
     */
    private void showOptionPopup(View v) {
        // The popup gets the current scope and the screen label, and the chosen option comes back
        // through onOptionSelected.
        FilterPopupHelper.showFilterPopup(mContext, titleBar.getTv_title(), dropDownView,
                filterInfo.getQueryScope(), "活动商户", (position, info) -> onOptionSelected(position, info));
    }

    /**
     * 筛选条件选中
     */
    private void onOptionSelected(int position, OptionTypeInfo info) {
        // The scope is stored both in the filter and in queryScope so a later reset keeps this
        // choice; the option's value becomes the title.
        filterInfo.setQueryScope(info.getKey());
        queryScope = info.getKey();
        titleText = info.getValue();
        titleBar.setTiteTextView(titleText);
        fillRequestParams(filterInfo);
        presenter.onMapSwitch(this, requestParams);
    }

    /****************************************高级筛选********************************************/
    private void openFilterScreen(View v) {
        // Replaces the inherited bundle field; the filter travels as a Serializable, and the
        // screen is started with request code 100, which onActivityResult does not check.
        bundle = new Bundle();
        if(filterInfo != null) {
            bundle.putSerializable("Serializable_obj", filterInfo);
        }
        goActivityForResult(ActMerDetailsScreenActivity.class, bundle,100);
    }

    /********************************************商户详情************************************************/
    @Override
    public void onMerchantClick(ActMerDetailsInfo.DataBean.MerActDetail item) {
        bundle = new Bundle();
        bundle.putString("merchantNo", item.getMerchantNo());
        goActivity(MenchantDetailedAct.class, bundle);
    }

    /********************************************规则说明************************************************/
    @Override
    public void onRuleClick(ActMerDetailsInfo.DataBean.MerActDetail item) {
        // A null item is ignored.
        if(item == null) return;
        showTransTypeTips(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying data replaces the whole filter; without data the current filter
        // stays.
        if(data == null) return;
        filterInfo = (ActMerDetailsFilterInfo) data.getSerializableExtra("Serializable_obj");
        updateSelectedVisibility();
        // Back to page 1, params rebuilt from the new filter, then autoRefresh fires onRefresh,
        // which sends them.
        pageNo = 1;
        fillRequestParams(filterInfo);
        refreshLayout.autoRefresh();
    }

    // 是否更新已选择条件提示
    private void updateSelectedVisibility() {
        // The conditions bar stays hidden only when every condition is at its default: sub type
        // equal to the launch one, activityData equal to tempActivityData, agent empty or the
        // user's own, and start dates, merchant number, phone, activity type, reward status,
        // deduction status and sort type all empty. Anything else shows the bar.
        if(TextUtils.equals(subType, filterInfo.getSubType()) && TextUtils.equals(filterInfo.getActivityData(),filterInfo.getTempActivityData())
                && TextUtils.isEmpty(filterInfo.getStartTime())
                && (TextUtils.isEmpty(filterInfo.getAgentNo()) || TextUtils.equals(filterInfo.getAgentNo(), UserInfo.getUserInfo2SP().getAgentNo()))
                && TextUtils.isEmpty(filterInfo.getMerchantNo())
                && TextUtils.isEmpty(filterInfo.getPhone())
                && TextUtils.isEmpty(filterInfo.getActivityTypeNo())
                && TextUtils.isEmpty(filterInfo.getRewardStatus())
                && TextUtils.isEmpty(filterInfo.getDeductionStatus())
                && TextUtils.isEmpty(filterInfo.getSortType())
                && TextUtils.isEmpty(filterInfo.getStartActivityTime())) {
            ll_selected.setVisibility(View.GONE);
        }else {
            ll_selected.setVisibility(View.VISIBLE);
        }
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout l) {
        presenter.onMapSwitch(this, requestParams);
        // The refresh spinner closes after 1000 ms, independent of when the presenter's response
        // arrives.
        refreshLayout.finishRefresh(1000);
    }

    /**
     * 设置请求参数集合数据
     */
    private void fillRequestParams(ActMerDetailsFilterInfo filterInfo) {
        // A null filter leaves the previous params in place.
        if(filterInfo == null) return;
        // Cleared first so that optional keys such as subType or activityData from an earlier
        // filter do not linger.
        requestParams.clear();
        requestParams.put("pageNo", pageNo+"");
        requestParams.put("pageSize", pageSize+"");
        requestParams.put("queryScope", filterInfo.getQueryScope());
        requestParams.put("agentNo", filterInfo.getAgentNo());
        // Dates get a time appended so they span whole days: a start day D becomes "D 00:00:00"
        // and an end day D becomes "D 23:59:59"; an empty date is sent as "".
        requestParams.put("startTime", TextUtils.isEmpty(filterInfo.getStartTime()) ? "" : filterInfo.getStartTime()+" 00:00:00");
        requestParams.put("endTime", TextUtils.isEmpty(filterInfo.getEndTime()) ? "" : filterInfo.getEndTime()+" 23:59:59");
        requestParams.put("phone", filterInfo.getPhone());
        requestParams.put("merchantNo", filterInfo.getMerchantNo());
        // subType and activityData are sent only when non-empty; the other keys are always
        // present, possibly with null values.
        if(!TextUtils.isEmpty(filterInfo.getSubType())) {
            requestParams.put("subType", filterInfo.getSubType());
        }
        requestParams.put("activityTypeNo", filterInfo.getActivityTypeNo());
        if(!TextUtils.isEmpty(filterInfo.getActivityData())) {
            requestParams.put("activityData", filterInfo.getActivityData());
        }
        requestParams.put("sortType", filterInfo.getSortType());
        requestParams.put("startActivityTime", TextUtils.isEmpty(filterInfo.getStartActivityTime()) ? "" : filterInfo.getStartActivityTime()+" 00:00:00");
        requestParams.put("endActivityTime",  TextUtils.isEmpty(filterInfo.getEndActivityTime()) ? "" : filterInfo.getEndActivityTime()+" 23:59:59");
        requestParams.put("rewardStatus", filterInfo.getRewardStatus());
        requestParams.put("deductionStatus", filterInfo.getDeductionStatus());
        requestParams.put("activityDataStatus", filterInfo.getActivityDataStatus());

    }
    private void initListeners() {
        go_up.setOnClickListener(v -> scrollToTop(v));
        // Shows the back-to-top button whenever the first visible row is not row 0, checked on
        // each scroll state change; the cast assumes the list uses a LinearLayoutManager.
        lv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lv_content.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if(firstVisibleItemPosition != 0) {
                    go_up.setVisibility(View.VISIBLE);
                }else {
                    go_up.setVisibility(View.GONE);
                }
            }
        });
    }

    private void scrollToTop(View v) {
        // Jumps straight to the first row without animating.
        lv_content.scrollToPosition(0);
    }
    /**
     * 交易量类型提示
     */
    private void showTransTypeTips(ActMerDetailsInfo.DataBean.MerActDetail item) {
        // With no trans-type description, no dialog is shown.
        if(TextUtils.isEmpty(item.getTransTypeDesc())) return;
        // The dialog is built once and reused, and both of its button callbacks are empty.
        if(tipsDialog == null) {
            tipsDialog = WebDialog.create(mContext)
                    .setTitleVisible(false)
                    .setNegativeVisible(false)
                    .setPositiveText("我知道了")
                    .setListener(new WebDialog.ButtonClickListener() {
                        @Override
                        public void onPositiveClick(View v) {

                        }

                        @Override
                        public void onNegativeClick(View v) {

                        }
                    });
        }
        // HTML text: item 1 shows the trans-type description in red, and item 2 follows after a
        // line break only when a remark exists.
        StringBuffer tips = new StringBuffer();
        tips.append("1.所参加的活动交易量仅统计交易类型为：<font color = \"#E60012\">");
        tips.append(item.getTransTypeDesc());
        tips.append("</font>");
        if(!TextUtils.isEmpty(item.getTransTypeRemark())) {
            tips.append("<br>2.");
            tips.append(item.getTransTypeRemark());
        }
        tipsDialog.setContent(tips.toString()).loadContent().show();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_act_merchant_details;
    }

}
