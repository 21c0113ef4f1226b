package com.albeza.albeza_v2.model;

import app.rpc.SurveyOrderInfoProto;

import java.io.Serializable;

/**
 * 回访图片: 文件名和下载地址 (from one label of a reply record: key is the file name, text its URL)
 */
public class PicsListBean implements Serializable {

    private String name;
    private String aliyunUrl;

    public PicsListBean(SurveyOrderInfoProto.Label label) {
        this.name = label.key;
        this.aliyunUrl = label.text;
    }

    public String getName() {
        return name;
    }

    public String getAliyunUrl() {
        return aliyunUrl;
    }
}
