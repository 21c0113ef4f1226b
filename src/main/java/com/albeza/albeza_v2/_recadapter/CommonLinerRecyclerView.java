/*
 * RecyclerView preset to a vertical linear list with fixed size and the default item animator. A
 * divider line between rows is optional and controlled by a layout attribute.
 */
package com.albeza.albeza_v2._recadapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2_kqb.R;
import androidx.recyclerview.widget.DividerItemDecoration;

public class CommonLinerRecyclerView extends RecyclerView {
    private Boolean dividerEnabled = true;
    public CommonLinerRecyclerView(Context context) {
        this(context, null);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }

    public CommonLinerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLinerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonLinerRecyclerView);
        // Reads the first attribute of the CommonLinerRecyclerView styleable, defaulting to false,
        // and overwrites the field's initial true; the TypedArray is recycled once read.
        boolean dividerEnabled = a.getBoolean(0, false);
        this.dividerEnabled = dividerEnabled;
        a.recycle();
        // Fixed size lets changes to the adapter's content skip re-measuring the RecyclerView
        // itself.
        setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(linearLayoutManager);
        setItemAnimator(new DefaultItemAnimator());
        if (dividerEnabled) {
            // The divider follows the vertical orientation and is drawn between rows.
            addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
    }
}
