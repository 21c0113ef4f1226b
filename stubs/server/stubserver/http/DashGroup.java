package stubserver.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import stubserver.Store;

/**
 * Base of the dashboard groups (Part 3): figures computed from the store for an agent's team (the
 * agent and every agent below it). The backend's business day is settings.dashboard.today of
 * seed-dash.json; "the month" is that day's month.
 */
abstract class DashGroup extends HttpGroup {

    protected String today() {
        JsonElement d = store.setting("dashboard");
        return d != null && d.isJsonObject() ? Store.str(d.getAsJsonObject(), "today") : "";
    }

    protected String month() {
        return today().length() >= 7 ? today().substring(0, 7) : today();
    }

    /** The agent the request names (agentNo), else the signed-in user's agent. */
    protected JsonObject scopeAgent(Call call) {
        String agentNo = call.param("agentNo");
        if (agentNo.isEmpty()) return call.agent();
        JsonObject agent = store.agent(agentNo);
        if (agent == null) throw new Failure(404, "代理商不存在");
        return agent;
    }

    protected Set<String> teamNos(JsonObject agent) {
        Set<String> nos = new HashSet<>();
        for (JsonObject a : store.team(Store.str(agent, "agentNo"))) nos.add(Store.str(a, "agentNo"));
        return nos;
    }

    /** Successful trades of the team whose transTime starts with datePrefix ("" = all). */
    protected List<JsonObject> trades(Set<String> team, String datePrefix) {
        return store.where("trades", t -> team.contains(Store.str(t, "agentNo"))
                && "1".equals(Store.str(t, "status")) && Store.str(t, "transTime").startsWith(datePrefix));
    }

    protected List<JsonObject> merchants(Set<String> team, Predicate<JsonObject> filter) {
        return store.where("merchants", m -> team.contains(Store.str(m, "agentNo")) && filter.test(m));
    }

    protected static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            String v = Store.str(r, field);
            if (!v.isEmpty()) total = total.add(new BigDecimal(v));
        }
        return total;
    }

    protected static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
