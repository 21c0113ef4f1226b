/*
 * View contract receiving the merchant DataBean list returned by a search on a merchant key.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface WildcardMerListView extends LoadingView {

    void showWildcardMerList(List<MerFilterInfo.DataBean> dataBeans);
}
