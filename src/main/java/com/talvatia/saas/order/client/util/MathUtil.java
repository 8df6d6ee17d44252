/*
 * Static BigDecimal helpers for cent and yuan amounts and percent discounts. Inputs are usually
 * turned into BigDecimal through their string forms, and results are cut with ROUND_DOWN, which
 * truncates toward zero. The calcDis family builds a ratio with divide4Scale and applies it with
 * multiplyNoScale, so discounts are cut to four decimals before being cut to whole cents.
 */
package com.talvatia.saas.order.client.util;

import java.math.BigDecimal;

public class MathUtil {

    /**
     * 加法, 小数舍去
     */
    public static BigDecimal addNoScale(String num1, String num2) {
        // Truncates the sum, so 1.9 + 2.5 = 4.4 gives 4.
        return new BigDecimal(num1).add(new BigDecimal(num2)).setScale(0, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal addNoScale(Object num1, Object num2) {
        return new BigDecimal(String.valueOf(num1)).add(new BigDecimal(String.valueOf(num2))).setScale(0, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal add(String num1, String num2) {
        return new BigDecimal(num1).add(new BigDecimal(num2));
    }

    /**
     * 折扣计算,折扣都基于百分制,除以100
     */
    public static BigDecimal transDiscount(Object nowDiscount) {
        // Dividing by 100 always ends in a finite decimal, so no scale is needed here: 85 gives
        // 0.85.
        return new BigDecimal(String.valueOf(nowDiscount)).divide(BigDecimal.valueOf(100));
    }

    /**
     * 金额单位分转元,除以100
     */
    public static BigDecimal fen2Yuan(String fen) {
        return new BigDecimal(fen).divide(BigDecimal.valueOf(100));
    }

    /**
     * 金额单位分转元,除以100
     */
    public static BigDecimal fen2Yuan(long fen) {
        return new BigDecimal(fen).divide(BigDecimal.valueOf(100));
    }


    /**
     * 金额单位分转元,除以100
     */
    public static BigDecimal fen2Yuan(BigDecimal fen) {
        return fen.divide(BigDecimal.valueOf(100));
    }

    /**
     * 金额单位元转分,乘以100取整数,小数则舍去
     */
    public static BigDecimal yuan2Fen(String yuan) {
        return new BigDecimal(yuan).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_DOWN);
    }

    /**
     * 金额单位元转分,乘以100取整数,小数则舍去
     */
    public static long yuan2Fen(BigDecimal yuan) {
        if(yuan==null){
            return 0;
        }
        // Example: 12.345 yuan becomes 1234.5, which is cut to 1234 cents.
        return yuan.multiply(new BigDecimal("100")).setScale(0, BigDecimal.ROUND_DOWN).longValue() ;
    }

    /**
     * 金额单位元转分,乘以100取整数,小数则舍去
     */
    public static BigDecimal yuan2Fen(double yuan) {
        // BigDecimal.valueOf uses the double's shortest decimal form, so 0.29 gives 29 after truncation.
        return BigDecimal.valueOf(yuan).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_DOWN);
    }

    private static BigDecimal multiplyNoScale(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(0, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal multiply(Object a, Object b, int scale) {
        return new BigDecimal(String.valueOf(a)).multiply(new BigDecimal(String.valueOf(b))).setScale(scale, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal multiply(Object a, Object b, Object c, int scale) {
        return new BigDecimal(String.valueOf(a)).multiply(new BigDecimal(String.valueOf(b))).multiply(
                new BigDecimal(String.valueOf(c))).setScale(scale, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal multiplyNoScale(Object a, Object b) {
        return multiplyNoScale(String.valueOf(a), String.valueOf(b));
    }

    public static BigDecimal multiplyNoScale(Object a, Object b, Object c) {
        // Calls multiply with scale 0, so the product of three values is truncated to a whole
        // number.
        return multiply(String.valueOf(a), String.valueOf(b), String.valueOf(c), 0);
    }

    public static BigDecimal divide(Object num1, Object num2, int scale) {

        // A zero divisor returns 0 instead of dividing.
        if (Double.valueOf(String.valueOf(num2)) == 0) {
            return new BigDecimal(0);
        }
        // The quotient is first cut to two decimals, so a larger scale only adds zeros: 1 / 3 at
        // scale 4 gives 0.3300.
        return new BigDecimal(String.valueOf(num1)).divide(new BigDecimal(String.valueOf(num2)),
                2, BigDecimal.ROUND_DOWN).setScale(scale, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal divide3Scale(Object num1, Object num2, int scale) {

        if (Double.valueOf(String.valueOf(num2)) == 0) {
            return new BigDecimal(0);
        }
        return new BigDecimal(String.valueOf(num1)).divide(new BigDecimal(String.valueOf(num2)),
                3, BigDecimal.ROUND_DOWN).setScale(scale, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal divide4Scale(Object num1, Object num2, int scale) {

        if (Double.valueOf(String.valueOf(num2)) == 0) {
            return new BigDecimal(0);
        }
        return new BigDecimal(String.valueOf(num1)).divide(new BigDecimal(String.valueOf(num2)),
                4, BigDecimal.ROUND_DOWN).setScale(scale, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal divideNoScale(Object num1, Object num2) {
        if (Double.valueOf(String.valueOf(num2)) == 0) {
            return new BigDecimal(0);
        }
        // Cuts the quotient to two decimals, then to a whole number: 7 / 2 gives 3.50, then 3.
        return new BigDecimal(String.valueOf(num1)).divide(new BigDecimal(String.valueOf(num2)),
                2, BigDecimal.ROUND_DOWN).setScale(0, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal divide(String num1, String num2) {
        // This overload has no zero-divisor guard, so a zero num2 makes BigDecimal throw
        // ArithmeticException.
        return new BigDecimal(num1).divide(new BigDecimal(num2), 2, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal divide(long num1, long num2) {
        if(num2==0){
            return new BigDecimal(0);
        }
        return new BigDecimal(num1).divide(new BigDecimal(num2), 2, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal divide(double num1, double num2) {
        if(num2==0){
            return new BigDecimal(0);
        }
        // new BigDecimal(double) uses the exact binary value, so a value such as 0.1 carries extra
        // digits before the quotient is cut to two decimals.
        return new BigDecimal(num1).divide(new BigDecimal(num2), 2, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal divide4Scale(long num1, long num2) {
        if(num2==0){
            return new BigDecimal(0);
        }
        return new BigDecimal(num1).divide(new BigDecimal(num2), 4, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal divide4Scale(double num1, long num2) {
        if(num2==0){
            return new BigDecimal(0);
        }
        return new BigDecimal(num1).divide(new BigDecimal(num2), 4, BigDecimal.ROUND_DOWN);
    }


    public static BigDecimal minus(float a, float b) {
        // Subtraction is done by adding the negated value, each converted from its decimal text.
        return new BigDecimal(String.valueOf(a)).add(new BigDecimal(String.valueOf(-b)));
    }

    public static BigDecimal minus(double a, double b, int scale) {
        return new BigDecimal(String.valueOf(a)).add(new BigDecimal(String.valueOf(-b))).setScale(scale, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal add(double a, double b, int scale) {
        return new BigDecimal(String.valueOf(a)).add(new BigDecimal(String.valueOf(b))).setScale(scale, BigDecimal.ROUND_DOWN);
    }

    /**
     * Subtracts each value in turn from a, then converts back to float, which can lose precision
     * on large values.
     */
    public static float minus(float a, float... b) {
        BigDecimal ba = new BigDecimal(String.valueOf(a));
        for (float b1 : b) {
            BigDecimal bb = new BigDecimal(String.valueOf(-b1));
            ba = ba.add(bb);
        }
        return ba.floatValue();
    }

    public static BigDecimal divide(BigDecimal nowDiscount, BigDecimal a) {
        // Cuts to two decimals; a zero divisor throws ArithmeticException.
        return nowDiscount.divide(a, 2, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal subtract(double a, double b) {
        return new BigDecimal(a).subtract(new BigDecimal(b));
    }

    /**
     * 按百分制折扣计算优惠金额: payAmount x (100 - nowDiscount) / 100
     */
    public static long calcDis(long payAmount, Integer nowDiscount) {
        // Example: payAmount 1000 at discount 80 gives 20 / 100 = 0.2000, then 1000 * 0.2 = 200
        // off.
        BigDecimal nd = divide4Scale(100 - nowDiscount, 100);
        return multiplyNoScale(payAmount, nd).longValue();
    }

    /**
     * 按百分制折扣计算优惠金额: payAmount x (100 - nowDiscount) / 100
     */
    public static long calcDis(long payAmount, double nowDiscount) {
        BigDecimal nd = divide4Scale(100-nowDiscount, 100);
        return multiplyNoScale(payAmount, nd).longValue();
    }

    /**
     * 折扣系数大于100则是加价, 返回负数
     */
    public static long calcAnyDis(long payAmount, double nowDiscount) {
        if (nowDiscount > 100) {
            BigDecimal nd =  divide4Scale(nowDiscount, 100).subtract(new BigDecimal(String.valueOf(1)));
            // A factor over 100 is a markup: 120 gives 1.2000 - 1 = 0.2, so 1000 returns -200.
            return -multiplyNoScale(payAmount, nd).longValue();
        } else {
            BigDecimal nd = divide4Scale(100 - nowDiscount, 100);
            // A factor of 100 or less behaves like calcDis, so 100 gives 0 and 0 gives the full
            // payAmount.
            return  multiplyNoScale(payAmount, nd).longValue();
        }
    }

}
