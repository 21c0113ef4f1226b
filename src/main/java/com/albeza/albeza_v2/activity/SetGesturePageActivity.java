/*
 * Offers to set up a gesture password now or later. Choosing now clears the "isFirstGesture" and
 * "isLast_Gesture" flags and opens CreateGestureActivity with the agent number as "userID".
 * Choosing later sets "isLast_Gesture" and removes the stored gesture-password marker for the
 * current user. Both choices close this screen, and the back key is swallowed, so one of them has
 * to be picked.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;

public class SetGesturePageActivity extends ABBaseActivity
{
	private TextView laterView;
	private Button gestureButton;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_set_gesture_page;
	}

	@Override
	protected void initViews()
	{
		laterView = (TextView) findViewById(R.id.tv_laterSetting);
		gestureButton = (Button) findViewById(R.id.btn_setGesture);
		bindClicks();
	}

	@Override
	protected void eventOnClick()
	{

	}

	/**
	 * 为控件绑定回调
	 */
	private void bindClicks()
	{
		// 设置手势密码
		gestureButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ShareDataStore.putValue("isFirstGesture", false);
				ShareDataStore.putValue("isLast_Gesture", false);
				Bundle bundle = new Bundle();
				bundle.putString("userID", UserInfo.getUserInfo2SP().getAgentNo());
				Intent intent = new Intent(SetGesturePageActivity.this, CreateGestureActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
				// Finishing after starting the next activity keeps this page from staying
				// underneath the gesture creation screen.
				finish();
			}
		});
		/* 稍后点击 */
		laterView.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ShareDataStore.putValue("isLast_Gesture", true);
				// The key removed is "already_gesturepassword_" followed by the user ID from
				// dataHelper; for example, ID 1001 gives "already_gesturepassword_1001".
				String userId = dataHelper.getString("userID");
				dataHelper.remove("already_gesturepassword_" + userId);
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
