package stubserver.http;

import com.google.gson.JsonObject;

import stubserver.Store;
import stubserver.StubServer;

/**
 * agentCourse/... POST (form) agentCourse/service/dialog
 * (mvp/model/agentcourse/AgentCourseDialogModel): agentNo, agentNode. Whether the course dialog
 * shows for that agent: while settings.agentCourse is enabled and the agent has not signed the
 * course contract (agents.courseSigned); imageUrl from settings.agentCourse.
 * POST (form) service/contractStatus (ContractStatusModel): whether the agent signed the course
 * contract, when (agents.courseSignedTime) and the address of the signed image (agents.courseSignature);
 * needStudy "true" while the agent has not passed the course (agents.coursePassed false).
 * POST (multipart) service/signingContract (SigningContractModel): the signature file signs it; its
 * bytes are kept in "uploads" and served at /uploads/{fileName}.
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
        data.addProperty("imageUrl", StubServer.url(Store.str(course, "imageUrl")));
        return ok(data);
    }

    private JsonObject contractStatus(Call call) {
        JsonObject agent = store.agent(call.required("agentNo", "代理商编号不能为空"));
        if (agent == null) throw new Failure(404, "代理商不存在");
        boolean passed = !agent.has("coursePassed") || Store.bool(agent, "coursePassed");
        JsonObject data = new JsonObject();
        data.addProperty("signed", Store.bool(agent, "courseSigned"));
        data.addProperty("createTime", Store.str(agent, "courseSignedTime"));
        data.addProperty("content", StubServer.url(Store.str(agent, "courseSignature")));
        data.addProperty("needStudy", passed ? "false" : "true");
        data.addProperty("msg", passed ? "" : "请完成学习，并考试通过后签署");
        return ok(data);
    }

    private JsonObject signingContract(Call call) {
        JsonObject agent = store.agent(call.required("agentNo", "代理商编号不能为空"));
        if (agent == null) throw new Failure(404, "代理商不存在");
        byte[] image = call.file("agent_course_signing");
        if (image == null || image.length == 0) throw new Failure(400, "请上传签名");
        String name = call.param("agent_course_signing");
        String fileName = Store.str(agent, "agentNo") + "_" + System.nanoTime() + name.substring(Math.max(0, name.lastIndexOf('.')));
        JsonObject upload = new JsonObject();
        upload.addProperty("fileName", fileName);
        upload.addProperty("agentNo", Store.str(agent, "agentNo"));
        upload.addProperty("content", java.util.Base64.getEncoder().encodeToString(image));
        store.insert("uploads", upload);
        agent.addProperty("courseSigned", true);
        agent.addProperty("courseSignature", "/uploads/" + fileName);
        agent.addProperty("courseSignedTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        JsonObject data = new JsonObject();
        data.addProperty("sign", true);
        data.addProperty("msg", "签署成功");
        return ok(data);
    }
}
