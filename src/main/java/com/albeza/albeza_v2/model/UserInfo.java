/*
 * Keeps the logged-in user as a process-wide singleton backed by a single JSON string in
 * SharedPreferences. getInstance loads that string lazily, falls back to an empty user, and then
 * returns the same object on every call. Setters change only that object until saveUserInfo
 * serializes it with Gson and writes it with apply. removeUserInfo clears both copies, so the next
 * getInstance builds an empty user. The static methods synchronize on the class but the setters do
 * not, so field updates from several threads are not coordinated.
 */
package com.albeza.albeza_v2.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;


/**
 * The logged-in user. One instance lives in memory; saveUserInfo() writes it as JSON to the
 * SharedPreferences file ShareDataStore.USER_INFO_PREFS_NAME, and getInstance()/getUserInfo2SP()
 * read it back from there when the process starts again. removeUserInfo() forgets both.
 */
public class UserInfo {

    /**
     * The whole user is stored under this one key. Renaming it leaves earlier saves unread, so
     * getInstance would start with an empty user.
     */
    private static final String KEY_USER_INFO = "user_info";

    /**
     * Gson skips static fields, so this reference is never written into the JSON. null here means
     * not loaded yet or removed.
     */
    private static UserInfo instance;
    /**
     * 用户编号
     */
    private String userNo;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 登录手机号
     */
    private String phone;
    /**
     * 代理商名称
     */
    private String agentName;
    /**
     * 代理商编号
     */
    private String agentNo;
    /**
     * 角色: "0" or "1" (manage)
     */
    private String role;
    /**
     * 机构节点
     */
    private String agentNode;
    /**
     * 一级代理商编号
     */
    private String oneAgentNo;
    /**
     * 机构层级
     */
    private String agentLevel;
    private String lockTime;
    /**
     * Like every field, this is saved as part of the JSON. removeUserInfo is the only method here
     * that drops it from memory and storage together.
     */
    private String loginToken;
    private String oneLevelId;
    private String parentId;
    private String password;
    private String teamId;
    /**
     * When the saved JSON has no entry for this field, Gson leaves it at the Java default of 0.
     */
    private int wrongPasswordCount;
    /**
     * 白名单
     */
    private boolean whiteStatus;
    /**
     * 安全手机号
     */
    private String safePhone;
    /**
     * 是否设置了安全手机
     */
    private boolean hasSafePhone;
    /**
     * 是否设置了资金密码
     */
    private boolean safePassword;
    /**
     * 分润活动入口权限
     */
    private boolean rightShareActivity;
    /**
     * 公共数据
     */
    private PubDataInfo pubDataBean;

    /**
     * The user in memory, else the one saved, else a new empty one (which saveUserInfo() keeps).
     */
    public static synchronized UserInfo getInstance() {
        // This runs on the first call in a process, or the first call after removeUserInfo, and
        // tries the saved JSON.
        if (instance == null) {
            instance = readSaved();
        }
        // Reached when nothing is saved or the JSON could not be read. The new empty user is not
        // written until saveUserInfo, so a restart before that finds nothing saved again.
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    /**
     * The user as saved in SharedPreferences (kept in memory after the first read).
     */
    public static UserInfo getUserInfo2SP() {
        // Returns the same object as getInstance. After the first load it reflects in-memory
        // changes, including unsaved ones, rather than what is currently stored.
        return getInstance();
    }

    public static synchronized void saveUserInfo() {
        // Goes through getInstance, so saving before any load first reads the saved copy, or
        // creates an empty user, and writes that back. Gson leaves null fields out of the JSON and
        // includes pubDataBean as a nested object.
        String json = new Gson().toJson(getInstance());
        // apply updates the in-memory preferences at once and the file in the background. A later
        // read in this process sees the new JSON, but a process kill right afterwards can lose it.
        getPrefs().edit().putString(KEY_USER_INFO, json).apply();
    }

    public static synchronized void removeUserInfo() {
        // Both steps run under the class lock. Because apply updates the in-memory preferences at
        // once, the next getInstance finds the key gone and returns a new empty user.
        instance = null;
        getPrefs().edit().remove(KEY_USER_INFO).apply();
    }

    private static UserInfo readSaved() {
        // A missing key comes back as null, and the check below treats it the same as an empty
        // string: no saved user.
        String json = getPrefs().getString(KEY_USER_INFO, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Gson fills a new UserInfo through its no-argument constructor. Unknown keys are
            // ignored, and fields missing from the JSON keep their Java defaults.
            return new Gson().fromJson(json, UserInfo.class);
        } catch (JsonParseException e) {
            // Corrupt JSON is logged and treated as no saved user, so startup continues with an
            // empty user. The bad entry stays stored until the next save or remove replaces it.
            e.printStackTrace();
            return null;
        }
    }

    private static SharedPreferences getPrefs() {
        // MyApplication.appContext must be set before any static method here runs. Android caches
        // SharedPreferences by name, so each call gets the same instance, and MODE_PRIVATE limits
        // the file to this app.
        return MyApplication.appContext.getSharedPreferences(ShareDataStore.USER_INFO_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAgentNode() {
        return agentNode;
    }

    public void setAgentNode(String agentNode) {
        this.agentNode = agentNode;
    }

    public String getOneAgentNo() {
        return oneAgentNo;
    }

    public void setOneAgentNo(String oneAgentNo) {
        this.oneAgentNo = oneAgentNo;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public String getLockTime() {
        return lockTime;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getOneLevelId() {
        return oneLevelId;
    }

    public void setOneLevelId(String oneLevelId) {
        this.oneLevelId = oneLevelId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getWrongPasswordCount() {
        return wrongPasswordCount;
    }

    public void setWrongPasswordCount(int wrongPasswordCount) {
        this.wrongPasswordCount = wrongPasswordCount;
    }

    public boolean isWhiteStatus() {
        return whiteStatus;
    }

    public void setWhiteStatus(boolean whiteStatus) {
        this.whiteStatus = whiteStatus;
    }

    public String getSafePhone() {
        return safePhone;
    }

    public void setSafePhone(String safePhone) {
        this.safePhone = safePhone;
    }

    public boolean isHasSafePhone() {
        return hasSafePhone;
    }

    public void setHasSafePhone(boolean hasSafePhone) {
        this.hasSafePhone = hasSafePhone;
    }

    public boolean isSafePassword() {
        return safePassword;
    }

    public void setSafePassword(boolean safePassword) {
        this.safePassword = safePassword;
    }

    public boolean isRightShareActivity() {
        return rightShareActivity;
    }

    public void setRightShareActivity(boolean rightShareActivity) {
        this.rightShareActivity = rightShareActivity;
    }

    public PubDataInfo getPubDataBean() {
        return pubDataBean;
    }

    /**
     * pubDataBean is saved inside the same JSON entry, so the fields of PubDataInfo also become
     * part of the stored format.
     */
    public void setPubDataBean(PubDataInfo pubDataBean) {
        this.pubDataBean = pubDataBean;
    }
}
