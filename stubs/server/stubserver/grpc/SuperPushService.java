/*
 * Serves the super-push calls from the shared Store, each one reading or changing it while holding
 * the store's lock. Listings filter rows by agent, sort them in descending order by comparing a
 * time field as text, then page them with Store.page and report total as the count before paging.
 * The helper mine drives terminal applications: getTerminalApplyRecord uses it to filter DCL and
 * to set needOperation, countTerminalApplyRecord counts with it, and modifyTerminalApplyRecord
 * requires it before changing a record. That call moves a status 0 record to 2, or to 1 when the
 * direct and first-level agents are the same, and moves a status 2 record to 1 with the SN from
 * remark. getSuperPushShareCount sums income as BigDecimal and counts a record as the business
 * day's when its transactionTime starts with the dashboard's today text, so with no such setting
 * profit stays 0.00.
 */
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
 * getTerminalApplyRecord / modifyTerminalApplyRecord (remote/TerminalQuery, CommandSender): the
 * terminalApplies of the agent (as direct or first-level agent), DCL those waiting for it, YCL the
 * handled ones, QB all; handling one (command the recordId, detail the note, remark the SN the
 * first-level agent gives) moves it from its direct agent to the first-level one, then to handled.
 * countTerminalApplyRecord (remote/AgentInfoRequest, the 设备申请 row of the me tab): name is the
 * number of terminalApplies waiting for the agent (as above: DCL).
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
        SuperPushMessages.TerminalRecordResponse resp = new SuperPushMessages.TerminalRecordResponse();
        resp.result = new CommonProto.ResultStatus();
        synchronized (store) {
            String no = request.agentNo;
            List<JsonObject> all = store.where("terminalApplies", r -> (no.equals(Store.str(r, "agentNoParent")) || no.equals(Store.str(r, "agentNoOne")))
                    && ("DCL".equals(request.status) ? mine(r, no) : !"YCL".equals(request.status) || "1".equals(Store.str(r, "status"))));
            all.sort((a, b) -> Store.str(b, "createTime").compareTo(Store.str(a, "createTime")));
            List<JsonObject> page = Store.page(all, request.currPage, request.pageSize);
            resp.records = new SuperPushMessages.TerminalApplyRecord[page.size()];
            for (int i = 0; i < page.size(); i++) {
                JsonObject r = page.get(i);
                SuperPushMessages.TerminalApplyRecord item = new SuperPushMessages.TerminalApplyRecord();
                item.recordId = Store.str(r, "recordId"); item.createTime = Store.str(r, "createTime");
                item.updateTime = Store.str(r, "updateTime"); item.applyTime = Store.str(r, "applyTime");
                item.merchantName = Store.str(r, "merchantName"); item.merchantNo = Store.str(r, "merchantNo");
                item.bpName = Store.str(r, "bpName"); item.deviceName = Store.str(r, "deviceName");
                item.sn = Store.str(r, "sn"); item.agentNo = Store.str(r, "agentNo");
                item.agentNoParent = Store.str(r, "agentNoParent"); item.agentNoOne = Store.str(r, "agentNoOne");
                item.mobilephone = Store.str(r, "mobilephone"); item.address = Store.str(r, "address");
                item.status = Store.str(r, "status"); item.remark = Store.str(r, "remark");
                item.agentName = Store.str(store.agent(item.agentNo), "agentName");
                item.agentNameParent = Store.str(store.agent(item.agentNoParent), "agentName");
                item.agentNameOne = Store.str(store.agent(item.agentNoOne), "agentName");
                item.needOperation = mine(r, no) ? "Y" : "N";
                resp.records[i] = item;
            }
            resp.total = all.size();
            resp.result.enabled = true;
            resp.result.name = "成功";
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void modifyTerminalApplyRecord(SuperPushMessages.ModifyRecordRequest request,
                                          StreamObserver<CommonProto.ResultStatus> responseObserver) {
        CommonProto.ResultStatus status = new CommonProto.ResultStatus();
        synchronized (store) {
            JsonObject r = store.find("terminalApplies", "recordId", request.command);
            boolean first = r != null && "2".equals(Store.str(r, "status"));
            status.name = r == null ? "申请记录不存在" : !mine(r, request.agentNo) ? "该申请无需您处理"
                    : first && (request.remark == null || request.remark.isEmpty()) ? "SN号不能为空" : null;
            if (status.name == null) {
                boolean done = first || Store.str(r, "agentNoParent").equals(Store.str(r, "agentNoOne"));
                r.addProperty("status", done ? "1" : "2");
                if (first) r.addProperty("sn", request.remark);
                r.addProperty("remark", request.detail);
                r.addProperty("updateTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                status.enabled = true;
                status.name = done ? "处理成功" : "已提交一级代理处理";
            }
        }
        GrpcService.reply(responseObserver, status);
    }

    /** An application waiting for agentNo: its direct agent's (status 0) or first-level's (2). */
    private static boolean mine(JsonObject r, String agentNo) {
        return "0".equals(Store.str(r, "status")) ? agentNo.equals(Store.str(r, "agentNoParent"))
                : "2".equals(Store.str(r, "status")) && agentNo.equals(Store.str(r, "agentNoOne"));
    }

    @Override
    public void countTerminalApplyRecord(SuperPushMessages.CountQueryRequest request,
                                         StreamObserver<CommonProto.ResultStatus> responseObserver) {
        CommonProto.ResultStatus status = new CommonProto.ResultStatus();
        synchronized (store) {
            status.name = String.valueOf(store.where("terminalApplies", r -> mine(r, request.agentNo)).size());
            status.enabled = true;
        }
        GrpcService.reply(responseObserver, status);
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
