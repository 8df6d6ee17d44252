/*
 * Drives the quantity keyboard dialog for a product scanned for return. showKeyBoard fills
 * goodsBatchModels from the batches that StockReturnConfrimActivity.returnProductBatchMap holds
 * under the goods id. When a shelf-life product has no batches there, it queues loadBatchList on a
 * single background thread. curBatchGoodsId records which product the list now belongs to, so a
 * late reply for an earlier product is dropped. Choosing a batch copies its serial and due date
 * onto the product model, and confirming a positive quantity adds a new cart entry to
 * ShopCartManager.
 */
package com.talvatia.pay.saas.activity.stock;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.listener.PopBatchSelectListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.talvatia.pay.saas.constants.AppConst;

/**       
 * 
* @Description: 商品退货界面
 */
public class StockReturnScanInActivity extends BaseStockCameraScanActivity {

	// 存放对应商品的批次信息
	private ArrayList<GoodsBatchModel> goodsBatchModels = new ArrayList<>();
	/** Goods id whose batches goodsBatchModels currently belongs to. */
	private volatile long curBatchGoodsId = -1;
	/**
	 * One worker thread, so lookups queued by successive showKeyBoard calls run one at a time in
	 * the order they were queued.
	 */
	private ExecutorService threadExecutors = Executors.newSingleThreadExecutor();

	// 弹出输入框
	@Override
	protected void showKeyBoard(final CartProductModel cartProductModel) {

		ProductModel model = cartProductModel.getProductModel();
		// The list is emptied before each dialog, so the batch popup never offers batches
		// belonging to the previously shown product.
		goodsBatchModels.clear();
		long goodsId = model.getGoodsId();

		if (model.isNoMainSpcProduct()) {// 如果是多规格时候，批次信息从主商品获取
			goodsId = model.getMainSpecGoodsId();
		}
		// Set before any lookup is queued; loadBatchList compares the id it was given with this
		// value when the reply arrives.
		curBatchGoodsId = goodsId;

		// 查询批次信息
		if (StockReturnConfrimActivity.returnProductBatchMap != null && StockReturnConfrimActivity.returnProductBatchMap.containsKey(goodsId)) {
			goodsBatchModels.addAll(StockReturnConfrimActivity.returnProductBatchMap.get(goodsId));
		}

		// The server is asked only for shelf-life products with no cached batches; for other
		// products the dialog hides the batch field.
		if (model.hasShelfLife() && goodsBatchModels.isEmpty()) {

			final long finalGoodsId = goodsId;
			threadExecutors.execute(new Runnable() {

				@Override
				public void run() {

					loadBatchList(finalGoodsId); // 执行耗时操作
				}
			});

		}

		// Unit stock price chosen by isStoreLogin, formatted as the dialog's starting price text.
		String formatMoneyFen = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(isStoreLogin));

		if (keyBoardDialog == null) {
			keyBoardDialog = new KeyBoardDialog(this);
		}

