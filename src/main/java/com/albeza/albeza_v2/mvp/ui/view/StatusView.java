/*
 * Static helpers for list screens. Two of them build a StatusLayoutManager around a content view,
 * using an inflated empty layout that shows the given text on a white background. The third
 * replaces a SuperAdapter's footer with a no-data footer.
 */
package com.albeza.albeza_v2.mvp.ui.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.SuperApplication;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.byteam.superadapter.SuperAdapter;

public final class StatusView {

    public static StatusLayoutManager initStatusView(@NonNull View contentLayout, String emptyText) {
        // The layout is inflated with the application context and no parent, so its root layout
        // params are not applied.
        View emptyView = LayoutInflater.from(SuperApplication.getContext()).inflate(R.layout.layout_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText(emptyText);

        return new StatusLayoutManager.Builder(contentLayout)
                .setEmptyLayout(emptyView)
                .setDefaultLayoutsBackgroundColor(Color.WHITE)
                .build();
    }

    public static StatusLayoutManager initStatusView(@NonNull View contentLayout, Drawable drawableright, String emptyText) {
        View emptyView = LayoutInflater.from(SuperApplication.getContext()).inflate(R.layout.layout_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText(emptyText);
        // Despite the parameter name, the drawable is placed above the text, in the top slot.
        tvEmpty.setCompoundDrawablesWithIntrinsicBounds(null,drawableright,null,null);
        tvEmpty.setCompoundDrawablePadding(15);
        return new StatusLayoutManager.Builder(contentLayout)
                .setEmptyLayout(emptyView)
                .setDefaultLayoutsBackgroundColor(Color.WHITE)
                .build();
    }

    public static void addFooterView( SuperAdapter adapter) {
        // A null adapter is ignored.
        if (adapter == null) {
            return;
        }

        View footerView = LayoutInflater.from(SuperApplication.getContext()).inflate(R.layout.layout_nodata, null);
        // Any current footer is removed first so the no-data footer replaces it.
        adapter.removeFooterView();
        adapter.addFooterView(footerView);
    }

}
