/*
 * Forwards screen lifecycle calls to every presenter in the PresenterStore of the PresenterManager
 * given at construction. Each method asks the manager for the store at call time, walks its map
 * entries and skips null values. It then calls the matching BasePresenter method: attachView,
 * detachView, onCreate, destroy or onSaveState. HashMap order is not defined, so presenters
 * receive each call in no fixed order.
 */
package com.albeza.rxhttp.annotation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Map;

public class PresenterDispatcher {
    private PresenterManager providers;

    public PresenterDispatcher(PresenterManager providers) {
        this.providers = providers;
    }


    /**
     * Every presenter gets the same context and the same view object.
     */
    public <P extends BasePresenter> void attach(Context context, Object view) {
        PresenterStore<BasePresenter> store = providers.getPresenterStore();
        for (Map.Entry<String, BasePresenter> item : store.getPresenters().entrySet()) {
            BasePresenter presenter = item.getValue();
            if (presenter != null) {
                presenter.attachView(context, view);
            }
        }
    }


    public <P extends BasePresenter> void detach() {
        PresenterStore<BasePresenter> store = providers.getPresenterStore();
        for (Map.Entry<String, BasePresenter> item : store.getPresenters().entrySet()) {
            BasePresenter presenter = item.getValue();
            if (presenter != null) {
                presenter.detachView();
            }
        }
    }

    public <P extends BasePresenter> void create(@Nullable Bundle savedState) {
        PresenterStore<BasePresenter> store = providers.getPresenterStore();
        for (Map.Entry<String, BasePresenter> item : store.getPresenters().entrySet()) {
            BasePresenter presenter = item.getValue();
            if (presenter != null) {
                presenter.onCreate(savedState);
            }
        }
    }


    /**
     * Calls BasePresenter.destroy, which nulls context and view but neither calls onDestroyed nor
     * removes the presenter from the store.
     */
    public <P extends BasePresenter> void destroy() {
        PresenterStore<BasePresenter> store = providers.getPresenterStore();
        for (Map.Entry<String, BasePresenter> item : store.getPresenters().entrySet()) {
            BasePresenter presenter = item.getValue();
            if (presenter != null) {
                presenter.destroy();
            }
        }
    }


    /**
     * All presenters write into the same Bundle, so a key used by two presenters ends up holding
     * whichever value was written last.
     */
    public <P extends BasePresenter> void saveState(Bundle outState) {
        PresenterStore<BasePresenter> store = providers.getPresenterStore();
        for (Map.Entry<String, BasePresenter> item : store.getPresenters().entrySet()) {
            BasePresenter presenter = item.getValue();
            if (presenter != null) {
                presenter.onSaveState(outState);
            }
        }
    }

}
