/*
 * Binds a settlement bank card for the current agent. The holder's name and ID are filled and
 * locked from the agent info, and the user picks an account type, region, bank and branch; after
 * validation one parameter map goes to the bind presenter. Bank name and branch list come from
 * BankQuery through onSuccess, onBankList or onFailure, and the chosen branch returns from
 * SelectBankActivity under request 101. Type "1" makes branch and interbank number typed fields
 * and hides the phone, while "2" needs a phone and a picked branch. On success an AppBus event is
 * posted and the screen closes.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import common.base.lib.util.KeyboardUtils;

import com.albeza.albeza_v2.activity.SelectBankActivity;
import com.albeza.albeza_v2.bean.CurrentAgentInfo;
import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2.bindcard.CurrentAgentView;
import com.albeza.albeza_v2.bindcard.GetBindingSettlementCardBeforeDataPresenter;
import com.albeza.albeza_v2.bindcard.SetBindingSettlementCardPresenter;
import com.albeza.albeza_v2.bindcard.SetBindingSettlementCardView;
import com.albeza.albeza_v2.remote.BankQuery;
import com.albeza.albeza_v2.util.CardUtils;
import com.albeza.albeza_v2.view.DataPickerPopup;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.EventData;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.utils.AddressPicker;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditTextCleared;
import com.albeza.v2_library.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定结算卡
 */
@RequiresPresenter(presenter = {GetBindingSettlementCardBeforeDataPresenter.class,
        SetBindingSettlementCardPresenter.class})
