/*
 * Narrows a request's promotion list in place so that only promotions usable right now for the
 * goods involved remain. filterPromotionByTime checks the schedule of each promotion: never-expire
 * flag, holidays, pause dates, weekday or month day, hour windows and date range.
 * filterPromotionByGoods then checks that a promotion covers at least one cart goods. The three
 * public entry points each run the time filter first. They then apply their own goods rules: the
 * general cart, a buy-gift calculation, or a single added goods with quantity thresholds. Every
 * removal goes through Iterator.remove, so callers see the result in the list they passed in.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.DateUtils;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.StringUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Has no fields, so calls share no state beyond the request objects and lists passed in.
 */
public class PromotionFilterService {

    /**
     * 过滤生效时间
     */
    public void filterPromotionByTime(List<GoodsPromotionData> promotionList,boolean isHoliday){
        if (CollectionUtil.isEmpty(promotionList)){
            return;
        }
        // An explicit Iterator is used because removing through the list itself inside a for-each
        // loop would throw ConcurrentModificationException.
        Iterator<GoodsPromotionData> iterator = promotionList.iterator();
        while (iterator.hasNext()){
            GoodsPromotionData promotionData = iterator.next();
            //永不过期
            if("0".equals(promotionData.getHasExpire())){
                continue;
            }
            //节假日不可用
            if("0".equals(promotionData.getIsAvailableHoliday()) && isHoliday){
                LogUtil.info("filterGoodsPromotion 促销活动商品Id:"+promotionData.getGoodsId()+"节假日不可用");
                iterator.remove();
                continue;
            }

            if (!CollectionUtil.isEmpty(promotionData.getPauseDateList())){
                // Pause dates are matched as plain strings against DateUtils.getCurrentDate(), so
                // stored entries must use that same text format to match.
                if(promotionData.getPauseDateList().contains(DateUtils.getCurrentDate())){
                    LogUtil.info("filterGoodsPromotion 促销活动商品Id:"+promotionData.getGoodsId()+"配置今天暂停使用促销活动");
                    iterator.remove();
                    continue;
                }
            }


            // One Date is taken per promotion and used by both the weekday test and the
            // hour-window tests below.
            Date nowDate = new Date();
            //每周几
            if("1".equals(promotionData.getTimeRule()) && StringUtil.isNotEmpty(promotionData.getDayOfWeek())){
                String weekOfDate = DateUtils.getWeekOfDate(nowDate);
                // Strips the square brackets, then splits on commas: "[1,3,5]" becomes "1", "3",
                // "5". Spaces are not trimmed, so "[1, 3]" yields " 3", which only matches a
                // weekday string with that exact text.
                String[] split = promotionData.getDayOfWeek().replaceAll("\\[|\\]","").split(",");

                if(!Arrays.asList(split).contains(weekOfDate)){
                    LogUtil.info("filterGoodsPromotion 促销活动商品Id:"+promotionData.getGoodsId()+";星期不符合："+promotionData.getDayOfWeek()+",当前星期："+weekOfDate);
                    iterator.remove();
                    continue;
                }
            }
            //每月几号
            if("2".equals(promotionData.getTimeRule()) && StringUtil.isNotEmpty(promotionData.getDayOfMonth())){
                // The day of month is compared as text with the split entries of dayOfMonth, in
                // the same way as the weekday test.
                String currentDate = DateUtils.getCurrentDate("d");
                String[] split = promotionData.getDayOfMonth().replaceAll("\\[|\\]","").split(",");

                if(!Arrays.asList(split).contains(currentDate)){
                    LogUtil.info("filterGoodsPromotion 促销活动商品Id:"+promotionData.getGoodsId()+";每月几号不符合："+promotionData.getDayOfMonth()+",当前几号："+currentDate);
                    iterator.remove();
                    continue;
                }
            }

            //时间点不在里面
            if(StringUtil.isEmpty(promotionData.getEffectiveTime()) && StringUtil.isNotEmpty(promotionData.getStartHours()) && StringUtil.isNotEmpty(promotionData.getEndHours())){
                if(!DateUtils.isInDate(nowDate,new String[]{promotionData.getStartHours(),promotionData.getEndHours()},"HHmm")){
                    LogUtil.info("filterGoodsPromotion 促销活动商品Id:"+promotionData.getGoodsId()+";时间点不符合："+promotionData.getStartHours()+"-"+promotionData.getEndHours()+",当前时间点："+nowDate);
                    iterator.remove();
                    continue;
                }
            }else if(StringUtil.isNotEmpty(promotionData.getEffectiveTime()) && checkMoreHoursCannotUse(promotionData.getEffectiveTime(),nowDate)){
                LogUtil.info("filterGoodsPromotion 促销活动商品Id:"+promotionData.getGoodsId()+";时间点不符合多段时间的任一时间段："+promotionData.getEffectiveTime()+",当前时间点："+nowDate);
                iterator.remove();
                continue;
            }

            //不符合有效的起始日期和结束日期
            if("0".equals(promotionData.getIsForever()) && StringUtil.isNotEmpty(promotionData.getStartTm()) && StringUtil.isNotEmpty(promotionData.getEndTm()) ){
                if(!DateUtils.compDate(promotionData.getStartTm(),promotionData.getEndTm(),DateUtils.getCurrentDate())){
                    LogUtil.info("filterGoodsPromotion 促销活动商品Id:"+promotionData.getGoodsId()+";日期不符合："+promotionData.getStartTm()+"-"+promotionData.getEndTm()+",当前日期："+DateUtils.getCurrentDate());
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns true when the date falls in none of the comma-separated windows, each written
     * "start-end" in "HH:mm" format. For "09:00-11:30,14:00-17:00" at 12:00 both windows fail, the
     * result is true and the caller removes the promotion. At 10:00 the first window matches and
     * false returns at once.
     */
    private boolean checkMoreHoursCannotUse(String effectiveTime,Date date){
        String[] split = effectiveTime.split(",");
        for (String str : split){
            String[] startEndStr = str.split("-");
            if (DateUtils.isInDate(date,startEndStr,"HH:mm")){
                return false;
            }
        }
        return true;
    }

    public void filterPromotionByGoods(OrderDisReqData reqData){
        List<GoodsPromotionData> promotionList = reqData.getPromotionList();
        if (CollectionUtil.isEmpty(promotionList)){
            return;
        }
        List<ItemDisDetailData> detailDataList = reqData.getDetailDataList();
        if(CollectionUtil.isEmpty(detailDataList)){
            // With no cart lines, every promotion is cleared, including all-goods ones, because
            // this happens before the isAllGoods check.
            promotionList.clear();
            return;
        }

        // A set collapses repeated goods ids from several cart lines, so each id is looked up in a
        // promotion's list only once.
        HashSet<Long> goodsIdSet = new HashSet<>();
        for (ItemDisDetailData detailData : detailDataList){
            goodsIdSet.add(detailData.getGoodsId());
        }

        Iterator<GoodsPromotionData> iterator = promotionList.iterator();
        while (iterator.hasNext()){
            GoodsPromotionData promotionData = iterator.next();
            List<Long> promGoodsIdList = promotionData.getGoodsIdList();

            //是否指定商品参加  是:全部商品   否:指定商品
            if("1".equals(promotionData.getIsAllGoods())){
                continue;
            }
            // A specific-goods promotion with no listed goods can never apply, so it is dropped.
            if (CollectionUtil.isEmpty(promGoodsIdList)){
                iterator.remove();
                continue;
            }
            boolean isAvailable = false;
            // One match is enough: a cart with goods {5, 8} keeps a promotion listing [8, 9].
            for (Long goodsId : goodsIdSet){
                if (promGoodsIdList.contains(goodsId)){
                    isAvailable = true;
                    break;
                }
            }
            if (!isAvailable){
                LogUtil.info("filterGoodsPromotion 促销活动商品Id:"+promotionData.getPromotionId()+";适用商品不符合：");
                iterator.remove();
                continue;
            }

        }
    }

    /**
     * Runs the time filter and then the goods filter on the request's promotion list, logging the
     * elapsed milliseconds.
     */
    public void filterPromotion(OrderDisReqData reqData){
        long nowTime = System.currentTimeMillis();
        LogUtil.info("filterPromotion ");
        //1、过滤时间、日期、节假日
        filterPromotionByTime(reqData.getPromotionList(),reqData.isHoliday());

        //2、过滤适用商品
        filterPromotionByGoods(reqData);

        LogUtil.info("filterPromotion:"+(System.currentTimeMillis() - nowTime));
    }

    /**
     *  过滤活动
     */
    public void filterPromotion4calcBuyGift(OrderDisReqData reqData){
        long nowTime = System.currentTimeMillis();
        LogUtil.info("filterPromotion4calcBuyGift ");
        //1、过滤时间、日期、节假日
        filterPromotionByTime(reqData.getPromotionList(),reqData.isHoliday());
        List<GoodsPromotionData> promotionList = reqData.getPromotionList();

        if (CollectionUtil.isEmpty(promotionList)){
            return;
        }

        Iterator<GoodsPromotionData> iterator = promotionList.iterator();
        while (iterator.hasNext()){
            GoodsPromotionData promotionData = iterator.next();
            List<Long> promGoodsIdList = promotionData.getGoodsIdList();
            // An empty goods list is removed before the type test, so it is dropped whatever its
            // type.
            if (CollectionUtil.isEmpty(promGoodsIdList)){
                iterator.remove();
                continue;
            }
            //保留买赠活动
            if (!"02".equals(promotionData.getPromotionType())){
                iterator.remove();
                continue;
            }
            //商品不在促销活动内
            if(!promGoodsIdList.contains(reqData.getAddGoodsId())){
                iterator.remove();
            }

        }
        LogUtil.info("filterPromotion4calcBuyGift:"+(System.currentTimeMillis() - nowTime));
    }

    /**
     * 过滤活动
     */
    public void filterPromotion4GoodsId(OrderDisReqData reqData){
        long nowTime = System.currentTimeMillis();
        LogUtil.info("filterPromotion4GoodsId ");
        //1、过滤时间、日期、节假日
        filterPromotionByTime(reqData.getPromotionList(),reqData.isHoliday());
        List<GoodsPromotionData> promotionList = reqData.getPromotionList();

        if (CollectionUtil.isEmpty(promotionList)){
            return;
        }

        List<ItemDisDetailData> detailDataList = reqData.getDetailDataList();
        // Counts only lines for addGoodsId that are neither gifted nor exchange-buy. For example,
        // addGoodsId qty 2, addGoodsId gifted qty 1 and another goods qty 4 give 2.
        double numberTotal = 0;
        for (ItemDisDetailData detailData : reqData.getDetailDataList()){
            //不是买一赠一的赠品 和 不是拼团
            if (!detailData.isGiftedGoods() && !detailData.isExchangeBuyGoods()){
                if (detailData.getGoodsId() == reqData.getAddGoodsId()){
                    numberTotal += detailData.getGoodsNumber();
                }
            }
        }

        Iterator<GoodsPromotionData> iterator = promotionList.iterator();
        while (iterator.hasNext()){
            GoodsPromotionData promotionData = iterator.next();
            List<Long> promGoodsIdList = promotionData.getGoodsIdList();
            //抽奖
            if ("17".equals(promotionData.getPromotionType())){
                iterator.remove();
                continue;
            }
            //拼团
            if ("18".equals(promotionData.getPromotionType())){
                iterator.remove();
                continue;
            }

            if (CollectionUtil.isEmpty(promGoodsIdList)){
                iterator.remove();
                continue;
            }
            //商品不在促销活动内
            if(!promGoodsIdList.contains(reqData.getAddGoodsId())){
                iterator.remove();
                continue;
            }

            //买赠商品是否满足活动参与数
            if("02".equals(promotionData.getPromotionType()) && numberTotal < promotionData.getDisStartNumber().doubleValue()){
                iterator.remove();
                continue;
            }
            //满折商品是否满足活动参与数
            if("01".equals(promotionData.getPromotionType()) && numberTotal < promotionData.getDisStartNumber().doubleValue()){
                iterator.remove();
                continue;
            }
            //满减商品是否满足活动参与数
            if("03".equals(promotionData.getPromotionType()) && numberTotal < promotionData.getDisStartNumber().doubleValue()){
                iterator.remove();
                continue;
            }

            //高于7折省
            if ("07".equals(promotionData.getPromotionType()) && !canJoinDis(promotionData,detailDataList)){
                iterator.remove();
                continue;
            }
            //固定价格
            if("09".equals(promotionData.getPromotionType()) && !canJoinDis(promotionData,detailDataList)){
                iterator.remove();
                continue;
            }

            //分组折扣
            if("16".equals(promotionData.getPromotionType()) && !canJoinDis(promotionData,detailDataList)){
                iterator.remove();
                continue;
            }

            //预售折扣
            if("19".equals(promotionData.getPromotionType()) && !canJoinDis(promotionData,detailDataList)){
                iterator.remove();
                continue;
            }
            //可兑换买折扣
            if("20".equals(promotionData.getPromotionType()) && !canJoinDis(promotionData,detailDataList)){
                iterator.remove();
                continue;
            }
            //每满几件减
            if("21".equals(promotionData.getPromotionType()) && !canJoinDis(promotionData,detailDataList)){
                iterator.remove();
                continue;
            }
        }
        LogUtil.info("filterPromotion4GoodsId:"+(System.currentTimeMillis() - nowTime));
    }

    /**
     * Sums the quantities of non-gift, non-exchange lines over every goods id in the promotion and
     * returns true when the total reaches disStartNumber. Example: promotion [1,2] with lines
     * goods 1 qty 2, goods 2 qty 1 and goods 1 gifted qty 1 gives 3. A threshold of 3 returns true
     * and a threshold of 4 returns false. An id listed twice in the promotion is counted twice.
     */
    public boolean canJoinDis(GoodsPromotionData promotionData,List<ItemDisDetailData> detailDataList){

        List<Long> promGoodsIdList = promotionData.getGoodsIdList();
        double numberTotal = 0;
        for (Long goodsId : promGoodsIdList){
            // Unboxes once per promotion goods, so the inner comparison with each line's goods id
            // is numeric.
            long newGoodsId = goodsId;
            for (ItemDisDetailData detailData : detailDataList){
                //不是买一赠一的赠品 和 不是拼团
                if (!detailData.isGiftedGoods() && !detailData.isExchangeBuyGoods()){
                    if (detailData.getGoodsId() == newGoodsId){
                        numberTotal += detailData.getGoodsNumber();
                    }
                }
            }
        }

        //是否满足活动参与数
        if(numberTotal < promotionData.getDisStartNumber().doubleValue()){
            return false;
        }else {
            return true;
        }
    }


}
