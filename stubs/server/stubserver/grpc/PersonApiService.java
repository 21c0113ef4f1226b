/*
 * Lists, adds and changes an agent's staff rows in the persons table while holding the store's
 * lock; an add or change is refused for an unknown agent, an empty name, a phone that is not 1
 * followed by ten digits, or a phone that another of that agent's staff already holds.
 */
package stubserver.grpc;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.rpc.ActivityCenterProto;
import app.rpc.PersonApiGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * grpc.PersonApiService: the staff accounts of an agent, table "persons" (id, agentNo,
 * name, phone, email, role "1" 管理员 / "0" 销售员, state "1" 正常 / "0" 失效). Requests carry the
 * agent in RecordMessage.url. getPersonInfoRpc filters by role (name), state (type) and a part of
 * the phone (title), paged (amount = page from 1, total = page size); savePersonInfoRpc adds one
 * (code = name, link = email); updatePersonInfoRpc changes the one whose id is in description.
 * A phone is held once among an agent's staff. Answers say "false" and why in StringPairMessage.
 */
public class PersonApiService implements GrpcService, PersonApiGrpc.PersonApiService {

    static final String PERSONS = "persons";

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return PersonApiGrpc.bindService(this);
    }

    private static ActivityCenterProto.StringPairMessage pair(boolean ok, String message) {
        ActivityCenterProto.StringPairMessage p = new ActivityCenterProto.StringPairMessage();
        p.firstString = String.valueOf(ok);
        p.secondString = message;
        return p;
    }

    /** Why the person can't be stored as asked, or null. */
    private String refusal(ActivityCenterProto.RecordMessage r, String ownId) {
        if (store.agent(r.url) == null) return "代理商不存在";
        if (r.code.isEmpty()) return "姓名不能为空";
        if (!r.title.matches("1\\d{10}")) return "手机号格式不正确";
        for (JsonObject p : store.where(PERSONS, p -> r.url.equals(Store.str(p, "agentNo")) && r.title.equals(Store.str(p, "phone")))) {
            if (!Store.str(p, "id").equals(ownId)) return "该手机号已存在";
        }
        return null;
    }

    private static void fill(JsonObject p, ActivityCenterProto.RecordMessage r) {
        p.addProperty("name", r.code);
        p.addProperty("phone", r.title);
        p.addProperty("email", r.link);
        p.addProperty("role", "1".equals(r.name) ? "1" : "0");
        p.addProperty("state", "1".equals(r.type) ? "1" : "0");
    }

    @Override
    public void getPersonInfoRpc(ActivityCenterProto.RecordMessage r, StreamObserver<ActivityCenterProto.ContainerMessage> responseObserver) {
        ActivityCenterProto.ContainerMessage resp = new ActivityCenterProto.ContainerMessage();
        synchronized (store) {
            if (store.agent(r.url) == null) {
                resp.detail = pair(false, "代理商不存在");
                GrpcService.reply(responseObserver, resp);
                return;
            }
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : store.where(PERSONS, p -> r.url.equals(Store.str(p, "agentNo")))) {
                if (!r.name.isEmpty() && !r.name.equals(Store.str(p, "role"))) continue;
                if (!r.type.isEmpty() && !r.type.equals(Store.str(p, "state"))) continue;
                if (!r.title.isEmpty() && !Store.str(p, "phone").contains(r.title)) continue;
                hits.add(p);
            }
            List<JsonObject> page = Store.page(hits, r.amount, r.total);
            resp.detail = pair(true, "查询成功");
            resp.count = hits.size();
            resp.items = new ActivityCenterProto.SixStringMessage[page.size()];
            for (int i = 0; i < page.size(); i++) {
                JsonObject p = page.get(i);
                ActivityCenterProto.SixStringMessage m = new ActivityCenterProto.SixStringMessage();
                m.firstValue = Store.str(p, "name");
                m.secondValue = Store.str(p, "phone");
                m.thirdValue = "1".equals(Store.str(p, "role")) ? "管理员" : "销售员";
                m.fourthValue = "1".equals(Store.str(p, "state")) ? "正常" : "失效";
                m.fifthValue = Store.str(p, "id");
                m.sixthValue = Store.str(p, "email");
                resp.items[i] = m;
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void savePersonInfoRpc(ActivityCenterProto.RecordMessage r, StreamObserver<ActivityCenterProto.StringPairMessage> responseObserver) {
        ActivityCenterProto.StringPairMessage resp;
        synchronized (store) {
            String why = refusal(r, null);
            if (why != null) {
                resp = pair(false, why);
            } else {
                JsonObject p = new JsonObject();
                p.addProperty("id", "P" + String.format("%04d", store.rows(PERSONS).size() + 1));
                p.addProperty("agentNo", r.url);
                fill(p, r);
                store.insert(PERSONS, p);
                resp = pair(true, "添加成功");
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void updatePersonInfoRpc(ActivityCenterProto.RecordMessage r, StreamObserver<ActivityCenterProto.StringPairMessage> responseObserver) {
        ActivityCenterProto.StringPairMessage resp;
        synchronized (store) {
            JsonObject p = store.find(PERSONS, "id", r.description);
            String why = p == null || !r.url.equals(Store.str(p, "agentNo")) ? "人员不存在" : refusal(r, r.description);
            if (why != null) {
                resp = pair(false, why);
            } else {
                fill(p, r);
                resp = pair(true, "修改成功");
            }
        }
        GrpcService.reply(responseObserver, resp);
    }
}
