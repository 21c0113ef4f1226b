package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import stubserver.Store;

/**
 * machinemanage/* (the device screens), over the store's terminals (sn, agentNo,
 * merchantNo, status 1 bound / 0 not, activityTypeNo of activityTypes):
 * <ul>
 * <li>getAllByCondition (DevicesManageListModel): select_type 1 the signed-in agent's own unbound
 * terminals (可下发; hlf_active there is an activity type), 2 the team's terminals (title_type 2:
 * the agent's own only; agentname_no another agent of the team, with lowerStatus 1 its team, else it
 * alone; hlf_active 1/0 bound or not, open_status the status, terminal_id, psam_no, mername_no,
 * activity_type_no), 3 the unbound terminals of the agents directly below (可回收); sn_min..sn_max
 * on all; one page (pageNo, pageSize), or every row with is_all 1; count before paging.</li>
 * <li>manageTerminal (DevicesManageModel): select_type 1 issues sn_array_str (the agent's own
 * unbound terminals) to receive_agent_no, an agent below it; 2 recalls those of its direct
 * sub-agents to it. Each SN that can't move is counted with its reason (the answer is still a
 * success: the screen shows only a success's message).</li>
 * <li>terminalRelease (DevicesUnbindModel): unbinds a bound terminal of the team.</li>
 * <li>getActivityTypes (ActSubTypesModel): the activity types, those of group_id when given.</li>
 * <li>changeActivityTypeNoCheck (DevCheckUpdateActModel): the chosen terminals (changeType all: the
 * whole 可下发 list, else snList) must be the agent's unbound ones on one activity group; answers
 * that group and the SNs as encryptData, which changeActivityTypeNo (activityTypeNo, data) then
 * moves to another activity of the group.</li>
 * </ul>
 */
public class MachineManageHttp extends DashGroup {

    @Override
    public String group() {
        return "machinemanage";
    }

    @Override
    protected void routes() {
        on("getAllByCondition", this::getAllByCondition);
        on("manageTerminal", this::manageTerminal);
        on("terminalRelease", this::terminalRelease);
        on("getActivityTypes", this::getActivityTypes);
        on("changeActivityTypeNoCheck", this::changeCheck);
        on("changeActivityTypeNo", this::change);
    }

