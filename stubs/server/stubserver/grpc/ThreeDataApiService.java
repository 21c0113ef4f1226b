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
 * screens show. For the old three-party screen (activity.ThreeDataActivity): teamSelectList the
 * teams of the teams table; collectQuery the totals of the agents in the team of agentNo (else of
 * loginAgentNo) that belong to teamId ("" any): the sum of their successful trades, their
 * merchants, their devices and the bound ones among them, as of the business day
 * (settings.dashboard.today). An unknown agent answers success false with the message.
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
        TdResponse.TeamSelectListResponse response = new TdResponse.TeamSelectListResponse();
        synchronized (store) {
            java.util.List<JsonObject> teams = store.rows("teams");
            response.items = new TdResponse.TdTeamSelect[teams.size()];
            for (int i = 0; i < teams.size(); i++) {
                response.items[i] = new TdResponse.TdTeamSelect();
                response.items[i].teamId = Store.str(teams.get(i), "teamId");
                response.items[i].teamName = Store.str(teams.get(i), "teamName");
            }
            response.success = true;
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void getChildrenAgent(TdResponse.GetChildrenAgentRequest request, StreamObserver<TdResponse.GetChildrenAgentResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "getChildrenAgent");
    }

    @Override
    public void collectQuery(TdResponse.CollectQueryRequest request, StreamObserver<TdResponse.CollectQueryResponse> responseObserver) {
        TdResponse.CollectQueryResponse response = new TdResponse.CollectQueryResponse();
        synchronized (store) {
            String agentNo = request.agentNo == null || request.agentNo.isEmpty() ? request.loginAgentNo : request.agentNo;
            String teamId = request.teamId == null ? "" : request.teamId;
            if (store.agent(agentNo) == null) {
                response.message = "代理商不存在";
            } else {
                java.util.Set<String> nos = new java.util.HashSet<>();
                for (JsonObject a : store.team(agentNo)) {
                    if (teamId.isEmpty() || teamId.equals(Store.str(a, "teamId"))) nos.add(Store.str(a, "agentNo"));
                }
                java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
                for (JsonObject t : store.where("trades", t -> nos.contains(Store.str(t, "agentNo")) && "1".equals(Store.str(t, "status")))) {
                    amount = amount.add(new java.math.BigDecimal(Store.str(t, "amount")));
                }
                java.util.List<JsonObject> devices = store.where("terminals", t -> nos.contains(Store.str(t, "agentNo")));
                com.google.gson.JsonElement dash = store.setting("dashboard");
                response.item = new TdResponse.ThreeDataItem();
                response.item.transAmount = amount.setScale(2).toPlainString();
                response.item.merchantTotal = String.valueOf(store.where("merchants", m -> nos.contains(Store.str(m, "agentNo"))).size());
                response.item.devSum = String.valueOf(devices.size());
                response.item.devActivated = String.valueOf(devices.stream().filter(t -> !Store.str(t, "merchantNo").isEmpty()).count());
                response.item.updateTime = dash != null && dash.isJsonObject() ? Store.str(dash.getAsJsonObject(), "today") : "";
                response.success = true;
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void detail(TdResponse.DetailRequest request, StreamObserver<TdResponse.DetailResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "detail");
    }
}
