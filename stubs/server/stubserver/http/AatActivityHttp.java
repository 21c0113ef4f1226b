package stubserver.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Store;
import stubserver.StubServer;

/**
 * aatActivity/... POST aatActivity/getAgentSuspendConfig (mvp/model/home/AgentSuspendConfigModel):
 * the floating service button of the signed-in agent's top agent (settings.suspendConfigs row of
 * its oneAgentNo, else the row with an empty oneAgentNo): status ("1" shown), suspendImgUrl,
 * linkUrl.
 * POST aatActivity/getAatAgentAppActivityConfig (mvp/model/home/MemberEntranceModel): the home's
 * activity entry of the app's team (settings.appActivityConfigs row of agentOem and type): btnName,
 * btnIconUrl, btnLink, status ("1" shown; "0" when the team has none).
 */
public class AatActivityHttp extends HttpGroup {

    @Override
    public String group() {
        return "aatActivity";
    }

    @Override
    protected void routes() {
        on("getAgentSuspendConfig", this::getAgentSuspendConfig);
        on("getAatAgentAppActivityConfig", this::getAatAgentAppActivityConfig);
    }

    private JsonObject getAgentSuspendConfig(Call call) {
        String oneAgentNo = Store.str(call.agent(), "oneAgentNo");
        JsonObject own = null, fallback = null;
        for (JsonElement e : store.setting("suspendConfigs").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (oneAgentNo.equals(Store.str(c, "oneAgentNo"))) own = c;
            if (Store.str(c, "oneAgentNo").isEmpty()) fallback = c;
        }
        JsonObject config = own != null ? own : fallback;
        JsonObject data = new JsonObject();
        data.addProperty("status", config == null ? "0" : Store.str(config, "status"));
        data.addProperty("suspendImgUrl", StubServer.url(Store.str(config, "suspendImgUrl")));
        data.addProperty("linkUrl", Store.str(config, "linkUrl"));
        return ok(data);
    }

    private JsonObject getAatAgentAppActivityConfig(Call call) {
        JsonObject config = null;
        for (JsonElement e : store.setting("appActivityConfigs").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (call.param("agentOem").equals(Store.str(c, "agentOem")) && call.param("type").equals(Store.str(c, "type"))) config = c;
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", config == null ? "0" : Store.str(config, "status"));
        for (String key : new String[]{"btnName", "btnLink"}) data.addProperty(key, Store.str(config, key));
        data.addProperty("btnIconUrl", StubServer.url(Store.str(config, "btnIconUrl")));
        return ok(data);
    }
}
