/*
 * Validates order number strings by length and prefix. Every order number needs more than three
 * characters, a platform number must also have at most twelve, and a third-party number must not
 * start with "http".
 */
package com.talvatia.pay.saas.utils;

public final class OrderHelps {
    /**
     * 是否是有效订单号
     *
     * @param orderNo
     * @return
     */
    public static boolean isVaildOrderNo(String orderNo) {
        if (orderNo == null) {
            return false;
        }
        if (orderNo.length() <= 3) {
            return false;
        }
        return true;
    }

    /**
     * 是否是平台订单号
     *
     * @param orderNo
     * @return
     */
    public static boolean isFyOrderNo(String orderNo) {
        if (!isVaildOrderNo(orderNo)) {
            return false;
        }

        // For example, "ABCD" passes with four characters, while a thirteen-character number fails
        // here.
        if (orderNo.length() > 12) {
            return false;
        }
        return true;
    }

    public static boolean isVaildThirdOrderNo(String orderNo) {
        if (orderNo == null) {
            return false;
        }
        if (orderNo.length() <= 3) {
            return false;
        }

        // The prefix test is case-sensitive, so "HTTP..." still counts as a valid third-party
        // number.
        if (orderNo.startsWith("http")) {
            return false;
        }

        return true;
    }
}
