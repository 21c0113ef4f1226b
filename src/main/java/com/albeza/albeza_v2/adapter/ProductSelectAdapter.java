/*
 * Single-choice product list in which each row shows a name, an explanation and a radio button.
 * The checked state lives in checkedStates, keyed by the row position as a string, and each bind
 * sets the radio button from that map. selectedProduct follows a tap, or is set whenever a checked
 * row is bound.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.albeza.albeza_v2.model.ProductInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductSelectAdapter extends BaseAdapter {
	private Context context;
	private List<ProductInfo> products = new ArrayList<ProductInfo>();
	/**
	 * Stays null until row 0 is first bound or a row is tapped.
	 */
	ProductInfo selectedProduct = null;
    /**
     * Lets row 0 be preselected once; after row 0 is first bound this stays false, even after
     * setProducts or clearProducts.
     */
    private boolean initialSelect = true;
	HashMap<String, Boolean> checkedStates = new HashMap<String, Boolean>();

	public ProductSelectAdapter(Context context) {
		this.context = context;
	}

	public void addProducts(List<ProductInfo> ps) {
		products.addAll(ps);
		this.notifyDataSetChanged();
	}

	public List<ProductInfo> getProducts() {
		return products;
	}

	public final ProductInfo getSelectedProduct() {
		return selectedProduct;
	}

	public void clearProducts() {
		products.clear();
		this.notifyDataSetChanged();
	}

	public void setProducts(List<ProductInfo> ps) {
		products.clear();
		products.addAll(ps);
		this.notifyDataSetChanged();
	}

	class ViewHolder {
		public TextView proNameView;
		public TextView explainView;
		public RadioButton radioButton;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(final int p, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_into_product_list, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.proNameView = (TextView) convertView.findViewById(R.id.tv_into_proName);
			viewHolder.explainView = (TextView) convertView.findViewById(R.id.tv_into_explain);
			convertView.setTag(viewHolder);
		}
		viewHolder.proNameView.setText(products.get(p).getProName());
		viewHolder.explainView.setText(products.get(p).getExplain());
        final RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.rbtn_into_product);
        viewHolder.radioButton = radioButton;
        // On the first bind of row 0, true is written to the map; the check below then finds it
        // and selects products.get(0), so the first product is chosen without a tap.
        if (initialSelect && p == 0) {
            initialSelect = false;
            viewHolder.radioButton.setChecked(true);
            checkedStates.put(String.valueOf(p), radioButton.isChecked());
        }
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Single choice: every known key is cleared, then the tapped position is set and its
				// product selected. The redraw applies the change.
				for(String key : checkedStates.keySet()) {
				    checkedStates.put(key, false);
				}
				// p is captured per bind, so a recycled row that is tapped later selects the
				// position it was last bound to.
				checkedStates.put( String.valueOf(p), true);
				selectedProduct = products.get(p);
				notifyDataSetChanged();
			}
		});
		boolean res = false;
		// A missing or false entry is stored as false so that the click handler's clearing loop
		// sees it, and the radio button is unchecked to undo any state left on a recycled view.
		if (checkedStates.get(String.valueOf(p)) == null || checkedStates.get(String.valueOf(p)) == false) {
			res = false;
			checkedStates.put(String.valueOf(p), false);
		} else {
			res = true;
			// The selected product is also updated when its row is bound.
			selectedProduct = products.get(p);
		}
		viewHolder.radioButton.setChecked(res);
		return convertView;
	}
}
