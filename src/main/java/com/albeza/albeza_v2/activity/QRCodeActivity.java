/*
 * Shows the company's public QR code and one product QR code at a time, fetched from a single gRPC
 * query when the views are set up. The response's item array is kept in products. It supplies both
 * the product name list sent to ChooseActivity and the lookup used when a name comes back in
 * onActivityResult. Before that list exists, the chooser row does nothing.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rpc.CommonProto;
import app.rpc.LegacyMessages;
import app.rpc.QrCodeApiGrpc;
import app.rpc.QrCodeResponseProto;

import core.ext.app.image.ImageLoader;

import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;

import io.grpc.ManagedChannel;

import java.util.ArrayList;

public class QRCodeActivity extends ABBaseActivity implements View.OnClickListener {
    private TextView companyNameView;
    private TextView publicNameView;
    private ImageView publicQrView;
    private HorizontalItemView chooseProductView;
    private TextView productNameView;
    private ImageView productQrView;
    /**
     * Key is the display name and value is the image address; set only after a successful query.
     */
    private QrCodeResponseProto.QrCodeItem[] products;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void eventOnClick() {
        chooseProductView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.hv_choose_product:
                // Opens the chooser with the product names (each item's key) in array order, using
                // request code 0.
                if (products != null && products.length > 0){
                    Bundle bundle = new Bundle();
                    ArrayList<String> productNames = new ArrayList<String>();
                    for (int i=0;i<products.length;i++){
                        productNames.add(products[i].key);
                    }
                    bundle.putString("intent_flag", "product_list");
                    bundle.putStringArrayList("product_list", productNames);
                    goActivityForResult(ChooseActivity.class, bundle, 0);
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        companyNameView = (TextView) getViewById(R.id.tv_company_name);
        publicNameView = (TextView) getViewById(R.id.tv_public_name);
        publicQrView = (ImageView) getViewById(R.id.iv_public_qr_code);
        chooseProductView = (HorizontalItemView) getViewById(R.id.hv_choose_product);
        productNameView = (TextView) getViewById(R.id.tv_product_name);
        productQrView = (ImageView) getViewById(R.id.iv_product_qr_code);
        // The query starts as soon as the views are found, so the screen loads on open.
        loadData(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so any request that returns RESULT_OK with a "product_list"
        // string is handled as a product choice.
        switch (resultCode){
            case RESULT_OK:
                if (data != null){
                    String productName = data.getStringExtra("product_list");
                    if (!TextUtils.isEmpty(productName)){
                        productNameView.setText(productName);

                        if (products != null && products.length > 0){
                            for (int i=0;i<products.length;i++){
                                // Products are matched by name. Each matching item loads into the
                                // same image view, with the app icon as placeholder and the delete
                                // icon on error.
                                if (products[i].key.equals(productName)){
                                    ImageLoader.loadImage(products[i].value, productQrView, R.mipmap.appicon, R.drawable.icon_delete);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void loadData(int taskId) {
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                QrCodeApiGrpc.QrCodeApiBlockingStub stub = QrCodeApiGrpc.newBlockingStub(channel);
                LegacyMessages.CheckAppInfoRequest request = new LegacyMessages.CheckAppInfoRequest();
                // Fixed query code sent with every request.
                request.code = "10025";
                return stub.queryAllQrCodeList(request);
            }

            @Override
            public void onResult(Object result, int taskId) {
                dismissProgress();
                if (result == null){
                    showToast("查询失败");
                    return;
                }
                QrCodeResponseProto.QrCodeListResponse response = (QrCodeResponseProto.QrCodeListResponse) result;
                CommonProto.ResultStatus header = response.header;
                // A reply whose header is not enabled shows the header's name as the message and
                // changes no views.
                if (!header.enabled){
                    showToast(header.name);
                    return;
                }
                companyNameView.setText(response.message);
                publicNameView.setText(response.result.key);
                ImageLoader.loadImage(response.result.value, publicQrView);
                products = response.items;
                if (products != null && products.length > 0){
                    // The first product is shown by default; an empty or missing array leaves the
                    // product area as it was.
                    productNameView.setText(products[0].key);
                    ImageLoader.loadImage(products[0].value, productQrView, R.mipmap.appicon, R.drawable.icon_delete);
                }
            }
        });
    }
}
