/*
 * Shows one image and file name per file item. A local file chosen by the user, stored by file
 * type, takes precedence over the item's remote URL, which takes precedence over its default
 * drawable. putFilePath records a choice and redraws the list, and getSelectedFilePaths exposes
 * the same map to callers.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.AcqMerFileInfoModel;
import com.albeza.albeza_v2_kqb.R;

import java.io.File;
import java.util.HashMap;

/** 用于展示上传文件的图片
 */
public class MerFilePicAdapter extends AgentShareHolder<AcqMerFileInfoModel> {
    /** 用户选择的文件路径，key 为文件类型
     */
    private HashMap<String,String> selectedFilePaths =new HashMap<>();


    public MerFilePicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_centent_pic;
    }

    /**
     *
     * @param holder    ViewHolderWrapper
     * @param model     AcqMerFileInfoModel
     */
    @Override
    public void convert(ViewHolderWrapper holder, AcqMerFileInfoModel model) {
        if (model == null) {
            return;
        }

        //1.判断map中是否有
        String type=model.getFile_type();
        // Lookup is by file type, so items sharing a type show the same chosen file. When the
        // stored path is empty, the URL and drawable are tried in the same order as items without
        // a stored path.
        if (selectedFilePaths.containsKey(type)) {
            String fpath=selectedFilePaths.get(type);
            if(!TextUtils.isEmpty(fpath) ){
                holder.setImageUri(R.id.iv_cententpic, Uri.fromFile(new File(fpath)));
            }else if( !TextUtils.isEmpty(model.getFile_url() )){
                holder.setImageUrlOrDefault(R.id.iv_cententpic, model.getFile_url(), model.getDrawableId());
            }else{
                holder.setImageResource(R.id.iv_cententpic, model.getDrawableId());
            }
        } else if (!TextUtils.isEmpty(model.getFile_url())) {
            holder.setImageUrlOrDefault(R.id.iv_cententpic, model.getFile_url(), model.getDrawableId());
        }  else {
            holder.setImageResource(R.id.iv_cententpic, model.getDrawableId());
        }

        holder.setText(R.id.tv_fileName,model.getFileName());
    }



    public HashMap<String, String> getSelectedFilePaths() {
        // Returns the adapter's own map rather than a copy, so a caller's changes affect what
        // convert shows.
        return selectedFilePaths;
    }


    /**
     * @param key       用于选中文件 在map中的key
     * @param fp        用户选中的文件path
     */
    public void putFilePath(String key,String fp){
        // An empty or null key or path is ignored without a redraw. A repeated key replaces the
        // earlier path.
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(fp)){
            selectedFilePaths.put(key, fp);
            // The whole list is redrawn because the rows showing a given file type are not
            // tracked.
            notifyDataSetChanged();
        }
    }



}
