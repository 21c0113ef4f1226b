package com.albeza.albeza_v2.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.albeza.albeza_v2.guidepage.PageFrameLayout;
import com.albeza.albeza_v2_kqb.R;

/**
 * 引导页: hosts PageFrameLayout's guide pages (guidepage.GuidePageFragment); the last page's
 * button and every page's skip open the login screen.
 */
public class GuidePageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        PageFrameLayout pageFrame = (PageFrameLayout) findViewById(R.id.page_frame);
        // No dot images: PageFrameLayout then draws no page dots.
        pageFrame.setupPages(new int[]{R.layout.guide_page_first, R.layout.guide_page_last}, 0, 0);
    }
}
