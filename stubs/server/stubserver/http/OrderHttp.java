package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

import stubserver.Store;

/**
 * order/dataCensus (DataCensusModel, the data tab's figures): agentNo (else the signed-in agent),
 * queryScope. For the scope's agents: the successful trades (amount and count), the merchants, the
 * agents among them below that agent, the terminals and the bound ones among them.
 * <p>
 * order/achievementDetail/{pageNo}/{pageSize} (AchievementDetailModel): agentNo (else the
 * signed-in agent), queryScope, timeUnit (day: the days of the business month up to the day;
 * month: the twelve months up to it), newest first, one page: each period's achievement of the
 * scope's agents (merchants added and activated, agents added, trades by kind).
 */
public class OrderHttp extends DashGroup {

    @Override
    public String group() {
        return "order";
    }

    @Override
    protected void routes() {
        on("dataCensus", this::dataCensus);
        on("achievementDetail", this::achievementDetail);
    }

    private JsonObject dataCensus(Call call) {
        JsonObject agent = scopeAgent(call);
        Set<String> team = scopeNos(agent, call.param("queryScope"));
        List<JsonObject> trades = trades(team, "");
        List<JsonObject> terminals = store.where("terminals", t -> team.contains(Store.str(t, "agentNo")));
        long bound = terminals.stream().filter(t -> !Store.str(t, "merchantNo").isEmpty()).count();
        JsonObject data = new JsonObject();
        data.addProperty("orderAmount", money(sum(trades, "amount")));
        data.addProperty("orderCount", String.valueOf(trades.size()));
        data.addProperty("totalMerCount", String.valueOf(merchants(team, m -> true).size()));
        data.addProperty("totalAgentCount", String.valueOf(team.size() - (team.contains(Store.str(agent, "agentNo")) ? 1 : 0)));
        data.addProperty("totalTerminalCount", String.valueOf(terminals.size()));
        data.addProperty("activeTerminalCount", String.valueOf(bound));
        return ok(data);
    }

    private JsonObject achievementDetail(Call call) {
        String timeUnit = call.required("timeUnit", "timeUnit不能为空");
        Set<String> nos = scopeNos(scopeAgent(call), call.param("queryScope"));
        List<String> periods = periods(timeUnit);
        JsonArray rows = new JsonArray();
        for (String period : Store.page(periods, pageArg(call, 0, "pageNo", 1), pageArg(call, 1, "pageSize", 10))) {
            rows.add(keyValue(period, achievement(nos, period)));
        }
        JsonObject answer = ok(rows);
        answer.addProperty("count", periods.size());
        return answer;
    }
}
