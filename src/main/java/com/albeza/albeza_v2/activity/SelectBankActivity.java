/*
 * Lets the user pick a bank from a list passed in the launching intent, narrowing it as they type.
 * The list arrives as a serializable extra under "list" and fills BankSelectAdapter. Each change
 * to the search text runs the adapter's filter. Picking a row returns that BankInfo to the caller
 * under "TAG" with result code 100 and closes the screen.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.albeza.albeza_v2.adapter.BankSelectAdapter;
import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

public class SelectBankActivity extends ABBaseActivity implements AdapterView.OnItemClickListener {

    private ListView branchList;
    private EditText searchEdit;
    private BankSelectAdapter bankAdapter;
    private List<BankInfo> bankList;
    private BankInfo selectedBank;
    private Intent resultIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_branch;
    }

    @Override
    protected void initViews() {
        searchEdit = (EditText) getViewById(R.id.et_zh);
        branchList = (ListView) getViewById(R.id.lv_select_branch);
        Log.d("bank", "SelectBankActivity");
        Bundle bundle = getIntent().getExtras();
        // With no extras, bankList stays null, and eventOnClick then leaves the ListView without
        // an adapter.
        if (bundle != null) {
            bankList = (List<BankInfo>) bundle.getSerializable("list");
        }
    }

    @Override
    protected void eventOnClick() {
        bankAdapter = new BankSelectAdapter(this);
        // A missing or empty list skips adapter setup entirely, but the click and text listeners
        // are still attached.
        if (bankList != null && bankList.size() > 0) {
            bankAdapter.addBanks(bankList);
            bankAdapter.setData(bankList);
            branchList.setAdapter(bankAdapter);
        }
        branchList.setOnItemClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text is cleared, the filter is run with an empty string instead of the
                // old query.
                if (!TextUtils.isEmpty(s)) {
                    bankAdapter.getFilter().filter(s);
                }else{
                    bankAdapter.getFilter().filter("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition asks the ListView's adapter, so the BankInfo comes from whatever rows
        // the adapter currently shows.
        this.selectedBank = (BankInfo) parent.getItemAtPosition(position);
        bankAdapter.getFilter().filter("*");
        resultIntent = new Intent();
        resultIntent.putExtra("TAG", selectedBank);
        // Result code 100 is a custom code, not RESULT_OK, so the caller must check for 100 before
        // reading the "TAG" extra.
        setResult(100, resultIntent);
        finish();
    }

}
