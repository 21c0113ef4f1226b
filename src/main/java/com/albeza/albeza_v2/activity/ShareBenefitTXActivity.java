/*
 * Runs a withdrawal screen. It loads the available balance and fee settings, the user's settlement
 * cards and bank logos, then lets the user pick a card, enter an amount and confirm with a safety
 * password, sometimes after an ID-card photo upload and an agreement signing. Requests go out
 * through the bound presenters, and the view callbacks implemented here take the answers and chain
 * the steps. The withdraw button runs submitWithdraw(true); the ID-card check answer either opens
 * the ID-card popup or calls submitWithdraw(false), which opens the password dialog. Shared fields
 * such as selectedCard, cardId, selectType, withdrawInfo and requestParams carry state between
 * these steps, and three bottom popups (card list, ID card, photo source) dim the window while
 * they are open.
 */
package com.albeza.albeza_v2.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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

import app.rpc.AgentListData;
import app.rpc.WithdrawCashApiGrpc;
import app.rpc.WithdrawCashProto;
import app.rpc.CommonProto;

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
import com.albeza.albeza_v2.utils2.RapidClickUtil;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.model.WithdrawCashInfo;
import com.albeza.albeza_v2.mvp.ui.act.home.WebViewAgreementAct;
import com.albeza.albeza_v2.mvp.ui.act.me.BindNewSettleCardAct;
import com.albeza.albeza_v2.mvp.ui.act.me.WithdrawRecordAct;
import com.albeza.albeza_v2.remote.AgentQuery;
import com.albeza.albeza_v2.crypto.PasswordEncryptor;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.CardUtils;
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

import com.albeza.albeza_v2.util.LogUtils;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 分享提现
 */

@RequiresPresenter(presenter = {WithdrawPresenter.class, MyCardListPresenter.class, BankInfoListPresenter.class,
        CheckBindCardPresenter.class, ProfitPubDataPresenter.class,
        FunctionSwitchPresenter.class, WithdrawSignAgreementPresenter.class,
        SettleCardCheckAgentIdCardImagePresenter.class, UploadImageOcrPresenter.class,
        ProfitSaveCardImagePresenter.class})

