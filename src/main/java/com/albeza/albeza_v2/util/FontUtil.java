/*
 * Loads typefaces from the application's assets and sets them on text views. Each loader creates a
 * new Typeface from the given asset path on every call, optionally derives a style from it, and
 * passes the result to applyTypeface, which changes only TextView-based views.
 */
package com.albeza.albeza_v2.util;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.albeza.albeza_v2.app.MyApplication;

/**
 * 设置自定义字体
 */

public class FontUtil {

	/**
	 * Asset-relative path meant to be passed as destFont.
	 */
	public static final String DIN_FONT_PATH = "fonts/DIN.ttf";

	/**
	 * 使用字体类型
	 * 
	 * @param v
	 *            要设置字体的view
	 * @param type
	 *            字体的类型
	 */
	public static void applyTypeface(View v, Typeface type) {
		// Views that are not TextViews are left unchanged.
		if (v instanceof TextView) {
			((TextView)v).setTypeface(type);
		} else if (v instanceof Button) {
			((Button)v).setTypeface(type);
		} else if (v instanceof EditText) {
			((EditText) v).setTypeface(type);
		}
	}

	/**
	 * 根据字体路径创建字体类型
	 * 
	 * @param v
	 * @param destFont
	 *            字体的路径
	 */
	public static void applyFontFromAsset(View v, String destFont) {
		// destFont is relative to the assets folder, and MyApplication's instance must already
		// exist.
		Typeface type = Typeface.createFromAsset(MyApplication.getInstance().getAssets(), destFont);
		applyTypeface(v, type);
	}

	/**
	 * 设置指定字体样式
	 * 
	 * @param v
	 * @param destFont
	 * @param typeStyle
	 */
	public static void applyFontFromAssetWithStyle(View v, String destFont, int typeStyle) {
		Typeface type = Typeface.createFromAsset(MyApplication.getInstance().getAssets(), destFont);
		int style = typeStyle;
		Typeface mReplace = Typeface.defaultFromStyle(style);
		// Typeface.create derives the requested style, such as Typeface.BOLD or Typeface.ITALIC,
		// from the loaded family.
		applyTypeface(v, Typeface.create(type, style));
	}

	/**
	 * 设置指定字体样式,这是Bold
	 * 
	 * @param v
	 * @param destFont
	 */
	public static void applyBoldFontFromAsset(View v, String destFont) {
		Typeface type = Typeface.createFromAsset(MyApplication.getInstance().getAssets(), destFont);
		int style = Typeface.BOLD;
		Typeface mReplace = Typeface.defaultFromStyle(style);
		applyTypeface(v, Typeface.create(type, style));
	}
}
