/*
 * Binds each profit-plan item into a list row that shows its name, its description and a type
 * label. The row's tick is drawn from checkedMap, which is keyed by bpId. initCheckedMap rebuilds
 * that map from the current dataList with every id set to false. A row whose id is missing from
 * the map also shows as unchecked.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.AgentProfitInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.HashMap;

public class AgentProfitAdapter extends AgentShareHolder<AgentProfitInfo> {
    /**
     * Holds selection state by bpId. getCheckedMap returns this same map, so changes made by
     * callers show on the next bind.
     */
    private HashMap<String, Boolean> checkedMap;
    private String typeName;

    public HashMap<String, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public AgentProfitAdapter(Context context) {
        super(context);
        initCheckedMap();
    }
    /**
     * Builds a new map instead of clearing the old one, so a map taken earlier through
     * getCheckedMap is no longer the one convert reads.
     */
    public void initCheckedMap(){
        checkedMap = new HashMap<>();
        for(int i = 0 ; i<dataList.size();i++){
            checkedMap.put(dataList.get(i).getBpId(),false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_agent_add_listview;
    }

    @Override
    public void convert(ViewHolderWrapper holder, AgentProfitInfo model) {
        String group = model.getGroupNo();
        holder.setText(R.id.tv_title, model.getBpName());
        holder.setText(R.id.tv_intro, "简介：" + model.getRemark());
        // The bpType codes "1", "2" and "3" each map to one of the three type labels.
        switch (model.getBpType()){
            case "1":
                typeName="个人";
                break;
            case "2":
                typeName="个体商户";
                break;
            case "3":
                typeName="企业商户";
                break;
        }
        holder.setText(R.id.tv_type, "类型：" + typeName);
        // The tick shows checked only when the bpId is stored with the value true.
        if(Boolean.TRUE.equals(checkedMap.get(model.getBpId()))){
            holder.setImageResource(R.id.iv_tick, R.drawable.icon_check);
        }else{
            holder.setImageResource(R.id.iv_tick, R.drawable.icon_uncheck);
        }
    }
}
