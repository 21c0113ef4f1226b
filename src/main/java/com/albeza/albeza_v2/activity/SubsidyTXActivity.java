/*
 * Runs the screen that withdraws an activity-subsidy balance to a chosen settlement card, driving
 * ten bound presenters through their view callbacks. On start it shows the balance passed in the
 * intent, asks for fee data, and reads bank logos from cache or the server before loading the card
 * list. The withdraw button first runs an ID-card check; when the reply says the images are
 * missing, a popup collects both sides by camera or gallery, compresses each with Luban, sends it
 * to OCR and saves the results. Next come amount validation, a password dialog, a fresh account
 * query and the withdrawal request, whose reply opens an agreement dialog to sign. Popups,
 * dialogs, the shared params map and the card selection fields live on the activity and are
 * changed by these callbacks in that order.
 */
package com.albeza.albeza_v2.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import app.rpc.ActivityCenterGrpc;
import app.rpc.AgentListData;
import app.rpc.CommonProto;
import app.rpc.OutAccountApiProto;
import app.rpc.WithdrawCashApiGrpc;
import app.rpc.WithdrawCashProto;
import app.rpc.ActivityCenterMessages.OutActivitySubsidiesBalanceRequest;
import app.rpc.ActivityCenterMessages.OutActivitySubsidiesBalanceResponse;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.MyCardAdapter;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.bean.MyCardInfo;
import com.albeza.albeza_v2.bean.ProfitSaveCardImageInfo;
import com.albeza.albeza_v2.bean.SettleCardCheckAgentIdCardInfo;
import com.albeza.albeza_v2.bean.UploadImageOcrInfo;
import com.albeza.albeza_v2.bean.WithdrawDepositRsBean;
import com.albeza.albeza_v2.crypto.PasswordEncryptor;
import com.albeza.albeza_v2.utils2.RapidClickUtil;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.model.WithdrawCashInfo;
import com.albeza.albeza_v2.withdraw.mvp.BankInfoListPresenter;
import com.albeza.albeza_v2.withdraw.mvp.BankInfoListView;
import com.albeza.albeza_v2.withdraw.mvp.CheckBindCardPresenter;
import com.albeza.albeza_v2.withdraw.mvp.FunctionSwitchPageView;
import com.albeza.albeza_v2.withdraw.mvp.FunctionSwitchPresenter;
import com.albeza.albeza_v2.withdraw.mvp.FunctionSwitchView;
import com.albeza.albeza_v2.withdraw.mvp.MyCardListPresenter;
import com.albeza.albeza_v2.withdraw.mvp.MyCardListView;
import com.albeza.albeza_v2.withdraw.mvp.ProfitPubDataPresenter;
import com.albeza.albeza_v2.withdraw.mvp.ProfitPubDataView;
import com.albeza.albeza_v2.withdraw.mvp.ProfitSaveCardImagePresenter;
import com.albeza.albeza_v2.withdraw.mvp.ProfitSaveCardImageView;
import com.albeza.albeza_v2.withdraw.mvp.SettleCardCheckAgentIdCardImagePresenter;
import com.albeza.albeza_v2.withdraw.mvp.SettleCardCheckAgentIdCardView;
import com.albeza.albeza_v2.withdraw.mvp.UploadImageOcrPresenter;
import com.albeza.albeza_v2.withdraw.mvp.UploadImageOcrView;
import com.albeza.albeza_v2.withdraw.mvp.WithdrawDepositView;
import com.albeza.albeza_v2.withdraw.mvp.WithdrawPresenter;
import com.albeza.albeza_v2.withdraw.mvp.WithdrawSignAgreementPresenter;
import com.albeza.albeza_v2.withdraw.mvp.WithdrawSignAgreementView;
import com.albeza.albeza_v2.mvp.ui.act.home.WebViewAgreementAct;
import com.albeza.albeza_v2.mvp.ui.act.me.BindNewSettleCardAct;
import com.albeza.albeza_v2.mvp.ui.act.me.WithdrawRecordAct;
import com.albeza.albeza_v2.remote.AccountInfoQuery;
import com.albeza.albeza_v2.remote.AgentQuery;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.CardUtils;
import com.albeza.albeza_v2.util.LogUtils;
import com.albeza.albeza_v2.util.MoneyUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2.view.PasswordView;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2.view.TextDialog;
import com.albeza.albeza_v2.view.TipMsgDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.CustomRoundAngleImageView;
import com.albeza.v2_library.view.TitleBar;

import common.base.lib.util.ActivityNavigator;
import com.albeza.albeza_v2.util.FileUtil;
import core.ext.app.image.ImageLoader;
import common.base.lib.util.KeyboardUtils;

import io.grpc.ManagedChannel;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能描述： 活动补贴提现
 */
