package com.albeza.albeza_v2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.albeza.albeza_v2.model.UserInfo;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import stubserver.Store;

/**
 * Shared steps of the merchant tests: a signed-in agent (the stub's session and the app's
 * stored user, as a login leaves them) and a bounded wait for background calls.
 */
public final class MerchantTestSupport {

    private MerchantTestSupport() {
    }

    /** Signs the seeded user with this phone in at the stub and stores it as the app's user. */
    public static void signIn(Store store, String phone) {
        JsonObject user = store.find("users", "userName", phone);
        String token = store.signIn(user);
        JsonObject agent = store.agent(Store.str(user, "agentNo"));
        UserInfo info = UserInfo.getInstance();
        info.setLoginToken(token);
        info.setPhone(phone);
        info.setUserName(phone);
        info.setUserNo(Store.str(user, "userId"));
        info.setAgentNo(Store.str(agent, "agentNo"));
        info.setAgentName(Store.str(agent, "agentName"));
        info.setAgentNode(Store.str(agent, "agentNode"));
        info.setOneAgentNo(Store.str(agent, "oneAgentNo"));
        info.setTeamId(Store.str(agent, "teamId"));
        info.setRole(Store.str(user, "manage"));
        UserInfo.saveUserInfo();
    }

    /** Idles the main looper until condition holds, for at most 15 s; false on time-out. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