		keyBoardDialog
				.changeSceneType(SceneType.RETURN_PRODUCT)
				.creat(KeyBoardDialogType.POP)
				.setFirstTitleLeftName(model.getGoodsName()) // 设置商品名称
				.setFirstTitleRightOldStockNum(model.isNoMainSpcProduct() ? "" : StringHelp.formatDoubleCount(model.getGoodsCount()))
				.setSecondTitleLeftBottomNum("1").setEtFirstSelected(true) // 设置初始显示值
				.hideSoftInputMethod() // 隐藏系统软键盘
				.setTvSecondTitleRithtTop(I18nUtils.getString(R.string.logistics_return_price)).showSecondTitleRightLayout(
						!StockReturnConfrimActivity.isStore && showPrice) // 是否显示退货价格
				.setMaxNumber(StringHelp.formatDoubleCount(9999999.999)).setMaxLength(11) // 设置输入数量最大长度
				.showSecondTitleRightCountLayout(model.hasShelfLife()).setSecondTitleRightCount(model.getTmpDate())// 设置批次日期
				.setSecondTitleRithtBottomInPrice(formatMoneyFen) // 设置单价
				.setSecondTitleRightCountListener(new KeyBoardDialog.OnKeyBoardClickListener() {
					@Override
					public void onClick(final KeyBoardDialog keyBoardDialog) {
						DialogUtils.showBatchPopWindow(keyBoardDialog, model, goodsBatchModels, new PopBatchSelectListener() {

							@Override
							public void updateGoodsBatch(GoodsBatchModel goodsBatchModel) {

								model.setTmpGoodsSn(goodsBatchModel.getBatchSsn());
								model.setTmpDate(goodsBatchModel.getDueDate());

								String secondTitleRithtBottomInPrice = keyBoardDialog.getSecondTitleRithtBottomInPrice();
								// An empty price field is read as "0" so strToAmt gets a number;
								// the current price is saved on the model along with the chosen
								// batch.
								secondTitleRithtBottomInPrice = "".equals(secondTitleRithtBottomInPrice) ? "0" : secondTitleRithtBottomInPrice;
								double price = AmtHelps.strToAmt(secondTitleRithtBottomInPrice).doubleValue();
								model.setTmpStockPrice(price);
							}
						});
					}
				}).hideSoftInputMethod().setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
					@Override
					public void onClick(KeyBoardDialog dialog) {

						// 获取数量
						dialog.dismissWithAnimation();
						String secondTitleLeftBottomNum = dialog.getSecondTitleLeftBottomNum();
						String secondTitleRithtBottomInPrice = dialog.getSecondTitleRithtBottomInPrice();
						String tmpUnit = (String) dialog.getTvSecondTitleLeftTop().getTag();
						// An empty quantity closes the dialog without adding anything; a quantity
						// of zero or less only shows a toast.
						if (!StringHelp.isEmpty(secondTitleLeftBottomNum)) {

							double count = AmtHelps.strToBigDecimal(secondTitleLeftBottomNum).doubleValue();

							// 退货数量为0时候，提示
							if (count <= 0) {
								StockReturnScanInActivity.this.toast(getString(R.string.toast_return_product_not_zero));
							} else {

								// 添加到购物车
								double price = AmtHelps.strToAmt(secondTitleRithtBottomInPrice).doubleValue();

								model.setTmpStockPrice(price);
								model.setTmpUnit(tmpUnit);
								// The new cart entry pairs the typed count with the same product
								// model, whose temporary price and unit were set just above.
								CartProductModel cartProductModel = new CartProductModel(count, model);

								ShopCartManager.getInstance().addProduct(cartProductModel);
							}
						}
					}
				}).showWithDialog();
	}

	/**
	 * 查询商品批次信息
	 *
	 * @param goodsId
	 *            商品id
	 */
	private void loadBatchList(final long goodsId) {

		// The loading dialog is dismissed whatever the result; a failed lookup, or a reply for a
		// product no longer shown, leaves the list as it was.
		ActivityManager.getInstance().showDialog();
		DataManager.getInstance().getGoodsBatchList(goodsId, new OnDataListener() {
			@Override
			public void callBack(HttpStatus httpStatus) {
				ActivityManager.getInstance().dismissDialog();
				if (httpStatus.success && goodsId == curBatchGoodsId) {

					Map<Long, ArrayList<GoodsBatchModel>> returnProductBatchMap = (Map<Long, ArrayList<GoodsBatchModel>>) httpStatus.obj;
					// A successful reply with no entry for this goods id clears the list, so the
					// batch popup then has nothing to offer.
					if (returnProductBatchMap.containsKey(goodsId)) {
						goodsBatchModels.clear();
						goodsBatchModels.addAll(returnProductBatchMap.get(goodsId));
					} else {
						goodsBatchModels.clear();
					}
				}
			}
		});
	}

	@Override
	public int getScenesType() {
		return AppConst.ShopCartScenes.RETURN_PRODUCT;
	}
}
