/*
 * Describes one image item of a merchant application and, once it is set, the file holding its
 * photo. The descriptive fields and the file fields are filled independently, so fileName and
 * filePath stay null until a photo is recorded.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * 进件的一项图片资料: 资料项编号、提示名、示例图(photo 地址, tipImage 本地图)、备注, 及拍摄后的文件名和路径。
 */
public class PaperFile implements Serializable {
    private String itemId;
    private String tipName;
    private String photo;
    private String remark;
    /**
     * filePath is not derived from fileName, so update both together or they will disagree.
     */
    private String fileName;
    private String filePath;
    /**
     * 0 is never a valid Android resource id, so an unset tipImage cannot be loaded as a drawable;
     * check for 0 before using it.
     */
    private int tipImage;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTipName() {
        return tipName;
    }

    public void setTipName(String tipName) {
        this.tipName = tipName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getTipImage() {
        return tipImage;
    }

    public void setTipImage(int tipImage) {
        this.tipImage = tipImage;
    }
}
