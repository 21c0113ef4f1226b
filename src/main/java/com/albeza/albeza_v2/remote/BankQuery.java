/*
 * Runs one of two settlement-card lookups against the MerAdd service, chosen by the task code
 * given to builder. One checks an account number; the other lists bank branches for an account
 * number and city. runOnChannel and onResult switch on their taskType argument to pick the request
 * and to cast the untyped Object result. Every callback reports the instance's own taskType field
 * as a string, so one BankCallback can serve several queries. The stub deadline is 5 seconds.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.MerAddServiceGrpc;
import app.rpc.MerchantProto;
import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 结算卡户名及支行信息查询
 */

public final class BankQuery {

   /**
    * Task codes for builder. For any code other than these three, runOnChannel returns null and
    * onResult reports a failure.
    */
   public static final int TASK_ACCOUNT_NAME = 0;
   public static final int TASK_OTHER = 1;
   public static final int TASK_BANK_LIST = 2;

    private int taskType;
    /**
     * These defaults are overwritten in the constructor by the builder's values, which also
     * default to empty strings.
     */
    private String accountNo="";
    private String city="";
    private BankCallback callback;

    /**
     * The task code is fixed here and cannot be changed on the built query.
     */
    public static BankBuilder builder(int taskType){
        return new BankBuilder(taskType);
    }

    public void execute(){
        if(callback==null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost, ServerConfig.currentChannelId, taskType, new NetworkTaskManager.ChannelTask<Object>() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int taskType) {
                // The stub is created before the switch, even for TASK_OTHER, which sends no
                // request.
                MerAddServiceGrpc.MerAddServiceBlockingStub stub = MerAddServiceGrpc.newBlockingStub(channel).withDeadlineAfter(5, TimeUnit.SECONDS);
                switch (taskType){
                    case BankQuery.TASK_ACCOUNT_NAME:
                        MerchantProto.CheckSettleAccountNoRequest request = new MerchantProto.CheckSettleAccountNoRequest();
                        // The account check sends only the account number; city is not used for
                        // this task.
                        request.accountNo = accountNo;
                        return stub.checkSettleAccountNo(request);
                    // TASK_OTHER and unknown codes send nothing and return null. onResult then
                    // returns without any callback for TASK_OTHER.
                    case BankQuery.TASK_OTHER:
                        return null;
                    case BankQuery.TASK_BANK_LIST:
                        MerchantProto.GetBankAndCnapRequest request2 = new MerchantProto.GetBankAndCnapRequest();
                        request2.accountNo = accountNo;
                        request2.city = city;
                        return stub.getBankAndCnap(request2);
                    default:
                        return null;
                }
            }

            @Override
            public void onResult(Object result, int taskType) {
                // A null result is reported through onFailure, except for TASK_OTHER, which sends
                // nothing.
                if (result == null) {
                    if (taskType != BankQuery.TASK_OTHER)
                        callback.onFailure(String.valueOf(BankQuery.this.taskType), "系统繁忙，请稍后重试");
                    return;
                }
                switch (taskType){
                    case BankQuery.TASK_ACCOUNT_NAME:
                        // The cast relies on runOnChannel having returned the matching response
                        // type for the same task code.
                        MerchantProto.CheckSettleAccountNoResponse accountNameResponse = (MerchantProto.CheckSettleAccountNoResponse) result;
                        if (!accountNameResponse.status.enabled) {
                            callback.onFailure(String.valueOf(BankQuery.this.taskType),accountNameResponse.status.name);
                        } else {
                            // onSuccess receives the response's bankName field as its second
                            // argument.
                            String accountName = accountNameResponse.bankName;
                            callback.onSuccess(String.valueOf(BankQuery.this.taskType),accountName);
                        }
                        break;
                    case BankQuery.TASK_OTHER:
                        break;
                    case BankQuery.TASK_BANK_LIST:
                        MerchantProto.GetBankAndCnapResponse bankListResponse = (MerchantProto.GetBankAndCnapResponse) result;
                        if (!bankListResponse.status.enabled) {
                            callback.onFailure(String.valueOf(BankQuery.this.taskType),bankListResponse.status.name);
                        } else {
                            MerchantProto.BankItem[] itemList = bankListResponse.banks;
                            List<BankInfo> bankInfo = new ArrayList<BankInfo>();
                            // Each branch item becomes a BankInfo of bankName and cnapsNo, kept in
                            // the order the server sent them.
                            for (MerchantProto.BankItem b : itemList) {
                                bankInfo.add(new BankInfo(b.bankName, b.cnapsNo));
                            }
                            // An enabled response with no branches is reported as a failure with a
                            // fixed message, so onBankList never receives an empty list.
                            if (bankInfo.size()>0) {
                                callback.onBankList(String.valueOf(BankQuery.this.taskType),bankInfo);
                            }else{
                                callback.onFailure(String.valueOf(BankQuery.this.taskType),"暂无支行信息");
                            }
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private BankQuery(BankBuilder builder){
        this.taskType = builder.taskType;
        this.accountNo = builder.accountNo;
        this.city = builder.city;
        this.callback = builder.callback;
    }
    /**
     * onBankList is called only for TASK_BANK_LIST and onSuccess only for TASK_ACCOUNT_NAME;
     * onFailure can come from either.
     */
    public interface BankCallback{
        //支行信息回调
        void onBankList(String taskType,List<BankInfo> bankInfos );
        //账户信息回调
        void onSuccess(String taskType,String other);
        void onFailure(String taskType,String errorMessage);
    }

    public static class BankBuilder{

        private String accountNo="";
        private String city="";
        private BankCallback callback;
        private int taskType;

        public BankBuilder(int taskType) {
            this.taskType=taskType;
        }

        public BankQuery build(){
            return new BankQuery(this);
        }



        public BankBuilder setAccountNo(String accountNo) {
            this.accountNo = accountNo;
            return this;
        }

        public BankBuilder setCity(String city) {
            this.city = city;
            return this;
        }

        public BankBuilder setCallback(@NonNull BankCallback resultCallBack) {
            this.callback = resultCallBack;
            return this;
        }

    }

}
