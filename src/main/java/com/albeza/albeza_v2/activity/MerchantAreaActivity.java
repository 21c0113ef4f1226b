/*
 * Lets the user build a list of areas picked from AreaPickerPopup. Duplicates are rejected, and
 * with the "is_single" extra each pick replaces the list. Confirming in the title bar returns the
 * areas joined by commas under "area" with RESULT_OK. With no areas it finishes without setting a
 * result. The picker opens again 100 ms after every resume.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.adapter.AreaListAdapter;
import com.albeza.albeza_v2.view.AreaPickerPopup;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

/**
 * 配置经营区域
 */

public class MerchantAreaActivity  extends ABBaseActivity {

    private TitleBar titleBar;//标题
    private TextView addAreaText;//tv_add_area
    private ListView areaList;//已经添加的区域的list

    private AreaListAdapter areaAdapter;

    private AreaPickerPopup areaPopup;
    /**
     * When true each new pick clears the list first, so at most one area is kept.
     */
    private boolean singleSelect = false;

    /**
     * Reuses the popup and shows it at the bottom, anchored to the list, unless the activity is
     * finishing.
     */
    private void showAreaPopup() {
        if (areaPopup == null) {
            areaPopup = new AreaPickerPopup(getParent());
        }
        if(!isFinishing())
            areaPopup.showAtLocation(areaList,Gravity.BOTTOM,0,0);
    }

    @Override
    protected void eventOnClick() {
        //点击确定
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                //判断是否有数据
                if (areaAdapter.areas != null && areaAdapter.areas.size() > 0) {
                    // Example: areas ["A","B"] build "A,B,", then the last character is cut to
                    // give "A,B". The size check above ensures there is a trailing comma to
                    // remove.
                    StringBuffer buffer = new StringBuffer();
                    for (String a : areaAdapter.areas) {
                        buffer.append(a + ",");
                    }
                    Intent intent = new Intent();
                    intent.putExtra("area", buffer.toString().substring(0,buffer.toString().length()-1));
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

        //新增地址
        addAreaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaPopup();
            }
        });

        // Needs the popup created in initViews.
        areaPopup.setAddressSelectListener(new AreaPickerPopup.AddressSelectListener() {
            @Override
            public void onAddressSelect(String address) {
                //判断是否已经存在，去重复
                if (!areaAdapter.areas.contains(address)) {
                    // The popup closes only after a new area is added; a duplicate keeps it open
                    // and shows a toast.
                    if(singleSelect) {
                        areaAdapter.clearAreas();
                    }
                    areaAdapter.addArea(address);
                    areaPopup.dismiss();
                } else {
                    showToast("已存在");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Deferred by 100 ms so the popup appears after onResume returns, not during it.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        showAreaPopup();
                    }
                }, 100);
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("确定");
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        addAreaText = (TextView) getViewById(R.id.tv_add_area);
        areaList = (ListView) getViewById(R.id.lv_area_list);

        areaAdapter = new AreaListAdapter(activity);
        areaList.setAdapter(areaAdapter);
        areaPopup = new AreaPickerPopup(activity);
        // With no extras the screen stays in multi-select mode.
        if(extras != null) {
            singleSelect = extras.getBoolean("is_single");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_area;
    }
}
