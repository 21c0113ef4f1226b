/*
 * Filter screen for the withdrawal record list: the user picks one of their cards from a bottom
 * popup, a settle status from a radio group and a start/end date, and Confirm returns them to
 * WithdrawRecordAct as result extras. initView gets the bank list, from cache or through
 * bankPresenter, before presenter.onStart is called, so showCardList can attach bank logos to
 * cards by bank code. initData restores the previous choices from the inherited bundle, and Reset
 * clears them. While the popup shows, the window is dimmed to alpha 0.6 and dispatchTouchEvent
 * swallows touches on the activity until dismissPopup restores the alpha.
 */
package com.albeza.albeza_v2.mvp.ui.act.me;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import core.ext.app.image.ImageLoader;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.MyCardAdapter;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.bean.MyCardInfo;
import com.albeza.albeza_v2.withdraw.mvp.BankInfoListPresenter;
import com.albeza.albeza_v2.withdraw.mvp.BankInfoListView;
import com.albeza.albeza_v2.withdraw.mvp.MyCardListPresenter;
import com.albeza.albeza_v2.withdraw.mvp.MyCardListView;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(presenter = {MyCardListPresenter.class, BankInfoListPresenter.class})
public class WithdrawRecordScreenAct extends BaseMvpActivity implements MyCardListView, BankInfoListView, View.OnClickListener {
    @BindPresenter
    MyCardListPresenter presenter;
    @BindPresenter
    BankInfoListPresenter bankPresenter;

