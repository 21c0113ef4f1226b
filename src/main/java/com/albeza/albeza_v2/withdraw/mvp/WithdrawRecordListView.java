/*
 * Contract receiving one page of withdrawal records as a WithdrawRecordInfo.DataBean.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.albeza_v2.bean.WithdrawRecordInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface WithdrawRecordListView extends LoadingView {

    void showWithdrawRecords(WithdrawRecordInfo.DataBean data);

}
