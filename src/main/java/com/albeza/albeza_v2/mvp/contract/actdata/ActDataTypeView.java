/*
 * View contract that receives the ActDataQueryInfo result of an activity data query.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import com.albeza.albeza_v2.bean.ActDataQueryInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface ActDataTypeView extends LoadingView {

    void showActDataType(ActDataQueryInfo actDataQueryInfo);
}
