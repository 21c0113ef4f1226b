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
 * Base of the dashboard groups: figures computed from the store for an agent's team (the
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

    /**
     * The agents a queryScope covers for agent: OFFICAL the agent alone (its own merchants and
     * trades), CHILDREN every agent below it, anything else (ALL) the whole team.
     */
    protected Set<String> scopeNos(JsonObject agent, String queryScope) {
        Set<String> nos = teamNos(agent);
        String self = Store.str(agent, "agentNo");
        if ("OFFICAL".equals(queryScope)) {
            nos.clear();
            nos.add(self);
        } else if ("CHILDREN".equals(queryScope)) {
            nos.remove(self);
        }
        return nos;
    }

    /** The business day and the count-1 days before it, newest first (yyyy-MM-dd). */
    protected List<String> lastDays(int count) {
        List<String> days = new java.util.ArrayList<>();
        java.time.LocalDate day = java.time.LocalDate.parse(today());
        for (int i = 0; i < count; i++) days.add(day.minusDays(i).toString());
        return days;
    }

    /** The business month and the count-1 months before it, newest first (yyyy-MM). */
    protected List<String> lastMonths(int count) {
        List<String> months = new java.util.ArrayList<>();
        java.time.YearMonth month = java.time.YearMonth.parse(month());
        for (int i = 0; i < count; i++) months.add(month.minusMonths(i).toString());
        return months;
    }

    /**
     * The periods of a detail list, newest first: for "day" the days of the business month up to
     * the business day, for "month" the twelve months up to the business month.
     */
    protected List<String> periods(String timeUnit) {
        if ("month".equals(timeUnit)) return lastMonths(12);
        return lastDays(Integer.parseInt(today().substring(8)));
    }

    /**
     * A team's achievement in the period datePrefix names (AchievementDetailInfo.DataBean.ValueBean):
     * merchants added and merchants whose first terminal was bound in it, agents added, and the
     * successful trades, in all and by kind (POS, YUN cloud flash pay, NOCARD).
     */
    protected JsonObject achievement(Set<String> team, String datePrefix) {
        List<JsonObject> trades = trades(team, datePrefix);
        JsonObject v = new JsonObject();
        v.addProperty("addMerCount", merchants(team, m -> Store.str(m, "createTime").startsWith(datePrefix)).size());
        v.addProperty("activedMerCount", store.where("terminals", t -> team.contains(Store.str(t, "agentNo"))
                && !Store.str(t, "merchantNo").isEmpty() && Store.str(t, "bindTime").startsWith(datePrefix)).size());
        v.addProperty("addAgentCount", store.where("agents", a -> team.contains(Store.str(a, "agentNo"))
                && Store.str(a, "createDate").startsWith(datePrefix)).size());
        v.addProperty("totalOrderAmount", sum(trades, "amount"));
        v.addProperty("totalOrderCount", trades.size());
        for (String[] kind : new String[][]{{"POS", "pos"}, {"YUN", "yun"}, {"NOCARD", "noCard"}}) {
            List<JsonObject> some = new java.util.ArrayList<>(trades);
            some.removeIf(t -> !kind[0].equals(Store.str(t, "transType")));
            v.addProperty(kind[1] + "OrderAmount", sum(some, "amount"));
            v.addProperty(kind[1] + "OrderCount", some.size());
        }
        return v;
    }

    /** {key, value} rows of a list answer. */
    protected static JsonObject keyValue(String key, JsonElement value) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.add("value", value);
        return row;
    }

    protected static int pageArg(Call call, int index, String name, int defaultValue) {
        try {
            return Integer.parseInt(call.pathArg(index));
        } catch (NumberFormatException e) {
            return call.intParam(name, defaultValue);
        }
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
