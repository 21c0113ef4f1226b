/*
 * Sends a reply to a survey order, with attachments, and reports the outcome to a ResultCallback.
 * The Builder gathers agent node, order number, reply detail, file paths, appendix paths, a draft
 * flag, a tag and the callback. runOnChannel puts these into a Document: the logged-in agent
 * number as summary, agent node as author, order number as title, detail as info, one NamedBlob
 * per path and continueCommit as draft. It sends them through a blocking insertOrUpdateReply with
 * a 60-second deadline. onResult reads the returned Toggle and maps its setting to onFailure or
 * onSuccess.
 */
package com.albeza.albeza_v2.remote;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.util.ImageFileUtils;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.SurveyOrderInfoProto;
import app.rpc.survey.order.info.SurveyOrderInfoApiServiceGrpc;

import com.albeza.albeza_v2.util.LogUtils;

import com.google.protobuf.nano.WireFormatNano;

import io.grpc.ManagedChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Title: ReplySubmitRequest
 * @Package com.albeza.albeza_v2.remote
 */
public final class ReplySubmitRequest {

    private Object tag;

    private String agentNode;
    private String orderNo;
    private SurveyOrderInfoProto.ContactRecord replyDetail;
    private List<String> filePaths;

    /**
     * Sent as the Document's draft flag; false unless setContinueCommit(true) is called.
     */
    private boolean continueCommit = false;
    private List<String> appendixList;

    public static class Builder {
        private Object tag;
        private ResultCallback callback;
        private String agentNode;
        private String orderNo;
        private SurveyOrderInfoProto.ContactRecord replyDetail;
        private List<String> filePaths;
        private boolean continueCommit = false;
        private List<String> appendixList;

        public ReplySubmitRequest build () {
            return new ReplySubmitRequest(this);
        }

        public Builder setAgentNode(String agentNode) {
            this.agentNode = agentNode;
            return this;
        }

        /**
         * Appendix paths are sent after the paths given to setFilePaths; the list given to
         * setFilePaths is not changed.
         */
        public Builder setAppendixList(List<String> AppendixList) {
            this.appendixList = AppendixList;
            return this;
        }

        public Builder setContinueCommit(boolean continueCommit) {
            this.continueCommit = continueCommit;
            return this;
        }

        /**
         * Must be set before execute: runOnChannel logs its size and copies it, so it cannot be
         * null; an empty list with no appendix sends an empty attachment array.
         */
        public Builder setFilePaths(List<String> paths) {
            filePaths = paths;
            return this;
        }

        public Builder setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public Builder setReplyDetail(SurveyOrderInfoProto.ContactRecord detail) {
            // A null detail is replaced by an empty ContactRecord; if this setter is never called,
            // the field stays null.
            replyDetail = (detail==null ? new SurveyOrderInfoProto.ContactRecord() : detail);
            return this;
        }

        public Builder setCallback(@androidx.annotation.NonNull ResultCallback resultCallBack) {
            callback = resultCallBack;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }

    public interface ResultCallback {
        void onSuccess(Object tag, boolean success, String id);
        void onFailure(Object tag, String reason);
    }

    public static Builder builder() {
        return new Builder();
    }

    private ResultCallback callback;

    /**
     * 发起请求...
     */
    public void execute() {
        // A missing callback throws here, before any network work is queued.
        if (callback == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {

            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {

                SurveyOrderInfoApiServiceGrpc.BlockingStub stub = SurveyOrderInfoApiServiceGrpc.newBlockingStub(channel)
                        .withDeadlineAfter(60, TimeUnit.SECONDS);
                SurveyOrderInfoProto.Document document = new SurveyOrderInfoProto.Document();

                document.summary = UserInfo.getUserInfo2SP().getAgentNo();
                document.author = agentNode;
                document.title = orderNo;
                document.info = replyDetail;
                LogUtils.log("TAG", "replyFiles : filePaths size = " + filePaths.size());
                // This local list shadows the field, so from here on filePaths means the merged
                // list; 2 photo paths plus 1 appendix path give 3 attachments in that order.
                List<String> filePaths = new ArrayList<>(ReplySubmitRequest.this.filePaths);
                if (null != appendixList && !appendixList.isEmpty()) {
                    // 附件一并上传
                    filePaths.addAll(appendixList);
                }
                // One NamedBlob per path, in list order; only the file's last path segment is sent
                // as its name.
                SurveyOrderInfoProto.NamedBlob[] infos = new SurveyOrderInfoProto.NamedBlob[filePaths.size()];
                for (int i = 0; i < filePaths.size(); i++) {
                    SurveyOrderInfoProto.NamedBlob namedBlob = new SurveyOrderInfoProto.NamedBlob();
                    infos[i] = namedBlob;
                    File file = new File(filePaths.get(i));
                    String fileName = file.getName();
                    LogUtils.log("TAG", "replyFiles : fileName = " + fileName);
                    infos[i].name = fileName;
                    // 只有图片文件才上传内容
                    if(ImageFileUtils.isImageFile(fileName)){
                        // The whole image file is read into memory as the blob data.
                        infos[i].data = FileUtil.readFileToBytes(filePaths.get(i));
                    }else {
                        // Non-image entries are still sent with their name, but with zero-length
                        // data.
                        infos[i].data = WireFormatNano.EMPTY_BYTES;
                    }
                }
                document.attachments = infos;
                document.draft = continueCommit;
                return stub.insertOrUpdateReply(document);
            }

            @Override
            public void onResult(Object value, int taskId) {
                if (value == null) {
                    callback.onFailure(tag, "系统繁忙，请稍后重试");
                    return;
                }
                // The response is a Toggle: its setting's enabled flag picks failure or success,
                // and the setting's value is passed on in both cases.
                SurveyOrderInfoProto.Toggle toggle = (SurveyOrderInfoProto.Toggle) value;
                SurveyOrderInfoProto.Setting setting = toggle.setting;
                if (!setting.enabled) {
                    callback.onFailure(tag, setting.value);
                    return;
                }
                // On success, active becomes the boolean and setting.value is passed as the id.
                callback.onSuccess(tag, toggle.active, setting.value);
            }
        });
    }

    private ReplySubmitRequest(Builder builder) {
        tag = builder.tag;
        callback = builder.callback;
        agentNode = builder.agentNode;
        orderNo = builder.orderNo;
        replyDetail = builder.replyDetail;
        filePaths = builder.filePaths;
        continueCommit = builder.continueCommit;
        appendixList = builder.appendixList;
    }
}
