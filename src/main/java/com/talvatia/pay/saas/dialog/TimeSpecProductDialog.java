/*
 * Shows a full-screen dialog for one cart product, where the cashier picks specs and practices,
 * edits the unit price and quantity and adds a remark, then adds the product to the shop cart or
 * replaces the entry at cartIndex. setModel must be called after the dialog is created, because
 * update() fills views that initView() looks up in onCreate. Price edits, spec picks, quantity
 * steps and practice changes all go through updateTotalAmt() or notifyAmt(). Those feed a
 * ProductAmtCale and redraw the total from its discount amount and the working count. The count
 * field holds the working quantity and is written back to the model only in confirm().
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductSpecAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ProductPracticeView;
import com.talvatia.pay.saas.views.ctrlview.pay.ProductProcticeViewCtrl;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Time商品规格对话框
 */
public class TimeSpecProductDialog extends Dialog
        implements ProductSpecAdapter.OnProductSpecListener, View.OnClickListener, View.OnTouchListener {
    /**
     * Prefix for the price lines that notifyAmt() logs through XLog.
     */
    private static final String TAG = "TimeProductSpecDialog";
    private CartProductModel model;
    Context context;
    KeyBoardDialog keyBoardDialog = null;
    private RecyclerView productSpecListView;
    ProductSpecAdapter adapter;
    ImageView picIv;
    TextView nameTv, totalAmtTv;
    EditText priceEt, buyCountTv;
    TextView productSpecTv;
    TextView addCountTv;
    TextView removeCountTv;
    TextView confirmLayout;
    /**
     * Working quantity. update() takes it from the model, and the step buttons, the text watcher
     * and the count keyboard change it. It reaches the model only in confirm().
     */
    Double count = 0.0;
    ProductAmtCale productAmtCale = new ProductAmtCale();
    /**
     * Makes updateTotalAmt() seed the calculator's discount from the cashier or promotion price
     * only on its first run.
     */
    boolean firstLoad = true;
    TextView remarkTxtTv;
    private boolean isPromotion;
    private double lastVal = 0;
    View remarkTv;
    ProductProcticeViewCtrl procticeViewCtrl = new ProductProcticeViewCtrl();
    /**
     * -1 adds a new product on confirm. A non-negative value is the cart position being edited,
     * which confirm() refreshes in place.
     */
    private int cartIndex;

    public TimeSpecProductDialog(Context context, int cartIndex) {
        this(context, cartIndex, R.style.fullDialog);
    }

    public TimeSpecProductDialog(Context context, int cartIndex, int theme) {
        super(context, theme);
        this.cartIndex = cartIndex;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_spec_product);
        // Vertical padding of 50 px on the decor view keeps the full-screen content away from the
        // top and bottom edges.
        getWindow().getDecorView().setPadding(0, 50, 0, 50);
        initView();
        // Runs on each show, so the remark text is reloaded from the model's cashier memo and the
        // soft keyboard stays hidden on the count field.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.hideInput(buyCountTv, getContext());
                remarkTxtTv.setText(model.getProductModel().getDishCashierMemo());
            }
        });
    }

    /**
     * Fills the views immediately, so it needs onCreate to have run first, for example by calling
     * show() before setModel.
     */
    public void setModel(CartProductModel model) {
        this.model = model;
        update();
    }

    private void initView() {
        findViewById(R.id.backIv).setOnClickListener(this);

        confirmLayout = findViewById(R.id.confirmLayout);
        confirmLayout.setOnClickListener(this);

        productSpecListView = findViewById(R.id.productSpecListView);
        picIv = findViewById(R.id.picIv);
        priceEt = findViewById(R.id.priceEt);
        productSpecTv = findViewById(R.id.productSpecTv);
        remarkTv = findViewById(R.id.remarkTv);
        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        buyCountTv = findViewById(R.id.buyCountTv);
        totalAmtTv = findViewById(R.id.totalAmtTv);
        nameTv = findViewById(R.id.nameTv);
        remarkTxtTv = findViewById(R.id.remarkTxtTv);
        // Touch listeners are used instead of click listeners, so the custom keyboards open on
        // ACTION_DOWN (see onTouch).
        priceEt.setOnTouchListener(this);
        buyCountTv.setOnTouchListener(this);
        remarkTv.setOnClickListener(this);

        removeCountTv.setOnClickListener(this);
        addCountTv.setOnClickListener(this);

        if (cartIndex < 0) {//加入购物车
            confirmLayout.setText(I18nUtils.getString(R.string.jia_ru_gou_wu_che));
        } else {//修改信息
            confirmLayout.setText(I18nUtils.getString(R.string.confirm));
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void update() {
        ProductModel gm = model.getProductModel();

        //加载图片
        GlideHelp.requestManager().load(gm.getGoodsPicTiny())
                .placeholder(R.mipmap.product_simple_small)
                .dontAnimate().into(picIv);
        productSpecTv.setText(gm.getProductSpecName());
        // A manual price from updateProductAmt() is kept in tmpPrice and wins when it is above
        // zero. Otherwise the cashier discount amount is shown. Both are in fen.
        double price = gm.getTmpPrice() > 0 ? gm.getTmpPrice() : gm.getCashierDisAmt();
        priceEt.setText(StringHelp.formatMoneyFen(price));

        // Weighed goods in desk dining have their quantity typed in, so the step buttons are
        // hidden and the field shows the weighing label. Once the watcher below sets goodsSn to
        // -3691L, later update() calls skip this branch.
        if (gm.isWeighGoods() && gm.getGoodsSn() != -3691L &&
                LoginCtrl.getInstance().getUserModel().isDeskBusi()) {//称重商品且桌台餐饮，才可以改数量
            removeCountTv.setVisibility(View.GONE);
            addCountTv.setVisibility(View.GONE);
            buyCountTv.setEnabled(true);
            buyCountTv.setText(I18nUtils.getString(R.string.cheng_zhong));
        } else {
            buyCountTv.setText(StringHelp.formatDoubleCount(model.getCount()));
        }
        // Each edit reparses count. An empty field counts as "1", and any positive value marks the
        // goods serial as -3691L. Parse errors are printed and leave count unchanged.
        buyCountTv.addTextChangedListener(new OnTextChangeListener() {
            InputFilter[] fts = new InputFilter[]{new InputFilter.LengthFilter(9)};

            @Override
            public void onTextChange(String s) {
                // The 9-character limit is applied only once the first change arrives.
                buyCountTv.setFilters(fts);
                if (s.length() < 1) {
                    s = "1";
                }
                try {
                    count = AmtHelps.strToBigDecimal(s).doubleValue();
                    if (count > 0) {
                        model.getProductModel().setGoodsSn(-3691L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The text above was set before the watcher was attached, so count is taken directly from
        // the model here.
        count = model.getCount();
        nameTv.setText(gm.getGoodsNameMainLanguage());

        //设置商品规格
        if (gm.isHasSpecRelate()) {
            LinearLayoutManager ms = new LinearLayoutManager(getContext());
            ms.setOrientation(LinearLayoutManager.VERTICAL);
            productSpecListView.setLayoutManager(ms);
            adapter = new ProductSpecAdapter();
            adapter.setOnProductSpecListener(this);
            productSpecListView.setAdapter(adapter);
            // Posted with a 100 ms delay so the list has a measured width. Spec items are limited
            // to that width minus 30dp.
            productSpecListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setMaxWidth(productSpecListView.getMeasuredWidth() - ViewHelps.dipToPx(30));
                    adapter.setProductModel(model.getProductModel());
                }
            }, 100);
        }

        // Package products keep their quantity: both step buttons are hidden and the field is
        // disabled.
        if (gm.isPackage()) {//如果是套餐
            addCountTv.setVisibility(View.INVISIBLE);
            removeCountTv.setVisibility(View.INVISIBLE);
            buyCountTv.setEnabled(false);
        }

        // The practice controller works on the same root view and spec list, and each practice
        // change recalculates the total through notifyAmt().
        procticeViewCtrl.init(findViewById(R.id.rootView), productSpecListView, cartIndex, model.getProductModel());
        //设置默认数量
        procticeViewCtrl.setProductCount(count);
        procticeViewCtrl.setOnChangePracitceListener(new ProductPracticeView.OnChangePracitceListener() {
            @Override
            public void onChangePractice() {
                notifyAmt();
            }
        });

        updateTotalAmt();
    }

    @Override
    public void dismiss() {
        // Back, confirm and external dismissals all come through here, so the practice controller
        // is released on every close.
        procticeViewCtrl.release();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils reports as a fast double click are ignored.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.backIv) {
            dismiss();
        } else if (id == R.id.addCountTv) {
            // Adds whatever increment CartHelps returns for this product and current count. The
            // flag is true when an existing cart entry is being edited.
            count += CartHelps.addProductCount(model.getProductModel(), count, cartIndex == -1 ? false : true);
            buyCountTv.setText(StringHelp.formatDoubleCount(count));
            notifyAmt();
        } else if (id == R.id.removeCountTv) {
            // Stops the count going below zero. If the product has less than one unit in the cart,
            // the count also may not drop below the start-sell copies. Example: start 3, count 3,
            // cart 0 gives cur 2 < 3, so a toast shows and count stays 3.
            if ((count - 1) < 0) {
                return;
            }
            final double cur = count - 1.0;
            double cart = ShopCartManager.getInstance().getCountByProductId(model.getProductModel().getGoodsId(), false);
            if (cart < 1 && cur < model.getProductModel().getStartSellCopies()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_start) + StringHelp.formatDoubleCount(model.getProductModel().getStartSellCopies()));
                return;
            }
            count = cur;
            buyCountTv.setText(StringHelp.formatDoubleCount(count));
            notifyAmt();
        } else if (id == R.id.confirmLayout) {
            //加入购物车
            if (count.doubleValue() <= 0) {//商品数量大于0
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0));
                return;
            }
            if (count < model.getProductModel().getStartSellCopies()) {//每次销售数量不能小于起售数量
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_start) + StringHelp.formatDoubleCount(model.getProductModel().getStartSellCopies()));
                return;
            }
            // The price field is written into the model first, so a typed price is used even if
            // its keyboard was never dismissed.
            updateProductAmt();
            confirm();
        } else if (id == R.id.remarkTxtEt || id == R.id.remarkTv) {
            // The chosen remark only replaces the displayed text. It is saved to the model's
            // cashier memo in confirm(), and cancel leaves the text as it was.
            DialogUtils.showRemarkDialog((Activity) this.context, remarkTxtTv.getText().toString(), new SelectRemarkDialog.RemarkListener() {
                @Override
                public void remarkListener(String remark, boolean isUseTotal) {
                    remarkTxtTv.setText(remark);
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    /**
     * Asks CartHelps for the quantity that may be bought, passing the units this entry already
     * holds (0 for a new product). A negative answer aborts without further action here.
     */
    private void confirm() {
        double bCount;
        if(cartIndex<0){
            bCount = CartHelps.isCanBuyCount(model.getProductModel(), count, 0d);
        }else{
            bCount = CartHelps.isCanBuyCount(model.getProductModel(), count, model.getCount());
        }
        if (bCount < 0) {
            return;
        }
        // The 1e-8 tolerance absorbs double rounding. Example: count 5 with bCount 3 gives a
        // difference of 2, so the shortage toast shows and nothing is saved.
        if (count - bCount > 0.00000001) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.inventory_shortage));
            return;
        }

        // Remark and count reach the model only after every check has passed. Then the cart either
        // gains the model or has the entry at cartIndex replaced.
        model.getProductModel().setDishCashierMemo(remarkTxtTv.getText().toString());
        model.setCount(count);
        if (cartIndex == -1) {
            ShopCartManager.getInstance().addProduct(model);
        } else {
            ShopCartManager.getInstance().refreshProduct(cartIndex, model);
        }
        dismiss();
    }

    /**
     * The quantity keyboard is created once and reused. It runs in stock-input mode with a minimum
     * of 0 and no maximum. On dismiss the field is reparsed into count, an empty field reverts to
     * the model's count, and the total is redrawn.
     */
    private void showCountKeyBoard() {
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog((Activity) context);
        }
        keyBoardDialog.changeSceneType(SceneType.NORMAL).setEtCurrentShow(buyCountTv).setEtFirstSelected(true)
                .creat(KeyBoardDialogType.POP_BUBBLE).setTextChangeEnable(false).setTextChangeLinkLifeCycle(false).setBubbleAnchor(buyCountTv)
                .setGravity(Gravity.BOTTOM).setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
            @Override
            public void onClick(KeyBoardDialog keyboardDialog) {
                keyboardDialog.dismissWithAnimation();
            }
        }).setBubbleOffset(ViewHelps.dipToPx(0)).setStockInput(true).setMinNumber("0").setMaxNumber("")
                .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyboardDialog) {
                        //设置界面信息
                        try {
                            String val = buyCountTv.getText().toString();
                            if (TextUtils.isEmpty(val)) {
                                count = model.getCount();
                                buyCountTv.setText(StringHelp.formatDoubleCount(model.getCount()));
                            } else {
                                count = AmtHelps.strToBigDecimal(val).doubleValue();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyAmt();
                    }
                }).show();
        buyCountTv.setFocusable(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v == buyCountTv) {
                showCountKeyBoard();
            } else if (v == priceEt) {
                try {
                    // The price keyboard is built anew on each touch in amount-input mode, and its
                    // dismissal applies the typed price through updateProductAmt(). Any exception
                    // while building it is only printed.
                    new KeyBoardDialog((Activity) context).setEtCurrentShow(priceEt).setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM).setBubbleOffset(ViewHelps.dipToPx(0)).hideSoftInputMethod().setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                @Override
                                public void onClick(KeyBoardDialog keyboardDialog) {
                                    updateProductAmt();
                                }
                            }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 更新商品价格（单位：分）
     * 价格为手动修改
     */
    private void updateProductAmt() {
        // An empty field is treated as 0 and the field is reset to "0". The same value then
        // becomes the temporary, cashier, discount and spec amounts, so the typed price is used as
        // the deal price.
        final String price = priceEt.getText().toString();
        long val = 0;
        if (!TextUtils.isEmpty(price)) {
            val = AmtHelps.strToAmt(price).longValue();
        } else {
            priceEt.setText("0");
        }
        //如果手工修改，则保存临时状态
        model.getProductModel().setTmpPrice(val);
        model.getProductModel().setCashierDisAmt(val);//当前价格为，当前单价
        model.getProductModel().setDiscountPrice(val);//当前价格为，收银员折扣金额,修改后更新
        model.getProductModel().setGoodsSpecsAmt(val);
        // A 100% cashier discount marks the manual price as final rather than as a percentage off.
        model.getProductModel().setCashierDiscount(100.0d);

        updateTotalAmt();
    }

    @Override
    public void onProductSpecSelect(int parentIndex, int index, int childIndex) {
        // The spec is looked up by index and the item by childIndex. Mandatory items ignore taps,
        // and sold-out linked products only show a toast.
        ProductSpecModel sv = model.getProductModel().getSpecList().get(index);
        SpecItemModel specItemModel = sv.getSpecItemList().get(childIndex);
        if (specItemModel.isMust()) {
            return;
        }
        ProductModel gm = specItemModel.productModel;
        if (gm != null && gm.isNotSell()) {
            AppInfoUtils.toast(StringResHelper.getString(R.string.product_sell_out));
            return;
        }

        // Items that carry a package spec list open a ProductSpecDialog. A which value other than
        // 0 means remove. Multi-choice specs toggle the item. Specs with a select count above 1
        // keep a first-in-first-out window, for example [A,B] with count 2 becomes [B,C] when C is
        // picked. Single-choice specs replace the selection.
        if ((specItemModel.getPkgGoodsSpecList() != null) && specItemModel.isCanSelect()) {
            final List<SpecItemModel> selectItems = model.getProductModel().getSelectSpecItems().get(sv.getSpecId());
            ProductSpecDialog productSpecDialog = new ProductSpecDialog(context);
            productSpecDialog.setShowRemove(sv.getMultiChoice() && selectItems.contains(specItemModel));
            productSpecDialog.show();
            productSpecDialog.setModel(gm);
            productSpecDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    boolean remove = which != 0;
                    specItemModel.setPrice(gm.getGoodsSpecsPrice());
                    specItemModel.setDetailDesc(gm.getProductSpecName());
                    if (sv.isMultiChoice()) {
                        if (remove) {
                            selectItems.remove(specItemModel);
                        } else {
                            selectItems.add(specItemModel);
                        }
                    } else {
                        if (sv.getSelectCount() > 1) {//如果是双选择或三选择
                            if (!selectItems.contains(specItemModel)) {
                                if (selectItems.size() >= sv.getSelectCount()) {
                                    selectItems.remove(0);
                                }
                                selectItems.add(specItemModel);
                            }
                        } else if (!selectItems.contains(specItemModel)) {
                            selectItems.clear();
                            selectItems.add(specItemModel);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateTotalAmt();
                }
            });
        } else {
            // Plain items leave the selection to the product model, then the total is
            // recalculated.
            model.getProductModel().specSelect(index, childIndex);
            updateTotalAmt();
        }
    }

    /**
     * 更新商品价格
     * 选择规格后自动更新
     */
    private void updateTotalAmt() {
        // Refreshes the product's UUID using the index ShopCartManager reports for cartIndex and
        // this product, so it follows the current specs.
        model.getProductModel().refreshUUID(ShopCartManager.getInstance().getCartIndex(cartIndex, model.getProductModel()));
        productSpecTv.setText(model.getProductModel().getProductSpecName());
        // The spec amount is the calculator's base amount.
        long amt = model.getProductModel().getGoodsSpecsAmt();
        productAmtCale.setProductAmt(BigDecimal.valueOf(amt));
        model.getProductModel().getGoodsCount();
        // Only on the first run, a cashier-set price or a promotion way of "2" seeds the
        // calculator's discount amount from cashierDisAmt.
        if (firstLoad) {
            firstLoad = false;
            isPromotion = "2".equals(model.getProductModel().getGoodsPromotionWay());
            //是收银员改价，或者是促销
            if (model.getProductModel().isCashierAmt() || isPromotion) {
                productAmtCale.setDiscountAmt(BigDecimal.valueOf(model.getProductModel().getCashierDisAmt()));
            }
        }
        notifyAmt();
    }

    private void notifyAmt() {
        // Keeps the practice controller's count in step before the total is redrawn.
        procticeViewCtrl.setProductCount(count);
        //更新收银台折扣属性
        model.getProductModel().setCashierDiscount(100.0d);
        // Writes the calculator's deal amount back as the cashier amount with a 100% discount, so
        // the model stays consistent with what is shown.
        model.getProductModel().setCashierDisAmt(productAmtCale.getDiscountAmt().longValue());

        XLog.i(TAG + "原价：" + productAmtCale.getProductAmt()
                + " 折扣价：" + productAmtCale.getDiscountAmt()
                + " 百分比：" + productAmtCale.getDiscountPct());

        // The total uses the calculator's discount amount with count, and the practice
        // controller's amount text is appended after it.
        long amt = AmtHelps.goodsTotalAmt(productAmtCale.getDiscountAmt().longValue(), count);
        totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(amt) + procticeViewCtrl.getAmtStr());
    }

    /**
     * Spec changes are handled in onProductSpecSelect, so this callback and onItemClick do
     * nothing.
     */
    @Override
    public void onProductSpecChange() {

    }

    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {
    }
}
