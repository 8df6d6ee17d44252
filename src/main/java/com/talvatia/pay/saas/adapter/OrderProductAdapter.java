/*
 * Renders an order's detail as a single list of mixed PriceModel rows and picks a layout and
 * holder from each row's getType(). Type 0 is a title, 1 an ordered product, 2 an offer or price
 * line, 3 a refunded product, 4 a name and content item, 5 a payment line, and any other type an
 * empty view. setList stores the rows and the order without redrawing. Row count comes only from
 * setShowAll, so nothing shows until setShowAll is called after setList. isInDetailView picks the
 * product layout and turns on the remark and order-creator lines.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.model.OfferPriceModel;
import com.talvatia.pay.saas.model.OrderDetailItemModel;
import com.talvatia.pay.saas.model.OrderRefundDetailModel;
import com.talvatia.pay.saas.model.PriceModel;
import com.talvatia.pay.saas.model.PricePayTypeModel;
import com.talvatia.pay.saas.model.PriceTitleModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.baselibrary.util.FyRes;

import java.util.List;

/**
 * Each type case inflates its own layout and caches its views in a holder stored as the view tag.
 * Recycled views of one type are only handed back to the same case, because getItemViewType
 * reports the row type.
 */
public class OrderProductAdapter extends BaseAdapter {

    private Context mContext;
    private List<PriceModel> mList;
    private LayoutInflater inflater;
    /**
     * Read when a type 1 view is inflated and on each bind. Views already inflated keep the layout
     * chosen at their inflation.
     */
    private boolean isInDetailView = false;
    /**
     * The number of rows shown. It is 0 until setShowAll sets it and is independent of mList's
     * size.
     */
    private int count;
    private OrderModel orderModel;

