package com.albeza.albeza_v2.util;

/**
 * 进件各步骤的完成状态(例如 "已完成"、"未完成"), 进件结束时清除
 */
public class QueryStatusCache {

    private static QueryStatusCache instance;

    private String basicData;
    private String bisInfo;
    private String settlement;
    private String rate;
    private String limit;
    private String paper;

    public static synchronized QueryStatusCache getInstance() {
        if (instance == null) {
            instance = new QueryStatusCache();
        }
        return instance;
    }

    public static synchronized void clearInstance() {
        instance = null;
    }

    public String getBasicData() {
        return basicData;
    }

    public void setBasicData(String basicData) {
        this.basicData = basicData;
    }

    public String getBisInfo() {
        return bisInfo;
    }

    public void setBisInfo(String bisInfo) {
        this.bisInfo = bisInfo;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getPaper() {
        return paper;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }
}
