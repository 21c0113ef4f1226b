/*
 * Lists the merchant types stored under "MerType" and, when one is tapped, records it in
 * MerchantInfoCache and moves on to MccActivity. eventOnClick fills the list and resets the cached
 * industry and MCC values to empty strings, so a new type choice starts without an earlier MCC.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.albeza.albeza_v2.adapter.MccTypeAdapter;
import com.albeza.albeza_v2.model.MccType;
import com.albeza.albeza_v2.util.MerchantInfoCache;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;
import java.util.Map;

public class SimpleListActivity extends ABBaseActivity implements AdapterView.OnItemClickListener{


    Map<String,List<MccType>> mccTypesByName;
    private MccTypeAdapter adapter;
    private String[] typeNames;
    private List<MccType> mccTypes;
    private Intent intent;
    private ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_list;
    }

    @Override
    protected void initViews() {
        listView = (ListView) getViewById(R.id.lv_simple_list);

    }

    @Override
    protected void eventOnClick() {
        // The list is shown only when it is non-null and non-empty; otherwise the ListView has no
        // adapter and no clicks arrive.
        mccTypes = ShareDataStore.getList("MerType");
        if(mccTypes!=null&&mccTypes.size()>0){
            adapter = new MccTypeAdapter(this,true);
            adapter.addMccTypes(mccTypes);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
        MerchantInfoCache.getInstance().setIndustryAndMcc("","");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mccTypes, the same list given to the adapter. The chosen name is also
        // sent as the "MerType" extra, and finish removes this screen so back from MccActivity
        // skips it.
        MerchantInfoCache.getInstance().setMerTypeInfo(mccTypes.get(position).getSysName(),mccTypes.get(position).getSysValue());
        intent = new Intent();
        intent.putExtra("MerType",mccTypes.get(position).getSysName());
        intent.setClass(this,MccActivity.class);
        startActivity(intent);
        finish();
    }
}
