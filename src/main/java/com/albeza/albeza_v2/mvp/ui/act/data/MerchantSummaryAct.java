/*
 * Shows two tabs, a product summary and an agent summary, and a title bar inside a drop-down
 * header that shows the current merchant scope. The starting scope comes from the "queryScope"
 * extra, defaulting to "ALL", and is passed to the product fragment. getCurrentTab records the
 * visible tab; only on tab 0 does a title-bar click expand the scope list. Picking a scope updates
 * queryScope and the title, then posts a QueryAgentScopeEvent on AppBus with agentNo and the new
 * key. Views are built in initView before eventOnClick adds the arrow and click listener.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import lib.common.base.adapter.AgentShareHolder;
import common.base.lib.util.DensityUtil;

import com.albeza.albeza_v2.adapter.OptionTypeAdapter;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.fragment.data.AgentSummaryFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.data.ProductSummaryFragment;
import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.view._tab.AbstractCommonTabLayout;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.QueryAgentScopeEvent;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 产品汇总、代理商汇总
 */
public class MerchantSummaryAct extends AbstractCommonTabLayout implements View.OnClickListener {

  /**
   * 记录当前哪个tab
   * 0=产品汇总
   * 1=代理商汇总
   */
  private int currentTab = 0;
  /**
   * 当前页面关注的代理商编号
   */
  private String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
  /**
   * 当前页面查询范围key值
   */
  private String queryScope;
  /**
   * 当前页面查询范围name
   */
  private String scopeTitle = "全部商户";

  /**
   * The order of these titles must match the order of the fragments in getFragmentList, and their
   * count sizes the icon arrays.
   */
  private final String[] titles = {"产品汇总", "代理商汇总"};
  private ArrayList<Fragment> fragments;

  /**
   * Not bound by Butter Knife. It is looked up inside headerView in initView, so it is null before
   * that call.
   */
  TitleBar titleBar;
  @BindView(R.id.drop_down_view)
  DropDownView dropDownView;
  /**
   * 查询范围选项
   */
  private List<OptionTypeInfo> options;


  @Override
  protected int getContentView() {
    return R.layout.activity_merchant_summary;
  }

  View headerView;

