/*
 * Shows the fingerprint-setting screen, whose confirm button simply closes it. The back key is
 * consumed and does nothing, so the confirm button is the only way out shown here.
 */
package com.albeza.albeza_v2.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.albeza.albeza_v2_kqb.R;

/**
 * 设置指纹界面
 *
 */
public class SetFingerprintActivity extends ABBaseActivity {

    private Button sureButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_fingerprint;
    }

    @Override
    protected void initViews() {
        // This uses findViewById directly and binds the click right away, so eventOnClick has
        // nothing left to do.
        sureButton = (Button) findViewById(R.id.btn_sure);
        bindSureClick();
    }

    private void bindSureClick() {
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes every back key event, both down and up, so the default back
            // behaviour never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
