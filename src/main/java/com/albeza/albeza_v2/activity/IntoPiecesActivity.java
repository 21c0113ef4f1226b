/*
 * An Android screen that starts a merchant registration by choosing a merchant kind, taking a
 * phone number and a terminal SN, and picking a business product. When the SN reaches 16 or 24
 * characters, loadData asks the gRPC MerAddService for the product list of the current kind ("1",
 * "2" or "3"), and onResult fills the matching adapter and preselects its first product. The next
 * button checks the phone and requests service info for the chosen product. handleQueryResponse
 * turns that reply into MCC types, paper file items, rates and limits, stores them through
 * ShareDataStore and MerchantInfoCache, and opens CompleteDataActivity. The fields snNumber,
 * currentType, merchantType, currentMode and selectedProduct are shared between the listeners and
 * the network callbacks.
 */
package com.albeza.albeza_v2.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import app.rpc.CommonProto;
import app.rpc.MerAddServiceGrpc;
import app.rpc.MerchantProto;

import common.base.lib.util.ActivityNavigator;
import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.adapter.ProductSelectAdapter;
import com.albeza.albeza_v2.model.IntoPiecesInfo;
import com.albeza.albeza_v2.model.LimitInfo;
import com.albeza.albeza_v2.model.MccType;
import com.albeza.albeza_v2.model.PaperFile;
import com.albeza.albeza_v2.model.ProductInfo;
import com.albeza.albeza_v2.model.RateInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.ButtonStateUtils;
import com.albeza.albeza_v2.util.MerchantInfoCache;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own listener for both radio groups, the next button, the title bar's left button and
 * person list item clicks, so every callback works on the same instance state.
 */
public class IntoPiecesActivity extends ABBaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, TitleBar.OnLeftClickListener, AdapterView.OnItemClickListener {

    private RadioGroup typeRadioGroup, merchantTypeRadioGroup;
    private LinearLayout merchantLayout;
    private LabelEditText phoneEdit, snEdit;
    private ListView personListView, bisListView;
    private Button nextButton;
    private TitleBar titleBar;

    /**
     * Recreated on every successful service reply, so nothing from an earlier submission carries
     * over into the saved registration info.
     */
    private IntoPiecesInfo intoPiecesInfo;

    /**
     * One list per product query: personProducts for task 1, personMerchantProducts for task 2 and
     * bisProducts for task 3. Each is cleared and refilled in place, and the same instance is
     * handed to an adapter.
     */
    private List<ProductInfo> personProducts, bisProducts, personMerchantProducts;
    private List<RateInfo> rateInfos;
    private List<LimitInfo> limitInfos;
    private List<PaperFile> paperFiles;

    /**
     * snNumber caches the SN field text and is refreshed by the watchers and onCheckedChanged.
     * merchantType holds the same code sent as request.merType, and onClick uses it to pick the
     * adapter to read.
     */
    private String snNumber, merchantType = "1";
    private ProductInfo selectedProduct;
    private ProductSelectAdapter personAdapter, bisAdapter;
    /**
     * 0 makes updateNextButton read personAdapter; 1 makes it read bisAdapter.
     */
    private int currentMode = 0;
    private SnTextWatcher snWatcher;
    /**
     * Task codes passed to loadData and handed back as taskCode. They are constant variables,
     * which lets them serve as case labels in runOnChannel and onResult.
     */
    private final int taskPerson = 1;
    private final int taskPersonMerchant = 2;
    private final int taskBisMerchant = 3;
    private final int taskCheckMachine = 4;
    private final int taskService = 5;
    /**
     * An SN counts as complete only at exactly one of these two lengths; for example, a
     * 20-character SN triggers no product request.
     */
    private final int shortSnLength = 16;
    private final int longSnLength = 24;

    /**
     * Set by the type radio group. The merchant option sets "2" before a sub-type is chosen, and
     * the enterprise sub-type changes it to "3".
     */
    private String currentType = "1";

    /**
     * 机具SN号包含中文字符时提示重新输入并返回false
     * @return
     */
    private boolean isSnValid() {
        // Checks the raw field text for Chinese characters, while the length test below uses the
        // cached snNumber, so callers must refresh snNumber before calling.
        if (RegexUtils.matches(snEdit.getEditContent(), "([\u4e00-\u9fa5]+)")) {
            showToast("机具SN号不包括中文字符,请重新输入");
            return false;
        }
        // For example, a 16- or 24-character SN returns true, and an empty or 20-character one
        // returns false.
        return !TextUtils.isEmpty(snNumber) && (snNumber.length() == shortSnLength || snNumber.length() == longSnLength);
    }

