/*
 * Wires the replace-product dialog once its layout exists. The current row starts on the first
 * product in the list. The update row's colour shows whether that product has replacements. Four
 * listeners are attached, and all of them share this binder to reach the activity, the product
 * list and the dialog. The two rows hand selections along through the activity's canReplaceBpList
 * and through the views' tags, which SubmitClickListener reads.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.utils.ListUtils;

import java.util.List;

class ReplaceBpDialogBinder implements SpannedTextDialog.ViewCreatedListener {
    final MenchantDetailedAct activity;
    /**
     * An untyped list of BpInfo.DataBean, cast on each read. It must not be empty, because
     * onViewCreated reads index 0.
     */
    final List dataBeans;
    final SpannedTextDialog dialog;

    ReplaceBpDialogBinder(MenchantDetailedAct activity, List dataBeans, SpannedTextDialog dialog) {
        this.activity = activity;
        this.dataBeans = dataBeans;
        this.dialog = dialog;
    }

    @Override
    public void onViewCreated(View v) {
        SuperTextView stv_current = (SuperTextView) v.findViewById(R.id.stv_current);
        SuperTextView stv_update = (SuperTextView) v.findViewById(R.id.stv_update);
        String bpId = ((BpInfo.DataBean) dataBeans.get(0)).getBpId();
        String bpName = ((BpInfo.DataBean) dataBeans.get(0)).getBpName();
        // Seeds the activity's replaceable list from the first product. UpdateBpClickListener
        // reads this list on tap, and BpSelectCallback replaces it on a new pick.
        activity.canReplaceBpList = ((BpInfo.DataBean) dataBeans.get(0)).getCanReplaceBpList();
        // The same 15-character cut with an ellipsis as the dropdown callbacks.
        if (!TextUtils.isEmpty(bpName) && bpName.length() >= 15)
            bpName = bpName.substring(0, 15) + "...";
        stv_current.setCenterString(bpName).setTag(bpId);

        // Only the empty case sets a colour here; a non-empty list keeps the layout's own
        // update-row colour.
        if (ListUtils.isEmpty(activity.canReplaceBpList)) {
            int color = activity.getResources().getColor(R.color.unify_text_color6);
            stv_update.setCenterTextColor(color);
        }

        TextView tv_cancle = (TextView) v.findViewById(R.id.cancel);
        TextView tv_confirm = (TextView) v.findViewById(R.id.submit);
        tv_cancle.setOnClickListener(new CancelClickListener(this));
        tv_confirm.setOnClickListener(new SubmitClickListener(this, stv_current, stv_update));
        stv_current.setOnSuperTextViewClickListener(new CurrentBpClickListener(this, stv_current, stv_update));
        stv_update.setOnSuperTextViewClickListener(new UpdateBpClickListener(this, stv_update));
    }
}
