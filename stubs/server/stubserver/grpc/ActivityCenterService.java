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
 * and what is still in it. The other methods have no handler yet.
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
        GrpcService.unimplemented(responseObserver, "getActivitySubsidiesDetail");
    }

    @Override
    public void outActivitySubsidiesBalance(ActivityCenterMessages.OutActivitySubsidiesBalanceRequest request,
                                            StreamObserver<ActivityCenterMessages.OutActivitySubsidiesBalanceResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "outActivitySubsidiesBalance");
    }
}
