package stubserver.grpc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import java.util.List;

import app.rpc.CommonProto;
import app.rpc.SuperPushMessages;
import app.rpc.SuperPushServiceGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * grpc.SuperPushService.
 * getSuperPushShareStatus (remote/AgentStatusQuery, the 调单管理 entry): enabled when the agent is
 * open (status 1), active when it has survey orders still to answer (surveyOrders of status 0, not
 * replied, or 3, sent back);
 * an unknown agent fails (the app then takes both as false).
 * getInvPriMerInfoRecord (remote/PageLoader, the invitation records): the agent's invPriMerInfos,
 * newest first, one page of them, with total the number before paging; an unknown agent answers
 * status.enabled false with the message the screen shows.
 * getSuperPushShareRecord (remote/SettlementRecordLoader, 超级推收益 records): the agent's shareRecords,
 * newest first, one page, total before paging; an unknown agent answers status.enabled false.
 * getSuperPushShareCount (remote/ProfitStatsQuery): profit is the income of the agent's shareRecords
 * of the business day (settings.dashboard.today), count the income of all of them (the screen shows
 * them as today's and accumulated income); records that failed to be credited (status 2) count in
 * neither.
 */
public class SuperPushService implements GrpcService, SuperPushServiceGrpc.SuperPushAsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return SuperPushServiceGrpc.bindService(this);
    }

    @Override
    public void getSuperPushShareStatus(SuperPushMessages.CountQueryRequest request,
                                        StreamObserver<CommonProto.ResultStatus> responseObserver) {
        CommonProto.ResultStatus status = new CommonProto.ResultStatus();
        synchronized (store) {
            JsonObject agent = store.agent(request.agentNo);
            if (agent == null) {
                responseObserver.onError(Status.NOT_FOUND.withDescription("代理商不存在").asRuntimeException());
                return;
            }
            status.enabled = "1".equals(Store.str(agent, "status"));
            status.active = !store.where("surveyOrders", o -> request.agentNo.equals(Store.str(o, "agentNo"))
                    && ("0".equals(Store.str(o, "status")) || "3".equals(Store.str(o, "status")))).isEmpty();
            status.name = "成功";
        }
        GrpcService.reply(responseObserver, status);
    }

    @Override
    public void getInvPriMerInfoRecord(SuperPushMessages.InvPriMerInfoRequest request,
                                       StreamObserver<SuperPushMessages.InvPriMerInfoResponse> responseObserver) {
        SuperPushMessages.InvPriMerInfoResponse resp = new SuperPushMessages.InvPriMerInfoResponse();
        resp.status = new CommonProto.ResultStatus();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                resp.status.enabled = false;
                resp.status.name = "代理商不存在";
                GrpcService.reply(responseObserver, resp);
                return;
            }
            List<JsonObject> all = store.where("invPriMerInfos", r -> request.agentNo.equals(Store.str(r, "agentNo")));
            all.sort((a, b) -> Store.str(b, "inviteTime").compareTo(Store.str(a, "inviteTime")));
            List<JsonObject> page = Store.page(all, request.page, request.pageSize);
            resp.items = new SuperPushMessages.InvPriMerInfo[page.size()];
            for (int i = 0; i < page.size(); i++) {
                JsonObject r = page.get(i);
                SuperPushMessages.InvPriMerInfo item = new SuperPushMessages.InvPriMerInfo();
                item.commodityCode = Store.str(r, "commodityCode");
                item.phone = Store.str(r, "phone");
                item.inviteTime = Store.str(r, "inviteTime");
                item.bonus = Store.str(r, "bonus");
                item.status = Store.str(r, "status");
                item.statusText = Store.str(r, "statusText");
                resp.items[i] = item;
            }
            resp.total = all.size();
            resp.status.enabled = true;
            resp.status.name = "成功";
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void getTerminalApplyRecord(SuperPushMessages.TerminalRecordRequest request,
                                       StreamObserver<SuperPushMessages.TerminalRecordResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "getTerminalApplyRecord");
    }

    @Override
    public void modifyTerminalApplyRecord(SuperPushMessages.ModifyRecordRequest request,
                                          StreamObserver<CommonProto.ResultStatus> responseObserver) {
        GrpcService.unimplemented(responseObserver, "modifyTerminalApplyRecord");
    }

    @Override
    public void countTerminalApplyRecord(SuperPushMessages.CountQueryRequest request,
                                         StreamObserver<CommonProto.ResultStatus> responseObserver) {
        GrpcService.unimplemented(responseObserver, "countTerminalApplyRecord");
    }

    @Override
    public void getSuperPushShareRecord(SuperPushMessages.ShareRecordRequest request,
                                        StreamObserver<SuperPushMessages.ShareRecordResponse> responseObserver) {
        SuperPushMessages.ShareRecordResponse resp = new SuperPushMessages.ShareRecordResponse();
        resp.status = new CommonProto.ResultStatus();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                resp.status.name = "代理商不存在";
                GrpcService.reply(responseObserver, resp);
                return;
            }
            List<JsonObject> all = store.where("shareRecords", r -> request.agentNo.equals(Store.str(r, "agentNo")));
            all.sort((a, b) -> Store.str(b, "transactionTime").compareTo(Store.str(a, "transactionTime")));
            List<JsonObject> page = Store.page(all, request.page, request.pageSize);
            resp.items = new SuperPushMessages.ShareRecord[page.size()];
            for (int i = 0; i < page.size(); i++) {
                JsonObject r = page.get(i);
                SuperPushMessages.ShareRecord item = new SuperPushMessages.ShareRecord();
                item.amount = Store.str(r, "amount");
                item.phone = Store.str(r, "phone");
                item.transactionTime = Store.str(r, "transactionTime");
                item.income = Store.str(r, "income");
                item.status = Store.str(r, "status");
                resp.items[i] = item;
            }
            resp.total = all.size();
            resp.status.enabled = true;
            resp.status.name = "成功";
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void getSuperPushShareCount(SuperPushMessages.CountQueryRequest request,
                                       StreamObserver<SuperPushMessages.ShareCountResponse> responseObserver) {
        SuperPushMessages.ShareCountResponse resp = new SuperPushMessages.ShareCountResponse();
        resp.status = new CommonProto.ResultStatus();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                resp.status.name = "代理商不存在";
                GrpcService.reply(responseObserver, resp);
                return;
            }
            JsonElement dash = store.setting("dashboard");
            String today = dash != null && dash.isJsonObject() ? Store.str(dash.getAsJsonObject(), "today") : "";
            BigDecimal day = BigDecimal.ZERO, total = BigDecimal.ZERO;
            for (JsonObject r : store.where("shareRecords", r -> request.agentNo.equals(Store.str(r, "agentNo"))
                    && !"2".equals(Store.str(r, "status")))) {
                BigDecimal income = new BigDecimal(Store.str(r, "income"));
                total = total.add(income);
                if (!today.isEmpty() && Store.str(r, "transactionTime").startsWith(today)) day = day.add(income);
            }
            resp.profit = day.setScale(2).toPlainString();
            resp.count = total.setScale(2).toPlainString();
            resp.status.enabled = true;
            resp.status.name = "成功";
        }
        GrpcService.reply(responseObserver, resp);
    }
}
