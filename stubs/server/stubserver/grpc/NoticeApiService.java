package stubserver.grpc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.rpc.CommonProto;
import app.rpc.NoticeApiGrpc;
import app.rpc.NoticeProto;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;
import stubserver.StubServer;

/**
 * grpc.NoticeApiService. getNoticeTotal (the old sales centre, fragment/SaleCenterFragment and
 * FragmentSaleCenter): for the agent's team (the agent and every agent below it) the number of
 * its merchants, of those that joined on the business day (settings.dashboard.today), the sum of
 * that day's successful trades (status 1), and the number of notices the agent may see (oneAgentNo
 * empty or its top agent's). An unknown agent answers header.enabled false with the message the
 * screen shows. getPopupNoticeInfo (the old main screen's notice pop-up, activity/MainActivity):
 * the pop-up notices (popup true) the agent may see, newest first, as items. getNoticeInfo (the
 * old notice list, activity/NewsCenterActivity, whose NewsListTask nothing starts): the notices
 * the agent may see, newest first: the pinned ones (strong 1) as topNoticeList on the first page,
 * a page of the others as noticeList with totalCount their number; isHistory "false" for a notice
 * issued in the business day's month (settings.dashboard.today), else "true".
 */
public class NoticeApiService implements GrpcService, NoticeApiGrpc.NoticeApiAsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return NoticeApiGrpc.bindService(this);
    }

    @Override
    public void getNoticeTotal(NoticeProto.NoticeTotalRequest request,
                               StreamObserver<NoticeProto.NoticeTotalResponse> responseObserver) {
        NoticeProto.NoticeTotalResponse resp = new NoticeProto.NoticeTotalResponse();
        resp.header = new CommonProto.ResultStatus();
        synchronized (store) {
            JsonObject agent = store.agent(request.agentNo);
            if (agent == null) {
                resp.header.enabled = false;
                resp.header.name = "代理商不存在";
            } else {
                Set<String> team = new HashSet<>();
                for (JsonObject a : store.team(request.agentNo)) team.add(Store.str(a, "agentNo"));
                JsonElement dash = store.setting("dashboard");
                String today = dash != null && dash.isJsonObject() ? Store.str(dash.getAsJsonObject(), "today") : "";
                List<JsonObject> merchants = store.where("merchants", m -> team.contains(Store.str(m, "agentNo")));
                long joinedToday = merchants.stream().filter(m -> !today.isEmpty() && Store.str(m, "createTime").startsWith(today)).count();
                BigDecimal amount = BigDecimal.ZERO;
                for (JsonObject t : store.where("trades", t -> team.contains(Store.str(t, "agentNo"))
                        && "1".equals(Store.str(t, "status")) && !today.isEmpty() && Store.str(t, "transTime").startsWith(today))) {
                    amount = amount.add(new BigDecimal(Store.str(t, "amount")));
                }
                int notices = visibleNotices(agent).size();
                resp.header.enabled = true;
                resp.header.name = "成功";
                resp.myBisCount = String.valueOf(merchants.size());
                resp.newBisCount = String.valueOf(joinedToday);
                resp.todayTradeCount = amount.setScale(2).toPlainString();
                resp.messageCount = String.valueOf(notices);
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void getNoticeInfo(NoticeProto.NoticeInfoRequest request,
                              StreamObserver<NoticeProto.NoticeInfoResponse> responseObserver) {
        NoticeProto.NoticeInfoResponse resp = new NoticeProto.NoticeInfoResponse();
        resp.resultStatus = new CommonProto.ResultStatus();
        synchronized (store) {
            JsonObject agent = store.agent(request.agentNo);
            if (agent == null) {
                resp.resultStatus.enabled = false;
                resp.resultStatus.name = "代理商不存在";
            } else {
                List<JsonObject> visible = visibleNotices(agent);
                visible.sort((a, b) -> Store.str(b, "issuedTime").compareTo(Store.str(a, "issuedTime")));
                JsonElement dash = store.setting("dashboard");
                String today = dash != null && dash.isJsonObject() ? Store.str(dash.getAsJsonObject(), "today") : "";
                String month = today.length() >= 7 ? today.substring(0, 7) : "";
                List<JsonObject> top = new java.util.ArrayList<>();
                List<JsonObject> rest = new java.util.ArrayList<>();
                for (JsonObject n : visible) (Store.str(n, "strong").equals("1") ? top : rest).add(n);
                resp.totalCount = rest.size();
                resp.topNoticeList = items(request.pageNo <= 1 ? top : new java.util.ArrayList<>(), month);
                resp.noticeList = items(Store.page(rest, request.pageNo, request.pageSize), month);
                resp.resultStatus.enabled = true;
                resp.resultStatus.name = "成功";
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    /** The notices the agent sees: its top agent's and those for everyone. */
    private List<JsonObject> visibleNotices(JsonObject agent) {
        String oneAgentNo = Store.str(agent, "oneAgentNo");
        return store.where("notices", n -> Store.str(n, "oneAgentNo").isEmpty() || oneAgentNo.equals(Store.str(n, "oneAgentNo")));
    }

    /** The notices as items; isHistory "false" for those issued in the business day's month. */
    private static NoticeProto.NoticeItem[] items(List<JsonObject> notices, String month) {
        NoticeProto.NoticeItem[] items = new NoticeProto.NoticeItem[notices.size()];
        for (int i = 0; i < items.length; i++) {
            JsonObject n = notices.get(i);
            items[i] = new NoticeProto.NoticeItem();
            items[i].id = Store.str(n, "ntId");
            items[i].title = Store.str(n, "title");
            items[i].content = Store.str(n, "content");
            items[i].link = Store.str(n, "link");
            items[i].createTime = Store.str(n, "issuedTime");
            items[i].messageImg = StubServer.url(Store.str(n, "messageImg"));
            items[i].isHistory = String.valueOf(month.isEmpty() || !Store.str(n, "issuedTime").startsWith(month));
        }
        return items;
    }

    @Override
    public void getPopupNoticeInfo(NoticeProto.NoticeInfoRequest request,
                                   StreamObserver<NoticeProto.NoticeInfoResponse> responseObserver) {
        NoticeProto.NoticeInfoResponse resp = new NoticeProto.NoticeInfoResponse();
        resp.resultStatus = new CommonProto.ResultStatus();
        synchronized (store) {
            JsonObject agent = store.agent(request.agentNo);
            if (agent == null) {
                resp.resultStatus.enabled = false;
                resp.resultStatus.name = "代理商不存在";
            } else {
                List<JsonObject> popups = visibleNotices(agent);
                popups.removeIf(n -> !Store.bool(n, "popup"));
                popups.sort((a, b) -> Store.str(b, "issuedTime").compareTo(Store.str(a, "issuedTime")));
                resp.items = new NoticeProto.NoticeMsg[popups.size()];
                for (int i = 0; i < popups.size(); i++) {
                    NoticeProto.NoticeMsg msg = new NoticeProto.NoticeMsg();
                    msg.newsId = Store.str(popups.get(i), "ntId");
                    msg.title = Store.str(popups.get(i), "title");
                    msg.content = Store.str(popups.get(i), "content");
                    msg.time = Store.str(popups.get(i), "issuedTime");
                    resp.items[i] = msg;
                }
                resp.resultStatus.enabled = true;
                resp.resultStatus.name = "成功";
            }
        }
        GrpcService.reply(responseObserver, resp);
    }
}
