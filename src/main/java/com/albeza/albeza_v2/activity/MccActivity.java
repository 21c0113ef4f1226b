/*
 * Lists the MCC types for the merchant type passed in the "MerType" extra, read from
 * MerchantInfoCache's map. Tapping one stores its sysName and sysValue in the cache as industry
 * and MCC and closes the screen.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.albeza.albeza_v2.adapter.MccTypeAdapter;
import com.albeza.albeza_v2.model.MccType;
import com.albeza.albeza_v2.util.MerchantInfoCache;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

public class MccActivity extends ABBaseActivity implements AdapterView.OnItemClickListener {
    private ListView listView;

    private MccTypeAdapter mccAdapter;

    private List<MccType> mccTypes;
    @Override
    protected void eventOnClick() {
        // The list is filled here, not in initViews. mccTypes stays null when there is no intent
        // or no map entry for the type.
        Log.d("typeUt"," datas: " + MerchantInfoCache.getInstance().getMccMap());
        Intent intent = getIntent();
        if(intent != null) {
            String merType = intent.getStringExtra("MerType");
            mccTypes = MerchantInfoCache.getInstance().getMccMap().get(merType);

        }
        mccAdapter = new MccTypeAdapter(this,false);
        mccAdapter.addMccTypes(mccTypes);
        listView.setAdapter(mccAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mccTypes directly, the same list the adapter was given.
        MerchantInfoCache.getInstance().setIndustryAndMcc(mccTypes.get(position).getSysName(),mccTypes.get(position).getSysValue());
        finish();
    }

    @Override
    protected void initViews() {
        listView = getViewById(R.id.lv_simple_list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_list;
    }
}
