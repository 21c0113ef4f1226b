/*
 * Plain Serializable holder with unchecked getters and setters. shareWebPage reads only the title,
 * content and page address from it, so a field left unset reaches the share as null.
 */
package com.albeza.rxhttp.bean;

import java.io.Serializable;

/**
 * 网页分享: what a web-page share carries (title, text, page, thumbnail) and its transaction tag.
 */
public class ShareWebPageBean implements Serializable {
    private String title;
    private String content;
    private String transaction;
    /**
     * The thumbnail's address; shareWebPage is handed the thumbnail as a ready Bitmap and does not
     * read this.
     */
    private String imageUrl;
    private String webpageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
