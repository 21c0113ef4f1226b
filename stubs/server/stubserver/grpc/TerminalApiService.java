package stubserver.grpc;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.rpc.AgentQueryProto;
import app.rpc.TerminalApiGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * TerminalApi (the old device management, activity/DeviceListActivity). getTerminalInfo: listType
 * "1" the terminals of the agent's team, "2" the agent's own unbound ones (the ones it may issue),
 * filtered by the SN, terminal number (terminalId), PSAM (psamNo), the SN range startSn..endSn
 * (either end may be empty), status ("1" 已分配, any other 可分配, as the screens show it; the old
 * query sends "2" for 可分配), type (hpId), merchant name and the holding agent's name sent, one
 * page of them, with total the number before paging. A terminal may be issued when it is the
 * agent's own and unbound, recalled when a lower agent holds it unbound. An unknown agent answers status "false" with the message.
 * terRecovery moves the devices of deviceSn (comma-separated) that lower agents hold unbound back
 * to the agent; terIssued moves the agent's own unbound devices of issueSn to issueAgentNo, an
 * agent below it. Either refuses the whole request when one device may not move.
 * chooseAgent (activity/AgentQueryActivity): the agents below the request's agent, by agentNode,
 * one page of them, with total the number before paging. getAllActivityInfo (remote/
 * ActivityTypeQuery): the activities a terminal can be on (seed-devices.json's activityTypes: id
 * the type's number, title its name).
 */
public class TerminalApiService implements GrpcService, TerminalApiGrpc.TerminalApiAsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return TerminalApiGrpc.bindService(this);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    @Override
    public void getTerminalInfo(AgentQueryProto.AgentQueryRequest request,
                                StreamObserver<AgentQueryProto.DeviceListResponse> responseObserver) {
        AgentQueryProto.DeviceListResponse resp = new AgentQueryProto.DeviceListResponse();
        resp.commonResponse = new AgentQueryProto.CommonResponse();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                resp.commonResponse.status = "false";
                resp.commonResponse.message = "代理商不存在";
                GrpcService.reply(responseObserver, resp);
                return;
            }
            Set<String> team = new HashSet<>();
            for (JsonObject a : store.team(request.agentNo)) team.add(Store.str(a, "agentNo"));
            boolean issuable = "2".equals(request.listType);
            List<JsonObject> rows = store.where("terminals", t -> {
                JsonObject merchant = store.find("merchants", "merchantNo", Store.str(t, "merchantNo"));
                JsonObject holder = store.agent(Store.str(t, "agentNo"));
                return (issuable ? request.agentNo.equals(Store.str(t, "agentNo")) && Store.str(t, "merchantNo").isEmpty()
                        : team.contains(Store.str(t, "agentNo")))
                        && (empty(request.deviceSn) || Store.str(t, "sn").contains(request.deviceSn))
                        && (empty(request.terminalNumber) || Store.str(t, "terminalId").contains(request.terminalNumber))
                        && (empty(request.psamNumber) || Store.str(t, "psamNo").contains(request.psamNumber))
                        && (empty(request.agentName) || Store.str(holder, "agentName").contains(request.agentName))
                        && (empty(request.startSn) || Store.str(t, "sn").compareTo(request.startSn) >= 0)
                        && (empty(request.endSn) || Store.str(t, "sn").compareTo(request.endSn) <= 0)
                        && (empty(request.deviceStatus) || "1".equals(request.deviceStatus) == "1".equals(Store.str(t, "status")))
                        && (empty(request.deviceType) || request.deviceType.equals(Store.str(t, "hpId")))
                        && (empty(request.merchantName) || (merchant != null && Store.str(merchant, "merchantName").contains(request.merchantName)));
            });
            resp.total = rows.size();
            List<JsonObject> page = Store.page(rows, Math.max(request.page, 1), request.pageSize > 0 ? request.pageSize : 10);
            resp.items = new AgentQueryProto.DeviceItem[page.size()];
            for (int i = 0; i < page.size(); i++) {
                JsonObject t = page.get(i);
                JsonObject holder = store.agent(Store.str(t, "agentNo"));
                JsonObject merchant = store.find("merchants", "merchantNo", Store.str(t, "merchantNo"));
                boolean unbound = Store.str(t, "merchantNo").isEmpty();
                boolean own = request.agentNo.equals(Store.str(t, "agentNo"));
                AgentQueryProto.DeviceItem item = new AgentQueryProto.DeviceItem();
                item.sn = Store.str(t, "sn");
                item.psam = Store.str(t, "psamNo");
                item.terminal = Store.str(t, "terminalId");
                item.state = Store.str(t, "status");
                item.model = Store.str(t, "typeName");
                item.startTime = Store.str(t, "bindTime");
                item.createTime = Store.str(t, "bindTime");
                item.agentNo = Store.str(t, "agentNo");
                item.agentName = holder == null ? "" : Store.str(holder, "agentName");
                item.merchantNo = Store.str(t, "merchantNo");
                item.merchantName = merchant == null ? "" : Store.str(merchant, "merchantName");
                item.canIssue = String.valueOf(own && unbound);
                item.canRecycle = String.valueOf(!own && unbound);
                item.activityName = "";
                resp.items[i] = item;
            }
            resp.commonResponse.status = "true";
            resp.commonResponse.message = "成功";
        }
        GrpcService.reply(responseObserver, resp);
    }

    private AgentQueryProto.CommonResponse move(String agentNo, String sns, boolean issue, String to) {
        AgentQueryProto.CommonResponse resp = new AgentQueryProto.CommonResponse();
        resp.status = "false";
        synchronized (store) {
            Set<String> below = new HashSet<>();
            for (JsonObject a : store.team(agentNo)) below.add(Store.str(a, "agentNo"));
            below.remove(agentNo);
            if (empty(sns)) {
                resp.message = "请选择机具";
                return resp;
            }
            if (issue && !below.contains(to)) {
                resp.message = "请选择下级代理商";
                return resp;
            }
            java.util.List<JsonObject> devices = new java.util.ArrayList<>();
            for (String sn : sns.split(",")) {
                JsonObject t = store.find("terminals", "sn", sn.trim());
                boolean movable = t != null && Store.str(t, "merchantNo").isEmpty()
                        && (issue ? agentNo.equals(Store.str(t, "agentNo")) : below.contains(Store.str(t, "agentNo")));
                if (!movable) {
                    resp.message = "机具" + sn.trim() + (issue ? "不可下发" : "不可回收");
                    return resp;
                }
                devices.add(t);
            }
            for (JsonObject t : devices) t.addProperty("agentNo", to);
            resp.status = "true";
            resp.message = issue ? "下发成功" : "回收成功";
        }
        return resp;
    }

    @Override
    public void terRecovery(AgentQueryProto.AgentQueryRequest request,
                            StreamObserver<AgentQueryProto.CommonResponse> responseObserver) {
        GrpcService.reply(responseObserver, move(request.agentNo, request.deviceSn, false, request.agentNo));
    }

    @Override
    public void terIssued(AgentQueryProto.AgentQueryRequest request,
                          StreamObserver<AgentQueryProto.CommonResponse> responseObserver) {
        GrpcService.reply(responseObserver, move(request.agentNo, request.issueSn, true, request.issueAgentNo));
    }

    @Override
    public void chooseAgent(AgentQueryProto.AgentQueryRequest request,
                            StreamObserver<AgentQueryProto.AgentQueryResponse> responseObserver) {
        AgentQueryProto.AgentQueryResponse resp = new AgentQueryProto.AgentQueryResponse();
        resp.status = new AgentQueryProto.QueryStatus();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                resp.status.success = "false";
                resp.status.message = "代理商不存在";
                GrpcService.reply(responseObserver, resp);
                return;
            }
            List<JsonObject> below = new java.util.ArrayList<>(store.team(request.agentNo));
            below.removeIf(a -> request.agentNo.equals(Store.str(a, "agentNo")));
            below.sort(java.util.Comparator.comparing(a -> Store.str(a, "agentNode")));
            resp.total = below.size();
            List<JsonObject> page = Store.page(below, Math.max(request.page, 1), request.pageSize > 0 ? request.pageSize : 20);
            resp.agentInfos = new AgentQueryProto.AgentInfo[page.size()];
            for (int i = 0; i < page.size(); i++) {
                AgentQueryProto.AgentInfo info = new AgentQueryProto.AgentInfo();
                info.agentNo = Store.str(page.get(i), "agentNo");
                info.agentNode = Store.str(page.get(i), "agentNode");
                info.agentName = Store.str(page.get(i), "agentName");
                info.agentType = Store.str(page.get(i), "agentLevel");
                resp.agentInfos[i] = info;
            }
            resp.status.success = "true";
            resp.status.message = "成功";
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void getAllActivityInfo(AgentQueryProto.AgentInfo request,
                                   StreamObserver<AgentQueryProto.AgentInfoListResponse> responseObserver) {
        AgentQueryProto.AgentInfoListResponse resp = new AgentQueryProto.AgentInfoListResponse();
        resp.status = new AgentQueryProto.QueryStatus();
        List<JsonObject> types = store.rows("activityTypes");
        resp.items = new AgentQueryProto.AgentItem[types.size()];
        for (int i = 0; i < types.size(); i++) {
            AgentQueryProto.AgentItem item = new AgentQueryProto.AgentItem();
            item.id = Store.str(types.get(i), "activity_type_no");
            item.title = Store.str(types.get(i), "activity_type_name");
            resp.items[i] = item;
        }
        resp.status.success = "true";
        resp.status.message = "成功";
        GrpcService.reply(responseObserver, resp);
    }
}
