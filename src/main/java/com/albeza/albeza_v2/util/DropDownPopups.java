/*
 * Builds and shows the app's selection popups: option lists from cached merchant parameters,
 * organization pickers, a fixed three-way scope picker, a share sheet and a serial-number range
 * filter. Most methods create a CommonPopupWindow and store it in the static currentPopup. Row
 * taps dismiss that stored window before reporting the choice through one of the small callback
 * interfaces declared at the end. The search and sort filters instead place their list inside a
 * caller-supplied DropDownView and toggle it open or closed. Because currentPopup is shared, each
 * new popup replaces the reference to the previous one, and every dismiss call here goes through
 * that single field.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import lib.common.base.adapter.AgentShareHolder;
import common.base.lib.util.DensityUtil;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.adapter.BpDataAdapter;
import com.albeza.albeza_v2.adapter.CanReplaceBpAdapter;
import com.albeza.albeza_v2.adapter.OptionTypeAdapter;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2.view.popup.CommonPopupWindow;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.listener.SingleClickListener;
import com.albeza.rxhttp.utils.ToastUtils2;
import com.albeza.v2_library.view.LabelEditText;

import java.util.ArrayList;
import java.util.List;

public final class DropDownPopups {

    /**
     * Holds the last popup created by any method here. Handlers read it at tap time rather than
     * capturing their own window, and showActivityMerchantTypePopup relies on showDropDownList
     * having set it before adding its own dismiss listener.
     */
    private static CommonPopupWindow currentPopup;

    /**
     * Looks up the platform dimension named navigation_bar_height by name. getIdentifier returns 0
     * when no such resource exists, and the result then stays 0; otherwise it is that size
     * converted to whole pixels.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0)
            result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * Shows the adapter's rows in a full-width popup below anchor. Tapping a row dismisses the
     * popup and then reports the row. Every dismissal, whether from a row, an outside touch or a
     * background tap, reaches itemClickCallback.onDismiss, so itemClickCallback must be non-null.
     */
    public static void showDropDownList(final Context mContext, View anchor, AgentShareHolder adapter, final PopupItemCallback itemClickCallback) {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_down, null);
        // The root view is made transparent and, below, given a click listener, so taps on the
        // area around the list close the popup.
        popupView.setBackgroundColor(mContext.getResources().getColor(R.color.trans_color));
        ListView lv = popupView.findViewById(R.id.lv_data);
        lv.setAdapter(adapter);
        // The window is closed before the selection is reported. currentPopup is read at tap time,
        // so it refers to the window created below unless another popup has been created since.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            if (currentPopup != null)
                currentPopup.dismiss();
            itemClickCallback.onItemClick(parent, view, position, id);
        });
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPopup != null)
                    currentPopup.dismiss();
            }
        });
        // The builder gets the prepared view directly, outside touches close the window, and the
        // AnimDown style is used for showing and hiding.
        currentPopup = new CommonPopupWindow.Builder(mContext)
                .setView(popupView)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .create();
        // Width is changed after create(), and update() applies the new value to the window the
        // builder already made.
        currentPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        currentPopup.update();
        currentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                itemClickCallback.onDismiss();
            }
        });
        ScreenUtils.showPopupWindowAsDropDown(currentPopup, anchor, 0);
    }


    /**
     * Works like showDropDownList, plus a non-selectable footer line holding tips below the rows.
     * Unlike that method, the popup root gets no click listener, so only row taps and outside
     * touches close it.
     */
    public static void showDropDownListWithFooter(final Context mContext, View anchor, AgentShareHolder adapter, String tips, final PopupItemCallback itemClickCallback) {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_down, null);
        popupView.setBackgroundColor(mContext.getResources().getColor(R.color.trans_color));
        ListView lv = popupView.findViewById(R.id.lv_data);
        // Inflated with lv as parent but not attached, so the footer gets layout params suited to
        // a ListView child.
        TextView footerTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_pop_down_footer, lv, false);
        footerTv.setText(tips);
        // Added before setAdapter, which older Android releases require. With isSelectable false
        // the footer never triggers the item listener, and row positions are unchanged because the
        // footer comes after them.
        lv.addFooterView(footerTv, null, false);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            if (currentPopup != null)
                currentPopup.dismiss();
            itemClickCallback.onItemClick(parent, view, position, id);
        });
        currentPopup = new CommonPopupWindow.Builder(mContext)
                .setView(popupView)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .create();
        currentPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        currentPopup.update();
        // The caller's onDismiss runs on every dismissal of this popup, including the one a row
        // tap causes.
        currentPopup.setOnDismissListener(() -> itemClickCallback.onDismiss());
        ScreenUtils.showPopupWindowAsDropDown(currentPopup, anchor, 0);
    }

    /**
     * 机构选择面板
     */
    public static void showBpPopup(final Context mContext, View anchor, final List<BpInfo.DataBean> list, final BpCallback callback) {
        // Organization picker: the list is filled inside the builder's layout callback on the
        // inflated layout, with background alpha 0.5 and a full-width, content-high window.
        currentPopup = new CommonPopupWindow.Builder(mContext)
                .setLayoutRes(R.layout.popup_down2)//设置layout
                .setBackgroundAlpha(0.5f) // 背景颜色
                .setOutsideTouchable(true)  //点击窗口外消失
                .setAnimationStyle(R.style.AnimDown) //设置进入退出动画。
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .setLayoutCallback(new CommonPopupWindow.LayoutCallback() {
                    /**
                     * 根据layoutResId获得的view进行操作
                     */
                    @Override
                    public void onViewCreated(View view, int layoutResId) {
                        ListView lv = view.findViewById(R.id.lv_data);
                        lv.setAdapter(new BpDataAdapter(mContext, list, R.layout.popu_item_data2));
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (currentPopup != null)
                                    currentPopup.dismiss();
                                // parent.getAdapter() yields the rows of the BpDataAdapter set
                                // above, so the item at position is a BpInfo.DataBean. callback
                                // may be null, in which case the tap only closes the popup.
                                BpInfo.DataBean item = (BpInfo.DataBean) parent.getAdapter().getItem(position);
                                if (callback != null)
                                    callback.onBpSelected(position, item);
                            }
                        });
                    }
                })
                .create();
        // Shown directly below anchor by the window itself, without the ScreenUtils placement
        // helper the list drop-downs use.
        currentPopup.showAsDropDown(anchor);
    }


    /**
     * 可切换机构选择面板
     */
    public static void showCanReplaceBpPopup(final Context mContext, View anchor, final List<BpInfo.DataBean.CanReplaceBpListBean> replaceBpList, final ReplaceBpCallback callback) {
        // Same structure as showBpPopup, but lists the replacement entries and reports them
        // through ReplaceBpCallback.
        currentPopup = new CommonPopupWindow.Builder(mContext)
                .setLayoutRes(R.layout.popup_down2)//设置layout
                .setBackgroundAlpha(0.5f) // 背景颜色
                .setOutsideTouchable(true)  //点击窗口外消失
                .setAnimationStyle(R.style.AnimDown) //设置进入退出动画。
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .setLayoutCallback(new CommonPopupWindow.LayoutCallback() {
                    /**
                     * 根据layoutResId获得的view进行操作
                     */
                    @Override
                    public void onViewCreated(View view, int layoutResId) {
                        ListView lv = view.findViewById(R.id.lv_data);
                        lv.setAdapter(new CanReplaceBpAdapter(mContext, replaceBpList, R.layout.popu_item_data2));
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (currentPopup != null)
                                    currentPopup.dismiss();
                                BpInfo.DataBean.CanReplaceBpListBean item = (BpInfo.DataBean.CanReplaceBpListBean) parent.getAdapter().getItem(position);
                                if (callback != null)
                                    callback.onReplaceBpSelected(position, item);
                            }
                        });
                    }
                })
                .create();
        currentPopup.showAsDropDown(anchor);
    }


    /**
     * 商户类型选择面板
     */
    public static void showActivityMerchantTypePopup(final Context mContext, final View anchor, final String selectedKey, final OptionCallback callback) {
        // Returns without showing anything while no merchant parameters are cached.
        MerchantParamsInfo.DataBean b = MerchantParamsCache.getInstance().getMerchantParams();
        if (b == null)
            return;
        List<MerchantParamsInfo.DataBean.ActivityMerchantTypesBean> activityMerchantTypesBeans = b.getActivityMerchantTypes();
        List<OptionTypeInfo> list = new ArrayList<>(activityMerchantTypesBeans.size());
        for (int i = 0; i < activityMerchantTypesBeans.size(); i++) {
            MerchantParamsInfo.DataBean.ActivityMerchantTypesBean bean = activityMerchantTypesBeans.get(i);
            // An option is marked selected when its key equals selectedKey. With a null or unknown
            // selectedKey none is marked, and equal keys would all be marked.
            list.add(new OptionTypeInfo(bean.getKey(), bean.getValue(), bean.getDescription(), TextUtils.equals(selectedKey, bean.getKey())));
        }
        AgentShareHolder<OptionTypeInfo> adapter2 = new OptionTypeAdapter(mContext);
        adapter2.setData(list);
        // Reuses showDropDownList for layout and placement; that call assigns currentPopup, which
        // the code after it then modifies.
        showDropDownList(mContext, anchor, adapter2, new PopupItemCallback() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (currentPopup != null)
                    currentPopup.dismiss();
                OptionTypeInfo item = (OptionTypeInfo) parent.getAdapter().getItem(position);
                if (callback != null)
                    callback.onOptionSelected(position, item);
            }

            // Left empty because the dismiss listener installed just below replaces the one
            // showDropDownList attached, and that listener was the only caller of this method.
            @Override
            public void onDismiss() {

            }
        });
        // set on dismiss
        currentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On any dismissal, the anchor's right-hand icon is reset to the downward arrow;
                // anchor must be a TextView or the cast fails at that moment. setBounds is needed
                // because setCompoundDrawables draws with the drawable's current bounds, taken
                // here from its minimum size.
                Drawable nav_up = mContext.getResources().getDrawable(R.drawable.nav_down_black);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                ((TextView)anchor).setCompoundDrawables(null, null, nav_up, null);
                ((TextView) anchor).setCompoundDrawablePadding(10);
            }
        });
    }


    /**
     * Search-type filter shown inside the caller's DropDownView instead of a popup window. Each
     * call rebuilds the list from cached merchant parameters, replaces the expanded view and
     * listener, then toggles the view: open becomes closed and closed becomes open.
     */
    public static void showSearchTypePopup(final Context mContext, final SuperTextView stv_filter_tag, final DropDownView dropDownView, final String selectedKey, final OptionCallback callback) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View popup = inflater.inflate(R.layout.popup_down, null, false);
        ListView lv = popup.findViewById(R.id.lv_data);
        // The popup view is already inflated at this point, but the DropDownView is left untouched
        // when nothing is cached.
        MerchantParamsInfo.DataBean b = MerchantParamsCache.getInstance().getMerchantParams();
        if (b == null)
            return;
        List<MerchantParamsInfo.DataBean.SearchTypesBean> searchTypesBeans = b.getSearchTypes();
        List<OptionTypeInfo> list = new ArrayList<>(searchTypesBeans.size());
        for (int i = 0; i < searchTypesBeans.size(); i++) {
            MerchantParamsInfo.DataBean.SearchTypesBean bean = searchTypesBeans.get(i);
            list.add(new OptionTypeInfo(bean.getKey(), bean.getValue(), bean.getDescription(), TextUtils.equals(selectedKey, bean.getKey())));
        }
        OptionTypeAdapter adapter = new OptionTypeAdapter(mContext);
        adapter.setData(list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drop-down closes first, then the tapped row is read from the adapter and
                // reported; callback may be null.
                dropDownView.collapseDropDown();
                OptionTypeInfo item = (OptionTypeInfo) parent.getAdapter().getItem(position);
                if (callback != null)
                    callback.onOptionSelected(position, item);
            }
        });

        dropDownView.setExpandedView(popup);
        dropDownView.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {
                // While open, the left label of stv_filter_tag turns red with an up arrow and the
                // center arrow is set to point down. Only this filter then looks active, and
                // showSortTypePopup does the mirror image.
                stv_filter_tag.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.drawable.arrow_up_red));
                stv_filter_tag.setLeftTextColor(mContext.getResources().getColor(R.color.btn_red));
                stv_filter_tag.setCenterTvDrawableRight(mContext.getResources().getDrawable(R.drawable.nav_down_black));
            }

            @Override
            public void onCollapseDropDown() {
                // Closing restores black text and down arrows on both labels.
                stv_filter_tag.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.drawable.nav_down_black));
                stv_filter_tag.setLeftTextColor(mContext.getResources().getColor(R.color.unify_txt_color_black));
                stv_filter_tag.setCenterTvDrawableRight(mContext.getResources().getDrawable(R.drawable.nav_down_black));
                stv_filter_tag.setCenterTextColor(mContext.getResources().getColor(R.color.unify_txt_color_black));
            }
        });
        // When the view is already open, the call only closes it, even though its expanded view
        // and listener have just been replaced.
        if (dropDownView.isExpanded()) {
            dropDownView.collapseDropDown();
        } else {
            dropDownView.expandDropDown();
        }


    }

    /**
     * Sort-type counterpart of showSearchTypePopup that drives the center label instead of the
     * left one and adds a fixed note below the options.
     */
    public static void showSortTypePopup(final Context mContext, final SuperTextView stv_filter_tag, final DropDownView dropDownView, final String selectedKey, final OptionCallback callback) {
        View popup = LayoutInflater.from(mContext).inflate(R.layout.popup_down, null, false);
        ListView lv = popup.findViewById(R.id.lv_data);
        MerchantParamsInfo.DataBean b = MerchantParamsCache.getInstance().getMerchantParams();
        if (b == null)
            return;
        List<MerchantParamsInfo.DataBean.SortTypesBean> sortTypesBeans = b.getSortTypes();
        List<OptionTypeInfo> list = new ArrayList<>(sortTypesBeans.size());
        for (int i = 0; i < sortTypesBeans.size(); i++) {
            MerchantParamsInfo.DataBean.SortTypesBean bean = sortTypesBeans.get(i);
            list.add(new OptionTypeInfo(bean.getKey(), bean.getValue(), bean.getDescription(), TextUtils.equals(selectedKey, bean.getKey())));
        }
        OptionTypeAdapter adapter = new OptionTypeAdapter(mContext);
        adapter.setData(list);
        lv.setAdapter(adapter);
        // The note is created in code with 15 dp padding on every side, converted to pixels by
        // DensityUtil.
        TextView footerTv = new TextView(mContext);
        footerTv.setText("注：本月及累计交易量均为实时交易量");
        footerTv.setTextColor(mContext.getResources().getColor(R.color.color_969696));
        footerTv.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(15), DensityUtil.dp2px(15), DensityUtil.dp2px(15));
        // Not selectable, so tapping the note neither reports an option nor closes the drop-down.
        lv.addFooterView(footerTv, null, false);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropDownView.collapseDropDown();
                OptionTypeInfo item = (OptionTypeInfo) parent.getAdapter().getItem(position);
                if (callback != null)
                    callback.onOptionSelected(position, item);
            }
        });

        dropDownView.setExpandedView(popup);
        dropDownView.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {
                stv_filter_tag.setCenterTvDrawableRight(mContext.getResources().getDrawable(R.drawable.arrow_up_red));
                stv_filter_tag.setCenterTextColor(mContext.getResources().getColor(R.color.btn_red));
                stv_filter_tag.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.drawable.nav_down_black));
            }

            @Override
            public void onCollapseDropDown() {
                stv_filter_tag.setCenterTvDrawableRight(mContext.getResources().getDrawable(R.drawable.nav_down_black));
                stv_filter_tag.setCenterTextColor(mContext.getResources().getColor(R.color.unify_txt_color_black));
                stv_filter_tag.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.drawable.nav_down_black));
                stv_filter_tag.setLeftTextColor(mContext.getResources().getColor(R.color.unify_txt_color_black));
            }
        });
        if (dropDownView.isExpanded()) {
            dropDownView.collapseDropDown();
        } else {
            dropDownView.expandDropDown();
        }
    }


    /**
     * Bottom sheet with three fixed scopes keyed ALL, OFFICAL and CHILDREN. A tabName equal to
     * "detail" picks the detail labels, and any other value picks the data labels. For example,
     * tabName "detail" with selectedKey "OFFICAL" yields 全部明细, 直营明细 and 下级明细, with only the second
     * marked selected.
     */
    public static void showTypePopup(final Context mContext, View view, String tabName, final String selectedKey, @Nullable final OptionCallback callback) {
        List<OptionTypeInfo> list = new ArrayList<>(3);
        OptionTypeInfo optionTypeInfo0 = new OptionTypeInfo("ALL",  TextUtils.equals(tabName, "detail")? "全部明细":"全部数据", "包含直营及下级所有的数据","全部", TextUtils.equals(selectedKey, "ALL"));
        list.add(optionTypeInfo0);
        OptionTypeInfo optionTypeInfo1 = new OptionTypeInfo("OFFICAL", TextUtils.equals(tabName, "detail")? "直营明细":"直营数据", "仅包含直营推广的数据","直营", TextUtils.equals(selectedKey, "OFFICAL"));
        list.add(optionTypeInfo1);
        OptionTypeInfo optionTypeInfo2 = new OptionTypeInfo("CHILDREN", TextUtils.equals(tabName, "detail")? "下级明细":"下级数据", "仅包含所有下级的数据","仅下级", TextUtils.equals(selectedKey, "CHILDREN"));
        list.add(optionTypeInfo2);
        OptionTypeAdapter adapter = new OptionTypeAdapter(mContext);
        adapter.setData(list);
        currentPopup = new CommonPopupWindow.Builder(mContext)
                .setLayoutRes(R.layout.popup_down)//设置layout
                .setBackgroundAlpha(0.5f) // 背景颜色
                .setAnimationStyle(R.style.Animation_Bottom_Rising) //设置进入退出动画。
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .setLayoutCallback(new CommonPopupWindow.LayoutCallback() {
                    /**
                     * 根据layoutResId获得的view进行操作
                     */
                    @Override
                    public void onViewCreated(View view, int layoutResId) {
                        ListView lv = view.findViewById(R.id.lv_data);
                        // Uses the adapter prepared above; the inner parameter view shadows the
                        // method's view, which is only used for placement.
                        lv.setAdapter(adapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (currentPopup != null)
                                    currentPopup.dismiss();
                                OptionTypeInfo item = (OptionTypeInfo) parent.getAdapter().getItem(position);
                                if (callback != null)
                                    callback.onOptionSelected(position, item);
                            }
                        });
                    }
                })
                .create();
        // The view argument supplies the window to attach to. Gravity.BOTTOM with zero offsets
        // places the sheet at the bottom edge of that window.
        currentPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Share sheet at the bottom of view's window, returned to the caller as well as stored in
     * currentPopup. Outside touch is turned off, so it closes through the close button or a
     * dismiss call on the returned window.
     */
    public static CommonPopupWindow showSharePopup(final Context mContext, View view, final View.OnClickListener clickListener) {
        currentPopup = new CommonPopupWindow.Builder(mContext)
                .setLayoutRes(R.layout.popup_share)//设置layout
                .setBackgroundAlpha(0.5f) // 背景颜色
                .setOutsideTouchable(false)  //点击窗口外消失
                .setAnimationStyle(R.style.AnimDown) //设置进入退出动画。
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .setLayoutCallback(new CommonPopupWindow.LayoutCallback() {
                    /**
                     * 根据layoutResId获得的view进行操作
                     */
                    @Override
                    public void onViewCreated(View view, int layoutResId) {
                        TextView share_wx = view.findViewById(R.id.share_wx);
                        TextView share_pyq = view.findViewById(R.id.share_pyq);
                        TextView tv_close = view.findViewById(R.id.tv_close);
                        // Both share targets forward the tapped view to the same clickListener, so
                        // the caller tells them apart by the view's id. Neither tap closes the
                        // sheet here.
                        share_wx.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                clickListener.onClick(v);
                            }
                        });
                        share_pyq.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                clickListener.onClick(v);
                            }
                        });
                        tv_close.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                // Dismisses whatever currentPopup refers to when tapped, which is
                                // this sheet as long as no other popup has been created since.
                                currentPopup.dismiss();
                            }
                        });
                    }
                })
                .create();
        currentPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return currentPopup;
    }


    /**
     * SN机具过滤
     */
    public static void showSnFilterPopup(final Context mContext, View anchor, String sn_min, String sn_max, final SnRangeCallback callback) {
        // anchor.getTop() + anchor.getHeight() 就等同于anchor.getBottom()
        int top = anchor.getTop() + anchor.getHeight();
        // The two fields start with sn_min and sn_max, so reopening the filter shows the last
        // range passed in.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.popup_kxf_device_filter, null);
        final LabelEditText let_sn_min = popView.findViewById(R.id.let_sn_min);
        final LabelEditText let_sn_max = popView.findViewById(R.id.let_sn_max);
        Button btn_confirm = popView.findViewById(R.id.btn_confirm);
        let_sn_min.setEditContent(sn_min);
        let_sn_max.setEditContent(sn_max);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String snMin = let_sn_min.getEditContent();
                String snMax = let_sn_max.getEditContent();
                // Both bounds must be empty or both filled. For example, min "A" with an empty max
                // shows a toast and keeps the popup open. Two empty values pass straight through
                // to the callback.
                if (!TextUtils.isEmpty(snMin) && TextUtils.isEmpty(snMax)) {
                    ToastUtils2.showToast("请输入结束机具SN号");
                    return;
                } else if (TextUtils.isEmpty(snMin) && !TextUtils.isEmpty(snMax)) {
                    ToastUtils2.showToast("请输入起始机具SN号");
                    return;
                }
                // The callback runs before the popup is dismissed, and it must be non-null.
                callback.onSnRangeConfirmed(snMin, snMax);
                if (currentPopup != null) {
                    currentPopup.dismiss();
                }

            }
        });
        popView.setBackgroundColor(mContext.getResources().getColor(R.color.trans_color));
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        int screenHeight = outMetrics.heightPixels;
        int navigationHeight = ScreenUtils.getNavigationBarHeight(mContext);
        // Height is the screen height minus the anchor's bottom edge within its parent and the
        // view's measured height, plus the navigation bar height. For example, 1920 - 300 - 400 +
        // 126 gives 1346 pixels.
        int pop_height = screenHeight - top - popView.getMeasuredHeight() + navigationHeight;
        // Unlike the list drop-downs, width and height are fixed pixel values here rather than
        // MATCH_PARENT.
        currentPopup = new CommonPopupWindow.Builder(mContext)
                .setView(popView)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .setWidthAndHeight(screenWidth, pop_height)
                .create();
        currentPopup.update();
        ScreenUtils.showPopupWindowAsDropDown(currentPopup, anchor, 0);
    }


    /**
     * Used by the two list drop-downs: onItemClick receives the raw AdapterView arguments, and
     * onDismiss fires on every dismissal of that popup.
     */
    public interface PopupItemCallback {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);

        void onDismiss();
    }

    /**
     * Shared by the merchant-type, search, sort and scope pickers; position is the index of the
     * tapped row.
     */
    public interface OptionCallback {
        void onOptionSelected(int position, OptionTypeInfo optionTypeInfo);
    }

    /**
     * Receives the tapped organization entry and its row index from showBpPopup.
     */
    public interface BpCallback {
        void onBpSelected(int position, BpInfo.DataBean bpInfo);
    }

    public interface ReplaceBpCallback {
        /**
         * Receives the tapped replacement entry and its row index from showCanReplaceBpPopup.
         */
        void onReplaceBpSelected(int position, BpInfo.DataBean.CanReplaceBpListBean bpInfo);
    }

    /**
     * Receives the entered bounds after the both-or-neither check, so they are either both filled
     * or both empty.
     */
    public interface SnRangeCallback {
        void onSnRangeConfirmed(String sn_min, String sn_max);
    }






}
