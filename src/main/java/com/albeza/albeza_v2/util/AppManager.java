/*
 * Keeps one shared, process-wide stack of open Activity objects behind a double-checked singleton,
 * with the same behaviour as ActivityStack but its own separate stack. Activities enter through
 * addActivity and leave through removeActivity, popTopActivity or the finish methods, which remove
 * each entry and then call finish on it. The stack field is static yet created in the constructor,
 * so getInstance has to be called first. exitApp closes every activity, cancels notifications and
 * kills the process.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Stack;

public final class AppManager {

	/**
	 * Declared volatile so the unsynchronized first check in getInstance never sees a half-built
	 * instance.
	 */
	private static volatile AppManager instance;
	/**
	 * Assigned by the constructor only, so it is null before getInstance first runs.
	 */
	private static Stack<Activity> activityStack;

	private AppManager() {
		activityStack = new Stack<Activity>();
	}

	public static AppManager getInstance() {
		if (instance == null) {
			synchronized (AppManager.class) {
				if (instance == null) {
					instance = new AppManager();
				}
			}
		}
		return instance;
	}

	// 判断act中是否包含actTarget
	private boolean containsClass(Class<?>[] act, Class<?> actTarget) {
		for (Class<?> actCls : act) {
			// Identity test on Class objects: subclasses of a listed class do not match.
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

		// Finishes and removes every activity except the matching ones, which stay tracked.
		for (int i = activityStack.size() - 1; i >= 0; i--) {
			// Iterating from the highest index lets remove(i) shift only entries already checked.
			Activity activity = activityStack.get(i);
			// Only the exact class is spared; activities of its subclasses are finished.
			if (activity.getClass() == actCls) {
				continue;
			}
			activityStack.remove(i);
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
		return activityStack.contains(activity);
	}

	/**
	 * 退出APP整个应用
	 *
	 * @param context
	 *            非空
	 */
	public void exitApp(Context context) {
		try {
			// Everything is finished first; any exception in the chain is caught silently and the
			// remaining steps do not run.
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

		while (!activityStack.isEmpty()) {
			// Popping before finish closes activities in top-to-bottom order.
			activityStack.pop().finish();
		}
	}

	/**
	 * 结束的Class对象所对应的Activity
	 *
	 * @param act
	 *            结束的Class对象
	 */
	public void finishActivities(Class<?>[] act) {
		// Finishes and removes matching activities. Non-matching activities stay open and tracked.
		for (int i = activityStack.size() - 1; i >= 0; i--) {
			Activity activity = activityStack.get(i);
			if (containsClass(act, activity.getClass())) {
				activityStack.remove(i);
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
		// The same object the manager uses, so edits by callers change the tracked stack.
		return activityStack;
	}

	/**
	 * 获取当前栈中最顶层的Activity对象，不从栈里移除
	 *
	 * @return
	 */
	public Activity getTopActivity() {
		if (activityStack.isEmpty()) {
			return null;
		}
		return activityStack.peek();
	}

	// 弹出并返回栈顶的Activity对象
	public Activity popTopActivity() {
		if (activityStack.isEmpty()) {
			return null;
		}
		return activityStack.pop();
	}

	/**
	 * 往栈中添加Activity对象
	 *
	 * @param activity
	 *            添加的Activity对象
	 */
	public void addActivity(Activity activity) {

		activityStack.push(activity);
	}

	/**
	 * 移除栈中的activity对象
	 *
	 * @param activity
	 */
	public void removeActivity(Activity activity) {
		// If the activity is on top it is popped directly; else the first equal entry from the
		// bottom is removed, one entry per call.
		if (activityStack.size() > 0 && activity == activityStack.peek()) {
			activityStack.pop();
		} else {
			activityStack.remove(activity);
		}
	}
}
