/*
 * A full-screen dialog for editing one cart line. It shows the product's picture, name, price and
 * quantity, and lets the cashier change the quantity with plus/minus buttons, typing or a custom
 * keyboard, edit the price and attach a remark. On confirm it writes these into the
 * CartProductModel and either adds it to ShopCartManager or refreshes an existing cart entry. The
 * working quantity lives in the count field, shared by the buttons, the text watcher, the keyboard
 * and confirm, and notifyAmt pushes it to the practice controller. setModel needs the views bound
 * in onCreate, and the show listener reads the model, so the model must be set before the dialog
 * is shown.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ProductPracticeView;
import com.talvatia.pay.saas.views.ctrlview.pay.ProductProcticeViewCtrl;
import com.talvatia.pay.translate.I18nUtils;

public class TimeProductDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "TimeProductDialog";
    private CartProductModel model;
    KeyBoardDialog keyBoardDialog = null;
    Context context;
    TextView addCountTv;
    EditText remarkTxtEt;
    TextView removeCountTv;
    EditText countEt;
    /**
     * Working quantity. It is copied into the model only when confirm succeeds, so cancelling
     * leaves the cart line untouched.
     */
    double count = 0;

    private EditText priceEt;

    TextView priceTitleTv;

    /**
     * -1 means confirm adds the model as a new cart line. Any other value is the position of the
     * existing line that confirm refreshes.
     */
    private int cartIndex = -1;
    private boolean isDeskProject = false;

    /**
     * This constructor leaves cartIndex at -1, so confirm always takes the add-new-line path.
     */
    protected TimeProductDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    ProductProcticeViewCtrl procticeViewCtrl = new ProductProcticeViewCtrl();

    public TimeProductDialog(Context context, int index) {
        this(context, index, R.style.fullDialog);
    }

    TextView nameTv;

    ImageView picIv;

    /**
     * The context is later cast to Activity for the keyboard and remark dialogs, so callers must
     * pass an Activity.
     */
    public TimeProductDialog(Context context, int index, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.cartIndex = index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before setModel runs, because update uses it to decide whether weighed goods
        // show a weighing label.
        this.isDeskProject = LoginCtrl.getInstance().getUserModel().isDeskBusi();
        setContentView(R.layout.dialog_free_product);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.remarkIv).setOnClickListener(this);
        findViewById(R.id.remarkTxtEt).setOnClickListener(this);
        priceTitleTv = findViewById(R.id.priceTitleTv);
        // The title is the translated price label followed by the currency symbol and a closing
        // parenthesis.
        priceTitleTv.setText(I18nUtils.getString(R.string.jia_ge_5) + LoginCtrl.getInstance().getMoneySymbol() + ")");
        picIv = findViewById(R.id.picIv);
        nameTv = findViewById(R.id.nameTv);
        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        countEt = findViewById(R.id.countEt);
        priceEt = findViewById(R.id.priceEt);
        remarkTxtEt = findViewById(R.id.remarkTxtEt);
        // These touch listeners route presses to onTouch, which opens the custom numeric keyboard.
        priceEt.setOnTouchListener(this);
        countEt.setOnTouchListener(this);
        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.hideInput(countEt, getContext());
                // Prefills the remark from the product's cashier memo each time the dialog is
                // shown.
                remarkTxtEt.setText(model.getProductModel().getDishCashierMemo());
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Dismissing explicitly on cancel runs the overridden dismiss, which releases the
                // practice controller and hides input.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void update() {
        Glide.with(getContext()).load(model.getProductModel().getGoodsPicTiny()).placeholder(R.mipmap.product_simple_small).dontAnimate().into(picIv);
        // The stored cashier amount is formatted by formatMoneyFen for display.
        priceEt.setText(StringHelp.formatMoneyFen(model.getProductModel().getCashierDisAmt()));
        // A numeric count is shown unless all three hold: the goods are weighed, the goods serial
        // is not -3691, and the account is a desk account. For example, weighed goods with serial
        // 5 on a desk account get the weighing label and no plus/minus buttons; the same goods on
        // a non-desk account show the count.
        if (!model.getProductModel().isWeighGoods() || model.getProductModel().getGoodsSn() == -3691 || !isDeskProject) {
            countEt.setText(StringHelp.formatDoubleCount(model.getCount()));
        } else {
            removeCountTv.setVisibility(View.GONE);
            addCountTv.setVisibility(View.GONE);
            countEt.setText(I18nUtils.getString(R.string.cheng_zhong));//称重
        }
        // The watcher is added after the initial setText, so filling the field above does not fire
        // it.
        countEt.addTextChangedListener(new OnTextChangeListener() {
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(9)};

            @Override
            public void onTextChange(String editable) {
                countEt.setFilters(filters);
                // An emptied field is treated as "1". If parsing fails, the previous count is kept
                // and the amounts are still refreshed.
                String count = editable.length() < 1 ? "1" : editable;
                try {
                    TimeProductDialog.this.count = AmtHelps.strToBigDecimal(count).doubleValue();
                    if (TimeProductDialog.this.count > 0) {
                        // Any positive typed count sets the serial to -3691, so a later update
                        // takes the numeric-count branch.
                        TimeProductDialog.this.model.getProductModel().setGoodsSn(-3691);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                notifyAmt();
            }
        });
        this.count = model.getCount();
        nameTv.setText(model.getProductModel().getGoodsNameMainLanguage());

        // Package products keep their quantity fixed: the buttons are hidden and the field is
        // disabled.
        if (this.model.getProductModel().isPackage()) {
            addCountTv.setVisibility(View.GONE);
            removeCountTv.setVisibility(View.GONE);
            countEt.setEnabled(false);
        }
        // The practice controller is bound to this product and cart index. It is told the count so
        // it can compute amounts, and it calls back whenever the practice selection changes.
        procticeViewCtrl.init(findViewById(R.id.rootView), null, cartIndex, this.model.getProductModel());
        procticeViewCtrl.setProductCount(this.model.getCount());
        procticeViewCtrl.setOnChangePracitceListener(new ProductPracticeView.OnChangePracitceListener() {
            @Override public void onChangePractice() {
                notifyAmt();
            }
        });
    }

    public void setModel(CartProductModel model) {
        this.model = model;
        this.update();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            this.dismiss();
        } else if (i == R.id.confirmBtn) {
            // Confirm rejects non-positive counts.
            if (this.count <= 0) {
                AppInfoUtils.toast(getContext().getString(R.string.add_count_error_zero));
                return;
            }
            // The minimum start quantity applies only when the product is not already in the cart.
            // For example, with a minimum of 3 and a count of 2, confirm is refused for a new
            // product but allowed if the product is already in the cart.
            if (this.count < this.model.getProductModel().getStartSellCopies() && !ShopCartManager.getInstance().hasThisProduct(this.model.getProductModel().getId())) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_start) + StringHelp.formatDoubleCount(this.model.getProductModel().getStartSellCopies()));
                return;
            }
            // Prices are written before confirm checks stock, so they stay on the model even if
            // confirm refuses.
            updateProductAmt();
            confirm();
        } else if (i == R.id.addCountTv) {
            // Unless overselling is allowed, plus stops at the stock level. For example, with
            // stock 5 and count 5, a toast is shown instead of incrementing.
            if (!this.model.getProductModel().isOverSold() && this.count >= this.model.getProductModel().getGoodsCount()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shu_liang_da_dao_zui_da_ku_cun_le));
                return;
            }
            this.count += 1;
            this.countEt.setText(StringHelp.formatDoubleCount(this.count));
            notifyAmt();
        } else if (i == R.id.removeCountTv) {
            // Minus clamps at zero, so 0.5 minus 1 becomes 0. Setting the text also fires the
            // watcher, which re-parses it.
            this.count -= 1;
            if (this.count < 0) {
                this.count = 0;
            }
            this.countEt.setText(StringHelp.formatDoubleCount(this.count));
            notifyAmt();
        } else if (i == R.id.remarkIv || i == R.id.remarkTxtEt) {
            // The remark dialog is prefilled with the current remark. Its result only updates the
            // field; confirm copies it into the product.
            DialogUtils.showRemarkDialog((Activity) this.context, this.remarkTxtEt.getText().toString(), new SelectRemarkDialog.RemarkListener() {
                //备注
                @Override
                public void remarkListener(String editText, boolean isGetMerchantRemark) {
                    remarkTxtEt.setText(editText);
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    /**
     * 数量变更，需要通知更新金额及其他计算
     */
    private void notifyAmt() {
        procticeViewCtrl.setProductCount(this.count);
    }

    @Override
    public void dismiss() {
        procticeViewCtrl.release();
        KeyboardUtils.hideInput(priceEt, getContext());
        super.dismiss();
    }

    private void confirm() {
        // Total quantity already in the cart for this goods id, used by the stock checks below.
        double countByProductId = ShopCartManager.getInstance().getCountByProductId(this.model.getProductModel().getGoodsId());
        // The memo is stored before the stock check, so it persists even when confirm refuses.
        this.model.getProductModel().setDishCashierMemo(remarkTxtEt.getText().toString());
        if (cartIndex == -1) {
            // For a new line, the cart total plus the new count must fit in stock: stock 10, cart
            // 8, count 3 gives 11 and is refused.
            if (!this.model.getProductModel().isOverSold() && this.model.getProductModel().isTakeSelf() && this.count + countByProductId > this.model.getProductModel().getGoodsCount()) {
                AppInfoUtils.toast(context.getString(R.string.inventory_shortage));
                return;
            } else {
                TimeProductDialog.this.model.setCount(TimeProductDialog.this.count);
                ShopCartManager.getInstance().addProduct(TimeProductDialog.this.model);
            }
        } else {
            // For an edited line, the line's own old count is subtracted first: old 2, new 4, cart
            // 8, stock 10 gives 10, which is accepted.
            if (!this.model.getProductModel().isOverSold() && this.model.getProductModel().isTakeSelf() && this.count - this.model.getCount() + countByProductId > this.model.getProductModel().getGoodsCount()) {
                AppInfoUtils.toast(context.getString(R.string.inventory_shortage));
                return;
            } else {
                TimeProductDialog.this.model.setCount(TimeProductDialog.this.count);
                ShopCartManager.getInstance().refreshProduct(cartIndex, TimeProductDialog.this.model);
            }
        }
        // The dialog closes only after a successful add or refresh.
        this.dismiss();
    }

    /**
     * 特殊商品金额操作
     */
    private void updateProductAmt() {
        String priceStr = this.priceEt.getText().toString();
        long amt = 0;
        // An empty price field becomes an amount of 0.
        if (!TextUtils.isEmpty(priceStr)) {
            amt = AmtHelps.strToAmt(priceStr).longValue();
        }
        // The same parsed amount goes into the cashier amount, the discount price and the specs
        // amount so that all three agree.
        this.model.getProductModel().setCashierDisAmt(amt);
        this.model.getProductModel().setDiscountPrice(amt);
        this.model.getProductModel().setGoodsSpecsAmt(amt);
        this.model.getProductModel().setCashierDiscount(100);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the press-down event opens a keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v == this.countEt) {
                // The count keyboard is created once and reused. The price keyboard below is built
                // anew on every press.
                if (keyBoardDialog == null)
                    keyBoardDialog = new KeyBoardDialog((Activity) this.context);
                countEt.setFocusable(true);
                keyBoardDialog.changeSceneType(SceneType.NORMAL)
                        .setEtCurrentShow(countEt)
                        .setEtFirstSelected(true)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(DisplayUtil.dp2px(0))
                        .setStockInput(true)
                        .setMinNumber("0").setMaxNumber("")
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog keyBoardDialog) {
                                try {
                                    String countStr = countEt.getText().toString();
                                    // If the field is left empty when the keyboard closes, both
                                    // the field and count are restored to the model's quantity.
                                    if (TextUtils.isEmpty(countStr)) {
                                        count = model.getCount();
                                        countEt.setText(StringHelp.formatDoubleCount(model.getCount()));
                                        return;
                                    }
                                    count = AmtHelps.strToBigDecimal(countStr).doubleValue();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
            } else if (v == priceEt) {
                try {
                    new KeyBoardDialog((Activity) context).setEtCurrentShow(priceEt).setEtFirstSelected(true).changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM).setBubbleOffset(DisplayUtil.dp2px(0)).hideSoftInputMethod().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Returning false lets the EditText handle the touch as well, so it still gains focus and
        // its cursor.
        return false;
    }

}
