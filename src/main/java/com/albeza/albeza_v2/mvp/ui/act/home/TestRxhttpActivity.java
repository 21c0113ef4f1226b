/*
 * Small test screen that wires a LoginPresenter, injected through @BindPresenter, to one button. A
 * tap calls presenter.onPairCancel with a fixed phone number and password. Any exception thrown
 * during that call is printed and reported with a fixed toast. Messages delivered to the LoginView
 * callback showLoginResult are displayed through showError.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.albeza.albeza_v2.login.presenter.LoginPresenter;
import com.albeza.albeza_v2.login.presenter.LoginView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.utils.ToastUtils2;

@RequiresPresenter(presenter = LoginPresenter.class)
public class TestRxhttpActivity extends BaseMvpActivity implements LoginView {
  @BindView(R.id.btn_test)
  Button btn_test;
  @BindPresenter
  private LoginPresenter presenter;

  @OnClick(R.id.btn_test)
  public void onloginClick() {
    try {
      presenter.onPairCancel(this, "13000000000", "YOUR_PASSWORD");
    } catch (Exception e) {
      e.printStackTrace();
      ToastUtils2.showToast("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
    }
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_test_rxhttp;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void eventOnClick() {

  }

  @Override
  protected void initView() {

  }

  @Override
  public void showLoginResult(String message) {
    showError(message);
  }
}
