package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stubserver.Store;

/**
 * income/myIncomeCensus (IncomeCensusModel, the data tab's income block): the signed-in agent's
 * incomes before the business day (the tab says they leave the day out), profit share and
 * activity subsidy and their total.
 * <p>
 * income/incomeDetail/{pageNo}/{pageSize} (InComeDetailModel): agentNo (else the signed-in
 * agent), timeUnit (day: the days of the business month up to the day; month: the twelve months
 * up to it), newest first, one page. Each period's income: total, profit share and activity
 * subsidy; the part of it earned on the sub-agents' business (an income row's subProfitIncome and
 * subHpbIncome) and the rest (left).
 */
public class IncomeHttp extends DashGroup {

    @Override
    public String group() {
        return "income";
    }

    @Override
    protected void routes() {
        on("myIncomeCensus", this::myIncomeCensus);
        on("incomeDetail", this::incomeDetail);
    }

    private JsonObject myIncomeCensus(Call call) {
        String agentNo = Store.str(call.agent(), "agentNo");
        String today = today();
        List<JsonObject> rows = store.where("incomes", i -> agentNo.equals(Store.str(i, "agentNo"))
                && Store.str(i, "date").compareTo(today) < 0);
        JsonObject data = new JsonObject();
        data.addProperty("totalProfitIncome", money(sum(rows, "profitIncome")));
        data.addProperty("totalHpbIncome", money(sum(rows, "hpbIncome")));
        data.addProperty("totalIncome", money(sum(rows, "profitIncome").add(sum(rows, "hpbIncome"))));
        return ok(data);
    }

    private JsonObject incomeDetail(Call call) {
        String timeUnit = call.required("timeUnit", "timeUnit不能为空");
        String agentNo = Store.str(scopeAgent(call), "agentNo");
        List<String> periods = periods(timeUnit);
        JsonArray rows = new JsonArray();
        for (String period : Store.page(periods, pageArg(call, 0, "pageNo", 1), pageArg(call, 1, "pageSize", 10))) {
            List<JsonObject> incomes = store.where("incomes", i -> agentNo.equals(Store.str(i, "agentNo"))
                    && Store.str(i, "date").startsWith(period));
            java.math.BigDecimal profit = sum(incomes, "profitIncome"), hpb = sum(incomes, "hpbIncome");
            java.math.BigDecimal subProfit = sum(incomes, "subProfitIncome"), subHpb = sum(incomes, "subHpbIncome");
            JsonObject v = new JsonObject();
            v.addProperty("totalIncome", profit.add(hpb));
            v.addProperty("profitIncome", profit);
            v.addProperty("hpbIncome", hpb);
            v.addProperty("subIncome", subProfit.add(subHpb));
            v.addProperty("subProfitIncome", subProfit);
            v.addProperty("subHpbIncome", subHpb);
            v.addProperty("leftIncome", profit.add(hpb).subtract(subProfit).subtract(subHpb));
            v.addProperty("leftProfitIncome", profit.subtract(subProfit));
            v.addProperty("leftHpbIncome", hpb.subtract(subHpb));
            rows.add(keyValue(period, v));
        }
        JsonObject answer = ok(rows);
        answer.addProperty("count", periods.size());
        return answer;
    }
}
