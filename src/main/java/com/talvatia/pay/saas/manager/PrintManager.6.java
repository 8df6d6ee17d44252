package com.talvatia.pay.saas.manager;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**************************************************
 * 小票打印管理类.
 *
 ***************************************************/

public class PrintManager {


    /**
     * 商品退货小票打印
     * @param params
     * @param supplyName 供货商名字
     */
    public void printLogisticsInfo(StockProductParams params,String supplyName) {
        if(params == null )return;

        TicketPrintBean bean = new TicketPrintBean();
        // One copy is printed per call.
        bean.setPrintCount(1);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,getTicketString(R.string.print_return_ticket)));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.cao_zuo_ren_b) +LoginCtrl.getInstance().getUserModel().getCashierId()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.gong_huo_shang_b)+supplyName));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shang_pin_zong_shu_b_2)+ StringHelp.formatDoubleCount((double)params.orderCount)));
        // The total is in fen and is formatted with the currency symbol. Row prices below use the
        // form without the symbol.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.zong_jia_b)+StringHelp.formatSymbolMoneyFen(params.orderAmt)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.cao_zuo_shi_jian_b)+StringHelp.currentDateAndTime()));


        // There is one entry per column, and the order must match aligns, titles and each row's
        // values: name, count, price.
        int[] percents = {360,120,240};
        TicketAlign[] aligns = {TicketAlign.LEFT,TicketAlign.CENTER,TicketAlign.RIGHT};
        bean.addLineStr();
        String[] titles = new String[]{getTicketString(R.string.shang_pin_ming),getTicketString(R.string.count), getTicketString(R.string.logistics_return_price)};
        bean.addLineBean(new ColumnLineBean(titles,aligns,percents));
        bean.addLineStr();
        for(StockProductParams.StockProduct model : params.detailList){
            // The unit is appended in parentheses only when stockUnit is non-empty. Otherwise the
            // name prints alone.
            String[] vaules = new String[]{model.goodsName+(StringHelp.isEmpty(model.stockUnit)?"":"("+StringHelp.getUnitName(model.stockUnit)+")"), StringHelp.formatDoubleCount((double)model.incomeCount), StringHelp.formatMoneyFen(model.incomePrice)};
            bean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,vaules,aligns,percents));
        }
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.bei_zhu_b)+params.remarks));

        // The print job is handed to the device's ticket task once all lines are built. Lines
        // added after this call would not be part of the job.
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }


    /**
     * 物流订单小票打印
     * @param model
     */
    public void printLogisticsInfo(LogisticsManageOrderModel model) {
        // Nothing is printed when the order has no detail lines. An orderType other than 01, 02,
        // 03 or 05 also falls through the switch and prints nothing.
        if(model == null || model.detailList == null || model.detailList.size()<1)return;

        // Both "05" and "03" use the shift layout. That method then picks the title and price
        // column heading by checking for "03".
        switch (model.orderType){
            case "05":
            case "03":
                //调拨订货
                printLogisticsInfoShift(model);
                break;
            case "01":
                //进货订单
                printLogisticsInfoStock(model);
                break;
            case "02":
                //退货订单
                printLogisticsGoodsInfoReturn(model);
                break;
        }


    }



    /**
     * 调拨订货小票
     * @param model
     */
    private void printLogisticsInfoShift(LogisticsManageOrderModel model){
        String typeName="";
        String shiftName = "";
        // Only "03" gets the shift title and price heading. Every other type routed here, namely
        // "05", gets the booking ones.
        if("03".equals(model.orderType)){
            typeName = getTicketString(R.string.print_shift_ticket);
            shiftName = getTicketString(R.string.logistics_refect_shift_price);
        }else{
            typeName = getTicketString(R.string.print_book_ticket);
            shiftName = getTicketString(R.string.logistics_book_price);
        }

        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);

        // This layout uses narrower weights than the return and stock tickets. Its three entries
        // must stay aligned with titles and row values.
        int[] percents = {250,100,200};
        TicketAlign[] aligns = {TicketAlign.LEFT,TicketAlign.CENTER,TicketAlign.RIGHT};
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,typeName));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shen_qing_ren_b)+ model.applyId));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shen_qing_men_dian_b)+model.shopName));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.chu_huo_fang_b)+model.transShopName));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shang_pin_zong_shu_b_2)+StringHelp.formatDoubleCount((double)model.cfmOrderCount)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.zong_jia_b_2)+StringHelp.formatSymbolMoneyFen(model.orderAmt)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shen_qing_shi_jian_b)+model.crtTm));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.day_order_finish_time)+model.finshTm));
        bean.addLineStr();
        String[] titles = new String[]{getTicketString(R.string.shang_pin_ming),getTicketString(R.string.count),shiftName};
        bean.addLineBean(new ColumnLineBean(titles,aligns,percents));
        bean.addLineStr();
        for(LogistiscManageGoodsModel goodsModel:model.detailList){
            double price = goodsModel.incomePrice;
            // For purchase type "02" (box), the unit price is multiplied by the convert scale and
            // truncated to a whole value in fen. For example, 150 with a scale of 12 gives 1800.
            if("02".equals(goodsModel.goodPurchaseType)){//箱
                price = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(goodsModel.incomePrice),goodsModel.goodsConvertScale).longValue();
            }
            String[] vaules = new String[]{goodsModel.goodsName+(StringHelp.isEmpty(goodsModel.stockUnit)?"":"("+StringHelp.getUnitName(goodsModel.stockUnit)+")"), StringHelp.formatDoubleCount((double)goodsModel.cfmOrderGoodsCount), StringHelp.formatMoneyFen(price)};
            bean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,vaules,aligns,percents));
        }
        SSDeviceManager.getInstance().getTicketTask().execute(bean);

    }

    /**
     * 进货订单小票打印
     * @param model
     */
    private void printLogisticsInfoStock(LogisticsManageOrderModel model){
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        // The goods are copied into a separate list because the grouping loop below removes each
        // printed item from it. Doing that on model.detailList directly would change the caller's
        // order.
        List<LogistiscManageGoodsModel> goodsModelList = new ArrayList<>();
        goodsModelList.addAll(model.detailList);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,getTicketString(R.string.print_stock_ticket)));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shen_qing_ren_b)+ model.applyId));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.gong_huo_shang_b)+model.mftName));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shang_pin_zong_shu_b_2)+StringHelp.formatDoubleCount((double)model.cfmOrderCount)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.zong_jia_b)+StringHelp.formatSymbolMoneyFen(model.orderAmt)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.yu_fu_jin_e_b)+StringHelp.formatSymbolMoneyFen(model.advancePayment)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shen_qing_shi_jian_b)+model.crtTm));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.day_order_finish_time)+model.finshTm));
        bean.addLineStr();


        int[] percents = {300,100,200};
        TicketAlign[] aligns = {TicketAlign.LEFT,TicketAlign.CENTER,TicketAlign.RIGHT};
        String[] titles = new String[]{getTicketString(R.string.shang_pin_ming),getTicketString(R.string.shi_shou_1), getTicketString(R.string.jin_huo_dan_jia)};
        bean.addLineBean(new ColumnLineBean(titles,aligns,percents));
        bean.addLineStr();


        //按商品分类分组打印
        LinkedHashMap<String,List<ColumnLineBean>> productMap = new LinkedHashMap<>();
        // The category order from this query becomes the print order, because the LinkedHashMap
        // below keeps insertion order.
        List<ProductTypeModel> typeList = SqliteProductManager.getInstance().findProductTypesWithSceneType(0,0L);
        for(ProductTypeModel typeModel:typeList){
            // The category with id 0 is never used as a print group. Goods belonging only to it
            // fall through to the ungrouped section.
            if(typeModel.getTypeId() == 0)continue;
            List<ColumnLineBean> pLBList = null;
            // Groups are keyed by the main-language category name, so two categories with the same
            // name share one list and print as one group.
            if(productMap.containsKey(typeModel.getTypeNameMainLanguage())){
                pLBList = productMap.get(typeModel.getTypeNameMainLanguage());
            }else{
                pLBList = new ArrayList<>();
            }
            for(int i=0;i<goodsModelList.size();i++){
                LogistiscManageGoodsModel gModel = goodsModelList.get(i);
                ProductModel productModel = SqliteProductManager.getInstance().findProduct(gModel.goodsId);
                if(productModel == null)continue;
                long[] productTypeIds = productModel.getTypeIdArray();
                if(productTypeIds == null)continue;
                List<Long> productTypeIdList = ArrayUtils.arrayToList(productTypeIds);
                if(productTypeIdList == null || !productTypeIdList.contains(typeModel.getTypeId()))continue;
                double price = gModel.incomePrice;
                if("02".equals(gModel.goodPurchaseType)){//箱
                    price = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(gModel.incomePrice),gModel.goodsConvertScale).longValue();
                }
                String[] vaules = new String[]{gModel.goodsName+(StringHelp.isEmpty(gModel.stockUnit)?"":"("+StringHelp.getUnitName(gModel.stockUnit)+")"), StringHelp.formatDoubleCount((double)gModel.cfmOrderGoodsCount), StringHelp.formatMoneyFen(price)};
                ColumnLineBean lineBean = new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,vaules,aligns,percents);
                // Only grouped goods rows carry the image-print flag from the ticket config.
                // Ungrouped rows at the end do not set it.
                lineBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
                pLBList.add(lineBean);
                // Removing the matched item makes each goods line print under only the first
                // category it matches. Whatever is left over prints in the ungrouped section at
                // the end.
                goodsModelList.remove(i);
                // Stepping the index back after removal keeps the next element from being skipped,
                // since it has shifted into slot i.
                i--;
            }
            // A category is added to the map only if at least one goods line matched it. This
            // keeps empty headings off the ticket.
            if(pLBList.size()>0){
                productMap.put(typeModel.getTypeNameMainLanguage(),pLBList);
            }
        }


        while (productMap.keySet().size()>0){

            // Each pass takes the first remaining key and then removes it, so groups print in
            // insertion order until the map is empty.
            String key = (String) productMap.keySet().toArray()[0];
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,key));
            bean.addLineBeanList((List) productMap.get(key));
            productMap.remove(key);
            // A blank line separates groups and precedes the ungrouped section, but it is not
            // added after the last block.
            if(productMap.size()>0 || goodsModelList.size()>0){
                bean.addEmptyLine();
            }
        }





        if(goodsModelList.size()>0){

            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.print_no_group_product)));
            for(LogistiscManageGoodsModel goodsModel:goodsModelList){
                double price = goodsModel.incomePrice;
                if("02".equals(goodsModel.goodPurchaseType)){//箱
                    price = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(goodsModel.incomePrice),goodsModel.goodsConvertScale).longValue();
                }
                String[] vaules = new String[]{goodsModel.goodsName+(StringHelp.isEmpty(goodsModel.stockUnit)?"":"("+StringHelp.getUnitName(goodsModel.stockUnit)+")"), StringHelp.formatDoubleCount((double)goodsModel.cfmOrderGoodsCount), StringHelp.formatMoneyFen(price)};
                bean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,vaules,aligns,percents));
            }

        }
        bean.addLineStr();
        // The remark line is always printed, even when the goods list produced no rows.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.bei_zhu_b)+model.getRemarks()));
        SSDeviceManager.getInstance().getTicketTask().execute(bean);

    }


    /**
     * 大订单打印小票
     * @param orderModel
     */
    public void printHeavyOrder(OrderModel orderModel){
        // The one-argument form passes a fixed uuid to the two-argument overload.
        printHeavyOrder("ca_9",orderModel);
    }
    /**
     * 大订单打印小票
     * @param orderModel
     * @param uuid
     */
    public void printHeavyOrder(String uuid,OrderModel orderModel) {
        // The remaining two arguments are passed as null and false.
        printHeavyOrder(uuid,orderModel,null,false);
    }


}
