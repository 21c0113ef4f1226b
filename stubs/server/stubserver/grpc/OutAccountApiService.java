/*
 * Answers balance and transaction-history queries from the Store tables balances, agents and
 * accountTrans while holding the store's lock, and reports createDefaultOutAccount as
 * unimplemented.
 */
package stubserver.grpc;

import com.google.gson.JsonObject;

import app.rpc.OutAccountApiGrpc;
import app.rpc.OutAccountApiProto;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * grpc.OutAccountApiService. getOutAccountBalance (remote/AccountInfoQuery): the balance of the
 * agent's account named by accountNo, "224105" the profit account (balances row of selectType
 * "1"), "224106" the activity subsidy account (selectType "2"); with it the retained amount and
 * the agent's default status (agents.subsidyDefaultStatus). An unknown agent or account answers
 * resultCode "false" with the message the app shows.
 */
public class OutAccountApiService implements GrpcService, OutAccountApiGrpc.AsyncOutAccountApi {

    static final String PROFIT_ACCOUNT = "224105";
    static final String SUBSIDY_ACCOUNT = "224106";

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return OutAccountApiGrpc.bindService(this);
    }

    /** The balances row of the agent for an account number, or null. */
    static JsonObject balance(Store store, String agentNo, String accountNo) {
        String selectType = PROFIT_ACCOUNT.equals(accountNo) ? "1" : SUBSIDY_ACCOUNT.equals(accountNo) ? "2" : null;
        if (selectType == null) return null;
        for (JsonObject row : store.where("balances", b -> agentNo.equals(Store.str(b, "agentNo")))) {
            if (selectType.equals(Store.str(row, "selectType"))) return row;
        }
        return null;
    }

    @Override
    public void getOutAccountBalance(OutAccountApiProto.OutAccountRequest request,
                                     StreamObserver<OutAccountApiProto.OutAccountResponse> responseObserver) {
        OutAccountApiProto.OutAccountResponse resp = new OutAccountApiProto.OutAccountResponse();
        synchronized (store) {
            JsonObject agent = store.agent(request.agentNo);
            JsonObject row = agent == null ? null : balance(store, request.agentNo, request.accountNo);
            if (agent == null) {
                resp.resultCode = "false";
                resp.resultMessage = "代理商不存在";
            } else if (row == null) {
                resp.resultCode = "false";
                resp.resultMessage = "账户不存在";
            } else {
                resp.resultCode = "true";
                resp.resultMessage = "成功";
                OutAccountApiProto.AccountItem item = new OutAccountApiProto.AccountItem();
                item.balance = Store.str(row, "availableBalance");
                resp.accounts = new OutAccountApiProto.AccountItem[]{item};
                resp.retainAmount = Store.str(row, "retainAmount");
                resp.retainFlag = resp.retainAmount.isEmpty() ? "0" : "1";
                resp.defaultStatus = Store.str(agent, "subsidyDefaultStatus");
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void getOutAccountTransInfo(OutAccountApiProto.OutAccountRequest request,
                                       StreamObserver<OutAccountApiProto.OutAccountResponse> responseObserver) {
        // The account's transactions (accountTrans of merchantNo and serviceCode), newest first,
        // those of the days from startTime to endTime (yyyy-MM-dd; empty = open), one page of them.
        OutAccountApiProto.OutAccountResponse resp = new OutAccountApiProto.OutAccountResponse();
        synchronized (store) {
            java.util.List<JsonObject> rows = store.where("accountTrans", t -> request.merchantNo.equals(Store.str(t, "merchantNo"))
                    && request.serviceCode.equals(Store.str(t, "serviceCode")));
            if (rows.isEmpty()) {
                resp.resultCode = "false";
                resp.resultMessage = "账户不存在";
            } else {
                rows.removeIf(t -> (!request.startTime.isEmpty() && Store.str(t, "time").compareTo(request.startTime) < 0)
                        || (!request.endTime.isEmpty() && Store.str(t, "time").substring(0, 10).compareTo(request.endTime) > 0));
                rows.sort((x, y) -> Store.str(y, "time").compareTo(Store.str(x, "time")));
                java.util.List<JsonObject> page = Store.page(rows, Integer.parseInt(request.pageIndex), Integer.parseInt(request.pageSize));
                resp.infos = new OutAccountApiProto.TransInfo[page.size()];
                for (int i = 0; i < page.size(); i++) {
                    OutAccountApiProto.TransInfo info = new OutAccountApiProto.TransInfo();
                    info.time = Store.str(page.get(i), "time");
                    info.income = Store.str(page.get(i), "income");
                    info.sum = Store.str(page.get(i), "sum");
                    info.useSum = Store.str(page.get(i), "useSum");
                    resp.infos[i] = info;
                }
                resp.resultCode = "true";
                resp.resultMessage = "成功";
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void createDefaultOutAccount(OutAccountApiProto.CreateDefaultOutAccountRequest request,
                                        StreamObserver<OutAccountApiProto.CreateDefaultOutAccountResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "createDefaultOutAccount");
    }
}
