package stubserver.http;

import com.google.gson.JsonObject;

import java.util.List;

import stubserver.Store;

/**
 * POST checkVersion (mvp/model/publicdata/CheckVersionModel): the newest release of the app (the
 * versions row with the highest versionCode, for appNo when given) and whether the caller's
 * versionName must update: updateType "0" when it is current, else the release's own ("1" may,
 * "2" must), with downloadUrl and updateMessage as the gRPC VersionInfo names them.
 */
public class CheckVersionHttp extends HttpGroup {

    @Override
    public String group() {
        return "checkVersion";
    }

    @Override
    protected void routes() {
        on("", this::checkVersion);
    }

    private JsonObject checkVersion(Call call) {
        JsonObject latest = latest(store, call.param("appNo"));
        if (latest == null) throw new Failure(404, "暂无版本信息");
        String current = call.param("versionName");
        boolean behind = current.isEmpty() || compare(current, Store.str(latest, "versionName")) < 0;

        JsonObject data = new JsonObject();
        data.addProperty("versionName", Store.str(latest, "versionName"));
        data.add("versionCode", latest.get("versionCode"));
        data.addProperty("updateType", behind ? Store.str(latest, "updateType") : "0");
        data.addProperty("downloadUrl", Store.str(latest, "downloadUrl"));
        data.addProperty("updateMessage", Store.str(latest, "updateMessage"));
        return ok(data);
    }

    /** The newest release (highest versionCode) of appNo, or of any app when it is empty; null if none. */
    public static JsonObject latest(Store store, String appNo) {
        List<JsonObject> releases = store.where("versions",
                v -> appNo.isEmpty() || Store.str(v, "appNo").isEmpty() || appNo.equals(Store.str(v, "appNo")));
        JsonObject latest = null;
        for (JsonObject v : releases) {
            if (latest == null || v.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt()) latest = v;
        }
        return latest;
    }

    /** Compares dotted version names numerically: 2.10.0 is after 2.9.1. */
    public static int compare(String a, String b) {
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
