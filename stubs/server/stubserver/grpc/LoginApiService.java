package stubserver.grpc;

import com.google.gson.JsonObject;

import app.rpc.LoginApiGrpc;
import app.rpc.LoginApiProto;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;
import stubserver.http.CheckVersionHttp;

/**
 * grpc.LoginApiService. checkVersion (the about screen's 检查更新, remote/VersionChecker; also
 * remote/VersionChecker2): the newest release of the app (the versions row with the highest
 * versionCode, for appNo when given), as the HTTP checkVersion answers it: status.success, and
 * hasUpdate when the caller's versionName is older; info the release's name, download link,
 * message and protocolVersion, updateType "0" when the caller is current, else the release's own
 * ("1" may, "2" must). No release answers status.success false with the message. login: the app
 * signs in over HTTP, never through this call (unanswered).
 */
public class LoginApiService implements GrpcService, LoginApiGrpc.LoginApiService {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return LoginApiGrpc.bindService(this);
    }

    @Override
    public void checkVersion(LoginApiProto.CheckVersionRequest request, StreamObserver<LoginApiProto.CheckVersionResponse> responseObserver) {
        LoginApiProto.CheckVersionResponse resp = new LoginApiProto.CheckVersionResponse();
        resp.status = new LoginApiProto.VersionStatus();
        synchronized (store) {
            JsonObject latest = CheckVersionHttp.latest(store, request.appNo);
            if (latest == null) {
                resp.status.message = "暂无版本信息";
            } else {
                boolean behind = request.versionName.isEmpty() || CheckVersionHttp.compare(request.versionName, Store.str(latest, "versionName")) < 0;
                resp.info = new LoginApiProto.VersionInfo();
                resp.info.versionName = Store.str(latest, "versionName");
                resp.info.updateType = behind ? Store.str(latest, "updateType") : "0";
                resp.info.downloadUrl = Store.str(latest, "downloadUrl");
                resp.info.updateMessage = Store.str(latest, "updateMessage");
                resp.info.protocolVersion = Store.str(latest, "protocolVersion");
                resp.status.success = true;
                resp.status.hasUpdate = behind;
                resp.status.message = behind ? "发现新版本" : "已是最新版本";
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void login(LoginApiProto.LoginRequest request, StreamObserver<LoginApiProto.LoginResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "login");
    }
}
