/*
 * Shows a form for replying to a dispatched order (调单), submits it, and handles the server's
 * answer. The form is pre-filled from a ReplyRecordInfo passed in the extras. The record's
 * pictures are shown from the local cache directory or downloaded first. The user can add more
 * photos through a bottom popup. Two lists share a cap of six: imagePaths holds local image files
 * and pendingImageNames holds non-image attachment names. eventOnClick relies on the views that
 * initViews assigns. Submission passes through validation, a network-type check and possibly a
 * second, forced submit.
 */
package com.albeza.albeza_v2.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rpc.SurveyOrderInfoProto;

import lib.common.base.dialog.DialogFactory;
import com.albeza.albeza_v2.util.FileUtil;
import common.base.lib.util.KeyboardUtils;
import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.remote.FileDownloader;
import com.albeza.albeza_v2.remote.ReplySubmitRequest;
import com.albeza.albeza_v2.model.PicsListBean;
import com.albeza.albeza_v2.model.ReplyRecordInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.ImageFileUtils;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.view.AreaPickerPopup;
import com.albeza.albeza_v2.view.DeleteImageView;
import com.albeza.albeza_v2.view.FlowLayout;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的调单-->回复调单
 */
public class DollotReplyActivity extends ABPhotoActivity implements View.OnTouchListener, View.OnClickListener, DeleteImageView.DeleteClickListener {
	/**
	 * Request code for the reply-result picker; onActivityResult matches on it to read the chosen
	 * name and value.
	 */
	private static final int REQ_CODE_DOLLOT_SELECT = 106;

	/**
	 * Cache directory where downloaded pictures live; isFileCached lists it, and loadPictures and
	 * the download callback build files inside it.
	 */
	private String imageDir = FileUtil.ROOT_PATH + "/albeza_v2/"; // 图片文件的存放目录
	/**
	 * Sent as the continue flag on every submit; it becomes true only after the user confirms the
	 * continue dialog.
	 */
	private boolean forceCommit = false;
	/**
	 * Names of record attachments that are not image files; they get no view but count toward the
	 * six-item cap and are sent back unchanged as the appendix list.
	 */
	private List<String> pendingImageNames = new ArrayList<String>(6);//无需下载展示的图片名称数据
	private String provinceName, cityName;
	/**
	 * Absolute paths of image files currently displayed; the list is submitted as upload files and
	 * its entries double as view tags for deletion.
	 */
	private List<String> imagePaths; //本地已有的图片地址数据
	private int maxImages;                  //最大图片
	private AreaPickerPopup areaPicker;
	private PopupWindow popupWindow;
	private View popupView;
	/**
	 * Slide-in animation for the photo popup, created once together with popupWindow.
	 */
	private TranslateAnimation popupAnimation;
	private FlowLayout imageFlowLayout; // 展示图片的流式布局
	private LabelEditText agentNameView, cardholderNameView, cardholderPhoneView, agentRealNameView
			, addressView, agentPhoneView, replyRemarksView; // 商户姓名，持卡人姓名，持卡人电话，商户真实姓名，真实交易地址，商户电话，回复说明
	private HorizontalItemView replyResultView, cityView; // 回复结果，所在省市
	private RelativeLayout addImageLayout;   // + 号图标
	private Button confirmButton; // 点击提交按钮
	private TitleBar titleBar;

	private ReplyRecordInfo replyRecord;
	private String orderNo,agentNode,processingStatus,remarksText;
	private LeftRightText processingStatusView,//处理状态
			remarksView;//备注


	@Override
	protected String getDirName() {
		return "albeza_v2";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_dollot_reply;
	}

