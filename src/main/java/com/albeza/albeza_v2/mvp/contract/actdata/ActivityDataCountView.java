/*
 * View contract receiving the list of ActivityDataCountQueryInfo entries produced by an activity
 * data count query.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import com.albeza.albeza_v2.bean.ActivityDataCountQueryInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface ActivityDataCountView extends LoadingView {

    void showActivityDataCount(List<ActivityDataCountQueryInfo> datas);
}
