/*
 * A view type that adds nothing beyond the LoadingView contract it extends.
 */
package com.albeza.albeza_v2.merchant.presenter;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface CommonView extends LoadingView {
}
