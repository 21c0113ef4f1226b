/*
 * Walks the user through drawing an unlock pattern twice, then stores it for the current user.
 * patternListener receives each finished drawing and picks a GestureStatus using firstPattern,
 * which is shared state marking whether the user is on the first drawing or the confirming one.
 * updateStatus then sets the prompt text and colour and drives the pattern view. A matching second
 * drawing saves the pattern under keys suffixed with userId, opens the fingerprint setup screen
 * and closes this one. Either reset control clears firstPattern and returns to the first drawing.
 */
package com.albeza.albeza_v2.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.albeza.albeza_v2.LockPattern.widget.LockPatternIndicator;
import com.albeza.albeza_v2.LockPattern.widget.LockPatternView;
import com.albeza.albeza_v2.utils.CommonUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 增加手势密码
 */
public class CreateGestureActivity extends ABBaseActivity {
    public static final String GESTURE_PASSWORD_KEY = "GesturePassword";
    public static final String ALREADY_SET_KEY = "already_gesturepassword";
    private TitleBar titleBar;
    //手势View
    private LockPatternView patternView;
    //手势指示View
    private LockPatternIndicator patternIndicator;
    //重置按钮
    private Button resetButton;
    //提示内容
    private TextView messageView;
    /**
     * Suffix for every stored key; initViews reads it from the "userID" extra and falls back to
     * "0" when that entry is absent.
     */
    String userId;
    //设置界面手势状态
    private enum GestureStatus {
        //默认提示信息
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),
        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5),
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5);

        /**
         * Each status pairs a prompt string with a colour resource, and updateStatus applies both
         * to messageView before acting on the status.
         */
        GestureStatus(int textId, int colorId) {
            textRes = textId;
            colorRes = colorId;
        }

        private int textRes;
        private int colorRes;
    }

    /**
     * Unit: Millisecond
     */
    private static final long ERROR_DELAY_MS = 600;
    /**
     * Holds the first valid drawing. Null means the user is still on the first drawing; non-null
     * means the next drawing is the confirmation. Only resetPattern sets it back to null.
     */
    private List<LockPatternView.Cell> firstPattern = null;

    private final LockPatternView.OnPatternListener patternListener =
            new LockPatternView.OnPatternListener() {
                // Cancels any clear still pending on the view and returns it to normal display, so
                // a delayed error clear cannot fire after the view has already been cleared.
                @Override public void onPatternCleared() {
                    patternView.cancelClearPattern();
                    patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                }
                @Override
                public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                    // The first drawing needs at least four cells. With 3 cells the status is
                    // LESSERROR and firstPattern stays null, so the user draws again. With 4 cells
                    // the drawing is copied into a new ArrayList, so later changes to the list
                    // passed in do not alter the stored first pattern.
                    if (firstPattern == null && pattern.size() >= 4) {
                        firstPattern = new ArrayList<>(pattern);
                        updateStatus(GestureStatus.CORRECT, pattern);
                    } else if (firstPattern == null && pattern.size() < 4) {
                        updateStatus(GestureStatus.LESSERROR, pattern);
                    }
                    else if (firstPattern != null) {
                        // List.equals compares cell count and cells in order, so the same cells
                        // drawn in another order count as a mismatch. On a mismatch firstPattern
                        // is kept, so only the confirmation has to be redrawn.
                        if (firstPattern.equals(pattern)) {
                            updateStatus(GestureStatus.CONFIRMCORRECT, pattern);
                        } else {
                            updateStatus(GestureStatus.CONFIRMERROR, pattern);
                        }
                    }
                }
            };

    /**
     * Shared by the title bar's right button and resetButton; it also empties the indicator that
     * showIndicator filled.
     */
    private void resetPattern() {
        firstPattern = null;
        patternIndicator.resetIndicator();
        updateStatus(GestureStatus.DEFAULT, null);
        patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
    }

    private void saveGesture(List<LockPatternView.Cell> pattern) {
        // Only the bytes returned by CommonUtils.hashPattern are written, under a per-user key;
        // for userId "42" the key is "GesturePassword_42".
        byte[] savePattern = CommonUtils.hashPattern(pattern);
        dataHelper.putBytes(GESTURE_PASSWORD_KEY +"_"+userId, savePattern);
        dataHelper.saveWithExpiry("cacheTime",SystemClock.currentThreadTimeMillis()+"",1);
        dataHelper.saveString("cacheTime_key","1");
        // Per-user marker: for userId "42" the key is "already_gesturepassword_42" and the stored
        // value is "already_gesturepassword".
        dataHelper.saveString(ALREADY_SET_KEY+"_"+userId, ALREADY_SET_KEY);
    }

    private void onGestureSaved() {
        Toast.makeText(this, "手势密码设置成功", Toast.LENGTH_SHORT).show();
        // Opens fingerprint setup and finishes this activity, so Back does not come back to
        // pattern creation.
        goActivity(SetFingerprintActivity.class);
        finish();
    }

    /**
     * Copies the stored first pattern into the indicator; does nothing while no first pattern is
     * stored.
     */
    private void showIndicator() {
        // 显示指示View
        if (firstPattern == null) {
            return;
        }
        patternIndicator.setIndicator(firstPattern);
    }

    /**
     * pattern is read only in the CONFIRMCORRECT case, which is why resetPattern can pass null
     * along with DEFAULT.
     */
    private void updateStatus(GestureStatus status, List<LockPatternView.Cell> pattern) {
        messageView.setTextColor(getResources().getColor(status.colorRes));
        messageView.setText(status.textRes);
        switch (status) {
            case DEFAULT:
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CORRECT:
                showIndicator();
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case LESSERROR:
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // Keeps the red error display for ERROR_DELAY_MS (600 ms) before the view clears
                // the drawn pattern.
                patternView.clearPatternDelayed(ERROR_DELAY_MS);
                break;
            case CONFIRMCORRECT:
                // The pattern is written before onGestureSaved leaves the screen.
                saveGesture(pattern);
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                onGestureSaved();
                break;
            default:
                break;
        }
    }
    /**
     * Wires both reset controls and the pattern listener; it uses the views assigned in initViews,
     * so those must already be set.
     */
    @Override
    protected void eventOnClick() {
        titleBar.setLeftTextView("安全中心");
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("重置");
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                resetPattern();
            }
        });
        patternView.setOnPatternListener(patternListener);
        patternView.setTactileFeedbackEnabled(true);

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                resetPattern();
            }
        });
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        messageView = (TextView) getViewById(R.id.messageTv);
        patternView = (LockPatternView) getViewById(R.id.lockPatternView);
        patternIndicator =  (LockPatternIndicator) getViewById(R.id.lockPatterIndicator);
        resetButton = (Button) getViewById(R.id.resetBtn);
        // The default "0" applies when the extras have no "userID" entry.
        userId = extras.getString("userID","0");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_gesture;
    }
}