    @BindView(R.id.titelBar)
    TitleBar titleBar;
    @BindView(R.id.ctl_select_card)
    ConstraintLayout ctl_select_card;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbtn_successed)
    RadioButton rbtn_successed;
    @BindView(R.id.rbtn_doing)
    RadioButton rbtn_doing;
    @BindView(R.id.rbtn_failed)
    RadioButton rbtn_failed;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;
    @BindView(R.id.tv_accountInfo)
    TextView tv_accountInfo;

    private View popupView;
    // Null when the popup has not been built or was dismissed; showCardPopup builds it, with a new
    // adapter, whenever this is null.
    private PopupWindow popupWindow;
    private TranslateAnimation slideAnimation;
    private List<BankInfo.DataBean.BankInfoListBean> bankList;
    private List<MyCardInfo.DataBean> cardList = new ArrayList<>();
    private MyCardAdapter cardAdapter;
    // Pending choice inside the popup; it is copied into cardId, bankIconUrl and cardInfo only
    // when the popup's confirm is tapped.
    private MyCardInfo.DataBean selectedCard;

    private LinearLayout dateLayout;
    private EditText startDateInput;
    private EditText endDateInput;

    // Mode values for restoreFilters: defaultStatus restores the values passed in, and resetStatus
    // clears everything.
    private final int defaultStatus = 0;
    private final int resetStatus = -1;

    // These initial values are overwritten by restoreFilters(defaultStatus) in initData before the
    // user can act.
    private String cardId = "-1", cardInfo = "", bankIconUrl = "", startTime = "", endTime = "";
    // 0 means any status; onStatusChecked sets 1, 2 or 3 for the success, in-progress and failed
    // buttons.
    private int settleStatus = 0;

    private void dismissPopup(){
        if (popupWindow != null){
            popupWindow.dismiss();
            popupWindow = null;
            //在show的dismiss里面去设置
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Undoes the 0.6 dimming applied when the popup was shown.
            attributes.alpha = 1f;
            getWindow().setAttributes(attributes);
        }
    }

    // Any other id, including the -1 clearCheck reports last (after the unchecked button's own
    // id), sets 0: no status.
    private void onStatusChecked(RadioGroup group, int checkedId){
        // The status codes set here are the ones returned as "settleStatus" and used by
        // restoreFilters to pick the radio button again.
        switch (checkedId){
            case R.id.rbtn_successed:
                settleStatus = 1;
                break;
            case R.id.rbtn_doing:
                settleStatus = 2;
                break;
            case R.id.rbtn_failed:
                settleStatus = 3;
                break;
            default:
                settleStatus = 0;
                break;
        }
    }

    private void onCardConfirmed(View view){
        // Confirming with nothing selected only closes the popup and keeps the card chosen before.
        if (selectedCard != null){
            cardId = selectedCard.getId();
            bankIconUrl = selectedCard.getIconUrl();
            iv_bank_icon.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(bankIconUrl,iv_bank_icon,R.drawable.default_bank_icon,R.drawable.default_bank_icon);
            // Builds the label as bank name, then account name and account number in parentheses;
            // the same text is returned as "cardInfoStr".
            cardInfo = selectedCard.getBank_name() +
                    "(" +
                    selectedCard.getAccount_name() +
                    " " + selectedCard.getAccount_no() + ")";
            tv_accountInfo.setText(cardInfo);
        }
        dismissPopup();
    }

    private void onCardSelected(View view, int pos, int position){
        // Marks only the card whose id equals the tapped card's id, so the popup shows a single
        // selection.
        selectedCard = cardList.get(position);
        for (MyCardInfo.DataBean cardInfo : cardList) {
            cardInfo.setSelected(TextUtils.equals(selectedCard.getId(),cardInfo.getId()));
        }
        cardAdapter.notifyDataSetChanged();
    }

    private void onPopupDismissed(){
        dismissPopup();
    }

    // With defaultStatus each value is read from the inherited bundle, falling back to empty, 0 or
    // the label "全部"; with any other mode every field is cleared and the label is "全部". The bundle
    // is the one WithdrawRecordAct passed when starting this screen.
    private void restoreFilters(int status){
        cardId = status == defaultStatus ? bundle.getString("cardId","") : "";
        cardInfo = status == defaultStatus ? bundle.getString("cardInfoStr","全部") : "全部";
        bankIconUrl = status == defaultStatus ? bundle.getString("bankIconUrl","") : "";
        settleStatus = status == defaultStatus ? bundle.getInt("settleStatus",0) : 0;
        startTime = status == defaultStatus ? bundle.getString("createTimeStart","") : "";
        endTime = status == defaultStatus ? bundle.getString("createTimeEnd","") : "";
        tv_accountInfo.setText(cardInfo);
        // The bank icon shows only when restoring a non-empty icon URL; after a reset it is always
        // hidden.
        iv_bank_icon.setVisibility(status == defaultStatus && !TextUtils.isEmpty(bankIconUrl) ? View.VISIBLE : View.GONE);
        if (status == defaultStatus && !TextUtils.isEmpty(bankIconUrl)){
            ImageLoader.loadImage(bankIconUrl,iv_bank_icon,R.drawable.default_bank_icon,R.drawable.default_bank_icon);
        }
        startDateInput.setText(startTime);
        endDateInput.setText(endTime);
        if (status == defaultStatus && settleStatus != 0){
            // Status 1 to 3 maps to child 0 to 2, so the radio buttons must be the group's first
            // children in that order. performClick checks the button, and onStatusChecked then
            // sets the same value again. Example: status 2 clicks child 1, the in-progress button.
            radioGroup.getChildAt(settleStatus - 1).performClick();
        }else{
            // Clearing the check fires onStatusChecked, which sets settleStatus to 0.
            radioGroup.clearCheck();
        }
    }

    private void showCardPopup(){
        if (popupWindow == null){
            popupView =
                    LayoutInflater.from(WithdrawRecordScreenAct.this).inflate(R.layout.layout_bank_card_select, null);
            TextView tv_cancle = (TextView) popupView.findViewById(R.id.tv_cancle);
            TextView tv_confirm = (TextView) popupView.findViewById(R.id.tv_confirm);
            CommonLinerRecyclerView listView = (CommonLinerRecyclerView) popupView.findViewById(R.id.listView);
            ConstraintLayout ctl_newCard = (ConstraintLayout) popupView.findViewById(R.id.ctl_add_card);
            // The adapter is given cardList itself, so selection flags set on cardList items show
            // in the list.
            cardAdapter = new MyCardAdapter(mContext,cardList,R.layout.item_bank_card_select);
            listView.setAdapter(cardAdapter);
            // The add-card row of the shared popup layout is hidden on this screen.
            ctl_newCard.setVisibility(View.GONE);
            tv_cancle.setOnClickListener(this);
            tv_confirm.setOnClickListener(v -> onCardConfirmed(v));
            cardAdapter.setOnItemClickListener(((view, pos, position) -> onCardSelected(view,pos,position)));

            WindowManager wm =  this.getWindowManager();
            Display display = wm.getDefaultDisplay();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.alpha = 0.6f;
            getWindow().setAttributes(attributes);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // With focus and outside touch off, tapping outside the popup does not close it; the
            // cancel and confirm texts both close it through dismissPopup.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setOnDismissListener(() -> {
                onPopupDismissed();
            });
            // Slides the popup up from one parent height below to its place over 200 ms, speeding
            // up as it moves.
            slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1,
                    Animation.RELATIVE_TO_PARENT, 0);
            slideAnimation.setInterpolator(new AccelerateInterpolator());
            slideAnimation.setDuration(200);
        }
        // Refreshes the list on every show so the selection flags set in onClick are visible.
        cardAdapter.replaceAll(cardList);
        // Dismisses a popup that is still showing before it is shown again, so it is never shown
        // twice.
        if (popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        // btn_confirm serves only as the anchor for showAtLocation; the popup sits at the bottom,
        // centred horizontally.
        popupWindow.showAtLocation(btn_confirm, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(slideAnimation);
    }

    //-------------------------------------- mvp view implements --------------------------------//

    @Override
    public void showBankInfoList(List<BankInfo.DataBean.BankInfoListBean> datas) {
        if (ListUtils.isEmpty(datas)){
            return;
        }
        bankList = datas;
        ShareDataStore.saveList(datas,"bankInfoList");
        // Cards are requested only once the bank list is known, so logos can be matched in
        // showCardList.
        presenter.onStart(this);
    }

    @Override
    public void hideBankInfoLoading() {
        presenter.onStart(this);
    }


    @Override
    public void showCardList(List<MyCardInfo.DataBean> cards) {
        // An empty response keeps the cards already loaded.
        if (ListUtils.isEmpty(cards)){
            return;
        }
        cardList.clear();
        cardList.addAll(cards);
        for (MyCardInfo.DataBean card : cardList) {
            // Same bank-code matching as in WithdrawRecordAct: the last bank with an equal code
            // supplies the logo.
            for (BankInfo.DataBean.BankInfoListBean bank : bankList) {
                if (TextUtils.equals(card.getBank_code(),bank.getBankCode())){
                    card.setIconUrl(bank.getLogo());
                }
            }
        }
        // The adapter exists only after the popup has been built; before that, showCardPopup picks
        // up cardList when it builds it.
        if (cardAdapter != null){
            cardAdapter.replaceAll(cardList);
        }
    }

    //-------------------------------------- mvp view implements --------------------------------//

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_record_screen;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while the popup shows drops every touch on the activity's own views.
        if (popupWindow != null && popupWindow.isShowing()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(titleBar);
        titleBar.setRightTextColor(R.color.gray_txt_color_1);
        dateLayout = (LinearLayout) getViewById(R.id.entry_date);
        startDateInput = (EditText) dateLayout.findViewById(R.id.input_1);
        endDateInput = (EditText) dateLayout.findViewById(R.id.input_2);
        startDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        startDateInput.setHint("开始时间");
        endDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        endDateInput.setHint("结束时间");
        // With touch focus off, tapping does not start keyboard editing; the fields are then
        // handed to DateUtil.bindDateDialog.
        startDateInput.setFocusableInTouchMode(false);
        endDateInput.setFocusableInTouchMode(false);
        DateUtil.bindDateDialog(mContext, startDateInput, 0);
        DateUtil.bindDateDialog(mContext, endDateInput, 0);
        // Runs in initView so the card request starts when the screen is created.
        bankList = ShareDataStore.getList("bankInfoList");
        if(ListUtils.isEmpty(bankList)){
            bankPresenter.onSimple(this);
        }else{
            presenter.onStart(this);
        }
    }

    @Override
    protected void eventOnClick() {
        ctl_select_card.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(((group, checkedId) -> {onStatusChecked(group,checkedId);}));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ctl_select_card:
                // Pre-marks the current card before opening the popup; with an empty cardId the
                // flags from earlier stay as they were.
                if (!TextUtils.isEmpty(cardId)){
                    for (MyCardInfo.DataBean card : cardList) {
                        boolean selected = TextUtils.equals(card.getId(), cardId);
                        card.setSelected(selected);
                    }
                }
                showCardPopup();
                break;
            case R.id.btn_reset:
                // Reset only clears the form; nothing is returned until Confirm is tapped.
                restoreFilters(resetStatus);
                break;
            case R.id.btn_confirm:
                startTime = startDateInput.getText().toString();
                endTime = endDateInput.getText().toString();
                // Both dates or neither must be given: a start date without an end date shows an
                // error, and the next check handles the reverse case.
                if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)){
                    showError("请选择提现结束时间");
                    break;
                }
                if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
                    showError("请选择提现开始时间");
                    break;
                }
                Intent intent = new Intent();
                // These keys match the ones WithdrawRecordAct stores in its bundle and
                // restoreFilters reads back when the screen is opened again.
                intent.putExtra("cardId",cardId);
                intent.putExtra("cardInfoStr",cardInfo);
                intent.putExtra("bankIconUrl",bankIconUrl);
                intent.putExtra("settleStatus",settleStatus);
                intent.putExtra("createTimeStart",startTime);
                intent.putExtra("createTimeEnd",endTime);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.tv_cancle:
                dismissPopup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Fills the form and radio group from the choices passed in by WithdrawRecordAct.
        restoreFilters(defaultStatus);
    }


}
