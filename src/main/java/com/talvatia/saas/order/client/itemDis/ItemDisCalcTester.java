/*
 * Console demo that builds an order with two items of three units each and applies one cross-item
 * nth discount directly through CrossNthItemDisCalculator. It then prints each resulting detail
 * and the order's total reduction. Because the factory is bypassed, needCalculate, the
 * queue-number sort and initItemDisReduceAmt are not called here.
 */
package com.talvatia.saas.order.client.itemDis;

import com.talvatia.saas.order.client.itemDis.nth.NthItemDisParamData;
import com.talvatia.saas.order.client.itemDis.nth.cross.dis.CrossNthItemDisCalculator;

import java.util.ArrayList;
import java.util.List;

public class ItemDisCalcTester {

    public static void main(String[] args) {
        ItemDisData itemDisData=new ItemDisData();

        ItemDisDetailData detailData=new ItemDisDetailData();
        // The discounted price starts equal to the list price before any promotion runs.
        detailData.setGoodsPrice(1098);
        detailData.setGoodsDisPrice(1098);
        detailData.setGoodsId(1);
        detailData.setGoodsNumber(3);
        detailData.setGoodsName("测试西瓜");
        detailData.setQueueNum(1);

        // Kept because its quantity is not zero; addDetailData drops zero-quantity details.
        itemDisData.addDetailData(detailData);

        ItemDisDetailData detailData2=new ItemDisDetailData();
        detailData2.setGoodsPrice(296);
        detailData2.setGoodsDisPrice(296);
        detailData2.setGoodsId(2);
        detailData2.setGoodsNumber(3);
        detailData2.setGoodsName("测试汉堡");
        detailData2.setQueueNum(2);

        itemDisData.addDetailData(detailData2);

        NthItemDisParamData param=new NthItemDisParamData();
        param.setDisStartNumber(3);
        param.setGoodsDiscount(0.56);

        List<Long> ids=new ArrayList<>();
        ids.add(1L);
        ids.add(2L);
        // Both goods ids are listed, so both details fall under the promotion.
        param.setGoodsIdList(ids);
        param.setPromotionId(10086);

        CrossNthItemDisCalculator calculator=new CrossNthItemDisCalculator();
        // Called without needCalculate, so the calculation runs whether or not its conditions
        // hold.
        calculator.calculate(itemDisData,param);

        //打印商品最终分摊结果
        for (ItemDisDetailData data : itemDisData.getDetailDataList()) {
            System.out.println("============开始============");
            System.out.println("GoodsNumber="+data.getGoodsNumber());
            System.out.println("GoodsPrice="+data.getGoodsPrice());
            System.out.println("GoodsDisPrice="+data.getGoodsDisPrice());
            System.out.println("DiscountType="+data.getDiscountType());

            System.out.println("GoodsName="+data.getGoodsName());
            System.out.println("PromotionId="+data.getPromotionId());
            System.out.println("PromotionType="+data.getPromotionType());
            System.out.println("queueNum="+data.getQueueNum());
            System.out.println("============结束============");
        }


        // Only initItemDisReduceAmt assigns this field, and this demo does not call it directly.
        System.out.println("itemDisReduceAmt="+itemDisData.getItemDisReduceAmt());


    }
}
