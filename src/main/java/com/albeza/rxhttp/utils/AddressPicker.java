/*
 * Shows a province/city/county wheel picker and reports the chosen entry through
 * OnAddressSelectedListener. A caller builds an instance with Builder and calls getAddress.
 * Without the request flag it goes straight to showPicker with CityDataHelper's full lists. With
 * the flag it first runs a ResultDataQuery and, depending on the answer, shows either the full
 * picker or showFilteredPicker, which narrows the data from city.json to the provinces and cities
 * named in comma-separated rule strings. Both paths overwrite the shared options fields and the
 * picker field, and isArea decides whether two or three wheels appear.
 */
package com.albeza.rxhttp.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.albeza.albeza_v2.model.Cityinfo;
import com.albeza.albeza_v2.remote.ResultDataQuery;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.view.CityPicker;
import com.albeza.albeza_v2_kqb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public final class AddressPicker {
    private Activity activity;
    /**
     * When set, getAddress runs a ResultDataQuery before any picker is shown.
     */
    private boolean isReqAddress;
    /**
     * This default is always overwritten by the builder value in the only constructor.
     */
    private boolean isArea = true;
    /**
     * Passed to setOutSideCancelable, so a touch outside the picker dismisses it only when true.
     */
    private boolean cancelable;

    /**
     * Wheel data with aligned indices: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the counties of city c in that province. Each show method
     * replaces all three before building the picker.
     */
    private ArrayList<Cityinfo> options1Items;
    private ArrayList<ArrayList<Cityinfo>> options2Items;
    private ArrayList<ArrayList<ArrayList<Cityinfo>>> options3Items;

    /**
     * The selection fields are cleared at the start of every showFilteredPicker call, so a second
     * call on the same instance does not add to the selection left by the first.
     */
    private ArrayList<Cityinfo> provinces = new ArrayList<>();
    /**
     * Provinces kept by the filter, in the order their names appear in the province rule string.
     */
    private ArrayList<Cityinfo> selectedProvinces = new ArrayList<>();

    /**
     * Cities parsed from the area1 section of city.json. The filter treats each key as the id of
     * the province that owns the listed cities, since keys are matched against province ids.
     */
    private HashMap<String, List<Cityinfo>> cityMap = new HashMap<>();
    /**
     * Subset of cityMap holding copies of the matched cities under the same keys.
     */
    private HashMap<String, List<Cityinfo>> selectedCityMap = new HashMap<>();

    /**
     * Counties parsed from the area2 section of city.json, looked up by city id.
     */
    private HashMap<String, List<Cityinfo>> countyMap = new HashMap<>();
    /**
     * Entries for the selected cities, keyed by city id. Each value is the same list object held
     * in countyMap, not a copy.
     */
    private HashMap<String, List<Cityinfo>> selectedCountyMap = new HashMap<>();
    /**
     * The picker most recently built by either show method.
     */
    private OptionsPickerView<Cityinfo> picker;

    /**
     * Copies the builder settings. The selection maps start empty and are filled only by
     * showFilteredPicker.
     */
    private AddressPicker(Builder builder) {
        this.activity = builder.activity;
        this.isArea = builder.isArea;
        this.isReqAddress = builder.isReqAddress;
        this.cancelable = builder.cancelable;
    }

    /**
     * Uses CityDataHelper's lists unfiltered. The selection callback turns the wheel indices back
     * into names through the same helper.
     */
    private void showPicker(@NonNull final OnAddressSelectedListener listener) {
        options1Items = CityDataHelper.getProvinceItems(activity);
        options2Items = CityDataHelper.getCityItems(activity);
        options3Items = CityDataHelper.getAreaItems(activity);
        final OptionsPickerView<Cityinfo> pickerView =
                new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // With isArea off, the third wheel is not shown, so options3 goes unused
                        // and the area name passed on is null.
                        if (!isArea) {
                            String city = CityDataHelper.getCityAddress(options1, options2);
                            String province = CityDataHelper.getProvinceName(options1);
                            String cityname = CityDataHelper.getCityName(options1, options2);
                            listener.onAddressSelected(city, province, cityname, null);
                        } else {
                            String city = CityDataHelper.getAreaAddress(options1, options2, options3);
                            String province = CityDataHelper.getProvinceName(options1);
                            String cityname = CityDataHelper.getCityName(options1, options2);
                            String areaname = CityDataHelper.getAreaName(options1, options2, options3);
                            listener.onAddressSelected(city, province, cityname, areaname);
                        }
                    }
                })
                        .setTitleText("城市选择")
                        .setTextColorOut(0xff888888)
                        .setTextColorCenter(0xff000000)
                        .setTitleColor(0xff000000)
                        .setSubmitColor(0xffff0000)
                        .setCancelColor(0xffff0000)
                        .setTitleBgColor(0xffffffff)
                        .setBgColor(activity.getResources().getColor(R.color.unify_grounding_gray))
                        .setOutSideCancelable(cancelable)
                        .setContentTextSize(20)
                        .isCenterLabel(true)
                        .build();

        picker = pickerView;
        // Two lists give a province/city picker and three add the county wheel. This must match
        // the isArea branch in the callback above.
        if (!isArea) {
            pickerView.setPicker(options1Items, options2Items);
        } else {
            pickerView.setPicker(options1Items, options2Items, options3Items);
        }
        picker.show();
    }

    /**
     * Filtering works on names: each city in strCitys is looked up by exact name, each province in
     * strProvince by substring, and a province survives only if at least one of its cities
     * matched. Example: cities "X,Y" both found under key p1, and province "P" whose first
     * containing match has id p1, give options1 [P], options2 [[X, Y]] and options3 [[counties of
     * X], [counties of Y]]. If no city matches, the full parsed data is shown instead.
     */
    private void showFilteredPicker(String strProvince, String strCitys, @NonNull final OnAddressSelectedListener listener) {
        CityPicker.CityJsonParser parser = new CityPicker.CityJsonParser();
        String address = FileUtil.readAssetAsString(activity, "city.json");
        // The file is read and parsed again on every call, and provinces, cityMap and countyMap
        // are replaced, not merged.
        provinces = parser.parseProvinces(address, "area0");
        cityMap = parser.parseCities(address, "area1");
        countyMap = parser.parseCities(address, "area2");
        selectedProvinces.clear();
        selectedCityMap.clear();
        selectedCountyMap.clear();

        // Empty or null rule strings leave zero-length arrays, so the matching loops do nothing
        // and the fallback to the full data applies.
        String[] province = new String[0];
        String[] citys = new String[0];
        if (!TextUtils.isEmpty(strProvince)) {
            province = strProvince.split(",");
        }
        if (!TextUtils.isEmpty(strCitys)) {
            citys = strCitys.split(",");
        }

        // Each occurrence of a repeated city name in the rule string is added, so the same city
        // can appear twice in its province's list.
        for (int i = 0, size = citys.length; i < size; i++) {
            boolean flag = false;
            // HashMap order is not defined, so when two provinces hold a city of the same name,
            // which one receives it is not fixed. The search stops at the first hit.
            for (Map.Entry<String, List<Cityinfo>> entry : cityMap.entrySet()) {
                List<Cityinfo> value = entry.getValue();
                for (int j = 0, size2 = value.size(); j < size2; j++) {
                    // The match is exact and case-sensitive on the whole name, unlike the
                    // substring match used for provinces below.
                    if (value.get(j).getCity_name().equals(citys[i])) {
                        flag = true;
                        //按所属省份id归集选中的城市
                        if (selectedCityMap.containsKey(entry.getKey())) {
                            // Only name and id are copied into the new Cityinfo.
                            Cityinfo cityinfo = new Cityinfo();
                            cityinfo.setCity_name(value.get(j).getCity_name());
                            cityinfo.setId(value.get(j).getId());
                            selectedCityMap.get(entry.getKey()).add(cityinfo);
                        } else {
                            List<Cityinfo> city_item = new ArrayList<>();
                            Cityinfo cityinfo = new Cityinfo();
                            cityinfo.setCity_name(value.get(j).getCity_name());
                            cityinfo.setId(value.get(j).getId());
                            city_item.add(cityinfo);
                            selectedCityMap.put(entry.getKey(), city_item);
                        }
                        // The inner break leaves this province's list, and the flag check below
                        // then leaves the map loop, so each rule city is added at most once per
                        // occurrence.
                        break;
                    }
                }
                if (flag) {
                    break;
                }
            }
        }

        // Province order in the result follows the rule string, not the order in city.json.
        for (int i = 0, size = province.length; i < size; i++) {
            for (int j = 0, size2 = provinces.size(); j < size2; j++) {
                //省份下有选中的城市时，将该省加入selectedProvinces集合
                if (provinces.get(j).getCity_name().contains(province[i])) {
                    // Only the first province whose name contains the rule text is checked. If it
                    // has no selected city it is dropped, and the break stops any later province
                    // from being tried.
                    if (selectedCityMap.containsKey(provinces.get(j).getId())) {
                        Cityinfo cityinfo = new Cityinfo();
                        cityinfo.setCity_name(provinces.get(j).getCity_name());
                        cityinfo.setId(provinces.get(j).getId());
                        this.selectedProvinces.add(cityinfo);
                    }
                    break;
                }
            }
        }

        //各个勾选的城市，对应有具体的县城
        for (Map.Entry<String, List<Cityinfo>> entry : selectedCityMap.entrySet()) {
            // Cities without a countyMap entry get no key here, and buildCountyItems later gives
            // them an empty list.
            List<Cityinfo> value = entry.getValue();
            for (int i = 0, size = value.size(); i < size; i++) {
                if (countyMap.containsKey(value.get(i).getId())) {
                    selectedCountyMap.put(value.get(i).getId(), countyMap.get(value.get(i).getId()));
                }
            }
        }

        // selectedProvinces must be empty at this point, because a province is added only when its
        // id is a key of selectedCityMap. So addAll yields exactly the parsed provinces.
        if (selectedCityMap.size() == 0) {
            this.selectedProvinces.addAll(provinces);
            selectedCityMap.putAll(cityMap);
            selectedCountyMap.putAll(countyMap);
        }

        // The wheels are built from the selected provinces, so a matched city whose province is
        // absent from the province rule string is not shown.
        options1Items = new ArrayList<>(this.selectedProvinces);
        options2Items = new ArrayList<>(buildCityItems(options1Items, selectedCityMap));
        options3Items = new ArrayList<>(buildCountyItems(options2Items, selectedCountyMap));

        // The filtered lists are passed to CityDataHelper before the picker is built, and the
        // callback below reads names from CityDataHelper by wheel index.
        CityDataHelper.setItems(options1Items, options2Items, options3Items);

        //条件选择器
        final OptionsPickerView<Cityinfo> pickerView =
                new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (!isArea) {
                            String city = CityDataHelper.getCityAddress(options1, options2);
                            String province = CityDataHelper.getProvinceName(options1);
                            String cityname = CityDataHelper.getCityName(options1, options2);
                            listener.onAddressSelected(city, province, cityname, null);
                        } else {
                            String city = CityDataHelper.getAreaAddress(options1, options2, options3);
                            String province = CityDataHelper.getProvinceName(options1);
                            String cityname = CityDataHelper.getCityName(options1, options2);
                            String areaname = CityDataHelper.getAreaName(options1, options2, options3);
                            listener.onAddressSelected(city, province, cityname, areaname);
                        }
                    }
                })
                        .setTitleText("城市选择")
                        .setTextColorOut(0xff888888)
                        .setTextColorCenter(0xff000000)
                        .setTitleColor(0xff000000)
                        .setSubmitColor(0xffff0000)
                        .setCancelColor(0xffff0000)
                        .setTitleBgColor(0xffffffff)
                        .setBgColor(activity.getResources().getColor(R.color.unify_grounding_gray))
                        .setOutSideCancelable(cancelable)
                        .setContentTextSize(20)
                        .isCenterLabel(true)
                        .build();

        //查看选择器
        picker = pickerView;
        // Same wheel-count choice as showPicker, now on the filtered lists.
        if (!isArea) {
            picker.setPicker(options1Items, options2Items);
        } else {
            picker.setPicker(options1Items, options2Items, options3Items);
        }
        picker.show();
    }

    /**
     * Builds one city list per province, in province order. A province id with no key in
     * city_map gets an empty list.
     */
    public ArrayList<ArrayList<Cityinfo>> buildCityItems(ArrayList<Cityinfo> options1Items,
                                                         HashMap<String, List<Cityinfo>> city_map) {
        // Copies each entry's name and id so the result shares no Cityinfo objects with the map.
        // Position p matches options1Items position p, which keeps the wheels aligned.
        ArrayList<ArrayList<Cityinfo>> city_item = new ArrayList<>();
        for (Cityinfo cityinfo : options1Items) {
            ArrayList<Cityinfo> cityinfo_item = new ArrayList<>();
            List<Cityinfo> city_list = city_map.get(cityinfo.getId());
            // A missing key gives a null list, which ends the loop at once.
            for (int i = 0; city_list != null && i < city_list.size(); i++) {
                Cityinfo cityinfo1 = new Cityinfo();
                cityinfo1.setCity_name(city_list.get(i).getCity_name());
                cityinfo1.setId(city_list.get(i).getId());
                cityinfo_item.add(cityinfo1);
            }
            city_item.add(cityinfo_item);
        }
        return city_item;
    }

    /**
     * Builds the county lists per city. A city id with no key in the map gets an empty list. Counties are added
     * in reverse order of the source list.
     */
    public ArrayList<ArrayList<ArrayList<Cityinfo>>> buildCountyItems(ArrayList<ArrayList<Cityinfo>> options2Items,
                                                                      HashMap<String, List<Cityinfo>> couny_map2) {
        // The nesting mirrors options2Items: one list per province, and inside it one county list
        // per city.
        ArrayList<ArrayList<ArrayList<Cityinfo>>> county_item2 = new ArrayList<>();
        for (int i = 0; i < options2Items.size(); i++) {
            ArrayList<ArrayList<Cityinfo>> county_item1 = new ArrayList<>();
            for (int j = 0; j < options2Items.get(i).size(); j++) {
                ArrayList<Cityinfo> county_item = new ArrayList<>();
                List<Cityinfo> countys_list = couny_map2.get(options2Items.get(i).get(j).getId());
                // Example: source counties [a, b, c] come out as [c, b, a]; a null list starts k
                // at -1.
                for (int k = countys_list == null ? -1 : countys_list.size() - 1; k >= 0; k--) {
                    Cityinfo cityinfo = new Cityinfo();
                    cityinfo.setCity_name(countys_list.get(k).getCity_name());
                    cityinfo.setId(countys_list.get(k).getId());
                    county_item.add(cityinfo);
                }
                county_item1.add(county_item);
            }
            county_item2.add(county_item1);
        }
        return county_item2;
    }

    /**
     * Throws IllegalStateException when the listener is null. With isReqAddress set, the picker
     * appears only once the query's callback runs; otherwise it appears at once.
     */
    public void getAddress(@NonNull OnAddressSelectedListener mResultCallBack) {
        if (mResultCallBack == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }

        if (isReqAddress) {
            requestAddress(mResultCallBack);
        } else {
            showPicker(mResultCallBack);
        }
    }

    /**
     * Every query outcome ends in a picker: an error or an "all" answer shows the full lists, and
     * any other answer filters by the returned province and city rule strings.
     */
    private void requestAddress(@NonNull final OnAddressSelectedListener listener) {
        ResultDataQuery.
                builder().
                setTag("Address").
                setCallBack(new ResultDataQuery.ResultDataCallBack() {
                    @Override
                    public void onError(Object tag, String msg) {
                        showPicker(listener);
                    }

                    @Override
                    public void onSuccess(Object tag, String all, String rulesProvinces, String rulesCity) {
                        if (TextUtils.equals(all, "all")) {
                            showPicker(listener);
                        } else {
                            showFilteredPicker(rulesProvinces, rulesCity, listener);
                        }
                    }
                }).
                build().
                query();
    }

    public interface OnAddressSelectedListener {
        /**
         * The show methods pass, in order, the value of CityDataHelper's getCityAddress or
         * getAreaAddress, the province name, the city name, and the area name, which is null when
         * isArea is off.
         */
        void onAddressSelected(String provinceName, String cityName,String cityCode, String areaName);
    }

    public static Builder builder(Activity context) {

        return new Builder(context);
    }

    /**
     * Defaults: isArea on, no query first, and not dismissed by an outside touch.
     */
    public static class Builder {
        private Activity activity;
        private boolean isReqAddress;
        private boolean isArea = true;
        private boolean cancelable;

        public Builder(Activity context) {
            this.activity = context;
        }

        public AddressPicker build() {
            return new AddressPicker(this);
        }

        public Builder setReqAddress(boolean isReqAddress) {
            this.isReqAddress = isReqAddress;
            return this;
        }

        public Builder setArea(boolean isArea) {
            this.isArea = isArea;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }
}