    /**
     * SN号改变时请求业务产品
     */
    private void onSnInputChanged() {
        // Products are requested only once the length is complete and the Chinese-character check
        // passes. The request type follows currentType, not merchantType.
        snNumber = snEdit.getEditContent();

        if (!TextUtils.isEmpty(snNumber) && (snNumber.length() == shortSnLength || snNumber.length() == longSnLength)) {

            if (!isSnValid()) {
                return;
            }

            if ("1".equals(currentType)) {
                loadData(taskPerson);
            } else if ("2".equals(currentType)) {
                loadData(taskPersonMerchant);
            } else if ("3".equals(currentType)) {
                loadData(taskBisMerchant);
            }
        }

    }

    /**
     * Reads the selection from the adapter for the current mode. Because && binds tighter than ||,
     * the last clause means "length is neither 16 nor 24"; a 20-character SN therefore disables
     * the button even when phone and product are set.
     */
    public void updateNextButton() {
        switch (currentMode) {
            case 0:
                selectedProduct = personAdapter.getSelectedProduct();
                break;
            case 1:
                selectedProduct = bisAdapter.getSelectedProduct();
                break;
        }
        if (TextUtils.isEmpty(phoneEdit.getEditContent()) ||
                TextUtils.isEmpty(snEdit.getEditContent()) ||
                selectedProduct == null ||
                snNumber.length() != shortSnLength && snNumber.length() != longSnLength) {
            ButtonStateUtils.disableButton(activity, nextButton);
        } else {
            ButtonStateUtils.enableButton(activity, nextButton);
        }
    }

