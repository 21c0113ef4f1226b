package stubserver.grpc;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import app.rpc.AgentRequest;
import app.rpc.CommonProto;
import app.rpc.TransApiGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * grpc.TransApiService, the trade query (activity/QueryResultActivity, TradeCollectActivity,
 * TradeDetailsActivity):
 * <ul>
 * <li>queryTransBySupper: the trades of the merchants of the agent the request's agentNode ends
 * with (else of the user whose phone loginPhone/userPhone names) and every agent below it,
 * filtered by merchantName (contained), phone (the merchant's), deviceName (the business product
 * DeviceTypeActivity picks, the merchant's bpId), cardType ("1"
 * 贷记卡, "2" 借记卡), tradeStatus (SUCCESS for status "1", FAILED otherwise), tradeStartTime/tradeEndTime (dates, inclusive) and
 * tradeMinMoney/tradeMaxMoney, and the merchant's entry date (createTime) within the last time
 * months or between intoStartTime and intoEndTime; sorted by sortType ("0" newest first, "1" oldest first, "2" largest
 * amount first, "3" smallest first) and paged by pageNo/pageSize.</li>
 * <li>queryTransAggregate: the same trades summed per agent (aggregateType "1") or per business
 * product ("2"), one ThreeTextItem a group (name, count, amount), paged by pageNo (10 a page).</li>
 * <li>queryTransAggregateSum: the count and amount of all those trades.</li>
 * <li>queryTransdetails: one trade by orderNo.</li>
 * </ul>
 * A bad request answers status.enabled false with the message in status.name.
 * <p>
 * getDayProfit (mvp/ui/fragment/me/FragmentManageCenter): the agent's profit
 * (rows of "profits": agentNo, date yyyy-MM-dd, amount) on the day of queryDate, or over all days
 * when queryDate is empty.
 * <p>
 * The old chart screens (activity/WeekTradeActivity, OneDayTradeDetailActivity, MyMerchantActivity):
 * getTrans, the agent's successful trades summed a day over the seven days ending on date (the
 * device's day); getDayTrans, that day's trades by transType (count, amount) and in all;
 * getProfit, the agent's profits a day over the seven days ending on the business day
 * (settings.dashboard.today); getEveryDayProfit, the rows of "productProfits" (agentNo, date,
 * productName, profit) of date. An unknown agent or a bad date answers status enabled false.
 */
