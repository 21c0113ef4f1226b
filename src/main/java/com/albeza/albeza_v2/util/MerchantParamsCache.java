package com.albeza.albeza_v2.util;

import android.text.TextUtils;

import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.google.gson.Gson;

/**
 * 商户查询参数(活动、商户类型等), 保存后下次启动仍可读取
 */
public class MerchantParamsCache {

    private static final String KEY_MERCHANT_PARAMS = "merchantParams";

    private static MerchantParamsCache instance;

    private MerchantParamsInfo.DataBean data;

    public static synchronized MerchantParamsCache getInstance() {
        if (instance == null) {
            instance = new MerchantParamsCache();
        }
        return instance;
    }

    public void setData(MerchantParamsInfo.DataBean data) {
        this.data = data;
    }

    /** 写入本地 */
    public void save() {
        PrefsManager.putString(KEY_MERCHANT_PARAMS, new Gson().toJson(data));
    }

    /**
     * @return 内存中的参数; 没有时读取上次保存的, 都没有时为 null
     */
    public MerchantParamsInfo.DataBean getMerchantParams() {
        if (data == null) {
            String json = PrefsManager.getString(KEY_MERCHANT_PARAMS, null);
            if (!TextUtils.isEmpty(json)) {
                data = new Gson().fromJson(json, MerchantParamsInfo.DataBean.class);
            }
        }
        return data;
    }
}