    /**
     * 处理查询返回的数据
     */
    public void handleQueryResponse(MerchantProto.MerchantResponse response) {
        // Each of these arrays is read without a null check, so the reply must carry all four,
        // even if some are empty.
        MerchantProto.FileItem[] fileItems = response.files; //图片资料项
        MerchantProto.RateItem[] rateItems = response.rates; //费率
        MerchantProto.LimitItem[] limitItems = response.limits;//限额
        MerchantProto.MerTypeItem[] merTypes = response.merTypes;//mcc码

        intoPiecesInfo = new IntoPiecesInfo();
        // The raw service info array goes straight into the shared cache for later screens.
        MerchantInfoCache.getInstance().setSerInfoArray(response.serInfos);
        List<MccType> typeList = new ArrayList<>();
        Map<String, List<MccType>> mccMap = new HashMap<>();
        // Builds the flat list of type names and numbers, plus a map from type name to that type's
        // MCC entries. If two types share a name, the later one's MCC list replaces the earlier
        // one in the map.
        for (int i = 0; i < merTypes.length; i++) {
            MerchantProto.MerTypeItem merType = merTypes[i];
            typeList.add(new MccType(merType.name, merType.typeNo));

            List<MccType> mccTypes = new ArrayList<>();
            for (int j = 0; j < merType.mccs.length; j++) {
                MerchantProto.MccItem mcc = merType.mccs[j];
                mccTypes.add(new MccType(mcc.name, mcc.mcc));
            }
            mccMap.put(merType.name, mccTypes);
        }

        if (null != intoPiecesInfo && typeList.size() > 0) {

            // Defaults to the first type and its first MCC. The first type must carry at least one
            // MCC, or merTypes[0].mccs[0] throws.
            intoPiecesInfo.setBisType(typeList.get(0).getSysName());  //MCC码类型名称
            intoPiecesInfo.setBisTypeNo(typeList.get(0).getSysValue()); //MCC码类型编号
            intoPiecesInfo.setIndustry(merTypes[0].mccs[0].name); //业务类型(行业类型)
            intoPiecesInfo.setMcc(merTypes[0].mccs[0].mcc); //MCC码
            ShareDataStore.saveIntoPiecesInfo(intoPiecesInfo);
        }
        // The type list and MCC map are saved even when they are empty, replacing whatever was
        // stored before.
        ShareDataStore.saveList(typeList, "MerType");
        MerchantInfoCache.getInstance().setMccMap(mccMap);

        //图片资料项
        if (fileItems.length != 0) {
            paperFiles = new ArrayList<>();
            for (int i = 0; i < fileItems.length; i++) {
                PaperFile file = new PaperFile();
                MerchantProto.FileItem fileItem = fileItems[i];
                // The stored file name is derived from the item id; for example, itemId "12" gives
                // "12.png".
                file.setFileName(fileItem.itemId + ".png");
                file.setTipName(fileItem.tipName);
                file.setItemId(fileItem.itemId);
                file.setPhoto(fileItem.photo);
                file.setRemark(fileItem.remark);
                paperFiles.add(file);
            }
            // Removes the previously stored entries by their count before the new list is saved
            // under the same key.
            List paperList = ShareDataStore.getList("PaperFile");
            ShareDataStore.removeList(paperList.size(), "PaperFile");
            ShareDataStore.saveList(paperFiles, "PaperFile");
        }

        if (rateItems.length != 0) {
            rateInfos = new ArrayList<>();
            for (int i = 0; i < rateItems.length; i++) {
                RateInfo rateInfo = new RateInfo();

                MerchantProto.RateItem rateItem = rateItems[i];
                rateInfo.setServiceName(rateItem.serviceName);
                rateInfo.setCardType(rateItem.cardType);
                rateInfo.setServiceTime(rateItem.serviceTime);
                rateInfo.setRateType(rateItem.rateType);
                rateInfo.setFixedRate(rateItem.fixedRate);
                rateInfo.setId(rateItem.id);


                Log.d("alex", " rateType " + rateItem.fixedRate);


                // rateType must be a numeric string, or parseInt throws. Each case copies only the
                // fields its rate type uses; for example, type 3 copies safe line, rate and
                // capping, and any value outside 1–5 copies none of the optional fields.
                switch (Integer.parseInt(rateItem.rateType)) {
                    case 1:
                        rateInfo.setSingle_num_amount(rateItem.singleNumAmount);
                        break;
                    case 2:
                        rateInfo.setRate(rateItem.rate);
                        break;
                    case 3:
                        rateInfo.setSafe_line(rateItem.safeLine);
                        rateInfo.setRate(rateItem.rate);
                        rateInfo.setCapping(rateItem.capping);
                        break;
                    case 4:
                        rateInfo.setRate(rateItem.rate);
                        rateInfo.setSingle_num_amount(rateItem.singleNumAmount);
                        break;
                    case 5:
                        rateInfo.setLdr1Rate(rateItem.ldr1Rate);
                        rateInfo.setLdr1Max(rateItem.ldr1Max);
                        rateInfo.setLdr2Rate(rateItem.ldr2Rate);
                        break;
                }
                // Service id is copied for every rate type, unlike the fields copied in the
                // switch.
                rateInfo.setServiceId(rateItem.serviceId);
                rateInfos.add(rateInfo);
            }
            ShareDataStore.saveList(rateInfos, "Rate");
        }

        // Limits, like rates, are saved only when the reply has items, so an empty reply leaves
        // the previously stored "Limit" list in place.
        if (limitItems.length != 0) {
            limitInfos = new ArrayList<>();
            for (int i = 0; i < limitItems.length; i++) {
                LimitInfo limitInfo = new LimitInfo();
                MerchantProto.LimitItem limit = limitItems[i];
                limitInfo.setServiceId(limit.serviceId);
                limitInfo.setServiceName(limit.serviceName);
                limitInfo.setCardType(limit.cardType);
                limitInfo.setServiceTime(limit.serviceTime);
                limitInfo.setMinAmount(limit.minAmount);
                limitInfo.setDayAmount(limit.dayAmount);
                limitInfo.setCountAmount(limit.countAmount);
                limitInfo.setDayCardAmount(limit.dayCardAmount);
                limitInfo.setDayCardConut(limit.dayCardCount);
                limitInfo.setFixedQuota(limit.fixedQuota);
                limitInfo.setId(limit.id);
                limitInfos.add(limitInfo);
            }
            ShareDataStore.saveList(limitInfos, "Limit");
        }

        //将进件的基本信息存储起来
        if (intoPiecesInfo != null) {
            intoPiecesInfo.setMerchantType(String.valueOf(merchantType));//商户类型
            intoPiecesInfo.setMerPhone(phoneEdit.getEditContent().trim()); //商户手机号
            intoPiecesInfo.setSno(snEdit.getEditContent().trim()); //机具SN
            if (null != selectedProduct) {
                intoPiecesInfo.setProId(selectedProduct.getProId()); //业务产品Id
                intoPiecesInfo.setProName(selectedProduct.getProName()); //业务产品名称
            }

            ShareDataStore.saveIntoPiecesInfo(intoPiecesInfo);

            ActivityNavigator.startActivity(this, CompleteDataActivity.class, null, 0);
        }


    }

