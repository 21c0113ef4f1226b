package com.albeza.albeza_v2.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * 商户相关判断
 */
public class MerchantUtil {

    /**
     * 是否限制商户所在区域: 保存了可选的省份或城市时限制
     */
    public static boolean isRegionLimited(Context context) {
        return !TextUtils.isEmpty(ShareDataStore.getString("add_province"))
                || !TextUtils.isEmpty(ShareDataStore.getString("add_ci_ty"));
    }
}
