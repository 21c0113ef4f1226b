/*
 * Shows the merchant-list filter form, restores it from the "merchantQueryCri" preference as JSON,
 * and writes it back when the user confirms. initView wires both date ranges, then loadSavedFilter
 * passes the saved option, or an empty one, to fillFilterForm, which fills every row with a value
 * or a default. Each picker row keeps its shown text as the right text and its code as the tag of
 * the right TextView. The agent row also keeps agentNo on the row's own tag. Pickers, the agent
 * screen result and the two presenter callbacks update these pairs, and confirm reads them all
 * back into a MerchantQueryFilterOption. Team and product lists arrive asynchronously through
 * presenters, while the three status lists come from MerchantParamsCache.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.MerchantQueryFilterOption;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.merchant.presenter.AgentTeamsPresenter;
import com.albeza.albeza_v2.merchant.presenter.AgentTeamsView;
import com.albeza.albeza_v2.merchant.presenter.BusinessProductPresenter;
import com.albeza.albeza_v2.merchant.presenter.BusinessProductView;
import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.utils2.SelectPopupHelper;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.MerchantParamsCache;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.view.AreaPickerPopup;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.adapter.PrimitiveTypeAdapterFactory;
import com.albeza.rxhttp.utils.AddressPicker;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户列表查询筛选条件
 */
@RequiresPresenter(presenter = {BusinessProductPresenter.class, AgentTeamsPresenter.class})
public class MerchantQueryFilterAct extends BaseMvpActivity<BusinessProductPresenter> implements View.OnClickListener, BusinessProductView, AgentTeamsView {

