/*
 * Base for screens that take a photo from the camera or the gallery, compress it with Luban and
 * pass the result to the subclass through onImageCompressed. A subclass calls
 * checkCameraPermission or checkGalleryPermission. Once the three storage and camera permissions
 * are held, openCamera or openGallery starts the picker with request code 10 or 20.
 * onActivityResult then places the image in saveDir and runs compressAndUpload. saveDir is rebuilt
 * in onStart from getDirName, the file name comes from setFileName or else the current time in
 * milliseconds, and photoFile survives recreation through the saved instance state.
 */
package com.albeza.albeza_v2.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.albeza.albeza_v2.util.LogUtils;
import com.albeza.albeza_v2.util.FileUtil;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class ABPhotoActivity extends ABBaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Also used as the permission request code, so one value marks the camera path in both
     * onRequestPermissionsResult and onActivityResult.
     */
    private final int cameraRequestCode = 10;
    private final int galleryRequestCode = 20;
    /**
     * Base name without an extension; when it is empty a millisecond timestamp is used instead.
     * For example, setFileName("idcard") gives idcard.jpg.
     */
    private String fileName = "";
    private File saveDir;
    /**
     * Target of the current camera capture; it is kept in the saved state so the result can still
     * be found if the activity is recreated while the camera is open.
     */
    private File photoFile;

    /**
     * Receives the compressed file in saveDir and its decoded bitmap; decodeFile gives null when
     * the file cannot be decoded.
     */
    protected abstract void onImageCompressed(File file, Bitmap bitmap);

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    protected abstract String getDirName();

    private void compressAndUpload(File toUpFile, final String newFileName) {
        try {
            LogUtils.log("Compress===========压缩前:" + toUpFile.getAbsolutePath());
            LogUtils.log("Compress===========压缩前 newFileName:" + newFileName);
            // Reads the whole file only to log its size; if this throws, the outer catch logs it
            // and no compression starts.
            LogUtils.log("Compress===========压缩前:" + FileUtil.readBytes(toUpFile).length);
            // Output goes into saveDir, and ignoreBy(200) sets Luban's size threshold below which
            // a file is left as it is.
            Luban.with(this).load(toUpFile).ignoreBy(200).setTargetDir(saveDir.getAbsolutePath()).setFocusAlpha(false)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Paths ending in .gif in any letter case, and empty paths, are
                            // excluded from compression.
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    }).setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String s) {
                            // The output keeps the input file's name, and both the camera and
                            // gallery inputs sit in saveDir, so the result lands at the input's
                            // own path.
                            return newFileName;
                        }
                    }).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File mCompressFile) {
                            try {
                                LogUtils.log("Compress====压缩后=======tempImagePath mCompressFile:" + mCompressFile.getAbsolutePath());
                                LogUtils.log("Compress====压缩后=======tempImagePath mCompressFile:" + FileUtil.readBytes(mCompressFile).length);
                                // The IOException catch covers the logging read; when that read
                                // fails, onImageCompressed is not called.
                                onImageCompressed(mCompressFile, BitmapFactory.decodeFile(mCompressFile.getAbsolutePath()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression error only shows a toast; the subclass gets no
                            // callback.
                            ToastUtils.showLong("图片异常,请重试!");
                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                null);
        intent.setType("image/*");
        startActivityForResult(intent, galleryRequestCode);
    }

    private void openCamera() {
        if (!TextUtils.isEmpty(fileName)) {
            photoFile = new File(saveDir, fileName + ".jpg");
        } else {
            photoFile = new File(saveDir, new Date().getTime() + ".jpg");
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".FileProvider", photoFile);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        // EXTRA_OUTPUT makes the camera write the full image to photoFile, so onActivityResult
        // does not read the returned Intent for this request.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, cameraRequestCode);
    }

    /**
     * 打开相册前先检查权限
     */
    protected void checkGalleryPermission() {
        // Both check methods ask for the whole PERMISSIONS set, camera included; the request code
        // tells the result handlers which picker to open.
        if (!EasyPermissions.hasPermissions(activity, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "允许APP访问相机相册权限：实现经图片或视频的取用与上传权限设置等功能",
                    galleryRequestCode, PERMISSIONS);
        } else {
            openGallery();
        }
    }

    protected void checkCameraPermission() {
        if (!EasyPermissions.hasPermissions(activity, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "允许APP访问相机相册权限：实现人脸识别、活体认证、证件拍摄等功能",
                    cameraRequestCode, PERMISSIONS);
        } else {
            openCamera();
        }
    }


    protected void setFileName(String nowPath) {
        // Must be called before the picker opens, because the value is read when openCamera builds
        // photoFile or when the gallery result is named.
        this.fileName = nowPath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, and super runs only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            File toUpFile;
            // photoFile is null when this instance started no capture and nothing was restored.
            if (requestCode == cameraRequestCode && photoFile != null) {
                try {
                    compressAndUpload(photoFile, photoFile.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == galleryRequestCode && data != null) {
                // 照片的原始资源地址
                Uri uri = data.getData();
                // Uses the same naming rule as openCamera: fileName + ".jpg", or a millisecond
                // timestamp when fileName is empty.
                if (TextUtils.isEmpty(fileName)) {
                    toUpFile = new File(saveDir, new Date().getTime() + ".jpg");
                } else {
                    toUpFile = new File(saveDir, fileName + ".jpg");
                }
                String[] proj = {MediaStore.Images.Media.DATA};
                // 好像是android多媒体数据库的封装接口，具体的看Android文档
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                String path = null;
                if (null != cursor) {
                    // path stays null when the query returns no cursor, no row or no DATA column,
                    // which sends the copy to the stream path below.
                    if (cursor.moveToFirst()) {
                        // 最后根据索引值获取图片路径
                        int index = cursor.getColumnIndex(proj[0]);
                        if (index >= 0) {
                            path = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
                // Copies the picked image into saveDir under the chosen name before
                // compressing, through the provider when the path is missing or unreadable.
                if (path != null) {
                    toUpFile = FileUtil.copyFile(path, toUpFile.getPath());
                }
                if (path == null || !toUpFile.exists()) {
                    try {
                        // A FileNotFoundException is only logged; compressAndUpload still runs on
                        // whatever toUpFile holds.
                        FileIOUtils.writeFileFromIS(toUpFile, getContentResolver().openInputStream(uri));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                compressAndUpload(toUpFile, toUpFile.getName());
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Handles the grant result itself and does not call the base version, so EasyPermissions does
     * not dispatch this result. A full grant opens the matching picker and any denial goes to
     * onPermissionsDenied. An empty grantResults array leaves the denied list empty, so the picker
     * still opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 处理权限请求的返回结果
        //用于存储被拒绝的权限,如果此数组的大小 <=0 说明没有被拒绝的权限 也就是所有的申请权限都已通过
        List<String> deniedPermission = new ArrayList<>();
        //遍历权限数组,获得被拒绝的权限信息
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(permissions[i]);
            }
        }
        if (requestCode == galleryRequestCode && deniedPermission.size() <= 0) {
            openGallery();
        } else if (requestCode == cameraRequestCode && deniedPermission.size() <= 0) {
            openCamera();
        } else if ((requestCode == cameraRequestCode || requestCode == galleryRequestCode) && !deniedPermission.isEmpty()) {
            // Request codes other than camera and gallery get no action.
            onPermissionsDenied(requestCode, deniedPermission);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            // The key "photoFile" must match the one read in onRestoreInstanceState.
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String savedPath = savedInstanceState.getString("photoFile");
        if (savedPath != null) {
            photoFile = new File(savedPath);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // saveDir is assigned only here, so openCamera and onActivityResult depend on onStart
        // having run; mkdirs also creates missing parents, and its result is not checked.
        saveDir = new File(FileUtil.ROOT_PATH, getDirName());
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanently denied permission brings up the settings dialog; a plain denial does
        // nothing, and a check method can be called again.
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

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Uses the same routing as onRequestPermissionsResult, for grants that EasyPermissions
        // reports.
        if (requestCode == cameraRequestCode) {
            openCamera();
        } else if (requestCode == galleryRequestCode) {
            openGallery();
        }
    }
}
