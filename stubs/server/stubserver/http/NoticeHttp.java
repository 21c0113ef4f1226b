package stubserver.http;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * notice/... POST notice/getMsgList (mvp/model/newcenter/GetMsgLisDataModel, parsed whole as
 * NoticeInfo: count + data): isPopup, pageNo, pageSize. The notices the signed-in agent may see
 * (oneAgentNo empty = everyone, else its top agent's), only the pop-up ones when isPopup is 1,
 * newest first, one page of them, with count the number before paging.
 */
public class NoticeHttp extends HttpGroup {

    @Override
    public String group() {
        return "notice";
    }

    @Override
    protected void routes() {
        on("getMsgList", this::getMsgList);
    }

    private JsonObject getMsgList(Call call) {
        JsonObject agent = call.agent();
        String oneAgentNo = Store.str(agent, "oneAgentNo");
        boolean popupOnly = call.intParam("isPopup", 0) == 1;
        List<JsonObject> visible = store.where("notices", n ->
                (Store.str(n, "oneAgentNo").isEmpty() || oneAgentNo.equals(Store.str(n, "oneAgentNo")))
                        && (!popupOnly || Store.bool(n, "popup")));
        visible.sort((a, b) -> Store.str(b, "issuedTime").compareTo(Store.str(a, "issuedTime")));

        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : Store.page(visible, call.intParam("pageNo", 1), call.intParam("pageSize", 10))) {
            JsonObject row = new JsonObject();
            row.addProperty("nt_id", Store.str(n, "ntId"));
            row.addProperty("title", Store.str(n, "title"));
            row.addProperty("content", Store.str(n, "content"));
            row.addProperty("notice_type", Store.str(n, "noticeType"));
            row.addProperty("show_status", Store.str(n, "showStatus"));
            row.add("strong", n.get("strong"));
            row.addProperty("link", Store.str(n, "link"));
            row.addProperty("message_img", StubServer.url(Store.str(n, "messageImg")));
            row.addProperty("issued_time", Store.str(n, "issuedTime"));
            rows.add(row);
        }
        return page(rows, visible.size());
    }
}
