package com.albeza.albeza_v2.model;

import android.text.TextUtils;

/**
 * One entry of a menu grid: its name, a local icon, or an icon URL that is shown instead when set,
 * and the link of a server-configured entry. Two entries with the same name are the same entry.
 */
public class ShopInfo {

    private String name;
    private int img;
    private String imgUrl;
    private String btnLink;
    private boolean showNew;

    public ShopInfo() {
    }

    public ShopInfo(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBtnLink() {
        return btnLink;
    }

    public void setBtnLink(String btnLink) {
        this.btnLink = btnLink;
    }

    public boolean isShowNew() {
        return showNew;
    }

    public void setShowNew(boolean showNew) {
        this.showNew = showNew;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ShopInfo && TextUtils.equals(name, ((ShopInfo) o).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
