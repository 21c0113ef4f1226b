package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

import stubserver.Store;

/**
 * threeDataDetail/{pageNo}/{pageSize} (ThreeDatasDetailModel, the three-party data's day and month lists): agentNo
 * (else the signed-in agent), teamId ("" all teams), timeUnit (day: the days of the business month
 * up to the day; month: the twelve months up to it), newest first: each period's achievement of
 * that team's agents under the agent.
 */
public class ThreeDataDetailHttp extends DashGroup {

    @Override
    public String group() {
        return "threeDataDetail";
    }

    @Override
    protected void routes() {
        on("", this::detail);
    }

    private JsonObject detail(Call call) {
        String teamId = call.param("teamId");
        Set<String> nos = teamNos(scopeAgent(call));
        if (!teamId.isEmpty()) nos.removeIf(no -> !teamId.equals(Store.str(store.agent(no), "teamId")));
        List<String> periods = periods(call.param("timeUnit"));
        JsonArray rows = new JsonArray();
        for (String period : Store.page(periods, pageArg(call, 0, "pageNo", 1), pageArg(call, 1, "pageSize", 10))) {
            rows.add(keyValue(period, achievement(nos, period)));
        }
        JsonObject answer = ok(rows);
        answer.addProperty("count", periods.size());
        return answer;
    }
}
