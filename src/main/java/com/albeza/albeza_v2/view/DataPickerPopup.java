/*
 * Full-screen popup over a translucent black backdrop that wraps a ScrollerDataPicker between
 * cancel and confirm controls. Items arrive through the two-argument constructor or setData, which
 * selects the first item and watches end-of-scroll events. Tapping the backdrop or cancel closes
 * it. Confirm passes the picker's current item to ItemSelectListener, when both exist, and then
 * closes. setWindowAlpha is a separate static helper for a host activity's window.
 */
package com.albeza.albeza_v2.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albeza.albeza_v2.util.LogUtils;

import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

public class DataPickerPopup extends PopupWindow implements View.OnClickListener {

    private Context context;
    private View contentView, rootLayout;
    private TextView confirmView, cancelView;
    private static final int MSG_SELECTED = 1;
    /**
     * Index from the last end-of-scroll event; it is -1 before any event, so the first event
     * always counts as a change.
     */
    private int selectedIndex = -1;

    private ScrollerDataPicker picker;
    private ItemSelectListener itemListener;

    private List<SelectItem> items;

    /**
     * Built without a Looper argument, so it binds to the thread that constructs the popup, and
     * that thread needs a looper.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SELECTED:
                    break;
            }
        }
    };

    public DataPickerPopup(Context context) {
        this.context = context;
        initViews();
        bindListeners();
    }

    /**
     * initViews must run before setData, which uses the picker that initViews looks up.
     */
    public DataPickerPopup(Context context, List<SelectItem> datas) {
        this.context = context;
        this.items = datas;
        initViews();
        setData(datas);
        bindListeners();
    }

    private void initViews() {
        contentView = View.inflate(context, R.layout.commom_select_view, null);
        setContentView(contentView);
        setFocusable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // ARGB 0xb2000000 is black at alpha 178 of 255, about 70% opaque, drawn behind the
        // content.
        setBackgroundDrawable(new ColorDrawable(0xb2000000));

        picker = (ScrollerDataPicker) contentView.findViewById(R.id.picker);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        confirmView = (TextView) contentView.findViewById(R.id.tv_confirm);
        rootLayout = contentView.findViewById(R.id.layout);

    }

    /**
     * 设置activity 背景
     */
    public static void setWindowAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    private void bindListeners() {
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
    }

    /**
     * dismiss dialog
     */
    @Override
    public void dismiss() {
        // Calling dismiss on a popup that is not showing does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    public void setOnItemSelectListener(ItemSelectListener listener) {
        itemListener = listener;
    }

    /**
     * 设置需要选择的数据。
     */
    public void setData(List<SelectItem> datas) {
        picker.setData(datas);
        // 默认选择第一个数据项。
        picker.setDefault(0);
        picker.setOnSelectListener(new ScrollerDataPicker.OnPickerSelectListener() {
            @Override
            public void onSelecting(int id, Object text) {

            }

            @Override
            public void onEndSelect(int id, Object text) {
                // Empty text is ignored entirely; text must not be null, since equals is called on
                // it.
                if (!text.equals("")) {
                    if (selectedIndex != id) {
                        LogUtils.log("endselect");
                        Integer integer = Integer.valueOf(picker.getListSize());
                        // An id beyond the list size moves the picker to its last index. With 5
                        // items, id 6 leads to setDefault(4), while selectedIndex still records 6.
                        if (id > integer) {
                            picker.setDefault(integer - 1);
                        }
                    }
                    selectedIndex = id;
                    Message message = new Message();
                    message.what = MSG_SELECTED;
                    handler.sendMessage(message);
                }
            }

        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout || id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (itemListener != null) {
                // A null selection skips the callback, but the popup still closes below.
                if (picker.getSelectedItem() != null) {
                    itemListener.onItemSelected(picker.getSelectedItem());
                }
            }
            dismiss();
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(SelectItem item);
    }

}
