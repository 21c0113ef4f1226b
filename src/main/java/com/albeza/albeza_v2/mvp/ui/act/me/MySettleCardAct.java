/*
 * Lists the user's settlement cards, fills each one with a bank logo and background, and lets the
 * user set a default card, unbind a card or add a new one. initData first reads a cached bank list
 * under "bankInfoList". If that list is empty it asks bankInfoListPresenter for one, and
 * showBankInfoList or hideBankInfoLoading then start the card request; otherwise the cards are
 * requested directly. Card results arrive in showCardList, which matches cards to banks by bank
 * code before filling the adapter. Adding a card first passes hasSafeSetting and then
 * checkBindCardPresenter. After that, onSwitchComplete opens BindNewSettleCardAct, and a RESULT_OK
 * return reloads the list, as does every default or unbind result.
 */
package com.albeza.albeza_v2.mvp.ui.act.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.activity.SecuritySettingAct;
import com.albeza.albeza_v2.activity.SetSafePassWordAct;
import com.albeza.albeza_v2.adapter.MyCardAdapter2;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.bean.MyCardInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.withdraw.mvp.BankInfoListPresenter;
import com.albeza.albeza_v2.withdraw.mvp.BankInfoListView;
import com.albeza.albeza_v2.withdraw.mvp.CheckBindCardPresenter;
import com.albeza.albeza_v2.withdraw.mvp.FunctionSwitchPageView;
import com.albeza.albeza_v2.withdraw.mvp.MyCardListPresenter;
import com.albeza.albeza_v2.withdraw.mvp.MyCardListView;
import com.albeza.albeza_v2.withdraw.mvp.SetDefaultCardPresenter;
import com.albeza.albeza_v2.withdraw.mvp.SetDefaultCardView;
import com.albeza.albeza_v2.withdraw.mvp.UnbindNewSettleCardPresenter;
import com.albeza.albeza_v2.withdraw.mvp.UnbindNewSettleCardView;
import com.albeza.albeza_v2.util.ActivityStack;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;

import java.util.List;

/**
 * 结算卡列表
 */
@RequiresPresenter(presenter = {MyCardListPresenter.class, SetDefaultCardPresenter.class,
        UnbindNewSettleCardPresenter.class, BankInfoListPresenter.class,
        CheckBindCardPresenter.class})
