/*
 * Loads one merchant's detail data, keyed by the bp_id and mer_no launch extras, over a blocking
 * gRPC call and shows it on three tabbed fragment pages. eventOnClick reads the extras, creates
 * the pager adapter, fills the phone and sno inputs and then calls loadData. loadData runs
 * queryMerItemDetails through NetworkTaskManager. When the response status is enabled, it stores
 * rates, quotas, photo items and merchant info in fields exposed by public getters, and only then
 * builds the fragments and binds the ViewPager to the TabLayout. The back key and the title bar's
 * left button both just finish the activity.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.rpc.CommonProto;
import app.rpc.MerAddServiceGrpc;
import app.rpc.MerchantProto;

import com.albeza.albeza_v2.adapter.MerchantInfoPagerAdapter;
import com.albeza.albeza_v2.fragment.OtherInfoFragment;
import com.albeza.albeza_v2.fragment.RateFragment;
import com.albeza.albeza_v2.fragment.RateFragment2;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;
import com.google.android.material.tabs.TabLayout;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

public class DataDetailsActivity  extends ABBaseActivity implements TitleBar.OnLeftClickListener {

    private TitleBar titleBar; //标题栏
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Created in the result callback, and added to the pager in this order: rate, quota, photo.
     */
    private RateFragment2 rateFragment;
    private RateFragment quotaFragment;
    private OtherInfoFragment photoFragment;
    private MerchantInfoPagerAdapter pagerAdapter;
    private String bpId;
    private String merNo;
    /**
     * Filled only inside a successful result callback; each such callback appends three fragments
     * to this same list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Response data exposed through the public getters above; these fields stay null until a
     * response with an enabled status has been stored.
     */
    private MerchantProto.RateInfo2[] rates;
    private MerchantProto.QueryLimitInfo[] quotas;
    private MerchantProto.PaperItem[] photoRates;
    private MerchantProto.PaperItem[] photos;
    private MerchantProto.MerchantInfo2 merchantInfo;
    private LabelEditText phoneInput;
    private LabelEditText snoInput;

    public MerchantProto.MerchantInfo2 getMerchantInfo() {
        return merchantInfo;
    }

    public MerchantProto.PaperItem[] getPhotos() {
        return photos;
    }

    public MerchantProto.PaperItem[] getPhotoRates() {
        return photoRates;
    }

    public MerchantProto.QueryLimitInfo[] getQuotas() {
        return quotas;
    }

    public MerchantProto.RateInfo2[] getRates() {
        return rates;
    }

    /**
     * Requires initViews to have run first, because it uses titleBar, phoneInput and snoInput. The
     * bp_id and mer_no values read here are the keys that loadData sends.
     */
    @Override
    protected void eventOnClick() {
        titleBar.setLeftOnClickListener(this);
        Intent mIntent = getIntent();
        if (mIntent != null) {
            bpId = mIntent.getStringExtra("bp_id");
            merNo = mIntent.getStringExtra("mer_no");

            pagerAdapter = new MerchantInfoPagerAdapter(getSupportFragmentManager());

           Log.d("DataD","bp_id -->"+bpId+"|  mer_no -->"+merNo);

            phoneInput.setEditContent(mIntent.getStringExtra("mer_phone"));
            snoInput.setEditContent(mIntent.getStringExtra("sno"));

        }
        loadData(0);
    }
    /**监听返回键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed and routed to onLeftClick, so the hardware
        // back key and the left title button share one exit. Repeated events fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onLeftClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.tb_data_details);
        tabLayout = (TabLayout) getViewById(R.id.psts_title);
        viewPager = (ViewPager) getViewById(R.id.vp_into_query);
        phoneInput = (LabelEditText) getViewById(R.id.let_into_query_phone);
        snoInput = (LabelEditText) getViewById(R.id.let_into_query_sno);
        snoInput.setFilter(24);
    }

    @Override
    protected void loadData(int taskId) {
        showProgressWithMessage(getResources().getString(R.string.request_data));
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId,
                new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        MerAddServiceGrpc.MerAddServiceBlockingStub blockingStub = MerAddServiceGrpc.newBlockingStub(channel);
                        MerchantProto.DataQueryRequest dataQueryReq = new MerchantProto.DataQueryRequest();
                        final UserInfo userInfo = UserInfo.getInstance();
                        dataQueryReq.bpId = bpId;
                        dataQueryReq.merNo = merNo;
                        dataQueryReq.agentNode = userInfo.getAgentNode();
                        dataQueryReq.oneAgentNo = userInfo.getOneAgentNo();
                        return blockingStub.queryMerItemDetails(dataQueryReq);
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        // Dismissed before any branch, so a null result, a disabled status and a
                        // success all clear the progress dialog.
                        dismissProgress();
                        // Casting null yields null without error, so the null check that follows
                        // still guards every field read.
                        MerchantProto.DataQueryResponse dataQueryResponse= (MerchantProto.DataQueryResponse) result;
                        if (result != null) {
                            CommonProto.ResultStatus resultStatus = dataQueryResponse.resultStatus;//返回状态
                            // A disabled status shows its name as a toast and leaves the tabs and
                            // pager unbuilt.
                            if (resultStatus.enabled) {
                                rates =  dataQueryResponse.rates;
                                quotas = dataQueryResponse.quotas;
                                photoRates =dataQueryResponse.photoRates;
                                photos  = dataQueryResponse.photos;
                                merchantInfo= dataQueryResponse.merchantInfo;
                                for (MerchantProto.RateInfo2 rate : rates) {
                                    Log.d("dataDetails", "rate　＞＞＞　id:" + rate.id + "| rate:" + rate.rate);
                                }
                                for (MerchantProto.QueryLimitInfo quota : quotas){
                                    Log.d("dataDetails", "quota　＞＞＞ id:" + quota.id + "| singleCountAmount:" + quota.singleCountAmount);
                                }
                                for (MerchantProto.PaperItem photo : photoRates){
                                    Log.d("dataDetails", "photo　＞＞＞ id:" + photo.id + "| rate:" + photo.rate);
                                }
                                // The fragments are built only after the fields above are filled,
                                // so the getters already return response data by the time the
                                // adapter receives them.
                                rateFragment = new RateFragment2();
                                quotaFragment = new RateFragment();
                                photoFragment = new OtherInfoFragment();
                                fragments.add(rateFragment);
                                fragments.add(quotaFragment);
                                fragments.add(photoFragment);
                                pagerAdapter.setFragments(fragments);
                                viewPager.setAdapter(pagerAdapter);
                                // With three pages, a limit of 2 keeps every page alive. From page
                                // 0, pages 1 and 2 both lie within two positions, so no fragment
                                // is torn down while swiping.
                                viewPager.setOffscreenPageLimit(2); //保存2个view在内存里
                                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                                // setupWithViewPager creates the tabs from the adapter's page
                                // titles and keeps the selected tab and the current page in step.
                                tabLayout.setupWithViewPager(viewPager);//将Tablayout和Viewpager绑定在一起
                            } else {
                                showToast(resultStatus.name);
                            }
                        } else {
                            showToast("返回数据为空");
                        }
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_details;
    }
}
