package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 学习课程弹窗: whether the main screen shows the course dialog, and its image.
 */
public class AgentCourseInfoDialog implements Serializable {
    private boolean show;
    private String imageUrl;

    public boolean isShow() {
        return show;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
