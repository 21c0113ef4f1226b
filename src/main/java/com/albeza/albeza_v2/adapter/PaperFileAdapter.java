/*
 * Shows one attachment tile: an image loaded from the file URL when that is a network URL,
 * otherwise the model's drawable, plus the file name underneath.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.AcqMerFileInfoModel;
import com.albeza.albeza_v2_kqb.R;

/**
 * 附件内容
 */
public class PaperFileAdapter extends AgentShareHolder<AcqMerFileInfoModel> {

    public PaperFileAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_papers_girdview2;
    }

    @Override
    public void convert(ViewHolderWrapper holder, AcqMerFileInfoModel items) {
        String decodeBase64 = items.getFile_url();
        // Empty values and anything URLUtil does not treat as a network URL fall back to the
        // drawable id. For a network URL, the same id is passed along with it.
        if (!TextUtils.isEmpty(decodeBase64) && URLUtil.isNetworkUrl(decodeBase64)) {
            holder.setImageUrl(R.id.iv_demand, decodeBase64, items.getDrawableId());
        } else {
            holder.setImageResource(R.id.iv_demand, items.getDrawableId());
        }
        holder.setText(R.id.tv_fileName, items.getFileName());
    }


}
