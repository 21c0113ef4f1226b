package stubserver.grpc;

import com.google.gson.JsonObject;

import java.util.List;

import app.rpc.AppInfo2ApiGrpc;
import app.rpc.AppInfoBundleProto;
import app.rpc.LegacyMessages;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;
import stubserver.StubServer;

/**
 * grpc.AppInfo2ApiService. getAppInfo (the 下载app screen, activity/QRCodeActivity2): the apps
 * offered for download to the team teamId (appDownloads rows of that team, for appNo or any app)
 * as items: label the list's name, package_name the name its QR dialog shows, path the QR picture.
 * None answers flag false with the message in cursor, which the screen shows.
 */
public class AppInfo2ApiService implements GrpcService, AppInfo2ApiGrpc.AppInfo2ApiAsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return AppInfo2ApiGrpc.bindService(this);
    }

    @Override
    public void getAppInfo(LegacyMessages.AppInfoRequest request, StreamObserver<AppInfoBundleProto.AppInfoBundle> responseObserver) {
        AppInfoBundleProto.AppInfoBundle bundle = new AppInfoBundleProto.AppInfoBundle();
        synchronized (store) {
            List<JsonObject> apps = store.where("appDownloads", a -> Store.str(a, "teamId").equals(request.teamId)
                    && (Store.str(a, "appNo").isEmpty() || Store.str(a, "appNo").equals(request.appNo)));
            if (apps.isEmpty()) {
                bundle.cursor = "暂无可下载的应用";
            } else {
                bundle.items = new AppInfoBundleProto.AppInfoEntry[apps.size()];
                for (int i = 0; i < apps.size(); i++) {
                    AppInfoBundleProto.AppInfoEntry entry = new AppInfoBundleProto.AppInfoEntry();
                    entry.label = Store.str(apps.get(i), "label");
                    entry.package_name = Store.str(apps.get(i), "packageName");
                    entry.app_name = Store.str(apps.get(i), "appName");
                    entry.version_name = Store.str(apps.get(i), "versionName");
                    entry.path = StubServer.url(Store.str(apps.get(i), "path"));
                    bundle.items[i] = entry;
                }
                bundle.flag = true;
            }
        }
        GrpcService.reply(responseObserver, bundle);
    }
}
