package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.Store;

/**
 * agentLowerLevel/... (mvp/model/agentlowerlevel): the signed-in agent's sub-agents, their
 * settlement prices and activity settings, and the four-step add of a sub-agent.
 * <ul>
 * <li>getAgentLowerLevelAllList/{pageNo}/{pageSize}: the direct sub-agents, or with lowerStatus
 * "1" (the filter's "include lower levels") every agent below; filtered by agentNo (the agent, its
 * team when lower levels are included, or part of a name) and createDateBegin/createDateEnd
 * (yyyy-MM-dd HH:mm:ss, by day); count is the number matched.</li>
 * <li>getAgentLowerLevelToBeSetList/{pageNo}/{pageSize}: the sub-agents whose toBeSetStatus is "1";
 * setAgentToBeSetIgnore/{agentNo} sets it to "0".</li>
 * <li>getAgentDetailEdit/{agentNo}: a sub-agent's info, products (agentProducts) and activities
 * (agentActivities), each with its parent's values (parentValue) beside it.</li>
 * <li>checkbpServiceEdit/{agentNo}, checkbpServiceAdd: the prices of bpList checked against the
 * parent's; editAgentLowerLevel/{agentNo}: bpList, happyBack and newHappyGive checked the same way
 * and, when all pass, stored.</li>
 * <li>getAgentDetailAdd: the signed-in agent's own products and activities, the ones a new
 * sub-agent can be given; checkAgentBase, checkAgentCard: the base information and the settlement
 * card; addAgentLowerLevel: all of it checked again, then the agent, its card, products and
 * activities stored.</li>
 * <li>getBindingSettlementCardBeforeData, setBindingSettlementCard (BindingCardAct, the home
 * to-do): the agent's holder name and ID number, then its settlement card added (the default one
 * when it is the first), a card number bound anywhere refused.</li>
 * </ul>
 * The rules: a settlement price (cost) may not be below the parent's, a profit share may not be
 * above the parent's nor outside 0..100; an activity's cash back, full prize and not-full deduction
 * may not be above the parent's. A failed check answers success false with the screens' error maps
 * in data: errorMap {msg}, bpErrorMap by agentShare id, activityErrorMap by activityTypeNo
 * ({cashBack, fullPrize, notFull}, each {msg}).
 */
public class AgentLowerLevelHttp extends HttpGroup {

    @Override
    public String group() {
        return "agentLowerLevel";
    }

    @Override
    protected void routes() {
        on("getAgentLowerLevelAllList", this::allList);
        on("getAgentLowerLevelToBeSetList", this::toBeSetList);
        on("setAgentToBeSetIgnore", this::ignore);
        on("getAgentDetailEdit", this::detailEdit);
        on("checkbpServiceEdit", this::checkEdit);
        on("editAgentLowerLevel", this::edit);
        on("getAgentDetailAdd", this::detailAdd);
        on("checkAgentBase", this::checkBase);
        on("checkAgentCard", this::checkCard);
        on("checkbpServiceAdd", this::checkAdd);
        on("addAgentLowerLevel", this::add);
        on("getBindingSettlementCardBeforeData", this::bindingCardBefore);
        on("setBindingSettlementCard", this::bindingCard);
    }

    // ---- the home to-do's settlement card (mvp/ui/act/home/BindingCardAct): the signed-in agent's
    // holder name and ID number ("agentIdentities") before, then its first card (the default one)

    private JsonObject bindingCardBefore(Call call) {
        JsonObject agent = call.agent();
        JsonObject identity = store.find("agentIdentities", "agentNo", Store.str(agent, "agentNo"));
        JsonObject data = new JsonObject();
        data.addProperty("agentNo", Store.str(agent, "agentNo"));
        data.addProperty("accountName", identity == null ? "" : Store.str(identity, "peopleName"));
        data.addProperty("idCardNo", identity == null ? "" : Store.str(identity, "idCardNo"));
        return ok(data);
    }

