/*
 * Serves the merchant screens from the store's merchants, trades, terminals and businessProducts
 * rows. Access follows store.team of the signed-in agent: merchant() loads a merchant and refuses
 * one outside that team, and listMerchantInfo checks the requested agentNo against the same set.
 * Trade figures come from sum() over trades(), which keeps a merchant's trades with status "1"
 * whose transTime starts with a prefix. That prefix is a "yyyy-MM" month or a "yyyy-MM-dd" day cut
 * from LocalDate.toString(), or "" for all time. replaceBusinessProduct changes bpId on the stored
 * merchant object itself.
 */
package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.Store;

/**
 * merchant/... (mvp/model/merchant):
 * <ul>
 * <li>GET queryMerchantParams (QueryMerchantParamsModel): the merchant filter options the store
 * holds in settings.merchantParams (hlfActive, mbpStatus, riskStatus, searchTypes, sortTypes,
 * activityMerchantTypes, lists of key/value/description); the keys are the values of the
 * merchants' fields of the same name (activityType for activityMerchantTypes).</li>
 * <li>POST listMerchantInfo/{page}/{size} (ListMerchantInfoModel): the merchants of the signed-in
 * agent's team (or of agentNo's team when the filter names a sub-agent), filtered by queryScope
 * (activityType; "ALL" or "" is every one), hlfActive, riskStatus, merchantStatus (status),
 * theOpenBpId (bpId), searchKeywork (in name, number or phone), start/endCreateTime; sorted by
 * sortType (CUR_MONTH_TRANS_DESC by this month's trade amount, else newest first); searchType
 * QUALITY keeps the merchants with trades this month. transMoney is the sum of the merchant's
 * successful trades this month; directMerchant is whether the signed-in agent signed it.</li>
 * <li>GET getMerchantDetails/{merchantNo} (GetMerchantDetailsModel): the merchant, its trade sums
 * (this month and all time), the daily sums of the last seven days and the monthly sums of the
 * last six months, its business product and terminals.</li>
 * <li>GET listCanReplaceBpInfo/{merchantNo}: the merchant's product with the products it may move
 * to (businessProducts.canReplace).</li>
 * <li>POST replaceBusinessProduct (merchantNo, bpId, newBpId): moves the merchant to newBpId.</li>
 * <li>POST listBusinessProduct (agentNo): the products the agent's merchants are on.</li>
 * </ul>
 * All need a signed-in user.
 */
public class MerchantHttp extends HttpGroup {

    @Override
    public String group() {
        return "merchant";
    }

    @Override
    protected void routes() {
        on("queryMerchantParams", this::queryMerchantParams);
        on("listMerchantInfo", this::listMerchantInfo);
        on("getMerchantDetails", this::getMerchantDetails);
        on("listCanReplaceBpInfo", this::listCanReplaceBpInfo);
        on("replaceBusinessProduct", this::replaceBusinessProduct);
        on("listBusinessProduct", this::listBusinessProduct);
    }

    private JsonObject queryMerchantParams(Call call) {
        call.agent();
        return ok(store.setting("merchantParams").getAsJsonObject().deepCopy());
    }

