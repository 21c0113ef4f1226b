package stubserver.grpc;

import com.google.gson.JsonObject;

import java.util.List;

import app.rpc.LoginApiGrpc;
import app.rpc.LoginApiProto;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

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
            List<JsonObject> releases = store.where("versions", v -> request.appNo.isEmpty()
                    || Store.str(v, "appNo").isEmpty() || request.appNo.equals(Store.str(v, "appNo")));
            JsonObject latest = null;
            for (JsonObject v : releases) {
                if (latest == null || v.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt()) latest = v;
            }
            if (latest == null) {
                resp.status.message = "暂无版本信息";
            } else {
                boolean behind = request.versionName.isEmpty() || compare(request.versionName, Store.str(latest, "versionName")) < 0;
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

    /** Compares dotted version names numerically: 2.10.0 is after 2.9.1. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String s) {
        String digits = s.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
