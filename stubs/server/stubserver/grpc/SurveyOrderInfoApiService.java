package stubserver.grpc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import app.rpc.SurveyOrderInfoProto;
import app.rpc.survey.order.info.SurveyOrderInfoApiServiceGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;
import stubserver.StubServer;

/**
 * grpc.SurveyOrderInfoApiService: adjustment (survey) orders.
 * <ul>
 * <li>selectBySysKey: the "sysDicts" rows of one key (title shown, body sent back); an unknown key
 * is refused with a disabled metadata.</li>
 * <li>selectConditions: the "surveyOrders" of the agent (and with flag "1" of its team), filtered
 * by the screen's criteria, newest first, paged from 1. ownStatus (Address.fax) is "1" for the
 * agent's own orders, "2" for its team's.</li>
 * <li>selectDetail: one order with its latest reply (from "surveyReplies") as header.</li>
 * <li>insertOrUpdateReply: a reply to an order that is open (status 0 or 3) or replied but not
 * submitted (1 or 4, the reply is then replaced). Without attachments the first call asks to go on
 * (Toggle.active) and stores nothing; the call with draft set saves. Saving moves 0 to 1, 3 to 4.
 * Each picture's bytes are kept in "uploads" and served at /uploads/{fileName}.</li>
 * <li>selectReplyRecord: the order's replies, newest first, paged.</li>
 * <li>updateReplyStatus: submits a replied order (1 to 2, 4 to 5).</li>
 * </ul>
 * Order status codes (field "status", sent as ExtendedRecord.website): 0 not replied, 1 replied,
 * 2 submitted, 3 sent back, 4 replied again, 5 submitted again. selectAdrees: the onboarding area rule.
 */
public class SurveyOrderInfoApiService implements GrpcService, SurveyOrderInfoApiServiceGrpc.AsyncApi {

