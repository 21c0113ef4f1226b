/*
 * Lists app entries fetched by app number and team id, and shows the chosen entry's QR code in a
 * dialog. eventOnClick sets up the list listener and the adapter, then starts the query. The query
 * needs listView from initViews and the adapter to already exist. A successful reply with at least
 * one item fills the adapter and attaches it to the list. Tapping a row reuses one lazily created
 * dialog.
 */
package com.albeza.albeza_v2.activity;

import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import app.rpc.AppInfo2ApiGrpc;
import app.rpc.AppInfoBundleProto;
import app.rpc.LegacyMessages;

import com.albeza.albeza_v2.adapter.QrCodeAdapter;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.view.QrCodeDialog;
import com.albeza.albeza_v2_kqb.R;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;

public class QRCodeActivity2 extends ABBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView listView;
    private QrCodeAdapter adapter;
    private List<AppInfoBundleProto.AppInfoEntry> qrCodeList;
    /**
     * Created on the first tap and reused for all later taps.
     */
    private QrCodeDialog popupWindow;
    private AppInfoBundleProto.AppInfoEntry selectedItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code2;
    }

    @Override
    protected void eventOnClick() {
        listView.setOnItemClickListener(this);
        adapter = new QrCodeAdapter(this);
        loadData(0);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry comes from the list's adapter at the tapped position.
        selectedItem = (AppInfoBundleProto.AppInfoEntry) parent.getAdapter().getItem(position);
        if (popupWindow == null){
            popupWindow = new QrCodeDialog(activity);
            // Android only accepts a window feature request before the dialog's content is set, so
            // it is made once, right after creation and before the first show.
            popupWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        popupWindow.show();
        popupWindow.setName(selectedItem.package_name);
        popupWindow.showQrCode(selectedItem.path);
    }

    @Override
    protected void initViews() {
        listView = (ListView) getViewById(R.id.lv_qr_code);
    }

    @Override
    protected void loadData(final int taskId) {
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                AppInfo2ApiGrpc.AppInfo2ApiBlockingStub stub = AppInfo2ApiGrpc.newBlockingStub(channel);
                LegacyMessages.AppInfoRequest request = new LegacyMessages.AppInfoRequest();
                request.appNo = AppConfig.getInstance().getAppNo();
                request.teamId = AppConfig.getInstance().getTeamId();
                return stub.getAppInfo(request);
            }

            @Override
            public void onResult(Object result, int taskId) {
                dismissProgress();
                if (result == null){
                    showToast("查询失败");
                    return;
                }
                AppInfoBundleProto.AppInfoBundle bundle = (AppInfoBundleProto.AppInfoBundle) result;
                if (!bundle.flag){
                    // When the bundle's flag is false, its cursor text is shown as the error
                    // message.
                    showToast(bundle.cursor);
                    return;
                }
                AppInfoBundleProto.AppInfoEntry[] items = bundle.items;
                if (items != null && items.length > 0){
                    // Arrays.asList wraps the array without copying, so the list has a fixed size.
                    // An empty or missing array leaves the list and adapter untouched.
                    qrCodeList = Arrays.asList(items);
                    adapter.setList(qrCodeList);
                    listView.setAdapter(adapter);
                }
            }
        });
    }
}
