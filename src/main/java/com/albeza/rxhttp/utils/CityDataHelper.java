/*
 * getProvinceItems parses the asset with CityPicker's parser into three lists aligned by position:
 * provinces from area0, each province's cities from area1 keyed by province id, and each city's
 * areas from area2 keyed by city id. It stores them in the static fields through setItems, which
 * the other getters and the name lookups then read, so those are empty until getProvinceItems or
 * setItems has run. Positions from the picker index straight into the lists.
 */
package com.albeza.rxhttp.utils;

import android.content.Context;

import com.albeza.albeza_v2.model.Cityinfo;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.view.CityPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地址选择器三列的数据(省、各省的市、各市的区县, 来自 assets/city.json), 并按选中的序号取名称
 */
public class CityDataHelper {

    private static ArrayList<Cityinfo> provinceItems = new ArrayList<>();
    private static ArrayList<ArrayList<Cityinfo>> cityItems = new ArrayList<>();
    private static ArrayList<ArrayList<ArrayList<Cityinfo>>> areaItems = new ArrayList<>();

    /** 读取全部省市区; 每次调用都重新读取 */
    public static ArrayList<Cityinfo> getProvinceItems(Context context) {
        CityPicker.CityJsonParser parser = new CityPicker.CityJsonParser();
        String json = FileUtil.readAssetAsString(context, "city.json");
        ArrayList<Cityinfo> provinces = parser.parseProvinces(json, "area0");
        HashMap<String, List<Cityinfo>> cities = parser.parseCities(json, "area1");
        HashMap<String, List<Cityinfo>> areas = parser.parseCities(json, "area2");
        ArrayList<ArrayList<Cityinfo>> cityList = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<Cityinfo>>> areaList = new ArrayList<>();
        for (Cityinfo province : provinces) {
            ArrayList<Cityinfo> provinceCities = new ArrayList<>();
            ArrayList<ArrayList<Cityinfo>> provinceAreas = new ArrayList<>();
            // A province with no cities still gets an empty list, so cityItems and areaItems keep
            // one entry per province and stay aligned with provinceItems.
            if (cities.get(province.getId()) != null) {
                provinceCities.addAll(cities.get(province.getId()));
            }
            for (Cityinfo city : provinceCities) {
                ArrayList<Cityinfo> cityAreas = new ArrayList<>();
                if (areas.get(city.getId()) != null) {
                    cityAreas.addAll(areas.get(city.getId()));
                }
                // Likewise one area list per city, empty when the city has none.
                provinceAreas.add(cityAreas);
            }
            cityList.add(provinceCities);
            areaList.add(provinceAreas);
        }
        setItems(provinces, cityList, areaList);
        return provinceItems;
    }

    /** {@link #getProvinceItems} 读取的各省的市 */
    public static ArrayList<ArrayList<Cityinfo>> getCityItems(Context context) {
        return cityItems;
    }

    /** {@link #getProvinceItems} 读取的各市的区县 */
    public static ArrayList<ArrayList<ArrayList<Cityinfo>>> getAreaItems(Context context) {
        return areaItems;
    }

    /** 换成选择器实际显示的三列数据 */
    public static void setItems(ArrayList<Cityinfo> provinces, ArrayList<ArrayList<Cityinfo>> cities,
                                ArrayList<ArrayList<ArrayList<Cityinfo>>> areas) {
        // Keeps the given lists themselves, so later changes to them show in every lookup, and all
        // three must stay aligned by position.
        provinceItems = provinces;
        cityItems = cities;
        areaItems = areas;
    }

    public static String getProvinceName(int province) {
        // Out-of-range positions throw IndexOutOfBoundsException rather than returning null.
        return provinceItems.get(province).getCity_name();
    }

    public static String getCityName(int province, int city) {
        return cityItems.get(province).get(city).getCity_name();
    }

    public static String getAreaName(int province, int city, int area) {
        return areaItems.get(province).get(city).get(area).getCity_name();
    }

    /** "省-市" */
    public static String getCityAddress(int province, int city) {
        return getProvinceName(province) + "-" + getCityName(province, city);
    }

    /** "省-市-区县" */
    public static String getAreaAddress(int province, int city, int area) {
        // For example, (0, 1, 2) joins the name of province 0, city 1 of that province and area 2
        // of that city with dashes.
        return getCityAddress(province, city) + "-" + getAreaName(province, city, area);
    }
}
