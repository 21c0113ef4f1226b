/*
 * Debug screen that selects which backend the app uses. It offers three preset gRPC host/port
 * pairs with HTTP base URLs (test, "zsc", production) and custom inputs. A radio tap or the OK
 * button stores an environment index under KEY_CHANGE in ShareDataStore, together with that
 * environment's url, port and HTTP values. onCreate reads the index back to check the matching
 * button and display the current address. After OK, a dialog asks for a restart, then clears the
 * saved user info and kills the process.
 */
package com.albeza.albeza_v2.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.lib.dialog.AlertDialogHolder;
import lib.common.base.dialog.DialogFactory;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;

public class TestUpdateIPAct extends Activity implements RadioGroup.OnCheckedChangeListener {
    // 显示当前的IP地址
    TextView messageView;
    private Button okButton;
    private EditText addressInput , portInput, newHttpUrlInput;
    private TextView httpTestUrlView, httpZscUrlView, httpOnlineUrlView;
    TextView  urlView182,portView182;
    TextView  urlZscView, portZscView;
    TextView  urlOnlineView, portOnlineView;
    private AlertDialogHolder confirmDialog;
    String onlineUrl, onlinePort;
    //测试
    String testUrl,  testPort;
    //准生产
    String zscUrl,  zscPort;

    /**
     * Index stored under KEY_CHANGE: 0 production, 1 "zsc", 2 test, 3 custom. onCreate switches on
     * these same numbers.
     */
    public static final String KEY_CHANGE = "change_key";
    /**
     * The custom entry (index 3) is also saved under the KEY_TEST_* keys, so it shares storage
     * with the test preset.
     */
    public static final String KEY_TEST_URL = "test_url";
    public static final String KEY_TEST_PORT = "test_port";
    public static final String KEY_ZSC_URL = "zsc_url";
    public static final String KEY_ZSC_PORT = "zsc_port";
    public static final String KEY_ONLINE_URL = "online_url";
    public static final String KEY_ONLINE_PORT = "online_port";
    public static final String KEY_HTTP_TEST_URL = "http_test_url";
    public static final String KEY_HTTP_ZSC_URL = "http_zsc_url";
    public static final String KEY_HTTP_ONLINE_URL = "http_online_url";

