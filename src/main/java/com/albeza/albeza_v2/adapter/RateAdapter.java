/*
 * Backs a ListView with an array of RateInfo2 records supplied through setRates, showing service
 * name, card type, service time and rate in four left-right text rows. setRates replaces the whole
 * array and triggers a refresh. getCount reads rates.length, so setRates must be called before the
 * list asks for its count.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;

import app.rpc.MerchantProto.RateInfo2;

public class RateAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so getRates returns the same array the caller passed to setRates.
     */
    private RateInfo2[] rates;

    public RateAdapter(Context context) {
        this.context = context;
    }

    public void setRates(RateInfo2[] rates) {
        this.rates = rates;
        this.notifyDataSetChanged();
    }

    public RateInfo2[] getRates() {
        return rates;
    }

    @Override
    public int getCount() {
        return rates.length;
    }

    @Override
    public Object getItem(int i) {
        return rates[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // The record is fetched before the recycle check, so both branches bind the same entry.
        RateInfo2 rate = rates[i];
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // On first use the four row views are looked up once and cached in the ViewHolder
            // stored as the tag.
            view = LayoutInflater.from(context).inflate(R.layout.item_into_query_rate, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (LeftRightText) view.findViewById(R.id.lrt_service_name);
            viewHolder.cardTypeView = (LeftRightText) view.findViewById(R.id.lrt_service_card_type);
            viewHolder.timeView = (LeftRightText) view.findViewById(R.id.lrt_service_time);
            viewHolder.rateView = (LeftRightText) view.findViewById(R.id.lrt_into_query_rate);
            view.setTag(viewHolder);
        }
        viewHolder.nameView.setRightText(rate.serviceName);
        viewHolder.cardTypeView.setRightText(rate.cardType);
        viewHolder.timeView.setRightText(rate.serviceTime);
        // Logs each bound rate under the Rate tag once per getView call, so scrolling logs the
        // same rows repeatedly.
        Log.d("Rate", " rate >>> " + rate.rate);
        viewHolder.rateView.setRightText(rate.rate);
        return view;
    }

    class ViewHolder {
        public LeftRightText nameView;
        public LeftRightText cardTypeView;
        public LeftRightText timeView;
        public LeftRightText extraView;
        public LeftRightText rateView;
    }
}
