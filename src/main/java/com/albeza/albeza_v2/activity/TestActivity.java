/*
 * Inflates the about layout and, as soon as its views are set up, opens AboutActivity through
 * goActivity; it has no click handling or data loading.
 */
package com.albeza.albeza_v2.activity;

import com.albeza.albeza_v2_kqb.R;

public class TestActivity extends ABBaseActivity {
    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initViews() {
        goActivity( AboutActivity.class);
    }

    @Override
    protected void loadData(int taskId) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
