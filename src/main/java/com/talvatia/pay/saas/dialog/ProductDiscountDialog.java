/*
 * Lets a cashier re-price one cart line, either by a percentage or by a new price, and pick a
 * reason before handing the result to an OnProductDiscountListener. Both price fields feed one
 * shared ProductAmtCale, and notifyAmt rewrites the fields, the giving label and the limit message
 * from it after every change. setModel fills the views that onCreate looks up, so it has to be
 * called after the dialog has been created or shown. On confirm, the limit check and an optional
 * verification step run first, then the count and reason are checked. Finally the calculator, the
 * count not covered and the reason go to the listener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnProductDiscountListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.CartAction;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.TitleEditView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements click handling for the buttons and touch handling that opens the custom number
 * keyboards in place of the soft keyboard.
 */
public class ProductDiscountDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    private Context context;
    private CartProductModel model;
    /**
     * Percentage field; its typed text goes to productAmtCale.setDiscountPctStr.
     */
    TitleEditView discountTe;
    /**
     * New-price field, prefixed with the configured money symbol; its typed text goes to
     * productAmtCale.setDiscountAmtStr.
     */
    TitleEditView discountAmtTe;
    ImageView picIv;
    TextView nameTv;
    TextView amtUnitTv;
    TextView discountPriceTv;
    TextView priceTv;
    TextView productNoTv;
    TextView discountInfoTv;
    Spinner reasonSp;
    EditText otherEt;
    /**
     * Shared by the percentage and price fields; onTouch reconfigures it for whichever of the two
     * was touched.
     */
    KeyBoardDialog keyBoardDialog;
    /**
     * Used only for the count field, which needs a 0..count range and whole numbers.
     */
    KeyBoardDialog keyBoardDialogProduct = null;
    /**
     * Holds the list price and the discounted price for this line; getProductAmtCale and the
     * listener receive this same instance.
     */
    ProductAmtCale productAmtCale = new ProductAmtCale();
    /**
     * Whether the line is currently set to free; dishGivingTv flips it, and update sets it to true
     * when ConstHelps reports type 1 for the list and cashier prices.
     */
    private boolean isGiving = false;
    TextView dishGivingTv;
    TitleEditView discountProductNumTe;

    private OnProductDiscountListener onProductDiscountListener;
    private static final String TAG = "ProductDiscountDialog";

    private String startAmt;
    /**
     * Line count copied in setModel; it is the count field's maximum and the base for the count
     * passed on at confirm.
     */
    private double cartProductModelCount = 0;

    /**
     * context must be an Activity, because onCreate casts it to build both keyboards.
     */
    public ProductDiscountDialog(Context context, int themeResId) {
        super(context, R.style.Theme_AppCompat_Light_Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_discount);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        dishGivingTv = (TextView) findViewById(R.id.dishGivingTv);
        dishGivingTv.setOnClickListener(this);
        // Both keyboards are built here, so onTouch can only run after onCreate.
        keyBoardDialog = new KeyBoardDialog((Activity) context);
        keyBoardDialogProduct = new KeyBoardDialog((Activity) context);
        discountProductNumTe = (TitleEditView) findViewById(R.id.discountProductNumTe);
        discountAmtTe = (TitleEditView) findViewById(R.id.discountAmtTe);
        discountTe = (TitleEditView) findViewById(R.id.discountTe);
        picIv = (ImageView) findViewById(R.id.picIv);
        nameTv = (TextView) findViewById(R.id.nameTv);
        amtUnitTv = (TextView) findViewById(R.id.amtUnitTv);
        discountPriceTv = (TextView) findViewById(R.id.discountPriceTv);
        priceTv = (TextView) findViewById(R.id.priceTv);
        productNoTv = (TextView) findViewById(R.id.productNoTv);
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        discountInfoTv = (TextView) findViewById(R.id.discountInfoTv); //文本显示
        discountAmtTe.setSymbolText(SSAppConfig.getLocalConfig().getMoneySymbol());
        // The listeners only react to ACTION_DOWN and do not consume the event (see onTouch).
        discountTe.getEditText().setOnTouchListener(this);
        discountAmtTe.getEditText().setOnTouchListener(this);
        discountProductNumTe.getEditText().setOnTouchListener(this);

        // Each edit pushes the text into the calculator first, then notifyAmt renders the derived
        // values back into both fields.
        discountTe.getEditText().setOnTextChangeListener(new MyEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String charSequence) {
                productAmtCale.setDiscountPctStr(charSequence);
                notifyAmt();
            }
        });
        discountAmtTe.getEditText().setOnTextChangeListener(new MyEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String charSequence) {
                productAmtCale.setDiscountAmtStr(charSequence);
                notifyAmt();
            }
        });
        reasonSp = findViewById(R.id.typeSp);
        otherEt = findViewById(R.id.otherEt);
        // The free-text reason stays hidden until the spinner selects its last entry.
        otherEt.setVisibility(View.GONE);
        KeyboardUtils.hideInput(otherEt, getContext());
        reasonSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last position is treated as the free-text choice; loadDiscountReason appends
                // the other-reason string to a server list when that list lacks it.
                if (position == parent.getCount() - 1) {
                    otherEt.setVisibility(View.VISIBLE);
                    KeyboardUtils.showInput(otherEt, getContext());
                } else {
                    otherEt.setVisibility(View.GONE);
                    KeyboardUtils.hideInput(otherEt, getContext());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Cancelling (back key or outside touch) just dismisses; any exception from dismiss is
        // printed rather than thrown.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The reason list loads asynchronously; until the callback sets an adapter the spinner has
        // none, and confirm returns without doing anything.
        loadDiscountReason();
    }

    /**
     * Loads the picture, name, prices and barcode from model and seeds the calculator; the list
     * price becomes the base and the current cashier price becomes the discounted price.
     */
    private void update() {
        if (model.getProductModel() != null) {
            Glide.with(getContext())
                    .load(model.getProductModel().getGoodsPicTiny())
                    .placeholder(R.mipmap.product_simple_small).dontAnimate().into(picIv);
        }
        // The count field starts at the full line count, so confirming without editing it gives a
        // remaining count of 0.
        discountProductNumTe.getEditText().setText(StringHelp.formatDoubleCount(cartProductModelCount));

        if (ConstHelps.getAmtDisPriceType(model.getGoodsSpecsPrice(), model.getCashierDisAmt()) == 1) {
            isGiving = true;
        }
        nameTv.setText(model.getProductSpecName());
        amtUnitTv.setText(SSAppConfig.getLocalConfig().getMoneySymbol());
        discountPriceTv.setText(StringHelp.formatMoneyFen(model.getCashierDisAmt()));
        priceTv.setText(StringHelp.formatMoneyFen(model.getGoodsSpecsPrice()));
        productAmtCale.setProductAmt(BigDecimal.valueOf(model.getGoodsSpecsPrice()));
        productAmtCale.setDiscountAmt(BigDecimal.valueOf(model.getCashierDisAmt()));
        // The barcode line is shown only when a product model exists and its barcode is non-empty;
        // otherwise the view is cleared.
        if (model.getProductModel() != null && !model.getProductModel().getBarCode().isEmpty()) {
            productNoTv.setText(I18nUtils.getString(R.string.dialogs_bar_code) + model.getProductModel().getBarCode());
        } else {
            productNoTv.setText("");
        }
    }

    /**
     * Re-renders everything derived from productAmtCale: the discounted price, both input fields,
     * the giving label and the limit message.
     */
    private void notifyAmt() {
        Log.d(TAG, "原价：" + productAmtCale.getProductAmt() + " " +
                "折扣价：" + productAmtCale.getDiscountAmt() + " " +
                "百分比：" + productAmtCale.getDiscountPct());
        discountPriceTv.setText(productAmtCale.getDiscountAmtStr());
        discountTe.setText(productAmtCale.getDiscountPctStr());
        discountAmtTe.setText(productAmtCale.getDiscountAmtStr());
        // intValue truncates, so any discounted price below 1 counts as zero here and the label
        // offers to cancel the gift in gray.
        if (productAmtCale.getDiscountAmt().intValue() == 0) {
            dishGivingTv.setText(I18nUtils.getString(R.string.dialogs_cancel_give));
            dishGivingTv.setTextColor(context.getResources().getColor(R.color.gray_60));
        } else {
            dishGivingTv.setText(I18nUtils.getString(R.string.zeng_song));
            dishGivingTv.setTextColor(context.getResources().getColor(R.color.style2_color));
        }
        // Called only to refresh discountInfoTv; the returned flag is ignored here.
        isOutDiscount();
    }

    /**
     * Out of range only when a positive minimum payable amount exists and the discounted price
     * falls below it; for example, minimum 500 with price 300 is out, while minimum 0 is never
     * out.
     */
    private boolean isOutDiscount() {
        boolean isOutDiscount = productAmtCale.getMinPayAmt().longValue() > 0 &&
                productAmtCale.getDiscountAmt().longValue() < productAmtCale.getMinPayAmt().longValue();
        if (isOutDiscount) {
            // Red warning that appends the largest allowed reduction from getMaxDisAmt.
            discountInfoTv.setText(I18nUtils.getString(R.string.chao_chu_zui_da_jian_mian_fan_wei_dgai_bi_ding_dan_zui_da_ke_jian_mian) + StringHelp.formatSymbolMoneyFen(productAmtCale.getMaxDisAmt()));
            discountInfoTv.setTextColor(getContext().getResources().getColor(R.color.red));
        } else {
            // Green line that appends the reduction from getDisAmt.
            discountInfoTv.setText(I18nUtils.getString(R.string.payview_order_free) + StringHelp.formatSymbolMoneyFen(productAmtCale.getDisAmt()));
            discountInfoTv.setTextColor(getContext().getResources().getColor(R.color.green));
        }
        return isOutDiscount;
    }

    public void setOnProductDiscountListener(OnProductDiscountListener onProductDiscountListener) {
        this.onProductDiscountListener = onProductDiscountListener;
    }

    /**
     * update seeds the calculator before notifyAmt reads from it, so the two calls keep this
     * order; cartActionModel must not be null.
     */
    public void setModel(CartProductModel model, CartActionModel cartActionModel) {
        this.model = model;
        cartProductModelCount = model.getCount();
        update();
        notifyAmt();
        // For a free-item action on a line that still has a price, a simulated tap on the giving
        // label sets the price to 0 when isGiving was false. The price and percentage inputs are
        // then hidden, leaving only the count.
        if (CartAction.PRODUCT_FREE.equals(cartActionModel.actionId) && model.getCashierDisAmt() != 0) {
            dishGivingTv.performClick();
            discountAmtTe.setVisibility(View.GONE);
            discountTe.setVisibility(View.GONE);
            discountInfoTv.setVisibility(View.GONE);
            discountProductNumTe.setTitle(FyRes.INSTANCE.getString(R.string.dialogs_free_goods_count));
        } else {
            discountProductNumTe.setTitle(FyRes.INSTANCE.getString(R.string.dialogs_discount_goods_count));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancelBtn) {
            dismiss();
        } else if (v.getId() == R.id.confirmBtn) {
            // A price below the allowed minimum blocks confirm with a toast; the dialog stays
            // open.
            if (isOutDiscount()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_single_out_scale));
                return;
            }
            // A discounted price below 1 (a free item) needs the ProductDiscountZero verification;
            // confirm runs only when it succeeds, so a failure leaves the dialog open.
            if (productAmtCale.getDiscountAmt().longValue() < 1) {
                ActivityManager.getInstance().verifyMenuAction(VerifyAction.ProductDiscountZero, new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean isSuccess, String token, VerifyMenuModel verifyMenuModel) {
                        if (isSuccess) {
                            confirm();
                        }
                    }
                });
            } else {
                confirm();
            }
        } else if (v.getId() == R.id.dishGivingTv) {
            // Writes the value into the price field rather than the calculator: "0" when giving
            // and the formatted list price when not.
            isGiving = !isGiving;
            if (isGiving) {
                discountAmtTe.getEditText().setText("0");
            } else {
                discountAmtTe.getEditText().setText(StringHelp.formatMoneyFen(model.getGoodsSpecsPrice()));
            }
        }
    }

    /**
     * Checks run in this order, and each failure shows a toast or field error and returns without
     * dismissing: empty count, the literal "0", count above the line count, no reason list yet,
     * empty free-text reason.
     */
    private void confirm() {
        String discountProductNum = discountProductNumTe.getEditText().getText().toString();
        if (TextUtils.isEmpty(discountProductNum)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_discount_count));
            return;
        }
        if ("0".equals(discountProductNum)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_discount_count_not0));
            return;
        }
        double num = Double.valueOf(discountProductNum);
        if (num > cartProductModelCount) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_discount_count_big_order));
            return;
        }
        double cartCount = cartProductModelCount;
        // Part of the line's count not covered by the entered count; for example, a line of 5 with
        // 2 entered gives 3.
        double lastNum = cartCount - num;
        if (reasonSp.getAdapter() == null) {
            return;
        }
        // The reason is the text of the selected spinner item, unless the free-text field is
        // visible.
        String remarkReason = reasonSp.getAdapter().getItem(reasonSp.getSelectedItemPosition()).toString();

        if (otherEt.getVisibility() == View.VISIBLE) {
            if (otherEt.getText().length() < 1) {
                // Shows the field's hint as its error text to ask for the missing reason.
                otherEt.setError(otherEt.getHint());
                return;
            } else {
                remarkReason = otherEt.getText().toString();
            }
        }

        // The dialog is dismissed even when no listener is set.
        if (onProductDiscountListener != null) {
            onProductDiscountListener.onProductDisCount(this.model, productAmtCale, lastNum, remarkReason);
        }
        dismiss();
    }

    /**
     * Returns the live calculator, not a copy, so later edits in the dialog change what the caller
     * holds.
     */
    public ProductAmtCale getProductAmtCale() {
        return productAmtCale;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v == discountTe.getEditText()) {
                // The percentage field uses the AMT_DISCOUNT scene, the price field AMT_INPUT.
                keyBoardDialog.setEtCurrentShow(discountTe.getEditText())
                        .setEtFirstSelected(true).changeSceneType(SceneType.AMT_DISCOUNT)
                        .creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM)
                        .setTextChangeEnable(false).setBubbleOffset(ViewHelps.dipToPx(0))
                        .hideSoftInputMethod().show();
            } else if (v == discountAmtTe.getEditText()) {
                keyBoardDialog.setEtCurrentShow(discountAmtTe.getEditText()).setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM)
                        .setTextChangeEnable(false).setBubbleOffset(ViewHelps.dipToPx(0))
                        .hideSoftInputMethod().show();
            } else if (v == discountProductNumTe.getEditText()) {
                // Limits the count to whole numbers from 0 up to the line count.
                keyBoardDialogProduct
                        .setEtCurrentShow(discountProductNumTe.getEditText())
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM)
                        .setMinNumber("0")
                        .setMaxNumber(StringHelp.formatDoubleCount(cartProductModelCount))
                        .setIsDecimalInput(false)
                        .setTextChangeEnable(false).setBubbleOffset(ViewHelps.dipToPx(0))
                        .hideSoftInputMethod().show();
            }
        }
        return false;
    }


    /**
     * Fetches remark list "07" and fills the spinner from the callback.
     */
    private void loadDiscountReason() {

        DataManager.getInstance().getCommonRemarkList("07", new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                List<String> list = new ArrayList<>();
                // On a failed request the list stays empty and the bundled array is used instead.
                if (httpStatus.success) {
                    // Unchecked cast: httpStatus.obj must be an ArrayList of strings on success.
                    list.addAll((ArrayList<String>) httpStatus.obj);
                }
                if (!list.isEmpty()) {
                    // Adds the other-reason entry only when it is missing; an existing copy stays
                    // where the server placed it.
                    if (!list.contains(I18nUtils.getString(R.string.other_reason))) {
                        list.add(I18nUtils.getString(R.string.other_reason));
                    }
                    reasonSp.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.simple_list_item_1,
                            list));
                } else {
                    reasonSp.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.simple_list_item_1,
                            getContext().getResources().getStringArray(R.array.product_discount_ransons)));
                }
            }
        });
    }
}
