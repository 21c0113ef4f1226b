/*
 * Renders contact reply records: ten text fields go into labeled rows, then one generated
 * LeftRightText per attached label shows that label's key as a blue clickable link. The adapter
 * itself is the click listener for every link. The label's text is stored as the view tag and read
 * back in onClick as the download URL, with the visible key as the file name. Downloads start
 * through FileDownloader at once, or after a confirm dialog when the network type is not 1 and the
 * file is not already present.
 */
package com.albeza.albeza_v2.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;
import lib.common.base.dialog.DialogFactory;
import common.base.lib.util.KeyboardUtils;

import com.albeza.albeza_v2.remote.FileDownloader;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;

import java.util.Arrays;
import java.util.List;

import app.rpc.SurveyOrderInfoProto.ContactRecord;
import app.rpc.SurveyOrderInfoProto.Label;

/**
 * 进件回复用的adapter
 */

public class ReplyRecordAdapter extends AgentShareHolder<ContactRecord> implements View.OnClickListener {

    public ReplyRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolderWrapper viewHolder, ContactRecord itemData) {
        if (itemData == null) {
            return;
        }
        viewHolder.setLeftRightText(R.id.lrt_reply_result, itemData.id);
        viewHolder.setLeftRightText(R.id.lrt_agent_name, itemData.name);
        viewHolder.setLeftRightText(R.id.lrt_scardholder_name, itemData.description);
        viewHolder.setLeftRightText(R.id.lrt_cardholder_phone, itemData.address);
        viewHolder.setLeftRightText(R.id.lrt_agent_realname, itemData.city);
        viewHolder.setLeftRightText(R.id.lrt_city, itemData.region);
        viewHolder.setLeftRightText(R.id.lrt_address, itemData.country);
        viewHolder.setLeftRightText(R.id.lrt_agent_phone, itemData.phone);
        viewHolder.setLeftRightText(R.id.lrt_replyremarks, itemData.email);
        viewHolder.setLeftRightText(R.id.lrt_replytime, itemData.website);
        LinearLayout ll = (LinearLayout) viewHolder.getView(R.id.ll);
        List<Label> labels = Arrays.asList(itemData.contacts);
        if (labels == null || labels.isEmpty()) {
            // The container is cleared on every bind because a recycled row still holds the views
            // added for an earlier record.
            ll.removeAllViews();
            ll.setVisibility(View.GONE);
        } else {
            ll.removeAllViews();
            ll.setVisibility(View.VISIBLE);
            for (int i = 0; i < labels.size(); i++) {
                Label label = labels.get(i);
                String realtext = label.text;
                String text = label.key;
                // A new LeftRightText is built for each label. Numbering starts at 1, so the first
                // label is shown as attachment 1.
                LeftRightText fuJianLeftRightText = new LeftRightText(context);
                fuJianLeftRightText.setRightTextClick(this);
                fuJianLeftRightText.setLeftText("附件" + (i + 1));
                // The tag carries the URL to onClick, while the visible text later serves as the
                // file name.
                fuJianLeftRightText.getRighTextView().setTag(realtext);
                fuJianLeftRightText.setRightTextWithColor(text, R.color.unify_blue);
                ll.addView(fuJianLeftRightText);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_replyrecord;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on this listener being attached only to the right-hand text views set up
        // in convert.
        TextView clickTextView = (TextView) v;
        String url = (String) clickTextView.getTag();
        String name = clickTextView.getText().toString().trim();
        // Requires a non-empty URL and name and an http or https URL; otherwise the click is
        // ignored.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name) && URLUtil.isNetworkUrl(url)) {
            int networkState = KeyboardUtils.getNetworkType(context);
            // Network type 0 stops here without feedback; the meaning of each value comes from
            // KeyboardUtils.getNetworkType.
            if (0 == networkState) {
                return;
            }
            boolean isFileExit = FileUtil.isFileExist(name);
            // For example, type 2 with no existing file asks first, while type 1, or any type when
            // the file already exists, downloads right away.
            if (1 != networkState && !isFileExit) {
                showDownloadDialog(name, url);
            } else {
                FileDownloader.builder(context).setDownloadUrl(url).setFileName(name).build().startDownload();
            }
        }
    }

    private void showDownloadDialog(final String name, final String url) {
        Dialog dialog = DialogFactory.createConfirmDialog(context, "温馨提示", "您正在使用手机网络，\n是否继续下载文件？", "取消", "继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the same download the direct path in onClick uses.
                FileDownloader.builder(context).setDownloadUrl(url).setFileName(name).build().startDownload();
            }
        });
        // Shows the dialog only if the factory returned one and it is not already visible.
        if (null != dialog && (null != context)) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
