package stubserver.grpc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.rpc.LegacyMessages;
import app.rpc.MerchantSearchProto;
import app.rpc.MerchantSuperSearchGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * agent.MerchantSuperSearchService, the old merchant search. getMerchantSearchType
 * (remote/ListFetcher, the old merchant search's entry list): the search types of seed-merch.json's
 * merchantSearchTypes (code, name, allName).
 * <ul>
 * <li>merchantSuperSearchList (activity/QueryResultActivity): the merchants of the agent the
 * request's agentNode ends with (else of the user loginPhone names) and of every agent below it,
 * newest first, paged by pageNo/pageSize. merchantSearchType keeps "1" all of them, "2" those that
 * joined in the month of the business day (settings.dashboard.today), "3" those with a successful
 * trade in the 30 days up to it, "4" the activated ones (hlfActive "1"), "5" those without a
 * successful trade in the 90 days up to it. The filters: phone (the merchant's), deviceName /
 * noOpenDevice (a business product id the merchant is / is not on), merchantStatus (the state of
 * the merchant's product: "4" 正常 when mbpStatus is "1"), province/city/district, intoStartTime /
 * intoEndTime (the join date, inclusive), and the count and sum of the merchant's successful
 * trades between tradeStartTime and tradeEndTime (months or days, inclusive) against
 * tradeMinCount/tradeMaxCount and tradeMinMoney/tradeMaxMoney.</li>
 * <li>merchantSuperSearchAggregate (activity/MerchantCollectActivity): the same merchants counted
 * by agent (searchType "1") or by business product ("2"), the largest group first, 10 groups a
 * page; merchantCount is the number of merchants, totalCount the number of groups.</li>
 * <li>merchantSuperMerInfo (activity/MerchantDetailsActivity): one merchant: its state ("0"
 * closed, "2" frozen by risk, else "1"), its business product, its terminals (status "2" once
 * one traded, else "1" assigned) and its successful trades in total, in the business day's month
 * and in the 30 days up to it.</li>
 * <li>getAgentBusiness (activity/DeviceTypeActivity): the business products the merchants of the
 * agent's team are on (id bpId, name bpName).</li>
 * </ul>
 * An unknown agent or merchant answers success false (status "false") with the message.
 */
public class MerchantSuperSearchService implements GrpcService, MerchantSuperSearchGrpc.MerchantSuperSearchImplBase {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return MerchantSuperSearchGrpc.bindService(this);
    }

    @Override
    public void getMerchantSearchType(LegacyMessages.CheckAppInfoRequest request,
                                      StreamObserver<MerchantSearchProto.SearchTypeResponse> responseObserver) {
        MerchantSearchProto.SearchTypeResponse response = new MerchantSearchProto.SearchTypeResponse();
        List<MerchantSearchProto.SearchType> types = new ArrayList<>();
        for (JsonObject t : store.rows("merchantSearchTypes")) {
            MerchantSearchProto.SearchType type = new MerchantSearchProto.SearchType();
            type.code = Store.str(t, "code");
            type.name = Store.str(t, "name");
            type.allName = Store.str(t, "allName");
            types.add(type);
        }
        response.types = types.toArray(new MerchantSearchProto.SearchType[0]);
        GrpcService.reply(responseObserver, response);
    }

    private static boolean has(String s) {
        return s != null && !s.isEmpty();
    }

    /** The business day the relative search types count from. */
    private String today() {
        JsonElement dash = store.setting("dashboard");
        String day = dash != null && dash.isJsonObject() ? Store.str(dash.getAsJsonObject(), "today") : "";
        return day.isEmpty() ? LocalDate.now().toString() : day;
    }

    /** The agent the request is for, or null. */
    private JsonObject agentOf(MerchantSearchProto.SearchRequest r) {
        if (has(r.agentNode)) {
            String[] path = r.agentNode.split("-");
            return store.agent(path[path.length - 1]);
        }
        JsonObject user = has(r.loginPhone) ? store.find("users", "userName", r.loginPhone) : null;
        return user == null ? null : store.agent(Store.str(user, "agentNo"));
    }

    /** The merchant's successful trades whose time starts within [from, to] (either may be empty). */
    private List<JsonObject> trades(JsonObject m, String from, String to) {
        return store.where("trades", t -> {
            String time = Store.str(t, "transTime");
            return Store.str(m, "merchantNo").equals(Store.str(t, "merchantNo")) && "1".equals(Store.str(t, "status"))
                    && (!has(from) || time.compareTo(from) >= 0)
                    && (!has(to) || time.substring(0, Math.min(time.length(), to.length())).compareTo(to) <= 0);
        });
    }

    private static BigDecimal sum(List<JsonObject> trades) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonObject t : trades) total = total.add(new BigDecimal(Store.str(t, "amount")));
        return total;
    }

    /** The state of the merchant's business product as MerchantStateActivity codes it. */
    private static String productStatus(JsonObject m) {
        return "1".equals(Store.str(m, "mbpStatus")) ? "4" : "";
    }

    private static String state(JsonObject m) {
        if ("0".equals(Store.str(m, "status"))) return "0";
        return "1".equals(Store.str(m, "riskStatus")) ? "2" : "1";
    }

    /** The team's merchants the request keeps, newest first; null when the agent is unknown. */
    private List<JsonObject> merchants(MerchantSearchProto.SearchRequest r) {
        JsonObject agent = agentOf(r);
        if (agent == null) return null;
        Set<String> team = new LinkedHashSet<>();
        for (JsonObject a : store.team(Store.str(agent, "agentNo"))) team.add(Store.str(a, "agentNo"));
        String today = today();
        String month = today.substring(0, 7);
        String last30 = LocalDate.parse(today).minusDays(29).toString();
        String last90 = LocalDate.parse(today).minusDays(89).toString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.where("merchants", m -> team.contains(Store.str(m, "agentNo")))) {
            String joined = Store.str(m, "createTime");
            String type = r.merchantSearchType == null ? "" : r.merchantSearchType;
            if ("2".equals(type) && !joined.startsWith(month)) continue;
            if ("3".equals(type) && trades(m, last30, today).isEmpty()) continue;
            if ("4".equals(type) && !"1".equals(Store.str(m, "hlfActive"))) continue;
            if ("5".equals(type) && !trades(m, last90, today).isEmpty()) continue;
            if (has(r.phone) && !r.phone.equals(Store.str(m, "mobilephone"))) continue;
            if (has(r.deviceName) && !Arrays.asList(r.deviceName.split(",")).contains(Store.str(m, "bpId"))) continue;
            if (has(r.noOpenDevice) && Arrays.asList(r.noOpenDevice.split(",")).contains(Store.str(m, "bpId"))) continue;
            if (has(r.merchantStatus) && !r.merchantStatus.equals(productStatus(m))) continue;
            if (has(r.province) && !r.province.equals(Store.str(m, "province"))) continue;
            if (has(r.city) && !r.city.equals(Store.str(m, "city"))) continue;
            if (has(r.district) && !r.district.equals(Store.str(m, "district"))) continue;
            if (has(r.intoStartTime) && joined.compareTo(r.intoStartTime) < 0) continue;
            if (has(r.intoEndTime) && joined.substring(0, 10).compareTo(r.intoEndTime) > 0) continue;
            List<JsonObject> traded = trades(m, r.tradeStartTime, r.tradeEndTime);
            BigDecimal amount = sum(traded);
            if (has(r.tradeMinCount) && traded.size() < Integer.parseInt(r.tradeMinCount)) continue;
            if (has(r.tradeMaxCount) && traded.size() > Integer.parseInt(r.tradeMaxCount)) continue;
            if (has(r.tradeMinMoney) && amount.compareTo(new BigDecimal(r.tradeMinMoney)) < 0) continue;
            if (has(r.tradeMaxMoney) && amount.compareTo(new BigDecimal(r.tradeMaxMoney)) > 0) continue;
            out.add(m);
        }
        out.sort(Comparator.comparing((JsonObject m) -> Store.str(m, "createTime")).reversed());
        return out;
    }

    @Override
    public void merchantSuperSearchList(MerchantSearchProto.SearchRequest request, StreamObserver<MerchantSearchProto.SearchResponse> responseObserver) {
        MerchantSearchProto.SearchResponse response = new MerchantSearchProto.SearchResponse();
        synchronized (store) {
            List<JsonObject> all = merchants(request);
            if (all == null) {
                response.message = "代理商不存在";
                GrpcService.reply(responseObserver, response);
                return;
            }
            List<JsonObject> page = Store.page(all, request.pageNo, request.pageSize > 0 ? request.pageSize : 10);
            response.items = new MerchantSearchProto.MerchantItem[page.size()];
            for (int i = 0; i < page.size(); i++) {
                JsonObject m = page.get(i);
                MerchantSearchProto.MerchantItem item = new MerchantSearchProto.MerchantItem();
                item.no = Store.str(m, "merchantNo");
                item.name = Store.str(m, "merchantName");
                item.merchantName = item.name;
                item.allName = Store.str(store.agent(Store.str(m, "agentNo")), "agentName");
                item.phone = Store.str(m, "mobilephone");
                item.state = state(m);
                item.type = request.merchantSearchType == null ? "" : request.merchantSearchType;
                response.items[i] = item;
            }
            response.success = true;
            response.message = "查询成功";
            response.total = all.size();
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void merchantSuperSearchAggregate(MerchantSearchProto.SearchRequest request, StreamObserver<MerchantSearchProto.AggregateResponse> responseObserver) {
        MerchantSearchProto.AggregateResponse response = new MerchantSearchProto.AggregateResponse();
        synchronized (store) {
            List<JsonObject> all = merchants(request);
            if (all == null) {
                responseObserver.onError(io.grpc.Status.NOT_FOUND.withDescription("代理商不存在").asRuntimeException());
                return;
            }
            Map<String, Integer> groups = new LinkedHashMap<>();
            for (JsonObject m : all) {
                String name = "2".equals(request.searchType)
                        ? Store.str(store.find("businessProducts", "bpId", Store.str(m, "bpId")), "bpName")
                        : Store.str(store.agent(Store.str(m, "agentNo")), "agentName");
                groups.merge(name, 1, Integer::sum);
            }
            List<Map.Entry<String, Integer>> sorted = new ArrayList<>(groups.entrySet());
            sorted.sort((a, b) -> b.getValue() - a.getValue());
            List<Map.Entry<String, Integer>> page = Store.page(sorted, request.pageNo, 10);
            response.merchantList = new MerchantSearchProto.MerchantCount[page.size()];
            for (int i = 0; i < page.size(); i++) {
                MerchantSearchProto.MerchantCount count = new MerchantSearchProto.MerchantCount();
                count.name = page.get(i).getKey();
                count.count = String.valueOf(page.get(i).getValue());
                response.merchantList[i] = count;
            }
            response.merchantCount = all.size();
            response.totalCount = sorted.size();
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void merchantSuperMerInfo(MerchantSearchProto.MerInfoRequest request, StreamObserver<MerchantSearchProto.MerInfoResponse> responseObserver) {
        MerchantSearchProto.MerInfoResponse response = new MerchantSearchProto.MerInfoResponse();
        synchronized (store) {
            JsonObject m = store.find("merchants", "merchantNo", request.merchantNo);
            if (m == null) {
                response.message = "商户不存在";
                GrpcService.reply(responseObserver, response);
                return;
            }
            String today = today();
            response.info = new MerchantSearchProto.MerInfoDetail();
            response.info.merchantNo = Store.str(m, "merchantNo");
            response.info.merchantName = Store.str(m, "merchantName");
            response.info.phone = Store.str(m, "mobilephone");
            response.info.state = state(m);
            JsonObject product = store.find("businessProducts", "bpId", Store.str(m, "bpId"));
            if (product != null) {
                MerchantSearchProto.MerInfoItem item = new MerchantSearchProto.MerInfoItem();
                item.name = Store.str(product, "bpName");
                item.status = productStatus(m);
                response.bpItems = new MerchantSearchProto.MerInfoItem[]{item};
            }
            List<JsonObject> terminals = store.where("terminals", t -> response.info.merchantNo.equals(Store.str(t, "merchantNo")));
            response.terminals = new MerchantSearchProto.MerInfoTerminal[terminals.size()];
            for (int i = 0; i < terminals.size(); i++) {
                JsonObject t = terminals.get(i);
                MerchantSearchProto.MerInfoTerminal terminal = new MerchantSearchProto.MerInfoTerminal();
                terminal.name = Store.str(t, "typeName");
                terminal.rightLeft = Store.str(t, "sn");
                terminal.status = store.find("trades", "sn", terminal.rightLeft) == null ? "1" : "2";
                response.terminals[i] = terminal;
            }
            List<JsonObject> all = trades(m, "", "");
            List<JsonObject> month = trades(m, today.substring(0, 7), today);
            List<JsonObject> last30 = trades(m, LocalDate.parse(today).minusDays(29).toString(), today);
            response.totalTradeCount = String.valueOf(all.size());
            response.totalTradeAmount = sum(all).toPlainString();
            response.monthTradeCount = String.valueOf(month.size());
            response.monthTradeAmount = sum(month).toPlainString();
            response.last30TradeCount = String.valueOf(last30.size());
            response.last30TradeAmount = sum(last30).toPlainString();
            response.registerDate = Store.str(m, "createTime").substring(0, 10);
            String last = "";
            for (JsonObject t : all) if (Store.str(t, "transTime").compareTo(last) > 0) last = Store.str(t, "transTime");
            response.lastTradeDate = last.isEmpty() ? "" : last.substring(0, 10);
            response.historyTradeAmount = response.totalTradeAmount;
            response.success = true;
            response.message = "查询成功";
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void getAgentBusiness(MerchantSearchProto.AgentBusinessRequest request, StreamObserver<MerchantSearchProto.AgentBusinessResponse> responseObserver) {
        MerchantSearchProto.AgentBusinessResponse response = new MerchantSearchProto.AgentBusinessResponse();
        synchronized (store) {
            List<JsonObject> team = store.team(request.agentNo);
            if (team.isEmpty()) {
                response.status = "false";
                response.message = "代理商不存在";
                GrpcService.reply(responseObserver, response);
                return;
            }
            Set<String> agents = new LinkedHashSet<>();
            for (JsonObject a : team) agents.add(Store.str(a, "agentNo"));
            Set<String> used = new LinkedHashSet<>();
            for (JsonObject m : store.where("merchants", m -> agents.contains(Store.str(m, "agentNo")))) used.add(Store.str(m, "bpId"));
            List<MerchantSearchProto.DeviceTypeInfo> items = new ArrayList<>();
            for (JsonObject p : store.where("businessProducts", p -> used.contains(Store.str(p, "bpId")))) {
                MerchantSearchProto.DeviceTypeInfo info = new MerchantSearchProto.DeviceTypeInfo();
                info.id = Store.str(p, "bpId");
                info.name = Store.str(p, "bpName");
                items.add(info);
            }
            response.items = items.toArray(new MerchantSearchProto.DeviceTypeInfo[0]);
            response.status = "true";
            response.message = "成功";
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void merchantSuperSearchListBySearchType(MerchantSearchProto.SearchRequest request, StreamObserver<MerchantSearchProto.SearchResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "merchantSuperSearchListBySearchType");
    }

    @Override
    public void merchantSuperSearchAggregateBySearchType(MerchantSearchProto.SearchRequest request, StreamObserver<MerchantSearchProto.AggregateResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "merchantSuperSearchAggregateBySearchType");
    }
}
