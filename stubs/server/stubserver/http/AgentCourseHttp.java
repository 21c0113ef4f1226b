package stubserver.http;

import com.google.gson.JsonObject;

import stubserver.Store;

/**
 * agentCourse/... POST (form) agentCourse/service/dialog
 * (mvp/model/agentcourse/AgentCourseDialogModel): agentNo, agentNode. Whether the course dialog
 * shows for that agent: while settings.agentCourse is enabled and the agent has not signed the
 * course contract (agents.courseSigned); imageUrl from settings.agentCourse.
 * POST (form) service/contractStatus (ContractStatusModel): whether the agent signed the course
 * contract, when (agents.courseSignedTime) and the signed image (agents.courseSignature); needStudy
 * "true" while the agent has not passed the course (agents.coursePassed false).
 * POST (multipart) service/signingContract (SigningContractModel): the signature file signs it.
 */
public class AgentCourseHttp extends HttpGroup {

    @Override
    public String group() {
        return "agentCourse";
    }

    @Override
    protected void routes() {
        on("service/dialog", this::dialog);
        on("service/contractStatus", this::contractStatus);
        on("service/signingContract", this::signingContract);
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

    private JsonObject contractStatus(Call call) {
        JsonObject agent = store.agent(call.required("agentNo", "代理商编号不能为空"));
        if (agent == null) throw new Failure(404, "代理商不存在");
        boolean passed = !agent.has("coursePassed") || Store.bool(agent, "coursePassed");
        JsonObject data = new JsonObject();
        data.addProperty("signed", Store.bool(agent, "courseSigned"));
        data.addProperty("createTime", Store.str(agent, "courseSignedTime"));
        data.addProperty("content", Store.str(agent, "courseSignature"));
        data.addProperty("needStudy", passed ? "false" : "true");
        data.addProperty("msg", passed ? "" : "请完成学习，并考试通过后签署");
        return ok(data);
    }

    private JsonObject signingContract(Call call) {
        JsonObject agent = store.agent(call.required("agentNo", "代理商编号不能为空"));
        if (agent == null) throw new Failure(404, "代理商不存在");
        String file = call.required("agent_course_signing", "请上传签名");
        agent.addProperty("courseSigned", true);
        agent.addProperty("courseSignature", file);
        agent.addProperty("courseSignedTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        JsonObject data = new JsonObject();
        data.addProperty("sign", true);
        data.addProperty("msg", "签署成功");
        return ok(data);
    }
}
