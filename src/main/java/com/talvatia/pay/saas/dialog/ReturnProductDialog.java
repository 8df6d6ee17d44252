/*
 * Collects how many units of a cart product to return, a reason, and a toggle that is reported as
 * isShopEat. setModel stores the product and fills the views, so it must run after onCreate has
 * found them. The count changes through the add and remove buttons or through a custom keyboard
 * bounded from 0 to productCount. Reasons load asynchronously when the dialog is created, with a
 * string array resource as fallback. RemarkAdapter shows them, and selectedSet holds the single
 * choice. On confirm, the count, reason or free text and toggle state go to ReturnProductListener,
 * and then the dialog closes.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.RemarkAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 
 * Description :退菜数量和理由百宝箱框
 * 
 */
public class ReturnProductDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
	private static final String TAG = "ReturnProductDialog";
	/**
	 * Resolved once per instance and compared by equality with list entries to decide whether the
	 * free-text row is shown and required.
	 */
	private final String OTHER_REASON = I18nUtils.getString(R.string.other_reason);
	KeyBoardDialog keyBoardDialog = null;
	Context context;

	/**
	 * Working value, re-read from countEt before each change; productCount is the upper bound
	 * taken from the model.
	 */
	Double count = 0D;// 默认数量
	private double productCount = 0;
	ImageView addCountTv;// 加操作
	ImageView removeCountTv;// 减操作
	/**
	 * Its selected state is passed as isShopEat.
	 */
	private ImageView selectIv;// 是否商家吃掉
	// 输入对象
	EditText countEt;
	EditText otherEt;
	private GridView returnGv;
	private View editRl;
	private RemarkAdapter adapter;
	TextView nameTv;
	TextView amtUnitTv;
	TextView discountPriceTv;
	TextView priceTv;
	TextView productNoTv;
	private List<String> list = new ArrayList<>();
	private Set<String> selectedSet;
	private CartProductModel cartProductModel;

	public ReturnProductDialog(Context context) {
		this(context, R.style.fullDialog);
	}

	protected ReturnProductDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public ReturnProductDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_return_product);
		this.findViewById(R.id.confirmBtn).setOnClickListener(this);
		this.findViewById(R.id.cancelBtn).setOnClickListener(this);
		this.findViewById(R.id.backLl).setOnClickListener(this);
		selectIv = findViewById(R.id.selectIv);
		this.findViewById(R.id.kcLinearL).setOnClickListener(this);
		returnGv = findViewById(R.id.returnGv);
		editRl = findViewById(R.id.editRl);
		nameTv = findViewById(R.id.nameTv);
		amtUnitTv = findViewById(R.id.amtUnitTv);
		discountPriceTv = findViewById(R.id.discountPriceTv);
		priceTv = findViewById(R.id.priceTv);
		productNoTv = findViewById(R.id.productNoTv);
		priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 设置删除文字
		removeCountTv = findViewById(R.id.removeCountTv);
		addCountTv = findViewById(R.id.addCountTv);
		countEt = findViewById(R.id.countEt);
		countEt.clearFocus();//edittext初始无焦点但是长按出现粘贴键盘
		// Touching the count field opens the custom keyboard in onTouch instead of the system one.
		countEt.setOnTouchListener(this);
		selectIv.setSelected(false);
		addCountTv.setOnClickListener(this);
		removeCountTv.setOnClickListener(this);
		otherEt = findViewById(R.id.otherEt);
		KeyboardUtils.hideInput(otherEt, getContext());// 不自动弹出键盘

		// Shared with RemarkAdapter, which reads it to mark the chosen reason; onItemClick clears
		// and refills it.
		selectedSet = new HashSet<>();
		adapter = new RemarkAdapter(getContext(), list, selectedSet);
		returnGv.setAdapter(adapter);
		returnGv.setOnItemClickListener(onItemClickListener);
		// Overrides the false set above, so the toggle starts selected.
		selectIv.setSelected(true);
		this.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Until the callback arrives the list is empty and the grid shows nothing.
		loadRetrunDishReason();
	}

	/**
	 * Resets the working count to the full product count, so opening the dialog defaults to
	 * returning everything.
	 */
	private void update() {
		countEt.setText(StringHelp.formatDoubleCount(productCount));
		count = productCount;
		nameTv.setText(cartProductModel.getProductSpecName());
		amtUnitTv.setText(SSAppConfig.getLocalConfig().getMoneySymbol());
		discountPriceTv.setText(StringHelp.formatMoneyFen(cartProductModel.getCashierDisAmt()));
		priceTv.setText(StringHelp.formatMoneyFen(cartProductModel.getDiscountPrice()));
	}

	/**
	 * Needs onCreate to have run, because update writes to views that are null before it.
	 */
	public void setModel(CartProductModel data) {
		this.productCount = data.getCount();
		cartProductModel = data;
		update();
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.cancelBtn || i == R.id.backLl) {
			dismiss();
		} else if (i == R.id.confirmBtn) {
			confirm();
		} else if (i == R.id.addCountTv) {
			// Reads the field so typed values are honoured; with productCount 3, text "2" becomes
			// 3, and text "3" is left unchanged.
			count = AmtHelps.strToBigDecimal(countEt.getText().toString()).doubleValue();
			if (count >= productCount) {
				return;
			}
			count++;
			countEt.setText(StringHelp.formatDoubleCount(count));

		} else if (i == R.id.removeCountTv) {
			count = AmtHelps.strToBigDecimal(countEt.getText().toString()).doubleValue();
			// The decrement stops at 1, so the buttons never reach 0; a value of 1 or lower is
			// only reformatted.
			if (count > 1) {
				count--;
			}
			countEt.setText(StringHelp.formatDoubleCount(count));

		} else if (i == R.id.kcLinearL) {

			if (selectIv.isSelected()) {
				selectIv.setSelected(false);
			} else {
				selectIv.setSelected(true);
			}

		}
	}

	private void confirm() {
		count = AmtHelps.strToBigDecimal(countEt.getText().toString()).doubleValue();// 解析输入的数量
		// Zero is rejected only for non-weighed goods, and only when an order product model is
		// attached.
		if (cartProductModel.getOrderProductModel() != null) {//添加是否是称重商品
			if (!cartProductModel.getOrderProductModel().isWeighGoods() && count == 0) {
				AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_returnfood_not0));
				return;
			}
		}
		//获取退菜类型
		Iterator<String> iterator = selectedSet.iterator();
		String remark = "";
		while (iterator.hasNext()) {
			remark = iterator.next();
		}
		if (OTHER_REASON.equals(remark)) {
			if (otherEt.getText().length() < 1) {
				AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_qi_ta_yuan_yin));
				return;
			}
		}
		// Any free text replaces the chosen reason; picking a non-other reason clears otherEt, so
		// this normally applies after choosing the other reason.
		if (otherEt.getText().length() > 0) {
			remark = otherEt.getText().toString();
		}
		// Without a listener the dialog still closes, but nothing is reported.
		if (returnProductListener != null) {
			returnProductListener.callBack(count, remark, selectIv.isSelected());
		}
		dismiss();
	}

	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && v == countEt) {
			// Created lazily on the first touch and reused afterwards; the cast requires the
			// dialog to have been built with an Activity context.
			if (keyBoardDialog == null)
				keyBoardDialog = new KeyBoardDialog((Activity) context);
			countEt.setFocusable(true);
			// Input is limited to between 0 and the product count.
			keyBoardDialog.changeSceneType(SceneType.NORMAL).setEtCurrentShow(countEt).setEtFirstSelected(true).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM).setBubbleOffset(ViewHelps.dipToPx(0))

				.setStockInput(true).setMinNumber("0").setMaxNumber(StringHelp.formatDoubleCount(productCount))
				.setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
					@Override
					public void onClick(KeyBoardDialog dialog) {
						// Closing the keyboard with an empty field restores the full count instead
						// of leaving it blank.
						if (TextUtils.isEmpty(countEt.getText().toString())) {
							count = productCount;
							countEt.setText(StringHelp.formatDoubleCount(productCount));
						}
					}
				}).show();
		}
		// Returning false lets the EditText process the touch as well.
		return false;
	}
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (position >= list.size()) {
				return;
			}
			// Picking any other reason hides the text row and clears its text, so stale text
			// cannot replace the reason in confirm.
			if (OTHER_REASON.equals(list.get(position))) {
				editRl.setVisibility(View.VISIBLE);
			} else {
				otherEt.setText("");
				editRl.setVisibility(View.GONE);
				KeyboardUtils.hideInput(otherEt, getContext());
			}
			// Clearing first keeps the selection to one reason.
			selectedSet.clear();
			String remark = list.get(position);
			selectedSet.add(remark);
			adapter.notifyDataSetChanged();
		}
	};

	private ReturnProductListener returnProductListener;

	public void setReturnProductListener(ReturnProductListener returnProductListener) {
		this.returnProductListener = returnProductListener;
	}

	public interface ReturnProductListener {
		void callBack(Double count, String reason, boolean isShopEat);
	}

	/**
	 * 加载退菜理由
	 */
	private void loadRetrunDishReason() {
		DataManager.getInstance().getCommonRemarkList("03", new OnDataListener() {

			@Override
			public void callBack(HttpStatus hs) {
				// Whatever the outcome, the list is rebuilt from scratch.
				list.clear();
				if (hs.success) {
					ArrayList<String> remarks = (ArrayList<String>) hs.obj;
					list.addAll(remarks);
					// The other reason is appended only when the server returned at least one
					// reason and none of them is the other reason.
					if (!list.isEmpty() && !list.contains(OTHER_REASON)) {
						list.add(OTHER_REASON);
					}
				}
				if (list.isEmpty()) {
					// The fallback is used as is, so the other reason appears only if the array
					// contains it.
					String[] productCancelRansons = getContext().getResources().getStringArray(R.array.product_cancel_ransons);
					for (String str : productCancelRansons) {
						list.add(str);
					}
					adapter.notifyDataSetChanged();
				}
				// Preselects the first reason, so confirming without tapping still sends a reason.
				if (!list.isEmpty()) {
					selectedSet.add(list.get(0));
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

}
