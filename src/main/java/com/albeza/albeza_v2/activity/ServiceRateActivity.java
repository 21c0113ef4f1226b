/*
 * Edits the per-service fee rates stored under "Rate", then moves on to the limit screen.
 * eventOnClick turns each saved RateInfo into a MerchantProto.ServiceRateModel, copying only the
 * amount fields its rateType uses, and gives the array to ServiceRateAdapter. The rate button runs
 * saveRates, which maps the edited models back the same way, overwrites "Rate", marks the rate
 * status as done in QueryStatusCache and sets RESULT_OK. It then finishes this screen and starts
 * ServiceLimitActivity. Back only finishes, without saving.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.rpc.MerchantProto;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.adapter.ServiceRateAdapter;
import com.albeza.albeza_v2.model.RateInfo;
import com.albeza.albeza_v2.util.QueryStatusCache;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ServiceRateActivity extends ABBaseActivity implements View.OnClickListener, TitleBar.OnLeftClickListener {

    private TitleBar titleBar;
    private Button rateButton;
    private ListView listView;
    private ServiceRateAdapter rateAdapter;
    private MerchantProto.ServiceRateModel[] rateArray;
    /**
     * Starts empty, but eventOnClick replaces it with the stored list, and saveRates clears and
     * refills it.
     */
    private List<RateInfo> rateList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_rate;
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.tb_service_rate);
        rateButton = (Button) getViewById(R.id.btn_service_rate);
        listView = (ListView) getViewById(R.id.lv_service_rate);
    }

    @Override
    protected void eventOnClick() {
        titleBar.setLeftOnClickListener(this);
        rateButton.setOnClickListener(this);

        rateAdapter = new ServiceRateAdapter(this);

        rateList = ShareDataStore.getList("Rate");
        // When nothing is stored, rateArray keeps its current value, which is null on first load,
        // and the adapter is given that.
        if (rateList != null && rateList.size() > 0) {
            rateArray = new MerchantProto.ServiceRateModel[rateList.size()];
            for (int i = 0; i < rateList.size(); i++) {
                RateInfo rateInfo = rateList.get(i);
                MerchantProto.ServiceRateModel merSerRate = new MerchantProto.ServiceRateModel();
                merSerRate.serviceName = rateInfo.getServiceName();
                merSerRate.cardType = rateInfo.getCardType();
                merSerRate.serviceTime = rateInfo.getServiceTime();
                merSerRate.rateType = rateInfo.getRateType();
                merSerRate.serviceId = rateInfo.getServiceId();
                merSerRate.fixedRate = rateInfo.getFixedRate();
                merSerRate.id = rateInfo.getId();
                // rateType is stored as text and parsed as an int. Each of the types 1 to 5
                // selects which amount fields apply. For example, type 3 copies safeLine, rate and
                // capping, while type 1 copies only singleNumAmount. Any other value copies none
                // of them.
                switch (Integer.parseInt(rateInfo.getRateType())) {
                    case 1:
                        merSerRate.singleNumAmount = rateInfo.getSingle_num_amount();
                        break;
                    case 2:
                        merSerRate.rate = rateInfo.getRate();
                        break;
                    case 3:
                        merSerRate.safeLine = rateInfo.getSafe_line();
                        merSerRate.rate = rateInfo.getRate();
                        merSerRate.capping = rateInfo.getCapping();
                        break;
                    case 4:
                        merSerRate.rate = rateInfo.getRate();
                        merSerRate.singleNumAmount = rateInfo.getSingle_num_amount();
                        break;
                    case 5:
                        merSerRate.ldr1Rate = rateInfo.getLdr1Rate();
                        merSerRate.ldr1Max = rateInfo.getLdr1Max();
                        merSerRate.ldr2Rate = rateInfo.getLdr2Rate();
                        break;
                }
                rateArray[i] = merSerRate;
            }
        }
        rateAdapter.setRates(rateArray);
        listView.setAdapter(rateAdapter);
    }

    /**
     * There is no completeness check here, unlike saveLimits, and the method does not finish the
     * activity itself; onClick does that.
     */
    public void saveRates() {
        rateArray = rateAdapter.getRates();
        rateList.clear();
        for (int i = 0; i < rateArray.length; i++) {
            MerchantProto.ServiceRateModel rate = rateArray[i];
            RateInfo rateInfo = new RateInfo();
            rateInfo.setCardType(rate.cardType);
            rateInfo.setServiceName(rate.serviceName);
            rateInfo.setServiceTime(rate.serviceTime);
            rateInfo.setRateType(rate.rateType);
            rateInfo.setServiceId(rate.serviceId);
            rateInfo.setRateType(rate.rateType);
            rateInfo.setFixedRate(rate.fixedRate);
            rateInfo.setId(rate.id);
            Log.d("merSerRate.id", " merSerRate.id:" + rateInfo.getId());
            // This mirrors the switch in eventOnClick, so a rate that is saved and reloaded keeps
            // the same fields for its type.
            switch (Integer.parseInt(rate.rateType)) {
                case 1:
                    rateInfo.setSingle_num_amount(rate.singleNumAmount);
                    break;
                case 2:
                    rateInfo.setRate(rate.rate);
                    break;
                case 3:
                    rateInfo.setRate(rate.rate);
                    rateInfo.setSafe_line(rate.safeLine);
                    rateInfo.setCapping(rate.capping);
                    break;
                case 4:
                    rateInfo.setRate(rate.rate);
                    rateInfo.setSingle_num_amount(rate.singleNumAmount);
                    break;
                case 5:
                    rateInfo.setLdr1Rate(rate.ldr1Rate);
                    rateInfo.setLdr1Max(rate.ldr1Max);
                    rateInfo.setLdr2Rate(rate.ldr2Rate);
                    break;
            }
            Log.d("rate", "提交的费率ID: " + rate.serviceId + " 提交的费率类型: " + rate.rateCode);
            rateList.add(rateInfo);
        }
        // The whole "Rate" list is replaced with the edited rows.
        ShareDataStore.saveList(rateList, "Rate");
        QueryStatusCache.getInstance().setRate("已完成");
        Intent intent = new Intent();
        intent.putExtra("status", "已完成");
        // The result is set here, before onClick calls finish, so the launching activity receives
        // RESULT_OK with the "status" extra.
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_service_rate:
                saveRates();
                // finish only marks this activity to close and does not stop the method, so the
                // next call still starts ServiceLimitActivity, which takes this screen's place.
                finish();
                ActivityNavigator.startActivity(ServiceRateActivity.this, ServiceLimitActivity.class, null, 0);
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As on the limit screen, only the first back press is handled, and returning true keeps
        // the default back handling from running.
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
}
