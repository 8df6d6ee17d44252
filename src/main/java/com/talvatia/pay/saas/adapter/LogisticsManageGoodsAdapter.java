/*
 * Binds one goods line of a logistics order into a list row, choosing labels, price text and which
 * count views show from the parent order's type and state. setOrderModel must come first, since
 * setData and every bind read orderModel. setData then seeds each detail line's temporary
 * confirmed count; read-only rows display it, and editable rows overwrite it as the user types
 * into the count input. bindItemView looks up the row's views into shared fields, dispatches on
 * orderModel.orderType to one of four per-type methods, and those dispatch again on
 * orderModel.orderState.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NumberCountInputLayout;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 功能：物流类型对应的展示形式
 */

public class LogisticsManageGoodsAdapter extends BaseAdapter<LogistiscManageGoodsModel> {

    /**
     * Parent order whose orderType and orderState drive every row's layout and whose detailList
     * setData seeds; it stays null until setOrderModel is called.
     */
    private LogisticsManageOrderModel orderModel;

    /**
     * These view fields are reassigned at the start of each bindItemView, so they only refer to
     * the row currently being bound; the per-type helpers write to them and must run after the
     * lookups.
     */
    private TextView nameTv;
    private TextView priceTv;
    private TextView priceTitleTv;
    private TextView numTv;
    private View priceLl;
    private TextView unitTv;
    private TextView incomeCountTitleTv;
    private View secondLy;
    private TextView cfgTitleTv;//secondly 中的第一个title
    private TextView incomeCountTv;//secondly 中的下面一行
    private NumberCountInputLayout ncl;//数量输入
    /**
     * Checked once when the adapter is created and not re-checked on later binds.
     */
    protected boolean showPrice = AppPermissionHelps.actionCheckPermission("501138"); //价格是否显示

    /**
     * Read from the logged-in user once at construction; combined with orderModel.isTransShopId()
     * it picks the editable or read-only branch for several states in bookProductUI.
     */
    private boolean isStoreHouse = LoginCtrl.getInstance().getUserModel().isStoreHouse();// 是否是配送中心

    public LogisticsManageGoodsAdapter(List<LogistiscManageGoodsModel> data, int layoutId) {
        super(data, layoutId);
    }

    /**
     * Must be called before setData or any binding, since both dereference orderModel.
     */
    public void setOrderModel(LogisticsManageOrderModel orderModel) {
        this.orderModel = orderModel;
    }

    /**
     * Seeds tmpCfmOrderGoodsCount on orderModel.detailList rather than on the data argument, then
     * passes data to the base adapter. Example: isEdit false, state "15", issueGoodsCount 12 gives
     * tmp 12; any other state copies cfmOrderGoodsCount instead; isEdit true gives 0 whatever the
     * state.
     */
    public void setData(List<LogistiscManageGoodsModel> data, boolean isEdit) {
        for (LogistiscManageGoodsModel goodsModel : orderModel.detailList) {
            if (isEdit) {//编辑状态 不赋值 为零
                goodsModel.tmpCfmOrderGoodsCount = 0;
            } else {
                if ("15".equals(orderModel.orderState)) {
                    goodsModel.tmpCfmOrderGoodsCount = goodsModel.issueGoodsCount;
                } else {
                    goodsModel.tmpCfmOrderGoodsCount = goodsModel.cfmOrderGoodsCount;
                }
            }

        }
        // Called after seeding, so any redraw it causes reads the seeded counts.
        super.setData(data);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<LogistiscManageGoodsModel> holder,
                                final LogistiscManageGoodsModel model) {
        // Look up all row views first; the per-type helpers below rely on these fields being set.
        nameTv = (TextView) holder.getView(R.id.nameTv);
        priceTv = (TextView) holder.getView(R.id.priceTv);
        priceTitleTv = (TextView) holder.getView(R.id.priceTitleTv);
        numTv = (TextView) holder.getView(R.id.numTv);
        priceLl = holder.getView(R.id.priceLl);
        unitTv = (TextView) holder.getView(R.id.unitTv);
        incomeCountTitleTv = (TextView) holder.getView(R.id.incomeCountTitleTv);
        secondLy = holder.getView(R.id.secondLy);
        cfgTitleTv = (TextView) holder.getView(R.id.cfgTitleTv);
        incomeCountTv = (TextView) holder.getView(R.id.incomeCountTv);
        ncl = (NumberCountInputLayout) holder.getView(R.id.ncl);
        // Each case sets the title above the count, then hands the model to the layout method for
        // that type; an orderType outside these four leaves the title and count views untouched
        // and only price visibility, unit and name are set below.
        switch (orderModel.orderType) {
            case "01":
                incomeCountTitleTv.setText(I18nUtils.getString(R.string.stock_in_product_num));
                inStockUI(model);
                break;
            case "05":
                incomeCountTitleTv.setText(I18nUtils.getString(R.string.stock_book_num));
                bookProductUI(model);
                break;
            case "03":
                incomeCountTitleTv.setText(I18nUtils.getString(R.string.stock_shifr_product_num));
                shiftProductUI(model);
                break;
            case "02":
                incomeCountTitleTv.setText(I18nUtils.getString(R.string.shift_change_sales_back_num));
                returnProductUI(model);
                break;

        }
        // Applied after the per-type method, so the permission flag hides the price row even where
        // that method already set priceTv text.
        priceLl.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        unitTv.setText(StringHelp.getUnitName(model.stockUnit));
        nameTv.setText(model.goodsName);
    }

