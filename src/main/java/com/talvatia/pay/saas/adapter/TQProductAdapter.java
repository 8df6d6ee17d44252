/*
 * Shows a list of product models as RecyclerView rows, with the layout and holder class chosen by
 * the scene type given to the constructor. The PRODUCT_TQ_GOODS scene gets
 * ProductManagerViewHolder, PRODUCT_SORT gets ProductSortViewHolder, and every other scene gets
 * MyViewHolder. Each bind runs BaseViewHolder.update first, which records the row index, fetches
 * the model and parses its JSON once, and then the subclass fills its views. Rows read shared
 * adapter state (the data list, selected index, permission flags, an optional map of already
 * ordered counts by goods id) plus live cart counts from ShopCartManager. Clicks, long clicks and
 * count-input touches go back to the caller through the item listener, keyed by the row index from
 * the last bind.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.listener.OnItemActionListener;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductOrderSceneShowCountModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * The scene type is fixed at construction and decides the holder class for every row. Each holder
 * is an inner class, so it reads the adapter's list, flags and listeners directly.
 */
public class TQProductAdapter extends RecyclerView.Adapter<TQProductAdapter.BaseViewHolder>{

    /**
     * Held by reference from setDataList, not copied. The sort holder swaps entries in this same
     * list object, so the caller's list is reordered as well.
     */
    List<ProductModel> dataList;
    private OnItemMultiClickListener onItemClickListener;
    OnItemActionListener onActionListener;
    /**
     * Row index drawn as selected. MyViewHolder only uses it when supportSelectedShow is true; it
     * starts at the first row.
     */
    private int selectedIndex = 0;

    private Context context;
    private int scenesType;

    /**
     * Read once, when the adapter is built. A permission change after that is not seen until a new
     * adapter is created. It controls the price text in the stock-related scenes of MyViewHolder.
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    /**
     * MyViewHolder reads this in its constructor and again in update. Set it before rows are
     * created: holders built while it is false start with the selection marker GONE, and update
     * leaves the marker alone when the flag is false.
     */
    private boolean supportSelectedShow = false;
    private boolean isCanEditProductPrice;
    private boolean isCanEditProductInfo;
    /**
     * Maps goods id to a quantity that has already been ordered. When it is null or empty, every
     * ordered count works out to 0.
     */
    private Map<Long,Double> orderProductCountData;

    public TQProductAdapter(Context context, int scenesType) {
        this.context = context;
        this.scenesType = scenesType;
    }

