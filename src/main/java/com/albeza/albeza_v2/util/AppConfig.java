/*
 * Builds one shared holder of app identifiers and version data. Team id, app number and source
 * come from string resources; version code and name come from the package's PackageInfo.
 * getInstance creates it lazily from MyApplication's instance, and after that the values change
 * only through the two version setters. Any exception in the constructor, including a failure to
 * open or load config.properties, is printed and skips every later assignment, so the affected
 * fields stay null or 0.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2_kqb.R;

import java.io.InputStream;
import java.util.Properties;

/**
 * 工具类，读取应用配置及版本信息
 */
public class AppConfig {

	private static AppConfig instance;

 	public int getVersionCode() {
		return versionCode;
	}

 	public void setVersionCode(int defaultVersionCode) {
		this.versionCode = defaultVersionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String defaultVersionName) {
		this.versionName = defaultVersionName;
	}

	private String teamId;
 	private String appNo;
	private int versionCode;
 	private String versionName;
	private String intoSource;
 	/**
 	 * Returns null while MyApplication.getInstance() is null, and a later call then tries again.
 	 */
 	public static AppConfig getInstance() {
		if (instance == null && MyApplication.getInstance()!=null) {
 			instance = new AppConfig(MyApplication.getInstance());
 		}
 		return instance;
	}

 	private AppConfig(Context context) {
		Properties serverProperties = new Properties();
 		
 		try {
 			InputStream inputStream = context.getAssets().open("config.properties");
  			serverProperties.load(inputStream);
 			if(inputStream!=null){
                inputStream.close();
            }
			teamId = context.getResources().getString(R.string.lib_team_id);
			appNo = context.getResources().getString(R.string.lib_app_no);
			intoSource = context.getResources().getString(R.string.into_source);
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;

			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

		}  catch (Exception e) {
 			e.printStackTrace();
 		}
 	}

	public String getAppNo() {
		return appNo;
	}

	public String getIntoSource() {
		return intoSource;
	}

	public String getTeamId() {
 		return teamId;
	}

}