	@Override
	protected void initViews() {
		// All record data comes from the base class's extras; missing strings default to empty.
		Bundle extras = this.extras;
		if (extras != null){
			replyRecord = (ReplyRecordInfo) extras.getSerializable("replyRecordInfo");
			orderNo = extras.getString("orderNo", "");
			agentNode = extras.getString("agentNode","");
			processingStatus = extras.getString("processingStatusText","");
			remarksText = extras.getString("remarksText","");
		}
		// Resets both image lists before loadPictures refills them, so the six-item count starts
		// from zero.
		pendingImageNames.clear();
		imagePaths = new ArrayList<String>(6);
		titleBar = (TitleBar) getViewById(R.id.title_bar);
		initReplyViews(); // 初始化填写回复数据的视图
		imageFlowLayout = (FlowLayout) getViewById(R.id.layout_image);
		addImageLayout = (RelativeLayout) getViewById(R.id.rl_add_image);
		confirmButton = (Button) getViewById(R.id.btn_confirm);
		loadPictures();
	}

	/**
	 * 添加图片，显示到界面
	 */
	private void addImageView(File imgFile) {
		// The view copies the plus tile's layout params, so every image tile has the same size as
		// the add button.
		addImageLayout.setVisibility(View.VISIBLE);
		imagePaths.add(imgFile.getAbsolutePath());
		DeleteImageView imageView = new DeleteImageView(activity);
		imageView.setOnDeleteClickListener(this);
		imageView.setTag(imgFile.getAbsolutePath());
		imageView.setLayoutParams(addImageLayout.getLayoutParams());
		imageView.setImageViewUri(Uri.fromFile(imgFile));
		// Inserting at index 0 puts each new picture at the front of the flow layout.
		imageFlowLayout.addView(imageView, 0);
		// Rechecked after adding. Example: 2 pending names plus 4 paths gives 6, so the plus tile
		// is hidden; deleting one makes it visible again in onDelete.
		if (pendingImageNames.size() + imagePaths.size() >= 6) {
			addImageLayout.setVisibility(View.GONE);
		} else {
			addImageLayout.setVisibility(View.VISIBLE);
		}
	}


	@Override
	protected void onImageCompressed(File imgFile, Bitmap bitmap) {
		// Drops a newly compressed photo once the combined count already reaches six, instead of
		// adding a seventh tile.
		if (pendingImageNames.size() + imagePaths.size() >= 6) {
			addImageLayout.setVisibility(View.GONE);
		} else {
			addImageView(imgFile);
		}

	}

	private boolean isEditTextScrollable(EditText editText) {
		int scrollY = editText.getScrollY();
		// Scroll range is the text layout height minus the visible content height. Example: layout
		// 300, view 200, paddings 10 and 10 give a visible height of 180 and a range of 120.
		int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
		// Text that exactly fills the box cannot scroll. When the range is negative (short text at
		// scrollY 0), both tests below are false too.
		if(scrollRange == 0){
			return false;
		}
		// True when scrolled down at all or not yet at the bottom; with range 120, scrollY 0 gives
		// true because 0 is less than 119.
		return scrollY > 0 || scrollY < scrollRange - 1;
	}