public class MySettleCardAct extends BaseMvpActivity implements MyCardListView, SetDefaultCardView, UnbindNewSettleCardView, BankInfoListView, FunctionSwitchPageView, MyCardAdapter2.CardActionListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.listView)
    CommonLinerRecyclerView listView;

    @BindPresenter
    MyCardListPresenter cardListPresenter;//银行卡列表
    @BindPresenter
    SetDefaultCardPresenter setDefaultCardPresenter;//默认结算卡设置
    @BindPresenter
    UnbindNewSettleCardPresenter unbindCardPresenter;//解绑银行卡
    @BindPresenter
    BankInfoListPresenter bankInfoListPresenter;//查询
    @BindPresenter
    CheckBindCardPresenter checkBindCardPresenter;//检查安全设置的前置网络请求

    private int safeStatus = -1;//0 未设置安全手机号  1 未设置安全密码
    private List<BankInfo.DataBean.BankInfoListBean> bankList;
    private MyCardAdapter2 cardAdapter;
    private SpannedTextDialog safeDialog;//安全设置弹框
    private SpannedTextDialog unbindDialog;//解绑弹框


    // Reads the stored user info and returns false when a setting is missing, recording which one
    // in safeStatus. The phone is checked first, so with both missing the status is 0. With no
    // stored user info it returns true without touching safeStatus, and the add flow continues.
    private boolean hasSafeSetting() {
        if (UserInfo.getUserInfo2SP() != null) {
            if (!UserInfo.getUserInfo2SP().isHasSafePhone()) {
                safeStatus = 0;
                return false;
            } else if (!UserInfo.getUserInfo2SP().isSafePassword()) {
                safeStatus = 1;
                return false;
            }
        }
        return true;
    }

    // Click handler for the title bar's right text. It either starts the pre-bind check request or
    // asks the user to finish the settings first.
    private void onAddCardClick(View v) {
        if (hasSafeSetting()) {
            checkBindCardPresenter.onEmpty(this);
        } else {
            showSafeSettingDialog();
        }
    }

    private void showSafeSettingDialog() {
        // The dialog is built once and reused. Its content, gravity and button text never change,
        // so only the listener is replaced on each call.
        if (safeDialog == null) {
            safeDialog = SpannedTextDialog.create(this)
                    .setContent("为了您的资金安全\n请先完成安全设置后再进行新增\n\n")
                    .setGravity(Gravity.CENTER)
                    .setTitleVisible(false)
                    .setPositiveText("立即设置");
        }
        safeDialog.setListener(new SpannedTextDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick(View v) {
                // Writes to the inherited bundle field, which the startActivity calls below read
                // back through the bare name bundle; the "classTag" value travels to whichever
                // settings screen opens.
                MySettleCardAct.this.bundle = new Bundle();
                MySettleCardAct.this.bundle.putString("classTag", "MySettleCard");
                // safeStatus is read when the button is pressed, not when the dialog was shown; a
                // value of -1 matches no case and opens nothing.
                switch (safeStatus) {
                    case 0:
                        // 未设置安全手机号
                        ActivityNavigator.startActivity(mContext, SecuritySettingAct.class, bundle, 0);
                        break;
                    case 1:
                        // 未设置安全密码
                        ActivityNavigator.startActivity(mContext, SetSafePassWordAct.class,
                                bundle, 0);
                        break;
                }
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });
        // Keeps the dialog from showing on a finishing activity and from being shown a second time
        // while already visible.
        if (mContext != null && !isFinishing() && !safeDialog.isShowing()) {
            safeDialog.show();
        }
    }

    @Override
    protected int getContentView() {
        // Registers the activity in ActivityStack as a side effect of supplying the layout, so
        // this happens whenever the base class asks for the content view.
        ActivityStack.getInstance().addActivity(this);
        return R.layout.activity_my_card_list;
    }

    @Override
    protected void initData() {
        cardAdapter = new MyCardAdapter2(this, null, R.layout.item_my_card_listview, this);
        listView.setAdapter(cardAdapter);
        // A non-empty cached list skips the bank request, so the bank data is fetched only when
        // the cache is empty.
        bankList = ShareDataStore.getList("bankInfoList");
        if (ListUtils.isEmpty(bankList)) {
            //入网行信息是缓存的，只用查一次
            bankInfoListPresenter.onSimple(this);
        } else {
            cardListPresenter.onStart(this);
        }

    }

    @Override
    protected void initView() {
        setWhiteTitleBar(titleBar);
        titleBar.setRightTextColor(R.color.gray_txt_color_1);
    }

    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(v -> onAddCardClick(v));
    }

    @Override
    public void showCardList(List<MyCardInfo.DataBean> cardList) {
        // An empty or null result clears the rows already shown and returns.
        if (ListUtils.isEmpty(cardList)) {
            cardAdapter.clear();
            return;
        }
        for (MyCardInfo.DataBean card : cardList) {
            // Without bank data the cards are still shown below, just without icon and background
            // URLs.
            if (bankList == null) break;
            // There is no break after a match, so if two banks share a code, the last one in
            // bankList supplies the images. For example, a card whose bank code equals one bank
            // entry's code gets that entry's logo as its icon URL and its backgroundImg as its
            // background URL.
            for (BankInfo.DataBean.BankInfoListBean bank : bankList) {
                if (TextUtils.equals(card.getBank_code(), bank.getBankCode())) {
                    card.setIconUrl(bank.getLogo());
                    card.setBgUrl(bank.getBackgroundImg());
                }
            }
        }
        // Clearing before addAll replaces the rows instead of appending, since each load delivers
        // the full list.
        cardAdapter.clear();
        cardAdapter.addAll(cardList);
    }

    @Override
    public void showSetDefaultCardResult(String message) {
        // The message is shown through showError whatever its content, and the list is reloaded so
        // the default mark follows the new state.
        showError(message);
        cardListPresenter.onStart(this);
    }

    @Override
    public void showUnbindResult(String message) {
        showError(message);
        cardListPresenter.onStart(this);
    }

    @Override
    public void onUnbindClick(MyCardInfo.DataBean cardInfo) {
        // Built once, but the listener below is replaced on every click, so the positive button
        // acts on the card just tapped rather than the one captured the first time.
        if (unbindDialog == null) {
            unbindDialog = SpannedTextDialog.create(this)
                    .setContent("是否解除绑定")
                    .setGravity(Gravity.CENTER)
                    .setTitleVisible(false);
        }
        unbindDialog.setListener(new SpannedTextDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick(View v) throws Exception {
                // Sends the card id; the outcome comes back in showUnbindResult, which reloads the
                // list.
                unbindCardPresenter.onStringNotify(MySettleCardAct.this, cardInfo.getId());
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });
        if (mContext != null && !isFinishing() && !unbindDialog.isShowing()) {
            unbindDialog.show();
        }
    }

    @Override
    public void onDefaultClick(MyCardInfo.DataBean myCardInfo) {
        // The result returns through showSetDefaultCardResult, which reloads the list.
        setDefaultCardPresenter.onStringDetail(this, myCardInfo.getId());
    }

    @Override
    public void showBankInfoList(List<BankInfo.DataBean.BankInfoListBean> bankList) {
        // On an empty result nothing is cached and no card request is started from here.
        if (ListUtils.isEmpty(bankList)) {
            return;
        }
        // Cached so that later visits skip the bank request; the parameter shadows the field,
        // hence the explicit this.
        ShareDataStore.saveList(bankList, "bankInfoList");
        this.bankList = bankList;
        cardListPresenter.onStart(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK reloads the list, including request code 100
        // from the bind screen.
        if (resultCode == Activity.RESULT_OK) {
            cardListPresenter.onStart(this);
        }

    }

    @Override
    public void onSwitchComplete() {
        // Opens the bind screen for a result with request code 100, which onActivityResult turns
        // into a reload on RESULT_OK.
        goActivityForResult(BindNewSettleCardAct.class, null, 100);
    }

    @Override
    public void hideBankInfoLoading() {
        // This also starts the card request, so on this path the cards load even without bank data
        // and then show no images unless bankList was already set.
        cardListPresenter.onStart(this);
    }
}
