/*
 * Agent management screen with two tabs, "all" and "to be set", each backed by a fragment and
 * wired through the AbstractCommonTabLayout hooks. The title bar's right button opens a filter
 * screen, and its result is broadcast on AppBus as a ParamsEvent; the second right button starts
 * the add-agent flow. Tab titles change when updateTabCount, an Otto subscriber, receives counts
 * in an EventData. Leaving through the title bar's back button or the back key sets RESULT_OK for
 * the caller.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import com.albeza.albeza_v2.mvp.ui.fragment.home.AllAgentInfoFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.home.BeltSettingsFragment;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.view._tab.AbstractCommonTabLayout;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.EventData;
import com.albeza.rxhttp.base.view._tab.listener.ParamsEvent;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 代理商信息管理
 */
public class AgentInfoManagerAct extends AbstractCommonTabLayout {
    @BindView(R.id.title_bar)
    TitleBar title_bar;


    /**
     * Index order matters: index 0 is the "all" fragment and index 1 is "to be set";
     * getCurrentTab, initData and updateTabCount all rely on these positions.
     */
    private String[] titles = {"全部", "待设置"};
    private ArrayList<Fragment> fragmentList;

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // A new list is built on each call, in the same order as titles.
        fragmentList = new ArrayList<Fragment>(titles.length);
        fragmentList.add(AllAgentInfoFragment.newInstance());
        fragmentList.add(BeltSettingsFragment.newInstance());

        return fragmentList;
    }

    @Override
    protected int[] getIconSelectIds() {
        // Zero-filled arrays of the same length as titles; no tab uses an icon.
        return new int[titles.length];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[titles.length];
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewpager;
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_agentinfomanager;
    }


    @Override
    protected void eventOnClick() {
        title_bar.setRightSecondOnClickListener(new TitleBar.OnRightCenterClickListener() {
            @Override
            public void onRightCenterClick(View v) {
                openAddAgent(v);
            }
        });


        title_bar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                openFilter(v);
            }
        });
    }

    @Override
    protected void getCurrentTab(int position) {
        // The filter button is hidden on the "to be set" tab and shown on every other tab.
        if (position == 1) {
            //不显示
            title_bar.setShowRight(TitleBar.INVISIBLE);
        } else {
            //显示
            title_bar.setShowRight(TitleBar.VISIBLE);
        }
    }

    private void exitWithResult(){
        Intent intent=new Intent();
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    private void openAddAgent(View view) {
        goActivity(AgentAddStep1Act.class);
    }

    private void openFilter(View view) {
        goActivityForResult(AgentinfoFilterAct.class, 105);
    }

    @Override
    protected void initData() {

        // An "agentExpandPush" value of "1" opens the screen on the "to be set" tab and hides the
        // filter, matching getCurrentTab(1).
        String agentExpandPush = bundle.getString("agentExpandPush");
        if (!TextUtils.isEmpty(agentExpandPush)) {
            if (TextUtils.equals(agentExpandPush, "1")) {
                setSelectDefaultIndex(1);
                title_bar.setShowRight(TitleBar.INVISIBLE);
            }
        }
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
        title_bar.setRightSecondTextColor(R.color.color_000000);
        title_bar.setShowRight(TitleBar.VISIBLE);
        title_bar.setRightResource(R.drawable.screen_black);
        title_bar.setLeftOnClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                exitWithResult();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        // The filter screen's extras are renamed to request parameters, for example agentName
        // becomes agentNo and includesub becomes lowerStatus; resultCode is not checked.
        if (requestCode == 105) {
            String agentName = data.getStringExtra("agentName");
            String includesub=data.getStringExtra("includesub");
            String startDate=data.getStringExtra("startDate");
            String endDate=data.getStringExtra("endDate");
            Map<String, String> params = new HashMap<>();
            params.put("agentNo", agentName);
            params.put("createDateBegin", startDate);
            params.put("createDateEnd", endDate);
            params.put("lowerStatus", includesub);
            ParamsEvent paramsEvent = new ParamsEvent(params);
            AppBus.getInstance().post(paramsEvent);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets RESULT_OK and finishes, then still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 更新标签页标题中的数量
     *
     * @param mEventdata
     */
    @Subscribe
    public void updateTabCount(EventData mEventdata) {
        if (mEventdata != null) {
            // An event carries either count_dsz or count_all; count_dsz is checked first, so an
            // event holding both updates only tab 1.
            if (mEventdata.getDataMap().get("count_dsz") != null) {
                String count_dsz = mEventdata.getDataMap().get("count_dsz");
                // Uses full-width parentheses; a count of "12" gives "待设置（12）".
                String str = "待设置（%s）";
                String strTemplate = String.format(str, count_dsz);
                long newListSize = PrefsManager.getLong("key_new_tobesetlistsize");
                // The old size is read with getInt under a different key from the new size, which
                // is read with getLong.
                long oldListSize = PrefsManager.getInt("key_old_tobesetlistsize_simple");
                // A red dot is added only when the count is non-empty and not "0" and the old size
                // exceeds the new one; for example, count "5" with old 7 and new 5 gets the dot,
                // while count "0" always gets a plain title.
                if (TextUtils.isEmpty(count_dsz) || count_dsz.equals("0")) {
                    updateTabTitle(1, strTemplate);
                } else {
                    if (oldListSize > newListSize) {//有新增待设置代理商
                        updateTabTitleicon(1, strTemplate, R.drawable.layer_list_red_dot);
                    } else {
                        updateTabTitle(1, strTemplate);
                    }
                }
            } else if (mEventdata.getDataMap().get("count_all") != null) {
                String count_all = mEventdata.getDataMap().get("count_all");
                // The "all" tab is relabelled with the raw count, for example "全部（30）".
                updateTabTitle(0, "全部（" + count_all + "）");
            }
        }
    }


}
