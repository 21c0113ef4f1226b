package stubserver.grpc;

import com.google.gson.JsonObject;

import app.rpc.SettingApiGrpc;
import app.rpc.SettingApiProto;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * grpc.SettingApiService. safeSetting (remote/SafeInfoRequest, which calls it as
 * SafeInfoGrpc.getSafeInfo with SafeInfo.Request/Response): the safe phone and fund password state
 * of the agent named by agentNo (agents.safePhone, agents.safePassword).
 */
public class SettingApiService implements GrpcService, SettingApiGrpc.SettingAsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return SettingApiGrpc.bindService(this);
    }

    @Override
    public void safeSetting(SettingApiProto.SafeSettingRequest request,
                            StreamObserver<SettingApiProto.SafeSettingResponse> responseObserver) {
        SettingApiProto.SafeSettingResponse resp = new SettingApiProto.SafeSettingResponse();
        synchronized (store) {
            JsonObject agent = store.agent(request.agentNo);
            if (agent == null) {
                resp.success = false;
                resp.message = "代理商不存在";
            } else {
                resp.success = true;
                resp.message = "成功";
                resp.safePhone = Store.str(agent, "safePhone");
                resp.hasSafePhone = !resp.safePhone.isEmpty();
                resp.safePassword = Store.bool(agent, "safePassword");
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void operateSafePhone(SettingApiProto.OperateSafePhoneRequest request,
                                 StreamObserver<SettingApiProto.SettingResult> responseObserver) {
        GrpcService.unimplemented(responseObserver, "operateSafePhone");
    }

    @Override
    public void sendSmsValidateCode(SettingApiProto.SendSmsValidateCodeRequest request,
                                    StreamObserver<SettingApiProto.SettingResult> responseObserver) {
        GrpcService.unimplemented(responseObserver, "sendSmsValidateCode");
    }

    @Override
    public void loadCaptcha(SettingApiProto.LoadCaptchaRequest request,
                            StreamObserver<SettingApiProto.LoadCaptchaResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "loadCaptcha");
    }

    @Override
    public void operateSafePassword(SettingApiProto.OperateSafePasswordRequest request,
                                    StreamObserver<SettingApiProto.OperateSafePasswordResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "operateSafePassword");
    }
}
