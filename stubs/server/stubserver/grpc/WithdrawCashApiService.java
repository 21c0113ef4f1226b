package stubserver.grpc;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.rpc.CommonProto;
import app.rpc.WithdrawCashApiGrpc;
import app.rpc.WithdrawCashProto;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * grpc.WithdrawCashApiService. getAccountTranInfo (activity/WithdrawalRecordActivity, the history
 * of the profit account): the account's movements newest first, paged by pageNo/pageSize; they are
 * the agent's day profits ("profits", credit) and profit-account withdrawals ("withdrawRecords" of
 * selectType "1", debit), each with the balance after it, counted back from the account's present
 * balance ("balances" row of selectType "1"). The other methods are called from code the app
 * never runs (ShareBenefitTXActivity.loadWithdrawData, SubsidyTXActivity.runNetworkTask): the
 * withdraw screens go through HTTP profit/withdrawDeposit.
 */
public class WithdrawCashApiService implements GrpcService, WithdrawCashApiGrpc.WithdrawCashAsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return WithdrawCashApiGrpc.bindService(this);
    }

    private static long millis(String time) {
        String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** The agent's profit-account movements, newest first, each with the balance after it. */
    private List<WithdrawCashProto.TxRecordModel> movements(String agentNo, JsonObject balance) {
        List<WithdrawCashProto.TxRecordModel> out = new ArrayList<>();
        for (JsonObject p : store.where("profits", r -> agentNo.equals(Store.str(r, "agentNo")))) {
            out.add(record(millis(Store.str(p, "date")), "credit", "分润入账", Store.str(p, "amount")));
        }
        for (JsonObject w : store.where("withdrawRecords", r -> agentNo.equals(Store.str(r, "agentNo"))
                && "1".equals(Store.str(r, "selectType")))) {
            out.add(record(millis(Store.str(w, "create_time")), "debit", "提现", Store.str(w, "settle_amount")));
        }
        out.sort((a, b) -> Long.compare(b.txDate, a.txDate));
        BigDecimal after = new BigDecimal(Store.str(balance, "availableBalance"));
        for (WithdrawCashProto.TxRecordModel m : out) {
            m.balance = after.setScale(2).toPlainString();
            BigDecimal amount = new BigDecimal(m.txAmount);
            after = "credit".equals(m.txType) ? after.subtract(amount) : after.add(amount);
        }
        return out;
    }

    private static WithdrawCashProto.TxRecordModel record(long time, String type, String typeCn, String amount) {
        WithdrawCashProto.TxRecordModel m = new WithdrawCashProto.TxRecordModel();
        m.txDate = time;
        m.txTime = time;
        m.txType = type;
        m.txTypeCn = typeCn;
        m.txAmount = amount;
        return m;
    }

    @Override
    public void getAccountTranInfo(WithdrawCashProto.GetAccountTranInfoRequest request,
                                   StreamObserver<WithdrawCashProto.GetAccountTranInfoResponse> responseObserver) {
        WithdrawCashProto.GetAccountTranInfoResponse resp = new WithdrawCashProto.GetAccountTranInfoResponse();
        resp.status = new CommonProto.ResultStatus();
        synchronized (store) {
            JsonObject balance = OutAccountApiService.balance(store, request.agentNo, OutAccountApiService.PROFIT_ACCOUNT);
            if (store.agent(request.agentNo) == null) {
                resp.status.name = "代理商不存在";
            } else if (balance == null) {
                resp.status.name = "账户不存在";
            } else {
                List<WithdrawCashProto.TxRecordModel> all = movements(request.agentNo, balance);
                List<WithdrawCashProto.TxRecordModel> page = Store.page(all, request.pageNo, request.pageSize);
                resp.status.enabled = true;
                resp.status.name = "成功";
                resp.total = String.valueOf(all.size());
                resp.records = page.toArray(new WithdrawCashProto.TxRecordModel[0]);
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void isFirstAgent(WithdrawCashProto.IsFirstAgentRequest request,
                             StreamObserver<WithdrawCashProto.IsFirstAgentResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "isFirstAgent");
    }

    @Override
    public void getWithdrawCashInfo(WithdrawCashProto.GetWithdrawCashInfoRequest request,
                                    StreamObserver<WithdrawCashProto.GetWithdrawCashInfoResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "getWithdrawCashInfo");
    }

    @Override
    public void withdrawCash(WithdrawCashProto.WithdrawCashRequest request,
                             StreamObserver<WithdrawCashProto.WithdrawCashResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "withdrawCash");
    }
}
