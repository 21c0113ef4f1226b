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
 * first, filtered by status (statusCode; status -1, sent without a filter, means every one), phone (contained), product (bpId),
 * device (the SN of its terminal) and createTime/endTime (days), paged by pageNo/pageSize. A
 * merchant under review (status "0") is application status 1, an open one ("1") status 4.
 * getAgentServices and getBpId (the old agent screens) are not served here.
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
            String status = request.status == -1 || request.statusCode == null ? "" : request.statusCode;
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
        GrpcService.unimplemented(responseObserver, "getAgentServices");
    }

    @Override
    public void getBpId(MerchantSearchMessages.BpIdRequest request,
                        StreamObserver<MerchantSearchMessages.BpIdResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "getBpId");
    }
}
