/*
 * Connects FindPasswordAct to its layout. Each bound field is looked up by ID under a root view,
 * cast to its declared type and assigned to the activity, and the five clickable views get
 * listeners that forward to onViewClicked. References to those five views are kept so that unbind
 * can detach their listeners and drop every reference; a binding can be unbound only once.
 */
package com.albeza.albeza_v2.mvp.ui.act.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

public class FindPasswordAct_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private FindPasswordAct target;

    /**
     * These five view references exist only so unbind can remove the click listeners.
     */
    private View hivPhoneTypeView;
    private View ivDelAllView;
    private View tvChangeimagecodeView;
    private View tvGetsmscodeView;
    private View btnConfirmView;

    @UiThread
    public FindPasswordAct_ViewBinding(FindPasswordAct target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPasswordAct_ViewBinding(final FindPasswordAct target, View source) {
        this.target = target;

        View view;
        // A required lookup throws with the given description if its ID is missing from the
        // layout, so a layout that drops a bound ID fails at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.hiv_phone_type, "field 'hivPhoneType' and method 'onViewClicked'");
        target.hivPhoneType = Utils.castView(view, R.id.hiv_phone_type, "field 'hivPhoneType'", HorizontalItemView.class);
        hivPhoneTypeView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.letSafePhone = Utils.findRequiredViewAsType(source, R.id.let_safe_phone, "field 'letSafePhone'", LabelEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_del_all, "field 'ivDelAll' and method 'onViewClicked'");
        target.ivDelAll = Utils.castView(view, R.id.iv_del_all, "field 'ivDelAll'", ImageView.class);
        ivDelAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.letImagecode = Utils.findRequiredViewAsType(source, R.id.let_imagecode, "field 'letImagecode'", LabelEditText.class);
        // Bound with no listener; the captcha image is refreshed through tvChangeimagecode
        // instead.
        target.ivImagecode = Utils.findRequiredViewAsType(source, R.id.iv_imagecode, "field 'ivImagecode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_changeimagecode, "field 'tvChangeimagecode' and method 'onViewClicked'");
        target.tvChangeimagecode = Utils.castView(view, R.id.tv_changeimagecode, "field 'tvChangeimagecode'", TextView.class);
        tvChangeimagecodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.letSmsCode = Utils.findRequiredViewAsType(source, R.id.let_smsCode, "field 'letSmsCode'", LabelEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_getsmscode, "field 'tvGetsmscode' and method 'onViewClicked'");
        target.tvGetsmscode = Utils.castView(view, R.id.tv_getsmscode, "field 'tvGetsmscode'", TextView.class);
        tvGetsmscodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPasswordAct target = this.target;
        // A second call throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above trips on any later call.
        this.target = null;

        // Each of the ten fields assigned in the constructor is set back to null here.
        target.titleBar = null;
        target.hivPhoneType = null;
        target.letSafePhone = null;
        target.ivDelAll = null;
        target.letImagecode = null;
        target.ivImagecode = null;
        target.tvChangeimagecode = null;
        target.letSmsCode = null;
        target.tvGetsmscode = null;
        target.btnConfirm = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that point at the activity.
        hivPhoneTypeView.setOnClickListener(null);
        hivPhoneTypeView = null;
        ivDelAllView.setOnClickListener(null);
        ivDelAllView = null;
        tvChangeimagecodeView.setOnClickListener(null);
        tvChangeimagecodeView = null;
        tvGetsmscodeView.setOnClickListener(null);
        tvGetsmscodeView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
