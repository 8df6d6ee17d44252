/*
 * Shows cart products as ListView rows in one of three layouts, picked by the scene type given to
 * the constructor. On first use, getView inflates that layout and its matching holder; after that
 * it gets the holder back from the view's tag. Each holder's update runs the shared base update
 * first (name text and row background), then fills its own fields. Order rows hold a second
 * adapter of this class, in the package-item scene, to list package contents inside the row; the
 * row's showPckProduct flag shows or hides that list. Delete and add taps go to the
 * DeleteCartItemListener.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;
import com.talvatia.pay.saas.constants.AppConst;

public class CartNewProductAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private DeleteCartItemListener listener;
	List<CartProductModel> dataList;
	/**
	 * Picks the row layout and holder in getView, and decides stock visibility in
	 * CheckProductHolder.update.
	 */
	private int scenesType;

	public CartNewProductAdapter(Context activity,int scenesType) {
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.scenesType = scenesType;
	}

	/**
	 * Only stores the index and does not call notifyDataSetChanged, so the highlight appears when
	 * the list next redraws.
	 */
	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
	}

	/**
	 * -1 matches no position, so no row is highlighted until an index is set.
	 */
	private int selectIndex = -1;

	/**
	 * A null list is ignored: the previous list stays and no refresh happens.
	 */
	public void setDataList(List<CartProductModel> dataList) {
		if (dataList == null) {
			return;
		}
		this.dataList = dataList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Reports zero rows until a list is set, so getView never reads a null dataList.
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when rows are added or removed.
		return position;
	}

	public void setDeleteListener(DeleteCartItemListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartProductModel model = dataList.get(position);
		ShopCartHolder holder = null;
		// A new row gets its layout and holder from the scene type. The holder constructor stores
		// itself as the view's tag, which is what the else branch reads back for recycled views.
		if (convertView == null) {
			switch (this.scenesType){
				case AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES:
					convertView = this.inflater.inflate(R.layout.item_layout_cart_order_new_product_test, null);
					holder = new OrderProductHolder(convertView);
					break;
				case AppConst.ShopCartScenes.ORDER_PACKAGE_PRODUCT_SCENES:
					convertView = this.inflater.inflate(R.layout.item_layout_cart_order_pkg_product, null);
					holder = new OrderPckProductHolder(convertView);
					break;
				case AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES:
					convertView = this.inflater.inflate(R.layout.check_list_left_layout, null);
					holder = new CheckProductHolder(convertView);
					break;
			}

		}else {
			holder = (ShopCartHolder) convertView.getTag();
		}
		// The index and model must be set before update, because update reads both.
		holder.index = position;
		holder.model = model;
		holder.update();
		return convertView;
	}

	/**
	 * Extends RecyclerView.ViewHolder only to keep itemView. ListView recycling goes through the
	 * view tag set in the constructor.
	 */
	protected abstract class ShopCartHolder extends RecyclerView.ViewHolder {

		int index;
		TextView productNameTv;
		CartProductModel model;

		public ShopCartHolder(View itemView) {
			super(itemView);
			itemView.setTag(this);
			productNameTv = (TextView) itemView.findViewById(R.id.productNameTv);
		}

		/**
		 * Reloads the model from dataList by index and shows its spec name. Background rule: the
		 * selected row is orange_20, otherwise white for newOrder rows and gray_5 for the rest;
		 * e.g. with selectIndex 2, row 2 is orange whatever newOrder is.
		 */
		public void update() {
			// If the index is past the end of the list, the model assigned in getView is kept and
			// the name is not updated.
			if (index < dataList.size()) {
				model = dataList.get(index);
				// 规格名称
				productNameTv.setText(model.getProductModel().getProductSpecName());
			}
			if (selectIndex == index) {
				itemView.setBackgroundColor(itemView.getResources().getColor(R.color.orange_20));
			} else {
				if(model.newOrder){
					itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
				}else{
					itemView.setBackgroundColor(itemView.getResources().getColor(R.color.gray_5));
				}
			}
		}
	}

	/**
	 * A package sub-item row, drawn by the nested adapter inside an order row. It shows the
	 * remark, "x" plus the count, and grey text.
	 */
	public class OrderPckProductHolder extends ShopCartHolder {

		//备注
		TextView productRemarkTv;
		//商品数量
		TextView countTv;
		//折后金额
		TextView priceTv;

		public OrderPckProductHolder(View itemView) {
			super(itemView);
			productRemarkTv = (TextView) itemView.findViewById(R.id.productRemarkTv);
			priceTv = (TextView) itemView.findViewById(R.id.priceTv);
			countTv = (TextView) itemView.findViewById(R.id.countTv);
		}

		@Override
		public void update() {
			// The base update runs first, so the model is reloaded from dataList before the remark
			// and count are read.
			super.update();
			//备注
			String remark = model.getProductModel().getDishCashierMemo();
			if (TextUtils.isEmpty(remark)) {
				productRemarkTv.setVisibility(View.GONE);
			} else {
				productRemarkTv.setVisibility(View.VISIBLE);
				productRemarkTv.setText(ActivityManager.getInstance().getCurrentActivity().getString(R.string.remark, remark));
			}

			//计算数量
			countTv.setText("x" + StringHelp.formatDoubleCount(model.getCount()));
			priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getCashierDisAmt()));
			productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
			countTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
			// Replaces the background set by the base update, so sub-item rows stay white even
			// when selected or not new.
			itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
			priceTv.setText("");
		}
	}

	/**
	 * A main order row, with delete and add buttons, a discount tag, and an expandable list of
	 * package contents.
	 */
	public class OrderProductHolder extends ShopCartHolder {

		ListView pckProductListView;
		View rowActionLayout;
		ImageView showPckBtn;
		//备注
		TextView productRemarkTv;
		//删除
		View descFl;
		//商品数量
		TextView countTv;
		//添加
		View addFl;
		//折后金额
		TextView priceTv;
		//价格标签
		TextView discountTv;

		/**
		 * Created once per holder and reused each time the row is rebound; its data is replaced in
		 * update.
		 */
		CartNewProductAdapter adapter;

		public OrderProductHolder(View itemView) {
			super(itemView);
			rowActionLayout = itemView.findViewById(R.id.rowActionLayout);
			productRemarkTv = (TextView) itemView.findViewById(R.id.productRemarkTv);
			descFl = itemView.findViewById(R.id.descFl);
			addFl = itemView.findViewById(R.id.addFl);
			priceTv = (TextView) itemView.findViewById(R.id.priceTv);
			countTv = (TextView) itemView.findViewById(R.id.countTv);
			discountTv = (TextView) itemView.findViewById(R.id.discountTv);
			showPckBtn = itemView.findViewById(R.id.showPckBtn);
			pckProductListView = itemView.findViewById(R.id.pckProductListView);
			adapter = new CartNewProductAdapter(itemView.getContext(),AppConst.ShopCartScenes.ORDER_PACKAGE_PRODUCT_SCENES);
			// If the model has package contents, flips showPckProduct and refreshes the outer
			// adapter, so update rebinds the nested list and the arrow icon. If it has none, it
			// shows the package description in an alert.
			showPckBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (model.getPckProductList() != null) {
						model.showPckProduct = !model.showPckProduct;
						notifyDataSetChanged();

					} else {
						DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), model.getProductModel().getPackageGoodsDesc(), null);
					}
				}
			});
			// Sends the holder's current index and model, which getView updates on each rebind, so
			// a reused row reports its latest item. Nothing happens if no listener is set.
			descFl.setOnClickListener(v -> {
				if (listener != null) {
					listener.deleteItem(index, model);
				}
			});
			addFl.setOnClickListener(v -> {
				if (listener != null) {
					listener.addProduct(index, model);
				}
			});
		}

		@Override
		public void update() {
			super.update();
			//备注
			String remark = model.getProductModel().getDishCashierMemo();
			if (TextUtils.isEmpty(remark)) {
				productRemarkTv.setVisibility(View.GONE);
			} else {
				productRemarkTv.setVisibility(View.VISIBLE);
				productRemarkTv.setText(ActivityManager.getInstance().getCurrentActivity().getString(R.string.remark, remark));
			}

			//计算数量
			countTv.setText(StringHelp.formatDoubleCount(model.getCount()));
			priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getCashierDisAmt()));
			//折扣
			int type = ConstHelps.getAmtDisPriceType(model.getProductModel().getGoodsSpecsPrice(), model.getProductModel().getCashierDisAmt());
			disTagTextView(type, discountTv);
			discountTv.setVisibility(View.GONE);
			// setFlags replaces all paint flags with anti-alias only, which clears any
			// strike-through or underline left over from an earlier binding.
			productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
			productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_80));
			// Rows that are themselves package items get grey text, a white background and no
			// price.
			if (model.getProductModel().isPckProduct()) {
				productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
				countTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
				itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
				priceTv.setText("");
			} else {
				productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_80));
				countTv.setTextColor(itemView.getResources().getColor(R.color.gray_80));
			}

			// Weighed goods in desk business use INVISIBLE for the add button, so it keeps its
			// space in the row.
			if (model.getProductModel().isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
				//是秤重 且是 餐饮不能修改数量
				addFl.setVisibility(View.INVISIBLE);
			} else {
				descFl.setVisibility(View.VISIBLE);
				addFl.setVisibility(View.VISIBLE);
			}

			//更新套餐
			adapter.setDataList(model.showPckProduct ? model.getPckProductList() : null);
			// The adapter is set again on every update, so the ListView rebuilds its rows from the
			// nested adapter's current list.
			pckProductListView.setAdapter(adapter);
			if (model.showPckProduct) {
				pckProductListView.setVisibility(View.VISIBLE);
			} else {
				pckProductListView.setVisibility(View.GONE);
			}

			// Package rows show an up arrow only when expanded with contents, and a down arrow
			// otherwise. Rows that are not packages hide the button and the action layout.
			if (model.getProductModel().isPackage()) {
				if (model.getPckProductList() != null) {
					showPckBtn.setImageResource(model.showPckProduct ? R.mipmap.arrow_up_black : R.mipmap.arrow_down_black);
				} else {
					showPckBtn.setImageResource(R.mipmap.arrow_down_black);
				}
				showPckBtn.setVisibility(View.VISIBLE);
			} else {
				showPckBtn.setVisibility(View.GONE);
			}
			rowActionLayout.setVisibility(model.getProductModel().isPackage() ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * A stocktake-style row showing the recorded stock and the changed quantity.
	 */
	public class CheckProductHolder extends ShopCartHolder {
		TextView stock;
		TextView stockChange;
		public CheckProductHolder(View itemView) {
			super(itemView);
			stock = (TextView) itemView.findViewById(R.id.check_stock);
			stockChange = (TextView) itemView.findViewById(R.id.check_stock_change);
		}

		@Override
		public void update() {
			super.update();
			// Stock is visible unless a rule hides it. Check scene: the "501125" permission check
			// returns true, or isNoMainSpcProduct is true. Loss scene: isNoMainSpcProduct only.
			// Sell-out scene: always hidden.
			boolean hideStock = false;
			switch (scenesType){
				case AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES:
					hideStock = AppPermissionHelps.actionCheckPermission("501125") || model.getProductModel().isNoMainSpcProduct();
					break;
				case AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS:
					hideStock =  model.getProductModel().isNoMainSpcProduct();
					break;
				case AppConst.ShopCartScenes.SELL_OUT:
					hideStock = true;
					break;
			}

			stock.setText(StringHelp.formatDoubleCount(model.getProductModel().getGoodsCount()));
			// INVISIBLE instead of GONE keeps the stock column's width, so the other columns line
			// up.
			stock.setVisibility(hideStock?View.INVISIBLE:View.VISIBLE);
			// Replaces the spec name set by the base update with the goods name.
			productNameTv.setText(model.getProductModel().getGoodsName());
			stockChange.setText(StringHelp.formatDoubleCount(model.getCount()));
		}
	}

	/**
	 * Handles the row's delete and add taps, receiving the row position and its model.
	 */
	public interface DeleteCartItemListener {
		void deleteItem(int index, CartProductModel model);
		void addProduct(int index, CartProductModel model);
	}


	/**
	 * Maps a tag type to a badge: 3 is a red high-price tag, 2 a red discount tag, 1 a green free
	 * tag, and any other value hides the view with INVISIBLE.
	 */
	public void disTagTextView(int type, TextView tv) {
		switch (type) {
			case 3:
				tv.setVisibility(View.VISIBLE);
				tv.setBackgroundResource(R.mipmap.icon_red_tag_left);
				tv.setText(R.string.price_high);
				break;
			case 2:
				tv.setVisibility(View.VISIBLE);
				tv.setBackgroundResource(R.mipmap.icon_red_tag_left);
				tv.setText(R.string.price_discount);
				break;
			case 1:
				tv.setVisibility(View.VISIBLE);
				tv.setBackgroundResource(R.mipmap.icon_green_tag_left);
				tv.setText(R.string.price_free);
				break;
			default:
				tv.setVisibility(View.INVISIBLE);
				break;
		}
	}
}
