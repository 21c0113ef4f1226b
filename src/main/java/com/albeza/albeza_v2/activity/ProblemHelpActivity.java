/*
 * Collects a problem report and sends it to the problem service: a problem type, an optional
 * complaint target, a description of up to 500 characters, up to six photos and an 11-digit phone
 * number. initViews starts a chain of calls through loadData: the type list is fetched first, and
 * only when that succeeds does onResult fetch the complaint targets, each list becoming radio
 * buttons. Photos arrive through onImageCompressed and leave through onDelete, both keeping
 * imagePaths, the image views in imageFlow and the add button in step. The title bar's right
 * button checks the form and runs the submit task, which finishes the screen once the server
 * reports success.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rpc.CommonProto;
import app.rpc.ProblemApiGrpc;
import app.rpc.ProblemApiProto;

import com.common.lib.dialog.AlertDialogHolder;
import lib.common.base.dialog.DialogFactory;
import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.BitmapUtils;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2.view.DeleteImageView;
import com.albeza.albeza_v2.view.FlowLayout;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 问题反馈
 */
public class ProblemHelpActivity extends ABPhotoActivity implements View.OnClickListener, DeleteImageView.DeleteClickListener {
    /**
     * Hard limit for the description; the text watcher cuts input to this length and shows the
     * count against it.
     */
    private static final int MAX_LENGTH = 500;

    /**
     * Absolute paths of the compressed photos, in the order added, at most six; each path is also
     * the tag of its DeleteImageView so onDelete can find the view.
     */
    private List<String> imagePaths;
    private LinearLayout complaintLayout;//投诉对象选择区
    private TextView countView;//字数统计区
    private EditText contentEdit, phoneEdit;//问题描述和问题手机号输入框
    private FlowLayout imageFlow;
    private RelativeLayout addImageLayout;//添加照片按钮
    private TitleBar titleBar;

    private RadioGroup markGroup, complaintGroup;
    private RadioButton singleButton;//单选项

    private AlertDialogHolder exitDialog;
    private String typeName;//问题类型
    private String typeId;//问题类型Id
    private String extraValue;
    private String selectedTypeName, selectedProblemType;
    /**
     * Stays empty until a target is chosen; the type listener sets it to null when a type other
     * than "7" is picked, and the submit check treats both as empty.
     */
    private String complaintTarget = "";//为空表示未选择投诉对象
    private String complaintId = "";
    /**
     * Counts add-image taps so each photo file gets a new name: img1, img2 and so on.
     */
    private int imageCounter;

    /**
     * Task ids for loadData. As final fields with constant initialisers they are constant
     * variables, which lets the switch in runOnChannel use them as case labels.
     */
    private final int typeFlag = 2;
    private final int complaintFlag = 3;
    private final int infoFlag = 1;

