/*
 * Receives the product list from BusinessProductPresenter.
 */
package com.albeza.albeza_v2.merchant.presenter;

import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

/*
 * 商户业务产品信息视图接口类
 */
public interface BusinessProductView extends LoadingView {

    void showBusinessProducts(List<ProductInfo> list);
}
