/*
 * Non-cancelable dialog that shows notice images in a pager with a row of indicator dots. The
 * constructor inflates the layout and finds its views; onCreate then sets the content, sizes the
 * window, builds the dots and adapter, and wires the listeners. Tapping the close icon notifies
 * the close listener and then dismisses the dialog. Each page change checks the matching dot and
 * reports the list and position to the page listener.
 */
package com.albeza.albeza_v2.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import common.base.lib.util.DensityUtil;

import com.albeza.albeza_v2.adapter.BannerPagerAdapter;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.view.CustomViewPager;
import com.albeza.albeza_v2_kqb.R;

import java.math.BigDecimal;
import java.util.List;

public class PublicImageDialog extends Dialog implements View.OnClickListener{

    protected View view;

    private Context mContext;

    private ImageView iv_close;

    private RadioGroup radioGroup;

    private CustomViewPager viewPager;

    private List<NoticeInfo.DataBean> contentList;

    private BannerPagerAdapter homeMsgAdapter;

    private View.OnClickListener onCloseListener;

    private OnImagePageChangeListener onImagePageChangeListener;

    /**
     * Views are found here, before onCreate, and the listeners are read only when events fire, so
     * both setters work before show.
     */
    public PublicImageDialog(Context context, List<NoticeInfo.DataBean> contentList) {
        super(context, R.style.dialog_custom_style);
        this.mContext = context;
        this.contentList = contentList;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_public_image_content, null);
        iv_close = view.findViewById(R.id.iv_close);
        viewPager = view.findViewById(R.id.viewPager);
        radioGroup = view.findViewById(R.id.radioGroup);
    }

    /**初始化数据**/
    private void initData() {
        homeMsgAdapter = new BannerPagerAdapter(mContext);
        radioGroup.removeAllViews();
        // One dot per notice, with id equal to its index, which the radio group's listener uses as
        // the page number.
        for (int i = 0; i < contentList.size(); i++) {
            RadioButton rb = new RadioButton(getContext());
            // setBackground exists only from API 16, so on older versions the dots get no selector
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rb.setBackground(mContext.getResources().getDrawable(R.drawable.public_image_dialog_selector));
            }
            // A transparent button drawable hides the radio circle, leaving the background
            // selector to show the checked state.
            rb.setButtonDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
            rb.setId(i);
            rb.setHeight(DensityUtil.dp2px(9));
            rb.setWidth(DensityUtil.dp2px(9));
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtil.dp2px(5),0,DensityUtil.dp2px(5),0);
            rb.setLayoutParams(params);
            radioGroup.addView(rb);
        }

        // Checked before setListener runs, so this does not move the pager, which starts on page 0
        // anyway.
        radioGroup.check(0);
        homeMsgAdapter.setBannerMsgs(contentList);
        viewPager.setAdapter(homeMsgAdapter);
    }

    /** 初始化弹出框属性**/
    private void initDialogSetting() {
        // Neither back nor an outside touch closes the dialog, so the close icon is the only way
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();

        //获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);

        //获取宽度
        int width = dm.widthPixels;

        // For a dialog window this is a WindowManager.LayoutParams, which is why the cast below is
        // valid.
        ViewGroup.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        //根据图片高宽比得来
        lp.height = (int) ((new BigDecimal(470).divide(new BigDecimal(375),2, BigDecimal.ROUND_HALF_UP).doubleValue())*width);

        getWindow().setAttributes((WindowManager.LayoutParams) lp);
    }


    private void setListener() {
        iv_close.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int position) {
                // Checking the dot fires the group listener, which sets the current item again to
                // the same page.
                RadioButton v = (RadioButton) radioGroup.getChildAt(position);
                v.setChecked(true);
                if (onImagePageChangeListener !=null){
                    onImagePageChangeListener.onImagePageChangeListener(contentList,position);
                }
            }
        });
        radioGroup.setOnCheckedChangeListener((group, i) -> viewPager.setCurrentItem(i));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // The order matters: the window must have content before sizing, and listeners come after
        // initData so its check(0) triggers no page change.
        initDialogSetting();
        initData();
        setListener();

    }

    @Override
    public void onClick(View v) {
       // Only the close icon has this dialog registered as its click listener.
       switch (v.getId()){
           case R.id.iv_close:
               // The listener runs before dismiss, while the dialog is still showing.
               if (onCloseListener != null){
                   onCloseListener.onClick(v);
               }
               this.dismiss();
               break;
       }
    }

    public void setOnCloseListener(View.OnClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setOnImagePageChangeListener(OnImagePageChangeListener onImagePageChangeListener) {
        this.onImagePageChangeListener = onImagePageChangeListener;
    }

    public interface OnImagePageChangeListener{
        void onImagePageChangeListener(List<NoticeInfo.DataBean> currentList, int currentPosition);
    }
}
