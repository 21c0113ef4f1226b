/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView), which no
 * registry here serves: two or three linked wheels (the second lists the children of the item
 * picked in the first, the third those of the second); submit reports the three indexes.
 */
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener optionsSelectListener;
    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private List<T> items1;
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        optionsSelectListener = pickerOptions.optionsSelectListener;
        wv1 = new WheelView(pickerOptions.context);
        wv2 = new WheelView(pickerOptions.context);
        wv3 = new WheelView(pickerOptions.context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        wheelsLayout.addView(wv1, lp);
        wheelsLayout.addView(wv2, new LinearLayout.LayoutParams(lp));
        wheelsLayout.addView(wv3, new LinearLayout.LayoutParams(lp));
        // Turning the first wheel here moves the second and third wheels back to their first item.
        // The library does this only when its restore-item option is on; otherwise it keeps the
        // second wheel's index, clamped to the new list.
        wv1.setOnItemSelectedListener(index -> {
            fillSecond(index);
            fillThird(index, 0);
        });
        wv2.setOnItemSelectedListener(index -> fillThird(wv1.getCurrentItem(), index));
        tvTitle.setText(pickerOptions.textContentTitle);
        tvTitle.setTextColor(pickerOptions.textColorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, pickerOptions.textSizeContent);
        btnSubmit.setTextColor(pickerOptions.textColorConfirm);
        btnCancel.setTextColor(pickerOptions.textColorCancel);
        setTitleBackground(pickerOptions.bgColorTitle);
        setContentBackground(pickerOptions.bgColorWheel);
        setOutSideCancelable(pickerOptions.cancelable);
        for (WheelView wheel : new WheelView[]{wv1, wv2, wv3}) {
            wheel.setTextColor(pickerOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pickerOptions.textSizeContent,
                    pickerOptions.context.getResources().getDisplayMetrics()));
        }
    }


    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items, List<? extends List<? extends List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wv1.setAdapter(new ArrayWheelAdapter<>(items1));
        wv1.setCurrentItem(0);
        wv2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        fillSecond(0);
        fillThird(0, 0);
    }

    private void fillSecond(int option1) {
        if (items2 != null) {
            wv2.setAdapter(new ArrayWheelAdapter<>(option1 < items2.size() ? items2.get(option1) : null));
            wv2.setCurrentItem(0);
        }
    }

    private void fillThird(int option1, int option2) {
        if (items3 != null) {
            List<? extends List<T>> group = option1 < items3.size() ? items3.get(option1) : null;
            wv3.setAdapter(new ArrayWheelAdapter<>(group != null && option2 < group.size() ? group.get(option2) : null));
            wv3.setCurrentItem(0);
        }
    }

    @Override
    protected void onSubmit(View submitView) {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(wv1.getCurrentItem(),
                    items2 == null ? 0 : wv2.getCurrentItem(),
                    items3 == null ? 0 : wv3.getCurrentItem(), submitView);
        }
    }
}
