/*
 * Loading view that receives the list of card entries to display.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.albeza_v2.bean.MyCardInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface MyCardListView extends LoadingView {
    void showCardList(List<MyCardInfo.DataBean> cardList);
}
