package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * banner/findBanner (FindBannerModel): the banners on show (status 1), in their sort order.
 */
public class BannerHttp extends HttpGroup {

    @Override
    public String group() {
        return "banner";
    }

    @Override
    protected void routes() {
        on("findBanner", this::findBanner);
    }

    private JsonObject findBanner(Call call) {
        call.user();
        List<JsonObject> shown = store.where("banners", b -> "1".equals(Store.str(b, "status")));
        shown.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
        JsonArray data = new JsonArray();
        for (JsonObject b : shown) {
            JsonObject row = new JsonObject();
            row.addProperty("banner_name", Store.str(b, "banner_name"));
            row.addProperty("banner_attachment", StubServer.url(Store.str(b, "banner_attachment")));
            row.addProperty("banner_link", Store.str(b, "banner_link"));
            data.add(row);
        }
        return ok(data);
    }
}
