package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.Store;

/**
 * merchantInfo/... (mvp/model/merchant):
 * <ul>
 * <li>GET getAgentTeams/{agentNo} (GetAgentTeamsModel): the teams (teams.teamId/teamName) of the
 * agent's team members, as team_id and team_name.</li>
 * <li>GET getAgentBusiness/{agentNo} (AddRequireQueryFilterModel): the business products its
 * team's merchants are on, with the terminal types those merchants use (bp_id, bp_name, hp_id,
 * type_name).</li>
 * <li>GET getHardProduct/{agentNo} (HardProductQueryModel): the terminal types of the agent's
 * team (hp_id, type_name) with the product of the merchant each is bound to.</li>
 * <li>POST getMerchantInfoList (AddRequestQueryListModel): the onboarding applications (the
 * merchants) of agent_no (with include_son "1" or "" its whole team, "0" itself only), filtered by
 * merchant_name (contained), merchant_status (status), bp_id, pos_type (a terminal's hpId),
 * create_start_date/create_end_date; newest first, paged by pageNo/pageSize.</li>
 * </ul>
 * All need a signed-in user.
 */
public class MerchantInfoHttp extends HttpGroup {

    @Override
    public String group() {
        return "merchantInfo";
    }

    @Override
    protected void routes() {
        on("getAgentTeams", this::getAgentTeams);
        on("getAgentBusiness", this::getAgentBusiness);
        on("getHardProduct", this::getHardProduct);
        on("getMerchantInfoList", this::getMerchantInfoList);
    }

    private Set<String> team(Call call, String agentNo) {
        call.agent();
        if (agentNo.isEmpty() || store.agent(agentNo) == null) throw new Failure(404, "代理商不存在");
        return store.team(agentNo).stream().map(a -> Store.str(a, "agentNo")).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private JsonObject getAgentTeams(Call call) {
        Set<String> teamIds = new LinkedHashSet<>();
        for (String no : team(call, call.pathArg(0))) teamIds.add(Store.str(store.agent(no), "teamId"));
        JsonArray list = new JsonArray();
        for (String id : teamIds) {
            JsonObject t = store.find("teams", "teamId", id);
            JsonObject o = new JsonObject();
            o.addProperty("team_id", id);
            o.addProperty("team_name", t == null ? id : Store.str(t, "teamName"));
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject getAgentBusiness(Call call) {
        return ok(products(team(call, call.pathArg(0))));
    }

    private JsonObject getHardProduct(Call call) {
        return ok(products(team(call, call.pathArg(0))));
    }

    /** One row a (business product, terminal type) pair among the team's bound terminals. */
    private JsonArray products(Set<String> team) {
        Set<String> seen = new LinkedHashSet<>();
        JsonArray list = new JsonArray();
        for (JsonObject t : store.where("terminals", t -> team.contains(Store.str(t, "agentNo")))) {
            JsonObject m = store.find("merchants", "merchantNo", Store.str(t, "merchantNo"));
            String bpId = Store.str(m, "bpId");
            if (!seen.add(bpId + "/" + Store.str(t, "hpId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("bp_id", bpId);
            o.addProperty("bp_name", Store.str(store.find("businessProducts", "bpId", bpId), "bpName"));
            o.addProperty("hp_id", Store.str(t, "hpId"));
            o.addProperty("type_name", Store.str(t, "typeName"));
            list.add(o);
        }
        return list;
    }

    private JsonObject getMerchantInfoList(Call call) {
        String agentNo = call.param("agent_no").isEmpty() ? Store.str(call.agent(), "agentNo") : call.param("agent_no");
        Set<String> agents = "0".equals(call.param("include_son")) ? Set.of(agentNo) : team(call, agentNo);
        String name = call.param("merchant_name");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.where("merchants", m -> agents.contains(Store.str(m, "agentNo")))) {
            String no = Store.str(m, "merchantNo");
            JsonObject terminal = store.find("terminals", "merchantNo", no);
            if (!name.isEmpty() && !Store.str(m, "merchantName").contains(name)) continue;
            if (!call.param("merchant_status").isEmpty() && !call.param("merchant_status").equals(Store.str(m, "status"))) continue;
            if (!call.param("bp_id").isEmpty() && !call.param("bp_id").equals(Store.str(m, "bpId"))) continue;
            if (!call.param("pos_type").isEmpty() && !call.param("pos_type").equals(Store.str(terminal, "hpId"))) continue;
            String created = Store.str(m, "createTime");
            if (!call.param("create_start_date").isEmpty() && created.substring(0, 10).compareTo(call.param("create_start_date")) < 0) continue;
            if (!call.param("create_end_date").isEmpty() && created.substring(0, 10).compareTo(call.param("create_end_date")) > 0) continue;
            JsonObject r = new JsonObject();
            r.addProperty("merchant_no", no);
            r.addProperty("merchant_name", Store.str(m, "merchantName"));
            r.addProperty("mobilephone", Store.str(m, "mobilephone"));
            r.addProperty("status", Store.str(m, "status"));
            r.addProperty("bp_id", Store.str(m, "bpId"));
            r.addProperty("bp_name", Store.str(store.find("businessProducts", "bpId", Store.str(m, "bpId")), "bpName"));
            r.addProperty("sn", terminal == null ? null : Store.str(terminal, "sn"));
            r.addProperty("create_time", created);
            r.addProperty("examination_opinions", Store.str(m, "examinationOpinions"));
            rows.add(r);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "create_time")).reversed());
        return page(Store.page(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 10)), rows.size());
    }
}
