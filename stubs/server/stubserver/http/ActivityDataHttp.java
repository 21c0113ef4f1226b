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
 * (subType) of the scope's merchants in activityMerchants created between startTime and endTime,
 * each with its merchant count and, per activity datum, how many merchants are under examination,
 * not begun, reached and not reached.
 * <p>
 * activityDataTypeQuery (ActDataTypeModel: agentNo, queryScope): the activity groups of the
 * scope's merchants (activitys: sys_name/sys_value), under each group's value the activity types
 * (the merchants' activityType) in it, and the activity data (activityData).
 * <p>
 * activityDataCountDetailQuery/{pageNo}/{pageSize} (ActMerDetailsModel): the scope's
 * merchants in activityMerchants filtered by subType, activityTypeNo, activityData,
 * activityDataStatus (0 not begun, 1 under examination, 2/5 reached, 3/4 not reached), merchantNo,
 * phone and the merchant's createTime between startTime and endTime; one row a merchant with its
 * activity data (trade amount = its successful trades).
 */
public class ActivityDataHttp extends DashGroup {

    @Override
    public String group() {
        return "activityData";
    }

    @Override
    protected void routes() {
        on("activityDataCountQuery", this::activityDataCountQuery);
        on("activityDataTypeQuery", this::activityDataTypeQuery);
        on("activityDataCountDetailQuery", this::activityDataCountDetailQuery);
    }

    private JsonObject activityDataCountQuery(Call call) {
        String start = call.param("startTime"), end = call.param("endTime");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Map<String, JsonObject> subs = new LinkedHashMap<>();
        for (JsonObject row : scopeRows(call)) {
            String created = Store.str(store.find("merchants", "merchantNo", Store.str(row, "merchantNo")), "createTime");
            if (!start.isEmpty() && created.compareTo(start) < 0 || !end.isEmpty() && created.compareTo(end) > 0) continue;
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

    private List<JsonObject> scopeRows(Call call) {
        Set<String> nos = scopeNos(scopeAgent(call), call.param("queryScope"));
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject row : store.rows("activityMerchants")) {
            JsonObject merchant = store.find("merchants", "merchantNo", Store.str(row, "merchantNo"));
            if (merchant != null && nos.contains(Store.str(merchant, "agentNo"))) rows.add(row);
        }
        return rows;
    }

    private JsonObject activityDataTypeQuery(Call call) {
        JsonObject data = new JsonObject();
        JsonArray activitys = new JsonArray();
        JsonArray activityData = new JsonArray();
        Set<String> seen = new java.util.HashSet<>();
        for (JsonObject row : scopeRows(call)) {
            String subType = Store.str(row, "subType");
            if (!data.has(subType)) {
                activitys.add(option(Store.str(row, "activityName"), subType));
                data.add(subType, new JsonArray());
            }
            String type = Store.str(store.find("merchants", "merchantNo", Store.str(row, "merchantNo")), "activityType");
            if (!type.isEmpty() && seen.add(subType + "/" + type)) data.getAsJsonArray(subType).add(option(type, type));
            if (seen.add("data/" + Store.str(row, "activityData"))) {
                activityData.add(option(Store.str(row, "activityDataName"), Store.str(row, "activityData")));
            }
        }
        data.add("activitys", activitys);
        data.add("activityData", activityData);
        return ok(data);
    }

    private JsonObject activityDataCountDetailQuery(Call call) {
        String subType = call.param("subType"), typeNo = call.param("activityTypeNo");
        String activityData = call.param("activityData"), status = call.param("activityDataStatus");
        String merchantNo = call.param("merchantNo"), phone = call.param("phone");
        String start = call.param("startTime"), end = call.param("endTime");
        Map<String, JsonObject> byMerchant = new LinkedHashMap<>();
        for (JsonObject row : scopeRows(call)) {
            JsonObject m = store.find("merchants", "merchantNo", Store.str(row, "merchantNo"));
            String created = Store.str(m, "createTime");
            if (!subType.isEmpty() && !subType.equals(Store.str(row, "subType"))) continue;
            if (!typeNo.isEmpty() && !typeNo.equals(Store.str(m, "activityType"))) continue;
            if (!activityData.isEmpty() && !activityData.equals(Store.str(row, "activityData"))) continue;
            if (!status.isEmpty() && !statusCodes(Store.str(row, "status")).contains(status)) continue;
            if (!merchantNo.isEmpty() && !merchantNo.equals(Store.str(m, "merchantNo"))) continue;
            if (!phone.isEmpty() && !phone.equals(Store.str(m, "mobilephone"))) continue;
            if (!start.isEmpty() && created.compareTo(start) < 0 || !end.isEmpty() && created.compareTo(end) > 0) continue;
            JsonObject merchant = byMerchant.computeIfAbsent(Store.str(m, "merchantNo"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("merchantNo", k);
                o.addProperty("merchantName", Store.str(m, "merchantName"));
                o.addProperty("activityTypeName", Store.str(row, "activityName"));
                o.addProperty("transTypeDesc", Store.str(m, "activityType"));
                o.addProperty("transTypeRemark", "");
                o.add("merActDetail", new JsonArray());
                return o;
            });
            List<JsonObject> trades = store.where("trades", t -> merchantNoOf(m).equals(Store.str(t, "merchantNo")) && "1".equals(Store.str(t, "status")));
            JsonObject d = new JsonObject();
            d.addProperty("merchantNo", Store.str(m, "merchantNo"));
            d.addProperty("merchantName", Store.str(m, "merchantName"));
            d.addProperty("activityData", Store.str(row, "activityData"));
            d.addProperty("activityDataName", Store.str(row, "activityDataName"));
            d.addProperty("transAmount", money(sum(trades, "amount")));
            d.addProperty("reachStandAmount", Store.str(row, "reachStandAmount"));
            d.addProperty("activityDataStatus", statusName(Store.str(row, "status"), Store.str(row, "activityData")));
            d.addProperty("activityEndTime", Store.str(row, "activityEndTime"));
            merchant.getAsJsonArray("merActDetail").add(d);
        }
        List<JsonObject> all = new java.util.ArrayList<>(byMerchant.values());
        return page(Store.page(all, pageArg(call, 0, "pageNo", 1), pageArg(call, 1, "pageSize", 10)), all.size());
    }

    private static String merchantNoOf(JsonObject merchant) {
        return Store.str(merchant, "merchantNo");
    }

    private static JsonObject option(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("sys_name", name);
        o.addProperty("sys_value", value);
        return o;
    }

    /** The activityDataStatus codes the data tab sends for a row's status. */
    private static List<String> statusCodes(String status) {
        switch (status) {
            case "examine":
                return java.util.Arrays.asList("1");
            case "reach":
                return java.util.Arrays.asList("2", "5");
            case "notReach":
                return java.util.Arrays.asList("3", "4");
            default:
                return java.util.Arrays.asList("0");
        }
    }

    private static String statusName(String status, String activityData) {
        boolean deduction = activityData.toLowerCase().contains("deduction");
        switch (status) {
            case "examine":
                return "审核中";
            case "reach":
                return deduction ? "已扣款" : "已达标";
            case "notReach":
                return deduction ? "未扣款" : "未达标";
            default:
                return "未开始";
        }
    }
}
