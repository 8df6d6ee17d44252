/*
 * Displays the stock cart rows (CartProductModel) in a ListView backed by
 * CartStockProductsAdapter, and turns barcode scans into cart changes. setScenseType and
 * setReutrnStore must be called before the first setCheckData, because that call creates the
 * adapter once with those values. The adapter calls back into selectDate, which picks a batch or
 * an in-stock date depending on the scene, and into deleteItem, which removes a line from
 * ShopCartManager. findProduct queries SqliteProductManager using filters taken from
 * BaseStockActivity's static fields. handleProduct then either adds a new cart line or, depending
 * on the MMKV key "STOCK_OPERTE", increments the existing line or passes it to the host callback.
 */
package com.talvatia.pay.saas.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.BaseStockActivity;
import com.talvatia.pay.saas.activity.stock.BookStockConfrimActivity;
import com.talvatia.pay.saas.activity.stock.StockReturnConfrimActivity;
import com.talvatia.pay.saas.adapter.CartStockProductsAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.ChooseListDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ScanBarCodeMoreProductDialog;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.talvatia.pay.saas.constants.AppConst;

public class StockProductListView extends LinearLayout implements CartStockProductsAdapter.StockItemOpertaListener {

    private ListView listView;
    private View rootView;
    private List<CartProductModel> productModelList;
    private CartStockProductsAdapter adapter;
    private CPListViewCallBack cpListViewCallBack;
    private Context context;
    /**
     * Holds one of the AppConst.ShopCartScenes values. It chooses the selectDate branch, the
     * starting price logic in handleProduct and the query scene.
     */
    private int scenseType;
    ProductQueryParams productQueryParams;

    /**
     * The calendar is captured when the view is created, so the date picker opens on that date and
     * not on the date it is shown.
     */
    Calendar calendar = Calendar.getInstance();

    private DatePickerDialog dialog;

    boolean isSrcoll = false;
    private boolean isReutrnStore = true;
    /**
     * One list is reused by every batch dialog: it is cleared and refilled on each selectDate
     * call.
     */
    private ArrayList<GoodsBatchModel> goodsBatchModels = new ArrayList<>();

