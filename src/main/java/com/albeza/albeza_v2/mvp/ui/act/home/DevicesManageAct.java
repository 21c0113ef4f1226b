/*
 * Hosts a two-tab device list: tab 0 holds a DevKxfFragment and tab 1 a DevAllFragment, built with
 * the active code and agent number from the launch bundle or the stored user info. The title bar
 * lives in a drop-down header. It opens a filter, either a separate activity on tab 1 while
 * recovery is shown or an in-place dialog otherwise, and on tab 1 it opens a scope popup. Filter
 * results come back through onActivityResult and go to fragment 0 or 1 by request code. @Subscribe
 * handlers update tab counts, reset filter state and switch the tab-1 title between modes.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import com.albeza.albeza_v2.adapter.DataPopupAdapter;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.model.DataInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.presenter.devices.ActSubTypesPresenter;
import com.albeza.albeza_v2.presenter.devices.ActSubTypesView;
import com.albeza.albeza_v2.mvp.ui.act.CommonSelectViewActivity;
import com.albeza.albeza_v2.mvp.ui.fragment.home.DevAllFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.home.DevKxfFragment;
import com.albeza.albeza_v2.util.DropDownPopups;
import com.albeza.albeza_v2.view.CustomViewDialogFragment;
import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.view._tab.AbstractCommonTabLayout2;
import com.albeza.rxhttp.base.view._tab.listener.DevRecoveryEvent;
import com.albeza.rxhttp.base.view._tab.listener.DevResetEvent;
import com.albeza.rxhttp.base.view._tab.listener.EventData;
import com.albeza.rxhttp.listener.SingleClickListener;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditTextCleared;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：所有机具管理
 */
@RequiresPresenter(presenter = ActSubTypesPresenter.class)
public class DevicesManageAct extends AbstractCommonTabLayout2 implements ActSubTypesView{

    /**
     * initData asks this presenter for sub-types with an empty argument; the view callback
     * showActSubTypes fills the picker arrays.
     */
    @BindPresenter
    ActSubTypesPresenter presenter;

    @BindView(R.id.drop_down_view)
    DropDownView dropDownView;
    private DevKxfFragment kxfFragment;
    private DevAllFragment allFragment;

    //作用域列表
    private DataPopupAdapter scopeAdapter;
    /**
     * The titles start with zero counts. The array's length sizes the fragment list and the icon
     * arrays, and onTabCountEvent later replaces the titles by index.
     */
    private String[] titles = {"可下发（0）", "全部（0）"};
    private ArrayList<Fragment> fragments = null;
    /**
     * activeCode, activeName, agentNo and agentName are tab-1 filter state. They can be
     * overwritten from the launch bundle in getFragmentList and by a request-103 result, and a
     * reset event of type "2" restores the defaults.
     */
    private String activeCode="";
    private String activeName="全部";
    private String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
    private String agentName = UserInfo.getUserInfo2SP().getAgentName();
    /**
     * The SN range is shared between the dialog prefill and results 100 and 105. Reset events "1"
     * and "3" set both values to empty strings.
     */
    private String snMin,snMax;
    private String subTypeNo,subTypeName;
    private Bundle filterBundle;
    private CustomViewDialogFragment filterDialog;
    private HorizontalItemView subTypeView;
    /**
     * Holds "k_x_f" on tab 0 and "a_l_l" on tab 1. openFilter, the dialog title, onRecoveryEvent
     * and onScopeTitleClick all branch on it.
     */
    private String tabType="k_x_f";
    /**
     * While true, tab 1 shows the scope title, the second right action and the drop-down icon.
     * When false, tab 1 shows the fixed title with no icon, and openFilter uses the dialog.
     */
    private boolean showRecovery = true;
    /*作用域选择索引*/
    private int selectedScopeIndex = 0;
    /**
     * selectedScopeIndex 0 matches the first popup entry, which is the same text as this default
     * title and is created checked.
     */
    private String scopeTitle="全部机具";

    TitleBar titleBar;
    View headerView;
    /**
     * subTypeNos stays null until showActSubTypes receives a non-empty list, while subTypeNames
     * starts as an empty array.
     */
    private String[] subTypeNos;
    private String[] subTypeNames = {};

    @Override
    protected int getContentView() {
        return R.layout.activity_devices_manage;
    }

