/*
 * Second page of the agent sign-up, covering the settlement bank account. It restores its views
 * from the AgentAddInfo that step 1 stored and looks up the bank name over gRPC from the card
 * number. Branch lookup uses the card number and city; its list opens SelectBankActivity, and the
 * pick returns in onActivityResult with the branch name and clearing number. Next validates every
 * field; public accounts then go straight on, while private ones pass baseInfoCheck first. Leaving
 * by the first back event, the title bar or forward writes this page's values back into the shared
 * stored object.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import app.rpc.AddAgentServiceGrpc;
import app.rpc.MerAddServiceGrpc;
import app.rpc.MerchantProto;
import app.rpc.Messages;

import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.KeyboardUtils;
import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.CardUtils;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.view.AreaPickerPopup;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AgentAddStep2 extends ABBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TitleBar.OnLeftClickListener {

    private LabelEditText accountNameField;
    private LabelEditText accountNoField;
    private LabelEditText idNoField;
    private LeftRightText bankNameField;
    private LeftRightText openAreaField, openBranchField;
    private RadioGroup accountTypeGroup;
    private Button nextButton;
    private TitleBar titleBar;
    private AreaPickerPopup areaPicker;

    private List<BankInfo> bankList;
    private Bundle bankBundle;
    //选中的银行
    private BankInfo selectedBank;

    private String province;
    private String city;
    private String area;
    /**
     * Clearing number of the chosen branch. It is set by onActivityResult or restored from the
     * store, and next refuses to continue while it is empty.
     */
    private String cnapsNo;

    /**
     * Holds the literal "对公" or "对私" set by onCheckedChanged. TASK_BIND_CARD and the restore in
     * syncAgentInfo both compare against "对公".
     */
    private String accountType;
    private AgentAddInfo agentInfo;
    //对公
    private final int ACCOUNT_TYPE_PUBLIC = 0;
    //对私
    private final int ACCOUNT_TYPE_PRIVATE = 1;

    /**
     * Copied from the account number field just before each request, because runOnChannel reads
     * this field rather than the view.
     */
    private String cardNo;

    //查询银行名称
    private final int TASK_QUERY_BANK_NAME = 0;
    //查询银行联行号列表
    private final int TASK_QUERY_BANK_LIST = 1;

    //绑定银行账户
    private final int TASK_BIND_CARD = 2;

    @Override
    protected void eventOnClick() {
        titleBar.setLeftOnClickListener(this);
        bankNameField.setOnClickListener(this);
        openAreaField.setOnClickListener(this);
        openBranchField.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Restores saved values into the views, so the views must already be bound. Clicking a
        // radio button here also resets accountType through onCheckedChanged.
        syncAgentInfo(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent leaves the current branch and clearing number unchanged. The request code
        // is not checked, so any result carrying a BankInfo under "TAG" is taken as the branch.
        if(data == null){
            return;
        }
        //带过来的银行联行号
        selectedBank = (BankInfo) data.getSerializableExtra("TAG");
        if(selectedBank != null){
            openBranchField.setRightTextWithColor(selectedBank.getBank_name(), R.color.gray_text_color);
            cnapsNo = selectedBank.getCnaps_no();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_add_step_2;
    }

    @Override
    protected void initViews() {

        titleBar = (TitleBar) getViewById(R.id.titleBar);
        accountNameField = (LabelEditText) getViewById(R.id.let_open_name);
        accountNoField = (LabelEditText) getViewById(R.id.let_open_number);
        idNoField = (LabelEditText) getViewById(R.id.let_id_number);
        bankNameField = (LeftRightText) getViewById(R.id.lrt_open_bank);
        openAreaField = (LeftRightText) getViewById(R.id.lrt_open_area);
        openBranchField = (LeftRightText) getViewById(R.id.lrt_open_zh);
        accountNameField.setFilter(10);
        accountNoField.setFilter(19);
        idNoField.setFilter(18);
        accountTypeGroup = (RadioGroup) getViewById(R.id.radio_group);
        accountTypeGroup.setOnCheckedChangeListener(this);
        //默认对公
        accountTypeGroup.getChildAt(ACCOUNT_TYPE_PUBLIC).performClick();
        nextButton = (Button) getViewById(R.id.btn_next);
        areaPicker = new AreaPickerPopup(activity);
        areaPicker.setAddressSelectListener(new AreaPickerPopup.AddressSelectListener() {
            @Override
            public void onAddressSelect(String pro_city_area) {
                area = pro_city_area;
                openAreaField.setRightText(pro_city_area);
                openAreaField.setRightTextColor(R.color.titlebar_title_txt_color);
                // Keeps all but the last character of the picker's city, e.g. a four-character
                // name becomes three. That shortened value is what the branch search sends, while
                // area stores the whole combined text.
                city = areaPicker.getCity().substring(0, areaPicker.getCity().length() - 1);
                province = areaPicker.getProvince();
                areaPicker.dismiss();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons leave accountType as it was.
        switch (checkedId){
            case R.id.rbtn_bis_public:
                //对公
                accountType = "对公";
                break;
            case R.id.rbtn_person_private:
                //对私
                accountType = "对私";
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lrt_open_bank:
                CardUtils cardUtils = CardUtils.getInstance();
                // Bank name lookup needs a card that passes the check. The number is then copied
                // into cardNo for the background task.
                if(!CardUtils.isValidBankCard(accountNoField.getEditContent())){
                    showToast("请输入有效的银行卡号");
                    return;
                }
                cardNo = accountNoField.getEditContent();
                loadData(TASK_QUERY_BANK_NAME);
                break;
            case R.id.lrt_open_area:
                KeyboardUtils.hideSoftInput(this);
                if(areaPicker == null){
                    areaPicker = new AreaPickerPopup(activity);
                }
                areaPicker.showAtLocation(openAreaField, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.lrt_open_zh:
                // The branch search needs both a valid card and a city, which only the area picker
                // or a restored draft sets.
                CardUtils.getInstance();
                if(!CardUtils.isValidBankCard(accountNoField.getEditContent())){
                    showToast("请输入有效的银行卡号");
                    return;
                }
                //城市不能为空
                if(TextUtils.isEmpty(city)){
                    showToast("请选择城市");
                    return;
                }
                cardNo = accountNoField.getEditContent();
                loadData(TASK_QUERY_BANK_LIST);
                break;
            case R.id.btn_next:
                // Checks run in this order and stop at the first failure: account name, name
                // pattern, ID number, card, area, clearing number, bank and branch text, account
                // type.
                if(TextUtils.isEmpty(accountNameField.getEditContent())){
                    showToast("请输入开户名称");
                    return;
                }
                if(!RegexUtils.matches(accountNameField.getEditContent(), "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$") ||RegexUtils.matches(accountNameField.getEditContent(),"^([A-Za-z]+)|([0-9]+)$") ){
                    showToast(activity.getResources().getString(R.string.mer_name_rex));
                    return;
                }
                CardUtils idCardUtil = CardUtils.getInstance();
                // Note the inverted method: true here means the ID number is rejected.
                if(idCardUtil.isInvalidIdCard(idNoField.getEditContent())){
                    showToast("请填写有效的身份证号");
                    return;
                }
                CardUtils cardUtils2 = CardUtils.getInstance();
                if(!CardUtils.isValidBankCard(accountNoField.getEditContent())){
                    showToast("请输入有效的银行卡号");
                    return;
                }
                // area is set only by the picker or by restoring zhArea, so the row text alone
                // does not pass.
                if(TextUtils.isEmpty(openAreaField.getRighText()) || TextUtils.isEmpty(area)){
                    showToast("请选择开户地区");
                    return;
                }
                if(TextUtils.isEmpty(cnapsNo)){
                    showToast("请选择开户支行");
                    return;
                }
                cardNo = accountNoField.getEditContent();

                //校验银行卡信息
                if(TextUtils.isEmpty(bankNameField.getRighText()) || TextUtils.isEmpty(openBranchField.getRighText())){
                    showToast("请获取开户银行和开户支行");
                    return;
                }
                if(TextUtils.isEmpty(accountType)){
                    showToast("请选择账号类型");
                    return;
                }
                loadData(TASK_BIND_CARD);
                break;
        }

    }

    //type为0时保存信息到ShareDataStore，为1时读取并回显
    public void syncAgentInfo(int type){
        // Any type other than 0 or 1 does nothing.
        switch (type){
            case 0:
                // Saving reuses the object loaded on entry and reloads from the store only when
                // that is null. It overwrites just the bank-step fields, so step-1 values stay in
                // place.
                if(agentInfo == null){
                    agentInfo = ShareDataStore.getAgentAddInfo();
                }
                agentInfo.setAccountName(accountNameField.getEditContent());
                agentInfo.setAccountType(accountType);
                agentInfo.setAccountNo(accountNoField.getEditContent());
                agentInfo.setIdNo(idNoField.getEditContent());

                agentInfo.setBankName(bankNameField.getRighText());
                agentInfo.setAccount_province(province);
                agentInfo.setAccount_city(city);

                agentInfo.setZh(openBranchField.getRighText());
                agentInfo.setCnapsNo(cnapsNo);
                agentInfo.setZhArea(area);

                ShareDataStore.saveAgentAddInfo(agentInfo);
                break;
            case 1:
                // Restoring expects step 1 to have saved an AgentAddInfo already. Every value,
                // including empty ones on a first visit, is written straight into the views.
                agentInfo = ShareDataStore.getAgentAddInfo();
                LogUtils.log(" addInfo = " + agentInfo.toString());
                accountNameField.setEditContent(agentInfo.getAccountName());
                // Any account type other than "对公", including null on a first visit, selects the
                // child at index 1, which replaces the public default set in initViews.
                if("对公".equals(agentInfo.getAccountType())){
                    accountTypeGroup.getChildAt(ACCOUNT_TYPE_PUBLIC).performClick();
                }else{
                    accountTypeGroup.getChildAt(ACCOUNT_TYPE_PRIVATE).performClick();
                }
                accountNoField.setEditContent(agentInfo.getAccountNo());
                idNoField.setEditContent(agentInfo.getIdNo());

                bankNameField.setRightText(agentInfo.getBankName());
                openAreaField.setRightText(agentInfo.getZhArea());
                openAreaField.setRightTextColor(R.color.titlebar_title_txt_color);

                openBranchField.setRightText(agentInfo.getZh());
                cnapsNo = agentInfo.getCnapsNo();
                province = agentInfo.getAccount_province();
                city = agentInfo.getAccount_city();
                area = agentInfo.getZhArea();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; repeats fall through to the default handling.
        // Saving before finishing keeps this page's entries in the store for a later visit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            syncAgentInfo(0);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View view) {
        // Title bar back works like the back key: save, then close.
        syncAgentInfo(0);
        finish();
    }

    @Override
    protected void loadData(int taskId) {
        // The progress indicator is dismissed only in onResult. That method hides it before its
        // null check, so the public-account path, which returns null, also clears it.
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        // Rebuilds a plaintext channel to the current host when the given one is
                        // shut down or terminated, parsing currentChannelId as the port. The new
                        // channel replaces only this local parameter.
                        synchronized (this){
                            if(channel.isShutdown() || channel.isTerminated()){
                                channel = ManagedChannelBuilder.forAddress(AppConstants.ServerConfig.currentHost, Integer.parseInt(AppConstants.ServerConfig.currentChannelId)).usePlaintext().build();
                            }
                        }
                        switch (taskId){
                            case TASK_QUERY_BANK_NAME:
                                // Each call uses a blocking stub with a 20-second deadline.
                                MerAddServiceGrpc.MerAddServiceBlockingStub bankStub = MerAddServiceGrpc.newBlockingStub(channel).withDeadlineAfter(20L, TimeUnit.SECONDS);
                                MerchantProto.CheckSettleAccountNoRequest bankNameRequest = new MerchantProto.CheckSettleAccountNoRequest();
                                bankNameRequest.cardNo = cardNo;
                                return bankStub.checkSettleAccountNo(bankNameRequest);
                            case TASK_QUERY_BANK_LIST:
                                MerAddServiceGrpc.MerAddServiceBlockingStub bankListStub = MerAddServiceGrpc.newBlockingStub(channel).withDeadlineAfter(20L, TimeUnit.SECONDS);
                                MerchantProto.GetBankAndCnapRequest bankSearchRequest = new MerchantProto.GetBankAndCnapRequest();
                                bankSearchRequest.cardNo = cardNo;
                                bankSearchRequest.city = city;
                                return bankListStub.getBankAndCnap(bankSearchRequest);
                            case TASK_BIND_CARD:
                                // Only private accounts reach the server here. The account name,
                                // card number, ID number and the step-1 phone go into a Contact's
                                // name, email, phone and address fields, which are sent to
                                // baseInfoCheck.
                                if(!accountType.equals("对公")){
                                    AddAgentServiceGrpc.AddAgentServiceBlockingStub stub = AddAgentServiceGrpc.newBlockingStub(channel).withDeadlineAfter(20L, TimeUnit.SECONDS);
                                    Messages.Contact contact = new Messages.Contact();
                                    contact.name = accountNameField.getEditContent();
                                    contact.email = cardNo;
                                    contact.phone = idNoField.getEditContent();
                                    contact.address = agentInfo.getPhone();
                                    return stub.baseInfoCheck(contact);
                                }else{
                                    //对公跳过此步骤
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigateToStep3();
                                        }
                                    });
                                }
                                break;
                        }
                        return null;
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        dismissProgress();
                        // Null covers the public-account path, and then nothing else happens.
                        if(result == null){
                            return;
                        }
                        switch (taskId){
                            case TASK_QUERY_BANK_NAME:
                                MerchantProto.CheckSettleAccountNoResponse bankNameResponse = (MerchantProto.CheckSettleAccountNoResponse) result;
                                // A status with enabled false has its name shown as the toast.
                                // Otherwise the bank name fills its row, which next later
                                // requires.
                                if (!bankNameResponse.status.enabled) {
                                    showToast(bankNameResponse.status.name);
                                }else{
                                    bankNameField.setRightText(bankNameResponse.bankName);
                                }
                                break;
                            case TASK_QUERY_BANK_LIST:
                                MerchantProto.GetBankAndCnapResponse bankListResponse = (MerchantProto.GetBankAndCnapResponse) result;
                                // The previous list is dropped before the status check, so a
                                // failed search leaves no list behind.
                                if (bankList != null && bankList.size() > 0) {
                                    bankList.clear();
                                }
                                if (!bankListResponse.status.enabled) {
                                    showToast(bankListResponse.status.name);
                                    return;
                                }
                                MerchantProto.BankItem[] items = bankListResponse.banks;
                                bankList = new ArrayList<>();
                                BankInfo bankInfo;
                                // Each BankItem becomes a BankInfo of bank name and code. If the
                                // server returns no items nothing opens; otherwise the chosen
                                // BankInfo comes back through onActivityResult.
                                for (MerchantProto.BankItem item : items) {
                                    bankInfo = new BankInfo(item.bankName, item.bankCode);
                                    bankList.add(bankInfo);
                                }
                                if (bankList != null && bankList.size() > 0) {
                                    bankBundle = new Bundle();
                                    bankBundle.putSerializable("list", (Serializable) bankList);
                                    goActivityForResult(SelectBankActivity.class, bankBundle, 100);
                                }
                                break;
                            case TASK_BIND_CARD:
                                Messages.Envelope bindCardRx = (Messages.Envelope) result;
                                // header.enabled false stops with header.name as the toast.
                                // Otherwise the flow takes the same navigation as the public path.
                                if(!bindCardRx.header.enabled){
                                    showToast(bindCardRx.header.name);
                                    return;
                                }
                                navigateToStep3();
                                break;
                        }
                    }
                });
    }

    /**
     * Shared by both bind outcomes. It saves this page into the store first, so the stored object
     * holds the bank data before step 3 opens.
     */
    private void navigateToStep3(){
        syncAgentInfo(0);
        StringUtils.clearFocus(AgentAddStep2.this);
        goActivity(AgentAddStep3.class);
    }
}
