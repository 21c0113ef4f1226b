/*
 * Shows one work order's details, fetched by order number, and lets the user reply to it, see
 * earlier replies or download attachments. initViews reads the extras and binds views, and
 * eventOnClick then wires the listeners. Each onResume with a network connection calls loadData,
 * which fills the fields and sets replyEnabled, moreReplyVisible and the confirm button. Those
 * flags decide which items showPopupMenu offers and whether the title bar's right button appears.
 * onClick handles the confirm button and both popup items, by opening the reply or record screens
 * or by calling submitReply.
 */
package com.albeza.albeza_v2.activity;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.rpc.SurveyOrderInfoProto;

import com.albeza.albeza_v2.utils.CommonUtils;
import com.albeza.albeza_v2.model.ReplyRecordInfo;
import com.albeza.albeza_v2.remote.FileDownloader;
import com.albeza.albeza_v2.remote.OrderDetail;
import com.albeza.albeza_v2.remote.OrderStatusTask;
import com.albeza.albeza_v2.util.CardUtils;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.util.NetworkUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

import lib.common.base.dialog.DialogFactory;
import common.base.lib.util.KeyboardUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 待处理/已处理详情
 */
public class DollotDetailActivity extends ABBaseActivity implements View.OnClickListener {

    /**
     * Read from the extras; it keys the detail request and the status submission, and is passed on
     * to both follow-up screens.
     */
    private String orderNo;
    /**
     * Compared with "0", "1" and "2" in loadData to choose the button branch; any other value,
     * including the "" default, hides the button.
     */
    private String ownStatus;
    private String agentNode;
    /**
     * Rewritten by updateMoreReplyFlag on every successful load; it controls the popup's
     * more-replies item and, with replyEnabled, the title bar's right button.
     */
    private boolean moreReplyVisible = true;// 查看更多回复是否显示，默认显示
    /**
     * Set during loadData; showPopupMenu needs it together with surveyEnabled to show the update
     * item.
     */
    private boolean replyEnabled = true;// 回复是否可用，默认可用
    /**
     * Holds hasApply from the last successful response and finally decides replyEnabled.
     */
    private boolean surveyEnabled = true;// 是否可调查，默认可调查
    /**
     * Stays null until a response carries a reply record; it is then kept and wrapped in a
     * ReplyRecordInfo for the reply screen.
     */
    private SurveyOrderInfoProto.ContactRecord replyDetail = null;// 工单详情中的回复信息

    private TitleBar titleBar;
    private LeftRightText orderNoText;
    private LeftRightText orderTypeText;
    private LeftRightText businessTypeText;
    private LeftRightText systemNoText;
    private LeftRightText replyStatusText;
    private LeftRightText processingStatusText;
    private LeftRightText reminderCountText;
    private LeftRightText agentNoText;
    private LeftRightText cardNumText;
    private LeftRightText transactionAmountText;
    private LeftRightText settleAmountText;
    private LeftRightText affiliateAgentText;
    private LeftRightText transactionTypeText;
    private LeftRightText transactionStatusText;
    private LeftRightText sendDateText;
    private LeftRightText endDateText;
    private LeftRightText processingStatus2Text;
    private LeftRightText remarksText;
    private LinearLayout replyRecordLayout;
    private LinearLayout attachmentLayout;
    private LinearLayout replyAttachmentLayout;
    private LeftRightText replyResultText;
    private LeftRightText agentNameText;
    private LeftRightText cardholderNameText;
    private LeftRightText cardholderPhoneText;
    private LeftRightText agentRealNameText;
    private LeftRightText cityText;
    private LeftRightText addressText;
    private LeftRightText agentPhoneText;
    private LeftRightText replyRemarksText;
    private LeftRightText replyTimeText;
    private Button confirmButton;

    /**
     * A new window is built on each open, and dismissPopupMenu sets this back to null when it
     * closes.
     */
    private PopupWindow popupWindow;
    private View popupView;

