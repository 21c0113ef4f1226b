package com.albeza.albeza_v2.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.albeza.albeza_v2_kqb.R;

/**
 * 省市区选择弹窗: 全屏半透明背景, 底部为三列滚轮; 确定时把 "省-市-区" 交给监听
 */
public class AreaPickerPopup extends PopupWindow implements View.OnClickListener {

    public interface AddressSelectListener {
        void onAddressSelect(String address);
    }

    private final CityPicker cityPicker;
    private final View cancelView;
    private AddressSelectListener addressSelectListener;
    private boolean cancelable = true;

    public AreaPickerPopup(Context context) {
        View contentView = View.inflate(context, R.layout.popup_area_picker, null);
        setContentView(contentView);
        setFocusable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xb2000000));
        cityPicker = (CityPicker) contentView.findViewById(R.id.city_picker);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        contentView.findViewById(R.id.layout).setOnClickListener(this);
    }

    public void setAddressSelectListener(AddressSelectListener listener) {
        this.addressSelectListener = listener;
    }

    /** 是否显示区县一列 */
    public void setCascadable(boolean cascadable) {
        cityPicker.setCountyVisible(cascadable);
    }

    /** 不可取消时只能点确定关闭 */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        cancelView.setVisibility(cancelable ? View.VISIBLE : View.INVISIBLE);
        setFocusable(cancelable);
    }

    public String getProvince() {
        return cityPicker.getProvinceSelected();
    }

    public String getCity() {
        return cityPicker.getCitySelected();
    }

    public String getDistrict() {
        return cityPicker.getCounySelected();
    }

    public String getArea() {
        return getDistrict();
    }

    /** "省-市-区" */
    public String getFullAddress() {
        return cityPicker.getCity_string();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            if (addressSelectListener != null) {
                addressSelectListener.onAddressSelect(getFullAddress());
            }
            dismiss();
        } else if (cancelable) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
