package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.Store;

/**
 * registerWhite/... the agent's registration whitelist ("registerWhites": id, agentNo, idCardNo,
 * createTime).
 * <ul>
 * <li>POST getRegisterWhiteByIdCard (GetRegisterWhiteByIdCardModel): agentNo, idCardNo; the
 * agent's entries, only that ID card's when idCardNo is given.</li>
 * <li>POST AddRegisterWhite (AddRegisterWhiteModel): agentNo, idCardNo; a card already listed
 * for the agent is refused.</li>
 * <li>POST delRegisterWhite (DelRegisterWhiteModel): agentNo, id; the agent's entry is removed.</li>
 * </ul>
 */
public class RegisterWhiteHttp extends HttpGroup {

    @Override
    public String group() {
        return "registerWhite";
    }

    @Override
    protected void routes() {
        on("getRegisterWhiteByIdCard", this::list);
        on("AddRegisterWhite", this::add);
        on("delRegisterWhite", this::delete);
    }

    private String agentNo(Call call) {
        String agentNo = call.required("agentNo", "代理商编号不能为空");
        if (store.agent(agentNo) == null) throw new Failure(404, "代理商不存在");
        return agentNo;
    }

    private JsonObject list(Call call) {
        String agentNo = agentNo(call);
        String idCardNo = call.param("idCardNo");
        JsonArray list = new JsonArray();
        for (JsonObject r : store.where("registerWhites", w -> agentNo.equals(Store.str(w, "agentNo"))
                && (idCardNo.isEmpty() || idCardNo.equalsIgnoreCase(Store.str(w, "idCardNo"))))) {
            list.add(r);
        }
        return ok(list);
    }

    private JsonObject add(Call call) {
        String agentNo = agentNo(call);
        String idCardNo = call.required("idCardNo", "请输入身份证号码");
        if (!store.where("registerWhites", w -> agentNo.equals(Store.str(w, "agentNo"))
                && idCardNo.equalsIgnoreCase(Store.str(w, "idCardNo"))).isEmpty()) {
            throw new Failure(400, "该身份证已在白名单中");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", "R" + System.nanoTime());
        row.addProperty("agentNo", agentNo);
        row.addProperty("idCardNo", idCardNo);
        row.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        store.insert("registerWhites", row);
        JsonObject o = ok(true);
        o.addProperty("message", "添加成功");
        return o;
    }

    private JsonObject delete(Call call) {
        String agentNo = agentNo(call);
        String id = call.required("id", "请选择白名单");
        JsonObject row = store.find("registerWhites", "id", id);
        if (row == null || !agentNo.equals(Store.str(row, "agentNo"))) throw new Failure(404, "白名单不存在");
        store.delete("registerWhites", row);
        JsonObject o = ok(true);
        o.addProperty("message", "删除成功");
        return o;
    }
}
