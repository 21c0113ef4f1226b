/*
 * Binds a new settlement bank card as either a public (company) or private (individual) account,
 * collecting the card number, bank, opening area, branch, an image captcha, an SMS code and, for
 * some private accounts, two ID-card photos checked by server OCR. Input moves from view listeners
 * into the fields of this activity. It then goes through BankQuery for the bank name and branch
 * list, and through the presenters for captcha, SMS, ID check, OCR upload and the final submit,
 * whose answers return to the matching view callbacks. The shared requestParams map is cleared and
 * refilled right before each of those presenter calls. currentOcrType must be set before a photo
 * is taken or picked, because the compressed file is stored and uploaded for the side it names.
 * Submit passes only once earlier callbacks have filled the bank name and branch and, when the ID
 * section is shown, both server file names.
 */
package com.albeza.albeza_v2.mvp.ui.act.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.albeza.albeza_v2.activity.SelectBankActivity;
import com.albeza.albeza_v2.bean.SettleCardCheckAgentIdCardInfo;
import com.albeza.albeza_v2.bean.UploadImageOcrInfo;
import com.albeza.albeza_v2.remote.BankQuery;
import com.albeza.albeza_v2.presenter.setting.LoadCaptchaPresenter;
import com.albeza.albeza_v2.presenter.setting.LoadCaptchaView;
import com.albeza.albeza_v2.presenter.setting.SendSmsCodePresenter;
import com.albeza.albeza_v2.presenter.setting.SendSmsCodeView;
import com.albeza.albeza_v2.withdraw.mvp.BindNewSettleCardPresenter;
import com.albeza.albeza_v2.withdraw.mvp.BindNewSettleCardView;
import com.albeza.albeza_v2.withdraw.mvp.SettleCardCheckAgentIdCardImagePresenter;
import com.albeza.albeza_v2.withdraw.mvp.SettleCardCheckAgentIdCardView;
import com.albeza.albeza_v2.withdraw.mvp.UploadImageOcrPresenter;
import com.albeza.albeza_v2.withdraw.mvp.UploadImageOcrView;
import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.utils2.SelectPopupHelper;
import com.albeza.albeza_v2.util.CardUtils;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.utils.AddressPicker;
import com.albeza.v2_library.view.CustomRoundAngleImageView;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LabelEditTextCleared;
import com.albeza.v2_library.view.TitleBar;
import com.albeza.albeza_v2.util.LogUtils;
import com.albeza.albeza_v2.util.FileUtil;
import common.base.lib.util.KeyboardUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

