/*
 * Binds one row per HappyReturnInfo: four labels plus four numeric EditTexts for cashback amount,
 * cashback ratio, repeat-registration amount and repeat-registration ratio. On every bind, each
 * EditText gets its row position as a tag. It gets one TextWatcher for its whole life, which reads
 * that tag when the text changes and writes the trimmed text into dataList, so a recycled field
 * writes to the row it now shows. Touch listeners store the last tapped row and field in mIndex
 * and mFocusId, and the next bind of that row gives focus back to that field. Fields are then
 * filled from the model, with "0" for empty values.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.HappyReturnInfo;
import com.albeza.albeza_v2_kqb.R;

/**
 * Binds one row per HappyReturnInfo with four editable cashback fields. Edits are written straight
 * back into the matching item in dataList, so the list always holds what was typed.
 */
public class HappyReturnAdapter extends AgentShareHolder<HappyReturnInfo> {
    /**
     * Adapter position of the row whose field was last tapped; it stays -1 until the first tap,
     * which keeps the focus restore in convert from running.
     */
    private int mIndex=-1;
    /** Id of the field last touched in row mIndex. */
    private int mFocusId=-1;
    /** Fields that already carry their text watcher. */
    private final Set<EditText> mWatched = Collections.newSetFromMap(new WeakHashMap<EditText, Boolean>());

