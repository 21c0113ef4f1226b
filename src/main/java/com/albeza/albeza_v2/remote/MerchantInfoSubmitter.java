/*
 * Submits a merchant record and its attached files to the server in a single addAcqMerInfo gRPC
 * call. The Builder supplies the merchant model, a map from field name to local file path, a tag
 * and a callback. submit queues a task that fills the request from the saved user record and the
 * converted model, reads each accepted image file into bytes, and waits up to 300 seconds for the
 * reply. onResult sends a missing reply, or a ResultStatus with enabled false, to onError and an
 * enabled status to onSuccess, passing the status name in both cases.
 */
package com.albeza.albeza_v2.remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.model.AcqMerInfoModel;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.util.ImageFileUtils;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.google.protobuf.nano.WireFormatNano;

import app.rpc.CommonProto;
import app.rpc.MerAddServiceGrpc;
import app.rpc.MerchantProto;
import io.grpc.ManagedChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class MerchantInfoSubmitter {

    private AcqMerInfoModel merchantInfo;
    private ResultCallBack callBack;
    /**
     * Maps the form field name of each attachment to its local path; each entry becomes one
     * FileItem in the request.
     */
    private HashMap<String, String> selectedFiles;

    private Object tag;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Requires a callback; the merchant model and the file map must also be set, because the map's
     * size and entries are read without a null check.
     */
    public void submit() {
        if (callBack == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost,
                ServerConfig.currentChannelId, 10, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {

                        // The 300-second deadline covers the single request that carries every
                        // file's bytes.
                        MerAddServiceGrpc.MerAddServiceBlockingStub stub =
                                MerAddServiceGrpc.newBlockingStub(channel).withDeadlineAfter(300, TimeUnit.SECONDS);
                        MerchantProto.AddAcqMerInfoRequest request =
                                new MerchantProto.AddAcqMerInfoRequest();

                        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        request.phone = UserInfo.getUserInfo2SP().getPhone();
                        request.userNo = UserInfo.getUserInfo2SP().getUserNo();

                        // The model is converted by AcqMerInfoModel.beanToGrpcModel; the agent,
                        // phone and user numbers come from the saved user record.
                        request.merchantInfo = AcqMerInfoModel.beanToGrpcModel(merchantInfo);

                        List<MerchantProto.FileItem> fileItems = new ArrayList<>(selectedFiles.size());
                        for (Map.Entry<String, String> entry : selectedFiles.entrySet()) {
                            MerchantProto.FileItem fileItem = new MerchantProto.FileItem();
                            String filePath = entry.getValue();
                            File file = new File(filePath);
                            String tempName = file.getName();
                            // The upload name is the map key plus the extension of the local file,
                            // so "idCard" and "/x/photo.jpg" give "idCard.jpg". Each path's file
                            // name without a dot gives the map key alone.
                            int dotIndex = tempName.lastIndexOf(".");
                            String fileName = entry.getKey() + (dotIndex >= 0 ? tempName.substring(dotIndex) : "");
                            fileItem.fieldName = entry.getKey();
                            fileItem.fileName = fileName;

                            // Only a non-empty path whose file name ImageFileUtils accepts as an
                            // image is read into content; any other entry is still sent with its
                            // field and file names but empty bytes.
                            boolean isImg = ImageFileUtils.isImageFile(tempName);
                            if (!TextUtils.isEmpty(entry.getValue()) && isImg) {
                                fileItem.content = FileUtil.readFileToBytes(entry.getValue());
                            } else {
                                fileItem.content = WireFormatNano.EMPTY_BYTES;
                            }

                            fileItems.add(fileItem);
                        }

                        // The array is sized by the map, which equals the item count because the
                        // loop above adds exactly one item per entry, so no slot stays null.
                        MerchantProto.FileItem[] fileArrays = new MerchantProto.FileItem[selectedFiles.size()];
                        for (int i = 0; i < fileItems.size(); i++) {
                            fileArrays[i] = fileItems.get(i);
                        }

                        // With no files the request gets FileItem.emptyArray() instead of the
                        // zero-length array just made; both are empty.
                        if (fileItems.size() != 0) {
                            request.files = fileArrays;
                        } else {
                            request.files = MerchantProto.FileItem.emptyArray();
                        }

                        return stub.addAcqMerInfo(request);
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        // A null result is reported through onError.
                        if (result == null) {
                            callBack.onError(tag, "系统繁忙，请稍后重试");
                            return;
                        }

                        CommonProto.ResultStatus status = (CommonProto.ResultStatus) result;
                        // enabled decides which callback fires; the status name is the message
                        // either way.
                        if (!status.enabled) {
                            callBack.onError(tag, status.name);
                        } else {
                            callBack.onSuccess(tag, status.name);
                        }

                    }
                });
    }

    private MerchantInfoSubmitter(Builder builder) {
        this.tag = builder.tag;
        this.merchantInfo = builder.merchantInfo;
        this.selectedFiles = builder.selectedFiles;
        this.callBack = builder.callBack;
    }

    /**
     * Both methods receive the Builder's tag unchanged.
     */
    public interface ResultCallBack {
        void onSuccess(Object tag, String message);

        void onError(Object tag, String error);
    }

    public static class Builder {

        private AcqMerInfoModel merchantInfo;
        private Object tag;
        private HashMap<String, String> selectedFiles;

        private ResultCallBack callBack;

        public Builder() {
        }

        public MerchantInfoSubmitter build() {
            return new MerchantInfoSubmitter(this);
        }

        public Builder setMerchantInfo(AcqMerInfoModel model) {
            this.merchantInfo = model;
            return this;
        }

        public Builder setCallBack(@NonNull ResultCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setSelectedFiles(HashMap<String, String> selectedFiles) {
            this.selectedFiles = selectedFiles;
            return this;
        }
    }
}
