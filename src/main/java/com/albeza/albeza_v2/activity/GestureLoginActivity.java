/*
 * Unlocks with a gesture. Each finished pattern from LockPatternView is compared with the bytes
 * saved for the current agent. A match closes the screen. A mismatch shows an error message and
 * displays the pattern in error mode until a delayed clear resets it.
 */
package com.albeza.albeza_v2.activity;

import android.widget.TextView;

import com.albeza.albeza_v2.LockPattern.widget.LockPatternView;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.utils.CommonUtils;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

/**
 * 手势密码解锁: 画出的手势与 CreateGestureActivity 保存的手势比对, 相同则关闭本页
 */
public class GestureLoginActivity extends ABBaseActivity {
    /**
     * How long a wrong pattern stays in error mode before clearPatternDelayed wipes it.
     */
    private static final long ERROR_DELAY_MS = 600;
    private LockPatternView patternView;
    private TextView messageView;
    private byte[] gesturePassword;

    private final LockPatternView.OnPatternListener patternListener =
            new LockPatternView.OnPatternListener() {
                @Override
                public void onPatternCleared() {
                    // Reached after the delayed clear or a cancelled touch. It cancels any clear
                    // still pending and returns the grid to DEFAULT.
                    patternView.cancelClearPattern();
                    patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                }

                @Override
                public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                    if (CommonUtils.isPatternEqual(pattern, gesturePassword)) {
                        patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                        finish();
                    } else {
                        messageView.setTextColor(getResources().getColor(R.color.red_f4333c));
                        messageView.setText(R.string.gesture_login_error);
                        patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                        // After 600 ms, the view clears itself and calls onPatternCleared above.
                        patternView.clearPatternDelayed(ERROR_DELAY_MS);
                    }
                }
            };

    @Override
    protected void initViews() {
        messageView = (TextView) getViewById(R.id.messageTv);
        patternView = (LockPatternView) getViewById(R.id.lockPatternView);
        // 与设置手势的页面相同, 按代理商号保存
        String userId = UserInfo.getUserInfo2SP().getAgentNo();
        // The key joins GESTURE_PASSWORD_KEY and the agent number with "_", so agent 1001 reads
        // GESTURE_PASSWORD_KEY + "_1001", and each agent has its own saved gesture.
        gesturePassword = dataHelper.getBytes(CreateGestureActivity.GESTURE_PASSWORD_KEY + "_" + userId);
    }

    @Override
    protected void eventOnClick() {
        patternView.setOnPatternListener(patternListener);
        // Vibrates each time a new cell joins the pattern.
        patternView.setTactileFeedbackEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_login;
    }
}