    @Override
    protected String getDirName() {
        return "albeza_v2";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_help;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8 with RESULT_OK updates the selected type fields.
        if (resultCode == RESULT_OK && requestCode == 8) {
            selectedTypeName = data.getStringExtra("type_name");
            selectedProblemType = data.getStringExtra("problem_type");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_image:
                // The shared "isShow" flag is set while this screen picks photos and cleared again
                // in onDestroy.
                ShareDataStore.putValue("isShow", true);
                imageCounter++;
                setFileName("img" + imageCounter);
                // The photo itself comes back later through onImageCompressed.
                checkGalleryPermission();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ShareDataStore.putValue("isShow", false);
        super.onDestroy();
    }

    @Override
    protected void onImageCompressed(File compressedFile, Bitmap compressedBitmap) {
        // Once six photos are stored, a further one is dropped: the add button is hidden and
        // nothing is stored.
        if (imagePaths != null && imagePaths.size() >= 6) {
            addImageLayout.setVisibility(View.GONE);
            return;
        }
        addImageLayout.setVisibility(View.VISIBLE);
        // The path goes into the list first so the count check below sees the new photo; for
        // example, adding the sixth photo hides the add button.
        imagePaths.add(compressedFile.getAbsolutePath());
        DeleteImageView deleteImageView = new DeleteImageView(activity);//使用自定义view添加图片
        deleteImageView.setOnDeleteClickListener(this);
        deleteImageView.setTag(compressedFile.getAbsolutePath());
        deleteImageView.setLayoutParams(addImageLayout.getLayoutParams());
        deleteImageView.setImageViewBitmap(BitmapUtils.saveUriToFile(this, Uri.fromFile(compressedFile), compressedFile));
        // Inserting at position 0 puts the newest photo first in the flow.
        imageFlow.addView(deleteImageView, 0);
        if (imagePaths != null && imagePaths.size() >= 6) {
            addImageLayout.setVisibility(View.GONE);
        }
    }

    private void addComplaintButtons(ProblemApiProto.StringPair[] complaint) {
        for (int i = 0; i < complaint.length; i++) {
            RadioButton ruleButton = (RadioButton) View.inflate(activity, R.layout.view_text_mark, null);//使用可自定义的单选框
            // The offsets give each group its own id range (type buttons from 0, mark buttons from
            // 1000, complaint buttons from 2000), because the check listeners look buttons up with
            // the activity-wide findViewById.
            ruleButton.setId(i + 2000);//设置ID
            ruleButton.setGravity(Gravity.CENTER);
            ruleButton.setText(complaint[i].value);
            // The tag holds the server key, which is read back as complaintId when this button is
            // checked.
            ruleButton.setTag(complaint[i].key);
            ruleButton.setPadding(55, 20, 55, 20);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(//设置参数
                    RadioGroup.LayoutParams.MATCH_PARENT,//宽度为填充父窗体
                    RadioGroup.LayoutParams.WRAP_CONTENT);//高度为填充内容
            params.weight = 1;
            params.setMargins(10, 10, 10, 10);//分别设置单选项之间的距离
            ruleButton.setLayoutParams(params);
            complaintGroup.addView(ruleButton, params);
        }
    }

    /**
     * 添加类型选项子项
     */
    private void addMarkButtons(List<String> markStr) {
        for (int i = 0; i < markStr.size(); i++) {
            RadioButton ruleButton = (RadioButton) View.inflate(activity, R.layout.view_text_mark, null);//使用可自定义的单选框
            ruleButton.setId(i + 1000);//设置ID
            ruleButton.setText(markStr.get(i));
            // Here the tag is the same number as the id rather than a server key, so checking one
            // of these buttons would make typeId that number.
            ruleButton.setTag(i + 1000);
            ruleButton.setPadding(20, 20, 20, 20);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(//设置参数
                    RadioGroup.LayoutParams.MATCH_PARENT,//宽度为填充父窗体
                    RadioGroup.LayoutParams.WRAP_CONTENT);//高度为填充内容
            params.weight = 1;
            params.setMargins(10, 10, 10, 10);//分别设置单选项之间的距离
            ruleButton.setLayoutParams(params);
            markGroup.addView(ruleButton, params);
        }
    }

    /**
     * These buttons go into markGroup. They come from the problem-type response,
     * and each tag holds the server key that becomes typeId.
     */
    private void addProblemTypeButtons(ProblemApiProto.StringPair[] types) {
        for (int i = 0; i < types.length; i++) {
            RadioButton ruleButton = (RadioButton) View.inflate(activity, R.layout.view_text_mark, null);//使用可自定义的单选框
            ruleButton.setId(i);//设置ID
            ruleButton.setGravity(Gravity.CENTER);
            ruleButton.setText(types[i].value);
            ruleButton.setTag(types[i].key);
            ruleButton.setPadding(55, 20, 55, 20);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(//设置参数
                    RadioGroup.LayoutParams.MATCH_PARENT,//宽度为填充父窗体
                    RadioGroup.LayoutParams.WRAP_CONTENT);//高度为填充内容
            params.weight = 1;
            params.setMargins(15, 10, 15, 10);//分别设置单选项之间的距离
            ruleButton.setLayoutParams(params);
            markGroup.addView(ruleButton, params);
        }
    }

    /**
     * 确认是否退出
     */
    private void confirmExit() {
        // The dialog is built once and reused; its confirm button closes the screen without
        // sending anything.
        if (exitDialog == null) {
            exitDialog = DialogFactory.createConfirmDialog(activity, "温馨提醒", "您要放弃本次填写的内容吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Repeated taps do not show the same dialog twice.
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    @Override
    public void onDelete(String path) {
        // Removes the view, the list entry and the file on disk, so the three stay in step.
        imageFlow.removeView(imageFlow.findViewWithTag(path));
        imagePaths.remove(path);
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        // Below six photos the add button is shown again.
        if (imagePaths != null && imagePaths.size() >= 6) {
            addImageLayout.setVisibility(View.GONE);
        } else {
            addImageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 字数改变监听
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting inside afterTextChanged fires the watcher again; that second pass sees 500
            // characters and only updates the counter. Example: a paste that brings the total to
            // 520 characters leaves 500 and shows "500/500".
            if (s.length() > MAX_LENGTH) {
                s.delete(MAX_LENGTH, s.length());//超过最大值时删除超出的文本
            }
            String str = String.format("%s/%s", s.length(), MAX_LENGTH);
            countView.setText(str);
        }
    };

    @Override
    protected void eventOnClick() {
        contentEdit.addTextChangedListener(textWatcher);//设置内容改变监听器
        addImageLayout.setOnClickListener(this);
        markGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
                typeName = checkedRadioButton.getText().toString().trim();
                typeId = checkedRadioButton.getTag().toString().trim();
                // Type key "7" is the complaint type: it shows the complaint section and takes
                // over any target already checked there. Any other type clears the target and
                // hides the section.
                if ("7".equals(typeId)) {
                    complaintLayout.setVisibility(View.VISIBLE);
                    RadioButton checkedTarget = (RadioButton) complaintGroup.findViewById(complaintGroup.getCheckedRadioButtonId());
                    if (checkedTarget != null) complaintTarget = checkedTarget.getText().toString().trim();
                } else {
                    complaintTarget = null;
                    complaintLayout.setVisibility(View.GONE);
                }

            }
        });
        complaintGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
                // The button text is the target checked at submit time, while its tag, the server
                // key, is later sent as the hint.
                complaintTarget = checkedRadioButton.getText().toString().trim();
                complaintId = checkedRadioButton.getTag().toString().trim();
            }
        });
        titleBar.setLeftOnClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                confirmExit();
            }
        });
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // The checks run in this order and stop at the first failure, each with its own
                // toast.
                if (TextUtils.isEmpty(typeName)) {
                    showToast("请选择问题类型");
                    return;
                }
                if ("7".equals(typeId) && TextUtils.isEmpty(complaintTarget)) {
                    showToast("请选择投诉对象");
                    return;
                }
                if (TextUtils.isEmpty(contentEdit.getText())) {
                    showToast("请填写问题内容");
                    return;
                }
                // The limit matches the six-photo cap kept in onImageCompressed.
                if (imagePaths != null && imagePaths.size() > 6) {
                    showToast("相片最多能上传6张");
                    return;
                }
                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                    showToast("请输入手机号码");
                    return;
                }
                // Accepts a leading 1 followed by exactly ten more digits, so 11 digits in total.
                if (!RegexUtils.matches(phoneEdit.getText().toString().trim(), "^[1]\\d{10}$")) {
                    showToast("请输入正确手机号");
                    return;
                }
                // infoFlag + 1 equals typeFlag (2), so this runs the submit branch of
                // runOnChannel.
                loadData(infoFlag + 1);
            }
        });
    }

    @Override
    protected void initViews() {
        contentEdit = (EditText) getViewById(R.id.et_content);
        countView = (TextView) getViewById(R.id.tv_content);
        phoneEdit = (EditText) getViewById(R.id.et_problem_phone);
        imageFlow = (FlowLayout) getViewById(R.id.layout_image);
        addImageLayout = (RelativeLayout) getViewById(R.id.rl_add_image);
        markGroup = (RadioGroup) getViewById(R.id.marklayout_group);
        complaintLayout = (LinearLayout) getViewById(R.id.ll_complaint);
        complaintGroup = (RadioGroup) getViewById(R.id.complaint_group);
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("发送反馈");
        // Starts only the type fetch; the complaint fetch follows from onResult.
        loadData(infoFlag);
        imagePaths = new ArrayList<>();
    }

    @Override
    protected void loadData(int taskId) {
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        ProblemApiGrpc.BlockingStub businessStub = ProblemApiGrpc.newBlockingStub(channel);
                        switch (taskId) {
                            case infoFlag:
                                // Only the type fetch gets a 5-second deadline; the submit and
                                // complaint calls use the stub without one.
                                businessStub = businessStub.withDeadlineAfter(5, TimeUnit.SECONDS);
                                ProblemApiProto.ProblemTypeResponse problemType = businessStub.getProblemType(new ProblemApiProto.EmptyRequest());
                                return problemType;
                            case typeFlag:
                                ProblemApiProto.ProblemInfo info = new ProblemApiProto.ProblemInfo();
                                // Server fields are filled from the form: the user number as
                                // problem id, a fixed title of "1", typeId as description, the
                                // phone as remark and the description text as inputFormat.
                                info.problemId = UserInfo.getUserInfo2SP().getUserNo();
                                info.title = "1";
                                info.description = typeId;
                                info.outputFormat = "";
                                info.remark = phoneEdit.getText().toString().trim();
                                info.inputFormat = contentEdit.getText().toString().trim();
                                LogUtils.debug("TAG", "problem : filePaths size = " + imagePaths.size());
                                // One attachment per stored path, holding the file name and the
                                // whole file read into a byte array.
                                ProblemApiProto.Attachment[] attachments = new ProblemApiProto.Attachment[imagePaths.size()];
                                for (int i = 0; i < imagePaths.size(); i++) {
                                    attachments[i] = new ProblemApiProto.Attachment();
                                    File file = new File(imagePaths.get(i));
                                    attachments[i].name = file.getName();
                                    LogUtils.debug("TAG", "problem : fileName = " + attachments[i].name);
                                    attachments[i].data = FileUtil.readFileToBytes(imagePaths.get(i));
                                }
                                info.attachments = attachments;
                                // The complaint key goes in hint only for type "7"; other types
                                // send an empty string.
                                info.hint = "7".equals(typeId) ? complaintId : "";
                                return businessStub.saveProblemInfo(info);
                            case complaintFlag:
                                ProblemApiProto.ProblemTypeResponse complaint = businessStub.getComplainer(new ProblemApiProto.EmptyRequest());
                                return complaint;
                        }
                        // An unknown task id returns null, which onResult reports as a failed
                        // request.
                        return null;
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        dismissProgress();
                        // A null result for any task only shows a failure toast; for the type
                        // fetch this also means the complaint fetch never starts.
                        if (null == result) {
                            showToast("请求失败");
                        } else {
                            if (typeFlag == taskId) {//提交问题反馈信息
                                ProblemApiProto.ProblemTypeResponse response = (ProblemApiProto.ProblemTypeResponse) result;
                                // The submit reply carries its outcome in the complainer status:
                                // its name is shown either way, and only an enabled status closes
                                // the screen.
                                CommonProto.ResultStatus status = response.complainer;
                                if (!status.enabled) {
                                    showToast(status.name);
                                } else {
                                    showToast(status.name);
                                    finish();
                                }
                            } else if (infoFlag == taskId) {
                                ProblemApiProto.ProblemTypeResponse response = (ProblemApiProto.ProblemTypeResponse) result;
                                ProblemApiProto.StringPair items[] = response.items;
                                addProblemTypeButtons(items);
                                // The complaint list is requested only after the types arrive, so
                                // the two fetches run one after the other.
                                loadData(complaintFlag);
                            } else if (complaintFlag == taskId) {
                                ProblemApiProto.ProblemTypeResponse response = (ProblemApiProto.ProblemTypeResponse) result;
                                ProblemApiProto.StringPair items[] = response.items;
                                addComplaintButtons(items);
                            }
                        }
                    }
                });
    }
}
