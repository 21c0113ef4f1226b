package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;
import java.util.function.Function;

import stubserver.Store;

/**
 * data/... (the data tab's trend screen, DataTrendActivity):
 * viewDataTrend (DataTrendModel: agentNo, else the signed-in agent; queryScope) gives the
 * successful trade amount, the merchants added and the agents added by that scope's agents, each
 * over the seven days up to the business day (sevenDayTrend, key MM-dd) and the six months up to
 * its month (halfYearTrend, key yyyy-MM), oldest first;
 * viewIncomeTrend (IncomeTrendModel: select_type 1 the seven days, 2 the six months) gives the
 * signed-in agent's income (profit share and activity subsidy) as x/y points.
 */
public class DataHttp extends DashGroup {

    @Override
    public String group() {
        return "data";
    }

    @Override
    protected void routes() {
        on("viewDataTrend", this::viewDataTrend);
        on("viewIncomeTrend", this::viewIncomeTrend);
    }

    private JsonObject viewDataTrend(Call call) {
        Set<String> nos = scopeNos(scopeAgent(call), call.param("queryScope"));
        JsonObject data = new JsonObject();
        data.add("transOrderTrend", trend(prefix -> money(sum(trades(nos, prefix), "amount"))));
        data.add("newlyMerTrend", trend(prefix -> String.valueOf(
                merchants(nos, m -> Store.str(m, "createTime").startsWith(prefix)).size())));
        data.add("newlyAgentTrend", trend(prefix -> String.valueOf(store.where("agents",
                a -> nos.contains(Store.str(a, "agentNo")) && Store.str(a, "createDate").startsWith(prefix)).size())));
        return ok(data);
    }

    private JsonObject viewIncomeTrend(Call call) {
        String selectType = call.required("select_type", "select_type不能为空");
        String agentNo = Store.str(call.agent(), "agentNo");
        boolean week = "1".equals(selectType);
        List<String> periods = week ? lastDays(7) : lastMonths(6);
        JsonArray data = new JsonArray();
        for (int i = periods.size() - 1; i >= 0; i--) {
            String prefix = periods.get(i);
            List<JsonObject> rows = store.where("incomes", r -> agentNo.equals(Store.str(r, "agentNo"))
                    && Store.str(r, "date").startsWith(prefix));
            JsonObject point = new JsonObject();
            point.addProperty("x", week ? prefix.substring(5) : prefix);
            point.addProperty("y", money(sum(rows, "profitIncome").add(sum(rows, "hpbIncome"))));
            data.add(point);
        }
        return ok(data);
    }

    /** A TrendList: value(period prefix) over the last seven days and the last six months, oldest first. */
    private JsonObject trend(Function<String, String> value) {
        JsonObject list = new JsonObject();
        list.add("sevenDayTrend", points(lastDays(7), true, value));
        list.add("halfYearTrend", points(lastMonths(6), false, value));
        return list;
    }

    private static JsonArray points(List<String> periods, boolean days, Function<String, String> value) {
        JsonArray array = new JsonArray();
        for (int i = periods.size() - 1; i >= 0; i--) {
            String prefix = periods.get(i);
            JsonObject point = new JsonObject();
            point.addProperty("key", days ? prefix.substring(5) : prefix);
            point.addProperty("value", value.apply(prefix));
            array.add(point);
        }
        return array;
    }
}
