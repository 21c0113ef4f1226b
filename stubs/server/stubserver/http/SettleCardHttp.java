package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * settleCard/... the signed-in agent's settlement cards ("bankCards": id, agentNo, accountName,
 * accountNo, accountType, bankCode, bankName, status, selected - the default card) and withdrawals.
 * <ul>
 * <li>POST getBankInfoList (BankInfoListModel): the banks ("banks": bankCode, bankName, logo,
 * backgroundImg) as {bankInfoList: [...]}.</li>
 * <li>POST getSettlementCardList (MyCardListModel): the agent's cards, status "1" for the default.</li>
 * <li>POST defaultSettleCard (SetDefaultCardModel): cardId becomes the only default card.</li>
 * <li>POST removeSettleCard (UnbindNewSettleCardModel): cardId is unbound; the default card stays.</li>
 * <li>POST queryWithdrawRecordList/%s/%s (WithdrawRecordListModel): page pageNo of pageSize of the
 * agent's "withdrawRecords", newest first, filtered by cardId, settleStatus and
 * createTimeStart..createTimeEnd; data {total, list}.</li>
 * <li>POST canSaveSettleCard (CheckBindCardModel): a card may be added once the agent has a safe
 * phone and a fund password.</li>
 * <li>GET checkAgentIdCardImageInfo (SettleCardCheckAgentIdCardImageModel): whether the agent's ID
 * card photos are on file (agents.idCardHead), data {uploaded: "true"/"false"}; with no message
 * when they are not, so the withdraw screens ask for them in their own words.</li>
 * <li>POST saveAgentSettleCard (BindNewSettleCardModel): the form of BindNewSettleCardAct. The
 * verifyCode must be the latest SAVE_SETTLE_CARD code sent to the agent's safe phone, the card
 * not yet bound by the agent; the card is added (the default one when it is the agent's first),
 * its bank code from the banks by name, and the ID photo names sent are kept on the agent.</li>
 * </ul>
 */
public class SettleCardHttp extends HttpGroup {

    @Override
    public String group() {
        return "settleCard";
    }

    @Override
    protected void routes() {
        on("getBankInfoList", this::getBankInfoList);
        on("getSettlementCardList", this::getSettlementCardList);
        on("defaultSettleCard", this::defaultSettleCard);
        on("removeSettleCard", this::removeSettleCard);
        on("queryWithdrawRecordList", this::queryWithdrawRecordList);
        on("canSaveSettleCard", this::canSaveSettleCard);
        on("checkAgentIdCardImageInfo", this::checkAgentIdCardImageInfo);
        on("saveAgentSettleCard", this::saveAgentSettleCard);
    }

    private JsonObject canSaveSettleCard(Call call) {
        JsonObject agent = call.agent();
        if (Store.str(agent, "safePhone").isEmpty()) throw new Failure(400, "请先设置安全手机");
        if (!Store.bool(agent, "safePassword")) throw new Failure(400, "请先设置资金密码");
        return ok("1");
    }

    private JsonObject checkAgentIdCardImageInfo(Call call) {
        JsonObject agent = call.agent();
        JsonObject data = new JsonObject();
        data.addProperty("uploaded", Store.str(agent, "idCardHead").isEmpty() ? "false" : "true");
        JsonObject answer = ok(data);
        if (Store.str(agent, "idCardHead").isEmpty()) answer.addProperty("message", "");
        return answer;
    }

    private JsonObject saveAgentSettleCard(Call call) {
        JsonObject agent = call.agent();
        String agentNo = Store.str(agent, "agentNo");
        String accountType = call.required("accountType", "请选择账户类型");
        String accountName = call.required("accountName", "请输入开户名称");
        String accountNo = call.required("accountNo", "请输入银行卡号");
        String bankName = call.required("bankName", "请输入开户银行全称");
        String verifyCode = call.required("verifyCode", "请输入安全手机验证码");
        String sent = "";
        for (JsonObject r : store.where("smsCodes", c -> Store.str(agent, "safePhone").equals(Store.str(c, "mobileNo"))
                && "SAVE_SETTLE_CARD".equals(Store.str(c, "templateCode")))) {
            sent = Store.str(r, "code");
        }
        if (sent.isEmpty() || !sent.equals(verifyCode)) throw new Failure(400, "短信验证码错误");
        if (cards(agentNo).stream().anyMatch(c -> accountNo.equals(Store.str(c, "accountNo")))) {
            throw new Failure(400, "该银行卡已绑定");
        }
        JsonObject bank = store.find("banks", "bankName", bankName);
        JsonObject card = new JsonObject();
        card.addProperty("id", "C" + System.nanoTime());
        card.addProperty("agentNo", agentNo);
        card.addProperty("accountName", accountName);
        card.addProperty("accountNo", accountNo);
        card.addProperty("accountType", accountType);
        card.addProperty("bankCode", bank == null ? "" : Store.str(bank, "bankCode"));
        card.addProperty("bankName", bankName);
        card.addProperty("subBank", call.param("subBank"));
        card.addProperty("cnapsNo", call.param("cnapsNo"));
        card.addProperty("accountProvince", call.param("accountProvince"));
        card.addProperty("accountCity", call.param("accountCity"));
        card.addProperty("status", "1");
        card.addProperty("selected", cards(agentNo).isEmpty());
        store.insert("bankCards", card);
        if (!call.param("idCardHead").isEmpty()) {
            agent.addProperty("idCardHead", call.param("idCardHead"));
            agent.addProperty("idCardCountry", call.param("idCardCountry"));
        }
        return ok("绑定成功");
    }

    private JsonObject getBankInfoList(Call call) {
        JsonArray banks = new JsonArray();
        for (JsonObject b : store.rows("banks")) {
            JsonObject bank = b.deepCopy();
            for (String key : new String[]{"logo", "backgroundImg"}) bank.addProperty(key, StubServer.url(Store.str(b, key)));
            banks.add(bank);
        }
        JsonObject data = new JsonObject();
        data.add("bankInfoList", banks);
        return ok(data);
    }

    private List<JsonObject> cards(String agentNo) {
        return store.where("bankCards", c -> agentNo.equals(Store.str(c, "agentNo")));
    }

    private JsonObject getSettlementCardList(Call call) {
        String agentNo = Store.str(call.agent(), "agentNo");
        JsonArray list = new JsonArray();
        for (JsonObject c : cards(agentNo)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.str(c, "id"));
            item.addProperty("bank_name", Store.str(c, "bankName"));
            item.addProperty("bank_code", Store.str(c, "bankCode"));
            item.addProperty("account_name", Store.str(c, "accountName"));
            item.addProperty("account_no", Store.str(c, "accountNo"));
            item.addProperty("account_type", Store.str(c, "accountType"));
            item.addProperty("status", Store.bool(c, "selected") ? "1" : "0");
            list.add(item);
        }
        return ok(list);
    }

    private JsonObject card(Call call) {
        String agentNo = Store.str(call.agent(), "agentNo");
        String cardId = call.required("cardId", "请选择银行卡");
        JsonObject card = store.find("bankCards", "id", cardId);
        if (card == null || !agentNo.equals(Store.str(card, "agentNo"))) throw new Failure(404, "银行卡不存在");
        return card;
    }

    private JsonObject defaultSettleCard(Call call) {
        JsonObject card = card(call);
        for (JsonObject c : cards(Store.str(card, "agentNo"))) c.addProperty("selected", c == card);
        return ok("设置成功");
    }

    private JsonObject removeSettleCard(Call call) {
        JsonObject card = card(call);
        if (Store.bool(card, "selected")) throw new Failure(400, "默认结算卡不能解绑");
        store.delete("bankCards", card);
        JsonObject o = ok("");
        o.addProperty("message", "解绑成功");
        return o;
    }

    private JsonObject queryWithdrawRecordList(Call call) {
        String agentNo = Store.str(call.agent(), "agentNo");
        int pageNo = parse(call.pathArg(0), 1);
        int pageSize = parse(call.pathArg(1), 10);
        String cardId = call.param("cardId");
        JsonObject card = cardId.isEmpty() ? null : store.find("bankCards", "id", cardId);
        String status = call.param("settleStatus");
        String from = call.param("createTimeStart");
        String to = call.param("createTimeEnd");
        List<JsonObject> rows = new ArrayList<>(store.where("withdrawRecords", r -> agentNo.equals(Store.str(r, "agentNo"))
                && (card == null || Store.str(card, "accountNo").equals(Store.str(r, "settle_account_no")))
                && (status.isEmpty() || status.equals(Store.str(r, "settle_status")))
                && (from.isEmpty() || Store.str(r, "create_time").compareTo(from) >= 0)
                && (to.isEmpty() || Store.str(r, "create_time").compareTo(to) <= 0)));
        rows.sort((a, b) -> Store.str(b, "create_time").compareTo(Store.str(a, "create_time")));
        JsonArray list = new JsonArray();
        for (JsonObject r : Store.page(rows, pageNo, pageSize)) list.add(r);
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("list", list);
        return ok(data);
    }

    private static int parse(String s, int d) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return d;
        }
    }
}
