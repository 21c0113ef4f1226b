package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Store;

/**
 * activityData/activityDataCountQuery (ActivityDataCountQueryModel, the data tab's activity
 * block): agentNo (else the signed-in agent), queryScope, startTime, endTime. The activity groups
 * (subType) of the team's merchants in activityMerchants, each with its merchant count and, per
 * activity datum, how many merchants are under examination, not begun, reached and not reached.
 */
public class ActivityDataHttp extends DashGroup {

    @Override
    public String group() {
        return "activityData";
    }

    @Override
    protected void routes() {
        on("activityDataCountQuery", this::activityDataCountQuery);
    }

    private JsonObject activityDataCountQuery(Call call) {
        Set<String> team = teamNos(scopeAgent(call));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Map<String, JsonObject> subs = new LinkedHashMap<>();
        for (JsonObject row : store.rows("activityMerchants")) {
            JsonObject merchant = store.find("merchants", "merchantNo", Store.str(row, "merchantNo"));
            if (merchant == null || !team.contains(Store.str(merchant, "agentNo"))) continue;
            String subType = Store.str(row, "subType");
            JsonObject group = groups.computeIfAbsent(subType, k -> {
                JsonObject g = new JsonObject();
                g.addProperty("subType", k);
                g.addProperty("activityName", Store.str(row, "activityName"));
                g.addProperty("activtyMerCount", 0);
                g.add("subActivity", new JsonArray());
                return g;
            });
            group.addProperty("activtyMerCount", group.get("activtyMerCount").getAsInt() + 1);
            String activityData = Store.str(row, "activityData");
            JsonObject sub = subs.get(subType + "/" + activityData);
            if (sub == null) {
                boolean deduction = activityData.toLowerCase().contains("deduction");
                sub = new JsonObject();
                sub.addProperty("subType", subType);
                sub.addProperty("activityName", Store.str(row, "activityName"));
                sub.addProperty("activityData", activityData);
                sub.addProperty("activityDataName", Store.str(row, "activityDataName"));
                sub.addProperty("statusType", deduction ? "deductionStatus" : "rewardStatus");
                sub.addProperty("examineName", "审核中");
                sub.addProperty("notBeginName", "未开始");
                sub.addProperty("reachStandardName", deduction ? "已扣款" : "已达标");
                sub.addProperty("notStandardName", deduction ? "未扣款" : "未达标");
                for (String k : new String[]{"examine", "notBegin", "reachStandard", "notStandard"}) sub.addProperty(k, "0");
                subs.put(subType + "/" + activityData, sub);
                group.getAsJsonArray("subActivity").add(sub);
            }
            String key = statusKey(Store.str(row, "status"));
            sub.addProperty(key, String.valueOf(Integer.parseInt(Store.str(sub, key)) + 1));
        }
        JsonArray data = new JsonArray();
        for (JsonObject g : groups.values()) data.add(g);
        return ok(data);
    }

    private static String statusKey(String status) {
        switch (status) {
            case "examine":
                return "examine";
            case "reach":
                return "reachStandard";
            case "notReach":
                return "notStandard";
            default:
                return "notBegin";
        }
    }
}
