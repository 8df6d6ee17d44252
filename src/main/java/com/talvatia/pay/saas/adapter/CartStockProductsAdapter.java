/*
 * Binds the rows of a stock cart list, picking one row layout and holder type from the scene code
 * given at construction. CHECK_PRODUCT_SCENES, REPORTED_LOSS_OF_GOODS and SELL_OUT get a read-only
 * counting row. STOCK_SCENES, SHIFT_PRODUCT, RETURN_PRODUCT and BOOK_PRODUCT get editable quantity
 * and price rows. Edits made through the shared pop-up KeyBoardDialog or the unit chooser are
 * written into the row's CartProductModel and ProductModel, then reported with
 * ShopCartManager.notifyChange and notifyUpdateUI. That refresh posts an EventBus message, except
 * in the check scene, and rebinds every row, so prices, counts and subtotals are always redrawn
 * from the models. Deleting a row and choosing a date are passed to the caller's
 * StockItemOpertaListener.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.BookStockConfrimActivity;
import com.talvatia.pay.saas.activity.stock.StockInConfrimActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.dialog.ChooseListDialog;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * One adapter instance serves exactly one scene. The fields below are shared by every holder it
 * creates: the keyboard, the permission and login flags, and the flash id.
 */
public class CartStockProductsAdapter extends BaseAdapter {
    /**
     * Must be an Activity: the constructor and the price keyboard path cast it to Activity to
     * build KeyBoardDialog, and it also parents each ChooseListDialog.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The caller's list, stored by reference. getCount treats null as empty, so ListView asks for
     * rows only once a list has been set.
     */
    List<CartProductModel> dataList;
    private DatePickerDialog dialog;
    /**
     * Single keyboard shared by every row. Each touch handler reconfigures it before showing it,
     * and a tap while it is shown only closes it, so two fields are never edited at once.
     */
    private KeyBoardDialog keyBoardDialog=null;
    private int selectIndex = -1;
    private boolean isStoreLogin = false;//当前门店是否是仓库，true 是仓库
    /**
     * Only ReturnStockHolder reads this. While it is true, the return price is fixed and the unit
     * chooser is hidden. The holder constructor reads it once, so setReutrnStore must run before
     * rows are first inflated if the enabled state of the price field is to match.
     */
    private boolean isReutrnStore = true;
    /**
     * Permission result evaluated once when the adapter is created. When it is false, price rows
     * are GONE, the price prefix is dropped from the info text and subtotals are blank.
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    /**
     * Receives delete and date taps from every holder type. When it is unset, those taps do
     * nothing.
     */
    private StockItemOpertaListener listener;

    /**
     * Goods id of the product just changed. CheckStockHolder flashes the matching row and then
     * resets this to 0, so one refresh produces at most one flash.
     */
    long changeId = 0;

    /**
     * Fixed for the adapter's lifetime. getView uses it to choose the holder class, and the
     * holders use it to decide which fields are editable.
     */
    private int scenesType;//6 单品盘点，9 门店入库开单，13 门店调出，14 退货单

    public void setReutrnStore(boolean reutrnStore) {
        isReutrnStore = reutrnStore;
    }

    /**
     * The store-house flag is read from the logged-in user once here, so an existing adapter keeps
     * the value it had at creation.
     */
    public CartStockProductsAdapter(Context mContext,int type) {
        this.mContext = mContext;
        isStoreLogin = LoginCtrl.getInstance().getUserModel().isStoreHouse();
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        keyBoardDialog=new KeyBoardDialog((Activity) mContext);
        scenesType = type;
    }

    /**
     * Replaces the list reference and rebinds. Unlike notifyUpdateUI, it posts no EventBus
     * message.
     */
    public void setDataList(List<CartProductModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setDateSelectListener(StockItemOpertaListener listener) {
        this.listener = listener;
    }

    /**
     * Passes 0, the same value CheckStockHolder writes back after a flash, so no row flashes.
     */
    public void notifyUpdateUI() {
        notifyUpdateUI(0);
    }

    /**
     * Common refresh after any row edit. It records the flash id, notifies listeners outside the
     * adapter, then rebinds all visible rows so each holder rereads its models.
     */
    public void notifyUpdateUI(long changeId) {
        this.changeId = changeId;
        // The check scene skips the EventBus post, so only the list itself is redrawn there.
        if (scenesType != AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES){
            EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_STOCK_PRODUCT));
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        // The model is fetched first so it can be given to either a new holder or a recycled one.
        CartProductModel model = dataList.get(index);
        StockCartHolder holder = null;
        // scenesType never changes, so a recycled convertView always carries a holder of the class
        // this switch would create.
        if (convertView == null) {
            // scenesType must be one of the cases below for a holder to be obtained.
            switch (scenesType){
                case AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES:
                case AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS:
                case AppConst.ShopCartScenes.SELL_OUT:
                    // Three scenes share the counting layout and its holder.
                    convertView = inflater.inflate(R.layout.item_check_product, null);
                    holder = new CheckStockHolder(convertView);
                    break;
                case AppConst.ShopCartScenes.STOCK_SCENES:
                case AppConst.ShopCartScenes.SHIFT_PRODUCT:
                    // InStockHolder enables price entry, the date field and the price check only
                    // when scenesType is STOCK_SCENES. SHIFT_PRODUCT rows get quantity and unit
                    // editing only.
                    convertView = inflater.inflate(R.layout.item_layout_cart_stock, null);
                    holder = new InStockHolder(convertView);
                    break;

                // RETURN_PRODUCT and BOOK_PRODUCT reuse the stock layout but bind it with their
                // own holder rules.
                case AppConst.ShopCartScenes.RETURN_PRODUCT:
                    convertView = inflater.inflate(R.layout.item_layout_cart_stock, null);
                    holder = new ReturnStockHolder(convertView);
                    break;
                case AppConst.ShopCartScenes.BOOK_PRODUCT:
                    convertView = inflater.inflate(R.layout.item_layout_cart_stock, null);
                    holder = new BookStockHolder(convertView);
                    break;

            }

        } else {
            // The holder constructor stored itself as the row's tag.
            holder = (StockCartHolder) convertView.getTag();
        }
        // index and model are refreshed on every bind. Click handlers read index when they fire,
        // so a recycled row reports its current position.
        holder.index = index;
        holder.model = model;
        holder.update();
        return convertView;
    }

