/*
 * Shows a merchant entry record in two tabs: base info and attached photos. initViews reads the
 * entry number from the extras and starts an asynchronous AcqIntoQuery. On success the protobuf
 * results are turned into models and the pages are built; on failure the server's message is
 * toasted. The tabs and pager stay empty until a query succeeds.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.rpc.MerchantProto;

import com.albeza.albeza_v2.adapter.MerchantInfoPagerAdapter2;
import com.albeza.albeza_v2.fragment.BaseInfoFragment;
import com.albeza.albeza_v2.fragment.NaturalPhotosFragment;
import com.albeza.albeza_v2.model.AcqMerFileInfoModel;
import com.albeza.albeza_v2.model.AcqMerInfoModel;
import com.albeza.albeza_v2.remote.AcqIntoQuery;
import com.albeza.albeza_v2_kqb.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MerchantEntryInfoActivity extends ABBaseActivity { /**商户进件，基础信息，附件信息 */



    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Stays null until the first successful load calls setupPages.
     */
    private List<Fragment> fragments;
    private MerchantInfoPagerAdapter2 pagerAdapter;


    /**
     * Both fragments get the same info model, audit status and file list; the photos fragment also
     * gets the merchant type.
     */
    private void setupPages(AcqMerInfoModel acqMerInfo, String merchant_type, String audit_status,List<AcqMerFileInfoModel> acqMerFileInfoModelList) {
        fragments = new ArrayList<>();
        fragments.add(BaseInfoFragment.newInstance(acqMerInfo, audit_status,acqMerFileInfoModelList));
        fragments.add(NaturalPhotosFragment.newInstance(acqMerFileInfoModelList, merchant_type, audit_status, acqMerInfo));
        pagerAdapter = new MerchantInfoPagerAdapter2(getSupportFragmentManager());
        pagerAdapter.setListFragments(fragments);
        viewPager.setAdapter(pagerAdapter);

        // With two pages the limit is 3, which is above the page count, so both fragments stay
        // alive while swiping.
        viewPager.setOffscreenPageLimit(fragments.size() + 1);
        // Called after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }


    private void loadMerchantInfo(String acqIntoNo) {
        showProgress();
        // The tag string is passed back as `tag` to whichever callback fires.
        AcqIntoQuery.builder().setTag("GetAcqMerInfoDetailsBuilder").setAcqIntoNo(acqIntoNo).setCallback(new AcqIntoQuery.AcqIntoCallback() {
            @Override
            public void onFailure(Object tag, String message) {
                dismissProgress();
                // An empty failure message only closes the spinner, with no toast.
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                }
            }

            @Override
            public void onSuccess(Object tag, MerchantProto.MerchantEntryInfo acqMerInfo, List<MerchantProto.AcqMerFileInfo> fileInfo) {
                dismissProgress();
                AcqMerInfoModel infoModel = new AcqMerInfoModel(acqMerInfo);
                // Type and audit status come from the converted model, not from the extras.
                String merchant_type = infoModel.getMerchant_type();
                String audit_status = infoModel.getAudit_status();
                // The list is sized to the file count, and each protobuf entry is converted in its
                // original order.
                List<AcqMerFileInfoModel> acqMerFileInfoModelList = new ArrayList<>(fileInfo.size()) ;
                for (int i = 0; i < fileInfo.size(); i++) {
                    acqMerFileInfoModelList.add(new AcqMerFileInfoModel(fileInfo.get(i)));
                }
                MerchantEntryInfoActivity.this.setupPages(infoModel, merchant_type, audit_status,acqMerFileInfoModelList);
            }
        }).build().execute();
    }

    @Override
    protected void eventOnClick() {
    }

    @Override
    protected void initViews() {
        // `extras` is read without a null check; a missing key gives "".
        String acqIntoNo = this.extras.getString("acqIntoNo", "");
        tabLayout = (TabLayout) getViewById(R.id.tab_layout);
        viewPager = (ViewPager) getViewById(R.id.viewpager);

        // Started after both views are bound, because the success callback's setupPages uses them.
        loadMerchantInfo(acqIntoNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_entry_info;
    }


}