    /**
     * 切换环境成功 ,显示dialog
     */
    private void showRestartDialog() {
        // The dialog is built once and reused, so later OK presses only show it again.
        if (confirmDialog == null) {
            confirmDialog = DialogFactory.createSingleButtonDialog(this, "温馨提醒",
                    "您已经切换当前的环境.请您重启应用以便生效！", "确  定",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.cancel();
                            // User info is removed before the process ends, so the next launch
                            // starts without a session from the previous environment.
                            UserInfo.removeUserInfo();
                            // 杀死进程
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                            finish();
                        }
                    });
        }
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // it is skipped then.
        if (confirmDialog != null && !isFinishing()) {
            if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        }
    }

    public void showCurrentAddress(String url, String port, String newhttpUrl) {
        String msg = "appNo=" + AppConfig.getInstance().getAppNo() + "\nteam_id=" + AppConfig.getInstance().getTeamId() +
                "\n------当前GRPC ip地址信息------\nurl=" + url + "\n"+" 端口 port=" + port  +
                "\n------当前新的http ip地址信息------\nurl=" + newhttpUrl;
        messageView.setText(msg);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int resId) {
        // Only user taps are handled. setChecked in onCreate also fires this listener, but the
        // button is not pressed then, so stored values are not rewritten on every launch.
        if (!radioGroup.findViewById(resId).isPressed()) {
            return;
        }
        switch (resId) {
            case R.id.rb_138:
                showCurrentAddress(testUrl, testPort, httpTestUrlView.getText().toString().trim());
                // Each case writes the index first, then that environment's gRPC url, port and
                // HTTP url under its own keys.
                ShareDataStore.putValue(KEY_CHANGE, 2);
                ShareDataStore.putValue(KEY_TEST_URL, testUrl);
                ShareDataStore.putValue(KEY_TEST_PORT, testPort);
                ShareDataStore.putValue(KEY_HTTP_TEST_URL, httpTestUrlView.getText().toString().trim());
                break;
            case R.id.rb_zsc://准生产
                showCurrentAddress(zscUrl, zscPort, httpZscUrlView.getText().toString().trim());
                ShareDataStore.putValue(KEY_CHANGE, 1);
                ShareDataStore.putValue(KEY_ZSC_URL, zscUrl);
                ShareDataStore.putValue(KEY_ZSC_PORT, zscPort);
                ShareDataStore.putValue(KEY_HTTP_ZSC_URL, httpZscUrlView.getText().toString().trim());
                break;
            case R.id.rb_shengchan:
                showCurrentAddress(onlineUrl, onlinePort, httpOnlineUrlView.getText().toString().trim());
                ShareDataStore.putValue(KEY_CHANGE, 0);
                ShareDataStore.putValue(KEY_ONLINE_URL, onlineUrl);
                ShareDataStore.putValue(KEY_ONLINE_PORT, onlinePort);
                ShareDataStore.putValue(KEY_HTTP_ONLINE_URL, httpOnlineUrlView.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    RadioGroup radioGroup;
    RadioButton test138Button, zscButton, onlineButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_update_ip);

        messageView = (TextView) findViewById(R.id.msg);
        addressInput = (EditText) findViewById(R.id.et_address);
        portInput = (EditText) findViewById(R.id.et_port);
        newHttpUrlInput = (EditText) findViewById(R.id.et_newhttpUrl);

        httpTestUrlView = (TextView) findViewById(R.id.rxhtttp_test_url);
        httpZscUrlView = (TextView) findViewById(R.id.rxhtttp_quasiproduction_url);
        httpOnlineUrlView = (TextView) findViewById(R.id.rxhtttp_official_url);

        // These preset texts are the single source of the environment values. The HTTP ones are
        // read from the views on selection, and the gRPC ones are copied into fields further down.
        httpTestUrlView.setText("http://test-http.example/");
        httpZscUrlView.setText("https://staging-http.example/");
        httpOnlineUrlView.setText("https://prod-http.example/");
                
        urlView182 = (TextView) findViewById(R.id.url_182);
        portView182 = (TextView) findViewById(R.id.port_182);
        urlView182.setText("test-grpc.example");
        portView182.setText("30290");

        urlZscView = (TextView) findViewById(R.id.url_zsc);
        portZscView = (TextView) findViewById(R.id.port_zsc);
        urlZscView.setText("staging-grpc.example");
        portZscView.setText("57009");

        urlOnlineView = (TextView) findViewById(R.id.url_shengchan);
        portOnlineView = (TextView) findViewById(R.id.port_shengchan);
        urlOnlineView.setText("prod-grpc.example");
        portOnlineView.setText("57009");

        okButton = (Button) findViewById(R.id.btn_OK);
        radioGroup = (RadioGroup) this.findViewById(R.id.radiogroup);
        test138Button = (RadioButton) findViewById(R.id.rb_138);
        zscButton = (RadioButton) findViewById(R.id.rb_zsc);
        onlineButton = (RadioButton) findViewById(R.id.rb_shengchan);
        radioGroup.setOnCheckedChangeListener(this);

        // The preset fields are read back from the views, so changing any setText above changes
        // what gets saved.
        testUrl =urlView182.getText().toString();
        testPort = portView182.getText().toString();
        zscUrl = urlZscView.getText().toString();
        zscPort = portZscView.getText().toString();
        onlineUrl = urlOnlineView.getText().toString();
        onlinePort = portOnlineView.getText().toString();
        //获取当前的IP地址信息
        Object current = ShareDataStore.getValue(KEY_CHANGE, 0);
        // The cast unboxes through Integer, so the stored value must be an Integer or this throws.
        switch ((int) current) {
            case 0:
                showCurrentAddress(onlineUrl, onlinePort, httpOnlineUrlView.getText().toString().trim());
                onlineButton.setChecked(true);
                break;
            case 1:
                showCurrentAddress(zscUrl, zscPort, httpZscUrlView.getText().toString().trim());
                zscButton.setChecked(true);
                break;
            case 2:
                showCurrentAddress(testUrl, testPort, httpTestUrlView.getText().toString().trim());
                test138Button.setChecked(true);
                break;
            case 3:
                // Custom mode reads the values saved by the OK button. It falls back to
                // AppConstants.ServerConfig values and a fixed HTTP URL when a key is missing.
                String urlfrom138 =(String) ShareDataStore.getValue(KEY_TEST_URL, AppConstants.ServerConfig.currentHost);
                String portfrom138 = (String) ShareDataStore.getValue(KEY_TEST_PORT, AppConstants.ServerConfig.currentChannelId);
                String nehhttpurlfrom = (String) ShareDataStore.getValue(KEY_HTTP_TEST_URL, "https://prod-http.example/");

                addressInput.setText(urlfrom138);
                portInput.setText(portfrom138);
                newHttpUrlInput.setText(nehhttpurlfrom);

                showCurrentAddress(urlfrom138, portfrom138, nehhttpurlfrom);
                // No preset button is checked, which marks the custom entry as active.
                test138Button.setChecked(false);
                zscButton.setChecked(false);
                onlineButton.setChecked(false);
                break;
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = addressInput.getText().toString().trim();
                String port = portInput.getText().toString().trim();
                String nehhttpurl = newHttpUrlInput.getText().toString().trim();

                // Any single non-empty field is enough. The others are saved as typed; for
                // example, filling only the address stores an empty port and HTTP url.
                if (!TextUtils.isEmpty(address) || !TextUtils.isEmpty(port) || !TextUtils.isEmpty(nehhttpurl)) {
                    showCurrentAddress(address, port, nehhttpurl);

                    ShareDataStore.putValue(KEY_CHANGE, 3);
                    ShareDataStore.putValue(KEY_TEST_URL, address);
                    ShareDataStore.putValue(KEY_TEST_PORT, port);
                    ShareDataStore.putValue(KEY_HTTP_TEST_URL, nehhttpurl);
                    test138Button.setChecked(false);
                    zscButton.setChecked(false);
                    onlineButton.setChecked(false);
                }
                // The restart dialog appears on every press, even when all three inputs are empty
                // and nothing was saved.
                showRestartDialog();
            }
        });
    }
}
