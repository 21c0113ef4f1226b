/*
 * A year/month picker dialog, built in code and pinned to the bottom of the screen. It has a bar
 * with 取消, a title and 确定, above two NumberPickers for years 1990–2100 and months 1–12. The
 * pickers start at the current date, and setInitialDate can move them. Pressing 确定 dismisses the
 * dialog and, if a listener is set, passes it midnight on the first day of the chosen month in the
 * default time zone.
 */
package widget.dialog.date;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 年月选择对话框
 */
public class DateSelectDialog extends Dialog {

    public enum PickType {
        /** 选择年、月 */
        YEAR_MONTH
    }

    public interface OnDateSelectedListener {
        /** @param selectDate 所选月份的第一天 */
        void onDateSelected(Date selectDate);
    }

    private final TextView titleView;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private OnDateSelectedListener onDateSelectedListener;

    public DateSelectDialog(Context context, PickType pickType) {
        super(context);
        // This must run before setContentView below, because a window feature cannot be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = createButton("取消");
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView confirm = createButton("确定");
        bar.addView(cancel);
        // A width of 0 with weight 1 makes the title fill the space between the two buttons, which
        // keeps the buttons at the edges.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        yearPicker = new NumberPicker(context);
        // Only years 1990 to 2100 can be picked or shown.
        yearPicker.setMinValue(1990);
        yearPicker.setMaxValue(2100);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        pickers.addView(yearPicker);
        pickers.addView(monthPicker);
        root.addView(pickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This runs after both pickers are created, because setInitialDate writes to both of them.
        setInitialDate(new Date());

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onDateSelectedListener != null) {
                    Calendar calendar = Calendar.getInstance();
                    // clear() zeroes the hour, minute, second and millisecond that getInstance
                    // took from the current time, so the result is exactly midnight.
                    calendar.clear();
                    // Calendar months are zero-based, so picker month 3 becomes 2; for example,
                    // year 2024 and month 3 give 1 March 2024 00:00.
                    calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                    onDateSelectedListener.onDateSelected(calendar.getTime());
                }
            }
        });
        setContentView(root);
        Window window = getWindow();
        // The null check is needed because getWindow() may return null.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width with wrapped height, together with bottom gravity, makes the dialog sit
            // as a strip along the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView createButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // This converts 16 dp to pixels; at density 2.0 it gives 32 px of padding on each side.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public void setInitialDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so January (0) appears as 1 on the picker.
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * The title is written into the dialog's own bar, because the window title was turned off with
     * FEATURE_NO_TITLE.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }
}
