package com.albeza.albeza_v2.mvp.ui.act.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import common.base.lib.util.ActivityNavigator;
import common.event.bus.EventSubscriber;

import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.adapter.AgreementSignAdapter;
import com.albeza.albeza_v2.bean.AgreementSignListRsBean;
import com.albeza.albeza_v2.bean.ContractStatusInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.presenter.agentcourse.ContractStatusPresenter;
import com.albeza.albeza_v2.presenter.agentcourse.ContractStatusView;
import com.albeza.albeza_v2.withdraw.mvp.AgreementSignListPresenter;
import com.albeza.albeza_v2.withdraw.mvp.AgreementSignListView;
import com.albeza.albeza_v2.mvp.ui.act.setting.NoSignAgreementWebViewAct;
import com.albeza.albeza_v2.mvp.ui.act.setting.SignAgreementWebViewAct;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.base.view._tab.listener.RefurbishEventData;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.TitleBar;

import java.util.List;

/**
 * 我的协议
 */
@RequiresPresenter(presenter = {ContractStatusPresenter.class,AgreementSignListPresenter.class})
public class MyagreementAct extends BaseMvpActivity<ContractStatusPresenter> implements  View.OnClickListener, AgreementSignListView, ContractStatusView {

    // These views are found by getViewById() in initView(); only contractPresenter is injected by
    // annotation.
    private TitleBar titleBar;
    private HorizontalItemView userAgreementItem;
    private HorizontalItemView privacyPolicyItem;
    private HorizontalItemView hgzcrsItem;
    private ContractStatusInfo.DataBean contractStatus;
    private LinearLayout agreementContainer ;
    private ListView agreementListView ;
    private AgreementSignAdapter agreementAdapter;

    @BindPresenter
    AgreementSignListPresenter contractPresenter;
    private List<AgreementSignListRsBean.DataBean> agreementList;


    @Override
    protected int getContentView() {
        return R.layout.activity_my_agreement;
    }

    @Override
    protected void initView() {

        titleBar = getViewById(R.id.title_bar);
        setWhiteTitleBar(titleBar);
        userAgreementItem = getViewById(R.id.hiv_useragreement);
        privacyPolicyItem = getViewById(R.id.hiv_PrivacyPolicy);
        hgzcrsItem = getViewById(R.id.hiv_hgzcrs);
        agreementContainer = getViewById(R.id.ll_agreement_container);
        agreementListView = getViewById(R.id.lv_agreement);
        // Both requests start here, after the views exist. UserInfo.getUserInfo2SP() must be
        // non-null when this runs.
        getPresenter().onPairDownload(this, UserInfo.getUserInfo2SP().getAgentNo(), UserInfo.getUserInfo2SP().getAgentNode());
        contractPresenter.onAction(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {

        userAgreementItem.setOnClickListener(this);
        privacyPolicyItem.setOnClickListener(this);
        hgzcrsItem.setOnClickListener(this);
        // Each row opens that agreement's own URL in WebViewActivity, using the same three keys as
        // the fixed entries in onClick().
        agreementListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AgreementSignListRsBean.DataBean dataBean = (AgreementSignListRsBean.DataBean) parent.getAdapter().getItem(position);
                String agreementName = dataBean.getAgreementName();
                String agreementUrl = dataBean.getAgreementUrl();
                Bundle bundle = new Bundle();
                bundle.putString("title", agreementName);
                bundle.putString("canps_query", agreementUrl);
                bundle.putString("intent_flag", "canps_query");
                ActivityNavigator.startActivity(mContext, WebViewActivity.class, bundle, -1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.hiv_useragreement:
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("canps_query", "https://www.app.example/agreement/ServiceAgreement.html");
                bundle.putString("intent_flag", "canps_query");
                ActivityNavigator.startActivity(mContext, WebViewActivity.class, bundle, -1);
                break;
            case R.id.hiv_PrivacyPolicy:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "隐私政策");
                bundle1.putString("canps_query", "https://www.app.example/agreement/PrivacyPolicy.html");
                bundle1.putString("intent_flag", "canps_query");
                ActivityNavigator.startActivity(mContext, WebViewActivity.class, bundle1, -1);
                break;
            case R.id.hiv_hgzcrs:
                // While the status is not yet loaded, this tap only re-requests it and opens
                // nothing. The user must tap again after the response arrives.
                if (contractStatus ==null) {
                    getPresenter().onPairDownload(this, UserInfo.getUserInfo2SP().getAgentNo(), UserInfo.getUserInfo2SP().getAgentNode());
                    return;
                }
                // Only the exact string "true" blocks signing. Null or any other value falls
                // through to the signed check.
                if(TextUtils.equals(contractStatus.getNeedStudy(), "true")) {
                    String msg = contractStatus.getMsg();
                    if (!TextUtils.isEmpty(msg))
                        showError(msg);
                    else
                        showError("请完成学习，并考试通过后签署");
                    return;
                }
                // The signed page receives the content under "key_image" and the creation time
                // under "text".
                if (contractStatus.isSigned()) {
                    String content = contractStatus.getContent();
                    String createTime = contractStatus.getCreateTime();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("key_image", content);
                    bundle2.putString("text", createTime);
                    goActivity(SignAgreementWebViewAct.class, bundle2);
                } else {// 未签约
                    goActivity(NoSignAgreementWebViewAct.class);
                }
                break;
        }
    }

    @Override
    public void showContractStatus(ContractStatusInfo.DataBean data) {
        // A null response keeps the previous status.
        if (data == null) return;
        this.contractStatus = data;

    }

    @EventSubscriber
    public void onRefurbishContractStatus(RefurbishEventData eventData) {

        if (eventData == null )  return;
        Log.d(TAG, "onRefurbishContractStatus: " + eventData.getMessageType());
        // Only message type 7 reloads the contract status; other types are only logged.
        if (eventData.getMessageType() == 7) {
            getPresenter().onPairDownload(this, UserInfo.getUserInfo2SP().getAgentNo(), UserInfo.getUserInfo2SP().getAgentNode());
        }
    }

    @Override
    public void showAgreementSignList(List<AgreementSignListRsBean.DataBean> agreements) {

        // Expects a non-null list. An empty one leaves the container at its layout visibility.
        if (agreements.isEmpty()) return;
        agreementContainer.setVisibility(View.VISIBLE);
        // A new adapter is built for every result.
        agreementAdapter = new AgreementSignAdapter(this, agreements);
        agreementListView.setAdapter(agreementAdapter);
    }

    // Failures are not shown, and the container keeps its current visibility.
    @Override
    public void showAgreementSignError(String errorMessage) {

    }
}