    @Override
    protected void eventOnClick() {
        personProducts = new ArrayList<>();
        bisProducts = new ArrayList<>();
        personMerchantProducts = new ArrayList<>();
        personAdapter = new ProductSelectAdapter(this);
        bisAdapter = new ProductSelectAdapter(this);
        titleBar.setLeftOnClickListener(this);

        merchantTypeRadioGroup.setOnCheckedChangeListener(this);
        merchantTypeRadioGroup.getChildAt(0).performClick();

        typeRadioGroup.setOnCheckedChangeListener(this);
        typeRadioGroup.getChildAt(0).performClick();

        // This watcher refreshes snNumber and the button state on every edit, and requests
        // products by merchantType.
        snWatcher = new SnTextWatcher();
        snEdit.getEditText().addTextChangedListener(snWatcher);

        nextButton.setOnClickListener(this);

        personListView.setAdapter(personAdapter);
        bisListView.setAdapter(bisAdapter);
        // Only the person list gets an item click listener. Selections in bisListView are read
        // through bisAdapter.getSelectedProduct().
        personListView.setOnItemClickListener(this);

        // A second listener, attached through LabelEditText. It requests products by currentType
        // and also runs the Chinese-character check.
        snEdit.setEditListener(new TextWatcher() { //SN输入后请求业务产品
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onSnInputChanged();
            }
        });

