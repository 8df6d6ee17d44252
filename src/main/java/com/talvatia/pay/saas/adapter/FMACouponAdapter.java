/*
 * Lists coupons and can show a verify button on each row. getView inflates or reuses a row, stores
 * the coupon and its position on the row's holder, and the holder fills in the name, the validity
 * text, the button and a colored type label. The isCanUseConpon flag is read at draw time to
 * decide whether the button appears. A click on the button gives the check listener the row
 * position and the coupon code.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.FMACouponModel;
import com.talvatia.pay.saas.utils.NullCheck;

import java.util.List;

/**
 * 微信卡券
 */
public class FMACouponAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<FMACouponModel> mList;
	private Context mContext;
	private int selectIndex=-1;
	private boolean isCanSelect = true;
	private boolean isCanUseConpon = false;
	private CheckListener checkListener;
	
	public FMACouponAdapter(Context mContext, boolean isCanSelect) {
		this.mContext = mContext;
		this.isCanSelect = isCanSelect;
		
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setList(List<FMACouponModel> mList){
		this.mList = mList;
		notifyDataSetChanged();
	}
	
	public void setSelectIndex(int index){
		selectIndex =index;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mList!=null?mList.size():0;
	}

	/**
	 * Only stores the flag and does not notify, so rows already drawn keep their button state
	 * until they are redrawn, for example after setList.
	 */
	public void setCanUseConpon(boolean isCanCouponHand){
		isCanUseConpon = isCanCouponHand;
	}
	
	@Override
	public FMACouponModel getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FMACouponModel model =mList.get(position);
		MyHolderView  holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_fma_coupon,
					null);
			holder = new MyHolderView(convertView);
		} else {
			holder = (MyHolderView) convertView.getTag();
		}
		// The holder keeps the current coupon and position, because both update and the click
		// handler read them.
		holder.model =model;
		holder.index =position;
		holder.update();
		return convertView;
	}

	private class MyHolderView extends RecyclerView.ViewHolder {

		private TextView couponNameTv;

		private TextView couponDateTv;

		public View rlItem;

		private TextView verifyBtn;

		private TextView couponTypeTv;

		FMACouponModel model;
		int index =0;
		
		public MyHolderView(View itemView) {
			super(itemView);
			itemView.setTag(this);
			couponNameTv = itemView.findViewById(R.id.couponNameTv);
			couponDateTv = itemView.findViewById(R.id.couponDateTv);
			rlItem = itemView.findViewById(R.id.rlCuspon);
			verifyBtn = itemView.findViewById(R.id.verifyBtn);
			couponTypeTv = itemView.findViewById(R.id.couponTypeTv);
		}

		public void update() {
			
			// The coupon name passes through NullCheck.getString, while couponLimit is set as it
			// is.
			couponNameTv.setText(NullCheck.getString(model.couponName));
			couponDateTv.setText(model.couponLimit);

			verifyBtn.setVisibility(isCanUseConpon?View.VISIBLE:View.GONE);
			if(isCanUseConpon){
				// A new handler is attached on each bind. It reads the holder's index and model at
				// click time, so it reports the coupon currently shown.
				verifyBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(checkListener!=null){
							checkListener.handCoupon(index,model.couponCode);
						}
					}
				});

			}


			// 0=商品券；1=代金券；3=折扣券
			switch (model.cuoponType){
				case 0:
					couponTypeTv.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
					couponTypeTv.setText("商品券");
					break;
				case 1:
					couponTypeTv.setBackgroundColor(mContext.getResources().getColor(R.color.red));
					couponTypeTv.setText("代金券");
					break;
				case 3:
					couponTypeTv.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
					couponTypeTv.setText("折扣券");
					break;
				// Any other type value, including 2, gets a black label reading 不知券.
				default:
					couponTypeTv.setBackgroundColor(mContext.getResources().getColor(R.color.black));
					couponTypeTv.setText("不知券");
			}

		}
	}
	

	public interface CheckListener{
		/**
		 * position is the adapter position, and couponCode belongs to the coupon drawn in that
		 * row.
		 */
		void handCoupon(int position,String couponCode);
	}

	public void setCheckListener(CheckListener checkListener){
		this.checkListener= checkListener;
	}
}
