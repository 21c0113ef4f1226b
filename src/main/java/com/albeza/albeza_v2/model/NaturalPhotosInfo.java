/*
 * Describes one photo slot: a caption and drawable resource fixed at construction, plus a remote
 * URL, a local compressed-file path and an upload id filled in later through setters.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * @Description: 自然人相片
 */

public class NaturalPhotosInfo implements Serializable {
    private int drawableId;   // 显示的图片对应的资源
    private String txtMsg;    // 图片的描述
    private String imageUrl;  // 显示的图片的网络地址
    private String filePath;  // 在本地被压缩后的路经
    private int dataId;       // 上传图片时的名字

    /**
     * The only constructor, so every instance starts with a caption and resource id; imageUrl and
     * filePath stay null and dataId stays 0 until set.
     */
    public NaturalPhotosInfo(String txtMsg, int drawableId) {
        this.txtMsg = txtMsg;
        this.drawableId = drawableId;
    }

    public int getDataId() {
        return dataId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTxtMsg() {
        return txtMsg;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTxtMsg(String txtMsg) {
        this.txtMsg = txtMsg;
    }
}
