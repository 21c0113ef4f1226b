/*
 * Hosts three tabbed pages of device application records, each an ApplyforDevicesFragment for one
 * status code, in a ViewPager linked to a TabLayout. Leaving by the title bar's left button or by
 * the back key sets RESULT_OK before finishing, so the caller gets the same result either way.
 */
package com.albeza.albeza_v2.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.adapter.RecordStatusPagerAdapter;
import com.albeza.albeza_v2.fragment.ApplyforDevicesFragment;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 终端申领记录的Activity
 */
public class ApplyforDevicesActivity extends ABBaseActivity {
    private TabLayout tabLayout;
    private TitleBar titleBar;
    private ViewPager viewPager;
    private RecordStatusPagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    @Override
    protected void eventOnClick() {
        titleBar.setLeftOnClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }


    /**
     * The back key is consumed here so the result is set first; all other keys go to the base
     * handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键 返回结果并关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initViews() {
        tabLayout = (TabLayout) getViewById(R.id.tab_layout);
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        viewPager = (ViewPager) getViewById(R.id.viewpager);
        initTab();
    }

    private void initTab() {
        fragments = new ArrayList<>();
        // The order of these adds sets the tab order: pending, processed, then all.
        fragments.add(ApplyforDevicesFragment.newInstance("DCL"));//待处理
        fragments.add(ApplyforDevicesFragment.newInstance("YCL"));//已处理
        fragments.add(ApplyforDevicesFragment.newInstance("QB"));//全部
        pagerAdapter = new RecordStatusPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setListFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 with three pages keeps every fragment attached, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates one tab per adapter page and keeps the selection in step with
        // swipes.
        tabLayout.setupWithViewPager(viewPager);
        // Fill gravity with fixed mode spreads the three tabs evenly across the width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyfor_devices;
    }
}