    public StockProductListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view needs XML attributes and has no single-argument constructor, so it is built
        // from a layout. The isScroll attribute chooses between two layouts, and both must contain
        // a view with the id listView.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StockProductListView);
         isSrcoll = typedArray.getBoolean(R.styleable.StockProductListView_isScroll, false);
        this.context = context;
        if (isSrcoll) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_check_scroll_product, this);
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_check_product, this);
        }
        listView = rootView.findViewById(R.id.listView);
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * The click position indexes productModelList, so setCheckData must run before any row can be
     * tapped.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (cpListViewCallBack != null) {
                cpListViewCallBack.onItemOnClick(productModelList.get(position));
            }
        }
    };

    @Override
    public void selectDate(CartProductModel model) {
        // Only the return, stock and booking scenes react to this call; any other scene type does
        // nothing.
        if (scenseType == AppConst.ShopCartScenes.RETURN_PRODUCT) {

            ProductModel pm = model.getProductModel();

            goodsBatchModels.clear();

            long key;

            // Batches are keyed by the main spec goods id when isNoMainSpcProduct is true, and by
            // the product's own goods id otherwise.
            if (pm.isNoMainSpcProduct()) {
                key = pm.getMainSpecGoodsId();
            } else {
                key = pm.getGoodsId();
            }

            // Batches come from the static map on StockReturnConfrimActivity. If the map or its
            // entry is missing, the dialog opens with no choices.
            if (StockReturnConfrimActivity.returnProductBatchMap != null && StockReturnConfrimActivity.returnProductBatchMap.containsKey(key)) {
                goodsBatchModels.addAll(StockReturnConfrimActivity.returnProductBatchMap.get(key));
            }


            // Each batch object from the shared map is relabelled with its batch number and due
            // date, ending in a newline. This is how the chooser dialog gets the text it shows.
            for (GoodsBatchModel goodsBatch : goodsBatchModels) {
                goodsBatch.setKeyAndValue(I18nUtils.getString(R.string.pi_ci_hao_b) + goodsBatch.getBatchSsn() + I18nUtils.getString(R.string.ndao_qi_ri_qi_b) + goodsBatch.getDueDate() + "\n", null);
            }

            ChooseListDialog dialog = new ChooseListDialog(context);
            dialog.setPositiveButton(I18nUtils.getString(R.string.confirm));
            dialog.setListener(new ChooseListDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm, List checkList) {
                    // The dialog closes only on confirm. Only the first checked batch is used: its
                    // batch number and due date go into the product's tmp fields, and the rows are
                    // redrawn.
                    if (confirm) {
                        dialog.dismiss();
                        if (!checkList.isEmpty()) {
                            GoodsBatchModel goodsBatchModel = (GoodsBatchModel) checkList.get(0);
                            pm.setTmpGoodsSn(goodsBatchModel.getBatchSsn());
                            pm.setTmpDate(goodsBatchModel.getDueDate());
                            adapter.notifyDataSetChanged();
                        }

                    }
                }
            });
            dialog.setTitle(I18nUtils.getString(R.string.qing_xuan_ze_tui_huo_pi_ci));
            dialog.setChooseList(goodsBatchModels);
            dialog.show();

        } else if (scenseType == AppConst.ShopCartScenes.STOCK_SCENES) {
            // The picked date is stored on the cart line itself, not on its product.
            dialog = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months are zero-based, and the string is not zero-padded: month
                    // index 2 and day 5 give "-3-5".
                    month += 1;
                    model.setInStockDate(year + "-" + month + "-" + dayOfMonth);
                    adapter.notifyDataSetChanged();

                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        } else if (scenseType == AppConst.ShopCartScenes.BOOK_PRODUCT) {

            // Works like the return branch, but reads BookStockConfrimActivity.bookProductBatchMap
            // and uses the production date instead of the due date.
            ProductModel pm = model.getProductModel();

            goodsBatchModels.clear();

            long key;

            if (pm.isNoMainSpcProduct()) {
                key = pm.getMainSpecGoodsId();
            } else {
                key = pm.getGoodsId();
            }


            if (BookStockConfrimActivity.bookProductBatchMap != null && BookStockConfrimActivity.bookProductBatchMap.containsKey(key)) {
                goodsBatchModels.addAll(BookStockConfrimActivity.bookProductBatchMap.get(key));
            }


            for (GoodsBatchModel goodsBatch : goodsBatchModels) {
                goodsBatch.setKeyAndValue(I18nUtils.getString(R.string.pi_ci_hao_b) + goodsBatch.getBatchSsn() + I18nUtils.getString(R.string.nsheng_chan_ri_qi_b) + goodsBatch.getProDate() + "\n", null);
            }

            ChooseListDialog dialog = new ChooseListDialog(context);
            dialog.setPositiveButton(I18nUtils.getString(R.string.confirm));
            dialog.setListener(new ChooseListDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm, List checkList) {
                    if (confirm) {
                        dialog.dismiss();
                        if (!checkList.isEmpty()) {
                            GoodsBatchModel goodsBatchModel = (GoodsBatchModel) checkList.get(0);
                            pm.setTmpGoodsSn(goodsBatchModel.getBatchSsn());
                            pm.setTmpDate(goodsBatchModel.getProDate());
                            adapter.notifyDataSetChanged();
                        }

                    }
                }
            });
            dialog.setTitle(I18nUtils.getString(R.string.qing_xuan_ze_ding_huo_pi_ci));
            dialog.setChooseList(goodsBatchModels);
            dialog.show();

        }
    }

    @Override
    public void deleteItem(int position) {
        // The adapter's position is passed straight to ShopCartManager, so the adapter's rows must
        // be in the cart's order.
        ShopCartManager.getInstance().removeIndexProduct(position);
    }


    /**
     * onItemOnClick receives row taps. addProduct receives scanned products that the host is meant
     * to handle itself.
     */
    public interface CPListViewCallBack {
        void onItemOnClick(CartProductModel model);

        void addProduct(CartProductModel model);
    }

    public StockProductListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void setCallBack(CPListViewCallBack cpListViewCallBack) {
        this.cpListViewCallBack = cpListViewCallBack;
    }


    public void setReutrnStore(boolean reutrnStore) {
        isReutrnStore = reutrnStore;
    }

    /**
     * Later calls only store the list for item clicks and call updateUI(0); the new list is not
     * handed to the adapter.
     */
    public void setCheckData(List<CartProductModel> models) {
        productModelList = models;
        if (adapter == null) {
            adapter = new CartStockProductsAdapter(context, scenseType);
            listView.setAdapter(adapter);
            adapter.setReutrnStore(isReutrnStore);
            adapter.setDataList(models);
            adapter.setDateSelectListener(this);
        } else {
            updateUI(0);
        }

    }

    public void setScenseType(int scenseType) {
        this.scenseType = scenseType;
    }

    /**
     * Does nothing until setCheckData has created the adapter. setCheckData itself passes 0 here.
     */
    public void updateUI(long productId) {
        if (adapter != null) {
            adapter.notifyUpdateUI(productId);
        }
    }

    /**
     * 处理扫码
     */
    public void findProduct(String barCodestr) {
        // An empty or null barcode is ignored without any message.
        if (TextUtils.isEmpty(barCodestr)) {
            return;
        }

        // A null list is logged as 0 products; the null check below then shows the not-found toast.
        List<ProductModel> productModels = SqliteProductManager.getInstance().getProductWithBarcode(barCodestr, getProductQueryParams());

        XLog.i(" 条码 参数 ：barCode ： " + barCodestr + " scenseType : " + scenseType + " supplier  " + BaseStockActivity.inStockSupplier + "   screenProduct : " + (BaseStockActivity.screenProduct == null ? " -- " : BaseStockActivity.screenProduct.name()) + " 商品数  " + (productModels == null ? 0 : productModels.size()));

        if (productModels == null || productModels.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.wei_zhao_dao_gai_shang_pin));
        } else {
            // Several matches open a chooser, which receives the unwrapped context and the scene
            // type. The chosen product goes through handleProduct just as a single match does.
            if (productModels.size() > 1) {
                DialogUtils.showScanCodeMoreProductDialog(AppUtils.unwrap(getContext()), productModels, scenseType, new ScanBarCodeMoreProductDialog.OnSelectProdcuctListener() {
                    @Override
                    public void selectProduct(ProductModel model) {
                        handleProduct(model);
                    }
                });
            } else {
                handleProduct(productModels.get(0));
            }
        }
    }

    /**
     * A single params object is reused, but every field is re-read from the current scene and
     * BaseStockActivity's statics on each call, so later changes to those values still apply.
     */
    protected ProductQueryParams getProductQueryParams() {
        if (productQueryParams == null) {
            productQueryParams = new ProductQueryParams();
        }
        productQueryParams.sceneType = scenseType;

        productQueryParams.screenProduct = BaseStockActivity.screenProduct;
        productQueryParams.supplier = BaseStockActivity.inStockSupplier;
        productQueryParams.productCountMap = BaseStockActivity.bookGoodsIds;
        productQueryParams.isRuternStockToSupplier = BaseStockActivity.isReturnStockToSupplier;
        return productQueryParams;
    }

    private void handleProduct(ProductModel productModel) {
        if (productModel == null) {
            return;
        }
        // Stays 0 when the goods id is not found in the cart list, so the scroll then goes to the
        // top row.
        int position = 0;
        // STOCK_OPERTE  0: 表示 进货单 购物车 ，1： 入库单  2: 退货单
        int scancecount = MmkvUtil.get("STOCK_OPERTE", 0);

        // Cart lines are matched by goods id, so scanning the same product again hits the existing
        // line.
        CartProductModel cartModel = ShopCartManager.getInstance().findByProductId(productModel.getGoodsId());
        if (cartModel == null) {
            // A new line gets its starting unit and price from the scene. Stock, return and shift
            // scenes use the stock unit and the price for the logged-in user's store-house flag.
            // If the scene matches none of these branches, the tmp fields are left unchanged.
            if (scenseType == AppConst.ShopCartScenes.STOCK_SCENES) {  //进货
                productModel.setTmpUnit(productModel.getStockUnit());
                productModel.setTmpStockPrice(productModel.getStockPriceByLoginInfo(LoginCtrl.getInstance().getUserModel().isStoreHouse()));
            } else if (scenseType == AppConst.ShopCartScenes.RETURN_PRODUCT) { //退货
                productModel.setTmpUnit(productModel.getStockUnit());
                productModel.setTmpStockPrice(productModel.getStockPriceByLoginInfo(LoginCtrl.getInstance().getUserModel().isStoreHouse()));
            } else if (scenseType == AppConst.ShopCartScenes.BOOK_PRODUCT) {                                   //预约   订货
                // 配送订货需要开启  默认最小配货单位
                productModel.setTmpUnit(productModel.hasGoodsPurchaseUnit() ? productModel.getGoodsPurchaseUnit() : productModel.getStockUnit());
                double purchasePrice;
                double bulkPrice;
                double batchNumber;
                // When a purchase unit exists, the purchase price, wholesale price and batch
                // number are converted with the goods convert scale, so all three refer to the
                // purchase unit.
                if (productModel.hasGoodsPurchaseUnit()) { //最小配货单位 和 库存单位不一致 需要转换 价格
                    purchasePrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getPurchasePrice()), productModel.getGoodsConvertScale()).doubleValue();
                    bulkPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getWholesalePrice()), productModel.getGoodsConvertScale()).doubleValue();
                    batchNumber = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(productModel.getBatchNumber()), BigDecimal.valueOf(productModel.getGoodsConvertScale())).doubleValue();
                } else {
                    purchasePrice = productModel.getPurchasePrice();
                    bulkPrice = productModel.getWholesalePrice();
                    batchNumber = productModel.getBatchNumber();
                }
                // The wholesale price is used only when the product supports wholesale and the
                // batch number, after conversion, is exactly 1. A batch number of 2, or 1 without
                // wholesale support, gives the purchase price.
                productModel.setTmpStockPrice((productModel.isSupportWholesale() && batchNumber == 1) ? bulkPrice : purchasePrice);
            }
                else if (scenseType == AppConst.ShopCartScenes.SHIFT_PRODUCT) {//调拨

                productModel.setTmpUnit(productModel.getStockUnit());
                productModel.setTmpStockPrice(productModel.getStockPriceByLoginInfo(LoginCtrl.getInstance().getUserModel().isStoreHouse()));
            }
            // The new line starts with 1 and is always added to the cart. The host callback also
            // receives it only when STOCK_OPERTE is not 0.
            CartProductModel productModel1 = new CartProductModel(1, productModel);
            ShopCartManager.getInstance().addProduct(productModel1);

            if (scancecount != 0) {
                if (cpListViewCallBack != null) {
                    cpListViewCallBack.addProduct(productModel1);
                }
            }
        } else {
            // When STOCK_OPERTE is 0, an existing line is incremented here: the list scrolls it to
            // 20 pixels from the top over 100 ms, its count rises by one and ShopCartManager is
            // notified. Otherwise the existing line goes to the host unchanged.
            if (scancecount == 0) {
                List<CartProductModel> cartProductModels = ShopCartManager.getInstance().getProductList();
                for (int i = 0; i < cartProductModels.size(); i++) {
                    if (cartProductModels.get(i).getProductModel().getGoodsId() == productModel.getGoodsId()) {
                        position = i;
                        break;
                    }
                }
                listView.smoothScrollToPositionFromTop(position, 20, 100);

                cartModel.setCount(cartModel.getCount() + 1);
                ShopCartManager.getInstance().notifyChange(productModel);

            } else {
                if (cpListViewCallBack != null) {
                    cpListViewCallBack.addProduct(cartModel);
                }

            }

        }


    }


    /**
     * A visible position returns the live child; any other position asks the adapter for a new,
     * unattached view. For example, with the first visible position at 5 and 4 children, position
     * 7 gives child 2, while position 10 gives a new view built by the adapter.
     */
    private View getViewByPosition(int position, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (position < firstListItemPosition || position > lastListItemPosition) {
            return listView.getAdapter().getView(position, null, listView);
        } else {
            final int childIndex = position - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

}
