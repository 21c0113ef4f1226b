/*
 * Edits the per-service transaction limits saved locally under "Limit" and writes them back.
 * eventOnClick loads the LimitInfo list from ShareDataStore, copies each entry into a
 * MerchantProto.ServiceLimitModel, and gives the array to ServiceLimitAdapter along with the
 * complete button. Pressing that button runs saveLimits. It reads the edited array back and stops
 * if any entry lacks countAmount, dayAmount, dayCardAmount or dayCardConut. Otherwise it
 * overwrites "Limit", marks the limit status as done in QueryStatusCache and returns RESULT_OK
 * with a "status" extra. Back and the title-bar button only finish, without saving.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import app.rpc.MerchantProto;

import com.albeza.albeza_v2.adapter.ServiceLimitAdapter;
import com.albeza.albeza_v2.model.LimitInfo;
import com.albeza.albeza_v2.util.QueryStatusCache;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ServiceLimitActivity extends ABBaseActivity implements TitleBar.OnLeftClickListener, View.OnClickListener {

    private TitleBar titleBar;
    private ListView listView;
    private Button completeButton;
    private ServiceLimitAdapter quotaAdapter;
    /**
     * Holds the rows while the adapter edits them, in the same order as limitList when it was
     * loaded.
     */
    private MerchantProto.ServiceLimitModel[] quotaArray;
    /**
     * Starts empty, but eventOnClick replaces it with whatever ShareDataStore returns, and
     * saveLimits clears and refills it.
     */
    private List<LimitInfo> limitList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_limit;
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.tb_service_limit);
        listView = (ListView) getViewById(R.id.lv_service_limit);
        completeButton = (Button) getViewById(R.id.btn_limit_complete);
    }

    @Override
    protected void eventOnClick() {
        titleBar.setLeftOnClickListener(this);
        completeButton.setOnClickListener(this);

        quotaAdapter = new ServiceLimitAdapter(this, completeButton);

        limitList = ShareDataStore.getList("Limit");
        // With no saved list, quotaArray keeps its current value, which is null on first load, and
        // that value is what the adapter receives.
        if (limitList != null && limitList.size() > 0) {
            quotaArray = new MerchantProto.ServiceLimitModel[limitList.size()];
            Log.d("serRate", "限额大小： " + quotaArray.length);
            for (int i = 0; i < limitList.size(); i++) {
                LimitInfo limitInfo = limitList.get(i);
                MerchantProto.ServiceLimitModel merQuota = new MerchantProto.ServiceLimitModel();
                merQuota.serviceName = limitInfo.getServiceName();
                merQuota.cardType = limitInfo.getCardType();
                merQuota.serviceTime = limitInfo.getServiceTime();
                merQuota.minAmount = limitInfo.getMinAmount();
                merQuota.dayAmount = limitInfo.getDayAmount();
                merQuota.countAmount = limitInfo.getCountAmount();
                merQuota.dayCardAmount = limitInfo.getDayCardAmount();
                merQuota.dayCardConut = limitInfo.getDayCardConut();
                merQuota.serviceId = limitInfo.getServiceId();
                merQuota.fixedQuota = limitInfo.getFixedQuota();
                // The id is carried through so the entry keeps the same id when saveLimits writes
                // it back.
                merQuota.id = limitInfo.getId();
                quotaArray[i] = merQuota;
            }
        }

        quotaAdapter.setLimits(quotaArray);
        listView.setAdapter(quotaAdapter);

    }

    @Override
    public void onClick(View v) {
        // Every click goes to saveLimits. The complete button is the only view given this listener
        // here.
        saveLimits(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 reacts only to the first press, not to auto-repeat from a held key.
        // Returning true skips the default back handling, so finish runs only through onLeftClick.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onLeftClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    /**
     * Rows are checked in order. The first incomplete row ends the method before anything is
     * stored, no result is set and the screen stays open. requestNow only decides whether the
     * toast is shown.
     */
    public void saveLimits(boolean requestNow) {
        quotaArray = quotaAdapter.getLimits();
        limitList.clear();
        // The intent is created up front but used only once every row has passed the check.
        Intent intent = new Intent();
        for (int i = 0; i < quotaArray.length; i++) {
            MerchantProto.ServiceLimitModel limit = quotaArray[i];
            if (TextUtils.isEmpty(limit.countAmount) ||
                    TextUtils.isEmpty(limit.dayAmount) ||
                    TextUtils.isEmpty(limit.dayCardAmount) ||
                    TextUtils.isEmpty(limit.dayCardConut)) {
                if (requestNow) {
                    Toast.makeText(this, "限额填写不完整", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            LimitInfo merQuota = new LimitInfo();
            merQuota.setServiceName(limit.serviceName);
            merQuota.setCardType(limit.cardType);
            merQuota.setServiceTime(limit.serviceTime);
            merQuota.setServiceId(limit.serviceId);
            merQuota.setFixedQuota(limit.fixedQuota);
            Log.d("merQuota.id", " merQuota.id:" + limit.id);
            merQuota.setId(limit.id);
            merQuota.setMinAmount(limit.minAmount);
            merQuota.setCountAmount(limit.countAmount);
            merQuota.setDayAmount(limit.dayAmount);
            merQuota.setDayCardAmount(limit.dayCardAmount);
            merQuota.setDayCardConut(limit.dayCardConut);
            merQuota.setCardType(limit.cardType);
            merQuota.setServiceTime(limit.serviceTime);
            limitList.add(merQuota);
        }
        // The whole "Limit" list is replaced with the edited rows, and then the limit status in
        // QueryStatusCache is set to "已完成", the same text sent back as the "status" extra.
        ShareDataStore.saveList(limitList, "Limit");
        QueryStatusCache.getInstance().setLimit("已完成");
        intent.putExtra("status","已完成");
        setResult(RESULT_OK, intent);
        finish();
    }
}
