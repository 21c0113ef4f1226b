/*
 * Binds device rows showing serial number, owning agent, status and activity type. The list
 * switches between a normal mode, with an unbind button per row, and a batch mode, with a checkbox
 * per row. Clicks are not handled here: unbinds go to UnbindListener and checkbox clicks to
 * AllCheckListener. Both listeners come from the constructor and are called without a null check.
 * setCheckMode flips the mode and rebinds every row, and the unbind button's visibility depends on
 * the signed-in user's agent level, read from UserInfo.getUserInfo2SP() on each bind.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

public class DevicesManageAllAdapter extends BaseRecyclerAdapter<DevicesManageListInfo.DataBean> {
    /**
     * False for normal mode and true for batch mode; only bindItem reads it.
     */
    private boolean checkMode = false;
    private UnbindListener unbindListener;
    private AllCheckListener checkListener;

    public DevicesManageAllAdapter(@androidx.annotation.NonNull Context mContext, UnbindListener unbindListener, AllCheckListener checkListener) {
        super(mContext);
        this.unbindListener = unbindListener;
        this.checkListener = checkListener;
    }

    private void onUnbindClick(int position, DevicesManageListInfo.DataBean bean, View view) {
        unbindListener.onUnbind(position, bean);
    }

    private void onCheckClick(CheckBox checkBoxView, DevicesManageListInfo.DataBean itemBean, int position, View view) {
        checkListener.onCheck(checkBoxView, itemBean, position);
    }

    /**
     * Returns the base adapter's items list itself, so changes made through it are seen by the
     * adapter.
     */
    public List<DevicesManageListInfo.DataBean> getData() {
        return items;
    }

    @Override
    public void bindItem(BaseViewHolder holder, DevicesManageListInfo.DataBean data, int position, int viewType) {
        StringBuffer stringBuffer;
        stringBuffer = new StringBuffer("机具SN号  ");
        if (!TextUtils.isEmpty(data.getSN())) {
            stringBuffer.append(data.getSN());
        }
        holder.setText2(R.id.tv_sno, stringBuffer);
        stringBuffer = new StringBuffer("所属代理：");
        if (!TextUtils.isEmpty(data.getAgent_name())) {
            stringBuffer.append(data.getAgent_name());
        }
        holder.setText2(R.id.tv_agent, stringBuffer);
        stringBuffer = new StringBuffer("机具状态：");
        // Status "1" and "2" each get a word; any other value, null included, leaves only the
        // label.
        if (TextUtils.equals("1", data.getOpen_status())) {
            stringBuffer.append("已分配");
        } else if (TextUtils.equals("2", data.getOpen_status())) {
            stringBuffer.append("已使用");
        }
        holder.setText2(R.id.tv_open_status, stringBuffer);
        stringBuffer = new StringBuffer("活动类型：");
        if (!TextUtils.isEmpty(data.getActivity_type())) {
            stringBuffer.append(data.getActivity_type());
        }
        holder.setText2(R.id.tv_activity_type, stringBuffer);
        // In batch mode the unbind button is hidden, and its click listener is left as it was.
        if (checkMode) {
            //批量解押模式
            holder.setVisibility2(R.id.btn_unbind, View.GONE);
        } else {
            //普通模式
            if (!TextUtils.isEmpty(data.getAgent_no()) && !TextUtils.isEmpty(data.getMerchant_no())) {
                //有所属代理
                switch (UserInfo.getUserInfo2SP().getAgentLevel()) {
                    // A first-level agent sees the button on any row that has both an agent and a
                    // merchant number, provided isFunCode030() is true.
                    case "1"://一级
                        holder.setVisibility2(R.id.btn_unbind, UserInfo.getUserInfo2SP().getPubDataBean().isFunCode030() ? View.VISIBLE : View.GONE);
                        break;
                    case "2"://二级
                        // A second-level agent also needs the row's agent number to equal its own.
                        // With own "A1" and the flag set, a row with "A1" shows the button and a
                        // row with "A2" hides it.
                        holder.setVisibility2(R.id.btn_unbind, TextUtils.equals(UserInfo.getUserInfo2SP().getAgentNo(), data.getAgent_no()) && UserInfo.getUserInfo2SP().getPubDataBean().isFunCode030() ? View.VISIBLE : View.GONE);
                        break;
                    // Any other level hides the button.
                    default:
                        holder.setVisibility2(R.id.btn_unbind, View.GONE);
                        break;
                }
                // The listener is set even when the button is hidden, and it passes the bound
                // position and bean to UnbindListener.
                holder.setOnClickListener2(R.id.btn_unbind, v -> onUnbindClick(position, data, v));
            } else {
                holder.setVisibility2(R.id.btn_unbind, View.GONE);
            }

        }
        holder.setVisibility2(R.id.cb_dev_check, checkMode ? View.VISIBLE : View.GONE);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_dev_check);
        // The checked state is reset from the bean on each bind because views are recycled. A tick
        // that the listener does not save to the bean is lost on the next rebind.
        checkBox.setChecked(data.getClickSelection());
        checkBox.setOnClickListener(v -> onCheckClick(checkBox, data, position, v));
    }

    /**
     * 设置布局模式（普通模式和批量解押模式）
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        // Rebinds all rows so the buttons and checkboxes switch together.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int ViewType) {
        return R.layout.item_devices_manage_all;
    }

    @Override
    public int getViewType2(int position) {
        // There is a single view type, so getLayoutId returns the same layout for every row.
        return 0;
    }

    public interface UnbindListener {
        void onUnbind(int position, DevicesManageListInfo.DataBean bean);
    }

    public interface AllCheckListener {
        void onCheck(CheckBox checkBoxView, DevicesManageListInfo.DataBean itemBean, int position);
    }
}
