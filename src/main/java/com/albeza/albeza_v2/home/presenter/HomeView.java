/*
 * Declares the six display methods HomePresenter calls, one per home request, on top of the
 * loading and error methods that come through LoadingView.
 */
package com.albeza.albeza_v2.home.presenter;

import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.bean.HomeMenuBean;
import com.albeza.albeza_v2.bean.LoadCurrDayData;
import com.albeza.albeza_v2.bean.LoadCurrMonthData;
import com.albeza.albeza_v2.bean.TipMsg;
import com.albeza.albeza_v2.bean.TodoStatusInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

/*
 * 首页视图接口类
 */
public interface HomeView extends LoadingView {

    void showMonthData(LoadCurrMonthData.DataBean data);

    /**
     * Receives the banner list exactly as the model returned it, so an empty or null list must be
     * handled here.
     */
    void showBanners(List<BannerInfo.DataBean> banners);

    void showMarkTip(TipMsg info);

    void showMemberEntrances(HomeMenuBean.DataBean info);

    void showTodoStatus(TodoStatusInfo data);

    void showDayData(LoadCurrDayData.DataBean data);
}
