/*
 * A linear layout of three scrolling pickers for province, city and county, filled from the asset
 * file city.json. The constructors parse that file with the nested parser into a province list and
 * two code-keyed maps, then narrow them to the regions stored in ShareDataStore unless all regions
 * are allowed. onFinishInflate inflates the layout, fills each picker through RegionUtil and wires
 * listeners so that a new province reloads cities and counties and a new city reloads counties.
 * Each non-empty confirmed pick posts a message whose handler notifies the OnSelectingListener.
 * The getters read picker text, so they need onFinishInflate to have run.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.util.LogUtils;

import com.albeza.albeza_v2.model.Cityinfo;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.util.MerchantUtil;
import com.albeza.albeza_v2.util.RegionUtil;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;

public class CityPicker extends LinearLayout {

	private ScrollerNumberPicker provincePicker;
	private ScrollerNumberPicker cityPicker;
	private ScrollerNumberPicker countyPicker;
	private RegionUtil regionUtil;
	private OnSelectingListener selectingListener;

	private static final int MSG_SELECTED = 1;
	/**
	 * -1 means nothing checked yet, so the first check on each picker never equals it and always
	 * reloads the dependent pickers.
	 */
	private int lastProvinceId = -1;
	private int lastCityId = -1;
	private int lastCountyId = -1;
	/**
	 * Set only when a county is checked, from RegionUtil's county code at that index; null until
	 * then.
	 */
	private String cityCode;
	private String cityString;

	// 数据源
	private List<Cityinfo> allProvinces = new ArrayList<Cityinfo>();
	// 须要显现的
	private List<Cityinfo> filteredProvinces = new ArrayList<Cityinfo>();
	// 数据源
	private HashMap<String, List<Cityinfo>> allCities = new HashMap<String, List<Cityinfo>>();
	// 须要显现的
	private HashMap<String, List<Cityinfo>> filteredCities = new HashMap<String, List<Cityinfo>>();
	// 数据源
	private HashMap<String, List<Cityinfo>> allCounties = new HashMap<String, List<Cityinfo>>();
	// 须要显现的
	private HashMap<String, List<Cityinfo>> filteredCounties = new HashMap<String, List<Cityinfo>>();
	private Context context;
	private boolean countyVisible = true;

	public CityPicker( Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		getaddressinfo();
	}

	public CityPicker( Context context) {
		super(context);
		this.context = context;
		getaddressinfo();
	}

	/**
	 * Runs from both constructors, so the filtered data exists before onFinishInflate reads it.
	 * area0 maps province id to name, area1 maps province id to city entries, and area2 maps city
	 * id to county entries; filtering needs all three.
	 */
	private void getaddressinfo(){
		CityJsonParser parser = new CityJsonParser();
		String json = FileUtil.readAssetAsString(context, "city.json");
		allProvinces = parser.parseProvinces(json, "area0");
		allCities = parser.parseCities(json, "area1");
		allCounties = parser.parseCities(json, "area2");
		// 过滤
		filterByRestriction();
	}

	// 过滤出须要显现的数据
	private void filterByRestriction() {
		// This local shadows the cityCode field. It holds comma-separated city names, which are
		// matched against getCity_name, not ids.
		String cityCode = ShareDataStore.getString("add_ci_ty");
		String province = ShareDataStore.getString("add_province");
		String add_all = ShareDataStore.getString("add_all");
		boolean addAll_ = MerchantUtil.isRegionLimited(context);
		// Unrestricted case: copy all data and skip matching.
		if(TextUtils.equals(add_all, "all")||!addAll_){// 全国，或者不限制区域时，可使用全部城市
			filteredProvinces.addAll(allProvinces);
			filteredCities.putAll(allCities);
			filteredCounties.putAll(allCounties);
			return;
		}
		String[] province_codes = {};
		String[] city_codes = {};
		if (!TextUtils.isEmpty(province))
			province_codes = province.split(",");
		if (!TextUtils.isEmpty(cityCode))
			city_codes = cityCode.split(",");

		// For each restricted name, the first exact name match is copied under its province key
		// and isOk stops the search. A name found in two provinces is taken once, and a name
		// listed twice is added twice.
		for(int i=0;i<city_codes.length;i++){
			boolean isOk = false;
			for (Entry<String, List<Cityinfo>> eb : allCities.entrySet()) {
				List<Cityinfo> info = eb.getValue();
				for (int j = 0; j < info.size(); j++) {
					if (info.get(j).getCity_name().equals(city_codes[i])) {
						if (filteredCities.containsKey(eb.getKey())) {
							Cityinfo ci = new Cityinfo();
							ci.setCity_name(info.get(j).getCity_name());
							ci.setId(info.get(j).getId());
							filteredCities.get(eb.getKey()).add(ci);
						} else {
							List<Cityinfo> ar = new ArrayList<Cityinfo>();
							Cityinfo ci = new Cityinfo();
							ci.setCity_name(info.get(j).getCity_name());
							ci.setId(info.get(j).getId());
							ar.add(ci);
							filteredCities.put(eb.getKey(), ar);
						}
						isOk=true;
						break;
					}
				}
				if(isOk)
					break;
			}
		}

		// Provinces match by substring, and only the first province containing the text is
		// checked. It is added only if it already has a filtered city. With restriction "A", if
		// the first name containing "A" has no filtered city, nothing is added, even when a later
		// match would qualify.
		for(int i=0;i<province_codes.length;i++){
			for (int j = 0; j < allProvinces.size(); j++) {
				if (allProvinces.get(j).getCity_name().contains(province_codes[i])) {
					if (filteredCities.containsKey(allProvinces.get(j).getId())) {
						Cityinfo ci = new Cityinfo();
						ci.setCity_name(allProvinces.get(j).getCity_name());
						ci.setId(allProvinces.get(j).getId());
						filteredProvinces.add(ci);
					}
					break;
				}
			}
		}

		// Counties are not matched by name: each filtered city's whole county list is copied,
		// keyed by city id.
		for (Entry<String, List<Cityinfo>> eb : filteredCities.entrySet()) {
			List<Cityinfo> info = eb.getValue();
			for (int i = 0; i < info.size(); i++) {
				if(allCounties.containsKey(info.get(i).getId())){
					filteredCounties.put(info.get(i).getId(), allCounties.get(info.get(i).getId()));
				}
			}
		}
		// If no city or no province matched, the restriction is dropped and everything is shown
		// rather than leaving the pickers empty.
		if (filteredCities.size() == 0 || filteredProvinces.size() == 0) {
			// A province is only added when it has filtered cities, so the province list is empty
			// whenever filteredCities is. addAll therefore adds no duplicates, and putAll replaces
			// partial city lists with full ones.
			filteredProvinces.addAll(allProvinces);
			filteredCities.putAll(allCities);
			filteredCounties.putAll(allCounties);
		}
	}

	/**
	 * City text of zero or one character falls back to the province text.
	 */
	public String getCitySelected() {
		if (cityPicker.getSelectedText().length()>1) {
			return cityPicker.getSelectedText();
		} else {
			return provincePicker.getSelectedText();
		}
	}
	
	public String getCity_code_string(){
		return cityCode;
	}
	
	/**
	 * Rebuilt on every call and joined with "-", skipping parts of one character or less. Province
	 * P, city C and a one-character county give "P-C".
	 */
	public String getCity_string() {
		cityString = provincePicker.getSelectedText();
		if (cityPicker.getSelectedText().length()>1) {
			cityString += "-"+cityPicker.getSelectedText();
		}
		if (countyPicker.getSelectedText().length()>1) {
			cityString += "-"+countyPicker.getSelectedText();
		}
		return cityString;
	}

	public String getCounySelected() {
		return countyPicker.getSelectedText();
	}

	public String getProvinceSelected() {
		return provincePicker.getSelectedText();
	}
	
	/**
	 * GONE also removes the county picker's space from the layout.
	 */
	public void setCountyVisible(boolean isShow) {
		this.countyVisible = isShow;
		if (isShow) {
			countyPicker.setVisibility(View.VISIBLE);
		} else {
			countyPicker.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Attaching to this view makes the pickers children, so findViewById can find them
		// afterwards.
		LayoutInflater.from(getContext()).inflate(R.layout.city_picker, this, true);

		regionUtil = RegionUtil.getInstance();
		provincePicker = (ScrollerNumberPicker) findViewById(R.id.province);
		cityPicker = (ScrollerNumberPicker) findViewById(R.id.city);
		countyPicker = (ScrollerNumberPicker) findViewById(R.id.couny);
		// Picker positions are used as indexes into RegionUtil's code lists. Each setData
		// therefore follows the matching get...List call before the codes are read.
		provincePicker.setData(regionUtil.getProvinceList(filteredProvinces));
		provincePicker.setDefault(0);
		// Index 0 of the province codes is used because each picker starts at position 0.
		cityPicker.setData(regionUtil.getCityList(filteredCities, regionUtil.getProvinceCodes().get(0)));
		cityPicker.setDefault(0);
		countyPicker.setData(regionUtil.getCountyList(filteredCounties, regionUtil.getCityCodes()
				.get(0)));
		countyPicker.setDefault(0);

		provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

			@Override
			public void onItemCheck(int id, String text) {
				LogUtils.log("provincePicker onSelected : id-->"+id+" text----->"+text);
				if (!text.equals("")) {
					// Reload only when the province index changed. Resetting the city and county
					// ids makes their next check reload even at the same index.
					if (lastProvinceId != id) {
						LogUtils.log("endselect");
						lastCityId = -1;
						lastCountyId = -1;
						cityPicker.setData(regionUtil.getCityList(filteredCities, regionUtil.getProvinceCodes()
								.get(id)));
						cityPicker.setDefault(0);
						// When the new province has no city codes, null is passed so the county
						// list is built without a city.
						countyPicker.setData(regionUtil.getCountyList(filteredCounties, regionUtil
								.getCityCodes().size() > 0 ? regionUtil.getCityCodes().get(0) : null));
						countyPicker.setDefault(0);
						// If the reported index is greater than the list size, the picker is moved
						// to its last item.
						int pCS = Integer.valueOf(provincePicker.getListSize()).intValue();
						if (id > pCS) {
							provincePicker.setDefault(pCS -1);
						}
					}
					lastProvinceId = id;
					// The listener is reached through the handler rather than called directly, so
					// it runs later on the handler's looper.
					Message msg = new Message();
					msg.what = MSG_SELECTED;
					messageHandler.sendMessage(msg);
				}
			}
			@Override
			public void onItemSelecting(int id, String text) {
			}
		});

		cityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
			
			@Override
			public void onItemCheck(int id, String text) {
				LogUtils.log("cityPicker onSelected : id-->"+id+" text----->"+text);
				if (!text.equals("")) {
					// The county picker is refilled for the city at this index; an unchanged index
					// leaves it as it is.
					if (lastCityId != id) {
						lastCountyId = -1;
						countyPicker.setData(regionUtil.getCountyList(filteredCounties,
								regionUtil.getCityCodes().get(id)));
						countyPicker.setDefault(0);
						int cSC = Integer.valueOf(cityPicker.getListSize()).intValue();
						if (id > cSC) {
							cityPicker.setDefault(cSC -1);
						}
					}
					lastCityId = id;
					Message msg = new Message();
					msg.what = MSG_SELECTED;
					messageHandler.sendMessage(msg);
				}
			}
			
			@Override
			public void onItemSelecting(int id, String text) {
				
			}
		});

		countyPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
			
			@Override
			public void onItemCheck(int id, String text) {
				LogUtils.log("counyPicker onSelected : id-->"+id+" text----->"+text);
				if (!text.equals("")) {
					if (lastCountyId != id) {
						// The code is only updated here. Changing province or city without
						// checking a county keeps the previous code.
						cityCode = regionUtil.getCountyCodes().get(id);
						int cSC = Integer.valueOf(countyPicker.getListSize()).intValue();
						if (id > cSC) {
							countyPicker.setDefault(cSC -1);
						}
					}
					lastCountyId = id;
					Message msg = new Message();
					msg.what = MSG_SELECTED;
					messageHandler.sendMessage(msg);
				}
			}
			
			@Override
			public void onItemSelecting(int id, String text) {
				
			}
		});
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the view.
	 */
	Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == MSG_SELECTED) {
				// Always reports true. Nothing is sent while the text is empty.
				if (selectingListener != null)
					selectingListener.onSelecting(true);
			}
		}
	};
	
	/**
	 * 回调接口
	 */
	public interface OnSelectingListener {

		void onSelecting(boolean selected);
	}

	public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
		this.selectingListener = onSelectingListener;
	}

	/**
	 * Each call parses the whole JSON string again. The public lists keep adding entries across
	 * calls on the same instance.
	 */
	public static class CityJsonParser {

		public ArrayList<String> province_list_string = new ArrayList<String>();
		public ArrayList<String> city_list_string = new ArrayList<String>();

		public ArrayList<Cityinfo> parseProvinces(String json, String area) {
			Cityinfo ci;
			ArrayList<Cityinfo> json_array = new ArrayList<Cityinfo>();
			JsonParser paSer = new JsonParser();
			JsonObject obj = paSer.parse(json).getAsJsonObject()
					.getAsJsonObject(area);
			for (Entry<String, JsonElement> member : obj.entrySet()) {
				// Each member's value must be a JSON string holding the name; its key becomes the
				// id.
				String content = member.getValue().getAsString();
				ci = new Cityinfo();
				ci.setCity_name(content);
				ci.setId(member.getKey());
				province_list_string.add(member.getKey());
				json_array.add(ci);
			}
			LogUtils.log("province_list_code = "+province_list_string);
			return json_array;
		}

		/**
		 * Each value is an array of [code, name] pairs. {"p1":[["c1","N"]]} gives key p1 mapped to
		 * one Cityinfo with id c1 and name N.
		 */
		public HashMap<String, List<Cityinfo>> parseCities(String json, String area) {
			Cityinfo ci;
			HashMap<String, List<Cityinfo>> json_array = new HashMap<String, List<Cityinfo>>();

			JsonParser paSer = new JsonParser();
			JsonObject obj = paSer.parse(json).getAsJsonObject()
					.getAsJsonObject(area);
			for (Entry<String, JsonElement> member : obj.entrySet()) {
				List<Cityinfo> province = new ArrayList<Cityinfo>();
				JsonArray cityarray = member.getValue().getAsJsonArray();
				for (int i = 0; i < cityarray.size(); i++) {
					ci = new Cityinfo();
					String content = cityarray.get(i).getAsJsonArray().get(1).getAsString(); // 城市
					String content1 = cityarray.get(i).getAsJsonArray().get(0).getAsString(); // 编码
					ci.setCity_name(content);
					ci.setId(content1);
					// Because the constructor uses one parser for both area1 and area2, this list
					// collects both city and county names.
					city_list_string.add(cityarray.get(i).getAsJsonArray().get(1).getAsString());
					province.add(ci);
				}
				json_array.put(member.getKey(), province);
			}
			LogUtils.log("map  = "+json_array);
			return json_array;
		}
	}

}