@RequiresPresenter(presenter = {LoadCaptchaPresenter.class, SendSmsCodePresenter.class, BindNewSettleCardPresenter.class, SettleCardCheckAgentIdCardImagePresenter.class, UploadImageOcrPresenter.class})
public class BindNewSettleCardAct extends BaseMvpActivity implements View.OnClickListener, LoadCaptchaView, SendSmsCodeView, BindNewSettleCardView,
        SettleCardCheckAgentIdCardView, UploadImageOcrView, BankQuery.BankCallback, EasyPermissions.PermissionCallbacks {
    // Storage and camera permissions are requested together for both the album and the camera
    // paths, so either path waits until all three are held.
    private static final String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    @BindView(R.id.btn_cancle)
    Button btn_cancle;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.hiv_account_type)
    HorizontalItemView hiv_account_type;
    @BindView(R.id.hiv_open_area)
    HorizontalItemView hiv_open_area;
    @BindView(R.id.hiv_open_bank)
    HorizontalItemView hiv_open_bank;
    @BindView(R.id.iv_idcard_fm)
    CustomRoundAngleImageView iv_idcard_fm;
    @BindView(R.id.iv_idcard_fm_tig)
    ImageView iv_idcard_fm_tig;
    @BindView(R.id.iv_idcard_zm)
    CustomRoundAngleImageView iv_idcard_zm;
    @BindView(R.id.iv_idcard_zm_tig)
    ImageView iv_idcard_zm_tig;
    @BindView(R.id.iv_imagecode)
    ImageView iv_imagecode;
    @BindView(R.id.iv_open_zh)
    ImageView iv_open_zh;
    @BindView(R.id.let_open_bank_public)
    LabelEditTextCleared letOpenBankPublic;
    @BindView(R.id.let_card_no)
    LabelEditTextCleared let_card_no;
    @BindView(R.id.let_id_number)
    LabelEditTextCleared let_id_number;
    @BindView(R.id.let_imagecode)
    LabelEditText let_imagecode;
    @BindView(R.id.let_interbank_number)
    LabelEditTextCleared let_interbank_number;
    @BindView(R.id.let_name)
    LabelEditTextCleared let_name;
    @BindView(R.id.let_open_phone)
    LabelEditTextCleared let_open_phone;
    @BindView(R.id.let_open_zh)
    EditText let_open_zh;
    @BindView(R.id.let_smsCode)
    LabelEditText let_smsCode;
    @BindView(R.id.ll_open_phone_container)
    LinearLayout llOpenPhoneContainer;
    @BindView(R.id.ll_open_zh)
    LinearLayout llOpenZh;
    @BindView(R.id.ll_real_info_root)
    LinearLayout ll_real_info_root;
    @BindView(R.id.rl_idcard_fm)
    RelativeLayout rl_idcard_fm;
    @BindView(R.id.rl_idcard_zm)
    RelativeLayout rl_idcard_zm;
    @BindView(R.id.titelBar)
    TitleBar title_bar;
    @BindView(R.id.tv_changeimagecode)
    TextView tv_changeimagecode;
    @BindView(R.id.tv_getsmscode)
    TextView tv_getsmscode;
    @BindPresenter
    LoadCaptchaPresenter captchaPresenter;
    @BindPresenter
    SendSmsCodePresenter smsCodePresenter;
    // Sends the final bind request built by submitBindRequest; a success arrives in
    // showBindResult.
    @BindPresenter
    BindNewSettleCardPresenter submitPresenter;
    // Asks the server whether ID photos are already on file for the entered ID number; the answer
    // arrives in showAgentIdCardCheck.
    @BindPresenter
    SettleCardCheckAgentIdCardImagePresenter idCardPresenter;
    // Uploads one compressed ID photo for OCR; the recognised data arrives in
    // showUploadImageOcrResult.
    @BindPresenter
    UploadImageOcrPresenter ocrPresenter;
    // Created lazily by showImagePopup and set back to null by dismissPopup, so each display after
    // a dismissal builds a fresh popup and animation.
    private PopupWindow popupWindow;
    private View popupView;
    private TranslateAnimation slideAnimation;

    // Key of the image captcha currently shown. refreshCaptcha regenerates it, and it is sent both
    // with the SMS request and as uuid on submit.
    private String captchaId = "";
    // When non-empty it replaces the name field on submit; within this class it is only ever set
    // to empty.
    private String customAccountName = "";
    // Set only after the number passes the strict check in checkIdCardNumber. A portrait OCR
    // result is accepted only when its ID number equals this value exactly.
    private String idCardNumber = "";
    private String cardNumber = "";
    private String mobilePhone = "";
    // Province and city from the address picker. Both are sent on submit, and the city also limits
    // the branch lookup for private accounts.
    private String openProvince = "";
    private String openCity = "";
    // Holds "1" for a public account and "2" for a private one, and starts as private. Most checks
    // compare it against the literal "1" instead of the constants below.
    private String accountType = "2";
    private String extraText = "";
    // For private accounts this is filled only by the BankQuery success callback; for public
    // accounts submit overwrites it with the typed bank field.
    private String bankName = "";
    // Branch clearing number. For private accounts it and subBankName come only from the bank
    // chosen in SelectBankActivity (result 101), and both are cleared whenever the account type
    // changes.
    private String cnapsNo = "";
    private String subBankName = "";
    private String spareText = "";
    private String sysName = "";
    // Only the account type picker uses these two constants.
    private final String accountType_public = "1";
    private final String accountType_private = "2";
    private CountDownTimer smsCountDownTimer;
    // One map is reused for the ID check, the OCR upload and the submit request. Each caller
    // clears and refills it right before its presenter call, so a later request never carries keys
    // from an earlier one.
    private Map<String, Object> requestParams = new HashMap<>();
    // The ID side markers are compared with ==, by reference. That works because currentOcrType
    // and uploadingOcrType are only ever assigned these two fields, never equal literals.
    private static String portraitFlag = "9";
    private static String emblemFlag = "10";
    // Each code serves both as the activity request code in onActivityResult and as the permission
    // request code, so the camera path uses 10 and the album path uses 20 throughout.
    private final int cameraRequestCode = 10;
    private final int albumRequestCode = 20;
    private File cacheDir = null;
    // The camera writes its full-size photo here through EXTRA_OUTPUT, and onActivityResult reads
    // it back from this field.
    private File tempPhotoFile = null;
    // Agent number, an underscore and the current milliseconds, set each time a photo source is
    // chosen; it names the capture or album copy file.
    private String tempImageName = "";
    // currentOcrType is the side the user last tapped. uploadingOcrType is copied from it when an
    // upload starts and decides which side the returned OCR result updates.
    private String currentOcrType = "";
    private String uploadingOcrType = "";

    // Compressed file and decoded bitmap for each side. The bitmap is put on screen only after OCR
    // accepts that side.
    private File portraitFile = null;
    private Bitmap portraitBitmap = null;
    private File emblemFile = null;
    private Bitmap emblemBitmap = null;
    private String ocrName = "", ocrIdCardNo = "";
    // File names the server returns from OCR. A private submit requires both while the ID section
    // is visible, and they are sent as idCardHead and idCardCountry.
    private String idCardHeadFileName = "", idCardCountryFileName = "";
    // Filled from an emblem OCR result whose validity period is "yes"; validityDate goes out with
    // the submit when the ID section is visible.
    private String validityPeriodFlag = "",validityDate="";
    private List<SelectItem> accountTypeItems = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_new_settle_card;
    }

    @Override
    protected void eventOnClick() {
        // Every tap below goes through onClick, which dispatches by view id.
        hiv_account_type.setOnClickListener(this);
        hiv_open_bank.setOnClickListener(this);
        hiv_open_area.setOnClickListener(this);
        let_open_zh.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        tv_changeimagecode.setOnClickListener(this);
        tv_getsmscode.setOnClickListener(this);
        rl_idcard_zm.setOnClickListener(this);
        rl_idcard_fm.setOnClickListener(this);


        // Leaving the ID field validates it and, if it is valid, asks the server whether ID photos
        // are still needed.
        let_id_number.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkIdCardNumber();
                }
            }
        });

        // Leaving the card field looks up the card's bank in mode 0 without a loading dialog;
        // onSuccess then fills bankName and the bank row.
        let_card_no.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    cardNumber = let_card_no.getEditContent();
                    CardUtils.getInstance();
                    if (!CardUtils.isValidBankCard(cardNumber)) {
                        showError("请输入有效的银行卡号");
                        return;
                    }
                    BankQuery.builder(0).setAccountNo(cardNumber).setCallback(BindNewSettleCardAct.this).build().execute();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Sets the main thread's StrictMode policy to permit all operations; the check holds on
        // every API level above 9.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        setWhiteTitleBar(title_bar);
        let_interbank_number.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // This directory holds camera shots, album copies and compressed outputs. It is created
        // here so the later file writes have somewhere to go.
        cacheDir = new File(FileUtil.ROOT_PATH, "albeza_v2");


        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    @Override
    protected void initData() {
        // Loads the first captcha so an image code can be entered before requesting the SMS code.
        refreshCaptcha();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The camera wrote straight into tempPhotoFile, so no Intent data is read here, and
            // compression keeps the file's own name. A null file or cancelled capture does
            // nothing.
            case cameraRequestCode: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                LogUtils.log("tempPhotoPzFile返回结果");
                if (null != tempPhotoFile) {
                    try {
                        compressImage(tempPhotoFile, tempPhotoFile.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            // Copies the picked image into cacheDir under tempImageName, or a timestamp when that
            // is empty, before compressing. If the cursor is null or has no row, copyFile still
            // names the planned path and that path is passed on.
            case albumRequestCode: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (data != null) {
                    Uri image = data.getData();
                    File copyFile;
                    if (TextUtils.isEmpty(tempImageName)) {
                        copyFile = new File(cacheDir, new Date().getTime() + ".jpg");
                    } else {
                        copyFile = new File(cacheDir, tempImageName + ".jpg");
                    }
                    final String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(image, filePathColumn, null, null, null);
                    if (cursor != null) {
                        // The DATA column must hold a readable file path for the copy to succeed.
                        try {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (cursor.moveToFirst() && columnIndex >= 0) {
                                String picturePath = cursor.getString(columnIndex);
                                copyFile = FileUtil.copyFile(picturePath, copyFile.getPath());
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    compressImage(copyFile, copyFile.getName());
                }
                break;
            }
            // Applies a returned account type. Type "1" shows the interbank field, hides the
            // reserved phone and the branch arrow, and makes the branch text editable and focused;
            // other values do the reverse. The branch name and clearing number are cleared in
            // every case, so no branch from before the switch is submitted.
            case 100: {//选择账户类型后返回
                if (data == null) {
                    return;
                }
                accountType = data.getStringExtra("sys_Value");
                hiv_account_type.setRightText(data.getStringExtra("sys_Name"));
                hiv_account_type.getRightTv().setTag(accountType);
                let_interbank_number.setVisibility(TextUtils.equals("1", accountType) ? View.VISIBLE : View.GONE);
                let_open_phone.setVisibility(TextUtils.equals("1", accountType) ? View.GONE : View.VISIBLE);
                iv_open_zh.setVisibility(TextUtils.equals("1", accountType) ? View.GONE : View.VISIBLE);
                let_open_zh.setFocusable(TextUtils.equals("1", accountType) ? true : false);
                let_open_zh.setCursorVisible(TextUtils.equals("1", accountType) ? true : false);
                if (TextUtils.equals("1", accountType)) {
                    let_open_zh.setFocusableInTouchMode(true);
                    let_open_zh.requestFocus();
                    let_open_zh.findFocus();
                }
                let_open_zh.setText("");
                subBankName = "";
                cnapsNo = "";
                break;
            }
            // Takes the BankInfo chosen in SelectBankActivity, which onBankList started with code
            // 101. A null extra leaves the branch as it was.
            case 101: {//选择开户支行后返回
                if (data == null) {
                    return;
                }
                BankInfo chooseBank = (BankInfo) data.getSerializableExtra("TAG");
                if (null != chooseBank) {
                    subBankName = chooseBank.getBank_name();
                    cnapsNo = chooseBank.getCnaps_no();
                    let_open_zh.setText(subBankName);
                }
                break;
            }
            default:{
                break;
            }
        }
    }

    private void openAlbum() {
        // Opens the gallery picker; its result returns under albumRequestCode and is copied and
        // compressed in onActivityResult.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, albumRequestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_account_type:
                showAccountTypePicker(hiv_account_type);
                break;

            // Runs the same mode 0 lookup as the card field's focus listener, but shows a loading
            // dialog that every BankQuery callback hides.
            case R.id.hiv_open_bank: {
                cardNumber = let_card_no.getEditContent();
                CardUtils.getInstance();
                if (!CardUtils.isValidBankCard(cardNumber)) {
                    showError("请输入有效的银行卡号");
                    return;
                }
                showLoading();
                BankQuery.builder(0)
                        .setAccountNo(cardNumber)
                        .setCallback(BindNewSettleCardAct.this)
                        .build()
                        .execute();
                break;
            }
            case R.id.hiv_open_area: {
                openAreaPicker();
            }
            break;

            // For private accounts only, fetches the branch list in mode 2 for this card within
            // the chosen city. Every 市 character is removed from the city first, so "X市" is
            // queried as "X". The list opens SelectBankActivity through onBankList.
            case R.id.let_open_zh: {

                if (TextUtils.equals("1", accountType)) {//对公不允许选择开户支行
                    return;
                }

                cardNumber = let_card_no.getEditContent();
                CardUtils.getInstance();
                if (!CardUtils.isValidBankCard(cardNumber)) {
                    showError("请输入有效的银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(openCity)) {
                    showError("请选择开户地区");
                    return;
                }
                showLoading();
                BankQuery.builder(2)
                        .setAccountNo(cardNumber)
                        .setCity((openCity.contains("市") ? openCity.replace("市", "") : openCity))
                        .setCallback(BindNewSettleCardAct.this)
                        .build()
                        .execute();
                break;
            }
            case R.id.btn_confirm:
                submitBindRequest();
                break;
            case R.id.btn_cancle://返回
                finish();
                break;

            case R.id.tv_changeimagecode: {
                refreshCaptcha();
                break;
            }
            case R.id.tv_getsmscode:
                sendSmsCode();
                break;
            // Records which ID side the photo is for before the popup opens, because saveOcrImage
            // and uploadOcrImage read currentOcrType later.
            case R.id.rl_idcard_zm:
                currentOcrType = portraitFlag;
                showImagePopup();
                break;
            case R.id.rl_idcard_fm:

                currentOcrType = emblemFlag;

                showImagePopup();
                break;
            default:
                break;
        }
    }

    // Compresses with Luban into cacheDir, keeping fileName as the output name, and skips GIFs and
    // empty paths. ignoreBy(200) leaves files under 200 KB uncompressed. On success the output is
    // decoded and passed to saveOcrImage, which starts the OCR upload. A failure, including
    // reading the size for the log, shows the retry toast.
    private void compressImage(File tempPhotoFile, final String fileName) {
        try {
            LogUtils.log("Compress===========压缩前:" + tempPhotoFile.getAbsolutePath());
            LogUtils.log("Compress===========压缩前 newFileName:" + fileName);
            LogUtils.log("Compress===========压缩前:" + FileUtil.readBytes(tempPhotoFile).length);

            Luban.with(BindNewSettleCardAct.this)
                    .load(tempPhotoFile)
                    .ignoreBy(200)
                    .setTargetDir(cacheDir.getAbsolutePath())
                    .setFocusAlpha(false)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            return fileName;
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File tempPhotoPzFile) {
                            try {
                                LogUtils.log("Compress====压缩后=======tempImagePath mCompressFile:" + tempPhotoPzFile.getAbsolutePath());
                                LogUtils.log("Compress====压缩后=======tempImagePath mCompressFile:" + FileUtil.readBytes(tempPhotoPzFile).length);
                                // Decoded now, but shown only once the OCR result for this side is
                                // accepted.
                                Bitmap bitmap = BitmapFactory.decodeFile(tempPhotoPzFile.getAbsolutePath());
                                //保存压缩后的图片
                                saveOcrImage(tempPhotoPzFile, bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showLong("图片异常,请重试!");// 当压缩过程出现问题时调用
                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong("图片异常,请重试!");
        }
    }

    // Stores the file and bitmap for the side named by currentOcrType. Any value other than the
    // portrait marker goes to the emblem side, and the upload starts at once.
    private void saveOcrImage(File tempPhotoPzFile, Bitmap bitmap) {
        if (currentOcrType == portraitFlag) {
            portraitFile = tempPhotoPzFile;
            portraitBitmap = bitmap;
        } else {
            emblemFile = tempPhotoPzFile;
            emblemBitmap = bitmap;
        }

        //调用接口识别OCR并且更新服务器
        uploadOcrImage();
    }

    // Validates the input for the chosen account type, then builds and sends the bind request.
    // Each failed check shows one message and returns, so only the first problem is reported.
    private void submitBindRequest() {
        String smsCode = "";
        // Public account: the name must be at least three characters and end in 公司. For example, a
        // five-character name is checked through substring(3, 5), its last two characters.
        if ("1".equals(accountType)) {
            //对公
            if (TextUtils.isEmpty(let_name.getEditContent())) {
                showError("请输入开户名称");
                return;
            }
            String accountName = let_name.getEditContent();
            if (accountName.length() < 3) {
                showError("请绑定对公账户，请检查信息是否有误");
                return;
            } else {
                String getgongsi = accountName.substring(accountName.length() - 2, accountName.length());
                if (!"公司".equals(getgongsi)) {
                    showError("请绑定对公账户，请检查信息是否有误");
                    return;
                }
            }

            if (TextUtils.isEmpty(accountType)) {
                showError("请选择账户类型");
                return;
            }
            cardNumber = let_card_no.getEditContent();
            if (TextUtils.isEmpty(cardNumber)) {
                showError("请输入银行卡号");
                return;
            }
            // For public accounts the bank name comes from the typed field, replacing any value a
            // card lookup set earlier.
            bankName = letOpenBankPublic.getEditContent() + "";
            if (TextUtils.isEmpty(bankName)) {
                showError("请输入开户银行全称");
                return;
            }
            if (TextUtils.isEmpty(accountType)) {
                showError("请选择账户类型");
                return;
            }
            if (TextUtils.isEmpty(openProvince)) {
                showError("请选择开户行地区");
                return;
            }
            // The branch is typed text on this path, so cnapsNo and the reserved phone are not
            // checked and keep whatever they hold, empty after a type change.
            subBankName = let_open_zh.getText().toString();
            if (TextUtils.isEmpty(subBankName)) {
                showError("请输入开户支行全称");
                return;
            }
        }else {
            //对私
            if (TextUtils.isEmpty(let_name.getEditContent())) {
                showError("请输入持卡人姓名");
                return;
            }
            // Private account: the ID is checked strictly again here, since the focus listener may
            // not have run on the final text.
            if (CardUtils.getInstance().isInvalidIdCardStrict(let_id_number.getEditContent())) {
                showError("请输入有效的持卡人身份证号码");
                return;
            }
            if (TextUtils.isEmpty(accountType)) {
                showError("请选择账户类型");
                return;
            }

            cardNumber = let_card_no.getEditContent();
            if (TextUtils.isEmpty(cardNumber)) {
                showError("请输入银行卡号");
                return;
            }
            // On this path bankName is never read from a field; it is non-empty only if a card
            // lookup succeeded.
            if (TextUtils.isEmpty(bankName)) {
                showError("请输入开户银行全称");
                return;
            }
            mobilePhone = let_open_phone.getEditContent();
            // The phone is required whenever the type is "2"; it is the bank-reserved number sent
            // as mobilephone, not the phone that receives the SMS code.
            if (TextUtils.equals("2", accountType) && TextUtils.isEmpty(mobilePhone)) {
                showError("请输入银行预留手机号码");
                return;
            }

            if (TextUtils.isEmpty(openProvince)) {
                showError("请选择开户行地区");
                return;
            }

            // The branch name and clearing number are set together from the bank picked in
            // SelectBankActivity, so both are normally empty or both filled.
            if (TextUtils.isEmpty(subBankName)) {
                showError("请选择开户支行");
                return;
            }
            if (TextUtils.isEmpty(cnapsNo)) {
                showError("请输入联行行号");
                return;
            }


            // Photos are required only while the ID section is visible, which showAgentIdCardCheck
            // sets when the server reports that none are uploaded.
            if (ll_real_info_root.getVisibility() == View.VISIBLE) {

                if (TextUtils.isEmpty(idCardHeadFileName)) {
                    showError("请上传身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(idCardCountryFileName)) {
                    showError("请上传身份证国徽面");
                    return;
                }
            }
        }
        // Both account types need the SMS code sent to the account's safe phone.
        smsCode = let_smsCode.getEditContent();
        if (TextUtils.isEmpty(smsCode)) {
            showError("请输入安全手机验证码");
            return;
        }
        // Clears keys left by the ID check or OCR upload, which share this map.
        requestParams.clear();
        requestParams.put("accountType", accountType);
        // The stored name wins over the field text. The ID number is sent as the field shows it,
        // which the private path has just validated.
        requestParams.put("accountName", (TextUtils.isEmpty(customAccountName) ? let_name.getEditContent() : customAccountName));
        requestParams.put("mobilephone", mobilePhone);
        requestParams.put("idCardNo", let_id_number.getEditContent());
        requestParams.put("accountNo", cardNumber);
        requestParams.put("subBank", subBankName);
        requestParams.put("accountProvince", openProvince);
        requestParams.put("accountCity", openCity);
        requestParams.put("bankName", bankName);
        requestParams.put("cnapsNo", cnapsNo);
        // uuid carries the captcha key current at submit time; showSmsError and the change-code
        // link replace it through refreshCaptcha.
        requestParams.put("uuid", captchaId);
        requestParams.put("verifyCode", smsCode);
        // The ID photo keys are added only while the section is visible, matching the checks
        // above.
        if (ll_real_info_root.getVisibility() == View.VISIBLE) {
            requestParams.put("idCardHead", idCardHeadFileName);
            requestParams.put("idCardCountry", idCardCountryFileName);
            requestParams.put("validityDate", validityDate);
        }
        submitPresenter.onMapNotify(this, requestParams);
    }

    // Empty input is ignored, so leaving a blank field shows no error. An invalid number shows an
    // error and keeps the old idCardNumber; a valid one is saved and triggers the server ID check.
    private void checkIdCardNumber() {
        if (TextUtils.isEmpty(let_id_number.getEditContent())) {
            return;
        }
        if (CardUtils.getInstance().isInvalidIdCardStrict(let_id_number.getEditContent())) {
            showError("请输入有效的持卡人身份证号码");
            return;
        }

        idCardNumber = let_id_number.getEditContent();

        checkIdCardInfo();
    }

    // Rebuilds the two choices on each call, so the list never holds duplicates, then shows them
    // anchored to the row that was tapped.
    private void showAccountTypePicker(HorizontalItemView tv) {
        accountTypeItems.clear();
        SelectItem item = new SelectItem("对公", "1");
        SelectItem item2 = new SelectItem("对私", "2");
        accountTypeItems.add(item);
        accountTypeItems.add(item2);
        SelectPopupHelper.builder(mContext).setItems(accountTypeItems).build().show(tv, new SelectPopupHelper.OnItemSelectedListener() {
            @Override
            public void onSelected(SelectItem item) {

                // Clears every input and stored value before applying the new type. resetInputs
                // sets accountType to "1", and the next lines overwrite it with the chosen value.
                resetInputs();

                String name = item.getName();
                String value = item.getValue();

                accountType = value;
                tv.setRightText(name);
                tv.getRightTv().setTag(value);
                // Public layout: the name label becomes the account name, the ID, bank row and
                // phone are hidden, the bank name becomes a typed field and the branch is typed
                // instead of picked. The else branch restores the private layout, where the branch
                // is chosen from a list and cannot take focus.
                if (accountType_public.equals(accountType)) {

                    let_name.setLabel("开户名");
                    let_name.setHintText("请输入开户名称");
                    let_id_number.setVisibility(View.GONE);
                    hiv_open_bank.setVisibility(View.GONE);
                    llOpenPhoneContainer.setVisibility(View.GONE);
                    letOpenBankPublic.setVisibility(View.VISIBLE);
                    iv_open_zh.setVisibility(View.GONE);
                    let_open_zh.setFocusableInTouchMode(true);
                    let_open_zh.setFocusable(true);
                    let_open_zh.setText("");
                    let_open_zh.setHint("请输入开户支行全称");
                } else {

                    let_name.setLabel("真实姓名");
                    let_name.setHintText("请输入真实姓名");
                    let_id_number.setVisibility(View.VISIBLE);
                    hiv_open_bank.setVisibility(View.VISIBLE);
                    llOpenPhoneContainer.setVisibility(View.VISIBLE);
                    letOpenBankPublic.setVisibility(View.GONE);
                    iv_open_zh.setVisibility(View.VISIBLE);
                    let_open_zh.setFocusableInTouchMode(false);
                    let_open_zh.setFocusable(false);
                    let_open_zh.setText("");
                    let_open_zh.setHint("请选择");
                }
            }
        });
    }

    // Clears text fields and stored values only; view visibility and displayed images are not
    // touched here.
    private void resetInputs() {


        let_name.setEditContent("");
        let_id_number.setEditContent("");
        let_card_no.setEditContent("");
        letOpenBankPublic.setEditContent("");
        let_open_zh.setText("");
        let_open_phone.setEditContent("");
        let_imagecode.setEditContent("");
        let_smsCode.setEditContent("");

        let_name.setEditContent("");

        customAccountName = "";
        idCardNumber = "";
        cardNumber = "";
        mobilePhone = "";
        openProvince = "";
        openCity = "";
        accountType = "1";
        bankName = "";
        cnapsNo = "";
        subBankName = "";
        ocrName = "";
        ocrIdCardNo = "";
        // Photo file names are cleared, so after a type change both ID sides must be uploaded
        // again before a private submit can pass.
        idCardHeadFileName = "";
        idCardCountryFileName = "";
        validityPeriodFlag = "";
        validityDate = "";

    }

    /**
     * 图片选择弹框
     */
    private void showImagePopup() {
        // Zero x offsets together with a start y of 1f and an end y of 0 slide the popup up from
        // one parent height below into place.
        int positionValue = 0;
        // Built only when null. The window is dimmed to 0.6 alpha during this build, and
        // dismissPopup restores it to 1.
        if (popupWindow == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.item_popupview_news, null);

            RelativeLayout rl_photo = (RelativeLayout) popupView.findViewById(R.id.rl_photo);
            RelativeLayout rl_camera = (RelativeLayout) popupView.findViewById(R.id.rl_camera);
            TextView tv_close = (TextView) popupView.findViewById(R.id.tv_close);
            rl_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPhotoSourceChosen(false);
                }
            });

            rl_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPhotoSourceChosen(true);
                }
            });

            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopup();
                }
            });

            getWindowManager().getDefaultDisplay();

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;//设置透明度
            getWindow().setAttributes(lp);

            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Any dismissal, including a touch outside, nulls the popup and restores full window
            // alpha.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPopup();
                }
            });

            slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                    0f, Animation.RELATIVE_TO_PARENT, positionValue,
                    Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT,
                    positionValue);
            slideAnimation.setInterpolator(new AccelerateInterpolator());
            slideAnimation.setDuration(200);
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // btn_confirm only supplies a window to attach to; the popup itself sits at the bottom
        // centre.
        popupWindow.showAtLocation(btn_confirm, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(slideAnimation);
    }

    /**
     * 图片选择来源
     *
     * @param isCamera true：相机，false：相册
     */
    private void onPhotoSourceChosen(boolean isCamera) {
        // Dismissing fires the dismiss listener, so popupWindow is null after this call.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // The name is fixed here, before the permission checks, so the camera or album file for
        // this pick uses it.
        tempImageName = UserInfo.getUserInfo2SP().getAgentNo() + "_" + System.currentTimeMillis();

        if (isCamera) {
            checkCameraPermission();
        } else {
            checkAlbumPermission();
        }
    }

    /**
     * 关闭弹框
     */
    private void dismissPopup() {
        // Does nothing when no popup exists; otherwise it dismisses, drops the reference and
        // undoes the 0.6 dim.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.alpha = 1f;
            getWindow().setAttributes(attributes);
        }
    }

    /**
     * 调用系统相机
     */
    private void openCamera() {
        // Names the capture file from tempImageName, falling back to a timestamp when that is
        // empty.
        if (TextUtils.isEmpty(tempImageName)) {
            tempPhotoFile = new File(cacheDir, new Date().getTime() + ".jpg");
        } else {
            tempPhotoFile = new File(cacheDir, tempImageName + ".jpg");
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        // 兼容AndroidN
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the camera needs a content Uri from FileProvider. The authority, package
            // name plus ".FileProvider", must match the provider declared for the app, and the
            // read grant flag lets the camera use it.
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".FileProvider", tempPhotoFile);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(tempPhotoFile);
        }
        // The camera writes the full image to this Uri, which is why onActivityResult reads
        // tempPhotoFile instead of Intent data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, cameraRequestCode);
    }

    // Shows the picked area on the row and keeps province and city; district is not stored.
    private void onAreaSelected(String display, final String province, final String city,
                               final String district) {
        hiv_open_area.setRightText(display);
        hiv_open_area.setRightTextColor(getResources().getColor(R.color.gray_txt_color_1));
        openProvince=province;
        openCity=city;
    }

    private void openAreaPicker() {
        // Hides the soft keyboard before the picker opens; the callback passes all four address
        // parts on to onAreaSelected.
        KeyboardUtils.hideSoftInput(this);
        AddressPicker.builder(this)
                .build()
                .getAddress((display, province, city, district) -> onAreaSelected(display, province, city, district));
    }

    @Override
    public void onBankList(String tag, List<BankInfo> bankList) {
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list",(Serializable) bankList);
        goActivityForResult(SelectBankActivity.class, bundle, 101);
    }

    @Override
    public void onSuccess(String tag, String s) {
        hideLoading();
        bankName = s;
        hiv_open_bank.setRightText(bankName);
    }

    @Override
    public void onFailure(String tag, String message) {
        hideLoading();
        showError(message);
    }

    @Override
    public void showCaptcha(byte[] bytes) {
        // Shows the captcha bytes without disk caching, so each refresh displays the new image.
        Glide.with(mContext)
                .asBitmap()
                .load(bytes)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv_imagecode);
    }

    private void sendSmsCode() {
        // The SMS goes to the account's stored safe phone, not the reserved phone typed on the
        // form. It is tied to the current captcha key and the typed image code.
        String mobilePhone = UserInfo.getUserInfo2SP().getSafePhone();
        String imageCode = let_imagecode.getEditContent();
        if (TextUtils.isEmpty(imageCode)) {
            showError("图形验证码不能为空！");
            return;
        }
        smsCodePresenter.onFiveStrings(this, captchaId, "2", imageCode, mobilePhone, "SAVE_SETTLE_CARD");
    }

    @Override
    public void onSmsSent(String msg) {
        // The timer is created on the first successful send and restarted on each later one; the
        // server message is shown through showError.
        if (smsCountDownTimer == null) {
            initSmsCountDownTimer();
        }
        smsCountDownTimer.start();
        showError(msg);
    }

    @Override
    public void showSmsError(String msg) {
        // Loads a new captcha, which also clears the image code field, before showing the message.
        refreshCaptcha();
        showError(msg);
    }

    private void refreshCaptcha() {
        captchaId = StringUtils.createKey();
        let_imagecode.setEditContent("");
        captchaPresenter.onStringConfirm(this, captchaId);
    }

    @Override
    public void showBindResult(String msg) {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCaptchaError() {
    }

    @Override
    public void showAgentIdCardCheck(SettleCardCheckAgentIdCardInfo r) {
        // Only an uploaded value of "false" shows the ID photo section. Any other value hides it,
        // which also drops the photo checks and keys from submit.
        if (r == null) {
            return;
        }
        if (TextUtils.equals("false", r.getData().getUploaded())) {
            ll_real_info_root.setVisibility(View.VISIBLE);
        } else {
            ll_real_info_root.setVisibility(View.GONE);
        }
    }

    private void checkIdCardInfo() {
        // Sends the account type and the validated ID number; because the map is shared, any keys
        // from earlier requests are cleared first.
        requestParams.clear();
        requestParams.put("accountType", accountType);
        requestParams.put("idCardNo", idCardNumber);
        idCardPresenter.onMapSubmit(this, requestParams);
    }

    @Override
    public void showUploadImageOcrResult(UploadImageOcrInfo r) {
        if (r == null) {
            return;
        }
        // A failed result only shows the server message. A successful one is still checked per
        // side and can be rejected.
        if (r.isSuccess()) {
            // Uses the type recorded when the upload was sent, so tapping the other ID side
            // before the result returns does not send this result to that side.
            if (uploadingOcrType == portraitFlag) {
                // The portrait side needs both name and ID from OCR, and both must equal the name
                // field and the saved idCardNumber exactly. Only then is the image shown, the hint
                // hidden and its file name kept for submit.
                if (TextUtils.isEmpty(r.getData().getName()) || TextUtils.isEmpty(r.getData().getIdCardNo())) {
                    showError("照片不正确或不清晰，请重新上传。");
                    return;
                }

                if (!TextUtils.equals(let_name.getEditContent(), r.getData().getName()) || !TextUtils.equals(idCardNumber, r.getData().getIdCardNo())) {
                    showError("上传的身份证照片与结算卡持卡人不符，请重新上传");
                    return;
                }
                ocrName = r.getData().getName();
                ocrIdCardNo = r.getData().getIdCardNo();
                iv_idcard_zm.setImageBitmap(portraitBitmap);
                iv_idcard_zm_tig.setVisibility(View.GONE);
                idCardHeadFileName = r.getData().getFileName();
            } else if (uploadingOcrType == emblemFlag) {
                // The emblem side is accepted only when the validity period is "yes"; an empty
                // value asks for a clearer photo and any other value reports an expired card.
                if (TextUtils.isEmpty(r.getData().getValidityPeriod())) {
                    showError("照片不正确或不清晰，请重新上传。");
                    return;
                }
                if (TextUtils.equals("yes", r.getData().getValidityPeriod())) {
                    validityPeriodFlag = r.getData().getValidityPeriod();
                    validityDate=r.getData().getValidityDate();
                    iv_idcard_fm.setImageBitmap(emblemBitmap);
                    iv_idcard_fm_tig.setVisibility(View.GONE);
                    idCardCountryFileName = r.getData().getFileName();
                } else {
                    showError("身份证已过期，请重新上传");
                    return;
                }

            }
        } else {
            showError(r.getMessage());
        }
    }

    // Records the side being uploaded, then sends the agent number, the OCR type and the local
    // file path. If currentOcrType is neither marker, only userNo is sent.
    private void uploadOcrImage() {
        try {
            requestParams.clear();
            uploadingOcrType = currentOcrType;
            String mAgentNo = UserInfo.getUserInfo2SP().getAgentNo();
            requestParams.put("userNo", mAgentNo);
            if (currentOcrType == portraitFlag) {
                requestParams.put("ocrType", "idCardPortrait");
                if (portraitFile != null) {
                    requestParams.put("file", portraitFile.getAbsolutePath());
                }
            } else if (currentOcrType == emblemFlag) {
                requestParams.put("ocrType", "idCardNationalEmblem");
                if (emblemFile != null) {
                    requestParams.put("file", emblemFile.getAbsolutePath());
                }
            }

            ocrPresenter.onMapUpdate(this, requestParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void initSmsCountDownTimer() {
        // Runs for 60000 ms with 1000 ms ticks. millisUntilFinished is divided by 1000, so 59400
        // ms shows as "59s", and the link stays disabled until onFinish re-enables it.
        smsCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_getsmscode.setEnabled(false);
                tv_getsmscode.setText((millisUntilFinished / 1000) + "s");
                tv_getsmscode.setTextColor(getResources().getColor(R.color.gray_txt_color_2));
            }

            @Override
            public void onFinish() {
                tv_getsmscode.setEnabled(true);
                tv_getsmscode.setText("重新获取");
                tv_getsmscode.setTextColor(getResources().getColor(R.color.unify_text_20));
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops timer ticks from updating views after the activity is gone.
        super.onDestroy();
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
    }

    /******************************   相册权限   **************************************************/
    protected void checkAlbumPermission() {
        // Opens the album at once when all three permissions are held; otherwise requests them
        // under albumRequestCode and carries on in the permission callbacks.
        if (!EasyPermissions.hasPermissions(BindNewSettleCardAct.this.mContext, requiredPermissions)) {
            EasyPermissions.requestPermissions(this,
                    "允许APP访问相机相册权限：实现经图片或视频的取用与上传权限设置等功能",
                    albumRequestCode, requiredPermissions);
        } else {
            openAlbum();
        }
    }

    /******************************   相机权限   **************************************************/
    protected void checkCameraPermission() {
        // Same as the album check, but requests under cameraRequestCode and continues to
        // openCamera.
        if (!EasyPermissions.hasPermissions(BindNewSettleCardAct.this.mContext, requiredPermissions)) {
            EasyPermissions.requestPermissions(this,
                    "允许APP访问相机相册权限：实现人脸识别、活体认证、证件拍摄等功能",
                    cameraRequestCode, requiredPermissions);
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Opens the album or camera only when every requested permission came back granted, keyed
        // by the same codes used to request them.
        List<String> perssionNameList = new ArrayList<>();//未授予的权限名称
        for (int i = 0; i < grantResults.length; i++) {//检测未通过的权限
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                perssionNameList.add(permissions[i]);
            }
        }

        switch (requestCode) {
            case albumRequestCode://相册存储权限
                if (perssionNameList.size() <= 0) {
                    openAlbum();
                }
                break;
            case cameraRequestCode://相机权限
                if (perssionNameList.size() <= 0) {
                    openCamera();
                }
                break;
        }
    }

    /**
     * 申请权限成功的接口
     *
     * @param requestCode 请求码
     * @param perms       已授予的权限
     */

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // On the EasyPermissions grant callback, opens the source that matches the request code.
        switch (requestCode) {
            case cameraRequestCode:
                openCamera();
                break;
            case albumRequestCode://相册存储权限
                openAlbum();
                break;
        }
    }

    /**
     * 拒绝权限的接口回调
     *
     * @param requestCode 请求码
     * @param perms       被拒绝的权限
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 权限被永久拒绝时引导用户打开设置页
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // When the denial can still be asked again, nothing is shown.
            new AppSettingsDialog.Builder(BindNewSettleCardAct.this)
                    .setTitle("温馨提醒")
                    .setRationale("APP需要通过手机访问相册和相机权限设置，来实现图片或视频的取用与上传,证件拍摄等功能，否则无法正常使用，是否打开设置?")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .build()
                    .show();
        }
    }
}