  @Override
  protected void initView() {
    // An unknown key falls through the empty default branch, keeping the title "全部商户" while
    // queryScope keeps the unknown key. In the popup, such a key leaves no option checked.
    queryScope = bundle.getString("queryScope", "ALL");
    switch (queryScope) {
      case "ALL":
        scopeTitle = "全部商户";
        break;
      case "CHILDREN":
        scopeTitle = "下级商户";
        break;
      case "OFFICAL":
        scopeTitle = "直属商户";
        break;
      default: {

      }
    }
    // The header is inflated with no parent and handed to dropDownView, which then hosts it.
    headerView = LayoutInflater.from(mContext)
            .inflate(R.layout.view_my_drop_down_header, null, false);
    //记住，这里的title_bar是headerView自己findViewById()
    titleBar = headerView.findViewById(R.id.title_bar);
    titleBar.setTiteTextView(this.scopeTitle);
    setWhiteTitleBar(titleBar);
    dropDownView.setHeaderView(headerView);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void eventOnClick() {
    Drawable drawableRight = getResources().getDrawable(R.drawable.nav_down_black);
    // Kept so getCurrentTab can restore the arrow when the user switches back to tab 0.
    arrowDrawable = drawableRight;
    //此为必须写的部分
    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
    titleBar.getTv_title().setCompoundDrawablePadding(DensityUtil.dp2px(10.0F));
    titleBar.getTv_title().setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
    titleBar.setOnClickListener(this);
    titleBar.setTitleIcon(R.drawable.nav_down_black);
  }

  @Override
  protected void getCurrentTab(int position) {
    this.currentTab = position;
    // The arrow appears only on tab 0 because only that tab allows the scope to be changed.
    if (position == 0) {
      titleBar.getTv_title().setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
    } else {
      titleBar.getTv_title().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    // Tab 1 always shows "商户汇总", while tab 0 shows the current scope name. For example, after
    // choosing CHILDREN, tab 0 shows "下级商户".
    String title = "商户汇总";
    if (position == 0) {
      title = this.scopeTitle;
    }
    titleBar.setTiteTextView(title);
  }

  @Override
  protected ArrayList<Fragment> getFragmentList() {
    // Index 0 receives the scope key read in initView, and index 1 takes no arguments, matching
    // the order of titles.
    fragments = new ArrayList<>(titles.length);
    fragments.add(ProductSummaryFragment.newInstance(queryScope));
    fragments.add(AgentSummaryFragment.newInstance());
    return fragments;
  }

  @Override
  protected String[] getTitles() {
    return titles;
  }

  @Override
  protected int[] getIconSelectIds() {
    // Returns one zero entry per title, so its length matches the tab count.
    return new int[titles.length];
  }

  @Override
  protected int[] getIconUnselectIds() {
    return new int[titles.length];
  }

  @Override
  protected int getCommonTabLayout() {
    return R.id.tab_layout;
  }

  @Override
  protected int getCommonViewPager() {
    return R.id.viewpager;
  }

  @Override
  public void onClick(View v) {
    showScopePopup();
  }

  private Drawable arrowDrawable;

  /**
   * Each call inflates a new list view and adapter, then replaces the expanded view and the
   * listener. On tab 1 it prepares the view without expanding it, so the click has no visible
   * effect there.
   */
  public void showScopePopup() {
    View view = LayoutInflater.from(this)
            .inflate(R.layout.popup_down, null, false);
    ListView lvData = view.findViewById(R.id.lv_data);
    // Options are built once, checked from queryScope. Later opens recheck them from queryScope, and a
    // key not in the list leaves none checked.
    if (options == null) {
      options = new ArrayList<>(3);
      options.add(new OptionTypeInfo("ALL", "全部商户", "包含直营及下级所有的数据", TextUtils.equals(this.queryScope, "ALL")));
      options.add(new OptionTypeInfo("OFFICAL", "直营商户", "仅包含直营推广的数据", TextUtils.equals(this.queryScope, "OFFICAL")));
      options.add(new OptionTypeInfo("CHILDREN", "下级商户", "仅包含所有下级的数据", TextUtils.equals(this.queryScope, "CHILDREN")));
    } else {
      for (OptionTypeInfo option : options) {
        if (TextUtils.equals(this.queryScope, option.getKey())) {
          option.setChecked(true);
        } else {
          option.setChecked(false);
        }
      }
    }
    AgentShareHolder<OptionTypeInfo> optionTypeAdapter = new OptionTypeAdapter(this);
    optionTypeAdapter.setData(options);
    lvData.setAdapter(optionTypeAdapter);
    // A row click is routed to onScopeItemSelected, which reads the option from the adapter at
    // that position.
    lvData.setOnItemClickListener((parent, view1, position, id) -> onScopeItemSelected(parent, view1, position, id));

    dropDownView.setExpandedView(view);
    dropDownView.setDropDownListener(new DropDownView.DropDownListener() {
      @Override
      public void onExpandDropDown() {
        // Expanding replaces arrowDrawable with a new copy, which getCurrentTab later reuses.
        arrowDrawable = getResources().getDrawable(R.drawable.nav_down_black);
        //此为必须写的部分
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        titleBar.getTv_title().setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        titleBar.getTv_title().setCompoundDrawablePadding(DensityUtil.dp2px(10.0F));
      }

      @Override
      public void onCollapseDropDown() {
        Drawable drawableRight = getResources().getDrawable(R.drawable.nav_down_black);
        //此为必须写的部分
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        titleBar.getTv_title().setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        titleBar.getTv_title().setCompoundDrawablePadding(DensityUtil.dp2px(10.0F));
      }
    });
    //只有当前是第一个tab才可以切换范围
    if (currentTab == 0) {
      if (dropDownView.isExpanded()) {
        dropDownView.collapseDropDown();
      } else {
        dropDownView.expandDropDown();
      }
    }
  }

  /**
   * For example, tapping the third row sets queryScope "CHILDREN" and scopeTitle "下级商户" and posts
   * that key with agentNo.
   */
  private void onScopeItemSelected(AdapterView<?> parent, View view, int position, long id) {
    dropDownView.collapseDropDown();
    OptionTypeInfo info = (OptionTypeInfo) parent.getAdapter().getItem(position);
    queryScope = info.getKey();
    scopeTitle = info.getValue();

    titleBar.setTiteTextView(scopeTitle);

    // agentNo is read once from the stored user info when the activity is constructed, so it does
    // not change while this screen is open.
    AppBus.getInstance().post(new QueryAgentScopeEvent(agentNo, queryScope));
  }
}
