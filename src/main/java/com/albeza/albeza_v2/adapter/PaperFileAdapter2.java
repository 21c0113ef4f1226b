package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;
import lib.base.common.image.BitmapUtils;

import com.albeza.albeza_v2.model.PaperFile;
import com.albeza.albeza_v2_kqb.R;

public class PaperFileAdapter2 extends AgentShareHolder<PaperFile> {

    public PaperFileAdapter2(Context c) {
        super(c);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_papers_girdview;
    }

    @Override
    public void convert(ViewHolderWrapper holder, PaperFile item) {
        holder.setText(R.id.tv_fileName, item.getTipName());
        // Without a file path the row shows its tip image. Once a path is set, the file is decoded
        // with 140 by 140 passed to BitmapUtils and shown instead.
        if (item.getFilePath() == null) {
            holder.setImageResource(R.id.iv_demand, item.getTipImage());
        } else {
            Bitmap bitmap = BitmapUtils.decodeBitmap(item.getFilePath(), 140, 140);
            Log.d("holder", "filePath:"+item.getFilePath());
            holder.setImageBitmap(R.id.iv_demand, bitmap);
        }
    }
}
