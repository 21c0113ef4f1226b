/*
 * Lets the user submit a handling decision for an application record. initViews reads the record
 * id, agent numbers, merchant number and status from the extras and decides whether the
 * serial-number field is shown. The button click checks the input and sends it through a
 * CommandSender. The shared callback closes the screen on success, or keeps it open with a toast
 * on error. The show-SN rule in initViews and the check in the click handler must stay in step.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.albeza.albeza_v2.remote.CommandSender;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;

/***
 * 处理申请页面
 *
 */
public class HandleApplyForActivity extends ABBaseActivity {
    private RadioGroup handleRadioGroup;
    private EditText handleContentEdit;
    private Button handleButton;
    private String recordId;
    private String parentAgentNo;        //上级代理商编号
    private String agentNoOne;              //一代编号
    /**
     * Created in initViews with callback attached, so every send result comes back through
     * callback.
     */
    private CommandSender presenter;
    private String merchantNo;
    private String status;                   //处理状态
    private LabelEditText serialNoEdit;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_handle_apply_for;
    }

    @Override
    protected void initViews() {
        presenter = new CommandSender();
        presenter.setCallBack(callback);
        recordId = extras.getString("record_id", "");
        parentAgentNo = extras.getString("agent_no_parent", "");
        agentNoOne = extras.getString("agentNoOne", "");
        merchantNo = extras.getString("merchantNo", "");
        status = extras.getString("status", "");
        handleRadioGroup = (RadioGroup) getViewById(R.id.rgp_handle);
        handleContentEdit = (EditText) getViewById(R.id.et_handlecontent);
        serialNoEdit = (LabelEditText) this.getViewById(R.id.let_sno);
        serialNoEdit.setFilter(24);
        handleButton = (Button) getViewById(R.id.btn_handle);
        // The serial number is shown only when the upper agent differs from the first-level agent
        // and the status is "2" or "待一级处理". For example, parent "A1" with agentNoOne "A1" hides it
        // whatever the status.
        if (TextUtils.equals(parentAgentNo, agentNoOne)) {
            serialNoEdit.setVisibility(View.GONE);
        } else if (status.equals("2") || status.equals("待一级处理")) {
            serialNoEdit.setVisibility(View.VISIBLE);
        } else {
            serialNoEdit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void eventOnClick() {
        handleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = handleContentEdit.getText().toString().trim();
                String editContent =serialNoEdit.getEditContent();
                // This is the show-SN condition from initViews, inverted, so sending goes ahead
                // unless the field is visible and empty. For example, status "2", parent "B2" and
                // first-level "A1" with a blank SN give the toast.
                if ((!status.equals("2") && !status.equals("待一级处理"))||TextUtils.equals(parentAgentNo, agentNoOne)||!TextUtils.isEmpty(editContent)){
                    showProgress();
                    // Only the SN is checked, so content may be empty; editContent is sent even
                    // when the field is hidden.
                    presenter.send(recordId, content, merchantNo,editContent);
                }else {
                    showToast("SN号不能为空,请重新输入！");
                }
            }
        });
    }

    private final CommandSender.ResultCallBack callback = new CommandSender.ResultCallBack() {
        @Override
        public void onSuccess(String successDesc) {
            // Dismisses the progress started before send; onError does the same.
            dismissProgress();
            showToast(successDesc);
            // The screen closes only on success, so after an error the user can edit and tap
            // again.
            finish();
        }

        @Override
        public void onError(String errorDesc) {
            dismissProgress();
            showToast(errorDesc);
        }
    };
}