    private JsonObject listMerchantInfo(Call call) {
        JsonObject agent = call.agent();
        String me = Store.str(agent, "agentNo");
        String agentNo = call.param("agentNo").isEmpty() ? me : call.param("agentNo");
        Set<String> team = store.team(agentNo).stream().map(a -> Store.str(a, "agentNo")).collect(Collectors.toSet());
        if (!store.team(me).stream().map(a -> Store.str(a, "agentNo")).collect(Collectors.toSet()).contains(agentNo)) {
            throw new Failure(403, "无权查看该代理商的商户");
        }
        String scope = call.param("queryScope");
        String keyword = call.param("searchKeywork");
        String month = LocalDate.now().toString().substring(0, 7);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.where("merchants", m -> team.contains(Store.str(m, "agentNo")))) {
            if (!scope.isEmpty() && !"ALL".equals(scope) && !scope.equals(Store.str(m, "activityType"))) continue;
            if (!matches(call, m, "hlfActive", "hlfActive") || !matches(call, m, "riskStatus", "riskStatus")
                    || !matches(call, m, "merchantStatus", "status") || !matches(call, m, "theOpenBpId", "bpId")) continue;
            if (!keyword.isEmpty() && !(Store.str(m, "merchantName").contains(keyword)
                    || Store.str(m, "merchantNo").contains(keyword) || Store.str(m, "mobilephone").contains(keyword))) continue;
            String created = Store.str(m, "createTime");
            if (!call.param("startCreateTime").isEmpty() && created.compareTo(call.param("startCreateTime")) < 0) continue;
            if (!call.param("endCreateTime").isEmpty() && created.substring(0, 10).compareTo(call.param("endCreateTime")) > 0) continue;
            BigDecimal monthMoney = sum(Store.str(m, "merchantNo"), month);
            if ("QUALITY".equals(call.param("searchType")) && monthMoney.signum() <= 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("merchantNo", Store.str(m, "merchantNo"));
            row.addProperty("merchantName", Store.str(m, "merchantName"));
            row.addProperty("mobilePhone", Store.str(m, "mobilephone"));
            row.addProperty("transMoney", monthMoney.toPlainString());
            row.addProperty("directMerchant", me.equals(Store.str(m, "agentNo")));
            row.addProperty("createTime", created);
            rows.add(row);
        }
        if ("CUR_MONTH_TRANS_DESC".equals(call.param("sortType"))) {
            rows.sort(Comparator.comparing((JsonObject r) -> new BigDecimal(Store.str(r, "transMoney"))).reversed());
        } else {
            rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "createTime")).reversed());
        }
        int pageNo = parse(call.pathArg(0), 1);
        int pageSize = parse(call.pathArg(1), 10);
        return page(Store.page(rows, pageNo, pageSize), rows.size());
    }

    private static boolean matches(Call call, JsonObject row, String param, String field) {
        String want = call.param(param);
        return want.isEmpty() || want.equals(Store.str(row, field));
    }

    private static int parse(String s, int d) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return d;
        }
    }

    /** The sum of the merchant's successful trades whose time starts with prefix ("" is all). */
    private BigDecimal sum(String merchantNo, String prefix) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject t : trades(merchantNo, prefix)) total = total.add(new BigDecimal(Store.str(t, "amount")));
        return total;
    }

    private List<JsonObject> trades(String merchantNo, String prefix) {
        return store.where("trades", t -> merchantNo.equals(Store.str(t, "merchantNo"))
                && "1".equals(Store.str(t, "status")) && Store.str(t, "transTime").startsWith(prefix));
    }

    private JsonObject merchant(Call call, String merchantNo) {
        if (merchantNo.isEmpty()) throw new Failure(400, "商户编号为空");
        JsonObject m = store.find("merchants", "merchantNo", merchantNo);
        if (m == null) throw new Failure(404, "商户不存在");
        Set<String> team = store.team(Store.str(call.agent(), "agentNo")).stream().map(a -> Store.str(a, "agentNo")).collect(Collectors.toSet());
        if (!team.contains(Store.str(m, "agentNo"))) throw new Failure(403, "无权查看该商户");
        return m;
    }

    private JsonObject getMerchantDetails(Call call) {
        JsonObject m = merchant(call, call.pathArg(0));
        String no = Store.str(m, "merchantNo");
        JsonObject d = new JsonObject();
        d.addProperty("directMerchant", Store.str(call.agent(), "agentNo").equals(Store.str(m, "agentNo")));
        d.addProperty("openAgentUpdateBpSwitch", true);
        JsonObject info = new JsonObject();
        info.addProperty("merchantNo", no);
        info.addProperty("merchantName", Store.str(m, "merchantName"));
        info.addProperty("mobilephone", Store.str(m, "mobilephone"));
        info.addProperty("status", Store.str(m, "status"));
        info.addProperty("statusZh", "1".equals(Store.str(m, "status")) ? "正常" : "关闭");
        info.addProperty("hlfActive", Store.str(m, "hlfActive"));
        info.addProperty("agentName", Store.str(store.agent(Store.str(m, "agentNo")), "agentName"));
        d.add("merchantInfo", info);
        String month = LocalDate.now().toString().substring(0, 7);
        d.addProperty("currentTransMoney", sum(no, month).toPlainString());
        d.addProperty("currentTransTotal", String.valueOf(trades(no, month).size()));
        d.addProperty("allTransMoney", sum(no, "").toPlainString());
        d.addProperty("allTransTotal", String.valueOf(trades(no, "").size()));
        JsonArray week = new JsonArray();
        for (int i = 6; i >= 0; i--) week.add(trend(no, LocalDate.now().minusDays(i).toString()));
        d.add("sevenDayDatas", week);
        JsonArray half = new JsonArray();
        for (int i = 5; i >= 0; i--) half.add(trend(no, LocalDate.now().minusMonths(i).toString().substring(0, 7)));
        d.add("halfYearDatas", half);
        d.add("activityDataDetails", new JsonArray());
        d.addProperty("invalidTotalAmount", "0");
        JsonArray bps = new JsonArray();
        JsonObject bp = store.find("businessProducts", "bpId", Store.str(m, "bpId"));
        if (bp != null) {
            JsonObject b = new JsonObject();
            b.addProperty("bpId", Store.str(bp, "bpId"));
            b.addProperty("bpName", Store.str(bp, "bpName"));
            b.addProperty("bpStatus", Store.str(m, "mbpStatus"));
            b.addProperty("transAmount", sum(no, "").toPlainString());
            bps.add(b);
        }
        d.add("bpDatas", bps);
        JsonArray hardwares = new JsonArray();
        for (JsonObject t : store.where("terminals", t -> no.equals(Store.str(t, "merchantNo")))) {
            JsonObject h = new JsonObject();
            h.addProperty("key", Store.str(t, "sn"));
            h.addProperty("value", Store.str(t, "typeName"));
            h.addProperty("description", Store.str(t, "bindTime"));
            hardwares.add(h);
        }
        d.add("hardwares", hardwares);
        return ok(d);
    }

    private JsonObject trend(String merchantNo, String prefix) {
        JsonObject o = new JsonObject();
        o.addProperty("key", prefix);
        o.addProperty("value", sum(merchantNo, prefix).toPlainString());
        return o;
    }

    private JsonObject listCanReplaceBpInfo(Call call) {
        JsonObject m = merchant(call, call.pathArg(0));
        JsonArray list = new JsonArray();
        JsonObject bp = store.find("businessProducts", "bpId", Store.str(m, "bpId"));
        if (bp != null) {
            JsonObject row = new JsonObject();
            row.addProperty("bpId", Store.str(bp, "bpId"));
            row.addProperty("bpName", Store.str(bp, "bpName"));
            JsonArray can = new JsonArray();
            if (bp.has("canReplace")) {
                bp.getAsJsonArray("canReplace").forEach(id -> {
                    JsonObject other = store.find("businessProducts", "bpId", id.getAsString());
                    if (other == null) return;
                    JsonObject c = new JsonObject();
                    c.addProperty("bpId", Store.str(other, "bpId"));
                    c.addProperty("bpName", Store.str(other, "bpName"));
                    can.add(c);
                });
            }
            row.add("canReplaceBpList", can);
            list.add(row);
        }
        return ok(list);
    }

    private JsonObject replaceBusinessProduct(Call call) {
        JsonObject m = merchant(call, call.param("merchantNo"));
        String bpId = call.required("bpId", "请选择当前使用的业务产品");
        String newBpId = call.required("newBpId", "请选择更改的业务产品");
        if (!bpId.equals(Store.str(m, "bpId"))) throw new Failure(400, "商户当前不在该业务产品");
        JsonObject bp = store.find("businessProducts", "bpId", bpId);
        boolean allowed = false;
        if (bp != null && bp.has("canReplace")) {
            for (com.google.gson.JsonElement e : bp.getAsJsonArray("canReplace")) allowed |= newBpId.equals(e.getAsString());
        }
        if (!allowed) throw new Failure(400, "不能更改为该业务产品");
        m.addProperty("bpId", newBpId);
        return ok("更改业务产品成功");
    }

    private JsonObject listBusinessProduct(Call call) {
        String agentNo = call.param("agentNo").isEmpty() ? Store.str(call.agent(), "agentNo") : call.param("agentNo");
        Set<String> team = store.team(agentNo).stream().map(a -> Store.str(a, "agentNo")).collect(Collectors.toSet());
        Set<String> ids = store.where("merchants", m -> team.contains(Store.str(m, "agentNo"))).stream()
                .map(m -> Store.str(m, "bpId")).collect(Collectors.toSet());
        JsonArray list = new JsonArray();
        for (JsonObject bp : store.rows("businessProducts")) {
            if (!ids.contains(Store.str(bp, "bpId"))) continue;
            JsonObject p = new JsonObject();
            p.addProperty("bpId", Store.str(bp, "bpId"));
            p.addProperty("bpName", Store.str(bp, "bpName"));
            list.add(p);
        }
        return ok(list);
    }
}
