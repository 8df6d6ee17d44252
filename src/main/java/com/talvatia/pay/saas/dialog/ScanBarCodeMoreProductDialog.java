/*
 * Lets the user pick one product when a scanned barcode matches several. ProductAdapter lists
 * them, and a tap records the choice in productModel. Confirm passes that choice to
 * OnSelectProdcuctListener. setList preselects the first product, onCreate hands the current list
 * to the adapter, and the show listener refreshes the adapter each time the dialog appears.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductAdapter;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * 
 * 类说明：扫码选择多个商品弹框
 * 
 */
public class ScanBarCodeMoreProductDialog extends BaseDialog {

	RecyclerView productRw;

	/**
	 * Passed to ProductAdapter to select its display mode.
	 */
	int scenesType = AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES;

	List<ProductModel> list = new ArrayList<>();
	ProductAdapter adapter;

	public ScanBarCodeMoreProductDialog(Context context, int scenesType) {
		super(context);
		this.scenesType = scenesType;
	}

	public interface OnSelectProdcuctListener {
		void selectProduct(ProductModel productModel);
	}

	OnSelectProdcuctListener listener;

	public void setListener(OnSelectProdcuctListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_scan_barcode_more_product);
		productRw = findViewById(R.id.productRw);
		findViewById(R.id.cancelBtn).setOnClickListener(this);
		findViewById(R.id.confirmBtn).setOnClickListener(this);
		RecyclerViewUitl.setVertcal(productRw);
		productRw.addItemDecoration(new RecycleViewDivider(mContext, 0));

		adapter = new ProductAdapter(mContext, scenesType);
		productRw.setAdapter(adapter);
		adapter.setDataList(list);
		adapter.supportSelectedShow(true);
		// Refreshes on every show so the rows reflect the list and selection set before showing.
		setOnShowListener(new OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				adapter.notifyDataSetChanged();
			}
		});
		adapter.setOnItemClickListener(new OnItemMultiClickListener() {
			@Override
			public void onItemClick(int position, View view) {
				// Guards against positions beyond the list.
				if (position >= list.size()) {
					return;
				}
				// Stores the choice for confirm and moves the highlight to it.
				productModel = list.get(position);
				adapter.setSelectedIndex(position);
			}

			@Override
			public void onItemDeleteOrAddClick(int position, boolean isAdd) {

			}

			@Override
			public void onItemInputCountClick(int position) {

			}

			@Override
			public void onItemLongClick(RecyclerView.Adapter adapter, int position) {

			}
		});
	}

	public void setList(List<ProductModel> list) {
		this.list = list;
		// An empty list keeps whatever productModel was chosen before.
		if (!list.isEmpty()) {
			productModel = list.get(0);
		}
	}

	ProductModel productModel = null;

	@Override
	public void onClick(View v) {
		// BaseDialog's onClick runs first.
		super.onClick(v);
		if (v.getId() == R.id.cancelBtn) {
			dismiss();
		} else if (v.getId() == R.id.confirmBtn) {
			// This applies only when setList got an empty list and nothing was tapped.
			if (productModel == null) {
				AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_shang_pin));
				return;
			}
			// The dismiss sits inside the listener check, so without a listener confirm leaves the
			// dialog open.
			if (listener != null) {
				listener.selectProduct(productModel);
				dismiss();
			}

		}
	}

}
