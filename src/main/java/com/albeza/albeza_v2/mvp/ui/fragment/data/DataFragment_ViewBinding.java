/*
 * Binds the data fragment's dashboard views from a root view into its fields with ButterKnife.
 * These cover the income summary, the scope and agent filters, the statistic tiles and their
 * values, the help icons, a list with a back-to-top button, and two activity rows. Each lookup is
 * required and cast to the field's declared type, so a missing id or a different view class fails
 * during binding. unbind() may run once and nulls every field the constructor set.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.data;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_kqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DataFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; null afterwards marks the binding
     * as cleared.
     */
    private DataFragment target;

    @UiThread
    public DataFragment_ViewBinding(DataFragment target, View source) {
        // target is stored before any lookup so that unbind can later reach the same fragment.
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // Income block: the container, the checkbox with id cb_visible, the total, profit account
        // and activity subsidy values, and the trend icon.
        target.ll_income = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'll_income'", LinearLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_visible, "field 'checkBox'", CheckBox.class);
        target.tv_totalIncome = Utils.findRequiredViewAsType(source, R.id.tv_totalIncome, "field 'tv_totalIncome'", TextView.class);
        target.tv_profit_account = Utils.findRequiredViewAsType(source, R.id.tv_profit_account, "field 'tv_profit_account'", TextView.class);
        target.tv_activity_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_activity_subsidy, "field 'tv_activity_subsidy'", TextView.class);
        target.iv_trend = Utils.findRequiredViewAsType(source, R.id.iv_trend, "field 'iv_trend'", ImageView.class);
        // btn_scope and tv_screen are both plain TextViews, and the current-agent row is a
        // RelativeLayout, followed by the agent name and reset text fields.
        target.btn_scope = Utils.findRequiredViewAsType(source, R.id.btn_scope, "field 'btn_scope'", TextView.class);
        target.tv_screen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tv_screen'", TextView.class);
        target.ll_current_agent = Utils.findRequiredViewAsType(source, R.id.ll_current_agent, "field 'll_current_agent'", RelativeLayout.class);
        target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        // Statistic tiles: five LinearLayout containers are bound first, then six value TextViews.
        target.ll_trade_number = Utils.findRequiredViewAsType(source, R.id.ll_trade_number, "field 'll_trade_number'", LinearLayout.class);
        target.ll_total_merchant = Utils.findRequiredViewAsType(source, R.id.ll_total_merchant, "field 'll_total_merchant'", LinearLayout.class);
        target.ll_total_agent = Utils.findRequiredViewAsType(source, R.id.ll_total_agent, "field 'll_total_agent'", LinearLayout.class);
        target.ll_total_device = Utils.findRequiredViewAsType(source, R.id.ll_total_device, "field 'll_total_device'", LinearLayout.class);
        target.ll_activited_num = Utils.findRequiredViewAsType(source, R.id.ll_activited_num, "field 'll_activited_num'", LinearLayout.class);
        target.tv_tradingVolume = Utils.findRequiredViewAsType(source, R.id.tv_tradingVolume, "field 'tv_tradingVolume'", TextView.class);
        target.tv_trade_count = Utils.findRequiredViewAsType(source, R.id.tv_trade_count, "field 'tv_trade_count'", TextView.class);
        target.tv_total_merchant = Utils.findRequiredViewAsType(source, R.id.tv_total_merchant, "field 'tv_total_merchant'", TextView.class);
        target.tv_total_agent = Utils.findRequiredViewAsType(source, R.id.tv_total_agent, "field 'tv_total_agent'", TextView.class);
        target.tv_total_device = Utils.findRequiredViewAsType(source, R.id.tv_total_device, "field 'tv_total_device'", TextView.class);
        target.tv_activited_num = Utils.findRequiredViewAsType(source, R.id.tv_activited_num, "field 'tv_activited_num'", TextView.class);
        // There are two question-mark ImageViews, one named for income and one for the data block.
        target.iv_question_income = Utils.findRequiredViewAsType(source, R.id.iv_question_income, "field 'iv_question_income'", ImageView.class);
        target.iv_question_data = Utils.findRequiredViewAsType(source, R.id.iv_question_data, "field 'iv_question_data'", ImageView.class);
        // The list uses the project's CommonLinerRecyclerView type, and it is paired with the
        // floating back-to-top button.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CommonLinerRecyclerView.class);
        target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        // findRequiredView has no type argument, so this stays a plain View and any widget class
        // under that id is accepted.
        target.view_data_statistics_bottom = Utils.findRequiredView(source, R.id.view_data_statistics_bottom, "field 'view_data_statistics_bottom'");
        target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
        // Activity rows: each has a container, a name text, a count text and a "more" field, and
        // the two fields with the iv_ prefix are bound as TextView, not ImageView.
        target.ll_newHappyGive = Utils.findRequiredViewAsType(source, R.id.ll_newHappyGive, "field 'll_newHappyGive'", LinearLayout.class);
        target.tv_newHappyGiveName = Utils.findRequiredViewAsType(source, R.id.tv_newHappyGiveName, "field 'tv_newHappyGiveName'", TextView.class);
        target.tv_newHappyGiveCount = Utils.findRequiredViewAsType(source, R.id.tv_newHappyGiveCount, "field 'tv_newHappyGiveCount'", TextView.class);
        target.iv_newHappyGive_more = Utils.findRequiredViewAsType(source, R.id.iv_newHappyGive_more, "field 'iv_newHappyGive_more'", TextView.class);
        target.ll_happyBack = Utils.findRequiredViewAsType(source, R.id.ll_happyBack, "field 'll_happyBack'", LinearLayout.class);
        target.tv_happyBackName = Utils.findRequiredViewAsType(source, R.id.tv_happyBackName, "field 'tv_happyBackName'", TextView.class);
        target.tv_happyBackCount = Utils.findRequiredViewAsType(source, R.id.tv_happyBackCount, "field 'tv_happyBackCount'", TextView.class);
        target.iv_happyBack_more = Utils.findRequiredViewAsType(source, R.id.iv_happyBack_more, "field 'iv_happyBack_more'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataFragment target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fragment's fields are cleared; the views themselves are left in their
        // hierarchy.
        target.refreshLayout = null;
        target.scrollView = null;
        target.ll_income = null;
        target.checkBox = null;
        target.tv_totalIncome = null;
        target.tv_profit_account = null;
        target.tv_activity_subsidy = null;
        target.iv_trend = null;
        target.btn_scope = null;
        target.tv_screen = null;
        target.ll_current_agent = null;
        target.tv_agentName = null;
        target.tv_reset = null;
        target.ll_trade_number = null;
        target.ll_total_merchant = null;
        target.ll_total_agent = null;
        target.ll_total_device = null;
        target.ll_activited_num = null;
        target.tv_tradingVolume = null;
        target.tv_trade_count = null;
        target.tv_total_merchant = null;
        target.tv_total_agent = null;
        target.tv_total_device = null;
        target.tv_activited_num = null;
        target.iv_question_income = null;
        target.iv_question_data = null;
        target.listView = null;
        target.go_up = null;
        target.ll_data = null;
        target.view_data_statistics_bottom = null;
        target.ll_activity = null;
        target.ll_newHappyGive = null;
        target.tv_newHappyGiveName = null;
        target.tv_newHappyGiveCount = null;
        target.iv_newHappyGive_more = null;
        target.ll_happyBack = null;
        target.tv_happyBackName = null;
        target.tv_happyBackCount = null;
        target.iv_happyBack_more = null;
    }
}
