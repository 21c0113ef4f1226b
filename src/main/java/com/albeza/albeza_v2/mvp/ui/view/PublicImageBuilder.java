/*
 * Fluent setup for the notice-image dialog. The Builder collects the context, the notice list and
 * two listeners, and build() passes itself to PublicImageBuilder, whose constructor creates the
 * dialog, hands over the listeners and shows it at once. setData must come before build, since the
 * dialog walks the list when it is created.
 */
package com.albeza.albeza_v2.mvp.ui.view;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.NoticeInfo;

import java.util.List;

public class PublicImageBuilder {

    private Context mContext;

    private PublicImageDialog imageDialog;

    private List<NoticeInfo.DataBean> contentList;

    private View.OnClickListener onCloseListener;

    private PublicImageDialog.OnImagePageChangeListener onImagePageChangeListener;

    /**
     * Showing the dialog is a side effect of construction; the dialog is not exposed, so callers
     * act on it only through the listeners.
     */
    public PublicImageBuilder(Builder builder) {
        this.mContext = builder.mContext;
        this.contentList = builder.contentList;
        this.onCloseListener =builder.onCloseListener;
        this.onImagePageChangeListener =builder.onImagePageChangeListener;

        imageDialog = new PublicImageDialog(mContext,contentList);
        imageDialog.setOnCloseListener(onCloseListener);
        imageDialog.setOnImagePageChangeListener(onImagePageChangeListener);
        imageDialog.show();
    }

    public static Builder with(Context mContext) {
        return new Builder(mContext);
    }

    public static class Builder{
        private Context mContext;

        private List<NoticeInfo.DataBean> contentList;

        private View.OnClickListener onCloseListener;

        private PublicImageDialog.OnImagePageChangeListener onImagePageChangeListener;

        public Builder(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Each build creates and shows a separate dialog.
         */
        public PublicImageBuilder build(){
            return new PublicImageBuilder(this);
        }

        public PublicImageBuilder.Builder setData(List<NoticeInfo.DataBean> contentList) {
            this.contentList = contentList;
            return this;
        }

        public PublicImageBuilder.Builder setOnCloseListener(  View.OnClickListener onCloseListener) {
            this.onCloseListener = onCloseListener;
            return this;
        }

        public PublicImageBuilder.Builder setOnImagePageChangeListener(  PublicImageDialog.OnImagePageChangeListener onImagePageChangeListener) {
            this.onImagePageChangeListener = onImagePageChangeListener;
            return this;
        }
    }
}