    /**
     * Uses RecyclerView.ViewHolder only as a view cache inside a BaseAdapter. The holder tags its
     * own root view, and subclasses override update to bind their fields.
     */
    protected abstract class StockCartHolder extends RecyclerView.ViewHolder {
        TextView productNameTv;
        int index;
        CartProductModel model;

        public StockCartHolder(View view) {
            super(view);
            view.setTag(this);
            productNameTv = (TextView) view.findViewById(R.id.productNameTv);
        }

        /**
         * Rereads the model from dataList at index, so the list, not the value set by getView,
         * decides what is shown. Subclasses call this first and then use model.
         */
        public void update() {
            model = dataList.get(index);
            if (index < dataList.size()) {
                model = dataList.get(index);
                productNameTv.setText(model.getProductModel().getGoodsName());
            }
        }
    }

    /**
     * Counting row. It shows the counted quantity and an optional display text. When the counted
     * quantity differs from system stock, it also shows the system stock struck through.
     */
    protected class CheckStockHolder extends StockCartHolder {

        /**
         * Checkbox used only as a brief visual flash for the row just changed.
         */
        CheckBox view;

        private TextView barcodeTv;
        private TextView checkCountTv;
        private TextView stockCountTv;

        public CheckStockHolder(View view) {
            super(view);
            this.view = (CheckBox) view.findViewById(R.id.selectIv);
            barcodeTv = (TextView) view.findViewById(R.id.barcodeTv);
            checkCountTv = (TextView) view.findViewById(R.id.checkCountTv);
            stockCountTv = (TextView) view.findViewById(R.id.stockCountTv);
        }