    private JsonObject bindingCard(Call call) {
        JsonObject agent = call.agent();
        String agentNo = Store.str(agent, "agentNo");
        if (!call.param("agentNo").isEmpty() && !agentNo.equals(call.param("agentNo"))) throw new Failure(403, "只能为本代理商绑定结算卡");
        String accountName = call.required("accountName", "请输入持卡人姓名");
        String idCardNo = call.required("idCardNo", "请输入持卡人身份证号码");
        String accountType = call.required("accountType", "请选择账户类型");
        String accountNo = call.required("accountNo", "请输入银行卡号");
        String subBank = call.required("subBank", "请选择开户支行");
        String cnapsNo = call.required("cnapsNo", "请输入联行行号");
        if (!store.where("bankCards", c -> accountNo.equals(Store.str(c, "accountNo"))).isEmpty()) throw new Failure(400, "该银行卡已绑定");
        boolean first = store.where("bankCards", c -> agentNo.equals(Store.str(c, "agentNo"))).isEmpty();
        JsonObject bank = store.find("banks", "bankName", call.param("bankName"));
        JsonObject card = new JsonObject();
        card.addProperty("id", "C" + System.nanoTime());
        card.addProperty("agentNo", agentNo);
        card.addProperty("accountName", accountName);
        card.addProperty("idCardNo", idCardNo);
        card.addProperty("accountNo", accountNo);
        card.addProperty("accountType", accountType);
        card.addProperty("accountPhone", call.param("accountPhone"));
        card.addProperty("bankCode", bank == null ? "" : Store.str(bank, "bankCode"));
        card.addProperty("bankName", call.param("bankName"));
        card.addProperty("subBank", subBank);
        card.addProperty("cnapsNo", cnapsNo);
        card.addProperty("accountProvince", call.param("accountProvince"));
        card.addProperty("accountCity", call.param("accountCity"));
        card.addProperty("status", "1");
        card.addProperty("selected", first);
        store.insert("bankCards", card);
        return ok("绑定成功");
    }

    // ---- lists

