package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Store;

/**
 * profit/... the withdraw side of the signed-in agent's accounts (select_type "1" profit,
 * "2" activity subsidy, "3" adjustment; rows of "balances").
 * <ul>
 * <li>POST getOtherBalance/%s (GetOtherBlanceModel): the adjustment account of the agent:
 * adjust_account its balance, adjust_account_content the title (settings.withdraw.adjustTitle),
 * adjust_account_isShow "1" when the agent has one.</li>
 * <li>POST getWithdrawFunctionSwitch/%s (GetWithdrawFunctionSwitchModel): withdrawSwitch "1"
 * while settings.withdraw.enabled, else "0" with msg settings.withdraw.closedMessage.</li>
 * <li>POST getFunctionSwitch (GetFunctionSwitchModel): success while settings.withdraw.enabled,
 * else the closed message.</li>
 * <li>POST getProfitPubData (GetProfitPubDataModel): select_type's balance, frozen and retained
 * amounts and the fee terms of settings.withdraw.</li>
 * <li>POST withdrawDeposit (WithdrawModel): cardId, select_type, password (encrypted as the app
 * encrypts it), money. The card must be
 * the agent's, the money above zero and within the available balance less the retained amount;
 * then the balance drops, a withdrawRecords row is added (status "2", in progress) and code 200.
 * An unsigned withdraw agreement (agreements, kind "withdraw") answers code 201 with it.</li>
 * <li>GET agreementSignList (AgreementSignListModel): the agreements the agent has signed.</li>
 * <li>POST signAgreement (WithdrawSignAgreementModel): the withdraw agreement signed by the agent.</li>
 * <li>GET saveCardImageInfo (ProfitSaveCardImageModel): cardId, selectType, idCardNo, idCardHead,
 * idCardCountry, validityDate from the withdraw screens' ID popup. Both photo names must be the
 * agent's uploads (upload/imageOcr); they are kept on the agent (idCardHead, idCardCountry, read by
 * settleCard/checkAgentIdCardImageInfo) with idCardValidityDate, so later withdrawals ask for none.</li>
 * </ul>
 */
public class ProfitHttp extends HttpGroup {

    @Override
    public String group() {
        return "profit";
    }

    @Override
    protected void routes() {
        on("getOtherBalance", this::getOtherBalance);
        on("getWithdrawFunctionSwitch", this::getWithdrawFunctionSwitch);
        on("getFunctionSwitch", this::getFunctionSwitch);
        on("getProfitPubData", this::getProfitPubData);
        on("withdrawDeposit", this::withdrawDeposit);
        on("agreementSignList", this::agreementSignList);
        on("signAgreement", this::signAgreement);
        on("saveCardImageInfo", this::saveCardImageInfo);
    }

