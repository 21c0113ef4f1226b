package stubserver.grpc;

import com.google.gson.JsonObject;

import app.rpc.TdResponse;
import app.rpc.ThreeDataApiGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * ThreeDataApi. showThreeData (remote/AgentStatusRequest, the home tab's 三方数据 entry): success
 * when an agent of agentNo's team belongs to a team of the teams table, whose data the three-party
 * screens show. The other methods serve the old three-party screens (activity.ThreeDataActivity),
 * which only a push opens: not served here.
 */
public class ThreeDataApiService implements GrpcService, ThreeDataApiGrpc.AsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return ThreeDataApiGrpc.bindService(this);
    }

    @Override
    public void showThreeData(TdResponse.ShowThreeDataRequest request, StreamObserver<TdResponse.ShowThreeDataResponse> responseObserver) {
        TdResponse.ShowThreeDataResponse response = new TdResponse.ShowThreeDataResponse();
        synchronized (store) {
            for (JsonObject agent : store.team(String.valueOf(request.agentNo))) {
                if (store.find("teams", "teamId", Store.str(agent, "teamId")) != null) response.success = true;
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void teamSelectList(TdResponse.TeamSelectListRequest request, StreamObserver<TdResponse.TeamSelectListResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "teamSelectList");
    }

    @Override
    public void getChildrenAgent(TdResponse.GetChildrenAgentRequest request, StreamObserver<TdResponse.GetChildrenAgentResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "getChildrenAgent");
    }

    @Override
    public void collectQuery(TdResponse.CollectQueryRequest request, StreamObserver<TdResponse.CollectQueryResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "collectQuery");
    }

    @Override
    public void detail(TdResponse.DetailRequest request, StreamObserver<TdResponse.DetailResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "detail");
    }
}
