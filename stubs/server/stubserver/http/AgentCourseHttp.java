package stubserver.http;

import com.google.gson.JsonObject;

import stubserver.Store;

/**
 * agentCourse/... POST (form) agentCourse/service/dialog
 * (mvp/model/agentcourse/AgentCourseDialogModel): agentNo, agentNode. Whether the course dialog
 * shows for that agent: while settings.agentCourse is enabled and the agent has not signed the
 * course contract (agents.courseSigned); imageUrl from settings.agentCourse.
 */
public class AgentCourseHttp extends HttpGroup {

    @Override
    public String group() {
        return "agentCourse";
    }

    @Override
    protected void routes() {
        on("service/dialog", this::dialog);
    }

    private JsonObject dialog(Call call) {
        String agentNo = call.required("agentNo", "代理商编号不能为空");
        JsonObject agent = store.agent(agentNo);
        if (agent == null) throw new Failure(404, "代理商不存在");
        JsonObject course = store.setting("agentCourse").getAsJsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("show", Store.bool(course, "enabled") && !Store.bool(agent, "courseSigned"));
        data.addProperty("imageUrl", Store.str(course, "imageUrl"));
        return ok(data);
    }
}
