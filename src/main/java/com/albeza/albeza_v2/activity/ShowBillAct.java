/*
 * Shows a horizontal gallery of poster images fetched by PosterQuery and lets the user save or
 * share a screenshot of it. eventOnClick styles the title bar, wires the share button and starts
 * the query. On success, setBillList fills the RecyclerView and attaches CardGalleryHelper, whose
 * current item is recorded whenever scrolling stops. The title-bar right button saves a screenshot
 * of the RecyclerView after an EasyPermissions storage check, and the share popup sends a bitmap
 * of it through SharePlatformHelper.
 */
package com.albeza.albeza_v2.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.adapter.RecommendCardAdapter;
import com.albeza.albeza_v2.cardgallery.CardGalleryHelper;
import com.albeza.albeza_v2.remote.PosterQuery;
import com.albeza.albeza_v2.util.DropDownPopups;
import com.albeza.albeza_v2.util.ScreenshotUtil;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.utils.SharePlatformHelper;
import com.albeza.v2_library.view.TitleBar;
import com.umeng.socialize.UMShareAPI;

import app.rpc.Messages;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ShowBillAct extends ABBaseActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks{
    /**
     * Request code for the storage-permission request; the answer arrives in onPermissionsGranted
     * or onPermissionsDenied.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;

    private TitleBar titleBar;
    private Button shareButton;
    private RecyclerView recyclerView;
    /**
     * Stays null until setBillList runs after a successful query; updateCurrentPosition reads it,
     * so scroll tracking is only set up there.
     */
    private CardGalleryHelper cardGallery = null;
    /**
     * -1 matches no item, so the first updateCurrentPosition always records the gallery's
     * position.
     */
    private int currentPosition = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_bill;
    }
    /**
     * 监听滚动事件
     * 当滚动停止时判断是否需要进行数据更新
     */
    private void setupRecyclerScroll() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //只在停止滚动时执行
                    updateCurrentPosition();
                }
            }
        });

        // Records the starting position right away because no scroll event has happened yet;
        // setBillList has just set it to 0.
        updateCurrentPosition();
    }

    private void initTitleBar() {
        // A translucent status bar needs KitKat or later; the tint manager then paints the status
        // bar white to match the white title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        com.readystatesoftware.systembartint.SystemBarTintManager statusBarManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
        statusBarManager.setStatusBarTintEnabled(true);
        statusBarManager.setNavigationBarTintEnabled(true);
        statusBarManager.setStatusBarTintColor(getResources().getColor(R.color.white));
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.color_000000);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightResource(R.drawable.save_img);
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                checkSavePermissionAndSave();
            }
        });

    }

    private void updateCurrentPosition() {
        // Skips the write when the gallery still reports the same item.
        if (currentPosition == cardGallery.getCurrentItemPos()) {
            return;
        }

        currentPosition = cardGallery.getCurrentItemPos();
    }

    private void checkSavePermissionAndSave() {
        // Below API 23 the save runs at once. Otherwise it saves only if both storage permissions
        // are held, else it requests them and continues in onPermissionsGranted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            saveRecyclerImage();
        }else {
            String[] perms = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (EasyPermissions.hasPermissions(activity, perms)) {
                saveRecyclerImage();
            } else {
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", PERMISSION_REQUEST_CODE, perms);
            }
        }
    }

    private void saveRecyclerImage() {
        // Captures the RecyclerView through ScreenshotUtil and shows the saved file's path or the
        // error text in a toast.
        ScreenshotUtil.saveScreenshot(this, recyclerView, new ScreenshotUtil.ImageSaveCallback() {
            @Override
            public void onSuccess(File file) {
                showToast("保存成功:"+file.getPath());
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    private void shareBillImage(int type) {
        // type comes from the popup: 0 for the share_wx item and 1 for share_pyq; the empty string
        // and true are passed to SharePlatformHelper.shareImage as they are.
        Bitmap bitmap = ScreenshotUtil.getViewBitmap(this, recyclerView);
        SharePlatformHelper.shareImage(bitmap,"",type,true);
    }
    private void showShareDialog() {
        // The popup is anchored to the share button; clicks on any other view in it fall to
        // default and do nothing.
        DropDownPopups.showSharePopup(activity, shareButton, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.share_wx: {
                        shareBillImage(0);
                        break;
                    }

                    case R.id.share_pyq: {
                        shareBillImage(1);
                        break;
                    }

                    default:
                        break;

                }

            }
        });
    }


    public void setBillList(List<Messages.Link> recommendImgModels){
        // Each call builds a new adapter and gallery helper and starts the gallery at item 0. Only
        // then does it add the scroll listener, which needs cardGallery to be set.
        recyclerView.setAdapter(new RecommendCardAdapter(activity,recommendImgModels));
        cardGallery = new CardGalleryHelper();
        cardGallery.setCurrentItemPos(0);

        cardGallery.attachToRecyclerView(recyclerView);


        setupRecyclerScroll();
    }
    @Override
    protected void eventOnClick() {
        initTitleBar();
        // shareButton is found in initViews, so that must run before this.
        shareButton.setOnClickListener(this);
        initData();
    }

    protected void initData() {
        // Both callbacks dismiss the progress. A failure shows a toast only when it carries a
        // non-empty message, and a success hands the links to setBillList.
        showProgress();
        PosterQuery.builder().setTag("SelectPosterBuilder").setCallback(new PosterQuery.PosterCallback() {
            @Override
            public void onFailure(Object tag, String msg) {
                dismissProgress();
                if (!TextUtils.isEmpty(msg)){
                    showToast(msg);
                }
            }

            @Override
            public void onSuccess(Object tag, List<Messages.Link> results) {
                dismissProgress();
                setBillList(results);
            }
        }).build().execute();
    }
    @Override
    protected void initViews() {
        shareButton = (Button) getViewById(R.id.btn_share);
        recyclerView = (RecyclerView) getViewById(R.id.recyclerView);
        // Horizontal and not reversed, so the cards lie side by side for the gallery helper.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI before the settings-dialog check.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 16061 is handled as the return from the settings dialog in onPermissionsDenied. The save
        // is retried only if the permissions are now granted.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Log.i("ShareActionActivity", "onPermissionsDenied:------>自定义设置授权后返回APP");
            if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveRecyclerImage();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                showShareDialog();
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    // 允许权限
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.e("ShareActionActivity", "onPermissionsGranted(ShareActionActivity.java:221)" + "onPermissionsGranted:" + requestCode + ":" + perms.size());
        // requestCode is not checked; the only request made here is the storage one, so a grant
        // resumes the save.
        saveRecyclerImage();
    }

    // 拒绝权限
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog is shown only for a permanent denial, and its return is handled in
        // onActivityResult. Other denials leave the save undone.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
