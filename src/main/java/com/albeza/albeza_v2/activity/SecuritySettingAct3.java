/*
 * Shows the last security-setting screen and treats leaving it as leaving the whole chain of
 * screens registered in ActivityStack. The activity adds itself to the stack when its layout is
 * requested and removes itself in onDestroy, so the stack holds it only while it is alive. The
 * title-bar back button and the hardware back key both call finishAll. Tapping the set-password
 * text finishes only this screen.
 */
package com.albeza.albeza_v2.activity;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2.util.ActivityStack;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

/**
 * 安全设置第三个页面
 * 
 */

public class SecuritySettingAct3 extends ABBaseActivity implements View.OnClickListener
{
	private TitleBar titleBar;
	private TextView settingPassView;

	@Override
	protected int getLayoutId()
	{
		// Registration happens here, when the layout ID is requested; the matching removal is in
		// onDestroy.
		ActivityStack.getInstance().addActivity(this);
		return R.layout.activity_security_setting_act3;
	}

	protected void initViews()
	{
		settingPassView = (TextView) getViewById(R.id.tv_settingsecuritypass);
		settingPassView.setOnClickListener(this);
	}

	protected void eventOnClick()
	{
		initTitleBar();
		titleBar.setLeftOnClickListener(new TitleBar.OnLeftClickListener()
		{
			@Override
			public void onLeftClick(View v)
			{
				ActivityStack.getInstance().finishAll();
			}
		});
	}

	private void initTitleBar()
	{
		// API 19 is Android 4.4. Below it the status bar is not made translucent, but the tint
		// manager is still set up.
		if (Build.VERSION.SDK_INT >= 19)
		{ // 当系统版本为4.4或者4.4以上时可以使用沉浸式状态栏
			setTranslucentStatus(true);
		}
		com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setNavigationBarTintEnabled(true);
		tintManager.setStatusBarTintColor(getResources().getColor(R.color.white));
		titleBar = (TitleBar) getViewById(R.id.title_bar);
		titleBar.setTitleBg(R.color.white);
		titleBar.setTiteTextViewColor(R.color.color_000000);

		titleBar.setShowRight(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// finishAll runs first, and the key is still passed to the superclass, so the default back
		// handling also applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			ActivityStack.getInstance().finishAll();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tv_settingsecuritypass:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy()
	{
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

}
