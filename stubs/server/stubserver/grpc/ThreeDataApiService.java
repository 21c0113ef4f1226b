package stubserver.grpc;

import com.google.gson.JsonObject;

import app.rpc.TdResponse;
import app.rpc.ThreeDataApiGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * ThreeDataApi. showThreeData (remote/AgentStatusRequest, the home tab's 三方数据 entry): success
 * when an agent of agentNo's team belongs to a team of the teams table, whose data the three-party
 * screens show. For the old three-party screen (activity.ThreeDataActivity): teamSelectList the
 * teams of the teams table; collectQuery the totals of the agents in the team of agentNo (else of
 * loginAgentNo) that belong to teamId ("" any): the sum of their successful trades, their
 * merchants, their devices and the bound ones among them, as of the business day
 * (settings.dashboard.today). detail (the old monthly detail, activity.ThreeDataDetailAct through
 * remote.TeamMonthQuery): for the team of queryAgentNo (else of agentNo) limited to teamId, the
 * month's (yearMonth yyyyMM) successful trades, the merchants and the bound devices up to its
 * end, and one row a day of the month with trades, joined merchants (and the activated among
 * them) or bound devices. getChildrenAgent (remote.KeywordSearch): the agents below agentNo whose
 * number or name holds keyword, a page of them. An unknown agent answers success false with the
 * message.
 */
public class ThreeDataApiService implements GrpcService, ThreeDataApiGrpc.AsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return ThreeDataApiGrpc.bindService(this);
    }

    @Override
    public void showThreeData(TdResponse.ShowThreeDataRequest request, StreamObserver<TdResponse.ShowThreeDataResponse> responseObserver) {
        TdResponse.ShowThreeDataResponse response = new TdResponse.ShowThreeDataResponse();
        synchronized (store) {
            for (JsonObject agent : store.team(String.valueOf(request.agentNo))) {
                if (store.find("teams", "teamId", Store.str(agent, "teamId")) != null) response.success = true;
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void teamSelectList(TdResponse.TeamSelectListRequest request, StreamObserver<TdResponse.TeamSelectListResponse> responseObserver) {
        TdResponse.TeamSelectListResponse response = new TdResponse.TeamSelectListResponse();
        synchronized (store) {
            java.util.List<JsonObject> teams = store.rows("teams");
            response.items = new TdResponse.TdTeamSelect[teams.size()];
            for (int i = 0; i < teams.size(); i++) {
                response.items[i] = new TdResponse.TdTeamSelect();
                response.items[i].teamId = Store.str(teams.get(i), "teamId");
                response.items[i].teamName = Store.str(teams.get(i), "teamName");
            }
            response.success = true;
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void getChildrenAgent(TdResponse.GetChildrenAgentRequest request, StreamObserver<TdResponse.GetChildrenAgentResponse> responseObserver) {
        TdResponse.GetChildrenAgentResponse response = new TdResponse.GetChildrenAgentResponse();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                response.message = "代理商不存在";
            } else {
                String keyword = request.keyword == null ? "" : request.keyword;
                java.util.List<JsonObject> found = new java.util.ArrayList<>();
                for (JsonObject a : store.team(request.agentNo)) {
                    if (!request.agentNo.equals(Store.str(a, "agentNo")) && (Store.str(a, "agentNo").contains(keyword)
                            || Store.str(a, "agentName").contains(keyword))) found.add(a);
                }
                found = Store.page(found, request.pageNo, request.pageSize);
                response.items = new TdResponse.AgentNameItem[found.size()];
                for (int i = 0; i < found.size(); i++) {
                    response.items[i] = new TdResponse.AgentNameItem();
                    response.items[i].agentNo = Store.str(found.get(i), "agentNo");
                    response.items[i].agentName = Store.str(found.get(i), "agentName");
                }
                response.success = true;
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void collectQuery(TdResponse.CollectQueryRequest request, StreamObserver<TdResponse.CollectQueryResponse> responseObserver) {
        TdResponse.CollectQueryResponse response = new TdResponse.CollectQueryResponse();
        synchronized (store) {
            String agentNo = request.agentNo == null || request.agentNo.isEmpty() ? request.loginAgentNo : request.agentNo;
            String teamId = request.teamId == null ? "" : request.teamId;
            if (store.agent(agentNo) == null) {
                response.message = "代理商不存在";
            } else {
                java.util.Set<String> nos = new java.util.HashSet<>();
                for (JsonObject a : store.team(agentNo)) {
                    if (teamId.isEmpty() || teamId.equals(Store.str(a, "teamId"))) nos.add(Store.str(a, "agentNo"));
                }
                java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
                for (JsonObject t : store.where("trades", t -> nos.contains(Store.str(t, "agentNo")) && "1".equals(Store.str(t, "status")))) {
                    amount = amount.add(new java.math.BigDecimal(Store.str(t, "amount")));
                }
                java.util.List<JsonObject> devices = store.where("terminals", t -> nos.contains(Store.str(t, "agentNo")));
                com.google.gson.JsonElement dash = store.setting("dashboard");
                response.item = new TdResponse.ThreeDataItem();
                response.item.transAmount = amount.setScale(2).toPlainString();
                response.item.merchantTotal = String.valueOf(store.where("merchants", m -> nos.contains(Store.str(m, "agentNo"))).size());
                response.item.devSum = String.valueOf(devices.size());
                response.item.devActivated = String.valueOf(devices.stream().filter(t -> !Store.str(t, "merchantNo").isEmpty()).count());
                response.item.updateTime = dash != null && dash.isJsonObject() ? Store.str(dash.getAsJsonObject(), "today") : "";
                response.success = true;
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void detail(TdResponse.DetailRequest request, StreamObserver<TdResponse.DetailResponse> responseObserver) {
        TdResponse.DetailResponse response = new TdResponse.DetailResponse();
        synchronized (store) {
            String agentNo = request.queryAgentNo == null || request.queryAgentNo.isEmpty() ? request.agentNo : request.queryAgentNo;
            String teamId = request.teamId == null ? "" : request.teamId;
            String month = request.yearMonth == null ? "" : request.yearMonth;
            if (store.agent(agentNo) == null) {
                response.message = "代理商不存在";
            } else if (!month.matches("\\d{6}")) {
                response.message = "查询月份有误";
            } else {
                java.util.Set<String> nos = new java.util.HashSet<>();
                for (JsonObject a : store.team(agentNo)) {
                    if (teamId.isEmpty() || teamId.equals(Store.str(a, "teamId"))) nos.add(Store.str(a, "agentNo"));
                }
                String prefix = month.substring(0, 4) + "-" + month.substring(4);
                String end = prefix + "-99";
                java.util.List<JsonObject> trades = store.where("trades", t -> nos.contains(Store.str(t, "agentNo"))
                        && "1".equals(Store.str(t, "status")) && Store.str(t, "transTime").startsWith(prefix));
                java.util.List<JsonObject> merchants = store.where("merchants", m -> nos.contains(Store.str(m, "agentNo")));
                java.util.List<JsonObject> devices = store.where("terminals", t -> nos.contains(Store.str(t, "agentNo")));
                // one row a day of the month with trades, joined merchants or bound devices, newest first
                java.util.TreeMap<String, TdResponse.ThreeDataItem> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
                java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
                for (JsonObject t : trades) {
                    TdResponse.ThreeDataItem day = day(days, Store.str(t, "transTime"));
                    day.tradeAmount = new java.math.BigDecimal(day.tradeAmount).add(new java.math.BigDecimal(Store.str(t, "amount"))).toPlainString();
                    amount = amount.add(new java.math.BigDecimal(Store.str(t, "amount")));
                }
                for (JsonObject m : merchants) {
                    if (!Store.str(m, "createTime").startsWith(prefix)) continue;
                    TdResponse.ThreeDataItem day = day(days, Store.str(m, "createTime"));
                    day.merchantCount = String.valueOf(Integer.parseInt(day.merchantCount) + 1);
                    if ("1".equals(Store.str(m, "hlfActive"))) day.activatedMerchantCount = String.valueOf(Integer.parseInt(day.activatedMerchantCount) + 1);
                }
                for (JsonObject t : devices) {
                    if (!Store.str(t, "bindTime").startsWith(prefix)) continue;
                    TdResponse.ThreeDataItem day = day(days, Store.str(t, "bindTime"));
                    day.machineCount = String.valueOf(Integer.parseInt(day.machineCount) + 1);
                }
                response.data = new TdResponse.ThreeDataItem();
                response.data.transAmount = amount.setScale(2).toPlainString();
                response.data.merchantTotal = String.valueOf(merchants.stream().filter(m -> Store.str(m, "createTime").compareTo(end) < 0).count());
                response.data.devSum = String.valueOf(devices.size());
                response.data.devActivated = String.valueOf(devices.stream().filter(t -> !Store.str(t, "merchantNo").isEmpty()
                        && Store.str(t, "bindTime").compareTo(end) < 0).count());
                response.data.items = days.values().toArray(new TdResponse.ThreeDataItem[0]);
                for (TdResponse.ThreeDataItem day : response.data.items) {
                    day.tradeAmount = new java.math.BigDecimal(day.tradeAmount).setScale(2).toPlainString();
                }
                response.success = true;
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    /** The row of the day of time (yyyy-MM-dd...), made with zero counts when new. */
    private static TdResponse.ThreeDataItem day(java.util.Map<String, TdResponse.ThreeDataItem> days, String time) {
        return days.computeIfAbsent(time.substring(0, 10), d -> {
            TdResponse.ThreeDataItem item = new TdResponse.ThreeDataItem();
            item.date = d;
            item.tradeAmount = "0";
            item.merchantCount = "0";
            item.activatedMerchantCount = "0";
            item.machineCount = "0";
            return item;
        });
    }
}
