/*
 * Binds a list of CartProductModel rows to ListView items, choosing a row layout and holder class
 * by the scenes type fixed at construction and, in the order scene, by whether a row is a group
 * header, an ordered item, a table-charge item or a cart item without an order model. getView
 * reuses a recycled view when its tagged holder fits the row, otherwise it inflates a new one; it
 * then stores position and model on the holder and calls update(), which each holder overrides to
 * fill its views. Holders are inner classes, so they share the adapter's state (data list, scenes
 * type, font settings and the cashier id captured at construction) and call notifyDataSetChanged
 * on it after toggles such as expanding a package. Package rows embed a second adapter in the
 * package scene to list their sub-items. Clicks go to the listener interfaces declared here or to
 * cart helper and manager singletons, using the holder's index and model as last bound.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.DialogUtil;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.CartActionManager;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.model.CartCouponModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.KDSNoticeModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.ChargingMemoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CartProductActionPopWindow;
import com.talvatia.pay.saas.views.RemarkPopWindow;
import com.talvatia.pay.saas.views.cashier.CashierActionWork;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.baselibrary.util.FyRes;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * Function:购物车
 */
public class ShopCartAdapter extends BaseAdapter {
    /**
     * Formats discount values with one decimal place, so 8 is shown as "8.0"; it is static, so
     * every adapter instance shares the same formatter.
     */
    private final static DecimalFormat DISCOUNT_FORMAT = new DecimalFormat("0.0");
    /**
     * View type returned for group header rows; getViewTypeCount reports 3 so that types 0, 1 and
     * 2 are all in range.
     */
    private static final int GROUP_HEADER_VIEW_TYPE = 2;
    /**
     * Rows being shown, held by reference from setDataList; every holder reads it through its
     * index, so that index must stay a valid position in this list.
     */
    List<CartProductModel> dataList;
    /**
     * Order items read by position in the pay scene holders, using the same index as the matching
     * dataList row.
     */
    List<OrderProductModel> orderDataList;
    /**
     * Per-goods messages looked up by goods id in MakeProductHolder, where each value is cast to
     * String before display.
     */
    Map<Long, ?> goodOtherMap;
    /**
     * Context used for inflating and for resolving colors in OrderProductHolder.
     */
    private Context mContext;
    /**
     * Starts at -1 and is changed by setSelectIndex without a refresh.
     */
    private int selectIndex = -1;
    private DeleteCartItemListener listener;
    /**
     * Gates the plus and minus buttons of cart rows without an order model; changing it needs a
     * later notifyDataSetChanged to show.
     */
    private boolean isShowAdd = false;
    private KDSNoticeModel kdsNoticeModel = null;
    private OnActionItemListener onActionItemListener;
    private LayoutInflater inflater;
    /**
     * Fixed at construction; OrderProductHolder reads it once, when the holder is created, to show
     * or hide its more button.
     */
    private boolean supportLongClick = false;
    /**
     * Text size and boldness are read once from SSAppConfig when the adapter is built, so later
     * config changes appear only in a new adapter.
     */
    private int fontSize = SSAppConfig.getTermInfoConfig().getProductTextSize();
    private boolean isTextBold = SSAppConfig.getTermInfoConfig().isProductTextBold();
    /**
     * Id of the logged-in cashier at construction; rows whose dish cashier id equals it show no
     * cashier name, other rows show that cashier's display name.
     */
    private String currentCashierId = "";

    /**
     * Chooses which layout and holder getView builds; it never changes after construction, so
     * outside ORDER_PRODUCT_SCENES each scene uses one layout and a recycled view always fits.
     */
    private int scenesType;

    /**
     * Needs a logged-in user, because it reads the cashier id from LoginCtrl; the inflater comes
     * from the given context.
     */
    public ShopCartAdapter(Context context, int scenesType, boolean supportLongClick) {
        mContext = context;
        this.supportLongClick = supportLongClick;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        currentCashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
        this.scenesType = scenesType;
    }

    /**
     * Form without long-click support; the nested package adapters are built through it.
     */
    public ShopCartAdapter(Context context,int scenesType){
        this(context,scenesType,false);
    }

    /**
     * Stores the model and redraws all rows.
     */
    public void setKdsNoticeModel(KDSNoticeModel kdsNoticeModel) {
        this.kdsNoticeModel = kdsNoticeModel;
        this.notifyDataSetChanged();
    }

    /**
     * Does not refresh; call notifyDataSetChanged afterwards if the change must appear.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws, so later edits to that list
     * appear on the next refresh; null is allowed and gives zero rows through getCount.
     */
    public void setDataList(List<CartProductModel> list) {
        dataList = list;
        this.notifyDataSetChanged();
    }

    public void setShowAdd(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
    }

    public void setOnActionItemListener(OnActionItemListener onActionItemListener){
        this.onActionItemListener = onActionItemListener;
    }

