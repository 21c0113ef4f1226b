/*
 * Collects a merchant onboarding application from six sub-screens and submits it to a gRPC
 * service. Each row opens a child screen with a request code. The status text that screen returns,
 * or that QueryStatusCache holds, becomes the row's right-hand label. The submit button is enabled
 * only when every row reads 已完成, phone and SN are non-empty and the agreement box is checked.
 * Submission packs the shared IntoPiecesInfo, the photo, rate and limit lists from ShareDataStore
 * and the cached service channels into one AddMerchantRequest. Leaving through the back key or
 * title bar, or a successful submit, clears those shared caches. A separate path verifies the ID
 * card with an MD5-signed request and, if it passes, runs the same submission.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.rpc.CheckIdCardGrpc;
import app.rpc.CheckIdCardProto;
import app.rpc.CommonProto;
import app.rpc.MerAddServiceGrpc;
import app.rpc.MerchantProto;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.model.IntoPiecesInfo;
import com.albeza.albeza_v2.model.LimitInfo;
import com.albeza.albeza_v2.model.PaperFile;
import com.albeza.albeza_v2.model.RateInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.ButtonStateUtils;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.util.MerchantInfoCache;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.QueryStatusCache;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CompleteDataActivity extends ABBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TitleBar.OnLeftClickListener {

    /**
     * Rows whose right-hand text is both the status display and the completion flag read by
     * allItemsDone; onActivityResult and onResume write it.
     */
    private HorizontalItemView dataItem, basicItem, bisInfoItem, settlementItem, serviceRateItem, serviceLimitItem;//照片资料/基本资料/经营种类/结算信息/服务费率/服务限额
    private LabelEditText merchantPhoneEdit, snoEdit;//商户手机/SN号/备注
    private LabelEditText remarksEdit;
    private TitleBar titleBar;
    private Button submitButton;//submitButton
    private TextView agreementText;//入网协议
    private CheckBox agreementCheckBox;//入网协议选择框
    /**
     * Snapshot taken when submit is tapped; submitInfo reads merchantPhone and remarks from here
     * rather than from the edit views.
     */
    private String merchantPhone, remarks, snoValue;//商家电话号码, 备注, SN号
    private UserInfo userInfo;//用户信息
    /**
     * Set only by InputWatcher; onCheckedChanged reuses this cached result instead of rereading
     * the edit texts.
     */
    private boolean fieldsFilled = false;//必填项不为空
    private boolean agreementChecked = false;//是否同意协议
    private IntoPiecesInfo intoPiecesInfo;//进件信息
    private List<PaperFile> paperFiles;//照片资料
    private List<RateInfo> rateInfos;//服务费率
    private List<LimitInfo> limitInfos;//服务限额
    /**
     * Taken from MerchantInfoCache during submitInfo and sent unchanged as request.serviceInfos.
     */
    private MerchantProto.ServiceInfo[] serviceInfos;//提额通道集合
    private InputWatcher inputWatcher;//输入文字检测对象
    /**
     * Task ids passed through NetworkTaskManager back to runOnChannel and onResult. Only taskTwo
     * does work in loadData; taskNone is used by startVerify.
     */
    private final int taskNone = 0;
    private final int taskOne = 1;
    private final int taskTwo = 2;
    private final int taskThree = 3;

    @Override
    protected void initViews() {
        titleBar = getViewById(R.id.tb_complete_info);
        dataItem = getViewById(R.id.hiv_data);
        basicItem = getViewById(R.id.hiv_basic);
        bisInfoItem = getViewById(R.id.hiv_bis_info);
        settlementItem = getViewById(R.id.hiv_settlemen);
        serviceRateItem = getViewById(R.id.hiv_service_rate);
        serviceLimitItem = getViewById(R.id.hiv_service_limit);
        merchantPhoneEdit = getViewById(R.id.let_merchant_phone);
        snoEdit = getViewById(R.id.let_sno);
        snoEdit.setFilter(24);
        // Phone and SN are display-only, filled from the stored application, so typing cannot
        // change them; remarks stays editable.
        merchantPhoneEdit.getEditText().setEnabled(false);
        snoEdit.getEditText().setEnabled(false);
        remarksEdit = getViewById(R.id.let_remarks);
        submitButton = getViewById(R.id.btn_data_submit);
        agreementText = getViewById(R.id.tv_agreement);
        agreementCheckBox = getViewById(R.id.cb_agreement);
    }

    @Override
    protected void eventOnClick() {
        // The application built by earlier screens; when it is null the phone and SN fields stay
        // empty.
        intoPiecesInfo = ShareDataStore.getIntoPiecesInfo();
        userInfo = UserInfo.getInstance();
        if (intoPiecesInfo != null) {
            merchantPhoneEdit.setEditContent(intoPiecesInfo.getMerPhone());
            snoEdit.setEditContent(intoPiecesInfo.getSno());
            Log.d("proInfo","CompleteData : Industry->" + intoPiecesInfo.getIndustry() + "   BisType" + intoPiecesInfo.getBisType());
            Log.d("proInfo", " id " + intoPiecesInfo.getProId());
        }
        titleBar.setLeftOnClickListener(this);
        dataItem.setOnClickListener(this);
        basicItem.setOnClickListener(this);
        bisInfoItem.setOnClickListener(this);
        settlementItem.setOnClickListener(this);
        serviceRateItem.setOnClickListener(this);
        serviceLimitItem.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The listener is registered before setChecked(true), so the default check runs
        // onCheckedChanged and sets agreementChecked to true. The button stays disabled because
        // fieldsFilled is still false.
        agreementCheckBox.setOnCheckedChangeListener(this);
        //默认同意入网协议
        agreementCheckBox.setChecked(true);
        //实例化检测文字输入对象
        inputWatcher = new InputWatcher();
        //设置监听对象
        merchantPhoneEdit.getEditText().addTextChangedListener(inputWatcher);
        // Phone and SN were filled above, before the watchers were attached, so those initial
        // values do not run InputWatcher.
        snoEdit.getEditText().addTextChangedListener(inputWatcher);
        remarksEdit.getEditText().addTextChangedListener(inputWatcher);

        // Cached here so onClick and onResume can tell whether any photos are required for this
        // application.
        paperFiles = ShareDataStore.getList("PaperFile");
    }
    /**
     * 实现文字检测的接口
     */

    class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both required fields are reread on every change, whichever of the three edit texts
            // fired. Typing a remark therefore also re-evaluates phone and SN.
            String phone = merchantPhoneEdit.getEditContent();
            String sno = snoEdit.getEditContent();
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(sno)) {
                //必填项为空
                setSubmitEnabled(2);
                fieldsFilled = false;
                return;
            }
            // The agreement flag and row statuses are checked here too, so a text change cannot
            // enable the button while a row is unfinished.
            if (agreementChecked && allItemsDone()) {
                //同意入网协议并且进件各项状态为已完成,设置按钮可点击
                setSubmitEnabled(1);
            } else {
                setSubmitEnabled(2);
            }
            // Recorded after choosing the button state so that a later checkbox toggle can decide
            // without rereading the text.
            fieldsFilled = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_data:
                // With no photos required there is nothing to capture, so the row is marked done
                // in place and PapersActivity is not opened.
                if (paperFiles == null || paperFiles.size() == 0) {
                    dataItem.setRightText("已完成");
                } else {
                    // Request codes 8–14 pair each child screen with the row that onActivityResult
                    // updates.
                    ActivityNavigator.startActivity(CompleteDataActivity.this, PapersActivity.class, null, 8);
                }
                break;
            case R.id.hiv_basic:
                // Copies the current SN into the shared application before opening the basic data
                // screen; onResume later copies it back into the field.
                intoPiecesInfo.setSno(snoEdit.getEditContent());
                ActivityNavigator.startActivity(CompleteDataActivity.this, BasicDataActivity.class, null, 9);
                break;
            case R.id.hiv_bis_info:
                ActivityNavigator.startActivity(CompleteDataActivity.this, BisInfoActivity.class, null, 10);
                break;
            case R.id.hiv_settlemen:
                ActivityNavigator.startActivity(CompleteDataActivity.this, SettlementActivity.class, null, 11);
                break;
            case R.id.hiv_service_rate:
                ActivityNavigator.startActivity(CompleteDataActivity.this, ServiceRateActivity.class, null, 13);
                break;
            case R.id.hiv_service_limit:
                ActivityNavigator.startActivity(CompleteDataActivity.this, ServiceLimitActivity.class, null, 14);
                break;
            case R.id.btn_data_submit:
                // The values are captured on the UI side before loadData starts, because
                // submitInfo reads the merchantPhone and remarks fields.
                merchantPhone = merchantPhoneEdit.getEditContent();//商家手机号码
                remarks = remarksEdit.getEditContent();
                snoValue = snoEdit.getEditContent();
                // Submits directly with taskTwo; the ID card check in verifyIdCard is not part of
                // this path.
                loadData(taskTwo);
                break;
            case R.id.tv_agreement:
                // 进入入网协议页面
                Bundle bundle = new Bundle();
                bundle.putString("intent_flag","agreement");
                goActivity(WebViewActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        agreementChecked = isChecked;
        // Same rule as InputWatcher, except it uses fieldsFilled from the last text change instead
        // of reading the fields again.
        if (isChecked && fieldsFilled && allItemsDone()) {
            //同意入网协议, 输入文字合法, 进件业务完成
            setSubmitEnabled(1);
        } else {
            setSubmitEnabled(2);
        }
    }

    /**
     * 1 enables and 2 disables the submit button through ButtonStateUtils; any other value leaves
     * it as it is.
     */
    public void setSubmitEnabled(int type) {
        switch (type) {
            case 1:
                ButtonStateUtils.enableButton(activity, submitButton);
                break;
            case 2:
                ButtonStateUtils.disableButton(activity, submitButton);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*
        *requestCode 标识着启动本activity的数据传入, 在本activity启动其他activity时, 为新的activity回传的数据(一般是完成的进件数据)指
        *定特定的标识
        * resultCode   接收子activity的回调关键信息, 通常与按下返回键有关
        * */

        if (resultCode != RESULT_OK) {
            return;
        }

        // The child's status string is copied straight into the row label, so it must equal 已完成
        // for allItemsDone to count that row as finished.
        String string = data.getStringExtra("status");//回传数据
        /*
        * String status = data.getStringExtra("status");表示明确接受子activity通过Intent回传的key=status的传值
        * 此处可理解为若将intent比作是一个集装箱, 那么通过putExtra按照key-value的形式装入多个内容(可类比为货物, 可以装多
        * 个, 也可以仅装一个), 而通过intent接收回调时, 可以选择某一个key的内容进行解析*/
        switch (requestCode) {
            case 8://返回照片资料
                dataItem.setRightText(string);
                break;
            case 9:
                basicItem.setRightText(string);
                break;
            case 10:
                bisInfoItem.setRightText(string);
                break;
            case 11:
                settlementItem.setRightText(string);
                break;
            case 13:
                serviceRateItem.setRightText(string);
                break;
            case 14:
                serviceLimitItem.setRightText(string);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /*
        * 重写系统通过按键事件回调
        * keyCode 为安卓键码, 识别不同的按键 KEYCODE_MENU 表示menu键
        *                                 KEYCODE_BACK 表示返回键
        *   event.getRepeatCount() == 0 防止一次点击回调多次函数
        * */

        if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onLeftClick(null);
            return  true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 头部标题左边按钮点击事件
     * @param view2Click
     */
    @Override
    public void onLeftClick(View view2Click) {
        //清除先前在list中填写的缓存信息
        ShareDataStore.removeList(ShareDataStore.getList("Rate").size(), "Rate");
        ShareDataStore.removeList(ShareDataStore.getList("Limit").size(), "Limit");
        ShareDataStore.removeList(ShareDataStore.getList("PaperFile").size(), "PaperFile");
        //清楚已填写的缓存结构体
        QueryStatusCache.clearInstance();
        //删除已填写的进件基本信息
        ShareDataStore.remove("IntoPiecesInfo");
        finish();
    }

    @Override
    protected void onResume() {
        //update status name of service items of completing when back to this page
        super.onResume();
        // When no photos are required, the photo row keeps the label set by onClick instead of the
        // cached status.
        if (paperFiles != null && paperFiles.size() != 0) {
            dataItem.setRightText(QueryStatusCache.getInstance().getPaper());
        }
        basicItem.setRightText(QueryStatusCache.getInstance().getBasicData());
        bisInfoItem.setRightText(QueryStatusCache.getInstance().getBisInfo());
        settlementItem.setRightText(QueryStatusCache.getInstance().getSettlement());
        serviceRateItem.setRightText(QueryStatusCache.getInstance().getRate());
        serviceLimitItem.setRightText(QueryStatusCache.getInstance().getLimit());

        // Restores an SN that was stored in the shared application; an empty value leaves the
        // field as it is.
        if(!TextUtils.isEmpty(intoPiecesInfo.getSno())){
            snoEdit.setEditContent(intoPiecesInfo.getSno());
        }
    }

    /**
     * 主要功能,提交所有进件信息
     *
     * @param merAddServiceStub
     * @return
     */
    public MerchantProto.MerchantResponse submitInfo(MerAddServiceGrpc.MerAddServiceBlockingStub merAddServiceStub) {
        // Reloaded from ShareDataStore so that edits saved by the child screens since eventOnClick
        // are included.
        intoPiecesInfo = ShareDataStore.getIntoPiecesInfo();
        if (intoPiecesInfo == null) {
            Log.d("requireItem", "intoPieces为空");
        }
        // 商户基本信息
        MerchantProto.MerInfo merInfo = new MerchantProto.MerInfo();
        MerchantProto.AddMerchantRequest request = new MerchantProto.AddMerchantRequest(); // 用于传入商户信息及各项提交表单内容

        //用户Id和代理商编号
        request.userId = userInfo.getUserNo();

        // The SN is read from the edit view here, while phone and remarks come from the fields
        // captured when submit was tapped.
        request.sn = snoEdit.getEditContent(); // 设置SN号

        request.agentNo = userInfo.getAgentNo(); // 获取代理商编号

        request.oneAgentNo = userInfo.getOneAgentNo(); // 获取顶级代理商编号

        request.teamId = AppConfig.getInstance().getTeamId(); // 获取团队号

        merInfo.agentNo = userInfo.getAgentNo();// 代理商编号

        // 推荐人
        merInfo.recommenderNo = userInfo.getAgentNo();// 推荐人工号

        merInfo.agentNode = userInfo.getAgentNode();// 获取节点名称

        merInfo.merPhone = merchantPhone; // 获取商家电话

        merInfo.remark = remarks; // 获取备注信息

        Log.d("requireItem", " 手机号： " + merInfo.merPhone + " 备注: " + merInfo.remark+"userId >>> "+request.userId+" agentNo >>> "+request.agentNo+" sns >>> "+request.sn);

        //获取list形式的照片资料
        paperFiles = ShareDataStore.getList("PaperFile");

        // Each photo file is read into bytes and sent inline. With no photos, request.merFiles is
        // not set.
        if (paperFiles != null && paperFiles.size() > 0) {
            MerchantProto.MerFile[] files = new MerchantProto.MerFile[paperFiles.size()];
            for (int i = 0; i < paperFiles.size(); i++) {
                MerchantProto.MerFile file = new MerchantProto.MerFile();
                PaperFile paper = paperFiles.get(i);

                file.fileName = paper.getFileName();
                file.fileData = FileUtil.readFileToBytes(paper.getFilePath());

                files[i] = file;
                //第i项照片资料名称/数据
            }
            //保存照片至请求参数中
            request.merFiles = files;
        }

        merInfo.legalPerson = intoPiecesInfo.getLegalPerson();//法人名称
        merInfo.idCardNo = intoPiecesInfo.getIdCardNo();//身份证号码
        Log.d("PersonId", " 身份证： " + merInfo.idCardNo);
        merInfo.merchantName = intoPiecesInfo.getMerchantName();//商家名称
        merInfo.bisTypeNo = intoPiecesInfo.getBisTypeNo();//经营种类
        merInfo.mcc = intoPiecesInfo.getMcc();
        // Joins area and street with a dash; for example, area "A" and address "B" give "A-B".
        // Item 7 below uses the same format.
        merInfo.address = intoPiecesInfo.getArea() + "-" + intoPiecesInfo.getAddress();//商家省市县+详细地址
        merInfo.merchantType = intoPiecesInfo.getMerchantType();//商家类型

        //结算、基本数据等并列部分保留至request请求参数中
        MerchantProto.SettleInfo settle = new MerchantProto.SettleInfo();
        MerchantProto.PaperItem r1 = new MerchantProto.PaperItem();
        r1.itemId = "1"; // 结算类型
        r1.content = intoPiecesInfo.getAccountType();

        MerchantProto.PaperItem r2 = new MerchantProto.PaperItem();
        r2.itemId = "2";
        r2.content = intoPiecesInfo.getAccountName();//账户姓名

        MerchantProto.PaperItem r3 = new MerchantProto.PaperItem();
        r3.itemId = "3";
        r3.content = intoPiecesInfo.getAccountNo();//账号

        MerchantProto.PaperItem r4 = new MerchantProto.PaperItem();
        r4.itemId = "4"; // 开户支行信息
        r4.content = intoPiecesInfo.getZh();

        MerchantProto.PaperItem r5 = new MerchantProto.PaperItem();
        r5.itemId = "5"; // CNAPS号
        r5.content = intoPiecesInfo.getCnapsNo();

        MerchantProto.PaperItem r6 = new MerchantProto.PaperItem();
        r6.itemId = "6";
        r6.content = intoPiecesInfo.getIdCardNo();

        //基本资料
        MerchantProto.PaperItem r7 = new MerchantProto.PaperItem();
        r7.itemId = "7";  // 商户地址
        r7.content = intoPiecesInfo.getArea() + "-" + intoPiecesInfo.getAddress();
        Log.d("requireItem", " 地址: " + r7.content);

        // 开户地区
        MerchantProto.PaperItem addr = new MerchantProto.PaperItem();
        addr.itemId = "15";
        addr.content = intoPiecesInfo.getZhAddress();
        Log.d("requireItem", " 开户地区: " + addr.content);

        // 值班员手机
        MerchantProto.PaperItem duty_person = new MerchantProto.PaperItem();
        duty_person.itemId="42";
        duty_person.content=intoPiecesInfo.getBankMobilePhone();

        // Nine entries in all; their order follows the itemId sequence 1–7, then 15 and 42.
        MerchantProto.PaperItem[] settleList = {r1, r2, r3, r4, r5, r6 , r7, addr ,duty_person};
        for (int index = 0 ; index < settleList.length ; index++) {
            Log.d("requireItem", " 进件项： " + settleList[index].itemName + " -->" + settleList[index].content);
        }

        //服务费率
        rateInfos = ShareDataStore.getList("Rate");
        MerchantProto.RateInfo2[] merSerRates = new MerchantProto.RateInfo2[rateInfos.size()];

        if (rateInfos != null && rateInfos.size() > 0) {
            for (int i = 0; i < rateInfos.size(); i++) {
                MerchantProto.RateInfo2 merSerRate = new MerchantProto.RateInfo2();
                RateInfo rateInfo = rateInfos.get(i);

                // A rate marked fixed ("1") is skipped, so nothing is filled for it.
                if("1".equals(rateInfo.getFixedRate())){continue;}

                merSerRate.id = rateInfo.getId();//服务费率id
                Log.d("merSerRate.id", " merSerRate.id:" + merSerRate.id);


                // The rate type picks which fields are copied. For example, type 3 copies safe
                // line, rate and capping, and type 4 copies rate and the per-transaction amount.
                // An unlisted type copies only the id. A non-numeric type throws
                // NumberFormatException out of submitInfo.
                switch (Integer.parseInt(rateInfo.getRateType())) {
                    case 5:
                        merSerRate.ldr1Rate = rateInfo.getLdr1Rate();
                        merSerRate.ldr1Max = rateInfo.getLdr1Max();
                        merSerRate.ldr2Rate = rateInfo.getLdr2Rate();
                        break;
                    case 1:
                        merSerRate.singleNumAmount = rateInfo.getSingle_num_amount();//单笔扣款费用
                        break;
                    case 2:
                        merSerRate.rate = rateInfo.getRate();
                        break;
                    case 3:
                        merSerRate.safeLine = rateInfo.getSafe_line();
                        merSerRate.rate = rateInfo.getRate();
                        merSerRate.capping = rateInfo.getCapping(); //封顶费率
                        break;
                    case 4:
                        merSerRate.rate = rateInfo.getRate();
                        merSerRate.singleNumAmount = rateInfo.getSingle_num_amount();
                }

                merSerRates[i] = merSerRate;
            }
        }

        limitInfos = ShareDataStore.getList("Limit");
        MerchantProto.QueryLimitInfo[] merQuotas = new MerchantProto.QueryLimitInfo[limitInfos.size()];

        if (limitInfos != null && limitInfos.size() > 0) {
            for (int i = 0; i < limitInfos.size(); i++) {
                MerchantProto.QueryLimitInfo merQuota = new MerchantProto.QueryLimitInfo();
                LimitInfo limitInfo = limitInfos.get(i);
                // A limit marked fixed ("1") is skipped, in the same way as fixed rates.
                if("1".equals(limitInfo.getFixedQuota())){continue;}

                merQuota.minAmount = limitInfo.getMinAmount();

                merQuota.countAmount = limitInfo.getCountAmount();
                merQuota.dayAmount = limitInfo.getDayAmount();
                merQuota.dayCardAmount = limitInfo.getDayCardAmount();
                merQuota.dayCardCount = limitInfo.getDayCardConut();

                merQuota.id = limitInfo.getId();

                merQuotas[i] = merQuota;
            }
        }
        MerchantProto.AgentInfo agent = new MerchantProto.AgentInfo();
        agent.proId = intoPiecesInfo.getProId();
        agent.agentName = userInfo.getAgentName();//代理商姓名

        request.merInfo = merInfo;
        request.settleInfo = settle;
        // The arrays are sized from the list sizes, so rates and quotas are attached whenever
        // their lists are non-empty.
        if (merSerRates.length != 0) {
            request.merServiceRates = merSerRates;
        }
        if (merQuotas.length != 0) {
            Log.d("continue", " merQuotas.length != 0");
            request.merQuotas = merQuotas;
        }
        request.agentInfo = agent;
        request.requireItems = settleList;

        // 提额通道信息
        serviceInfos = MerchantInfoCache.getInstance().getSerInfoArray();
        for (int index = 0 ; index < serviceInfos.length ; index++) {
            MerchantProto.ServiceInfo info = serviceInfos[index];
            Log.d("serviceInfos", " serviceId " + info.serviceId + " >>>> bankCard " + info.bankCard + " >>>> business " + info.business + " >>>> serviceStatus "+ info.serviceStatus);
        }

        request.serviceInfos = serviceInfos;

        Log.d("saki", "merFile >>> " + request.merFiles.length + "merServiceRate >>> " + request.merServiceRates.length + "merServiceRate >>> " + request.merServiceRates.length);
        // This call blocks until the reply arrives or the 45-second deadline set in loadData
        // expires.
        return merAddServiceStub.addMerchant(request);

    }

    /**
     * 判断进件功能是否都完成
     *
     * @return
     */
    public boolean allItemsDone() {
        //返回所有进件功能完成情况
        boolean done = false;
        // isDone turns false at the first row that is not 已完成 and freezes done at false. For
        // example, statuses done, done, pending, done, done, done give false. Six matching rows
        // give true.
        boolean isDone = true;
        String[] completeStatus = new String[]{dataItem.getRightText(), basicItem.getRightText(),
                bisInfoItem.getRightText(), settlementItem.getRightText(), serviceRateItem.getRightText(),
                serviceLimitItem.getRightText()
        };
        /*
        * 进件完成状态:未完成---蓝色, 已完成--黑色
        * */
        for (int i = 0; i < completeStatus.length; i++) {
            if (isDone) {//功能完善
                if ("已完成".equals(completeStatus[i])) {
                    done = true;
                } else {
                    //仅当isDone为真时执行循环
                    done = false;
                    isDone = false;
                }
            }
        }
        return done;
    }

    /**
     * 进件信息提交
     * @param taskId
     */
    @Override
    protected void loadData(final int taskId) {
        // The progress dialog stays up until onResult, which dismisses it for every task id.
        showProgress();
        NetworkTaskManager.getInstance()
                .execute(
                        AppConstants.ServerConfig.currentHost,
                        AppConstants.ServerConfig.currentChannelId,
                        taskId,
                        new NetworkTaskManager.ChannelTask() {
                            @Override
                            public Object runOnChannel(
                                    ManagedChannel channel,
                                    final int taskId) {
                                // Only taskTwo builds a request; other ids return null without
                                // contacting the server.
                                switch (taskId) {
                                    case taskOne://核实数据功能

                                        break;
                                    case taskTwo:
                                        MerAddServiceGrpc.MerAddServiceBlockingStub merAddServiceStub =
                                                MerAddServiceGrpc
                                                        .newBlockingStub(channel)
                                                        .withDeadlineAfter(
                                                                45,
                                                                TimeUnit.SECONDS);
                                        final MerchantProto.MerchantResponse reply = submitInfo(merAddServiceStub);// 提交所有进件信息
                                        return reply;
                                }
                                ;
                                return null;
                            }

                            @Override
                            public void onResult(
                                    Object result,
                                    final int taskId) {
                                dismissProgress();
                                switch (taskId) {
                                    case taskOne:
                                        break;
                                    case taskTwo:
                                        final MerchantProto.MerchantResponse reply = (MerchantProto.MerchantResponse) result;
                                        // A null result means no reply reached this callback, so
                                        // failure is reported.
                                        if (result == null) {
                                            showToast("进件提交失败");
                                        } else {
                                            showToast(reply.status.name);//显示提交结果
                                            Log.d("response", " response1: " + reply.status.name.toString());
                                            // Only an enabled status counts as success. Then the
                                            // shared caches are cleared as in onLeftClick and the
                                            // screen closes. Otherwise the status name is shown
                                            // and the screen stays open with its data, so the user
                                            // can submit again.
                                            if (reply.status.enabled) {
                                                showToast(reply.status.name);
                                                Log.d("response", " response2: " + reply.status.name.toString());
                                                ShareDataStore.removeList(ShareDataStore.getList("Rate").size(), "Rate");
                                                ShareDataStore.removeList(ShareDataStore.getList("Limit").size(), "Limit");
                                                ShareDataStore.removeList(ShareDataStore.getList("PaperFile").size(), "PaperFile");
                                                //清楚已填写的缓存结构体
                                                QueryStatusCache.clearInstance();
                                                //删除已填写的进件基本信息
                                                ShareDataStore.remove("IntoPiecesInfo");

                                                finish();

                                            }
                                        }
                                        break;
                                }
                            }
                        });
    }

    /**
     * The work is the same whatever taskId is; the id is only passed through to the callbacks.
     */
    protected void verifyIdCard(final int taskId) {
        showProgress();
        NetworkTaskManager.getInstance()
                .execute(
                        AppConstants.ServerConfig.currentHost,
                        AppConstants.ServerConfig.currentChannelId,
                        taskId,
                        new NetworkTaskManager.ChannelTask() {
                            @Override
                            public Object runOnChannel(
                                    ManagedChannel channel,
                                    final int taskId) {
                                CheckIdCardGrpc.CheckIdCardBlockingStub checkIdCardStub =
                                        CheckIdCardGrpc
                                                .newBlockingStub(channel)
                                                .withDeadlineAfter(
                                                        5,
                                                        TimeUnit.SECONDS); // 用于核实身份证

                                CheckIdCardProto.CheckIdCardRequest checkIDCardRequest = new CheckIdCardProto.CheckIdCardRequest();

                                // The team id comes from a string resource here, whereas
                                // submitInfo reads it from AppConfig.
                                checkIDCardRequest.teamId = MyApplication.getInstance().getResources().getString(R.string.lib_team_id); // 获取团队id
                                intoPiecesInfo = ShareDataStore.getIntoPiecesInfo();    // 获取进件数据信息
                                if (intoPiecesInfo == null || TextUtils.isEmpty(intoPiecesInfo.getIdCardNo())){
                                    Log.d("requireItem", "intoPieces为空");
                                }
                                String idCardNum = intoPiecesInfo.getIdCardNo(); // 获取身份证号码
                                checkIDCardRequest.idCardNo = idCardNum; // 身份证号码
                                // The hmac signs the ID card number with the given key using
                                // md5Sign.
                                checkIDCardRequest.hmac = md5Sign(idCardNum, "YOUR_SIGN_KEY", "UTF-8"); // md5签名

                                return checkIdCardStub.checkIdCard(checkIDCardRequest);
                            }

                            @Override
                            public void onResult(
                                    Object result,
                                    final int taskId) {
                                dismissProgress();
                                final CommonProto.ResultStatus reply = (CommonProto.ResultStatus)result;
                                if (result == null) {
                                    showToast("校验失败");
                                } else {
                                    if (reply.enabled){
                                        // An enabled reply with description "1" stops here and
                                        // shows the server's message; any other enabled reply goes
                                        // on to submit the full application.
                                        if ("1".equals(reply.description)){
                                            showToast(reply.name);
                                        } else {
                                            // loadData shows its own progress dialog, so the one
                                            // dismissed above is replaced while the submission
                                            // runs.
                                            loadData(taskTwo); // 提交全部进件数据
                                        }
                                    } else {
                                        showToast(reply.name);
                                    }
                                }
                            }
                        });
    }

    /**
     * Hashes the bytes of strSrc followed by the bytes of key in one MD5 digest, giving 32
     * lowercase hex characters. An empty or null encoding falls back to UTF-8. Any exception,
     * including a null input or an unknown charset, returns an empty string.
     */
    public static String md5Sign(String strSrc, String key, String encode) {
        try {
            if (TextUtils.isEmpty(encode)) {
                encode = "UTF-8";
            }
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(strSrc.getBytes(encode));

            StringBuilder sb = new StringBuilder(32);
            byte[] result = md5.digest(key.getBytes(encode));
            for (int b : result) {
                // ORing with 0xFFFFFF00 sets the upper bits so toHexString always gives eight
                // characters, and substring(6) keeps the last two. For example, byte 0x0A gives
                // "ffffff0a", which becomes "0a", keeping the leading zero.
                sb.append(Integer.toHexString(b & 0xFF | 0xFFFFFF00).substring(6));
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Passes taskNone to verifyIdCard, which makes the same request for any id and continues to
     * submission when the check passes.
     */
    private void startVerify() {
        // 核实身份证
        verifyIdCard(taskNone);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_info;
    }
}
