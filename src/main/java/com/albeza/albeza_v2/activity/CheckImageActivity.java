/*
 * Shows one photo from a merchant's documents. The AcqMerFileInfoModel in the "NaturalPhotosInfo"
 * extra supplies the title and the image, and the title bar's left button closes the screen.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.albeza.albeza_v2.model.AcqMerFileInfoModel;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.bumptech.glide.Glide;

/**
 * 查看进件资料照片: 标题为照片名称, 有网络地址时加载该地址, 否则显示该类资料的示例图
 */
public class CheckImageActivity extends ABBaseActivity {
    private TitleBar titleBar;
    private ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_image;
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        imageView = (ImageView) getViewById(R.id.iv_image);
        AcqMerFileInfoModel item = (AcqMerFileInfoModel) getIntent().getSerializableExtra("NaturalPhotosInfo");
        // Without the extra, nothing is filled in, and the title and image keep their layout
        // defaults.
        if (item == null) {
            return;
        }
        titleBar.setTitleText(item.getFileName());
        String url = item.getFile_url();
        // Only http or https addresses are loaded remotely, with the item's drawable shown while
        // loading and on failure. For an empty or other address, the drawable is shown directly.
        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            Glide.with(this).load(url).placeholder(item.getDrawableId()).error(item.getDrawableId()).into(imageView);
        } else {
            imageView.setImageResource(item.getDrawableId());
        }
    }

    @Override
    protected void eventOnClick() {
        titleBar.setLeftOnClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
    }
}