	/**
	 *  初始化视图及数据
	 */
	private void initReplyViews() {
		replyResultView = (HorizontalItemView) getViewById(R.id.hiv_reply_result);
		agentNameView = (LabelEditText) getViewById(R.id.let_agent_name);
		processingStatusView = (LeftRightText) getViewById(R.id.lrt_processingstatus2);
		processingStatusView.setRightText(processingStatus);
		remarksView = (LeftRightText) getViewById(R.id.lrt_remarks);
		remarksView.setLeftTextColor(R.color.text_status_color);
		remarksView.setRightTextColor(R.color.text_status_color);
		TextView dollotResultTv = remarksView.getRighTextView();
		// Caps the read-only remarks text at 1000 characters and lets it scroll inside its own
		// box.
		dollotResultTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
		dollotResultTv.setMovementMethod(ScrollingMovementMethod.getInstance());
		if(!TextUtils.isEmpty(remarksText)){
			remarksView.setRightText(remarksText);
		}else{
			remarksView.setRightText("");
		}

		cardholderNameView = (LabelEditText) getViewById(R.id.let_scardholder_name);
		cardholderPhoneView = (LabelEditText) getViewById(R.id.let_cardholder_phone);
		agentRealNameView = (LabelEditText) getViewById(R.id.let_agent_realname);
		StringUtils.setHintWithSize(agentRealNameView.getEditText(), "如您有实体店铺,请输入该店铺名称", 14);
		addressView = (LabelEditText) getViewById(R.id.let_address);
		agentPhoneView = (LabelEditText) getViewById(R.id.let_agent_phone);
		replyRemarksView = (LabelEditText) getViewById(R.id.let_replyremarks);
		replyRemarksView.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
		// Routes touches to onTouch so the long reply text can scroll inside a scrolling page.
		replyRemarksView.getEditText().setOnTouchListener(this); // 设置触摸监听器
		cityView = (HorizontalItemView) getViewById(R.id.hiv_city);

		//数据初始化赋值
		replyResultView.setRightText(replyRecord.getReplyResult());
		// The tag holds the reply-result code while the visible text holds its label; submitReply
		// reads the tag, and onActivityResult replaces both.
		replyResultView.getRightTv().setTag(replyRecord.getReply_result_value());
		agentNameView.setEditContent(replyRecord.getAgentName());
		cardholderNameView.setEditContent(replyRecord.getScardholderName());
		cardholderPhoneView.setEditContent(replyRecord.getScardholderPhone());
		agentRealNameView.setEditContent(replyRecord.getAgentRealName());
		addressView.setEditContent(replyRecord.getAddress());
		// The address is limited to 30 characters, and the merchant phone to 11 numeric
		// characters, which matches the 11-digit minimum in checkReplyInput.
		addressView.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
		agentPhoneView.setEditContent(replyRecord.getAgentPhone());
		agentPhoneView.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		agentPhoneView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		replyRemarksView.setEditContent(replyRecord.getReplyRemarks());
		cityView.setRightText(replyRecord.getCity());
	}

