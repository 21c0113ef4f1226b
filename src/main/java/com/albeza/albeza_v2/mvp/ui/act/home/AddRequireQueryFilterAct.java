/*
 * Lets the user set filter conditions for a merchant query and keeps them as one JSON record in
 * preferences under the key addrequirefilter. On start the stored record, or an empty one, is
 * copied into the form; each chosen option is shown as text on a row, and its code is kept as a
 * view tag. Some picker rows open a popup built from fixed values or from the merchant parameter
 * cache. Others ask a presenter for data, and showAgentBusiness or showHardProducts turns that
 * data into a popup. Confirm reads the text and tags back into a record, saves it and closes with
 * RESULT_OK; reset restores the defaults and deletes the record.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.albeza.albeza_v2.bean.AddRequireQueryFilterOption;
import com.albeza.albeza_v2.bean.AgentBusinessRsBean;
import com.albeza.albeza_v2.bean.HardProductRsBean;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.merchant.presenter.AgentBusinessPresenter;
import com.albeza.albeza_v2.merchant.presenter.AgentProductView;
import com.albeza.albeza_v2.merchant.presenter.HardProductPresenter;
import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.utils2.SelectPopupHelper;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.LogUtils;
import com.albeza.albeza_v2.util.MerchantParamsCache;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.adapter.PrimitiveTypeAdapterFactory;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(presenter = {AgentBusinessPresenter.class, HardProductPresenter.class})
public class AddRequireQueryFilterAct extends BaseMvpActivity implements View.OnClickListener, AgentProductView {
    // restoreFilter and saveFilter share this instance, so a record is read back with the same
    // adapter factory it was written with.
    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new PrimitiveTypeAdapterFactory<>()).create();

    private final String TAG = "AddRequireQueryFilterAct";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.let_agent_name)
    HorizontalItemView letAgentName;
    @BindView(R.id.hiv_includesub)
    HorizontalItemView hivIncludesub;
    @BindView(R.id.let_merchant_info)
    LabelEditText letMerchantInfo;
    @BindView(R.id.input_1)
    EditText input1;
    @BindView(R.id.input_2)
    EditText input2;
    @BindView(R.id.hiv_merchant_busproduct)
    HorizontalItemView hivMerchantBusproduct;
    @BindView(R.id.hiv_merchant_hardwavetype)
    HorizontalItemView hivMerchantHardwavetype;
    @BindView(R.id.btn_addrequestquery_cancle_confirm)
    Button btnAddrequestqueryCancleConfirm;
    @BindView(R.id.btn_addrequestquery_ok_confirm)
    Button btnAddrequestqueryOkConfirm;
    @BindView(R.id.hiv_merchant_status)
    HorizontalItemView hivMerchantStatus;

    @BindPresenter
    AgentBusinessPresenter busProductPresenter;
    @BindPresenter
    HardProductPresenter hardProductPresenter;

    // The code used for the include-subordinates row when nothing is stored. It matches the value
    // of the 是 option in showIncludeSonWindow.
    private String defaultIncludeSon = "1";
    private String placeholderOne = "";
    private String placeholderTwo = "";
    private String placeholderThree = "";
    // One list reused by every popup. Each popup method clears it before adding its own items, so
    // it holds only the entries of the popup filled last.
    private List<SelectItem> selectItems = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_addrequestquery_filter;
    }

    @Override
    protected void eventOnClick() {
        // All clicks go to onClick, which branches on the view id. A view not registered here
        // never reaches that method.
        letAgentName.setOnClickListener(this);
        btnAddrequestqueryCancleConfirm.setOnClickListener(this);
        btnAddrequestqueryOkConfirm.setOnClickListener(this);
        hivIncludesub.setOnClickListener(this);
        hivMerchantStatus.setOnClickListener(this);
        hivMerchantBusproduct.setOnClickListener(this);
        hivMerchantHardwavetype.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(titleBar);
        // The date inputs are set up before restoreFilter writes any stored dates into them.
        initDateInputs(input1, input2);
        restoreFilter();
    }

    // Requests hardware products for the logged-in user's agent number from UserInfo.getInstance,
    // not for the agent chosen in the form. showHardProducts is the callback that turns such a
    // list into a popup.
    private void loadHardProducts() {
        String strAgentNo = UserInfo.getInstance().getAgentNo();
        this.hardProductPresenter.onStringRetry(this, strAgentNo);
    }

    @Override
    protected void initData() {

    }

    // A missing or empty stored string falls back to a blank option, so fillForm shows every
    // default. This is the same key that saveFilter writes and that the reset button removes.
    private void restoreFilter() {
        String str = PrefsManager.getString("addrequirefilter", "");
        if (!TextUtils.isEmpty(str)) {
            AddRequireQueryFilterOption addRequireQueryFilterOption = gson.fromJson(str, AddRequireQueryFilterOption.class);

            // This log line uses a plain Gson, not the shared instance, and that affects only the
            // logged text.
            LogUtils.log(TAG, "==AddRequireQueryFilterAct 回显筛选条件状态::" + new Gson().toJson(addRequireQueryFilterOption));

            fillForm(addRequireQueryFilterOption);
        } else {
            fillForm(new AddRequireQueryFilterOption());
        }
    }

    // Puts every field of the option into the form, using a default wherever the stored value is
    // null or empty. Chosen codes go into tags: on the agent row the tag sits on the row itself,
    // and on the other picker rows it sits on their right-hand text view. saveFilter reads the
    // tags from the same places. Example: a blank option shows the logged-in agent's name with
    // that agent's number as tag, then 是 with tag 1, then 全部 with an empty tag for status,
    // business product and hardware type.
    private void fillForm(AddRequireQueryFilterOption mAddRequireQueryFilterOption) {
        // The agent defaults come from the user record read by getUserInfo2SP. They are used only
        // when no agent was stored.
        String strAgentNoSelf = UserInfo.getUserInfo2SP().getAgentNo();
        String strAgentNameSelf = UserInfo.getUserInfo2SP().getAgentName();
        letAgentName.setRightText(!TextUtils.isEmpty(mAddRequireQueryFilterOption.getAgentName()) ? mAddRequireQueryFilterOption.getAgentName() : strAgentNameSelf);
        letAgentName.setTag(!TextUtils.isEmpty(mAddRequireQueryFilterOption.getAgent_no()) ? mAddRequireQueryFilterOption.getAgent_no() : strAgentNoSelf);

        hivIncludesub.setRightText(TextUtils.isEmpty(mAddRequireQueryFilterOption.getInclude_son_name()) ? "是" : mAddRequireQueryFilterOption.getInclude_son_name());
        hivIncludesub.getRightTv().setTag(TextUtils.isEmpty(mAddRequireQueryFilterOption.getInclude_son()) ? this.defaultIncludeSon : mAddRequireQueryFilterOption.getInclude_son());

        letMerchantInfo.setEditContent(TextUtils.isEmpty(mAddRequireQueryFilterOption.getMerchant_name()) ? "" : mAddRequireQueryFilterOption.getMerchant_name());
        hivMerchantStatus.setRightText(TextUtils.isEmpty(mAddRequireQueryFilterOption.getMerchant_status_name()) ? "全部" : mAddRequireQueryFilterOption.getMerchant_status_name());
        hivMerchantStatus.getRightTv().setTag(TextUtils.isEmpty(mAddRequireQueryFilterOption.getMerchant_status()) ? "" : mAddRequireQueryFilterOption.getMerchant_status());

        input1.setText(TextUtils.isEmpty(mAddRequireQueryFilterOption.getCreate_start_date()) ? "" : mAddRequireQueryFilterOption.getCreate_start_date());
        input2.setText(TextUtils.isEmpty(mAddRequireQueryFilterOption.getCreate_end_date()) ? "" : mAddRequireQueryFilterOption.getCreate_end_date());
        hivMerchantBusproduct.setRightText(TextUtils.isEmpty(mAddRequireQueryFilterOption.getBp_id_name()) ? "全部" : mAddRequireQueryFilterOption.getBp_id_name());
        hivMerchantBusproduct.getRightTv().setTag(TextUtils.isEmpty(mAddRequireQueryFilterOption.getBp_id()) ? "" : mAddRequireQueryFilterOption.getBp_id());


        hivMerchantHardwavetype.setRightText(!TextUtils.isEmpty(mAddRequireQueryFilterOption.getPos_type_name()) ? mAddRequireQueryFilterOption.getPos_type_name() : "全部");
        hivMerchantHardwavetype.getRightTv().setTag(!TextUtils.isEmpty(mAddRequireQueryFilterOption.getPos_type()) ? mAddRequireQueryFilterOption.getPos_type() : "");
    }

    @Override
    public void showAgentBusiness(List<AgentBusinessRsBean.DataBean> mDataBeans) {
        // A null or empty list opens no popup and leaves selectItems unchanged.
        if (mDataBeans != null && !mDataBeans.isEmpty()) {
            selectItems.clear();
            for (AgentBusinessRsBean.DataBean mDataBean : mDataBeans) {
                // bp_id is turned into a String with + "", because saveFilter casts the tag to
                // String.
                selectItems.add(new SelectItem(mDataBean.getBp_name(), mDataBean.getBp_id() + ""));
            }
            // Choosing an item shows its name and stores its value as the tag. The code reaches
            // preferences only when the user confirms.
            SelectPopupHelper.builder(mContext)
                    .setItems(selectItems)
                    .build()
                    .show(hivMerchantBusproduct, new SelectPopupHelper.OnItemSelectedListener() {
                        @Override
                        public void onSelected(SelectItem mSelectItem) {
                            String name = mSelectItem.getName();
                            String value = mSelectItem.getValue();
                            hivMerchantBusproduct.setRightText(name);
                            hivMerchantBusproduct.getRightTv().setTag(value);
                        }
                    });
        }
    }

    @Override
    public void showHardProducts(List<HardProductRsBean.DataBean> mDataBeans) {
        if (mDataBeans != null && !mDataBeans.isEmpty()) {
            showHardwareTypeWindow(mDataBeans);
        }
    }

    private void showHardwareTypeWindow(List<HardProductRsBean.DataBean> mDataBeans) {
        // Follows the same pattern as the business-product popup: the item names are type_name,
        // and the values are hp_id as text.
        selectItems.clear();
        for (HardProductRsBean.DataBean mDataBean : mDataBeans) {
            LogUtils.log(TAG, "======selectHardwavetypeWindow::mDataBean.getType_name()" + mDataBean.getType_name() + "=====mDataBean.getHp_id()::" + mDataBean.getHp_id());
            selectItems.add(new SelectItem(mDataBean.getType_name(), mDataBean.getHp_id() + ""));
        }
        SelectPopupHelper.builder(mContext)
                .setItems(selectItems)
                .build()
                .show(hivMerchantHardwavetype, new SelectPopupHelper.OnItemSelectedListener() {
                    @Override
                    public void onSelected(SelectItem mSelectItem) {
                        String name = mSelectItem.getName();
                        String value = mSelectItem.getValue();
                        hivMerchantHardwavetype.setRightText(name);
                        hivMerchantHardwavetype.getRightTv().setTag(value);
                    }
                });
    }

    // Fixed choices with the codes 1, 2 and 3. The shown name and the code are both saved, so a
    // restored form shows the same label.
    private void showIncludeSonWindow() {
        selectItems.clear();
        selectItems.add(new SelectItem("是", "1"));
        selectItems.add(new SelectItem("否", "2"));
        selectItems.add(new SelectItem("仅直属下级", "3"));
        SelectPopupHelper.builder(mContext)
                .setItems(selectItems)
                .build()
                .show(hivIncludesub, new SelectPopupHelper.OnItemSelectedListener() {
                    @Override
                    public void onSelected(SelectItem mSelectItem) {
                        String name = mSelectItem.getName();
                        String value = mSelectItem.getValue();
                        hivIncludesub.setRightText(name);
                        hivIncludesub.getRightTv().setTag(value);
                    }
                });
    }

    private void showMerchantStatusWindow() {
        // Without cached merchant parameters the method returns and no popup appears, so tapping
        // the row does nothing until the cache holds data.
        MerchantParamsInfo.DataBean mCache = MerchantParamsCache.getInstance().getMerchantParams();
        if (mCache == null) {
            return;
        }
        selectItems.clear();
        List<MerchantParamsInfo.DataBean.MbpStatusBean> mbpStatusList = mCache.getMbpStatus();
        for (int i = 0; i < mbpStatusList.size(); i++) {
            MerchantParamsInfo.DataBean.MbpStatusBean mbpStatusBean = mbpStatusList.get(i);
            String key = mbpStatusBean.getKey();
            String value = mbpStatusBean.getValue();
            // Note the order: the bean's value is the label shown, and its key is the code kept in
            // the tag.
            selectItems.add(new SelectItem(value, key));
        }
        SelectPopupHelper.builder(mContext)
                .setItems(selectItems)
                .build()
                .show(hivMerchantStatus, new SelectPopupHelper.OnItemSelectedListener() {
                    @Override
                    public void onSelected(SelectItem mSelectItem) {
                        String name = mSelectItem.getName();
                        String value = mSelectItem.getValue();
                        hivMerchantStatus.setRightText(name);
                        hivMerchantStatus.getRightTv().setTag(value);
                    }
                });
    }

    /**
     * 给两个日期输入框，添加日期选择控件
     *
     * @param start_date 开始日期
     * @param end_date   结束日期
     */
    private void initDateInputs(EditText start_date, EditText end_date) {
        start_date.setBackgroundColor(getResources().getColor(R.color.white));
        start_date.setHint("开始时间");
        end_date.setBackgroundColor(getResources().getColor(R.color.white));
        end_date.setHint("结束时间");
        // Turning off touch focus keeps the keyboard from opening, so the dates are entered
        // through the pickers bound below.
        start_date.setFocusableInTouchMode(false);
        end_date.setFocusableInTouchMode(false);
        DateUtil.bindTimePicker(mContext, start_date, 0);
        DateUtil.bindTimePicker(mContext, end_date, 0);
    }

    // Reads each row's shown text and tag back into a new option, saves it as JSON and closes the
    // screen. The tags are cast to String; every tag set in this class is a String or null, so the
    // casts hold as long as any new code that writes tags keeps to that. The "" + prefix turns a
    // null into the text null instead of storing null.
    private void saveFilter() {
        String agentName = letAgentName.getRightText();
        // The agent number is read from the row's own tag, which is where fillForm and
        // onActivityResult put it.
        String agentNo = (String) letAgentName.getTag();
        String includeSonName = hivIncludesub.getRightText();
        String includeSonValue = (String) hivIncludesub.getRightTv().getTag();

        String merchantNameInfo = letMerchantInfo.getEditContent();
        String merchantStatusName = hivMerchantStatus.getRightText();
        String merchantStatusValue = (String) hivMerchantStatus.getRightTv().getTag();
        String start_date = input1.getText().toString().trim();
        String end_date = input2.getText().toString().trim();
        String merchantBusProductName = hivMerchantBusproduct.getRightText();
        String merchantBusProductValue = (String) hivMerchantBusproduct.getRightTv().getTag();
        String merchantHardwaveTypeName = hivMerchantHardwavetype.getRightText();
        String merchantHardwaveTypeValue = (String) hivMerchantHardwavetype.getRightTv().getTag();

        AddRequireQueryFilterOption addRequireQueryFilterOption = new AddRequireQueryFilterOption();
        addRequireQueryFilterOption.setAgentName(agentName);
        addRequireQueryFilterOption.setAgent_no(agentNo);
        addRequireQueryFilterOption.setInclude_son_name(includeSonName);
        addRequireQueryFilterOption.setInclude_son(includeSonValue);

        addRequireQueryFilterOption.setMerchant_name("" + merchantNameInfo);
        addRequireQueryFilterOption.setMerchant_status_name(merchantStatusName);
        addRequireQueryFilterOption.setMerchant_status(merchantStatusValue);
        addRequireQueryFilterOption.setCreate_start_date("" + start_date);
        addRequireQueryFilterOption.setCreate_end_date("" + end_date);

        addRequireQueryFilterOption.setBp_id_name("" + merchantBusProductName);
        addRequireQueryFilterOption.setBp_id("" + merchantBusProductValue);

        addRequireQueryFilterOption.setPos_type_name("" + merchantHardwaveTypeName);
        addRequireQueryFilterOption.setPos_type("" + merchantHardwaveTypeValue);

        // Overwrites the previous record under the same key that restoreFilter reads.
        PrefsManager.putString("addrequirefilter", gson.toJson(addRequireQueryFilterOption));

        // The result intent carries no extras, so the chosen filter is available only through the
        // stored preference.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent ends handling here, whatever the request or result code is.
        if (data == null) {
            return;
        }
        // 103 is the request code used when the agent row opens ListAgentInfoAct. resultCode is
        // not checked; only the presence of data counts.
        if (requestCode == 103) {
            //查询代理商编号
            String selectedAgentNo = data.getStringExtra("agentNo");
            String selectedAgentNode = data.getStringExtra("agentNode");
            String selectedAgentName = data.getStringExtra("agentName");
            // Shows the picked agent's name and keeps the agent's number as the row's tag, where
            // saveFilter looks for it.
            letAgentName.setRightText(selectedAgentName);
            letAgentName.setTag(selectedAgentNo);
            letAgentName.setRightTextColor(mContext.getResources().getColor(R.color.unify_txt_color_black));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.let_agent_name:
                startActivityForResult(new Intent(mContext, ListAgentInfoAct.class), 103);
                break;
            case R.id.btn_addrequestquery_cancle_confirm:
                // Reset fills the form with defaults and deletes the stored record, but the screen
                // stays open. Nothing is saved until the user confirms.
                fillForm(new AddRequireQueryFilterOption());
                PrefsManager.remove("addrequirefilter");
                break;
            case R.id.btn_addrequestquery_ok_confirm:
                saveFilter();
                break;
            case R.id.hiv_includesub:
                showIncludeSonWindow();
                break;
            case R.id.hiv_merchant_busproduct:
                // Business products are requested with the logged-in user's agent number.
                // showAgentBusiness is the callback that builds the popup from that data.
                String strAgentNo = UserInfo.getInstance().getAgentNo();
                this.busProductPresenter.onStringCancel(this, strAgentNo);
                break;
            case R.id.hiv_merchant_hardwavetype:
                loadHardProducts();
                break;
            case R.id.hiv_merchant_status:
                showMerchantStatusWindow();
                break;
            default:
                break;
        }
    }
}
