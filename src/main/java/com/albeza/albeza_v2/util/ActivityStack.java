/*
 * Tracks live Activity instances in one process-wide stack owned by a lazily created singleton.
 * Screens are pushed with addActivity and dropped with removeActivity or popTopActivity, while the
 * finish methods both remove entries and call finish on each one removed. The stack is a static
 * field assigned only by the private constructor, so getInstance must run before any member
 * touches it. exitApp finishes everything, clears notifications and then ends the process.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Stack;

/**
 * activity栈管理类
 */

public final class ActivityStack {

	/**
	 * volatile lets the double-checked locking in getInstance hand other threads a fully
	 * constructed object.
	 */
	private static volatile ActivityStack instance;
	/**
	 * Stays null until the first getInstance call builds the singleton.
	 */
	private static Stack<Activity> activities;

	private ActivityStack() {
		activities = new Stack<Activity>();
	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			synchronized (ActivityStack.class) {
				if (instance == null) {
					instance = new ActivityStack();
				}
			}
		}
		return instance;
	}

	// 判断act中是否包含actTarget
	private boolean containsClass(Class<?>[] act, Class<?> actTarget) {
		for (Class<?> actCls : act) {
			// Class objects are compared by identity, so only exact classes match, not subclasses.
			if (actTarget == actCls) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 结束栈中除此Activity对象的所有Activity对象
	 *
	 * @param actCls
	 *            Activity的Class对象
	 */
	public void finishAllExcept(Class<?> actCls) {

		// Finishes and removes every activity except those of the given class, which stay on the
		// stack.
		for (int i = activities.size() - 1; i >= 0; i--) {
			// Walking from the top index down means remove(i) only shifts entries that were
			// already visited.
			Activity activity = activities.get(i);
			// Exact class match, so instances of subclasses of actCls are finished as well.
			if (activity.getClass() == actCls) {
				continue;
			}
			activities.remove(i);
			activity.finish();
		}
	}

	/**
	 * 判断栈中是否包含指定Activity的对象
	 *
	 * @param activity
	 *            需要判断的对象
	 * @return
	 */
	public boolean containsActivity(Activity activity) {
		return activities.contains(activity);
	}

	/**
	 * 退出APP整个应用
	 *
	 * @param context
	 *            非空
	 */
	public void exitApp(Context context) {
		try {
			// Activities are finished before the process is killed; an exception in any step is
			// swallowed and skips every step after it.
			finishAll();
			ActivityManager manger = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			manger.restartPackage(context.getPackageName());
			// 清除所有消息
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		} catch (Exception e) {
		}
	}

	/**
	 * 结束此栈中的所有Activity对象,即释放所有Activity对象
	 */
	public void finishAll() {

		while (!activities.isEmpty()) {
			// Each activity is popped before finish, so they close from top to bottom.
			activities.pop().finish();
		}
	}

	/**
	 * 结束的Class对象所对应的Activity
	 *
	 * @param act
	 *            结束的Class对象
	 */
	public void finishActivities(Class<?>[] act) {
		// Finishes and removes matching activities. Non-matching activities stay on the stack.
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i);
			if (containsClass(act, activity.getClass())) {
				activities.remove(i);
				activity.finish();
			}
		}
	}

	/**
	 * 获取当前的Activity栈
	 *
	 * @return
	 */
	public Stack<Activity> getStack() {
		// Returns the live stack, so a caller's changes alter what is tracked here.
		return activities;
	}

	/**
	 * 获取当前栈中最顶层的Activity对象，不从栈里移除
	 *
	 * @return
	 */
	public Activity getTopActivity() {
		if (activities.isEmpty()) {
			return null;
		}
		return activities.peek();
	}

	// 弹出并返回栈顶的Activity对象
	public Activity popTopActivity() {
		if (activities.isEmpty()) {
			return null;
		}
		return activities.pop();
	}

	/**
	 * 往栈中添加Activity对象
	 *
	 * @param activity
	 *            添加的Activity对象
	 */
	public void addActivity(Activity activity) {

		activities.push(activity);
	}

	/**
	 * 移除栈中的activity对象
	 *
	 * @param activity
	 */
	public void removeActivity(Activity activity) {
		// Fast path for the top activity leaving; otherwise remove(Object) drops the first match
		// from the bottom, and only one entry if the same activity was pushed twice.
		if (activities.size() > 0 && activity == activities.peek()) {
			activities.pop();
		} else {
			activities.remove(activity);
		}
	}
}
