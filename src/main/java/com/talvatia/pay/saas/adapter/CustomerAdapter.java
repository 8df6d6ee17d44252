/*
 * Lists member customers in a ListView and marks one row as selected. setList and setSelectIndex
 * each refresh the list. getView reuses a holder stored in the view tag, sets its model and index,
 * and calls update, which fills the row and shows the check icon only on the row whose index
 * equals selectIndex.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class CustomerAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<CustomerModel> mList;
	/**
	 * Starts at 0, so the first row shows the check icon as soon as a list is set.
	 */
	private int selectIndex=0;
	private Context mContext;

	public CustomerAdapter(Context mContext) {
		this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mContext=mContext;
	}


	/**
	 * Null is accepted, and getCount then reports zero rows.
	 */
	public void setList(List<CustomerModel> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	public void setSelectIndex(int selectIndex){
		this.selectIndex=selectIndex;
		notifyDataSetChanged();
	}


	public int getSelectIndex() {
		return selectIndex;
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public CustomerModel getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomerModel model = mList.get(position);
		MyHolderView holderView = null;
		// New rows inflate the layout and create a holder, which stores itself as the tag.
		// Recycled rows read the holder back from the tag.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_customer_layout, null);
			holderView=new MyHolderView(convertView);
		}else{
			holderView= (MyHolderView) convertView.getTag();
		}

		holderView.model = model;
		// The index is set before update because update compares it with selectIndex.
		holderView.index = position;
		holderView.update();
		return convertView;
	}

	private class MyHolderView extends RecyclerView.ViewHolder {
		public TextView nameTv;
		public TextView levelTv;
		public TextView birdayTv;
		public TextView cardNoTv;
		public TextView balanceTv;
		public TextView integerTv;
		public TextView conpouCountTv;
		public TextView phoneTv;
		public TextView dateTv;
		public TextView addressTv;
		ImageView itemCheckIv;

		int index = 0;
		CustomerModel model;
		ImageView logoIv;
		public MyHolderView(View itemView) {
			super(itemView);
			itemView.setTag(this);
			logoIv = (ImageView) itemView.findViewById(R.id.logoIv);
			nameTv = (TextView) itemView.findViewById(R.id.nameTv);
			levelTv = (TextView) itemView.findViewById(R.id.levelTv);
			birdayTv = (TextView) itemView.findViewById(R.id.birdayTv);
			cardNoTv = (TextView) itemView.findViewById(R.id.cardNoTv);
			balanceTv = (TextView) itemView.findViewById(R.id.balanceTv);
			integerTv = (TextView) itemView.findViewById(R.id.integerTv);
			conpouCountTv = (TextView) itemView.findViewById(R.id.couponCountTv);
			phoneTv = (TextView) itemView.findViewById(R.id.phoneTv);
			dateTv = (TextView) itemView.findViewById(R.id.registDateTv);
			addressTv = (TextView) itemView.findViewById(R.id.addressTv);
			itemCheckIv = (ImageView) itemView.findViewById(R.id.itemCheckIv);
		}

		public void update() {
			// Loads the avatar with Glide, showing a placeholder until it arrives. dontAnimate
			// skips the fade, so a recycled row switches image without a transition.
			Glide
					.with(itemView.getContext())
					.load(model.getImgUrl())
					.placeholder(R.mipmap.product_simple_small)
					.dontAnimate()
					.into(logoIv);

			nameTv.setText(model.getUserName());
			// Birthday and sex go into one formatted string resource.
			birdayTv.setText(mContext.getString(R.string.card_birday,model.getUserBirth(),model.getSex()));
			levelTv.setText(model.getLevelName());
			cardNoTv.setText(model.getPreCardNo());
			balanceTv.setText(StringHelp.formatSymbolMoneyFen(model.getBalance()));
			integerTv.setText(model.getTotalPoint()+"");
			dateTv.setText(model.getRegistTime());
			// The coupon total is turned into a string to fill the resource's format argument.
			conpouCountTv.setText(mContext.getString(R.string.card_coupon_count,String.valueOf(model.getCouponSum())));
			phoneTv.setText(model.getPhone());
			addressTv.setText(model.getAddress());
			// Only the row whose index equals selectIndex shows the check icon. INVISIBLE keeps
			// the icon's space on the other rows.
			itemCheckIv.setVisibility(selectIndex!=index?View.INVISIBLE:View.VISIBLE);
		}
	}


}
