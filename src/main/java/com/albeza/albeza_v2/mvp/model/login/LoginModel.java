/*
 * Logs a user in. It encrypts the password and posts the credentials, plus a team id read from
 * string resources, to the login endpoint. On success it rebuilds and saves the cached UserInfo,
 * stores the phone and password through ShareDataStore, and sets the application's cacheEnabled
 * flag before notifying the callback. Both an encryption failure and a request failure reach the
 * callback's onError; the latter goes through LoginErrorHandler.
 */
package com.albeza.albeza_v2.mvp.model.login;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.bean.LoginInfo;
import com.albeza.albeza_v2.crypto.PasswordEncryptor;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.utils.ListUtils;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public final class LoginModel extends BaseModel implements ApiService.MergePair<LoginInfo.DataBean> {
    /**
     * Package-private so that LoginErrorHandler can tag errors with the same name this model uses
     * for successes.
     */
    static final String TAG = LoginModel.class.getSimpleName();

    public LoginModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void merge(@NonNull final String userName,
                      @NonNull final String password,
                      @NonNull BaseCallbacks.SimpleCallback<LoginInfo.DataBean> resultCallBack) {
        // The @NonNull annotation is not enforced at run time, so a null callback is rejected here
        // before any request is built.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        String pwdEncrypt = "";
        // Encryption runs before anything is put into params. If it throws, the callback gets a
        // fixed error message and no request is sent.
        try {
            pwdEncrypt = PasswordEncryptor.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
            resultCallBack.onError(TAG, "加密异常");
            return;
        }
        // params is inherited from BaseModel; its entries become the JSON body through addAll
        // below.
        params.put("userName", userName);
        params.put("password", pwdEncrypt);

        // The agentOem value comes from the lib_team_id string resource, so it is set by the app's
        // resources rather than by the caller.
        String value = ListUtils.getContext().getResources().getString(R.string.lib_team_id);
        params.put("agentOem", value);

        //登录
        RxHttp.postJson("login")
                .addAll(params)
                .asResultCallBack(LoginInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(loginBean -> {
                            // cache the logged-in user's info
                            UserInfo.removeUserInfo();
                            // The stored user is removed first, so the object returned here is the
                            // one that the setters below fill and that saveUserInfo then persists.
                            UserInfo userInfo = UserInfo.getInstance();
                            userInfo.setUserNo(loginBean.getUserId());
                            userInfo.setUserName(loginBean.getUserName());
                            userInfo.setPhone(loginBean.getPhone());
                            userInfo.setAgentName(loginBean.getAgentName());
                            userInfo.setAgentNo(loginBean.getAgentNo());
                            userInfo.setRole(loginBean.getManage());
                            userInfo.setAgentNode(loginBean.getAgentNode());
                            userInfo.setOneAgentNo(loginBean.getOneAgentNo());
                            // The agent level is turned into a string by concatenating it with "",
                            // so a level of 2 is stored as "2".
                            userInfo.setAgentLevel(loginBean.getAgentLevel() + "");
                            userInfo.setLockTime(loginBean.getLockTime());
                            userInfo.setLoginToken(loginBean.getLoginToken());
                            userInfo.setOneLevelId(loginBean.getOneLevelId());
                            userInfo.setParentId(loginBean.getParentId());
                            userInfo.setPassword(loginBean.getPassword());
                            userInfo.setTeamId(loginBean.getTeamId());
                            userInfo.setWrongPasswordCount(loginBean.getWrongPasswordCount());
                            userInfo.setSafePhone(loginBean.getSafePhone());
                            userInfo.setWhiteStatus(loginBean.isWhiteStatus());
                            UserInfo.saveUserInfo();

                            //保存账户密码
                            ShareDataStore.saveString("login_phone", loginBean.getPhone());
                            // The raw password argument is saved here, not pwdEncrypt. The
                            // setPassword call above takes the password field returned by the
                            // server instead.
                            ShareDataStore.saveString("login_password", password);

                            // cacheEnabled is set before onSuccess, so code reacting to the
                            // success callback already sees it as true.
                            MyApplication.getInstance().cacheEnabled = true;

                            // Notify success
                            resultCallBack.onSuccess(TAG, loginBean);
                        },
                        new LoginErrorHandler(resultCallBack)
                );
    }
}
