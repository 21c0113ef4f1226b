/*
 * Shows a list of options supplied by the caller and returns the one tapped. initData pairs two
 * parallel string arrays from the launch extras into SelectItem objects and feeds them to the
 * adapter that eventOnClick created. A tap puts that item's name and value into the result as
 * "sys_Name" and "sys_Value", sets RESULT_OK and closes the screen.
 */
package com.albeza.albeza_v2.mvp.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.SelectItemAdapter;
import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

public class CommonSelectViewActivity extends BaseMvpActivity implements OnItemClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.listView)
    CommonLinerRecyclerView listView;


    private String title;
    private SelectItemAdapter adapter;


    private List<SelectItem> selectItems;
    private List<String> selectKeys;
    private List<String> selectKeyValues;

    @Override
    protected void eventOnClick() {
        // Created here rather than in initData, because initData calls addAll on this adapter and
        // needs it to exist already.
        adapter = new SelectItemAdapter(this, selectItems, R.layout.item_common_select_activity);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // The item is read before clear(), since clearing empties the adapter and the position
        // would no longer resolve.
        SelectItem selectItem = adapter.getItem(position);
        adapter.clear();
        Intent data = new Intent();
        data.putExtra("sys_Name",selectItem.getName());
        data.putExtra("sys_Value",selectItem.getValue());
        setResult(RESULT_OK,data);
        finish();

    }

    @Override
    protected void initData() {
        selectItems = new ArrayList<>();
        selectKeys = new ArrayList<>();
        selectKeyValues = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Keys and values arrive as two arrays matched by index: keys {"A","B"} with values
            // {"1","2"} give two items, the first built from ("1","A").
            String[] keys = bundle.getStringArray("select_key");
            selectKeys.addAll(Arrays.asList(keys));

            String[] keyValues = bundle.getStringArray("select_key_value");
            selectKeyValues.addAll(Arrays.asList(keyValues));
            if (!ListUtils.isEmpty(selectKeys) && !ListUtils.isEmpty(selectKeyValues)) {
                // The loop runs over the key count, so the value array must be at least as long as
                // the key array.
                for (int i = 0; i < selectKeys.size(); ++i) {
                    SelectItem selectItem = new SelectItem(selectKeyValues.get(i), selectKeys.get(i));
                    selectItems.add(selectItem);
                }
            }
        }
        // Without extras the list stays empty and an empty screen is shown.
        adapter.addAll(selectItems);

    }

    @Override
    protected void initView() {
        setWhiteTitleBar(titleBar);
        title = bundle.getString("title");
        // An empty or missing title keeps the screen's default title.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_common_selectview;
    }
}
