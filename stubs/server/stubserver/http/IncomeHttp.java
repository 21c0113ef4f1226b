package stubserver.http;

import com.google.gson.JsonObject;

import java.util.List;

import stubserver.Store;

/**
 * income/myIncomeCensus (IncomeCensusModel, the data tab's income block): the signed-in agent's
 * incomes before the business day (the tab says they leave the day out), profit share and
 * activity subsidy and their total.
 */
public class IncomeHttp extends DashGroup {

    @Override
    public String group() {
        return "income";
    }

    @Override
    protected void routes() {
        on("myIncomeCensus", this::myIncomeCensus);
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
}
