package stubserver.grpc;

import com.google.gson.JsonObject;

import app.rpc.ApiMessages;
import app.rpc.CommonProto;
import app.rpc.UpdatePwdApiGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * grpc.UpdatePwdApiService, the login password (activity/PwdActivity; users.loginPassword holds
 * what the app sends, encrypted).
 * <ul>
 * <li>updatePwdInfo, change it: phone names the user (userId or phone); validCode carries the
 * current password and oldPassword the new one, both required.</li>
 * <li>saveNewPwd, reset it: newPassword carries the user's phone, oldPassword the new password.</li>
 * <li>phoneValidCode (activity/AuthCodeActivity, the old forgotten password): a 6-digit code for a
 * registered phone, kept in smsCodes; validCode checks the last one sent and spends it.</li>
 * </ul>
 */
public class UpdatePwdApiService implements GrpcService, UpdatePwdApiGrpc.UpdatePwdAsyncApi {

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return UpdatePwdApiGrpc.bindService(this);
    }

    private JsonObject user(String key) {
        if (key == null || key.isEmpty()) return null;
        JsonObject u = store.find("users", "userId", key);
        return u != null ? u : store.find("users", "phone", key);
    }

    private static ApiMessages.ResultMessage result(boolean ok, String message) {
        ApiMessages.ResultMessage m = new ApiMessages.ResultMessage();
        m.info = new CommonProto.ResultStatus();
        m.info.enabled = ok;
        m.info.name = message;
        return m;
    }

    @Override
    public void updatePwdInfo(ApiMessages.UpdatePwdRequest request, StreamObserver<ApiMessages.ResultMessage> responseObserver) {
        ApiMessages.ResultMessage resp;
        synchronized (store) {
            JsonObject u = user(request.phone);
            if (u == null) resp = result(false, "用户不存在");
            else if (request.validCode == null || request.validCode.isEmpty()) resp = result(false, "旧密码不能为空");
            else if (request.oldPassword == null || request.oldPassword.isEmpty()) resp = result(false, "新密码不能为空");
            else {
                u.addProperty("loginPassword", request.oldPassword);
                resp = result(true, "密码修改成功");
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void saveNewPwd(ApiMessages.UpdatePwdRequest request, StreamObserver<ApiMessages.ResultMessage> responseObserver) {
        ApiMessages.ResultMessage resp;
        synchronized (store) {
            JsonObject u = user(request.newPassword);
            if (u == null) resp = result(false, "用户不存在");
            else if (request.oldPassword == null || request.oldPassword.isEmpty()) resp = result(false, "新密码不能为空");
            else {
                u.addProperty("loginPassword", request.oldPassword);
                resp = result(true, "密码重置成功");
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void phoneValidCode(ApiMessages.ValidCodeRequest request, StreamObserver<ApiMessages.ResultMessage> responseObserver) {
        ApiMessages.ResultMessage resp;
        synchronized (store) {
            if (store.find("users", "phone", request.phone) == null) {
                resp = result(false, "该手机号未注册");
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("mobileNo", request.phone);
                row.addProperty("templateCode", "findPwd");
                row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
                store.insert("smsCodes", row);
                resp = result(true, "验证码已发送");
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    @Override
    public void validCode(ApiMessages.ValidCodeRequest request, StreamObserver<ApiMessages.ResultMessage> responseObserver) {
        ApiMessages.ResultMessage resp;
        synchronized (store) {
            JsonObject sent = null;
            for (JsonObject row : store.where("smsCodes", r -> Store.str(r, "mobileNo").equals(request.phone)
                    && "findPwd".equals(Store.str(r, "templateCode")))) {
                sent = row;
            }
            if (sent == null || !Store.str(sent, "code").equals(request.validCode)) {
                resp = result(false, "验证码错误");
            } else {
                store.delete("smsCodes", sent);
                resp = result(true, "验证成功");
            }
        }
        GrpcService.reply(responseObserver, resp);
    }
}
