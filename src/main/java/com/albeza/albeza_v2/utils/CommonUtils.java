/*
 * Static helpers built around a lock-pattern grid: distance and angle math between two points, a
 * radius hit test, and SHA-1 hashing of a cell sequence compared with a stored hash. The class
 * also converts dp to pixels, parses dimension strings, finds the foreground process name and cuts
 * a short class name from a Context's toString. isPatternEqual relies on hashPattern, and
 * parseDimension relies on dpToPx; the other methods stand alone.
 */
package com.albeza.albeza_v2.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.albeza.albeza_v2.LockPattern.widget.LockPatternView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

public class CommonUtils {
	/**
	 * 里面的宽度 要么以@开头 表示引用资源的dimen的值 要么是浮点类型的数值
	 */
	@Deprecated
	public static int parseDimension(Context context, String dimension) {
		// Suffixes are tested in the order "dip", "px", "@". For example, "12dip" goes through
		// dpToPx(12) and "30px" gives 30. "@" followed by a number is read as a dimen resource id.
		// Text such as "10dp" matches none of them and throws.
		if (dimension.contains("dip")) {
			Float dpValue = Float.valueOf(dimension.substring(0, dimension.indexOf("dip")));
			return dpToPx(context, dpValue);
		} else if (dimension.contains("px")) {
			Float pxValue = Float.valueOf(dimension.substring(0, dimension.indexOf("px")));
			return (int) (pxValue.floatValue());
		} else if (dimension.contains("@")) {
			String dimenId = dimension.replace("@", "");
			return (int) context.getResources().getDimension(Integer.valueOf(dimenId));
		} else {
			throw new IllegalArgumentException("can not use wrap_content or match_parent or fill_parent or others"
					+ "' illegal parameter");
		}

	}
	/**
	 * Adds offset to both dx and dy, then tests for a distance strictly below radius. For example,
	 * point (3,4) against centre (0,0) with offset 0 is at distance 5: a radius of 5 gives false
	 * and a radius of 6 gives true.
	 */
	public static boolean isWithinRadius(float fpX, float fpY, float radius, float spX, float spY, float offset) {
		double distance = Math.sqrt((fpX - spX + offset) * (fpX - spX + offset) + (fpY - spY + offset) * (fpY - spY + offset));
		if (distance < (double) radius) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * A null on either side gives false. Otherwise the cells are hashed again and compared byte by
	 * byte with the stored hash.
	 */
	public static boolean isPatternEqual(List<LockPatternView.Cell> pattern, byte[] hashPattern) {
		if(pattern == null || hashPattern == null) return false;
		byte[] hashPW = hashPattern(pattern);
		if (Arrays.equals(hashPattern, hashPW)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Multiplying by density, adding 0.5 and truncating rounds positive values to the nearest
	 * pixel. For example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.
	 */
	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	/**
	 * Gives the angle to the x axis, 0 to 180 degrees, from acos(dx / distance), where distance is
	 * the segment's length. For example, (0,0) to (0,5) with distance 5 gives 90.
	 */
	public static float getAngleX(final float fpX, final float fpY, final float spX, final float spY, final float distance) {
		float cos = (spX - fpX) / distance;
		double radian = Math.acos(cos);
		float angle = (float) Math.toDegrees(radian);
		return angle;
	}
	/**
	 * Same as getAngleX, but uses dy, so it gives the angle to the y axis: (0,0) to (0,5) gives 0.
	 */
	public static float getAngleY(final float fpX, final float fpY, final float spX, final float spY, final float distance) {
		float cos = (spY - fpY) / distance;
		double radian = Math.acos(cos);
		float angle = (float) Math.toDegrees(radian);
		return angle;
	}
	/**
	 * 获取最顶层的Activity的进程名称
	 */
	public static String getForegroundProcessName(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		String processName = null;

		// Above KITKAT_WATCH the first running app process with foreground importance is taken, or
		// null if there is none. Older versions read the top task instead.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
			List<ActivityManager.RunningAppProcessInfo> pInfo = activityManager.getRunningAppProcesses();
			if (pInfo != null) {
				for (ActivityManager.RunningAppProcessInfo info : pInfo) {
					if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						processName = info.processName;
						break;
					}
				}
			}
		} else {
			List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
			ActivityManager.RunningTaskInfo task = runningTaskInfos.get(0);
			processName = task.topActivity.getPackageName();
		}

		return processName;
	}
	/**
	 * 两点间距离
	 */
	public static float distance(final float fpX, final float fpY, final float spX, final float spY) {
		// Euclidean distance, e.g. (0,0) to (3,4) gives 5.
		return (float) Math.sqrt((fpX - spX) * (fpX - spX) + (fpY - spY) * (fpY - spY));
	}

	/**
	 * 调用SHA-1摘要算法
	 */
	public static byte[] hashPattern(List<LockPatternView.Cell> pattern) {
		// A null pattern yields null. isPatternEqual checks for null before calling this.
		if (pattern == null) {
			return null;
		}

		final int patternSize = pattern.size();

		// Each cell becomes one byte holding its index, in drawing order. The same cells drawn in
		// another order therefore hash differently.
		byte[] res = new byte[patternSize];
		for (int i = 0; i < patternSize; i++) {
			LockPatternView.Cell cell = pattern.get(i);
			res[i] = (byte) cell.getIndex();
		}
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			byte[] hash = md.digest(res);
			return hash;
		} catch (NoSuchAlgorithmException nsa) {
			nsa.printStackTrace();
		}
		return res;
	}
	public static String getSimpleClassName(Context context) {
		// Takes the text after the last dot up to the "@", e.g. "a.b.MainActivity@1a2b" gives
		// "MainActivity". The toString must contain an "@" after its last dot.
		String name = context.toString();
		return name.substring(name.lastIndexOf(".") + 1, name.indexOf("@"));
	}
}