    /**
     * Formats the price, then picks count views by order state: only state "02" shows the editable
     * input, "04" shows the confirmed count in numTv, and every other state shows incomeCount
     * there.
     */
    private void inStockUI(final LogistiscManageGoodsModel model) {//入库
        // For purchase type "02" the shown price is incomePrice converted with goodsConvertScale
        // through AmtHelps.getConverNumByMultiply, computed in BigDecimal and turned back into a
        // double for formatting; other types show incomePrice as is. shiftProductUI and
        // bookProductUI repeat this logic.
        if ("02".equals(model.goodPurchaseType)) {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.incomePrice),model.goodsConvertScale).doubleValue()));
        } else {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.incomePrice));
        }
        switch (orderModel.orderState) {
            case "01":
                ncl.setVisibility(View.GONE);
                secondLy.setVisibility(View.GONE);
                cfgTitleTv.setText(I18nUtils.getString(R.string.stock_book_num));
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setVisibility(View.VISIBLE);
                break;

            case "02":
                incomeCountTv.setVisibility(View.VISIBLE);
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                ncl.setVisibility(View.VISIBLE);
                numTv.setVisibility(View.GONE);
                cfgTitleTv.setText(I18nUtils.getString(R.string.shi_shou_shu_liang));
                // The listener captures this row's final model, so edits land in this line's
                // tmpCfmOrderGoodsCount and not in whatever row the shared view fields point to
                // later.
                ncl.setOnNumberCountChange(new NumberCountInputLayout.OnNumberCountChange() {
                    @Override
                    public void numberChange(double tmpCount) {
                        model.tmpCfmOrderGoodsCount = tmpCount;
                    }
                });
                // The input starts from the stored confirmed count, not from the
                // tmpCfmOrderGoodsCount that setData seeded.
                ncl.setCount(model.cfmOrderGoodsCount);
                break;
            case "04":
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.VISIBLE);
                cfgTitleTv.setText(I18nUtils.getString(R.string.shi_shou_shu_liang));
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setText(StringHelp.formatDoubleCount(model.cfmOrderGoodsCount));//完成订单取完成数量
                break;
            default://其余状态不展示 数量输入框
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                cfgTitleTv.setText(I18nUtils.getString(R.string.stock_book_num));
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                incomeCountTv.setVisibility(View.VISIBLE);
                // Shows the count seeded by setData or typed earlier, so this row reflects unsaved
                // input.
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.tmpCfmOrderGoodsCount));//确认数量 带出写入的tmp数量
                break;

        }
    }

    /**
     * Branches on states "07", "11" and "08"; in "07" and "11" isTransShopId() decides which side
     * gets the editable input, and the two states give it to opposite sides.
     */
    private void shiftProductUI(final LogistiscManageGoodsModel model) {//转库
        if ("02".equals(model.goodPurchaseType)) {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.incomePrice),model.goodsConvertScale).doubleValue()));
        } else {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.incomePrice));
        }

        switch (orderModel.orderState) {
            case "07":
                // This branch ends with its own break, so neither path of "07" reaches later
                // cases.
                if (!orderModel.isTransShopId()) {//账账显示数量且不可输入
                    ncl.setVisibility(View.GONE);
                    secondLy.setVisibility(View.GONE);
                    numTv.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.INVISIBLE);
                    numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                    break;
                } else {//实账有输入
                    ncl.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    secondLy.setVisibility(View.GONE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                    ncl.setOnNumberCountChange(new NumberCountInputLayout.OnNumberCountChange() {
                        @Override
                        public void numberChange(double tmpCount) {
                            model.tmpCfmOrderGoodsCount = tmpCount;
                        }
                    });
                    incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                    ncl.setCount(model.cfmOrderGoodsCount);//不创建新的model 不用赋予tmp值
                }

                break;
            case "11"://移库
                // Inverse of case "07": here a false isTransShopId() is the side that gets the
                // input.
                if (!orderModel.isTransShopId()) {//账账有输入
                    ncl.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                    ncl.setOnNumberCountChange(new NumberCountInputLayout.OnNumberCountChange() {
                        @Override
                        public void numberChange(double tmpCount) {
                            model.tmpCfmOrderGoodsCount = tmpCount;
                        }
                    });
                    incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                    ncl.setCount(model.cfmOrderGoodsCount);//不创建新的model 不用赋予tmp值
                } else {//实账显示数量
                    ncl.setVisibility(View.GONE);
                    numTv.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                    incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                    // The read-only side shows the temporary count rather than cfmOrderGoodsCount.
                    numTv.setText(StringHelp.formatDoubleCount(model.tmpCfmOrderGoodsCount));
                }
                break;
            case "08":
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setText(StringHelp.formatDoubleCount(model.tmpCfmOrderGoodsCount));
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.VISIBLE);

                break;

            // Unlisted states hide the input and the second line and keep incomeCountTv invisible
            // while holding its space, showing only incomeCount.
            default://其余状态不展示 数量输入框
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                secondLy.setVisibility(View.GONE);
                incomeCountTv.setVisibility(View.INVISIBLE);
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                break;
        }
    }

    /**
     * States "12", "15" and "19" split on isStoreHouse && orderModel.isTransShopId(); "12" and
     * "19" give the input to that combined case, while "15" gives it to every other case.
     */
    private void bookProductUI(final LogistiscManageGoodsModel model) { //盘库
        if ("02".equals(model.goodPurchaseType)) {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.incomePrice),model.goodsConvertScale).doubleValue()));
        } else {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.incomePrice));
        }
        switch (orderModel.orderState) {

            case "12": //已审核
                // Both flags must hold; a store-house user on an order whose isTransShopId() is
                // false falls to the read-only branch.
                if (isStoreHouse && orderModel.isTransShopId()) { //配送中心
                    ncl.setVisibility(View.VISIBLE);
                    secondLy.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    cfgTitleTv.setText(I18nUtils.getString(R.string.shi_shou_shu_liang));
                    ncl.setOnNumberCountChange(new NumberCountInputLayout.OnNumberCountChange() {
                        @Override
                        public void numberChange(double tmpCount) {
                            model.tmpCfmOrderGoodsCount = tmpCount;//监听输入数据
                        }
                    });
                    incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                    ncl.setCount(model.cfmOrderGoodsCount);
                } else { // 台账 与 非总店 已审核 显示 调入数量(账面) ，实际库存(实盘) 且两者都不可输入
                    incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                    // Read-only rows show tmpCfmOrderGoodsCount, which setData seeded.
                    numTv.setText(StringHelp.formatDoubleCount(model.tmpCfmOrderGoodsCount));
                    ncl.setVisibility(View.GONE);
                    secondLy.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                }

                break;
            // No branching here: the row is always read-only, with incomeCount on the second line
            // and the temporary count in numTv.
            case "13":
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setText(StringHelp.formatDoubleCount(model.tmpCfmOrderGoodsCount));
                ncl.setVisibility(View.GONE);
                cfgTitleTv.setText(I18nUtils.getString(R.string.shi_shou_shu_liang));
                numTv.setVisibility(View.VISIBLE);
                secondLy.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.VISIBLE);

                break;
            case "15" :
                // Inverse of "12": the combined case is read-only here.
                if (isStoreHouse && orderModel.isTransShopId()) { //配送中心 显示数量不可输入
                    incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                    numTv.setText(StringHelp.formatDoubleCount(model.tmpCfmOrderGoodsCount));
                    ncl.setVisibility(View.GONE);
                    cfgTitleTv.setText(I18nUtils.getString(R.string.shi_shou_shu_liang));
                    secondLy.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.VISIBLE);

                } else {// 台账 与 非总店 可输入实收数量
                    ncl.setVisibility(View.VISIBLE);
                    secondLy.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    cfgTitleTv.setText(I18nUtils.getString(R.string.shi_shou_shu_liang));
                    ncl.setOnNumberCountChange(new NumberCountInputLayout.OnNumberCountChange() {
                        @Override
                        public void numberChange(double tmpCount) {
                            model.tmpCfmOrderGoodsCount = tmpCount;//监听输入数据
                        }
                    });
                    incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                    ncl.setCount(model.cfmOrderGoodsCount);
                }
                break;
            case "19" :
                if (isStoreHouse && orderModel.isTransShopId()) { // 配送中心且盘点 且 审核中
                    ncl.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    secondLy.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                    // Unlike "12" and "15", this editable branch titles the line with
                    // stock_book_num.
                    cfgTitleTv.setText(I18nUtils.getString(R.string.stock_book_num));
                    ncl.setOnNumberCountChange(new NumberCountInputLayout.OnNumberCountChange() {
                        @Override
                        public void numberChange(double tmpCount) {
                            model.tmpCfmOrderGoodsCount = tmpCount;
                        }
                    });
                    incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                    ncl.setCount(model.cfmOrderGoodsCount);//不创建新的model 不用赋予tmp值
                } else { // 台账 与 非总店 已审核 显示 盘点数量(账面) ，实际库存(实盘) 且两者都不可输入
                    incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                    numTv.setText(StringHelp.formatDoubleCount(model.tmpCfmOrderGoodsCount));
                    ncl.setVisibility(View.GONE);
                    numTv.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                }

                break;
            // Any other state hides the input and the second line and shows incomeCount.
            default: // 其余状态 显示 账面数量 不可输入
                ncl.setVisibility(View.GONE);
                secondLy.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.INVISIBLE);
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                break;
        }

    }

    /**
     * The price here is always the raw incomePrice, with no purchase-type conversion.
     */
    private void returnProductUI(final LogistiscManageGoodsModel model) { //销售退货
        priceTv.setText(StringHelp.formatSymbolMoneyFen(model.incomePrice));

        // Defaults are applied before the switch, so a state outside "06", "17", "18" and "20"
        // still shows incomeCount read-only with the input hidden; the listed states also hide the
        // second line and set its title.
        ncl.setVisibility(View.GONE);
        numTv.setVisibility(View.VISIBLE);
        incomeCountTv.setVisibility(View.INVISIBLE);
        numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));

        switch (orderModel.orderState) {
            case "06":
                ncl.setVisibility(View.GONE);
                secondLy.setVisibility(View.GONE);
                cfgTitleTv.setText(I18nUtils.getString(R.string.shift_change_sales_back_num));
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setVisibility(View.VISIBLE);
                break;
            case "17":
                ncl.setVisibility(View.GONE);
                secondLy.setVisibility(View.GONE);
                cfgTitleTv.setText(I18nUtils.getString(R.string.shift_change_sales_back_num));
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setVisibility(View.VISIBLE);
                break;
            case "18":
                ncl.setVisibility(View.GONE);
                secondLy.setVisibility(View.GONE);
                cfgTitleTv.setText(I18nUtils.getString(R.string.shift_change_sales_back_num));
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setVisibility(View.VISIBLE);
                break;
            case "20":
                ncl.setVisibility(View.GONE);
                secondLy.setVisibility(View.GONE);
                cfgTitleTv.setText(I18nUtils.getString(R.string.shift_change_sales_back_num));
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setVisibility(View.VISIBLE);
                break;
        }

    }
}