    /**
     * Uses the views bound in initViews, so it must run after that method has assigned the fields.
     */
    @Override
    protected void eventOnClick() {
        // 触摸时禁止父布局拦截事件，使文本自身可以滚动
        replyRemarksText.getRighTextView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                // Stops the scrolling parent from taking the gesture while the finger is down, so
                // the long remarks text can scroll itself.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Gives touch handling back to the parent once the finger lifts.
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the TextView still handle the event with its scrolling
                // movement method.
                return false;
            }
        });

        // Same touch handling for the order remarks text, which loadData also makes scrollable.
        remarksText.getRighTextView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        // The right button of the title bar opens the popup menu of reply actions.
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(final View v) {
                showPopupMenu();
            }
        });

        confirmButton.setOnClickListener(this);
    }

    /**
     * Shared by the confirm button and the two popup items, whose listeners showPopupMenu sets to
     * this activity.
     */
    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.btn_confirm: {
                // The label that loadData placed on the button picks the action, so the labels
                // here must match the ones set there.
                final String buttonText = confirmButton.getText().toString().trim();
                if (TextUtils.equals(buttonText, "\u7acb\u5373\u56de\u590d")) {// 立即回复
                    // Passes the current reply record and the on-screen processing status and
                    // remarks, so the reply screen opens with the values shown here.
                    final ReplyRecordInfo replyRecord = new ReplyRecordInfo(replyDetail);
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("replyRecordInfo", replyRecord);
                    bundle.putString("orderNo", orderNo);
                    bundle.putString("agentNode", agentNode);
                    final String processText = processingStatus2Text.getRighText();
                    final String remarkText = remarksText.getRighText();
                    bundle.putString("processingStatusText", processText);
                    bundle.putString("remarksText", remarkText);
                    goActivity(DollotReplyActivity.class, bundle);
                } else if (TextUtils.equals(buttonText, "\u63d0\u4ea4\u56de\u590d")) {// 提交回复
                    submitReply();
                } else {
                    final Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderNo);
                    goActivity(ReplyRecordActivity.class, bundle);// 跳转到回复记录界面
                }
                break;
            }
            case R.id.tv_morereplay: {// 查看更多回复
                // Closes the popup before leaving, and its dismiss listener then clears the field.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                final Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                goActivity(ReplyRecordActivity.class, bundle);
                break;
            }
            case R.id.tv_updatedollot: {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Builds the same bundle as the immediate-reply path, so both routes open the
                // reply screen with the same data.
                final ReplyRecordInfo replyRecord = new ReplyRecordInfo(replyDetail);
                final Bundle bundle = new Bundle();
                bundle.putSerializable("replyRecordInfo", replyRecord);
                bundle.putString("orderNo", orderNo);
                bundle.putString("agentNode", agentNode);
                final String processText = processingStatus2Text.getRighText();
                final String remarkText = remarksText.getRighText();
                bundle.putString("processingStatusText", processText);
                bundle.putString("remarksText", remarkText);
                goActivity(DollotReplyActivity.class, bundle);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Reloads on every return to the screen, so changes made on the reply screens show up; with no
     * network, the last shown data stays.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkAvailable(activity)) {
            loadData(0);
        }
    }

    /**
     * Missing extras leave the three fields at their defaults, and each key falls back to "" when
     * absent.
     */
    @Override
    protected void initViews() {
        if (extras != null) {
            orderNo = extras.getString("orderNo", "");
            ownStatus = extras.getString("ownStatus", "");
            agentNode = extras.getString("agentNode", "");
        }

        orderNoText = (LeftRightText) getViewById(R.id.lrt_order_no);
        orderTypeText = (LeftRightText) getViewById(R.id.lrt_order_type);
        businessTypeText = (LeftRightText) getViewById(R.id.lrt_businesstype);
        systemNoText = (LeftRightText) getViewById(R.id.lrt_system_no);
        replyStatusText = (LeftRightText) getViewById(R.id.lrt_replystatus);
        processingStatusText = (LeftRightText) getViewById(R.id.lrt_processingstatus);
        reminderCountText = (LeftRightText) getViewById(R.id.lrt_remindercount);
        agentNoText = (LeftRightText) getViewById(R.id.lrt_agent_no);
        cardNumText = (LeftRightText) getViewById(R.id.lrt_card_num);
        transactionAmountText = (LeftRightText) getViewById(R.id.lrt_transactionamount);
        settleAmountText = (LeftRightText) getViewById(R.id.lrt_settleamount);
        affiliateAgentText = (LeftRightText) getViewById(R.id.lrt_Affiliateagent);
        transactionTypeText = (LeftRightText) getViewById(R.id.lrt_transactiontype);
        transactionStatusText = (LeftRightText) getViewById(R.id.lrt_transactionstatus);
        sendDateText = (LeftRightText) getViewById(R.id.lrt_senddate);
        endDateText = (LeftRightText) getViewById(R.id.lrt_end_date);
        processingStatus2Text = (LeftRightText) getViewById(R.id.lrt_processingstatus2);
        remarksText = (LeftRightText) getViewById(R.id.lrt_remarks);

        replyRecordLayout = (LinearLayout) getViewById(R.id.ll_replyrecord);
        attachmentLayout = (LinearLayout) getViewById(R.id.ll);
        replyAttachmentLayout = (LinearLayout) getViewById(R.id.ll2);

        replyResultText = (LeftRightText) getViewById(R.id.lrt_reply_result);
        agentNameText = (LeftRightText) getViewById(R.id.lrt_agent_name);
        cardholderNameText = (LeftRightText) getViewById(R.id.lrt_scardholder_name);
        cardholderPhoneText = (LeftRightText) getViewById(R.id.lrt_cardholder_phone);
        agentRealNameText = (LeftRightText) getViewById(R.id.lrt_agent_realname);
        cityText = (LeftRightText) getViewById(R.id.lrt_city);
        addressText = (LeftRightText) getViewById(R.id.lrt_address);
        agentPhoneText = (LeftRightText) getViewById(R.id.lrt_agent_phone);
        replyRemarksText = (LeftRightText) getViewById(R.id.lrt_replyremarks);
        // The reply remarks show at most 1000 characters and scroll inside their view.
        replyRemarksText.getRighTextView().setFilters(
                new InputFilter[] { new InputFilter.LengthFilter(1000) });
        replyRemarksText.getRighTextView().setMovementMethod(ScrollingMovementMethod.getInstance());
        replyTimeText = (LeftRightText) getViewById(R.id.lrt_replytime);

        confirmButton = (Button) getViewById(R.id.btn_confirm);

        // Binds the title bar last, with its right button visible until the first load decides
        // otherwise.
        initTitleBar();
    }

    private void initTitleBar() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightResource(R.drawable.listdallot);
        titleBar.setRightTextColor(R.color.unify_grounding_white);
    }

    /**
     * Every callback first hides the progress shown here; dataType is passed through as the
     * request tag.
     */
    @Override
    protected void loadData(final int dataType) {
        showProgress();
        OrderDetail.newBuilder().setTag(dataType).setOrderNo(orderNo).setResultCallBack(new OrderDetail.Callback() {
            @Override
            public void onError(final Object netWorkTaskOption, final String message) {
                dismissProgress();
                showToast(message);

            }

            @Override
            public void onSuccess(final Object netWorkTaskOption, final SurveyOrderInfoProto.ExtendedRecord orderDetail,
                    final SurveyOrderInfoProto.ContactRecord replyRecord, final boolean hasApply) {
                dismissProgress();
                // A null detail leaves all fields as they were from any earlier load.
                if (orderDetail == null) {
                    return;
                }

                surveyEnabled = hasApply;// 判断工单是否可以调查

                // The agent node from the extras wins; the order's own node is used only when that
                // one is empty.
                if (TextUtils.isEmpty(agentNode)) {// 如果代理商的节点没有值就取工单的节点
                    agentNode = orderDetail.agentNode;
                }

                orderNoText.setRightText(orderDetail.id);
                orderTypeText.setRightText(orderDetail.firstName);
                businessTypeText.setRightText(orderDetail.lastName);
                systemNoText.setRightText(orderDetail.middleName);
                replyStatusText.setRightText(orderDetail.nickname);
                processingStatusText.setRightText(orderDetail.title);
                reminderCountText.setRightText(orderDetail.suffix);
                agentNoText.setRightText(orderDetail.street);
                // The card number goes through CardUtils.maskBankCardNo before it is shown.
                cardNumText.setRightText(CardUtils.maskBankCardNo(orderDetail.street2));
                transactionAmountText.setRightText(orderDetail.city);
                settleAmountText.setRightText(orderDetail.state);
                affiliateAgentText.setRightText(orderDetail.birthday);
                transactionTypeText.setRightText(orderDetail.country);
                transactionStatusText.setRightText(orderDetail.landline);
                sendDateText.setRightText(orderDetail.mobile);
                endDateText.setRightText(orderDetail.fax);

                // The order's attachments go into replyAttachmentLayout, while reply pictures
                // below go into attachmentLayout.
                final SurveyOrderInfoProto.Label[] attachment = orderDetail.extras;
                showAttachments(attachment, replyAttachmentLayout);/*--展示工单附件--*/

                // These two values choose the button branch below; orderSwitcher also decides
                // whether remarks are shown.
                final String orderStatus = orderDetail.website;
                final String orderSwitcher = orderDetail.department;

                processingStatus2Text.setRightText(orderDetail.title);
                remarksText.setLeftTextColor(R.color.text_status_color);
                remarksText.setRightTextColor(R.color.text_status_color);
                remarksText.getRighTextView().setFilters(
                        new InputFilter[] { new InputFilter.LengthFilter(1000) });
                remarksText.getRighTextView().setMovementMethod(ScrollingMovementMethod.getInstance());
                // Remarks are filled only when orderSwitcher is "8" and cleared otherwise, so text
                // from an earlier load is not left behind.
                if (TextUtils.equals(orderSwitcher, "8")) {
                    remarksText.setRightText(orderDetail.pager);
                } else {
                    remarksText.setRightText("");
                }

                // Stays "0" when there is no reply record, which hides the more-replies item.
                String recordCount = "0";
                if (replyRecord != null) {
                    // The reply section is shown only when a record came back and is hidden
                    // otherwise.
                    replyDetail = replyRecord;
                    recordCount = replyRecord.reference;
                    replyRecordLayout.setVisibility(View.VISIBLE);
                    replyResultText.setRightText(replyRecord.id);
                    agentNameText.setRightText(replyRecord.name);
                    cardholderNameText.setRightText(replyRecord.description);
                    cardholderPhoneText.setRightText(replyRecord.address);
                    agentRealNameText.setRightText(replyRecord.city);
                    cityText.setRightText(replyRecord.region);
                    addressText.setRightText(replyRecord.country);
                    agentPhoneText.setRightText(replyRecord.phone);
                    replyRemarksText.setRightText(replyRecord.email);
                    replyTimeText.setRightText(replyRecord.website);

                    final SurveyOrderInfoProto.Label[] pictures = replyRecord.contacts;
                    showAttachments(pictures, attachmentLayout);/*--展示回复附件--*/
                } else {
                    replyRecordLayout.setVisibility(View.GONE);
                }

                // Made visible again first, because an earlier load may have hidden it.
                confirmButton.setVisibility(View.VISIBLE);
                // Every branch ends in updateMoreReplyFlag, so the more-replies flag is refreshed
                // whatever the statuses are.
                if (TextUtils.equals(ownStatus, "0")) {
                    replyEnabled = false;
                    confirmButton.setVisibility(View.GONE);/*--隐藏回复按钮--*/
                    updateMoreReplyFlag(recordCount);
                } else if (TextUtils.equals(ownStatus, "2")) {
                    if (TextUtils.equals(orderStatus, "0") || TextUtils.equals(orderStatus, "3")) {
                        replyEnabled = false;
                        confirmButton.setText("立即回复");
                        updateMoreReplyFlag(recordCount);
                    } else if (TextUtils.equals(orderStatus, "1") || TextUtils.equals(orderStatus, "4")) {
                        replyEnabled = true;
                        confirmButton.setVisibility(View.GONE);
                        updateMoreReplyFlag(recordCount);
                    } else {
                        replyEnabled = false;
                        confirmButton.setVisibility(View.GONE);
                        updateMoreReplyFlag(recordCount);
                    }
                } else if (TextUtils.equals(ownStatus, "1")) {
                    if (TextUtils.equals(orderStatus, "0") || TextUtils.equals(orderStatus, "3")) {
                        replyEnabled = false;
                        confirmButton.setText("立即回复");
                        updateMoreReplyFlag(recordCount);
                    } else if (TextUtils.equals(orderStatus, "1") || TextUtils.equals(orderStatus, "4")) {
                        replyEnabled = true;
                        confirmButton.setText("提交回复");
                        updateMoreReplyFlag(recordCount);
                    } else if ((TextUtils.equals(orderStatus, "2") || TextUtils.equals(orderStatus, "5"))
                            && (TextUtils.equals(orderSwitcher, "0") || TextUtils
                                    .equals(orderSwitcher, "8"))) {
                        confirmButton.setVisibility(View.GONE);/*--隐藏回复按钮--*/
                        replyEnabled = true;
                        updateMoreReplyFlag(recordCount);
                    } else {
                        // With orderStatus "2"/"5", switchers "1", "4", "5" and "7" keep immediate
                        // reply; any other switcher, or any other status, hides the button.
                        if (TextUtils.equals(orderStatus, "2") || TextUtils.equals(orderStatus, "5")) {
                            if (TextUtils.equals(orderSwitcher, "1") || TextUtils.equals(orderSwitcher, "4")
                                    || TextUtils
                                            .equals(orderSwitcher, "5") || TextUtils.equals(orderSwitcher, "7")) {
                                confirmButton.setText("立即回复");
                                replyEnabled = false;
                                updateMoreReplyFlag(recordCount);
                            } else {
                                confirmButton.setVisibility(View.GONE);
                                replyEnabled = false;
                                updateMoreReplyFlag(recordCount);/*--隐藏回复按钮--*/
                            }
                        } else {
                            confirmButton.setVisibility(View.GONE);
                            replyEnabled = false;
                            updateMoreReplyFlag(recordCount);/*--隐藏回复按钮--*/
                        }
                    }
                } else {
                    confirmButton.setVisibility(View.GONE);
                    replyEnabled = false;
                    updateMoreReplyFlag(recordCount);/*--隐藏回复按钮--*/
                }

                // 回复是否可用最终以工单是否可调查为准
                if (surveyEnabled) {
                    replyEnabled = true;
                } else {
                    replyEnabled = false;
                }

                // The right button stays when at least one popup item has a reason to show;
                // otherwise it is hidden.
                if (replyEnabled || moreReplyVisible) {
                    titleBar.setShowRight(View.VISIBLE);
                } else {
                    titleBar.setShowRight(View.GONE);
                }
            }
        }).build().execute();
    }

    /**
     * Rebuilds the given layout as one row per label, with the label's text as the download URL
     * and its key as the file name.
     */
    private void showAttachments(final SurveyOrderInfoProto.Label[] pics, @NonNull final LinearLayout attachmentLayout) {
        final List<SurveyOrderInfoProto.Label> pictures = Arrays.asList(pics);
        // With an empty array, the layout is emptied and hidden.
        if (pictures == null || pictures.isEmpty()) {
            attachmentLayout.removeAllViews();
            attachmentLayout.setVisibility(View.GONE);
            return;
        }

        // Old rows are cleared first, because every onResume reload calls this again.
        attachmentLayout.removeAllViews();
        attachmentLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < pictures.size(); i++) {
            final SurveyOrderInfoProto.Label label = pictures.get(i);
            final String url = label.text;
            final String fileName = label.key;
            final LeftRightText pictureText = new LeftRightText(activity);
            pictureText.setRightTextClick(tagClickListener);
            // Rows are numbered from 1, so the third label, at index 2, gets the suffix 3.
            pictureText.setLeftText("\u9644\u4ef6" + (i + 1));
            // The URL is kept as the tag of the right-hand view, where tagClickListener reads it
            // back.
            pictureText.getRighTextView().setTag(url);
            pictureText.setRightTextWithColor(fileName, R.color.unify_blue);
            attachmentLayout.addView(pictureText);
        }
    }

    /**
     * Handles a tap on an attachment file name by reading the URL from the tag and the file name
     * from the text.
     */
    final View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            final TextView textView = (TextView) view;
            final String url = (String) textView.getTag();
            final String fileName = textView.getText().toString().trim();
            // Does nothing unless both values are present and the URL is an http or https URL.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName) || !URLUtil.isNetworkUrl(url)) {
                return;
            }

            // A network type of 0 ends the click with no feedback.
            final int networkStatus = KeyboardUtils.getNetworkType(activity);
            if (networkStatus == 0) {
                return;
            }

            final boolean fileExit = FileUtil.isFileExist(fileName);
            // Type 1 or an existing file downloads at once; any other nonzero type asks first
            // through confirmDownload.
            if (1 == networkStatus || fileExit) {
                FileDownloader.builder(activity)
                        .setDownloadUrl(url)
                        .setFileName(fileName)
                        .build().startDownload();
            } else {
                confirmDownload(fileName, url);
            }
        }
    };

    /**
     * Shows a confirm dialog whose confirm button starts the same download that tagClickListener
     * would start.
     */
    private void confirmDownload(final String fileName, final String url) {
        final Dialog dialog = DialogFactory.createConfirmDialog(activity, "\u6e29\u99a8\u63d0\u793a",
                "\u60a8\u6b63\u5728\u4f7f\u7528\u624b\u673a\u7f51\u7edc\uff0c\n\u662f\u5426\u7ee7\u7eed\u4e0b\u8f7d\u6587\u4ef6\uff1f", "\u53d6\u6d88", "\u7ee7\u7eed",
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        FileDownloader.builder(activity)
                                .setDownloadUrl(url)
                                .setFileName(fileName)
                                .build().startDownload();
                    }
                });
        // Nothing is shown if the dialog could not be made, if the activity is finishing, or if
        // the dialog is already up.
        if (dialog == null || isFinishing() || dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dollot_detail;
    }

    /**
     * Builds a fresh popup every time, so the item visibility always matches the flags from the
     * last load.
     */
    private void showPopupMenu() {
        popupView = LayoutInflater.from(this).inflate(R.layout.item_popupview_detail, null);
        final TextView updateDollot = (TextView) popupView.findViewById(R.id.tv_updatedollot);
        final TextView moreReply = (TextView) popupView.findViewById(R.id.tv_morereplay);
        // The update item needs both flags, and more-replies needs only moreReplyVisible.
        updateDollot.setVisibility(replyEnabled && surveyEnabled ? View.VISIBLE : View.GONE);
        moreReply.setVisibility(moreReplyVisible ? View.VISIBLE : View.GONE);
        updateDollot.setOnClickListener(this);
        moreReply.setOnClickListener(this);
        // With both items the window wraps its content; otherwise it is fixed at 45dp, the height
        // of a single row.
        if (replyEnabled && moreReplyVisible) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    CommonUtils.dpToPx(activity, 45.0F));
        }
        // A background, focus and outside touch let a tap outside the popup, or back, close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Any dismissal clears the field through dismissPopupMenu.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissPopupMenu();
            }
        });
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Drops down below the title bar's right view.
        popupWindow.showAsDropDown(titleBar.getRightTextView());
    }

    /**
     * Safe to call twice: the null check skips the second call after the field is cleared.
     */
    private void dismissPopupMenu() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Sends a status update for this order with the fixed tag "1001"; success closes the screen,
     * and failure keeps it open after a toast.
     */
    private void submitReply() {
        showProgress();
        OrderStatusTask.builder()
                .setOrderNo(orderNo)// 工单号
                .setTag("1001")
                .setCallBack(new OrderStatusTask.ResultCallBack() {
                    @Override
                    public void onError(final Object netWorkTaskOption, final String message) {
                        dismissProgress();
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(final Object netWorkTaskOption, final String message) {
                        dismissProgress();
                        showToast(message);
                        // Closes the detail screen once the server accepts, showing the server's
                        // message first.
                        finish();
                    }
                })
                .build().query();
    }

    /**
     * 更新查看更多回复是否显示
     * 
     * @param count
     *            回复条数计数
     */
    private void updateMoreReplyFlag(final String count) {
        // Only an exact "1" shows the item: a count of "0", "2" or null hides it.
        if (TextUtils.equals(count, "1")) {
            moreReplyVisible = true;
        } else {
            moreReplyVisible = false;
        }
    }
}