        @Override
        public void update() {
            super.update();
            final ProductModel productModel = model.getProductModel();

            productNameTv.setText(productModel.getGoodsName());

            // The row whose goods id equals changeId shows checked for 200 ms. changeId is cleared
            // first, so a later bind of that row, or of another row with the same id, does not
            // flash again.
            if (changeId == productModel.getGoodsId()) {
                changeId = 0;
                view.setChecked(true);
                // The uncheck is posted on the count view and runs on the UI thread after the
                // delay.
                checkCountTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setChecked(false);
                    }
                },200);

            } else {
                view.setChecked(false);
            }

            // Null and empty text both hide the line, because TextUtils.isEmpty covers both.
            String txt = productModel.getCheckStockDisplayTxt();
            if (TextUtils.isEmpty(txt)) {
                barcodeTv.setVisibility(View.GONE);
            } else {
                barcodeTv.setVisibility(View.VISIBLE);
                barcodeTv.setText(txt);
            }
            // The counted quantity comes from the cart model, not from the product's stock.
            checkCountTv.setText(StringHelp.formatDoubleCount(model.getCount()));

            // Example: system stock 10 and counted 8 shows the struck-through 10. A count of 10
            // hides it with INVISIBLE, which keeps its space in the layout. Products flagged
            // isNoMainSpcProduct never show it. The doubles are compared exactly.
            if (productModel.getGoodsCount() != model.getCount() && !productModel.isNoMainSpcProduct()) {
                stockCountTv.setVisibility(View.VISIBLE);
                stockCountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                stockCountTv.setText(I18nUtils.getString(R.string.dialogs_store_m) + StringHelp.formatDoubleCount(productModel.getGoodsCount()));
            } else {
                stockCountTv.setVisibility(View.INVISIBLE);
            }
        }


    }

    /**
     * Editable row for STOCK_SCENES and SHIFT_PRODUCT. Quantity is entered through the keyboard.
     * Price and date are editable only in STOCK_SCENES. A unit chooser appears when the product
     * has a purchase unit.
     */
    protected class InStockHolder extends StockCartHolder {


        private TextView productTxtTv;
        private EditText inStockEt;
        private EditText inPriceEt;
        private EditItemView inStockUntiTe;

        private TextView indexTv;
        private TextView totalAmtTv;
        private EditItemView inStockDateEi;
        private TextView stockLimitTv;
        private ImageView deleteIv;
        private View priceRl;
        /**
         * Product of the current bind, refreshed in update. The touch listener and handleUnit act
         * on it.
         */
        private ProductModel pm;

        public InStockHolder(View view) {
            super(view);
            productTxtTv = (TextView) view.findViewById(R.id.productTxtTv);
            inStockEt = (EditText) view.findViewById(R.id.inStockEt);
            inPriceEt = (EditText) view.findViewById(R.id.inPriceEt);
            inStockUntiTe = (EditItemView) view.findViewById(R.id.inStockUntiTe);
            indexTv = (TextView) view.findViewById(R.id.indexTv);
            totalAmtTv = (TextView) view.findViewById(R.id.totalAmtTv);
            inStockDateEi = (EditItemView) view.findViewById(R.id.inStockDateEi);
            stockLimitTv = (TextView) view.findViewById(R.id.stockLimitTv);
            deleteIv = (ImageView) view.findViewById(R.id.deleteIv);
            priceRl = view.findViewById(R.id.priceRl);
            // Initial enabled state only. In STOCK_SCENES, update sets it again on every bind
            // according to the verify menu.
            inPriceEt.setEnabled(scenesType == AppConst.ShopCartScenes.STOCK_SCENES);
        }

        @Override
        public void update() {
            super.update();
            pm = model.getProductModel();
            // Shown position is 1-based: list index 0 displays "1".
            indexTv.setText((index + 1) + "");
            priceRl.setVisibility(showPrice ? View.VISIBLE : View.GONE);

            // The chooser always offers two entries in fixed order: the stock unit first and the
            // purchase unit second. Each entry is keyed by display name and valued by unit code.
            if (pm.hasGoodsPurchaseUnit()) {
                // 商品存在进货单位
                inStockUntiTe.getIconIv().setVisibility(View.VISIBLE);
                final List<KeyValueModel> units = new ArrayList<>();
                KeyValueModel tmpUnitkv = new KeyValueModel();
                KeyValueModel purchaseUnitkv = new KeyValueModel();
                tmpUnitkv.setKeyAndValue(StringHelp.getUnitName(pm.getStockUnit()), pm.getStockUnit());
                purchaseUnitkv.setKeyAndValue(StringHelp.getUnitName(pm.getGoodsPurchaseUnit()), pm.getGoodsPurchaseUnit());
                units.add(tmpUnitkv);
                units.add(purchaseUnitkv);

                inStockUntiTe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseListDialog dialog = new ChooseListDialog(mContext);
                        dialog.setPositiveButton(I18nUtils.getString(R.string.confirm));
                        dialog.setListener(new ChooseListDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, List chooses) {
                                // Only a confirmed, non-empty choice is applied, and only its
                                // first item is used. Otherwise the dialog is left as is.
                                if (confirm) {
                                    dialog.dismiss();
                                    if (!chooses.isEmpty()) {
                                        KeyValueModel selectKV = (KeyValueModel) chooses.get(0);
                                        handleUnit(selectKV);
                                    }
                                }
                            }
                        });
                        // Only the dialog title depends on the scene. The choices are the same for
                        // both.
                        dialog.setTitle(I18nUtils.getString(scenesType == AppConst.ShopCartScenes.SHIFT_PRODUCT ? R.string.xuan_ze_diao_huo_dan_wei : R.string.xuan_ze_jin_huo_dan_wei));
                        dialog.setChooseList(units);
                        dialog.show();
                    }
                });
            } else {
                inStockUntiTe.getIconIv().setVisibility(View.GONE);
                inStockUntiTe.setOnClickListener(null);
            }

            // Builds the price, "/", and the unit name, followed by the stock text and count
            // closed with ")". With showPrice false, only the stock part remains. For
            // isNoMainSpcProduct, only the price part remains.
            StringBuffer priceStr = new StringBuffer();
            String price = StringHelp.formatSymbolMoneyFen(pm.getTmpStockPrice(isStoreLogin, scenesType));
            if (showPrice) {
                priceStr.append(price).append("/").append(StringHelp.getUnitName(pm.getTmpUnit()));
            }

            if (!pm.isNoMainSpcProduct()) {
                priceStr.append(I18nUtils.getString(R.string.ku_cun_b_1) + StringHelp.formatDoubleCount(pm.getGoodsCount())).append(")");
            }
            productTxtTv.setText(priceStr);

            // INVISIBLE rather than GONE, so rows keep the same height whether or not a limit
            // exists.
            if (pm.hasStockLimit()) {
                stockLimitTv.setVisibility(View.VISIBLE);
                stockLimitTv.setText(I18nUtils.getString(R.string.shang_xian_ku_cun_b) + StringHelp.formatDoubleCount(pm.getStockLimit()));
            } else {
                stockLimitTv.setVisibility(View.INVISIBLE);
            }

            inStockUntiTe.setContentText(StringHelp.getUnitName(pm.getTmpUnit()));

            // The text shows the formatted price, while the tag keeps the raw double. handleUnit
            // converts from the tag, not from what was typed.
            inPriceEt.setText(StringHelp.formatMoneyFen(pm.getTmpStockPrice(isStoreLogin, scenesType)));
            inPriceEt.setTag(pm.getTmpStockPrice(isStoreLogin, scenesType));
            inStockEt.setText(StringHelp.formatDoubleCount(Double.valueOf(model.getCount())));

            //小计金额
            BigDecimal subtotalAmt = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(pm.getTmpStockPrice(isStoreLogin, scenesType)),model.getCount());
            // Subtotal is price × count, computed in BigDecimal by AmtHelps. For example, 2.50 × 4
            // gives 10.00. It is blank when prices are hidden.
            totalAmtTv.setText(showPrice ? I18nUtils.getString(R.string.xiao_ji_b) + StringHelp.formatSymbolMoneyFen(subtotalAmt.doubleValue()) : "");
            // Quantity entry goes through the shared keyboard in both scenes this holder serves.
            inStockEt.setOnTouchListener(onTouchListener);
            // Price editing and the date field exist only in STOCK_SCENES.
            if (scenesType == AppConst.ShopCartScenes.STOCK_SCENES) {


                // If the IN_STOCK_NOT_CHANGE_PRICE action exists and requires shop confirmation,
                // the price is locked for this bind. Otherwise the field is enabled and opens the
                // keyboard on touch.
                VerifyMenuModel menuModel = ActivityManager.getInstance().getVerifyAction(VerifyAction.IN_STOCK_NOT_CHANGE_PRICE);
                if (menuModel != null && menuModel.isShopConfirm()){
                    inPriceEt.setEnabled(false);
                }else {
                    inPriceEt.setEnabled(true);
                    inPriceEt.setOnTouchListener(onTouchListener);
                }

                // The date field appears only for products with a shelf life. The listener
                // receives the cart model, and this row shows model.getInStockDate on each bind.
                if (pm.hasShelfLife()) {
                    inStockDateEi.setVisibility(View.VISIBLE);
                    inStockDateEi.setContentText(model.getInStockDate());
                    inStockDateEi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null)
                                listener.selectDate(model);
                        }
                    });
                } else {
                    inStockDateEi.setOnClickListener(null);
                    inStockDateEi.setVisibility(View.GONE);
                }
            }else {
                // SHIFT_PRODUCT rows never show the date field.
                inStockDateEi.setVisibility(View.GONE);
            }

            // The handler reads the holder's index when clicked, so it reports the row's position
            // from its latest bind.
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.deleteItem(index);
                }
            });
        }

        /**
         * Converts the bound price to the chosen unit and stores the new unit and price on the
         * product. Example with convert scale 12: a tag price of 24.00 becomes 24.00 / 12 = 2.00
         * when isGoodsPurchaseTypeIsStockUint is true for the choice. Otherwise 2.00 becomes 2.00
         * × 12 = 24.00.
         */
        private void handleUnit(KeyValueModel selectKV) {

            // The label is set before the early return, so it matches the choice even when the
            // unit does not change.
            inStockUntiTe.setContentText(selectKV.key);
            String unitValue = (String) selectKV.value;
            // Choosing the unit already in effect changes nothing else, which avoids converting
            // the price twice.
            if (unitValue.equals(pm.getTmpUnit())) {
                return;
            }
            double newPrice = 0;
            if (pm.isGoodsPurchaseTypeIsStockUint(unitValue)) {
                //大转小
                newPrice = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf((double) (inPriceEt.getTag())), BigDecimal.valueOf(pm.getGoodsConvertScale())).doubleValue();
            } else {
                //小转大
                newPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf((double) (inPriceEt.getTag())),pm.getGoodsConvertScale()).doubleValue();
            }
            pm.setTmpUnit(unitValue);
            pm.setTmpStockPrice(newPrice);
            // With a stock limit, the count resets to 0, so the quantity has to be entered again
            // in the new unit.
            if (pm.hasStockLimit()) {
                model.setCount(0);
            }
            // The cart manager is told first, then the rebind makes every row read the new unit
            // and price.
            ShopCartManager.getInstance().notifyChange(pm);
            notifyUpdateUI();
        }

        /**
         * One listener per holder, shared by its quantity and price fields and told apart by view
         * id. Only ACTION_UP is handled; every other action returns false and goes on to the
         * EditText's own handling.
         */
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap while the keyboard is up only closes it and lets the touch pass
                    // through, so opening a field needs another tap.
                    if (keyBoardDialog!=null&&keyBoardDialog.isShown()){
                        keyBoardDialog.dismissWithAnimation();
                        return false;
                    }
                    final int id = view.getId();
                    if (id == R.id.inStockEt) {
                        // The upper bound for the entered quantity comes from the product for this
                        // scene. A bound of zero or less blocks entry with a toast and consumes
                        // the touch.
                        double stockNum = pm.getCanInStockNum(scenesType,true);
                        if (stockNum <= 0) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
                            return true;
                        }
                        inStockEt.setFocusable(true);
                        // The keyboard is fully reconfigured on every open, because the same
                        // instance serves price entry with other settings. Entry is limited to the
                        // range 0 to stockNum.
                        keyBoardDialog.changeSceneType(SceneType.NORMAL)
                                .setEtCurrentShow(inStockEt)
                                .setEtFirstSelected(true)
                                .setIsDecimalInput(true)
                                .setMaxNumber(StringHelp.formatDoubleCount(stockNum))
                                .creat(KeyBoardDialogType.POP_BUBBLE)
                                .setGravity(Gravity.BOTTOM)
                                .setBubbleOffset(ViewHelps.dipToPx(0))
                                .setMinNumber("0")
                                .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                    @Override
                                    public void onClick(KeyBoardDialog keyBoardDialog) {
                                        // Read when the keyboard closes. An unchanged count
                                        // returns early, which skips the cart notification, the
                                        // EventBus post and the rebind.
                                        double count = AmtHelps.strToBigDecimal(inStockEt.getText().toString()).doubleValue();
                                        if (count == model.getCount()) {
                                            return;
                                        }
                                        model.setCount(count);
                                        ShopCartManager.getInstance().notifyChange(pm);
                                        notifyUpdateUI();
                                    }
                                }).show();
                    } else if (id == R.id.inPriceEt) {
                        // Outside STOCK_SCENES the touch is not handled and goes on to the field.
                        if (scenesType != AppConst.ShopCartScenes.STOCK_SCENES) {
                            return false;

                        }
                        if (keyBoardDialog==null){
                            keyBoardDialog = new KeyBoardDialog((Activity) mContext);
                        }
                        inPriceEt.setFocusable(true);
                        // Price entry allows decimals between 0 and 99999.
                        keyBoardDialog.changeSceneType(SceneType.AMT_STOCK_INPUT)
                                .setEtCurrentShow(inPriceEt)
                                .setEtFirstSelected(true)
                                .setMaxNumber("99999")
                                .setIsDecimalInput(true)
                                .creat(KeyBoardDialogType.POP_BUBBLE)
                                .setGravity(Gravity.BOTTOM)
                                .setBubbleOffset(ViewHelps.dipToPx(0))
                                .setStockInput(false)
                                .setMinNumber("0")
                                .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                    @Override
                                    public void onClick(KeyBoardDialog keyBoardDialog) {
                                        double newPrice = AmtHelps.strToAmt(inPriceEt.getText().toString()).doubleValue();
                                        // The new value is compared with getTmpPrice. An equal
                                        // value closes the keyboard without any update.
                                        if (pm.getTmpPrice() == newPrice) {
                                            return;
                                        }
                                        // While the static StockInConfrimActivity.priceVerify flag
                                        // is false, a price that differs from the login-based
                                        // stock price is sent to verifyShop instead of being
                                        // applied. Once a check succeeds, the flag stays true for
                                        // all rows, and later edits are applied directly.
                                        if (!StockInConfrimActivity.priceVerify && newPrice != pm.getStockPriceByLoginInfo(isStoreLogin)) {
                                            //修改门店入库页面入库价格
                                            verifyShop(newPrice);
                                            return;
                                        }
                                        // The price is applied before the rebind, so the row's
                                        // subtotal is recomputed from it.
                                        pm.setTmpStockPrice(newPrice);
                                        ShopCartManager.getInstance().notifyChange(pm);
                                        notifyUpdateUI();
                                    }
                                }).show();
                    }
                    // Consumes the ACTION_UP, so the EditText's own touch handling does not also
                    // run for a handled field.
                    return true;
                }
                return false;
            }
        };

        /**
         * Asks ActivityManager to check the StockInSubmit action, and the result arrives through
         * the callback. On success, newPrice is applied, the shared flag is set and rows are
         * rebound. On failure, the flag is cleared and the product's price stays as it was.
         */
        private void verifyShop(final double newPrice) {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockInSubmit, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean issuccess, String message, VerifyMenuModel menuModel) {
                    if (issuccess){
                        pm.setTmpStockPrice(newPrice);
                        StockInConfrimActivity.priceVerify = true;
                        notifyUpdateUI();
                    }else {
                        StockInConfrimActivity.priceVerify = false;
                    }
                }
            });
        }
    }

    /**
     * 退货
     */
    protected class ReturnStockHolder extends StockCartHolder {


        private TextView productTxtTv;
        private EditText inStockEt;
        private EditText inPriceEt;
        private View priceRl;
        private EditItemView inStockUntiTe;

        private TextView indexTv;
        private TextView totalAmtTv;
        private EditItemView inStockDateEi;
        private TextView stockLimitTv;
        private ImageView deleteIv;
        private ProductModel pm;

        public ReturnStockHolder(View view) {
            super(view);
            productTxtTv = (TextView) view.findViewById(R.id.productTxtTv);
            inStockEt = (EditText) view.findViewById(R.id.inStockEt);
            inPriceEt = (EditText) view.findViewById(R.id.inPriceEt);
            priceRl = view.findViewById(R.id.priceRl);
            inStockUntiTe = (EditItemView) view.findViewById(R.id.inStockUntiTe);
            indexTv = (TextView) view.findViewById(R.id.indexTv);
            totalAmtTv = (TextView) view.findViewById(R.id.totalAmtTv);
            inStockDateEi = (EditItemView) view.findViewById(R.id.inStockDateEi);
            stockLimitTv = (TextView) view.findViewById(R.id.stockLimitTv);
            deleteIv = (ImageView) view.findViewById(R.id.deleteIv);
            // Read once per holder. With isReutrnStore true, the price stays disabled, and update
            // never attaches the price touch handler.
            inPriceEt.setEnabled(!isReutrnStore);
        }

        @Override
        public void update() {
            super.update();
            pm = model.getProductModel();
            // Shown position is 1-based, as in the stock-in row.
            indexTv.setText((index + 1) + "");
            priceRl.setVisibility(showPrice ? View.VISIBLE : View.GONE);

            // The unit chooser appears only when the product has a purchase unit and isReutrnStore
            // is false. It offers the same two units in the same order as the stock-in row.
            if (pm.hasGoodsPurchaseUnit() && !isReutrnStore) {
                // 商品存在进货单位
                inStockUntiTe.getIconIv().setVisibility(View.VISIBLE);
                final List<KeyValueModel> units = new ArrayList<>();
                KeyValueModel tmpUnitkv = new KeyValueModel();
                KeyValueModel purchaseUnitkv = new KeyValueModel();
                tmpUnitkv.setKeyAndValue(StringHelp.getUnitName(pm.getStockUnit()), pm.getStockUnit());
                purchaseUnitkv.setKeyAndValue(StringHelp.getUnitName(pm.getGoodsPurchaseUnit()), pm.getGoodsPurchaseUnit());
                units.add(tmpUnitkv);
                units.add(purchaseUnitkv);

                inStockUntiTe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseListDialog dialog = new ChooseListDialog(mContext);
                        dialog.setPositiveButton(I18nUtils.getString(R.string.confirm));
                        dialog.setListener(new ChooseListDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, List chooses) {
                                if (confirm) {
                                    dialog.dismiss();
                                    if (!chooses.isEmpty()) {
                                        KeyValueModel selectKV = (KeyValueModel) chooses.get(0);
                                        handleUnit(selectKV);
                                    }
                                }
                            }
                        });
                        dialog.setTitle(I18nUtils.getString(R.string.xuan_ze_tui_huo_dan_wei));
                        dialog.setChooseList(units);
                        dialog.show();
                    }
                });
            } else {
                inStockUntiTe.getIconIv().setVisibility(View.GONE);
                inStockUntiTe.setOnClickListener(null);
            }

            StringBuffer priceStr = new StringBuffer();
            // The info text shows the login-based stock price per stock unit. The price field and
            // subtotal below use the temporary price instead.
            double goodsPrice = pm.getStockPriceByLoginInfo(isStoreLogin);
            String price = StringHelp.formatSymbolMoneyFen(goodsPrice);
            if (showPrice) {
                priceStr.append(price).append("/").append(StringHelp.getUnitName(pm.getStockUnit()));
            }

            if (!pm.isNoMainSpcProduct()) {
                priceStr.append(I18nUtils.getString(R.string.ku_cun_b_1) + StringHelp.formatDoubleCount(pm.getGoodsCount())).append(")");
            }
            productTxtTv.setText(priceStr);

            // The stock-limit line is always hidden for returns.
            stockLimitTv.setVisibility(View.INVISIBLE);

            // Falls back to the stock unit when no temporary unit has been set yet.
            inStockUntiTe.setContentText(StringHelp.getUnitName(TextUtils.isEmpty(pm.getTmpUnit()) ? pm.getStockUnit() : pm.getTmpUnit()));

            // The tag again holds the raw double that handleUnit converts.
            inPriceEt.setText(StringHelp.formatMoneyFen(pm.getTmpStockPrice(isStoreLogin, scenesType)));
            inPriceEt.setTag(pm.getTmpStockPrice(isStoreLogin, scenesType));
            inStockEt.setText(StringHelp.formatDoubleCount(Double.valueOf(model.getCount())));

            //小计金额
            BigDecimal subtotalAmt = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(pm.getTmpStockPrice(isStoreLogin, scenesType)),model.getCount());
            totalAmtTv.setText(showPrice ? I18nUtils.getString(R.string.xiao_ji_b) + StringHelp.formatSymbolMoneyFen(subtotalAmt.doubleValue()) : "");
            inStockEt.setOnTouchListener(onTouchListener);


            // Without this handler, a touch on the price field gets no keyboard from this row.
            if (!isReutrnStore) {
                inPriceEt.setOnTouchListener(onTouchListener);
            }

            // The title is set on every bind, because the layout is shared with rows that use
            // other titles. The row shows the product's temporary date.
            if (pm.hasShelfLife()) {
                inStockDateEi.setVisibility(View.VISIBLE);
                inStockDateEi.setTitle(I18nUtils.getString(R.string.stock_due_date));
                inStockDateEi.setContentText(pm.getTmpDate());
                inStockDateEi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.selectDate(model);
                    }
                });
            } else {
                inStockDateEi.setOnClickListener(null);
                inStockDateEi.setVisibility(View.GONE);
            }

            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.deleteItem(index);
                }
            });
        }

        /**
         * Uses the same conversion as the stock-in handleUnit, but the count is kept whatever the
         * stock limit.
         */
        private void handleUnit(KeyValueModel selectKV) {

            inStockUntiTe.setContentText(selectKV.key);
            String unitValue = (String) selectKV.value;
            if (unitValue.equals(pm.getTmpUnit())) {
                return;
            }
            double newPrice = 0;
            if (pm.isGoodsPurchaseTypeIsStockUint(unitValue)) {
                //大转小
                newPrice = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf((double) (inPriceEt.getTag())), BigDecimal.valueOf(pm.getGoodsConvertScale())).doubleValue();
            } else {
                //小转大
                newPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf((double) (inPriceEt.getTag())),pm.getGoodsConvertScale()).doubleValue();
            }
            pm.setTmpUnit(unitValue);
            pm.setTmpStockPrice(newPrice);

            ShopCartManager.getInstance().notifyChange(pm);
            notifyUpdateUI();
        }

        /**
         * Same dismiss-first rule and ACTION_UP handling as the stock-in listener, with its own
         * quantity limit.
         */
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (keyBoardDialog!=null&&keyBoardDialog.isShown()){
                        keyBoardDialog.dismissWithAnimation();
                        return false;
                    }
                    final int id = view.getId();
                    if (id == R.id.inStockEt) {

                        // The current count is part of the limit, so the row's own quantity is
                        // never counted as taken.
                        double current_num = model.getCount();
                        //实际库存减去购物车中同主规格商品已占用的数量
                        double left_num = pm.getGoodsCount() - (pm.getMainSpecGoodsId() > 0?CartHelps.getCartSpecProductCount(pm.getMainSpecGoodsId(),pm.getGoodsId(),pm.getSpecStockConvert()):0);
                        // The limit is the current count plus the stock left after other cart rows
                        // sharing this product's main spec are subtracted. Example: stock 10 with
                        // 4 held by sibling rows leaves 6, and with a current count of 3 the limit
                        // is 9. When nothing is left, the limit is just the current count, so the
                        // quantity can only shrink or stay. A main spec id of 0 or less subtracts
                        // nothing.
                        double stockNum = left_num > 0 ? current_num+left_num:current_num;
                        // No toast path here, so the keyboard always opens.
                        inStockEt.setFocusable(true);
                        keyBoardDialog.changeSceneType(SceneType.NORMAL)
                                .setEtCurrentShow(inStockEt)
                                .setEtFirstSelected(true)
                                .setIsDecimalInput(true)
                                .setMaxNumber(StringHelp.formatDoubleCount(stockNum))
                                .creat(KeyBoardDialogType.POP_BUBBLE)
                                .setGravity(Gravity.BOTTOM)
                                .setBubbleOffset(ViewHelps.dipToPx(0))
                                .setMinNumber("0")
                                .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                    @Override
                                    public void onClick(KeyBoardDialog keyBoardDialog) {
                                        // There is no unchanged-value check here, so every close
                                        // notifies the cart and rebinds.
                                        double count = AmtHelps.strToBigDecimal(inStockEt.getText().toString()).doubleValue();
                                        model.setCount(count);
                                        ShopCartManager.getInstance().notifyChange(pm);
                                        notifyUpdateUI();
                                    }
                                }).show();
                    } else if (id == R.id.inPriceEt) {
                        // A fixed return price lets the touch pass to the disabled field.
                        if (isReutrnStore) {
                            return false;
                        }
                        if (keyBoardDialog==null){
                            keyBoardDialog = new KeyBoardDialog((Activity) mContext);
                        }
                        inPriceEt.setFocusable(true);
                        keyBoardDialog.changeSceneType(SceneType.AMT_STOCK_INPUT)
                                .setEtCurrentShow(inPriceEt)
                                .setEtFirstSelected(true)
                                .setMaxNumber("99999")
                                .setIsDecimalInput(true)
                                .creat(KeyBoardDialogType.POP_BUBBLE)
                                .setGravity(Gravity.BOTTOM)
                                .setBubbleOffset(ViewHelps.dipToPx(0))
                                .setStockInput(false)
                                .setMinNumber("0")
                                .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                    @Override
                                    public void onClick(KeyBoardDialog keyBoardDialog) {
                                        // Applied directly, with no verification step and no
                                        // unchanged check.
                                        double newPrice = AmtHelps.strToAmt(inPriceEt.getText().toString()).doubleValue();

                                        pm.setTmpStockPrice(newPrice);
                                        ShopCartManager.getInstance().notifyChange(pm);
                                        notifyUpdateUI();
                                    }
                                }).show();
                    }
                    return true;
                }
                return false;
            }
        };

    }

    /**
     * Row whose price is computed on every bind from the purchase or wholesale price and the
     * count. The quantity field is the only editable field.
     */
    protected class BookStockHolder extends StockCartHolder {


        private TextView productTxtTv;
        private EditText inStockEt;
        private EditText inPriceEt;
        private View priceRl;
        private EditItemView inStockUntiTe;

        private TextView indexTv;
        private TextView totalAmtTv;
        private EditItemView inStockDateEi;
        private TextView stockLimitTv;
        private ImageView deleteIv;
        private ProductModel pm;

        private TextView inStockMTv;
        private TextView inPriceTv;

        /**
         * Purchase price, wholesale price and wholesale threshold, expressed per purchase unit
         * when one exists. They are recomputed on every bind.
         */
        double overPrice;
        double overBatchPrice;
        double overBatchNum;

        public BookStockHolder(View view) {
            super(view);
            productTxtTv = (TextView) view.findViewById(R.id.productTxtTv);
            inStockEt = (EditText) view.findViewById(R.id.inStockEt);
            inPriceEt = (EditText) view.findViewById(R.id.inPriceEt);
            priceRl = view.findViewById(R.id.priceRl);
            inStockUntiTe = (EditItemView) view.findViewById(R.id.inStockUntiTe);
            indexTv = (TextView) view.findViewById(R.id.indexTv);
            totalAmtTv = (TextView) view.findViewById(R.id.totalAmtTv);
            inStockDateEi = (EditItemView) view.findViewById(R.id.inStockDateEi);
            stockLimitTv = (TextView) view.findViewById(R.id.stockLimitTv);
            deleteIv = (ImageView) view.findViewById(R.id.deleteIv);
            // The date field starts hidden.
            inStockDateEi.setVisibility(View.GONE);
            inStockMTv = (TextView) view.findViewById(R.id.inStockMTv);
            inPriceTv = (TextView) view.findViewById(R.id.inPriceTv);
            // The price cannot be typed; it follows the count through update.
            inPriceEt.setEnabled(false);
        }

        @Override
        public void update() {
            super.update();
            pm = model.getProductModel();

            // Example with convert scale 10: purchase price 1.50, wholesale price 1.20 and batch
            // number 100 give overPrice 15.00, overBatchPrice 12.00 and overBatchNum 10.
            if (pm.hasGoodsPurchaseUnit()) {
                // 商品存在进货单位
                overPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(pm.getPurchasePrice()),pm.getGoodsConvertScale()).doubleValue();
                overBatchPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(pm.getWholesalePrice()),pm.getGoodsConvertScale()).doubleValue();
                overBatchNum = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(pm.getBatchNumber()),BigDecimal.valueOf(pm.getGoodsConvertScale())).doubleValue();
            } else {
                overPrice = pm.getPurchasePrice();
                overBatchPrice = pm.getWholesalePrice();
                overBatchNum = pm.getBatchNumber();
            }

            // Wholesale pricing applies once the count reaches the threshold. With the numbers
            // above, a count of 12 takes 12.00 and a count of 9 takes 15.00. This runs inside
            // update, so each rebind after a count change prices the product again.
            if (pm.isSupportWholesale()) {
                pm.setTmpStockPrice(model.getCount() >= overBatchNum ? overBatchPrice : overPrice);
            } else {
                pm.setTmpStockPrice(overPrice);
            }


            indexTv.setText((index + 1) + "");
            inStockUntiTe.getIconIv().setVisibility(View.GONE);
            inStockUntiTe.setOnClickListener(null);

            // This permission is checked on every bind. When it is granted, the warehouse stock
            // count from getTmpStockCount is appended.
            if (AppPermissionHelps.actionCheckPermission("501140")) {
                productTxtTv.setText((showPrice ? StringHelp.formatSymbolMoneyFen(pm.getTmpStockPrice(isStoreLogin, scenesType))
                        + "/" + StringHelp.getUnitName(pm.getTmpUnit()) : "") +
                        I18nUtils.getString(R.string.cang_ku_ku_cun_b) + StringHelp.formatDoubleCount(pm.getTmpStockCount()) + ")");
            } else {
                productTxtTv.setText(showPrice ? StringHelp.formatSymbolMoneyFen(pm.getTmpStockPrice(isStoreLogin, scenesType))
                        + "/" + StringHelp.getUnitName(pm.getTmpUnit()) : "");
            }


            // INVISIBLE keeps row height constant when there is no limit.
            if (pm.hasStockLimit()) {
                stockLimitTv.setVisibility(View.VISIBLE);
                stockLimitTv.setText(I18nUtils.getString(R.string.shang_xian_ku_cun_b) + StringHelp.formatDoubleCount(Double.valueOf(pm.getStockLimit())));
            } else {
                stockLimitTv.setVisibility(View.INVISIBLE);
            }


            inStockUntiTe.setContentText(StringHelp.getUnitName(pm.getTmpUnit()));

            // The field and tag reflect the price just chosen in this bind.
            inPriceEt.setText(StringHelp.formatMoneyFen(pm.getTmpStockPrice(isStoreLogin, scenesType)));
            inPriceEt.setTag(pm.getTmpStockPrice(isStoreLogin, scenesType));
            priceRl.setVisibility(showPrice ? View.VISIBLE : View.GONE);
            inStockEt.setText(StringHelp.formatDoubleCount(Double.valueOf(model.getCount())));

            //小计金额
            BigDecimal subtotalAmt = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(pm.getTmpStockPrice(isStoreLogin, scenesType)),model.getCount());
            // Subtotal uses the price chosen above, so crossing the wholesale threshold changes
            // both unit price and subtotal at once.
            totalAmtTv.setText(showPrice ? I18nUtils.getString(R.string.xiao_ji_b) + StringHelp.formatSymbolMoneyFen(subtotalAmt.doubleValue()) : "");
            inStockEt.setOnTouchListener(onTouchListener);
            // Only the inStockEt id has a branch in the listener, so an ACTION_UP on the price
            // field is consumed without opening the keyboard.
            inPriceEt.setOnTouchListener(onTouchListener);
            inStockDateEi.setTitle(I18nUtils.getString(R.string.sheng_chan_ri_qi));
            if (pm.hasShelfLife()) {
                inStockDateEi.setVisibility(View.GONE);
                inStockDateEi.setContentText(model.getProductModel().getTmpDate());
                inStockDateEi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.selectDate(model);
                    }
                });
            } else {
                inStockDateEi.setOnClickListener(null);
                inStockDateEi.setVisibility(View.GONE);
            }

            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.deleteItem(index);
                }
            });
        }

        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (keyBoardDialog!=null&&keyBoardDialog.isShown()){
                        keyBoardDialog.dismissWithAnimation();
                        return false;
                    }
                    final int id = view.getId();
                    if (id == R.id.inStockEt) {
                        // The limit passes the static
                        // BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT flag, which is read at
                        // each tap.
                        double stockNum = pm.getCanInStockNumWithOverStock(scenesType, BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT);
                        if (stockNum <= 0) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
                            return true;
                        }

                        inStockEt.setFocusable(true);
                        keyBoardDialog.changeSceneType(SceneType.NORMAL)
                                .setEtCurrentShow(inStockEt)
                                .setEtFirstSelected(true)
                                .setIsDecimalInput(true)
                                .setMaxNumber(StringHelp.formatDoubleCount(stockNum))
                                .creat(KeyBoardDialogType.POP_BUBBLE)
                                .setGravity(Gravity.BOTTOM)
                                .setBubbleOffset(ViewHelps.dipToPx(0))
                                .setMinNumber("0")
                                .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                    @Override
                                    public void onClick(KeyBoardDialog keyBoardDialog) {
                                        String num_str = inStockEt.getText().toString();
                                        // Empty text keeps the old count. Otherwise the new count
                                        // is stored, and the rebind runs the wholesale price
                                        // choice again.
                                        if (TextUtils.isEmpty(num_str)) {
                                            return;
                                        }
                                        double count = AmtHelps.strToBigDecimal(num_str).doubleValue();
                                        model.setCount(count);
                                        ShopCartManager.getInstance().notifyChange(pm);
                                        notifyUpdateUI();
                                    }
                                }).show();
                    }
                    // Both outcomes of a handled ACTION_UP consume the event.
                    return true;
                }
                return false;
            }
        };

    }


    /**
     * Row action callbacks. deleteItem receives the row's list position at click time, and
     * selectDate receives the row's cart model. Both are called only when a listener is set.
     */
    public interface StockItemOpertaListener {
        void deleteItem(int index);

        void selectDate(CartProductModel model);
    }
}
