package stubserver.grpc;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import app.rpc.AgentRequest;
import app.rpc.TransApiGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * grpc.TransApiService. getDayProfit (mvp/ui/fragment/me/FragmentManageCenter): the agent's
 * profit (rows of "profits": agentNo, date yyyy-MM-dd, amount) on the day of queryDate, or over
 * all days when queryDate is empty. The other methods have no handler yet.
 */
public class TransApiService implements GrpcService, TransApiGrpc.TransApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return TransApiGrpc.bindService(this);
    }

    @Override
    public void getDayProfit(AgentRequest.TransRequest request, StreamObserver<AgentRequest.DayProfitResponse> responseObserver) {
        AgentRequest.DayProfitResponse resp = new AgentRequest.DayProfitResponse();
        resp.result = new AgentRequest.ResultInfo();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                resp.result.status = "false";
                resp.result.message = "代理商不存在";
                resp.amount = "";
            } else {
                // the day as its digits: "2024-12-01 10:00:00" and "20241201100000" both give 20241201
                String digits = request.queryDate == null ? "" : request.queryDate.replaceAll("[^0-9]", "");
                String day = digits.length() >= 8 ? digits.substring(0, 8) : "";
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject row : store.where("profits", p -> request.agentNo.equals(Store.str(p, "agentNo")))) {
                    if (day.isEmpty() || Store.str(row, "date").replace("-", "").equals(day)) {
                        sum = sum.add(new BigDecimal(Store.str(row, "amount")));
                    }
                }
                resp.result.status = "true";
                resp.result.message = "成功";
                resp.amount = sum.setScale(2).toPlainString();
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void getTrans(AgentRequest.TransRequest request, StreamObserver<AgentRequest.TransResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "getTrans");
    }

    @Override
    public void getDayTrans(AgentRequest.TransRequest request, StreamObserver<AgentRequest.DayTransResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "getDayTrans");
    }

    @Override
    public void getProfit(AgentRequest.TransRequest request, StreamObserver<AgentRequest.ProfitResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "getProfit");
    }

    @Override
    public void getEveryDayProfit(AgentRequest.TransRequest request, StreamObserver<AgentRequest.EveryDayProfitResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "getEveryDayProfit");
    }

    @Override
    public void queryTransBySupper(AgentRequest.TradeQueryRequest request, StreamObserver<AgentRequest.BySupperResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "queryTransBySupper");
    }

    @Override
    public void queryTransdetails(AgentRequest.TradeDetailRequest request, StreamObserver<AgentRequest.TradeDetailResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "queryTransdetails");
    }

    @Override
    public void queryTransAggregate(AgentRequest.TradeQueryRequest request, StreamObserver<AgentRequest.TradeListResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "queryTransAggregate");
    }

    @Override
    public void queryTransAggregateSum(AgentRequest.TradeQueryRequest request, StreamObserver<AgentRequest.TradeListResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "queryTransAggregateSum");
    }
}