    public OrderProductAdapter(Context context) {
        this.mContext = context;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Does not call notifyDataSetChanged; the refresh comes from the following setShowAll call.
     */
    public void setList(List<PriceModel> list, OrderModel orderModel) {
        this.mList = list;
        this.orderModel = orderModel;
    }

    public void setInDetailView(boolean inDetailView) {
        this.isInDetailView = inDetailView;
    }

    public boolean isInDetailView() {
        return isInDetailView;
    }


    /**
     * Showing all uses the size of getOrderDetailDisplayList(). Otherwise the size of getTmList()
     * is capped at 3: five entries give 3 rows and two entries give 2.
     */
    public void setShowAll(OrderModel data, boolean showAll) {
        if (showAll) {
            this.count = data.getOrderDetailDisplayList().size();
        } else {
            this.count = data.getTmList().size() > 3 ? 3 : data.getTmList().size();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row model's own type is the view type, so every type must lie in 0 to 5 to fit the
        // count of 6 returned below.
        return getItem(position).getType();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public PriceModel getItem(int position) {
        // Positions past the list return null instead of throwing.
        if (position >= mList.size()) return null;
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {

        // One view type for each of the switch cases 0 to 5.
        return 6;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PriceModel oldModel = mList.get(position);
        int type = oldModel.getType();
        switch (type) {
            case 0: {
                // Rows of type 0 are expected to be PriceTitleModel instances; the cast throws
                // otherwise.
                PriceTitleModel model = (PriceTitleModel) oldModel;
                TitleHolderView holderView;
                if (convertView == null) {
                    convertView = inflater
                            .inflate(R.layout.od_item_price_title_layout, null);
                    holderView = new TitleHolderView();
                    holderView.nameTv = convertView.findViewById(R.id.nameTv);
                    convertView.setTag(holderView);

                } else {
                    holderView = (TitleHolderView) convertView.getTag();
                }
                String str = model.getTitle();
                holderView.nameTv.setText(str);
                break;


            }
            case 1: {
                ProductHolderView holderView;
                if (convertView == null) {
                    convertView = inflater
                            .inflate(isInDetailView ? R.layout.od_item_price_product_layout_for_detail : R.layout.od_item_price_product_layout, null);
                    holderView = new ProductHolderView();
                    holderView.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                    holderView.countTv = (TextView) convertView.findViewById(R.id.countTv);
                    holderView.priceTv = (TextView) convertView.findViewById(R.id.priceTv);
                    holderView.createOrderErTv = (TextView) convertView.findViewById(R.id.orderCreaterTv);
                    holderView.remarkTv = (TextView) convertView.findViewById(R.id.productRemarkTv);
                    convertView.setTag(holderView);
                } else {
                    holderView = (ProductHolderView) convertView.getTag();
                }

                OrderProductModel model = (OrderProductModel) oldModel;
                // The prefix is "-" for package sub-items and R.string.tui_2 for deleted items.
                // The branches below then replace the text for both cases, so it only stands for
                // rows that are neither package, deleted nor free, whose prefix is empty.
                String mark = "";
                if (model.isPckProduct()) {
                    mark = "-";
                } else if (model.isDelete()) {
                    mark = I18nUtils.getString(R.string.tui_2);
                }
                holderView.nameTv.setText(mark + model.getProductSpecNameMainLanguage());
                // Clearing the icon first stops a recycled view from keeping the icon of a deleted
                // or free row.
                holderView.nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                // Package sub-items keep the "-" prefix. Deleted and free items get an icon in
                // place of a text mark, so the tui_2 prefix set above is replaced by the plain
                // name.
                if (model.isPckProduct()) {
                    holderView.nameTv.setText("-" + model.getProductSpecNameMainLanguage());
                } else if (model.isDelete()) {
                    //退菜
                    holderView.nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_return_dish, 0, 0, 0);
                    holderView.nameTv.setText(model.getProductSpecNameMainLanguage());
                } else if (model.isFreeProduct()) {
                    //赠菜
                    holderView.nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_zeng_dish, 0, 0, 0);
                    holderView.nameTv.setText(model.getProductSpecNameMainLanguage());
                }

                // The quantity is "x" followed by getGoodsNumber() passed through
                // StringHelp.formatDoubleCount and then the stock unit name.
                holderView.countTv.setText("x" + StringHelp.formatDoubleCount(Double.valueOf(model.getGoodsNumber())) + model.getStockZhUnitMainLanguage());

                // Package sub-items show no price; other products show getTotalAmt().
                if (model.isPckProduct()) {
                    holderView.priceTv.setText("");
                } else {
                    holderView.priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getTotalAmt()));
                    ConstHelps.getAmtDisPriceTag(model.getGoodsPrice(), model.getCashierDisPrice());
                }

                // The remark and creator lines are only updated in detail mode.
                if (isInDetailView) {
                    String productRemark;
                    // Package sub-items show their package memo, and other products show the
                    // cashier memo; an empty memo hides the line.
                    if (model.isPckProduct()) {
                        productRemark = model.getPackageDishMemo();
                    } else {
                        productRemark = model.getDishCashierMemo();
                    }

                    if (!TextUtils.isEmpty(productRemark)) {
                        holderView.remarkTv.setVisibility(View.VISIBLE);
                        // Table-charge products show the memo as it is; others prefix it with
                        // R.string.order_print_sale_memo.
                        if (model.isTableChargeProduct()) {
                            holderView.remarkTv.setText(productRemark);
                        } else {
                            holderView.remarkTv.setText(I18nUtils.getString(R.string.order_print_sale_memo) + productRemark);
                        }
                    } else {
                        holderView.remarkTv.setVisibility(View.GONE);
                    }

                    // The creator line needs a heavy order and a non-empty cashier id, and the
                    // name is looked up through the DeskActionWorkManager singleton. The order
                    // passed to setList must not be null when a product is bound in detail mode.
                    boolean isHeavy = orderModel.isHeavyOrder();
                    if (isHeavy && !TextUtils.isEmpty(model.getDishCashierId())) {
                        holderView.createOrderErTv.setVisibility(View.VISIBLE);
                        holderView.createOrderErTv.setText(I18nUtils.getString(R.string.xia_dan_ren_b) + DeskActionWorkManager.getInstance().getDishCashierName(model.getDishCashierId()));
                    } else {
                        holderView.createOrderErTv.setVisibility(View.GONE);
                    }
                }

                break;

            }

            case 3: {
                ProductHolderView holderView;
                if (convertView == null) {
                    convertView = inflater
                            .inflate(R.layout.od_item_price_product_layout, null);
                    holderView = new ProductHolderView();
                    holderView.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                    holderView.countTv = (TextView) convertView.findViewById(R.id.countTv);
                    holderView.priceTv = (TextView) convertView.findViewById(R.id.priceTv);
                    convertView.setTag(holderView);
                } else {
                    holderView = (ProductHolderView) convertView.getTag();
                }
                // A refunded product shows the R.string.tui_1 prefix with the goods name, "-" with
                // the returned quantity, and an empty price.
                OrderRefundDetailModel model = (OrderRefundDetailModel) oldModel;
                holderView.nameTv.setText(I18nUtils.getString(R.string.tui_1) + model.getGoodsName());
                holderView.countTv.setText("-" + StringHelp.formatDoubleCount(Double.valueOf(model.getBackNumber())));

                holderView.priceTv.setText("");
                break;
            }


            case 2: {
                OfferHolderView holderView;
                if (convertView == null) {
                    convertView = inflater
                            .inflate(R.layout.od_item_price_offer_layout, null);
                    holderView = new OfferHolderView();
                    holderView.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                    holderView.priceTv = (TextView) convertView.findViewById(R.id.priceTv);
                    convertView.setTag(holderView);
                } else {
                    holderView = (OfferHolderView) convertView.getTag();
                }
                // titleColor and contentColor hold colour resource ids, which ContextCompat
                // resolves on each bind.
                OfferPriceModel model = (OfferPriceModel) oldModel;
                holderView.nameTv.setText(model.getName());
                holderView.priceTv.setText(model.getValue());
                holderView.nameTv.setTextColor(ContextCompat.getColor(mContext, model.titleColor));
                holderView.priceTv.setTextColor(ContextCompat.getColor(mContext, model.contentColor));
                break;
            }

            case 5: {
                OfferHolderView holderView;
                if (convertView == null) {
                    convertView = inflater
                            .inflate(R.layout.od_item_price_offer_layout, null);
                    holderView = new OfferHolderView();
                    holderView.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                    holderView.priceTv = (TextView) convertView.findViewById(R.id.priceTv);
                    convertView.setTag(holderView);
                } else {
                    holderView = (OfferHolderView) convertView.getTag();
                }
                PricePayTypeModel model = (PricePayTypeModel) oldModel;
                // Payment rows are PricePayTypeModel instances that may wrap an OrderPayModel.
                OrderPayModel orderPayModel = model.getOrderPayModel();

                // The non-refund branch shows the row's own amount when the payment model is
                // null.
                if (orderPayModel == null || !orderPayModel.isRefund()) {
                    // Clearing the icon removes any refund icon left by a recycled view.
                    holderView.nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    holderView.priceTv.setText(orderPayModel == null ? model.getValue() : StringHelp.formatSymbolMoneyFen(orderPayModel.getRealPayAmt()));
                    holderView.priceTv.setTextColor(ContextCompat.getColor(mContext, model.contentColor));
                } else {
                    // A partly refunded payment, with real paid amount above 0, shows the pay
                    // amount and the R.string.yi_tui_b text, then "-" with the refund amount in
                    // red, then ")". A fully refunded one shows only "-" with the refund amount,
                    // whole text in red.
                    if (orderPayModel.getRealPayAmt() > 0) {
                        holderView.nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_refund, 0, 0, 0);

                        SpannableStringBuilder info = new SpannableStringBuilder();
                        info.append(StringHelp.formatSymbolMoneyFen(model.getOrderPayModel().getPayAmt())).append(I18nUtils.getString(R.string.yi_tui_b));
                        StringHelp.hignStr(info, "-" + StringHelp.formatSymbolMoneyFen(model.getOrderPayModel().getRefundAmt()), FyRes.INSTANCE.getColor(R.color.casiher_amt_red));
                        info.append(")");
                        holderView.priceTv.setText(info);
                    } else {
                        holderView.priceTv.setText("-" + StringHelp.formatSymbolMoneyFen(model.getOrderPayModel().getRefundAmt()));
                        holderView.nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_refund, 0, 0, 0);
                        holderView.priceTv.setTextColor(FyRes.INSTANCE.getColor(R.color.casiher_amt_red));
                    }

                }
                // The name and its colour are applied for every payment-row branch.
                holderView.nameTv.setText(model.getName());

                holderView.nameTv.setTextColor(ContextCompat.getColor(mContext, model.titleColor));
                break;
            }
            case 4: {
                OrderItemView holderView;
                if (convertView == null) {
                    convertView = inflater
                            .inflate(R.layout.od_detail_item_layout, null);
                    holderView = new OrderItemView();
                    holderView.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                    holderView.contentTv = (TextView) convertView.findViewById(R.id.contentTv);
                    // The root of od_detail_item_layout is cast to LinearLayout so its layout
                    // params can be replaced below.
                    holderView.rootView = (LinearLayout) convertView;
                    convertView.setTag(holderView);
                } else {
                    holderView = (OrderItemView) convertView.getTag();
                }
                OrderDetailItemModel model = (OrderDetailItemModel) oldModel;
                holderView.nameTv.setText(model.getName());
                holderView.contentTv.setText(model.getContent());

                // The model gives both text sizes in dip units.
                holderView.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, model.titleSize);
                holderView.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, model.contentSize);

                holderView.nameTv.setTextColor(ContextCompat.getColor(mContext, model.titleColor));
                holderView.contentTv.setTextColor(ContextCompat.getColor(mContext, model.contentColor));
                // New params are built on every bind, with full width, wrap-content height and a
                // top margin from ViewHelps.pxToDip(100), replacing whatever the view had before.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = ViewHelps.pxToDip(100);
                holderView.rootView.setLayoutParams(layoutParams);

                break;
            }

            default:
                // Any other type gets an empty view that is inflated once and never bound.
                if (convertView == null) {
                    convertView = inflater
                            .inflate(R.layout.item_empty_view, null);

                }

                break;
        }

        return convertView;
    }


    private static class TitleHolderView {
        public TextView nameTv;
    }

    /**
     * Used by both type 1 and type 3 rows; createOrderErTv and remarkTv are only looked up for
     * type 1 views.
     */
    private static class ProductHolderView {
        public TextView nameTv;
        public TextView priceTv;
        public TextView countTv;
        public TextView createOrderErTv;
        public TextView remarkTv;
    }

    /**
     * Shared by offer rows (type 2) and payment rows (type 5), which inflate the same layout.
     */
    private static class OfferHolderView {
        public TextView nameTv;
        public TextView priceTv;
    }

    private static class OrderItemView {
        public TextView nameTv;
        public TextView contentTv;
        public LinearLayout rootView;
    }

}
