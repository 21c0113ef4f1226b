/*
 * Shared contract: AgentBusinessPresenter fills showAgentBusiness and HardProductPresenter fills
 * showHardProducts, so one screen can attach both presenters.
 */
package com.albeza.albeza_v2.merchant.presenter;

import com.albeza.albeza_v2.bean.AgentBusinessRsBean;
import com.albeza.albeza_v2.bean.HardProductRsBean;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

/*
 * 获取代理商业务产品与硬件产品信息视图接口类
 */
public interface AgentProductView extends LoadingView {

    void showAgentBusiness(List<AgentBusinessRsBean.DataBean> data);

    void showHardProducts(List<HardProductRsBean.DataBean> data);
}