    static final String ORDERS = "surveyOrders";
    static final String REPLIES = "surveyReplies";
    static final String DICTS = "sysDicts";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return SurveyOrderInfoApiServiceGrpc.bindService(this);
    }

    private static SurveyOrderInfoProto.Setting setting(boolean enabled, String value) {
        SurveyOrderInfoProto.Setting s = new SurveyOrderInfoProto.Setting();
        s.enabled = enabled;
        s.value = value;
        return s;
    }

    /** The reply-status code and text of an order status. */
    static String replyStatusCode(String status) {
        switch (status) {
            case "1": case "4": return "1";
            case "2": case "5": return "2";
            case "3": return "3";
            default: return "0";
        }
    }

    private String dictTitle(String sysKey, String value) {
        for (JsonObject d : store.where(DICTS, r -> sysKey.equals(Store.str(r, "sysKey")) && value.equals(Store.str(r, "body")))) {
            return Store.str(d, "title");
        }
        return "";
    }

    /** The order if the agent may see it: its own, or one of an agent of its team. */
    private JsonObject visibleOrder(String orderNo, String agentNo) {
        JsonObject order = store.find(ORDERS, "orderNo", orderNo);
        if (order == null || store.agent(agentNo) == null) return null;
        for (JsonObject a : store.team(agentNo)) {
            if (Store.str(a, "agentNo").equals(Store.str(order, "agentNo"))) return order;
        }
        return null;
    }

    private List<JsonObject> replies(String orderNo) {
        List<JsonObject> out = store.where(REPLIES, r -> orderNo.equals(Store.str(r, "orderNo")));
        out.sort((a, b) -> Store.str(b, "replyTime").compareTo(Store.str(a, "replyTime")));
        return out;
    }

    private static SurveyOrderInfoProto.Label[] labels(JsonElement files) {
        if (files == null || !files.isJsonArray()) return SurveyOrderInfoProto.Label.emptyArray();
        JsonArray array = files.getAsJsonArray();
        SurveyOrderInfoProto.Label[] out = new SurveyOrderInfoProto.Label[array.size()];
        for (int i = 0; i < out.length; i++) {
            JsonObject f = array.get(i).getAsJsonObject();
            out[i] = new SurveyOrderInfoProto.Label();
            out[i].key = Store.str(f, "name");
            out[i].text = StubServer.url(Store.str(f, "url"));
        }
        return out;
    }

    private static SurveyOrderInfoProto.ContactRecord contact(JsonObject r) {
        SurveyOrderInfoProto.ContactRecord c = new SurveyOrderInfoProto.ContactRecord();
        c.id = Store.str(r, "replyResult");
        c.owner = Store.str(r, "replyResultValue");
        c.name = Store.str(r, "agentName");
        c.description = Store.str(r, "cardholderName");
        c.address = Store.str(r, "cardholderPhone");
        c.city = Store.str(r, "agentRealName");
        c.region = Store.str(r, "city");
        c.country = Store.str(r, "address");
        c.phone = Store.str(r, "agentPhone");
        c.email = Store.str(r, "remarks");
        c.website = Store.str(r, "replyTime");
        c.contacts = labels(r.get("pics"));
        return c;
    }

    @Override
    public void selectBySysKey(SurveyOrderInfoProto.Text request, StreamObserver<SurveyOrderInfoProto.Collection2> responseObserver) {
        SurveyOrderInfoProto.Collection2 resp = new SurveyOrderInfoProto.Collection2();
        synchronized (store) {
            List<JsonObject> rows = store.where(DICTS, r -> request.value.equals(Store.str(r, "sysKey")));
            if (rows.isEmpty()) {
                resp.metadata = setting(false, "未找到字典: " + request.value);
            } else {
                resp.metadata = setting(true, "成功");
                resp.notes = new SurveyOrderInfoProto.Note[rows.size()];
                for (int i = 0; i < rows.size(); i++) {
                    resp.notes[i] = new SurveyOrderInfoProto.Note();
                    resp.notes[i].title = Store.str(rows.get(i), "title");
                    resp.notes[i].body = Store.str(rows.get(i), "body");
                }
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    private static boolean within(String value, String from, String to) {
        String day = value.length() >= 10 ? value.substring(0, 10) : value;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    private static boolean matches(String want, String have) {
        return want.isEmpty() || want.equals(have);
    }

    @Override
    public void selectConditions(SurveyOrderInfoProto.Profile q, StreamObserver<SurveyOrderInfoProto.Wrapper> responseObserver) {
        SurveyOrderInfoProto.Wrapper resp = new SurveyOrderInfoProto.Wrapper();
        synchronized (store) {
            JsonObject me = store.agent(q.link);
            if (me == null) {
                resp.meta = setting(false, "代理商不存在");
                GrpcService.reply(responseObserver, resp);
                return;
            }
            List<String> agents = new ArrayList<>();
            if ("1".equals(q.school)) {
                for (JsonObject a : store.team(q.link)) agents.add(Store.str(a, "agentNo"));
            } else {
                agents.add(q.link);
            }
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : store.rows(ORDERS)) {
                JsonObject owner = store.agent(Store.str(o, "agentNo"));
                if (!agents.contains(Store.str(o, "agentNo"))) continue;
                if (!q.id.isEmpty() && !Store.str(owner, "agentName").contains(q.id)) continue;
                if (!q.signature.isEmpty() && !Store.str(owner, "agentNode").startsWith(q.signature)) continue;
                if (!matches(q.name, Store.str(o, "merchantNo")) || !matches(q.bio, Store.str(o, "orderNo"))
                        || !matches(q.location, Store.str(o, "referenceNo")) || !matches(q.website, Store.str(o, "cardNo"))
                        || !matches(q.avatar, Store.str(o, "orderTypeCode")) || !matches(q.banner, Store.str(o, "serviceCode"))
                        || !matches(q.occupation, replyStatusCode(Store.str(o, "status")))
                        || !matches(q.company, Store.str(o, "dealStatusCode")) || !matches(q.hobbies, Store.str(o, "payMethod"))
                        || !matches(q.language, Store.str(o, "transStatusCode"))) continue;
                if (!within(Store.str(o, "createTime"), q.timezone, q.theme)) continue;
                if (!within(Store.str(o, "replyEndTime"), q.status, q.mood)) continue;
                hits.add(o);
            }
            hits.sort((a, b) -> Store.str(b, "createTime").compareTo(Store.str(a, "createTime")));
            List<JsonObject> page = Store.page(hits, q.age, q.followers);
            resp.meta = setting(true, "成功");
            resp.count = hits.size();
            resp.items = new SurveyOrderInfoProto.Address[page.size()];
            for (int i = 0; i < page.size(); i++) {
                JsonObject o = page.get(i);
                SurveyOrderInfoProto.Address a = new SurveyOrderInfoProto.Address();
                String status = Store.str(o, "status");
                a.street = Store.str(o, "orderNo");
                a.website = Store.str(o, "orderNo");
                a.apartment = Store.str(o, "orderType");
                a.city = Store.str(o, "systemNo");
                a.state = dictTitle("REPLY_STATUS_CODE", replyStatusCode(status));
                a.postalCode = Store.str(o, "dealStatus");
                a.country = Store.str(o, "agentNo");
                a.latitude = Store.str(o, "cardNo");
                a.longitude = Store.str(o, "transStatus");
                a.timezone = Store.str(o, "createTime");
                a.phone = Store.str(o, "replyEndTime");
                a.fax = q.link.equals(Store.str(o, "agentNo")) ? "1" : "2";
                a.email = Store.str(store.agent(Store.str(o, "agentNo")), "agentNode");
                resp.items[i] = a;
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void selectDetail(SurveyOrderInfoProto.Pair2 request, StreamObserver<SurveyOrderInfoProto.Envelope> responseObserver) {
        SurveyOrderInfoProto.Envelope resp = new SurveyOrderInfoProto.Envelope();
        synchronized (store) {
            JsonObject o = visibleOrder(request.first, request.second);
            if (o == null) {
                resp.meta = setting(false, "调单不存在");
                GrpcService.reply(responseObserver, resp);
                return;
            }
            SurveyOrderInfoProto.ExtendedRecord b = new SurveyOrderInfoProto.ExtendedRecord();
            String status = Store.str(o, "status");
            b.id = Store.str(o, "orderNo");
            b.firstName = Store.str(o, "orderType");
            b.lastName = Store.str(o, "serviceType");
            b.middleName = Store.str(o, "systemNo");
            b.nickname = dictTitle("REPLY_STATUS_CODE", replyStatusCode(status));
            b.title = Store.str(o, "dealStatus");
            b.suffix = Store.str(o, "reminderCount");
            b.street = Store.str(o, "agentNo");
            b.street2 = Store.str(o, "cardNo");
            b.city = Store.str(o, "transAmount");
            b.state = Store.str(o, "settleAmount");
            b.birthday = Store.str(store.agent(Store.str(o, "agentNo")), "agentName");
            b.country = Store.str(o, "transType");
            b.landline = Store.str(o, "transStatus");
            b.mobile = Store.str(o, "createTime");
            b.fax = Store.str(o, "replyEndTime");
            b.website = status;
            b.department = Store.str(o, "switcher");
            b.pager = Store.str(o, "remarks");
            b.agentNode = Store.str(store.agent(Store.str(o, "agentNo")), "agentNode");
            b.extras = labels(o.get("attachments"));
            resp.body = b;
            List<JsonObject> replies = replies(Store.str(o, "orderNo"));
            if (!replies.isEmpty()) {
                resp.header = contact(replies.get(0));
                resp.header.reference = "1";
            }
            resp.urgent = Store.bool(o, "canReply");
            resp.meta = setting(true, "成功");
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void insertOrUpdateReply(SurveyOrderInfoProto.Document request, StreamObserver<SurveyOrderInfoProto.Toggle> responseObserver) {
        SurveyOrderInfoProto.Toggle resp = new SurveyOrderInfoProto.Toggle();
        synchronized (store) {
            JsonObject o = visibleOrder(request.title, request.summary);
            SurveyOrderInfoProto.ContactRecord info = request.info == null ? new SurveyOrderInfoProto.ContactRecord() : request.info;
            String status = Store.str(o, "status");
            String result = dictTitle("ORDER_REPLY_RESULT", info.id);
            if (o == null) {
                resp.setting = setting(false, "调单不存在");
            } else if (!"0".equals(status) && !"1".equals(status) && !"3".equals(status) && !"4".equals(status)) {
                resp.setting = setting(false, "调单已提交，不能再回复");
            } else if (result.isEmpty()) {
                resp.setting = setting(false, "请选择回复结果");
            } else if (request.attachments.length == 0 && !request.draft) {
                resp.setting = setting(true, "未上传附件，是否继续提交回复？");
                resp.active = true;
            } else {
                String orderNo = Store.str(o, "orderNo");
                List<JsonObject> replies = replies(orderNo);
                JsonObject reply;
                if (("1".equals(status) || "4".equals(status)) && !replies.isEmpty()) {
                    reply = replies.get(0);
                } else {
                    reply = new JsonObject();
                    reply.addProperty("orderNo", orderNo);
                    store.insert(REPLIES, reply);
                }
                reply.addProperty("agentNo", request.summary);
                reply.addProperty("replyResult", result);
                reply.addProperty("replyResultValue", info.id);
                reply.addProperty("agentName", info.name);
                reply.addProperty("cardholderName", info.description);
                reply.addProperty("cardholderPhone", info.address);
                reply.addProperty("agentRealName", info.city);
                reply.addProperty("city", info.region);
                reply.addProperty("address", info.country);
                reply.addProperty("agentPhone", info.phone);
                reply.addProperty("remarks", info.email);
                reply.addProperty("replyTime", LocalDateTime.now().format(TIME));
                JsonArray pics = new JsonArray();
                for (SurveyOrderInfoProto.NamedBlob blob : request.attachments) {
                    String fileName = orderNo + "_" + System.nanoTime() + "_" + blob.name;
                    JsonObject upload = new JsonObject();
                    upload.addProperty("fileName", fileName);
                    upload.addProperty("agentNo", request.summary);
                    upload.addProperty("content", java.util.Base64.getEncoder().encodeToString(blob.data));
                    store.insert("uploads", upload);
                    JsonObject pic = new JsonObject();
                    pic.addProperty("name", blob.name);
                    pic.addProperty("url", "/uploads/" + fileName);
                    pic.addProperty("size", blob.data.length);
                    pics.add(pic);
                }
                reply.add("pics", pics);
                if ("0".equals(status)) o.addProperty("status", "1");
                if ("3".equals(status)) o.addProperty("status", "4");
                resp.setting = setting(true, "回复成功");
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void selectReplyRecord(SurveyOrderInfoProto.Range request, StreamObserver<SurveyOrderInfoProto.ItemList> responseObserver) {
        SurveyOrderInfoProto.ItemList resp = new SurveyOrderInfoProto.ItemList();
        synchronized (store) {
            if (store.find(ORDERS, "orderNo", request.label) == null) {
                resp.header = setting(false, "调单不存在");
            } else {
                List<JsonObject> all = replies(request.label);
                List<JsonObject> page = Store.page(all, request.start, request.end);
                resp.header = setting(true, "成功");
                resp.count = all.size();
                resp.items = new SurveyOrderInfoProto.ContactRecord[page.size()];
                for (int i = 0; i < page.size(); i++) resp.items[i] = contact(page.get(i));
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void updateReplyStatus(SurveyOrderInfoProto.UpdateReplyStatusRequest request,
                                  StreamObserver<SurveyOrderInfoProto.UpdateReplyStatusResponse> responseObserver) {
        SurveyOrderInfoProto.UpdateReplyStatusResponse resp = new SurveyOrderInfoProto.UpdateReplyStatusResponse();
        synchronized (store) {
            JsonObject o = visibleOrder(request.orderNo, request.agentNo);
            String status = Store.str(o, "status");
            if (o == null) {
                resp.message = "调单不存在";
            } else if ("1".equals(status) || "4".equals(status)) {
                o.addProperty("status", "1".equals(status) ? "2" : "5");
                resp.success = true;
                resp.message = "提交成功";
            } else if ("2".equals(status) || "5".equals(status)) {
                resp.message = "调单已提交";
            } else {
                resp.message = "请先回复调单";
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void selectAdrees(SurveyOrderInfoProto.EmptyMessage request, StreamObserver<SurveyOrderInfoProto.Badge> responseObserver) {
        // The onboarding area rule (seed-merch.json addressRules): "all", or the provinces and
        // cities a merchant may be in, comma-separated, as icon, label and color.
        SurveyOrderInfoProto.Badge badge = new SurveyOrderInfoProto.Badge();
        badge.owner = new SurveyOrderInfoProto.Setting();
        synchronized (store) {
            List<JsonObject> rules = store.rows("addressRules");
            badge.owner.enabled = !rules.isEmpty();
            badge.owner.value = rules.isEmpty() ? "暂无经营地址规则" : "";
            badge.icon = rules.isEmpty() ? "" : Store.str(rules.get(0), "result");
            badge.label = rules.isEmpty() ? "" : Store.str(rules.get(0), "provinces");
            badge.color = rules.isEmpty() ? "" : Store.str(rules.get(0), "cities");
        }
        GrpcService.reply(responseObserver, badge);
    }
}
