package com.talvatia.pay.saas.manager;
import android.text.TextUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.utils.StringHelp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打印管理器
 */
public class PrintManager {

    /**
     * 添加打印机名称及区分
     */
    private void addPrintEnd(TicketPrintBean ticketPrintBean,BaseTemplate baseTemplate,String serialNo){
        // Serials with no known back printer get no name line.
        PrintDeviceModel printDeviceModel = DataManager.getInstance().getPrintBackDeviceHash().get(serialNo);
        if(null == printDeviceModel)
            return;

        TicketTextSize textSize = baseTemplate.getTextSize("printerName");
        // The printer name is printed right-aligned at the end of the ticket, so staff can tell
        // which printer issued it.
        SimpleLineBean simpleLineBean = new SimpleLineBean(textSize,TicketAlign.RIGHT,printDeviceModel.getTmNameCn());
        ticketPrintBean.addLineBean(simpleLineBean);
    }

    /**
     * Builds the order memo. Third-party channel orders get the channel name appended.
     */
    private StringBuilder getOrderMenoSb(OrderModel orderModel){
        StringBuilder orderMemo = new StringBuilder(orderModel.getUserMemo());

        //第三方渠道订单 备注添加渠道信息
        if(DataConstants.ChannelType.ThridChannels.contains(orderModel.getChannelType()) ) {
            // The comma is added only when a user memo already exists, so the text never starts
            // with a separator.
            if (!TextUtils.isEmpty(orderMemo)) {
                orderMemo.append(",");
            }
            orderMemo.append(ConstHelps.getChannelTypeStr(orderModel.getChannelType()));
        }
        return orderMemo;
    }

    /**
     * 多规格 多口味折叠 :合并属性备注
     */
    public StringBuilder getProductOrderMemo(String filed,String[] productStatus_){

        // 合并各规格口味 备注
        StringBuilder productMemo = new StringBuilder(filed);
        // A null array returns the field text unchanged.
        if(productStatus_!=null){
            for (String st:productStatus_){
                // The duplicate check is a substring match. A remark already contained in the text
                // is skipped, e.g. "大" is not added after "大份".
                if(!productMemo.toString().contains(st)){
                    productMemo.append(",");
                    productMemo.append(st);
                }
            }
        }
        return productMemo;
    }

