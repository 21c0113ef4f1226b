package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Store;

/**
 * threeData/... (the three-party data screens), for the agents of a team (teamId, "" all
 * teams) under an agent (agentNo, else the signed-in agent):
 * teamSelectList (TeamListModel) the teams the signed-in agent's agents belong to;
 * threeDataHome (ThreeDatasModel) the totals, the business month's and the day before the business
 * day's figures; trend (ThreeDatasTrendModel) as data/viewDataTrend for those agents;
 * agentCensus (ThreeDatasAgentCensusModel: timeUnit, timeStr the period, orderByType 0 trade
 * amount, 1 merchants added, 2 agents added) one row a direct sub-agent (its whole team), best
 * first; getChildrenAgent/{pageNo}/{pageSize} (ThreeDatasListAgentModel: keyword) the agents below
 * the signed-in agent whose name, number or phone holds the keyword.
 */
public class ThreeDataHttp extends DashGroup {

    @Override
    public String group() {
        return "threeData";
    }

    @Override
    protected void routes() {
        on("teamSelectList", this::teamSelectList);
        on("threeDataHome", this::threeDataHome);
        on("trend", this::trend);
        on("agentCensus", this::agentCensus);
        on("getChildrenAgent", this::getChildrenAgent);
    }

    /** The agents of teamId ("" any team) in agent's team. */
    Set<String> teamScope(JsonObject agent, String teamId) {
        Set<String> nos = teamNos(agent);
        if (!teamId.isEmpty()) nos.removeIf(no -> !teamId.equals(Store.str(store.agent(no), "teamId")));
        return nos;
    }

    private JsonObject teamSelectList(Call call) {
        Map<String, JsonObject> teams = new LinkedHashMap<>();
        for (String no : teamNos(call.agent())) {
            String teamId = Store.str(store.agent(no), "teamId");
            JsonObject team = store.find("teams", "teamId", teamId);
            if (teamId.isEmpty() || teams.containsKey(teamId)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("teamId", teamId);
            row.addProperty("teamName", team == null ? teamId : Store.str(team, "teamName"));
            teams.put(teamId, row);
        }
        JsonArray data = new JsonArray();
        teams.values().forEach(data::add);
        return ok(data);
    }

    private JsonObject threeDataHome(Call call) {
        Set<String> nos = teamScope(scopeAgent(call), call.param("teamId"));
        String yesterday = java.time.LocalDate.parse(today()).minusDays(1).toString();
        JsonObject month = achievement(nos, month());
        JsonObject data = new JsonObject();
        data.addProperty("yesterdayTradeSum", money(sum(trades(nos, yesterday), "amount")));
        data.addProperty("yesterdayAddMerchantNum", achievement(nos, yesterday).get("addMerCount").getAsString());
        data.addProperty("totalAgentNum", String.valueOf(nos.size()));
        data.addProperty("totalMerchantNum", String.valueOf(merchants(nos, m -> true).size()));
        data.addProperty("currentMonthTradeSum", money(month.get("totalOrderAmount").getAsBigDecimal()));
        data.addProperty("currentMonthTradeCount", month.get("totalOrderCount").getAsString());
        data.addProperty("currentMonthAddMerchantNum", month.get("addMerCount").getAsString());
        data.addProperty("currentMonthAddAgentNum", month.get("addAgentCount").getAsString());
        return ok(data);
    }

    private JsonObject trend(Call call) {
        Set<String> nos = teamScope(scopeAgent(call), call.param("teamId"));
        JsonObject data = new JsonObject();
        data.add("transOrderTrend", trendList(nos, "totalOrderAmount"));
        data.add("newlyMerTrend", trendList(nos, "addMerCount"));
        data.add("newlyAgentTrend", trendList(nos, "addAgentCount"));
        return ok(data);
    }

    private JsonObject trendList(Set<String> nos, String field) {
        JsonObject list = new JsonObject();
        list.add("sevenDayTrend", points(nos, lastDays(7), true, field));
        list.add("halfYearTrend", points(nos, lastMonths(6), false, field));
        return list;
    }

    private JsonArray points(Set<String> nos, List<String> periods, boolean days, String field) {
        JsonArray array = new JsonArray();
        for (int i = periods.size() - 1; i >= 0; i--) {
            JsonObject point = new JsonObject();
            point.addProperty("key", days ? periods.get(i).substring(5) : periods.get(i));
            point.addProperty("value", achievement(nos, periods.get(i)).get(field).getAsString());
            array.add(point);
        }
        return array;
    }

    private JsonObject agentCensus(Call call) {
        JsonObject agent = scopeAgent(call);
        String teamId = call.param("teamId");
        String timeStr = call.param("timeStr");
        String[] order = {"totalOrderAmount", "addMerCount", "addAgentCount"};
        int by = Math.max(0, Math.min(2, call.intParam("orderByType", 0)));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sub : store.subAgents(Store.str(agent, "agentNo"))) {
            Set<String> nos = teamScope(sub, teamId);
            if (nos.isEmpty()) continue;
            rows.add(keyValue(Store.str(sub, "agentName"), achievement(nos, timeStr)));
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.getAsJsonObject("value").get(order[by]).getAsBigDecimal()).reversed());
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return ok(data);
    }

    private JsonObject getChildrenAgent(Call call) {
        JsonObject agent = call.agent();
        String keyword = call.param("keyword").trim();
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject a : store.team(Store.str(agent, "agentNo"))) {
            if (a == agent || Store.str(a, "agentNo").equals(Store.str(agent, "agentNo"))) continue;
            if (keyword.isEmpty() || Store.str(a, "agentName").contains(keyword)
                    || Store.str(a, "agentNo").contains(keyword) || Store.str(a, "mobilephone").contains(keyword)) {
                matched.add(a);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Store.page(matched, pageArg(call, 0, "pageNo", 1), pageArg(call, 1, "pageSize", 10))) {
            JsonObject row = new JsonObject();
            row.addProperty("agentNo", Store.str(a, "agentNo"));
            row.addProperty("agentName", Store.str(a, "agentName"));
            row.addProperty("agentNode", Store.str(a, "agentNode"));
            rows.add(row);
        }
        return page(rows, matched.size());
    }
}