        //手机号输入失焦时判断是否为合法手机号
        phoneEdit.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) { //当edittext 失去焦点时
                    // The pattern needs a leading 1, then at least one digit, then nine more,
                    // which is at least 11 characters. With the 11-character input filter, only an
                    // 11-digit number starting with 1 passes. An empty field shows no toast.
                    if (!TextUtils.isEmpty(phoneEdit.getEditContent()) && !RegexUtils.matches(phoneEdit.getEditContent(), "^[1][0-9]+\\d{9}")) {
                        showToast("请填写正确的手机号");
                        return;
                    }
                }
            }
        });

        //机具SN号失焦时判断格式并请求业务产品
        snEdit.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with a complete SN requests products again, even if a watcher
                // already did so for the same text.
                if (!hasFocus && isSnValid()) { //当edittext 失去焦点时
                    //请求业务产品
                    if ("1".equals(currentType)) {
                        loadData(taskPerson);
                    } else if ("2".equals(currentType)) {
                        loadData(taskPersonMerchant);
                    } else if ("3".equals(currentType)) {
                        loadData(taskBisMerchant);
                    }
                    return;
                }
            }
        });


    }





    /**
     * Shared by both radio groups. Any change of choice drops selectedProduct, so the user must
     * pick a product again or wait for the next product reply to preselect one.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        snNumber = snEdit.getEditContent();
        selectedProduct = null;
        switch (checkedId) {
            case R.id.rbtn_person:
                currentType = "1";
                personListView.setVisibility(View.VISIBLE);
                merchantLayout.setVisibility(View.GONE);
                merchantType = "1";
                currentMode = 0;
                if (!TextUtils.isEmpty(snNumber) && (snNumber.length() == shortSnLength || snNumber.length() == longSnLength)) {
                    loadData(taskPerson);
                }
                break;
            // Shows the merchant sub-options and clicks the first one, which re-enters this
            // handler for that sub-type if it was not already checked.
            case R.id.rbtn_merchant:
                currentType = "2";
                merchantLayout.setVisibility(View.VISIBLE);
                personListView.setVisibility(View.GONE);
                currentMode = 1;
                merchantTypeRadioGroup.getChildAt(0).performClick();
                break;
            // The product request is asynchronous, so the adapter is filled here only from the
            // list cached by an earlier reply. onResult replaces it when the new reply arrives.
            case R.id.rbtn_person_merchant:
                currentType = "2";
                merchantType = "2";
                if (!TextUtils.isEmpty(snNumber) && (snNumber.length() == shortSnLength || snNumber.length() == longSnLength)) {
                    loadData(taskPersonMerchant);
                } else {
                    // With an incomplete SN the cached list is emptied, and the size check below
                    // then skips updating the adapter.
                    personMerchantProducts.clear();
                }
                if (personMerchantProducts != null && personMerchantProducts.size() > 0) {
                    bisAdapter.setProducts(personMerchantProducts);
                }

                break;
            case R.id.rbtn_bis_merchant:
                currentType = "3";
                merchantType = "3";
                if (!TextUtils.isEmpty(snNumber) && (snNumber.length() == shortSnLength || snNumber.length() == longSnLength)) {
                    loadData(taskBisMerchant);
                } else {
                    bisProducts.clear();
                }
                // bisProducts is always handed to the adapter, even when it has just been emptied.
                if (null != bisProducts) {
                    bisAdapter.setProducts(bisProducts);
                }
                break;
            default:
                break;
        }
        // Runs after every branch so the button reflects the reset selection and the current SN.
        updateNextButton();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_into_next:
                // merchantType "1" reads personAdapter; "2" and "3" read bisAdapter. The selection
                // made in onItemClick or preselected by onResult is replaced here.
                switch (Integer.parseInt(merchantType)) {
                    case 1:
                        selectedProduct = personAdapter.getSelectedProduct();
                        break;
                    case 2:
                    case 3:
                        selectedProduct = bisAdapter.getSelectedProduct();
                        break;
                }
                // A product without an id means no valid product list was loaded for this SN.
                if (selectedProduct.getProId() == null) {
                    showToast("请输入正确的机具SN号以获取业务产品");
                    return;
                }
                // Service info is requested only after the phone matches the same pattern used on
                // blur.
                if(RegexUtils.matches(phoneEdit.getEditContent().trim(), "^[1][0-9]+\\d{9}")){ //判断手机号格式是否正确
                    //发起请求，请求业务service
                    loadData(taskService);
                }else {//手机号格式不正确
                    showToast("手机号不正确");
                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the person list routes clicks here. The value is overwritten later by
        // updateNextButton and onClick, which read the adapters.
        selectedProduct = (ProductInfo) parent.getAdapter().getItem(position);
    }

    /**
     * Runs on every SN edit. Products are requested only when the phone is empty or valid and the
     * SN length is 16 or 24. Any other length clears both adapters. The Chinese-character check is
     * not applied on this path.
     */
    class SnTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            snNumber = snEdit.getEditContent();
            updateNextButton();
            if (TextUtils.isEmpty(phoneEdit.getEditContent()) || RegexUtils.matches(phoneEdit.getEditContent(), "^[1][0-9]+\\d{9}")) {
                if (snNumber.length() == shortSnLength || snNumber.length() == longSnLength)  {
                    switch (merchantType) {
                        case "1":
                            loadData(taskPerson);
                            break;
                        case "2":
                            loadData(taskPersonMerchant);
                            break;
                        case "3":
                            loadData(taskBisMerchant);
                            break;
                    }
                } else {
                    personAdapter.clearProducts();
                    bisAdapter.clearProducts();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of Back is handled, and it leaves the same way as the title bar's
        // left button. Repeat events fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onLeftClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.tb_into_prieces);
        typeRadioGroup = (RadioGroup) getViewById(R.id.rg_into_type);
        merchantTypeRadioGroup = (RadioGroup) getViewById(R.id.rgp_into_merchant_type);
        merchantLayout = (LinearLayout) getViewById(R.id.ll_into_merchant);
        phoneEdit = (LabelEditText) getViewById(R.id.let_merchant_phone);
        // Caps the phone at 11 characters, which together with the phone pattern fixes valid
        // numbers at exactly 11 digits.
        phoneEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//控制输入不超过11位
        snEdit = (LabelEditText) getViewById(R.id.let_sno);
        snEdit.setFilter(24);
        personListView = (ListView) getViewById(R.id.lv_into_person);
        bisListView = (ListView) getViewById(R.id.lv_into_merBis);
        nextButton = (Button) getViewById(R.id.btn_into_next);
        // Starts disabled, so the button is enabled only by updateNextButton or a successful
        // product reply.
        ButtonStateUtils.disableButton(activity, nextButton);
    }


    /**
     * 加载数据
     */
    @Override
    protected void loadData(final int taskId) {

        showProgressWithMessage("请稍等。。。");
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {

            @Override
            public Object runOnChannel(ManagedChannel channel, int taskCode) {
                Object result = null;
                // Each call builds a fresh blocking stub with a five-second deadline.
                final MerAddServiceGrpc.MerAddServiceBlockingStub stub =
                        MerAddServiceGrpc.newBlockingStub(channel).withDeadlineAfter(5L, TimeUnit.SECONDS);


                // Built up front with the agent number, because tasks 1–3 and the taskService
                // fallback all send it and differ only in merType.
                MerchantProto.GetMerProductListRequest request = new MerchantProto.GetMerProductListRequest();
                UserInfo userInfo = UserInfo.getInstance();
                request.agentNo = userInfo.getAgentNo(); //服务商编号
                switch (taskCode) {
                    case taskPerson:// 机具SN查询个人商户产品
                        request.merType = "1";
                        request.sn = snEdit.getEditContent().trim();
                        result = stub.getMerProductList(request);
                        break;
                    case taskPersonMerchant: //机具SN查询对公个体商户产品
                        request.merType = "2";
                        request.sn = snEdit.getEditContent().trim();
                        result = stub.getMerProductList(request);
                        break;
                    case taskBisMerchant: //获取企业（对公商户）产品
                        request.merType = "3";
                        request.sn = snEdit.getEditContent().trim();
                        result = stub.getMerProductList(request);
                        break;
                    case taskCheckMachine: //检查机具
                        // Sends the merchant phone together with the team id from AppConfig.
                        MerchantProto.CheckRegistRulesRequest request5 = new MerchantProto.CheckRegistRulesRequest();
                        request5.phone = phoneEdit.getEditContent().trim();// 商户手机号
                        AppConfig info = AppConfig.getInstance();
                        String teamId = info.getTeamId();
                        request5.teamId = teamId; //团队号
                        result = stub.checkRegistRules(request5);
                        break;
                    case taskService:
                        Log.d("intoSer", "请求SERVICE");
                        MerchantProto.GetServiceInfoByParamsRequest request6 = new MerchantProto.GetServiceInfoByParamsRequest();

                        // With a product selected, this asks for service info for that product,
                        // agent, top-level agent and phone.
                        if (null != selectedProduct) {
                            request6.proId = selectedProduct.getProId();//业务产品id
                            request6.agentNo = userInfo.getAgentNo(); //服务商编号
                            request6.oneAgentNo = userInfo.getOneAgentNo(); //一级服务商编号
                            request6.phone = phoneEdit.getEditContent().trim(); //手机号
                            result = stub.getServiceInfoByParams(request6);
                        } else {
                            //未选择业务产品时按个人商户产品查询
                            request.merType = "1";
                            request.sn = snEdit.getEditContent().trim();
                            result = stub.getMerProductList(request);
                        }

                        break;
                    default:
                        break;
                }
                // Unknown task codes return null, and onResult has no branch for them.
                return result;
            }

            @Override
            public void onResult(Object result, int taskCode) {
                dismissProgress();
                MerchantProto.GetMerProductListResponse response;
                switch (taskCode) {
                    case taskPerson://个人商户
                        // Casting null yields null without throwing, so the null check right after
                        // the cast is enough.
                        response = (MerchantProto.GetMerProductListResponse) result;
                        if (result == null) {
                            showToast("获取个人业务产品失败");
                            return;
                        }
                        boolean enabled = response.status.enabled;
                        if (enabled) {
                            // 正常响应业务产品
                            MerchantProto.ProductItem[] products = response.products;
                            // The list is cleared and refilled in place, so an adapter already
                            // holding this instance sees the new rows.
                            if (personProducts != null) {
                                personProducts.clear();
                            }
                            for (int i = 0; i < products.length; i++) {
                                MerchantProto.ProductItem temp = products[i];
                                personProducts.add(new ProductInfo(temp.proId, temp.proName, temp.proDetail, null));
                            }
                            // An empty product list leaves the adapter and selectedProduct
                            // unchanged. Otherwise the first product is preselected. This button
                            // check, unlike updateNextButton, does not test the SN length.
                            if (personProducts.size() > 0) {
                                personAdapter.setProducts(personProducts);
                                selectedProduct = personProducts.get(0);
                                if (TextUtils.isEmpty(phoneEdit.getEditContent()) || TextUtils.isEmpty(snEdit.getEditContent()) || selectedProduct == null) {
                                    ButtonStateUtils.disableButton(activity, nextButton);
                                } else {
                                    ButtonStateUtils.enableButton(activity, nextButton);
                                }
                            }
                        } else if (!enabled) {
                            personAdapter.clearProducts();
                            showToast(response.status.name);
                        }

                        return;
                    case taskPersonMerchant://机具SN查询对公个体商户产品

                        // Same handling as the person case, but results go into
                        // personMerchantProducts and bisAdapter, the adapter used for both
                        // merchant sub-types.
                        response = (MerchantProto.GetMerProductListResponse) result;
                        if (result == null) {
                            showToast("获取个体商户业务产品失败");
                            return;
                        }
                        boolean enabled2 = response.status.enabled;
                        if (enabled2) {
                            // 正常响应业务产品
                            MerchantProto.ProductItem[] products2 = response.products;
                            if (personMerchantProducts != null) {
                                personMerchantProducts.clear();
                            }
                            for (int i = 0; i < products2.length; i++) {
                                MerchantProto.ProductItem product = products2[i];
                                personMerchantProducts.add(new ProductInfo(product.proId, product.proName, product.proDetail, null));
                            }
                            if (personMerchantProducts.size() > 0) {
                                bisAdapter.setProducts(personMerchantProducts);
                                selectedProduct = personMerchantProducts.get(0);
                                if (TextUtils.isEmpty(phoneEdit.getEditContent()) || TextUtils.isEmpty(snEdit.getEditContent()) || selectedProduct == null) {
                                    ButtonStateUtils.disableButton(activity, nextButton);
                                } else {
                                    ButtonStateUtils.enableButton(activity, nextButton);
                                }
                            }
                        } else if (!enabled2) {
                            bisAdapter.clearProducts();
                            showToast(response.status.name);
                        }
                        return;

                    case taskBisMerchant:// 机具SN查询对公商户
                        response = (MerchantProto.GetMerProductListResponse) result;
                        if (result == null) {
                            showToast("获取个体商户业务产品失败");
                            return;
                        }


                        // Same flow for enterprise products, stored in bisProducts and shown
                        // through bisAdapter.
                        boolean enabled3 = response.status.enabled;
                        if (enabled3) {
                            // 正常响应业务产品
                            MerchantProto.ProductItem[] products3 = response.products;
                            if (bisProducts != null) {
                                bisProducts.clear();
                            }
                            for (int i = 0; i < products3.length; i++) {
                                MerchantProto.ProductItem product = products3[i];
                                bisProducts.add(new ProductInfo(product.proId, product.proName, product.proDetail, null));
                            }
                            if (bisProducts.size() > 0) {
                                bisAdapter.setProducts(bisProducts);
                                if (bisProducts != null && bisProducts.size() > 0) {
                                    selectedProduct = bisProducts.get(0);
                                }
                                if (!TextUtils.isEmpty(phoneEdit.getEditContent()) && !TextUtils.isEmpty(snEdit.getEditContent()) && selectedProduct != null) {
                                    ButtonStateUtils.enableButton(activity, nextButton);
                                } else {
                                    ButtonStateUtils.disableButton(activity, nextButton);
                                }
                            }
                        } else if (!enabled3) {
                            bisAdapter.clearProducts();
                            showToast(response.status.name);
                        }


                        return;
                    case taskCheckMachine: //校验机具
                        if (result == null) {
                            showToast("机具校验失败，请重试");
                            return;
                        }
                        // A check that passes chains straight into the taskService request, which
                        // shows the progress dialog again.
                        MerchantProto.MerchantResponse response5 = (MerchantProto.MerchantResponse) result;
                        CommonProto.ResultStatus status2 = response5.status;
                        boolean enabled4 = status2.enabled;
                        if (!enabled4) {
                            showToast(status2.name.toString());
                            return;
                        }
                        if (enabled4) {
                            loadData(taskService); //请求业务service
                        }

                        return;
                    case taskService://获取进件项
                        Log.d("intoSer", "处理获取服务返回的结果");
                        if (result == null) {
                            showToast("获取进件项失败，请重试");
                            return;
                        }

                        // Only an enabled reply reaches handleQueryResponse, which saves the data
                        // and moves to the next screen.
                        MerchantProto.MerchantResponse response6 = (MerchantProto.MerchantResponse) result;
                        CommonProto.ResultStatus status3 = response6.status;
                        boolean enabled7 = status3.enabled;
                        if (!enabled7) {
                            showToast(status3.name);
                            return;
                        }
                        if(enabled7){ //返回服务成功
                            handleQueryResponse(response6);
                        }

                        return;

                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_into_pieces;
    }
}