public class BindingCardAct extends BaseMvpActivity implements View.OnClickListener, CurrentAgentView,
		SetBindingSettlementCardView, BankQuery.BankCallback {

    // initView calls agentInfoPresenter.onReady, so this field must be injected before initView
    // runs.
    @BindPresenter
    GetBindingSettlementCardBeforeDataPresenter agentInfoPresenter;

	@BindPresenter
	SetBindingSettlementCardPresenter bindCardPresenter;

	@BindView(R.id.titelBar)
	TitleBar title_bar;
	@BindView(R.id.let_name)
	LabelEditTextCleared let_name;
	@BindView(R.id.let_id_number)
	LabelEditTextCleared let_id_number;
	@BindView(R.id.hiv_account_type)
	HorizontalItemView hiv_account_type;
	@BindView(R.id.hiv_open_bank)
	HorizontalItemView hiv_open_bank;
	@BindView(R.id.let_card_no)
	LabelEditTextCleared let_card_no;
	@BindView(R.id.let_open_phone)
	LabelEditTextCleared let_open_phone;
	@BindView(R.id.hiv_open_area)
	HorizontalItemView hiv_open_area;
	@BindView(R.id.let_open_zh)
	EditText let_open_zh;
	@BindView(R.id.let_interbank_number)
	LabelEditTextCleared let_interbank_number;
	@BindView(R.id.iv_open_zh)
	ImageView iv_open_zh;
	@BindView(R.id.btn_confirm)
	Button btn_confirm;

	private DataPickerPopup accountTypePopup;

	private String agentAccountName;// 代理商账户名称
	private String agentIdCardNo;// 代理商身份证号码
	private String accountType;// 账户类型
	private String cardNo;// 银行卡号
	private String openPhone;// 开户预留手机号码
	private String openProvince;// 开户所在省
	private String openCity;// 开户所在市
	private String cnapsNo;// 联行行号
	private String agentNo; // 代理商号
	private String bankName; //开户行
	private String bankCardNo; // card number of the last bank-name lookup
	private String subBank;

	@Override
	protected int getContentView() {
		return R.layout.activity_binding_card;
	}

	@Override
	protected void eventOnClick() {
		hiv_account_type.setOnClickListener(this);
		hiv_open_bank.setOnClickListener(this);
		hiv_open_area.setOnClickListener(this);
		let_open_zh.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		setWhiteTitleBar(title_bar);
		let_interbank_number.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		// Starts loading the current agent with this activity as its view; showCurrentAgent is the
		// CurrentAgentView callback this class implements.
		agentInfoPresenter.onReady(this);
	}

	@Override
	protected void initData() {

	}

	@Override
    public void showCurrentAgent(CurrentAgentInfo currentAgent) {
		// A null agent leaves both identity fields editable and agentNo null.
		if (currentAgent == null) {
			return;
		}
		agentAccountName = currentAgent.getAccountName();
		agentNo = currentAgent.getAgentNo();
		if (!TextUtils.isEmpty(agentAccountName)) {
			// Only a masked form is shown and the field is locked; submit sends the unmasked value
			// kept in agentAccountName, not this text.
			let_name.setEditContent(CardUtils.maskName(agentAccountName));
			let_name.setEnableEdit(false);
			let_name.setRightIconVisible(false);
		}
		agentIdCardNo = currentAgent.getIdCardNo();
		if (!TextUtils.isEmpty(agentIdCardNo)) {
			let_id_number.setEditContent(CardUtils.maskIdCardNo(agentIdCardNo));
			let_id_number.setEnableEdit(false);
			let_id_number.setRightIconVisible(false);
		}
	}

    @Override
    public void onBindSuccess(String s) {
		// The success text goes through showError, the same display path as errors; an EventData
		// of message type 5 is then posted on AppBus before the screen closes.
		showError(s);
		AppBus.getInstance().post(new EventData().setMessageType(5));
		finish();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked; a null intent is the only early exit.
		if (data == null) {
			return;
		}
		switch (requestCode) {
			// Applies an account type returned under request 100 the same way
			// onAccountTypeSelected applies one from the popup.
			case 100:
				String sysName = data.getStringExtra("sys_Name");
				accountType = data.getStringExtra("sys_Value");// 账户类型
				hiv_account_type.setRightText(sysName);
				hiv_account_type.getRightTv().setTag(accountType);
				let_interbank_number.setVisibility(TextUtils.equals("1", accountType) ? View.VISIBLE : View.GONE);
				let_open_phone.setVisibility(TextUtils.equals("1", accountType) ? View.GONE : View.VISIBLE);
				iv_open_zh.setVisibility(TextUtils.equals("1", accountType) ? View.GONE : View.VISIBLE);
				let_open_zh.setFocusable(TextUtils.equals("1", accountType));
				let_open_zh.setCursorVisible(TextUtils.equals("1", accountType));
				if (TextUtils.equals("1", accountType)) {
					let_open_zh.setFocusableInTouchMode(true);
					let_open_zh.requestFocus();
					let_open_zh.findFocus();
				}
				// A type change clears the branch and interbank number, so values entered under
				// the other type's mode do not reach submit.
				let_open_zh.setText("");
				subBank = "";
				cnapsNo = "";
				break;
            case 101:
				// 选择支行返回
				BankInfo bankInfo = (BankInfo) data.getSerializableExtra("TAG");
				// A missing TAG extra leaves the earlier branch and interbank number unchanged.
				if (bankInfo != null) {
					subBank = bankInfo.getBank_name();
					cnapsNo = bankInfo.getCnaps_no();
					let_open_zh.setText(subBank);
				}
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.hiv_account_type:
				showAccountTypePopup();
				break;
			case R.id.hiv_open_area:
				showAreaPicker();
				break;
			case R.id.hiv_open_bank:
				cardNo = let_card_no.getEditContent();
				if (!CardUtils.getInstance().isValidBankCard(cardNo)) {
					showError("请输入有效的银行卡号");
					return;
				}
				// The name is cleared and the card number recorded before querying, so a failed
				// lookup leaves no old name and submit can tell whether the card was edited after
				// the lookup.
				bankName = null;
				bankCardNo = cardNo;
				showLoading();
				// The reply comes back to this activity's BankCallback methods; onSuccess stores
				// its string as the bank name and shows it.
				BankQuery.builder(0).setAccountNo(cardNo).setCallback(this).build().execute();
				break;
			case R.id.let_open_zh:
				// For account type "1" the branch is typed directly, so a tap starts no lookup;
				// the lookup still runs if no type has been chosen.
				if (TextUtils.equals("1",accountType)) {
					return;
				}
				cardNo = let_card_no.getEditContent();
				if (!CardUtils.getInstance().isValidBankCard(cardNo)) {
					showError("请输入有效的银行卡号");
					return;
				}
				if (TextUtils.isEmpty(openCity)) {
					showError("请选择开户地区");
					return;
				}
				showLoading();
				// Every 市 character is removed from the city before querying, so a name such as
				// "X市" is sent as "X"; a list reply reaches onBankList, which opens the branch
				// picker.
				BankQuery.builder(2).setAccountNo(cardNo).setCity(openCity.contains("市") ? openCity.replace("市", "") : openCity).setCallback(this).build().execute();
				break;
			case R.id.btn_confirm:
				submit();
				break;
		}
	}

	// Reused across submits and cleared at the start of each one, so no keys from an earlier
	// attempt remain.
	private Map<String, String> requestParams = new HashMap<>();

	/**
	 * 确认提交
	 */
	private void submit() {
		String accountName = let_name.getEditContent();
		if (TextUtils.isEmpty(accountName)) {
			showError("请输入持卡人姓名");
			return;
		}
		String idCardNo = let_id_number.getEditContent();
		if (TextUtils.isEmpty(idCardNo)) {
			showError("请输入持卡人身份证号码");
			return;
		}
		if (TextUtils.isEmpty(accountType)) {
			showError("请选择账户类型");
			return;
		}
		cardNo = let_card_no.getEditContent();
		if (TextUtils.isEmpty(cardNo)) {
			showError("请输入银行卡号");
			return;
		}
		// A looked-up bank name counts only for the card number it was found with, so editing the
		// card afterwards forces a new lookup; when no lookup has succeeded, this check does not
		// apply.
		if (!TextUtils.isEmpty(bankName) && !TextUtils.equals(cardNo, bankCardNo)) {
			showError("请选择开户行");
			return;
		}
		openPhone = let_open_phone.getEditContent();
		// The reserved phone is required only for type "2"; for "1" the field is hidden, but
		// whatever it holds is still sent.
		if (TextUtils.equals("2", accountType) && TextUtils.isEmpty(openPhone)) {
			showError("请输入银行预留手机号码");
			return;
		}
		if (TextUtils.isEmpty(openProvince)) {
			showError("请选择开户行地区");
			return;
		}
		// For type "1" the interbank number and branch are read from the typed fields; for "2"
		// they keep the values picked under request 101.
		if (TextUtils.equals("1", accountType)) {
			cnapsNo = let_interbank_number.getEditContent();
		}
		if (TextUtils.equals("1", accountType)) {
			subBank = let_open_zh.getText().toString().trim();
		}
		if (TextUtils.isEmpty(subBank)) {
			showError("请选择开户支行");
			return;
		}
		if (TextUtils.isEmpty(cnapsNo)) {
			showError("请输入联行行号");
			return;
		}
		requestParams.clear();
		// Stored unmasked values take precedence over the field text, which may hold only the
		// masked form set by showCurrentAgent; the field text is used when no agent data arrived.
		requestParams.put("accountName", TextUtils.isEmpty(agentAccountName) ? let_name.getEditContent() : agentAccountName);
		requestParams.put("idCardNo", TextUtils.isEmpty(agentIdCardNo) ? let_id_number.getEditContent() : agentIdCardNo);
		requestParams.put("accountNo", cardNo);
		requestParams.put("accountPhone", openPhone);
		requestParams.put("accountProvince", openProvince);
		requestParams.put("accountCity", openCity);
		requestParams.put("accountType", accountType);
		requestParams.put("agentNo", agentNo);
		requestParams.put("bankName", bankName);
		requestParams.put("cnapsNo", cnapsNo);
		requestParams.put("subBank", subBank);

		bindCardPresenter.onStringMap(this, requestParams);
    }

	@Override
	public void onSuccess(String flag, String object) {
		// Each BankCallback method hides the loading indicator shown before every BankQuery.
		hideLoading();
		bankName = object;
		hiv_open_bank.setRightText(bankName);
	}

	@Override
	public void onBankList(String flag, List<BankInfo> object) {
		hideLoading();
		Bundle bundle = new Bundle();
		// The cast throws ClassCastException unless the list passed in is Serializable.
		bundle.putSerializable("list", (Serializable) object);
		goActivityForResult(SelectBankActivity.class, bundle, 101);
	}

	@Override
	public void onFailure(String flag, String message) {
		hideLoading();
		showError(message);
	}

	// 选择账户类型 对公 对私
	private void showAccountTypePopup() {
		// Built once and reused; "对公" maps to "1" and "对私" to "2", the codes tested throughout
		// this class.
		if (accountTypePopup == null) {
			List<SelectItem> list = new ArrayList<>();
			list.add(new SelectItem("对公", "1"));
			list.add(new SelectItem("对私", "2"));
			accountTypePopup = new DataPickerPopup(mContext,list);
			accountTypePopup.setOnItemSelectListener(selectItem -> onAccountTypeSelected(selectItem));
		}
		accountTypePopup.showAtLocation(hiv_account_type, Gravity.BOTTOM, 0, 0);
	}

	private void onAccountTypeSelected(SelectItem selectItem) {
		accountType = selectItem.getValue();
		hiv_account_type.setRightText(selectItem.getName());
		hiv_account_type.getRightTv().setTag(accountType);
		// For "1" the interbank field shows, the phone and picker icon hide, and the branch
		// EditText becomes focusable for typing. For "2" it stays unfocusable, so a tap reaches
		// onClick and starts the branch lookup.
		let_interbank_number.setVisibility(TextUtils.equals("1", accountType) ? View.VISIBLE : View.GONE);
		let_open_phone.setVisibility(TextUtils.equals("1", accountType) ? View.GONE : View.VISIBLE);
		iv_open_zh.setVisibility(TextUtils.equals("1", accountType) ? View.GONE : View.VISIBLE);
		let_open_zh.setFocusable(TextUtils.equals("1", accountType));
		let_open_zh.setCursorVisible(TextUtils.equals("1", accountType));
		if (TextUtils.equals("1", accountType)) {
			let_open_zh.setFocusableInTouchMode(true);
			let_open_zh.requestFocus();
			let_open_zh.findFocus();
		}
		let_open_zh.setText("");
		subBank = "";
		cnapsNo = "";
	}

	// 显示选择开户行所在省市选择器
	private void showAreaPicker() {
		// The keyboard is hidden before the picker opens; the chosen province and city feed
		// submit's region check and the city used by the branch lookup.
		KeyboardUtils.hideSoftInput(this);
		AddressPicker.builder(this).setCancelable(false)
				.build()
				.getAddress(new AddressPicker.OnAddressSelectedListener() {
					@Override
					public void onAddressSelected(String address, String province, String city, String area) {
						hiv_open_area.setRightText(address);
						openProvince = province;
						openCity = city;
					}
				});
	}
}
