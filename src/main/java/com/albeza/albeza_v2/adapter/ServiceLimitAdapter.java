/*
 * Shows one editable row per service limit, where each row has three read-only labels and five
 * amount inputs. setLimits installs the array and resets the per-position view cache. getView
 * inflates a row once per position, fills it, and on that first bind of a non-fixed row attaches
 * text watchers. Each watcher writes what the user types back into the matching field of the
 * shared limits array, so getLimits returns the edited values. The watchers find their row through
 * the EditText tag and the field to write through the view id.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;

import java.util.HashMap;

import app.rpc.MerchantProto.ServiceLimitModel;

public class ServiceLimitAdapter extends BaseAdapter {

    /**
     * Keyed by position and cleared by setLimits, so each position keeps the view first inflated
     * for it until new data arrives.
     */
    HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

    /**
     * Shared between the adapter and every watcher. The watchers write into the element at their
     * row, so edits change these objects in place rather than a copy held by the adapter.
     */
    private ServiceLimitModel[] limits;

    private Context context;

    private Button confirmButton;

    public ServiceLimitAdapter(Context context, Button confirmButton) {
        this.context = context;
        this.confirmButton = confirmButton;
    }

    /**
     * The array is replaced before the cache is cleared and the list notified. Every row is then
     * rebuilt from the new data, and new watchers are added that write into this array.
     */
    public void setLimits(ServiceLimitModel[] limits) {
        this.limits = limits;
        viewCache.clear();
        this.notifyDataSetChanged();
    }

    public ServiceLimitModel[] getLimits() {
        return this.limits;
    }

    @Override
    public ServiceLimitModel getItem(int pos) {
        return this.limits[pos];
    }

    @Override
    public int getCount() {
        // setLimits must have been called before the list asks for its count, since limits starts
        // as null.
        return this.limits.length;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        // convertView is ignored. A row is taken from viewCache or inflated fresh, so each
        // position has its own view and its own watchers.
        ServiceLimitModel limit = limits[pos];

        // item views are kept per position and reused instead of convertView
        LimitViewHolder vh = null;
        boolean created = false;
        if(viewCache.get(pos) == null) {
            created = true;
            // The view is inflated with no parent, so layout parameters come from the list when it
            // attaches the row.
            v = LayoutInflater.from(context).inflate(R.layout.item_service_limit_list,null);

            vh = new LimitViewHolder(v);
            v.setTag(vh);
            viewCache.put(pos, v);
        } else {
            v = viewCache.get(pos);
            vh = (LimitViewHolder) v.getTag();
        }

        vh.limitName.setRightText(limit.serviceName);
        String name = null;
        // cardType codes map to no restriction (0), credit card (1) and debit card (2). Any other
        // code leaves name null, and a non-numeric code makes parseInt throw.
        switch (Integer.parseInt(limit.cardType)) {
            case 0:
                name = "不限";
                break;
            case 1:
                name = "信用卡";
                break;
            case 2:
                name = "储蓄卡";
                break;
            default:
                break;
        }
        vh.limitCardType.setRightText(name);
        String timeName = null;
        // serviceTime codes map to no restriction (0), working days (1) and holidays (2). Other
        // codes leave timeName null.
        switch (Integer.parseInt(limit.serviceTime)) {
            case 0:
                timeName = "不限";
                break;
            case 1:
                timeName = "工作日";
                break;
            case 2:
                timeName = "节假日";
                break;
            default:
                break;
        }
        vh.limitTime.setRightText(timeName);

        // On a re-bind, setText fires the watchers added at the first bind. Their tags already hold
        // pos, so each writes its own field back unchanged.
        vh.minimumAmountInput.setText(limit.minAmount);
        vh.singleLargestInput.setText(limit.countAmount);
        vh.singleDayLargestInput.setText(limit.dayAmount);
        vh.dayCardLargestInput.setText(limit.dayCardAmount);
        vh.dayCardLargestCountInput.setText(limit.dayCardConut);

        // The tags are set on every bind, and the watchers read the tag each time they fire, so
        // they always write to the row the view is cached for.
        vh.minimumAmountInput.setTag(Integer.valueOf(pos));
        vh.singleLargestInput.setTag(Integer.valueOf(pos));
        vh.singleDayLargestInput.setTag(Integer.valueOf(pos));
        vh.dayCardLargestInput.setTag(Integer.valueOf(pos));
        vh.dayCardLargestCountInput.setTag(Integer.valueOf(pos));

        // A fixed quota turns the five inputs into plain right-aligned read-only text, with the
        // input background removed. Such rows never get watchers, so nothing can write their
        // fields back.
        if("1".equals(limit.fixedQuota)) {
            vh.minimumAmountInput.setEnabled(false);
            vh.singleLargestInput.setEnabled(false);
            vh.singleDayLargestInput.setEnabled(false);
            vh.dayCardLargestInput.setEnabled(false);
            vh.dayCardLargestCountInput.setEnabled(false);

            vh.minimumAmountInput.setBackground(null);
            vh.singleLargestInput.setBackground(null);
            vh.singleDayLargestInput.setBackground(null);
            vh.dayCardLargestInput.setBackground(null);
            vh.dayCardLargestCountInput.setBackground(null);

            vh.minimumAmountInput.setGravity(Gravity.RIGHT);
            vh.singleLargestInput.setGravity(Gravity.RIGHT);
            vh.singleDayLargestInput.setGravity(Gravity.RIGHT);
            vh.dayCardLargestInput.setGravity(Gravity.RIGHT);
            vh.dayCardLargestCountInput.setGravity(Gravity.RIGHT);
        } else if(created) {

            EditText[] editTexts = new EditText[]{vh.minimumAmountInput,vh.singleLargestInput, vh.singleDayLargestInput,
            vh.dayCardLargestInput, vh.dayCardLargestCountInput};

            for(EditText et : editTexts) {
                et.setTag(Integer.valueOf(pos));
                // Watchers are added once, when the cached view is first bound.
                et.addTextChangedListener(new TextWatcher() {

                    // Anonymous classes cannot take constructor arguments, so init stores the
                    // EditText this watcher serves and returns the watcher for
                    // addTextChangedListener.
                    public EditText editText;

                    public TextWatcher init(EditText editText) {
                        this.editText = editText;
                        return this;
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The tag holds the boxed row index set in getView.
                        int position = (Integer)this.editText.getTag();
                        // The view id picks the field. For example, typing "500" into
                        // et_limit_single_largest on row 2 sets limits[2].countAmount to "500". An
                        // unknown id writes nothing.
                        switch (this.editText.getId()) {
                            case R.id.et_limit_minimum_amount:
                                ServiceLimitAdapter.this.limits[position].minAmount = s.toString();
                                break;
                            case R.id.et_limit_single_largest:
                                ServiceLimitAdapter.this.limits[position].countAmount = s.toString();
                                break;
                            case R.id.et_limit_single_day_largest:
                                ServiceLimitAdapter.this.limits[position].dayAmount = s.toString();
                                break;
                            case R.id.et_limit_day_card_largest:
                                ServiceLimitAdapter.this.limits[position].dayCardAmount = s.toString();
                                break;
                            case R.id.et_limit_day_card_largest_count:
                                ServiceLimitAdapter.this.limits[position].dayCardConut = s.toString();
                                break;
                            default:

                                break;
                        }
                    }
                }.init(et));
            }
        }
        return v;
    }

    /**
     * Holds the row's label and input views, looked up once at inflation and kept as the row's
     * tag.
     */
    class LimitViewHolder {
        public LeftRightText limitName;
        public LeftRightText limitCardType;
        public LeftRightText limitTime;

        public EditText minimumAmountInput;
        public EditText singleLargestInput;
        public EditText singleDayLargestInput;
        public EditText dayCardLargestInput;
        public EditText dayCardLargestCountInput;

        public LimitViewHolder(View view) {
            limitName = (LeftRightText) view.findViewById(R.id.lrt_limit_name);
            limitCardType = (LeftRightText) view.findViewById(R.id.lrt_limit_card_type);
            limitTime = (LeftRightText) view.findViewById(R.id.lrt_limit_time);

            minimumAmountInput = (EditText) view.findViewById(R.id.et_limit_minimum_amount);
            singleLargestInput = (EditText) view.findViewById(R.id.et_limit_single_largest);
            singleDayLargestInput = (EditText) view.findViewById(R.id.et_limit_single_day_largest);
            dayCardLargestInput = (EditText) view.findViewById(R.id.et_limit_day_card_largest);
            dayCardLargestCountInput = (EditText) view.findViewById(R.id.et_limit_day_card_largest_count);
        }
    }
}