    private JsonObject withdrawSettings() {
        JsonElement e = store.setting("withdraw");
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    private JsonObject balance(String agentNo, String selectType) {
        for (JsonObject row : store.where("balances", b -> agentNo.equals(Store.str(b, "agentNo")))) {
            if (selectType.equals(Store.str(row, "selectType"))) return row;
        }
        return null;
    }

    private static String agentNoOf(Call call) {
        String agentNo = call.pathArg(0);
        return agentNo.isEmpty() ? call.param("agentNo") : agentNo;
    }

    private JsonObject getOtherBalance(Call call) {
        String agentNo = agentNoOf(call);
        if (store.agent(agentNo) == null) throw new Failure(404, "代理商不存在");
        JsonObject row = balance(agentNo, "3");
        JsonObject data = new JsonObject();
        data.addProperty("adjust_account", row == null ? "0.00" : Store.str(row, "availableBalance"));
        data.addProperty("adjust_account_content", Store.str(withdrawSettings(), "adjustTitle"));
        data.addProperty("adjust_account_isShow", row == null ? "0" : "1");
        return ok(data);
    }

    private JsonObject getWithdrawFunctionSwitch(Call call) {
        if (store.agent(agentNoOf(call)) == null) throw new Failure(404, "代理商不存在");
        JsonObject settings = withdrawSettings();
        boolean open = Store.bool(settings, "enabled");
        JsonObject data = new JsonObject();
        data.addProperty("withdrawSwitch", open ? "1" : "0");
        data.addProperty("msg", open ? "" : Store.str(settings, "closedMessage"));
        return ok(data);
    }

    private JsonObject getFunctionSwitch(Call call) {
        call.agent();
        JsonObject settings = withdrawSettings();
        if (!Store.bool(settings, "enabled")) throw new Failure(400, Store.str(settings, "closedMessage"));
        return ok("1");
    }

    private JsonObject getProfitPubData(Call call) {
        JsonObject agent = call.agent();
        String selectType = call.required("select_type", "账户类型不能为空");
        JsonObject row = balance(Store.str(agent, "agentNo"), selectType);
        if (row == null) throw new Failure(404, "账户不存在");
        JsonObject settings = withdrawSettings();
        JsonObject data = new JsonObject();
        data.addProperty("available_balance", Store.str(row, "availableBalance"));
        data.addProperty("freeze_amount", Store.str(row, "freezeAmount"));
        data.addProperty("pre_freeze_amount", Store.str(row, "preFreezeAmount"));
        data.addProperty("retain_amount", Store.str(row, "retainAmount"));
        data.addProperty("default_status", Store.str(agent, "subsidyDefaultStatus"));
        JsonObject adjust = balance(Store.str(agent, "agentNo"), "3");
        data.addProperty("pre_adjust_account", adjust == null ? "0.00" : Store.str(adjust, "availableBalance"));
        data.addProperty("pre_adjust_account_isShow", adjust == null ? "0" : "1");
        for (String key : new String[]{"rate_type", "rate", "single_num_amount", "capping", "safe_line"}) {
            data.addProperty(key, Store.str(settings, key));
        }
        return ok(data);
    }

    private JsonObject unsignedWithdrawAgreement(String agentNo) {
        for (JsonObject g : store.where("agreements", a -> "withdraw".equals(Store.str(a, "kind")))) {
            if (!g.has("signedBy") || !g.getAsJsonArray("signedBy").toString().contains("\"" + agentNo + "\"")) return g;
        }
        return null;
    }

    private JsonObject withdrawDeposit(Call call) {
        JsonObject agent = call.agent();
        String agentNo = Store.str(agent, "agentNo");
        String cardId = call.required("cardId", "请选择提现银行卡");
        String selectType = call.required("select_type", "账户类型不能为空");
        String password = call.required("password", "请输入资金密码");
        String money = call.required("money", "请输入提现金额");
        if (!Store.bool(agent, "safePassword")) throw new Failure(400, "请先设置资金密码");
        if (!encryptedPassword(password)) throw new Failure(400, "资金密码错误");
        JsonObject card = store.find("bankCards", "id", cardId);
        if (card == null || !agentNo.equals(Store.str(card, "agentNo"))) throw new Failure(404, "银行卡不存在");
        JsonObject row = balance(agentNo, selectType);
        if (row == null) throw new Failure(404, "账户不存在");
        BigDecimal amount;
        try {
            amount = new BigDecimal(money);
        } catch (NumberFormatException e) {
            throw new Failure(400, "提现金额不正确");
        }
        BigDecimal available = new BigDecimal(Store.str(row, "availableBalance"));
        String retain = Store.str(row, "retainAmount");
        BigDecimal usable = available.subtract(retain.isEmpty() ? BigDecimal.ZERO : new BigDecimal(retain));
        if (amount.signum() <= 0) throw new Failure(400, "提现金额必须大于0");
        if (amount.compareTo(usable) > 0) throw new Failure(400, "可提现余额不足");
        JsonObject agreement = unsignedWithdrawAgreement(agentNo);
        if (agreement != null) {
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("code", 201);
            o.addProperty("message", "请先签署" + Store.str(agreement, "agreementName"));
            JsonObject data = new JsonObject();
            data.addProperty("agreementName", Store.str(agreement, "agreementName"));
            data.addProperty("agreementUrl", Store.str(agreement, "agreementUrl"));
            data.addProperty("acqName", Store.str(withdrawSettings(), "acqName"));
            o.add("data", data);
            return o;
        }
        row.addProperty("availableBalance", available.subtract(amount).setScale(2).toPlainString());
        JsonObject record = new JsonObject();
        record.addProperty("id", "W" + System.nanoTime());
        record.addProperty("agentNo", agentNo);
        record.addProperty("selectType", selectType);
        record.addProperty("bank_code", Store.str(card, "bankCode"));
        record.addProperty("settle_account_no", Store.str(card, "accountNo"));
        record.addProperty("settle_account_name", Store.str(card, "accountName"));
        record.addProperty("settle_amount", amount.setScale(2).toPlainString());
        record.addProperty("settle_status", "2");
        record.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.addProperty("reason", "");
        store.insert("withdrawRecords", record);
        JsonObject o = ok("");
        o.remove("data"); // WithdrawModel reads data as an object (the agreement of code 201)
        o.addProperty("message", "提现申请已提交");
        return o;
    }

    /**
     * Whether password is sent as the app sends a fund password: RSA-encrypted under its public
     * key (1024 bits) and Base64-encoded, one 128-byte block. Without the private key the stub
     * cannot compare the password itself.
     */
    private static boolean encryptedPassword(String password) {
        try {
            return java.util.Base64.getDecoder().decode(password).length == 128;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private JsonObject agreementSignList(Call call) {
        String agentNo = Store.str(call.agent(), "agentNo");
        JsonArray list = new JsonArray();
        for (JsonObject g : store.rows("agreements")) {
            if (g.has("signedBy") && g.getAsJsonArray("signedBy").toString().contains("\"" + agentNo + "\"")) {
                JsonObject item = new JsonObject();
                item.addProperty("agreementName", Store.str(g, "agreementName"));
                item.addProperty("agreementUrl", Store.str(g, "agreementUrl"));
                list.add(item);
            }
        }
        return ok(list);
    }

    private JsonObject signAgreement(Call call) {
        String agentNo = Store.str(call.agent(), "agentNo");
        JsonObject agreement = unsignedWithdrawAgreement(agentNo);
        if (agreement == null) return ok("协议已签署");
        if (!agreement.has("signedBy")) agreement.add("signedBy", new JsonArray());
        agreement.getAsJsonArray("signedBy").add(agentNo);
        return ok("签署成功");
    }

    private JsonObject saveCardImageInfo(Call call) {
        JsonObject agent = call.agent();
        String agentNo = Store.str(agent, "agentNo");
        String head = call.required("idCardHead", "请上传身份证人像面");
        String country = call.required("idCardCountry", "请上传身份证国徽面");
        for (String fileName : new String[]{head, country}) {
            JsonObject upload = store.find("uploads", "fileName", fileName);
            if (upload == null || !agentNo.equals(Store.str(upload, "agentNo"))) throw new Failure(404, "图片不存在: " + fileName);
        }
        agent.addProperty("idCardHead", head);
        agent.addProperty("idCardCountry", country);
        agent.addProperty("idCardValidityDate", call.param("validityDate"));
        JsonObject o = ok("");
        o.addProperty("message", "保存成功");
        return o;
    }
}
