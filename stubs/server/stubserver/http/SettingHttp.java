package stubserver.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import stubserver.Store;

/**
 * setting/... image captcha, SMS codes and the two steps of finding a forgotten login password.
 * <ul>
 * <li>GET loadCaptcha?uuid= (GetLoadCaptchaModel): a new 4-digit code for uuid ("captchas":
 * uuid, code), answered as a PNG image of the code, not in the JSON envelope.</li>
 * <li>POST sendSmsValidateCode (SendSmsValidateCodeModel): uuid, type, captcha, mobileNo,
 * templateCode. The captcha must be uuid's; the phone a login phone (type "1", users.phone) or a
 * safe phone (type "2", agents.safePhone). A new 6-digit code is kept in "smsCodes" (mobileNo,
 * templateCode, code) and the captcha is used up.</li>
 * <li>POST seekLoginPwdFirst (SeekLoginPwdFirstModel): uuid, type, mobileNo, verifyCode, the
 * latest SEEK_LOGIN_PWD code of the phone. Answers a token for step two ("pwdTokens") and the
 * agents of that phone.</li>
 * <li>POST seekLoginPwdSecond (SeekLoginPwdSecondModel): token, mobileNo, agentNo, newLoginPwd,
 * newConfirmLoginPwd (both encrypted, compared by the screen). The users of that agent and phone
 * get the new password (users.loginPassword, as sent) and the token is used up.</li>
 * </ul>
 */
public class SettingHttp extends HttpGroup {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public String group() {
        return "setting";
    }

    @Override
    protected void routes() {
        on("sendSmsValidateCode", this::sendSmsValidateCode);
        on("seekLoginPwdFirst", this::seekLoginPwdFirst);
        on("seekLoginPwdSecond", this::seekLoginPwdSecond);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/loadCaptcha")) {
            super.handle(exchange);
            return;
        }
        String uuid = "";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("uuid=")) uuid = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
            }
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        synchronized (store) {
            JsonObject row = store.find("captchas", "uuid", uuid);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("uuid", uuid);
                store.insert("captchas", row);
            }
            row.addProperty("code", code);
        }
        byte[] png = image(code);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    /** A PNG of the code (also the gRPC captcha, base64). */
    public static byte[] image(String code) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 15, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The agents of a login phone (type "1") or a safe phone (type "2"). */
    private List<JsonObject> agentsOf(String type, String mobileNo) {
        if ("2".equals(type)) return store.where("agents", a -> mobileNo.equals(Store.str(a, "safePhone")));
        return store.where("agents", a -> !store.where("users", u -> mobileNo.equals(Store.str(u, "phone"))
                && Store.str(a, "agentNo").equals(Store.str(u, "agentNo"))).isEmpty());
    }

    private JsonObject sendSmsValidateCode(Call call) {
        String uuid = call.param("uuid");
        String captcha = call.required("captcha", "图形验证码不能为空");
        String mobileNo = call.required("mobileNo", "请输入手机号");
        String templateCode = call.param("templateCode");
        JsonObject c = store.find("captchas", "uuid", uuid);
        if (c == null || !captcha.equalsIgnoreCase(Store.str(c, "code"))) throw new Failure(400, "图形验证码错误");
        store.delete("captchas", c);
        if (agentsOf(call.param("type"), mobileNo).isEmpty()) throw new Failure(404, "手机号未注册");
        JsonObject row = new JsonObject();
        row.addProperty("mobileNo", mobileNo);
        row.addProperty("templateCode", templateCode);
        row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        store.insert("smsCodes", row);
        return ok("短信验证码已发送");
    }

    /** The latest code sent to the phone for the template, or "". */
    private String lastSmsCode(String mobileNo, String templateCode) {
        String code = "";
        for (JsonObject r : store.where("smsCodes", s -> mobileNo.equals(Store.str(s, "mobileNo"))
                && templateCode.equals(Store.str(s, "templateCode")))) {
            code = Store.str(r, "code");
        }
        return code;
    }

    private JsonObject seekLoginPwdFirst(Call call) {
        String type = call.param("type");
        String mobileNo = call.required("mobileNo", "请输入手机号");
        String verifyCode = call.required("verifyCode", "请输入短信验证码");
        String sent = lastSmsCode(mobileNo, "SEEK_LOGIN_PWD");
        if (sent.isEmpty() || !sent.equals(verifyCode)) throw new Failure(400, "短信验证码错误");
        List<JsonObject> agents = agentsOf(type, mobileNo);
        if (agents.isEmpty()) throw new Failure(404, "手机号未注册");
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("mobileNo", mobileNo);
        t.addProperty("type", type);
        store.insert("pwdTokens", t);
        JsonArray list = new JsonArray();
        for (JsonObject a : agents) {
            JsonObject item = new JsonObject();
            item.addProperty("agentNo", Store.str(a, "agentNo"));
            item.addProperty("agentName", Store.str(a, "agentName"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("type", type);
        data.addProperty("mobileNo", mobileNo);
        data.add("agentList", list);
        return ok(data);
    }

    private JsonObject seekLoginPwdSecond(Call call) {
        String token = call.required("token", "请先完成身份验证");
        String agentNo = call.required("agentNo", "请选择代理商");
        String pwd = call.required("newLoginPwd", "请输入新密码");
        call.required("newConfirmLoginPwd", "请再次输入新密码");
        JsonObject t = store.find("pwdTokens", "token", token);
        if (t == null) throw new Failure(401, "验证已失效，请重新验证");
        // the two passwords come RSA-encrypted each on its own (FindPasswordStep2Act compares them
        // before), so their texts differ and can't be compared here
        String mobileNo = Store.str(t, "mobileNo");
        boolean agentOfPhone = agentsOf(Store.str(t, "type"), mobileNo).stream().anyMatch(a -> agentNo.equals(Store.str(a, "agentNo")));
        if (!agentOfPhone) throw new Failure(404, "代理商不存在");
        for (JsonObject u : store.where("users", u -> agentNo.equals(Store.str(u, "agentNo"))
                && ("2".equals(Store.str(t, "type")) || mobileNo.equals(Store.str(u, "phone"))))) {
            u.addProperty("loginPassword", pwd);
        }
        store.delete("pwdTokens", t);
        return ok("密码重置成功");
    }
}
