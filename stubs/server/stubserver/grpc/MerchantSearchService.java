package stubserver.grpc;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.rpc.MerchantSearchMessages;
import app.rpc.MerchantSearchServiceGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * MerchantSearchService. getMpageInfoRpc (activity/IntoQueryActivity, the old onboarding query):
 * the merchants of the agent whose node is agentNode (hasNext "1": with its whole team), newest
 * first, filtered by status (statusCode; status -1, sent without a filter, and statusCode "-1", the filter's 全部, mean every one), phone (contained), product (bpId),
 * device (the SN of its terminal) and createTime/endTime (days), paged by pageNo/pageSize. A
 * merchant under review (status "0") is application status 1, an open one ("1") status 4.
 * getBpId (activity/AgentAddStep3, the old add-agent wizard): the agent's effective products
 * (agentProducts; bpType and remark from bpInfos). getAgentServices (remote/BpIdListQuery, step 4):
 * one profit-share row a service (agentShare) of each product bpIds names, the agent's own
 * settlement price (cost) and profit share as the new agent's starting values; the service's type,
 * card type and trade days from bpServices; a product the agent lacks answers success false.
 */
public class MerchantSearchService implements GrpcService, MerchantSearchServiceGrpc.MerchantSearchAsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return MerchantSearchServiceGrpc.bindService(this);
    }

    @Override
    public void getMpageInfoRpc(MerchantSearchMessages.MpageInfoRequest request,
                                StreamObserver<MerchantSearchMessages.MpageInfoResponse> responseObserver) {
        MerchantSearchMessages.MpageInfoResponse response = new MerchantSearchMessages.MpageInfoResponse();
        synchronized (store) {
            JsonObject agent = store.find("agents", "agentNode", request.agentNode);
            if (agent == null) {
                response.success = false;
                response.msg = "代理商不存在";
                GrpcService.reply(responseObserver, response);
                return;
            }
            Set<String> agents = new HashSet<>();
            if ("1".equals(request.hasNext)) {
                for (JsonObject a : store.team(Store.str(agent, "agentNo"))) agents.add(Store.str(a, "agentNo"));
            } else {
                agents.add(Store.str(agent, "agentNo"));
            }
            String status = request.status == -1 || request.statusCode == null || "-1".equals(request.statusCode) ? "" : request.statusCode;
            List<MerchantSearchMessages.IntoQueryModel> rows = new ArrayList<>();
            for (JsonObject m : store.where("merchants", m -> agents.contains(Store.str(m, "agentNo")))) {
                String no = Store.str(m, "merchantNo");
                JsonObject terminal = store.find("terminals", "merchantNo", no);
                String created = Store.str(m, "createTime");
                String state = "0".equals(Store.str(m, "status")) ? "1" : "4";
                if (!status.isEmpty() && !status.equals(state)) continue;
                if (!empty(request.phone) && !Store.str(m, "mobilephone").contains(request.phone)) continue;
                if (!empty(request.product) && !request.product.equals(Store.str(m, "bpId"))) continue;
                if (!empty(request.device) && !request.device.equals(Store.str(terminal, "sn"))) continue;
                if (!empty(request.createTime) && created.substring(0, 10).compareTo(request.createTime) < 0) continue;
                if (!empty(request.endTime) && created.substring(0, 10).compareTo(request.endTime) > 0) continue;
                MerchantSearchMessages.IntoQueryModel row = new MerchantSearchMessages.IntoQueryModel();
                row.merNo = no;
                row.number = no;
                row.name = Store.str(m, "merchantName");
                row.phone = Store.str(m, "mobilephone");
                row.merPhone = row.phone;
                row.bpId = Store.str(m, "bpId");
                row.product = Store.str(store.find("businessProducts", "bpId", row.bpId), "bpName");
                row.sn = Store.str(terminal, "sn");
                row.status = state;
                row.createTime = created;
                row.opinion = Store.str(m, "examinationOpinions");
                rows.add(row);
            }
            rows.sort(Comparator.comparing((MerchantSearchMessages.IntoQueryModel r) -> r.createTime).reversed());
            response.success = true;
            response.total = rows.size();
            response.msg = rows.isEmpty() ? "暂无数据" : "成功";
            response.items = Store.page(rows, request.pageNo, request.pageSize).toArray(new MerchantSearchMessages.IntoQueryModel[0]);
        }
        GrpcService.reply(responseObserver, response);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    @Override
    public void getAgentServices(MerchantSearchMessages.AgentServicesRequest request,
                                 StreamObserver<MerchantSearchMessages.AgentServicesResponse> responseObserver) {
        MerchantSearchMessages.AgentServicesResponse response = new MerchantSearchMessages.AgentServicesResponse();
        synchronized (store) {
            List<MerchantSearchMessages.ProfitShareItem> items = new ArrayList<>();
            String error = store.agent(request.agentNo) == null ? "代理商不存在" : null;
            for (String bpId : request.bpIds) {
                if (error != null) break;
                JsonObject product = null;
                for (JsonObject p : store.where("agentProducts", p -> Store.str(p, "agentNo").equals(request.agentNo)
                        && Store.str(p, "bpId").equals(bpId))) product = p;
                if (product == null) {
                    error = "未开通该业务产品";
                    break;
                }
                for (com.google.gson.JsonElement e : product.getAsJsonArray("agentShare")) {
                    JsonObject share = e.getAsJsonObject();
                    JsonObject service = store.find("bpServices", "serviceId", Store.str(share, "id"));
                    MerchantSearchMessages.ProfitShareItem item = new MerchantSearchMessages.ProfitShareItem();
                    item.bpName = Store.str(product, "agentShowName");
                    item.pbName = item.bpName;
                    item.serviceId = Store.str(share, "id");
                    item.serviceType = Store.str(service, "serviceType");
                    item.unitCode = item.serviceType;
                    item.serviceTypeName = Store.str(share, "serviceName");
                    item.cardType = Store.str(service, "cardType");
                    item.holidaysMark = Store.str(service, "holidaysMark");
                    item.cost = Store.str(share, "cost");
                    item.shareProfitPercent = Store.str(share, "share");
                    item.originShareData = item.cost;
                    item.originShareData2 = item.shareProfitPercent;
                    item.lockFlag = Store.str(product, "lockStatus");
                    items.add(item);
                }
            }
            response.success = error == null;
            response.message = error == null ? "成功" : error;
            response.items = error == null ? items.toArray(new MerchantSearchMessages.ProfitShareItem[0]) : new MerchantSearchMessages.ProfitShareItem[0];
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void getBpId(MerchantSearchMessages.BpIdRequest request,
                        StreamObserver<MerchantSearchMessages.BpIdResponse> responseObserver) {
        MerchantSearchMessages.BpIdResponse response = new MerchantSearchMessages.BpIdResponse();
        synchronized (store) {
            List<MerchantSearchMessages.BpInfo> items = new ArrayList<>();
            for (JsonObject p : store.where("agentProducts", p -> Store.str(p, "agentNo").equals(request.agentNo)
                    && "1".equals(Store.str(p, "effectiveStatus")))) {
                JsonObject info = store.find("bpInfos", "bpId", Store.str(p, "bpId"));
                MerchantSearchMessages.BpInfo item = new MerchantSearchMessages.BpInfo();
                item.bpId = Store.str(p, "bpId");
                item.bpName = Store.str(p, "agentShowName");
                item.bpType = Store.str(info, "bpType");
                item.remark = Store.str(info, "remark");
                item.allowIndividualApply = Store.str(p, "allowIndividualApply");
                item.groupNo = Store.str(p, "groupNo");
                items.add(item);
            }
            response.success = store.agent(request.agentNo) != null;
            response.message = response.success ? (items.isEmpty() ? "暂无业务产品" : "成功") : "代理商不存在";
            response.items = items.toArray(new MerchantSearchMessages.BpInfo[0]);
        }
        GrpcService.reply(responseObserver, response);
    }
}