    public void setDeleteListener(DeleteCartItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Null data counts as zero rows, so the adapter may be attached to a ListView before any
        // list is set.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes a list is set and the position is in range; List.get throws otherwise.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes whenever rows before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Guards against a null, empty or shorter list so a stale position maps to type 0 instead
        // of throwing.
        if (dataList != null && !dataList.isEmpty() && dataList.size() > position) {
            CartProductModel cartProductModel = dataList.get(position);
            if (cartProductModel.isGroupHeader()) {
                return GROUP_HEADER_VIEW_TYPE;
            }
            // Type 1 marks an ordered item that has wait time set and is not finished; it uses the
            // same holder classes as type 0, but ListView keeps a separate recycle pool per type,
            // so such rows only reuse views from other type-1 rows.
            if (cartProductModel.getOrderProductModel() != null
                    && cartProductModel.getOrderProductModel().isDishWaitTime()
                    && !cartProductModel.getOrderProductModel().isFinshStateDish()) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed the highest value getItemViewType returns (2); ListView uses it to size its
        // recycle pools.
        return 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A position past the list returns convertView unchanged, which can be null.
        if (position >= dataList.size()) {
            return convertView;
        }
        ShopCartHolder viewHolder = null;
        final CartProductModel cartProductModel = dataList.get(position);
        // In the order scene one view type covers several holder classes, so a recycled view is
        // dropped when its tagged holder does not suit this row. For a table-charge row the first
        // test drops any non-table-charge view and the else branch drops any view that is not an
        // OrderProductHolder, so every recycled view ends up dropped and such a row is always
        // inflated anew.
        if (AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES == scenesType && cartProductModel.getOrderProductModel() != null) {

            if (cartProductModel.getOrderProductModel().isTableChargeProduct()
                    && (convertView != null && ! (convertView.getTag() instanceof TableChargeProductHolder))) {
                convertView = null;
            } else if (convertView != null && ! (convertView.getTag() instanceof OrderProductHolder)) {
                convertView = null;
            }

        } else if (AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES == scenesType && !cartProductModel.isGroupHeader() && convertView != null && ! (convertView.getTag() instanceof NewCartProductHolder)) {
            // Rows without an order model that are not headers keep only views whose tag is a
            // NewCartProductHolder.
            convertView = null;
        }
        // Header rows need a GroupHeaderHolder view; this runs after the checks above and can
        // still discard a view they kept.
        if (AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES == scenesType && cartProductModel.isGroupHeader() && convertView != null && ! (convertView.getTag() instanceof GroupHeaderHolder)) {
            convertView = null;
        }
        // Each holder constructor tags its view with itself, which is how the else branch below
        // gets the holder back from a recycled view.
        if (convertView == null) {
            switch (scenesType) {
                case AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES: {
                    if (cartProductModel.isGroupHeader()) {
                        convertView = inflater.inflate(R.layout.item_layout_cart_order_product_group_header, null);
                        viewHolder = new GroupHeaderHolder(convertView);
                    } else if (cartProductModel.getOrderProductModel() != null) {
                        if (cartProductModel.getOrderProductModel().isTableChargeProduct()) {
                            convertView = inflater.inflate(R.layout.item_layout_cart_order_product_table_charge, null);
                            viewHolder = new TableChargeProductHolder(convertView);
                        } else {
                            convertView = inflater.inflate(R.layout.item_layout_cart_order_product, null);
                            viewHolder = new OrderProductHolder(convertView);
                        }

                    } else {
                        // Rows without an order model get the new-product layout and its plus,
                        // minus and delete controls.
                        convertView = inflater.inflate(R.layout.item_layout_cart_order_new_product, null);
                        viewHolder = new NewCartProductHolder(convertView);
                    }


                }
                break;

                // Package sub-item rows; this is the scene the adapters nested inside package rows
                // are built with.
                case AppConst.ShopCartScenes.ORDER_PACKAGE_PRODUCT_SCENES:
                    convertView = inflater.inflate(R.layout.item_layout_cart_order_pkg_product, null);
                    viewHolder = new OrderPckProductHolder(convertView);
                    break;
                case AppConst.ShopCartScenes.PRESENTATION_PRODUCT_SCENES:
                    convertView = inflater.inflate(R.layout.item_layout_cart_presentation_product, null);
                    viewHolder = new PresentationProductHolder(convertView);
                    break;
                // The pay scene shares the simple presentation layout; its holder then reads
                // orderDataList instead of the model's own data.
                case AppConst.ShopCartScenes.PRESENTATION_PRODUCT_SIMPLE_SCENES:
                case AppConst.ShopCartScenes.ORDER_PAY_SCENES:
                    convertView = inflater.inflate(R.layout.item_layout_cart_presentation_simple_product, null);
                    viewHolder = new PresentationSimpleProductHolder(convertView);
                    break;
                // Stock, shift, return and book scenes share one layout; StockProductHolder picks
                // price and unit by scene.
                case AppConst.ShopCartScenes.STOCK_SCENES:
                case AppConst.ShopCartScenes.SHIFT_PRODUCT:
                case AppConst.ShopCartScenes.RETURN_PRODUCT:
                case AppConst.ShopCartScenes.BOOK_PRODUCT:
                    convertView = inflater.inflate(R.layout.item_layout_cart_stock, null);
                    viewHolder = new StockProductHolder(convertView);
                    break;
                // Check, loss and sell-out scenes share one layout; CheckProductHolder hides the
                // stock value only for SELL_OUT.
                case AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES:
                case AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS:
                case AppConst.ShopCartScenes.SELL_OUT:
                    convertView = inflater.inflate(R.layout.check_list_left_layout, null);
                    viewHolder = new CheckProductHolder(convertView);
                    break;
                case AppConst.ShopCartScenes.LABEL_PRINT_SCENES:
                    convertView = inflater.inflate(R.layout.item_layout_cart_label_print, null);
                    viewHolder = new LabelPrintHolder(convertView);
                    break;
                case AppConst.ShopCartScenes.MAKE_PRODUCT:
                    convertView = inflater.inflate(R.layout.item_layout_cart_make_product, null);
                    viewHolder = new MakeProductHolder(convertView);
                    break;
            }

        } else {
            viewHolder = (ShopCartHolder) convertView.getTag();
        }

        // Index and model are set before update(), and click listeners created once per holder
        // read these fields at click time, so they act on whichever row the view was bound to most
        // recently.
        viewHolder.index = position;
        viewHolder.model = cartProductModel;
        viewHolder.update();
        return convertView;
    }

    /**
     * Shows the can_biao label when the order model, or failing that the product model, carries a
     * standardModel, and hides it otherwise; a null view makes the call do nothing.
     */
    private void updateTableLevel(TextView tableLevelTv, CartProductModel cartProductModel) {

        if (tableLevelTv == null) return;
        if (cartProductModel.getOrderProductModel() != null && cartProductModel.getOrderProductModel().standardModel != null) {
            tableLevelTv.setText(I18nUtils.getString(R.string.can_biao));
            tableLevelTv.setVisibility(View.VISIBLE);
            return;
        }
        if (cartProductModel.getProductModel() != null && cartProductModel.getProductModel().standardModel != null) {
            tableLevelTv.setText(I18nUtils.getString(R.string.can_biao));
            tableLevelTv.setVisibility(View.VISIBLE);
            return;
        }
        tableLevelTv.setVisibility(View.GONE);
    }

    /**
     * True when any package child has dishHasHurried equal to "2", the code that
     * OrderProductHolder also shows as the wait tag for single items; a null model or null child
     * list gives false.
     */
    private boolean hasChildWaitTime(OrderProductModel orderProductModel) {
        if (orderProductModel != null && orderProductModel.getPackageDetailList() != null) {
            for (OrderProductModel model : orderProductModel.getPackageDetailList()) {
                if ("2".equals(model.getDishHasHurried())) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Maps the type from ConstHelps.getAmtDisPriceType to a tag: 1 uses the green background with
     * price_free, 2 the red one with price_discount, 3 the red one with price_high. Any other
     * value makes the view INVISIBLE, so it still takes its space in the row.
     */
    public void disTagTextView(int disType, TextView discountTv) {
        switch (disType) {
            case 1:
                discountTv.setVisibility(View.VISIBLE);
                discountTv.setBackgroundResource(R.mipmap.icon_green_tag_left);
                discountTv.setText(R.string.price_free);
                break;
            case 2:
                discountTv.setVisibility(View.VISIBLE);
                discountTv.setBackgroundResource(R.mipmap.icon_red_tag_left);
                discountTv.setText(R.string.price_discount);
                break;
            case 3:
                discountTv.setVisibility(View.VISIBLE);
                discountTv.setBackgroundResource(R.mipmap.icon_red_tag_left);
                discountTv.setText(R.string.price_high);
                break;
            default:
                discountTv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Row for the check, loss and sell-out scenes showing the goods name, its stock and the
     * entered count.
     */
    public class CheckProductHolder extends ShopCartHolder {
        TextView stock;
        TextView stockChange;

        public CheckProductHolder(View view) {
            super(view);
            stock = view.findViewById(R.id.check_stock);
            stockChange = view.findViewById(R.id.check_stock_change);
        }

        @Override
        public void update() {
            super.update();
            // INVISIBLE keeps the stock view's space in the layout, so only its value disappears
            // in SELL_OUT; in both branches the name from super.update() is replaced with
            // getGoodsNameMainLanguage().
            if (AppConst.ShopCartScenes.SELL_OUT == scenesType) {
                stock.setVisibility(View.INVISIBLE);
                productNameTv.setText(model.getProductModel().getGoodsNameMainLanguage());
                stockChange.setText(StringHelp.formatDoubleCount(model.getCount()));
            } else {
                stock.setText(StringHelp.formatDoubleCount(model.getProductModel().getGoodsCount()));
                productNameTv.setText(model.getProductModel().getGoodsNameMainLanguage());
                stockChange.setText(StringHelp.formatDoubleCount(model.getCount()));
            }

        }
    }

    /**
     * Row with a count and an optional message from goodOtherMap for this goods id.
     */
    public class MakeProductHolder extends ShopCartHolder {
        TextView countTv;
        TextView errorTv;

        public MakeProductHolder(View view) {
            super(view);
            countTv = view.findViewById(R.id.countTv);
            errorTv = view.findViewById(R.id.errorTv);
        }

        @Override
        public void update() {
            super.update();
            productNameTv.setText(model.getProductModel().getGoodsNameMainLanguage());
            countTv.setText(StringHelp.formatDoubleCount(model.getCount()));
            // A null or empty map hides the message; otherwise a missing entry for this goods id
            // also hides it, so a recycled view never keeps another row's message.
            if (goodOtherMap != null && goodOtherMap.size() > 0) {
                String errorTxt = (String) goodOtherMap.get(model.getProductModel().getGoodsId());
                if (errorTxt != null) {
                    errorTv.setVisibility(View.VISIBLE);
                    errorTv.setText(errorTxt);
                } else {
                    errorTv.setVisibility(View.GONE);
                }
            } else {
                errorTv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Only name and count; the name comes from super.update().
     */
    public class LabelPrintHolder extends ShopCartHolder {
        TextView countTv;

        public LabelPrintHolder(View view) {
            super(view);
            countTv = view.findViewById(R.id.countTv);
        }

        @Override
        public void update() {
            super.update();
            countTv.setText(StringHelp.formatDoubleCount(model.getCount()));
        }
    }

    /**
     * Stock-style row with unit, count and unit price, whose sources depend on the scene.
     */
    public class StockProductHolder extends ShopCartHolder {
        TextView unitTv;
        TextView countTv;
        TextView priceTv;

        public StockProductHolder(View view) {
            super(view);
            unitTv = view.findViewById(R.id.unitTv);
            countTv = view.findViewById(R.id.countTv);
            priceTv = view.findViewById(R.id.priceTv);
        }

        @Override
        public void update() {
            super.update();
            // Return rows take their price from getStockPriceByLoginInfo and use the stock unit;
            // the other three scenes pass scenesType to getTmpStockPrice and use the temporary
            // unit. Both read isStoreHouse() from the logged-in user.
            if (AppConst.ShopCartScenes.RETURN_PRODUCT == scenesType) {
                priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getStockPriceByLoginInfo(LoginCtrl.getInstance().getUserModel().isStoreHouse())));
                unitTv.setText(StringHelp.getUnitName(model.getProductModel().getStockUnitMainLanguage()));
            } else {
                priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getTmpStockPrice(LoginCtrl.getInstance().getUserModel().isStoreHouse(), scenesType)));
                unitTv.setText(StringHelp.getUnitName(model.getProductModel().getTmpUnit()));
            }
            productNameTv.setText(model.getProductModel().getGoodsNameMainLanguage());
            countTv.setText(StringHelp.formatDoubleCount(model.getCount()));
        }
    }

    /**
     * Compact row with name, count and a discount tag, fed either from orderDataList in the pay
     * scene or from the row's product model.
     */
    public class PresentationSimpleProductHolder extends ShopCartHolder {
        TextView countTv;
        TextView discountTv;

        public PresentationSimpleProductHolder(View view) {
            super(view);
            countTv = view.findViewById(R.id.countTv);
            discountTv = view.findViewById(R.id.discountTv);
        }

        @Override
        public void update() {
            boolean isDeleted = false;
            // The pay scene reads orderDataList at this row's index and skips super.update(), so
            // the name comes from the order model; dataList still decides the row count, so
            // orderDataList must have at least as many items.
            if (AppConst.ShopCartScenes.ORDER_PAY_SCENES == scenesType) {
                OrderProductModel orderProductModel = orderDataList.get(index);
                productNameTv.setText(orderProductModel.getProductSpecName());
                countTv.setText("x" + StringHelp.formatDoubleCount(orderProductModel.getGoodsNumber()));
                // Compares the list price with the cashier discounted price to pick the tag type
                // for disTagTextView.
                int disType = ConstHelps.getAmtDisPriceType(orderProductModel.getGoodsPrice(), orderProductModel.getCashierDisPrice());
                disTagTextView(disType, discountTv);
                isDeleted = orderProductModel.isDelete();
            } else {
                super.update();
                isDeleted = model.getProductModel().isDelete;
                countTv.setText("x" + StringHelp.formatDoubleCount(model.getCount()));
                int disType = ConstHelps.getAmtDisPriceType(model.getProductModel().getGoodsSpecsPrice(), model.getProductModel().getProductPrice());
                disTagTextView(disType, discountTv);
            }
            // setFlags replaces the whole flag set, so deleted items get strike-through alone and
            // the other branch restores plain anti-aliasing, clearing a strike left on a recycled
            // view.
            if (isDeleted) {
                productNameTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
            } else {
                productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_80));
            }

        }
    }

    /**
     * Row with a 1-based number, name, count and price.
     */
    public class PresentationProductHolder extends ShopCartHolder {
        TextView indexTv;
        TextView priceTv;
        TextView countTv;

        public PresentationProductHolder(View view) {
            super(view);
            indexTv = view.findViewById(R.id.indexTv);
            priceTv = view.findViewById(R.id.priceTv);
            countTv = view.findViewById(R.id.countTv);
        }

        @Override
        public void update() {
            // Shown 1-based: position 0 displays "1".
            indexTv.setText("" + (index + 1));
            if (AppConst.ShopCartScenes.ORDER_PAY_SCENES == scenesType) {
                OrderProductModel orderProductModel = orderDataList.get(index);
                productNameTv.setText(orderProductModel.getProductSpecName());
                // Here the count is concatenated as the raw value, while the other branch formats
                // it with formatDoubleCount.
                countTv.setText("x" + orderProductModel.getGoodsNumber());
                priceTv.setText(StringHelp.formatSymbolMoneyFen(orderProductModel.getGoodsDisPrice()));
            } else {
                super.update();
                countTv.setText("x" + StringHelp.formatDoubleCount(model.getCount()));
                priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getProductPrice()));
            }
        }
    }

    /**
     * Row inside a package's nested list: sub-item name with state tags, package memo and count.
     */
    public class OrderPckProductHolder extends ShopCartHolder {
        TextView productRemarkTv;
        TextView priceTv;
        TextView countTv;
        ImageView editIv;
        ImageView huaOrfinshDishTv;

        public OrderPckProductHolder(View view) {
            super(view);
            productRemarkTv = view.findViewById(R.id.productRemarkTv);
            priceTv = view.findViewById(R.id.priceTv);
            countTv = view.findViewById(R.id.countTv);
            editIv = view.findViewById(R.id.editIv);
            huaOrfinshDishTv = view.findViewById(R.id.huaOrfinshDishTv);

        }

        @Override
        public void update() {
            super.update();
            String remark = model.getPackageDishMemo();
            // An empty memo makes the remark INVISIBLE, keeping its space.
            if (TextUtils.isEmpty(remark)) {
                productRemarkTv.setVisibility(View.INVISIBLE);
            } else {
                productRemarkTv.setVisibility(View.VISIBLE);
                productRemarkTv.setText(FyRes.INSTANCE.getString(R.string.remark,remark));
            }
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // Sub-items that carry an order model hide the edit icon and show the finished marker
            // only for finished dishes; their "1" code wins over "2", and "2" is skipped once the
            // dish is finished. Sub-items without an order model take the code from the product
            // model with no finished check.
            if(model.getOrderProductModel()!=null){
                editIv.setVisibility(View.GONE);
                if(model.getOrderProductModel().isFinshStateDish()){
                    huaOrfinshDishTv.setVisibility(View.VISIBLE);
                }else {
                    huaOrfinshDishTv.setVisibility(View.GONE);
                }
                if ("1".equals(model.getOrderProductModel().getDishHasHurried())) {
                    StringHelp.hignStr(sb, I18nUtils.getString(R.string.cui), R.color.white, 10, R.color.red);
                } else if (!model.getOrderProductModel().isFinshStateDish() && "2".equals(model.getOrderProductModel().getDishHasHurried())) {
                    StringHelp.hignStr(sb, I18nUtils.getString(R.string.order_print_tag_wait), R.color.white, 10, R.color.orange_hign);
                }
            }else if(model.getProductModel() != null){
                if ("1".equals(model.getProductModel().getDishHasHurried())) {
                    StringHelp.hignStr(sb, I18nUtils.getString(R.string.cui), R.color.white, 10, R.color.red);
                } else if ("2".equals(model.getProductModel().getDishHasHurried())) {
                    StringHelp.hignStr(sb, I18nUtils.getString(R.string.order_print_tag_wait), R.color.white, 10, R.color.orange_hign);
                }
            }
            // Sub-item text is drawn in gray_60 on white whatever the parent row's state; the
            // price text ends up empty after these calls.
            productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
            sb.append(model.getProductSpecName());
            productNameTv.setText(sb);
            countTv.setText("x" + StringHelp.formatDoubleCount(model.getCount()));
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getCashierDisAmt()));
            countTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
            priceTv.setText("");
        }
    }

    /**
     * Callbacks for order rows: OrderProductHolder calls onActionMoreFuncNew on a row click,
     * passing the name view, and onActionUpdateCount when the count of a live weighed item is
     * tapped.
     */
    public interface OnActionItemListener {
        public void onActionMoreFunc(int index);
        public void onActionMoreFuncNew(int index, CartProductModel cartProductModel, View view);

        public void onActionUpdateCount(CartProductModel cartProductModel);
    }

    /**
     * Receives a row index to delete; setDeleteListener stores it on the adapter.
     */
    public interface DeleteCartItemListener {
        public void deleteItem(int index);
    }

    /**
     * Base of every row holder; although it extends RecyclerView.ViewHolder, here it serves this
     * ListView adapter by tagging its item view with itself so getView can fetch it back.
     * Subclasses find their views in the constructor and refill them in update().
     */
    protected abstract class ShopCartHolder extends RecyclerView.ViewHolder {

        int index;
        CartProductModel model;
        TextView productNameTv;

        public ShopCartHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            productNameTv = itemView.findViewById(R.id.productNameTv);
        }

        /**
         * Re-reads the model from dataList by index, then sets the name from the order model's
         * main-language name when an order model exists, else from the product model; an index
         * past the end leaves both model and name unchanged.
         */
        public void update() {
            if (index < dataList.size()) {
                model = dataList.get(index);
                if (model.getOrderProductModel() != null) {
                    productNameTv.setText(model.getOrderProductModel().getProductSpecNameMainLanguage());
                } else {
                    productNameTv.setText(model.getProductModel().getProductSpecName());
                }
            }

        }
    }
    /**
     * Header row showing only groupHeaderName; its update() does not call the base version, so
     * productNameTv is never set for headers.
     */
    public class GroupHeaderHolder extends ShopCartHolder {

        TextView groupNameTv;

        public GroupHeaderHolder(View itemView) {
            super(itemView);
            groupNameTv = itemView.findViewById(R.id.groupNameTv);
        }

        @Override
        public void update() {
            if (index < dataList.size()) {
                model = dataList.get(index);
                groupNameTv.setText(model.groupHeaderName);
            }
        }
    }
    /**
     * Row for a cart entry without an order model: tagged name, price, count, plus, minus and
     * delete, discount, coupon, promotion and an expandable list of package items.
     */
    public class NewCartProductHolder extends ShopCartHolder {
        TextView productBarcodeTv;
        TextView dishCashierNameTv;
        TextView priceTv;
        TextView countTv;
        TextView noInMinCostAmtTv;
        TextView discountTv;
        ImageView showPckBtn;
        RelativeLayout rightRL;
        LinearLayout addDesLl;
        ListView pckProductListView;
        ShopCartAdapter adapter;
        TextView promotionInfoTv;
        ProductModel productModel;
        TextView promotionTv;
        ImageView addBtn;
        ImageView deleteIv;
        ImageView descBtn;
        TextView practiceInfo;
        TextView couponTv;

        public NewCartProductHolder(View root) {
            super(root);
            productBarcodeTv = root.findViewById(R.id.productBarcodeTv);
            // Font style and size come from the adapter fields read at construction.
            productNameTv.setTypeface(Typeface.defaultFromStyle(isTextBold?Typeface.BOLD:Typeface.NORMAL));
            productNameTv.setTextSize(fontSize);
            dishCashierNameTv = root.findViewById(R.id.dishCashierNameTv);
            priceTv = root.findViewById(R.id.priceTv);
            countTv = root.findViewById(R.id.countTv);
            noInMinCostAmtTv = root.findViewById(R.id.noInMinCostAmtTv);
            discountTv = root.findViewById(R.id.discountTv);
            showPckBtn = root.findViewById(R.id.showPckBtn);
            rightRL = root.findViewById(R.id.rightFl);
            addDesLl = root.findViewById(R.id.addDesLl);
            pckProductListView = root.findViewById(R.id.pckProductListView);
            // Clicking a package sub-item opens RemarkPopWindow prefilled with its package memo;
            // the callback stores the new text on that sub-item's product model and redraws only
            // the nested list. Function1 must return a Unit value, and null is returned.
            pckProductListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // model is read at click time, so the sub-item comes from the row this holder
                    // currently shows.
                    CartProductModel targetCartProductModel = model.getPckProductList().get(position);
                    RemarkPopWindow popWindow = new RemarkPopWindow(1, targetCartProductModel.getPackageDishMemo(), new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            targetCartProductModel.getProductModel().setPackageDishMemo(s);
                            adapter.notifyDataSetChanged();
                            return null;
                        }
                    });
                    popWindow.show();
                }
            });
            // One nested adapter per holder, created up front in the package sub-item scene and
            // reused on every bind.
            adapter = new ShopCartAdapter(root.getContext(),AppConst.ShopCartScenes.ORDER_PACKAGE_PRODUCT_SCENES);
            promotionInfoTv = root.findViewById(R.id.promotionInfoTv);
            promotionTv = root.findViewById(R.id.promotionTv);
            addBtn = root.findViewById(R.id.addBtn);
            descBtn =  root.findViewById(R.id.descBtn);
            deleteIv = root.findViewById(R.id.deleteIv);
            practiceInfo = root.findViewById(R.id.practiceInfo);
            couponTv = root.findViewById(R.id.couponTv);
            // Row clicks are ignored on fast double taps and when isZZTQProject() is true;
            // otherwise the action popup receives productNameTv, the current index and model.
            root.setOnClickListener((v)->{
                if(ClickUtils.isFastDoubleClick()) return;
                if(LMAppConfig.isZZTQProject()) return ;
                CartProductActionPopWindow window = new CartProductActionPopWindow(productNameTv, index, model,null,null);
                window.show();
            });
            promotionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.INSTANCE.cartChangePromotionProduct(model);
                }
            });
            showPckBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles expansion only when the row has a package list, then redraws the
                    // whole outer list so update() shows or hides the nested list.
                    if (model.getPckProductList() != null) {
                        model.showPckProduct = !model.showPckProduct;
                        notifyDataSetChanged();
                    }
                }
            });
            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // While countTv is not VISIBLE the plus click does nothing; the minus click
                    // below applies the same rule.
                    if(countTv.getVisibility()!=View.VISIBLE){
                        return;
                    }
                    CartHelps.cartAddProductCount(index,model);
                }
            });
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CartActionManager.INSTANCE.onNewProductDeleteAction(index, model);
                }
            });
            descBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 减产品
                    if(countTv.getVisibility()!=View.VISIBLE){
                        return;
                    }
                    // checkGroupPayAlert reports whether it showed a dialog; if it did, the count
                    // is lowered only from that dialog's button, otherwise right away, so one tap
                    // lowers it at most once.
                    boolean showAlert = CashierActionWork.Companion.checkGroupPayAlert(ActivityManager.getInstance().getCurrentActivity(), null, model, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            CartHelps.cartRemoveProductCount(index, model);
                        }
                    });
                    if (!showAlert){
                        CartHelps.cartRemoveProductCount(index, model);
                    }
                }
            });
        }

        @Override
        public void update() {
            super.update();
            productModel = model.getProductModel();
            if(productModel==null) return;
            // The promotion memo shows only for promotion rows that carry a promotion model;
            // clearing it otherwise keeps a recycled view from showing another row's memo.
            if(productModel.isPromptionCashier()&&productModel.getPromotionModel()!=null){
                promotionInfoTv.setText(productModel.getPromotionModel().getPromotionMemo());
            }else {
                promotionInfoTv.setText("");
            }
            String cashierName = "";
            // Only a dish cashier other than the logged-in one is named, inside full-width
            // parentheses; the same cashier or an empty display name gives empty text.
            if(!TextUtils.equals(currentCashierId,model.getDishCashierId())){
                cashierName = DataManager.getInstance().getShowName(model.getDishCashierId());
            }
            dishCashierNameTv.setText(TextUtils.isEmpty(cashierName)?"":"（"+cashierName+"）");
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // Tags go into sb before the name is appended further down, so each tag precedes the
            // name.
            if (productModel.isDishPackage()) {
                StringHelp.hignStr(sb, I18nUtils.getString(R.string.bao), R.color.white, 10, R.color.red);
            }
            if("2".equals(productModel.getDishHasHurried())){
                StringHelp.hignStr(sb, I18nUtils.getString(R.string.order_print_tag_wait), R.color.white, 10, R.color.orange_hign);
            }
            discountTv.setVisibility(View.GONE);
            // Case 1 puts a price_free tag into the name instead of using discountTv; case 2 shows
            // a computed rate; case 3 shows price_high.
            int disType = ConstHelps.getAmtDisPriceType(productModel.getGoodsSpecsPrice(), productModel.getCashierDisAmt());
            switch (disType) {
                case 1:
                    discountTv.setVisibility(View.GONE);
                    StringHelp.hignStr(sb, I18nUtils.getString(R.string.price_free), R.color.white, 10, R.color.pay_zero_text);
                    break;
                case 2:
                    discountTv.setVisibility(View.VISIBLE);
                    // Worked example: goodsSpecsPrice 1000 and cashierDisAmt 800 give 800 * 0.1 /
                    // (1000 * 0.01) = 80 / 10 = 8.0, shown as "8.0" followed by the zhe string.
                    double discount = productModel.getCashierDisAmt() * 0.1 / (productModel.getGoodsSpecsPrice() * 0.01);
                    discountTv.setText(DISCOUNT_FORMAT.format(discount) + I18nUtils.getString(R.string.zhe));
                    break;
                case 3:
                    discountTv.setVisibility(View.VISIBLE);
                    discountTv.setText(R.string.price_high);
                    break;
                default:
                    discountTv.setVisibility(View.GONE);
                    break;
            }
            sb.append(productModel.getProductSpecName());
            productNameTv.setText(sb);
            productBarcodeTv.setText(productModel.getBarCode());
            // The barcode line shows only when LMAppConfig.isRetailApp() is true and a barcode
            // exists.
            productBarcodeTv.setVisibility(LMAppConfig.isRetailApp() && !TextUtils.isEmpty(productModel.getBarCode()) ? View.VISIBLE : View.GONE);
            noInMinCostAmtTv.setVisibility(View.GONE);
            // Flags items listed in the current desk area's must-goods ids when that area has a
            // positive minimum amount; the flag is hidden first so a recycled view starts clear.
            DeskAreaModel area = DeskActionWorkManager.getInstance().getDeskAreaModel();
            if (area != null && area.getMinCostAmt() > 0
                    && area.getMustGoodIds() != null
                    && area.getMustGoodIds().contains(productModel.getGoodsId())) {
                noInMinCostAmtTv.setVisibility(View.VISIBLE);
            }
            // Coupons are looked up by the row's uuid in ShopCartManager, so each cart line can
            // carry its own coupon text.
            CartCouponModel couponModel = ShopCartManager.getInstance().getCouponModel(model.getUuid());
            if(couponModel!=null){
                couponTv.setVisibility(View.VISIBLE);
                couponTv.setText(couponModel.getShowStr());
            }else {
                couponTv.setVisibility(View.GONE);
            }
            // INVISIBLE rather than GONE, so the promotion button keeps its space when it cannot
            // be used.
            promotionTv.setVisibility(productModel.isCanChangePromotion() ? View.VISIBLE : View.INVISIBLE);
            // Builds up to three lines: spec make names with the extra price in parentheses, then
            // the zuo_fa_b prefix with practice info and, only if positive, its total amount, then
            // the bei_zhu_b prefix with the cashier memo. A newline is added only when earlier
            // text exists, so a memo alone gives one line with no leading break.
            StringBuilder makeSB = new StringBuilder();
            if(!TextUtils.isEmpty(productModel.getSpecMakeNames())){
                makeSB.append(productModel.getSpecMakeNames());
                makeSB.append("(");
                makeSB.append(StringHelp.formatSymbolMoneyFen(productModel.getGoodsExtraDisPrice()));
                makeSB.append(")");
            }
            String practiceStr = productModel.getPracticeInfoStr();
            if (!TextUtils.isEmpty(practiceStr)) {
                if(!TextUtils.isEmpty(makeSB.toString())){
                    makeSB.append("\n");
                }
                makeSB.append(I18nUtils.getString(R.string.zuo_fa_b));
                makeSB.append(practiceStr);
                if(productModel.getPracticeTotalAmt()>0){
                    makeSB.append("(");
                    makeSB.append(StringHelp.formatSymbolMoneyFen(productModel.getPracticeTotalAmt()));
                    makeSB.append(")");
                }
            }
            String remark = productModel.getDishCashierMemo();
            if (!TextUtils.isEmpty(remark)) {
                if(!TextUtils.isEmpty(makeSB.toString())){
                    makeSB.append("\n");
                }
                makeSB.append(I18nUtils.getString(R.string.bei_zhu_b));
                makeSB.append(remark);
            }
            if (makeSB.length() > 0) {
                practiceInfo.setVisibility(View.VISIBLE);
                practiceInfo.setText(makeSB.toString());
            } else {
                practiceInfo.setVisibility(View.GONE);
            }
            // Outside isZZTQProject() the right-hand panel is always shown and the practice text
            // built above stays as is.
            if (LMAppConfig.isZZTQProject()) {

              // In this project, a row with a dish cashier replaces the practice text with the
              // mechanic's name and hides the right-hand panel. rightRL is shown first and hidden
              // only for such rows.
              rightRL.setVisibility(View.VISIBLE);
              if(model.getDishCashierId() != null){
                  practiceInfo.setVisibility(View.VISIBLE);
                  rightRL.setVisibility(View.GONE);
                  MechanicModel mechanicModel = DataManager.getInstance().getMechanicModelById(model.getDishCashierId());
                  practiceInfo.setText(mechanicModel!=null?mechanicModel.getUserName():"");
              }else if(model.getProductModel().isChargeProduct()){
                  practiceInfo.setVisibility(View.VISIBLE);
                  practiceInfo.setText(ChargingMemoUtils.formatDisplay(model.getProductModel().getChargingMemo()));
              }
            }else {
                rightRL.setVisibility(View.VISIBLE);
            }
            // The price shown is the line total from CartHelps.getTotalAmt, not a unit price.
            priceTv.setText(StringHelp.formatSymbolMoneyFen(CartHelps.getTotalAmt(model)));

            // Plus and minus show only when isShowAdd is set, the item is neither a promotion nor
            // a pre-amount item, and it is not a weighed item while the user is in desk business;
            // a weighed item thus shows them outside desk business but not inside it.
            if (isShowAdd && !productModel.isPromptionCashier() && !productModel.isPreAmt() &&
                    (!productModel.isWeighGoods() || !LoginCtrl.getInstance().getUserModel().isDeskBusi())) {
                addBtn.setVisibility(View.VISIBLE);
                descBtn.setVisibility(View.VISIBLE);
            } else {
                addBtn.setVisibility(View.GONE);
                descBtn.setVisibility(View.GONE);
            }
            // Temporary charge items hide the whole plus and minus group whatever the check above
            // decided.
            if (productModel.isTempGood() && productModel.isChargeProduct()) {
                addDesLl.setVisibility(View.GONE);
            } else {
                addDesLl.setVisibility(View.VISIBLE);
            }
            String unit;
            // A weighed new-order item that is neither pre-amount nor using weight number shows
            // the cheng_zhong text instead of a count; otherwise the formatted count gets the
            // main-language stock unit, or getUnitName of the stock unit when that is empty.
            if (productModel.isWeighGoods() && !productModel.isPreAmt() && !productModel.isUseWeightNum() && model.isNewOrder()) {
                countTv.setText(I18nUtils.getString(R.string.cheng_zhong));
            } else {
                unit = productModel.getStockUnitMainLanguage();
                if (TextUtils.isEmpty(unit)) {
                    unit = StringHelp.getUnitName(productModel.getStockUnit());
                }
                countTv.setText(StringHelp.formatDoubleCount(model.getCount()) + unit);
            }
            // The delete icon shows for promotion, pre-amount, desk-business weighed and charge
            // items unless they are gifted; every other item gets none.
            if (productModel.isPromptionCashier() || productModel.isPreAmt() || (productModel.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi())
                    || productModel.isChargeProduct()) {
                if (productModel.isGiftedGoods()) {
                    deleteIv.setVisibility(View.GONE);
                } else {
                    deleteIv.setVisibility(View.VISIBLE);
                }
            } else {

                    deleteIv.setVisibility(View.GONE);
            }
            // Package rows always show the arrow; it points up only when expanded with sub-items
            // present.
            if (productModel.isPackage()) {
                if (model.getPckProductList() != null) {
                    showPckBtn.setImageResource(model.showPckProduct ? R.mipmap.arrow_up_black : R.mipmap.arrow_down_black);
                } else {
                    showPckBtn.setImageResource(R.mipmap.arrow_down_black);
                }
                showPckBtn.setVisibility(View.VISIBLE);
            } else {
                showPckBtn.setVisibility(View.GONE);
            }
            // The nested list shows only for an expanded package with sub-items; setDataList
            // refreshes the nested adapter on every bind, while setAdapter is called only when the
            // ListView does not already hold it.
            boolean canShowPck = productModel.isPackage() && model.showPckProduct && model.getPckProductList() != null;
            if (canShowPck) {
                adapter.setDataList(model.getPckProductList());
                if(pckProductListView.getAdapter()!=adapter){
                    pckProductListView.setAdapter(adapter);
                }
                pckProductListView.setVisibility(View.VISIBLE);
            } else {
                pckProductListView.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Row for an item that already has an order model: state styling, tags, confirm badge,
     * discount, package children, memo lines, price, subtotal and count, with weighed items
     * getting a tappable count.
     */
    public class OrderProductHolder extends ShopCartHolder {
        OrderProductModel orderProductModel;
        TextView productTimeTv;
        TextView dishCashierNameTv;
        TextView huaOrfinshDishTv;
        TextView priceTv;
        TextView countTv;
        TextView noInMinCostAmtTv;
        TextView discountTv;
        ImageView showPckBtn;
        ImageView moreBtn;
        ListView pckProductListView;
        ShopCartAdapter adapter;
        TextView promotionInfoTv;
        TextView confirmTv;
        TextView tableLevelTv;
        TextView practiceInfo;
        TextView couponTv;
        TextView totalAmtTv;

        public OrderProductHolder(View root) {
            super(root);
            productNameTv.setTextSize(fontSize);
            moreBtn = root.findViewById(R.id.moreBtn);
            productTimeTv = root.findViewById(R.id.productTimeTv);
            dishCashierNameTv = root.findViewById(R.id.dishCashierNameTv);
            priceTv = root.findViewById(R.id.priceTv);
            countTv = root.findViewById(R.id.countTv);
            confirmTv = root.findViewById(R.id.confirmTv);
            noInMinCostAmtTv = root.findViewById(R.id.noInMinCostAmtTv);
            discountTv = root.findViewById(R.id.discountTv);
            showPckBtn = root.findViewById(R.id.showPckBtn);
            huaOrfinshDishTv = root.findViewById(R.id.huaOrfinshDishTv);
            pckProductListView = root.findViewById(R.id.pckProductListView);
            promotionInfoTv = root.findViewById(R.id.promotionInfoTv);
            tableLevelTv = root.findViewById(R.id.tableLevelTv);
            practiceInfo = root.findViewById(R.id.practiceInfo);
            couponTv = root.findViewById(R.id.couponTv);
            totalAmtTv = root.findViewById(R.id.totalAmtTv);
            // supportLongClick is read once here, so a holder keeps the more button state it was
            // built with.
            if(supportLongClick){
                moreBtn.setVisibility(View.VISIBLE);
            }else {
                moreBtn.setVisibility(View.INVISIBLE);
            }
            // Expansion needs the order model's package list, read from the field that update()
            // fills.
            showPckBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderProductModel.getPackageDetailList() != null) {
                        model.showPckProduct = !model.showPckProduct;
                        notifyDataSetChanged();
                    }
                }
            });
            // Fast double taps are ignored; when a listener is set it receives the index, model
            // and name view.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastDoubleClick()) return;
                    if (onActionItemListener != null) {
                        onActionItemListener.onActionMoreFuncNew(index,model,productNameTv);
                    }
                }
            });
        }

        @Override
        public void update() {
            super.update();
            orderProductModel = model.getOrderProductModel();
            if (orderProductModel == null) return;
            // Three looks: deleted rows get gray_10, strike-through and italic; finished dishes
            // get gray_4; others white. setFlags replaces all paint flags, so the two later
            // branches restore plain anti-aliased text on a view recycled from a deleted row.
            if (orderProductModel.isDelete()) {
                itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_10));
                productNameTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                productNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));

            } else if (orderProductModel.isFinshStateDish()) {
                itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_4));
                productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                productNameTv.setTypeface(Typeface.defaultFromStyle(isTextBold?Typeface.BOLD:Typeface.NORMAL));
            } else {
                itemView.setBackgroundColor(Color.WHITE);
                productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                productNameTv.setTypeface(Typeface.defaultFromStyle(isTextBold?Typeface.BOLD:Typeface.NORMAL));
            }

            // Coupon text is looked up by uuid as for cart rows and hidden when none exists.
            CartCouponModel couponModel = ShopCartManager.getInstance().getCouponModel(model.getUuid());
            if(couponModel!=null){
                couponTv.setVisibility(View.VISIBLE);
                couponTv.setText(couponModel.getShowStr());
            }else {
                couponTv.setVisibility(View.GONE);
            }
            //订单产品右边其他布局
            String cashierName = "";
            // Same cashier-name rule as cart rows, but using the order model's dish cashier id.
            if(!TextUtils.equals(currentCashierId,orderProductModel.getDishCashierId())){
                cashierName = DataManager.getInstance().getShowName(orderProductModel.getDishCashierId());
            }
            dishCashierNameTv.setText(TextUtils.isEmpty(cashierName) ? "" : "（" + cashierName + "）");
            // A non-empty creation time is shown after the yi_xia_dan_b prefix and closed with
            // "]"; an empty formatted time hides the line.
            String orderTime = StringHelp.formatDate(orderProductModel.getDishCrtTm());
            if (!TextUtils.isEmpty(orderTime)) {
                orderTime = I18nUtils.getString(R.string.yi_xia_dan_b) + orderTime + "]";
                productTimeTv.setVisibility(View.VISIBLE);
                productTimeTv.setText(orderTime);
            } else {
                productTimeTv.setVisibility(View.GONE);
            }
            updateTableLevel(tableLevelTv, model);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (orderProductModel.isDishPackage()) {
                StringHelp.hignStr(sb, I18nUtils.getString(R.string.bao), R.color.white, 10, R.color.red);
            }
            // Only one state mark is used, in this order: finished dishes show the served marker
            // instead of a tag, then code "1" adds the cui tag, then code "2" or a package whose
            // child has code "2" adds the wait tag.
            huaOrfinshDishTv.setVisibility(View.GONE);
            if (orderProductModel.isFinshStateDish()) {
                huaOrfinshDishTv.setText(I18nUtils.getString(R.string.action_served_dish));
                confirmTv.setBackgroundResource(R.drawable.dish_finsh);
                huaOrfinshDishTv.setVisibility(View.VISIBLE);
            } else if ("1".equals(orderProductModel.getDishHasHurried())) {
                StringHelp.hignStr(sb, I18nUtils.getString(R.string.cui), R.color.white, 10, R.color.red);
            } else if ("2".equals(orderProductModel.getDishHasHurried())
                    || (orderProductModel.isPackage() && hasChildWaitTime(orderProductModel))) {
                StringHelp.hignStr(sb, I18nUtils.getString(R.string.order_print_tag_wait), R.color.white, 10, R.color.orange_hign);
            }
            discountTv.setVisibility(View.GONE);
            // Compares goods price with the cashier discounted price; case 1 puts a price_free tag
            // into the name instead of using discountTv.
            int disType = ConstHelps.getAmtDisPriceType(orderProductModel.getGoodsPrice(), orderProductModel.getCashierDisPrice());
            switch (disType) {
                case 1:
                    discountTv.setVisibility(View.GONE);
                    StringHelp.hignStr(sb, I18nUtils.getString(R.string.price_free), R.color.white, 10, R.color.pay_zero_text);
                    break;
                case 2:
                    discountTv.setVisibility(View.VISIBLE);
                    // Here the rate comes from getCashierDiscount divided by 10, so 85 gives "8.5"
                    // and 90 gives "9.0", followed by the zhe string.
                    discountTv.setText(DISCOUNT_FORMAT.format(orderProductModel.getCashierDiscount() / 10.0) + I18nUtils.getString(R.string.zhe));
                    break;
                case 3:
                    discountTv.setVisibility(View.VISIBLE);
                    discountTv.setText(R.string.price_high);
                    break;
                default:
                    discountTv.setVisibility(View.GONE);
                    break;
            }
            // Deleted rows add the refund tag and keep the badge hidden; otherwise it shows
            // dai_cheng_zhong for a weighed item not yet confirmed, yi_que_ren for a printable
            // confirmed item, and dai_que_ren in every remaining case.
            confirmTv.setVisibility(View.GONE);
            if (orderProductModel.isDelete()) {
                StringHelp.hignStr(sb, I18nUtils.getString(R.string.history_order_refund_tag), R.color.white, 10, R.color.style_60_color);
            } else {
                confirmTv.setVisibility(View.VISIBLE);
                if (orderProductModel.isWeighNoConfirm()) {
                    confirmTv.setText(I18nUtils.getString(R.string.dai_cheng_zhong));
                    confirmTv.setBackgroundResource(R.drawable.dish_no_confirm);
                } else {
                    if (orderProductModel.isCanPrint()) {
                        if (orderProductModel.isDishConfirm()) {
                            confirmTv.setText(I18nUtils.getString(R.string.yi_que_ren));
                            confirmTv.setBackgroundResource(R.drawable.dish_confirm);
                        } else {
                            confirmTv.setText(I18nUtils.getString(R.string.dai_que_ren));
                            confirmTv.setBackgroundResource(R.drawable.dish_no_confirm);
                        }
                    } else {
                        confirmTv.setText(I18nUtils.getString(R.string.dai_que_ren));
                        confirmTv.setBackgroundResource(R.drawable.dish_no_confirm);
                    }
                }

            }
            // 菜品名称
            sb.append(orderProductModel.getProductSpecNameMainLanguage());
            // A discount reason follows the name in parentheses, gray and at size 12.
            if (!TextUtils.isEmpty(orderProductModel.getDisDiscountReason())) {
                StringHelp.hignStr(sb, " (" + orderProductModel.getDisDiscountReason() + ")", Color.GRAY, 12);
            }
            productNameTv.setText(sb);
            if (orderProductModel.isPackage()) {
                if (orderProductModel.getPackageDetailList() != null) {
                    showPckBtn.setImageResource(model.showPckProduct ? R.mipmap.arrow_up_black : R.mipmap.arrow_down_black);
                } else {
                    showPckBtn.setImageResource(R.mipmap.arrow_down_black);
                }
                showPckBtn.setVisibility(View.VISIBLE);
            } else {
                showPckBtn.setVisibility(View.GONE);
            }
            // Same rule as cart rows, but the nested adapter is created on first need and the
            // order's package list is converted to cart models on each bind.
            boolean canShowPck = orderProductModel.isPackage() && model.showPckProduct && orderProductModel.getPackageDetailList() != null;
            if (canShowPck) {
                if (adapter == null) {
                    adapter = new ShopCartAdapter(itemView.getContext(),AppConst.ShopCartScenes.ORDER_PACKAGE_PRODUCT_SCENES);
                }
                adapter.setDataList(CartHelps.orderProductModelListToCartProductModelList(orderProductModel.getPackageDetailList()));
                if(pckProductListView.getAdapter()!=adapter){
                    pckProductListView.setAdapter(adapter);
                }
                pckProductListView.setVisibility(View.VISIBLE);
            } else {
                pckProductListView.setVisibility(View.GONE);
            }

            // Unlike cart rows, this check uses the area's min-cost goods ids.
            noInMinCostAmtTv.setVisibility(View.GONE);
            DeskAreaModel area = DeskActionWorkManager.getInstance().getDeskAreaModel();
            if (area != null && area.getMinCostAmt() > 0
                    && area.getMinCostGoodIds() != null
                    && area.getMinCostGoodIds().contains(orderProductModel.getGoodsId())) {
                noInMinCostAmtTv.setVisibility(View.VISIBLE);
            }
            // Up to three lines: practice info with the zuo_fa_b prefix, the cashier memo (raw for
            // CUS_TIMEFEE items, otherwise through the remark template), then the detail memo,
            // each preceded by a newline only when text already exists.
            StringBuilder practiceSB = new StringBuilder();
            String practiceInfoStr = orderProductModel.getPracticeInfoStr();
            if(!TextUtils.isEmpty(practiceInfoStr)){
                practiceSB.append(I18nUtils.getString(R.string.zuo_fa_b)+practiceInfoStr);
            }
            String dishCashierMemo = orderProductModel.getDishCashierMemo();
            if (!TextUtils.isEmpty(dishCashierMemo)) {
                if(!TextUtils.isEmpty(practiceSB)){
                    practiceSB.append("\n");
                }
                if("CUS_TIMEFEE".equals(orderProductModel.getDetailType())){
                    practiceSB.append(dishCashierMemo);
                }else {
                    practiceSB.append(CustomApplicaiton.applicaiton.getString(R.string.remark,dishCashierMemo));
                }
            }

            // 详情备注
            if (!TextUtils.isEmpty(orderProductModel.getDetailMemo())) {
                if (!TextUtils.isEmpty(practiceSB)) {
                    practiceSB.append("\n");
                }
                practiceSB.append(orderProductModel.getDetailMemo());
            }
            if(!TextUtils.isEmpty(practiceSB.toString())){
                practiceInfo.setText(practiceSB.toString());
                practiceInfo.setVisibility(View.VISIBLE);
            }else {
                practiceInfo.setVisibility(View.GONE);
            }
            // CUS_SERPEO items replace those lines with the mechanic's user name, or empty text
            // when no mechanic matches; this runs after the block above, so it always wins.
            if ("CUS_SERPEO".equals(orderProductModel.getDetailType())) {
                practiceInfo.setVisibility(View.VISIBLE);
                MechanicModel mechanicModel = DataManager.getInstance().getMechanicModelById(orderProductModel.getDishCashierId());
                practiceInfo.setText( mechanicModel!=null?mechanicModel.getUserName():"");
            }

            //价格
            priceTv.setText(StringHelp.formatSymbolMoneyFen(orderProductModel.getCashierDisPrice() + orderProductModel.getGoodsExtraDisPrice()));
            // The unit price set just before adds the extra price to the cashier discounted price,
            // e.g. 1200 + 300 = 1500 before formatting; the subtotal here is getTotalDisAmt after
            // the xiao_ji_b prefix.
            totalAmtTv.setText(I18nUtils.getString(R.string.xiao_ji_b) + StringHelp.formatSymbolMoneyFen(orderProductModel.getTotalDisAmt()));
            // The count is made visible on every bind because the isZZTQProject() branch below may
            // hide it.
            countTv.setVisibility(View.VISIBLE);
            // Deleted weighed items show the raw count with the unit and lose the edit icon and
            // click; live ones outside isZZTQProject() show the edit icon and call
            // onActionUpdateCount on tap, with a zero or negative count shown as
            // weighing_confirmation. The raw double is concatenated, so 1.5 reads "1.5" before the
            // unit.
            if (orderProductModel.isWeighGoods()) {
                if (orderProductModel.isDelete()) {
                    countTv.setText(model.getCount() + orderProductModel.getStockZhUnitMainLanguage());
                    countTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    countTv.setOnClickListener(null);
                } else {
                    if(LMAppConfig.isZZTQProject()){
                        countTv.setVisibility(View.INVISIBLE);
                    }else{
                        countTv.setVisibility(View.VISIBLE);
                        countTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.update_count, 0);
                        if (model.getCount() <= 0) {
                            countTv.setText(I18nUtils.getString(R.string.weighing_confirmation));
                        } else {
                            countTv.setText(model.getCount() + orderProductModel.getStockZhUnitMainLanguage());
                        }
                        countTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onActionItemListener != null) {
                                    onActionItemListener.onActionUpdateCount(model);
                                }
                            }
                        });
                    }
                }

            } else {
                // Non-weighed counts use formatDoubleCount, and the icon and click are cleared so
                // a recycled weighed row's tap handler does not carry over.
                countTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                String unit = orderProductModel.getStockZhUnitMainLanguage();
                countTv.setText(StringHelp.formatDoubleCount(model.getCount()) + unit);
                countTv.setOnClickListener(null);
            }
        }

    }
    /**
     * Row for a table-charge item: name, service and duration amounts, confirm badge, subtotal and
     * a collapsible detail text.
     */
    public class TableChargeProductHolder extends ShopCartHolder {
        OrderProductModel orderProductModel;
        TextView timeAmtTv;
        TextView productRemarkTv;
        TextView dishCashierNameTv;
        TextView serivceAmtTv;
        TextView tableChargeTv;
        TextView showInfoTv;
        TextView confirmTv;
        ImageView showDetialBtn;
        TextView totalAmtTv;
        public TableChargeProductHolder(View root) {
            super(root);
            productNameTv.setTextSize(fontSize);
            timeAmtTv = root.findViewById(R.id.timeAmtTv);
            productRemarkTv = root.findViewById(R.id.productRemarkTv);
            dishCashierNameTv = root.findViewById(R.id.dishCashierNameTv);
            serivceAmtTv = root.findViewById(R.id.serivceAmtTv);
            tableChargeTv = root.findViewById(R.id.tableChargeTv);
            showInfoTv = root.findViewById(R.id.showInfoTv);
            confirmTv = root.findViewById(R.id.confirmTv);
            showDetialBtn = root.findViewById(R.id.showDetialBtn);
            totalAmtTv = root.findViewById(R.id.totalAmtTv);
            // onClickListener is a field initializer, which Java runs right after super(root)
            // returns, so it is already set when these two views receive it even though it is
            // declared further down.
            showInfoTv.setOnClickListener(onClickListener);
            showDetialBtn.setOnClickListener(onClickListener);
            // The row click only filters fast double taps and does nothing more.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastDoubleClick()) return;
                }
            });
        }
        @Override
        public void update() {
            super.update();
            orderProductModel = model.getOrderProductModel();
            if (orderProductModel == null) return;
            // Service and duration amounts are written only when their data objects exist.
            if(orderProductModel.getDetailServeData()!=null){
                serivceAmtTv.setText(I18nUtils.getString(R.string.fu_wu_fei_b)+ StringHelp.formatSymbolMoneyFen(orderProductModel.getDetailServeData().getServiceAmt()));
            }
            if (orderProductModel.getDetailDurationData() != null) {
                timeAmtTv.setText(I18nUtils.getString(R.string.ji_shi_fei_b) + StringHelp.formatSymbolMoneyFen(orderProductModel.getDetailDurationData().getTotalAmt()));
            }
            productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            productNameTv.setTypeface(Typeface.defaultFromStyle(isTextBold?Typeface.BOLD:Typeface.NORMAL));
            String cashierName = "";
            if(!TextUtils.equals(currentCashierId,orderProductModel.getDishCashierId())){
                cashierName = DataManager.getInstance().getShowName(orderProductModel.getDishCashierId());
            }
            dishCashierNameTv.setText(TextUtils.isEmpty(cashierName) ? "" : "（" + cashierName + "）");
            confirmTv.setVisibility(View.VISIBLE);
            // For these rows the badge depends only on isCanPrint.
            if(orderProductModel.isCanPrint()){
                confirmTv.setText(I18nUtils.getString(R.string.yi_que_ren));
                confirmTv.setBackgroundResource(R.drawable.dish_confirm);
            }else {
                confirmTv.setText(I18nUtils.getString(R.string.dai_que_ren));
                confirmTv.setBackgroundResource(R.drawable.dish_no_confirm);
            }
            // 菜品名称
            productNameTv.setText(orderProductModel.getProductSpecName());
            // The shared showPckProduct flag drives the arrow and whether the getTableChargeInfo()
            // detail text is visible.
            showDetialBtn.setImageResource(model.showPckProduct ? R.mipmap.arrow_up_black : R.mipmap.arrow_down_black);
            tableChargeTv.setVisibility(model.showPckProduct?View.VISIBLE:View.GONE);
            tableChargeTv.setText(model.getOrderProductModel().getTableChargeInfo().toString());
            totalAmtTv.setText(I18nUtils.getString(R.string.xiao_ji_b)+StringHelp.formatSymbolMoneyFen(orderProductModel.getTotalDisAmt()));
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Flips the expansion flag of the bound row and redraws the whole outer list,
                    // which rebinds this row with the new arrow and detail visibility.
                    model.showPckProduct = !model.showPckProduct;
                    ShopCartAdapter.this.notifyDataSetChanged();
            }
        };
    }
}
