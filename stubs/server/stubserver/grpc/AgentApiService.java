package stubserver.grpc;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.rpc.AgentApiGrpc;
import app.rpc.AgentListData;
import app.rpc.CommonProto;
import app.rpc.LegacyMessages;
import app.rpc.AgentListData.QueryAgentInfoByNoResponse;
import app.rpc.AgentListData.QueryAgentMerchantRequest;
import app.rpc.AgentListData.QueryAgentMerchantResponse;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * agent.Agent (the old agent list, activity/AgentListActivity). queryAgentInfoList: the agents
 * under request.agentNo, the whole team below it when hasChild, else its direct subs; filtered by
 * a part of the name and the creation dates (createDate, yyyy-MM-dd), paged from 1; a row's title
 * its number, its name the agent's name.
 * queryAgentMerchant (activity/MyMerchantActivity, 我的商户 / 今日新增商户): one entry an agent of
 * the team under request.agentNode (key its name, value its merchant count), only merchants
 * created on request.date when it is given ("2024-12-1" or "2024-12-01"); agents with none left out.
 */
public class AgentApiService implements GrpcService, AgentApiGrpc.AgentAsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return AgentApiGrpc.bindService(this);
    }

    @Override
    public void queryAgentInfoList(AgentListData.AgentListRequest request, StreamObserver<AgentListData.AgentListResponse> responseObserver) {
        AgentListData.AgentListResponse response = new AgentListData.AgentListResponse();
        response.metadata = new CommonProto.ResultStatus();
        response.metadata.enabled = true;
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                responseObserver.onError(Status.NOT_FOUND.withDescription("代理商不存在").asRuntimeException());
                return;
            }
            List<JsonObject> rows = request.hasChild ? store.team(request.agentNo) : store.subAgents(request.agentNo);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject a : rows) {
                String date = Store.str(a, "createDate");
                if (request.agentNo.equals(Store.str(a, "agentNo"))) continue;
                if (!request.agentName.isEmpty() && !Store.str(a, "agentName").contains(request.agentName)) continue;
                if (!request.createStartTime.isEmpty() && date.compareTo(request.createStartTime) < 0) continue;
                if (!request.createEndTime.isEmpty() && date.compareTo(request.createEndTime) > 0) continue;
                hits.add(a);
            }
            List<JsonObject> page = Store.page(hits, request.page, request.pageSize);
            response.count = hits.size();
            response.records = new AgentListData.AgentItem[page.size()];
            for (int i = 0; i < page.size(); i++) {
                JsonObject a = page.get(i);
                AgentListData.AgentItem item = new AgentListData.AgentItem();
                item.agentId = Store.str(a, "agentNo");
                item.agentName = Store.str(a, "agentName");
                item.title = item.agentId;
                item.name = item.agentName;
                item.isDirectChild = request.agentNo.equals(Store.str(a, "parentNo")) ? "1" : "0";
                item.status = Store.str(a, "status");
                item.phone = Store.str(a, "mobilephone");
                response.records[i] = item;
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void queryAgentMerchant(QueryAgentMerchantRequest request, StreamObserver<QueryAgentMerchantResponse> responseObserver) {
        QueryAgentMerchantResponse response = new QueryAgentMerchantResponse();
        response.header = new CommonProto.ResultStatus();
        synchronized (store) {
            String node = request.agentNode == null ? "" : request.agentNode;
            String[] ymd = request.date == null ? new String[0] : request.date.trim().split("-");
            String day = ymd.length == 3 ? String.format("%s-%02d-%02d", ymd[0], Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])) : "";
            List<AgentListData.Entry> entries = new ArrayList<>();
            for (JsonObject a : store.where("agents", a -> !node.isEmpty() && Store.str(a, "agentNode").startsWith(node))) {
                long count = store.where("merchants", m -> Store.str(a, "agentNo").equals(Store.str(m, "agentNo"))
                        && Store.str(m, "createTime").startsWith(day)).size();
                if (count == 0) continue;
                AgentListData.Entry entry = new AgentListData.Entry();
                entry.key = Store.str(a, "agentName");
                entry.value = String.valueOf(count);
                entries.add(entry);
            }
            response.entries = entries.toArray(new AgentListData.Entry[0]);
            response.header.enabled = !node.isEmpty();
            response.header.name = node.isEmpty() ? "代理商不存在" : "成功";
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void queryAgentInfoByNo(LegacyMessages.CheckAppInfoRequest request, StreamObserver<QueryAgentInfoByNoResponse> responseObserver) {
        // remote/AgentQuery (the withdraw screens, the old agent detail's base information): the
        // agent, its parent's name, its holder's identity ("agentIdentities", seed-me.json; agentFlag
        // "1" when an ID number is on file) and its default settlement card (bankNumber its branch's
        // CNAPS number); resultFlag "false" for an unknown agent
        QueryAgentInfoByNoResponse response = new QueryAgentInfoByNoResponse();
        synchronized (store) {
            JsonObject agent = store.agent(request.agentNo);
            response.resultFlag = agent == null ? "false" : "true";
            if (agent != null) {
                JsonObject identity = store.find("agentIdentities", "agentNo", request.agentNo);
                response.agentName = Store.str(agent, "agentName");
                response.phone = Store.str(agent, "mobilephone");
                response.agentLevel = Store.str(agent, "agentLevel");
                response.peopleName = identity == null ? "" : Store.str(identity, "peopleName");
                response.idCardNo = identity == null ? "" : Store.str(identity, "idCardNo");
                response.agentFlag = response.idCardNo.isEmpty() ? "" : "1";
                // the old agent detail's base information (activity/AgentBaseInfoActivity)
                response.status = Store.str(agent, "status");
                response.email = Store.str(agent, "email");
                response.address = Store.str(agent, "province") + Store.str(agent, "city") + Store.str(agent, "area") + Store.str(agent, "address");
                response.parentAgentName = Store.str(store.agent(Store.str(agent, "parentNo")), "agentName");
                for (JsonObject card : store.where("bankCards", c -> request.agentNo.equals(Store.str(c, "agentNo")) && Store.bool(c, "selected"))) {
                    response.accountType = Store.str(card, "accountType");
                    response.accountName = Store.str(card, "accountName");
                    response.accountNo = Store.str(card, "accountNo");
                    response.bankName = Store.str(card, "bankName");
                    response.bankNumber = Store.str(card, "cnapsNo");
                }
            }
        }
        GrpcService.reply(responseObserver, response);
    }
}