public class TransApiService implements GrpcService, TransApiGrpc.TransApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return TransApiGrpc.bindService(this);
    }

    private static CommonProto.ResultStatus status(boolean ok, String message) {
        CommonProto.ResultStatus s = new CommonProto.ResultStatus();
        s.enabled = ok;
        s.name = message;
        return s;
    }

    /** The agent the request is for, or null. */
    private JsonObject agentOf(AgentRequest.TradeQueryRequest r) {
        String node = r.agentNode == null ? "" : r.agentNode;
        if (!node.isEmpty()) {
            String[] path = node.split("-");
            return store.agent(path[path.length - 1]);
        }
        for (String phone : new String[]{r.loginPhone, r.userPhone}) {
            JsonObject user = phone == null ? null : store.find("users", "userName", phone);
            if (user != null) return store.agent(Store.str(user, "agentNo"));
        }
        return null;
    }

    private static boolean has(String s) {
        return s != null && !s.isEmpty();
    }

    private List<JsonObject> trades(AgentRequest.TradeQueryRequest r) {
        JsonObject agent = agentOf(r);
        if (agent == null) return null;
        Set<String> team = store.team(Store.str(agent, "agentNo")).stream().map(a -> Store.str(a, "agentNo")).collect(Collectors.toSet());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.where("trades", t -> team.contains(Store.str(t, "agentNo")))) {
            JsonObject m = store.find("merchants", "merchantNo", Store.str(t, "merchantNo"));
            BigDecimal amount = new BigDecimal(Store.str(t, "amount"));
            String day = Store.str(t, "transTime").substring(0, 10);
            if (has(r.merchantName) && !Store.str(m, "merchantName").contains(r.merchantName)) continue;
            if (has(r.phone) && !r.phone.equals(Store.str(m, "mobilephone"))) continue;
            if (has(r.deviceName) && !r.deviceName.equals(Store.str(m, "bpId"))) continue;
            if (has(r.cardType) && !("1".equals(r.cardType) ? "贷记卡" : "借记卡").equals(Store.str(t, "cardType"))) continue;
            if (has(r.tradeStatus) && !r.tradeStatus.equals(statusCode(t))) continue;
            if (has(r.tradeStartTime) && day.compareTo(r.tradeStartTime) < 0) continue;
            if (has(r.tradeEndTime) && day.compareTo(r.tradeEndTime) > 0) continue;
            if (has(r.tradeMinMoney) && amount.compareTo(new BigDecimal(r.tradeMinMoney)) < 0) continue;
            if (has(r.tradeMaxMoney) && amount.compareTo(new BigDecimal(r.tradeMaxMoney)) > 0) continue;
            String entered = Store.str(m, "createTime");
            entered = entered.length() >= 10 ? entered.substring(0, 10) : entered;
            if (has(r.time) && entered.compareTo(java.time.LocalDate.now().minusMonths(Integer.parseInt(r.time)).toString()) < 0) continue;
            if (has(r.intoStartTime) && entered.compareTo(r.intoStartTime) < 0) continue;
            if (has(r.intoEndTime) && entered.compareTo(r.intoEndTime) > 0) continue;
            out.add(t);
        }
        return out;
    }

    /** The trade state code the app filters on (TradeStateActivity): status "1" is SUCCESS, else FAILED. */
    private static String statusCode(JsonObject t) {
        return "1".equals(Store.str(t, "status")) ? "SUCCESS" : "FAILED";
    }

    private static String stateOf(JsonObject t) {
        return "1".equals(Store.str(t, "status")) ? "交易成功" : "交易失败";
    }

    @Override
    public void queryTransBySupper(AgentRequest.TradeQueryRequest request, StreamObserver<AgentRequest.BySupperResponse> observer) {
        AgentRequest.BySupperResponse resp = new AgentRequest.BySupperResponse();
        synchronized (store) {
            List<JsonObject> rows = trades(request);
            if (rows == null) {
                resp.status = status(false, "代理商不存在");
                resp.items = new AgentRequest.TradeItem[0];
                GrpcService.reply(observer, resp);
                return;
            }
            Comparator<JsonObject> byTime = Comparator.comparing(t -> Store.str(t, "transTime"));
            Comparator<JsonObject> byAmount = Comparator.comparing(t -> new BigDecimal(Store.str(t, "amount")));
            String sort = request.sortType == null ? "0" : request.sortType;
            rows.sort("1".equals(sort) ? byTime : "2".equals(sort) ? byAmount.reversed() : "3".equals(sort) ? byAmount : byTime.reversed());
            List<JsonObject> page = Store.page(rows, request.pageNo, request.pageSize);
            resp.items = new AgentRequest.TradeItem[page.size()];
            for (int i = 0; i < page.size(); i++) {
                JsonObject t = page.get(i);
                AgentRequest.TradeItem item = new AgentRequest.TradeItem();
                item.orderNo = Store.str(t, "orderNo");
                item.name = Store.str(store.find("merchants", "merchantNo", Store.str(t, "merchantNo")), "merchantName");
                item.device = Store.str(t, "sn");
                item.serviceName = Store.str(t, "transType");
                item.state = stateOf(t);
                item.sum = Store.str(t, "amount");
                item.tradeTime = Store.str(t, "transTime");
                resp.items[i] = item;
            }
            resp.total = rows.size();
            resp.status = status(true, "成功");
        }
        GrpcService.reply(observer, resp);
    }

    @Override
    public void queryTransAggregate(AgentRequest.TradeQueryRequest request, StreamObserver<AgentRequest.TradeListResponse> observer) {
        aggregate(request, observer, true);
    }

    @Override
    public void queryTransAggregateSum(AgentRequest.TradeQueryRequest request, StreamObserver<AgentRequest.TradeListResponse> observer) {
        aggregate(request, observer, false);
    }

    private void aggregate(AgentRequest.TradeQueryRequest request, StreamObserver<AgentRequest.TradeListResponse> observer, boolean groups) {
        AgentRequest.TradeListResponse resp = new AgentRequest.TradeListResponse();
        resp.list = new AgentRequest.ThreeTextItem[0];
        synchronized (store) {
            List<JsonObject> rows = trades(request);
            if (rows == null) {
                resp.status = status(false, "代理商不存在");
                GrpcService.reply(observer, resp);
                return;
            }
            BigDecimal total = BigDecimal.ZERO;
            Map<String, List<JsonObject>> byGroup = new LinkedHashMap<>();
            for (JsonObject t : rows) {
                total = total.add(new BigDecimal(Store.str(t, "amount")));
                String key = "2".equals(request.aggregateType)
                        ? Store.str(store.find("merchants", "merchantNo", Store.str(t, "merchantNo")), "bpId")
                        : Store.str(t, "agentNo");
                byGroup.computeIfAbsent(key, k -> new ArrayList<>()).add(t);
            }
            resp.tradeCount = String.valueOf(rows.size());
            resp.tradeAmount = total.toPlainString();
            if (groups) {
                List<AgentRequest.ThreeTextItem> items = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> e : byGroup.entrySet()) {
                    AgentRequest.ThreeTextItem item = new AgentRequest.ThreeTextItem();
                    item.leftText = "2".equals(request.aggregateType)
                            ? Store.str(store.find("businessProducts", "bpId", e.getKey()), "bpName")
                            : Store.str(store.agent(e.getKey()), "agentName");
                    item.centerText = String.valueOf(e.getValue().size());
                    BigDecimal sum = BigDecimal.ZERO;
                    for (JsonObject t : e.getValue()) sum = sum.add(new BigDecimal(Store.str(t, "amount")));
                    item.rightAmount = sum.toPlainString();
                    items.add(item);
                }
                resp.totalCount = items.size();
                resp.list = Store.page(items, request.pageNo, request.pageNo > 0 ? 10 : 0).toArray(new AgentRequest.ThreeTextItem[0]);
            } else {
                resp.totalCount = rows.size();
            }
            resp.status = status(true, "成功");
        }
        GrpcService.reply(observer, resp);
    }

    @Override
    public void queryTransdetails(AgentRequest.TradeDetailRequest request, StreamObserver<AgentRequest.TradeDetailResponse> observer) {
        AgentRequest.TradeDetailResponse resp = new AgentRequest.TradeDetailResponse();
        synchronized (store) {
            JsonObject t = store.find("trades", "orderNo", request.orderNo == null ? "" : request.orderNo);
            if (t == null) {
                resp.status = status(false, "交易不存在");
            } else {
                AgentRequest.TradeDetailInfo info = new AgentRequest.TradeDetailInfo();
                JsonObject m = store.find("merchants", "merchantNo", Store.str(t, "merchantNo"));
                info.orderNo = Store.str(t, "orderNo");
                info.merchantName = Store.str(m, "merchantName");
                info.terminalNo = Store.str(t, "sn");
                info.transType = Store.str(t, "transType");
                info.transTime = Store.str(t, "transTime");
                info.amount = Store.str(t, "amount");
                info.currency = "人民币";
                info.cardNo = Store.str(t, "cardNo");
                info.cardType = Store.str(t, "cardType");
                info.cardCategory = Store.str(t, "cardType");
                info.issuingBank = Store.str(t, "issuingBank");
                info.serviceType = Store.str(store.find("businessProducts", "bpId", Store.str(m, "bpId")), "bpName");
                info.merchantRate = Store.str(t, "rate");
                info.merchantFee = Store.str(t, "fee");
                resp.info = info;
                resp.status = status(true, "成功");
            }
        }
        GrpcService.reply(observer, resp);
    }

    @Override
    public void getTrans(AgentRequest.TransRequest request, StreamObserver<AgentRequest.TransResponse> observer) {
        AgentRequest.TransResponse resp = new AgentRequest.TransResponse();
        synchronized (store) {
            List<String> days = weekTo(request.date);
            if (store.agent(request.agentNo) == null || days == null) {
                resp.status = status(false, store.agent(request.agentNo) == null ? "代理商不存在" : "日期有误");
                GrpcService.reply(observer, resp);
                return;
            }
            resp.items = new AgentRequest.TransItem[7];
            for (int i = 0; i < 7; i++) {
                resp.items[i] = new AgentRequest.TransItem();
                resp.items[i].date = days.get(i);
                resp.items[i].amount = sum(dayTrades(request.agentNo, days.get(i)), "amount").toPlainString();
            }
            resp.status = status(true, "成功");
        }
        GrpcService.reply(observer, resp);
    }

    @Override
    public void getDayTrans(AgentRequest.TransRequest request, StreamObserver<AgentRequest.DayTransResponse> observer) {
        AgentRequest.DayTransResponse resp = new AgentRequest.DayTransResponse();
        synchronized (store) {
            List<String> days = weekTo(request.date);
            if (store.agent(request.agentNo) == null || days == null) {
                resp.status = status(false, store.agent(request.agentNo) == null ? "代理商不存在" : "日期有误");
                GrpcService.reply(observer, resp);
                return;
            }
            List<JsonObject> trades = dayTrades(request.agentNo, days.get(6));
            Map<String, List<JsonObject>> byType = trades.stream()
                    .collect(Collectors.groupingBy(t -> Store.str(t, "transType"), LinkedHashMap::new, Collectors.toList()));
            resp.summaries = new AgentRequest.TradeSummary[byType.size()];
            int i = 0;
            for (Map.Entry<String, List<JsonObject>> e : byType.entrySet()) {
                resp.summaries[i] = new AgentRequest.TradeSummary();
                resp.summaries[i].name = e.getKey();
                resp.summaries[i].count = String.valueOf(e.getValue().size());
                resp.summaries[i++].amount = sum(e.getValue(), "amount").toPlainString();
            }
            resp.count = String.valueOf(trades.size());
            resp.total = sum(trades, "amount").toPlainString();
            resp.status = status(true, "成功");
        }
        GrpcService.reply(observer, resp);
    }

    @Override
    public void getDayProfit(AgentRequest.TransRequest request, StreamObserver<AgentRequest.DayProfitResponse> responseObserver) {
        AgentRequest.DayProfitResponse resp = new AgentRequest.DayProfitResponse();
        resp.result = new AgentRequest.ResultInfo();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                resp.result.status = "false";
                resp.result.message = "代理商不存在";
                resp.amount = "";
            } else {
                // the day as its digits: "2024-12-01 10:00:00" and "20241201100000" both give 20241201
                String digits = request.queryDate == null ? "" : request.queryDate.replaceAll("[^0-9]", "");
                String day = digits.length() >= 8 ? digits.substring(0, 8) : "";
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject row : store.where("profits", p -> request.agentNo.equals(Store.str(p, "agentNo")))) {
                    if (day.isEmpty() || Store.str(row, "date").replace("-", "").equals(day)) {
                        sum = sum.add(new BigDecimal(Store.str(row, "amount")));
                    }
                }
                resp.result.status = "true";
                resp.result.message = "成功";
                resp.amount = sum.setScale(2).toPlainString();
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void getProfit(AgentRequest.TransRequest request, StreamObserver<AgentRequest.ProfitResponse> observer) {
        AgentRequest.ProfitResponse resp = new AgentRequest.ProfitResponse();
        synchronized (store) {
            com.google.gson.JsonElement dash = store.setting("dashboard");
            List<String> days = weekTo(dash != null && dash.isJsonObject() ? Store.str(dash.getAsJsonObject(), "today") : "");
            if (store.agent(request.agentNo) == null || days == null) {
                resp.status = status(false, "代理商不存在");
                GrpcService.reply(observer, resp);
                return;
            }
            resp.items = new AgentRequest.ProfitItem[7];
            for (int i = 0; i < 7; i++) {
                String day = days.get(i);
                resp.items[i] = new AgentRequest.ProfitItem();
                resp.items[i].date = day;
                resp.items[i].amount = sum(store.where("profits", p -> request.agentNo.equals(Store.str(p, "agentNo"))
                        && day.equals(Store.str(p, "date"))), "amount").toPlainString();
            }
            resp.status = status(true, "成功");
        }
        GrpcService.reply(observer, resp);
    }

    @Override
    public void getEveryDayProfit(AgentRequest.TransRequest request, StreamObserver<AgentRequest.EveryDayProfitResponse> observer) {
        AgentRequest.EveryDayProfitResponse resp = new AgentRequest.EveryDayProfitResponse();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                resp.resultStatus = status(false, "代理商不存在");
                GrpcService.reply(observer, resp);
                return;
            }
            List<JsonObject> rows = store.where("productProfits", p -> request.agentNo.equals(Store.str(p, "agentNo"))
                    && Store.str(p, "date").equals(request.date));
            resp.profitDetails = new AgentRequest.ProfitDetailItem[rows.size()];
            for (int i = 0; i < rows.size(); i++) {
                resp.profitDetails[i] = new AgentRequest.ProfitDetailItem();
                resp.profitDetails[i].productName = Store.str(rows.get(i), "productName");
                resp.profitDetails[i].profit = Store.str(rows.get(i), "profit");
            }
            resp.resultStatus = status(true, "成功");
        }
        GrpcService.reply(observer, resp);
    }

    /** The seven days (yyyy-MM-dd, oldest first) that end on date ("2024-12-6" or "2024-12-06"), or null. */
    private static List<String> weekTo(String date) {
        String[] ymd = date == null ? new String[0] : date.trim().split("[- ]");
        if (ymd.length < 3) return null;
        try {
            java.time.LocalDate end = java.time.LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            List<String> days = new ArrayList<>();
            for (int i = 6; i >= 0; i--) days.add(end.minusDays(i).toString());
            return days;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The agent's successful trades (status "1") of day. */
    private List<JsonObject> dayTrades(String agentNo, String day) {
        return store.where("trades", t -> agentNo.equals(Store.str(t, "agentNo")) && "1".equals(Store.str(t, "status"))
                && Store.str(t, "transTime").startsWith(day));
    }

    private static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (JsonObject r : rows) sum = sum.add(new BigDecimal(Store.str(r, field)));
        return sum;
    }
}
