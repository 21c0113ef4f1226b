package stubserver.grpc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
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
 * balance ("balances" row of selectType "1"). getWithdrawCashInfo and withdrawCash are called
 * from code the app never runs (ShareBenefitTXActivity.loadWithdrawData,
 * SubsidyTXActivity.runNetworkTask; the withdraw screens go through HTTP profit/withdrawDeposit):
 * getWithdrawCashInfo answers the profit account's available balance and the fee terms of
 * settings.withdraw; withdrawCash withdraws from the profit account as withdraw() does.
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
        WithdrawCashProto.GetWithdrawCashInfoResponse resp = new WithdrawCashProto.GetWithdrawCashInfoResponse();
        resp.status = new CommonProto.ResultStatus();
        synchronized (store) {
            JsonObject balance = OutAccountApiService.balance(store, request.agentNo, OutAccountApiService.PROFIT_ACCOUNT);
            JsonElement settings = store.setting("withdraw");
            JsonObject terms = settings == null ? new JsonObject() : settings.getAsJsonObject();
            if (store.agent(request.agentNo) == null) {
                resp.status.name = "代理商不存在";
            } else if (balance == null) {
                resp.status.name = "账户不存在";
            } else {
                resp.status.enabled = true;
                resp.status.name = "成功";
                resp.availBalance = Store.str(balance, "availableBalance");
                resp.rateType = Store.str(terms, "rate_type");
                resp.rate = Store.str(terms, "rate");
                resp.singleNumAmount = Store.str(terms, "single_num_amount");
                resp.capping = Store.str(terms, "capping");
                resp.safeLine = Store.str(terms, "safe_line");
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void withdrawCash(WithdrawCashProto.WithdrawCashRequest request,
                             StreamObserver<WithdrawCashProto.WithdrawCashResponse> responseObserver) {
        WithdrawCashProto.WithdrawCashResponse resp = new WithdrawCashProto.WithdrawCashResponse();
        resp.result = new CommonProto.ResultStatus();
        String error = withdraw(store, request.agentNo, OutAccountApiService.PROFIT_ACCOUNT, request.safePassword, request.amount);
        resp.result.enabled = error == null;
        resp.result.name = error == null ? "提现申请已提交" : error;
        GrpcService.reply(responseObserver, resp);
    }

    /**
     * A withdrawal of money from the agent's account (accountNo as OutAccountApiService names
     * them) to its default card (bankCards, selected), as profit/withdrawDeposit makes one: the
     * agent must have a fund password and send it as the app does, RSA-encrypted under its public
     * key and Base64-encoded (one 128-byte block; without the private key its value cannot be
     * compared); the money above zero and within the available balance less the retained amount.
     * Then the balance drops and a withdrawRecords row is added (status "2", in progress).
     * Answers the refusal's message, or null when the withdrawal was made.
     */
    static String withdraw(Store store, String agentNo, String accountNo, String password, String money) {
        synchronized (store) {
            JsonObject agent = store.agent(agentNo);
            if (agent == null) return "代理商不存在";
            if (!Store.bool(agent, "safePassword")) return "请先设置资金密码";
            if (password == null || password.isEmpty()) return "请输入资金密码";
            try {
                if (Base64.getDecoder().decode(password).length != 128) return "资金密码错误";
            } catch (IllegalArgumentException e) {
                return "资金密码错误";
            }
            JsonObject card = null;
            for (JsonObject c : store.where("bankCards", c -> agentNo.equals(Store.str(c, "agentNo")))) {
                if (Store.bool(c, "selected")) card = c;
            }
            if (card == null) return "请先绑定结算卡";
            JsonObject row = OutAccountApiService.balance(store, agentNo, accountNo);
            if (row == null) return "账户不存在";
            BigDecimal amount;
            try {
                amount = new BigDecimal(money);
            } catch (NumberFormatException | NullPointerException e) {
                return "提现金额不正确";
            }
            BigDecimal available = new BigDecimal(Store.str(row, "availableBalance"));
            String retain = Store.str(row, "retainAmount");
            if (amount.signum() <= 0) return "提现金额必须大于0";
            if (amount.compareTo(available.subtract(retain.isEmpty() ? BigDecimal.ZERO : new BigDecimal(retain))) > 0) {
                return "可提现余额不足";
            }
            row.addProperty("availableBalance", available.subtract(amount).setScale(2).toPlainString());
            JsonObject record = new JsonObject();
            record.addProperty("id", "W" + System.nanoTime());
            record.addProperty("agentNo", agentNo);
            record.addProperty("selectType", Store.str(row, "selectType"));
            record.addProperty("bank_code", Store.str(card, "bankCode"));
            record.addProperty("settle_account_no", Store.str(card, "accountNo"));
            record.addProperty("settle_account_name", Store.str(card, "accountName"));
            record.addProperty("settle_amount", amount.setScale(2).toPlainString());
            record.addProperty("settle_status", "2");
            record.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            record.addProperty("reason", "");
            store.insert("withdrawRecords", record);
            return null;
        }
    }
}