    public HappyReturnAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_happerreturn;
    }

    /**
     * The order of steps matters here: tags are set before setText, because the watchers also fire
     * on setText and must write into the row being bound.
     */
    @Override
    public void convert(final ViewHolderWrapper holder, HappyReturnInfo item) {
        //活动类型编号
        holder.setLabelValue(R.id.lrv_happyreturnNo, item.getActivityTypeNo());
        //活动类型名称
        holder.setLabelValue(R.id.lrv_happyreturnName, item.getActivityTypeName());
        //活动编码
        holder.setLabelValue(R.id.lrv_happyreturnType, item.getActivityCode());
        //交易金额
        holder.setLabelValue(R.id.lrv_transactionamount, item.getTransAmount());

        final EditText mEtReturnAmount = (EditText) holder.getView(R.id.et_returnamount); // 返现金额
        final EditText mEtReturnPercent = (EditText) holder.getView(R.id.et_returnpercent); // 返现比例
        final EditText mEtRepeatAmount = (EditText) holder.getView(R.id.et_repeatamount); // 重复注册返现金额
        final EditText mEtRepeatPercent = (EditText) holder.getView(R.id.et_repeatpercent); // 重复注册返现比例
        // setFilters replaces any filters set by the layout, so each field is capped at 8
        // characters.
        mEtReturnAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        mEtReturnPercent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        mEtRepeatAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        mEtRepeatPercent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        // Returning false leaves the touch to the EditText, so it still takes focus and opens the
        // keyboard; only the row position and the field are recorded on finger up.
        mEtReturnAmount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {//切换到有焦点的条目
                    // getPosition is read at touch time through the captured holder, so the
                    // recorded row is wherever the holder sits now, not where it sat at bind time.
                    mIndex = holder.getPosition();//position为当前条目的position
                    mFocusId = v.getId();
                }
                return false;
            }
        });
        mEtReturnPercent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {//切换到有焦点的条目
                    mIndex = holder.getPosition();//position为当前条目的position
                    mFocusId = v.getId();
                }
                return false;
            }
        });
        mEtRepeatAmount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {//切换到有焦点的条目
                    mIndex = holder.getPosition();//position为当前条目的position
                    mFocusId = v.getId();
                }
                return false;
            }
        });
        mEtRepeatPercent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {//切换到有焦点的条目
                    mIndex = holder.getPosition();//position为当前条目的position
                    mFocusId = v.getId();
                }
                return false;
            }
        });
        // The tag is refreshed on every bind because the watcher added earlier stays on this
        // EditText and reads the tag only when it fires; a view first bound to row 0 and later
        // reused for row 7 must write into dataList.get(7).
        mEtReturnAmount.setTag(holder.getPosition());
        mEtReturnPercent.setTag(holder.getPosition());
        mEtRepeatAmount.setTag(holder.getPosition());
        mEtRepeatPercent.setTag(holder.getPosition());
        // Set.add returns true only the first time this EditText is seen, so each field gets
        // exactly one watcher however often it is rebound; the weak keys let discarded views drop
        // out of the set.
        if (mWatched.add(mEtReturnAmount)) mEtReturnAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int mposition = (Integer) mEtReturnAmount.getTag();/*通过每个edittext的tag获取它所在条目的位置，
				避免复用时数据写到错误的条目上*/
                String str = s.toString();
                // Keeps at most two digits after the first dot by deleting the third decimal;
                // deleting from the Editable inside afterTextChanged fires this method again, so a
                // longer tail shrinks one character per call, e.g. "1.2345" becomes "1.235" then
                // "1.23". A leading dot (posDot 0) is not checked.
                int posDot = str.indexOf(".");
                if (posDot > 0) {
                    if (str.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                // s is read again after any delete, so the model gets the shortened value, trimmed
                // of surrounding spaces.
                dataList.get(mposition).setCashBackAmount(s.toString().trim());
            }
        });

        if (mWatched.add(mEtReturnPercent)) mEtReturnPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int mposition = (Integer) mEtReturnPercent.getTag();
                String str = s.toString();
                int posDot = str.indexOf(".");
                if (posDot > 0) {
                    if (str.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                // The ratio field is stored through setTaxRate, and getTaxRate supplies its text
                // on bind.
                dataList.get(mposition).setTaxRate(s.toString().trim());
            }
        });

        if (mWatched.add(mEtRepeatAmount)) mEtRepeatAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int mposition = (Integer) mEtRepeatAmount.getTag();
                String str = s.toString();
                int posDot = str.indexOf(".");
                if (posDot > 0) {
                    if (str.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                dataList.get(mposition).setRepeatRegisterAmount(s.toString().trim());
            }
        });

        if (mWatched.add(mEtRepeatPercent)) mEtRepeatPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int mposition = (Integer) mEtRepeatPercent.getTag();
                String str = s.toString();
                int posDot = str.indexOf(".");
                if (posDot > 0) {
                    if (str.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                dataList.get(mposition).setRepeatRegisterRatio(s.toString().trim());
            }
        });
        // All four fields drop focus first so a recycled view does not carry focus over from its
        // previous row; only the remembered field of row mIndex takes it back.
        mEtReturnAmount.clearFocus();
        mEtReturnPercent.clearFocus();
        mEtRepeatAmount.clearFocus();
        mEtRepeatPercent.clearFocus();
        if (mIndex != -1 && mIndex == holder.getPosition()) {//是否给条目获得焦点
            // mFocusId is the id of the tapped EditText, looked up again through this holder, so
            // the same field of the rebound row gets focus.
            holder.getView(mFocusId).requestFocus();
        }

        // Null or empty values are shown as "0"; because the watcher fires on setText, "0" is also
        // written back into the model for that field.
        if (!TextUtils.isEmpty(dataList.get(holder.getPosition()).getCashBackAmount())) {
            mEtReturnAmount.setText(dataList.get(holder.getPosition()).getCashBackAmount());
        } else {
            mEtReturnAmount.setText("0");
        }

        if (!TextUtils.isEmpty(dataList.get(holder.getPosition()).getTaxRate())) {
            mEtReturnPercent.setText(dataList.get(holder.getPosition()).getTaxRate());
        } else {
            mEtReturnPercent.setText("0");
        }
        if (!TextUtils.isEmpty(dataList.get(holder.getPosition()).getRepeatRegisterAmount())) {
            mEtRepeatAmount.setText(dataList.get(holder.getPosition()).getRepeatRegisterAmount());
        } else {
            mEtRepeatAmount.setText("0");
        }
        if (!TextUtils.isEmpty(dataList.get(holder.getPosition()).getRepeatRegisterRatio())) {
            mEtRepeatPercent.setText(dataList.get(holder.getPosition()).getRepeatRegisterRatio());
        } else {
            mEtRepeatPercent.setText("0");
        }

    }
}
