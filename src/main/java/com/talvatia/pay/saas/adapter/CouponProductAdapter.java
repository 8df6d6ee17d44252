/*
 * Binds a list of cart products to rows in a ListView for coupon selection. getView reuses
 * recycled rows through the ProductHolderView kept in each row's tag, points the holder at the
 * current position and model, and then calls update to fill the texts. The holder's two click
 * listeners read those holder fields when tapped: the checkbox reports the row's model, and the
 * action text reports the model and position. setList replaces the data and redraws; until it is
 * called the adapter shows no rows.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class CouponProductAdapter extends BaseAdapter {

	private Context mContext;

	private LayoutInflater inflater;

	private List<CartProductModel> mList;

	boolean isHeavy;

	/**
	 * Optional callback; while it is null, checkbox and action taps do nothing beyond the
	 * checkbox's own toggle.
	 */
	private OnCouponProductListener onCouponProductListener;

	public CouponProductAdapter(Context mContext) {
		this.mContext = mContext;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setList(List<CartProductModel> mList) {
		// The list is held by reference, so later changes to it show only after another notify or
		// setList call.
		this.mList = mList;
		this.notifyDataSetChanged();
	}

	public void setHeavy(boolean isHeavy) {
		this.isHeavy = isHeavy;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getItem and getView are not reached before setList.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public CartProductModel getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductHolderView holderView;
		// The holder constructor stores itself as the view's tag, which is what lets the else
		// branch recover it from a recycled row.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_product_coupon_layout, null);
			holderView = new ProductHolderView(convertView);
		} else {
			holderView = (ProductHolderView) convertView.getTag();
		}
		// Both fields are overwritten on every call because a recycled holder's listeners would
		// otherwise report the row it showed before.
		holderView.position = position;
		holderView.model = getItem(position);
		holderView.update(position);
		return convertView;
	}

	private class ProductHolderView extends RecyclerView.ViewHolder {
		public TextView nameTv;   //左标题
		public            TextView priceTv;  //价格
		public TextView couponTv;
		public            TextView productInfoTv;  //规格
		public TextView actionTv;
		public TextView countTv;  //数量
		int position;
		CheckBox checkbox;
		private CartProductModel model;


		public ProductHolderView(View view) {
			super(view);
			view.setTag(this);
			nameTv = view.findViewById(R.id.nameTv);
			actionTv = view.findViewById(R.id.actionTv);
			countTv = view.findViewById(R.id.countTv);
			priceTv = view.findViewById(R.id.priceTv);
			couponTv = view.findViewById(R.id.couponTv);
			checkbox = view.findViewById(R.id.checkbox);
			productInfoTv = view.findViewById(R.id.productInfoTv);

			checkbox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onCouponProductListener != null) {
						onCouponProductListener.onCouponProductCheck(model);
					}
				}
			});

			actionTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Edit taps are ignored on unchecked rows; those rows are drawn at 0.3 alpha
					// by update.
					if (!model.checked) {
						return;
					}
					if (onCouponProductListener != null) {
						onCouponProductListener.onCouponProductEdit(model, position);
					}
				}
			});

		}

		private void update(int position) {
			ProductModel mOrderProduct = model.getProductModel();
			checkbox.setChecked(model.checked);
			countTv.setText(StringHelp.formatDoubleCount(model.getCount()) + "/" + mOrderProduct.getStockUnitMainLanguage());
			priceTv.setText(StringHelp.formatSymbolMoneyFen(mOrderProduct.getCashierDisAmt()));
			couponTv.setText(mOrderProduct.cartID);
			// Alpha is read back from the checkbox just set from model.checked, so it follows the
			// model's state.
			itemView.setAlpha(checkbox.isChecked() ? 1 : 0.3f);

			final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
			// Row numbers are 1-based: position 0 is shown as "1、".
			final int index = position + 1;
			spannableStringBuilder.append((index) + "、");
			// Example: a cashier amount of 1200 and a discount price of 1000 give 200, which is
			// appended in red after the jia_jia_5 text with a closing ")". A difference of zero or
			// less appends nothing.
			final long jiaPriceDiff = mOrderProduct.getCashierDisAmt() - mOrderProduct.getDiscountPrice();
			if (jiaPriceDiff > 0) {
				spannableStringBuilder.append(I18nUtils.getString(R.string.jia_jia_5) + StringHelp.formatSymbolMoneyFen((jiaPriceDiff)) + ")", new ForegroundColorSpan(Color.RED), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			// Package rows put the package label and goods name in the title and list their
			// sub-products in productInfoTv. Any other row, including a package with no sub-list,
			// puts the spec name in the title and hides productInfoTv.
			if (mOrderProduct.isPackage() && model.getPckProductList() != null) {
				spannableStringBuilder.append(I18nUtils.getString(R.string.tao_can_1)).append(mOrderProduct.getGoodsNameMainLanguage());
				SpannableStringBuilder productInfoSpannableString = new SpannableStringBuilder();
				for (CartProductModel info : model.getPckProductList()) {
					// The newline goes only between entries, so the first line has no leading
					// break.
					if (productInfoSpannableString.length() > 0) {
						productInfoSpannableString.append("\n");
					}
					productInfoSpannableString.append(info.getProductModel().getProductSpecName())
							.append("     x").append(StringHelp.formatDoubleCount(info.getCount()));
					// Sub-products flagged isDelete get their cashier amount appended in red with
					// a "+" prefix.
					if (info.getProductModel().isDelete) {
						productInfoSpannableString.append("       +" + StringHelp.formatSymbolMoneyFen(info.getProductModel().getCashierDisAmt()), new ForegroundColorSpan(Color.RED), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
								.append("  ");
					}
				}
				productInfoTv.setText(productInfoSpannableString);
				productInfoTv.setVisibility(View.VISIBLE);
			} else {
				productInfoTv.setText("");
				productInfoTv.setVisibility(View.GONE);
				spannableStringBuilder.append(mOrderProduct.getProductSpecName());
			}
			nameTv.setText(spannableStringBuilder);
		}

	}

	public void setOnCouponProductListener(OnCouponProductListener onCouponProductListener) {
		this.onCouponProductListener = onCouponProductListener;
	}

	public interface OnCouponProductListener {

		public void onCouponProductCheck(CartProductModel item);

		public void onCouponProductEdit(CartProductModel item, int position);
	}

}
