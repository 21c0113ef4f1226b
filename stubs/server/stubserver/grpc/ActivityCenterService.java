package stubserver.grpc;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import app.rpc.ActivityCenterGrpc;
import app.rpc.ActivityCenterMessages;
import app.rpc.CommonProto;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * grpc.ActivityCenterService. getActivitySubsidiesBalance (remote/AgentNoQuery): the agent's
 * historical subsidy, the sum of its "withdrawRecords" from the subsidy account (selectType "2")
 * and what is still in it. getActivitySubsidiesDetail (remote/AccountRecordLoader, the old
 * activity.SubsidyRecordActivity): one page of the agent's "subsidies", newest first, with total
 * the number before paging. outActivitySubsidiesBalance (SubsidyTXActivity.runNetworkTask, which
 * the app never runs): a withdrawal from the account subjectNoType names ("224106", the subsidy
 * account), made as WithdrawCashApiService.withdraw makes it. getServiceInfo has no handler yet.
 */
public class ActivityCenterService implements GrpcService, ActivityCenterGrpc.AsyncService {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return ActivityCenterGrpc.bindService(this);
    }

    @Override
    public void getActivitySubsidiesBalance(ActivityCenterMessages.ActivitySubsidiesBalanceRequest request,
                                            StreamObserver<ActivityCenterMessages.ActivitySubsidiesBalanceResponse> responseObserver) {
        ActivityCenterMessages.ActivitySubsidiesBalanceResponse resp = new ActivityCenterMessages.ActivitySubsidiesBalanceResponse();
        resp.status = new CommonProto.ResultStatus();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                resp.status.enabled = false;
                resp.status.name = "代理商不存在";
            } else {
                BigDecimal sum = BigDecimal.ZERO;
                JsonObject balance = OutAccountApiService.balance(store, request.agentNo, OutAccountApiService.SUBSIDY_ACCOUNT);
                if (balance != null) sum = sum.add(new BigDecimal(Store.str(balance, "availableBalance")));
                for (JsonObject r : store.where("withdrawRecords", w -> request.agentNo.equals(Store.str(w, "agentNo"))
                        && "2".equals(Store.str(w, "selectType")) && !"3".equals(Store.str(w, "settle_status")))) {
                    sum = sum.add(new BigDecimal(Store.str(r, "settle_amount")));
                }
                resp.status.enabled = true;
                resp.status.name = "成功";
                resp.balance = sum.setScale(2).toPlainString();
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void getServiceInfo(ActivityCenterMessages.ServiceInfoRequest request,
                               StreamObserver<ActivityCenterMessages.ServiceInfoResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "getServiceInfo");
    }

    @Override
    public void getActivitySubsidiesDetail(ActivityCenterMessages.ActivitySubsidiesDetailRequest request,
                                           StreamObserver<ActivityCenterMessages.ActivitySubsidiesDetailResponse> responseObserver) {
        ActivityCenterMessages.ActivitySubsidiesDetailResponse resp = new ActivityCenterMessages.ActivitySubsidiesDetailResponse();
        resp.status = new CommonProto.ResultStatus();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                resp.status.enabled = false;
                resp.status.name = "代理商不存在";
            } else {
                java.util.List<JsonObject> rows = store.where("subsidies", r -> request.agentNo.equals(Store.str(r, "agentNo")));
                rows.sort((a, b) -> Store.str(b, "time").compareTo(Store.str(a, "time")));
                java.util.List<JsonObject> page = Store.page(rows, Math.max(request.page, 1), request.pageSize > 0 ? request.pageSize : 10);
                resp.items = new ActivityCenterMessages.SubsidiesDetail[page.size()];
                for (int i = 0; i < page.size(); i++) {
                    ActivityCenterMessages.SubsidiesDetail d = new ActivityCenterMessages.SubsidiesDetail();
                    d.balance = Store.str(page.get(i), "balance");
                    d.type = Store.str(page.get(i), "type");
                    d.time = Store.str(page.get(i), "time");
                    d.detailed = Store.str(page.get(i), "detailed");
                    resp.items[i] = d;
                }
                resp.total = rows.size();
                resp.status.enabled = true;
                resp.status.name = "成功";
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void outActivitySubsidiesBalance(ActivityCenterMessages.OutActivitySubsidiesBalanceRequest request,
                                            StreamObserver<ActivityCenterMessages.OutActivitySubsidiesBalanceResponse> responseObserver) {
        ActivityCenterMessages.OutActivitySubsidiesBalanceResponse resp = new ActivityCenterMessages.OutActivitySubsidiesBalanceResponse();
        resp.status = new CommonProto.ResultStatus();
        String error = WithdrawCashApiService.withdraw(store, request.agentNo, request.subjectNoType, request.password, request.amount);
        resp.status.enabled = error == null;
        resp.status.name = error == null ? "提现申请已提交" : error;
        GrpcService.reply(responseObserver, resp);
    }
}
