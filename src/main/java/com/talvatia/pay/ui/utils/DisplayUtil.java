package com.talvatia.pay.ui.utils;

/**
 * The ui module's name for {@link com.talvatia.pay.baselibrary.util.DisplayUtil}; all members are
 * inherited from it.
 */
public class DisplayUtil extends com.talvatia.pay.baselibrary.util.DisplayUtil {
}
