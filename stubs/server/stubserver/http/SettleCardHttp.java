package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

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
    }

    private JsonObject getBankInfoList(Call call) {
        JsonArray banks = new JsonArray();
        for (JsonObject b : store.rows("banks")) banks.add(b);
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
