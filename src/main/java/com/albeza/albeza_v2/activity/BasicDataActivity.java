/*
 * Collects merchant basic data into the shared IntoPiecesInfo: the legal person's name, the ID
 * card number, and one or more device serial numbers. Next checks the name and ID locally, then
 * calls regAgeScope over gRPC. If the server allows it, the data is saved and BisInfoActivity
 * opens. Back, from the title bar or the hardware key, saves without any checks and returns the
 * completion status through setResult. Extra SN fields are LabelEditText children of snContainer,
 * and collectSnList rebuilds addSnList from the main SN field plus those children. The static
 * md5Hex and postRequest helpers serve the merchant query task and verifyMerchant.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rpc.CheckIdCardGrpc;
import app.rpc.CheckIdCardProto;
import app.rpc.CommonProto;
import app.rpc.MerAddServiceGrpc;
import app.rpc.MerchantProto;

import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.model.IntoPiecesInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.ButtonStateHelper;
import com.albeza.albeza_v2.util.ButtonStateUtils;
import com.albeza.albeza_v2.util.CardUtils;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.QueryStatusCache;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BasicDataActivity extends ABBaseActivity
        implements View.OnClickListener, TitleBar.OnLeftClickListener {
    private TitleBar titleBar;
    private LabelEditText legalPersonEdit;
    private LabelEditText idCardEdit;
    private LabelEditText snEdit;
    private TextView addSnView;
    private Button nextButton;
    private LinearLayout snContainer;

    private IntoPiecesInfo intoPiecesInfo;

    private String legalPerson;
    private String idCardNo;
    private String sno;

    /**
     * saveBasicData sets this to the completed label only when name, ID and main SN are all
     * non-empty. It is stored in QueryStatusCache and returned as the "status" result extra.
     */
    private String status;

    /**
     * Index 0 holds the main SN field's value, and later entries hold the extra fields in view
     * order.
     */
    private List<String> addSnList = new ArrayList<>();
    /**
     * Set only after Next passes the local checks, so loadData's success path saves and navigates
     * only in that flow.
     */
    private boolean pendingSubmit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_data;
    }

    /**
     * MD5摘要算法
     *
     * @param strSrc 待摘要字符串
     * @param key    秘钥
     * @param charset    字符集，为空时使用UTF-8
     * @return MD5摘要的十六进制字符串
     */
    public static String md5Hex(String strSrc, String key, String charset) {
        // The digest covers strSrc followed by key: update feeds the source bytes, then
        // digest(key) appends the key bytes and finishes. The result is MD5 of the two joined
        // together.
        try {
            if (TextUtils.isEmpty(charset)) {
                charset = "UTF-8";
            }
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(strSrc.getBytes(charset));
            StringBuilder result = new StringBuilder(32);
            byte[] temp = md.digest(key.getBytes(charset));
            for (byte aTemp : temp) {
                // Masking gives 0..255, and OR-ing with 0xFFFFFF00 gives an eight-digit hex
                // string, so byte 0x0a becomes "ffffff0a". substring(6) keeps "0a", which
                // preserves the leading zero. The 16 bytes give 32 characters.
                result.append(Integer.toHexString((0x000000FF & aTemp) | 0xFFFFFF00).substring(6));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on any failure, such as an unknown charset name, so callers get an empty string
        // rather than an exception.
        return "";
    }

    /* 下面是跟商户基本数据查询相关的方法 */
    public static String postRequest(String url, String param) {
        // Sends param as the body of a POST with 5-second connect and read timeouts, then joins
        // the response lines. Any exception is printed and whatever was read so far is returned,
        // so a failure can look like an empty or partial reply.
        BufferedWriter bw = null;
        BufferedReader in = null;
        String result = "";
        try {
            URL conUrl = new URL(url);
            HttpURLConnection con = (HttpURLConnection) conUrl.openConnection();
            con.setConnectTimeout(5 * 1000);
            con.setReadTimeout(5 * 1000);
            // 设置通用的请求属性
            con.setRequestProperty("connection", "Keep-Alive");
            con.setRequestProperty("contentType", "application/json");

            con.setDoOutput(true);
            con.setDoInput(true);
            con.setRequestMethod("POST");
            bw = new BufferedWriter(new PrintWriter(con.getOutputStream()));
            // 发送请求参数即数据
            bw.write(param);
            // flush输出流的缓冲
            bw.flush();
            // 定义BufferedReader输入流来读取URL的响应，
            in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                // readLine drops line terminators, so a multi-line reply comes back as one run-on
                // string.
                result += line;
            }
        } catch (Exception e) {
            System.out.println("发送 POST 请求出现异常！" + e);
            e.printStackTrace();
        }
        // 使用finally块来关闭输出流、输入流
        finally {
            try {
                if (bw != null) {
                    bw.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    private void queryMerchant() {
        // The AsyncTask runs doInBackground off the main thread, because postRequest blocks on the
        // network.
        new MerchantQueryTask().execute();
    }

    class MerchantQueryTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // The current channel id sits in the port position of the HTTP URL.
            String url = "http://" + AppConstants.ServerConfig.currentHost
                    + ":" + AppConstants.ServerConfig.currentChannelId + "/core2/kq/query99billMerchant";
            String teamId = MyApplication.getInstance().getResources().getString(R.string.lib_team_id);
            String id = idCardEdit.getEditContent();
            String md5Hex = md5Hex(id, "HMAC_KEY_PLACEHOLDER", "UTF-8");

            // The body is a form-style string; hmac is md5Hex of the entered ID number with a
            // fixed key.
            String params = "teamId=" + teamId + "&idCardNo=" + id
                    + "&hmac=" + md5Hex;
            String result = postRequest(url, params);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }


    private void initData() {
        // Restores earlier input. When nothing was saved this is null, and the fields stay empty.
        intoPiecesInfo = ShareDataStore.getIntoPiecesInfo();
        if (intoPiecesInfo != null) {
            legalPersonEdit.setEditContent(intoPiecesInfo.getLegalPerson());
            idCardEdit.setEditContent(intoPiecesInfo.getIdCardNo());
            snEdit.setEditContent(intoPiecesInfo.getSno());
            // The stored list replaces the field and may be null, hence the null check below.
            addSnList = intoPiecesInfo.getAddSnList();
        }
        // Restored name and ID re-enable Next without waiting for a text change.
        if (!TextUtils.isEmpty(legalPersonEdit.getEditContent())
                && !TextUtils.isEmpty(idCardEdit.getEditContent())) {
            ButtonStateUtils.enableButton(activity, nextButton);
        }
        if (addSnList != null && addSnList.size() > 0) {
            // The loop starts at 1 because entry 0 is the main SN, which setSno already placed in
            // snEdit.
            for (int i = 1; i < addSnList.size(); i++) {
                String sn = addSnList.get(i);
                addSnField(sn);
            }
        }
    }

    public void addSnField(String content) {
        // No field is added while the main SN is empty. This applies to the add tap and to
        // restoring extras in initData.
        if (TextUtils.isEmpty(snEdit.getEditContent())) {
            return;
        }
        final LabelEditText labelEdit = new LabelEditText(this);
        labelEdit.setRightBtnVisible(true);
        labelEdit.setRightBtnText("删除");
        labelEdit.setOnRightClickListener(
                new LabelEditText.OnRightClickListener() {
                    @Override
                    public void onRightClick(View view) {
                        // A removed field is simply absent from the next collectSnList.
                        snContainer.removeView(labelEdit);
                    }
                });

        labelEdit.setLabel("SN:");
        labelEdit.setEditContent(content);
        final LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin is in raw pixels: 15 above each added field.
        params.setMargins(0, 15, 0, 0);
        labelEdit.setLayoutParams(params);
        snContainer.addView(labelEdit);
    }

    public void saveBasicData() {
        // This must run first so addSnList matches the current fields before it is stored.
        collectSnList();
        legalPerson = legalPersonEdit.getEditContent();
        idCardNo = idCardEdit.getEditContent();
        sno = snEdit.getEditContent();
        // Values are copied only into a restored IntoPiecesInfo. Otherwise the status is still
        // computed, and null is passed to saveIntoPiecesInfo.
        if (intoPiecesInfo != null) {
            intoPiecesInfo.setLegalPerson(legalPerson);
            intoPiecesInfo.setIdCardNo(idCardNo);
            intoPiecesInfo.setSno(sno);
            // After collectSnList this always holds, because it adds the main SN entry even when
            // that entry is empty.
            if (addSnList != null && addSnList.size() > 0) {
                intoPiecesInfo.setAddSnList(addSnList);
            }
        }

        // Extra SN fields do not affect the status; only the three main fields count.
        if (!TextUtils.isEmpty(legalPerson)
                && !TextUtils.isEmpty(idCardNo)
                && !TextUtils.isEmpty(sno)) {
            status = "已完成";
        } else {
            status = "未完成";
        }
        QueryStatusCache.getInstance().setBasicData(status);
        Intent intent = new Intent();
        intent.putExtra("status", status);
        // The result is set here so that onLeftClick's finish delivers it to the caller.
        setResult(RESULT_OK, intent);

        ShareDataStore.saveIntoPiecesInfo(intoPiecesInfo);
    }

    protected void verifyMerchant(final int taskId) {
        showProgress();
        NetworkTaskManager.getInstance()
                .execute(
                        AppConstants.ServerConfig.currentHost,
                        AppConstants.ServerConfig.currentChannelId,
                        taskId,
                        new NetworkTaskManager.ChannelTask() {
                            @Override
                            public Object runOnChannel(ManagedChannel channel, int taskId) {
                                // Checks an ID card through CheckIdCard with a 5-second deadline.
                                // The request carries the team id from resources, a fixed ID
                                // number, and md5Hex of that number.
                                CheckIdCardGrpc.CheckIdCardBlockingStub blockingStub =
                                        CheckIdCardGrpc.newBlockingStub(channel)
                                                .withDeadlineAfter(5, TimeUnit.SECONDS);
                                CheckIdCardProto.CheckIdCardRequest request =
                                        new CheckIdCardProto.CheckIdCardRequest();
                                request.teamId = MyApplication.getInstance().getResources().getString(R.string.lib_team_id);
                                request.idCardNo = "000000200001010000";
                                request.hmac = md5Hex(request.idCardNo, "HMAC_KEY_PLACEHOLDER", "UTF-8");
                                return blockingStub.checkIdCard(request);
                            }

                            @Override
                            public void onResult(Object result, int taskId) {
                                dismissProgress();
                                CommonProto.ResultStatus response =
                                        (CommonProto.ResultStatus) result;
                                // Casting null succeeds, so this check after the cast still
                                // catches a failed call.
                                if (result == null) {
                                    showToast("校验失败");
                                    return;
                                }

                                if (!response.enabled) {
                                    showToast(response.name);
                                    return;
                                }
                                "1".equals(response.description);
                            }
                        });
    }


    /**
     * Rebuilds the list from scratch on each call: the main SN comes first even when empty, then
     * the non-empty extra fields in view order. Main "A" with extras "B", "" and "C" gives [A, B,
     * C].
     */
    public void collectSnList() {
        addSnList = new ArrayList<>();
        addSnList.add(snEdit.getEditContent());
        if (snContainer.getChildCount() > 0) {
            for (int i = 0; i < snContainer.getChildCount(); i++) {
                // The cast relies on snContainer holding only the LabelEditText views added by
                // addSnField.
                LabelEditText view = (LabelEditText) snContainer.getChildAt(i);
                if (!TextUtils.isEmpty(view.getEditContent())) {
                    addSnList.add(view.getEditContent());
                }
            }
        }
    }

    @Override
    protected void eventOnClick() {
        titleBar.setLeftOnClickListener(this);
        addSnView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        idCardEdit.setEditListener(new IdCardTextWatcher());
        ButtonStateHelper.bindButton(nextButton, R.drawable.btn_select_style
                , R.drawable.btn_select_style, legalPersonEdit, idCardEdit);
        // initData runs last because it writes into views looked up in initViews.
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_basic_add_sno:
                // Passing null adds an empty field; nothing happens while the main SN is empty.
                addSnField(null);
                break;
            case R.id.btn_basic_next:
                legalPerson = legalPersonEdit.getEditContent();
                // Accepts 1 to 10 characters, each a CJK ideograph in the given range, an
                // underscore or an ASCII letter. A name with a space or a digit fails.
                if (!RegexUtils.matches(legalPerson,
                        "[\u4e00-\u9fa5_a-zA-Z]{1,10}")) {
                    showToast("请填写有效的用户名");
                    return;
                }

                if (CardUtils.getInstance().isInvalidIdCard(idCardEdit
                        .getEditContent())) {
                    showToast("请填写有效的身份证号");
                    return;
                }
                // The flag is set before the request so the success callback goes on to save and
                // navigate.
                pendingSubmit = true;
                // Task id 0 is passed along but not read; runOnChannel always calls regAgeScope.
                loadData(0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not key repeats, is routed to onLeftClick, so data is saved
        // once. Returning true suppresses the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onLeftClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View view) {
        saveBasicData();
        finish();
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.tb_basic_data);
        legalPersonEdit = (LabelEditText) getViewById(R.id.let_legal_person);
        idCardEdit = (LabelEditText) getViewById(R.id.let_legal_id);
        snEdit = (LabelEditText) getViewById(R.id.let_legal_sno);
        addSnView = (TextView) getViewById(R.id.tv_basic_add_sno);
        nextButton = (Button) getViewById(R.id.btn_basic_next);
        ButtonStateUtils.disableButton(activity, nextButton);
        snContainer = (LinearLayout) getViewById(R.id.ll_basic_data_addSn);
        // Caps ID input at 18 characters, the length the ID watcher checks.
        idCardEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        // Text input lets letters be typed, not just digits.
        idCardEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
    }

    @Override
    protected void loadData(int taskId) {
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        // Calls regAgeScope with the entered ID number and a 5-second deadline;
                        // the server decides whether the ID is acceptable.
                        MerAddServiceGrpc.MerAddServiceBlockingStub modifyPasswordBlockingStub = MerAddServiceGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(5, TimeUnit.SECONDS);
                        MerchantProto.RegAgeScopeRequest request = new MerchantProto.RegAgeScopeRequest();
                        request.idCardNo = idCardEdit.getEditContent();
                        return modifyPasswordBlockingStub.regAgeScope(request);
                    }

                    @Override
                    public void onResult(Object model, int taskId) {
                        dismissProgress();
                        MerchantProto.RegAgeScopeResponse response = (MerchantProto.RegAgeScopeResponse) model;
                        // A null result, whether from an exception or a timeout in the call, ends
                        // with a failure toast.
                        if (model == null) {
                            showToast("校验失败");
                            return;
                        }
                        CommonProto.ResultStatus result = response.resultStatus;
                        if (!result.enabled) {
                            showToast(result.name);
                        } else {
                            // Without a pending submit, a successful check leaves the screen as it
                            // is.
                            if (pendingSubmit) {
                                saveBasicData();
                                // saveBasicData has already stored the same status, so this
                                // repeats that value.
                                QueryStatusCache.getInstance().setBasicData(status);
                                finish();
                                // finish runs first, so this activity closes once BisInfoActivity
                                // has been started.
                                goActivity(BisInfoActivity.class);
                            }
                        }
                    }
                });
    }

    class IdCardTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The watcher acts only at exactly 18 characters. At other lengths it leaves the
            // button as it was, so deleting one character from a full ID does not disable Next
            // here.
            if (editable.toString().length() == 18) {
                if (!TextUtils.isEmpty(legalPersonEdit.getEditContent())
                        && !TextUtils.isEmpty(idCardEdit.getEditContent())) {
                    ButtonStateUtils.enableButton(activity, nextButton);
                } else {
                    ButtonStateUtils.disableButton(activity, nextButton);
                }
            }
        }
    }
}
