package stubserver.http;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/**
 * agentInfo/listAgentInfo/{pageNo}/{pageSize} (ListAgentInfoModel, the agent picker): keyword,
 * agentType. The agents of the signed-in agent's team (itself first), those whose name, number or
 * phone holds the keyword, one page of them, with count the number before paging.
 */
public class AgentInfoHttp extends DashGroup {

    @Override
    public String group() {
        return "agentInfo";
    }

    @Override
    protected void routes() {
        on("listAgentInfo", this::listAgentInfo);
    }

    private JsonObject listAgentInfo(Call call) {
        JsonObject agent = call.agent();
        String keyword = call.param("keyword").trim();
        int pageNo = parse(call.pathArg(0), call.intParam("pageNo", 1));
        int pageSize = parse(call.pathArg(1), call.intParam("pageSize", 10));
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject a : store.team(Store.str(agent, "agentNo"))) {
            if (keyword.isEmpty() || Store.str(a, "agentName").contains(keyword)
                    || Store.str(a, "agentNo").contains(keyword) || Store.str(a, "mobilephone").contains(keyword)) {
                matched.add(a);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Store.page(matched, pageNo, pageSize)) {
            JsonObject row = new JsonObject();
            row.addProperty("agentNo", Store.str(a, "agentNo"));
            row.addProperty("agentName", Store.str(a, "agentName"));
            row.addProperty("agentNode", Store.str(a, "agentNode"));
            rows.add(row);
        }
        return page(rows, matched.size());
    }

    private static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
