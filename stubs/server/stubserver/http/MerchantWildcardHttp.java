package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Set;

import stubserver.Store;

/**
 * merchant/wildcardMerList (WildcardMerListModel, the merchant picker of the activity merchants' filter):
 * merchantKey; the signed-in agent's team's merchants whose name or number holds it. Its own path
 * group, as MerchantSummaryHttp.
 */
public class MerchantWildcardHttp extends DashGroup {

    @Override
    public String group() {
        return "merchant/wildcardMerList";
    }

    @Override
    protected void routes() {
        on("", this::wildcardMerList);
    }

    private JsonObject wildcardMerList(Call call) {
        String key = call.param("merchantKey").trim();
        Set<String> nos = teamNos(call.agent());
        JsonArray data = new JsonArray();
        for (JsonObject m : merchants(nos, m -> key.isEmpty() || Store.str(m, "merchantName").contains(key)
                || Store.str(m, "merchantNo").contains(key))) {
            JsonObject row = new JsonObject();
            row.addProperty("merchant_no", Store.str(m, "merchantNo"));
            row.addProperty("merchant_name", Store.str(m, "merchantName"));
            data.add(row);
        }
        return ok(data);
    }
}