    /**
     * 将商品行加入其对应的后厨打印机票据，无可用打印机时返回 false
     */
    private boolean addBackPrint(BaseTemplate baseTemplate, OrderModel orderModel, TicketTextSize printTextSize, TicketTextSize itemTitleTextSize, int i, int size, int ticketType, String title, ProductModel productModel, OrderProductModel orderProductModel, Map<String, PrintDeviceModel> productBackDeviceHash, HashMap<String, NetTicketBean> tmpTicketPrintMap, AbstractLineBean mainInfo, AbstractLineBean mainInfo2, AbstractLineBean chef_sub2, SimpleLineBean chef_sub1, SimpleLineBean simpleBundingLine, SimpleLineBean simpleBundingLine2, SimpleLineBean simpleBundingLine3) {
        List<PrintDeviceModel> deviceList;
        // A product's own printer list, comma separated, takes priority over the lookup by
        // product. Serials starting with "KDS" and serials not found in the map are dropped.
        if (!TextUtils.isEmpty(orderProductModel.getPrintSerialNo())) {
            // 商品指定了打印机，KDS 设备不走打印
            String[] serialNos = orderProductModel.getPrintSerialNo().split(",");
            deviceList = new ArrayList<>();
            for (String serialNo : serialNos) {
                if (!serialNo.startsWith("KDS")) {
                    PrintDeviceModel deviceModel = productBackDeviceHash.get(serialNo);
                    if (deviceModel != null) {
                        deviceList.add(deviceModel);
                    }
                }
            }
        } else {
            deviceList = getPrintDeviceList(orderProductModel, orderProductModel.productModell, productBackDeviceHash);
        }
        // A null or empty device list means the product has no back printer, and the method
        // reports false.
        if (deviceList != null && !deviceList.isEmpty()) {
            ColumnLineBean columnMainInfo;
            if (mainInfo.getType() == 1) {
                columnMainInfo = (ColumnLineBean) mainInfo;
            } else {
                columnMainInfo = null;
            }
            // Templates "05" and "03" are the only ones that allow a "03" printer to split an item
            // into one ticket per portion.
            boolean isSplitTemplate = "05".equals(baseTemplate.getType()) || "03".equals(baseTemplate.getType());
            for (PrintDeviceModel deviceModel : deviceList) {
                long groupTypeId = 0L;
                TicketPrintBean ticketPrintBean = null;
                AbstractLineBean lineBean = null;
                boolean isSingleTicket = false;
                boolean splitByCount = false;
                // Print types handled here: "00" puts the whole order on one ticket grouped by
                // product category, "01" and "03" give one ticket per dish, and "02" gives one
                // ticket per category. Any other value gets no ticket, so this device is skipped.
                switch (deviceModel.getPrintType()) {
                    case "00":
                        // The type id -2 keys the single shared ticket for this order and device,
                        // so every product sent to a "00" printer lands on the same bean.
                        ticketPrintBean = getTicketPrintBean(orderModel.getOrderNo(), ticketType, -2L, deviceModel.getUUID(), tmpTicketPrintMap);
                        if (ticketPrintBean != null && printTextSize != TicketTextSize.HIDE) {
                            // 按商品分类分组打印
                            if (ticketPrintBean.groupMap == null) {
                                ticketPrintBean.groupMap = new HashMap<>();
                            }
                            // Products with no model or no type ids keep groupTypeId 0, so they
                            // are gathered under the "no group" heading further down.
                            if (productModel != null) {
                                long[] typeIdArray = productModel.getTypeIdArray();
                                if (typeIdArray != null && typeIdArray.length > 0) {
                                    groupTypeId = typeIdArray[0];
                                }
                            }
                        }
                        break;
                    case "01":
                    case "03":
                        {
                            // 一菜一单
                            ticketPrintBean = new TicketPrintBean();
                            ticketPrintBean.setActionId(orderModel.getActionId());
                            NetTicketBean netTicketBean = tmpTicketPrintMap.get(deviceModel.getUUID());
                            if (netTicketBean == null) {
                                netTicketBean = new NetTicketBean();
                                netTicketBean.printId = deviceModel.getUUID();
                                tmpTicketPrintMap.put(netTicketBean.printId, netTicketBean);
                            }
                            isSingleTicket = true;
                            // Weighed goods never split, because their quantity is a weight and
                            // not a count of portions.
                            splitByCount = !orderProductModel.isWeighGoods() && isSplitTemplate && "03".equals(deviceModel.getPrintType());
                            if (splitByCount && columnMainInfo != null) {
                                // 按份拆分时每张票数量固定为 1
                                String unit = !TextUtils.isEmpty(orderProductModel.getStockZhUnit()) ? "/" + orderProductModel.getStockZhUnit()
                                        : "";
                                // The column text is forced to one portion. It reads "-1" when the
                                // third binding line exists and "X1" otherwise, plus the stock
                                // unit when one is set, e.g. "X1/份".
                                String countText = (simpleBundingLine3 != null ? "-" : "X") + "1" + unit;
                                ColumnLineBean columnLineBean = new ColumnLineBean();
                                columnLineBean.aligns = columnMainInfo.aligns;
                                columnLineBean.isByWidthsPrintLine = columnMainInfo.isByWidthsPrintLine;
                                columnLineBean.textEmphasized = columnMainInfo.textEmphasized;
                                columnLineBean.widths = columnMainInfo.widths;
                                // The texts are copied into a new array so that changing the count
                                // column does not alter the shared mainInfo, which the other
                                // devices in this loop still use. This assumes mainInfo has at
                                // least two columns.
                                columnLineBean.texts = new String[columnMainInfo.texts.length];
                                System.arraycopy(columnMainInfo.texts, 0, columnLineBean.texts, 0, columnMainInfo.texts.length);
                                columnLineBean.texts[1] = countText;
                                columnLineBean.infoId = columnMainInfo.infoId;
                                lineBean = columnLineBean;
                                // This break leaves the block before the put below. The split
                                // ticket is registered later, after its lines are filled, under
                                // keys -10 and down.
                                break;
                            }
                            // For a normal one-dish ticket the key is the product position i with
                            // -1. Each dish therefore keeps its own entry in the device's
                            // NetTicketBean.
                            netTicketBean.put(i, -1L, ticketPrintBean);
                            break;
                        }
                    case "02":
                        {
                            long[] typeIdArray;
                            long typeId;
                            // When no type is known the typeId is 0. All such products then share
                            // one category ticket on this device.
                            if (productModel != null && (typeIdArray = productModel.getTypeIdArray()) != null
                                    && typeIdArray.length > 0) {
                                typeId = typeIdArray[0];
                            } else {
                                typeId = 0L;
                            }
                            ticketPrintBean = getTicketPrintBean(orderModel.getOrderNo(), ticketType, typeId, deviceModel.getUUID(), tmpTicketPrintMap);
                            break;
                        }
                    default:
                        break;
                }
                if (lineBean == null) {
                    lineBean = mainInfo;
                }
                if (ticketPrintBean == null) {
                    continue;
                }
                if (ticketPrintBean.getInfoIdList() == null) {
                    ticketPrintBean.setInfoIdList(new ArrayList<>(10));
                }
                // The header is written only when the ticket is still empty. A shared ticket gets
                // it once, for the first product that reaches it.
                if (ticketPrintBean.getLineList().isEmpty()) {
                    // 票据头部
                    ticketPrintBean.setWidth(deviceModel.getWidth());
                    ticketPrintBean.setPrintCount(1);
                    ticketPrintBean.addLineBean(new SimpleLineBean(itemTitleTextSize, TicketAlign.CENTER, title));
                    TicketTextSize textSize = baseTemplate.getTextSize("orderType");
                    ticketPrintBean.addLineBean(new SimpleLineBean(textSize, TicketAlign.CENTER,
                            "\u3010" + ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType(),
                            orderModel.isUserMemoCell()) + "\u3011"));
                    // On shared tickets the binding lines sit once in the header. One-dish tickets
                    // instead place them under the dish line further down.
                    if (!isSingleTicket) {
                        if (simpleBundingLine2 != null) {
                            ticketPrintBean.addLineBean(simpleBundingLine2);
                        }
                        if (simpleBundingLine3 != null) {
                            ticketPrintBean.addLineBean(simpleBundingLine3);
                        }
                    }
                    ticketPrintBean.addLineStr();
                    ticketPrintBean.addLineBean(mainInfo2);
                    ticketPrintBean.addLineStr();
                    ticketPrintBean.addLineBean(chef_sub2);
                    ticketPrintBean.addLineStr();
                }
                int insertIndex;
                // groupMap maps a category id to the index where that category's next line goes.
                // Only "00" tickets have one.
                if (ticketPrintBean.groupMap != null) {
                    insertIndex = 0;
                    // If the category is not yet in the map, unboxing the missing value throws.
                    // That exception is swallowed, which leaves insertIndex at 0.
                    try {
                        // 分组尚未出现时取不到插入位置
                        insertIndex = ticketPrintBean.groupMap.get(groupTypeId).intValue();
                    } catch (Exception e) {}
                    // An index below 1 means the category is new. A blank line and the category
                    // heading are appended, and the category's lines start at the end of the list.
                    if (insertIndex < 1) {
                        ProductTypeModel productTypeModel = SqliteProductManager.getInstance().findProductType(groupTypeId);
                        ticketPrintBean.addEmptyLine();
                        if (productTypeModel != null) {
                            ticketPrintBean.addLineStr(productTypeModel.getTypeNameMainLanguage());
                        } else {
                            ticketPrintBean.addLineStr(getTicketString(R.string.print_no_group_product));
                        }
                        insertIndex = ticketPrintBean.getLineList().size();
                    }
                } else {
                    insertIndex = ticketPrintBean.getLineList().size();
                }
                // Lines after the dish are inserted in sequence from here. nextIndex ends up just
                // past the last line added for this product.
                int nextIndex = insertIndex + 1;
                ticketPrintBean.insertLineBean(insertIndex, lineBean);
                ticketPrintBean.getInfoIdList().add(Long.valueOf(lineBean.infoId));
                // One-dish tickets take at most one of the first three binding lines, picked in
                // that priority, plus the third binding line when it is present.
                if (isSingleTicket) {
                    if (simpleBundingLine != null) {
                        ticketPrintBean.insertLineBean(nextIndex, simpleBundingLine);
                        nextIndex++;
                    } else if (chef_sub1 != null) {
                        ticketPrintBean.insertLineBean(nextIndex, chef_sub1);
                        nextIndex++;
                    } else if (simpleBundingLine2 != null) {
                        ticketPrintBean.insertLineBean(nextIndex, simpleBundingLine2);
                        nextIndex++;
                    }
                    if (simpleBundingLine3 != null) {
                        ticketPrintBean.insertLineBean(nextIndex, simpleBundingLine3);
                        nextIndex++;
                    }
                } else if (chef_sub1 != null) {
                    ticketPrintBean.insertLineBean(nextIndex, chef_sub1);
                    nextIndex++;
                }
                if (ticketPrintBean.groupMap != null) {
                    // The end index is stored so the next product in the same category is inserted
                    // directly after this one, ahead of any later category.
                    ticketPrintBean.groupMap.put(groupTypeId, nextIndex);
                } else {
                    // A separator goes between products on shared tickets, but not after the last
                    // one (i == size - 1).
                    if (!isSingleTicket && i < size - 1) {
                        ticketPrintBean.addLineStr();
                    }
                    if (splitByCount) {
                        // 每份商品单独一张票
                        NetTicketBean netTicketBean = tmpTicketPrintMap.get(deviceModel.getUUID());
                        // Fractional quantities round up, e.g. 2.5 portions gives 3 tickets.
                        int count = (int) Math.ceil(orderProductModel.getGoodsNumber());
                        int ticketKey = -10;
                        // Each portion gets an independent copy stored under its own key: -10,
                        // -11, -12 and so on. A quantity of 1 or less stores the original ticket
                        // under -10.
                        if (count > 1) {
                            for (; count > 0; count--) {
                                TicketPrintBean copyBean = new TicketPrintBean();
                                copyBean.copy(ticketPrintBean);
                                netTicketBean.put(i, ticketKey, copyBean);
                                ticketKey--;
                            }
                        } else {
                            netTicketBean.put(i, -10, ticketPrintBean);
                        }
                    }
                }
            }
            // The method returns true whenever at least one device was resolved, even if every
            // device was skipped because its print type was unknown.
            return true;
        }
        return false;
    }

    /**
     * 打印 取酒单
     * @param printModel
     */
    public void printTakeWineOrder(PrintTakeWineModel printModel){

        if( printModel == null )
            return;

        TicketPrintBean mTicketPrintBean = new TicketPrintBean();
        // 设置打印张数
        mTicketPrintBean.setPrintCount(1);

        // 餐厅标题
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, printModel.shopName);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 票据名称
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,printModel.ticketName);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 手机号
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shou_ji_hao_b_4) + StringHelp.keepPhoneScreat(printModel.phone));
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 操作人
        {
            // The operator line carries a fixed suffix string after the name.
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.cao_zuo_ren_b_7) + printModel.opertarName + getTicketString(R.string.dian_can_bao));
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        //客户名称
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.gu_ke_ming_cheng_b) + printModel.customerName);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 存放位置
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.cun_fang_wei_zhi_b) + printModel.keepPosition);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 取出总数
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.qu_chu_zong_shu_b) + printModel.totalCount);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 取出时间
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.qu_chu_shi_jian_b) + printModel.takeTime);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 失效时间
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.dao_qi_shi_jian_b) + printModel.overTime);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 打印时间
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.da_yin_shi_jian_b_1) + printModel.printerTime);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // enter 换行
        mTicketPrintBean.addLineStr();

        // 商品 剩余量  领取量
        int[] widthsMax = new int[]{300,150,150};
        TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT,TicketAlign.CENTER,TicketAlign.RIGHT};
        {
            ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{getTicketString(R.string.shang_pin_ming),getTicketString(R.string.wine_surplus),getTicketString(R.string.wine_take)},aligns, widthsMax);
            mTicketPrintBean.addLineBean(columnLineBean);
        }

        // 一行
        mTicketPrintBean.addLineStr();

        for( PrintTakeWineModel.Wine temp : printModel.list )
        {
            // The unit is shown in brackets after the name. The other columns show the remaining
            // and taken amounts.
            ColumnLineBean columnLineBean = new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,new String[]{temp.productName + "("+ temp.unint+")",temp.residueCount,temp.takeCount},aligns, widthsMax);
            // Whether names print as images follows the ticket config and is read again for each
            // row.
            columnLineBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
            mTicketPrintBean.addLineBean(columnLineBean);
        }

        // enter 换行
        mTicketPrintBean.addLineStr();

        SSDeviceManager.getInstance().getTicketTask().execute(mTicketPrintBean);
    }

    /**
     * 打印 存酒单
     */
    public void printWineOrder(PrintTakeWineModel printModel) {

        if( printModel == null )
            return;

        TicketPrintBean mTicketPrintBean = new TicketPrintBean();
        // 设置打印张数
        mTicketPrintBean.setPrintCount(1);

        // Reprints start with a reprint marker line.
        if( printModel.isLatePlay )
        {
            // 补打标记
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.mbu_da_n));
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 手机号
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shou_ji_hao_b_4) + StringHelp.keepPhoneScreat(printModel.phone));
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 餐厅标题
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, printModel.shopName);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 票据名称
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, printModel.ticketName);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 手机号
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shou_ji_hao_b_4) + StringHelp.keepPhoneScreat(printModel.phone));
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 操作人
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.cao_zuo_ren_b_7) + printModel.opertarName);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 存放位置
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.cun_fang_wei_zhi_b) + printModel.keepPosition);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 存放时间
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.cun_fang_shi_jian_b_1) + printModel.keepTime);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 失效时间
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.dao_qi_shi_jian_b) + printModel.overTime);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 打印时间
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.da_yin_shi_jian_b_1) + printModel.printerTime);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // enter 换行
        mTicketPrintBean.addLineStr();

        // 商品 单位 数量
        int[] widthsMax = new int[]{300,100,200};
        TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT,TicketAlign.CENTER,TicketAlign.RIGHT};
        {
            ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{getTicketString(R.string.shang_pin_ming),getTicketString(R.string.dan_wei),getTicketString(R.string.count)},aligns, widthsMax);
            mTicketPrintBean.addLineBean(columnLineBean);
        }

        // 一行
        mTicketPrintBean.addLineStr();

        for( PrintTakeWineModel.Wine temp : printModel.list )
        {
            // The count column shows residueCount, the amount now held in storage.
            ColumnLineBean columnLineBean = new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,new String[]{temp.productName,temp.unint,temp.residueCount},aligns, widthsMax);
            columnLineBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
            mTicketPrintBean.addLineBean(columnLineBean);
        }

        // enter 换行
        mTicketPrintBean.addLineStr();

        //备注：
        {
            // The remark is appended as is, so a null remark prints as the text "null".
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.bei_zhu_b_14) + printModel.remark);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }
        SSDeviceManager.getInstance().getTicketTask().execute(mTicketPrintBean);

    }

}