public class ShareBenefitTXActivity extends BaseMvpActivity implements MyCardListView, WithdrawDepositView,
        BankInfoListView, FunctionSwitchPageView, ProfitPubDataView, FunctionSwitchView, WithdrawSignAgreementView,
        SettleCardCheckAgentIdCardView, UploadImageOcrView, ProfitSaveCardImageView,
        View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private static final String TAG = ShareBenefitTXActivity.class.getSimpleName();
    //获取相机，相册权限
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    // ButterKnife fills these view fields when binding runs; until then they are null, so field
    // initializers must not use them.
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;
    // Besides starting a withdrawal, this button is the anchor view for every bottom popup's
    // showAtLocation.
    @BindView(R.id.btn_tx)
    Button btn_tx;//提现按钮
    @BindView(R.id.tv_tixian_all)
    TextView tv_tixian_all;//全部提现
    @BindView(R.id.tv_txmoney)
    TextView tv_txmoney;//可提现金额
    @BindView(R.id.tv_preFreezeAmount)
    TextView tv_preFreezeAmount;//预冻结金额
    @BindView(R.id.tv_freezeAmount)
    TextView tv_freezeAmount;//冻结金额
    @BindView(R.id.tv_adjustAmount)
    TextView tv_adjustAmount;//待调账金额
    // Rewritten by showFeeHint after each amount edit and whenever balance data is displayed.
    @BindView(R.id.tv_hint)
    TextView tv_hint;//手续费提示
    //选择银行卡相关信息
    @BindView(R.id.ctl_select_card)
    LinearLayout ctl_select_card;
    // Shows the committed card as bank name, then the abbreviated account name and the account
    // number in parentheses; set by showCardList and onCardPicked.
    @BindView(R.id.tv_accountInfo)
    TextView tv_accountInfo;
    // The amount text is read again at each step (validation, password completion, cash-out
    // request) rather than stored once.
    @BindView(R.id.et_money)
    EditText et_money;//提现金额
    // Visibility of this field decides both whether submitWithdraw demands an ID number and
    // whether loadWithdrawData sends one; queryAgentInfo switches it.
    @BindView(R.id.et_idcard)
    EditText et_idcard;//身份证号
    @BindView(R.id.tv_idcardhint)
    TextView tv_idcardhint;//身份证号

    // These presenter fields correspond one to one with the ten classes listed in
    // @RequiresPresenter.
    @BindPresenter
    WithdrawPresenter withdrawPresenter;

    // Loads the user's own card list; it is started only after bank info is available, see
    // initView and showBankInfoList.
    @BindPresenter
    MyCardListPresenter bankListPresenter;
    @BindPresenter
    BankInfoListPresenter bankInfoListPresenter;
    @BindPresenter
    CheckBindCardPresenter checkBindCardPresenter;
    @BindPresenter
    ProfitPubDataPresenter profitPubDataPresenter;
    @BindPresenter
    FunctionSwitchPresenter functionSwitchPresenter;//功能开关
    @BindPresenter
    WithdrawSignAgreementPresenter signAgreementPresenter;//签约
    @BindPresenter
    SettleCardCheckAgentIdCardImagePresenter settleCardCheckPresenter;//校验身份证
    @BindPresenter
    UploadImageOcrPresenter ocrPresenter;//上传身份证
    @BindPresenter
    ProfitSaveCardImagePresenter idCardInfoPresenter;//保存身份证人像面、国徽面

    //选卡弹窗内容
    private View cardSelectView;
    // Built lazily by showCardSelectPopup and set back to null by dismissCardSelectPopup, so each
    // opening after a dismissal inflates a fresh view and adapter.
    private PopupWindow cardSelectPopup;
    private TranslateAnimation cardSelectAnimation;
    // Exists only after the first showCardSelectPopup, which is why showCardList checks it for
    // null before refreshing.
    private MyCardAdapter cardAdapter;

    // Task ids are compile-time constants because loadWithdrawData uses them as switch case
    // labels; queryTaskId selects the balance query and submitTaskId the cash-out call.
    private final int queryTaskId = 1002;
    private final int submitTaskId = 1003;
    //接口请求参数
    private Map<String, Object> requestParams = new HashMap<>();
    // Plain password last entered in the password dialog; it is encrypted right before each use in
    // a request.
    private String safePassword = ""; //安全密码
    // Balance and fee settings; null until showProfitPubData or the query task sets it, and until
    // then submitWithdraw refuses and the amount watcher does nothing.
    private WithdrawCashInfo withdrawInfo = null;
    //银行卡信息列表
    private List<MyCardInfo.DataBean> cardList = new ArrayList<>();
    // Set by isSafeSettingComplete just before showSafeSettingDialog runs; the dialog button acts
    // only on 0 and 1, so -1 makes it do nothing.
    private int safeSettingType = -1; //0-未设置安全手机，1-未设置安全密码
    // Reassigned each time the password dialog builds its view; read when the password completes.
    private PasswordView passwordView;
    // A new dialog is created on every showPasswordDialog call, replacing this reference.
    private TextDialog passwordDialog;//密码弹框
    // Used to show the failure text of a cash-out response in loadWithdrawData.
    private TipMsgDialog loadingDialog;
    // Zero amount fed to showFeeHint as both fee and money when there is no amount, giving a zero
    // fee and a zero payout in the hint.
    private String defaultFeeText = "0.00";
    private SpannedTextDialog safeSettingDialog;
    // Id of the committed card sent with requests; "-1" until a card list or a popup selection
    // sets it, and refreshed from selectedCard in submitWithdraw.
    private String cardId = "-1";
    // Withdrawal kind read from the launch bundle in initView; the value "3" turns on the special
    // card rules in isSpecialSelectType.
    private String selectType = "1";
    //本次提现金额
    private String withdrawAmount = "";
    //选择的卡对象
    private MyCardInfo.DataBean selectedCard;

    // Read from the bundle only when selectType is "3"; used in the title and in the card
    // rejection message.
    private String titleContent = "";
    private String extraText = "";
    // Tentative choice made by tapping a row in the card popup; it becomes selectedCard only when
    // onCardPicked confirms it.
    private MyCardInfo.DataBean pickedCard = null;
    //协议相关信息
    private boolean agreementRead = false;
    // Checkbox state in the agreement dialog; it can only turn true once agreementRead is set, and
    // the submit button requires it.
    private boolean agreementChecked = false;
    // Fallback account type for the ID-card check; overwritten from selectedCard whenever a card
    // is selected at check time.
    private String accountType = "2";

    //身份证弹窗相关信息
    private PopupWindow idCardPopup;
    private View idCardPopupView;
    private TranslateAnimation idCardAnimation;
    // These image and tip views live inside the ID-card popup view and are reassigned whenever
    // that popup is rebuilt.
    private CustomRoundAngleImageView idCardFrontImage;
    private CustomRoundAngleImageView idCardBackImage;
    private ImageView idCardFrontTip;
    private ImageView idCardBackTip;

    //跳转标记
    private final int cameraRequestCode = 10;
    // Request codes serve both startActivityForResult and the permission requests, and are
    // constants so onActivityResult can switch on them; the camera code above is the other one.
    private final int albumRequestCode = 20;
    // Created in initView; camera photos, album copies and compressed images are all written here.
    private File cacheDir = null;
    // Where the camera app is asked to write its picture; onActivityResult compresses this file
    // after a successful capture.
    private File tempPhotoFile = null;
    // These side markers are compared by reference (==) with ocrSide, so ocrSide must always be
    // assigned from these fields, never from an equal string built elsewhere.
    private static String idCardPortraitType = "9"; //身份证人像面
    private static String idCardNationalEmblemType = "10"; //身份证国徽面
    // Side of the ID card being photographed; set by the popup's two tiles and read when storing,
    // uploading and applying the OCR result.
    private String ocrSide = "";
    // Agent number plus current milliseconds, set in onPhotoSourceChosen; names both the camera
    // file and the album copy, with a timestamp name used when it is empty.
    private String photoNamePrefix = "";
    // Compressed file and decoded bitmap per side, stored by onImageCompressed; each bitmap is
    // shown only once OCR accepts that side.
    private File idCardFrontFile = null;
    private Bitmap idCardFrontBitmap = null;
    private File idCardBackFile = null;
    private Bitmap idCardBackBitmap = null;

    //照片来源选择弹窗内容
    private PopupWindow photoPopup;
    private View photoPopupView;
    private TranslateAnimation photoPopupAnimation;
    // The uploaded flag from the last ID-card check; the text "false" means photos are still
    // required, and it also makes a card row tap reset all ID-card data.
    private String idCardCheckFlag = "";
    //上传上来的身份证相关信息
    private String ocrName = "";
    // ID number read by OCR from the portrait side and sent by submitIdCardInfo; distinct from the
    // number typed into et_idcard.
    private String idCardNo = "";
    // Server-side file names returned by OCR; the popup's confirm button requires both before
    // submitIdCardInfo sends them.
    private String idCardHeadFileName = "";
    private String idCardNationalFileName = "";
    private String validityPeriodFlag = "";
    // Validity date read from the emblem side; sent by submitIdCardInfo.
    private String validityDate = "";
    // Bank metadata used to attach logos to cards by bank code; loaded from ShareDataStore or from
    // bankInfoListPresenter.
    private List<BankInfo.DataBean.BankInfoListBean> bankInfoList;


    //1.展示银行卡选择弹层
    private void showCardSelectPopup() {
        // The popup and its adapter are built once per popup lifetime; creation also dims the
        // activity window to 0.6 alpha, which dismissCardSelectPopup restores to 1.
        if (cardSelectPopup == null) {
            cardSelectView = LayoutInflater.from(this).inflate(R.layout.layout_bank_card_select, null);
            TextView tv_cancle = (TextView) cardSelectView.findViewById(R.id.tv_cancle);
            TextView tv_confirm = (TextView) cardSelectView.findViewById(R.id.tv_confirm);
            CommonLinerRecyclerView ixrcv_card = (CommonLinerRecyclerView) cardSelectView.findViewById(R.id.listView);
            ConstraintLayout ctl_add_card = (ConstraintLayout) cardSelectView.findViewById(R.id.ctl_add_card);
            cardAdapter = new MyCardAdapter(mContext, cardList, R.layout.item_bank_card_select);
            ixrcv_card.setAdapter(cardAdapter);
            //事件监听
            tv_cancle.setOnClickListener(this);
            tv_confirm.setOnClickListener(this);
            ctl_add_card.setOnClickListener(this);
            // A view holds one click listener, so this lambda replaces the one set two lines above
            // and confirm clicks go to onCardPicked.
            tv_confirm.setOnClickListener((v) -> onCardPicked(v));
            cardAdapter.setOnItemClickListener((view, type, position) -> onCardItemSelected(view, type, position));

            getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
            p.alpha = 0.6f;
            getWindow().setAttributes(p);     //设置生效
            cardSelectPopup = new PopupWindow(cardSelectView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //是否具有获取焦点的能力
            cardSelectPopup.setBackgroundDrawable(new BitmapDrawable());
            // Not focusable and not outside-touchable, so touches outside do not close it;
            // dispatchTouchEvent also blocks the activity window while it shows.
            cardSelectPopup.setFocusable(false);
            cardSelectPopup.setOutsideTouchable(false);
            // Every dismissal, including ones the popup starts itself, goes through
            // dismissCardSelectPopup, so the window alpha is restored and the popup is rebuilt
            // next time.
            cardSelectPopup.setOnDismissListener(() -> onCardSelectDismiss());
            // Slides the popup content up from one parent height below to its resting place over
            // 200 ms.
            cardSelectAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0);
            cardSelectAnimation.setInterpolator(new AccelerateInterpolator());
            cardSelectAnimation.setDuration(200);
        }
        //布局中部分内容参数设置
        if (!ListUtils.isEmpty(cardList)) {
            //对公提现时默认选中对公账户的卡
            if (!TextUtils.isEmpty(selectType) && isSpecialSelectType()) {
                // For selectType "3" the first card with account type "1" is preselected,
                // replacing any earlier choice; if none exists, the previous selectedCard and
                // cardId stay.
                for (MyCardInfo.DataBean data : cardList) {
                    if ("1".equals(data.getAccount_type())) {
                        selectedCard = data;
                        break;
                    }
                }
                if (selectedCard != null) {
                    cardId = selectedCard.getId();
                }
            } else {
                //初始化选中卡
                if (selectedCard == null) {
                    // Outside the special case an existing selection is kept, and only a missing
                    // one falls back to the first card.
                    selectedCard = cardList.get(0);
                    cardId = selectedCard.getId();
                }
            }
            // Row flags are synced so only rows whose id equals cardId are marked; while nothing
            // is selected the flags are left untouched.
            for (MyCardInfo.DataBean data : cardList) {
                if (selectedCard != null && !TextUtils.isEmpty(cardId)) {
                    data.setSelected(TextUtils.equals(data.getId(), cardId));
                }
            }
        }
        // replaceAll runs even when the list is empty, so the adapter always mirrors cardList.
        cardAdapter.replaceAll(cardList);
        if (cardSelectPopup.isShowing()) {
            cardSelectPopup.dismiss();
        }
        cardSelectPopup.showAtLocation(btn_tx, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        cardSelectView.startAnimation(cardSelectAnimation);
    }

    //提示安全信息
    private void showSafeSettingDialog() {
        // The dialog is built once and kept; its listener is attached on each call and reads
        // safeSettingType at click time.
        if (safeSettingDialog == null) {
            safeSettingDialog = SpannedTextDialog.create(this)
                    .setContent("为了您的资金安全\n请先完成安全设置后再进行新增\n\n")
                    .setGravity(Gravity.CENTER)
                    .setNegativeVisible(false)
                    .setPositiveText("立即设置");
        }
        safeSettingDialog.setListener(new SpannedTextDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick(View v) {
                // 0 opens the safe-phone setup and 1 the safe-password setup, matching the order
                // isSafeSettingComplete checks; other values do nothing.
                switch (safeSettingType) {
                    case 0:
                        //未设置安全手机
                        ActivityNavigator.startActivity(mContext, SecuritySettingAct.class, null, 0);
                        break;
                    case 1:
                        //未设置安全密码
                        ActivityNavigator.startActivity(mContext, SetSafePassWordAct.class, null, 0);
                        break;
                }
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });
        // Showing is skipped when the activity is finishing or the dialog is already up, so it is
        // never shown twice.
        if (mContext != null && !isFinishing() && !safeSettingDialog.isShowing()) {
            safeSettingDialog.show();
        }
    }

    //检测校验，进行前置操作
    private void submitWithdraw(boolean isCheck) {
        // First stage of the withdrawal: checks run in order, and the first failing one shows a
        // message and stops. With isCheck true a passing request goes to the ID-card check; with
        // false it goes straight to the password dialog.
        if (selectedCard == null) {
            showError("请选择提现银行卡");
            return;
        }
        // cardId is refreshed from selectedCard so every later request uses the committed card.
        cardId = selectedCard.getId();
        if (withdrawInfo == null) {
            showError("提现数据异常，请稍后重试！");
            return;
        }
        String inputStr = et_money.getText().toString().trim();
        if (TextUtils.isEmpty(inputStr)) {
            showError("提现金额不能为空");
            return;
        }
        // The amount text must be a plain decimal number; anything else, such as a lone ".", is
        // refused.
        BigDecimal inputMoney;
        try {
            inputMoney = new BigDecimal(inputStr);
        } catch (NumberFormatException e) {
            showError("请输入提现金额");
            return;
        }
        //手续费计算
        BigDecimal fee = MoneyUtil.calculateFee(withdrawInfo, inputMoney);
        // An amount that does not exceed the fee is refused: with a fee of 2, "2" and "1.5" fail
        // while "2.01" passes. A null fee skips this check.
        if (fee != null && !TextUtils.isEmpty(fee.toString()) && Double.parseDouble(inputStr) <= Double.parseDouble(fee.toString())) {
            showError("提现金额小于手续费");
            return;
        }
        //大于金额时提示
        if (Double.parseDouble(inputStr) > Double.parseDouble(withdrawInfo.getAvaliBalance().toString())) {
            // Amounts above the available balance are refused next: with 100.00 available, 100.01
            // fails and 100.00 passes.
            showError("提现金额超过可提现金额");
            return;
        }
        //是否显示了身份证布局
        if (et_idcard.getVisibility() == View.VISIBLE) {
            //显示身份证的布局  输入身份证号
            String idCardNo = et_idcard.getText().toString().trim();
            // The local idCardNo shadows the OCR field of the same name; only emptiness of the
            // typed value is checked here, and loadWithdrawData reads the field again.
            if (TextUtils.isEmpty(idCardNo)) {
                showError("请输入身份证号！");
                return;
            }
        }
        // For other select types a card of account type "1" takes a separate path: the function
        // switch presenter is consulted and showFunctionSwitch opens the password dialog,
        // bypassing the ID-card check.
        String accountType = (selectedCard == null ? "" : selectedCard.getAccount_type());
        if (!isSpecialSelectType() && TextUtils.equals(accountType, "1")) {
            //检查功能开关
            functionSwitchPresenter.onComplete(this);
            return;
        }
        //检查身份证
        if (isCheck) {
            // The check's answer, handled in showAgentIdCardCheck, either opens the ID-card popup
            // or calls back here with isCheck false.
            requestAgentCardCheck();
        } else {
            showPasswordDialog();
        }
    }

    /**
     * 安全设置判断，顺序为：安全手机 - 安全密码
     */
    private boolean isSafeSettingComplete() {
        // A missing stored user counts as complete. Otherwise the safe phone is checked before the
        // safe password, and the first gap is recorded in safeSettingType for
        // showSafeSettingDialog.
        if (UserInfo.getUserInfo2SP() != null) {
            if (!UserInfo.getUserInfo2SP().isHasSafePhone()) {
                safeSettingType = 0;
                return false;
            }
            if (!UserInfo.getUserInfo2SP().isSafePassword()) {
                safeSettingType = 1;
                return false;
            }
        }
        return true;
    }

    //重置身份证弹窗中的内容
    private void resetIdCardData() {
        // Clears both photo sides and all OCR results, so the confirm button in the ID-card popup
        // will again demand both uploads; the popup's image views are left as they are.
        idCardFrontFile = null;
        idCardFrontBitmap = null;
        idCardBackFile = null;
        idCardBackBitmap = null;
        idCardCheckFlag = "";
        ocrName = "";
        idCardNo = "";
        idCardHeadFileName = "";
        idCardNationalFileName = "";
        validityPeriodFlag = "";
        validityDate = "";
    }


    //弹窗相关东西
    private void dismissIdCardPopup() {
        // Besides closing the ID-card popup and undimming the window, this is the back action:
        // when no ID-card popup exists it finishes the activity. Nulling the field makes the next
        // showIdCardPopup rebuild the popup.
        if (idCardPopup != null) {
            idCardPopup.dismiss();
            idCardPopup = null;
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.alpha = 1f;
            getWindow().setAttributes(p);
        } else {
            finish();
        }
    }

    // Closing also nulls the field, which lets dispatchTouchEvent pass touches to the activity
    // again and makes the next showCardSelectPopup rebuild.
    private void dismissCardSelectPopup() {
        if (cardSelectPopup != null) {
            cardSelectPopup.dismiss();
            cardSelectPopup = null;
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.alpha = 1f;
            getWindow().setAttributes(p);
        }
    }

    // Also used as the photo popup's own dismiss listener, so every way of closing it restores
    // full window alpha and forces a rebuild next time.
    private void dismissPhotoPopup() {
        if (photoPopup != null) {
            photoPopup.dismiss();
            photoPopup = null;
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.alpha = 1f;
            getWindow().setAttributes(p);
        }
    }

    //查询代理商信息，决定是否显示身份证号输入
    private void queryAgentInfo() {
        // Reads the agent number from stored user info and asks AgentQuery about it. An empty
        // agentFlag or an error shows the ID-number field, a non-empty flag hides it, and a null
        // result leaves it as it is.
        String ownAgentNo = UserInfo.getUserInfo2SP().getAgentNo();
        AgentQuery.builder().setTag("QueryAgentInfoByNoBuilder")
                .setAgentId(ownAgentNo)
                .setCallBack(new AgentQuery.AgentQueryCallBack() {
                    @Override
                    public void onSuccess(Object tag, AgentListData.QueryAgentInfoByNoResponse result) {
                        if (result == null)
                            return;
                        if (TextUtils.isEmpty(result.agentFlag)) {
                            setIdCardVisible(true);
                        } else {
                            setIdCardVisible(false);
                        }
                    }

                    @Override
                    public void onError(Object tag, String result) {
                        setIdCardVisible(true);
                    }
                })
                .build().query();
    }

    // Sends the ID-card check for the committed card; the account type comes from selectedCard,
    // falling back to the accountType field when none is selected. requestParams is shared by
    // several requests, so it is cleared first.
    private void requestAgentCardCheck() {
        requestParams.clear();
        if (selectedCard != null) {
            accountType = selectedCard.getAccount_type();
        }
        requestParams.put("accountType", accountType);
        requestParams.put("cardId", cardId);
        requestParams.put("selectType", selectType);
        settleCardCheckPresenter.onMapSubmit(this, requestParams);
    }

    // Builds the consent text followed by the agreement name in 《》 as a tappable link. Tapping
    // opens WebViewAgreementAct with request code 110, passing the current read state;
    // onActivityResult stores the returned isAgreementLook in agreementRead, which unlocks the
    // checkbox.
    private SpannableStringBuilder buildAgreementSpan(final Activity activity, final WithdrawDepositRsBean.DataBean data) {
        final String agreementName = data.getAgreementName();
        final String agreementUrl = data.getAgreementUrl();
        String title = "《" + agreementName + "》";
        return new SpanUtils().append("我已阅读并同意")
                .setForegroundColor(activity.getResources().getColor(R.color.unify_text_color12))
                .setFontSize(14, true)
                .append(title)
                .setClickSpan(new ClickableSpan() {
                    // The empty override keeps ClickableSpan from applying its default link colour
                    // and underline, so the colour set by SpanUtils shows.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // Rapid repeat taps are dropped so the agreement page opens once.
                        if (!RapidClickUtil.isClickAllowed()) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("title", agreementName);
                        bundle.putString("canps_query", agreementUrl);
                        bundle.putString("intent_flag", "canps_query");
                        bundle.putBoolean("isAgreementLook", agreementRead);
                        goActivityForResult(WebViewAgreementAct.class, bundle, 110);
                    }
                }).setForegroundColor(activity.getResources().getColor(R.color.unify_bg)).setFontSize(14, true)
                .create();
    }

    // Uploads the compressed image of the side named by ocrSide, sending userNo, an ocrType label
    // and the local file path. If that side's file is null the request goes without a file, and if
    // ocrSide matches neither marker it goes without an ocrType. An exception is printed and the
    // request is not sent.
    private void uploadOcrImage() {
        try {
            requestParams.clear();
            String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
            requestParams.put("userNo", agentNo);
            if (ocrSide == idCardPortraitType) {
                requestParams.put("ocrType", "idCardPortrait");
                if (idCardFrontFile != null)
                    requestParams.put("file", idCardFrontFile.getAbsolutePath());
            } else if (ocrSide == idCardNationalEmblemType) {
                requestParams.put("ocrType", "idCardNationalEmblem");
                if (idCardBackFile != null)
                    requestParams.put("file", idCardBackFile.getAbsolutePath());
            }
            ocrPresenter.onMapUpdate(this, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ACTION_PICK with an image type lets the user choose a picture; the answer arrives in
    // onActivityResult under albumRequestCode.
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        startActivityForResult(intent, albumRequestCode);
    }

    // Fills the balance header. Frozen and pre-frozen amounts appear only when non-zero, and the
    // pending adjustment only when its show flag is "1" and it is positive; each later part starts
    // with a comma only if an earlier one is visible with text. Example: freeze 0, pre-freeze 5
    // and a shown adjustment of 3 give " 预冻结:…元" then ",  待调账:…元". The fee hint is reset to zero
    // at the end.
    private void showWithdrawInfo(WithdrawCashInfo dataBean) {
        SpannableStringBuilder builder = new SpanUtils().append("可提现金额:")
                .append(MoneyUtils.formatMoney(dataBean.getAvaliBalance().toString()))
                .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                .append("元").create();
        tv_txmoney.setText(builder);
        if (dataBean.getFreeze_amount().compareTo(BigDecimal.ZERO) != 0) {
            SpannableStringBuilder builder1 = new SpanUtils().append("已冻结:")
                    .append(MoneyUtils.formatMoney(dataBean.getFreeze_amount().toString()))
                    .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                    .append("元").create();
            tv_freezeAmount.setVisibility(View.VISIBLE);
            tv_freezeAmount.setText(builder1);
        }
        if (dataBean.getPre_freeze_amount().compareTo(BigDecimal.ZERO) != 0) {
            String preFreezeHint;
            if (tv_freezeAmount.getVisibility() == View.VISIBLE
                    && !TextUtils.isEmpty(tv_freezeAmount.getText().toString().trim())) {
                preFreezeHint = ",  预冻结:";
            } else {
                preFreezeHint = " 预冻结:";
            }
            SpannableStringBuilder builder2 = new SpanUtils().append(preFreezeHint)
                    .append(MoneyUtils.formatMoney(dataBean.getPre_freeze_amount().toString()))
                    .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                    .append("元").create();
            tv_preFreezeAmount.setVisibility(View.VISIBLE);
            tv_preFreezeAmount.setText(builder2);
        }
        if ("1".equals(dataBean.getPre_adjust_account_isShow())
                && dataBean.getPre_adjust_account().compareTo(BigDecimal.ZERO) > 0) {
            String hint;
            if (tv_freezeAmount.getVisibility() == View.VISIBLE
                    && !TextUtils.isEmpty(tv_freezeAmount.getText().toString().trim())
                    || tv_preFreezeAmount.getVisibility() == View.VISIBLE
                    && !TextUtils.isEmpty(tv_preFreezeAmount.getText().toString().trim())) {
                hint = ",  待调账:";
            } else {
                hint = " 待调账:";
            }
            SpannableStringBuilder builder3 = new SpanUtils().append(hint)
                    .append(MoneyUtils.formatMoney(dataBean.getPre_adjust_account().toString()))
                    .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                    .append("元").create();
            tv_adjustAmount.setVisibility(View.VISIBLE);
            tv_adjustAmount.setText(builder3);
        } else {
            tv_adjustAmount.setVisibility(View.GONE);
        }
        //手续费提示
        showFeeHint(defaultFeeText, defaultFeeText);
    }

    // True only for selectType "3"; a null selectType gives false.
    private boolean isSpecialSelectType() {
        if ("3".equals(selectType)) {
            return true;
        }
        return false;
    }

    // Hiding uses GONE so the hint and the field take no space.
    private void setIdCardVisible(boolean visible) {
        if (visible) {
            tv_idcardhint.setVisibility(View.VISIBLE);
            et_idcard.setVisibility(View.VISIBLE);
        } else {
            tv_idcardhint.setVisibility(View.GONE);
            et_idcard.setVisibility(View.GONE);
        }
    }

    // Compresses a picture with Luban into cacheDir under newFileName and hands the result to
    // onImageCompressed. ignoreBy(200) leaves files up to Luban's 200 KB threshold uncompressed,
    // and the filter keeps GIFs and empty paths out of compression. Failures only toast or print,
    // and onImageCompressed is then not reached.
    private void compressAndUpload(File upFile, String newFileName) {
        try {
            LogUtils.log("Compress===========压缩前:" + upFile.getAbsolutePath());
            LogUtils.log("Compress===========压缩前 newFileName:" + newFileName);
            // The whole file is read just for its size log, so an unreadable file throws here and
            // the outer catch ends the upload before Luban starts.
            LogUtils.log("Compress===========压缩前:" + FileUtil.readBytes(upFile).length);
            Luban.with(ShareBenefitTXActivity.this).load(upFile)
                    .ignoreBy(200)
                    .setTargetDir(cacheDir.getAbsolutePath())
                    .setFocusAlpha(false)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return TextUtils.isEmpty(path) ? false : !path.toLowerCase().endsWith(".gif");
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Returning newFileName keeps the camera or album name, so the
                            // compressed copy in cacheDir carries the agent-number prefix.
                            return newFileName;
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File mCompressFile) {
                            try {
                                LogUtils.log("Compress====压缩后=======tempImagePath mCompressFile:" + mCompressFile.getAbsolutePath());
                                LogUtils.log("Compress====压缩后=======tempImagePath mCompressFile:" + FileUtil.readBytes(mCompressFile).length);
                                // The bitmap is decoded from the compressed file, so the preview
                                // matches the uploaded image.
                                Bitmap sampleBitmap = BitmapFactory.decodeFile(mCompressFile.getAbsolutePath());
                                onImageCompressed(mCompressFile, sampleBitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtils.showLong("图片异常,请重试!");
                            // 当压缩过程出现问题时调用
                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Commits pickedCard. For selectType "3" a card whose account type is not "1" is refused with
    // a message and the popup closes without changing selectedCard; with no tapped card the popup
    // simply closes.
    private void onCardPicked(View v) {
        if (pickedCard != null) {
            if (isSpecialSelectType() && !"1".equals(pickedCard.getAccount_type())) {
                showError(titleContent + "仅支持提现至对公账户,请重新选择");
                dismissCardSelectPopup();
                return;
            }
            selectedCard = pickedCard;
            cardId = selectedCard.getId();
            // The header icon uses default_bank_icon both while loading and on failure.
            ImageLoader.loadImage(selectedCard.getIconUrl(), iv_bank_icon, R.drawable.default_bank_icon, R.drawable.default_bank_icon);
            tv_accountInfo.setText(selectedCard.getBank_name()
                    + "(" + CardUtils.abbreviateCardNo(selectedCard.getAccount_name()) + " " + selectedCard.getAccount_no() + ")");
        }
        dismissCardSelectPopup();
    }

    // Row tap handler: marks only the tapped row as selected without committing it. After a check
    // that reported "false", gathered ID-card data is cleared so uploads start over.
    private void onCardItemSelected(View view, int type, final int position) {
        if (TextUtils.equals("false", idCardCheckFlag)) {
            resetIdCardData();
        }
        //切换选中
        pickedCard = cardList.get(position);
        for (MyCardInfo.DataBean data : cardList) {
            data.setSelected(TextUtils.equals(pickedCard.getId(), data.getId()));
        }
        cardAdapter.notifyDataSetChanged();
    }

    // Opens BindNewSettleCardAct with request code 100; an OK result there makes onActivityResult
    // reload the card list.
    @Override
    public void onSwitchComplete() {
        //开关符合，跳转至新增页面操作
        goActivityForResult(BindNewSettleCardAct.class, null, 100);
        dismissCardSelectPopup();
    }

    // Routed through dismissCardSelectPopup so that dismissals the popup starts itself also
    // restore alpha and null the field.
    private void onCardSelectDismiss() {
        dismissCardSelectPopup();
    }


    // Prepares tempPhotoFile in cacheDir and asks a camera app to write into it. From Android N a
    // content Uri from FileProvider is needed, whose authority is the package name plus
    // ".FileProvider" and must match the provider declared for the app; older versions pass a file
    // Uri.
    private void takePhoto() {
        if (!TextUtils.isEmpty(photoNamePrefix)) {
            tempPhotoFile = new File(cacheDir, photoNamePrefix + ".jpg");
        } else {
            tempPhotoFile = new File(cacheDir, new Date().getTime() + ".jpg");
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".FileProvider", tempPhotoFile);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(tempPhotoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, cameraRequestCode);
    }

    // Saves the ID-card data: card and select type plus the OCR number, both server file names and
    // the validity date. A successful answer in showSaveCardImage closes the popup and runs
    // submitWithdraw(true) again.
    private void submitIdCardInfo() {
        requestParams.clear();
        requestParams.put("cardId", cardId);
        requestParams.put("selectType", selectType);
        requestParams.put("idCardNo", idCardNo);
        requestParams.put("idCardHead", idCardHeadFileName);
        requestParams.put("idCardCountry", idCardNationalFileName);
        requestParams.put("validityDate", validityDate);
        idCardInfoPresenter.onMapResult(this, requestParams);
    }

    // Shows again the ID-card popup that was hidden when a side tile was tapped, stores the file
    // and bitmap for the current side and uploads it for OCR. Any ocrSide other than the portrait
    // marker is stored as the back side.
    private void onImageCompressed(File imgFile, Bitmap bitmap) {
        if (idCardPopup != null) {
            WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
            p.alpha = 0.6f;
            getWindow().setAttributes(p);     //设置生效
            idCardPopup.showAtLocation(btn_tx, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        if (ocrSide == idCardPortraitType) {
            idCardFrontFile = imgFile;
            idCardFrontBitmap = bitmap;
        } else {
            idCardBackFile = imgFile;
            idCardBackBitmap = bitmap;
        }
        uploadOcrImage();
    }

    // Closes the photo popup, sets a fresh name prefix from agent number and time, then asks for
    // permissions: true means camera, false means album. Dismissing fires the popup's dismiss
    // listener, which nulls photoPopup.
    private void onPhotoSourceChosen(boolean flag) {
        if (photoPopup.isShowing())
            photoPopup.dismiss();
        photoNamePrefix = UserInfo.getUserInfo2SP().getAgentNo() + "_" + System.currentTimeMillis();
        if (flag) {
            // 相机
            requestCameraPermission();
        } else {
            // 相册
            requestAlbumPermission();
        }
    }

    //提现手续费提示
    private void showFeeHint(String fee, String money) {
        // Shows the fee and the money left after it. Both strings must be valid decimals or
        // BigDecimal throws; callers pass parsed values or "0.00". Example: fee "2.00" and money
        // "100" give 98.0 before formatting. The difference passes through double, so formatDouble
        // decides the shown rounding.
        BigDecimal moneyBigDecimal = new BigDecimal(money);
        BigDecimal feeBigDecimal = new BigDecimal(fee);
        double submitMoney = moneyBigDecimal.subtract(feeBigDecimal).doubleValue();
        // 格式化输出提示
        String feeText = String.format("提现手续费为%s元,到账金额为%s元", MoneyUtils.formatMoney(fee), MoneyUtils.formatDouble(submitMoney));
        SpannableStringBuilder builder = new SpanUtils().append(feeText)
                .setForegroundColor(getResources().getColor(R.color.unify_red_normal)).create();
        tv_hint.setText(builder);
    }

    //显示上传身份证的弹窗
    private void showIdCardPopup(String title) {
        // Builds the ID-card popup on first use or after dismissIdCardPopup nulled it. The title
        // from the check answer replaces the default text only while building, so a kept popup
        // shows its earlier text. The side tiles set ocrSide and swap to the photo popup; confirm
        // needs both server file names before submitIdCardInfo.
        if (idCardPopup == null) {
            idCardPopupView = LayoutInflater.from(ShareBenefitTXActivity.this).inflate(R.layout.layout_bottom_add_idcard_dialog, null);
            RelativeLayout rl_idcard_zm = (RelativeLayout) idCardPopupView.findViewById(R.id.rl_idcard_zm);
            RelativeLayout rl_idcard_fm = (RelativeLayout) idCardPopupView.findViewById(R.id.rl_idcard_fm);
            TextView tv_idcard_explain = (TextView) idCardPopupView.findViewById(R.id.tv_idcard_explain);
            idCardFrontImage = (CustomRoundAngleImageView) idCardPopupView.findViewById(R.id.iv_idcard_zm);
            idCardBackImage = (CustomRoundAngleImageView) idCardPopupView.findViewById(R.id.iv_idcard_fm);
            idCardFrontTip = (ImageView) idCardPopupView.findViewById(R.id.iv_idcard_zm_tig);
            idCardBackTip = (ImageView) idCardPopupView.findViewById(R.id.iv_idcard_fm_tig);
            if (!TextUtils.isEmpty(title)) {
                tv_idcard_explain.setText(title);
            } else {
                tv_idcard_explain.setText("根据相关要求，请上传结算卡持卡人身份证正反面照片后提现");
            }
            Button btn_cancle = (Button) idCardPopupView.findViewById(R.id.btn_cancle);
            Button btn_confirm = (Button) idCardPopupView.findViewById(R.id.btn_confirm);


            rl_idcard_zm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //身份证人像面
                    ocrSide = idCardPortraitType;
                    // A plain dismiss keeps idCardPopup non-null, so onImageCompressed and the
                    // photo popup's close button can show it again.
                    if (idCardPopup != null)
                        idCardPopup.dismiss();
                    //展示 拍摄身份证照片的 底部弹出框
                    showPhotoPopup();
                }
            });
            rl_idcard_fm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //身份证国徽面
                    ocrSide = idCardNationalEmblemType;
                    if (idCardPopup != null)
                        idCardPopup.dismiss();
                    //展示 拍摄身份证照片的 底部弹出框
                    showPhotoPopup();
                }
            });
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismissIdCardPopup();
                }
            });
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(idCardHeadFileName)) {
                        showError("请上传身份证人像面");
                        return;
                    }
                    if (TextUtils.isEmpty(idCardNationalFileName)) {
                        showError("请上传身份证国徽面");
                        return;
                    }
                    submitIdCardInfo();
                }
            });

            getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
            p.alpha = 0.6f;
            getWindow().setAttributes(p);     //设置生效
            idCardPopup = new PopupWindow(idCardPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //是否具有获取焦点的能力
            idCardPopup.setBackgroundDrawable(new BitmapDrawable());
            idCardPopup.setFocusable(false);
            idCardPopup.setOutsideTouchable(false);
            // Empty listener: hiding this popup to pick a photo leaves the window dimmed and keeps
            // the popup for reuse.
            idCardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            idCardAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0);
            idCardAnimation.setInterpolator(new AccelerateInterpolator());
            idCardAnimation.setDuration(200);
        }
        if (idCardPopup.isShowing()) {
            idCardPopup.dismiss();
        }
        idCardPopup.showAtLocation(btn_tx, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        idCardPopupView.startAnimation(idCardAnimation);
    }

    //展示 拍摄身份证照片的 底部弹出框
    private void showPhotoPopup() {
        // Built on first use or after dismissPhotoPopup nulled it. The album and camera tiles go
        // to onPhotoSourceChosen; close reopens the ID-card popup with the window dimmed again.
        if (photoPopup == null) {
            photoPopupView = LayoutInflater.from(ShareBenefitTXActivity.this).inflate(R.layout.item_popupview_news, null);
            RelativeLayout rl_photo = (RelativeLayout) photoPopupView.findViewById(R.id.rl_photo);
            RelativeLayout rl_camera = (RelativeLayout) photoPopupView.findViewById(R.id.rl_camera);
            TextView tv_close = (TextView) photoPopupView.findViewById(R.id.tv_close);

            rl_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用相册
                    onPhotoSourceChosen(false);
                }
            });
            rl_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用相机
                    onPhotoSourceChosen(true);
                }
            });

            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPhotoPopup();
                    if (idCardPopup != null) {
                        //设置颜色 变灰
                        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
                        p.alpha = 0.6f;
                        getWindow().setAttributes(p);     //设置生效
                        idCardPopup.showAtLocation(btn_tx, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            });

            getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
            p.alpha = 0.6f;
            getWindow().setAttributes(p);     //设置生效
            photoPopup = new PopupWindow(photoPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //是否具有获取焦点的能力
            photoPopup.setBackgroundDrawable(new BitmapDrawable());
            photoPopup.setFocusable(false);
            photoPopup.setOutsideTouchable(false);
            photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPhotoPopup();
                }
            });
            photoPopupAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0);
            photoPopupAnimation.setInterpolator(new AccelerateInterpolator());
            photoPopupAnimation.setDuration(200);
        }
        if (photoPopup.isShowing()) {
            photoPopup.dismiss();
        }
        photoPopup.showAtLocation(btn_tx, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        photoPopupView.startAnimation(photoPopupAnimation);
    }

    //验证交易密码
    private void showPasswordDialog() {
        // Creates a fresh password dialog each time. When the PasswordView reports completion it
        // hides the keyboard, closes the dialog, encrypts the password and sends cardId,
        // selectType, the encrypted password and the trimmed amount to withdrawPresenter; if
        // encryption throws, an empty string is sent in its place.
        passwordDialog = TextDialog.create(mContext);
        passwordDialog.setCustomLayout(R.layout.item_dialog_password).setViewListener(new TextDialog.ViewCreatedListener() {
            @Override
            public void onViewCreated(View view) {

                passwordView = (PasswordView) view.findViewById(R.id.passwordView);
                passwordView.setPasswordListener(new PasswordView.PasswordListener() {
                    @Override
                    public void onPasswordComplete() {
                        //隐藏键盘
                        KeyboardUtils.hideSoftInput(ShareBenefitTXActivity.this, et_money);
                        if (passwordDialog != null) {
                            //关闭对话框
                            passwordDialog.dismiss();
                        }
                        //提交提现到卡操作
                        safePassword = passwordView.getPassword();
                        String encryptSafePassword = "";
                        try {
                            encryptSafePassword = PasswordEncryptor.encrypt(safePassword);//交易密码传值要加密
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The amount is taken again from the field here, not carried over from the
                        // value checked in submitWithdraw.
                        withdrawAmount = et_money.getText().toString().trim();//获取提现金额
                        //触发请求提现指令
                        withdrawPresenter.onQuadInput(ShareBenefitTXActivity.this,
                                cardId, //卡ID
                                selectType,
                                encryptSafePassword, //安全密码
                                withdrawAmount
                        );
                    }

                    @Override
                    public void onPasswordInput(String psd, boolean finished) {

                    }

                    @Override
                    public void onPasswordChange(String psd) {

                    }
                });
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (passwordDialog != null)
                            passwordDialog.dismiss();
                    }
                });
            }
        }).show();
    }

    // 提现到卡，协议
    @Override
    public void showWithdrawDeposit(WithdrawDepositRsBean.DataBean data) {
        // The withdraw answer carries agreement data; a null body is ignored, otherwise the
        // signing dialog opens.
        if (data == null) {
            return;
        }
        showAgreementDialog(data);
    }

    // Each opening starts unread and unchecked. The checkbox will not tick until agreementRead is
    // set by returning from the agreement page; submit needs the tick and a selected card, then
    // closes the dialog and sends the card id with the answer's acqName to signAgreementPresenter.
    public void showAgreementDialog(final WithdrawDepositRsBean.DataBean data) {
        agreementRead = false;
        agreementChecked = false;
        String agreementName = data.getAgreementName();
        String agreementUrl = data.getAgreementUrl();
        final String acqName = data.getAcqName();
        //协议签署确认弹窗
        SpannedTextDialog dialog = SpannedTextDialog.create(mContext);
        dialog.setCustomLayout(R.layout.dialog_agreement_commom)
                .setViewListener(new SpannedTextDialog.ViewCreatedListener() {
                    @Override
                    public void onViewCreated(View view) {
                        TextView submit = (TextView) view.findViewById(R.id.submit);
                        TextView cancel = (TextView) view.findViewById(R.id.cancel);
                        final Button bt_agreement = (Button) view.findViewById(R.id.bt_agreement);
                        bt_agreement.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unticking is always allowed; ticking only after the agreement
                                // has been read.
                                if (agreementChecked) {
                                    bt_agreement.setBackgroundResource(R.mipmap.icon_gx_normal);
                                    agreementChecked = false;
                                } else {
                                    if (!agreementRead) {
                                        showError("请先阅读协议内容后再进行勾选");
                                        return;
                                    } else {
                                        bt_agreement.setBackgroundResource(R.mipmap.icon_gx_select);
                                        agreementChecked = true;
                                    }
                                }
                            }
                        });
                        TextView tv_agreement_title = (TextView) view.findViewById(R.id.tv_agreement_title);
                        SpannableStringBuilder builder2 = buildAgreementSpan(ShareBenefitTXActivity.this, data);
                        tv_agreement_title.setText(builder2);
                        // LinkMovementMethod makes the ClickableSpan react to taps, and the
                        // transparent highlight hides the press colour.
                        tv_agreement_title.setMovementMethod(LinkMovementMethod.getInstance());
                        tv_agreement_title.setHighlightColor(getResources().getColor(android.R.color.transparent));
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //签约
                                if (!agreementChecked) {
                                    showError("请先阅读协议内容后再进行勾选");
                                    return;
                                }
                                if (selectedCard == null) {
                                    return;
                                }
                                dialog.dismiss();
                                signAgreementPresenter.onPairValues(ShareBenefitTXActivity.this,
                                        selectedCard.getId(), acqName);
                            }
                        });
                    }
                })
                .show();
    }

    // Shows the message, then after one second returns RESULT_OK to the caller and closes the
    // screen.
    @Override
    public void showWithdrawDepositMessage(String msg) {
        showError(msg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, 1000);
    }

    // Any function-switch answer proceeds to the password dialog; the payload is only logged.
    @Override
    public void showFunctionSwitch(String dataBean) {
        LogUtils.log("showFunctionSwitch = " + dataBean);
        //开关符合，跳转密码弹窗
        showPasswordDialog();
    }

    // After the ID-card photos are saved the popup closes and submitWithdraw(true) runs the
    // ID-card check again; a failed save only shows its message and keeps the popup.
    @Override
    public void showSaveCardImage(ProfitSaveCardImageInfo dataBean) {
        if (dataBean == null) {
            return;
        }
        if (dataBean.isSuccess()) {
            dismissIdCardPopup();
            //继续下一步检测
            submitWithdraw(true);
        } else {
            ToastUtils.showShort(dataBean.getMessage());
        }
    }

    //查询银行信息列表成功
    @Override
    public void showBankInfoList(List<BankInfo.DataBean.BankInfoListBean> basicInfoBans) {
        // An empty bank-info answer stops here without requesting cards; otherwise the list is
        // cached in ShareDataStore under "bankInfoList", the key initView reads.
        if (ListUtils.isEmpty(basicInfoBans)) {
            return;
        }
        bankInfoList = basicInfoBans;
        ShareDataStore.saveList(basicInfoBans, "bankInfoList");
        //请求银行卡列表
        bankListPresenter.onStart(this);
    }

    // Also requests the card list, so cards are loaded once bank-info loading ends.
    @Override
    public void hideBankInfoLoading() {
        //请求银行卡列表
        bankListPresenter.onStart(this);
    }

    // Null is ignored; otherwise the data becomes withdrawInfo, which submitWithdraw and the
    // amount watcher depend on.
    @Override
    public void showProfitPubData(WithdrawCashInfo dataBean) {
        if (dataBean == null) {
            return;
        }
        withdrawInfo = dataBean;
        LogUtils.log(TAG, withdrawInfo.toString());
        showWithdrawInfo(withdrawInfo);
    }

    // Applies an OCR answer to the side in ocrSide. The portrait side needs both name and ID
    // number; the emblem side needs a validity value, and anything other than "yes" is treated as
    // expired. Only an accepted side shows its bitmap, hides its tip and records the server file
    // name that the confirm button checks.
    @Override
    public void showUploadImageOcrResult(UploadImageOcrInfo dataBean) {
        if (dataBean == null) {
            return;
        }
        if (dataBean.isSuccess()) {
            if (ocrSide == idCardPortraitType) {
                if (TextUtils.isEmpty(dataBean.getData().getName()) || TextUtils.isEmpty(dataBean.getData().getIdCardNo())) {
                    showError("照片不正确或不清晰，请重新上传。");
                    return;
                }
                ocrName = dataBean.getData().getName();
                idCardNo = dataBean.getData().getIdCardNo();
                idCardFrontImage.setImageBitmap(idCardFrontBitmap);
                idCardFrontTip.setVisibility(View.GONE);
                idCardHeadFileName = dataBean.getData().getFileName();
            } else if (ocrSide == idCardNationalEmblemType) {
                if (TextUtils.isEmpty(dataBean.getData().getValidityPeriod())) {
                    showError("照片不正确或不清晰，请重新上传。");
                    return;
                }
                if (!TextUtils.equals("yes", dataBean.getData().getValidityPeriod())) {
                    showError("身份证已过期，请重新上传");
                    return;
                }
                validityPeriodFlag = dataBean.getData().getValidityPeriod();
                validityDate = dataBean.getData().getValidityDate();
                idCardBackImage.setImageBitmap(idCardBackBitmap);
                idCardBackTip.setVisibility(View.GONE);
                idCardNationalFileName = dataBean.getData().getFileName();
            }
        } else {
            showError(dataBean.getMessage());
        }
    }


    // Replaces cardList with the answer and picks the committed card; an empty answer changes
    // nothing.
    @Override
    public void showCardList(List<MyCardInfo.DataBean> res) {
        if (ListUtils.isEmpty(res)) {
            return;
        }
        cardList.clear();
        cardList.addAll(res);

        for (MyCardInfo.DataBean data : cardList) {
            // Outside selectType "3", each card with status "1" is marked and committed, so the
            // last such card wins; other cards keep the flags they arrived with.
            if (!isSpecialSelectType() && TextUtils.equals("1", data.getStatus())) {
                data.setSelected(true);
                cardId = data.getId();
                selectedCard = data;
            }
            // Logos are matched on bank code; the loop reads bankInfoList, which initView fills
            // from cache before requesting cards, or which the bank-info request sets first.
            for (BankInfo.DataBean.BankInfoListBean info : bankInfoList) {
                if (TextUtils.equals(data.getBank_code(), info.getBankCode())) {
                    data.setIconUrl(info.getLogo());
                }
            }
        }
        if (!ListUtils.isEmpty(cardList)) {
            // For selectType "3" the first card of account type "1" is marked and committed, and
            // if none exists selectedCard keeps its earlier value; otherwise a missing selection
            // falls back to the first card.
            if (isSpecialSelectType()) {
                //展示时，找出对公结算卡为选中状态
                for (MyCardInfo.DataBean data : cardList) {
                    if ("1".equals(data.getAccount_type())) {
                        data.setSelected(true);
                        selectedCard = data;
                        break;
                    }
                }
            } else {
                if (selectedCard == null) {
                    //重新选中图标
                    selectedCard = cardList.get(0);
                    selectedCard.setSelected(true);
                }
            }

            if (selectedCard != null) {
                cardId = selectedCard.getId();
                // The icon loads only when a logo was matched, leaving the current image
                // otherwise.
                if (!TextUtils.isEmpty(selectedCard.getIconUrl())) {
                    ImageLoader.loadImage(selectedCard.getIconUrl(), iv_bank_icon, R.drawable.default_bank_icon, R.drawable.default_bank_icon);
                }
                tv_accountInfo.setText(selectedCard.getBank_name()
                        + "(" + CardUtils.abbreviateCardNo(selectedCard.getAccount_name()) + " " + selectedCard.getAccount_no() + ")");
            }
        }
        if (cardAdapter != null) {
            cardAdapter.replaceAll(cardList);
        }
    }


    // While the card popup is open, touches aimed at the activity window are swallowed; the popup
    // has its own window, so its rows and buttons still receive touches.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (cardSelectPopup != null && cardSelectPopup.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_share_benefit_tx;
    }

    // Wires the title bar's right text to the withdrawal records, the buttons and card row to
    // onClick, and the amount field to the fee hint.
    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                goActivity(WithdrawRecordAct.class); //提现记录
            }
        });
        btn_tx.setOnClickListener(this);
        tv_tixian_all.setOnClickListener(this); //全部提现
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the fee hint on each edit. Empty text shows the zero hint; text that
                // does not parse, such as ".", leaves the previous hint; nothing happens until
                // withdrawInfo is loaded. Example: "100" with a computed fee of 2 shows a fee of 2
                // and a payout of 98.
                String feeValue = s.toString().trim();
                if (!TextUtils.isEmpty(feeValue)) {
                    if (withdrawInfo != null) {
                        BigDecimal useDownValue;
                        try {
                            useDownValue = new BigDecimal(feeValue);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        BigDecimal fee = MoneyUtil.calculateFee(withdrawInfo, useDownValue);
                        if (fee != null) {
                            showFeeHint(fee.toString(), useDownValue.toString());
                        }
                    }
                } else {
                    showFeeHint(defaultFeeText, defaultFeeText);
                }
            }
        });
        ctl_select_card.setOnClickListener(this); //选卡视图
    }

    // Decides the next step after the ID-card check. Only a successful answer whose uploaded flag
    // is "false" opens the ID-card popup, titled with the answer's message; a null or failed
    // answer, or any other flag, goes to the password step through submitWithdraw(false), which
    // validates again.
    @Override
    public void showAgentIdCardCheck(SettleCardCheckAgentIdCardInfo dataBean) {
        if (dataBean == null) {
            idCardCheckFlag = "";
            submitWithdraw(false);
        } else {
            if (dataBean.isSuccess()) {
                idCardCheckFlag = dataBean.getData().getUploaded();
                if (TextUtils.equals("false", idCardCheckFlag)) {
                    showIdCardPopup(dataBean.getMessage());
                } else {
                    submitWithdraw(false);
                }
            } else {
                idCardCheckFlag = "";
                submitWithdraw(false);
            }
        }
    }

    // Both signing outcomes are only shown as messages.
    @Override
    public void showSignAgreementError(String message) {
        showError(message);
    }

    @Override
    public void showSignAgreementResult(String message) {
        showError(message);
    }

    // Reads selectType from the launch bundle; only "3" sets titleContent and the title, and a
    // missing key leaves selectType null, which counts as not special. Then balance data is
    // requested, the agent check runs only for the one package name tested, and the card list is
    // requested at once when cached bank info exists or after the bank-info request otherwise.
    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        if (bundle != null) {
            selectType = bundle.getString("select_key");
            if ("3".equals(selectType)) {
                titleContent = bundle.getString("titleContent", "");
                titleBar.setTitleText(titleContent + "提现");
            }
        }
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("提现记录");
        setWhiteTitleBar(titleBar);
        titleBar.setRightTextColor(R.color.color_000000);
        loadingDialog = new TipMsgDialog(mContext);

        profitPubDataPresenter.onToken(this, selectType);
        if (getPackageName().equals("com.albeza.albeza_v2_kqb")) {
            queryAgentInfo();
        }
        bankInfoList = ShareDataStore.getList("bankInfoList");
        if (ListUtils.isEmpty(bankInfoList)) {
            bankInfoListPresenter.onSimple(this);
        } else {
            //请求银行卡列表
            bankListPresenter.onStart(this);
        }
        // Photo cache directory; mkdirs is attempted only when it is missing.
        cacheDir = new File(FileUtil.ROOT_PATH, "albeza_v2");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    @Override
    protected void initData() {

    }

    // Any result other than OK is dropped before the switch, including cancelled camera and album
    // picks.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case cameraRequestCode:
                //相机返回结果
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                LogUtils.log("tempPhotoPzFile返回结果");
                try {
                    if (tempPhotoFile != null) {
                        // The camera wrote into tempPhotoFile, so its own name (the prefix plus
                        // .jpg) becomes the compressed file name.
                        compressAndUpload(tempPhotoFile, tempPhotoFile.getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case albumRequestCode:
                //相册返回结果
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                if (data != null) {
                    //获得图片的uri
                    Uri uri = data.getData();
                    File result;
                    if (TextUtils.isEmpty(photoNamePrefix)) {
                        result = new File(cacheDir, new Date().getTime() + ".jpg");
                    } else {
                        result = new File(cacheDir, photoNamePrefix + ".jpg");
                    }
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // The picked image's path is read from the DATA column and the file is copied
                    // into cacheDir under the prefix name; if no path is found, result keeps the
                    // planned cache path and is passed on as is.
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    if (cursor != null) {
                        try {
                            int column_index = cursor.getColumnIndex(proj[0]);
                            if (cursor.moveToFirst() && column_index >= 0) {
                                String path = cursor.getString(column_index);
                                result = FileUtil.copyFile(path, result.getPath());
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    //调用压缩图片并上传方法
                    compressAndUpload(result, result.getName());
                }
                break;
            // 100 comes back from BindNewSettleCardAct; the card list is reloaded.
            case 100:
                //刷新列表
                bankListPresenter.onStart(this);
                break;
            // 110 comes back from the agreement page; its isAgreementLook extra unlocks the
            // agreement checkbox.
            case 110:
                //同意协议勾选
                agreementRead = data.getBooleanExtra("isAgreementLook", false);
                break;
        }
    }

    // Handles the withdraw button, the card popup's add-card and cancel views, the card row and
    // withdraw-all. Adding a card first requires a safe phone and a safe password.
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tx:
                //提现
                submitWithdraw(true);
                break;
            case R.id.ctl_add_card:
                //新增银行卡，需先完成安全设置
                if (isSafeSettingComplete()) {
                    checkBindCardPresenter.onEmpty(this);
                    break;
                }
                showSafeSettingDialog();
                break;
            case R.id.ctl_select_card:
                //切换卡列表
                for (MyCardInfo.DataBean data : cardList) {
                    if (selectedCard != null) {
                        cardId = selectedCard.getId();
                        data.setSelected(TextUtils.equals(cardId, data.getId()));
                    }
                }
                showCardSelectPopup();
                break;
            case R.id.tv_tixian_all:
                //全部提现
                if (withdrawInfo == null) {
                    return;
                }
                // Withdraw-all fills in the formatted available balance, which fires the text
                // watcher and updates the fee hint; the keyboard is then hidden and focus cleared.
                et_money.setText(MoneyUtils.formatMoney(withdrawInfo.getAvaliBalance().toString()));
                et_money.setSelection(et_money.getText().length());
                et_money.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_money.getWindowToken(), 0); //强制隐藏键盘
                et_money.setFocusable(true);
                et_money.setFocusableInTouchMode(true);
                break;
            case R.id.tv_cancle:
                //关闭选卡弹窗
                dismissCardSelectPopup();
                break;
        }
    }

    //返回键：有身份证弹窗时关闭弹窗，否则关闭界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down: dismissIdCardPopup closes the ID-card popup if it exists,
        // otherwise finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            dismissIdCardPopup();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    // Collects every denied permission. If none was denied, the request code decides between
    // opening the album and taking a photo; any denial goes to onPermissionsDenied.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> perms = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                perms.add(permissions[i]);
            }
        }
        if (requestCode == albumRequestCode) {
            if (perms.size() <= 0) {
                openAlbum();
            }
        } else if (requestCode == cameraRequestCode) {
            if (perms.size() <= 0) {
                takePhoto();
            }
        }
        if (perms.size() > 0) {
            onPermissionsDenied(requestCode, perms);
        }

    }

    // Album and camera both ask for the full PERMISSIONS set, storage and camera together; when
    // all are held the action runs at once, otherwise after the grant result arrives.
    protected void requestAlbumPermission() {
        if (!EasyPermissions.hasPermissions(mContext, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "允许APP访问相机相册权限：实现经图片或视频的取用与上传权限设置等功能",
                    albumRequestCode, PERMISSIONS);
        } else {
            openAlbum();
        }
    }

    // Same permission set as the album path, with its own rationale and request code.
    protected void requestCameraPermission() {
        if (!EasyPermissions.hasPermissions(mContext, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "允许APP访问相机相册权限：实现人脸识别、活体认证、证件拍摄等功能",
                    cameraRequestCode, PERMISSIONS);
        } else {
            takePhoto();
        }
    }

    // Maps the request code back to its action.
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == cameraRequestCode) {
            takePhoto();
        } else if (requestCode == albumRequestCode) {
            openAlbum();
        }
    }

    // Only permanently denied permissions lead to the settings dialog; a plain denial does
    // nothing, so the user has to tap again to be asked.
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog
                    .Builder(this)
                    .setTitle("温馨提醒")
                    .setRationale("APP需要通过手机访问相册和相机权限设置，来实现图片或视频的取用与上传,证件拍摄等功能，否则无法正常使用，是否打开设置?")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .build()
                    .show();
        }
    }

    // Runs a blocking gRPC call, chosen by taskId, on a channel from NetworkTaskManager, with the
    // loading indicator shown until onResult. queryTaskId fetches balance and fee settings into a
    // new withdrawInfo; submitTaskId sends a cash-out request. A null result, including one from
    // an unknown task id, shows a generic failure.
    protected void loadWithdrawData(final int taskId) {
        showLoading();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {

            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                WithdrawCashApiGrpc.WithdrawCashBlockingStub blockingStub =
                        WithdrawCashApiGrpc.newBlockingStub(channel);
                switch (taskId) {
                    case queryTaskId://初始化页面数据
                        WithdrawCashProto.GetWithdrawCashInfoRequest getWithdrawCashInfoRequest =
                                new WithdrawCashProto.GetWithdrawCashInfoRequest();
                        // Only the agent number from stored user info is sent with the query.
                        getWithdrawCashInfoRequest.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        return blockingStub.getWithdrawCashInfo(getWithdrawCashInfoRequest);
                    case submitTaskId://提现
                        WithdrawCashProto.WithdrawCashRequest withdrawCashRequest =
                                new WithdrawCashProto.WithdrawCashRequest();
                        String encryptSafePassword = "";
                        try {
                            // The password is encrypted from the safePassword field at call time;
                            // if encryption throws, an empty string is sent.
                            encryptSafePassword = PasswordEncryptor.encrypt(safePassword);//交易密码传值要加密
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        withdrawCashRequest.safePassword = encryptSafePassword; //安全密码
                        withdrawCashRequest.agentNo = UserInfo.getUserInfo2SP().getAgentNo(); //代理商编号
                        withdrawCashRequest.amount = et_money.getText().toString().trim(); //提现金额
                        withdrawCashRequest.userNo = UserInfo.getUserInfo2SP().getUserNo(); //用户ID
                        // The ID number is sent only while the ID field is visible, the same
                        // condition submitWithdraw uses for requiring it.
                        withdrawCashRequest.idCard = et_idcard.getVisibility() == View.VISIBLE ?
                                et_idcard.getText().toString().trim() : ""; //身份证号
                        return blockingStub.withdrawCash(withdrawCashRequest);
                    default:
                        return null;
                }
            }

            @Override
            public void onResult(Object result, int taskId) {
                hideLoading();
                if (result == null) {
                    showError("获取失败，请稍后重试");
                    return;
                }
                switch (taskId) {
                    case queryTaskId:
                        WithdrawCashProto.GetWithdrawCashInfoResponse
                                getWithdrawCashInfoResponse =
                                (WithdrawCashProto.GetWithdrawCashInfoResponse) result;
                        CommonProto.ResultStatus commonResult = getWithdrawCashInfoResponse.status;
                        // A status with enabled false is treated as failure: its name is shown and
                        // withdrawInfo is left as it was.
                        if (!commonResult.enabled) {
                            showError(commonResult.name);
                            return;
                        }
                        // Each setting is copied only when its string is non-empty, so absent
                        // values keep the WithdrawCashInfo defaults; a non-numeric string makes
                        // BigDecimal throw.
                        withdrawInfo = new WithdrawCashInfo();
                        if (!TextUtils.isEmpty(getWithdrawCashInfoResponse.availBalance)) {
                            withdrawInfo.setAvaliBalance(new BigDecimal(getWithdrawCashInfoResponse.availBalance));
                        }
                        String rateType = getWithdrawCashInfoResponse.rateType;
                        withdrawInfo.setRateType(rateType);
                        if (!TextUtils.isEmpty(getWithdrawCashInfoResponse.singleNumAmount)) {
                            withdrawInfo.setSingleNumAmount(new BigDecimal(getWithdrawCashInfoResponse.singleNumAmount));
                        }
                        if (!TextUtils.isEmpty(getWithdrawCashInfoResponse.rate)) {
                            withdrawInfo.setRate(new BigDecimal(getWithdrawCashInfoResponse.rate));
                        }
                        if (!TextUtils.isEmpty(getWithdrawCashInfoResponse.capping)) {
                            withdrawInfo.setCapping(new BigDecimal(getWithdrawCashInfoResponse.capping));
                        }
                        if (!TextUtils.isEmpty(getWithdrawCashInfoResponse.safeLine)) {
                            withdrawInfo.setSafeLine(new BigDecimal(getWithdrawCashInfoResponse.safeLine));
                        }
                        if (!TextUtils.isEmpty(getWithdrawCashInfoResponse.ladder1Rate)) {
                            withdrawInfo.setLadder1Rate(new BigDecimal(getWithdrawCashInfoResponse.ladder1Rate));
                        }
                        if (!TextUtils.isEmpty(getWithdrawCashInfoResponse.ladder1Max)) {
                            withdrawInfo.setLadder1Max(new BigDecimal(getWithdrawCashInfoResponse.ladder1Max));
                        }
                        if (!TextUtils.isEmpty(getWithdrawCashInfoResponse.ladder2Rate)) {
                            withdrawInfo.setLadder2Rate(new BigDecimal(getWithdrawCashInfoResponse.ladder2Rate));
                        }
                        if (!TextUtils.isEmpty(getWithdrawCashInfoResponse.ladder2Max)) {
                            withdrawInfo.setLadder2Max(new BigDecimal(getWithdrawCashInfoResponse.ladder2Max));
                        }
                        if (!TextUtils.isEmpty(getWithdrawCashInfoResponse.ladder3Rate)) {
                            withdrawInfo.setLadder3Rate(new BigDecimal(getWithdrawCashInfoResponse.ladder3Rate));
                        }
                        if (!TextUtils.isEmpty(getWithdrawCashInfoResponse.ladder3Max)) {
                            withdrawInfo.setLadder3Max(new BigDecimal(getWithdrawCashInfoResponse.ladder3Max));
                        }
                        if (!TextUtils.isEmpty(getWithdrawCashInfoResponse.ladder4Rate)) {
                            withdrawInfo.setLadder4Rate(new BigDecimal(getWithdrawCashInfoResponse.ladder4Rate));
                        }
                        if (!TextUtils.isEmpty(getWithdrawCashInfoResponse.ladder4Max)) {
                            withdrawInfo.setLadder4Max(new BigDecimal(getWithdrawCashInfoResponse.ladder4Max));
                        }


                        LogUtils.log(TAG, withdrawInfo.toString());
                        showWithdrawInfo(withdrawInfo);
                        break;
                    case submitTaskId:
                        WithdrawCashProto.WithdrawCashResponse withdrawCashResponse =
                                (WithdrawCashProto.WithdrawCashResponse) result;
                        CommonProto.ResultStatus commonResult2 = withdrawCashResponse.result;
                        // A failed cash-out shows its status name in loadingDialog and stays on
                        // the screen; success shows the name, then returns RESULT_OK and finishes
                        // after one second.
                        if (!commonResult2.enabled) {
                            loadingDialog.showMessage(withdrawCashResponse.result.name);
                            loadingDialog.show();
                            return;
                        }
                        showError(commonResult2.name);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, 1000);

                        break;
                }
            }
        });
    }
}
