/*
 * Collects an agent's account profile and submits it to the server in one addAgentInfo gRPC call,
 * then reports the reply through a callback the caller supplies. Callers get a Builder, set the
 * callback, tag, id array and three lists, then build and call submit. The list setters convert
 * app models into message arrays as soon as they are called. submit hands a task to
 * NetworkTaskManager: runOnChannel fills a Document from the stored AgentAddInfo, the saved user
 * record, a string resource and the builder's arrays, and onResult turns the reply, or its
 * absence, into onSuccess or onError.
 */
package com.albeza.albeza_v2.remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.model.HappyReturnInfo;
import com.albeza.albeza_v2.model.NewHappyJoyInfo;
import com.albeza.albeza_v2.model.ShareDataBeanInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;

import app.rpc.AddAgentServiceGrpc;
import app.rpc.Messages.Details;
import app.rpc.Messages.Document;
import app.rpc.Messages.Profile;
import app.rpc.Messages.Section;
import app.rpc.Messages.Wrapper;
import io.grpc.ManagedChannel;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Fields are only set in the private constructor from a Builder, so calling Builder setters after
 * build leaves a built instance unchanged.
 */
public final class AccountInfoSubmitter {

    private ResultCallBack callBack;
    /**
     * Opaque caller value handed back unchanged to onSuccess and onError, so one callback can tell
     * calls apart.
     */
    private Object tag;
    private String[] bpIds;
    private Section[] happyBackData;
    private Details[] happyJoyData;
    private Profile[] shareDataList;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The callback is checked here rather than in build, so a submitter built without one fails
     * only when submitted, with IllegalStateException, before any network work is queued.
     */
    public void submit() {
        if (callBack == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost,
                ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        // Each run builds a fresh blocking stub with a 60-second deadline on the
                        // channel the manager supplies.
                        AddAgentServiceGrpc.AddAgentServiceBlockingStub stub =
                                AddAgentServiceGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);

                        Document local = new Document();
                        // The agent details come from ShareDataStore, not from the builder, so
                        // they must be stored before submit runs; each getter result is copied
                        // field by field into the Document.
                        AgentAddInfo temp = ShareDataStore.getAgentAddInfo();

                        // Agent number, user number and the one-agent number come from
                        // UserInfo.getUserInfo2SP() rather than from AgentAddInfo.
                        local.title = UserInfo.getUserInfo2SP().getAgentNo();
                        local.subtitle = temp.getAgentName();
                        local.summary = temp.getUserName();
                        local.description = temp.getEmail();
                        local.author = temp.getPhone();
                        local.publisher = temp.getProvince();
                        local.language = temp.getCity();
                        local.category = temp.getArea();
                        local.keywords = temp.getAccountType();
                        local.copyright = temp.getAccountName();
                        local.edition = temp.getAccountNo();
                        local.version = temp.getBankName();
                        // An empty or null CNAPS value is sent as an empty string, so revision is
                        // never null; the other text fields are passed on as the getters return
                        // them.
                        if (!TextUtils.isEmpty(temp.getCnapsNo())) {
                            local.revision = temp.getCnapsNo();
                        } else {
                            local.revision = "";
                        }
                        local.status = temp.getAccount_province();
                        local.origin = temp.getAccount_city();
                        local.reference = temp.getZh();
                        local.citation = temp.getSaleName();
                        local.notes = UserInfo.getUserInfo2SP().getUserNo();
                        local.tagList = temp.getAddress();
                        // remarks is read from the lib_team_id string resource through the
                        // application's Resources, not from any user input.
                        local.remarks = MyApplication.getInstance().getResources().getString(R.string.lib_team_id);
                        local.comments = UserInfo.getUserInfo2SP().getOneAgentNo();
                        // The four arrays are the ones the Builder setters built; a setter that
                        // was never called leaves its field null here.
                        local.aliases = bpIds;
                        local.profiles = shareDataList;
                        local.sections = happyBackData;
                        local.footnote = temp.getIdNo();
                        local.details = happyJoyData;
                        // The blocking call's reply is returned as the task result and reaches
                        // onResult below.
                        return stub.addAgentInfo(local);
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        // A null result goes to onError with a fixed message, and no cast is
                        // attempted.
                        if (result == null) {
                            callBack.onError(tag, "暂无数据，请稍后重试");

                            return;
                        }
                        // Any non-null result is cast to Wrapper and passed through whole;
                        // checking its content is left to onSuccess.
                        Wrapper msg = (Wrapper) result;
                        callBack.onSuccess(tag, msg);
                    }
                });
    }

    private AccountInfoSubmitter(Builder builder) {
        this.tag = builder.tag;
        this.callBack = builder.callBack;
        this.bpIds = builder.bpIds;
        this.shareDataList = builder.shareDataList;
        this.happyBackData = builder.happyBackData;
        this.happyJoyData = builder.happyJoyData;

    }

    /**
     * Receives the outcome of submit together with the tag given to the Builder.
     */
    public interface ResultCallBack {
        void onSuccess(Object tag, Wrapper msg);

        void onError(Object tag, String error);
    }

    /**
     * Accumulates the request inputs; each setter returns the Builder so calls can be chained.
     */
    public static class Builder {

        private ResultCallBack callBack;

        private Object tag;
        private String[] bpIds;
        private Section[] happyBackData;
        private Details[] happyJoyData;
        private Profile[] shareDataList;

        public Builder() {
        }

        public AccountInfoSubmitter build() {
            return new AccountInfoSubmitter(this);
        }

        public Builder setBpIds(String[] bpIds) {
            this.bpIds = bpIds;
            return this;
        }

        /**
         * Maps each HappyReturnInfo to a Section at the same index, so a list of 3 gives a
         * 3-element array in the same order; an empty list gives an empty array, and the list
         * itself must not be null because its size is read.
         */
        public Builder setHappyBackData(List<HappyReturnInfo> returnInfoList) {
            Section[] sections = new Section[returnInfoList.size()];
            for (int i = 0; i < returnInfoList.size(); i++) {
                Section sec = new Section();
                sec.heading = returnInfoList.get(i).getActivityTypeNo();
                sec.body = returnInfoList.get(i).getActivityTypeName();
                sec.note = returnInfoList.get(i).getActivityCode();
                sec.caption = returnInfoList.get(i).getTransAmount();
                sec.label = returnInfoList.get(i).getCashBackAmount();
                sec.link = returnInfoList.get(i).getTaxRate();
                sec.style = returnInfoList.get(i).getRepeatRegisterAmount();
                sec.footer = returnInfoList.get(i).getRepeatRegisterRatio();
                sections[i] = sec;
            }
            this.happyBackData = sections;
            return this;
        }

        /**
         * Same index-for-index conversion as setHappyBackData, copying nineteen getter values into
         * one Details per entry.
         */
        public Builder setHappyJoyData(List<NewHappyJoyInfo> joyInfoArrayList) {
            Details[] infoJoyList = new Details[joyInfoArrayList.size()];
            for (int i = 0; i < joyInfoArrayList.size(); i++) {
                Details details = new Details();
                details.fullName = joyInfoArrayList.get(i).getActivityTypeNo();
                details.firstName = joyInfoArrayList.get(i).getActivityTypeName();
                details.middleName = joyInfoArrayList.get(i).getActivityCode();
                details.lastName = joyInfoArrayList.get(i).getTransAmount();
                details.prefix = joyInfoArrayList.get(i).getCashBackAmount();
                details.suffix = joyInfoArrayList.get(i).getTaxRate();
                details.nickname = joyInfoArrayList.get(i).getRepeatRegisterAmount();
                details.birthPlace = joyInfoArrayList.get(i).getRepeatRegisterRatio();
                details.birthDate = joyInfoArrayList.get(i).getOneRewardAmount();
                details.gender = joyInfoArrayList.get(i).getTwoRewardAmount();
                details.nationality = joyInfoArrayList.get(i).getThreeRewardAmount();
                details.occupation = joyInfoArrayList.get(i).getFourRewardAmount();
                details.employer = joyInfoArrayList.get(i).getOneRepeatRewardAmount();
                details.department = joyInfoArrayList.get(i).getTwoRepeatRewardAmount();
                details.jobTitle = joyInfoArrayList.get(i).getThreeRepeatRewardAmount();
                details.hobby = joyInfoArrayList.get(i).getFourRepeatRewardAmount();
                details.website = joyInfoArrayList.get(i).getDeductionAmount();
                details.secondaryPhone = joyInfoArrayList.get(i).getRepeatDeductionAmount();
                details.fax = joyInfoArrayList.get(i).getRewardRate();
                infoJoyList[i] = details;
            }
            this.happyJoyData = infoJoyList;
            return this;
        }

        public Builder setCallBack(@NonNull ResultCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        /**
         * Converts each ShareDataBeanInfo into a Profile; phone is always the fixed string "5".
         */
        public Builder setShareDataList(List<ShareDataBeanInfo> shareDataList) {
            Profile[] list = new Profile[shareDataList.size()];
            for (int i = 0; i < shareDataList.size(); i++) {
                ShareDataBeanInfo temp = shareDataList.get(i);
                Profile amount = new Profile();
                amount.name = temp.getCardType();
                amount.email = temp.getHolidaysMark();
                amount.phone = "5";
                amount.street = temp.getServiceId();
                amount.city = temp.getShareProfitPercent();
                // getServiceType must be non-null because equals is called on it. "10000" or
                // "10001" gives region "1"; any other value, such as "10002", gives "2".
                if (temp.getServiceType().equals("10000") || temp.getServiceType().equals("10001")) {
                    amount.region = "1";
                } else {
                    amount.region = "2";
                }
                amount.country = temp.getCost();
                // postalCode joins the two names as name(type): a bp name of "A" and a service
                // type name of "B" give "A(B)", and a null name prints as "null".
                amount.postalCode = String.format("%s(%s)", temp.getBpName(), temp.getServiceTypeName());
                list[i] = amount;
            }
            this.shareDataList = list;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }
}
