/*
 * Drives the home screen by turning lifecycle and string callbacks into model requests whose
 * results go straight to HomeView. Each of the six callbacks first checks isViewAttached() and
 * returns at once if it is false. Otherwise it builds a fresh model bound to the given
 * LifecycleOwner and passes it an anonymous SimpleCallback. In all six, onError forwards the
 * message to showError and onSuccess forwards the data to one matching show method. The callbacks
 * share no state besides the view, and none waits on another's result, so callers can fire them in
 * any order.
 */
package com.albeza.albeza_v2.home.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.bean.HomeMenuBean;
import com.albeza.albeza_v2.bean.LoadCurrDayData;
import com.albeza.albeza_v2.bean.LoadCurrMonthData;
import com.albeza.albeza_v2.bean.TipMsg;
import com.albeza.albeza_v2.bean.TodoStatusInfo;
import com.albeza.albeza_v2.callback.Callbacks.LifecycleCallbacks;
import com.albeza.albeza_v2.mvp.model.home.ExplainOfMarkModel;
import com.albeza.albeza_v2.mvp.model.home.FindBannerModel;
import com.albeza.albeza_v2.mvp.model.home.GetTodoStatusModel;
import com.albeza.albeza_v2.mvp.model.home.LoadCurrDayDataModel;
import com.albeza.albeza_v2.mvp.model.home.LoadCurrMonthDataModel;
import com.albeza.albeza_v2.mvp.model.home.MemberEntranceModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

/*
 * 首页逻辑处理类
 */
public final class HomePresenter extends BasePresenter<HomeView> implements LifecycleCallbacks {

    /**
     * Each model field is overwritten on every call of its callback, so it only ever references
     * the most recently created model of that kind.
     */
    private LoadCurrMonthDataModel monthDataModel;
    private ExplainOfMarkModel explainMarkModel;
    private GetTodoStatusModel todoStatusModel;
    private MemberEntranceModel memberEntranceModel;
    private FindBannerModel bannerModel;
    private LoadCurrDayDataModel dayDataModel;

    /**
     * On attach, loads the banner list and hands it to showBanners exactly as received, with no
     * filtering or empty check.
     */
    @Override
    public void onAttach(@NonNull LifecycleOwner owner) {
        if (!isViewAttached()) return;
        bannerModel = new FindBannerModel(owner);
        bannerModel.clear(new SimpleCallback<List<BannerInfo.DataBean>>() {
            @Override
            public void onError(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<BannerInfo.DataBean> data) {
                view.showBanners(data);
            }
        });
    }

    /**
     * Runs on every resume, so the day data is requested again, through a newly built model, each
     * time the owner resumes.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (!isViewAttached()) return;
        dayDataModel = new LoadCurrDayDataModel(owner);
        dayDataModel.connect(new SimpleCallback<LoadCurrDayData.DataBean>() {
            @Override
            public void onError(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, LoadCurrDayData.DataBean data) {
                view.showDayData(data);
            }
        });
    }

    /**
     * Pause starts the to-do status request, and its handlers use view directly without repeating
     * the attachment check made at entry.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (!isViewAttached()) return;
        todoStatusModel = new GetTodoStatusModel(owner);
        todoStatusModel.init(new SimpleCallback<TodoStatusInfo>() {
            @Override
            public void onError(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, TodoStatusInfo data) {
                view.showTodoStatus(data);
            }
        });
    }

    /**
     * The attachment check runs before the member entrance request is built, so nothing is
     * requested if the view is already gone at detach time.
     */
    @Override
    public void onDetach(@NonNull LifecycleOwner owner) {
        if (!isViewAttached()) return;
        memberEntranceModel = new MemberEntranceModel(owner);
        memberEntranceModel.cancel(new SimpleCallback<HomeMenuBean.DataBean>() {
            @Override
            public void onError(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, HomeMenuBean.DataBean data) {
                view.showMemberEntrances(data);
            }
        });
    }

    /**
     * The date string is passed unchanged to the month model; no format check is done here, so an
     * empty or malformed date reaches the model as is.
     */
    @Override
    public void onStringAttach(@NonNull LifecycleOwner owner, @NonNull String date) {
        if (!isViewAttached()) return;
        monthDataModel = new LoadCurrMonthDataModel(owner);
        monthDataModel.resolve(date, new SimpleCallback<LoadCurrMonthData.DataBean>() {
            @Override
            public void onError(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, LoadCurrMonthData.DataBean data) {
                view.showMonthData(data);
            }
        });
    }

    @Override
    public void onStringBase(@NonNull LifecycleOwner owner, String markType) {
        if (!isViewAttached()) return;
        explainMarkModel = new ExplainOfMarkModel(owner);
        explainMarkModel.store(markType, new SimpleCallback<TipMsg>() {
            @Override
            public void onError(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, TipMsg data) {
                view.showMarkTip(data);
            }
        });
    }
}
