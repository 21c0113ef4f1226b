/*
 * Shows one row per service rate and lets the user edit its values in place. The row's rateType,
 * from 1 to 5, picks one of five input blocks to show and hides the rest. getView caches one view
 * per position and fills it from the rates array. For rows that are not fixed, it attaches text
 * watchers that write each edit back into the same rates array, so getRates returns the edited
 * models. A touch listener on the type-2 rate input records the touched row in selectedPosition,
 * and each bind uses it to give focus back to that row's input after the list redraws.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;

import java.util.HashMap;

import app.rpc.MerchantProto.ServiceRateModel;

public class ServiceRateAdapter extends BaseAdapter {

    /**
     * Shared with the watchers, which write user input directly into these objects.
     */
    private ServiceRateModel[] rates;
    /**
     * One view per position. Unlike convertView recycling, a position always gets the same view
     * back, along with the listeners already attached to it.
     */
    HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
    private Context context;
    /**
     * -1 means no type-2 rate input has been touched yet. Otherwise it holds the row index read
     * from the touched input's tag.
     */
    private Integer selectedPosition = -1;

    public ServiceRateAdapter(Context context) {

        this.context = context;
    }

    /**
     * Replaces the array and redraws. viewCache is left as it is, so existing positions reuse
     * their earlier views.
     */
    public void setRates(ServiceRateModel[] rates) {
        this.rates = rates;
        this.notifyDataSetChanged();
    }

    public ServiceRateModel[] getRates() {
        return this.rates;
    }

    @Override
    public int getCount() {
        // Requires setRates to have been called first, since rates starts as null.
        return rates.length;
    }

    @Override
    public Object getItem(int pos) {
        return rates[pos];
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int pos, View v, ViewGroup parent) {
        // pos and rate are final so the anonymous watchers can capture them. The type 1, 2 and 3
        // watchers write to the captured pos.
        final ServiceRateModel rate = rates[pos];

        // item views are kept per position and reused instead of convertView
        RateViewHolder vh;
        // The first bind of a position inflates and caches the row. Later binds fetch the cached
        // view and its RateViewHolder from the tag.
        if (viewCache.get(pos) == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_service_rate_list, null);
            vh = new RateViewHolder(v);
            v.setTag(vh);
            viewCache.put(pos, v);
        } else {
            v = viewCache.get(pos);
            vh = (RateViewHolder) v.getTag();
        }

        Log.d("dev_user", " rateType "+rate.rateType);

        // rateType must be a numeric string, because parseInt throws otherwise. Each case makes
        // its own block visible and hides the other four, so a row never shows two blocks.
        switch (Integer.parseInt(rate.rateType)) {
            case 1:
                vh.amountOneInput.setVisibility(View.VISIBLE);
                vh.rateTwoLayout.setVisibility(View.GONE);
                vh.rateThreeLayout.setVisibility(View.GONE);
                vh.rateFourLayout.setVisibility(View.GONE);
                vh.rateFiveLayout.setVisibility(View.GONE);
                // Type 1 edits a single amount, stored in singleNumAmount.
                vh.amountOneInput.setText(rate.singleNumAmount);
                vh.amountOneInput.setTag(Integer.valueOf(pos));
                // A fixed rate disables the input and flattens it to a white, unpadded background,
                // so it reads as plain text. No watcher is attached, so the model keeps its value.
                if ("1".equals(rate.fixedRate)) {
                    Log.d("dev_user", " fixedRate "+rate.fixedRate);
                    vh.amountOneInput.setEnabled(false);
                    vh.amountOneInput.setBackgroundColor(Color.WHITE);
                    vh.amountOneInput.setPadding(0,0,0,0);
                } else {
                    // This watcher writes to the pos captured in getView, not to the tag.
                    vh.amountOneInput.addTextChangedListener(new TextWatcher() {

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
                            // For example, typing "2.5" on row 0 sets rates[0].singleNumAmount to
                            // "2.5".
                            ServiceRateAdapter.this.rates[pos].singleNumAmount = s.toString();
                        }
                    }.init(vh.amountOneInput));
                }
                break;
            case 2:
                vh.rateTwoLayout.setVisibility(View.VISIBLE);
                vh.amountOneInput.setVisibility(View.GONE);
                vh.rateThreeLayout.setVisibility(View.GONE);
                vh.rateFourLayout.setVisibility(View.GONE);
                vh.rateFiveLayout.setVisibility(View.GONE);

                // Type 2 edits one rate value, and it is the only input that keeps focus across
                // redraws.
                vh.rateTwoInput.setText(this.rates[pos].rate);
                vh.rateTwoInput.setTag(Integer.valueOf(pos));

                if ("1".equals(rate.fixedRate)) {
                    vh.rateTwoInput.setEnabled(false);
                    vh.rateTwoInput.setBackgroundColor(Color.WHITE);
                    vh.rateTwoInput.setPadding(0, 0, 0, 0);
                }else{
                    // remember the touched row so its input can take focus again after redraw
                    vh.rateTwoInput.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                selectedPosition = (Integer) view.getTag();
                            }
                            // Returning false leaves the touch unconsumed, so the EditText still
                            // takes focus and places the cursor.
                            return false;
                        }
                    });
                    vh.rateTwoInput.addTextChangedListener(new TextWatcher() {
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
                            ServiceRateAdapter.this.rates[pos].rate = s.toString();
                        }
                    }.init(vh.rateTwoInput));
                }
                break;
            case 3:
                vh.rateThreeLayout.setVisibility(View.VISIBLE);
                vh.amountOneInput.setVisibility(View.GONE);
                vh.rateTwoLayout.setVisibility(View.GONE);
                vh.rateFourLayout.setVisibility(View.GONE);
                vh.rateFiveLayout.setVisibility(View.GONE);

                // Type 3 edits rate, safeLine and capping together. Only the rate input gets a
                // position tag, because these watchers use the captured pos.
                vh.rateThreeInput.setText(this.rates[pos].rate);
                vh.safeLineInput.setText(this.rates[pos].safeLine);

                vh.cappingInput.setText(this.rates[pos].capping);

                vh.rateThreeInput.setTag(Integer.valueOf(pos));
                // Fixed type-3 rows disable all three inputs and paint them white, with no padding
                // change.
                if ("1".equals(rate.fixedRate)) {
                    vh.rateThreeInput.setEnabled(false);
                    vh.safeLineInput.setEnabled(false);
                    vh.cappingInput.setEnabled(false);
                    vh.rateThreeInput.setBackgroundColor(Color.WHITE);
                    vh.safeLineInput.setBackgroundColor(Color.WHITE);
                    vh.cappingInput.setBackgroundColor(Color.WHITE);
                } else {
                    vh.rateThreeInput.addTextChangedListener(new TextWatcher() {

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
                            Log.d("afterTextChanged", "rate3");
                            // Writes the rate field, the same field that types 2 and 4 edit.
                            ServiceRateAdapter.this.rates[pos].rate = s.toString();
                        }
                    }.init(vh.rateThreeInput));
                    vh.safeLineInput.addTextChangedListener(new TextWatcher() {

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
                            Log.d("afterTextChanged", "safeLine");
                            ServiceRateAdapter.this.rates[pos].safeLine = s.toString();
                        }
                    }.init(vh.safeLineInput));
                    vh.cappingInput.addTextChangedListener(new TextWatcher() {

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
                            Log.d("afterTextChanged", "capping");
                            ServiceRateAdapter.this.rates[pos].capping = s.toString();
                        }
                    }.init(vh.cappingInput));
                }

                break;
            case 4:
                vh.rateFourLayout.setVisibility(View.VISIBLE);
                vh.amountOneInput.setVisibility(View.GONE);
                vh.rateTwoLayout.setVisibility(View.GONE);
                vh.rateThreeLayout.setVisibility(View.GONE);
                vh.rateFiveLayout.setVisibility(View.GONE);
                // Type 4 pairs an editable rate with amount, which is shown as read-only text.
                vh.rateFourInput.setText(this.rates[pos].rate);
                vh.amountFourText.setText(this.rates[pos].amount);
                vh.rateFourInput.setTag(Integer.valueOf(pos));
                // A fixed type-4 row only disables the rate input and paints it white.
                if ("1".equals(rate.fixedRate)) {
                    vh.rateFourInput.setEnabled(false);
                    vh.rateFourInput.setBackgroundColor(Color.WHITE);
                }
                else{
                    vh.rateFourInput.addTextChangedListener(new TextWatcher() {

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
                            // This local pos shadows the captured one and is read from the tag set
                            // above, so here both give the same row.
                            int pos = (Integer) editText.getTag();
                            ServiceRateAdapter.this.rates[pos].rate = s.toString();
                        }
                    }.init(vh.rateFourInput));

                }
                break;
            case 5:
                vh.rateFiveLayout.setVisibility(View.VISIBLE);
                vh.amountOneInput.setVisibility(View.GONE);
                vh.rateTwoLayout.setVisibility(View.GONE);
                vh.rateThreeLayout.setVisibility(View.GONE);
                vh.rateFourLayout.setVisibility(View.GONE);
                // Type 5 edits two rates, ldr1Rate and ldr2Rate. ldr1Max is shown only as text.
                vh.ldrOneRateInput.setText(this.rates[pos].ldr1Rate);
                vh.ldrTwoRateInput.setText(this.rates[pos].ldr2Rate);
                vh.ldrOneMaxText.setText(this.rates[pos].ldr1Max);
                vh.ldrOneRateInput.setTag(Integer.valueOf(pos));
                vh.ldrTwoRateInput.setTag(Integer.valueOf(pos));
                // A fixed type-5 row disables both rate inputs and paints them white.
                if ("1".equals(rate.fixedRate)) {
                    vh.ldrOneRateInput.setEnabled(false);
                    vh.ldrTwoRateInput.setEnabled(false);
                    vh.ldrOneRateInput.setBackgroundColor(Color.WHITE);
                    vh.ldrTwoRateInput.setBackgroundColor(Color.WHITE);
                }else{
                    vh.ldrOneRateInput.addTextChangedListener(new TextWatcher() {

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
                            // The id decides which field is written, so this same body would work
                            // on either input. The row comes from the tag set in this case.
                            switch (editText.getId()) {
                                case R.id.et_ldr1_rate:
                                    int pos1 = (Integer) editText.getTag();
                                    ServiceRateAdapter.this.rates[pos1].ldr1Rate = s.toString();
                                    break;
                                case R.id.et_ldr2_rate:
                                    int pos = (Integer) editText.getTag();
                                    ServiceRateAdapter.this.rates[pos].ldr2Rate = s.toString();
                                    break;
                                default:

                                    break;
                            }
                        }
                    }.init(vh.ldrOneRateInput));
                    vh.ldrTwoRateInput.addTextChangedListener(new TextWatcher() {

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
                            // Same id switch as the ldr1 watcher. On this input the et_ldr2_rate
                            // branch runs and writes ldr2Rate.
                            switch (editText.getId()) {
                                case R.id.et_ldr1_rate:
                                    int pos1 = (Integer) editText.getTag();
                                    ServiceRateAdapter.this.rates[pos1].ldr1Rate = s.toString();
                                    break;
                                case R.id.et_ldr2_rate:
                                    int pos = (Integer) editText.getTag();
                                    ServiceRateAdapter.this.rates[pos].ldr2Rate = s.toString();
                                    break;
                                default:

                                    break;
                            }
                        }
                    }.init(vh.ldrTwoRateInput));
                }
                break;
            // An unknown rateType changes no block visibility, so the row keeps whatever the
            // layout or an earlier bind left visible.
            default:
                break;
        }

        vh.serviceName.setRightText(rate.serviceName);
        String name = null;
        // cardType codes map to no restriction (0), credit card (1) and debit card (2). Other
        // codes pass null to setRightText.
        switch (Integer.parseInt(rate.cardType)) {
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
        vh.serviceCardType.setRightText(name);
        String timeName = null;
        // serviceTime codes map to no restriction (0), working days (1) and holidays (2). Other
        // codes leave the label null.
        switch (Integer.parseInt(rate.serviceTime)) {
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
        vh.serviceTime.setRightText(timeName);


        // Every bind clears the type-2 input's focus, and only the recorded row asks for it back.
        // For example, after a tap on row 3, selectedPosition is 3. On redraw, only row 3's
        // getView calls requestFocus, so the cursor stays in that row.
        vh.rateTwoInput.clearFocus();
        // selectedPosition is an Integer, and comparing it with the int pos unboxes it, so the
        // test is numeric and not by reference.
        if(selectedPosition != -1 && selectedPosition == pos) {
            vh.rateTwoInput.requestFocus();
        }


        return v;
    }

    /**
     * Holds all block views of a rate row, looked up once per inflated view and stored as its tag.
     */
    class RateViewHolder {
        public LeftRightText serviceName;
        public LeftRightText serviceCardType;
        public LeftRightText serviceTime;
        public EditText amountOneInput;
        public EditText rateTwoInput;

        public EditText rateThreeInput;
        public EditText safeLineInput;
        public EditText cappingInput;

        public EditText rateFourInput;
        public TextView amountFourText;

        public EditText ldrOneRateInput;

        public TextView ldrOneMaxText;

        public EditText ldrTwoRateInput;

        public LeftRightText serviceExtra;

        public RelativeLayout rateTwoLayout;
        public LinearLayout rateThreeLayout;
        public RelativeLayout rateFourLayout;
        public RelativeLayout rateFiveLayout;

        public RateViewHolder(View view) {
            serviceName = (LeftRightText) view.findViewById(R.id.lrt_service_name);
            serviceCardType = (LeftRightText) view.findViewById(R.id.lrt_service_card_type);
            serviceTime = (LeftRightText) view.findViewById(R.id.lrt_service_time);
            rateTwoLayout = (RelativeLayout) view.findViewById(R.id.ll_service_rate2);

            rateThreeLayout = (LinearLayout) view.findViewById(R.id.ll_rate3);

            rateFourLayout = (RelativeLayout) view.findViewById(R.id.ll_rate4);

            rateFiveLayout = (RelativeLayout) view.findViewById(R.id.rl_rate5);

            amountOneInput = (EditText) view.findViewById(R.id.et_amount1);

            rateTwoInput = (EditText) view.findViewById(R.id.et_rate2);

            rateThreeInput = (EditText) view.findViewById(R.id.et_rate3);
            safeLineInput = (EditText) view.findViewById(R.id.et_safeLine);
            cappingInput = (EditText) view.findViewById(R.id.et_capping);

            rateFourInput = (EditText) view.findViewById(R.id.et_rate4);
            amountFourText = (TextView) view.findViewById(R.id.tv_amount4);

            ldrOneRateInput = (EditText) view.findViewById(R.id.et_ldr1_rate);
            ldrTwoRateInput = (EditText) view.findViewById(R.id.et_ldr2_rate);
            ldrOneMaxText = (TextView) view.findViewById(R.id.tv_ldr1_max);
        }
    }
}
