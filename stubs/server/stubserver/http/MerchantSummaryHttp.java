package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Store;

/**
 * merchant/merchantSummary (MerchantSummaryModel, the merchant summary by product): queryScope (ALL,
 * OFFICAL the signed-in agent's own merchants, CHILDREN those of the agents below it). The
 * merchant total, and one group a team (typeId teamId) with its merchants, the activated
 * (hlfActive 1) and not activated ones, its children one a business product (typeId bpId).
 * <p>
 * Its own path group (the context "merchant/merchantSummary" is longer than MerchantHttp's "merchant",
 * so the server gives it this path), as MerchantCountHttp for merchant/countByDirectAgent.
 */
public class MerchantSummaryHttp extends DashGroup {

    @Override
    public String group() {
        return "merchant/merchantSummary";
    }

    @Override
    protected void routes() {
        on("", this::merchantSummary);
    }

    private JsonObject merchantSummary(Call call) {
        Set<String> nos = scopeNos(call.agent(), call.param("queryScope"));
        List<JsonObject> all = merchants(nos, m -> true);
        Map<String, List<JsonObject>> byTeam = new LinkedHashMap<>();
        for (JsonObject m : all) {
            byTeam.computeIfAbsent(Store.str(store.agent(Store.str(m, "agentNo")), "teamId"), k -> new ArrayList<>()).add(m);
        }
        JsonArray teamList = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byTeam.entrySet()) {
            JsonObject team = store.find("teams", "teamId", e.getKey());
            JsonObject group = counts(e.getKey(), team == null ? e.getKey() : Store.str(team, "teamName"), e.getValue());
            group.addProperty("expand", false);
            Map<String, List<JsonObject>> byBp = new LinkedHashMap<>();
            for (JsonObject m : e.getValue()) byBp.computeIfAbsent(Store.str(m, "bpId"), k -> new ArrayList<>()).add(m);
            JsonArray children = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> b : byBp.entrySet()) {
                JsonObject bp = store.find("businessProducts", "bpId", b.getKey());
                JsonObject child = counts(b.getKey(), bp == null ? b.getKey() : Store.str(bp, "bpName"), b.getValue());
                child.remove("notActiveNumber");
                children.add(child);
            }
            group.add("children", children);
            teamList.add(group);
        }
        JsonObject data = new JsonObject();
        data.addProperty("merchantTotal", String.valueOf(all.size()));
        data.add("teamList", teamList);
        return ok(data);
    }

    /** typeId, typeName, total, activeNumber and notActiveNumber of merchants. */
    static JsonObject counts(String typeId, String typeName, List<JsonObject> merchants) {
        long active = merchants.stream().filter(m -> "1".equals(Store.str(m, "hlfActive"))).count();
        JsonObject o = new JsonObject();
        o.addProperty("typeId", typeId);
        o.addProperty("typeName", typeName);
        o.addProperty("total", String.valueOf(merchants.size()));
        o.addProperty("activeNumber", String.valueOf(active));
        o.addProperty("notActiveNumber", String.valueOf(merchants.size() - active));
        return o;
    }
}
