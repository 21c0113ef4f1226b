package stubserver.http;

import com.google.gson.JsonObject;

import stubserver.Store;

/**
 * POST login (mvp/model/login/LoginModel): userName, password, agentOem. A sign-in stand-in: the
 * app sends the password RSA-encrypted with its public key and the stub has no private key, so it
 * checks only that the user (by user name or phone) exists and is enabled, then opens a session
 * and answers the LoginInfo.DataBean fields of the user and its agent.
 */
public class LoginHttp extends HttpGroup {

    @Override
    public String group() {
        return "login";
    }

    @Override
    protected void routes() {
        on("", this::login);
    }

    private JsonObject login(Call call) {
        String userName = call.required("userName", "请输入用户名").trim();
        call.required("password", "请输入密码");
        JsonObject user = store.find("users", "userName", userName);
        if (user == null) user = store.find("users", "phone", userName);
        if (user == null) throw new Failure(404, "用户不存在");
        if (!Store.bool(user, "enabled")) throw new Failure(403, "账号已停用，请联系上级代理");
        JsonObject agent = store.agent(Store.str(user, "agentNo"));
        if (agent == null || !"1".equals(Store.str(agent, "status"))) throw new Failure(403, "代理商已停用，请联系上级代理");

        String token = store.signIn(user);
        user.addProperty("lastLoginTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        user.addProperty("agentOem", call.param("agentOem"));

        JsonObject data = new JsonObject();
        data.addProperty("userId", Store.str(user, "userId"));
        data.addProperty("userName", Store.str(user, "userName"));
        data.addProperty("phone", Store.str(user, "phone"));
        data.addProperty("manage", Store.str(user, "manage"));
        data.addProperty("lockTime", Store.str(user, "lockTime"));
        data.add("wrongPasswordCount", user.get("wrongPasswordCount"));
        data.addProperty("whiteStatus", Store.bool(user, "whiteStatus"));
        data.addProperty("password", call.param("password"));
        data.addProperty("loginToken", token);
        data.addProperty("agentNo", Store.str(agent, "agentNo"));
        data.addProperty("agentName", Store.str(agent, "agentName"));
        data.addProperty("agentNode", Store.str(agent, "agentNode"));
        data.add("agentLevel", agent.get("agentLevel"));
        data.addProperty("oneAgentNo", Store.str(agent, "oneAgentNo"));
        data.addProperty("oneLevelId", Store.str(agent, "oneLevelId"));
        data.addProperty("parentId", Store.str(agent, "parentId"));
        data.addProperty("teamId", Store.str(agent, "teamId"));
        data.addProperty("safePhone", Store.str(agent, "safePhone"));
        return ok(data);
    }
}
