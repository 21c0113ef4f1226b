/*
 * Links AchievementDetailAct's four @BindView fields to the views with those ids and clears them
 * again. Each lookup is required, so a missing id or a wrong view type fails while binding rather
 * than later.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2.view.RollTextView;
import com.albeza.albeza_v2_kqb.R;

public class AchievementDetailAct_ViewBinding implements Unbinder {
  private AchievementDetailAct target;

  @UiThread
  public AchievementDetailAct_ViewBinding(AchievementDetailAct target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementDetailAct_ViewBinding(AchievementDetailAct target, View source) {
    this.target = target;

    target.dropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'dropDownView'", DropDownView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.ll_tv_select_msg = Utils.findRequiredViewAsType(source, R.id.ll_tv_select_msg, "field 'll_tv_select_msg'", LinearLayout.class);
    target.tv_select_msg = Utils.findRequiredViewAsType(source, R.id.tv_select_msg, "field 'tv_select_msg'", RollTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementDetailAct target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the views be released with the activity.
    target.dropDownView = null;
    target.tv_reset = null;
    target.ll_tv_select_msg = null;
    target.tv_select_msg = null;
  }
}
