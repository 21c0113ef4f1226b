package stubserver.grpc;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import app.rpc.PosNameApiGrpc;
import app.rpc.PosNameMessages;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * PosNameApi, the device (hardware) types. getHardProduct (activity/PosTypeActivity, the old device
 * management's type picker): the types of the terminals the agent's team holds, once each in the
 * order of the terminals (typeId the terminal's hpId, which TerminalApi.getTerminalInfo filters on;
 * title its typeName). An unknown agent answers status code "false" with the message.
 * getPosName has no caller in the app.
 */
public class PosNameApiService implements GrpcService, PosNameApiGrpc.PosNameAsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return PosNameApiGrpc.bindService(this);
    }

    @Override
    public void getPosName(PosNameMessages.GetPosNameRequest request,
                           StreamObserver<PosNameMessages.GetPosNameResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "getPosName");
    }

    @Override
    public void getHardProduct(PosNameMessages.GetHardProductRequest request,
                               StreamObserver<PosNameMessages.GetHardProductResponse> responseObserver) {
        PosNameMessages.GetHardProductResponse response = new PosNameMessages.GetHardProductResponse();
        response.status = new PosNameMessages.Status();
        synchronized (store) {
            Set<String> team = store.team(request.agentNo).stream().map(a -> Store.str(a, "agentNo")).collect(Collectors.toSet());
            if (team.isEmpty()) {
                response.status.code = "false";
                response.status.message = "代理商不存在";
                GrpcService.reply(responseObserver, response);
                return;
            }
            Map<String, String> types = new LinkedHashMap<>();
            for (JsonObject t : store.where("terminals", t -> team.contains(Store.str(t, "agentNo")))) {
                types.putIfAbsent(Store.str(t, "hpId"), Store.str(t, "typeName"));
            }
            List<PosNameMessages.PosType> out = new ArrayList<>();
            for (Map.Entry<String, String> e : types.entrySet()) {
                PosNameMessages.PosType type = new PosNameMessages.PosType();
                type.typeId = e.getKey();
                type.title = e.getValue();
                out.add(type);
            }
            response.types = out.toArray(new PosNameMessages.PosType[0]);
            response.status.code = "true";
            response.status.message = "成功";
        }
        GrpcService.reply(responseObserver, response);
    }
}