    @Override
    protected void getCurrentTab(int position) {

        // Tab 0 always hides the second right action and the title icon. Tab 1 applies the current
        // showRecovery value, which onRecoveryEvent may have changed while tab 0 was showing.
        switch (position) {
            case 0:
                tabType = "k_x_f";
                titleBar.setTiteTextView("我的机具");
                titleBar.setShowRightSecond(View.GONE);
                setTitleIcon(0);
                break;
            case 1:
                tabType = "a_l_l";
                titleBar.setTiteTextView(showRecovery?scopeTitle:"可回收机具");
                titleBar.setShowRightSecond(showRecovery? View.VISIBLE:View.GONE);
                setTitleIcon(showRecovery?R.drawable.nav_down_black:0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initDevices() {
        // Any launch bundle makes the screen start on tab 1, the tab those bundle values
        // configure.
        if(bundle!=null){
            setSelectDefaultIndex(1);
        }
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // The bundle values are read before DevAllFragment.newInstance is called, because the
        // fragment receives activeCode and agentNo at creation. The list order must match titles
        // and the index 0/1 forwarding in onActivityResult.
        fragments = new ArrayList<>(titles.length);
        kxfFragment = DevKxfFragment.newInstance();
        if(bundle!=null){
            activeCode = bundle.getString("hlf_active", "");
            activeName = bundle.getString("hlf_active_name", "全部");
            agentNo = bundle.getString("agentname_no", UserInfo.getUserInfo2SP().getAgentNo());
            agentName = bundle.getString("agentName", UserInfo.getUserInfo2SP().getAgentName());
        }
        allFragment = DevAllFragment.newInstance(activeCode,agentNo);
        fragments.add(kxfFragment);
        fragments.add(allFragment);
        return fragments;
    }

    @Override
    protected int[] getIconSelectIds() {
        // Returns one zero entry per title, so the tabs carry no icon resources.
        return new int[titles.length];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[titles.length];
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewPager;
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected void initData() {
        presenter.onStringShow(this,"");
    }

    @Override
    public void eventOnClick() {
        // The right action opens the filter. The second right action, labelled in initView, puts
        // the all-devices fragment into recovery mode.
        titleBar.setRightResource(R.drawable.screen_black);
        titleBar.setRightSecondOnClickListener(this::onRecycleClick);
        titleBar.setRightOnClickListener(this::openFilter);
    }

    @Override
    public void initView() {
        // The header is inflated without a parent and handed to dropDownView. titleBar is found
        // inside it rather than bound by @BindView, so it can be used only after this method has
        // run.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.view_my_drop_down_header, null, false);
        titleBar = headerView.findViewById(R.id.title_bar);
        setWhiteTitleBar(titleBar);
        titleBar.setRightTextColor(R.color.color_000000);
        titleBar.setTiteTextView("我的机具");
        titleBar.setRightResource(R.drawable.icon_selectoption);
        titleBar.setShowRightSecond(View.GONE);
        titleBar.setRightSecondTextView("回收");
        titleBar.setRightSecondTextColor(R.color.color_000000);
        dropDownView.setHeaderView(headerView);
    }

    /**
     * 打开筛选页
     */
    private void openFilter(View v) {
        // filterBundle is kept between opens and rewritten with the current tab-1 values each
        // time, so the filter activity starts from the present state.
        if(filterBundle == null) {
            filterBundle= new Bundle();
        }
        filterBundle.putString("hlf_active",activeCode);
        filterBundle.putString("hlf_active_name",activeName);
        filterBundle.putString("agentname_no",agentNo);
        filterBundle.putString("agentName",agentName);
        // The separate filter activity is used only on tab 1 with recovery shown. Tab 0, and tab 1
        // in recovery mode, get the dialog, whose result is routed by tab.
        if(TextUtils.equals("a_l_l",tabType)&&showRecovery) {
            goActivityForResult(DevicesManageFilterAct.class, filterBundle,103);
        }else{
            //显示弹窗
            filterDialog = CustomViewDialogFragment.create(this)
                    .setCustomLayout(R.layout.popup_kxf_device_filter)
                    .setViewListener(this::bindFilterPopup);
            filterDialog.show(getSupportFragmentManager(),"kefDialog");
        }
    }

    /**
     * 弹窗布局逻辑
     */
   private void bindFilterPopup(View view){

        // Each time the dialog view is built, it is prefilled from the SN fields and the chosen
        // sub-type name. An empty name shows the default label.
        TitleBar bar = view.findViewById(R.id.title_bar);
        LabelEditTextCleared snMinView = view.findViewById(R.id.let_sn_min);
        LabelEditTextCleared snMaxView = view.findViewById(R.id.let_sn_max);
        subTypeView = view.findViewById(R.id.hiv_hlf_subtypes);
        Button confirmButton = view.findViewById(R.id.btn_confirm);
        setWhiteTitleBar(bar);
        bar.setRightResource(R.drawable.screen_black);
        bar.setTiteTextView(TextUtils.equals("a_l_l",tabType)?"可回收机具":"我的机具");
        snMinView.setRightIconVisible(true);
        snMaxView.setRightIconVisible(true);
        snMinView.setEditContent(snMin);
        snMaxView.setEditContent(snMax);
        subTypeView.setRightText(TextUtils.isEmpty(subTypeName) ? "全部" : subTypeName);
        bar.setLeftOnClickListener(v->onBackClick(v));
        bar.setRightOnClickListener(v->dismissFilterDialog(v));
        subTypeView.setOnClickListener(v->openSubTypeSelect(v));
        confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Both SN bounds must be given, or neither. The fields are assigned before this
                // check, so an incomplete pair such as snMin "100" with snMax "" is refused but
                // still prefills the next dialog.
                Intent data = new Intent();
                snMin = snMinView.getEditContent();
                snMax = snMaxView.getEditContent();
                if(!TextUtils.isEmpty(snMin)&&TextUtils.isEmpty(snMax)){
                    showError("请输入结束机具SN号");
                    return;
                }
                if(TextUtils.isEmpty(snMin)&&!TextUtils.isEmpty(snMax)){
                    showError("请输入起始机具SN号");
                    return;
                }
                data.putExtra("sn_min",snMin);
                data.putExtra("sn_max",snMax);
                data.putExtra("hlf_subType",subTypeNo);
                data.putExtra("hlf_subTypeName",subTypeName);
                // Delivers the result by calling onActivityResult directly with resultCode 0:
                // request 100 on tab 0, otherwise 105. The dialog is dismissed only after a valid
                // submit.
                onActivityResult(TextUtils.equals(tabType,"k_x_f")?100:105, 0, data);
                filterDialog.dismiss();

            }
        });
    }

    private void openSubTypeSelect(View v){
        // Replaces the activity's shared bundle field with the picker arguments. subTypeNos is
        // null here if no sub-types have arrived yet.
        bundle = new Bundle();
        bundle.putStringArray("select_key",subTypeNos);
        bundle.putStringArray("select_key_value",subTypeNames);
        goActivityForResult(CommonSelectViewActivity.class,bundle,106);
    }

    private void onRecycleClick(View v){
       // Recovery mode is handled by the all-devices fragment. This screen's title changes only
       // when a DevRecoveryEvent arrives.
       allFragment.enterRecoveryMode();
    }

    private void  onBackClick(View v) {
        finish();
    }

    private void  dismissFilterDialog(View v) {
        filterDialog.dismiss();
    }



    @Subscribe
    public void onDevResetEvent(DevResetEvent event) {
         if (event == null) {
             return;
         }
         // Type "2" clears filterBundle and restores the active and agent defaults from stored
         // user info. Types "1" and "3" clear only the SN range. Other types, and the sub-type
         // choice, are left untouched.
         switch (event.getSelectType()){
             case "2":
                 if(filterBundle!=null) {
                     filterBundle.clear();
                 }
                 activeCode="";
                 activeName="全部";
                 agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                 agentName = UserInfo.getUserInfo2SP().getAgentName();
                break;
             case "1":
                 snMin = "";
                 snMax = "";
                 break;
            case "3":
                snMin = "";
                snMax = "";
                break;

         }

    }

    /**
     * 更新标签页标题中的机具数量
     */
    @Subscribe
    public void onTabCountEvent(EventData event) {
        if (event == null) {
            return;
        }
        // count_kxf is checked first, so if both keys are present only tab 0 is updated by this
        // event. For example, {count_all: 12} turns tab 1's title into the all-tab label with 12
        // in brackets.
        if (event.getDataMap().get("count_kxf")!=null) {
            updateTabTitle(0, "可下发（" + event.getDataMap().get("count_kxf") + "）");
        } else if(event.getDataMap().get("count_all")!=null) {
            updateTabTitle(1, "全部（" + event.getDataMap().get("count_all") + "）");
        }
    }

    @Subscribe
    public void onRecoveryEvent(DevRecoveryEvent event){
        if (event == null) {
            return;
        }
        // The flag is stored even on tab 0, so getCurrentTab applies it when the user later
        // switches to tab 1.
        showRecovery = event.isShowRecovery();
        if(TextUtils.equals(tabType, "k_x_f")){
            return;
        }
        titleBar.setShowRightSecond(showRecovery? View.VISIBLE:View.GONE);
        titleBar.setTiteTextView(showRecovery?scopeTitle:"可回收机具");
        setTitleIcon(showRecovery?R.drawable.nav_down_black:0);
    }

    /**
     * 设置标题右侧的小图标
     */
    public void setTitleIcon(int resId){
        // Resource 0 removes the icon and disables the title. Any other id shows that drawable to
        // the right of the title and makes the title open the scope popup.
        if (resId == 0) {
            titleBar.getTv_title().setCompoundDrawables(null,null,null,null);
            titleBar.getTv_title().setEnabled(false);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(resId);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set here
            // to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleBar.getTv_title().setCompoundDrawables(null,null,drawable,null);
            titleBar.getTv_title().setEnabled(true);
            titleBar.getTv_title().setOnClickListener(this::onScopeTitleClick);
        }
    }

    //切换作用域
    private void onScopeTitleClick(View view) {
        // The scope popup belongs to tab 1 only.
        if (TextUtils.equals(tabType, "k_x_f")) {
            return;
        }
        showScopePopup();
    }

    private void showScopePopup() {
        // The two-entry adapter is built once and reused. Each entry carries the query scope
        // value, "1" or "2", that is later passed to the fragment.
        if (scopeAdapter == null) {
            List<DataInfo> datas = new ArrayList<>(2);
            DataInfo data1 = new DataInfo("全部机具", "", true);
            data1.setSubDataName("包含直营及下级所有的机具");
            data1.setQueryScope("1");
            DataInfo data2 = new DataInfo("我的机具", "", false);
            data2.setSubDataName("仅显示自己的机具");
            data2.setQueryScope("2");
            datas.add(data1);
            datas.add(data2);
            scopeAdapter = new DataPopupAdapter(mContext);
            scopeAdapter.setDataList(datas);
        }
        //更新选中状态
        for (int i = 0; i < scopeAdapter.getDataList().size(); i++) {
            scopeAdapter.getDataList().get(i).setChecked(selectedScopeIndex == i);
        }
        scopeAdapter.notifyDataSetChanged();

        DropDownPopups.showDropDownList(this, titleBar, scopeAdapter, new DropDownPopups.PopupItemCallback() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an entry updates the title, the stored index and the fragment's scope
                // together. Choosing position 1 sends query scope "2".
                DataInfo data = (DataInfo) parent.getAdapter().getItem(position);
                scopeTitle = data.getDataName();
                selectedScopeIndex = position;
                titleBar.setTiteTextView(scopeTitle);
                allFragment.setTitleType(data.getQueryScope());
            }

            @Override
            public void onDismiss() {
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent is ignored for every request code.
        if(data==null){
            return;
        }
        switch (requestCode){
            case 100:
                snMin = data.getStringExtra("sn_min");
                snMax = data.getStringExtra("sn_max");
                // Forwards to tab 0 unless both snMin and the stored subTypeNo are empty. For
                // example, snMin "" with subTypeNo "A1" is still forwarded. subTypeNo comes from
                // the field, not from the intent.
                if(!(TextUtils.isEmpty(snMin)&&TextUtils.isEmpty(subTypeNo))) {
                    fragments.get(0).onActivityResult(requestCode, resultCode, data);
                }
                break;
            case 101:
            case 102:
            case 107:
                // These codes are forwarded to tab 0 unchanged.
                fragments.get(0).onActivityResult(requestCode, resultCode, data);
                break;
            case 103:
                // Replaces filterBundle with the returned extras and reads the tab-1 filter fields
                // back from it before forwarding to tab 1.
                filterBundle = data.getExtras();
                activeCode = filterBundle.getString("hlf_active");
                activeName = filterBundle.getString("hlf_active_name");
                agentNo = filterBundle.getString("agentname_no");
                agentName = filterBundle.getString("agentName");
                fragments.get(1).onActivityResult(requestCode, resultCode, data);
                break;
            case 105:
                snMin = data.getStringExtra("sn_min");
                snMax = data.getStringExtra("sn_max");
                // Forwards to tab 1 only when snMin is non-empty, so a submit with no SN range is
                // not forwarded even if a sub-type was chosen.
                if(!TextUtils.isEmpty(snMin)) {
                    fragments.get(1).onActivityResult(requestCode, resultCode, data);
                }
                break;
            case 106:
                // Stores the picker's value and name and shows the name in the dialog's sub-type
                // row. That row is assigned only when the dialog view has been bound.
                subTypeNo = data.getStringExtra("sys_Value");
                subTypeName = data.getStringExtra("sys_Name");
                subTypeView.setRightText(subTypeName);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        Intent intent = new Intent();
        // Sets RESULT_OK with an empty intent before the activity is torn down.
        setResult(RESULT_OK,intent);
        super.onDestroy();
    }

    @Override
    public void showActSubTypes(List<ActSubTypesInfo.DataBean> subTypes) {
        // A list that ListUtils reports empty keeps the previous arrays. Otherwise, index i of the
        // two parallel arrays holds the i-th entry's type number and name for the picker.
        if(ListUtils.isEmpty(subTypes)){
            return;
        }else{
            subTypeNos = new String[subTypes.size()];
            subTypeNames = new String[subTypes.size()];
            ActSubTypesInfo.DataBean bean= null;
            for(int i=0;i<subTypes.size();i++){
                bean = subTypes.get(i);
                subTypeNos[i] = bean.getActivity_type_no();
                subTypeNames[i] = bean.getActivity_type_name();
            }
        }
    }
}
