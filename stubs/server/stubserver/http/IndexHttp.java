package stubserver.http;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

import stubserver.Store;

/**
 * index/... (the home tab, HomePresenter's models), all for the signed-in agent's team:
 * loadCurrDayData (the business day's income, trades and new merchants), loadCurrMonthData
 * (queryScope; the same for the month up to the day, trades and merchants of the scope's agents as
 * order/dataCensus takes them, income the agent's own), explainOfMark (markType; the explanation of
 * that mark, 404 for an unknown one), getTodoStatus (1 when the safe phone, the fund password and a
 * settlement card are set, else 0).
 */
public class IndexHttp extends DashGroup {

    @Override
    public String group() {
        return "index";
    }

    @Override
    protected void routes() {
        on("loadCurrDayData", this::loadCurrDayData);
        on("loadCurrMonthData", this::loadCurrMonthData);
        on("explainOfMark", this::explainOfMark);
        on("getTodoStatus", this::getTodoStatus);
    }

    private JsonObject loadCurrDayData(Call call) {
        JsonObject agent = call.agent();
        Set<String> team = teamNos(agent);
        String day = today();
        List<JsonObject> trades = trades(team, day);
        List<JsonObject> newMerchants = merchants(team, m -> Store.str(m, "createTime").startsWith(day));
        JsonObject data = new JsonObject();
        data.addProperty("dayIncome", money(income(agent, day)));
        data.addProperty("dayOrderAmount", sum(trades, "amount"));
        data.addProperty("dayOrderCount", trades.size());
        data.addProperty("dayAddMerCount", newMerchants.size());
        data.addProperty("dayAddMerOrderAmount", sum(tradesOf(trades, newMerchants), "amount"));
        return ok(data);
    }

    private JsonObject loadCurrMonthData(Call call) {
        String queryScope = call.required("queryScope", "queryScope不能为空");
        JsonObject agent = call.agent();
        Set<String> team = scopeNos(agent, queryScope);
        String month = month();
        List<JsonObject> trades = trades(team, month);
        List<JsonObject> newMerchants = merchants(team, m -> Store.str(m, "createTime").startsWith(month));
        List<JsonObject> incomes = incomes(agent, month);
        JsonObject data = new JsonObject();
        data.addProperty("monthProfitIncome", money(sum(incomes, "profitIncome")));
        data.addProperty("monthActivityIncome", money(sum(incomes, "hpbIncome")));
        data.addProperty("monthOtherIncome", "0.00");
        data.addProperty("monthOrderAmount", sum(trades, "amount"));
        data.addProperty("monthOrderCount", trades.size());
        data.addProperty("monthAddMerCount", newMerchants.size());
        data.addProperty("monthAddMerOrderAmount", sum(tradesOf(trades, newMerchants), "amount"));
        data.addProperty("explain", "本月数据统计至" + today());
        return ok(data);
    }

    private JsonObject explainOfMark(Call call) {
        String markType = call.required("markType", "markType不能为空");
        JsonObject mark = store.find("marks", "markType", markType);
        if (mark == null) throw new Failure(404, "说明不存在");
        JsonObject data = new JsonObject();
        data.addProperty("context", Store.str(mark, "context"));
        data.addProperty("buttonText", Store.str(mark, "buttonText"));
        return ok(data);
    }

    private JsonObject getTodoStatus(Call call) {
        JsonObject agent = call.agent();
        String agentNo = Store.str(agent, "agentNo");
        JsonObject data = new JsonObject();
        data.addProperty("safephone", Store.str(agent, "safePhone").isEmpty() ? 0 : 1);
        data.addProperty("safePassword", Store.bool(agent, "safePassword") ? 1 : 0);
        data.addProperty("accountNo", store.where("bankCards", c -> agentNo.equals(Store.str(c, "agentNo"))).isEmpty() ? 0 : 1);
        return ok(data);
    }

    private List<JsonObject> incomes(JsonObject agent, String datePrefix) {
        String agentNo = Store.str(agent, "agentNo");
        return store.where("incomes", i -> agentNo.equals(Store.str(i, "agentNo")) && Store.str(i, "date").startsWith(datePrefix));
    }

    private java.math.BigDecimal income(JsonObject agent, String datePrefix) {
        List<JsonObject> rows = incomes(agent, datePrefix);
        return sum(rows, "profitIncome").add(sum(rows, "hpbIncome"));
    }

    private static List<JsonObject> tradesOf(List<JsonObject> trades, List<JsonObject> merchants) {
        java.util.Set<String> nos = new java.util.HashSet<>();
        for (JsonObject m : merchants) nos.add(Store.str(m, "merchantNo"));
        trades.removeIf(t -> !nos.contains(Store.str(t, "merchantNo")));
        return trades;
    }
}