    private JsonObject getAllByCondition(Call call) {
        String self = Store.str(call.agent(), "agentNo");
        String type = call.param("select_type");
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject t : scope(call, self, type)) {
            String sn = Store.str(t, "sn");
            if (!call.param("sn_min").isEmpty() && (sn.compareTo(call.param("sn_min")) < 0 || sn.compareTo(call.param("sn_max")) > 0)) continue;
            if ("1".equals(type)) {
                if (!call.param("hlf_active").isEmpty() && !call.param("hlf_active").equals(activityOf(t))) continue;
            } else if (!has(call, "hlf_active", bound(t) ? "1" : "0") || !has(call, "open_status", Store.str(t, "status"))
                    || !has(call, "activity_type_no", activityOf(t))
                    || !Store.str(t, "terminalId").contains(call.param("terminal_id")) || !Store.str(t, "psamNo").contains(call.param("psam_no"))) {
                continue;
            }
            JsonObject merchant = store.find("merchants", "merchantNo", Store.str(t, "merchantNo"));
            String mer = call.param("mername_no");
            if (!mer.isEmpty() && (merchant == null || !(Store.str(merchant, "merchantName").contains(mer) || Store.str(merchant, "merchantNo").contains(mer)))) continue;
            matched.add(t);
        }
        matched.sort((a, b) -> Store.str(a, "sn").compareTo(Store.str(b, "sn")));
        List<JsonObject> rows = new ArrayList<>();
        boolean all = "1".equals(call.param("is_all"));
        for (JsonObject t : all ? matched : Store.page(matched, call.intParam("pageNo", 1), call.intParam("pageSize", 10))) rows.add(row(t));
        return page(rows, matched.size());
    }

    /** The terminals select_type looks at, before the filters. */
    private List<JsonObject> scope(Call call, String self, String type) {
        if ("1".equals(type)) return store.where("terminals", t -> self.equals(Store.str(t, "agentNo")) && !bound(t));
        if ("3".equals(type)) {
            Set<String> subs = new java.util.HashSet<>();
            for (JsonObject a : store.subAgents(self)) subs.add(Store.str(a, "agentNo"));
            return store.where("terminals", t -> subs.contains(Store.str(t, "agentNo")) && !bound(t));
        }
        String agentNo = call.param("agentname_no").isEmpty() || "2".equals(call.param("title_type")) ? self : call.param("agentname_no");
        if (!teamNos(call.agent()).contains(agentNo)) throw new Failure(404, "代理商不存在");
        Set<String> nos = "2".equals(call.param("title_type")) || "0".equals(call.param("lowerStatus"))
                ? java.util.Collections.singleton(agentNo) : teamNos(store.agent(agentNo));
        return store.where("terminals", t -> nos.contains(Store.str(t, "agentNo")));
    }

    private JsonObject row(JsonObject t) {
        JsonObject agent = store.agent(Store.str(t, "agentNo"));
        JsonObject merchant = store.find("merchants", "merchantNo", Store.str(t, "merchantNo"));
        JsonObject activity = store.find("activityTypes", "activity_type_no", activityOf(t));
        JsonObject r = new JsonObject();
        r.addProperty("SN", Store.str(t, "sn"));
        r.addProperty("PSAM_NO", Store.str(t, "psamNo"));
        r.addProperty("terminal_id", Store.str(t, "terminalId"));
        r.addProperty("agent_no", Store.str(t, "agentNo"));
        r.addProperty("agent_name", Store.str(agent, "agentName"));
        r.addProperty("agent_node", Store.str(agent, "agentNode"));
        r.addProperty("merchant_no", Store.str(t, "merchantNo"));
        r.addProperty("merchant_name", Store.str(merchant, "merchantName"));
        r.addProperty("pos_type", Store.str(t, "hpId"));
        r.addProperty("model", Store.str(t, "typeName"));
        r.addProperty("type", Store.str(t, "typeName"));
        r.addProperty("open_status", Store.str(t, "status"));
        r.addProperty("hlf_active", bound(t) ? "1" : "0");
        r.addProperty("activity_type_no", activityOf(t));
        r.addProperty("activity_type", Store.str(activity, "activity_type_name"));
        r.addProperty("create_time", Store.str(t, "createTime"));
        r.addProperty("start_time", Store.str(t, "bindTime"));
        return r;
    }

    private JsonObject manageTerminal(Call call) {
        String self = Store.str(call.agent(), "agentNo");
        String sns = call.required("sn_array_str", "请选择机具");
        boolean issue = "1".equals(call.param("select_type"));
        JsonObject receiver = null;
        if (issue) {
            receiver = store.agent(call.required("receive_agent_no", "请选择接收代理商"));
            if (receiver == null || Store.str(receiver, "agentNo").equals(self) || !teamNos(call.agent()).contains(Store.str(receiver, "agentNo"))) {
                throw new Failure(400, "接收代理商不是您的下级");
            }
        }
        int moved = 0;
        JsonArray failed = new JsonArray();
        for (String sn : sns.split(",")) {
            JsonObject t = store.find("terminals", "sn", sn.trim());
            JsonObject owner = t == null ? null : store.agent(Store.str(t, "agentNo"));
            String reason = t == null ? "机具不存在" : bound(t) ? "机具已绑定商户"
                    : issue ? (self.equals(Store.str(t, "agentNo")) ? null : "机具不在您的名下")
                    : (self.equals(Store.str(owner, "parentNo")) ? null : "机具不属于您的直属下级");
            if (reason == null) {
                t.addProperty("agentNo", issue ? Store.str(receiver, "agentNo") : self);
                moved++;
            } else {
                JsonObject f = new JsonObject();
                f.addProperty("sn", sn);
                f.addProperty("fail_result", reason);
                failed.add(f);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("success_count", moved);
        data.addProperty("fail_count", failed.size());
        data.add("sn_array", failed);
        JsonObject answer = ok(data);
        // the screen shows only a successful answer's message: SNs that could not move are told there
        answer.addProperty("message", (issue ? "下发" : "回收") + (moved == 0 ? "失败：" + failed.get(0).getAsJsonObject().get("fail_result").getAsString()
                : "成功" + moved + "台" + (failed.size() > 0 ? "，失败" + failed.size() + "台" : "")));
        return answer;
    }

    private JsonObject terminalRelease(Call call) {
        JsonObject t = store.find("terminals", "sn", call.required("sn", "请选择机具"));
        if (t == null || !teamNos(call.agent()).contains(Store.str(t, "agentNo"))) throw new Failure(404, "机具不存在");
        if (!bound(t)) throw new Failure(400, "机具未绑定商户");
        t.addProperty("merchantNo", "");
        t.addProperty("status", "0");
        t.addProperty("bindTime", "");
        return ok("解绑成功");
    }

    private JsonObject getActivityTypes(Call call) {
        String groupId = call.param("group_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.where("activityTypes", a -> groupId.isEmpty() || groupId.equals(Store.str(a, "groupId")))) {
            JsonObject r = new JsonObject();
            r.addProperty("activity_type_no", Store.str(a, "activity_type_no"));
            r.addProperty("activity_type_name", Store.str(a, "activity_type_name"));
            rows.add(r);
        }
        return ok(rows);
    }

    private JsonObject changeCheck(Call call) {
        String self = Store.str(call.agent(), "agentNo");
        List<String> sns = new ArrayList<>();
        if ("all".equals(call.param("changeType"))) {
            for (JsonObject t : scope(call, self, "1")) sns.add(Store.str(t, "sn"));
        } else {
            for (String sn : call.required("snList", "请选择需要更改活动的机具").split(",")) sns.add(sn.trim());
        }
        String groupId = null;
        for (String sn : sns) {
            JsonObject t = store.find("terminals", "sn", sn);
            if (t == null || bound(t) || !self.equals(Store.str(t, "agentNo"))) throw new Failure(400, "机具" + sn + "不可更改活动");
            String g = Store.str(store.find("activityTypes", "activity_type_no", activityOf(t)), "groupId");
            if (g.isEmpty() || (groupId != null && !groupId.equals(g))) throw new Failure(400, "所选机具不属于同一活动分组");
            groupId = g;
        }
        JsonObject data = new JsonObject();
        data.addProperty("group_id", groupId);
        data.addProperty("encryptData", String.join(",", sns));
        return ok(data);
    }

    private JsonObject change(Call call) {
        JsonObject activity = store.find("activityTypes", "activity_type_no", call.required("activityTypeNo", "请选择活动"));
        if (activity == null) throw new Failure(404, "活动不存在");
        List<JsonObject> terminals = new ArrayList<>();
        for (String sn : call.required("data", "请选择需要更改活动的机具").split(",")) {
            JsonObject t = store.find("terminals", "sn", sn);
            String g = Store.str(store.find("activityTypes", "activity_type_no", activityOf(t)), "groupId");
            if (t == null || !g.equals(Store.str(activity, "groupId"))) throw new Failure(400, "机具" + sn + "不能更改为该活动");
            terminals.add(t);
        }
        for (JsonObject t : terminals) {
            JsonObject on = store.find("terminalActivities", "sn", Store.str(t, "sn"));
            if (on == null) store.insert("terminalActivities", on = new JsonObject());
            on.addProperty("sn", Store.str(t, "sn"));
            on.addProperty("activityTypeNo", Store.str(activity, "activity_type_no"));
        }
        return ok("已更改" + terminals.size() + "台机具的活动");
    }

    /** The activity type a terminal is on (terminalActivities), "" for none. */
    private String activityOf(JsonObject t) {
        return Store.str(store.find("terminalActivities", "sn", Store.str(t, "sn")), "activityTypeNo");
    }

    private static boolean bound(JsonObject t) {
        return !Store.str(t, "merchantNo").isEmpty();
    }

    /** A filter parameter that is empty or equals value. */
    private static boolean has(Call call, String key, String value) {
        return call.param(key).isEmpty() || call.param(key).equals(value);
    }
}
