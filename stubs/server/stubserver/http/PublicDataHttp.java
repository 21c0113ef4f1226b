package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Store;

/**
 * publicData/... POST publicData/getPublicData (mvp/model/publicdata/PublicDataModel): PubDataInfo
 * of the signed-in agent: the function codes it holds (funCode030 device unbind, funCode044
 * onboarding, funCode052), the hot line from settings.publicData, and toBeSetListSize, how many
 * of its sub-agents still wait to be set up (toBeSetStatus "1").
 */
public class PublicDataHttp extends HttpGroup {

    @Override
    public String group() {
        return "publicData";
    }

    @Override
    protected void routes() {
        on("getPublicData", this::getPublicData);
    }

    private JsonObject getPublicData(Call call) {
        JsonObject agent = call.agent();
        JsonObject settings = store.setting("publicData").getAsJsonObject();
        JsonArray codes = agent.has("funCodes") ? agent.getAsJsonArray("funCodes") : new JsonArray();
        JsonObject data = new JsonObject();
        data.addProperty("funCode030", has(codes, "030"));
        data.addProperty("funCode044", has(codes, "044"));
        data.addProperty("funCode052", has(codes, "052"));
        data.addProperty("hotLinePhone", Store.str(settings, "hotLinePhone"));
        data.addProperty("hotLinePhoneTip", Store.str(settings, "hotLinePhoneTip"));
        data.addProperty("showHotLinePhone", Store.bool(settings, "showHotLinePhone"));
        long toBeSet = store.subAgents(Store.str(agent, "agentNo")).stream()
                .filter(a -> "1".equals(Store.str(a, "toBeSetStatus"))).count();
        data.addProperty("toBeSetListSize", toBeSet);
        return ok(data);
    }

    private static boolean has(JsonArray codes, String code) {
        for (JsonElement e : codes) {
            if (code.equals(e.getAsString())) return true;
        }
        return false;
    }
}
