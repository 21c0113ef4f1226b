/*
 * Binds the title bar, list view and two buttons of SettingSettlementAct into its fields and
 * clears them again. The one-argument constructor uses the window's decor view as root and
 * delegates to the lookup constructor. unbind drops the activity reference, then nulls each view
 * field.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class SettingSettlementAct_ViewBinding implements Unbinder {
  private SettingSettlementAct target;

  @UiThread
  public SettingSettlementAct_ViewBinding(SettingSettlementAct target) {
    // The content layout must already be set, since the whole window is searched for required ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSettlementAct_ViewBinding(SettingSettlementAct target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the id is missing or has another class.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.btn_cancle_confirm = Utils.findRequiredViewAsType(source, R.id.btn_cancle_confirm, "field 'btn_cancle_confirm'", Button.class);
    target.btn_ok_confirm = Utils.findRequiredViewAsType(source, R.id.btn_ok_confirm, "field 'btn_ok_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSettlementAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.lv_list = null;
    target.btn_cancle_confirm = null;
    target.btn_ok_confirm = null;
  }
}
