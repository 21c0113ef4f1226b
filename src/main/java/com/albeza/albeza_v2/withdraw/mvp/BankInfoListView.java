/*
 * Receives bank entries unwrapped from BankInfo.DataBean and has its own method to hide the
 * bank-list loading state.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface BankInfoListView extends LoadingView {

    void showBankInfoList(List<BankInfo.DataBean.BankInfoListBean> bankList);

    void hideBankInfoLoading();

}