@RequiresPresenter(presenter = {
        WithdrawPresenter.class,
        MyCardListPresenter.class,
        BankInfoListPresenter.class,
        CheckBindCardPresenter.class,
        ProfitPubDataPresenter.class,
        FunctionSwitchPresenter.class,
        WithdrawSignAgreementPresenter.class,
        SettleCardCheckAgentIdCardImagePresenter.class,
        UploadImageOcrPresenter.class,
        ProfitSaveCardImagePresenter.class
})
public class SubsidyTXActivity extends BaseMvpActivity implements MyCardListView,
        WithdrawDepositView,
        BankInfoListView,
        FunctionSwitchPageView,
        ProfitPubDataView,
        FunctionSwitchView,
        SettleCardCheckAgentIdCardView,
        ProfitSaveCardImageView,
        WithdrawSignAgreementView,
        UploadImageOcrView,
        View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private static final String TAG = SubsidyTXActivity.class.getSimpleName();
    // Checked as one set for both photo sources. A picker opens at once only when all three are
    // already held; otherwise all three are requested together under the camera or gallery request
    // code.
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    // Shows the chosen card as bank name, then abbreviated account name and account number in
    // brackets. It is written by showCardList and by onCardConfirm.
    @BindView(R.id.tv_accountInfo)
    TextView tv_accountInfo;
    @BindView(R.id.tv_txmoney)
    TextView tv_txmoney;
    // This row, the pre-freeze row and the adjustment row below are made visible by showBalance
    // only for nonzero frozen or pre-frozen amounts and for a positive adjustment.
    @BindView(R.id.tv_freezeAmount)
    TextView tv_freezeAmount;
    @BindView(R.id.tv_preFreezeAmount)
    TextView tv_preFreezeAmount;

    @BindView(R.id.tv_adjustAmount)
    TextView tv_adjustAmount;

    // The retained-amount row. It is set INVISIBLE rather than GONE so it keeps its space. The
    // intent's defaultStatus decides it first, and the account query's retain flag decides it
    // later.
    @BindView(R.id.tv_txretentionmoney)
    TextView tv_txretentionmoney;
    // The fee hint line written by showFeeHint, showing the fee and the amount received.
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    // The withdrawal amount. Its watcher refreshes the fee hint. validateAmount, the account
    // callback and the withdraw task each read it again at the moment they run.
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.btn_tx)
    Button btn_tx;
    @BindView(R.id.ctl_select_card)
    LinearLayout ctl_select_card;
    @BindView(R.id.tv_tixian_all)
    TextView tv_tixian_all;
    // The ID-number field. It is visible when queryAgentInfo fails or finds no ID number on the
    // agent. While visible, it must be filled before submitting, and its text goes into the
    // withdraw task's request.
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    @BindView(R.id.tv_idcardhint)
    TextView tv_idcardhint;
    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;

    // The withdrawable amount as a decimal string. It starts from the "subsidiesBalance" extra, is
    // replaced by showProfitPubData and then by the account query (balance minus retained amount).
    // validateAmount parses it with Double.parseDouble, so it has to stay numeric.
    private String availableBalance;
    // Zero amount passed twice to showFeeHint to reset the hint to zero fee and zero received.
    private String defaultAmount = "0.00";
    // Cards from the last non-empty showCardList. The card popup's adapter is built around this
    // same list instance, and each item carries its own selected tick.
    private List<MyCardInfo.DataBean> cardList = new ArrayList<>();
    // Created only when the card popup is first built, so showCardList checks it for null before
    // refreshing.
    private MyCardAdapter adapter;
    // "1" from the starting intent shows the retained-amount row with the retainAmount extra.
    private String defaultStatus = "0";
    // Retained amount as a string. It starts from the "retianAmount" extra and is replaced by the
    // account query's figure.
    private String retainAmount = "0";

    // Bank code and logo pairs, cached in ShareDataStore under "bankInfoList". showCardList loops
    // over it to attach logos, so cards are requested only after it has been read or the bank-info
    // request has finished.
    private List<BankInfo.DataBean.BankInfoListBean> bankInfoList;
    private TranslateAnimation idCardInAnimation;
    // Rebuilt on every showPasswordDialog call, so this holds the most recent dialog.
    private TextDialog passwordDialog;
    private PopupWindow idCardPopup;
    private PopupWindow photoPopup;
    private PopupWindow bankCardPopup;
    private SpannedTextDialog securityDialog;
    private TipMsgDialog tipMsgDialog;

    // -1 until checkSafeSettings fails. It becomes 0 when no security phone is set and 1 when no
    // safe password is set, and showSecuritySetting opens the matching settings screen.
    private int safeSettingType = -1;
    private View idCardDialogView;   //提示身份证弹窗View
    private View photoPopupView;     //系统相机和相册弹窗
    private View bankCardView;
    private CustomRoundAngleImageView idCardFrontView;  //正面
    private CustomRoundAngleImageView idCardBackView;    //反面

    @BindPresenter
    WithdrawPresenter withdrawPresenter;
    @BindPresenter
    MyCardListPresenter myCardListPresenter;
    @BindPresenter
    BankInfoListPresenter bankInfoListPresenter;
    @BindPresenter
    CheckBindCardPresenter checkBindCardPresenter;
    @BindPresenter
    ProfitPubDataPresenter profitPubDataPresenter;
    @BindPresenter
    FunctionSwitchPresenter functionSwitchPresenter;
    @BindPresenter
    WithdrawSignAgreementPresenter withdrawSignAgreementPresenter;
    @BindPresenter
    SettleCardCheckAgentIdCardImagePresenter settleCardCheckPresenter;
    @BindPresenter
    UploadImageOcrPresenter uploadImageOcrPresenter;
    @BindPresenter
    ProfitSaveCardImagePresenter profitSaveCardImagePresenter;
    private TranslateAnimation bankCardInAnimation;
    private TranslateAnimation photoInAnimation;

    // Fee and balance data. It is null until showProfitPubData or the info task fills it. While it
    // is null, typing leaves the fee hint unchanged and validateAmount rejects every amount.
    private WithdrawCashInfo withdrawCashInfo = null;
    private MyCardInfo.DataBean selectedCard;
    // The card ticked in the card popup; confirm makes it selectedCard.
    private MyCardInfo.DataBean pickedCard;
    // Task ids handed to NetworkTaskManager and switched on again in both runOnChannel and
    // onResult.
    private final int getInfoTaskId = 1002;
    private final int withdrawTaskId = 1003;

    // The last password entered in the password dialog, kept as typed and encrypted just before
    // each request that sends it.
    private String password = "";
    private PasswordView passwordView;
    // The card a withdrawal goes out on. It is set on confirm in the card popup and again from
    // selectedCard in validateAndShowPassword. Tapping a list item changes only pickedCard.
    private String cardId = "-1";
    // Sent with the ID check and the withdrawal. Value "3" makes validateAndShowPassword skip the
    // function-switch step.
    private String selectType = "2";
    private String amountInput = "";
    // agreementRead comes back from the agreement web page (request 110). The tick in the
    // agreement dialog can be set only after it is true, and the dialog's submit needs
    // agreementChecked.
    private boolean agreementRead = false;
    private boolean agreementChecked = false;
    // Default account type sent with the ID check when no card is selected; otherwise
    // submitWithdraw replaces it with the selected card's type.
    private String accountType = "2";
    // One map reused by submitWithdraw, saveCardInfo and uploadOcrImage. Each clears it first so
    // that keys from an earlier request never ride along with the next one.
    private Map<String, Object> params = new HashMap<>();
    private ImageView idCardFrontTip;
    private ImageView idCardBackTip;
    // Request codes for both startActivityForResult and the permission requests, so the permission
    // callbacks know which picker to open afterwards.
    private final int cameraRequestCode = 10;
    private final int galleryRequestCode = 20;

    private File imageDir = null;   //父目录
    private File tempPhotoFile = null;  //相机照片文件
    // Stem set by onPhotoSourceChosen as agentNo, an underscore and the current millis. Camera
    // shots and gallery copies are saved as the stem plus ".jpg", falling back to a millisecond
    // stamp when it is empty.
    private String imageFileName = "";
    // Which ID side is being captured. The side taps in the ID popup assign PORTRAIT_OCR or
    // EMBLEM_OCR directly, and the == checks in onImageReady, showUploadImageOcrResult and
    // uploadOcrImage depend on it holding one of those same String objects.
    private String ocrType = "";
    // The compressed file and decoded bitmap of each side. A bitmap becomes the popup preview only
    // after OCR accepts that side.
    private File portraitFile = null;
    private Bitmap portraitBitmap = null;
    private File emblemFile = null;
    private Bitmap emblemBitmap = null;
    // The two ocrType values, compared by reference wherever ocrType is checked.
    private static String PORTRAIT_OCR = "9";
    private static String EMBLEM_OCR = "10";
    private String uploadedFlag = "";   //是否需要OCR识别: true：不需要，false：需要
    // OCR results: the name and number from the portrait side, the uploaded file name of each
    // side, and the validity from the emblem side. saveCardInfo sends the number, both file names
    // and validityDate.
    private String idCardName = "";
    private String idCardNo = "";
    private String idCardHead = "";  //证件人像面
    private String idCardCountry = "";   //证件国徽面
    private String validityPeriod = "";
    private String validityDate = "";  //失效日期

    // Receives the account query that runs after the password is entered. onStart and onFinish
    // wrap it in the loading indicator, and only query type "224106" goes on to submit the
    // withdrawal.
    private final AccountInfoQuery.AccountInfoCallBack accountInfoCallBack = new AccountInfoQuery.AccountInfoCallBack() {
        @Override
        public void onError(String msg) {
            showError(msg);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            hideLoading();
        }

        @Override
        public void onSuccess(OutAccountApiProto.OutAccountResponse result, String queryType) {
            // Only the first account's balance is read, so the response has to hold at least one
            // account.
            String balance = MoneyUtils.format(result.accounts[0].balance);
            if (TextUtils.equals(queryType, "224106")) {
                String retain_flag = result.retainFlag;
                String retain_amount = MoneyUtils.format(result.retainAmount);
                if (TextUtils.isEmpty(balance)) {
                    balance = "0";
                }
                if (TextUtils.isEmpty(retain_amount)) {
                    retain_amount = "0";
                }
                // Available equals balance minus retained amount, floored at zero. Example: a
                // balance of 100.00 with 30.00 retained gives 70.00. A balance of 20.00 with 30.00
                // retained gives -10, so "0.00" is stored and any positive amount then fails
                // validateAmount.
                double temp = new BigDecimal(balance).subtract(new BigDecimal(retain_amount)).doubleValue();
                if (temp <= 0) {
                    availableBalance = "0.00";
                } else {
                    availableBalance = MoneyUtils.format(String.valueOf(temp));
                }
                // The balance line is redrawn before validation, so a rejection is judged against
                // the figure the user now sees.
                SpannableStringBuilder tx_money = new SpanUtils().append("可提现金额:")
                        .append(availableBalance).setForegroundColor(getResources().getColor(R.color.unify_txt_normal)).append("元").create();
                tv_txmoney.setText(tx_money);
                retainAmount = retain_amount;
                SpannableStringBuilder retail_tx_money = new SpanUtils().append("留存金额:")
                        .append(retainAmount).setForegroundColor(getResources().getColor(R.color.unify_txt_normal)).append("元").create();
                tv_txretentionmoney.setText(retail_tx_money);
                // The retained row shows only when the flag is "1"; INVISIBLE keeps its space in
                // the layout.
                if (!TextUtils.isEmpty(retain_flag) && TextUtils.equals(retain_flag, "1")) {
                    tv_txretentionmoney.setVisibility(View.VISIBLE);
                } else {
                    tv_txretentionmoney.setVisibility(View.INVISIBLE);
                }
                // Runs validation a second time after the password, now against the refreshed
                // availableBalance. A failure shows its message and sends nothing.
                if (!validateAmount()) {
                    return;
                }

                // A visible ID field has to be filled. When it is hidden, it is not checked at
                // all.
                if (et_idcard.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_idcard.getText().toString().trim())) {
                    showError("身份证不能为空！");
                    return;
                }

                String encryptedPassword = "";
                try {
                    encryptedPassword = PasswordEncryptor.encrypt(password);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.saveValue("safePassword", encryptedPassword);
                // The amount is read from the field again at send time. cardId was fixed by
                // validateAndShowPassword before the password dialog opened.
                amountInput = et_money.getText().toString().trim();
                // Hands the card id, select type, encrypted password and amount to
                // withdrawPresenter; showWithdrawDeposit and showWithdrawDepositMessage handle the
                // replies of the withdraw view.
                withdrawPresenter.onQuadInput(SubsidyTXActivity.this, cardId, selectType, encryptedPassword, amountInput);
            }
        }
    };

    private AccountInfoQuery accountInfoQuery;

    @Override
    protected int getContentView() {
        return R.layout.activity_share_benefit_tx;
    }

    @Override
    protected void initData() {

    }

    // The query callback is attached first so no account query can run without it. The intent
    // balance is shown before fee data arrives, and cards load only after bank logos are read or
    // requested.
    @Override
    protected void initView() {
        accountInfoQuery = new AccountInfoQuery();
        accountInfoQuery.setCallBack(accountInfoCallBack);
        titleBar.setTiteTextView("活动补贴提现");
        titleBar.setRightTextView("提现记录");
        setWhiteTitleBar(titleBar);
        titleBar.setRightTextColor(R.color.color_000000);
        tipMsgDialog = new TipMsgDialog(mContext);
        // The starting intent must carry extras, because getExtras() is dereferenced directly.
        // "subsidiesBalance" falls back to "0" when absent.
        availableBalance = getIntent().getExtras().getString("subsidiesBalance", "0");
        initDefaultStatus();
        // Requests the fee and balance data that showProfitPubData receives.
        profitPubDataPresenter.onToken(SubsidyTXActivity.this, "2");
        // Only in the build whose package name matches does the agent lookup decide whether the
        // ID-number field shows. Otherwise the field keeps its layout visibility.
        if (getPackageName().equals("com.albeza.albeza_v2_kqb")) {
            queryAgentInfo();
        }
        // Cached logos skip the bank-info request and load cards at once. Otherwise cards are
        // loaded from showBankInfoList or hideBankInfoLoading.
        bankInfoList = ShareDataStore.getList("bankInfoList");
        if (ListUtils.isEmpty(bankInfoList)) {
            bankInfoListPresenter.onSimple(SubsidyTXActivity.this);
        } else {
            myCardListPresenter.onStart(this);
        }
        // Folder for camera shots, gallery copies and Luban output. It is created up front so the
        // camera app can write into it.
        imageDir = new File(FileUtil.ROOT_PATH, "albeza_v2");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
    }

    // Wires the page's listeners. The card popup's own rows are wired when that popup is built.
    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(this::onRecordClick);
        btn_tx.setOnClickListener(this);
        tv_tixian_all.setOnClickListener(this);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While withdrawCashInfo is null, or the text is not a number yet (a lone "."),
                // typing leaves the hint unchanged; clearing the field resets it to zero fee and
                // zero received.
                String tixianAmount = s.toString().trim();
                if (!TextUtils.isEmpty(tixianAmount)) {
                    if (withdrawCashInfo != null) {
                        BigDecimal cashInputAmount;
                        try {
                            cashInputAmount = new BigDecimal(tixianAmount);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // calculateFee gets the amount as BigDecimal. Example: if it returns 2.00
                        // for an input of 100, the hint reads fee 2.00 and received 98.00.
                        BigDecimal feeAmount = MoneyUtil.calculateFee(withdrawCashInfo, cashInputAmount);
                        showFeeHint(feeAmount.toString(), cashInputAmount.toString());
                    }
                } else {
                    showFeeHint(defaultAmount, defaultAmount);
                }
            }
        });
        // The card row opens the card popup through onClick.
        ctl_select_card.setOnClickListener(this);
    }

    // Only RESULT_OK results reach the switch, so a cancelled camera, gallery, bind-card or
    // agreement screen changes nothing here.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case cameraRequestCode:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                LogUtils.log("tempPhotoPzFile返回结果");
                if (tempPhotoFile != null) {
                    try {
                        // The camera wrote straight into tempPhotoFile through EXTRA_OUTPUT, so
                        // that file is compressed under its own name.
                        compressAndUpload(tempPhotoFile, tempPhotoFile.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case galleryRequestCode:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                if (data != null) {
                    Uri tempUri = data.getData();
                    File tempFile = null;
                    // Destination copy inside imageDir, named from imageFileName or, when that is
                    // empty, from a millisecond stamp.
                    if (TextUtils.isEmpty(imageFileName)) {
                        tempFile = new File(imageDir, new Date().getTime() + ".jpg");
                    } else {
                        tempFile = new File(imageDir, imageFileName + ".jpg");
                    }
                    // The picked URI is resolved to a path through the MediaStore DATA column and
                    // copied into imageDir, so Luban works on a file the app owns.
                    final String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(tempUri,
                            filePathColumn, null, null, null);
                    if (cursor != null) {
                        try {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (cursor.moveToFirst() && columnIndex >= 0) {
                                String imagePath = cursor.getString(columnIndex);
                                tempFile = FileUtil.copyFile(imagePath, tempFile.getPath());
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    compressAndUpload(tempFile, tempFile.getName());
                }
                break;
            // Return from the bind-card screen opened by onSwitchComplete. It reloads the cards so
            // a newly bound card appears.
            case 100:
                myCardListPresenter.onStart(this);
                break;
            // Return from the agreement web page opened by buildAgreementSpan. Its flag decides
            // whether the agreement tick may be set.
            case 110:
                boolean isAgreementLook = data.getBooleanExtra("isAgreementLook", false);
                agreementRead = isAgreementLook;
                break;
        }
    }

    // Builds the output file from imageFileName, or from a millisecond stamp when that is empty,
    // and asks the camera app to write into it. The photo is picked up in onActivityResult under
    // cameraRequestCode.
    private void takePhoto() {
        if (!TextUtils.isEmpty(imageFileName)) {
            tempPhotoFile = new File(imageDir, imageFileName + ".jpg");
        } else {
            Date date = new Date();
            tempPhotoFile = new File(imageDir, date.getTime() + ".jpg");
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        // From API 24 a content URI from FileProvider (authority: package name plus
        // ".FileProvider") is used with a read grant. Older releases use a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".FileProvider", tempPhotoFile);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(tempPhotoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, cameraRequestCode);
    }

    // Sends the card, select type, ID number, both uploaded side file names and the expiry date.
    // showSaveCardImage handles the reply: on success it closes the popup and continues at
    // validateAndShowPassword.
    private void saveCardInfo() {
        params.clear();
        params.put("cardId", cardId);
        params.put("selectType", selectType);
        params.put("idCardNo", idCardNo);
        params.put("idCardHead", idCardHead);
        params.put("idCardCountry", idCardCountry);
        params.put("validityDate", validityDate);
        profitSaveCardImagePresenter.onMapResult(this, params);
    }

    // Called from Luban's success callback with the compressed file. The ID popup was only
    // dismissed, not dropped, when a side was tapped, so it is shown again dimmed. The image is
    // then stored for the current side and sent to OCR.
    private void onImageReady(File imgFile, Bitmap bitmap) {
        if (idCardPopup != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
            idCardPopup.showAtLocation(btn_tx, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//显示位置
        }
        if (ocrType == PORTRAIT_OCR) {  //身份证正面,头像面
            portraitFile = imgFile;
            portraitBitmap = bitmap;
        } else {
            emblemFile = imgFile;
            emblemBitmap = bitmap;
        }
        // The OCR reply goes to showUploadImageOcrResult, which decides whether this side is
        // accepted.
        uploadOcrImage();
    }

    // Dismissing the photo popup fires its dismiss listener, which restores full brightness and
    // drops it. A new file-name stem is then set for the picture about to be taken or copied.
    private void onPhotoSourceChosen(boolean isCamera) {
        if (photoPopup.isShowing()) {
            photoPopup.dismiss();
        }
        imageFileName = UserInfo.getUserInfo2SP().getAgentNo() + "_" + System.currentTimeMillis();
        if (isCamera) {
            requestCameraPermission();
        } else {
            requestGalleryPermission();
        }
    }

    // onPermissionsGranted and onRequestPermissionsResult route galleryRequestCode to
    // openGallery.
    protected void requestGalleryPermission() {
        if (!EasyPermissions.hasPermissions(mContext, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "允许APP访问相机相册权限：实现经图片或视频的取用与上传权限设置等功能", galleryRequestCode, PERMISSIONS);
        } else {
            //已有权限
            openGallery();
        }
    }

    // The permission callbacks route cameraRequestCode to takePhoto.
    protected void requestCameraPermission() {
        if (!EasyPermissions.hasPermissions(mContext, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "允许APP访问相机相册权限：实现人脸识别、活体认证、证件拍摄等功能", cameraRequestCode, PERMISSIONS);
        } else {
            //已有权限
            takePhoto();
        }
    }

    // ACTION_PICK limited to images. The result comes back under galleryRequestCode.
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        startActivityForResult(intent, galleryRequestCode);
    }

    // Needs passwordView, which exists only after a password dialog has been built. Setting
    // TYPE_NULL on et_money stops that field from raising the keyboard, and both windows are asked
    // to hide it.
    private void hideInputKeyboard() {
        et_money.setInputType(InputType.TYPE_NULL);
        InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//取消虚拟输入法
        imm1.hideSoftInputFromWindow(passwordView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//取消虚拟输入法
        imm2.hideSoftInputFromWindow(et_money.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Shared handler for the withdraw button, the all-amount link and the card row. Once the card
    // popup exists, it also handles that popup's cancel and add-card rows.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tx:
                submitWithdraw();
                break;
            // Adding a card needs both a security phone and a safe password. Otherwise the
            // security dialog points to the first missing one.
            case R.id.ctl_add_card:
                if (checkSafeSettings()) {
                    checkBindCardPresenter.onEmpty(SubsidyTXActivity.this);
                } else {
                    showSecuritySetting();
                }
                break;
            case R.id.tv_tixian_all:
                if (availableBalance == null) {
                    return;
                }
                // Fills in the whole available amount, and the TextWatcher then redraws the fee
                // hint. Focus is cleared and the keyboard hidden, then focusability is restored so
                // the field can still be edited.
                et_money.setText(MoneyUtils.format(availableBalance));
                et_money.setSelection(et_money.getText().length());
                et_money.clearFocus();
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                manager.hideSoftInputFromWindow(et_money.getWindowToken(), 0);
                et_money.setFocusable(true);
                et_money.setFocusableInTouchMode(true);
                break;
            case R.id.ctl_select_card:
                // Resets the ticks to the confirmed card, so a tap left unconfirmed last time
                // doesn't show as selected or get confirmed.
                pickedCard = null;
                for (MyCardInfo.DataBean data : cardList) {
                    data.setSelected(TextUtils.equals(cardId, data.getId()));
                }
                showBankCardPopup();
                break;
            // Cancel closes the popup without touching selectedCard or cardId.
            case R.id.tv_cancle:
                closeBankCardSelect();
                break;
            default:
                break;
        }
    }

    // First step of the withdraw button. It asks whether the card holder's ID images are already
    // on file, sending the selected card's account type (or the "2" default when no card is
    // selected), the card id and the select type. The reply lands in showAgentIdCardCheck.
    private void submitWithdraw() {
        params.clear();
        if (selectedCard != null) {
            accountType = selectedCard.getAccount_type();
        }
        params.put("accountType", accountType);
        params.put("cardId", cardId);
        params.put("selectType", selectType);
        settleCardCheckPresenter.onMapSubmit(SubsidyTXActivity.this, params);
    }

    // An empty reply is ignored and no card request is made from here. Otherwise the list is
    // cached for later launches and cards are requested with logos now available.
    @Override
    public void showBankInfoList(List<BankInfo.DataBean.BankInfoListBean> bankInfoList) {
        if (ListUtils.isEmpty(bankInfoList)) {
            return;
        }
        this.bankInfoList = bankInfoList;
        ShareDataStore.saveList(bankInfoList, "bankInfoList");
        myCardListPresenter.onStart(SubsidyTXActivity.this);
    }

    // Requests the cards each time the bank-info request reports it has finished.
    @Override
    public void hideBankInfoLoading() {
        myCardListPresenter.onStart(this);
    }

    // A null reply does nothing. A failure shows the server message and leaves the ID popup open
    // for another try.
    @Override
    public void showSaveCardImage(ProfitSaveCardImageInfo dataBean) {
        if (dataBean == null) {
            return;
        }
        if (dataBean.isSuccess()) {
            // Closing drops idCardPopup, so a later back press finishes the page instead of
            // closing a popup.
            closeIdCardPopup();
            validateAndShowPassword();
        } else {
            ToastUtils.showShort(dataBean.getMessage());
        }
    }

    @Override
    public void showCardList(List<MyCardInfo.DataBean> cardList) {
        // An empty list keeps the previous cards and selection. A card with status "1" is ticked,
        // shown and its id stored in cardId; without one, the first card is shown unless a card
        // was selected before. bankInfoList must be non-null here because icons are matched by
        // bank code.
        if (ListUtils.isEmpty(cardList)) {
            return;
        }
        this.cardList.clear();
        this.cardList.addAll(cardList);
        for (MyCardInfo.DataBean data : this.cardList) {
            if (TextUtils.equals("1", data.getStatus())) {
                data.setSelected(true);
                cardId = data.getId();
                selectedCard = data;
            }
            // When several bank entries share a code, the last match's logo wins.
            for (BankInfo.DataBean.BankInfoListBean bankInfo : bankInfoList) {
                if (TextUtils.equals(data.getBank_code(), bankInfo.getBankCode())) {
                    data.setIconUrl(bankInfo.getLogo());
                }
            }
        }
        if (selectedCard == null) {
            selectedCard = cardList.get(0);
        }
        // The logo loads only when a URL was matched; otherwise the previous icon stays.
        if (!TextUtils.isEmpty(selectedCard.getIconUrl())) {
            ImageLoader.loadImage(selectedCard.getIconUrl(), iv_bank_icon, R.drawable.default_bank_icon, R.drawable.default_bank_icon);
        }
        tv_accountInfo.setText(selectedCard.getBank_name() + "(" + CardUtils.abbreviateCardNo(selectedCard.getAccount_name()) + " " + selectedCard.getAccount_no() + ")");
        // The adapter exists only after the card popup has been opened once; until then the popup
        // picks up cardList when it is built.
        if (adapter != null) {
            adapter.replaceAll(this.cardList);
        }
    }

    // Reached only through validateAndShowPassword for account type "1". The reply is only logged,
    // and the password dialog opens whatever it holds.
    @Override
    public void showFunctionSwitch(String data) {
        LogUtils.log("showFunctionSwitch = " + data);
        showPasswordDialog();
    }

    // withdrawCashInfo is assigned before showBalance because that method reads its freeze and
    // adjustment fields.
    @Override
    public void showProfitPubData(WithdrawCashInfo dataBean) {
        if (dataBean == null) {
            return;
        }
        withdrawCashInfo = dataBean;
        // The server's available balance replaces the intent extra and becomes the upper bound in
        // validateAmount.
        availableBalance = MoneyUtils.format(withdrawCashInfo.getAvaliBalance().toString());
        LogUtils.log(TAG, withdrawCashInfo.toString());
        showBalance(availableBalance);
    }

    // Needs a non-null withdrawCashInfo. Draws the balance line and the frozen, pre-frozen and
    // adjustment rows, then resets the fee hint.
    private void showBalance(String realBalance) {
        SpannableStringBuilder balance = new SpanUtils().append("可提现金额:")
                .append(MoneyUtils.format(realBalance)).setForegroundColor(getResources().getColor(R.color.unify_txt_normal)).append("元").create();
        tv_txmoney.setText(balance);
        // The freeze rows are shown only for nonzero amounts, and nothing in this method sets them
        // back to hidden once shown.
        if (withdrawCashInfo.getFreeze_amount().compareTo(BigDecimal.ZERO) != 0) {
            SpannableStringBuilder builder = new SpanUtils().append("已冻结:")
                    .append(MoneyUtils.format(withdrawCashInfo.getFreeze_amount().toString())).setForegroundColor(getResources().getColor(R.color.unify_txt_normal)).append("元").create();
            tv_freezeAmount.setVisibility(View.VISIBLE);
            tv_freezeAmount.setText(builder);
        }
        if (withdrawCashInfo.getPre_freeze_amount().compareTo(BigDecimal.ZERO) != 0) {
            SpannableStringBuilder builder = new SpanUtils().append("预冻结金额:")
                    .append(MoneyUtils.format(withdrawCashInfo.getPre_freeze_amount().toString())).setForegroundColor(getResources().getColor(R.color.unify_txt_normal)).append("元").create();
            tv_preFreezeAmount.setVisibility(View.VISIBLE);
            tv_preFreezeAmount.setText(builder);
        }
        // The adjustment row needs both the show flag "1" and an amount above zero; otherwise it
        // is GONE.
        if ("1".equals(withdrawCashInfo.getPre_adjust_account_isShow()) && withdrawCashInfo.getPre_adjust_account().compareTo(BigDecimal.ZERO) > 0) {
            String prefix = " 待调账:";
            if (tv_freezeAmount.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tv_freezeAmount.getText().toString().trim()) ||
                    tv_preFreezeAmount.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tv_preFreezeAmount.getText().toString().trim())) {
                // Example: when a frozen or pre-frozen row shows text, the adjustment part starts
                // with a comma so it reads on from that row. Otherwise it starts with a space.
                prefix = ",  待调账:";
            }
            SpannableStringBuilder builder = new SpanUtils().append(prefix)
                    .append(MoneyUtils.format(withdrawCashInfo.getPre_adjust_account().toString()))
                    .setForegroundColor(getResources().getColor(R.color.unify_txt_normal)).append("元").create();
            tv_adjustAmount.setVisibility(View.VISIBLE);
            tv_adjustAmount.setText(builder);
        } else {
            tv_adjustAmount.setVisibility(View.GONE);
        }
        // The hint resets to zero even when the field already holds an amount; the next edit
        // recomputes it.
        showFeeHint(defaultAmount, defaultAmount);
    }

    // Shared entry point after the ID check or the ID upload. It copies the card shown into
    // cardId. Account type "1" outside select type "3" first queries a function switch, and that
    // reply opens the password dialog.
    private void validateAndShowPassword() {
        if (selectedCard == null) {
            showError("请选择提现银行卡");
            return;
        } else {
            cardId = selectedCard.getId();
        }
        if (!validateAmount()) {
            return;
        }
        String acctType = selectedCard == null ? "" : selectedCard.getAccount_type();
        if (!isThirdType() && TextUtils.equals(acctType, "1")) {
            functionSwitchPresenter.onComplete(this);
        } else {
            showPasswordDialog();
        }
    }

    // True only for select type "3", the case that skips the function switch.
    private boolean isThirdType() {
        if ("3".equals(selectType)) {
            return true;
        }
        return false;
    }

    // A non-null withdrawal reply opens the agreement dialog built from its agreement name, URL
    // and acqName.
    @Override
    public void showWithdrawDeposit(WithdrawDepositRsBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        showAgreementDialog(dataBean);
    }

    // The sign result text is shown as a plain message.
    @Override
    public void showSignAgreementResult(String data) {
        showError(data);
    }

    // Decides whether the ID popup is needed. Only a successful reply whose uploaded flag is
    // "false" opens it. A null or failed reply clears the flag, and any other successful reply
    // keeps the flag; both go straight to validateAndShowPassword.
    @Override
    public void showAgentIdCardCheck(SettleCardCheckAgentIdCardInfo dataBean) {
        if (dataBean == null) {
            uploadedFlag = "";
            validateAndShowPassword();
            return;
        }
        if (dataBean.isSuccess()) {
            uploadedFlag = dataBean.getData().getUploaded();
            if (TextUtils.equals("false", uploadedFlag)) {
                showIdCardDialog(dataBean.getMessage());
            } else {
                validateAndShowPassword();
            }
        } else {
            uploadedFlag = "";
            validateAndShowPassword();
        }
    }

    // Checks the OCR output for the current side before accepting it. A rejected photo leaves the
    // stored ID fields and the preview as they were, so that side can simply be taken again.
    @Override
    public void showUploadImageOcrResult(UploadImageOcrInfo dataBean) {
        if (dataBean == null) {
            return;
        }
        if (dataBean.isSuccess()) {
            // The portrait side needs both a name and an ID number. Only then are they kept, the
            // preview set and the side's file name recorded.
            if (ocrType == PORTRAIT_OCR) {
                if (TextUtils.isEmpty(dataBean.getData().getName()) || TextUtils.isEmpty(dataBean.getData().getIdCardNo())) {
                    showError("照片不正确或不清晰，请重新上传。");
                    return;
                }
                idCardName = dataBean.getData().getName();
                idCardNo = dataBean.getData().getIdCardNo();
                idCardFrontView.setImageBitmap(portraitBitmap);
                idCardFrontTip.setVisibility(View.GONE);
                idCardHead = dataBean.getData().getFileName();
            } else if (ocrType == EMBLEM_OCR) {
                // The emblem side needs validityPeriod to be exactly "yes". Empty means an
                // unreadable photo, and any other value is reported as an expired ID.
                if (TextUtils.isEmpty(dataBean.getData().getValidityPeriod())) {
                    showError("照片不正确或不清晰，请重新上传。");
                    return;
                }
                if (TextUtils.equals("yes", dataBean.getData().getValidityPeriod())) {
                    validityPeriod = dataBean.getData().getValidityPeriod();
                    validityDate = dataBean.getData().getValidityDate();
                } else {
                    showError("身份证已过期，请重新上传");
                    return;
                }
                idCardBackView.setImageBitmap(emblemBitmap);
                idCardBackTip.setVisibility(View.GONE);
                idCardCountry = dataBean.getData().getFileName();
            }
        } else {
            showError(dataBean.getMessage());
        }
    }

    // Compresses into imageDir under newFileName. Success passes the file and its decoded bitmap
    // to onImageReady; an error only shows a toast, so the user has to choose a picture again.
    private void compressAndUpload(File toUpFile, String newFileName) {
        try {
            LogUtils.log("Compress===========压缩前:" + toUpFile.getAbsolutePath());
            LogUtils.log("Compress===========压缩前 newFileName:" + newFileName);
            LogUtils.log("Compress===========压缩前:" + FileUtil.readBytes(toUpFile).length);
            // Files within Luban's ignoreBy threshold of 200 KB are left uncompressed. Alpha is
            // not preserved.
            Luban.with(SubsidyTXActivity.this).load(toUpFile)
                    .ignoreBy(200)
                    .setTargetDir(imageDir.getAbsolutePath())
                    .setFocusAlpha(false)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String s) {
                            // Empty paths and gif files skip compression.
                            return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        // Keeps the caller's name for the output, so a later shot with the same
                        // name lands on the same path.
                        @Override
                        public String rename(String filePath) {
                            return newFileName;
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onSuccess(File mCompressFile) {
                            try {
                                LogUtils.log("Compress====压缩后=======tempImagePath mCompressFile:" + mCompressFile.getAbsolutePath());
                                LogUtils.log("Compress====压缩后=======tempImagePath mCompressFile:" + FileUtil.readBytes(mCompressFile).length);
                                onImageReady(mCompressFile, BitmapFactory.decodeFile(mCompressFile.getAbsolutePath()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showLong("图片异常,请重试!");
                        }

                        @Override
                        public void onStart() {

                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWithdrawDepositMessage(String successinfo) {
        showError(successinfo);
        // RESULT_OK is set after a one-second delay so the message can be seen before the
        // page closes.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, 1000);
    }

    // Back on key-down always goes through closeIdCardPopup. That closes the ID popup when one
    // exists and finishes the page when none does, and the default back handling is not run.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            closeIdCardPopup();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onRecordClick(View view) {
        goActivity(WithdrawRecordAct.class);
    }

    // When no tick was moved since the popup opened, confirm only closes the popup.
    private void onCardConfirm(View view) {
        if (pickedCard != null) {
            selectedCard = pickedCard;
            cardId = selectedCard.getId();
            ImageLoader.loadImage(selectedCard.getIconUrl(), iv_bank_icon, R.drawable.default_bank_icon, R.drawable.default_bank_icon);
            tv_accountInfo.setText(selectedCard.getBank_name() + "(" + CardUtils.abbreviateCardNo(selectedCard.getAccount_name()) + " " + selectedCard.getAccount_no() + ")");
        }
        closeBankCardSelect();
    }

    // Only moves the tick to the tapped card; selectedCard, cardId and the displayed account
    // change on confirm.
    // If ID upload was required, the data captured for the previous card is cleared so it has to
    // be taken again.
    private void onCardItemClick(View view, int position, int index) {
        if (TextUtils.equals("false", uploadedFlag)) {
            clearIdCardInfo();
        }
        // index comes from the adapter and is used directly against cardList, the list the adapter
        // shows.
        pickedCard = cardList.get(index);
        for (MyCardInfo.DataBean data : cardList) {
            data.setSelected(TextUtils.equals(pickedCard.getId(), data.getId()));
        }
        adapter.notifyDataSetChanged();
    }

    // Resets every captured ID value, so the ID popup's confirm again demands both sides and OCR
    // runs again for the new card.
    private void clearIdCardInfo() {
        portraitFile = null;
        portraitBitmap = null;
        emblemFile = null;
        emblemBitmap = null;
        uploadedFlag = "";
        idCardName = "";
        idCardNo = "";
        idCardHead = "";  //证件人像面
        idCardCountry = "";   //证件国徽面
        validityPeriod = "";
        validityDate = "";  //失效日期
    }

    // Rules: profit data loaded, amount not empty and a number, amount strictly greater than the
    // fee, and amount not above availableBalance. Example: a fee of 2.00 rejects 2.00 and accepts
    // 2.01; with 70.00 available, 70.00 passes and 70.01 fails.
    private boolean validateAmount() {
        if (withdrawCashInfo == null) {
            showError("提现数据异常，请稍后重试！");
            return false;
        }
        String tmpAmount = et_money.getText().toString().trim();
        if (TextUtils.isEmpty(tmpAmount)) {
            showError("提现金额不能为空");
            return false;
        }
        BigDecimal cashInputAmount;
        try {
            cashInputAmount = new BigDecimal(tmpAmount);
        } catch (NumberFormatException e) {
            showError("请输入提现金额");
            return false;
        }
        BigDecimal feeAmount = MoneyUtil.calculateFee(withdrawCashInfo, cashInputAmount);
        if (feeAmount != null && !TextUtils.isEmpty(feeAmount.toString()) && Double.parseDouble(tmpAmount) <= Double.parseDouble(feeAmount.toString())) {
            showError("提现金额小于手续费");
            return false;
        }
        if (Double.parseDouble(tmpAmount) > Double.parseDouble(availableBalance)) {
            showError("输入金额超过可提现金额，请重新输入");
            return false;
        }

        return true;
    }

    // Target of the card popup's dismiss listener. closeBankCardSelect restores brightness and
    // drops the popup, so the next showBankCardPopup rebuilds it with a fresh adapter.
    private void closeBankCardSelectInternal() {
        closeBankCardSelect();
    }

    // Uses GONE rather than INVISIBLE so the layout closes up. The field's visibility also decides
    // whether the ID number is required and sent.
    private void setIdCardVisible(boolean visible) {
        if (visible) {
            tv_idcardhint.setVisibility(View.VISIBLE);
            et_idcard.setVisibility(View.VISIBLE);
        } else {
            tv_idcardhint.setVisibility(View.GONE);
            et_idcard.setVisibility(View.GONE);
        }
    }

    // The phone is checked before the password, so safeSettingType names the first missing item.
    // With no stored user info it returns true.
    private boolean checkSafeSettings() {
        if (UserInfo.getUserInfo2SP() != null) {
            if (!UserInfo.getUserInfo2SP().isHasSafePhone()) {
                safeSettingType = 0;
                return false;
            } else if (!UserInfo.getUserInfo2SP().isSafePassword()) {
                safeSettingType = 1;
                return false;
            }
        }
        return true;
    }

    @Override
    public void showSignAgreementError(String s) {
        showError(s);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //同意了某些权限可能不是全部
        if (requestCode == cameraRequestCode) {
            takePhoto();
        } else if (requestCode == galleryRequestCode) {
            openGallery();
        }
    }

    // Only a permanent denial offers the system settings dialog. A plain denial does nothing, so
    // the user can tap the source again.
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 用户不再提示
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("温馨提醒")
                    .setRationale("APP需要通过手机访问相册和相机权限设置，来实现图片或视频的取用与上传,证件拍摄等功能，否则无法正常使用，是否打开设置?")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .build()
                    .show();
        }
    }

    // Collects the permissions that came back denied, and opens the matching picker only when that
    // list is empty.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        if (requestCode == galleryRequestCode) {
            if (deniedPermissions.size() <= 0) {
                openGallery();
            }
        } else if (requestCode == cameraRequestCode) {
            if (deniedPermissions.size() <= 0) {
                takePhoto();
            }
        }
    }

    // Opens the bind-card screen under request 100, whose OK result reloads the card list, and
    // closes the card popup.
    @Override
    public void onSwitchComplete() {
        goActivityForResult(BindNewSettleCardAct.class, null, 100);
        closeBankCardSelect();
    }

    // Both flags reset every time the dialog is shown, so the agreement has to be read and ticked
    // again on each withdrawal.
    public void showAgreementDialog(WithdrawDepositRsBean.DataBean dataBean) {
        agreementRead = false;
        agreementChecked = false;
        dataBean.getAgreementName();
        dataBean.getAgreementUrl();
        final String acqName = dataBean.getAcqName();
        SpannedTextDialog dialog = SpannedTextDialog.create(mContext);
        dialog.setCustomLayout(R.layout.dialog_agreement_commom).setViewListener(new SpannedTextDialog.ViewCreatedListener() {
            @Override
            public void onViewCreated(View v) {
                TextView tvSubmit = v.findViewById(R.id.submit);
                TextView tvCancel = v.findViewById(R.id.cancel);
                Button bt_agreement = v.findViewById(R.id.bt_agreement);
                bt_agreement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unticking is always allowed. Ticking needs agreementRead, which is set
                        // when the web page opened from the agreement link returns.
                        if (agreementChecked) {
                            bt_agreement.setBackgroundResource(R.mipmap.icon_gx_normal);
                            agreementChecked = false;
                        } else {
                            if (!agreementRead) {
                                showError("请先阅读协议内容后再进行勾选");
                                return;
                            }
                            bt_agreement.setBackgroundResource(R.mipmap.icon_gx_select);
                            agreementChecked = true;
                        }
                    }
                });
                TextView tvAgreement = v.findViewById(R.id.tv_agreement_title);
                tvAgreement.setText(buildAgreementSpan(SubsidyTXActivity.this, dataBean));
                // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
                // highlight stops a coloured flash on tap.
                tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
                tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!agreementChecked) {
                            showError("请先阅读协议内容后再进行勾选");
                            return;
                        }
                        if (selectedCard == null) {
                            return;
                        }
                        dialog.dismiss();
                        // The dialog closes before signing. The card id comes from selectedCard at
                        // the moment submit is tapped.
                        withdrawSignAgreementPresenter.onPairValues(SubsidyTXActivity.this, selectedCard.getId(), acqName);
                    }
                });
            }
        }).show();
    }

    private SpannableStringBuilder buildAgreementSpan(Activity activity, WithdrawDepositRsBean.DataBean dataBean) {
        final String agreementName = dataBean.getAgreementName();
        final String agreementUrl = dataBean.getAgreementUrl();
        String name = "《" + agreementName + "》";
        return new SpanUtils()
                .append("我已阅读并同意")
                .setForegroundColor(activity.getResources().getColor(R.color.unify_text_color12))
                .setFontSize(14, true)
                .append(name)
                .setClickSpan(new ClickableSpan() {
                    // Left empty so no default link colour or underline is painted; the colour set
                    // right after the span applies instead.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {

                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // Throttled taps open the agreement web page under request 110, passing
                        // the current read flag; the page's result then updates agreementRead.
                        if (RapidClickUtil.isClickAllowed()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", agreementName);
                            bundle.putString("canps_query", agreementUrl);
                            bundle.putString("intent_flag", "canps_query");
                            bundle.putBoolean("isAgreementLook", agreementRead);
                            goActivityForResult(WebViewAgreementAct.class, bundle, 110);
                        }
                    }
                })
                .setForegroundColor(activity.getResources().getColor(R.color.unify_bg))
                .setFontSize(14, true)
                .create();
    }

    // Builds the popup once per lifetime, because closeIdCardPopup drops it. tipEx is therefore
    // applied only when the popup is built, and an empty tip falls back to the default
    // explanation.
    private void showIdCardDialog(String tipEx) {
        if (idCardPopup == null) {
            idCardDialogView = LayoutInflater.from(SubsidyTXActivity.this).inflate(R.layout.layout_bottom_add_idcard_dialog, null);
            RelativeLayout rl_idcard_zm = idCardDialogView.findViewById(R.id.rl_idcard_zm);
            RelativeLayout rl_idcard_fm = idCardDialogView.findViewById(R.id.rl_idcard_fm);
            TextView tv_tip = idCardDialogView.findViewById(R.id.tv_idcard_explain);
            idCardFrontView = idCardDialogView.findViewById(R.id.iv_idcard_zm);
            idCardBackView = idCardDialogView.findViewById(R.id.iv_idcard_fm);
            idCardFrontTip = idCardDialogView.findViewById(R.id.iv_idcard_zm_tig);
            idCardBackTip = idCardDialogView.findViewById(R.id.iv_idcard_fm_tig);
            // A server message replaces the default explanation text.
            if (!TextUtils.isEmpty(tipEx)) {
                tv_tip.setText(tipEx);
            } else {
                tv_tip.setText("根据相关要求，请上传结算卡持卡人身份证正反面照片后提现");
            }
            Button btn_cancle = idCardDialogView.findViewById(R.id.btn_cancle);
            Button btn_confirm = idCardDialogView.findViewById(R.id.btn_confirm);
            // Tapping a side records ocrType, then swaps this popup for the photo-source popup.
            // onImageReady brings this popup back once an image is ready.
            rl_idcard_zm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ocrType = PORTRAIT_OCR;
                    if (idCardPopup != null) {
                        idCardPopup.dismiss();
                    }
                    showPhotoPopup();
                }
            });
            rl_idcard_fm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ocrType = EMBLEM_OCR;
                    if (idCardPopup != null) {
                        idCardPopup.dismiss();
                    }
                    showPhotoPopup();
                }
            });
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeIdCardPopup();
                }
            });
            // Confirm needs both sides' uploaded file names from OCR before saveCardInfo runs.
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(idCardHead)) {
                        showError("请上传身份证人像面");
                        return;
                    }
                    if (TextUtils.isEmpty(idCardCountry)) {
                        showError("请上传身份证国徽面");
                        return;
                    }
                    saveCardInfo();
                }
            });

            getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
            // Neither focusable nor outside-touchable, so taps outside do not close it. It closes
            // through its buttons, the back key or the upload flow.
            idCardPopup = new PopupWindow(idCardDialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            idCardPopup.setBackgroundDrawable(new BitmapDrawable());
            idCardPopup.setFocusable(false);
            idCardPopup.setOutsideTouchable(false);
            idCardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    LogUtils.log("onDismiss");
                }
            });
            // Slides in from the bottom: the Y offset goes from one parent height to zero over 200
            // ms with acceleration. The photo and card popups use the same animation.
            idCardInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
            idCardInAnimation.setInterpolator(new AccelerateInterpolator());
            idCardInAnimation.setDuration(200);
        }
        // A popup already showing is dismissed first, so showAtLocation is never called on a
        // showing window.
        if (idCardPopup.isShowing()) {
            idCardPopup.dismiss();
        }
        idCardPopup.showAtLocation(btn_tx, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        idCardDialogView.startAnimation(idCardInAnimation);
    }

    // Camera and gallery rows both go through onPhotoSourceChosen with a flag for the source.
    private void showPhotoPopup() {
        if (photoPopup == null) {
            photoPopupView = LayoutInflater.from(SubsidyTXActivity.this).inflate(R.layout.item_popupview_news, null);
            RelativeLayout rl_xc = photoPopupView.findViewById(R.id.rl_photo);
            RelativeLayout rl_xj = photoPopupView.findViewById(R.id.rl_camera);
            TextView tv_close = photoPopupView.findViewById(R.id.tv_close);
            rl_xc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPhotoSourceChosen(false);
                }
            });
            rl_xj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPhotoSourceChosen(true);
                }
            });
            // Closing without picking a source drops this popup and brings the ID popup back
            // dimmed.
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePhotoPopup();
                    if (idCardPopup != null) {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 0.6f;
                        getWindow().setAttributes(lp);
                        idCardPopup.showAtLocation(btn_tx, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            });
            getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
            photoPopup = new PopupWindow(photoPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            photoPopup.setBackgroundDrawable(new BitmapDrawable());
            photoPopup.setFocusable(false);
            photoPopup.setOutsideTouchable(false);
            // Any dismissal runs closePhotoPopup, which restores brightness and drops the popup.
            photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    closePhotoPopup();
                }
            });
            photoInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
            photoInAnimation.setInterpolator(new AccelerateInterpolator());
            photoInAnimation.setDuration(200);
        }
        if (photoPopup.isShowing()) {
            photoPopup.dismiss();
        }
        photoPopup.showAtLocation(btn_tx, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        photoPopupView.startAnimation(photoInAnimation);
    }

    // Drops the popup and restores full brightness. With no popup it finishes the activity, which
    // is what back does when no ID popup is open.
    private void closeIdCardPopup() {
        if (idCardPopup != null) {
            idCardPopup.dismiss();
            idCardPopup = null;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        } else {
            finish();
        }
    }

    // Restores full window brightness and drops the popup so the next show rebuilds it.
    private void closePhotoPopup() {
        if (photoPopup != null) {
            photoPopup.dismiss();
            photoPopup = null;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }

    // Builds a new dialog each time. Cancel just closes it and sends nothing.
    private void showPasswordDialog() {
        passwordDialog = TextDialog.create(mContext);
        passwordDialog.setCustomLayout(R.layout.item_dialog_password).setViewListener(new TextDialog.ViewCreatedListener() {
            @Override
            public void onViewCreated(View v) {
                passwordView = v.findViewById(R.id.passwordView);
                passwordView.setPasswordListener(new PasswordView.PasswordListener() {

                    @Override
                    public void onPasswordComplete() {//输入密码完成后调用
                        // The dialog closes and the password is kept before the account query
                        // starts. That query's callback validates again and submits.
                        KeyboardUtils.hideSoftInput(SubsidyTXActivity.this, et_money);
                        if (passwordDialog != null) {
                            passwordDialog.dismiss();
                        }
                        password = passwordView.getPassword();
                        accountInfoQuery.query("224106");
                    }

                    @Override
                    public void onPasswordChange(String text) {

                    }

                    @Override
                    public void onPasswordInput(String password, boolean isComplete) {

                    }
                });
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (passwordDialog != null) {
                            passwordDialog.dismiss();
                        }
                    }
                });
            }
        }).show();
    }

    // The dialog is built once. Its listener is set again on every call, which is harmless because
    // it reads safeSettingType only when tapped.
    private void showSecuritySetting() {
        if (securityDialog == null) {
            securityDialog = SpannedTextDialog.create(this)
                    .setContent("为了您的资金安全\n请先完成安全设置后再进行新增\n\n")
                    .setGravity(Gravity.CENTER)
                    .setNegativeVisible(false)
                    .setPositiveText("立即设置");
        }
        // Opens the security settings screen when no security phone is set, and the safe password
        // screen when the password is missing.
        securityDialog.setListener(new SpannedTextDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick(View v) {
                Bundle bundle = new Bundle();
                if (safeSettingType == 0) {
                    ActivityNavigator.startActivity(mContext, SecuritySettingAct.class, bundle, 0);
                } else if (safeSettingType == 1) {
                    ActivityNavigator.startActivity(mContext, SetSafePassWordAct.class, bundle, 0);
                }
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });
        // Skips showing while the page is finishing or the dialog is already up.
        if (mContext == null || isFinishing() || securityDialog.isShowing()) {
            return;
        }
        securityDialog.show();
    }

    // Dismisses the popup, drops it so it will be rebuilt, and restores full brightness.
    private void closeBankCardSelect() {
        if (bankCardPopup != null) {
            bankCardPopup.dismiss();
            bankCardPopup = null;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }

    // Builds the card popup when none exists and, on every showing, refreshes its adapter from
    // cardList before sliding it in.
    private void showBankCardPopup() {
        if (bankCardPopup == null) {
            bankCardView = LayoutInflater.from(this).inflate(R.layout.layout_bank_card_select, null);
            TextView tv_cancle = bankCardView.findViewById(R.id.tv_cancle);
            TextView tv_confirm = bankCardView.findViewById(R.id.tv_confirm);
            CommonLinerRecyclerView listView = bankCardView.findViewById(R.id.listView);
            ConstraintLayout ctl_add_card = bankCardView.findViewById(R.id.ctl_add_card);
            // The adapter is built around cardList itself, so showCardList can refresh it with
            // replaceAll.
            adapter = new MyCardAdapter(mContext, cardList, R.layout.item_bank_card_select);
            listView.setAdapter(adapter);
            tv_cancle.setOnClickListener(this);
            tv_confirm.setOnClickListener(this);
            ctl_add_card.setOnClickListener(this);
            // This later setter replaces the activity listener set two lines up, so confirm goes
            // to onCardConfirm and never reaches onClick.
            tv_confirm.setOnClickListener(this::onCardConfirm);
            adapter.setOnItemClickListener(this::onCardItemClick);
            getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
            bankCardPopup = new PopupWindow(bankCardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            bankCardPopup.setBackgroundDrawable(new BitmapDrawable());
            bankCardPopup.setFocusable(false);
            bankCardPopup.setOutsideTouchable(false);
            bankCardPopup.setOnDismissListener(() -> closeBankCardSelectInternal());
            bankCardInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
            bankCardInAnimation.setInterpolator(new AccelerateInterpolator());
            bankCardInAnimation.setDuration(200);
        }
        adapter.replaceAll(cardList);
        if (bankCardPopup.isShowing()) {
            bankCardPopup.dismiss();
        }
        bankCardPopup.showAtLocation(btn_tx, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        bankCardView.startAnimation(bankCardInAnimation);
    }

    // Both arguments must parse as BigDecimal. Received equals amount minus fee. Example: "100"
    // and "2.00" give a hint of fee 2.00 and received 98.00 after MoneyUtils formatting.
    private void showFeeHint(String feeAmount, String cashInputAmount) {
        double resultFee = new BigDecimal(cashInputAmount).subtract(new BigDecimal(feeAmount)).doubleValue();
        String hint = String.format("提现手续费为%s元,到账金额为%s元", MoneyUtils.format(feeAmount), MoneyUtils.formatAmount(resultFee));
        SpannableStringBuilder string = new SpanUtils().append(hint)
                .setForegroundColor(getResources().getColor(R.color.unify_red_normal)).create();
        tv_hint.setText(string);
    }

    // Reads the "defaultStatus" and "retianAmount" extras. Only status "1" shows the retained row,
    // and only a non-empty amount writes its text.
    private void initDefaultStatus() {
        defaultStatus = getIntent().getExtras().getString("defaultStatus", "0");
        retainAmount = getIntent().getExtras().getString("retianAmount", "0");
        if (!TextUtils.isEmpty(defaultStatus) && TextUtils.equals(defaultStatus, "1")) {
            tv_txretentionmoney.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(retainAmount)) {
                SpannableStringBuilder tx_money = new SpanUtils().append("留存金额:")
                        .append(MoneyUtils.format(retainAmount)).setForegroundColor(getResources().getColor(R.color.unify_txt_normal)).append("元").create();
                tv_txretentionmoney.setText(tx_money);
            }
        } else {
            tv_txretentionmoney.setVisibility(View.INVISIBLE);
        }
    }

    // While the card popup shows, touches on the page are dropped before they reach its views. The
    // popup is its own window, so it still takes touches.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (bankCardPopup != null) {
            if (bankCardPopup != null && bankCardPopup.isShowing()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // Shows the ID-number field when the lookup fails or the agent has no ID number, and hides it
    // otherwise. A null result leaves the field as it was.
    private void queryAgentInfo() {
        String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        AgentQuery.builder().setTag("QueryAgentInfoByNoBuilder").setAgentId(agentNo).setCallBack(new AgentQuery.AgentQueryCallBack() {
            @Override
            public void onError(Object requestTag, String error) {
                setIdCardVisible(true);
            }

            @Override
            public void onSuccess(Object requestTag, AgentListData.QueryAgentInfoByNoResponse result) {
                if (result == null) {
                    return;
                }
                if (TextUtils.isEmpty(result.idCardNo)) {
                    setIdCardVisible(true);
                } else {
                    setIdCardVisible(false);
                }
            }
        }).build().query();
    }

    // Runs one of two gRPC calls on a channel from NetworkTaskManager. runOnChannel makes the
    // blocking call and returns its response, and onResult handles it; an unknown id returns null,
    // which onResult reports as a generic failure.
    protected void runNetworkTask(int taskId) {
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskid) {
                        WithdrawCashApiGrpc.WithdrawCashBlockingStub blockingStub = WithdrawCashApiGrpc.newBlockingStub(channel);
                        switch (taskid) {
                            // The withdrawal-info request carries only the agent number.
                            case getInfoTaskId:
                                WithdrawCashProto.GetWithdrawCashInfoRequest infoRequest = new WithdrawCashProto.GetWithdrawCashInfoRequest();
                                infoRequest.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                                return blockingStub.getWithdrawCashInfo(infoRequest);
                            case withdrawTaskId:
                                // The subsidy-withdrawal call gets a 20-second deadline on its own
                                // stub.
                                ActivityCenterGrpc.BlockingStub blockingStub2 = ActivityCenterGrpc.newBlockingStub(channel)
                                        .withDeadlineAfter(20, TimeUnit.SECONDS);
                                OutActivitySubsidiesBalanceRequest request = new OutActivitySubsidiesBalanceRequest();
                                String encrypt = "";
                                try {
                                    encrypt = PasswordEncryptor.encrypt(password);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                LogUtils.saveValue("safePassword", encrypt);
                                request.password = encrypt;//密码
                                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                                request.amount = et_money.getText().toString().trim();
                                request.subjectNoType = "224106";//账号类型
                                // The ID number goes out only while the field is visible, and an
                                // empty string otherwise.
                                request.idCardNo = et_idcard.getVisibility() == View.VISIBLE ? et_idcard.getText().toString().trim() : ""; //身份证号码
                                return blockingStub2.outActivitySubsidiesBalance(request);
                            default:
                                break;
                        }
                        return null;
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        if (result == null) {
                            showError("获取失败，请稍后重试");
                            return;
                        }
                        switch (taskId) {
                            case getInfoTaskId: //获取提现信息
                                WithdrawCashProto.GetWithdrawCashInfoResponse response = (WithdrawCashProto.GetWithdrawCashInfoResponse) result;
                                // A status that is not enabled shows its name and leaves
                                // withdrawCashInfo untouched.
                                if (!response.status.enabled) {
                                    showError(response.status.name);
                                    return;
                                }
                                // A fresh WithdrawCashInfo in which only the non-empty response
                                // fields are converted to BigDecimal. Empty ones are never set.
                                withdrawCashInfo = new WithdrawCashInfo();
                                if (!TextUtils.isEmpty(response.availBalance)) {
                                    withdrawCashInfo.setAvaliBalance(new BigDecimal(response.availBalance));
                                }
                                String rateType = response.rateType;
                                withdrawCashInfo.setRateType(rateType);
                                if (!TextUtils.isEmpty(response.singleNumAmount)) {
                                    withdrawCashInfo.setSingleNumAmount(new BigDecimal(response.singleNumAmount));
                                }
                                if (!TextUtils.isEmpty(response.rate)) {
                                    withdrawCashInfo.setRate(new BigDecimal(response.rate));
                                }
                                if (!TextUtils.isEmpty(response.capping)) {
                                    withdrawCashInfo.setCapping(new BigDecimal(response.capping));
                                }
                                if (!TextUtils.isEmpty(response.safeLine)) {
                                    withdrawCashInfo.setSafeLine(new BigDecimal(response.safeLine));
                                }
                                if (!TextUtils.isEmpty(response.ladder1Rate)) {
                                    withdrawCashInfo.setLadder1Rate(new BigDecimal(response.ladder1Rate));
                                }
                                if (!TextUtils.isEmpty(response.ladder1Max)) {
                                    withdrawCashInfo.setLadder1Max(new BigDecimal(response.ladder1Max));
                                }
                                if (!TextUtils.isEmpty(response.ladder2Rate)) {
                                    withdrawCashInfo.setLadder2Rate(new BigDecimal(response.ladder2Rate));
                                }
                                if (!TextUtils.isEmpty(response.ladder2Max)) {
                                    withdrawCashInfo.setLadder2Max(new BigDecimal(response.ladder2Max));
                                }
                                if (!TextUtils.isEmpty(response.ladder3Rate)) {
                                    withdrawCashInfo.setLadder3Rate(new BigDecimal(response.ladder3Rate));
                                }
                                if (!TextUtils.isEmpty(response.ladder3Max)) {
                                    withdrawCashInfo.setLadder3Max(new BigDecimal(response.ladder3Max));
                                }
                                if (!TextUtils.isEmpty(response.ladder4Rate)) {
                                    withdrawCashInfo.setLadder4Rate(new BigDecimal(response.ladder4Rate));
                                }
                                if (!TextUtils.isEmpty(response.ladder4Max)) {
                                    withdrawCashInfo.setLadder4Max(new BigDecimal(response.ladder4Max));
                                }
                                LogUtils.log(TAG, withdrawCashInfo.toString());
                                showBalance(availableBalance);
                                break;
                            case withdrawTaskId:
                                OutActivitySubsidiesBalanceResponse subsidyOutResponse = (OutActivitySubsidiesBalanceResponse) result;
                                CommonProto.ResultStatus status = subsidyOutResponse.status;
                                // A status that is not enabled shows its name in the tip dialog
                                // and leaves the page open. Otherwise the message shows, and the
                                // page closes with RESULT_OK one second later.
                                if (!status.enabled) {
                                    tipMsgDialog.showMessage(subsidyOutResponse.status.name);
                                    tipMsgDialog.show();
                                } else {
                                    showError(status.name);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1000);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }


    // Sends the current side's compressed file path, the agent number as userNo and an ocrType
    // label for that side. showUploadImageOcrResult receives the reply.
    private void uploadOcrImage() {
        try {
            params.clear();
            String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
            params.put("userNo", agentNo);
            if (ocrType == PORTRAIT_OCR) {
                params.put("ocrType", "idCardPortrait");
                if (portraitFile != null) {
                    params.put("file", portraitFile.getAbsolutePath());
                }
            } else if (ocrType == EMBLEM_OCR) {
                params.put("ocrType", "idCardNationalEmblem");
                if (emblemFile != null) {
                    params.put("file", emblemFile.getAbsolutePath());
                }
            }
            uploadImageOcrPresenter.onMapUpdate(this, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
