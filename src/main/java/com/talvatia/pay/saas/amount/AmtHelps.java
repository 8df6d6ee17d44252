/*
 * Static helpers that turn typed amount strings into numbers and do the cashier's price, quantity,
 * discount and rounding arithmetic. Strings pass through checkNullAmt, which strips them to
 * digits, dots and signs, and then through parseAmtNum, which falls back to zero. strToAmt then
 * scales the value by 100 to hundredths of the currency unit, the unit most other methods work in.
 * Each method uses BigDecimal with a RoundingMode chosen per case: DOWN to truncate, HALF_UP to
 * round, or a mode picked by a code argument for discounts and amount clearing. No state is kept
 * between calls.
 */
package com.talvatia.pay.saas.amount;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AmtUtils;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AmtHelps {

    public static final int MODEL = 1;
    public static final int PRE_POINT_COUNT = 6;
    /**
     * Scale used by getConverAmtByDevide and pctAmt. Results keep four decimals and drop the rest.
     */
    public static final int AMT_POINT_COUNT = 4;
    /**
     * Two significant digits with ties rounded down, so 8.55 becomes 8.5 and 8.56 becomes 8.6.
     */
    public static final MathContext DISCOUNT_CONTEXT = new MathContext(2, RoundingMode.HALF_DOWN);


    /**
     * Null or empty input gives "0". Otherwise the replace steps turn a string such as "¥1,234.50"
     * into "1234.50". The result can still be malformed, for example "1.2.3", and parseAmtNum
     * handles that case.
     */
    public static String checkNullAmt(String strAmt) {
        if (TextUtils.isEmpty(strAmt)) {
            return "0";
        } else {
            strAmt = AmtUtils.yuanString(strAmt).trim();
            // The ideographic full stop becomes a decimal point, so a dot typed in full-width
            // input still parses.
            strAmt = strAmt.replace("\u3002", ".");
            strAmt = strAmt.replace("￥", "");
            strAmt = strAmt.replace("¥", "");
            strAmt = strAmt.replace("X", "");
            strAmt = strAmt.replace("x", "");
            strAmt = strAmt.replace(",", "");
            strAmt = strAmt.replace(" ", "");
            strAmt = strAmt.replace("\u00A0", "");

            for (String s : DataConstants.MoneyType.list) {
                strAmt = strAmt.replace(SSAppConfig.getLocalConfig().getMoneySymbol(), "");
            }
            // Applied last, this keeps only digits, dots and signs, which also removes any symbol
            // the earlier replaces did not cover.
            strAmt = strAmt.replaceAll("[^0-9.+-]", "");
            // A lone dot or sign would make new BigDecimal throw, so these inputs return "0" here.
            if (strAmt.length() < 1 || strAmt.equals(".") || strAmt.equals("-")
                    || strAmt.equals("+") || strAmt.equals("-.") || strAmt.equals("+.")
            ) {
                return "0";
            } else {
                return strAmt;
            }
        }

    }

    /**
     * A string that checkNullAmt lets through but BigDecimal rejects, such as "1.2.3" or "1-2", is
     * logged and read as zero. Callers therefore never see a NumberFormatException.
     */
    private static BigDecimal parseAmtNum(String strAmt) {
        String checkedAmt = checkNullAmt(strAmt);
        BigDecimal amount;
        try {
            amount = new BigDecimal(checkedAmt);
        } catch (NumberFormatException e) {
            XLog.e("AmtHelps 金额解析异常：" + strAmt + " -> " + checkedAmt);
            amount = BigDecimal.ZERO;
        }
        return amount;
    }

    public static BigDecimal strToAmt(String strAmt) {
        // For example, "12.34" gives 1234.00. The parsed scale is kept, so the result may carry
        // decimal places.
        return parseAmtNum(strAmt).multiply(BigDecimal.valueOf(100));
    }

    public static double strToDoubleAmt(String strAmt) {
        BigDecimal bigDecimal = parseAmtNum(strAmt);
        return bigDecimal.multiply(BigDecimal.valueOf(1.0)).doubleValue();
    }

    /**
     * 换算单位
     *
     * @param unit
     * @param count
     * @return
     */
    public static double unitToCount(String unit, double count) {
        // unit must not be null, because a switch on a null String throws NullPointerException.
        // Any unit not listed keeps count unchanged. The result is rounded half up to three
        // decimals: 1234.5 with "kg" gives 1.2345 and then 1.235.
        switch (unit) {
            case "kg":
                count = count / 1000;
                break;
            case "GJ1":
                count = count / 604.79;
                break;
            case "jin":
                count = count / 500;
                break;
            case "two":
                count = count / 37.799;
                break;
            case "liang":
                count = count / 50;
                break;
        }
        return BigDecimal.valueOf(count).setScale(3, RoundingMode.HALF_UP).doubleValue();
    }


    /**
     * 预包装商品根据实际金额和数量倒推单价
     * 需同时考虑四舍五入和截断两种规则
     * 1、倒推单价*数量 需等于实际金额（截断或四舍五入）
     * 2、仅一个符合时直接取
     * 3、原单价符合则展示原单价
     * 4、价格末尾为0优先取
     * 5、否则取符合条件中的最大值
     *
     * @param price    原单价
     * @param totalAmt 实际支付金额
     * @param count    数量
     * @return
     */
    public static long get18FormatPrice(long price, long totalAmt, double count) {
        XLog.d("预包装 get18FormatPrice price=" + price + ",totalAmt=" + totalAmt + ",count=" + count);
        if (count <= 0) {
            XLog.d("商品数量无效，展示原单价");
            return price;
        }
        BigDecimal countBig = BigDecimal.valueOf(count);
        //最接近的结果
        long result = BigDecimal.valueOf(totalAmt)
                .divide(countBig, 0, RoundingMode.DOWN).longValue();
        List<Long> priceList = new ArrayList<>();
        //在最接近的结果附近查找符合的单价
        for (long i = result - 6; i <= result + 6; i++) {
            BigDecimal temp = BigDecimal.valueOf(i).multiply(countBig);
            long rs = temp.setScale(0, RoundingMode.DOWN).longValue();
            long rs2 = temp.setScale(0, RoundingMode.HALF_UP).longValue();
            XLog.d("candidate:" + i + ",truncatedAmt：" + rs + ",roundedAmt：" + rs2);
            if (rs > totalAmt) {
                break;
            }
            if (rs == totalAmt || rs2 == totalAmt) {
                priceList.add(i);
            }
        }
        //仅一个符合
        if (priceList.size() == 1) {
            XLog.d("仅一个价格符合");
            return priceList.get(0);
        }
        //原单价符合则展示原单价
        if (priceList.contains(price)) {
            XLog.d("原单价符合则展示原单价");
            return price;
        }
        //末尾为0则优先取
        for (long price1 : priceList) {
            if (price1 % 10 == 0) {
                XLog.d("末尾为0则优先取");
                return price1;
            }
        }
        //符合条件中则取最大值
        if (!priceList.isEmpty()) {
            XLog.d("符合条件中则取最大值");
            return priceList.get(priceList.size() - 1);
        }
        XLog.d("无符合条件的价格，展示反算基础单价");
        return result;
    }

    /**
     * 商品单价的总价，数量 * 单价
     * 例，1千克 (1) * 单价(50.56 * 100) = 5056
     *
     * @param count 1数量
     * @param price 50.56 单位金额
     * @return 5056
     */
    public static long goodsStockTotalAmt(double count, double price) {
        // A MathContext precision of 0 means unlimited precision, so the product is exact and
        // longValue drops any fraction toward zero. For example, 1.5 × 1999 gives 2998.5 and
        // returns 2998.
        return BigDecimal.valueOf(count).multiply(BigDecimal.valueOf(price), new MathContext(0,
                RoundingMode.HALF_DOWN)).longValue();
    }

    /**
     * 商品计算数量，总价 / 单价
     * 例，购买 5056 / 单价(50.56 * 100) = count(1)
     *
     * @param totalAmt 总价
     * @param price    单价50.56 * 100
     * @return 例：1
     */
    public static double calcGoodsCount(long totalAmt, long price) {
        if (price == 0) {
            return 0;
        }
        // Three decimals, truncated. For example, 1000 / 300 gives 3.333.
        return BigDecimal.valueOf(totalAmt).divide(BigDecimal.valueOf(price), 3, RoundingMode.DOWN)
                .doubleValue();
    }

    /**
     * 计算套餐商品总数、总重量、总容量
     *
     * @param itemCount    选择商品项个数 例：2
     * @param productCount 商品销售数量 例：1.5千克
     * @param packageCount 套餐数量 例：2份
     * @return 例：2 * 1.5千克 * 2份 = 6千克
     */
    public static double pkgProductTotalCount(double itemCount, double productCount, double packageCount) {
        // The three factors are multiplied exactly and then truncated to three decimals, so 2 ×
        // 1.5 × 2 gives 6.000.
        return BigDecimal.valueOf(itemCount).multiply(BigDecimal.valueOf(productCount)).multiply(BigDecimal.valueOf
                (packageCount)).setScale(3, RoundingMode.DOWN).doubleValue();
    }

    /**
     * @param totalAmount
     * @param pct
     * @return
     */
    public static BigDecimal preCouponAmt(BigDecimal totalAmount, BigDecimal pct) {
        // pct is on a 0–100 scale. For example, 1999 at 15 gives 299.85, which rounds half up to
        // 300.
        return totalAmount.multiply(pct.divide(BigDecimal.valueOf(100)))
                .setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 折扣乘以单价
     */
    public static BigDecimal getConverNumByMultiply(BigDecimal price, double discountPrice) {
        return price.multiply(BigDecimal.valueOf(discountPrice));
    }

    /**
     * 保留AMT_POINT_COUNT位
     * 不四舍五入
     * 单价除以折扣反算原价
     */
    public static BigDecimal getConverAmtByDevide(BigDecimal price, BigDecimal discountPrice) {
        // A zero or negative discount returns zero instead of dividing. Otherwise 850 / 0.85 gives
        // 1000.0000.
        if (discountPrice.doubleValue() <= 0) {
            return BigDecimal.ZERO;
        }
        return price.divide(discountPrice, AMT_POINT_COUNT, RoundingMode.DOWN);
    }

    /**
     * 原价，折扣价，不四舍五入
     */
    public static BigDecimal preAmt(long totalAmout, double discountPrice) {
        // A discount of exactly 100 skips the multiply. Otherwise 999 at 85 gives 849.15,
        // truncated to 849.
        if (discountPrice == 100) {
            return BigDecimal.valueOf(totalAmout);
        }
        return BigDecimal.valueOf(totalAmout).multiply(BigDecimal.valueOf(discountPrice).divide(BigDecimal.valueOf(100)))
                .setScale(0, RoundingMode.DOWN);
    }

    /**
     * 原价，折扣率，四舍五入/截断
     */
    public static BigDecimal preAmt(long totalAmout, double discountPrice, String model, String pointCount) {
        // Model "01" rounds half up. Any other value, including null, truncates.
        RoundingMode roundModel = RoundingMode.DOWN;//截断
        if ("01".equals(model)) {//四舍五入
            roundModel = RoundingMode.HALF_UP;
        }
        int point = 0;
        try {
            // The scale is pointCount minus 2, and a value that fails to parse, including null,
            // leaves the scale at 0. "3" keeps one decimal, while "1" gives scale -1 and rounds to
            // tens. So 999 at 85 with "01" and "3" gives 849.2.
            point = Integer.parseInt(pointCount) - 2;
        } catch (Exception e) {
        }
        return BigDecimal.valueOf(totalAmout).multiply(BigDecimal.valueOf(discountPrice).divide(BigDecimal.valueOf(100))).setScale(point, roundModel);
    }

    /**
     * 原价 折扣价 不四舍五入
     */
    public static BigDecimal preAmt(BigDecimal totalAmout, BigDecimal discountPrice) {
        // Works like the long version but always multiplies. Dividing by 100 always terminates, so
        // no scale argument is needed.
        return totalAmout.multiply(discountPrice.divide(BigDecimal.valueOf(100)))
                .setScale(0, RoundingMode.DOWN);
    }

    /**
     * Returns the paid share as a fraction truncated to four decimals: 850 of 1000 gives 0.8500. A
     * total whose long value is 0 returns 100 instead of dividing.
     */
    public static BigDecimal pctAmt(BigDecimal totalAmout, BigDecimal disAmout) {
        if (totalAmout.longValue() == 0) {
            return BigDecimal.valueOf(100);
        }
        return disAmout.divide(totalAmout, AMT_POINT_COUNT, RoundingMode.DOWN);
    }

    public static BigDecimal strToBigDecimal(String strAmt) {
        return parseAmtNum(strAmt);
    }

    public static long goodsTotalAmt(long totalAmt, double gdCount) {
        return goodsTotalAmt(BigDecimal.valueOf(totalAmt), gdCount);
    }

    public static long goodsTotalAmt(double totalAmt, double gdCount) {
        return goodsTotalAmt(BigDecimal.valueOf(totalAmt), gdCount);
    }

    /**
     * Uses the same unlimited-precision product as goodsStockTotalAmt, with longValue truncating.
     * For example, 1999 × 1.5 returns 2998.
     */
    public static long goodsTotalAmt(BigDecimal totalAmt, double gdCount) {
        return totalAmt.multiply(BigDecimal.valueOf(gdCount), new MathContext(0, RoundingMode.HALF_DOWN))
                .longValue();
    }

    /**
     * 千克换算为克或斤，１kg = 1000g，１kg = 2斤，其他单位不转
     *
     * @param count
     * @return
     */
    public static double kgToUnitCount(String unit, double count) {
        // A null, empty or unlisted unit returns count unchanged. For example, 1.5 with "g" gives
        // 1500, and with "jin" gives 3.
        if (unit != null && unit.length() > 0) {
            switch (unit) {
                case "g":
                    //1kg=1000g
                    count = count * 1000;
                    break;
                case "jin":
                    //1公斤＝2斤
                    count = count * 2;
                    break;
            }
        }
        return count;
    }

    /**
     * valueOf uses the double's shortest decimal string, so add(0.1, 0.2) returns 0.3 rather than
     * the plain double sum 0.30000000000000004. The methods below follow the same approach.
     */
    public static double add(double d1, double d2) {
        BigDecimal b1 = BigDecimal.valueOf(d1);
        BigDecimal b2 = BigDecimal.valueOf(d2);
        return b1.add(b2).doubleValue();
    }

    public static double subtract(double d1, double d2) {
        BigDecimal b1 = BigDecimal.valueOf(d1);
        BigDecimal b2 = BigDecimal.valueOf(d2);
        return b1.subtract(b2).doubleValue();
    }

    public static double multiply(double d1, double d2, double d3) {
        BigDecimal b1 = BigDecimal.valueOf(d1);
        BigDecimal b2 = BigDecimal.valueOf(d2);
        BigDecimal b3 = BigDecimal.valueOf(d3);
        return b1.multiply(b2).multiply(b3).doubleValue();
    }

    public static double multiply(double d1, double d2) {
        BigDecimal b1 = BigDecimal.valueOf(d1);
        BigDecimal b2 = BigDecimal.valueOf(d2);
        return b1.multiply(b2).doubleValue();
    }

    public static double divide(double d1, double d2) {
        // A zero divisor returns 0. Otherwise the result keeps four decimals, truncated, so 1 / 3
        // gives 0.3333.
        if (d2 == 0) {
            return 0;
        }
        BigDecimal b1 = BigDecimal.valueOf(d1);
        BigDecimal b2 = BigDecimal.valueOf(d2);
        return b1.divide(b2, 4, RoundingMode.DOWN).doubleValue();
    }

    public static long calcGoodsPrice(long totalAmt, double gdCount) {
        // gdCount must be nonzero, because BigDecimal division by zero throws ArithmeticException.
        // For example, 1000 over 3 rounds half up to 333.
        return BigDecimal.valueOf(totalAmt).divide(BigDecimal.valueOf(gdCount), 0, RoundingMode.HALF_UP)
                .longValue();
    }

    /**
     * payableAmt is in hundredths, and results come out in whole units. For example, under "00"
     * 12345 becomes 123. null is returned when nothing is cleared: code "06" at or below 10000, a
     * payableStr with no dot, or an unlisted code.
     */
    public static BigDecimal clearAmt(String roundCtype, BigDecimal payableAmt, String payableStr) {
        BigDecimal result = null;
        if ("06".equals(roundCtype)) {//抹零到10元
            if (payableAmt.longValue() > 10000) {
                // For example, 12345 divided by 1000 is 12.345, truncated to 12, and multiplied by
                // ten gives 120.
                result = payableAmt.divide(BigDecimal.valueOf(1000)).setScale(0, RoundingMode.DOWN)
                        .multiply(BigDecimal.TEN);
            }
        } else if (payableStr.contains(".")) {//有小数点才抹零
            // Dividing by 100 always terminates, so this division is exact. For example, 12345
            // gives 123.45.
            BigDecimal amt = payableAmt.divide(BigDecimal.valueOf(100));
            switch (roundCtype) {
                case "00":
                    //抹零去角 去掉角分
                    result = amt.setScale(0, RoundingMode.DOWN);
                    break;
                case "01":
                    //抹零取整数，四舍五入
                    result = amt.setScale(0, RoundingMode.HALF_UP);
                    break;
                case "02":
                    //抹零进位
                    result = amt.setScale(0, RoundingMode.UP);
                    break;
                case "03":
                    //抹零到角，去掉分
                    result = amt.setScale(1, RoundingMode.DOWN);
                    break;
                case "04":
                    //抹零到角，进位
                    result = amt.setScale(1, RoundingMode.UP);
                    break;
                case "05":
                    //抹零到角，四舍五入
                    result = amt.setScale(1, RoundingMode.HALF_UP);
                    break;
                case "08":
                    //抹零到5角
                    try {
                        // longValue drops any fraction. Locale.US forces a dot separator, so the
                        // split works under any device locale. For example, 12345 gives "123.45"
                        // with parts 123 and 45, so the result is 123.0, while 12367 gives 123.5.
                        double payFen = payableAmt.longValue() / 100d;
                        String[] fenStr = String.format(Locale.US, "%.2f", payFen).split("\\.");
                        long jiao = Long.parseLong(fenStr[0]);
                        long fen = Long.parseLong(fenStr[1]);
                        if (fen > 0) {
                            result = BigDecimal.valueOf(Double.parseDouble(jiao + "." + ((fen < 50 ? 0
                                    : 50))));
                            break;
                        }
                    } catch (Exception e) {
                    }
                    // Reached when the decimal part is 0 or parsing fails. The amount is then
                    // returned as 12345 / 100 without clearing.
                    result = amt;
                    break;
            }
        }
        return result;
    }


}
