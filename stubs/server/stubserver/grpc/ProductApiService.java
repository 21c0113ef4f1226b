/*
 * Answers the agent product calls from the shared Store, holding the store's lock for each lookup
 * or change and replying only after releasing it. The private services helper walks the agent's
 * agentProducts rows and pairs each entry of their agentShare arrays with the bpServices row whose
 * serviceId matches. The three list calls number those pairs from 1 in that order. saveAgentShare
 * finds the share entry for serviceId under both the agent and its parentNo, then writes the new
 * cost into that same JSON entry, so later list calls return it. Prices are compared by their
 * leading number only: "0.6%+2" against a parent's "0.5" compares 0.6 with 0.5 and passes. A
 * parent without that service sets no floor, and a price with no leading digits is refused.
 */
package stubserver.grpc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.rpc.AgentProductProto;
import app.rpc.CommonProto;
import app.rpc.LegacyMessages;
import app.rpc.ProductApiGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * ProductApi, the old agent detail's product screens (activity/AgentDetailsActivity and the screens
 * it opens), stands in for the product service. Each answers from the agent's products
 * (agentProducts, seed-agents.json) and their services (bpServices, seed-oldagents.json):
 * <ul>
 * <li>getAgentProductList (AgentProductActivity, the agent in agentNo): the names of its products.</li>
 * <li>getAgentShareApiList (ProfitInfoActivity, the agent in agentId): one row a service of its
 * products, inCome its settlement price (the agentShare row's cost), id the row's place from 1.</li>
 * <li>getAgentRateList (ServeRateActivity) and getAgentQuotaList (ServeQuotaActivity): the
 * service fee rate and the limits of each of its services.</li>
 * <li>saveAgentShare (ProfitSetActivity): the settlement price of one service (serviceId) of the
 * agent set to inCome; it may not be below its parent's price for the same service.</li>
 * </ul>
 * An unknown agent answers enabled false, "代理商不存在". saveAgentProductList has no caller.
 */
public class ProductApiService implements GrpcService, ProductApiGrpc.ProductApiAsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return ProductApiGrpc.bindService(this);
    }

    private static CommonProto.ResultStatus status(boolean enabled, String name) {
        CommonProto.ResultStatus s = new CommonProto.ResultStatus();
        s.enabled = enabled;
        s.name = name;
        return s;
    }

    /** The agent's products, each service row with its product: {product, share, service}. */
    private List<JsonObject[]> services(String agentNo) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject p : store.where("agentProducts", p -> Store.str(p, "agentNo").equals(agentNo))) {
            if (!p.has("agentShare")) continue;
            for (JsonElement e : p.getAsJsonArray("agentShare")) {
                JsonObject share = e.getAsJsonObject();
                out.add(new JsonObject[]{p, share, store.find("bpServices", "serviceId", Store.str(share, "id"))});
            }
        }
        return out;
    }

    @Override
    public void getAgentProductList(LegacyMessages.CheckAppInfoRequest request,
                                    StreamObserver<AgentProductProto.AgentProductList> responseObserver) {
        AgentProductProto.AgentProductList response = new AgentProductProto.AgentProductList();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                response.status = status(false, "代理商不存在");
            } else {
                List<AgentProductProto.ProductItem> items = new ArrayList<>();
                for (JsonObject p : store.where("agentProducts", p -> Store.str(p, "agentNo").equals(request.agentNo))) {
                    AgentProductProto.ProductItem item = new AgentProductProto.ProductItem();
                    item.productName = Store.str(p, "agentShowName");
                    items.add(item);
                }
                response.products = items.toArray(new AgentProductProto.ProductItem[0]);
                response.status = status(true, "成功");
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void getAgentShareApiList(LegacyMessages.CheckAppInfoRequest request,
                                     StreamObserver<AgentProductProto.AgentShareApiList> responseObserver) {
        AgentProductProto.AgentShareApiList response = new AgentProductProto.AgentShareApiList();
        synchronized (store) {
            if (store.agent(request.agentId) == null) {
                response.status = status(false, "代理商不存在");
            } else {
                List<AgentProductProto.AgentShare> rows = new ArrayList<>();
                for (JsonObject[] s : services(request.agentId)) {
                    AgentProductProto.AgentShare row = new AgentProductProto.AgentShare();
                    row.id = rows.size() + 1;
                    row.agentId = request.agentId;
                    row.serviceId = Store.str(s[1], "id");
                    row.serviceName = Store.str(s[1], "serviceName");
                    row.serviceType = Store.str(s[2], "serviceType");
                    row.cardType = Store.str(s[2], "cardType");
                    row.tradeTime = Store.str(s[2], "holidaysMark");
                    row.inCome = Store.str(s[1], "cost");
                    rows.add(row);
                }
                response.shares = rows.toArray(new AgentProductProto.AgentShare[0]);
                response.status = status(true, "成功");
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void getAgentRateList(LegacyMessages.CheckAppInfoRequest request,
                                 StreamObserver<AgentProductProto.AgentRateList> responseObserver) {
        AgentProductProto.AgentRateList response = new AgentProductProto.AgentRateList();
        synchronized (store) {
            if (store.agent(request.agentId) == null) {
                response.header = status(false, "代理商不存在");
            } else {
                List<AgentProductProto.AgentRate> rows = new ArrayList<>();
                for (JsonObject[] s : services(request.agentId)) {
                    AgentProductProto.AgentRate row = new AgentProductProto.AgentRate();
                    row.id = String.valueOf(rows.size() + 1);
                    row.agentId = request.agentId;
                    row.serviceId = Store.str(s[1], "id");
                    row.serviceName = Store.str(s[1], "serviceName");
                    row.cardType = Store.str(s[2], "cardType");
                    row.tradeTime = Store.str(s[2], "holidaysMark");
                    row.inCome = Store.str(s[2], "rate");
                    rows.add(row);
                }
                response.items = rows.toArray(new AgentProductProto.AgentRate[0]);
                response.header = status(true, "成功");
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void getAgentQuotaList(LegacyMessages.CheckAppInfoRequest request,
                                  StreamObserver<AgentProductProto.AgentQuotaList> responseObserver) {
        AgentProductProto.AgentQuotaList response = new AgentProductProto.AgentQuotaList();
        synchronized (store) {
            if (store.agent(request.agentId) == null) {
                response.header = status(false, "代理商不存在");
            } else {
                List<AgentProductProto.AgentQuota> rows = new ArrayList<>();
                for (JsonObject[] s : services(request.agentId)) {
                    AgentProductProto.AgentQuota row = new AgentProductProto.AgentQuota();
                    row.id = String.valueOf(rows.size() + 1);
                    row.serviceId = Store.str(s[1], "id");
                    row.serviceName = Store.str(s[1], "serviceName");
                    row.serviceTime = Store.str(s[2], "holidaysMark");
                    row.cardType = Store.str(s[2], "cardType");
                    row.minAmount = Store.str(s[2], "minAmount");
                    row.countAmount = Store.str(s[2], "countAmount");
                    row.dayAmount = Store.str(s[2], "dayAmount");
                    row.dayCardAmount = Store.str(s[2], "dayCardAmount");
                    row.dayCardConut = Store.str(s[2], "dayCardCount");
                    rows.add(row);
                }
                response.items = rows.toArray(new AgentProductProto.AgentQuota[0]);
                response.header = status(true, "成功");
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void saveAgentShare(AgentProductProto.AgentShare request, StreamObserver<CommonProto.ResultStatus> responseObserver) {
        CommonProto.ResultStatus response;
        synchronized (store) {
            JsonObject agent = store.agent(request.agentId);
            JsonObject mine = null;
            JsonObject parents = null;
            if (agent != null) {
                for (JsonObject[] s : services(request.agentId)) {
                    if (Store.str(s[1], "id").equals(request.serviceId)) mine = s[1];
                }
                for (JsonObject[] s : services(Store.str(agent, "parentNo"))) {
                    if (Store.str(s[1], "id").equals(request.serviceId)) parents = s[1];
                }
            }
            BigDecimal cost = leading(request.inCome);
            BigDecimal floor = parents == null ? null : leading(Store.str(parents, "cost"));
            if (agent == null) {
                response = status(false, "代理商不存在");
            } else if (mine == null) {
                response = status(false, "代理商未开通该服务");
            } else if (cost == null) {
                response = status(false, "分润设置不符合规则");
            } else if (floor != null && cost.compareTo(floor) < 0) {
                response = status(false, "结算价不能低于" + Store.str(parents, "cost"));
            } else {
                mine.addProperty("cost", request.inCome);
                response = status(true, "设置成功");
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    /** The number a price text starts with ("0.6%+2" gives 0.6), or null. */
    private static BigDecimal leading(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\d+(\\.\\d+)?").matcher(text == null ? "" : text.trim());
        return m.find() ? new BigDecimal(m.group()) : null;
    }

    @Override
    public void saveAgentProductList(AgentProductProto.AgentProductList request, StreamObserver<CommonProto.ResultStatus> responseObserver) {
        GrpcService.unimplemented(responseObserver, "saveAgentProductList");
    }
}
