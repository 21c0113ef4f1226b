package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2.model.Cityinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 省市区选择的名称列表; 每次取列表时记下同序的编码, 供按选中序号取编码
 */
public class RegionUtil {

    private static RegionUtil instance;

    private final List<String> provinceCodes = new ArrayList<>();
    private final List<String> cityCodes = new ArrayList<>();
    private final List<String> countyCodes = new ArrayList<>();

    public static synchronized RegionUtil getInstance() {
        if (instance == null) {
            instance = new RegionUtil();
        }
        return instance;
    }

    public List<String> getProvinceList(List<Cityinfo> provinces) {
        return names(provinces, provinceCodes);
    }

    /** @param provinceCode 省编码, 其下没有城市时为空列表 */
    public List<String> getCityList(HashMap<String, List<Cityinfo>> cities, String provinceCode) {
        return names(cities.get(provinceCode), cityCodes);
    }

    /** @param cityCode 市编码, 为 null 或其下没有区县时为空列表 */
    public List<String> getCountyList(HashMap<String, List<Cityinfo>> counties, String cityCode) {
        return names(cityCode == null ? null : counties.get(cityCode), countyCodes);
    }

    public List<String> getProvinceCodes() {
        return provinceCodes;
    }

    public List<String> getCityCodes() {
        return cityCodes;
    }

    public List<String> getCountyCodes() {
        return countyCodes;
    }

    private static List<String> names(List<Cityinfo> infos, List<String> codes) {
        codes.clear();
        List<String> names = new ArrayList<>();
        if (infos != null) {
            for (Cityinfo info : infos) {
                names.add(info.getCity_name());
                codes.add(info.getId());
            }
        }
        return names;
    }
}
