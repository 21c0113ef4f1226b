package stubserver.grpc;

import com.google.gson.JsonObject;

import app.rpc.SettingApiGrpc;
import app.rpc.SettingApiProto;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * grpc.SettingApiService (safe phone, captcha, SMS code and fund password: see each method). safeSetting (remote/SafeInfoRequest, which calls it as
 * SafeInfoGrpc.getSafeInfo with SafeInfo.Request/Response): the safe phone and fund password state
 * of the agent named by agentNo (agents.safePhone, agents.safePassword).
 */
public class SettingApiService implements GrpcService, SettingApiGrpc.SettingAsyncApi {

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return SettingApiGrpc.bindService(this);
    }

    @Override
    public void safeSetting(SettingApiProto.SafeSettingRequest request,
                            StreamObserver<SettingApiProto.SafeSettingResponse> responseObserver) {
        SettingApiProto.SafeSettingResponse resp = new SettingApiProto.SafeSettingResponse();
        synchronized (store) {
            JsonObject agent = store.agent(request.agentNo);
            if (agent == null) {
                resp.success = false;
                resp.message = "代理商不存在";
            } else {
                resp.success = true;
                resp.message = "成功";
                resp.safePhone = Store.str(agent, "safePhone");
                resp.hasSafePhone = !resp.safePhone.isEmpty();
                resp.safePassword = Store.bool(agent, "safePassword");
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    /** The latest code sent to the phone for the template (any template when null), or "". */
    private String lastSmsCode(String mobileNo, String templateCode) {
        String code = "";
        for (JsonObject r : store.where("smsCodes", c -> mobileNo.equals(Store.str(c, "mobileNo"))
                && (templateCode == null || templateCode.equals(Store.str(c, "templateCode"))))) {
            code = Store.str(r, "code");
        }
        return code;
    }

    private static SettingApiProto.SettingResult result(boolean success, String message) {
        SettingApiProto.SettingResult r = new SettingApiProto.SettingResult();
        r.success = success;
        r.message = message;
        return r;
    }

    /**
     * operateSafePhone (remote/VerifyCodeRequest): the SMS code must be the latest sent to
     * mobileNo. SET binds mobileNo as the agent's safe phone, UPDATE_FIRST checks the code of the
     * current safe phone, UPDATE_SECOND moves the safe phone to mobileNo.
     */
    @Override
    public void operateSafePhone(SettingApiProto.OperateSafePhoneRequest request,
                                 StreamObserver<SettingApiProto.SettingResult> responseObserver) {
        SettingApiProto.SettingResult resp;
        synchronized (store) {
            JsonObject agent = store.agent(request.agentNo);
            String sent = request.mobileNo == null ? "" : lastSmsCode(request.mobileNo, null);
            if (agent == null) {
                resp = result(false, "代理商不存在");
            } else if (sent.isEmpty() || !sent.equals(request.verifyCode)) {
                resp = result(false, "短信验证码错误");
            } else if ("UPDATE_FIRST".equals(request.operateType)) {
                resp = request.mobileNo.equals(Store.str(agent, "safePhone")) ? result(true, "验证成功") : result(false, "安全手机号不正确");
            } else if ("SET".equals(request.operateType) || "UPDATE_SECOND".equals(request.operateType)) {
                agent.addProperty("safePhone", request.mobileNo);
                resp = result(true, "安全手机号设置成功");
            } else {
                resp = result(false, "不支持的操作");
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    /**
     * sendSmsValidateCode (remote/SmsCodeSender): the captcha must be uuid's (loadCaptcha); a new
     * 6-digit code for the phone (mobileNo) and templateCode goes to "smsCodes".
     */
    @Override
    public void sendSmsValidateCode(SettingApiProto.SendSmsValidateCodeRequest request,
                                    StreamObserver<SettingApiProto.SettingResult> responseObserver) {
        SettingApiProto.SettingResult resp;
        synchronized (store) {
            String uuid = request.uuid, typed = request.captcha, phone = request.mobileNo;
            JsonObject captcha = store.find("captchas", "uuid", uuid);
            if (captcha == null || typed == null || !typed.equalsIgnoreCase(Store.str(captcha, "code"))) {
                resp = result(false, "图形验证码错误");
            } else if (phone == null || phone.isEmpty()) {
                resp = result(false, "请输入手机号");
            } else {
                store.delete("captchas", captcha);
                JsonObject row = new JsonObject();
                row.addProperty("mobileNo", phone);
                row.addProperty("templateCode", request.templateCode);
                row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
                store.insert("smsCodes", row);
                resp = result(true, "短信验证码已发送");
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    /** loadCaptcha (remote/CaptchaLoader): a new 4-digit code for uuid, as a base64 PNG. */
    @Override
    public void loadCaptcha(SettingApiProto.LoadCaptchaRequest request,
                            StreamObserver<SettingApiProto.LoadCaptchaResponse> responseObserver) {
        SettingApiProto.LoadCaptchaResponse resp = new SettingApiProto.LoadCaptchaResponse();
        String code = String.format("%04d", RANDOM.nextInt(10000));
        synchronized (store) {
            JsonObject row = store.find("captchas", "uuid", request.uuid);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("uuid", request.uuid);
                store.insert("captchas", row);
            }
            row.addProperty("code", code);
        }
        try {
            resp.image = java.util.Base64.getEncoder().encodeToString(stubserver.http.SettingHttp.image(code));
            resp.success = true;
            resp.message = "成功";
        } catch (java.io.IOException e) {
            resp.success = false;
            resp.message = "验证码生成失败";
        }
        GrpcService.reply(responseObserver, resp);
    }

    /**
     * operateSafePassword (remote/SafePasswordRequest). SET: with a verifyCode it must be the
     * latest code sent to mobileNo; the new (encrypted) password is kept and agents.safePassword
     * set. UPDATE: the agent must have a password and send the old one; the new one replaces it.
     */
    @Override
    public void operateSafePassword(SettingApiProto.OperateSafePasswordRequest request,
                                    StreamObserver<SettingApiProto.OperateSafePasswordResponse> responseObserver) {
        SettingApiProto.OperateSafePasswordResponse resp = new SettingApiProto.OperateSafePasswordResponse();
        synchronized (store) {
            JsonObject agent = store.agent(request.agentNo);
            String error = null;
            if (agent == null) {
                error = "代理商不存在";
            } else if (request.newSafePassword == null || request.newSafePassword.isEmpty()) {
                error = "资金密码不能为空";
            } else if ("SET".equals(request.operateType)) {
                if (request.verifyCode != null && !request.verifyCode.isEmpty()) {
                    String sent = request.mobileNo == null ? "" : lastSmsCode(request.mobileNo, null);
                    if (sent.isEmpty() || !sent.equals(request.verifyCode)) error = "短信验证码错误";
                }
            } else if ("UPDATE".equals(request.operateType)) {
                if (!Store.bool(agent, "safePassword")) error = "请先设置资金密码";
                else if (request.oldSafePassword == null || request.oldSafePassword.isEmpty()) error = "请输入原资金密码";
            } else {
                error = "不支持的操作";
            }
            if (error == null) {
                agent.addProperty("safePassword", true);
                agent.addProperty("safePasswordValue", request.newSafePassword);
            }
            resp.success = error == null;
            resp.message = error == null ? "资金密码设置成功" : error;
        }
        GrpcService.reply(responseObserver, resp);
    }
}
