/*
 * Lets the user set the image for one document item. It shows the file passed in, or a sample
 * image picked by item id, and starts a camera or gallery pick through ABPhotoActivity. When the
 * base class hands back a compressed file, onImageCompressed returns its path and File as
 * RESULT_OK and closes. The title bar's right button instead returns the current values without a
 * new image.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import java.io.File;

public class ChooseImageActivity extends ABPhotoActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private ImageView imageView;
    private Button patButton;
    private Button pictureButton;
    private TextView remarkView;
    private Intent requestIntent;

    private Uri imageUri;

    private String filePath;
    private int itemId;
    private File imageFile;

    /**
     * 示例图，与itemIds按下标一一对应
     */
    private int[] itemImages = {R.drawable.sfzzm, R.drawable.sfzfm, R.drawable.scsfz, R.drawable.yhkzm2, R.drawable.yyzz, R.drawable.mtz, R.drawable.dnz, R.drawable.htyz};
    /**
     * Parallel to itemImages: item 12 sits at index 4 and so gets the fifth sample, while an id
     * not listed, such as 15, falls back to the first.
     */
    private int[] itemIds = {9, 10, 8, 11, 12, 13, 14, 16};

    private int imageForItemId(int merid) {
        int count = itemIds.length;
        for (int i = 0; i < count; ++i) {
            if (merid == itemIds[i])
                return itemImages[i];
        }
        return itemImages[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_image;
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("完成");
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        imageView = (ImageView) getViewById(R.id.iv_image);
        patButton = (Button) getViewById(R.id.btn_pat);
        pictureButton = (Button) getViewById(R.id.btn_picture);
        remarkView = (TextView) getViewById(R.id.tv_photo_remark);
    }

    @Override
    protected void eventOnClick() {
        requestIntent = getIntent();
        // A "photo" extra of "1" leaves only the camera button.
        if ("1".equals(requestIntent.getStringExtra("photo"))) {
            pictureButton.setVisibility(View.GONE);
        }
        titleBar.setTiteTextView(requestIntent.getStringExtra("tipName"));
        remarkView.setText(requestIntent.getStringExtra("remark"));
        // The "itemId" extra must be a decimal integer string, or Integer.parseInt throws.
        itemId = Integer.parseInt(requestIntent.getStringExtra("itemId"));
        /**默认显示图片*/
        filePath = requestIntent.getStringExtra("filePath");
        if (filePath != null) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(filePath));
        } else {
            imageView.setImageResource(imageForItemId(itemId));
        }

        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("uri", imageUri);
                // Returns the path received in the request under "filepath"; a newly compressed
                // image goes back under "filePath" instead.
                intent.putExtra("filepath", filePath);
                intent.putExtra("imgFile", imageFile);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        patButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pat:                    //拍照
                // The raw item id string is passed to setFileName before the permission check, in
                // both branches.
                setFileName(requestIntent.getStringExtra("itemId"));
                checkCameraPermission();
                break;
            case R.id.btn_picture:                //相册
                setFileName(requestIntent.getStringExtra("itemId"));
                checkGalleryPermission();
                break;
        }
    }

    @Override
    protected String getDirName() {
        // Directory name supplied to ABPhotoActivity.
        return "sampleco";
    }

    @Override
    protected void onImageCompressed(File file, Bitmap bitmap) {
        // A null bitmap leaves the preview unchanged, but the file is still returned.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        // Logs the path received in the request, not the new file's path.
        Log.d("filePath", "相册读取路径：" + filePath);
        Intent intent = new Intent();
        intent.putExtra("filePath", file.getPath());
        intent.putExtra("imgFile", file);
        setResult(RESULT_OK, intent);
        finish();
    }

}
