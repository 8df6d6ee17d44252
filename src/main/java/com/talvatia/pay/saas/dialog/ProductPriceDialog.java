/*
 * Shows a dialog for editing one product's discounted price and member price, then saves both to
 * the server and to the local product store. After the dialog is created, setModel or setGoodsId
 * fills the views and seeds productAmtCale with the current discounted price. Edits to the
 * discount field go into productAmtCale, and notifyAmt writes the result back to both price fields
 * and to the difference label. Confirm runs checkValue, fetches the full product record, patches
 * its prices and sends the update. On success it writes the new prices into the model and its
 * JSON, saves the model locally and notifies the listener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.TitleEditView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * 弹出修改折后价
 */
public class ProductPriceDialog extends BaseDialog implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "ProductPriceDialog";
    /**
     * Discount price input; its text is the source that productAmtCale reads on every change.
     */
    TitleEditView discountAmtTe;
    /**
     * Member price input; notifyAmt overwrites it with the discount string, so setModel sets it
     * again afterwards.
     */
    TitleEditView memberPriceTe;
    ImageView picIv;
    TextView nameTv;
    TextView amtUnitTv;
    TextView priceTv;
    TextView productNoTv;
    TextView discountPriceTv;
    TextView discountInfoTv;
    /**
     * Custom numeric keyboard shared by both price fields; onTouch points it at whichever field
     * was pressed.
     */
    KeyBoardDialog keyBoardDialog;

    KeyBoardDialog keyBoardDialogProduct = null;
    /**
     * Holds the original and discounted amounts and derives the difference that showDisAmt
     * displays.
     */
    ProductAmtCale productAmtCale = new ProductAmtCale();

    /**
     * Kept so it can be cast to Activity for the keyboards and unwrapped for the zero member price
     * hint dialog, so the dialog must be built from an Activity context.
     */
    private Context context;

    private ProductModel productModel;

    public interface OnProductEditPriceListener {
        void onEditProductPrice(ProductModel productModel);
    }

    public ProductPriceDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ProductPriceDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ProductPriceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_price_layout);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);

        discountAmtTe = findViewById(R.id.discountAmtTe);
        memberPriceTe = findViewById(R.id.memberPriceTe);
        picIv = findViewById(R.id.picIv);
        nameTv = findViewById(R.id.nameTv);
        amtUnitTv = findViewById(R.id.amtUnitTv);
        discountPriceTv = findViewById(R.id.discountPriceTv);
        priceTv = findViewById(R.id.priceTv);
        productNoTv = findViewById(R.id.productNoTv);
        // Strikes through the original price so it reads as replaced by the discounted price
        // beside it.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        discountInfoTv = findViewById(R.id.discountInfoTv);


        discountAmtTe.setSymbolText(SSAppConfig.getLocalConfig().getMoneySymbol());
        // Both fields take touches so onTouch can open the custom keyboard instead of the system
        // one.
        discountAmtTe.getEditText().setOnTouchListener(this);
        memberPriceTe.getEditText().setOnTouchListener(this);

        keyBoardDialog = new KeyBoardDialog((Activity) context)
                .setEtFirstSelected(true)
                .setEtCurrentShow(discountAmtTe.getEditText())
                .changeSceneType(SceneType.AMT_INPUT)
                .setTextChangeEnable(false);

        keyBoardDialogProduct = new KeyBoardDialog((Activity) context);
        // Each keystroke recomputes the amounts and refreshes both fields and the difference
        // label.
        discountAmtTe.getEditText().setOnTextChangeListener(new MyEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String str) {
                productAmtCale.setDiscountAmtStr(str);
                notifyAmt();
            }
        });

        // Cancelling, for example with back or an outside tap, only closes the dialog; nothing is
        // saved and the listener is not called.
        this.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                try {
                    dialogInterface.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs productModel set and the views from onCreate, so it runs only through setModel after
     * the dialog has been shown.
     */
    private void update() {
        GlideHelp.requestManager().load(productModel.getGoodsPicTiny())
                .placeholder(R.mipmap.product_simple_small)
                .dontAnimate().into(picIv);
        nameTv.setText(productModel.getGoodsNameMainLanguage());
        amtUnitTv.setText(SSAppConfig.getLocalConfig().getMoneySymbol());
        discountPriceTv.setText(StringHelp.formatMoneyFen(productModel.getDiscountPrice()));
        priceTv.setText(StringHelp.formatMoneyFen(productModel.getPrice()));
        // Original and discount start equal, so the difference is zero and the info label starts
        // empty until the user edits.
        productAmtCale.setProductAmt(BigDecimal.valueOf(productModel.getDiscountPrice()));
        productAmtCale.setDiscountAmt(BigDecimal.valueOf(productModel.getDiscountPrice()));
        // An empty bar code clears the label rather than leaving stale text from an earlier
        // product.
        if (productModel.getBarCode().length() > 0) {
            productNoTv.setText(I18nUtils.getString(R.string.dialogs_bar_code) + productModel.getBarCode());
        } else {
            productNoTv.setText("");
        }
        // Package products get a disabled member price field.
        if (productModel.isPackage()) {
            memberPriceTe.setEnabled(false);
        }
    }

    /**
     * 同步所有金额
     */
    private void notifyAmt() {
        // Pushes the discount string into both the discount and member fields, so every discount
        // edit also resets the member price to the same value.
        Log.d(TAG, "原价：" + productAmtCale.getProductAmt() + " 折扣价：" + productAmtCale.getDiscountAmt() + " 百分比：" + productAmtCale.getDiscountPct());
        discountAmtTe.setText(productAmtCale.getDiscountAmtStr());
        memberPriceTe.setText(productAmtCale.getDiscountAmtStr());
        showDisAmt();
    }

    /**
     * The sign of getDisAmt picks the message and colour. For example, 300 gives the green message
     * with 300 formatted as money, -300 gives the orange message with the absolute value 300, and
     * 0 clears the text.
     */
    private void showDisAmt() {
        long disAmt = productAmtCale.getDisAmt();
        if (disAmt == 0) {
            discountInfoTv.setText("");
        } else if (disAmt > 0) {
            discountInfoTv.setText(I18nUtils.getString(R.string.bi_yuan_jia_shao_le_b) + StringHelp.formatSymbolMoneyFen(disAmt));
            discountInfoTv.setTextColor(getContext().getResources().getColor(R.color.green));
        } else {
            discountInfoTv.setText(I18nUtils.getString(R.string.bi_yuan_jia_duo_le_b) + StringHelp.formatSymbolMoneyFen(Math.abs(disAmt)));
            discountInfoTv.setTextColor(getContext().getResources().getColor(R.color.orange_hign));
        }
    }

    private OnProductEditPriceListener onProductEditPriceListener;

    public void setOnProductEditPriceListener(OnProductEditPriceListener onProductEditPriceListener) {
        this.onProductEditPriceListener = onProductEditPriceListener;
    }

    /**
     * A null model dismisses the dialog and then throws, so callers must pass a found product.
     * notifyAmt runs before the member price is set because it would otherwise overwrite it.
     */
    public void setModel(ProductModel productModel) {
        if (productModel == null) {
            dismiss();
            throw new RuntimeException(I18nUtils.getString(R.string.shang_pin_xin_xi_wei_kong_i));
        }
        this.productModel = productModel;
        update();
        notifyAmt();
        memberPriceTe.setText(StringHelp.formatMoneyFen(this.productModel.getMemberPrice()));
    }

    /**
     * Looks the product up in the local SQLite store by id; an id with no match takes the null
     * path in setModel.
     */
    public void setGoodsId(long goodsId) {
        setModel(SqliteProductManager.getInstance().findProduct(goodsId));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            // Rapid repeat taps are ignored so only one save request starts.
            if (ClickUtils.isFastDoubleClick()) return;
            saveProductPrice(true);
        }
    }

    /**
     * isFirst is true from the confirm button and false when the user accepts the zero member
     * price hint, which skips that prompt on the second pass.
     */
    private void saveProductPrice(boolean isFirst) {
        if (!checkValue(isFirst)) {
            return;
        }
        //提交数据到网络
        ActivityManager.getInstance().showDialog();
        // Fetches the full product record first so the update can send every other field unchanged
        // along with the two new prices.
        DataManager.getInstance().querySpProductInfo(productModel.getGoodsId(), new OnDataListener<AddProductData>() {
            @Override
            public void callBack(HttpStatus<AddProductData> result) {
                if (result.success) {
                    AddProductData productData = result.obj;
                    if (productData.getGoodsInfo() != null) {
                        // Goods info and cashier info each get the same discounted and member
                        // price, and either block is skipped when it is absent.
                        productData.getGoodsInfo().setDiscountPrice(productAmtCale.getDiscountAmt().longValue());
                        productData.getGoodsInfo().setMemberPrice(StringHelp.yuanFormatFen(memberPriceTe.getEditText().getText().toString()));
                    }
                    if (productData.getCashierInfo() != null) {
                        productData.getCashierInfo().setDiscountPrice(productAmtCale.getDiscountAmt().longValue());
                        productData.getCashierInfo().setMemberPrice(StringHelp.yuanFormatFen(memberPriceTe.getEditText().getText().toString()));
                    }
                    // The loading dialog opened before the fetch is closed here on both outcomes,
                    // or in the fetch's failure branch.
                    DataManager.getInstance().updateProductPrice(productData, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus result) {
                            ActivityManager.getInstance().dismissDialog();
                            if (result.success) {
                                try {
                                    // The local model is refreshed from cashier info. Any
                                    // exception here is only logged, and the success toast and
                                    // confirm still run.
                                    productModel.setDiscountPrice(productData.getCashierInfo().getDiscountPrice());
                                    productModel.setCashierDisAmt(productData.getCashierInfo().getDiscountPrice());
                                    productModel.setMemberPrice(productData.getCashierInfo().getMemberPrice());
                                    JSONObject jsonObject = new JSONObject(productModel.getJson());
                                    jsonObject.put("discountPrice", productModel.getDiscountPrice());
                                    jsonObject.put("memberPrice", productModel.getMemberPrice());
                                    productModel.setJsonNoParse(jsonObject.toString());
                                    SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(productModel);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                AppInfoUtils.toast(I18nUtils.getString(R.string.xiu_gai_shang_pin_jia_ge_cheng_gong_i));
                                // Notifies the listener with the updated model and closes the
                                // dialog.
                                confirm();
                            } else {
                                AppInfoUtils.toast(result.msg);
                            }
                        }
                    });
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(result.msg);
                }
            }
        });
    }

    /**
     * Returns false to stop the save, either after a toast or after opening the hint dialog, which
     * may restart the save itself.
     */
    private boolean checkValue(boolean isFirst) {
        if (TextUtils.isEmpty(discountAmtTe.getEditText().getText())) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_yao_gai_de_jia_ge_i));
            return false;
        }
        if (TextUtils.isEmpty(memberPriceTe.getEditText().getText())) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_hui_yuan_jia_i));
            return false;
        }
        // Converted with yuanFormatFen, the same conversion the save path uses, and compared
        // against the discounted amount. A member price above it is rejected, and one equal to it
        // passes.
        long memberPrice = StringHelp.yuanFormatFen(memberPriceTe.getEditText().getText().toString());
        //会员价不能大于折后价
        if (memberPrice > productAmtCale.getDiscountAmt().longValue()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_jia_bu_neng_da_yu_yuan_jia));
            return false;
        }
        // A zero member price needs explicit confirmation. Accepting reruns
        // saveProductPrice(false), and declining just closes the hint so the user can edit.
        if (isFirst) {
            if (memberPrice == 0L) {
                DialogUtil.INSTANCE.showHintDialog(AppUtils.unwrap(context),
                        I18nUtils.getString(R.string.wen_xin_ti_shi),
                        I18nUtils.getString(R.string.hui_yuan_jia_xiao_fei_ci_shang_pin_shou_ru_wei_lingdque_ren_ji_xu_she_wei_lingyuan_ma_j),
                        I18nUtils.getString(R.string.que_ren_ji_xu),
                        I18nUtils.getString(R.string.fan_hui_xiu_gai),
                        new HintDialog.HintCallBack() {
                            @Override
                            public void callback(HintDialog hintDialog, boolean isOk) {
                                if (isOk) {
                                    ProductPriceDialog.this.saveProductPrice(false);
                                }
                                hintDialog.dismiss();
                            }
                        });
                // Stops this first attempt; if the user confirms, the save continues through the
                // callback instead.
                return false;
            }
        }
        return true;
    }

    /**
     * Reached only after a successful server update, never on cancel.
     */
    private void confirm() {
        if (onProductEditPriceListener != null) {
            onProductEditPriceListener.onEditProductPrice(productModel);
        }
        dismiss();
    }

    public ProductAmtCale getProductAmtCale() {
        return productAmtCale;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN opens the keyboard, so a single tap does not show it once per motion
        // event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v == discountAmtTe.getEditText()) {
                keyBoardDialog.setEtCurrentShow(discountAmtTe.getEditText())
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(ViewHelps.dipToPx(0.0F))
                        .hideSoftInputMethod().show();
            } else if (v == memberPriceTe.getEditText()) {
                String vipPriceStr = memberPriceTe.getEditText().getText().toString();
                // Remembers the value before editing so it can be restored if the keyboard closes
                // with the field empty. For example, clearing 8.00 brings back 8.00, and a field
                // that started empty becomes 0.
                String finalVipPriceStr = TextUtils.isEmpty(vipPriceStr) ? "0" : vipPriceStr;
                keyBoardDialog.setEtCurrentShow(memberPriceTe.getEditText())
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.TOP)
                        .setBubbleOffset(ViewHelps.dipToPx(0.0F))
                        .hideSoftInputMethod().setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog dialog) {
                                if (TextUtils.isEmpty(memberPriceTe.getEditText().getText().toString())) {
                                    memberPriceTe.setText(finalVipPriceStr);//输入为空时恢复原来的值
                                }
                            }
                        }).show();
            }
        }
        // Returning false lets the EditText still handle the touch, such as focus and cursor
        // placement.
        return false;
    }
}