    // One Gson instance both writes the saved filter in onClick and reads it in loadSavedFilter,
    // so both directions go through the same registered adapter factory.
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PrimitiveTypeAdapterFactory<>()).create();
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    // This row carries three values: the agent name as right text, agentNode on the right
    // TextView's tag and agentNo on the row's own tag. onActivityResult, fillFilterForm and
    // confirm all use these same three slots.
    @BindView(R.id.let_agent_name)
    HorizontalItemView let_agent_name;
    @BindView(R.id.let_merchant_info)
    LabelEditText let_merchant_info;
    @BindView(R.id.hiv_subteamId)
    HorizontalItemView hiv_subteamId;
    @BindView(R.id.hiv_openProducts)
    HorizontalItemView hiv_openProducts;
    @BindView(R.id.hiv_activation_status)
    HorizontalItemView hiv_activation_status;
    @BindView(R.id.hiv_merchant_freezestatus)
    HorizontalItemView hiv_merchant_freezestatus;
    @BindView(R.id.hiv_merchant_status)
    HorizontalItemView hiv_merchant_status;
    @BindView(R.id.hiv_merchant_area)
    HorizontalItemView hiv_merchant_area;
    @BindView(R.id.btn_cancle_confirm)
    Button btn_cancle_confirm;
    @BindView(R.id.btn_ok_confirm)
    Button btn_ok_confirm;

    // Both date ranges are the same layout with children input_1 and input_2, so each pair is
    // found inside its own container in initView.
    private LinearLayout registerDateLayout;
    private EditText startCreateEdit;
    private EditText endCreateEdit;
    private LinearLayout tradeDateLayout;
    private EditText startTransEdit;
    private EditText endTransEdit;

    // Shared by every picker: each picker method and presenter callback clears it and refills it
    // before building its popup.
    private List<SelectItem> selectItems = new ArrayList<>();
    // Created on the first showAreaPicker call and reused afterwards.
    private AreaPickerPopup areaPicker;
    // fillFilterForm sets province, city and district from the loaded option, or to empty on a
    // reset, until an area is picked again.
    private String province = "";
    private String city = "";
    private String district = "";

    // Team lookups go through this presenter, while product lookups go through getPresenter(),
    // which is typed as BusinessProductPresenter by the superclass parameter.
    @BindPresenter
    AgentTeamsPresenter presenterModule;

    @Override
    protected int getContentView() {
        return R.layout.activity_merchantquery_filter;
    }

    @Override
    protected void eventOnClick() {
        // Every row and button sends its clicks to onClick, which branches on the view id.
        let_agent_name.setOnClickListener(this);
        hiv_subteamId.setOnClickListener(this);
        hiv_openProducts.setOnClickListener(this);
        hiv_activation_status.setOnClickListener(this);
        hiv_merchant_freezestatus.setOnClickListener(this);
        hiv_merchant_status.setOnClickListener(this);
        hiv_merchant_area.setOnClickListener(this);

        btn_ok_confirm.setOnClickListener(this);
        btn_cancle_confirm.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
        let_agent_name.setRightTextColor(mContext.getResources().getColor(R.color.unify_txt_color_black));

        // 注册日期
        registerDateLayout = (LinearLayout) getViewById(R.id.register_date);
        // The search is scoped to registerDateLayout because trade_date has children with the same
        // ids, and a search across the whole activity could return the other range's fields.
        startCreateEdit = registerDateLayout.findViewById(R.id.input_1);
        endCreateEdit = registerDateLayout.findViewById(R.id.input_2);
        setupDatePicker(startCreateEdit, endCreateEdit);

        // 交易日期
        tradeDateLayout = (LinearLayout) getViewById(R.id.trade_date);
        startTransEdit = tradeDateLayout.findViewById(R.id.input_1);
        endTransEdit = tradeDateLayout.findViewById(R.id.input_2);
        setupDatePicker(startTransEdit, endTransEdit);

        // This must run after all four date EditTexts are assigned, because fillFilterForm writes
        // into them and would hit a null field if called earlier.
        loadSavedFilter();
    }

    /** 加载本地保存的筛选条件 */
    private void loadSavedFilter() {
        // If nothing has been saved yet, or the key was removed by the reset button, the empty
        // default sends control to the else branch.
        String showFilter = PrefsManager.getString("merchantQueryCri", "");

        if (!TextUtils.isEmpty(showFilter)) {
            // Fields missing from the stored JSON stay empty on the parsed option, and
            // fillFilterForm replaces them with defaults.
            MerchantQueryFilterOption filterOption = GSON.fromJson(showFilter, MerchantQueryFilterOption.class);
            fillFilterForm(filterOption);
        } else {
            // An empty option makes every row fall back: the agent becomes the logged-in user, the
            // pickers show 全部 with an empty tag, and the text and date fields are cleared.
            fillFilterForm(new MerchantQueryFilterOption());
        }
    }

    @Override
    protected void initData() {
    }

    /** 从选择代理商界面返回的的信息进行展示 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the agent screen returns no Intent, the current agent selection is kept.
        if (data == null) {
            return;
        }
        // 103 is the request code passed to startActivityForResult in the agent-row click;
        // resultCode is not checked, so any returned Intent is applied.
        if (requestCode == 103) {
            String agentNo = data.getStringExtra("agentNo");
            String agentNode = data.getStringExtra("agentNode");
            String agentName = data.getStringExtra("agentName");
            // The three values go into the same slots that fillFilterForm fills and confirm reads.
            let_agent_name.setRightText(agentName);
            let_agent_name.getRightTv().setTag(agentNode);
            let_agent_name.setTag(agentNo);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.let_agent_name:// 所属代理商
                Intent intent = new Intent(mContext, ListAgentInfoAct.class);
                startActivityForResult(intent, 103);
                break;
            case R.id.hiv_merchant_freezestatus: // 商户冻结状态
                showFreezeStatusPicker();
                break;
            case R.id.hiv_merchant_area: // 商户所属地区
                // The full area text becomes both the label and the tag, and the three parts go
                // into the fields later copied into the option on confirm.
                AddressPicker.builder(this).build().getAddress(new AddressPicker.OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(String area, String options1Items, String options2Items, String options3Items) {
                        hiv_merchant_area.setRightText(area);
                        hiv_merchant_area.getRightTv().setTag(area);
                        province = options1Items;
                        city = options2Items;
                        district = options3Items;
                    }
                });
                break;
            case R.id.hiv_merchant_status: // 商户状态
                showMerchantStatusPicker();
                break;
            case R.id.hiv_activation_status: // 激活状态
                showActivationStatusPicker();
                break;
            case R.id.hiv_openProducts: // 开通业务
                // The request uses the logged-in user's agentNo, not the agent chosen in the first
                // row. The list arrives later in showBusinessProducts, which opens the popup.
                getPresenter().onStringOpen(this, UserInfo.getUserInfo2SP().getAgentNo());
                break;
            case R.id.hiv_subteamId: // 所属团队
                // Like the product request, this uses the logged-in user's agentNo, and the answer
                // arrives in showAgentTeams.
                presenterModule.onStringSelect(this, UserInfo.getUserInfo2SP().getAgentNo());
                break;
            case R.id.btn_ok_confirm:
                // Each row gives its label and its tag. After loadSavedFilter, every tag has been
                // set to a String by fillFilterForm, so the casts read those values or a later
                // picker choice.
                String agentName = let_agent_name.getRightText();
                String agentNo = (String) let_agent_name.getTag();
                String agentNode = (String) let_agent_name.getRightTv().getTag();

                String merchantInfo = let_merchant_info.getEditContent();
                String teamName = hiv_subteamId.getRightText();
                String teamId = (String) hiv_subteamId.getRightTv().getTag();
                String openProName = hiv_openProducts.getRightText();
                String openProId = (String) hiv_openProducts.getRightTv().getTag();
                String actStatus = hiv_activation_status.getRightText();
                String hlfActiveCode = (String) hiv_activation_status.getRightTv().getTag();
                String freezeStatus = hiv_merchant_freezestatus.getRightText();
                String riskStatusCode = (String) hiv_merchant_freezestatus.getRightTv().getTag();
                String merchantStatus = hiv_merchant_status.getRightText();
                String merchantStatusCode = (String) hiv_merchant_status.getRightTv().getTag();
                // The area row has no separate code, so this tag is the same area text that is
                // shown on the row.
                String merchantAreaCode = (String) hiv_merchant_area.getRightTv().getTag();

                String startCreate = startCreateEdit.getText().toString().trim();
                String endCreate = endCreateEdit.getText().toString().trim();
                String startTrans = startTransEdit.getText().toString().trim();
                String endTrans = endTransEdit.getText().toString().trim();

                // Names are saved next to codes so that fillFilterForm can show the labels again
                // on the next visit without fetching the lists.
                MerchantQueryFilterOption filterOption = new MerchantQueryFilterOption();
                filterOption.setAgentName(agentName);
                filterOption.setAgentNo(agentNo);
                filterOption.setAgentNode(agentNode);
                filterOption.setSearchKeywork(merchantInfo);
                filterOption.setTeamId(teamId);
                filterOption.setTeamName(teamName);
                filterOption.setTheOpenBpId(openProId);
                filterOption.setTheOpenBpName(openProName);
                filterOption.setHlfActive(hlfActiveCode);
                filterOption.setHlfActiveName(actStatus);
                filterOption.setRiskStatus(riskStatusCode);
                filterOption.setRiskStatusName(freezeStatus);
                filterOption.setMerchantStatus(merchantStatusCode);
                filterOption.setMerchantStatusName(merchantStatus);
                filterOption.setProvince(province);
                filterOption.setCity(city);
                filterOption.setDistrict(district);
                filterOption.setMerchantArea(merchantAreaCode);
                filterOption.setStartCreateTime(startCreate);
                filterOption.setEndCreateTime(endCreate);
                filterOption.setStartTransTime(startTrans);
                filterOption.setEndTransTime(endTrans);

                String filterOptionJson = GSON.toJson(filterOption);

                // The new JSON replaces any earlier value under this key.
                PrefsManager.putString("merchantQueryCri",  filterOptionJson);
                Intent result = new Intent();
                // The result Intent carries no extras: the criteria are handed on only through the
                // preference saved above.
                setResult(RESULT_OK, result);
                finish();
                break;
            case R.id.btn_cancle_confirm:
                // The form is reset before the key is removed, and the screen stays open; a later
                // confirm saves the reset values again.
                fillFilterForm(new MerchantQueryFilterOption());
                PrefsManager.remove("merchantQueryCri");
                break;
        }
    }

    // Reads the three area parts from areaPicker, so it is only reached through the listener set
    // in showAreaPicker after areaPicker exists; it then closes the popup.
    private void onAreaSelected(String areaName) {
        hiv_merchant_area.setRightText(areaName);
        hiv_merchant_area.getRightTv().setTag(areaName);

        province = areaPicker.getProvince();
        city = areaPicker.getCity();
        district = areaPicker.getDistrict();

        areaPicker.dismiss();
    }

    // Each field takes the option's value when it is non-empty and a fixed default otherwise. For
    // example, a saved option with teamName "" and teamId "" shows 全部 with tag "". The agent row
    // falls back to the logged-in user from UserInfo.getUserInfo2SP. Each fallback is checked
    // separately, so a saved agentName with an empty agentNo shows the saved name with the user's
    // own number.
    private void fillFilterForm(MerchantQueryFilterOption filterOption) {
        String ownAgentNo = UserInfo.getUserInfo2SP().getAgentNo();
        String ownAgentNode = UserInfo.getUserInfo2SP().getAgentNode();
        String ownAgentName = UserInfo.getUserInfo2SP().getAgentName();

        String agentName = TextUtils.isEmpty(filterOption.getAgentName()) ? ownAgentName : filterOption.getAgentName();
        let_agent_name.setRightText(agentName);
        String agentNode = TextUtils.isEmpty(filterOption.getAgentNode()) ? ownAgentNode : filterOption.getAgentNode();
        let_agent_name.getRightTv().setTag(agentNode);
        String agentNo = TextUtils.isEmpty(filterOption.getAgentNo()) ? ownAgentNo : filterOption.getAgentNo();
        let_agent_name.setTag(agentNo);
        // The keyword, codes and dates fall back to "", while the picker labels fall back to 全部,
        // so an untouched row is saved as label 全部 with an empty code.
        String searchKeywork = TextUtils.isEmpty(filterOption.getSearchKeywork()) ? "" : filterOption.getSearchKeywork();
        let_merchant_info.setEditContent(searchKeywork);
        String teamName = TextUtils.isEmpty(filterOption.getTeamName()) ? "全部" : filterOption.getTeamName();
        hiv_subteamId.setRightText(teamName);
        String teamCode = TextUtils.isEmpty(filterOption.getTeamId()) ? "" : filterOption.getTeamId();
        hiv_subteamId.getRightTv().setTag(teamCode);
        String proName = TextUtils.isEmpty(filterOption.getTheOpenBpName()) ? "全部" : filterOption.getTheOpenBpName();
        hiv_openProducts.setRightText(proName);
        String proCode = TextUtils.isEmpty(filterOption.getTheOpenBpId()) ? "" : filterOption.getTheOpenBpId();
        hiv_openProducts.getRightTv().setTag(proCode);
        String actName = TextUtils.isEmpty(filterOption.getHlfActiveName()) ? "全部" : filterOption.getHlfActiveName();
        hiv_activation_status.setRightText(actName);
        String actCode = TextUtils.isEmpty(filterOption.getHlfActive()) ? "" : filterOption.getHlfActive();
        hiv_activation_status.getRightTv().setTag(actCode);
        String freezeStatusName = TextUtils.isEmpty(filterOption.getRiskStatusName()) ? "全部" : filterOption.getRiskStatusName();
        hiv_merchant_freezestatus.setRightText(freezeStatusName);
        String freezeStatusCode = TextUtils.isEmpty(filterOption.getRiskStatus()) ? "" : filterOption.getRiskStatus();
        hiv_merchant_freezestatus.getRightTv().setTag(freezeStatusCode);
        String merchantStatusName = TextUtils.isEmpty(filterOption.getMerchantStatusName()) ? "全部" : filterOption.getMerchantStatusName();
        hiv_merchant_status.setRightText(merchantStatusName);
        String merchantStatusCode = TextUtils.isEmpty(filterOption.getMerchantStatus()) ? "" : filterOption.getMerchantStatus();
        hiv_merchant_status.getRightTv().setTag(merchantStatusCode);
        // The area is stored as one string that serves as both label and tag, unlike the other
        // rows, which save a name and a code separately.
        String merchantAreaText = filterOption.getMerchantArea();
        String merchantArea = TextUtils.isEmpty(merchantAreaText) ? "全部" : merchantAreaText;
        hiv_merchant_area.setRightText(merchantArea);
        String merchantAreaCode = TextUtils.isEmpty(merchantAreaText) ? "" : merchantAreaText;
        hiv_merchant_area.getRightTv().setTag(merchantAreaCode);
        // These fields are also reset here, so after the reset button the confirm saves empty
        // province, city and district even though no area popup was opened.
        province = TextUtils.isEmpty(filterOption.getProvince()) ? "" : filterOption.getProvince();
        city = TextUtils.isEmpty(filterOption.getCity()) ? "" : filterOption.getCity();
        district = TextUtils.isEmpty(filterOption.getDistrict()) ? "" : filterOption.getDistrict();
        String startCreateTime = TextUtils.isEmpty(filterOption.getStartCreateTime()) ? "" : filterOption.getStartCreateTime();
        startCreateEdit.setText(startCreateTime);
        String endCreateTime = TextUtils.isEmpty(filterOption.getEndCreateTime()) ? "" : filterOption.getEndCreateTime();
        endCreateEdit.setText(endCreateTime);
        String startTransTime = TextUtils.isEmpty(filterOption.getStartTransTime()) ? "" : filterOption.getStartTransTime();
        startTransEdit.setText(startTransTime);
        String endTransTime = TextUtils.isEmpty(filterOption.getEndTransTime()) ? "" : filterOption.getEndTransTime();
        endTransEdit.setText(endTransTime);
    }

    /** 激活状态 */
    private void showActivationStatusPicker() {
        // If the parameter cache has no data, tapping the row does nothing: no popup and no
        // message.
        MerchantParamsInfo.DataBean dataBean = MerchantParamsCache.getInstance().getMerchantParams();
        if (dataBean == null) {
            return;
        }
        selectItems.clear();
        List<MerchantParamsInfo.DataBean.HlfActiveBean> hlfActive = dataBean.getHlfActive();
        for (int i = 0; i < hlfActive.size(); i++) {
            MerchantParamsInfo.DataBean.HlfActiveBean hlfActiveBean = hlfActive.get(i);
            String key = hlfActiveBean.getKey();
            String value = hlfActiveBean.getValue();
            // Value goes first and key second, the same order showAgentTeams uses for team name
            // and team id. onSelected then puts getName() on the label and getValue() on the tag.
            selectItems.add(new SelectItem(value, key));
        }

        SelectPopupHelper.builder(mContext).setItems(selectItems).build()
                .show(hiv_activation_status, new SelectPopupHelper.OnItemSelectedListener() {
                    @Override
                    public void onSelected(SelectItem item) {
                        String name = item.getName();
                        String value = item.getValue();
                        // The label and the tag are replaced together so that confirm always reads
                        // a matching name and code pair.
                        hiv_activation_status.setRightText(name);
                        hiv_activation_status.getRightTv().setTag(value);
                    }
                });
    }

    /** 商户状态 */
    private void showMerchantStatusPicker() {
        // Same flow as showActivationStatusPicker, but built from the mbpStatus list and writing
        // to the merchant-status row.
        MerchantParamsInfo.DataBean dataBean = MerchantParamsCache.getInstance().getMerchantParams();
        if (dataBean == null) {
            return;
        }
        selectItems.clear();
        List<MerchantParamsInfo.DataBean.MbpStatusBean> mbpStatus = dataBean.getMbpStatus();
        for (int i = 0; i < mbpStatus.size(); i++) {
            MerchantParamsInfo.DataBean.MbpStatusBean statusBean = mbpStatus.get(i);
            String key = statusBean.getKey();
            String value = statusBean.getValue();
            selectItems.add(new SelectItem(value, key));
        }

        SelectPopupHelper.builder(mContext).setItems(selectItems).build()
                .show(hiv_merchant_status, new SelectPopupHelper.OnItemSelectedListener() {
                    @Override
                    public void onSelected(SelectItem item) {
                        String name = item.getName();
                        String value = item.getValue();
                        hiv_merchant_status.setRightText(name);
                        hiv_merchant_status.getRightTv().setTag(value);
                    }
                });
    }

    /** 冻结状态 */
    private void showFreezeStatusPicker() {
        // Same flow again, built from riskStatus and writing to the freeze-status row that confirm
        // saves as riskStatus.
        MerchantParamsInfo.DataBean dataBean = MerchantParamsCache.getInstance().getMerchantParams();
        if (dataBean == null) {
            return;
        }
        selectItems.clear();
        List<MerchantParamsInfo.DataBean.RiskStatusBean> riskStatus = dataBean.getRiskStatus();
        for (int i = 0; i < riskStatus.size(); i++) {
            MerchantParamsInfo.DataBean.RiskStatusBean riskStatusBean = riskStatus.get(i);
            String key = riskStatusBean.getKey();
            String value = riskStatusBean.getValue();
            selectItems.add(new SelectItem(value, key));
        }

        SelectPopupHelper.builder(mContext).setItems(selectItems).build()
                .show(hiv_merchant_freezestatus, new SelectPopupHelper.OnItemSelectedListener() {
                    @Override
                    public void onSelected(SelectItem item) {
                        String name = item.getName();
                        String value = item.getValue();
                        hiv_merchant_freezestatus.setRightText(name);
                        hiv_merchant_freezestatus.getRightTv().setTag(value);
                    }
                });
    }

    /** 设置日期选择器 */
    private void setupDatePicker(EditText from_date, EditText to_date) {
        // Both ends of a range get a white background and start/end hints; initView calls this for
        // both the register and the trade ranges.
        from_date.setBackgroundColor(getResources().getColor(R.color.white));
        from_date.setHint("开始时间");

        to_date.setBackgroundColor(getResources().getColor(R.color.white));
        to_date.setHint("结束时间");

        // With focus-on-touch disabled, a tap does not place a cursor or open the keyboard, and
        // the value is entered through the picker bound by DateUtil.
        from_date.setFocusableInTouchMode(false);
        to_date.setFocusableInTouchMode(false);

        DateUtil.bindTimePicker(mContext, from_date, 0);
        DateUtil.bindTimePicker(mContext, to_date, 0);
    }

    /** 开启区域选择器 */
    private void showAreaPicker() {
        // The soft keyboard, possibly opened by the keyword field, is hidden before the popup is
        // shown at the bottom.
        common.base.lib.util.KeyboardUtils.hideSoftInput(this);
        // The popup and its listener are built once, and later calls only show the same instance
        // again.
        if (areaPicker == null) {
            areaPicker = new AreaPickerPopup(mContext);
            areaPicker.setCascadable(true);
            areaPicker.setAddressSelectListener(new AreaPickerPopup.AddressSelectListener() {
                @Override
                public void onAddressSelect(String fullArea) {
                    onAreaSelected(fullArea);
                }
            });
        }
        areaPicker.showAtLocation(hiv_merchant_area, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showAgentTeams(List<AgentTeamsInfo> agentTeamsInfoList) {
        // A null list opens no popup and keeps the current team selection.
        if (agentTeamsInfoList == null) {
            return;
        }

        selectItems.clear();
        for (int i = 0; i < agentTeamsInfoList.size(); i++) {
            AgentTeamsInfo info = agentTeamsInfoList.get(i);
            String team_name = info.getTeam_name();
            String team_id = info.getTeam_id();
            // The team name becomes the label and the team id the tag once it is chosen in
            // onSelected.
            selectItems.add(new SelectItem(team_name, team_id));
        }

        SelectPopupHelper.builder(mContext).setItems(selectItems).build()
                .show(hiv_subteamId, new SelectPopupHelper.OnItemSelectedListener() {
                    @Override
                    public void onSelected(SelectItem item) {
                        String name = item.getName();
                        String value = item.getValue();
                        hiv_subteamId.setRightText(name);
                        hiv_subteamId.getRightTv().setTag(value);
                    }
                });
    }

    @Override
    public void showBusinessProducts(List<ProductInfo> productInfoList) {
        // A null product list opens no popup and keeps the current selection.
        if (productInfoList == null) {
            return;
        }

        selectItems.clear();
        for (int i = 0; i < productInfoList.size(); i++) {
            ProductInfo info = productInfoList.get(i);
            String bpName = info.getBpName();
            String bpId = info.getBpId();
            // The product name is shown and bpId is stored as the tag that confirm saves as
            // theOpenBpId.
            selectItems.add(new SelectItem(bpName, bpId));
        }

        SelectPopupHelper.builder(mContext).setItems(selectItems).build()
                .show(hiv_openProducts, new SelectPopupHelper.OnItemSelectedListener() {
                    @Override
                    public void onSelected(SelectItem item) {
                        String name = item.getName();
                        String value = item.getValue();
                        hiv_openProducts.setRightText(name);
                        hiv_openProducts.getRightTv().setTag(value);
                    }
                });
    }

}
