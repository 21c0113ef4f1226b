package stubserver.http;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import stubserver.Store;

/**
 * merchant/countByDirectAgent/{pageNo}/{pageSize} (AgentSummaryModel, the merchant summary by agent):
 * queryScope as merchant/merchantSummary; one row an agent of that scope that has merchants of its
 * own (typeId agentNo, typeName agentName), with their count, the activated and the others. Its
 * own path group, as MerchantSummaryHttp.
 */
public class MerchantCountHttp extends DashGroup {

    @Override
    public String group() {
        return "merchant/countByDirectAgent";
    }

    @Override
    protected void routes() {
        on("", this::countByDirectAgent);
    }

    private JsonObject countByDirectAgent(Call call) {
        Set<String> nos = scopeNos(call.agent(), call.param("queryScope"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.rows("agents")) {
            String agentNo = Store.str(a, "agentNo");
            if (!nos.contains(agentNo)) continue;
            List<JsonObject> own = store.where("merchants", m -> agentNo.equals(Store.str(m, "agentNo")));
            if (!own.isEmpty()) rows.add(MerchantSummaryHttp.counts(agentNo, Store.str(a, "agentName"), own));
        }
        return page(Store.page(rows, pageArg(call, 0, "pageNo", 1), pageArg(call, 1, "pageSize", 10)), rows.size());
    }
}