	/**
	 *  处理所有的点击事件
	 */
	@Override
	protected void eventOnClick() {
		// Back in the title bar asks before leaving, because an unsent reply is lost.
		titleBar.setLeftOnClickListener(new TitleBar.OnLeftClickListener() {
			@Override
			public void onLeftClick(View view) {
				showDiscardDialog();
			}
		});
		addImageLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cityView.setOnClickListener(this);
		replyResultView.setOnClickListener(this);

		// The picker cannot be cancelled by outside touch; it closes only after an address is
		// chosen in the listener below.
		areaPicker = new AreaPickerPopup(activity);
		areaPicker.setCancelable(false);
		areaPicker.setAddressSelectListener(new AreaPickerPopup.AddressSelectListener() {
			@Override
			public void onAddressSelect(String address) {
				provinceName = areaPicker.getProvince();
				cityName = areaPicker.getCity();
				// Builds "province-city", e.g. "A" and "B" give "A-B"; this text is what
				// checkReplyInput tests against the placeholder and what submitReply sends.
				cityView.setRightText(String.format("%s-%s", provinceName, cityName));
				areaPicker.dismiss();
			}
		});

		remarksView.getRighTextView().setOnTouchListener(new View.OnTouchListener() { // 设置触摸监听器
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stops the parent from taking the gesture while the remarks text is touched, so
				// it scrolls on its own. Control is given back on ACTION_UP. Returning false lets
				// the TextView still handle the event.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				if (event.getAction() == MotionEvent.ACTION_UP) {
					v.getParent().requestDisallowInterceptTouchEvent(false);
				}
				return false;

			}
		});
	}

	/**
	 * 选择页面的回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled selections leave the current result untouched.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case REQ_CODE_DOLLOT_SELECT:
				data.getStringExtra("select_title");
				String key = data.getStringExtra("sys_Name");
				String value = data.getStringExtra("sys_Value");
				// The label goes in the visible text and the code goes in the tag, mirroring the
				// pre-fill in initReplyViews.
				replyResultView.setRightText(key);
				replyResultView.getRightTv().setTag(value);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.hiv_reply_result: // 点击选择回复状态
				Bundle bundle = new Bundle();
				String title = "回复结果";
				bundle.putString("select_title", title);
				bundle.putString("select_key", "ORDER_REPLY_RESULT");
				bundle.putString("intent_flag", "ORDER_REPLY_RESULT");
				// The picker is told which dictionary to list; its result comes back in
				// onActivityResult under REQ_CODE_DOLLOT_SELECT.
				goActivityForResult(DallotSelectViewActivity.class, bundle, REQ_CODE_DOLLOT_SELECT);
				break;
			case R.id.hiv_city: // 点击选择所在城市
				// Hides the keyboard so it does not cover the bottom-anchored area picker.
				KeyboardUtils.hideSoftInput(this);
				if (areaPicker == null) {
					areaPicker = new AreaPickerPopup(activity);
				}
				areaPicker.showAtLocation(cityView, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.rl_add_image: // 点击添加图片
				showImagePopup(); // 显示选择图片的popupWindow
				break;
			// The tv_photo, tv_camera and tv_close ids belong to the popup's buttons, which
			// showImagePopup wires to this same listener.
			case R.id.tv_photo:
				pickImage(false);
				break;
			case R.id.tv_camera:
				pickImage(true);
				break;
			case R.id.tv_close:
				dismissPopup();
				break;
			case R.id.btn_confirm:  // 点击提交按钮提交回复调单信息
				if (!checkReplyInput()) {
					return;
				}
				// A network type of 0 ends the submit silently. Type 1, or having no images,
				// submits at once. Any other type with images first asks for confirmation in
				// showUploadConfirm.
				int networkType = KeyboardUtils.getNetworkType(activity);
				if (networkType == 0) {
					return;
				}
				if (1 == networkType || imagePaths.isEmpty()) {
					submitReply();
					return;
				}
				showUploadConfirm();
				break;

		}
	}

	private void showDiscardDialog() {
		// Confirming finishes the activity without saving; the isFinishing check keeps the dialog
		// off a closing activity.
		Dialog dialog = DialogFactory.createConfirmDialog(activity,
				"温馨提示", "是否放弃回复调单？\n放弃后本次回复不会保存!",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});

		if (dialog != null && !isFinishing() && !dialog.isShowing()) {
			dialog.show();
		}
	}

	private void showImagePopup() {
		if (popupWindow == null) {
			// The popup is built only when none exists; dismissPopup nulls it, so each opening
			// after a dismissal builds it again and dims the window again.
			popupView = LayoutInflater.from(this).inflate(R.layout.item_popupview, null);
			TextView picCamera = (TextView) popupView.findViewById(R.id.tv_photo);
			TextView takePorts = (TextView) popupView.findViewById(R.id.tv_camera);
			TextView popCancle = (TextView) popupView.findViewById(R.id.tv_close);

			picCamera.setOnClickListener(this);
			takePorts.setOnClickListener(this);
			popCancle.setOnClickListener(this);

			getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			// Dims the activity window to 60% while the popup is up; dismissPopup restores it to
			// full.
			lp.alpha = 0.6f;
			activity.getWindow().setAttributes(lp);

			popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			// Dismissal by outside touch or back also goes through dismissPopup, so the dimming is
			// always undone.
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					dismissPopup();
				}
			});
			// Starts the popup content one full parent height below and slides it to its resting
			// place over 200 ms, accelerating.
			popupAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0.0f);
			popupAnimation.setInterpolator(new AccelerateInterpolator());
			popupAnimation.setDuration(200);
		}
		if (popupWindow.isShowing())
			popupWindow.dismiss();
		// 在指定控件处显示
		popupWindow.showAtLocation(addImageLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		popupView.startAnimation(popupAnimation);
	}


	private void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			// Nulling here forces showImagePopup to rebuild the popup next time.
			popupWindow = null;
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			lp.alpha = 1f;
			activity.getWindow().setAttributes(lp);
		}
	}


	private void pickImage(boolean isCamera) {
		// The popup is always present here, because only its buttons call this method. Dismissing
		// it fires the dismiss listener, which also restores the window alpha.
		if (popupWindow.isShowing()) popupWindow.dismiss();
		// The base class uses this name for the captured or picked file; agent number plus
		// milliseconds keeps names from clashing between picks.
		setFileName(UserInfo.getUserInfo2SP().getAgentNo() + "_" + String.valueOf(System.currentTimeMillis()));
		if (isCamera) {
			checkCameraPermission();
		} else {
			checkGalleryPermission();
		}
	}


	/**
	 * 校验输入
	 */
	private boolean checkReplyInput() {
		String replyResultTxt = replyResultView.getRightText(); // 回复结果
		String agentNameTxt = agentNameView.getEditContent(); // 获取商户姓名
		String cityTxt = cityView.getRightText(); // 所在城市
		String addressTxt = addressView.getEditContent(); // 真实交易地址
		String agentPhoneTxt = agentPhoneView.getEditContent(); // 商户手机号码
		String replyRemarksTxt = replyRemarksView.getEditContent(); // 回复说明
		// Checks run in order and only the first failure is shown; placeholder labels count as
		// unselected.
		if(TextUtils.isEmpty(replyResultTxt) || TextUtils.equals("请选择回复结果",replyResultTxt)) {
			showToast("请选择回复结果");
		}else if(TextUtils.isEmpty(agentNameTxt)){
			showToast("商户姓名不能为空");
		}else if(TextUtils.isEmpty(cityTxt) || TextUtils.equals("请选择省市", cityTxt)) {
			showToast("请选择省市");
		}else if (TextUtils.isEmpty(addressTxt)) {
			showToast("请填写真实交易地址");
		}else if (!RegexUtils.matches(agentPhoneTxt, "^[1][0-9]+\\d{9}")) {
			showToast("请填写有效的商户电话");
		}else if (TextUtils.isEmpty(replyRemarksTxt)) {
			showToast("请填写回复说明");
		}else if (imagePaths != null && imagePaths.size() > 6) {
			showToast("相片最多能上传6张");
		}else{
			return true;
		}
		return false;
	}

	/**
	 * Matches by exact file name against the cache directory listing; a missing or unreadable
	 * directory gives a null listing and counts as not cached.
	 */
	private boolean isFileCached(String name) {
		final String[] cachedFiles = new File(imageDir).list();
		if (cachedFiles != null){
			for(int i = 0; i < cachedFiles.length; i++){
				if(cachedFiles[i].equals(name)){
					return true;
				}
			}
		}
		return false;

	}


	private void loadPictures() {
		if(replyRecord == null) {return;}
		List<PicsListBean> picsLists = replyRecord.getPicsLists();
		// Image-type attachments are shown, from cache right away or after download. Other names
		// are only remembered in pendingImageNames.
		for(int index = 0; index < picsLists.size(); index++) {
			PicsListBean picsListBean = picsLists.get(index);
			String name = picsListBean.getName();
			if (ImageFileUtils.isImageFile(name)) {
				String url = picsListBean.getAliyunUrl();
				File imgFile = new File(imageDir, name);
				if (isFileCached(name)) {
					addImageView(imgFile);
				} else {
					// 本地没有缓存时先下载再显示
					FileDownloader.builder(activity)
							.setFileName(name)
							.setDownloadUrl(url)
							.setResultCallback(new FileDownloader.DownloadCallback() {
								@Override
								public void onDownloaded(String filePath) {
									// Downloads finish asynchronously, so their tiles may appear
									// in any order and after tiles from the cache.
									addImageView(new File(imageDir, filePath));
								}
							})
							.build()
							.startDownload();
				}
			} else {
				pendingImageNames.add(name);

			}
		}
	}

	@Override
	public void onDelete(String imagePath) {
		// Finds the tile by its tag, which addImageView set to the same absolute path.
		imageFlowLayout.removeView(imageFlowLayout.findViewWithTag(imagePath));
		imagePaths.remove(imagePath);
		final File file = new File(imagePath);
		if(file.exists()) {
			// Removes the file from disk as well, including a cached download, so it will be
			// downloaded again next time.
			file.delete();
		}
		if (pendingImageNames.size() + imagePaths.size() >= 6) {
			addImageLayout.setVisibility(View.GONE);
		}else{
			addImageLayout.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Takes the gesture from the parent only while the reply text can still scroll; otherwise
		// the page scrolls normally. Returning false keeps the EditText's own handling.
		if (v.getId() == R.id.et_input && isEditTextScrollable(replyRemarksView.getEditText())) { // 回复详情处
			v.getParent().requestDisallowInterceptTouchEvent(true);
			if (event.getAction() == MotionEvent.ACTION_UP) {
				v.getParent().requestDisallowInterceptTouchEvent(false);
			}
		}
		return false;
	}


	/**
	 * 提交回复结果
	 */
	private void submitReply() {
		showProgress();
		SurveyOrderInfoProto.ContactRecord contactRecord = new SurveyOrderInfoProto.ContactRecord();
		// The reply-result code comes from the tag set at pre-fill or by the picker.
		contactRecord.id = (String) replyResultView.getRightTv().getTag();
		contactRecord.name = agentNameView.getEditContent();
		contactRecord.description = cardholderNameView.getEditContent();
		contactRecord.address = cardholderPhoneView.getEditContent();
		contactRecord.city = agentRealNameView.getEditContent();
		contactRecord.region = cityView.getRightText();
		contactRecord.country = addressView.getEditContent();
		contactRecord.phone = agentPhoneView.getEditContent();
		contactRecord.email = replyRemarksView.getEditContent();
		ReplySubmitRequest.builder()
				.setOrderNo(orderNo)
				.setAgentNode(agentNode)
				.setReplyDetail(contactRecord)
				.setContinueCommit(forceCommit)
				.setFilePaths(imagePaths)
				.setAppendixList(pendingImageNames)
				.setTag("1001")
				.setCallback(new ReplySubmitRequest.ResultCallback() {
					@Override
					public void onFailure(Object source, String message) {
						dismissProgress();
						showToast(message);
					}

					@Override
					public void onSuccess(Object source, boolean isContinue, String message) {
						dismissProgress();
						// A continue answer offers a forced resubmit; any other answer is shown in
						// a dialog that closes the page.
						if (isContinue) {
							showContinueCommitDialog(message);
						} else {
							showErrorDialog(message);
						}
					}
				})
				.build().execute();
	}


	private void showUploadConfirm() {
		Dialog dialog = DialogFactory.createConfirmDialog(activity,
				"温馨提示", "您正在使用手机网络，\n是否继续上传文件？",
				"取消", "继续",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Runs only when the user presses "继续"; "取消" leaves the form as it is.
						submitReply();
					}
				});

		if (dialog != null && activity != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	// 显示继续提交的对话框
	private void showContinueCommitDialog(String message) {
		Dialog dialog = DialogFactory.createConfirmDialog(activity, "温馨提示", message,
				activity.getString(R.string.cancel), "提交",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Set before resubmitting, so the second request carries the continue flag
						// set to true.
						forceCommit = true;
						submitReply();
					}
				});


		if (dialog != null && !isFinishing() && !dialog.isShowing()) {
			dialog.show();
		}
	}

	// 显示提示信息的dialog，确认后关闭页面
	private void showErrorDialog(String message) {
		Dialog dialog = DialogFactory.createSingleButtonDialog(activity, "温馨提示", message,
				"我知道了", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Every non-continue answer ends here, so confirming the message always
						// closes the page.
						finish();
					}
				});
		if (dialog != null && !isFinishing() && !dialog.isShowing()) {
			dialog.show();
		}
	}

}
