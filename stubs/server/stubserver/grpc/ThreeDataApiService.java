package stubserver.grpc;

import app.rpc.TdResponse;
import app.rpc.ThreeDataApiGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * grpc.ThreeDataApiService. showThreeData (remote/AgentStatusRequest, the 三方数据 entry): success when
 * the agent is one that sees three-party data (a threeDataAgents row); an unknown agent fails (the
 * app then reports 系统繁忙).
 */
public class ThreeDataApiService implements GrpcService, ThreeDataApiGrpc.AsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return ThreeDataApiGrpc.bindService(this);
    }

    @Override
    public void showThreeData(TdResponse.ShowThreeDataRequest request,
                              StreamObserver<TdResponse.ShowThreeDataResponse> responseObserver) {
        TdResponse.ShowThreeDataResponse resp = new TdResponse.ShowThreeDataResponse();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                responseObserver.onError(Status.NOT_FOUND.withDescription("代理商不存在").asRuntimeException());
                return;
            }
            resp.success = store.find("threeDataAgents", "agentNo", request.agentNo) != null;
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void teamSelectList(TdResponse.TeamSelectListRequest request,
                               StreamObserver<TdResponse.TeamSelectListResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "teamSelectList");
    }

    @Override
    public void getChildrenAgent(TdResponse.GetChildrenAgentRequest request,
                                 StreamObserver<TdResponse.GetChildrenAgentResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "getChildrenAgent");
    }

    @Override
    public void collectQuery(TdResponse.CollectQueryRequest request,
                             StreamObserver<TdResponse.CollectQueryResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "collectQuery");
    }

    @Override
    public void detail(TdResponse.DetailRequest request, StreamObserver<TdResponse.DetailResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "detail");
    }
}