    private JsonObject allList(Call call) {
        JsonObject me = call.agent();
        String key = call.param("agentNo").trim();
        String begin = day(call.param("createDateBegin"));
        String end = day(call.param("createDateEnd"));
        boolean includeSub = "1".equals(call.param("lowerStatus"));
        String meNo = Store.str(me, "agentNo");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : includeSub ? store.team(meNo) : store.subAgents(meNo)) {
            String date = Store.str(a, "createDate");
            if (Store.str(a, "agentNo").equals(meNo)) continue;
            if (!key.isEmpty() && !Store.str(a, "agentNo").equals(key) && !Store.str(a, "agentName").contains(key)
                    && !(includeSub && Store.str(a, "agentNode").contains(key + "-"))) continue;
            if (!begin.isEmpty() && date.compareTo(begin) < 0) continue;
            if (!end.isEmpty() && date.compareTo(end) > 0) continue;
            rows.add(listRow(a));
        }
        return page(Store.page(rows, intArg(call, 0), intArg(call, 1)), rows.size());
    }

    /** The day of a "yyyy-MM-dd HH:mm:ss" bound. */
    private static String day(String bound) {
        return bound.trim().length() > 10 ? bound.trim().substring(0, 10) : bound.trim();
    }

    private JsonObject toBeSetList(Call call) {
        JsonObject me = call.agent();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.subAgents(Store.str(me, "agentNo"))) {
            if ("1".equals(Store.str(a, "toBeSetStatus"))) rows.add(listRow(a));
        }
        return page(Store.page(rows, intArg(call, 0), intArg(call, 1)), rows.size());
    }

    private JsonObject ignore(Call call) {
        JsonObject agent = subAgent(call, call.pathArg(0));
        agent.addProperty("toBeSetStatus", "0");
        return ok("操作成功");
    }

    private static JsonObject listRow(JsonObject a) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"agentNo", "agentName", "mobilephone", "createDate", "status"}) {
            row.addProperty(f, Store.str(a, f));
        }
        return row;
    }

    private static int intArg(Call call, int index) {
        try {
            return Integer.parseInt(call.pathArg(index));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An agent below the signed-in one, else a 404 failure. */
    private JsonObject subAgent(Call call, String agentNo) {
        JsonObject me = call.agent();
        JsonObject agent = store.agent(agentNo);
        if (agent == null || !Store.str(agent, "agentNode").startsWith(Store.str(me, "agentNode") + "-")) {
            throw new Failure(404, "代理商不存在");
        }
        return agent;
    }

    // ---- a sub-agent's detail and its edit

    private JsonObject detailEdit(Call call) {
        JsonObject agent = subAgent(call, call.pathArg(0));
        String agentNo = Store.str(agent, "agentNo");
        String parentNo = Store.str(agent, "parentNo");
        JsonObject info = new JsonObject();
        for (String f : new String[]{"agentLevel", "agentName", "agentNo", "agentNode", "createDate", "lowerStatus",
                "mobilephone", "oneLevelId", "parentId", "status", "toBeSetStatus"}) {
            info.addProperty(f, Store.str(agent, f));
        }
        info.addProperty("id", store.rows("agents").indexOf(agent) + 1);
        JsonArray bpList = new JsonArray();
        JsonArray bpListDetail = new JsonArray();
        for (JsonObject p : products(agentNo)) {
            JsonObject parent = product(parentNo, Store.str(p, "bpId"));
            JsonObject row = p.deepCopy();
            for (JsonElement e : row.getAsJsonArray("agentShare")) {
                JsonObject share = e.getAsJsonObject();
                JsonObject parentShare = share(parent, Store.str(share, "id"));
                JsonObject value = new JsonObject();
                value.add("cost", parentShare == null ? share.get("cost") : parentShare.get("cost"));
                value.add("share", parentShare == null ? share.get("share") : parentShare.get("share"));
                share.add("parentValue", value);
            }
            bpList.add(row);
            bpListDetail.add(p.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("agentInfo", info);
        data.add("bpList", bpList);
        data.add("bpListDetail", bpListDetail);
        data.add("happyBack", activities(agentNo, parentNo, "happyBack"));
        data.add("happyBackDetail", activities(agentNo, parentNo, "happyBack"));
        data.add("newHappyGive", activities(agentNo, parentNo, "newHappyGive"));
        data.add("newHappyGiveDetail", activities(agentNo, parentNo, "newHappyGive"));
        return ok(data);
    }

    private JsonObject checkEdit(Call call) {
        JsonObject agent = subAgent(call, call.pathArg(0));
        JsonObject bpErrors = checkProducts(Store.str(agent, "parentNo"), list(call, "bpList"));
        return bpErrors.size() > 0 ? checkFailed(null, bpErrors, null) : ok("校验通过");
    }

    private JsonObject edit(Call call) {
        JsonObject agent = subAgent(call, call.pathArg(0));
        String agentNo = Store.str(agent, "agentNo");
        String parentNo = Store.str(agent, "parentNo");
        JsonArray bpList = list(call, "bpList");
        JsonArray happyBack = list(call, "happyBack");
        JsonArray newHappyGive = list(call, "newHappyGive");
        if (bpList.size() == 0 && happyBack.size() == 0 && newHappyGive.size() == 0) {
            throw new Failure(400, "暂无任何的修改记录");
        }
        JsonObject bpErrors = checkProducts(parentNo, bpList);
        JsonObject activityErrors = checkActivities(parentNo, "happyBack", happyBack);
        for (java.util.Map.Entry<String, JsonElement> e : checkActivities(parentNo, "newHappyGive", newHappyGive).entrySet()) {
            activityErrors.add(e.getKey(), e.getValue());
        }
        if (bpErrors.size() > 0 || activityErrors.size() > 0) {
            return checkFailed(null, bpErrors, activityErrors);
        }
        for (JsonElement e : bpList) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject mine = product(agentNo, Store.str(sent, "bpId"));
            if (mine == null) continue;
            for (JsonElement s : sent.getAsJsonArray("agentShare")) {
                JsonObject share = share(mine, Store.str(s.getAsJsonObject(), "id"));
                if (share == null) continue;
                share.addProperty("cost", Store.str(s.getAsJsonObject(), "cost"));
                share.addProperty("share", Store.str(s.getAsJsonObject(), "share"));
            }
        }
        storeActivities(agentNo, "happyBack", happyBack);
        storeActivities(agentNo, "newHappyGive", newHappyGive);
        agent.addProperty("toBeSetStatus", "0");
        return ok("修改成功");
    }

    // ---- add a sub-agent

    private JsonObject detailAdd(Call call) {
        String agentNo = Store.str(call.agent(), "agentNo");
        JsonArray bpListParent = new JsonArray();
        for (JsonObject p : products(agentNo)) {
            JsonObject row = p.deepCopy();
            row.addProperty("bpId", Store.str(p, "bpId"));
            bpListParent.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("bpListParent", bpListParent);
        data.add("happyBackParent", ownActivities(agentNo, "happyBack"));
        data.add("newHappyGiveParent", ownActivities(agentNo, "newHappyGive"));
        return ok(data);
    }

    private JsonObject checkBase(Call call) {
        call.agent();
        String error = baseError(object(call, "agentInfo"));
        if (error != null) throw new Failure(400, error);
        return ok("校验通过");
    }

    private JsonObject checkCard(Call call) {
        call.agent();
        String error = cardError(object(call, "accountCard"));
        if (error != null) throw new Failure(400, error);
        return ok("校验通过");
    }

    private JsonObject checkAdd(Call call) {
        JsonObject bpErrors = checkProducts(Store.str(call.agent(), "agentNo"), list(call, "bpList"));
        return bpErrors.size() > 0 ? checkFailed(null, bpErrors, null) : ok("校验通过");
    }

    private JsonObject add(Call call) {
        JsonObject me = call.agent();
        String parentNo = Store.str(me, "agentNo");
        JsonObject info = object(call, "agentInfo");
        JsonObject card = object(call, "accountCard");
        JsonArray bpList = list(call, "bpList");
        JsonArray happyBack = list(call, "happyBack");
        JsonArray newHappyGive = list(call, "newHappyGive");
        String error = baseError(info);
        if (error == null) error = cardError(card);
        if (error == null && bpList.size() == 0) error = "请勾选业务产品";
        JsonObject bpErrors = checkProducts(parentNo, bpList);
        JsonObject activityErrors = checkActivities(parentNo, "happyBack", happyBack);
        for (java.util.Map.Entry<String, JsonElement> e : checkActivities(parentNo, "newHappyGive", newHappyGive).entrySet()) {
            activityErrors.add(e.getKey(), e.getValue());
        }
        if (error != null || bpErrors.size() > 0 || activityErrors.size() > 0) {
            return checkFailed(error, bpErrors, activityErrors);
        }
        JsonObject agent = store.newSubAgent(me, Store.str(info, "agentName"), Store.str(info, "mobilephone"));
        String agentNo = Store.str(agent, "agentNo");
        for (String f : new String[]{"province", "city", "area", "address", "email", "saleName"}) {
            agent.addProperty(f, Store.str(info, f));
        }
        store.insert("agents", agent);
        JsonObject bankCard = new JsonObject();
        bankCard.addProperty("id", "C" + agentNo);
        bankCard.addProperty("agentNo", agentNo);
        for (String f : new String[]{"accountName", "accountNo", "accountType", "bankName", "cnapsNo", "idCardNo"}) {
            bankCard.addProperty(f, Store.str(card, f));
        }
        bankCard.addProperty("status", "1");
        bankCard.addProperty("selected", true);
        store.insert("bankCards", bankCard);
        for (JsonElement e : bpList) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject parent = product(parentNo, Store.str(sent, "bpId"));
            if (parent == null) continue;
            JsonObject row = parent.deepCopy();
            row.addProperty("agentNo", agentNo);
            for (JsonElement s : row.getAsJsonArray("agentShare")) {
                JsonObject given = share(sent, Store.str(s.getAsJsonObject(), "id"));
                if (given == null) continue;
                s.getAsJsonObject().addProperty("cost", Store.str(given, "cost"));
                s.getAsJsonObject().addProperty("share", Store.str(given, "share"));
            }
            store.insert("agentProducts", row);
        }
        addActivities(parentNo, agentNo, "happyBack", happyBack);
        addActivities(parentNo, agentNo, "newHappyGive", newHappyGive);
        return ok("新增代理商成功，代理商编号" + agentNo);
    }

    // ---- the rules

    private String baseError(JsonObject info) {
        String name = Store.str(info, "agentName").trim();
        String phone = Store.str(info, "mobilephone").trim();
        if (name.isEmpty()) return "请输入代理商名称";
        if (!phone.matches("1\\d{10}")) return "请输入正确的手机号码";
        if (store.find("agents", "mobilephone", phone) != null) return "该手机号码已注册代理商";
        return null;
    }

    private static String cardError(JsonObject card) {
        if (Store.str(card, "accountName").trim().isEmpty()) return "请输入开户名";
        if (!Store.str(card, "accountNo").replace(" ", "").matches("\\d{12,19}")) return "请输入正确的结算卡号";
        if (Store.str(card, "bankName").trim().isEmpty()) return "请选择开户银行";
        return null;
    }

    /** bpErrorMap of the rows of bpList, by agentShare id, against the parent's rows. */
    private JsonObject checkProducts(String parentNo, JsonArray bpList) {
        JsonObject errors = new JsonObject();
        for (JsonElement e : bpList) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject parent = product(parentNo, Store.str(sent, "bpId"));
            JsonArray shares = sent.getAsJsonArray("agentShare");
            if (shares == null) continue;
            for (JsonElement s : shares) {
                JsonObject share = s.getAsJsonObject();
                String id = Store.str(share, "id");
                JsonObject parentShare = share(parent, id);
                BigDecimal cost = amount(share, "cost");
                BigDecimal value = amount(share, "share");
                String msg = null;
                if (parentShare == null) {
                    msg = "上级未开通该产品";
                } else if (cost == null || cost.compareTo(amount(parentShare, "cost")) < 0) {
                    msg = "结算价不能低于" + Store.str(parentShare, "cost");
                } else if (value == null || value.signum() < 0 || value.compareTo(amount(parentShare, "share")) > 0) {
                    msg = "分润比例需在0到" + Store.str(parentShare, "share") + "之间";
                }
                if (msg != null) errors.add(id, tip(msg));
            }
        }
        return errors;
    }

    /** activityErrorMap of the rows sent, by activityTypeNo, against the parent's rows. */
    private JsonObject checkActivities(String parentNo, String kind, JsonArray sent) {
        JsonObject errors = new JsonObject();
        for (JsonElement e : sent) {
            JsonObject row = e.getAsJsonObject();
            String typeNo = Store.str(row, "activityTypeNo");
            JsonObject parent = activity(parentNo, kind, typeNo);
            JsonObject error = new JsonObject();
            if (parent == null) {
                error.add("cashBack", tip("上级未开通该活动"));
            } else {
                if (over(row, parent, "cashBackAmount")) error.add("cashBack", tip("返现金额不能高于" + Store.str(parent, "cashBackAmount")));
                if (over(row, parent, "fullPrizeAmount")) error.add("fullPrize", tip("满返金额不能高于" + Store.str(parent, "fullPrizeAmount")));
                if (over(row, parent, "notFullDeductAmount")) error.add("notFull", tip("不满扣金额不能高于" + Store.str(parent, "notFullDeductAmount")));
            }
            if (error.size() > 0) errors.add(typeNo, error);
        }
        return errors;
    }

    private static boolean over(JsonObject row, JsonObject parent, String field) {
        BigDecimal value = amount(row, field);
        BigDecimal limit = amount(parent, field);
        return value != null && limit != null && (value.signum() < 0 || value.compareTo(limit) > 0);
    }

    private static JsonObject checkFailed(String message, JsonObject bpErrors, JsonObject activityErrors) {
        JsonObject answer = fail(400, message != null ? message : "设置有误，请按提示修改");
        JsonObject data = new JsonObject();
        if (message != null) data.add("errorMap", tip(message));
        if (bpErrors != null && bpErrors.size() > 0) data.add("bpErrorMap", bpErrors);
        if (activityErrors != null && activityErrors.size() > 0) data.add("activityErrorMap", activityErrors);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject tip(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return o;
    }

    // ---- the store's rows

    private List<JsonObject> products(String agentNo) {
        return store.where("agentProducts", p -> agentNo.equals(Store.str(p, "agentNo")));
    }

    private JsonObject product(String agentNo, String bpId) {
        for (JsonObject p : products(agentNo)) {
            if (Store.str(p, "bpId").equals(bpId)) return p;
        }
        return null;
    }

    private static JsonObject share(JsonObject product, String id) {
        if (product == null || !product.has("agentShare")) return null;
        for (JsonElement e : product.getAsJsonArray("agentShare")) {
            if (id.equals(Store.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject activity(String agentNo, String kind, String typeNo) {
        for (JsonObject a : store.where("agentActivities", a -> agentNo.equals(Store.str(a, "agentNo")) && kind.equals(Store.str(a, "kind")))) {
            if (typeNo.equals(Store.str(a, "activityTypeNo"))) return a;
        }
        return null;
    }

    /** An agent's activities of a kind, each with its parent's values as parentValue. */
    private JsonArray activities(String agentNo, String parentNo, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject a : store.where("agentActivities", a -> agentNo.equals(Store.str(a, "agentNo")) && kind.equals(Store.str(a, "kind")))) {
            JsonObject parent = activity(parentNo, kind, Store.str(a, "activityTypeNo"));
            JsonObject row = a.deepCopy();
            row.add("parentValue", values(parent == null ? a : parent));
            out.add(row);
        }
        return out;
    }

    /** The signed-in agent's activities of a kind, its own values as parentValue (the add flow). */
    private JsonArray ownActivities(String agentNo, String kind) {
        return activities(agentNo, agentNo, kind);
    }

    private static JsonObject values(JsonObject a) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"cashBackAmount", "deductionAmount", "fourRewardAmount", "fullPrizeAmount", "notFullDeductAmount",
                "oneRewardAmount", "rewardRate", "taxRate", "threeRewardAmount", "twoRewardAmount"}) {
            v.add(f, a.get(f));
        }
        return v;
    }

    private static final String[] ACTIVITY_VALUES = {"cashBackAmount", "taxRate", "fullPrizeAmount", "rewardRate", "notFullDeductAmount",
            "oneRewardAmount", "twoRewardAmount", "threeRewardAmount", "fourRewardAmount", "deductionAmount"};

    private void storeActivities(String agentNo, String kind, JsonArray sent) {
        for (JsonElement e : sent) {
            JsonObject row = e.getAsJsonObject();
            JsonObject mine = activity(agentNo, kind, Store.str(row, "activityTypeNo"));
            if (mine == null) continue;
            for (String f : ACTIVITY_VALUES) {
                if (row.has(f) && !row.get(f).isJsonNull()) mine.addProperty(f, Store.str(row, f));
            }
        }
    }

    private void addActivities(String parentNo, String agentNo, String kind, JsonArray sent) {
        for (JsonElement e : sent) {
            JsonObject row = e.getAsJsonObject();
            JsonObject parent = activity(parentNo, kind, Store.str(row, "activityTypeNo"));
            if (parent == null) continue;
            JsonObject mine = parent.deepCopy();
            mine.addProperty("agentNo", agentNo);
            mine.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.insert("agentActivities", mine);
            storeActivities(agentNo, kind, single(row));
        }
    }

    private static JsonArray single(JsonObject row) {
        JsonArray a = new JsonArray();
        a.add(row);
        return a;
    }

    /** A parameter holding a JSON list, sent as a string (the screens serialize it first) or as a list. */
    private static JsonArray list(Call call, String key) {
        JsonElement e = call.params().get(key);
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (e.isJsonArray()) return e.getAsJsonArray();
        String text = e.getAsString().trim();
        if (text.isEmpty()) return new JsonArray();
        JsonElement parsed = JsonParser.parseString(text);
        return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
    }

    /** A parameter holding a JSON object, sent as a string or as an object. */
    private static JsonObject object(Call call, String key) {
        JsonElement e = call.params().get(key);
        if (e == null || e.isJsonNull()) return new JsonObject();
        if (e.isJsonObject()) return e.getAsJsonObject();
        String text = e.getAsString().trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement parsed = JsonParser.parseString(text);
        return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    private static BigDecimal amount(JsonObject row, String field) {
        try {
            String v = Store.str(row, field).replace(",", "").trim();
            return v.isEmpty() ? null : new BigDecimal(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
