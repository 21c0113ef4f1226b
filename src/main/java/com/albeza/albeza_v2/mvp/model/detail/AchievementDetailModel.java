/*
 * Posts one page of achievement details as JSON and reports the parsed list, or the error message,
 * to a SimpleCallback under TAG. ship first checks its arguments, then builds the request and
 * parses the body with ResultCallBackParse. Failures go to AchievementDetailErrorListener.
 */
package com.albeza.albeza_v2.mvp.model.detail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ResultCallBackParse;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class AchievementDetailModel extends BaseModel implements ApiService.ShipQuad<List<AchievementDetailInfo.DataBean>>{
    /**
     * Shared with AchievementDetailErrorListener, so success and error callbacks carry the same
     * tag.
     */
    static final String TAG = AchievementDetailModel.class.getSimpleName();
    /**
     * 每页显示条数
     */
    private static final int PAGE_SIZE = 10;

    public AchievementDetailModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void ship(int pageNo, @NonNull String agentNo, String queryScope, @NonNull String timeUnit, final BaseCallbacks.SimpleCallback<List<AchievementDetailInfo.DataBean>> resultCallBack) {
        // Arguments are checked before any request is built, so a bad call fails at once with
        // IllegalStateException; TextUtils.isEmpty treats an empty queryScope or timeUnit the same
        // as null.
        if(resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        if (TextUtils.isEmpty(queryScope)) throw new IllegalStateException("=== queryScope is null===");
        if (TextUtils.isEmpty(timeUnit)) throw new IllegalStateException("=== timeUnit is null===");

        // The page number and PAGE_SIZE fill the two path slots, so pageNo 3 yields
        // order/achievementDetail/3/10.
        RxHttp.postJson("order/achievementDetail/%s/%s", pageNo, PAGE_SIZE)
                .add("agentNo", agentNo)
                .add("queryScope", queryScope)
                .add("timeUnit", timeUnit)
                .asParser(new ResultCallBackParse<List<AchievementDetailInfo.DataBean>>() {})
                .as(RxLife.asOnMain(this))
                .subscribe(
                        list -> resultCallBack.onSuccess(TAG, list),
                        new AchievementDetailErrorListener(resultCallBack)
                );
    }
}
