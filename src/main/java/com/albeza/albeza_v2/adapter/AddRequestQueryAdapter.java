/*
 * Shows merchant query results in a list with one layout. Every position reports view type 1, both
 * layout branches return the same item layout, and bindItem writes six fields of each merchant
 * into the centre text of six SuperTextViews. setListener stores a listener with select and detail
 * callbacks.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import androidx.annotation.NonNull;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.ActMerDetailsInfo;
import com.albeza.albeza_v2.bean.MerchantInfoListRsBean;
import com.albeza.albeza_v2_kqb.R;

public class AddRequestQueryAdapter extends BaseRecyclerAdapter<MerchantInfoListRsBean.DataBean> {
    private MerActActionListener mListener;
    private String searchKeyword;

    public AddRequestQueryAdapter(@NonNull Context context) {
        super(context);
    }

    public void setListener(MerActActionListener listener) {
        mListener = listener;
    }

    public interface MerActActionListener {
        void onSelectClick(ActMerDetailsInfo.DataBean.MerActDetail listBean);

        void onDetailClick(ActMerDetailsInfo.DataBean.MerActDetail listBean);
    }

    @Override
    public int getViewType2(int position) {
        // A constant view type means every row uses the same layout and binding path.
        return 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType){
            case 1:
                return R.layout.item_addrequestquery_list;
            default:
                return R.layout.item_addrequestquery_list;
        }
    }

    @Override
    public void bindItem(BaseViewHolder holder, MerchantInfoListRsBean.DataBean item, int position, int viewType) {
        // A null item returns before any view is touched.
        if (item == null) {
            return;
        }

        // The views are found in order: merchant number, name, phone, status, business product and
        // creation time.
        SuperTextView stvMerchno =holder.getView(R.id.stv_addrequestquery_merchno);
        SuperTextView stvMerchname =holder.getView(R.id.stv_addrequestquery_merchname);
        SuperTextView stvPhoneno =holder.getView(R.id.stv_addrequestquery_phoneno);
        SuperTextView stvStatus =holder.getView(R.id.stv_addrequestquery_status);
        SuperTextView stvBusproduct =holder.getView(R.id.stv_addrequestquery_busproduct);
        SuperTextView stvtvCreateTimeNum =holder.getView(R.id.stv_addrequestquery_createtime);
        // Prefixing with "" turns any field type into text. A null field shows as the text "null"
        // and does not throw.
        stvMerchno.setCenterString(""+item.getMerchant_no());
        stvMerchname.setCenterString(""+item.getMerchant_name());
        stvPhoneno.setCenterString(""+item.getMobilephone());
        stvStatus.setCenterString(""+item.getStatus());
        stvBusproduct.setCenterString(""+item.getBp_name());
        stvtvCreateTimeNum.setCenterString(""+item.getCreate_time());
    }
}
