/*
 * Displays product rows for a RecyclerView in one of several screens, chosen by the scene type
 * given to the constructor. onCreateViewHolder picks one of four holder classes from that scene
 * and the terminal picture setting, and onBindViewHolder passes the position to the holder's
 * update. The base update parses the model's JSON once, and each subclass then fills its own views
 * from the model, the shopping cart counts, the product database and permission checks. The host
 * sets the shared state through setters: selection, edit rights, ordered counts, user and menu id.
 * Only setDataList, setSelectedIndex and setSelectedGoodsId redraw the list. Taps are reported
 * back with the row index through OnItemMultiClickListener, or through OnItemActionListener in the
 * product manager layout.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import com.talvatia.pay.saas.model.SpProductModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.talvatia.pay.saas.constants.MenuId;
import com.talvatia.pay.saas.constants.AppConst;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.BaseViewHolder> {
    private Context context;
    /**
     * Holds the caller's list by reference, not a copy, so the move-up button in the sort layout
     * reorders the host's own list.
     */
    List<ProductModel> dataList;
    /**
     * Only the product manager holder reports to this listener, through its button and row clicks.
     */
    OnItemActionListener onActionListener;
    /**
     * Receives row taps, long presses, count-input requests and add or decrease taps from the
     * order-style holders. Set it before rows can be tapped.
     */
    private OnItemMultiClickListener onItemMultiClickListener;
    /**
     * Fixed for the adapter's lifetime. It chooses the layout in onCreateViewHolder and the branch
     * taken in MyViewHolder.update, so every bind in one adapter follows the same scene path.
     */
    private int scenesType;
    /**
     * 是否控制价格
     */
    private boolean isCanEditProductPrice;
    /**
     * 是否控制信息
     */
    private boolean isCanEditProductInfo;
    /**
     * 是否展示售价
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    /**
     * Defaults to 0, so when selection display is on and no goods id matches, the first row still
     * carries the selection mark.
     */
    private int selectedIndex = 0;
    private UserModel userModel;
    /**
     * Passed with userModel to SpProductModel.getTagList when the product manager layout builds
     * its tag chips.
     */
    private int mCurrentShopMenuId;

    /**
     * -1 matches no row unless a product really has goods id -1. Rows are then marked only through
     * selectedIndex.
     */
    private long selectedGoodsId = -1;


    /**
     * MyViewHolder reads this in its constructor as well as in update, so set it before the first
     * rows are created. Otherwise holders made earlier start with the marker GONE instead of
     * INVISIBLE.
     */
    private boolean supportSelectedShow = false;
    /**
     * Maps a goods id to the quantity already ordered. A null or empty map makes every ordered
     * count read as 0.
     */
    private  Map<Long,Double> orderProductCountData;



    public ProductAdapter(Context context, int ScenesType) {
        this.context = context;
        this.scenesType = ScenesType;
        // Stable ids come from getItemId, which returns each product's goods id. This lets
        // RecyclerView keep a row's view across a full notifyDataSetChanged.
        setHasStableIds(true);
    }

    public void setShopMenuId(int mCurrentShopMenuId) {
        this.mCurrentShopMenuId = mCurrentShopMenuId;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    /**
     * Stores the list without copying it and redraws every row.
     */
    public void setDataList(List<ProductModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemMultiClickListener onItemClickListener) {
        this.onItemMultiClickListener = onItemClickListener;
    }

    /**
     * Redraws all rows, because the old and new selected rows can both need their marker changed.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }


	public void setSelectedGoodsId(long goodsId) {
        this.selectedGoodsId = goodsId;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw. Rows already bound keep their old marker until they are bound again.
     */
    public void supportSelectedShow(boolean supportSelectedShow) {
        this.supportSelectedShow = supportSelectedShow;
    }

    /**
     * Does not redraw. Call it before setDataList, or trigger a refresh, so the ordered counts
     * appear.
     */
    public void setOrderProductCountData(Map<Long,Double> orderProductCountData){
        this.orderProductCountData = orderProductCountData;
    }

    /**
     * 获取产品已点的数量
     * @param  model 产品数据
     * @return
     */
    private double getOrderProductCountByProduct(ProductModel model){
        double totalCount = 0;
        if(model != null && orderProductCountData != null && !orderProductCountData.isEmpty()) {
            if(!model.isParentProduct()) {
                totalCount = getOrderProductCountByGoodsID(model.getGoodsId());
            }else{
                // This runs a database query on every bind of a parent row while ordered counts
                // are present.
                for(ProductModel childModel:SqliteProductManager.getInstance().findChildProducts(model.getGoodsId(),false)){
                    totalCount += getOrderProductCountByGoodsID(childModel.getGoodsId());
                }
            }
        }
        return totalCount;
    }

    /**
     * 获取商品的已点数数量
     * @param  goodsId 商品ID
     * @return
     */

    private double getOrderProductCountByGoodsID(long goodsId){
        if(orderProductCountData != null && !orderProductCountData.isEmpty()) {
            // The long goods id is boxed to Long, so the lookup matches the map's Long keys. A
            // missing key gives 0 below.
            Double count = orderProductCountData.get(goodsId);
            if(count == null) {
                return 0;
            }else {
                return count;
            }
        }else{
            return 0;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if(scenesType == AppConst.ShopCartScenes.PRODUCT_MANAGER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_manager_layout,parent,false);
            holder = new ProductManagerViewHolder(view);
        }else if(scenesType == AppConst.ShopCartScenes.PRODUCT_SORT){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_sort,parent,false);
            holder = new ProductSortViewHolder(view);
        }else if(scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES && "04".equals(SSAppConfig.getTermInfoConfig().getShowPicType())) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_noimage_three_column,parent,false);
            holder = new NoImageThreeColumnViewHolder(view);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_temp, parent, false);
            holder = new MyViewHolder(v);
        }
        return holder;
    }


    /**
     * Returns the default type, so every row shares one holder pool. That matches the single
     * layout per scene chosen in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {

        // -1 is returned for a null list or a position past the end, so such positions never map
        // to a real goods id.
        if(dataList == null) return -1;

        if(position < dataList.size()) {

            ProductModel productModel = dataList.get(position);
            return productModel.getGoodsId();

        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // Skips binding when the list is missing or shorter than the position RecyclerView asks
        // for, leaving the holder's previous content on screen.
        if(dataList == null || position >= dataList.size()) {
            return;
        }
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Read only by ProductManagerViewHolder.update, and does not redraw. Set it before the data,
     * or refresh afterwards.
     */
    public   void setCanType(boolean isCanEditProductPrice,boolean isCanEditProductInfo) {
        this.isCanEditProductPrice = isCanEditProductPrice;
        this.isCanEditProductInfo = isCanEditProductInfo;
    }

    public void setOnActionListener(OnItemActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Inner, not static, so holders read the adapter's list, listeners and selection state
     * directly. mIndex is the position at the last bind, and the click listeners report that
     * value, not a position computed at tap time.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        protected ProductModel model;
        protected  int mIndex = 0;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Before the subclass fills its views, refreshes mIndex and model. The flag is set before
         * parseWithJSON runs, so each model is parsed at most once even when several holders bind
         * it, and a parse that throws is not tried again.
         */
        public void update(int position) {
            if(position >= dataList.size()) {
                return;
            }
            mIndex = position;
            //详细数据
            model = dataList.get(position);
            if(model != null && !model.isParseJson) {
                model.isParseJson = true;
                model.parseWithJSON();
            }
        }

        /**
         * Shared by the subclasses as the plain row-tap handler. It reports mIndex and the tapped
         * view, and does nothing when no multi-click listener is set.
         */
        protected View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(onItemMultiClickListener != null) {
                    onItemMultiClickListener.onItemClick(mIndex,v);
                }
            }
        };

    }

    /**
     * Default layout, used for every scene except product management, sorting and the no-picture
     * three-column order view. Its update shows or hides a large set of badges and buttons
     * depending on the scene.
     */
    public class MyViewHolder extends BaseViewHolder {
        TextView discountTypeTv;
        TextView promotionTv;
        ImageView picIv;
        ImageView labelIv;
        TextView nameTv;
        TextView priceTv;
        TextView memberPriceTv;
        TextView couTv;
        TextView gzTv;
        View addFl, decFl;
        TextView countTv;
        View selectEdView;
        TextView productBarcodeTv;
        ImageView hyIv;
        View pirceLl, memberPriceRl;
        TextView productNoTv, formulaSpecTv, orderedCount,orderedCountImage,whsTv, stockLimitTv;
        TextView overSoldTv;
        TextView selectCountTv;
        ImageView noStockIv;


        public MyViewHolder(View v) {
            super(v);

            discountTypeTv = v.findViewById(R.id.discountTypeTv);

            promotionTv = v.findViewById(R.id.promotionTv);

            picIv = (ImageView) v.findViewById(R.id.picIv);

            labelIv = (ImageView) v.findViewById(R.id.labelIv);

            nameTv = (TextView) v.findViewById(R.id.nameTv);

            productBarcodeTv = v.findViewById(R.id.productBarcodeTv);

            // Bold style and text size come from the terminal config once per holder. Rows created
            // before a config change keep the old look.
            nameTv.setTypeface(Typeface.defaultFromStyle(
                    SSAppConfig.getTermInfoConfig().isProductTextBold() ? Typeface.BOLD : Typeface.NORMAL));

            nameTv.setTextSize(SSAppConfig.getTermInfoConfig().getProductTextSize());

            priceTv = (TextView) v.findViewById(R.id.priceTv);

            memberPriceTv = (TextView) v.findViewById(R.id.memberPriceTv);

            couTv = (TextView) v.findViewById(R.id.couTv);

            gzTv = (TextView) v.findViewById(R.id.gzTv);

            addFl = v.findViewById(R.id.addFl);

            decFl = v.findViewById(R.id.decFl);

            countTv = (TextView) v.findViewById(R.id.countTv);

            selectEdView = v.findViewById(R.id.selectEdView);

            hyIv = (ImageView) v.findViewById(R.id.hyIv);


            pirceLl = v.findViewById(R.id.pirceLl);
            memberPriceRl = v.findViewById(R.id.memberPriceRl);

            productNoTv = v.findViewById(R.id.productNoTv);
            formulaSpecTv = v.findViewById(R.id.formulaSpecTv);
            orderedCount = v.findViewById(R.id.orderedCount);
            orderedCountImage = v.findViewById(R.id.orderedCountImage);

            whsTv = v.findViewById(R.id.whsTv);

            stockLimitTv = v.findViewById(R.id.stockLimitTv);

            overSoldTv = v.findViewById(R.id.overSoldTv);

            selectCountTv = v.findViewById(R.id.selectCountTv);

            noStockIv = v.findViewById(R.id.noStockIv);


            v.setOnClickListener(onClickListener);

            // Only the order scene gets long-press and quick count entry. Other scenes react to
            // row taps and the add and decrease buttons alone.
            if(scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
                v.setOnLongClickListener(onLongClickListener);

                // Returning true consumes every touch on the count label, so the row click never
                // fires from it. Only ACTION_DOWN asks the listener to open count input.
                selectCountTv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getAction() == MotionEvent.ACTION_DOWN && onItemMultiClickListener != null) {
                            onItemMultiClickListener.onItemInputCountClick(mIndex);
                        }
                        return true;
                    }
                });
            }

            hyIv.setImageResource(I18nUtils.isChineseLocale() ? R.mipmap.pic_new_hy : R.mipmap.pic_new_hy_international);

            // In the store-wine scene, add reports onItemDeleteOrAddClick with false. Elsewhere it
            // replays the row click, so adding goes through the same handler as tapping the row.
            addFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    XLog.i("  mIndex  :  "+mIndex+" model :  "+model);
                    if(scenesType == AppConst.ShopCartScenes.STORE_WINE) {
                        onItemMultiClickListener.onItemDeleteOrAddClick(mIndex,false);
                    } else {
                        itemView.callOnClick();
                    }
                }
            });

            // Reports true to mark a decrease, the counterpart of the false sent by the store-wine
            // add button.
            decFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemMultiClickListener.onItemDeleteOrAddClick(mIndex,true);
                }
            });

            // INVISIBLE keeps the marker's space reserved, so rows do not shift when the selection
            // moves. GONE removes it when selection display is off.
            if(supportSelectedShow) {
                selectEdView.setVisibility(View.INVISIBLE);
            } else {
                selectEdView.setVisibility(View.GONE);
            }
        }

        /**
         * Holders are recycled, so update first resets the badges a previous row may have shown.
         * It then sets price, cart count, the scene-specific parts, selection, picture and ordered
         * count in that order. Later steps override earlier ones, for example the selection block
         * forces the add button visible.
         */
        @Override
        public void update(int position) {
            if(position >= dataList.size()) {
                return;
            }
            super.update(position);

            if(model == null) {
                return;
            }

            // 称重商品名称前加天平符号
            String goodsName = model.isWeighGoods()?("\u2696" + model.getGoodsNameMainLanguage()):model.getGoodsNameMainLanguage();

            // Each row starts from these defaults. Without them a reused holder would keep, for
            // example, the sold-out icon of the product it showed before.
            picIv.setVisibility(View.VISIBLE);
            whsTv.setVisibility(View.GONE);
            stockLimitTv.setVisibility(View.GONE);
            countTv.setVisibility(View.INVISIBLE);
            decFl.setVisibility(View.GONE);
            labelIv.setVisibility(View.GONE);
            noStockIv.setVisibility(View.GONE);
            discountTypeTv.setVisibility(View.GONE);
            overSoldTv.setVisibility(View.GONE);
            nameTv.setText(goodsName);

            // The barcode line appears only in retail builds and only when the product has a
            // non-empty barcode.
            boolean isShowBarcode= LMAppConfig.isRetailApp() && !StringHelp.isEmpty(model.getBarCode());
            productBarcodeTv.setText(model.getBarCode());
            productBarcodeTv.setVisibility(isShowBarcode?View.VISIBLE:View.GONE);
            promotionTv.setVisibility(View.INVISIBLE);
            promotionTv.setText("");



            // A promotion takes precedence over the package tag. Only promotionTv's visibility
            // changes, and its text stays the empty string set above.
            if (model.getPromotionModel() != null) {
                promotionTv.setVisibility(View.VISIBLE);
            } else if (model.isPackage()) {
                discountTypeTv.setText(I18nUtils.getString(R.string.order_print_tag_tao));
                discountTypeTv.setVisibility(View.VISIBLE);
            }else {
                discountTypeTv.setVisibility(View.GONE);
            }

            // Fixed-price products, and every product in the stock scenes, show a number. Stock
            // scenes use the purchase price and the others the order price. A changeable-price
            // product outside stock scenes shows the label from string resource shi_ling_jia_g
            // instead.
            if(!model.isChangePriceProduct() || isStockScenesType()) {
                double caclPirce = isStockScenesType() ? model.getPurchasePrice() : model.getOrderPrice();
                String pirce = StringHelp.formatSymbolMoneyFen(caclPirce);
                // For a storehouse user in shift, return, stock or check scenes, the cost price
                // replaces it, formatted with formatMoneyFen rather than formatSymbolMoneyFen. The
                // booking scene is a stock scene but is not in this list, so it keeps the purchase
                // price.
                if(AppConst.ShopCartScenes.SHIFT_PRODUCT == scenesType || AppConst.ShopCartScenes.RETURN_PRODUCT == scenesType || AppConst.ShopCartScenes.STOCK_SCENES == scenesType
                        || AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES == scenesType) {
                    if(LoginCtrl.getInstance().getUserModel().isStoreHouse()) {
                        pirce = StringHelp.formatMoneyFen(model.getCostPrice());
                    }
                }

                // With a unit the text is the formatted price, "/" and the unit, for example a
                // price with unit kg becomes price/kg. With an empty unit only the price is shown.
                if(StringHelp.isEmpty(model.getStockUnitMainLanguage())) {
                    priceTv.setText(pirce);
                }else {
                    priceTv.setText(pirce+"/"+model.getStockUnitMainLanguage());
                }
            }else {
                String Hybrid = I18nUtils.getString(R.string.shi_ling_jia_g);
                SpannableString format = new SpannableString(Hybrid + model.getStockUnitMainLanguage());
                // The span covers only the label's characters, shrinking it to 80 % while the unit
                // after it keeps full size.
                format.setSpan(new RelativeSizeSpan(0.8f), 0, Hybrid.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                priceTv.setText(format);
                memberPriceTv.setText("");
                hyIv.setVisibility(View.GONE);
            }
            labelIv.setVisibility(model.isLabelPrint() ? View.VISIBLE : View.INVISIBLE);

            //已点商品数量
            double selNum = ShopCartManager.getInstance().getCountByProductId(model.getId());

            // Any positive count shows the controls. The check and loss scenes also accept a
            // negative count. Example: -2 shows a badge in the check scene, but in the order scene
            // it falls into the else branch.
            if(selNum > 0 ||
                    (selNum != 0 && (scenesType == AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES || scenesType == AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS))) {
                selectCountTv.setVisibility(View.VISIBLE);
                selectCountTv.setText(StringHelp.formatDoubleCount(selNum));
                decFl.setVisibility(View.VISIBLE);
                addFl.setVisibility(View.VISIBLE);
                gzTv.setVisibility(View.GONE);
                couTv.setVisibility(View.GONE);
                // Spec and parent products are counted per variant, so the plus and minus buttons
                // are hidden. The total goes to couTv next to the spec button gzTv.
                if (model.isHasSpecRelate() || model.isParentProduct()) {
                    gzTv.setVisibility(View.VISIBLE);
                    addFl.setVisibility(View.GONE);
                    decFl.setVisibility(View.GONE);
                    selectCountTv.setVisibility(View.INVISIBLE);
                    couTv.setVisibility(View.VISIBLE);
                    couTv.setText(StringHelp.formatDoubleCount(selNum));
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

            if(model.isNoMainSpcProduct() || model.isParentProduct()) {
                countTv.setVisibility(View.VISIBLE);
            } else {
                countTv.setVisibility(View.VISIBLE);
            }

            // isSelected is only computed outside the order scene. In the order scene it stays
            // false, which the check and loss branches below depend on.
            boolean isSelected = false;

            // The stock line is hidden here for the order scene. showSellOutProduct in the switch
            // may show it again with the stock or sale-limit figure.
            if(isOrderScenesType()) {

                countTv.setVisibility(View.GONE);

                // Weighed products for desk-business users lose the decrease button, so quantities
                // change only through the add path or count input.
                if (model.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                    decFl.setVisibility(View.GONE);
                }

            } else {
                // Outside the order scene the plus and minus buttons are hidden, and the count
                // label shrinks to a small wrap-content badge. The layout change stays on the
                // holder, which is harmless only because every bind in this adapter takes the same
                // branch.
                decFl.setVisibility(View.GONE);
                addFl.setVisibility(View.GONE);
                // The cast requires selectCountTv's parent in item_layout_product_temp to be a
                // LinearLayout. Otherwise it throws ClassCastException.
                LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) selectCountTv.getLayoutParams();
                lps.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                lps.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                selectCountTv.setPadding(5,1,5,1);
                selectCountTv.setLayoutParams(lps);


                // A positive count marks the row. In the check and loss scenes, a negative count,
                // or a product in the cart with count 0 (hasThisProduct), also marks it.
                if (selNum > 0) {
                    isSelected = true;

                } else if (scenesType == AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES || scenesType == AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS) {
                    isSelected = selNum != 0 || ShopCartManager.getInstance().hasThisProduct(model.getGoodsId());
                }
                // Selected badges get the red background with white text.
                if (isSelected) {
                    selectCountTv.setBackgroundColor(context.getResources().getColor(R.color.casiher_amt_red));
                    selectCountTv.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
            
            // Parent products show the choose-spec label and other products the choose-attribute
            // label, taken from resources xuan_gui_ge and xuan_shu_xing.
            if(model.isParentProduct()) {
                gzTv.setText(I18nUtils.getString(R.string.xuan_gui_ge));
            } else {
                gzTv.setText(I18nUtils.getString(R.string.xuan_shu_xing));
            }

            // Member price starts hidden, and only the order-scene branch below can show it again.
            memberPriceTv.setText("");
            memberPriceTv.setVisibility(View.GONE);
            hyIv.setVisibility(View.GONE);

            switch (scenesType) {
                case AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES: {

                    memberPriceRl.setVisibility(View.VISIBLE);

                    // Queries the product database on every bind for the figure and flags that
                    // decide stock display and sold-out state.
                    ProductOrderSceneShowCountModel showCountModel = SqliteProductManager.getInstance().getProductOrderSceneShowCount(model);
                    double showCount = showCountModel.getShowCount();

                    boolean isSellOut = false;
                    // A row is sellable when it is not marked not-for-sale and at least one holds:
                    // overselling allowed, self-take spec, or show count above 0. Example: count
                    // 0, not oversold, no self-take spec means sold out. A not-for-sale product is
                    // sold out whatever its count.
                    if((model.isOverSold() || model.isTakeSelfSpec() || showCount > 0) && !model.isNotSell()) {
                        isSellOut = false;
                    } else {
                        isSellOut = true;

                    }

                    // The return value is not used here. The call only sets the sold-out icon,
                    // click listener and stock line.
                    showSellOutProduct(showCountModel,isSellOut);

                    if(isSellOut) {
                        gzTv.setVisibility(View.GONE);
                    }

                    // Member price needs the user's show flag and a member price on the product.
                    // In retail builds the price must also be non-zero, so a zero member price
                    // hides the badge there.
                    if (LoginCtrl.getInstance().getUserModel().isShowMemberPrice() && model.hasMemberPrice()
                            && (!LMAppConfig.isRetailApp() || model.getMemberPrice() != 0)) {

                        memberPriceTv.setText(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));
                        StringBuilder mSb = new StringBuilder("");
                        // Price and points go on two lines separated by a newline. The
                        // three-column holder joins the same parts with "+" instead.
                        if (model.hasMemberPrice() && model.hasMemberPoint()) {
                            mSb.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice())).append("\n").append(model.getMemberPoints()).append(I18nUtils.getString(R.string.ji_fen));
                            memberPriceTv.setText(mSb.toString());
                        } else if (model.hasMemberPrice()) {
                            mSb.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));
                            memberPriceTv.setText(mSb.toString());
                        } else if (model.hasMemberPoint()) {
                            mSb.append(model.getMemberPoints()).append(I18nUtils.getString(R.string.ji_fen));
                            memberPriceTv.setText(mSb.toString());
                        }

                        memberPriceTv.setVisibility(View.VISIBLE);
                        hyIv.setVisibility(View.VISIBLE);

                    }

                    break;
                }
                // Stock and shift rows show stock on hand, an optional stock-limit line, the
                // formula spec, and a price that depends on showPrice. The spec button and the
                // cart badge couTv are hidden.
                case AppConst.ShopCartScenes.STOCK_SCENES:
                case AppConst.ShopCartScenes.SHIFT_PRODUCT: {




                    // Filled through string resource stock, which takes the formatted goods count
                    // as its argument.
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));

                    if(model.hasStockLimit()) {
                        stockLimitTv.setText(I18nUtils.getString(R.string.ku_cun_shang_xian_b) + StringHelp.formatDoubleCount(model.getStockLimit()));
                        stockLimitTv.setVisibility(View.VISIBLE);
                    } else {
                        stockLimitTv.setVisibility(View.GONE);
                    }

                    // INVISIBLE rather than GONE keeps the wholesale line's space, so rows keep a
                    // common height.
                    whsTv.setVisibility(View.INVISIBLE);

                    gzTv.setVisibility(View.GONE);
                    formulaSpecTv.setVisibility(View.VISIBLE);
                    formulaSpecTv.setText(model.getFormulaSpec());

                    // The price hides when the user lacks the permission read into showPrice at
                    // construction.
                    priceTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);

                    selectCountTv.setVisibility(selNum > 0 ? View.VISIBLE : View.INVISIBLE);
                    couTv.setVisibility(View.GONE);
                    break;
                }
                // Check rows add the check-stock text. They show the count badge for any non-zero
                // count, or for a product in the cart with count 0.
                case AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES:{
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));

                    if(model.hasStockLimit()) {
                        stockLimitTv.setText(I18nUtils.getString(R.string.ku_cun_shang_xian_b) + StringHelp.formatDoubleCount(model.getStockLimit()));
                        stockLimitTv.setVisibility(View.VISIBLE);
                    } else {
                        stockLimitTv.setVisibility(View.GONE);
                    }

                    // With permission code 501125 the stock line becomes INVISIBLE. Without it,
                    // no-main-spec products drop it and others show it.
                    if(AppPermissionHelps.actionCheckPermission("501125")) {
                        countTv.setVisibility(View.INVISIBLE);
                    }else {
                        countTv.setVisibility(model.isNoMainSpcProduct() ? View.GONE:View.VISIBLE);
                    }
                    productNoTv.setVisibility(View.VISIBLE);
                    productNoTv.setText(model.getCheckStockDisplayTxt());

                    // A non-zero count already got its text at the start of update. Example: a
                    // product in the check cart with count 0 reaches the second branch and shows
                    // the formatted 0.
                    if(selNum != 0) {
                        selectCountTv.setVisibility(View.VISIBLE);
                    }else if(isSelected){
                        selectCountTv.setVisibility(View.VISIBLE);
                        selectCountTv.setText(StringHelp.formatDoubleCount(selNum));
                    }else {
                        selectCountTv.setVisibility(View.INVISIBLE);
                    }

                    priceTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);

                    couTv.setVisibility(View.GONE);

                    gzTv.setVisibility(View.GONE);
                    whsTv.setVisibility(View.INVISIBLE);

                    break;
                }
                // Loss rows follow the check scene's badge rule but have no stock-limit line and
                // no price toggle.
                case AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS: {
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));

                    if(selNum != 0) {
                        selectCountTv.setVisibility(View.VISIBLE);
                    }else if(isSelected){
                        selectCountTv.setVisibility(View.VISIBLE);
                        selectCountTv.setText(StringHelp.formatDoubleCount(selNum));
                    }else {
                        selectCountTv.setVisibility(View.INVISIBLE);
                    }

                    productNoTv.setVisibility(View.VISIBLE);
                    productNoTv.setText(model.getCheckStockDisplayTxt());

                    couTv.setVisibility(View.GONE);

                    gzTv.setVisibility(View.GONE);
                    whsTv.setVisibility(View.INVISIBLE);

                    break;
                }
                // Booking rows prefer the temporary warehouse stock when the model carries one,
                // and otherwise fall back to the goods count.
                case AppConst.ShopCartScenes.BOOK_PRODUCT: {

                    if(model.getTmpStockCount() != null) {
                        countTv.setText(I18nUtils.getString(R.string.cang_ku_ku_cun_b_1) + StringHelp.formatDoubleCount(model.getTmpStockCount()));
                    } else {
                        countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));
                    }


                    if(model.hasStockLimit()) {
                        stockLimitTv.setText(I18nUtils.getString(R.string.ku_cun_shang_xian_b) + StringHelp.formatDoubleCount(model.getStockLimit()));
                        stockLimitTv.setVisibility(View.VISIBLE);
                    } else {
                        stockLimitTv.setVisibility(View.GONE);
                    }


                    // Wholesale text is "(", the wholesale price, "/", the unit, a space, the
                    // batch size, the unit and the label from resource qi. With unit box and batch
                    // 10 that gives "(price/box 10box" followed by the label.
                    if(model.isSupportWholesale()) {
                        StringBuilder strWhs = new StringBuilder().append("(")
                                .append(StringHelp.formatSymbolMoneyFen(model.getWholesalePrice()))
                                .append("/")
                                .append(model.getStockUnitMainLanguage())
                                .append(" ")
                                .append(StringHelp.formatDoubleCount(model.getBatchNumber()))
                                .append(model.getStockUnitMainLanguage())
                                .append(I18nUtils.getString(R.string.qi));
                        whsTv.setText(strWhs);
                        whsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
                        whsTv.setVisibility(View.VISIBLE);
                    } else {
                        whsTv.setVisibility(View.INVISIBLE);
                    }

                    gzTv.setVisibility(View.GONE);
                    formulaSpecTv.setVisibility(View.VISIBLE);
                    formulaSpecTv.setText(model.getFormulaSpec());
                    // The formula spec is set to red here and not reset, which holds only because
                    // booking rows never share holders with other scenes.
                    formulaSpecTv.setTextColor(0xffff0000);//设置颜色为红色

                    priceTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);

                    selectCountTv.setVisibility(selNum > 0 ? View.VISIBLE : View.INVISIBLE);
                    couTv.setVisibility(View.GONE);


                    // The view permission check for code 501140 runs only when the stock line is
                    // visible, so a line hidden for other reasons is left alone.
                    if(countTv.getVisibility() == View.VISIBLE) {
                        AppPermissionHelps.viewCheckPermission(countTv, "501140");
                    }

                    break;
                }
                // Package-change search rows hide the spec button and the count badge, keeping the
                // rest of the defaults.
                case AppConst.ShopCartScenes.PACKAGE_CHANGE_PRODUCT_FIND_PRODUCT:{
                    gzTv.setVisibility(View.GONE);
                    selectCountTv.setVisibility(View.GONE);
                    break;
                }

                // Return rows set price and badge visibility and then, having no break, also run
                // the label-print steps below for stock and formula spec.
                case AppConst.ShopCartScenes.RETURN_PRODUCT:
                    priceTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                    selectCountTv.setVisibility(selNum > 0 ? View.VISIBLE : View.INVISIBLE);
                    couTv.setVisibility(View.GONE);
                    // 继续执行与 7 相同的库存显示
                case AppConst.ShopCartScenes.LABEL_PRINT_SCENES:{
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));

                    formulaSpecTv.setVisibility(View.VISIBLE);
                    formulaSpecTv.setText(model.getFormulaSpec());
                    gzTv.setVisibility(View.GONE);
                    couTv.setVisibility(View.GONE);
                    break;
                }

                // Here the not-for-sale flag alone decides sold-out. The row's click is only
                // removed in the order scene, so sold-out rows here stay tappable.
                case AppConst.ShopCartScenes.SELL_OUT:{
                    showSellOutProduct(SqliteProductManager.getInstance().getProductOrderSceneShowCount(model), model.isNotSell());
                    gzTv.setVisibility(View.GONE);
                    couTv.setVisibility(View.GONE);
                    break;
                }
                // In the store-wine scene add is always available. Decrease and the count appear
                // only once a positive count exists, matching the add and decrease handlers in the
                // constructor.
                case AppConst.ShopCartScenes.STORE_WINE: {
                    addFl.setVisibility(View.VISIBLE);
                    countTv.setVisibility(View.GONE);
                    gzTv.setVisibility(View.GONE);
                    couTv.setVisibility(View.GONE);
                    if(selNum > 0) {
                        decFl.setVisibility(View.VISIBLE);
                        selectCountTv.setVisibility(View.VISIBLE);
                    } else {
                        decFl.setVisibility(View.GONE);
                        selectCountTv.setVisibility(View.INVISIBLE);
                    }
                    break;
                }

                // Other scenes only fill the stock line and hide the spec-count badge.
                default: {

                    couTv.setVisibility(View.GONE);

                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));

                    break;
                }
            }

            // Selection display overrides the scene settings above. A goods id match wins, and
            // otherwise the position is compared with selectedIndex. Example: selectedGoodsId -1
            // and selectedIndex 0 mark only the first row. The spec controls hide and add is
            // forced visible.
            if(supportSelectedShow) {
                if(model.getGoodsId() == selectedGoodsId) {
                    selectEdView.setVisibility(View.VISIBLE);
                } else {
                    if(position == selectedIndex) {
                        selectEdView.setVisibility(View.VISIBLE);
                    } else {
                        selectEdView.setVisibility(View.INVISIBLE);
                    }
                }
                gzTv.setVisibility(View.GONE);
                couTv.setVisibility(View.GONE);
                addFl.setVisibility(View.VISIBLE);
            }

            overSoldTv.setVisibility(model.isOverSold() ? View.VISIBLE : View.INVISIBLE);
            // Pictures load only when the terminal picture setting equals "01". In all other cases
            // the bitmap is cleared and the view removed, so a recycled row cannot show the
            // previous product's image.
            if(!"01".equals(SSAppConfig.getTermInfoConfig().getShowPicType())) {
                picIv.setImageBitmap(null);
                picIv.setVisibility(View.GONE);
            } else {

                RequestOptions errorRequestOptions = new RequestOptions()
                        .error(R.mipmap.pic_new_smalls);

                // Rounded 4-pixel corners with a small placeholder. Both listener callbacks return
                // false, which lets Glide carry on with its normal handling and put the result
                // into picIv.
                RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(4)).placeholder(R.mipmap.pic_new_smalls);
                GlideHelp.requestManager().load(model.getGoodsPicTiny()).apply(mRequestOptions).listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
                                                boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        return false;
                    }
                }).into(picIv);

                picIv.setVisibility(View.VISIBLE);
            }

            // The ordered quantity has two text forms, and only one is shown. The plain line shows
            // when there is no picture and the picture variant when the picture is visible.
            // Example: count 3 with pictures off shows orderedCount, and a count of 0 hides both.
            double count = getOrderProductCountByProduct(model);
            String orderIncountAll =  I18nUtils.getString(R.string.yi_dian_nx)+ StringHelp.formatDoubleCount(count);
            orderedCount.setText(orderIncountAll);

            String orderInCountImage = I18nUtils.getString(R.string.yi_dian)+ StringHelp.formatDoubleCount(count)+I18nUtils.getString(
                  R.string.fen);

            orderedCountImage.setText(orderInCountImage);

            // This must stay after the picture block, because it reads the picture visibility set
            // there.
            orderedCount.setVisibility((count > 0 && picIv.getVisibility() != View.VISIBLE ) ? View.VISIBLE:View.GONE);
            orderedCountImage.setVisibility((count > 0 && picIv.getVisibility() == View.VISIBLE ) ? View.VISIBLE:View.GONE);
        }

        /**
         * A sold-out row shows the sold-out icon and hides its controls with INVISIBLE. In the
         * order scene it also loses its row click. Otherwise the click listener is put back, since
         * a recycled holder may have had it removed, and the stock or sale-limit line is shown
         * when needed. Returns true only when that line shows for a product that is not
         * no-main-spec.
         */
        private boolean showSellOutProduct(ProductOrderSceneShowCountModel productOrderSceneShowCountModel,boolean isSellOut) {

            boolean isParentCountVisible = false;
            if(isSellOut) {
                if(isOrderScenesType()) {
                    itemView.setOnClickListener(null);
                }
                noStockIv.setVisibility(View.VISIBLE);
                selectCountTv.setVisibility(View.INVISIBLE);
                decFl.setVisibility(View.INVISIBLE);
                addFl.setVisibility(View.INVISIBLE);
            } else {
                itemView.setOnClickListener(onClickListener);
                noStockIv.setVisibility(View.GONE);

                if(productOrderSceneShowCountModel.isNeedShowCount()) {
                    countTv.setVisibility(View.VISIBLE);
                    isParentCountVisible = !model.isNoMainSpcProduct();
                    if(productOrderSceneShowCountModel.isLimitSale()) {
                        countTv.setText(context.getString(R.string.limit_stock, StringHelp.formatDoubleCount(productOrderSceneShowCountModel.getShowCount())));
                    } else {
                        countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(productOrderSceneShowCountModel.getShowCount())));
                    }
                } else {
                    countTv.setVisibility(View.GONE);
                }
            }
            return isParentCountVisible;
        }

        /**
         * Returning true consumes the long press, so no row click follows it. The adapter itself
         * is passed so the listener can tell which adapter the row belongs to.
         */
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(onItemMultiClickListener  != null){
                    onItemMultiClickListener.onItemLongClick(ProductAdapter.this,mIndex);
                }

                return true;
            }
        };

    }

    /**
     * Compact order-scene layout without pictures, used when the terminal picture setting is "04".
     * A single tap behaves like a normal row tap. Three quick taps also ask for count input, and
     * the background colour shows the selection.
     */
    public class NoImageThreeColumnViewHolder extends BaseViewHolder {
        private TextView nameTv, priceTv, memberPriceTv, countTv, stockCountTv, orderedCount;
        private ImageView hyIv;
        private View noStockGroup;

        // ==========  触屏多击计数  ==========
        private static final long TRIPLE_CLICK_INTERVAL_MS = 500L;

        /** 点击计数，达到第三次点击后重置 */
        private int continuousClickCount = 0;
        /** 上次点击时间戳 */
        private long lastClickTime = 0L;

        public NoImageThreeColumnViewHolder(View v) {
            super(v);
            // The index is saved before the normal tap handler runs. If that handler causes a
            // rebind that changes mIndex, the triple-tap request still names the row that was
            // tapped.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int tmpIndex = mIndex;
                    onClickListener.onClick(v);
                    // 记录当前时间
                    long now = SystemClock.elapsedRealtime();

                    // Elapsed realtime is monotonic, so clock changes cannot fake a fast tap.
                    // Example: taps at 0, 300 and 700 ms count 1, 2, 3 and fire on the third. A
                    // gap over 500 ms restarts the count at 1.
                    if (now - lastClickTime <= TRIPLE_CLICK_INTERVAL_MS) {
                        // 在时间限制内：累计计数
                        continuousClickCount++;
                    } else {
                        // 超过时间，重新开始第一次连续点击
                        continuousClickCount = 1;
                    }

                    // Each tap becomes the reference for the next one, so the 500 ms limit applies
                    // between consecutive taps, not to the whole triple.
                    lastClickTime = now;

                    // ==========  达到 3 次快速点击 ==========
                    if (continuousClickCount == 3) {
                        // 重置状态，便于下一轮检测
                        continuousClickCount = 0;
                        // Clearing the time as well as the count means a fourth quick tap starts a
                        // new sequence at 1 instead of continuing to 4.
                        lastClickTime = 0L;
                        // 在此处执行第三次点击后的业务逻辑
                        if(onItemMultiClickListener  != null) {
                            onItemMultiClickListener.onItemInputCountClick(tmpIndex);
                        }

                    }
                }
            });
            nameTv = (TextView) v.findViewById(R.id.nameTv);
            nameTv.setTypeface(Typeface.defaultFromStyle(
                    SSAppConfig.getTermInfoConfig().isProductTextBold() ? Typeface.BOLD : Typeface.NORMAL));
            nameTv.setTextSize(SSAppConfig.getTermInfoConfig().getProductTextSize());
            // A sample from string resource ce_shi_nce_shi is measured within 1000 pixels each
            // way, and its height becomes the minimum. Cells whose names are shorter than the
            // sample keep that height, so the columns line up.
            nameTv.setText(I18nUtils.getString(R.string.ce_shi_nce_shi));
            nameTv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
            nameTv.setMinHeight(nameTv.getMeasuredHeight());
            priceTv = (TextView) v.findViewById(R.id.priceTv);
            memberPriceTv = (TextView) v.findViewById(R.id.memberPriceTv);
            hyIv = (ImageView) v.findViewById(R.id.hyIv);
            hyIv.setImageResource(I18nUtils.isChineseLocale() ? R.mipmap.pic_new_hy : R.mipmap.pic_new_hy_international);
            countTv = (TextView) v.findViewById(R.id.countTv);
            stockCountTv= (TextView) v.findViewById(R.id.stockCountTv);
            orderedCount= (TextView) v.findViewById(R.id.orderedCount);

            noStockGroup = v.findViewById(R.id.noStockGroup);

            // Long press reports to the same listener as in MyViewHolder, but this layout has no
            // count-label touch shortcut and uses triple tap instead.
            v.setOnLongClickListener(onLongClickListener);
        }

        @Override
        public void update(int position) {
            // mIndex still holds the previous position here, because super.update has not run yet.
            // A holder reused for another row drops any taps counted on the old row.
            if(mIndex != position) {
                continuousClickCount = 0;
                lastClickTime = 0L;
            }
            super.update(position);
            // These steps read model without null checks, so they expect a non-null entry at this
            // position. Each sets both visibility and text, so their order does not matter.
            updateGoodsName();
            updateStockCount();
            updatePrice();
            updateMemberPrice();
            updateCount();
            updateSelected();

        }

        /**
         * Selection is shown as a green background instead of a marker view. When selection
         * display is off the background is not touched at all.
         */
        private void updateSelected() {

            if(!supportSelectedShow) {
                return;
            }

            boolean isSelected = false;
            if(model != null && (model.getGoodsId() == selectedGoodsId || mIndex == selectedIndex)) {
                isSelected = true;
            }
            itemView.setBackgroundColor(context.getResources().getColor(isSelected?R.color.select_green_1:R.color.white));
        }

        /**
         * Package products get a highlighted tag from StringHelp.hignStr, with white text at size
         * 10 on red. Weighed goods get the scale sign, then the name follows.
         */
        private void updateGoodsName() {
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            // 套餐标签
            if (model.isPackage()) {
                StringHelp.hignStr(ssb,
                                   I18nUtils.getString(R.string.order_print_tag_tao),
                                   R.color.white,
                                   10,
                                   R.color.red);
            }
            if(model.isWeighGoods()) {
                ssb.append("\u2696");
            }
            ssb.append(model.getGoodsNameMainLanguage());
            nameTv.setText(ssb);

        }

        /**
         * Same stock and sale-limit rule as the order scene in MyViewHolder. When no count is
         * needed the text is reset to zero and kept INVISIBLE to hold its space.
         */
        private void updateStockCount() {

            ProductOrderSceneShowCountModel showCountModel = SqliteProductManager.getInstance().getProductOrderSceneShowCount(model);
            if(showCountModel.isNeedShowCount()) {
                stockCountTv.setVisibility(View.VISIBLE);
                if(showCountModel.isLimitSale()) {
                    stockCountTv.setText(context.getString(R.string.limit_stock, StringHelp.formatDoubleCount(showCountModel.getShowCount())));
                } else {
                    stockCountTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(showCountModel.getShowCount())));
                }
            } else {
                stockCountTv.setText(context.getString(R.string.stock, "0"));
                stockCountTv.setVisibility(View.INVISIBLE);
            }

            // Matches isSellOut in MyViewHolder: sellable only when not marked not-for-sale and
            // oversold, self-take spec or a positive show count. Otherwise the out-of-stock
            // overlay shows.
            boolean noStock = (model.isOverSold() || model.isTakeSelfSpec() || showCountModel.getShowCount() > 0) && !model.isNotSell()?false:true;

            noStockGroup.setVisibility(noStock?View.VISIBLE:View.GONE);
        }

        /**
         * This holder is only created in the order scene, so isStockScenesType is false here and
         * the order price is always the one shown.
         */
        private void updatePrice() {
            if(!model.isChangePriceProduct()) {
                double caclPirce = isStockScenesType() ? model.getPurchasePrice() : model.getOrderPrice();
                String pirce = StringHelp.formatSymbolMoneyFen(caclPirce);

                if(StringHelp.isEmpty(model.getStockUnitMainLanguage())) {
                    priceTv.setText(pirce);
                }else {
                    priceTv.setText(pirce+"/"+model.getStockUnitMainLanguage());
                }
            }else {
                String Hybrid = I18nUtils.getString(R.string.shi_ling_jia_g);
                SpannableString format = new SpannableString(Hybrid + model.getStockUnitMainLanguage());
                format.setSpan(new RelativeSizeSpan(0.8f), 0, Hybrid.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                priceTv.setText(format);
            }
        }



        /**
         * Requires the user's show flag and a member price. In retail builds a zero member price
         * hides both text and icon. Price and points are joined with "+".
         */
        private void updateMemberPrice() {

            if(LoginCtrl.getInstance().getUserModel().isShowMemberPrice() && model.hasMemberPrice()) {
                if(LMAppConfig.isRetailApp() && model.getMemberPrice() == 0) {
                    memberPriceTv.setVisibility(View.GONE);
                    hyIv.setVisibility(View.GONE);
                }else {
                    memberPriceTv.setText(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));
                    StringBuilder mSb = new StringBuilder("");
                    if (model.hasMemberPrice() && model.hasMemberPoint()) {
                        mSb.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice())).append("+").append(model.getMemberPoints()).append(I18nUtils.getString(R.string.ji_fen));
                        memberPriceTv.setText(mSb.toString());
                    } else if (model.hasMemberPrice()) {
                        mSb.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));
                        memberPriceTv.setText(mSb.toString());
                    } else if (model.hasMemberPoint()) {
                        mSb.append(model.getMemberPoints()).append(I18nUtils.getString(R.string.ji_fen));
                        memberPriceTv.setText(mSb.toString());
                    }
                    memberPriceTv.setVisibility(View.VISIBLE);
                    hyIv.setVisibility(View.VISIBLE);
                }


            } else {
                memberPriceTv.setVisibility(View.GONE);
                hyIv.setVisibility(View.GONE);
            }
        }

        /**
         * A positive cart count wins and hides the ordered line. Only when nothing is in the cart
         * does the row fall back to the ordered quantity. Example: cart 0 and ordered 2 shows the
         * ordered label with 2.
         */
        private void updateCount() {

            double count = ShopCartManager.getInstance().getCountByProductId(model.getId());

            if (count > 0) {
                countTv.setVisibility(View.VISIBLE);
                countTv.setText(StringHelp.formatDoubleCount(count));
                orderedCount.setVisibility(View.GONE);
            } else {
                countTv.setVisibility(View.GONE);
                count = getOrderProductCountByProduct(model);
                if(count > 0) {
                    orderedCount.setVisibility(View.VISIBLE);
                    orderedCount.setText(I18nUtils.getString(R.string.yi_dian_nx)+ StringHelp.formatDoubleCount(count));
                } else {
                    orderedCount.setVisibility(View.GONE);
                }
            }
        }

        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(onItemMultiClickListener  != null){
                    onItemMultiClickListener.onItemLongClick(ProductAdapter.this,mIndex);
                }

                return true;
            }
        };
    }

    /**
     * Sort layout. The move-up arrow swaps a row with the one above it in the shared list, and the
     * first row hides the arrow. Its model field is set from the list in update, separately from
     * the base class's field.
     */
    public class ProductSortViewHolder extends BaseViewHolder{

        public View itemView;
        TextView productNameTv;
        TextView stockAndSellNmTv;
        TextView priceTv;
        ProductModel model;
        ImageView sortUpIv;
        ImageView longClickIv;

        public ProductSortViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            productNameTv = itemView.findViewById(R.id.productNameTv);
            stockAndSellNmTv = itemView.findViewById(R.id.stockAndSellNmTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            sortUpIv = itemView.findViewById(R.id.sortUpIv);
            longClickIv = itemView.findViewById(R.id.longClickSortUpIv);
            sortUpIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fast repeated taps are dropped through ClickUtils, and the first row has
                    // nothing above it to swap with.
                    if (ClickUtils.isFastDoubleClick() || ProductSortViewHolder.this.mIndex == 0) {
                        return;
                    }
                    int i = ProductSortViewHolder.this.mIndex -1;
                    // Example: tapping the arrow on row 3 swaps entries 3 and 2 in the host's own
                    // list. The full redraw then rebinds both rows, which updates their mIndex.
                    Collections.swap(dataList, ProductSortViewHolder.this.mIndex, i);
                    notifyDataSetChanged();

                }
            });
        }

        @Override
        public void update(int position) {

            super.update(position);
            if(position >= dataList.size()) {
                return;
            }

            model = dataList.get(position);
            productNameTv.setText(model.getGoodsNameMainLanguage());//商品名称
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getDiscountPrice())+"/"+model.getStockUnitMainLanguage());//售价
            // Monthly sales and stock are joined unformatted after their labels, so the stock
            // shows as the raw double.
            stockAndSellNmTv.setText(I18nUtils.getString(R.string.yue_shou_b)+model.getMonthSaleCnt()+I18nUtils.getString(R.string.ku_cun_b_4)+model.getGoodsCount());//月售与库存

            if(position == 0){
                sortUpIv.setVisibility(View.INVISIBLE);
            }else{
                sortUpIv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Product management layout: name, barcode, prices, stock, tag chips, picture and edit, price
     * and sell-out buttons. Button and picture taps go to OnItemActionListener with the view id,
     * model and index. Edit rights come from setCanType and each SpProductModel.
     */
    public class ProductManagerViewHolder extends BaseViewHolder{
        TextView nameTv,productBarcodeTv;
        TagFlowLayout tagFlowLayout;
        TagAdapter tagAdapter;
        List<String> tagList = new ArrayList();
        TextView discountPriceTv,memberPriceTv,countTv;
        Button editInfoBtn,editPriceBtn,overStockBtn;
        ImageView picIv;
        View rightIv,actionBtnLayout;
        ImageView sell_out_iv;

        public ProductManagerViewHolder(View view){
            super(view);
            nameTv = view.findViewById(R.id.nameTv);
            productBarcodeTv = view.findViewById(R.id.productBarcodeTv);
            rightIv = view.findViewById(R.id.rightIv);
            tagFlowLayout = view.findViewById(R.id.tagFlowLayout);
            discountPriceTv = view.findViewById(R.id.discountPriceTv);
            memberPriceTv = view.findViewById(R.id.memberPriceTv);
            countTv = view.findViewById(R.id.countTv);
            actionBtnLayout = view.findViewById(R.id.actionBtnLayout);
            editInfoBtn = view.findViewById(R.id.editInfoBtn);
            editPriceBtn = view.findViewById(R.id.editPriceBtn);
            overStockBtn = view.findViewById(R.id.overStockBtn);
            picIv = view.findViewById(R.id.picIv);
            sell_out_iv = view.findViewById(R.id.sell_out_iv);

            editInfoBtn.setOnClickListener(onViewClickListener);
            editPriceBtn.setOnClickListener(onViewClickListener);
            overStockBtn.setOnClickListener(onViewClickListener);
            picIv.setOnClickListener(onViewClickListener);

            actionBtnLayout.setVisibility(View.VISIBLE);

            LayoutInflater mInflater = LayoutInflater.from(context);
            // One tag adapter per holder wraps tagList, which update clears and refills before
            // notifying. Chips are disabled, and a chip whose text ends with the label from
            // resource ting_shou is shown checked.
            tagFlowLayout.setAdapter(tagAdapter = new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_view_tag,
                            tagFlowLayout, false);
                    tv.setText(s);
                    tv.setEnabled(false);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                        }
                    });
                    if (s.endsWith(I18nUtils.getString(R.string.ting_shou))) {
                        tv.setChecked(true);
                    }else {
                        tv.setChecked(false);
                    }
                    return tv;
                }
            });

        }

        @Override
        public void update(int position) {
            super.update(position);

            nameTv.setText(model.getGoodsNameMainLanguage());//商品名称
            boolean isShowBarcode= LMAppConfig.isRetailApp() && !StringHelp.isEmpty(model.getBarCode());
            productBarcodeTv.setText(model.getBarCode());
            productBarcodeTv.setVisibility(isShowBarcode?View.VISIBLE:View.GONE);
            discountPriceTv.setText(I18nUtils.getString(R.string.yuan_jia_b)+StringHelp.formatSymbolMoneyFen(model.getDiscountPrice())+"/"+model.getStockUnitMainLanguage());//售价
            // Large stock counts are replaced by fixed labels. Example: 250000 uses the first
            // label, 1500 the second, and 42 shows the prefix followed by 42.
            if(model.getGoodsCount() >= 100000) {
                countTv.setText(I18nUtils.getString(R.string.ku_cun_bjiujiujiujiujiuh));
            }else if(model.getGoodsCount()>999) {
                countTv.setText(I18nUtils.getString(R.string.ku_cun_bjiujiujiuh));//库存
            }else {
                countTv.setText(I18nUtils.getString(R.string.dialogs_store_m)+ StringHelp.formatDoubleCount(model.getGoodsCount()));//库存
            }

            // Only in retail builds does a negative member price hide the line. The text is built
            // below either way.
            if(LMAppConfig.isRetailApp() && model.getMemberPrice() < 0) {
                memberPriceTv.setVisibility(View.GONE);
            }else {
                memberPriceTv.setVisibility(View.VISIBLE);
            }
            StringBuilder mSb = new StringBuilder("");
            mSb.append(I18nUtils.getString(R.string.hui_yuan_b)).append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice())).append("/").append(model.getStockUnitMainLanguage());
            if (model.hasMemberPoint()) {
                mSb.append(" + ").append(model.getMemberPoints()).append(I18nUtils.getString(R.string.ji_fen));
            }
            memberPriceTv.setText(mSb.toString());
            tagList.clear();
            // The cast requires every item in this scene to be an SpProductModel. Any other
            // ProductModel throws ClassCastException here.
            tagList.addAll(((SpProductModel)model).getTagList(userModel, mCurrentShopMenuId));
            tagAdapter.notifyDataChanged();

            RequestOptions errorRequestOptions = new RequestOptions()
                    .error(R.mipmap.pic_new_smalls);

            RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8)).placeholder(R.mipmap.icon_add_pic);
            GlideHelp.requestManager().load(model.getGoodsPicTiny()).apply(mRequestOptions).into(picIv);
            picIv.setVisibility(View.VISIBLE);
            AppPermissionHelps.viewCheckPermission(overStockBtn, MenuId.CASHIER_PRODUCT_SELL_OUT__ID);
            // Not-for-sale products get the sold-out icon, a cancel-sell-out button, an orange
            // button and a gray row. Other products get the sell-out label, a gray button and a
            // white row.
            if (model.isNotSell()) {
                sell_out_iv.setVisibility(View.VISIBLE);
                overStockBtn.setText(I18nUtils.getString(R.string.productlist_cancel_sell_out));
                overStockBtn.setBackgroundResource(R.drawable.bg_organe_round_btn);
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.gray_20));
            }else {
                sell_out_iv.setVisibility(View.GONE);
                overStockBtn.setText(I18nUtils.getString(R.string.gu_qing));
                overStockBtn.setBackgroundResource(R.drawable.bg_gray_round_btn);
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
            }



            // The row click is cleared first. Only non-retail builds restore it below, so retail
            // rows react only to their buttons and picture.
            itemView.setOnClickListener(null);

            boolean isShowEidtBtn = isCanEditProductInfo;
            String editText = I18nUtils.getString(R.string.bian_ji);

            // In retail builds packages lose the edit button even with edit rights, and the arrow
            // next to the row is hidden.
            if(LMAppConfig.isRetailApp()) {

                if(model.isPackage()) {
                    isShowEidtBtn = false;
                }

                rightIv.setVisibility(View.GONE);
                editInfoBtn.setVisibility(isShowEidtBtn?View.VISIBLE:View.GONE);

            } else {
                //非零售不允许编辑的就这查看
                rightIv.setVisibility(View.VISIBLE);
                // Without edit rights, non-retail rows keep the button but relabel it with the
                // view-only text, so users can still open the details.
                if(!isCanEditProductInfo)
                    editText = I18nUtils.getString(R.string.cha_kan);
                itemView.setOnClickListener(onViewClickListener);

            }

            editInfoBtn.setText(editText);

            // 是否能控制价格
            boolean isCanEditProductPrice =   ProductAdapter.this.isCanEditProductPrice &&  ((SpProductModel)model).getCanEdit()
                    && ProductAdapter.this.isCanEditProductInfo && (!model.isParentProduct()||LMAppConfig.isRetailApp()) && (!model.isPackage()||LMAppConfig.isRetailApp());
            // Price editing needs the price and info rights from setCanType and the model's own
            // canEdit. In non-retail builds the product must also be neither a parent nor a
            // package.
            editPriceBtn.setVisibility(isCanEditProductPrice?View.VISIBLE:View.GONE);

            // 是否可以编辑信息
            if(isCanEditProductInfo && ((SpProductModel)model).getCanEdit()){
                // The picture is tappable only when the user may edit info and the model allows
                // editing, since a disabled view does not deliver clicks.
                picIv.setEnabled(true);
            }else{
                picIv.setEnabled(false);
            }

        }

        /**
         * Reports the tapped view's id, the last bound model and index. In non-retail builds a tap
         * on a package row's body is reported as the edit-info button, so it opens the same
         * screen.
         */
        View.OnClickListener onViewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int  id = v.getId();

                if(onActionListener != null){

                    if(!LMAppConfig.isRetailApp() && model.isPackage() && v.getId() == itemView.getId()) {

                        id = R.id.editInfoBtn;
                    }

                    onActionListener.onItemAction(ProductAdapter.this, id, model, mIndex);
                }
            }
        };

    }

    /**
     * The five scenes where prices come from purchase price instead of order price.
     */
    private boolean isStockScenesType() {
        return AppConst.ShopCartScenes.RETURN_PRODUCT == scenesType || AppConst.ShopCartScenes.SHIFT_PRODUCT == scenesType || AppConst.ShopCartScenes.BOOK_PRODUCT == scenesType || AppConst.ShopCartScenes.STOCK_SCENES == scenesType
                || AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES == scenesType;
    }

    /**
     * Only the order scene removes the click of sold-out rows and hides the stock line before the
     * sold-out check.
     */
    private boolean isOrderScenesType() {
        return AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES == scenesType;
    }
}
