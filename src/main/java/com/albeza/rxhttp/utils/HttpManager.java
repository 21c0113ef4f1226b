package com.albeza.rxhttp.utils;

import com.albeza.albeza_v2.model.UserInfo;

/**
 * The signed-in user as the HTTP side needs it, read from the stored UserInfo.
 */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    private UserInfo user() {
        return UserInfo.getUserInfo2SP();
    }

    /** Signed in when a user number is stored (UserInfo.getInstance() is never null). */
    public boolean isLoggedIn() {
        return user() != null && user().getUserNo() != null && !user().getUserNo().isEmpty();
    }

    /** The key the user's own stored flags go under: the user number, as getUserId(). */
    public String getUserKey() {
        return getUserId();
    }

    public String getUserId() {
        UserInfo user = user();
        return user == null ? null : user.getUserNo();
    }

    public String getMobile() {
        UserInfo user = user();
        return user == null ? null : user.getPhone();
    }

    /** The number the agent is registered under (agentNo). */
    public String getMerchantNo() {
        UserInfo user = user();
        return user == null ? null : user.getAgentNo();
    }
}