    /**
     * Takes the caller's list as is and redraws every row, since the old and new contents are not
     * compared.
     */
    public void setDataList(List<ProductModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemMultiClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Redraws every row so the old and new selected rows both update their marker.
     */
    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void supportSelectedShow(boolean supportSelectedShow){
        this.supportSelectedShow = supportSelectedShow;
    }

    /**
     * Does not notify the adapter. The new counts appear only when rows are next bound, for
     * example after setDataList or setSelectedIndex.
     */
    public void setOrderProductCountData(Map<Long,Double> data){
        this.orderProductCountData = data;
    }

    /**
     * Gets the ordered quantity for a row. A plain product looks up its own goods id. A parent
     * product adds up the counts of its spec children: children with goods ids 11 and 12 and a map
     * of {11: 2.0, 12: 1.5} give 3.5. A null model or an empty map gives 0 without touching the
     * model.
     */
    private double getOrderProductCountByProduct(ProductModel model){
        double count = 0;
        if (model == null) return count;
        if (orderProductCountData == null || orderProductCountData.isEmpty()) return count;
        if (!model.isParentProduct()){
            count = getOrderProductCountByGoodsID(model.getGoodsId());
        }else {
            // Only the first spec entry is checked, and it stands for the whole list. If the list
            // is missing, empty, or does not start with child goods, the children are parsed into
            // the model's spec list before summing, which changes the model.
            if (model.getSpecList() == null || model.getSpecList().isEmpty() || !model.getSpecList().get(0).isChildGoods()){
                model.parseChildProducts();
            }
            if (model.getSpecList() != null && !model.getSpecList().isEmpty()){
                for (ProductSpecModel objet : model.getSpecList()) {
                    count += getOrderProductCountByGoodsID(objet.getGoodsId());
                }
            }

        }
        return count;
    }

    /**
     * A goods id missing from the map gives 0. The null check runs before unboxing, so a missing
     * key cannot throw when the Double is returned as a double.
     */
    private double getOrderProductCountByGoodsID(long goodsId){
        double count = 0;
        if (orderProductCountData == null || orderProductCountData.isEmpty()) return count;
        Double count1 = orderProductCountData.get(goodsId);
        if (count1 == null) return count;
        return count1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The viewType argument is not used: every row in one adapter gets the same holder class,
        // chosen only by scenesType.
        BaseViewHolder holder = null;
        if (scenesType == AppConst.ShopCartScenes.PRODUCT_TQ_GOODS){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_product_tq, viewGroup, false);
            holder = new ProductManagerViewHolder(view);
        }else if (scenesType == AppConst.ShopCartScenes.PRODUCT_SORT){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_sort, viewGroup, false);
            holder = new ProductSortViewHolder(view);
        }else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_product_temp, viewGroup, false);
            holder = new MyViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows report the default view type, which matches onCreateViewHolder choosing the
        // holder from the scene alone.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each holder's update both stores the position for its click handlers and fills the
        // views, so a rebind also retargets the listeners.
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the RecyclerView shows no rows before
        // setDataList runs.
        return dataList == null ? 0 : dataList.size();
    }

    public void setCanType(boolean isCanEditProductPrice, boolean isCanEditProductInfo) {
        this.isCanEditProductPrice = isCanEditProductPrice;
        this.isCanEditProductInfo = isCanEditProductInfo;
    }

    public void setOnActionListener(OnItemActionListener onActionListener){
        this.onActionListener = onActionListener;
    }

    /**
     * Base for every row type. It keeps the bound index and model that the shared click listener
     * and subclass code read.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected int mIndex = 0;
        protected ProductModel model;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Subclasses call this before reading model. A position past the end of the list leaves
         * the old index and model in place. The isParseJson flag is set before parseWithJSON runs,
         * so each model is parsed at most once, even when many rows or rebinds show it.
         */
        public void update(int position) {
            if (position >= dataList.size()) {
                return;
            }
            this.mIndex = position;
            model = dataList.get(position);
            if (model != null && !model.isParseJson){
                model.isParseJson = true;
                model.parseWithJSON();
            }

        }

        /**
         * One listener per holder. It reports mIndex from the last bind, not the live adapter
         * position, so the index is only current once update has run for this row.
         */
        protected View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mIndex, v);
                }
            }
        };

    }

    /**
     * Returns true for five scenes: return, shift, book, stock and check. In these scenes prices
     * come from the purchase price instead of the order price.
     */
    private boolean isStockScenesType(){
        return AppConst.ShopCartScenes.RETURN_PRODUCT == scenesType
                || AppConst.ShopCartScenes.SHIFT_PRODUCT == scenesType
                || AppConst.ShopCartScenes.BOOK_PRODUCT == scenesType
                || AppConst.ShopCartScenes.STOCK_SCENES == scenesType
                || AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES == scenesType;
    }

    private boolean isTQScenesType(){
        return AppConst.ShopCartScenes.PRODUCT_TQ_GOODS == scenesType;
    }

    /**
     * Row for manual reordering. Each row shows name, price, monthly sales and stock, plus an
     * arrow that moves it up one place.
     */
    public class ProductSortViewHolder extends BaseViewHolder {

        /**
         * Hides the model field of BaseViewHolder. update assigns both, so this class reads its
         * own copy.
         */
        ProductModel model;
        public View itemView;
        TextView productNameTv;
        TextView stockAndSellNmTv;
        TextView priceTv;
        ImageView sortUpIv;
        ImageView longClickIv;

        public ProductSortViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            productNameTv = itemView.findViewById(R.id.productNameTv);
            stockAndSellNmTv = itemView.findViewById(R.id.stockAndSellNmTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            sortUpIv = itemView.findViewById(R.id.sortUpIv);
            longClickIv = itemView.findViewById(R.id.longClickSortUpIv);
            //上移一位
            sortUpIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fast-double-click guard drops repeated taps, and index 0 has nothing
                    // above it. After the swap, a full refresh rebinds every row, so mIndex and
                    // the arrow visibility update on both moved rows.
                    if (!ClickUtils.isFastDoubleClick() && mIndex != 0) {
                        Collections.swap(dataList, mIndex, mIndex - 1);
                        TQProductAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public void update(int position) {
            super.update(position);
            if (position >= dataList.size()) {
                return;
            }
            model = dataList.get(position);
            productNameTv.setText(model.getGoodsNameMainLanguage());
            // The discount price is formatted from fen with a currency symbol, then "/" and the
            // stock unit. With price 1250 fen and unit "kg", the text is the formatted amount
            // followed by "/kg".
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getDiscountPrice()) + "/" + model.getStockUnitMainLanguage());
            stockAndSellNmTv.setText(I18nUtils.getString(R.string.yue_shou_b) + model.getMonthSaleCnt()
                    + I18nUtils.getString(R.string.ku_cun_b_4) + model.getGoodsCount());
            // The first row hides the arrow with INVISIBLE rather than GONE, so its columns stay
            // aligned with the other rows.
            if (position == 0) {
                sortUpIv.setVisibility(View.INVISIBLE);
            } else {
                sortUpIv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Row used for every scene other than PRODUCT_TQ_GOODS and PRODUCT_SORT. It shows price, cart
     * count, stock and ordered counts, with scene-specific visibility chosen in update.
     */
    public class MyViewHolder extends BaseViewHolder {

        TextView discountTypeTv;
        ImageView picIv;
        ImageView labelIv;
        TextView nameTv, priceTv, memberPriceTv,countTv;
        View pirceLl,memberPriceRl;
        ImageView hyIv;
        TextView couTv,gzTv;
        TextView whsTv,stockLimitTv;
        TextView selectCountTv;
        TextView overSoldTv;
        TextView promotionTv;
        TextView formulaSpecTv;
        View decFl,addFl;
        View selectEdView;
        TextView productNoTv;
        ImageView noStockIv;
        TextView orderedCount,orderedCountImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            discountTypeTv = itemView.findViewById(R.id.discountTypeTv);
            promotionTv = itemView.findViewById(R.id.promotionTv);
            picIv = itemView.findViewById(R.id.picIv);
            labelIv = itemView.findViewById(R.id.labelIv);
            nameTv = itemView.findViewById(R.id.nameTv);
            // Bold style and text size come from the terminal config when the holder is created. A
            // config change only reaches holders created after it.
            nameTv.setTypeface(Typeface.defaultFromStyle( SSAppConfig.getTermInfoConfig().isProductTextBold() ? Typeface.BOLD : Typeface.NORMAL));
            nameTv.setTextSize(SSAppConfig.getTermInfoConfig().getProductTextSize());

            priceTv = itemView.findViewById(R.id.priceTv);
            memberPriceTv = itemView.findViewById(R.id.memberPriceTv);
            couTv = itemView.findViewById(R.id.couTv);
            gzTv = itemView.findViewById(R.id.gzTv);
            addFl = itemView.findViewById(R.id.addFl);
            decFl = itemView.findViewById(R.id.decFl);
            countTv = itemView.findViewById(R.id.countTv);
            selectEdView = itemView.findViewById(R.id.selectEdView);
            hyIv = itemView.findViewById(R.id.hyIv);
            // The member icon picks a Chinese or international image from the locale at holder
            // creation.
            hyIv.setImageResource(I18nUtils.isChineseLocale() ? R.mipmap.pic_new_hy : R.mipmap.pic_new_hy_international);
            pirceLl = itemView.findViewById(R.id.pirceLl);
            memberPriceRl = itemView.findViewById(R.id.memberPriceRl);
            productNoTv = itemView.findViewById(R.id.productNoTv);
            formulaSpecTv = itemView.findViewById(R.id.formulaSpecTv);
            orderedCount = itemView.findViewById(R.id.orderedCount);
            orderedCountImage = itemView.findViewById(R.id.orderedCountImage);
            whsTv = itemView.findViewById(R.id.whsTv);
            stockLimitTv = itemView.findViewById(R.id.stockLimitTv);
            overSoldTv = itemView.findViewById(R.id.overSoldTv);
            selectCountTv = itemView.findViewById(R.id.selectCountTv);

            noStockIv = itemView.findViewById(R.id.noStockIv);

            itemView.setOnClickListener(onClickListener);

            // Long click and tapping the count to type a number are wired only in this scene. In
            // other scenes these views keep their default behaviour.
            if (scenesType == AppConst.ShopCartScenes.PRODUCT_TQ_GOODS){
                //长按
                itemView.setOnLongClickListener(onLongClickListener);
                //输入数量
                selectCountTv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // The listener fires once, on ACTION_DOWN, and returns true for every
                        // event. That consumes the whole touch, so the count text never passes the
                        // tap on to the row click.
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && onItemClickListener != null){
                            onItemClickListener.onItemInputCountClick(mIndex);
                        }
                        return true;
                    }
                });
            }
            // In STORE_WINE the add button reports an add (false) directly. In every other scene
            // it calls the row click, so adding behaves the same as tapping the row.
            addFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    XLog.i("  mIndex  :  "+mIndex+" model :  "+model);
                    if (scenesType == AppConst.ShopCartScenes.STORE_WINE){
                        onItemClickListener.onItemDeleteOrAddClick(mIndex,false);
                    }else {
                        itemView.callOnClick();
                    }

                }
            });
            decFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The minus button always reports with true, which the add path in STORE_WINE
                    // passes as false. The listener must already be set before this button can be
                    // pressed.
                    onItemClickListener.onItemDeleteOrAddClick(mIndex,true);
                }
            });

            // Sets the marker's starting state. INVISIBLE keeps its space so update can toggle it
            // without shifting the layout; GONE removes it when selection display is off.
            if (supportSelectedShow){
                selectEdView.setVisibility(View.INVISIBLE);
            }else {
                selectEdView.setVisibility(View.GONE);
            }
        }

        /**
         * Returns true, so a long press is consumed and does not also fire the row click.
         */
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemLongClick(TQProductAdapter.this,mIndex);
                }
                return true;
            }
        };

        @Override
        public void update(int position) {
            // Checked before super.update, so a position past the end of the list changes nothing
            // in this holder.
            if (position >= dataList.size()){
                return;
            }

            super.update(position);

            if (model == null){
                return;
            }
            // Weighed goods get the balance-scale character (U+2696) in front of the name.
            String name = model.isWeighGoods() ? "\u2696" + model.getGoodsNameMainLanguage() : model.getGoodsNameMainLanguage();
            // Holders are recycled between products, so every view that a branch below may show is
            // first reset to its hidden or default state. Without this, a previous product's
            // badges would remain.
            picIv.setVisibility(View.VISIBLE);
            whsTv.setVisibility(View.GONE);
            stockLimitTv.setVisibility(View.GONE);
            countTv.setVisibility(View.INVISIBLE);
            decFl.setVisibility(View.GONE);
            labelIv.setVisibility(View.GONE);
            noStockIv.setVisibility(View.GONE);
            discountTypeTv.setVisibility(View.GONE);
            overSoldTv.setVisibility(View.GONE);

            nameTv.setText(name);
            promotionTv.setVisibility(View.INVISIBLE);
            promotionTv.setText("");
            // A promotion shows promotionTv with empty text and leaves discountTypeTv hidden. Only
            // package products with no promotion get the package tag.
            if (model.getPromotionModel() != null) {
               promotionTv.setVisibility(View.VISIBLE);
            }else if (model.isPackage()){
                discountTypeTv.setText(I18nUtils.getString(R.string.order_print_tag_tao));
               discountTypeTv.setVisibility(View.VISIBLE);
            }else {
               discountTypeTv.setVisibility(View.GONE);
            }
            // Change-price products show a hint plus the stock unit instead of an amount. The hint
            // part is drawn at 80% size, and the member price is cleared. Stock scenes skip this
            // branch and always show a number.
            if (model.isChangePriceProduct() && !isStockScenesType()) {
                String hintStr = I18nUtils.getString(R.string.shi_ling_jia_g);
                SpannableString spannableString = new SpannableString(hintStr + model.getStockUnitMainLanguage());
                spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, hintStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                priceTv.setText(spannableString);
                memberPriceTv.setText("");
                hyIv.setVisibility(View.GONE);
            } else {
                // Stock scenes price from the purchase price, others from the order price. For a
                // store-house user in the stock, return, shift and check scenes, the cost price
                // replaces it and is formatted by formatMoneyFen instead of formatSymbolMoneyFen.
                // The book scene is not in that list.
                String priceStr = StringHelp.formatSymbolMoneyFen(isStockScenesType() ? model.getPurchasePrice() : model.getOrderPrice());
                if (AppConst.ShopCartScenes.STOCK_SCENES == scenesType || AppConst.ShopCartScenes.RETURN_PRODUCT == scenesType
                    || AppConst.ShopCartScenes.SHIFT_PRODUCT == scenesType || AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES == scenesType){
                    if (LoginCtrl.getInstance().getUserModel().isStoreHouse()){
                        priceStr = StringHelp.formatMoneyFen(model.getCostPrice());
                    }
                }
                // Without a stock unit, only the amount is shown, so no dangling "/" appears.
                if (StringHelp.isEmpty(model.getStockUnitMainLanguage())) {
                    priceTv.setText(priceStr);
                } else {
                    priceTv.setText(priceStr + "/" + model.getStockUnitMainLanguage());
                }

            }
            labelIv.setVisibility(model.isLabelPrint() ? View.VISIBLE : View.INVISIBLE);

            // The cart is queried by the model id, while ProductManagerViewHolder queries by goods
            // id.
            double count = ShopCartManager.getInstance().getCountByProductId(model.getId());
            // 数量为负时仅在场景6、12下视为已选
            boolean haveCart = count > 0 || (count != 0 && (scenesType == AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES || scenesType == AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS));
            // A count of -1 in the check scene counts as in the cart and shows "-1". The same -1
            // in the stock scene counts as not in the cart.
            if (haveCart) {
                selectCountTv.setVisibility(View.VISIBLE);
                selectCountTv.setText(StringHelp.formatDoubleCount(count));
                decFl.setVisibility(View.VISIBLE);
                addFl.setVisibility(View.VISIBLE);
                gzTv.setVisibility(View.GONE);
                couTv.setVisibility(View.GONE);
                // Spec-linked and parent products are not changed with plus and minus here. The
                // count moves to couTv and gzTv prompts a spec choice, whatever haveCart is.
                if (model.isHasSpecRelate() || model.isParentProduct()) {
                    gzTv.setVisibility(View.VISIBLE);
                    addFl.setVisibility(View.GONE);
                    decFl.setVisibility(View.GONE);
                    selectCountTv.setVisibility(View.INVISIBLE);
                    couTv.setVisibility(View.VISIBLE);
                    couTv.setText(StringHelp.formatDoubleCount(count));
                }
            } else {
                selectCountTv.setVisibility(View.INVISIBLE);
                decFl.setVisibility(View.GONE);
                gzTv.setVisibility(View.GONE);
                couTv.setVisibility(View.GONE);
                addFl.setVisibility(View.VISIBLE);
                if (model.isHasSpecRelate() || model.isParentProduct()) {
                    gzTv.setVisibility(View.VISIBLE);
                    addFl.setVisibility(View.GONE);
                    decFl.setVisibility(View.GONE);
                }
            }
            if (model.isNoMainSpcProduct() || model.isParentProduct()){
                countTv.setVisibility(View.VISIBLE);
            }else {
                countTv.setVisibility(View.VISIBLE);
            }
            boolean showCount = false;
            // In the PRODUCT_TQ_GOODS scene the stock line is hidden. Weighed goods for a
            // desk-business user lose the minus button, so only the row click or typing changes
            // their quantity.
            if (isTQScenesType()){
                countTv.setVisibility(View.GONE);
                if (model.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi()){
                    decFl.setVisibility(View.GONE);
                }

            }else {
                // Outside PRODUCT_TQ_GOODS, the plus and minus buttons are hidden and the count
                // turns into a small wrap-content badge with 5 by 1 pixel padding.
                decFl.setVisibility(View.GONE);
                addFl.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) selectCountTv.getLayoutParams();
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                selectCountTv.setPadding(5, 1, 5, 1);
                selectCountTv.setLayoutParams(lp);
                // showCount decides the red badge colours. A positive count always qualifies. In
                // the check and loss scenes, a negative count qualifies, and so does a zero count
                // when the goods id is still in the cart, so an explicit 0 stays visible.
                if (count > 0){
                    showCount = true;
                } else if (scenesType == AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES || scenesType == AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS){
                    if (count == 0){
                        showCount = ShopCartManager.getInstance().hasThisProduct(model.getGoodsId());
                    } else {
                        showCount = true;
                    }
                }
                if (showCount) {
                    selectCountTv.setBackgroundColor(context.getResources().getColor( R.color.casiher_amt_red));
                    selectCountTv.setTextColor(context.getResources().getColor( R.color.white));
                }
            }

            // The prompt reads differently for parent products (choose spec) and spec-linked
            // products (choose attribute).
            if (model.isParentProduct()) {
                gzTv.setText(I18nUtils.getString(R.string.xuan_gui_ge));
            } else {
                gzTv.setText(I18nUtils.getString(R.string.xuan_shu_xing));
            }

            // The member price and icon are cleared for every scene. Only the PRODUCT_TQ_GOODS
            // case below can show them again.
            memberPriceTv.setText("");
            memberPriceTv.setVisibility(View.GONE);
            hyIv.setVisibility(View.GONE);
            // Each case overrides visibilities set above for its scene, so views it touches take
            // the scene's final state. The default case covers any scene without its own case.
            switch (scenesType) {
                case AppConst.ShopCartScenes.STOCK_SCENES:
                case AppConst.ShopCartScenes.SHIFT_PRODUCT:
                    // Stock-line text is the stock string resource filled with the formatted goods
                    // count.
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));
                    // The stock limit line appears only when the model has one; otherwise it is
                    // hidden again for a recycled row.
                    if (model.hasStockLimit()){
                        stockLimitTv.setText(I18nUtils.getString(R.string.ku_cun_shang_xian_b)
                                + StringHelp.formatDoubleCount(model.getStockLimit()));
                        stockLimitTv.setVisibility(View.VISIBLE);
                    }else {
                        stockLimitTv.setVisibility(View.GONE);
                    }
                    whsTv.setVisibility(View.INVISIBLE);
                    gzTv.setVisibility(View.GONE);
                    formulaSpecTv.setVisibility(View.VISIBLE);
                    formulaSpecTv.setText(model.getFormulaSpec());
                    priceTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                    // Here only a positive cart count shows the number, overriding the haveCart
                    // result above.
                    selectCountTv.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                    couTv.setVisibility(View.GONE);

                    break;
                case AppConst.ShopCartScenes.BOOK_PRODUCT:
                    // A temporary stock count, when present, is shown with its own label instead
                    // of the goods count.
                    if (model.getTmpStockCount() != null) {
                        countTv.setText(I18nUtils.getString(R.string.cang_ku_ku_cun_b_1) + StringHelp.formatDoubleCount(model.getTmpStockCount()));
                    } else {
                        countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));
                    }
                    if (model.hasStockLimit()){
                        stockLimitTv.setText(I18nUtils.getString(R.string.ku_cun_shang_xian_b)
                                + StringHelp.formatDoubleCount(model.getStockLimit()));
                        stockLimitTv.setVisibility(View.VISIBLE);
                    }else {
                        stockLimitTv.setVisibility(View.GONE);
                    }
                    // The wholesale hint is built as "(" + price + "/" + unit + " " + batch number
                    // + unit + suffix string, in 9sp text. With unit "box" and batch 10, the part
                    // after the price reads "/box 10box" followed by the suffix.
                    if (model.isSupportWholesale()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("(").append(StringHelp.formatSymbolMoneyFen(model.getWholesalePrice())).append("/").append(model.getStockUnitMainLanguage()).append(" ")
                                .append(StringHelp.formatDoubleCount(model.getBatchNumber())).append(model.getStockUnitMainLanguage()).append(I18nUtils.getString(R.string.qi));
                        whsTv.setText(sb);
                        whsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
                        whsTv.setVisibility(View.VISIBLE);
                    } else {
                        whsTv.setVisibility(View.INVISIBLE);
                    }
                    gzTv.setVisibility(View.GONE);
                    formulaSpecTv.setVisibility(View.VISIBLE);
                    formulaSpecTv.setText(model.getFormulaSpec());
                    formulaSpecTv.setTextColor(Color.RED);
                    priceTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                    selectCountTv.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                    couTv.setVisibility(View.GONE);
                    // The permission check runs on the stock line only while it is visible, so a
                    // line hidden earlier stays hidden.
                    if (countTv.getVisibility() == View.VISIBLE){
                        AppPermissionHelps.viewCheckPermission(countTv,"501140");
                    }
                    break;
                case AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES:
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));
                    if (model.hasStockLimit()){
                        stockLimitTv.setText(I18nUtils.getString(R.string.ku_cun_shang_xian_b)
                                + StringHelp.formatDoubleCount(model.getStockLimit()));
                        stockLimitTv.setVisibility(View.VISIBLE);
                    }else {
                        stockLimitTv.setVisibility(View.GONE);
                    }
                    // When this permission check passes, the stock line is made INVISIBLE.
                    // Otherwise it is hidden only for products without a main spec.
                    if (AppPermissionHelps.actionCheckPermission("501125")) {
                        countTv.setVisibility(View.INVISIBLE);
                    } else {
                        countTv.setVisibility(model.isNoMainSpcProduct() ? View.GONE : View.VISIBLE);
                    }
                    productNoTv.setVisibility(View.VISIBLE);
                    productNoTv.setText(model.getCheckStockDisplayTxt());
                    // A non-zero count keeps the text set earlier. A zero count is shown as "0"
                    // only when showCount found the goods id in the cart.
                    if (count != 0) {
                        selectCountTv.setVisibility(View.VISIBLE);
                    } else {
                        if (showCount) {
                            selectCountTv.setVisibility(View.VISIBLE);
                            selectCountTv.setText(StringHelp.formatDoubleCount(count));
                        } else {
                            selectCountTv.setVisibility(View.INVISIBLE);
                        }
                    }
                    priceTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                    couTv.setVisibility(View.GONE);
                    gzTv.setVisibility(View.GONE);
                    whsTv.setVisibility(View.INVISIBLE);

                    break;
                case AppConst.ShopCartScenes.RETURN_PRODUCT:
                    priceTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                    selectCountTv.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                    couTv.setVisibility(View.GONE);
                    // 继续执行场景7的显示
                case AppConst.ShopCartScenes.LABEL_PRINT_SCENES:
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));
                    formulaSpecTv.setVisibility(View.VISIBLE);
                    formulaSpecTv.setText(model.getFormulaSpec());
                    gzTv.setVisibility(View.GONE);
                    couTv.setVisibility(View.GONE);

                    break;
                case AppConst.ShopCartScenes.SELL_OUT:
                    // For sold-out management, the model's not-sell flag alone decides the
                    // sold-out state passed to showSellOutProduct.
                    showSellOutProduct(SqliteProductManager.getInstance().getProductOrderSceneShowCount(model), model.isNotSell());
                    gzTv.setVisibility(View.GONE);
                    couTv.setVisibility(View.GONE);
                    break;

                case AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS:
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));
                    if (count != 0){
                        selectCountTv.setVisibility(View.VISIBLE);
                    }else {
                        if (showCount){
                            selectCountTv.setVisibility(View.VISIBLE);
                            selectCountTv.setText(StringHelp.formatDoubleCount(count));
                        }else {
                            selectCountTv.setVisibility(View.INVISIBLE);
                        }
                    }
                    productNoTv.setVisibility(View.VISIBLE);
                    productNoTv.setText(model.getCheckStockDisplayTxt());
                    couTv.setVisibility(View.GONE);
                    gzTv.setVisibility(View.GONE);
                    whsTv.setVisibility(View.INVISIBLE);
                    break;
                case AppConst.ShopCartScenes.PACKAGE_CHANGE_PRODUCT_FIND_PRODUCT:
                    gzTv.setVisibility(View.GONE);
                    // Package-change lookups show no count at all, so GONE removes the badge's
                    // space.
                    selectCountTv.setVisibility(View.GONE);
                    break;
                case AppConst.ShopCartScenes.STORE_WINE:
                    // The wine-storage scene keeps plus visible for every product and shows minus
                    // and the count only for a positive cart count. It reverses the earlier step
                    // that hid these buttons outside PRODUCT_TQ_GOODS.
                    addFl.setVisibility(View.VISIBLE);
                    countTv.setVisibility(View.GONE);
                    gzTv.setVisibility(View.GONE);
                    couTv.setVisibility(View.GONE);
                    if (count > 0){
                        decFl.setVisibility(View.VISIBLE);
                        selectCountTv.setVisibility(View.VISIBLE);
                    }else {
                        decFl.setVisibility(View.GONE);
                        selectCountTv.setVisibility(View.INVISIBLE);
                    }
                    break;
                case AppConst.ShopCartScenes.PRODUCT_TQ_GOODS:
                    memberPriceRl.setVisibility(View.VISIBLE);

                    ProductOrderSceneShowCountModel showCountModel = SqliteProductManager.getInstance().getProductOrderSceneShowCount(model);
                    double orderCount = showCountModel.getShowCount();
                    // Out of stock means take-self, not oversold, and a show count of 0 or less,
                    // or a product marked not for sale. For example, a take-self product with show
                    // count 0 and no oversell is out of stock, and showSellOutProduct removes its
                    // row click.
                    boolean noStock = (!model.isOverSold() && model.isTakeSelf() && orderCount <= 0) || model.isNotSell();
                    showSellOutProduct(showCountModel, noStock);
                    if (noStock){
                        gzTv.setVisibility(View.GONE);
                    }

                    if (LoginCtrl.getInstance().getUserModel().isShowMemberPrice() && model.hasMemberPrice()){
                        // In the retail app a zero member price shows nothing. Otherwise the price
                        // and points are stacked on two lines, in contrast to the "+" join used by
                        // the other holders.
                        if (LMAppConfig.isRetailApp() && model.getMemberPrice() == 0){

                        }else{
                            memberPriceTv.setText(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));
                            StringBuilder sb = new StringBuilder();
                            if (model.hasMemberPrice() && model.hasMemberPoint()){
                                sb.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice())).append("\n")
                                        .append(model.getMemberPoints()).append(I18nUtils.getString(R.string.ji_fen));
                                memberPriceTv.setText(sb.toString());
                            }else if (model.hasMemberPrice()){
                                sb.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));
                                memberPriceTv.setText(sb.toString());
                            }else if (model.hasMemberPoint()){
                                sb.append(model.getMemberPoints()).append(I18nUtils.getString(R.string.ji_fen));
                                memberPriceTv.setText(sb.toString());
                            }
                            memberPriceTv.setVisibility(View.VISIBLE);
                            hyIv.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
                default:
                    couTv.setVisibility(View.GONE);
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));

                    break;
            }
            // Only with selection display on: the selected row shows the marker and others keep
            // its space as INVISIBLE.
            if (supportSelectedShow){
                selectEdView.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
            }

            // The oversold tag keeps its space when hidden, so row heights stay equal.
            overSoldTv.setVisibility(model.isOverSold() ? View.VISIBLE : View.INVISIBLE);

            // Only the configured picture type "01" loads images. Any other value clears the
            // bitmap and removes the view, so a recycled row shows no old image.
            if (!"01".equals(SSAppConfig.getTermInfoConfig().getShowPicType())){
                picIv.setImageBitmap(null);
                picIv.setVisibility(View.GONE);
            }else {
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.pic_new_smalls)
                        .placeholder(R.mipmap.pic_new_smalls);
                // Both listener methods return false, so Glide still applies the loaded image or
                // the error image to the view itself.
                GlideHelp.requestManager().load(model.getGoodsPicTiny()).apply(options).listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(picIv);
                picIv.setVisibility(View.VISIBLE);
            }
            // Runs after the picture branch because it reads picIv visibility. The count goes to
            // the inline label when there is no picture and to the overlay on the picture when
            // there is one, and neither shows for a count of 0.
            double orderCount = getOrderProductCountByProduct(model);
            orderedCount.setText(I18nUtils.getString(R.string.yi_dian_nx)+StringHelp.formatDoubleCount(orderCount));
            orderedCountImage.setText(I18nUtils.getString(R.string.yi_dian)+StringHelp.formatDoubleCount(orderCount)+I18nUtils.getString(R.string.fen));

            orderedCount.setVisibility(orderCount > 0 && picIv.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
            orderedCountImage.setVisibility(orderCount > 0 && picIv.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }


        /***
         * @param showCountModel
         * @param noStock false 有库存   true 已售完
         */
        private boolean showSellOutProduct(ProductOrderSceneShowCountModel showCountModel, boolean noStock) {
            boolean showTxt = false;

            if (noStock) {
                if (isTQScenesType()){
                    itemView.setOnClickListener(null);
                }
                noStockIv.setVisibility(View.VISIBLE);
                selectCountTv.setVisibility(View.INVISIBLE);
                decFl.setVisibility(View.INVISIBLE);
                addFl.setVisibility(View.INVISIBLE);
            } else {
                itemView.setOnClickListener(onClickListener);
                noStockIv.setVisibility(View.GONE);

                // The show-count model decides whether a stock line appears at all and whether it
                // uses the limited-sale wording or the plain stock wording.
                if (showCountModel.isNeedShowCount()) {
                    countTv.setVisibility(View.VISIBLE);
                    if (showCountModel.isLimitSale()){
                        countTv.setText(context.getString(R.string.limit_stock, StringHelp.formatDoubleCount(showCountModel.getShowCount())));
                    }else {
                        countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(showCountModel.getShowCount())));
                    }
                    showTxt = !model.isNoMainSpcProduct();
                }else {
                    countTv.setVisibility(View.GONE);
                }
            }
            return showTxt;
        }


    }

    /**
     * Row for the PRODUCT_TQ_GOODS scene. It shows name, stock, price, member price, a sold-out
     * tag and a picture, and reports picture taps separately from row taps.
     */
    public class ProductManagerViewHolder extends BaseViewHolder {

        TagAdapter tagAdapter;
        List<String> list = new ArrayList<>();
        TextView nameTv;
        TextView memberPriceTv;
        TextView countTv;
        ImageView picIv;
        TextView priceTv;
        ImageView hyIv;
        TextView tvSellOut;
        TextView orderedCountImage;

        public ProductManagerViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            memberPriceTv = itemView.findViewById(R.id.memberPriceTv);
            countTv = itemView.findViewById(R.id.countTv);
            picIv = itemView.findViewById(R.id.picIv);
            priceTv = itemView.findViewById(R.id.priceTv);
            hyIv = itemView.findViewById(R.id.hyIv);
            hyIv.setImageResource(I18nUtils.isChineseLocale() ? R.mipmap.pic_new_hy : R.mipmap.pic_new_hy_international);
            tvSellOut = itemView.findViewById(R.id.tvSellOut);
            itemView.setOnClickListener(onClickListener);
            // Picture taps go to the action listener, not the item click listener, so the caller
            // can tell them apart by view id.
            picIv.setOnClickListener(onViewClickListener);
            orderedCountImage = itemView.findViewById(R.id.orderedCountImage);
        }

        View.OnClickListener onViewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null){
                    // Passes the clicked view's id, the bound model and index, so one action
                    // listener can serve several views.
                    onActionListener.onItemAction(TQProductAdapter.this,v.getId(),model,mIndex);
                }
            }
        };

        @Override
        public void update(int position) {
            super.update(position);
            nameTv.setText(model.getGoodsNameMainLanguage());

            // Large stock values are replaced by fixed labels. With count 120000 the first label
            // is shown, 1500 the second, and 12.5 shows the store label followed by the formatted
            // number.
            if (model.getGoodsCount()>=100000){
                countTv.setText(I18nUtils.getString(R.string.ku_cun_bjiujiujiujiujiuh));
            }else if (model.getGoodsCount() > 999){
                countTv.setText(I18nUtils.getString(R.string.ku_cun_bjiujiujiuh));
            }else {
                countTv.setText(I18nUtils.getString(R.string.dialogs_store_m) + StringHelp.formatDoubleCount(model.getGoodsCount()));
            }
            // One combined test: the user allows member prices, the model has one, and, in the
            // retail app, it is not zero. Price and points are joined with "+" on a single line.
            if (LoginCtrl.getInstance().getUserModel().isShowMemberPrice() && model.hasMemberPrice()
                    && (!LMAppConfig.isRetailApp() || model.getMemberPrice() != 0)){
                memberPriceTv.setText(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));
                StringBuilder sb = new StringBuilder();
                if (model.hasMemberPrice() && model.hasMemberPoint()){
                    sb.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice())).append("+")
                            .append(model.getMemberPoints()).append(I18nUtils.getString(R.string.ji_fen));
                    memberPriceTv.setText(sb.toString());
                }else if (model.hasMemberPrice()){
                    sb.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));
                    memberPriceTv.setText(sb.toString());
                }else if (model.hasMemberPoint()){
                    sb.append(model.getMemberPoints()).append(I18nUtils.getString(R.string.ji_fen));
                    memberPriceTv.setText(sb.toString());
                }
                memberPriceTv.setVisibility(View.VISIBLE);
                hyIv.setVisibility(View.VISIBLE);
            }else{
                memberPriceTv.setVisibility(View.GONE);
                hyIv.setVisibility(View.GONE);
            }

            // Change-price products show the smaller hint and unit instead of an amount. Other
            // products show the formatted price, with "/unit" only when a unit exists.
            if (!model.isChangePriceProduct()) {
                String priceStr = StringHelp.formatSymbolMoneyFen(isStockScenesType() ? model.getPurchasePrice() : model.getOrderPrice());
                if (StringHelp.isEmpty(model.getStockUnitMainLanguage())) {
                    priceTv.setText(priceStr);
                } else {
                    priceTv.setText(priceStr + "/" + model.getStockUnitMainLanguage());
                }
            }else {
                String hintStr = I18nUtils.getString(R.string.shi_ling_jia_g);
                SpannableString spannableString = new SpannableString(hintStr + model.getStockUnitMainLanguage());
                spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, hintStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                priceTv.setText(spannableString);
            }

            // The sold-out tag follows only the not-sell flag. Stock levels do not affect it in
            // this holder.
            if (model.isNotSell()) {
                tvSellOut.setVisibility(View.VISIBLE);
            } else {
                tvSellOut.setVisibility(View.GONE);
            }

            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.pic_new_smalls)
                    .placeholder(R.mipmap.pic_new_smalls);
            // The picture is loaded for every row here, with no check of the picture-type config
            // used by MyViewHolder.
            GlideHelp.requestManager().load(model.getGoodsPicTiny()).apply(options).into(picIv);
            picIv.setVisibility(View.VISIBLE);

            // The cart count is queried by goods id. A count of 2 shows the overlay with the
            // ordered label, "2" and the portion suffix. A count of 0 hides it.
            double orderCount = ShopCartManager.getInstance().getCountByProductId(model.getGoodsId());
            orderedCountImage.setText(I18nUtils.getString(R.string.yi_dian)+StringHelp.formatDoubleCount(orderCount)+I18nUtils.getString(R.string.fen));
            orderedCountImage.setVisibility(orderCount > 0 && picIv.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }

    }



    /**
     * Row layout with no picture, filled by five update steps in a fixed order: name, stock,
     * price, member price, then cart or ordered count.
     */
    public class NoImageThreeColumnViewHolder extends BaseViewHolder{
        private TextView nameTv,stockCountTv,priceTv,memberPriceTv;
        private ImageView hyIv;
        private TextView countTv;
        private TextView orderedCount;
        private View noStockGroup;
        public NoImageThreeColumnViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(onClickListener);
            nameTv = itemView.findViewById(R.id.nameTv);
            nameTv.setTypeface(Typeface.defaultFromStyle(SSAppConfig.getTermInfoConfig().isProductTextBold() ? Typeface.BOLD : Typeface.NORMAL));
            nameTv.setTextSize(SSAppConfig.getTermInfoConfig().getProductTextSize());

            //用示例文字测量高度，作为最小高度
            nameTv.setText(I18nUtils.getString(R.string.ce_shi_nce_shi));
            // Measured with both dimensions capped at 1000 pixels, and that height becomes the
            // minimum, so short names do not shrink the row. update replaces the sample text
            // later.
            nameTv.measure(View.MeasureSpec.makeMeasureSpec(1000,View.MeasureSpec.AT_MOST),View.MeasureSpec.makeMeasureSpec(1000,View.MeasureSpec.AT_MOST));
            nameTv.setMinHeight(nameTv.getMeasuredHeight());


            priceTv = itemView.findViewById(R.id.priceTv);
            memberPriceTv = itemView.findViewById(R.id.memberPriceTv);
            hyIv = itemView.findViewById(R.id.hyIv);
            hyIv.setImageResource(I18nUtils.isChineseLocale() ? R.mipmap.pic_new_hy : R.mipmap.pic_new_hy_international);
            countTv = itemView.findViewById(R.id.countTv);
            stockCountTv = itemView.findViewById(R.id.stockCountTv);
            orderedCount = itemView.findViewById(R.id.orderedCount);
            noStockGroup = itemView.findViewById(R.id.noStockGroup);

            // Long press reports the adapter and index, and returns true so no click follows.
            itemView.setOnLongClickListener(onLongClickListener);
        }

        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemLongClick(TQProductAdapter.this,mIndex);
                }
                return true;
            }
        };

        @Override
        public void update(int position) {
            super.update(position);
            updateGoodsName();
            updateStockCount();
            updatePrice();
            updateMemberPrice();
            updateCount();

        }

        /**
         * Builds the name as an optional highlighted package tag (white text, size 10, red
         * background via StringHelp.hignStr), then the scale character for weighed goods, then the
         * name.
         */
        private void updateGoodsName(){
            SpannableStringBuilder sb = new SpannableStringBuilder();
            boolean isTaoCs = model.isPackage();
            if (isTaoCs){
                StringHelp.hignStr(sb,I18nUtils.getString(R.string.order_print_tag_tao), R.color.white,10,R.color.red);
            }
            if (model.isWeighGoods()){
                sb.append("\u2696");
            }
            sb.append(model.getGoodsNameMainLanguage());
            nameTv.setText(sb);
        }

        private void updateStockCount(){
            ProductOrderSceneShowCountModel showCountModel = SqliteProductManager.getInstance().getProductOrderSceneShowCount(model);
            if(showCountModel.isNeedShowCount()){
                stockCountTv.setVisibility(View.VISIBLE);

                if (showCountModel.isLimitSale()){
                    stockCountTv.setText(context.getString(R.string.limit_stock,
                            StringHelp.formatDoubleCount(showCountModel.getShowCount())));
                }else {
                    stockCountTv.setText(context.getString(R.string.stock,
                            StringHelp.formatDoubleCount(showCountModel.getShowCount())));
                }
            }else {
                // When no count is needed, the text is reset to the stock string with "0" and
                // hidden as INVISIBLE, so the row keeps its height.
                stockCountTv.setText(context.getString(R.string.stock, "0"));
                stockCountTv.setVisibility(View.INVISIBLE);
            }
            // Because && binds tighter than ||, this is out of stock when (not oversold, take-self
            // and show count 0 or less) or when not for sale. That matches the rule in
            // MyViewHolder.
            boolean noStock = (!model.isOverSold() && model.isTakeSelf() && (showCountModel.getShowCount() <= 0) || model.isNotSell());
            noStockGroup.setVisibility(noStock ? View.VISIBLE : View.GONE);
        }

        private void updatePrice() {
            if (!model.isChangePriceProduct()) {
                String priceStr = StringHelp.formatSymbolMoneyFen(isStockScenesType() ? model.getPurchasePrice() : model.getOrderPrice());
                if (StringHelp.isEmpty(model.getStockUnitMainLanguage())) {
                    priceTv.setText(priceStr);
                } else {
                    priceTv.setText(priceStr + "/" + model.getStockUnitMainLanguage());
                }
            }else {
                String hintStr = I18nUtils.getString(R.string.shi_ling_jia_g);
                SpannableString spannableString = new SpannableString(hintStr + model.getStockUnitMainLanguage());
                spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, hintStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                priceTv.setText(spannableString);
            }
        }

        /**
         * Same rule as ProductManagerViewHolder: shown only when allowed, present, and non-zero in
         * the retail app, with price and points joined by "+".
         */
        private void updateMemberPrice() {
            if (LoginCtrl.getInstance().getUserModel().isShowMemberPrice() && model.hasMemberPrice()
                    && (!LMAppConfig.isRetailApp() || model.getMemberPrice() != 0)){
                memberPriceTv.setText(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));
                StringBuilder sb = new StringBuilder();
                if (model.hasMemberPrice() && model.hasMemberPoint()){
                    sb.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice())).append("+")
                            .append(model.getMemberPoints()).append(I18nUtils.getString(R.string.ji_fen));
                    memberPriceTv.setText(sb.toString());
                }else if (model.hasMemberPrice()){
                    sb.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));
                    memberPriceTv.setText(sb.toString());
                }else if (model.hasMemberPoint()){
                    sb.append(model.getMemberPoints()).append(I18nUtils.getString(R.string.ji_fen));
                    memberPriceTv.setText(sb.toString());
                }
                memberPriceTv.setVisibility(View.VISIBLE);
                hyIv.setVisibility(View.VISIBLE);
            }else{
                memberPriceTv.setVisibility(View.GONE);
                hyIv.setVisibility(View.GONE);
            }
        }

        /**
         * A positive cart count (by model id) takes priority and hides the ordered label.
         * Otherwise the ordered count from the map is shown when above 0: cart 0 and ordered 2
         * shows the ordered label with "2".
         */
        private void updateCount(){
            double count = ShopCartManager.getInstance().getCountByProductId(model.getId());
            if (count > 0){
                countTv.setVisibility(View.VISIBLE);
                countTv.setText(StringHelp.formatDoubleCount(count));
                orderedCount.setVisibility(View.GONE);
            }else {
                countTv.setVisibility(View.GONE);
                double orderCount = getOrderProductCountByProduct(model);

                if (orderCount > 0){
                    orderedCount.setVisibility(View.VISIBLE);
                    orderedCount.setText(I18nUtils.getString(R.string.yi_dian_nx)+StringHelp.formatDoubleCount(orderCount));
                }else {
                    orderedCount.setVisibility(View.GONE);
                }
            }
        }
    }
}
