/*
 * Lets a merchant attach the document photos needed for an acquiring-merchant application and
 * submits them with the merchant record. initViews reads the entry flag, the merchant record and,
 * on a second entry, the server's file list from the extras, then wires the grid to a
 * MerFilePicAdapter. eventOnClick fills the adapter with one slot per file type, chosen by entry
 * flag and merchant type. Tapping a slot records its file type and opens a bottom popup offering
 * gallery, camera or close. The compressed image the base class hands back is stored in the
 * adapter under that recorded type. The submit button checks the required types on a first entry,
 * then sends the record together with the path map.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albeza.albeza_v2.adapter.MerFilePicAdapter;
import com.albeza.albeza_v2.model.AcqMerFileInfoModel;
import com.albeza.albeza_v2.model.AcqMerInfoModel;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.remote.MerchantInfoSubmitter;
import com.albeza.albeza_v2.view.ScrollGridView;
import com.albeza.albeza_v2_kqb.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditNaturalPhotosActivity extends ABPhotoActivity implements View.OnClickListener {

    private Button submitButton;

    private LinearLayout hintLayout;

    private ScrollGridView gridView;
    private MerFilePicAdapter photoAdapter;

    private AcqMerInfoModel merchantInfo;

    // 0：初次进件；1：二次进件
    private String entryFlag;
    /**
     * Server file records, read from the extras only when entryFlag is "1"; buildFileModels
     * filters and relabels them, and the field stays null on a first entry.
     */
    private ArrayList<AcqMerFileInfoModel> fileModelList;

    /**
     * Slots currently handed to the adapter; eventOnClick or buildFileModels rebuilds the list
     * from scratch instead of appending.
     */
    private List<AcqMerFileInfoModel> fileModels;

    /**
     * Created lazily by showPopupWindow and reset to null by dismissPopupWindow, so each showing
     * after a dismissal builds a fresh window and dims the activity again.
     */
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * File type of the most recently tapped slot, shared between the item click listener and
     * onImageCompressed; the next returned image is filed under it.
     */
    private String fileType;
    private TranslateAnimation popupAnimation;

    // 点击图片后选择上传方式
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The type is recorded before the popup opens because the image only arrives later,
            // through the base-class callback.
            AcqMerFileInfoModel fileInfoModel = (AcqMerFileInfoModel) parent.getAdapter().getItem(position);
            fileType = fileInfoModel.getFile_type();
            // 上传相片
            showPopupWindow();
        }
    };

    /**
     * 关闭popupWindow
     */
    private void dismissPopupWindow() {
        // Reached from the close button and from the popup's dismiss listener; the null check
        // makes a repeated call do nothing, and the alpha reset undoes the 0.6 dimming applied
        // when the popup was built.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);
        }
    }

    /**
     * 根据商户类型处理不同文件
     */
    private void buildFileModels(ArrayList<AcqMerFileInfoModel> fileModelList, String merchantType) {
        // Output order follows fileModelList, not the order of the checks below, and entries of
        // unlisted types are dropped. For example, merchant type "1" with input types [13, 9, 23]
        // yields [门头照, 法人身份证正面], because 23 is only recognised in the other branch.
        fileModels = new ArrayList<AcqMerFileInfoModel>();
        // Merchant type "1" keeps ten types; any other value, null included, takes the else
        // branch, which also accepts 23, 28 and 29.
        if (TextUtils.equals(merchantType, "1")) {
            fileModels.clear();
            for (int i = 0; i < fileModelList.size(); i++) {
                AcqMerFileInfoModel fileInfoModel = fileModelList.get(i);
                String fileType = fileInfoModel.getFile_type();
                // The type strings are distinct, so each input entry matches at most one check,
                // while a type repeated in the input yields repeated slots.
                if (TextUtils.equals(fileType, "9")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "法人身份证正面", R.drawable.frsfzzm));
                }
                if (TextUtils.equals(fileType, "10")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "法人身份证反面", R.drawable.frsfzfm));
                }
                if (TextUtils.equals(fileType, "11")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "银行卡正面照片", R.drawable.yhkzm2));
                }
                if (TextUtils.equals(fileType, "24")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "银行卡反面照片", R.drawable.yhkfm));
                }
                if (TextUtils.equals(fileType, "12")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "营业执照扫描件", R.drawable.yyzzsmj));
                }
                if (TextUtils.equals(fileType, "25")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "受理银行协议书", R.drawable.slyhxys));
                }
                if (TextUtils.equals(fileType, "26")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "特约商户入网申请表", R.drawable.tyshrwsqb));
                }
                if (TextUtils.equals(fileType, "13")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "门头照", R.drawable.mtz2));
                }
                if (TextUtils.equals(fileType, "14")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "店内照", R.drawable.dnz2));
                }
                if (TextUtils.equals(fileType, "27")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "收银台照", R.drawable.sytz));
                }
            }
            hintLayout.setVisibility(View.GONE);
        } else {
            fileModels.clear();
            for (int i = 0; i < fileModelList.size(); i++) {
                AcqMerFileInfoModel fileInfoModel = fileModelList.get(i);
                String fileType = fileInfoModel.getFile_type();
                if (TextUtils.equals(fileType, "9")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "法人身份证正面", R.drawable.frsfzzm));
                }
                if (TextUtils.equals(fileType, "10")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "法人身份证反面", R.drawable.frsfzfm));
                }
                if (TextUtils.equals(fileType, "23")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "开户许可证(非必填)", R.drawable.khxkz));
                }
                if (TextUtils.equals(fileType, "28")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "授权委托书", R.drawable.sqwts));
                }
                if (TextUtils.equals(fileType, "11")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "银行卡正面照片", R.drawable.yhkzm2));
                }
                if (TextUtils.equals(fileType, "24")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "银行卡反面照片", R.drawable.yhkfm));
                }
                if (TextUtils.equals(fileType, "12")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "营业执照扫描件", R.drawable.yyzzsmj));
                }
                if (TextUtils.equals(fileType, "25")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "受理银行协议书", R.drawable.slyhxys));
                }
                if (TextUtils.equals(fileType, "26")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "特约商户入网申请表", R.drawable.tyshrwsqb));
                }
                if (TextUtils.equals(fileType, "13")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "门头照", R.drawable.mtz2));
                }
                if (TextUtils.equals(fileType, "14")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "店内照", R.drawable.dnz2));
                }
                if (TextUtils.equals(fileType, "27")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "收银台照", R.drawable.sytz));
                }
                if (TextUtils.equals(fileType, "29")) {
                    fileModels.add(new AcqMerFileInfoModel(fileInfoModel, "租赁合同或产权证明\n(非必填)\n", R.drawable.zlhthcqzm));
                }
            }
            hintLayout.setVisibility(View.GONE);
        }
        // Replaces the adapter content, so the grid shows only the slots built here.
        photoAdapter.setList(fileModels);
    }

    /** 提交商户资料 */
    private void submitMerchantInfo() {
        // Both callbacks dismiss the progress indicator, so it closes whether the request fails or
        // succeeds.
        showProgress();
        // Keyed by file type, holding the paths set through putFilePath.
        HashMap<String, String> map = photoAdapter.getSelectedFilePaths();
        // 商户提交
        MerchantInfoSubmitter.builder().setTag("AddAcqMerInfoBuilder")// 添加
                .setMerchantInfo(merchantInfo)// 商户信息
                .setSelectedFiles(map)
                .setCallBack(new MerchantInfoSubmitter.ResultCallBack() {
                    @Override
                    public void onError(Object obj, String msg) {
                        dismissProgress();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object obj, String result) {
                        dismissProgress();
                        showToast(result);
                        // On success the user moves to ReceivingmerchantEntryActivity and this
                        // screen finishes, so going back does not return to the filled-in photo
                        // form.
                        Intent intent = new Intent(activity, ReceivingmerchantEntryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                        startActivity(intent);
                        finish();
                    }
                }).build().submit();
    }

    private void pickPhoto(boolean isCamera) {
        // Dismissing here fires the dismiss listener, which nulls popupWindow and restores the
        // window alpha before the picker opens.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // 设置不同的文件名
        setFileName(UserInfo.getUserInfo2SP().getAgentNo() + "_" + String.valueOf(System.currentTimeMillis()));

        // Permission handling and launching the camera or gallery are inherited from
        // ABPhotoActivity.
        if (isCamera) {
            checkCameraPermission();
        } else {
            checkGalleryPermission();
        }
    }

    /** 选择上传图片方式 */
    private void showPopupWindow() {
        // Runs only when no window exists; because every dismissal nulls the field, it runs on
        // each showing that follows a close.
        if (popupWindow == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.item_popupview, null);
            TextView tv_photo = (TextView) popupView.findViewById(R.id.tv_photo);
            TextView tv_camera = (TextView) popupView.findViewById(R.id.tv_camera);
            TextView tv_close = (TextView) popupView.findViewById(R.id.tv_close);
            tv_photo.setOnClickListener(this);
            tv_camera.setOnClickListener(this);
            tv_close.setOnClickListener(this);
            getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // Dims the activity behind the popup; dismissPopupWindow restores alpha 1.
            params.alpha = 0.6f;
            activity.getWindow().setAttributes(params);
            popupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            // A background drawable, together with the focusable and outside-touchable settings,
            // lets outside taps and the back key dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Sending every dismissal through dismissPopupWindow keeps the dimming and the cached
            // window in step, however the popup closes.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPopupWindow();
                }
            });
            // Slides the content up from one parent height below its resting place (Y from 1.0 to
            // 0.0 of the parent) over 200 ms, accelerating.
            popupAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                    0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
            popupAnimation.setInterpolator(new AccelerateInterpolator());
            popupAnimation.setDuration(200);
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The button serves only as the anchor that supplies a window token; the gravity places
        // the popup at the bottom centre.
        popupWindow.showAtLocation(submitButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(popupAnimation);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_natural_photos;
    }

    @Override
    protected String getDirName() {
        return "albeza_v2";
    }

    @Override
    protected void onImageCompressed(File file, Bitmap bitmap) {
        // Keyed by the slot type recorded on tap, so picking again for the same slot supplies a
        // new path under the same key.
        photoAdapter.putFilePath(fileType, file.getAbsolutePath());
    }

    @Override
    protected void eventOnClick() {
        // Relies on initViews having already created photoAdapter, hintLayout and submitButton and
        // set merchantInfo, which must be non-null here.
        submitButton.setOnClickListener(this);
        // A second entry ("1") builds slots from the server list. Any other flag, including the
        // default "0", uses the fixed lists below, whose order matches the checks in
        // buildFileModels.
        if (TextUtils.equals(entryFlag, "1")) {
            buildFileModels(fileModelList, merchantInfo.getMerchant_type());
        } else {
            fileModels = new ArrayList<AcqMerFileInfoModel>();
            if (TextUtils.equals(merchantInfo.getMerchant_type(), "1")) {
                hintLayout.setVisibility(View.GONE);
                fileModels.add(new AcqMerFileInfoModel("法人身份证正面", "9", R.drawable.frsfzzm));
                fileModels.add(new AcqMerFileInfoModel("法人身份证反面", "10", R.drawable.frsfzfm));
                fileModels.add(new AcqMerFileInfoModel("银行卡正面照片", "11", R.drawable.yhkzm2));
                fileModels.add(new AcqMerFileInfoModel("银行卡反面照片", "24", R.drawable.yhkfm));
                fileModels.add(new AcqMerFileInfoModel("营业执照扫描件", "12", R.drawable.yyzzsmj));
                fileModels.add(new AcqMerFileInfoModel("受理银行协议书", "25", R.drawable.slyhxys));
                fileModels.add(new AcqMerFileInfoModel("特约商户入网申请表", "26", R.drawable.tyshrwsqb));
                fileModels.add(new AcqMerFileInfoModel("门头照", "13", R.drawable.mtz2));
                fileModels.add(new AcqMerFileInfoModel("店内照", "14", R.drawable.dnz2));
                fileModels.add(new AcqMerFileInfoModel("收银台照", "27", R.drawable.sytz));
            } else {
                hintLayout.setVisibility(View.GONE);
                fileModels.add(new AcqMerFileInfoModel("法人身份证正面", "9", R.drawable.frsfzzm));
                fileModels.add(new AcqMerFileInfoModel("法人身份证反面", "10", R.drawable.frsfzfm));
                fileModels.add(new AcqMerFileInfoModel("开户许可证(非必填)", "23", R.drawable.khxkz));
                fileModels.add(new AcqMerFileInfoModel("授权委托书", "28", R.drawable.sqwts));
                fileModels.add(new AcqMerFileInfoModel("银行卡正面照片", "11", R.drawable.yhkzm2));
                fileModels.add(new AcqMerFileInfoModel("银行卡反面照片", "24", R.drawable.yhkfm));
                fileModels.add(new AcqMerFileInfoModel("营业执照扫描件", "12", R.drawable.yyzzsmj));
                fileModels.add(new AcqMerFileInfoModel("受理银行协议书", "25", R.drawable.slyhxys));
                fileModels.add(new AcqMerFileInfoModel("特约商户入网申请表", "26", R.drawable.tyshrwsqb));
                fileModels.add(new AcqMerFileInfoModel("门头照", "13", R.drawable.mtz2));
                fileModels.add(new AcqMerFileInfoModel("店内照", "14", R.drawable.dnz2));
                fileModels.add(new AcqMerFileInfoModel("收银台照", "27", R.drawable.sytz));
                fileModels.add(new AcqMerFileInfoModel("租赁合同或产权证明\n(非必填)", "29", R.drawable.zlhthcqzm));
            }
            photoAdapter.setList(fileModels);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // 初次进件验证
                if (TextUtils.equals(entryFlag, "0")) {
                    // On a first entry, the first missing type in this fixed order is reported and
                    // submission stops; for example, paths for only 9, 10 and 11 give the toast
                    // for 24. Types 23 and 29 are never required, and 28 is checked last, only for
                    // merchant types other than "1". Other flags skip every check.
                    HashMap<String, String> map = photoAdapter.getSelectedFilePaths();
                    // An empty map gets the same message as a missing 9, because 9 is the first
                    // required type.
                    if (map.size() == 0) {
                        showToast("请上传法人身份证正面");
                        return;
                    } else if (!map.containsKey("9")) {
                        showToast("请上传法人身份证正面");
                        return;
                    } else if (!map.containsKey("10")) {
                        showToast("请上传法人身份证反面");
                        return;
                    } else if (!map.containsKey("11")) {
                        showToast("请上传银行卡正面");
                        return;
                    } else if (!map.containsKey("24")) {
                        showToast("请上传银行卡反面");
                        return;
                    } else if (!map.containsKey("12")) {
                        showToast("请上传营业执照扫描件");
                        return;
                    } else if (!map.containsKey("25")) {
                        showToast("请上传受理银行协议书");
                        return;
                    } else if (!map.containsKey("26")) {
                        showToast("请上传特约商户入网申请表");
                        return;
                    } else if (!map.containsKey("13")) {
                        showToast("请上传门头照");
                        return;
                    } else if (!map.containsKey("14")) {
                        showToast("请上传店内照");
                        return;
                    } else if (!map.containsKey("27")) {
                        showToast("请上传收银台照");
                        return;
                    } else if (!TextUtils.equals(merchantInfo.getMerchant_type(), "1")) {
                        if (!map.containsKey("28")) {
                            showToast("请上传授权委托书");
                            return;
                        }
                    }
                }
                submitMerchantInfo();
                break;
            case R.id.tv_photo:
                pickPhoto(false);
                break;
            case R.id.tv_camera:
                pickPhoto(true);
                break;
            case R.id.tv_close:
                dismissPopupWindow();
                break;
        }
    }

    @Override
    protected void initViews() {
        if (extras != null) {
            // A missing flag falls back to "0", the first-entry path with fixed slots and upload
            // checks.
            entryFlag = extras.getString("merchantEntryFlag", "0");
            merchantInfo = (AcqMerInfoModel) extras.getSerializable("AcqMerInfoModel");
            if (TextUtils.equals(entryFlag, "1")) {
                // The file list is read only for a second entry; on a first entry the slots come
                // from the fixed lists in eventOnClick.
                fileModelList = (ArrayList<AcqMerFileInfoModel>) extras.getSerializable("AcqMerFileInfoModelList");
            }
        }
        gridView = getViewById(R.id.gv_papers);
        hintLayout = getViewById(R.id.linearLayout);
        submitButton = getViewById(R.id.btn_submit);
        photoAdapter = new MerFilePicAdapter(activity);
        gridView.setAdapter(photoAdapter);
        // Clicks carry the slot's file type into the popup flow through itemClickListener.
        gridView.setOnItemClickListener(itemClickListener);
    }
}
