package com.talvatia.pay.baselibrary.util;

/**
 * The base library's name for {@link com.talvatia.pay.dialog.utils.Tools}; isFastClick is
 * inherited from it.
 */
public class Tools extends com.talvatia.pay.dialog.utils.Tools {
}
